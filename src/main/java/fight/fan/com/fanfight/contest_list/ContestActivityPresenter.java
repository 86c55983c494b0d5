/*
 * Connects ContestActivity to the server: each method builds a request, sends it and reports the
 * outcome through the ContestActivityViewInterface given to the constructor. Pool-code lookups
 * pass the JSON body to a sport-specific web-service class. The wallet and saved-team loads build
 * GraphQL requests with the stored user token and send them through MainServerResponse, with
 * listeners that call back into the view. An instance holds only the activity and the view, which
 * is why the activity can create a new one per resume and per lookup.
 */
package fight.fan.com.fanfight.contest_list;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.GetCricketPrivatePoolDetailsForCode;
import fight.fan.com.fanfight.fanfight_web_services.GetFootballPrivatePoolDetailsForCode;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import org.json.JSONObject;

public class ContestActivityPresenter implements ContestActivityPresenterInterface {

    Activity activity;
    ContestActivityViewInterface contestActivityViewInterface;

    public ContestActivityPresenter(Activity activity, ContestActivityViewInterface contestActivityViewInterface) {
        this.activity = activity;
        this.contestActivityViewInterface = contestActivityViewInterface;
    }

    @Override
    public void getFootballPoolForCode(JSONObject jsonBody) {
        new GetFootballPrivatePoolDetailsForCode(jsonBody, contestActivityViewInterface).getPoolsForMatch();
    }

    @Override
    public void getCricketPoolForCode(JSONObject jsonBody) {
        new GetCricketPrivatePoolDetailsForCode(jsonBody, contestActivityViewInterface).getPoolsForMatch();
    }

    /**
     * Sends the wallet_data query string resource with the stored token as its variables. On
     * success it passes data.getMe() to setWalletDetails; on failure it shows the server message
     * on the activity.
     */
    public void getWallet() {
        MyMatchesRequest myMatchesRequest1 = new MyMatchesRequest();
        myMatchesRequest1.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest1 = new GraphqlRequest();
        graphqlRequest1.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest1.setVariables(myMatchesRequest1);
        new MainServerResponse(graphqlRequest1, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                contestActivityViewInterface.setWalletDetails(data.getMe());
            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, activity);

            }
        });
    }

    /**
     * Requests the user's teams for one match. The variables carry the given feed ID, the stored
     * token and the stored sport type lower-cased as gameType, so a sport type must have been
     * stored before this is called.
     */
    public void getSavedTeams(String matchfeedID) {
        final MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setMatchFeedID(matchfeedID);
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery("query q ($token: String!, $matchFeedID : Int!,$gameType:String!) {\n" +
                "    userTeamsForMatch(token: $token,matchFeedID:$matchFeedID,gameType:$gameType) {\n" +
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
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        String graphqlRequestStr = gson.toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Only a non-empty list leads to the count: a null data object, a null list, an
                // empty list or an error all fall back to setCreateTeamText. For example, two
                // teams give setMyTeamsCount("2").
                if (data != null) {
                    if (data.getUserTeamsForMatch() != null) {
                        if (data.getUserTeamsForMatch().size() <= 0) {
                            contestActivityViewInterface.setCreateTeamText();
                        } else {
                            contestActivityViewInterface.setMyTeamsCount(String.valueOf(data.getUserTeamsForMatch().size()));
                        }
                    } else {
                        contestActivityViewInterface.setCreateTeamText();
                    }
                } else {
                    contestActivityViewInterface.setCreateTeamText();
                }
            }

            @Override
            public void onError(String message) {
                contestActivityViewInterface.setCreateTeamText();
            }
        });
    }


}
