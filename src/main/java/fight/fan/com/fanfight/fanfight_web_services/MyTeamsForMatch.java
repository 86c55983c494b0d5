/*
 * Fetches the user's teams for one match pool by posting a GraphQL userTeamsForMatchPool query to
 * the lobby endpoint, then hands the raw JSON reply to one of two presenters. Each constructor
 * stores the query variables and exactly one presenter. myTeamsForMatch sends its reply to the
 * contest-details presenter and myTeamsForSwap to the upcoming-contests presenter, so each method
 * must be called on an instance built with the matching constructor. Both requests run
 * asynchronously through AndroidNetworking, and failures are only logged.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.contest_details.ContestDetailsActivityPresenter;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestUpcomingPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamsForMatch {

    ServerURL serverURL;
    /**
     * GraphQL variables, sent unchanged under "variables". The query declares token, matchFeedID
     * (an Int), poolID and gameType as non-null, so the object needs all four keys.
     */
    JSONObject variables;
    JSONObject responseData;
    /**
     * Receiver for myTeamsForMatch replies; only the first constructor sets it.
     */
    ContestDetailsActivityPresenter contestDetailsActivityPresenter;
    /**
     * Receiver for myTeamsForSwap replies; only the second constructor sets it.
     */
    MyContestUpcomingPresenter myContestUpcomingPresente;

    public MyTeamsForMatch(JSONObject variables, ContestDetailsActivityPresenter contestDetailsActivityPresenter) {
        this.variables = variables;
        this.contestDetailsActivityPresenter=contestDetailsActivityPresenter;
    }
    public MyTeamsForMatch(JSONObject variables, MyContestUpcomingPresenter myContestUpcomingPresente) {
        this.variables = variables;
        this.myContestUpcomingPresente=myContestUpcomingPresente;
    }


    /**
     * Fetch the user's teams for a match pool from server
     */
    public void myTeamsForMatch() {
        // The body is {"query": ..., "variables": ...}, the usual GraphQL-over-HTTP shape. A
        // JSONException from put is only printed, and the request still goes out with whatever
        // keys were already added.
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("query", "query q ($token: String!, $matchFeedID : Int!,$poolID: String!,$gameType:String!) {\n" +
                    "    userTeamsForMatchPool(token: $token,matchFeedID:$matchFeedID,poolID: $poolID,gameType:$gameType) {\n" +
                    "      _id\n" +
                    "      teamID\n" +
                    "      poolUserID\n" +
                    "      poolTeamName\n" +
                    "      poolTeamPoints\n" +
                    "      poolMatchFeedID\n" +
                    "      createdAt\n" +
                    "      updatedAt\n" +
                    "      isJoined\n" +
                    "      poolTeamDetails {\n" +
                    "        playerFeedID\n" +
                    "        playerCaptain\n" +
                    "        playerViceCaptain\n" +
                    "        playerMatchPoints\n" +
                    "        playerName\n" +
                    "        playerRole\n" +
                    "        playerImage\n" +
                    "        playerPoints\n" +
                    "        playerCredits\n" +
                    "        playerClubName\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            postdata.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The call returns at once and the listener runs when the reply arrives. onResponse passes
        // the whole JSON, including any GraphQL errors array, to onOldTeamsResponse as it is.
        AndroidNetworking.post(ServerURL.URL_Game_View)
                .addJSONObjectBody(postdata) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        contestDetailsActivityPresenter.onOldTeamsResponse(response);
                    }

                    @Override
                    public void onError(ANError error) {
                        // Network and HTTP failures are only logged; onOldTeamsResponse is not
                        // called for them.
                        Log.d("Responce", error.toString());

                    }
                });


    }

    /**
     * Sends the same userTeamsForMatchPool query with the same variables as myTeamsForMatch; only
     * the receiver differs, which here is onMyTeamResponse on the upcoming-contests presenter.
     * Call it on an instance built with the MyContestUpcomingPresenter constructor. A change to
     * the requested fields has to be made in both query strings to keep the two replies alike.
     */
    public void myTeamsForSwap() {

        JSONObject postdata = new JSONObject();
        try {
            postdata.put("query", "query q ($token: String!, $matchFeedID : Int!,$poolID: String!,$gameType:String!) {\n" +
                    "    userTeamsForMatchPool(token: $token,matchFeedID:$matchFeedID,poolID: $poolID,gameType:$gameType) {\n" +
                    "      _id\n" +
                    "      teamID\n" +
                    "      poolUserID\n" +
                    "      poolTeamName\n" +
                    "      poolTeamPoints\n" +
                    "      poolMatchFeedID\n" +
                    "      createdAt\n" +
                    "      updatedAt\n" +
                    "      isJoined\n" +
                    "      poolTeamDetails {\n" +
                    "        playerFeedID\n" +
                    "        playerCaptain\n" +
                    "        playerViceCaptain\n" +
                    "        playerMatchPoints\n" +
                    "        playerName\n" +
                    "        playerRole\n" +
                    "        playerImage\n" +
                    "        playerPoints\n" +
                    "        playerCredits\n" +
                    "        playerClubName\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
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
                        myContestUpcomingPresente.onMyTeamResponse(response);
                    }

                    @Override
                    public void onError(ANError error) {
                        // As in myTeamsForMatch, failures are logged and onMyTeamResponse is not
                        // called.
                        Log.d("Responce", error.toString());

                    }
                });

    }
}
