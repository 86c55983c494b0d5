/*
 * Sends the getMatchDetails GraphQL query for one match to the game endpoint and keeps the reply
 * in a field. The caller passes the variables object to the constructor and then calls
 * gricGetUpcomingMatches. That method wraps the variables with the query text in a {query,
 * variables} body and posts it with AndroidNetworking. The reply arrives later on the library's
 * callback and is written to responseData. Nothing here notifies the caller, so anyone reading
 * responseData sees null until a reply has come in.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUpcomingMatchesForID {
    /**
     * Must hold an integer matchFeedID and a string gameType, matching the Int! and String! types
     * declared in the query; a GraphQL server rejects the request if either is missing.
     */
    JSONObject variables;
    JSONObject responseData;
    ServerURL serverURL;
    public GetUpcomingMatchesForID(JSONObject variables){
        this.variables=variables;
    }
    public void gricGetUpcomingMatches(){
        JSONObject data=new JSONObject();
        try {
            data.put("query","query q($matchFeedID: Int!,$gameType: String!) {\n" +
                    "    getMatchDetails(matchFeedID: $matchFeedID, gameType:$gameType) {\n" +
                    "\t\t_id\n" +
                    "\t\tmatchFeedID\n" +
                    "\t\tmatchDateTime\n" +
                    "\t\tmatchMomentDate\n" +
                    "\t\tmatchSquadAvailable\n" +
                    "\t\tmatchTeamHome\n" +
                    "\t\tmatchTeamAway\n" +
                    "\t\tmatchStarted\n" +
                    "\t\tmatchStatus\n" +
                    "\t\tmatchDetails\n" +
                    "\t\tmatchSquadAdded\n" +
                    "\t\tmatchTimeStamp\n" +
                    "\t\tmatchIsVisible\n" +
                    "\t\ttotalCount\n" +
                    "\t\tmatchTeamHomeFlag\n" +
                    "\t\tmatchTeamAwayFlag\n" +
                    "\t\tmatchTeamHomeShort\n" +
                    "\t\tmatchTeamAwayShort    \n" +
                    "\t}\n" +
                    "}");
            data.put("variables",variables);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        // The post is queued asynchronously, so this method returns before either listener method
        // runs.
        AndroidNetworking.post(serverURL.URL_Game_View)
                .addJSONObjectBody(data) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                    }
                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce",error.toString());
                    }
                });
    }
}
