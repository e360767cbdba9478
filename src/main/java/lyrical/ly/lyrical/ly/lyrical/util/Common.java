/*
 * Both fields stay null until first set, and a later fetch overwrites them.
 */
package lyrical.ly.lyrical.ly.lyrical.util;

/**
 * Links shared by the whole app, set when the app list is fetched.
 */
public class Common {

    public static String privacyPolicy;
    public static String accountLink;

}
