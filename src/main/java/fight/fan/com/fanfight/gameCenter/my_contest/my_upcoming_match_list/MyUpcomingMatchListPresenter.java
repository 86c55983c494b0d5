/*
 * Loads the current user's joined upcoming matches for the sport saved in preferences, and passes
 * them or an error text to a view. getMeCricketMatches reads the token and sport from
 * PreferenceManager and fills a MyMatchesRequest as the GraphQL variables. It then posts the query
 * through Retrofit. The reply comes back in an asynchronous callback that first hides the progress
 * indicator, then either hands a match list to the view or routes a message to onException.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import com.google.gson.Gson;

import fight.fan.com.fanfight.fanfight_MVC_interface.MeMatchesInterface;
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

public class MyUpcomingMatchListPresenter implements MyUpcomingMatchListPresenterInterface {

    Activity activity;
    MyUpcomingMatchListViewInterface myUpcomingMatchListViewInterface;
    MeMatchesInterface meMatchesInterface;

    /**
     * Both arguments are kept for the presenter's lifetime and used without null checks: the view
     * at every request step, and the activity whenever an error message is shown.
     */
    public MyUpcomingMatchListPresenter(Activity activity, MyUpcomingMatchListViewInterface myUpcomingMatchListViewInterface) {
        this.activity = activity;
        this.myUpcomingMatchListViewInterface = myUpcomingMatchListViewInterface;

    }


    @Override
    public void onException(String exp) {
        // Shared error path for both network callbacks; the text is shown as given, so a null
        // message from a throwable is passed on unchanged.
        ShowMessages.showErrorMessage(exp, activity);
    }


    @Override
    public void getMeFootballMatches(JSONObject jsonObject) {

    }

    @Override
    public void getMeFootballMatches() {

    }

    @Override
    public void getMeCricketMatches() {

        // Shown before any work so that each outcome below, success or failure, can pair it with
        // hideProgress.
        myUpcomingMatchListViewInterface.showProgress();
        // The sport type must already be saved: with the null default, a missing preference makes
        // toLowerCase throw before any request is sent. A stored "Cricket" becomes "cricket".
        String sportType = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase();

        MyMatchesRequest meMatchesRequest = new MyMatchesRequest();
        meMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        meMatchesRequest.setStatus("upcoming");
        // The same lowercased value goes out twice: here as the $gameType variable, and below
        // spliced directly into the query text.
        meMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());


        // Token, status and gameType travel as variables, but the two count fields get sportType
        // and the fixed status written literally between quotes, so with "cricket" the text reads
        // matchUsersCount(gameType:"cricket").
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
                "            totalUpcoming\n" +
                "                    matchSettings \n" +
                "            totalLive\n" +
                "            totalCompleted\n" +
                "            contestJoined\n" +
                "            teamsCreated\n" +
                "            matchUsersCount(gameType:\"" + sportType + "\") \n" +
                "            matchPoolsCount(gameType:\"" + sportType + "\",status:\"upcoming\") \n" +
                "    }\n" +
                "  }";

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(query);
        graphqlRequest.setVariables(meMatchesRequest);

        new Gson().toJson(graphqlRequest);

        // enqueue returns at once; the request runs off the calling thread and one of the two
        // callbacks runs later.
        Call<UpComingMatchResponse> upComingMatchListResponseCall = ServiceCall.apiServicecall(ServerURL.URL_Game_View).getMyUpcomingMatches(graphqlRequest);

        upComingMatchListResponseCall.enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {

                myUpcomingMatchListViewInterface.hideProgress();
                // Retrofit leaves body() null for non-2xx replies and for an empty body, so both
                // end in the generic message.
                if (response.body() == null) {
                    onException("Something went wrong!");
                } else {
                    // With no errors list, the data object and its match list are read without
                    // null checks.
                    if (response.body().getErrors() == null) {
                        // A first entry without a feed id means there are no joined matches
                        if (!response.body().getData().getMeMatches().isEmpty()
                                && response.body().getData().getMeMatches().get(0).getMatchFeedID() != null) {
                            myUpcomingMatchListViewInterface.setUpComingMatches(response.body().getData().getMeMatches());
                        } else {
                            // A fresh empty list is still sent, so every error-free reply ends in
                            // a setUpComingMatches call.
                            ArrayList<CricGetUpcomingMatch> upComingMatchList = new ArrayList<>();
                            myUpcomingMatchListViewInterface.setUpComingMatches(upComingMatchList);
                        }
                    } else if (response.body().getErrors().size() > 0) {
                        onException(response.body().getErrors().get(0).getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                myUpcomingMatchListViewInterface.hideProgress();

                String exception = t.getMessage();
                t.printStackTrace();
                onException(exception);
            }
        });

    }
}
