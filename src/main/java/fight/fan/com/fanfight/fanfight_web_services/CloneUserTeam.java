/*
 * Sends the cloneUserTeam GraphQL mutation for a given team, in two variants with separate reply
 * paths. Each constructor stores the variables and just one receiver: cloneTeam reports to a
 * ContestJoinInterface and cloneTeamFromSwap to a MyContestUpcomingPresenter. An instance must
 * therefore be built with the constructor matching the method it will call, because the other
 * receiver field stays null. Both variants post to the same teams endpoint and deliver the reply
 * asynchronously, and failures are only logged.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestUpcomingPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class CloneUserTeam {

    ServerURL serverURL;
    JSONObject variables, responseData;

    ContestJoinInterface contestJoinInterface;
    MyContestUpcomingPresenter myContestUpcomingPresenter;

    public CloneUserTeam(JSONObject variables, ContestJoinInterface contestJoinInterface) {
        this.variables = variables;
        this.contestJoinInterface = contestJoinInterface;
    }

    public CloneUserTeam(JSONObject variables, MyContestUpcomingPresenter myContestUpcomingPresenter) {
        this.variables = variables;
        this.myContestUpcomingPresenter = myContestUpcomingPresenter;
    }

    public void cloneTeam() {

        JSONObject jsonObjectBody = new JSONObject();
        try {
            // poolID is the only nullable variable ($poolID:String), so the variables may omit it.
            // token, poolMatchFeedID (an integer), teamID and gameType are required.
            jsonObjectBody.put("query", "mutation cloneUserTeam ($token: String!, " +
                    "$poolMatchFeedID: Int!, " +
                    "$teamID: String!," +
                    "$poolID:String," +
                    "$gameType:String!) {\n" +
                    "  cloneUserTeam(token: $token, " +
                    " poolMatchFeedID: $poolMatchFeedID, " +
                    "teamID: $teamID," +
                    "poolID:$poolID," +
                    "gameType:$gameType) {\n" +
                    "  teamID\n" +
                    "  poolTeamName\n" +
                    "  }\n" +
                    "}");

            jsonObjectBody.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both variants post to ServerURL.URL_Teams, the same endpoint that the team-creation
        // classes use.
        AndroidNetworking.post(ServerURL.URL_Teams)
                .addJSONObjectBody(jsonObjectBody)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                // responseData is overwritten by each reply from either method and keeps only the
                // latest one.
                responseData = response;
                contestJoinInterface.getCloneTeamResponce(responseData);
            }

            @Override
            public void onError(ANError anError) {

                // Errors are only logged under the tag "Responce"; neither receiver hears of them.
                Log.d("Responce", anError.toString());
            }
        });
    }


    //this method is used when we click on swap button

    public void cloneTeamFromSwap() {

        JSONObject jsonObjectBody = new JSONObject();
        try {
            // Unlike cloneTeam, this mutation declares no $poolID and passes none to
            // cloneUserTeam; the remaining four variables are all required.
            jsonObjectBody.put("query", "mutation cloneUserTeam ($token: String!, " +
                    "$poolMatchFeedID: Int!, " +
                    "$teamID: String!," +
                    "$gameType:String!) {\n" +
                    "  cloneUserTeam(token: $token, " +
                    " poolMatchFeedID: $poolMatchFeedID, " +
                    "teamID: $teamID," +
                    "gameType:$gameType) {\n" +
                    "  teamID\n" +
                    "  poolTeamName\n" +
                    "  }\n" +
                    "}");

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
                // The swap path reports to the presenter's onCloneResponse rather than to the
                // ContestJoinInterface, so the two flows never share a callback.
                myContestUpcomingPresenter.onCloneResponse(responseData);
            }

            @Override
            public void onError(ANError anError) {

                Log.d("Responce", anError.toString());
            }
        });
    }
}
