/*
 * Fetches the user's joined matches for the stored sport and a given status from a GraphQL
 * endpoint, and reports them to a MyCompletedViewInterface. getMyCompletedCricketMatches builds
 * the request from preferences and sends it asynchronously through Retrofit. Its callbacks hide
 * progress, then deliver either a match list or a message through onException.
 * onCricketMatchesCountResponce maps an already-fetched raw JSON reply to the same list type with
 * Gson.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import com.google.gson.Gson;

import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.ServiceCall;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCompletedMatchlistPresenter implements MyCompletedMatchlistPresenterInterface {
     /**
      * Used only as the context for error messages shown by onException.
      */
     Activity activity;
     /**
      * Receives the progress toggles and results, including from the Retrofit callbacks after the
      * request returns.
      */
     MyCompletedViewInterface meMatchesInterface;

    public MyCompletedMatchlistPresenter(Activity activity, MyCompletedViewInterface meMatchesInterface) {

        this.activity = activity;
        this.meMatchesInterface = meMatchesInterface;
    }

    @Override
    public void getMyCompletedCricketMatches(String userToken, String status) {
        // Progress is shown here and hidden first in both callbacks, so a reply or a failure
        // always clears it.
        meMatchesInterface.showProgress();
        // The stored sport type is lowercased and used twice: as the gameType variable and spliced
        // into the query text.
        String sportType = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase();

        MyMatchesRequest myMathches = new MyMatchesRequest();
        myMathches.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMathches.setStatus(status);
        myMathches.setGameType(sportType);

        // Apart from the three declared variables, sportType and status are concatenated in. For
        // example, sport "cricket" and status "completed" give
        // matchPoolsCount(gameType:"cricket",status:"completed").
        String query = "query userJoinedMatches ($token: String!, $status: String!,$gameType:String!) {\n      userJoinedMatches(token: $token, status: $status, gameType:$gameType) {\n              _id\n              matchFeedID\n              matchMomentDate\n              matchTeamHome\n              matchTeamAway\n              matchDetails\n              matchCompetitionID\n              matchCompetitionName\n              matchTeamHomeFlag\n              matchTeamAwayFlag\n              matchTeamHomeShort\n              matchTeamAwayShort\n              matchPDF\n            contestJoined\n            teamsCreated\n            matchUsersCount(gameType:\"" + sportType + "\") \n            matchPoolsCount(gameType:\"" + sportType + "\",status:\"" + status + "\") \n    }\n  }";


        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(query);
        request.setVariables(myMathches);

        // Same getMyUpcomingMatches call as the upcoming list; the status passed in is what
        // differs in the request.
        ServiceCall.apiServicecall(ServerURL.URL_Game_View)
                .getMyUpcomingMatches(request)
                .enqueue(new Callback<UpComingMatchResponse>() {
                    @Override
                    public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {

                        meMatchesInterface.hideProgress();
                        // Retrofit leaves the body null for a non-2xx reply, which shows the
                        // generic message.
                        if (response.body() == null) {
                            onException("Something went wrong!");
                        } else {
                            if (response.body().getErrors() == null) {
                                // A list is passed on only when it is non-empty and its first item
                                // has a matchFeedID; otherwise the view gets an empty list rather
                                // than nothing.
                                if (!response.body().getData().getMeMatches().isEmpty()
                                        && response.body().getData().getMeMatches().get(0).getMatchFeedID() != null) {
                                    meMatchesInterface.meCricketMatchesCountResponce(response.body().getData().getMeMatches());
                                } else {
                                    ArrayList<CricGetUpcomingMatch> list = new ArrayList<>();
                                    meMatchesInterface.meCricketMatchesCountResponce(list);
                                }
                            } else {
                                // An errors array with no entries shows nothing; otherwise only
                                // the first error's message is shown.
                                if (response.body().getErrors().size() > 0) {
                                    onException(response.body().getErrors().get(0).getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                        // The throwable's message can be null, and it is still passed on to
                        // onException.
                        meMatchesInterface.hideProgress();

                        String m = t.getMessage();
                        t.printStackTrace();

                        onException(m);
                    }
                });
    }

    @Override
    public void getMyCompletedFootballMatches(String userToken, String status) {

    }


    /**
     * Handles a complete raw reply. When there is no "errors" key, data.meMatches is read as a
     * JSON array; only a non-empty array makes Gson map the whole reply and hand its meMatches to
     * the view. An errors key, an empty array or a parse failure sends nothing to the view;
     * failures are only printed.
     */
    @Override
    public void onCricketMatchesCountResponce(final JSONObject responce) {


        try {
            if (!responce.has("errors")) {
                JSONObject data = new JSONObject(responce.getString("data"));

                String data_json = data.toString();

                JSONObject jsonObject = new JSONObject(data_json);

                String array = jsonObject.getString("meMatches");

                JSONArray jsonArray = new JSONArray(array);

                if (jsonArray.length() != 0) {
                    Gson gson = new Gson();

                    try {
                        UpComingMatchResponse post = gson.fromJson(responce.toString(), UpComingMatchResponse.class);
                        meMatchesInterface.meCricketMatchesCountResponce(post.getData().getMeMatches());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFootballMatchesCountResponce(JSONObject json) {

    }

    /**
     * Shared error path for both callbacks; shows msg against the held activity.
     */
    public void onException(String msg) {
        ShowMessages.showErrorMessage(msg, activity);
    }
}
