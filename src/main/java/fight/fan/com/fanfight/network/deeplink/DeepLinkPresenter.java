/*
 * Turns a parsed deep link into stored app state and a started screen. Each public overload writes
 * its own preference flags and builds the target Intent. The shared private step then stores the
 * sport and sends the match-details GraphQL query. On success it saves the match, starts the
 * Intent and finishes the link screen. Preferences pass the values on to the next screen, so each
 * value is written before that screen can start.
 */
package fight.fan.com.fanfight.network.deeplink;

import android.app.Activity;
import android.content.Intent;

import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

/**
 * Opens the contest screens named by a deep link. Each call fetches the match with
 * getMatchDetails, stores it as the current match and the game type as the sport, then opens the
 * contest list (contestlist/matchFeedID/gameType), one category of it
 * (contestcategory/matchFeedID/categoryID/gameType) or one contest's details
 * (contestjoin/matchFeedID/poolID/gameType), and closes the link screen.
 */
public class DeepLinkPresenter {

    /**
     * Builds each Intent, shows error messages and is finished once the target starts. The network
     * listener keeps it referenced until the reply arrives.
     */
    Activity activity;

    public DeepLinkPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Plain contest list: no category or pool flags are written before the request.
     */
    public void getMatchDetailsForMatchFeedId(String matchFeedID, String gameType) {
        getMatchDetails(matchFeedID, gameType, new Intent(activity, ContestActivity.class));
    }

    /**
     * ContestActivity opens the category view once when "category_deep" is set.
     */
    public void getMatchDetailsForMatchFeedId(String matchFeedID, String categoryID, String gameType) {
        // The category id and flag are saved before the request, so they are already in place when
        // ContestActivity starts from the callback.
        PreferenceManager.getFanFightManager().addString("category_id", categoryID).save();
        PreferenceManager.getFanFightManager().addBoolean("category_deep", true).save();
        getMatchDetails(matchFeedID, gameType, new Intent(activity, ContestActivity.class));
    }

    /**
     * ContestDetails loads the pool itself from "private_pool_id" when "isPrivateContest" is true.
     */
    public void getMatchDetailsForMatchFeedId(String matchFeedID, String poolID, String gameType, boolean isPrivateContest) {
        // The pool id and private flag are written before the request, so ContestDetails finds
        // them as soon as the callback starts it.
        PreferenceManager.getFanFightManager().addString("private_pool_id", poolID).save();
        PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", isPrivateContest).save();
        getMatchDetails(matchFeedID, gameType, new Intent(activity, ContestDetails.class));
    }

    private void getMatchDetails(String matchFeedID, String gameType, final Intent intent) {
        // The sport is stored before the request goes out, so it changes even when the request
        // later fails. A game type of CRICKET is stored as cricket.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), gameType.toLowerCase()).save();
        MyMatchesRequest lobbyRequest = new MyMatchesRequest();
        lobbyRequest.setMatchFeedID(matchFeedID);
        // Lower-cased the same way as the stored sport, so the query and the saved preference use
        // the same spelling.
        lobbyRequest.setGameType(gameType.toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery("query q($matchFeedID: Int!,$gameType: String!) {\n" +
                "getMatchDetails(matchFeedID: $matchFeedID, gameType:$gameType) {\n" +
                "\t\t_id\n" +
                "\t\tmatchFeedID\n" +
                "\t\tmatchDateTime\n" +
                "\t\tmatchMomentDate\n" +
                "\t\tmatchSquadAvailable\n" +
                "\t\tmatchTeamHome\n" +
                "\t\tmatchTeamAway\n" +
                "\t\tmatchSettings\n" +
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
                "\t\tmatchTeamAwayShort\n" +
                "\t}\n" +
                "}");
        // The request object supplies the values for the query's $matchFeedID and $gameType
        // variables.
        graphqlRequest.setVariables(lobbyRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The match is saved before startActivity, so it is already stored when the target
                // screen opens.
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), data.getGetMatchDetails()).save();
                activity.startActivity(intent);
                // Finishing takes the link screen off the back stack, so Back from the contest
                // screen does not return to it.
                activity.finish();
            }

            @Override
            public void onError(String error) {
                // On error nothing is launched and the link screen stays open. Preferences written
                // before the request keep their new values.
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }
}
