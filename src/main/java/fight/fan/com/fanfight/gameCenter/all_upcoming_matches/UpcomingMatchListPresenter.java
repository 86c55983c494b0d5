/*
 * Fetches upcoming matches, banners and single-match details for one screen, and reports the
 * results to an UpcomingMatchListViewInterface. Each request puts a MyMatchesRequest (variables)
 * into a GraphqlRequest (query text) and hands it to MainServerResponse with a server URL. Results
 * come back through a listener that either updates the view or saves match data in preferences and
 * starts another activity. The JSON-based on...Response methods parse raw response objects. Errors
 * on the listener path go through onException, which shows a message on the activity.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import android.content.Intent;
import android.os.Bundle;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.notifications.NotificationOpenedHandler;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingMatchListPresenter implements UpcomingMatchListPresenterInterface {

    /**
     * Set only by the two JSON response handlers. getUpcomingMatches does not use this field; it
     * passes its own filtered list to the view.
     */
    private List<CricGetUpcomingMatch> upcomingMatches;
    Activity activity;
    UpcomingMatchListViewInterface upcomingMatchListViewInterface;

    public UpcomingMatchListPresenter(Activity activity, UpcomingMatchListViewInterface upcomingMatchListViewInterface) {
        this.activity = activity;
        this.upcomingMatchListViewInterface = upcomingMatchListViewInterface;
        // Each construction overwrites this static field, so the notification handler reaches the
        // presenter that was built most recently.
        NotificationOpenedHandler.upcomingMatchListPresenter = this;
    }

    @Override
    public void getUpcomingMatches(String gameType) {
        // Progress is hidden only inside the response and error callbacks below, so every path out
        // of the request must hide it.
        upcomingMatchListViewInterface.showProgress();

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // gameType must not be null, because it is lowercased here before being sent as a query
        // variable.
        myMatchesRequest.setGameType(gameType.toLowerCase());
        // The token comes from preferences and is null if none is stored.
        myMatchesRequest.setToken(PreferenceManager
                .getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setMatchStatus("upcoming");
        myMatchesRequest.setLimit(100);

        // The four competition and count fields take their gameType from the stored sport type,
        // not from the gameType parameter. A sport type must already be stored, because the
        // lookup's null default is lowercased directly.
        String queryg = "query q ($token: String!,$matchStatus: String!, $limit : Int,$gameType: String!) { \n" +
                "                  getUpcomingMatches(token: $token,matchStatus: $matchStatus, limit : $limit, gameType:$gameType) { \n" +
                "                    matchFeedID \n" +
                "                    matchLineUpStatus \n" +
                "                    matchMomentDate \n" +
                "                    matchSquadAvailable \n" +
                "                    matchSquadAdded \n" +
                "                    matchIsVisible \n" +
                "                    matchTeamHome \n" +
                "                    matchStarted \n" +
                "                    matchType \n" +
                "                    matchTeamAway \n" +
                "                    matchStatus \n" +
                "                    matchDetails \n" +
                "                    freeEntry \n" +
                "                    matchTeamHomeFlag \n" +
                "                    matchTeamAwayFlag \n" +
                "                    matchTeamHomeShort \n" +
                "                    matchTeamAwayShort \n" +
                "                    matchSettings \n" +
                "                    matchCompetitionID(gameType:\"" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase() + "\") \n" +
                "                    matchCompetitionName(gameType:\"" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase() + "\") \n" +
                "                    matchPoolsCount(gameType:\"" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase() + "\") \n" +
                "                    matchUsersCount(gameType:\"" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase() + "\") \n" +
                "                    }\n" +
                "                    }";

        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(queryg);
        request.setVariables(myMatchesRequest);
        // This serialised request is only used as part of the analytics event sent when no future
        // matches remain.
        String string=new Gson().toJson(request);
        MainServerResponse upComingMatchResponse = new MainServerResponse(request, ServerURL.URL_Game_View);
        // The listener receives the parsed Data or an error string.
        upComingMatchResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                upcomingMatchListViewInterface.hideProgress();
                // keep only matches whose start time is still in the future
                List<CricGetUpcomingMatch> finalme = new ArrayList<>();
                for (CricGetUpcomingMatch me :
                        data.getCricGetUpcomingMatches()) {
                    DateTimeUtills.getDateTimeInlong(me.getMatchMomentDate());
                    long ti = System.currentTimeMillis();
                    // Start time minus now, in milliseconds. For example, a match at 10:00:00
                    // checked at 09:59:00 gives 60000 and is kept. A start equal to or before now
                    // gives zero or less and is dropped.
                    long dat = DateTimeUtills.getDateTimeInlong(me.getMatchMomentDate()) - System.currentTimeMillis();
                    if (dat > 0) {
                        finalme.add(me);
                    }
                }
                // When every returned match is already past, the raw list, its size, the request
                // JSON and the current time are logged as an analytics event. The empty list is
                // still passed to the view afterwards.
                if(finalme.size()<=0){
                    CleverTapEvents.zeromatchError(new Gson().toJson(data.getCricGetUpcomingMatches()),data.getCricGetUpcomingMatches().size(),activity,string,System.currentTimeMillis());

                }
                upcomingMatchListViewInterface.setUpcomingMatchesResponce(finalme);
            }

            @Override
            public void onError(String error) {
                // The message is shown first, then the progress indicator is cleared so the view
                // is not left loading.
                onException(error);
                upcomingMatchListViewInterface.hideProgress();
            }
        });


    }

    @Override
    public void getBanner(String token) {
        JSONObject js = new JSONObject();


        try {
            js.put("token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // The variables carry the stored user token from preferences, not the token argument.
        myMatchesRequest.setToken(PreferenceManager
                .getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest request = new GraphqlRequest();
        // The banner query text comes from a string resource and is sent to the user service URL,
        // not the game-view one.
        request.setQuery(activity.getResources().getString(R.string.banner));
        request.setVariables(myMatchesRequest);
        String string=new Gson().toJson(request);

        MainServerResponse loginManager = new MainServerResponse(request, ServerURL.URL_User);
        loginManager.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The banner list goes straight to the view. No progress indicator is shown or
                // hidden on this path.
                upcomingMatchListViewInterface.getBannersDataResponce(data.getGetBanners());


            }

            @Override
            public void onError(String error) {
                onException(error);

            }
        });
    }

    @Override
    public void onCricGetUpcomingMatchesResponse(JSONObject upcomingMatchList) {
        // Progress is hidden before any parsing, so it clears even when the response carries
        // errors or is empty.
        upcomingMatchListViewInterface.hideProgress();

        try {

            // Nothing is parsed when the response has an "errors" key. Otherwise
            // data.getUpcomingMatches is read as a JSON array only to check that it is non-empty;
            // the full response is then parsed again with Gson.
            if (!upcomingMatchList.has("errors")) {
                JSONObject dataJson = new JSONObject(upcomingMatchList.getString("data"));
                String dataString = dataJson.toString();
                JSONObject upcomingMatchesJsonObject = new JSONObject(dataString);
                // A missing key throws JSONException, which the outer catch only prints, leaving
                // upcomingMatches unchanged.
                String jsonArrayString = upcomingMatchesJsonObject.getString("getUpcomingMatches");

                JSONArray upcomingMatchesJsonArray = new JSONArray(jsonArrayString);

                if (upcomingMatchesJsonArray.length() != 0) {
                    Gson gson = new Gson();
                    UpComingMatchResponse upComingMatchResponse = null;
                    try {
                        // Any Gson or null failure is printed and swallowed. The cricket handler
                        // stores the list but does not notify the view.
                        upComingMatchResponse = gson.fromJson(upcomingMatchList.toString(), UpComingMatchResponse.class);
                        upcomingMatches = upComingMatchResponse.getData().getCricGetUpcomingMatches();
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
    public void onFootballGetUpcomingMatchesResponse(JSONObject upcomingMatchList) {
        // Parsing matches the cricket handler, except that the parsed list is also passed to the
        // view's football callback.
        upcomingMatchListViewInterface.hideProgress();

        try {

            if (!upcomingMatchList.has("errors")) {
                JSONObject dataJson = new JSONObject(upcomingMatchList.getString("data"));
                String dataString = dataJson.toString();
                JSONObject upcomingMatchesJsonObject = new JSONObject(dataString);
                String jsonArrayString = upcomingMatchesJsonObject.getString("getUpcomingMatches");

                JSONArray upcomingMatchesJsonArray = new JSONArray(jsonArrayString);

                if (upcomingMatchesJsonArray.length() != 0) {
                    Gson gson = new Gson();
                    UpComingMatchResponse upComingMatchResponse = null;
                    try {
                        upComingMatchResponse = gson.fromJson(upcomingMatchList.toString(), UpComingMatchResponse.class);
                        upcomingMatches = upComingMatchResponse.getData().getCricGetUpcomingMatches();
                        // Only reached after a successful parse, so the view never receives a list
                        // from an empty or failed response.
                        upcomingMatchListViewInterface.FootballGetUpcomingMatchesResponce(upcomingMatches);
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
    public void getFootballForID(JSONObject userProof) {

    }

    @Override
    public void onBannerResponse(JSONObject getBannerList) {

        try {

            // Banners are processed only when the response has no "errors" key and getBanners is a
            // non-empty array.
            if (!getBannerList.has("errors")) {
                JSONObject dataJson = new JSONObject(getBannerList.getString("data"));
                String banner = dataJson.toString();
                JSONObject upcomingMatchesJsonObject = new JSONObject(banner);
                String jsonArrayString = upcomingMatchesJsonObject.getString("getBanners");

                JSONArray bannerJSONArray = new JSONArray(jsonArrayString);

                if (bannerJSONArray.length() > 0) {
                    // Each banner becomes a slider view whose bundle carries type, _id, subtype
                    // and matchFeedID. A missing key or "image" is read as an empty string, so
                    // every banner reaches the view and setBannerTransform still runs.
                    for (int i = 0; i < bannerJSONArray.length(); i++) {

                        DefaultSliderView defaultSliderView = new DefaultSliderView(activity);
                        // Each element is serialised and parsed again as an object. An element
                        // that is not an object throws JSONException, which ends the loop early
                        // and skips setBannerTransform.
                        String bannerList = bannerJSONArray.get(i).toString();

                        JSONObject bannerObject = new JSONObject(bannerList);

                        defaultSliderView.bundle(new Bundle());
                        defaultSliderView.getBundle().putString("type", bannerObject.optString("type"));
                        defaultSliderView.getBundle().putString("_id", bannerObject.optString("_id"));
                        defaultSliderView.getBundle().putString("subtype", bannerObject.optString("subtype"));
                        defaultSliderView.getBundle().putString("matchFeedID", bannerObject.optString("matchFeedID"));
                        upcomingMatchListViewInterface.getBannersDataResponce(defaultSliderView, bannerObject.optString("image"));
                    }
                    // The view receives the index of the last banner. For example, three banners
                    // give 2.
                    upcomingMatchListViewInterface.setBannerTransform(bannerJSONArray.length() - 1);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCricketForID(String feedID, String gameType) {

        MyMatchesRequest lobbyRequest = new MyMatchesRequest();
        lobbyRequest.setMatchFeedID(feedID);
        // The parameter sets the gameType variable, while matchPoolsCount in the query below uses
        // the stored sport type, so both must be available.
        lobbyRequest.setGameType(gameType);


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery("query q($matchFeedID: Int!,$gameType: String!) {\n" +
                "    getMatchDetails(matchFeedID: $matchFeedID, gameType:$gameType) {\n" +
                "_id\n" +
                "\t\tmatchFeedID\n" +
                "\t\tmatchDateTime\n" +
                "\t\tmatchMomentDate\n" +
                "\t\tmatchSquadAvailable\n" +
                "\t\tmatchTeamHome\n" +
                "\t\tmatchTeamAway\n" +
                "\t\tmatchStarted\n" +
                "\t\tmatchStatus\n" +
                "\t\tmatchDetails\n" +
                "\t\tmatchSquadAdded\n" +
                "\t\tmatchTimeStamp\n" +
                "\t\tmatchIsVisible\n" +
                "\t\tmatchSettings \n" +
                "\t\ttotalCount\n" +
                "matchPoolsCount(gameType:\"" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase() + "\") \n" +
                "\t\tmatchTeamHomeFlag\n" +
                "\t\tmatchTeamAwayFlag\n" +
                "\t\tmatchTeamHomeShort\n" +
                "\t\tmatchTeamAwayShort    \n" +
                "\t}\n" +
                "}");
        graphqlRequest.setVariables(lobbyRequest);
        String string1=new Gson().toJson(graphqlRequest);

        // The details query goes to the game-view URL, like the match list.
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                // The match details are saved before ContestActivity starts, so they are already
                // in preferences when it opens.
                PreferenceManager
                        .getFanFightManager().addObject(PreferenceKeys.getMatchdata(), data.getGetMatchDetails()).save();
                Intent intent = new Intent(activity, ContestActivity.class);
                activity.startActivity(intent);

            }

            @Override
            public void onError(String error) {
                onException(error);

            }
        });
    }

    @Override
    public void getMatchDetailsForID(String matchFeedID, String gameType, String poolID) {
        MyMatchesRequest lobbyRequest = new MyMatchesRequest();
        lobbyRequest.setMatchFeedID(matchFeedID);
        lobbyRequest.setGameType(gameType);


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // This is the same details query as in getCricketForID but without matchPoolsCount, so it
        // does not depend on the stored sport type.
        graphqlRequest.setQuery("query q($matchFeedID: Int!,$gameType: String!) {\n" +
                "getMatchDetails(matchFeedID: $matchFeedID, gameType:$gameType) {\n" +
                "_id\n" +
                "\t\tmatchFeedID\n" +
                "\t\tmatchDateTime\n" +
                "\t\tmatchMomentDate\n" +
                "\t\tmatchSquadAvailable\n" +
                "\t\tmatchTeamHome\n" +
                "\t\tmatchTeamAway\n" +
                "\t\tmatchSettings \n" +
                "\t\tmatchStarted\n" +
                "\t\tmatchStatus\n" +
                "\t\tmatchDetails\n" +
                "\t\tmatchSquadAdded\n" +
                "\t\tmatchTimeStamp\n" +
                "\t\tmatchIsVisible\n" +
                "\t\ttotalCount\n" +
                "\t\tmatchTeamHomeFlag\n" +
                "\t\tmatchTeamAwayFlag\n" +
                "\t\tmatchTeamHomeShort\n" +
                "\t\tmatchTeamAwayShort    \n" +
                "\t}\n" +
                "}");
        graphqlRequest.setVariables(lobbyRequest);

        String string1=new Gson().toJson(graphqlRequest);

        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {


                // Three values are saved in turn before ContestDetails starts: the match details,
                // the private pool id and a private-contest flag set to true.
                PreferenceManager
                        .getFanFightManager().addObject(PreferenceKeys.getMatchdata(), data.getGetMatchDetails()).save();
                PreferenceManager
                        .getFanFightManager().addString("private_pool_id", poolID).save();
                PreferenceManager
                        .getFanFightManager().addBoolean("isPrivateContest", true).save();
                Intent intent = new Intent(activity, ContestDetails.class);
                activity.startActivity(intent);

            }

            @Override
            public void onError(String error) {
                onException(error);
            }
        });

    }

    @Override
    public void getPoolDeatailsForID(String matchFeedID, String poolID) {

    }

    /**
     * Shared error path for every listener in this class; it shows the server error text as a
     * message on the activity.
     */
    public void onException(String error) {
        ShowMessages.showErrorMessage(error, activity);
    }
}
