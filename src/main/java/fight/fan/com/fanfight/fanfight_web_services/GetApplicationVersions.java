/*
 * Asks URL_User for the latest android version string and its updateType, and passes a successful
 * reply to getApplicationVersionsResponce. Build it with the home view and call
 * getApplicationVersions; it needs no variables.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.gameCenter.MainActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the latest published app version and its update type through the getVersions query and
 * hands the reply to the home view.
 */
public class GetApplicationVersions {

    JSONObject responseData;
    MainActivityViewInterface mainActivityViewInterface;

    public GetApplicationVersions(MainActivityViewInterface mainActivityViewInterface) {
        this.mainActivityViewInterface = mainActivityViewInterface;
    }

    public void getApplicationVersions() {
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("query", "query q {\n" +
                    "    getVersions {\n" +
                    "      android\n" +
                    "      updateType\n" +
                    "    }\n" +
                    "  }");
            // The query declares no variables, so an empty object is sent to keep the body in the
            // same query-plus-variables form as the other requests.
            postdata.put("variables", new JSONObject());
        } catch (JSONException e) {
            // Only printed; the post is still sent.
            e.printStackTrace();
        }
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(postdata) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        mainActivityViewInterface.getApplicationVersionsResponce(responseData);
                    }

                    @Override
                    public void onError(ANError error) {
                        // A failure calls no view method and shows only in this log, so the view
                        // never learns that the version check did not complete.
                        Log.d("Responce", error.toString());
                    }
                });
    }
}
