/*
 * Posts the getPrivatePoolDetails query with a football pool code to URL_Game_View. A successful
 * reply goes to getFootballPrivatePoolDetailsForCode on the contest view. Any answer from the
 * server, an error for an unknown code included, is forwarded without checks. A network failure is
 * logged and reaches no view method.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.contest_list.ContestActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up a football private pool by the code a user typed in, through the getPrivatePoolDetails
 * query, and hands the reply to the contest list view.
 */
public class GetFootballPrivatePoolDetailsForCode {

    JSONObject variables, responseData;
    ContestActivityViewInterface contestActivityViewInterface;

    /**
     * variables must hold poolCode and gameType.
     */
    public GetFootballPrivatePoolDetailsForCode(JSONObject variables, ContestActivityViewInterface contestActivityViewInterface) {
        this.variables = variables;
        this.contestActivityViewInterface = contestActivityViewInterface;
    }

    public void getPoolsForMatch() {
        JSONObject postdata = new JSONObject();
        try {
            // The selection returns _id, poolID, poolName, poolCode and poolMatchFeedID, the last
            // linking the pool to its match.
            postdata.put("query", "query q($poolCode: String!, $gameType: String!) {\n" +
                    "    getPrivatePoolDetails(poolCode: $poolCode, gameType: $gameType) {\n" +
                    "      _id\n" +
                    "      poolID\n" +
                    "      poolName\n" +
                    "      poolCode\n" +
                    "      poolMatchFeedID\n" +
                    "    }\n" +
                    "  }");
            postdata.put("variables", variables);
        } catch (JSONException e) {
            // Printed only; the post below runs anyway.
            e.printStackTrace();
        }
        // Uses the same "test" tag and IMMEDIATE priority as the other requests in this package.
        AndroidNetworking.post(ServerURL.URL_Game_View)
                .addJSONObjectBody(postdata) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        contestActivityViewInterface.getFootballPrivatePoolDetailsForCode(responseData);
                    }

                    @Override
                    public void onError(ANError error) {
                        // No view callback runs here, so the failure is visible only in the log.
                        Log.d("Responce", error.toString());
                    }
                });
    }
}
