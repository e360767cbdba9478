/*
 * Holds process-wide static lists of icon, name and URL strings, a second "_back" set of the same
 * three, and a device-id key whose value is its own name.
 */
package lyrical.ly.lyrical.ly.lyrical.util;

import java.util.ArrayList;

public class Utils {

    public static ArrayList<String> listIcon = new ArrayList<>();
    public static ArrayList<String> listName = new ArrayList<>();
    public static ArrayList<String> listUrl = new ArrayList<>();

    public static ArrayList<String> listIcon_back = new ArrayList<>();
    public static ArrayList<String> listName_back = new ArrayList<>();
    public static ArrayList<String> listUrl_back = new ArrayList<>();

    public static String DEVICE_ID="DEVICE_ID";

}
