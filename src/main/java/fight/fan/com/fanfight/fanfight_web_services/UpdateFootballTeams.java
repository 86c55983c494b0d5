/*
 * Saves edits to an existing user team by posting the GraphQL editUserTeam mutation to the teams
 * endpoint, then reports to the captain and vice-captain edit screen through
 * getupdateFootballTeamsResponce. Replies and failures share that callback; failures arrive as the
 * object ErrorReply.of builds. The request is asynchronous, so the method returns before the
 * reply.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.select_cap_vice_cap_edit.SelectCapViceCapEditActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateFootballTeams {

    ServerURL serverURL;
    /**
     * Must carry token, teamID, poolMatchFeedID as an Int, gameType, and a non-null
     * poolTeamDetails list of poolTeamDetailsCreateUpdate inputs. poolTeamName and poolID may be
     * left out.
     */
    JSONObject variables;
    JSONObject responseData;
    SelectCapViceCapEditActivityViewInterface selectCapViceCapEditActivityViewInterface;

    public UpdateFootballTeams(JSONObject variables,SelectCapViceCapEditActivityViewInterface selectCapViceCapEditActivityViewInterface)
    {
        this.variables=variables;
        this.selectCapViceCapEditActivityViewInterface=selectCapViceCapEditActivityViewInterface;

    }


    /**
     * The reply selects only teamID and poolTeamName for the edited team.
     */
    public void updateFootballTeams()
    {
        JSONObject postdata = new JSONObject();
        try {
            // The mutation text matches UpdateCricTeams, and only the receiving callback differs.
            // A schema change therefore needs both strings updated.
            postdata.put("query", "mutation editUserTeam ($token: String!, $teamID: String!, $poolTeamName: String, " +
                    "$poolMatchFeedID: Int!, $poolTeamDetails: [poolTeamDetailsCreateUpdate]!,$poolID: String,$gameType: String!) {\n" +
                    "  editUserTeam(token: $token, teamID: $teamID, poolTeamName: $poolTeamName," +
                    " poolMatchFeedID: $poolMatchFeedID, poolTeamDetails: $poolTeamDetails,poolID:$poolID, gameType:$gameType) {\n" +
                    "    teamID\n" +
                    "    poolTeamName\n" +
                    "  }\n" +
                    "}");
            postdata.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post(ServerURL.URL_Teams)
                .addJSONObjectBody(postdata) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData=response;
                        // The full reply goes to the screen, so GraphQL errors carried in a
                        // successful HTTP reply arrive here and not in onError.
                        selectCapViceCapEditActivityViewInterface.getupdateFootballTeamsResponce(responseData);
                    }
                    @Override
                    public void onError(ANError error) {
                        // Errors are logged and passed to the edit screen in the GraphQL errors shape.
                        Log.d("Responce",error.toString());
                        JSONObject errorData = ErrorReply.of(error);
                        selectCapViceCapEditActivityViewInterface.getupdateFootballTeamsResponce(errorData);

                    }
                });
    }
}
