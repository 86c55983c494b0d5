/*
 * Requests player points for a match from the game-view GraphQL endpoint and passes the results to
 * a PointsBreakdownViewInterface. Both requests read the user token and sport type from
 * preferences, lower-case the sport type, and send them with the match id as MyMatchesRequest
 * variables. The match list goes through a Retrofit callback to setPlayerList, and one player's
 * stats go through MainServerResponse to setSinglePlayerData. Every error path ends in
 * onException.
 */
package fight.fan.com.fanfight.points_breakdown;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import com.google.gson.Gson;

import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.ServiceCall;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsBreakdownPresenter implements PointsBreakdownPresenterInterface {
    Activity activity;
    PointsBreakdownViewInterface pointsBreakdownViewInterface;


    public PointsBreakdownPresenter(Activity activity, PointsBreakdownViewInterface pointsBreakdownViewInterface) {
        this.activity = activity;
        this.pointsBreakdownViewInterface = pointsBreakdownViewInterface;

    }

    @Override
    public void getPlayerstatsforMatch(String matchid) {
        String token, sporttype;
        GraphqlRequest graphqlRequest;
        MyMatchesRequest myMatchesRequest;
        token = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sporttype = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        // The sport type preference must already be set, because a null value throws here before
        // any request is built.
        sporttype = sporttype.toLowerCase();
        myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(token);
        myMatchesRequest.setMatchFeedID(matchid);
        myMatchesRequest.setGameType(sporttype);
        graphqlRequest = new GraphqlRequest();
        // Results are sorted by playerMatchPoints with direction -1, so the highest scorers come
        // first. The sport type, token and match id are also written straight into the arguments
        // of playerRole, playerIsSelected and playerSelectionPercentage, so the match id must be a
        // plain integer for this text to parse.
        graphqlRequest.setQuery("query q ($token :String!, $matchFeedID :Int!,$gameType: String!) {\n" +
                "                  allPlayerStatsForMatch(token:$token,matchFeedID:$matchFeedID,sort :  {property : \"playerMatchPoints\" , direction : -1}, gameType:$gameType){\n" +
                "                    playerFeedID\n" +
                "                    playerName\n" +
                "                    playerRole(gameType:\"" + sporttype + "\") \n" +
                "                    playerMatchPoints\n" +
                "                    playerIsSelected(token:\"" + token + "\",gameType:\"" + sporttype + "\") \n" +
                "                    playerSelectionPercentage(matchFeedID:" + matchid + ",gameType:\"" + sporttype + "\") \n" +
                "                    playerTeam\n" +
                "                  }\n" +
                "                }");
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        gson.toJson(graphqlRequest);
        // Retrofit runs the call off the calling thread and delivers both callbacks on the Android
        // main thread, so they can update the view directly.
        ServiceCall.apiServicecall(ServerURL.URL_Game_View).getMyUpcomingMatches(graphqlRequest).enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {
                // Retrofit leaves the body null on a non-2xx status, and that case gets a fixed
                // message.
                if (response.body() == null) {
                    onException("Something went wrong!");

                } else {
                    // A null error list means success, and the players are read from
                    // getAllPlayerStatsWithMatchFeedID. A non-null but empty error list matches
                    // neither branch, so nothing reaches the view.
                    if (response.body().getErrors() == null) {
                        pointsBreakdownViewInterface.setPlayerList(response.body().getData().getAllPlayerStatsWithMatchFeedID());
                    } else if (response.body().getErrors().size() > 0) {
                        onException(response.body().getErrors().get(0).getMessage());
                    }
                }


            }

            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                // Network and conversion failures land here, and the throwable's message is passed
                // on as it is, even if it is null.
                String msg = t.getMessage();
                t.printStackTrace();
                onException(msg);

            }
        });

    }

    @Override
    public void getSinglePlayerScoreCard(String matchId, String playerId) {
        MyMatchesRequest myMatchesRequest;
        myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setMatchFeedID(matchId);
        myMatchesRequest.setPlayerFeedID(playerId);
        // The sport type preference must be set here too, since a null value throws on
        // toLowerCase.
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // This query also sends the player id, and all four arguments are bound variables, so
        // nothing is spliced into the text.
        graphqlRequest.setQuery("query q ($token :String!, $matchFeedID :Int!,$playerFeedID :String!,$gameType: String!) { singlePlayerStats(token:$token,matchFeedID:$matchFeedID,playerFeedID:$playerFeedID, gameType:$gameType){ playerImage playerStats { name points        } } }");
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        gson.toJson(graphqlRequest);
        // MainServerResponse takes the request and the endpoint, and reports either the parsed
        // Data or an error string to this listener.
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                pointsBreakdownViewInterface.setSinglePlayerData(data.getSinglePlayerStats());
            }

            @Override
            public void onError(String msg) {
                onException(msg);
            }
        });

    }


    /**
     * Both requests share this error sink, which relies on the activity passed to the constructor.
     */
    public void onException(String msg) {
        ShowMessages.showErrorMessage(msg, activity);
    }


}
