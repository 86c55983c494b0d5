/*
 * Submits a new user team through the createUserTeam GraphQL mutation and sends the reply to one
 * of two SelectCapViceCapActivityViewInterface methods. The method is chosen by the state string
 * given at construction. With "save" the reply goes to getCreateCricTeamsResponce, and with "join"
 * it goes to getCreateCricTeamsAndJoinResponce, so the caller picks the follow-up before sending.
 * The call is asynchronous, and failures are only logged.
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

public class CreateCricTeams {

    ServerURL serverURL;
    JSONObject variables, responseData;

    SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface;

    /**
     * Must be non-null, because the response handler calls state.equals on it. Any value other
     * than "save" or "join" means the reply reaches no callback.
     */
    String state;

    public CreateCricTeams(JSONObject variables, SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface, String state) {
        this.variables = variables;
        this.selectCapViceCapActivityViewInterface = selectCapViceCapActivityViewInterface;
        this.state = state;
    }

    public void createCricTeams() {

        JSONObject jsonObjectBody = new JSONObject();
        try {
            // Required variables are token, poolTeamName, poolMatchFeedID (an integer),
            // poolTeamDetails (a non-null list of poolTeamDetailsCreate inputs) and gameType.
            // poolID is nullable and may be left out. The reply echoes the stored team, including
            // each player's captain and vice-captain flags.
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
                // The two checks are independent ifs, but state cannot equal both strings, so at
                // most one callback fires. The comparison is case-sensitive, so "Save" matches
                // neither.
                if (state.equals("save"))
                    selectCapViceCapActivityViewInterface.getCreateCricTeamsResponce(responseData);

                if (state.equals("join"))
                    selectCapViceCapActivityViewInterface.getCreateCricTeamsAndJoinResponce(responseData);
            }

            @Override
            public void onError(ANError anError) {

                Log.d("Responce", anError.toString());
            }
        });
    }
}
