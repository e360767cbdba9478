/*
 * Fetches the app list with a single Volley GET and reports it to the caller through
 * AppListListener. SelectAllApps builds the URL from the "api_main" secure value plus "/26"; on
 * success it copies the privacy and account links into Common, turns the "data" array into AppList
 * objects and hands them over. Error paths, whether thrown while building the request, returned by
 * Volley or raised while reading the reply, deliver null, so the listener must handle a null list.
 * The Context passed in has to implement AppListListener.
 */
package lyrical.ly.lyrical.ly.lyrical.util;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;

import lyrical.ly.lyrical.ly.lyrical.Model.AppList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListJSONParser {

    AppListListener listener;


    /**
     * Reads "application_name", "application_link" and "icon_link" from each element; a missing
     * key makes getString throw, which lands in the catch below.
     */
    private ArrayList<AppList> SetAppListPropertiesFromJSONArray(final JSONArray appListJSONArray) {

        ArrayList<AppList> appLists=new ArrayList<>();

        try {

            for (int i = 0; i <appListJSONArray.length() ; i++) {

                AppList appListProperty = new AppList();

                appListProperty.setAppName(appListJSONArray.getJSONObject(i).getString("application_name"));
                appListProperty.setAppUrl(appListJSONArray.getJSONObject(i).getString("application_link"));
                appListProperty.setAppImage(appListJSONArray.getJSONObject(i).getString("icon_link"));

                appLists.add(appListProperty);
            }

            return appLists;

        } catch (Exception e) {
            // a malformed entry yields no list at all
        }

        // Reached only after an exception, so the caller gets null and never a partial list.
        return null;
    }



    public void SelectAllApps(final Context context) {

        try {
            final RequestQueue requestQueue = Volley.newRequestQueue(context);

            String load_all = SecureEnvironment.getString("api_main") + "/26";

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, load_all, new JSONObject(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    requestQueue.stop();

                    try {
                        Log.e("reponse",response.toString());

                        if (response != null) {
                            // These static links are set before the listener runs, so it can read
                            // them from Common when the list arrives; a missing key throws and
                            // sends null.
                            Common.privacyPolicy = response.getString("privacy_link");
                            Common.accountLink = response.getString("ac_link");


                            final JSONArray appListArray = response.getJSONArray("data");

                            if (appListArray != null) {
                                // The listener is taken from the context only when a result is
                                // ready, and the field is overwritten on each call.
                                listener = (AppListListener) context;
                                listener.OnAppListReceived(SetAppListPropertiesFromJSONArray(appListArray));
                            }

                        } else {
                            listener = (AppListListener) context;
                            listener.OnAppListReceived(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener = (AppListListener) context;
                        listener.OnAppListReceived(null);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestQueue.stop();

                    Log.e("Error", "Error: " + error.getMessage());

                    listener = (AppListListener) context;
                    listener.OnAppListReceived(null);
                }
            });

            // A new RequestQueue is created on every call and stopped once it answers.
            requestQueue.add(jsonObjectRequest);
        }
        catch (Exception e){
            e.printStackTrace();
            listener = (AppListListener) context;
            listener.OnAppListReceived(null);
        }
    }



    /**
     * Receives the parsed list, or null when fetching or parsing fails.
     */
    public interface AppListListener{
        void OnAppListReceived(ArrayList<AppList> appList);
    }
}
