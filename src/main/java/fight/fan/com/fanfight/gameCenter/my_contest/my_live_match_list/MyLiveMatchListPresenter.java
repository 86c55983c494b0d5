/*
 * Fetches the signed-in user's joined matches that have status live, for the stored sport type,
 * and passes them to a live-match list view. getMeCricketMatches reads the token and sport type
 * from preferences. It builds a GraphQL request whose variables carry token, status and game type,
 * and sends it with Retrofit to the game-view endpoint. The callback runs later and either gives
 * the view a match list or sends error text through onException, which shows it on the Activity
 * held from the constructor. The callback uses both the view and that Activity, so both must still
 * be alive when the reply arrives.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import fight.fan.com.fanfight.fanfight_MVC_interface.MeMatchesInterface;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.MyUpcomingMatchListPresenterInterface;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.ServiceCall;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyLiveMatchListPresenter implements MyUpcomingMatchListPresenterInterface {

    MeMatchesInterface meMatchesInterface;
    MyLiveMatchListViewInterface myUpcomingMatchListViewInterface;
    /**
     * The constructor sets this field. The network callback uses it for progress changes and for
     * the match list.
     */
    MyLiveMatchListViewInterface myLiveMatchListViewInterface;
    Activity activity;

    public MyLiveMatchListPresenter(Activity activity, MyLiveMatchListViewInterface myLiveMatchListViewInterface) {
        this.activity = activity;
        this.myLiveMatchListViewInterface = myLiveMatchListViewInterface;

    }

    /**
     * Shows server error messages and transport failures alike on the held Activity.
     */
    @Override
    public void onException(String errorMessage) {
        ShowMessages.showErrorMessage(errorMessage, activity);
    }

    @Override
    public void getMeFootballMatches(JSONObject jsObject) {

    }

    @Override
    public void getMeFootballMatches() {

    }

    /**
     * The sport type is lower-cased and used twice: once as the gameType variable and once spliced
     * as text into the matchUsersCount and matchPoolsCount arguments. Change both together. The
     * status live is also fixed in two places, the variables and matchPoolsCount.
     */
    @Override
    public void getMeCricketMatches() {
        String sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setStatus("live");
        myMatchesRequest.setGameType(sport_type);

        // GraphQL returns only the fields named here, so any field removed from this list comes
        // back unset on each CricGetUpcomingMatch.
        String query = "query userJoinedMatches ($token: String!, $status: String!,$gameType:String!) {\n" +
                "      userJoinedMatches(token: $token, status: $status, gameType:$gameType) {\n" +
                "              _id\n" +
                "              matchFeedID\n" +
                "              matchMomentDate\n" +
                "                    matchLineUpStatus \n" +
                "              matchTeamHome\n" +
                "              matchTeamAway\n" +
                "              matchDetails\n" +
                "              matchCompetitionID\n" +
                "              matchCompetitionName\n" +
                "              matchTeamHomeFlag\n" +
                "              matchTeamAwayFlag\n" +
                "              matchTeamHomeShort\n" +
                "              matchTeamAwayShort\n" +
                "              matchPDF\n" +
                "            totalUpcoming\n" +
                "            totalLive\n" +
                "            totalCompleted\n" +
                "            contestJoined\n" +
                "            teamsCreated\n" +
                "            matchUsersCount(gameType:\"" + sport_type + "\") \n" +
                "            matchPoolsCount(gameType:\"" + sport_type + "\",status:\"live\") \n" +
                "    }\n" +
                "  }";


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(query);
        graphqlRequest.setVariables(myMatchesRequest);

        Call<UpComingMatchResponse> loginCall = ServiceCall.apiServicecall(ServerURL.URL_Game_View).getMyUpcomingMatches(graphqlRequest);
        // Retrofit on Android delivers onResponse and onFailure on the main thread, which the view
        // calls below depend on.
        loginCall.enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {
                // A missing body is reported with a generic message. hideProgress runs in both
                // cases.
                if (response.body() == null) {
                    myLiveMatchListViewInterface.hideProgress();
                    onException("Something went wrong!");
                } else {
                    myLiveMatchListViewInterface.hideProgress();
                    // A non-empty list whose first entry has no matchFeedID counts as no matches.
                    // For example, a reply with one entry whose matchFeedID is null hands the view
                    // an empty list.
                    if (response.body().getErrors() == null) {
                        if (!response.body().getData().getMeMatches().isEmpty()
                                && response.body().getData().getMeMatches().get(0).getMatchFeedID() != null) {
                            myLiveMatchListViewInterface.setUpComingMatches(response.body().getData().getMeMatches());
                        } else {
                            ArrayList<CricGetUpcomingMatch> matches_list = new ArrayList<>();
                            myLiveMatchListViewInterface.setUpComingMatches(matches_list);
                        }
                    } else if (response.body().getErrors().size() > 0) {
                        onException(response.body().getErrors().get(0).getMessage());
                    }

                }

            }

            // Network errors, timeouts and parse errors arrive here. The throwable's message can
            // be null and is passed to onException unchanged.
            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                String message = t.getMessage();
                t.printStackTrace();
                myLiveMatchListViewInterface.hideProgress();
                onException(message);
            }
        });
    }
}
