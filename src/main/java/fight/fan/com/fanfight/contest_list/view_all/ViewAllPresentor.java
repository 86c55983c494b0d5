/*
 * Fetches a match's contest pools from the game server, caches them in the local database and
 * serves each list the view shows from that cache. Each of the four fetch methods shows progress,
 * builds GraphQL variables from preferences and the match ID, and sends them with a query string
 * resource to the game endpoint. The response listener replaces the cache through insertToLocalDB,
 * which pushes the list to the view by prize amount descending; sortBy re-reads the same cache in
 * another order, so it returns rows only after a fetch has stored them. Failures go to onException
 * and hide the progress view.
 */
package fight.fan.com.fanfight.contest_list.view_all;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.utills.ShowMessages;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import java.util.List;

import org.json.JSONException;

public class ViewAllPresentor implements ViewAllPresentorInterface {
    private ViewAllContestViewInterface viewAllContestViewInterface;
    private Activity activity;
    private DatabaseHelper databaseHelper;


    /**
     * The constructor clears the contest table, so a new presenter starts with an empty cache
     * until a fetch returns.
     */
    public ViewAllPresentor(Activity activity, ViewAllContestViewInterface viewAllContestViewInterface) {
        this.activity = activity;
        this.viewAllContestViewInterface = viewAllContestViewInterface;
        databaseHelper = new DatabaseHelper(activity);
        databaseHelper.deleteAllContest();


    }


    @Override
    public void onException(String message) {
        ShowMessages.showErrorMessage(message, activity);
    }

    @Override
    public void getCricketPool(String matchId) {
        viewAllContestViewInterface.showProgress();
        MyMatchesRequest cricGetUpcomingMatch = new MyMatchesRequest();

        cricGetUpcomingMatch.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        cricGetUpcomingMatch.setMatchFeedID(matchId);
        cricGetUpcomingMatch.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.pools_list));
        graphqlRequest.setVariables(cricGetUpcomingMatch);

        Gson gson = new Gson();
        String request = gson.toJson(graphqlRequest);

        // The listener is attached after construction; onResponse takes the pools from the reply's
        // getCricGetPoolsForMatch.
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                // The list is cached and shown before the progress view is hidden.
                insertToLocalDB(response.getCricGetPoolsForMatch());
                viewAllContestViewInterface.hideProgress();

            }

            @Override
            public void onError(String error) {
                onException(error);
                viewAllContestViewInterface.hideProgress();

            }
        });

    }

    @Override
    public void getFootballPool(String matchId) {
        viewAllContestViewInterface.showProgress();
        MyMatchesRequest cricGetUpcomingMatch = new MyMatchesRequest();

        cricGetUpcomingMatch.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        cricGetUpcomingMatch.setMatchFeedID(matchId);
        cricGetUpcomingMatch.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.pools_list));
        graphqlRequest.setVariables(cricGetUpcomingMatch);

        Gson gson = new Gson();
        String request = gson.toJson(graphqlRequest);

        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                viewAllContestViewInterface.hideProgress();
                insertToLocalDB(response.getCricGetPoolsForMatch());


            }

            @Override
            public void onError(String error) {
                onException(error);
                viewAllContestViewInterface.hideProgress();

            }
        });


    }

    @Override
    public void sortBy(String fileName, String order) {
        try {
            viewAllContestViewInterface.setMatchPoolData(databaseHelper.getAllContest(fileName, order));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCategoryWiseCricket(String matchId) {
        viewAllContestViewInterface.showProgress();
        MyMatchesRequest cricGetUpcomingMatch = new MyMatchesRequest();

        cricGetUpcomingMatch.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        cricGetUpcomingMatch.setMatchFeedID(matchId);
        cricGetUpcomingMatch.setCategoryID(PreferenceManager.getFanFightManager().getString("category_id", null));
        cricGetUpcomingMatch.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.single_category_pool));
        graphqlRequest.setVariables(cricGetUpcomingMatch);

        Gson gson = new Gson();
        String request = gson.toJson(graphqlRequest);

        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                viewAllContestViewInterface.hideProgress();
                insertToLocalDB(response.getPoolsForSingleCategory().getPoolCategory().getPools());

            }

            @Override
            public void onError(String error) {
                onException(error);
                viewAllContestViewInterface.hideProgress();

            }
        });
    }

    @Override
    public void getCategoryWiseFootball(String matchId) {
        viewAllContestViewInterface.showProgress();
        MyMatchesRequest cricGetUpcomingMatch = new MyMatchesRequest();

        cricGetUpcomingMatch.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        cricGetUpcomingMatch.setMatchFeedID(matchId);
        cricGetUpcomingMatch.setCategoryID(PreferenceManager.getFanFightManager().getString("category_id", null));
        cricGetUpcomingMatch.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.single_category_pool));
        graphqlRequest.setVariables(cricGetUpcomingMatch);

        Gson gson = new Gson();
        String request = gson.toJson(graphqlRequest);

        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                viewAllContestViewInterface.hideProgress();
                insertToLocalDB(response.getPoolsForSingleCategory().getPoolCategory().getPools());

            }

            @Override
            public void onError(String error) {
                onException(error);
                viewAllContestViewInterface.hideProgress();

            }
        });
    }

    // Replaces the cached contests and shows them sorted by prize amount, highest first.
    public void insertToLocalDB(List<CricGetPoolsForMatch> cricGetPoolsForMatches) {
        // Clearing first keeps pools from an earlier match or category out of this list.
        databaseHelper.deleteAllContest();
        for (CricGetPoolsForMatch cricGetPoolsForMatch : cricGetPoolsForMatches) {
            databaseHelper.insertContest(cricGetPoolsForMatch);
        }
        try {
            viewAllContestViewInterface.setMatchPoolData(databaseHelper.getAllContest("poolAmount", "DESC"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
