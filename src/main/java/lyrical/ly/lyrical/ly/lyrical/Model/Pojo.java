/*
 * Plain holder for one row: a display name and a stored string that Adapterdetail passes to the
 * video screen as its URL.
 */
package lyrical.ly.lyrical.ly.lyrical.Model;

public class Pojo {

String storeData;
String productName;


    public void setStoredata(String storeData) {this.storeData=storeData;}

    public String getStoredata() {return storeData;}


    public void setProductname(String productName) {this.productName=productName;}

    public String getProductname() {return productName;}

}
