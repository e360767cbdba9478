/*
 * Plain data holder for one entry of the list passed to CollectorActivity.OnAppListReceived; the
 * setters store values unchecked, so any field may be null.
 */
package lyrical.ly.lyrical.ly.lyrical.Model;

/**
 * One "more apps" entry: appName is the label, appUrl the link opened on tap, appImage the icon URL.
 */
public class AppList {

String appName;
String appUrl;
String appImage;


    public void setAppName(String appName) {this.appName=appName;}

    public String getAppName() {return appName;}


    public void setAppUrl(String appUrl) {this.appUrl=appUrl;}

    public String getAppUrl() {return appUrl;}


    public void setAppImage(String appImage) {this.appImage=appImage;}

    public String getAppImage() {return appImage;}

}
