/*
 * Sends the same createUserTeam mutation as CreateCricTeams to the teams endpoint, but sends
 * replies to the football methods of SelectCapViceCapActivityViewInterface. The state string
 * chosen at construction decides the receiver: "save" goes to getCreateFootballTeamsResponce and
 * "join" to getCreateFootballTeamsAndJoinResponce. The caller must call createFootballTeams after
 * construction. The reply arrives asynchronously, and errors are only logged.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.select_cap_vice_cap.SelectCapViceCapActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateFootballTeams {

    ServerURL serverURL;
    /**
     * responseData keeps the latest reply; variables is forwarded untouched as the GraphQL
     * variables.
     */
    JSONObject variables, responseData;

    SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface;

    /**
     * Read only inside the response handler, so it must be non-null by then. Any value other than
     * the two handled ones drops the reply silently.
     */
    String state;

    public CreateFootballTeams(JSONObject variables, SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface, String state) {
        this.variables = variables;
        this.selectCapViceCapActivityViewInterface = selectCapViceCapActivityViewInterface;
        this.state = state;
    }

    public void createFootballTeams() {

        JSONObject jsonObjectBody = new JSONObject();
        try {
            // poolTeamDetails must be a non-null list of poolTeamDetailsCreate objects. token,
            // poolTeamName, poolMatchFeedID and gameType are required, while poolID may be null or
            // absent. Each reply entry reports poolMatchFeedID, playerFeedID, the captain and
            // vice-captain flags, and playerMatchPoints.
            jsonObjectBody.put("query", "mutation q ($token: String!, " +
                    "$poolTeamName: String!, " +
                    "$poolMatchFeedID: Int!, " +
                    "$poolTeamDetails: [poolTeamDetailsCreate]!," +
                    "$poolID:String," +
                    "$gameType:String! ) {\n" +
                    "    createUserTeam(token: $token," +
                    " poolTeamName: $poolTeamName," +
                    " poolMatchFeedID: $poolMatchFeedID," +
                    " poolTeamDetails: $poolTeamDetails," +
                    "poolID:$poolID," +
                    "gameType:$gameType) {\n" +
                    "      _id\n" +
                    "      teamID\n" +
                    "      poolUserID\n" +
                    "      poolTeamName\n" +
                    "      poolTeamPoints\n" +
                    "      poolMatchFeedID\n" +
                    "      createdAt\n" +
                    "      updatedAt\n" +
                    "      poolTeamDetails {\n" +
                    "        poolMatchFeedID\n" +
                    "        playerFeedID\n" +
                    "        playerCaptain\n" +
                    "        playerViceCaptain\n" +
                    "        playerMatchPoints\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");

            jsonObjectBody.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post(ServerURL.URL_Teams)
                .addJSONObjectBody(jsonObjectBody)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                responseData = response;

                // Matching is exact and case-sensitive. For example, state "join" skips this
                // branch and calls only the join-response method.
                if (state.equals("save"))
                    selectCapViceCapActivityViewInterface.getCreateFootballTeamsResponce(responseData);

                if (state.equals("join"))
                    selectCapViceCapActivityViewInterface.getCreateFootballTeamsAndJoinResponce(responseData);
            }

            @Override
            public void onError(ANError anError) {

                Log.d("Responce", anError.toString());
            }
        });
    }
}
