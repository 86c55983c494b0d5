/*
 * Creates a private contest through the createPrivatePool GraphQL mutation and hands the raw reply
 * to CreatePrivateContestViewInterface.getCricketResponceData. The caller supplies the variables
 * and the view in the constructor, then calls createContest. The reply arrives asynchronously, and
 * failures are only logged.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.create_private_contest.CreatePrivateContestViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateCricketPrivatePool {

    ServerURL serverURL;
    JSONObject variables, responseData;

    CreatePrivateContestViewInterface createPrivateContestViewInterface;

    public CreateCricketPrivatePool(JSONObject variables, CreatePrivateContestViewInterface createPrivateContestViewInterface) {
        this.variables = variables;
        this.createPrivateContestViewInterface = createPrivateContestViewInterface;
    }

    public void createContest() {

        JSONObject jsonObjectBody = new JSONObject();
        try {
            // Every variable is required. poolMatchFeedID and poolTotalUsersCount are integers,
            // and poolEntryFee is a Float, so both 25 and 25.5 are valid; token, poolName and
            // gameType are strings. The reply returns the new pool's poolID, poolCode and
            // poolName.
            jsonObjectBody.put("query", "mutation pvt ($token: String!," +
                    " $poolName: String!," +
                    " $poolMatchFeedID: Int!," +
                    " $poolTotalUsersCount: Int!," +
                    " $poolEntryFee: Float!," +
                    "$gameType: String!) {\n" +
                    "    createPrivatePool(token: $token," +
                    " poolName: $poolName," +
                    " poolMatchFeedID: $poolMatchFeedID," +
                    " poolTotalUsersCount: $poolTotalUsersCount," +
                    " poolEntryFee: $poolEntryFee, " +
                    "gameType:$gameType) {\n" +
                    "      poolID\n" +
                    "      poolCode\n" +
                    "      poolName\n" +
                    "    }\n" +
                    "  }");

            jsonObjectBody.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts to ServerURL.URL_join, the same endpoint as the wallet check, not the teams
        // endpoint.
        AndroidNetworking.post(ServerURL.URL_join)
                .addJSONObjectBody(jsonObjectBody)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                responseData = response;
                // The view learns the sport from which callback fires, getCricketResponceData
                // here, independent of the gameType value sent.
                createPrivateContestViewInterface.getCricketResponceData(responseData);
            }

            @Override
            public void onError(ANError anError) {

                Log.d("Responce", anError.toString());
            }
        });
    }
}
