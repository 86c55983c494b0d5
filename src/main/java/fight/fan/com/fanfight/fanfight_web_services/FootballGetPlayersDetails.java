/*
 * Posts a GraphQL query for a football match's squads to URL_Game_View and forwards the reply to
 * getFootballGetPlayersDetailsResponce. An instance is built with its variables and view, and each
 * getPlayersDetails call sends a fresh request; concurrent calls are not guarded against. The
 * query text is identical to the cricket one. On the client only the view callback tells the two
 * sports apart; the server learns which sport it is through gameType.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.create_team.CreateTeamActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a football match's details with both squads through the getMatchDetails query and hands the
 * reply to the create-team view.
 */
public class FootballGetPlayersDetails {

    /**
     * variables goes into the body unchanged; responseData holds only the last successful reply.
     */
    JSONObject variables, responseData;
    CreateTeamActivityViewInterface createTeamActivityViewInterface;

    /**
     * variables must hold matchFeedID (an integer) and gameType.
     */
    public FootballGetPlayersDetails(JSONObject variables, CreateTeamActivityViewInterface createTeamActivityViewInterface) {
        this.variables = variables;
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }

    public void getPlayersDetails() {
        JSONObject postdata = new JSONObject();
        try {
            // The reply nests players per club: each matchSquad entry carries a clubName and its
            // playersArray.
            postdata.put("query", "query q($matchFeedID: Int!, $gameType: String!) {\n" +
                    "    getMatchDetails(matchFeedID: $matchFeedID, gameType: $gameType) {\n" +
                    "      matchFeedID\n" +
                    "      matchTeamHome\n" +
                    "      matchTeamAway\n" +
                    "      matchTeamHomeShort\n" +
                    "      matchTeamAwayShort\n" +
                    "      matchTeamHomeFlag\n" +
                    "      matchTeamAwayFlag\n" +
                    "      matchSquad {\n" +
                    "        clubName\n" +
                    "        playersArray {\n" +
                    "          playerFeedID\n" +
                    "          playerName\n" +
                    "          playerRole\n" +
                    "          playerImage\n" +
                    "          playerCredits\n" +
                    "          playerPoints\n" +
                    "          playerClubName\n" +
                    "          playerSelectionPercentage\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            postdata.put("variables", variables);
        } catch (JSONException e) {
            // Only printed: the post below still runs, with any keys already put.
            e.printStackTrace();
        }
        // Same "test" tag and IMMEDIATE priority as the other requests here, so a cancel by that
        // tag reaches this one too.
        AndroidNetworking.post(ServerURL.URL_Game_View)
                .addJSONObjectBody(postdata) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        createTeamActivityViewInterface.getFootballGetPlayersDetailsResponce(responseData);
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce", error.toString());
                        // Gives the view a failure in the GraphQL errors shape, so it can use one
                        // parsing path for both outcomes.
                        JSONObject errorData = ErrorReply.of(error);
                        createTeamActivityViewInterface.getFootballGetPlayersDetailsResponce(errorData);
                    }
                });
    }
}
