/*
 * Sends one of two queries to URL_Game_View over the same variables. getAllTeamsInPool fetches a
 * page of the pool's teams, and GetOwnTeamsInPool fetches only the user's teams. The two differ
 * only in the selected list and in the view callback they call, so one instance can serve both.
 * Each call posts a new request, and replies may arrive in either order. Failures arrive through
 * ErrorReply in the same errors shape as a GraphQL error.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.show_all_teams.ShowAllTeamsActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a pool's leaderboard through the getAllTeamsInPool query: one page of all teams
 * (teamsArray), or the user's own teams in it (meTeamsForPool). Each reply goes to its own view
 * callback.
 */
public class GetAllTeamsInPool {

    /**
     * variables is shared by both methods, and it is read at call time. A caller that changes page
     * in the same JSONObject before the next call fetches another page.
     */
    JSONObject variables, responseData;
    ShowAllTeamsActivityViewInterface showAllTeamsActivityViewInterface;

    /**
     * variables must hold poolID, page (an integer from 0), gameType and token.
     */
    public GetAllTeamsInPool(JSONObject variables, ShowAllTeamsActivityViewInterface showAllTeamsActivityViewInterface) {
        this.variables = variables;
        this.showAllTeamsActivityViewInterface = showAllTeamsActivityViewInterface;
    }

    public void getAllTeamsInPool() {
        JSONObject postdata = new JSONObject();
        try {
            // The selection takes teamsArray only, so meTeamsForPool is not fetched here. Each
            // team row carries its rank, points and winnings.
            postdata.put("query", "query q ($poolID: String!, $page: Int!, $gameType: String!, $token: String!) {\n" +
                    "    getAllTeamsInPool(poolID: $poolID, page: $page, gameType: $gameType, token: $token) {\n" +
                    "      poolID\n" +
                    "      teamsArray {\n" +
                    "        _id\n" +
                    "        teamID\n" +
                    "        userName\n" +
                    "        teamName\n" +
                    "        teamPoints\n" +
                    "        teamRank\n" +
                    "        teamWinnings\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            postdata.put("variables", variables);
        } catch (JSONException e) {
            // A failed put is only printed; the post still goes out.
            e.printStackTrace();
        }
        // The "test" tag and IMMEDIATE priority match the other requests here.
        AndroidNetworking.post(ServerURL.URL_Game_View)
                .addJSONObjectBody(postdata) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        showAllTeamsActivityViewInterface.getAllTeamsInPoolResponce(responseData);
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce", error.toString());
                        showAllTeamsActivityViewInterface.getAllTeamsInPoolResponce(ErrorReply.of(error));
                    }
                });
    }

    /**
     * Same query and variables, asking for the user's own teams instead of the page of all teams.
     */
    public void GetOwnTeamsInPool() {
        // page is still sent because the query declares it as Int!. Leaving it out of variables
        // makes the server reject the query.
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("query", "query q ($poolID: String!, $page: Int!, $gameType: String!, $token: String!) {\n" +
                    "    getAllTeamsInPool(poolID: $poolID, page: $page, gameType: $gameType, token: $token) {\n" +
                    "      poolID\n" +
                    "      meTeamsForPool {\n" +
                    "        _id\n" +
                    "        teamID\n" +
                    "        userName\n" +
                    "        teamName\n" +
                    "        teamPoints\n" +
                    "        teamRank\n" +
                    "        teamWinnings\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            // This is the same variables object the page query uses, so both requests send
            // identical values.
            postdata.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(ServerURL.URL_Game_View)
                .addJSONObjectBody(postdata) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // Successes go to getOwnTeamsInPoolResponce, which keeps the user's teams
                        // apart from the page of all teams.
                        showAllTeamsActivityViewInterface.getOwnTeamsInPoolResponce(responseData);
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce", error.toString());
                        // Failures take the same route, shaped as an errors array.
                        showAllTeamsActivityViewInterface.getOwnTeamsInPoolResponce(ErrorReply.of(error));
                    }
                });
    }
}
