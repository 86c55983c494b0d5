/*
 * Fetches a match's contest pools grouped by category and splits them for the view. getCricketPool
 * and getFootballPool each start the view's progress, build a MyMatchesRequest from the stored
 * user token, the given match feed id and the stored sport in lower case, wrap it with a query
 * string resource in a GraphqlRequest, and send it to the game endpoint through
 * MainServerResponse. A response ends the progress and goes through filterPrivate, which hands the
 * view the private-contest categories and then the rest. An error shows the message and ends the
 * progress. Creating the presenter also clears the contests kept in DatabaseHelper.
 */
package fight.fan.com.fanfight.contest_list.category_wise;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.utills.ShowMessages;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_list.view_all.ViewAllPresentorInterface;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.PoolsListingByCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresentor implements ViewAllPresentorInterface {
    private Activity activity;
    private CategoryContestViewInterface viewAllContestViewInterface;
    private DatabaseHelper databaseHelper;

    /**
     * Each construction runs deleteAllContest, so every new presenter starts with the contest
     * table emptied.
     */
    public CategoryPresentor(Activity activity, CategoryContestViewInterface contestViewInterface) {
        this.activity = activity;
        this.viewAllContestViewInterface = contestViewInterface;
        databaseHelper = new DatabaseHelper(activity);
        databaseHelper.deleteAllContest();
    }

    /**
     * The sort and category-wise request methods are left empty, so calls to them do nothing.
     */
    @Override
    public void sortBy(String sortby, String code) {
    }

    @Override
    public void getCategoryWiseCricket(String access_token) {

    }

    @Override
    public void getCategoryWiseFootball(String access_token) {

    }

    /**
     * Despite its name, the parameter is sent as the match feed id, not as the user token.
     */
    @Override
    public void getCricketPool(String access_token) {
        this.viewAllContestViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null));
        request.setMatchFeedID(access_token);
        // A sport type must already be stored: with the null default, toLowerCase would throw
        // before any request is sent.
        request.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null).toLowerCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // Cricket uses the category_pool query resource, while getFootballPool uses pools_list;
        // the request variables are built the same way in both.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.category_pool));
        graphqlRequest.setVariables(request);
        Gson gson = new Gson();
        String poolJson = gson.toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                viewAllContestViewInterface.hideProgress();
                // Progress is ended before the split, so the view lists are filled after the
                // refresh indicator has stopped.
                filterPrivate(data.getPoolsListingByCategories());
            }
            @Override
            public void onError(String msg) {
                // onException shows the message, then the refresh indicator ends.
                onException(msg);
                viewAllContestViewInterface.hideProgress();
            }
        });
    }

    @Override
    public void getFootballPool(String access_token) {
        this.viewAllContestViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null));
        request.setMatchFeedID(access_token);
        request.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null).toLowerCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.pools_list));
        graphqlRequest.setVariables(request);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                viewAllContestViewInterface.hideProgress();
                filterPrivate(data.getPoolsListingByCategories());
            }

            @Override
            public void onError(String msg) {
                onException(msg);
                viewAllContestViewInterface.hideProgress();
            }
        });
    }
    @Override
    public void onException(String message) {
        ShowMessages.showErrorMessage(message, activity);
    }
    /**
     * Splits categories by a case-insensitive match on the name "PrivateContest", keeping the
     * input order within each list. For example, [Mega, privatecontest, Head2Head] gives private
     * [privatecontest] and match [Mega, Head2Head]. An empty input sends two empty lists. The
     * private list is delivered before the match list.
     */
    public void filterPrivate(List<PoolsListingByCategory> poolCategory){
        List<PoolsListingByCategory> privatePool = new ArrayList<>();
        List<PoolsListingByCategory> matchPool = new ArrayList<>();
        for (PoolsListingByCategory categoryPool:poolCategory) {
            if(categoryPool.getPoolCategory().getCategoryName().equalsIgnoreCase("PrivateContest")){
                privatePool.add(categoryPool);
            }
            else {
                matchPool.add(categoryPool);
            }
        }
        viewAllContestViewInterface.setPrivatePool(privatePool);
        viewAllContestViewInterface.setMatchPoolData(matchPool);
    }
}
