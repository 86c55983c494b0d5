/*
 * Joins a contest pool by sending the joinPool GraphQL mutation, then hands the outcome to a
 * ContestJoinInterface. The constructor takes the mutation variables and the listener.
 * joinCricPool builds a {query, variables} body, posts it to the join endpoint and returns at
 * once. When the request finishes, the listener's getJoinCricPoolResponce receives either the
 * server's JSON or the object ErrorReply builds from the failure, so the listener hears about both
 * outcomes.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinCricPool {

    /**
     * Needs the strings token, poolID and teamID and an integer poolMatchFeedID, all declared
     * non-null in the mutation; gameType is declared optional and may be left out.
     */
    JSONObject variables;
    JSONObject responseData;
    ServerURL serverURL;
    ContestJoinInterface contestJoinInterface;
    public JoinCricPool(JSONObject variables, ContestJoinInterface contestJoinInterface){
        this.variables=variables;
        this.contestJoinInterface = contestJoinInterface;
    }
    public void joinCricPool(){
        JSONObject data=new JSONObject();
        try {
            // This is the same mutation and endpoint as JoinFootballPool. The two classes differ
            // only in which listener method gets the reply, so anything game-specific must come
            // from variables such as gameType.
            data.put("query","mutation q ($token: String!, $poolID: String!, $poolMatchFeedID: Int!, $teamID: String!,$gameType:String) {\n" +
                    "    joinPool(token: $token, poolID: $poolID, poolMatchFeedID: $poolMatchFeedID, teamID: $teamID,gameType:$gameType) {\n" +
                    "      _id\n" +
                    "      poolID\n" +
                    "      poolMatchFeedID\n" +
                    "      poolName\n" +
                    "      poolTotalUsersCount\n" +
                    "      poolUsersParticipatingCount\n" +
                    "      poolAmount\n" +
                    "      poolNumberOfWinners\n" +
                    "      poolPaymentSplitType\n" +
                    "      poolEntryFee\n" +
                    "      poolStatus\n" +
                    "      poolType\n" +
                    "      poolMatchStartDateTime\n" +
                    "      poolMatchVsDetails\n" +
                    "      poolCreatedByUser\n" +
                    "      poolCreatedByUserType\n" +
                    "      poolCurrentLeaderUser\n" +
                    "      poolCreatedDateTime\n" +
                    "      poolUpdatedDateTime\n" +
                    "      totalCount\n" +
                    "      adminCommisionOverWrite\n" +
                    "    }\n" +
                    "  }");
            data.put("variables",variables);
        }
        catch (JSONException e){
            // If building the body fails, the error is only printed and the post still goes out
            // with whatever keys were already added.
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_join)
                .addJSONObjectBody(data) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Kept on the instance as well as forwarded, so after several calls the
                        // field holds whichever reply arrived last.
                        responseData = response;
                        contestJoinInterface.getJoinCricPoolResponce(responseData);
                    }
                    @Override
                    public void onError(ANError error) {
                        // Errors are logged and passed on to getJoinCricPoolResponce as a body
                        // with an "errors" array.
                        Log.d("Responce",error.toString());
                        JSONObject errorData = ErrorReply.of(error);
                        contestJoinInterface.getJoinCricPoolResponce(errorData);
                    }
                });
    }
}
