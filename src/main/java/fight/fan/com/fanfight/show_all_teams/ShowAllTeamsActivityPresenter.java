/*
 * Sits between the team screen and the network. Pool and own-team requests go to
 * GetAllTeamsInPool, which reports to the view directly, and a single team is fetched by a GraphQL
 * request whose reply goes to the view's showTeam. setFieldData sorts players into four role lists
 * for the view's setters, with the stored sport type, cricket when unset, choosing both the role
 * names matched and the setter each list reaches. It also changes the players it gets, stripping
 * captain markers from names and filling a captain or vice-captain point value.
 */
package fight.fan.com.fanfight.show_all_teams;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.GetAllTeamsInPool;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShowAllTeamsActivityPresenter implements ShowAllTeamsActivityPresenterInterface {

    /**
     * Supplies the string resource holding the query text and the context for error messages.
     */
    Activity activity;
    ShowAllTeamsActivityViewInterface showAllTeamsActivityViewInterface;

    public ShowAllTeamsActivityPresenter(Activity activity, ShowAllTeamsActivityViewInterface showAllTeamsActivityViewInterface) {
        this.activity = activity;
        this.showAllTeamsActivityViewInterface = showAllTeamsActivityViewInterface;
    }


    @Override
    public void getAllTeamsInPool(JSONObject request_json) {
        // Results do not come back through this presenter; GetAllTeamsInPool hands them to the
        // view interface given here.
        new GetAllTeamsInPool(request_json, showAllTeamsActivityViewInterface).getAllTeamsInPool();
    }
    @Override
    public void getAllFootballTeamsInPool(JSONObject request_json) {

    }
    @Override
    public void setFieldData(List<PoolTeamAllPlayer> poolTeamAllPlayers) {
        List<PoolTeamAllPlayer> batsmen = new ArrayList<>();
        List<PoolTeamAllPlayer> bowler = new ArrayList<>();
        List<PoolTeamAllPlayer> fielder = new ArrayList<>();
        List<PoolTeamAllPlayer> keeper = new ArrayList<>();
        List<PoolTeamAllPlayer> allrounder = new ArrayList<>();
        batsmen.clear();
        bowler.clear();
        fielder.clear();
        batsmen.clear();
        allrounder.clear();
        // Each player goes into at most one list. In cricket a role matching none of the four
        // still gets its raw points copied but joins no list, while in football such a player is
        // left untouched.
        for (PoolTeamAllPlayer my : poolTeamAllPlayers) {

            // The sport type is read again for each player; a missing value counts as cricket, and
            // any other value takes the football branch.
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
                // BATSMAN, ALL_ROUNDER and BOWLER match ignoring case, but KEEPER must match
                // exactly. A null role throws NullPointerException here.
                if (my.getPlayerRole().equalsIgnoreCase("BATSMAN")) {

                    // The captain check comes first, so a player flagged as both gets only the
                    // captain treatment. Players who are neither keep the raw points string, so
                    // "42" stays "42", whereas a multiplied value always carries a decimal part.
                    if (my.getPlayerCaptain()) {
                        // Every "(C)" is removed but surrounding spaces stay, so "Smith (C)"
                        // becomes "Smith ".
                        my.setPlayerName(my.getPlayerName().replace("(C)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerCaptain(true);
                        // Captain points are doubled: "42" parses to 42.0 and is stored as "84.0".
                        // Null points leave the earlier value in place, and text that is not a
                        // number throws NumberFormatException.
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 2));
                    } else if (my.getPlayerViceCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(VC)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerViceCaptain(true);
                        // Vice-captain points are multiplied by 1.5: "42" gives "63.0" and "7"
                        // gives "10.5".
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 1.5));
                    } else
                        my.setCapViceMatchPoint(my.getPlayerMatchPoints());
                    batsmen.add(my);
                } else if (my.getPlayerRole().equals("KEEPER")) {

                    // The same captain, vice-captain and plain steps repeat for each role; only
                    // the target list differs.
                    if (my.getPlayerCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(C)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 2));
                    } else if (my.getPlayerViceCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(VC)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerViceCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 1.5));
                    } else
                        my.setCapViceMatchPoint(my.getPlayerMatchPoints());
                    keeper.add(my);
                } else if (my.getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {

                    if (my.getPlayerCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(C)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 2));
                    } else if (my.getPlayerViceCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(VC)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerViceCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 1.5));
                    } else
                        my.setCapViceMatchPoint(my.getPlayerMatchPoints());
                    allrounder.add(my);
                } else if (my.getPlayerRole().equalsIgnoreCase("BOWLER")) {

                    if (my.getPlayerCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(C)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 2));
                    } else if (my.getPlayerViceCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(VC)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerViceCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 1.5));
                    } else
                        my.setCapViceMatchPoint(my.getPlayerMatchPoints());
                    bowler.add(my);
                } else
                    my.setCapViceMatchPoint(my.getPlayerMatchPoints());
            }
            else {
                // Football roles are midfielder, forward and defender, matched ignoring case, and
                // keeper, which must match exactly in lower case. Midfielders go into the bowler
                // list, forwards into the allrounder list and defenders into the batsmen list.
                if (my.getPlayerRole().equalsIgnoreCase("midfielder")) {
                    if (my.getPlayerCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(C)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 2));
                    } else if (my.getPlayerViceCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(VC)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerViceCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 1.5));
                    } else
                        my.setCapViceMatchPoint(my.getPlayerMatchPoints());
                    bowler.add(my);
                } else if (my.getPlayerRole().equals("keeper")) {
                    if (my.getPlayerCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(C)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 2));
                    } else if (my.getPlayerViceCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(VC)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerViceCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 1.5));
                    } else
                        my.setCapViceMatchPoint(my.getPlayerMatchPoints());
                    keeper.add(my);
                } else if (my.getPlayerRole().equalsIgnoreCase("forward")) {
                    if (my.getPlayerCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(C)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 2));
                    } else if (my.getPlayerViceCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(VC)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerViceCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 1.5));
                    } else
                        my.setCapViceMatchPoint(my.getPlayerMatchPoints());
                    allrounder.add(my);
                } else if (my.getPlayerRole().equalsIgnoreCase("defender")) {
                    if (my.getPlayerCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(C)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 2));
                    } else if (my.getPlayerViceCaptain()) {
                        my.setPlayerName(my.getPlayerName().replace("(VC)", ""));
                        my.setPlayerName(my.getPlayerName());
                        my.setPlayerViceCaptain(true);
                        if (my.getPlayerMatchPoints() != null)
                            my.setCapViceMatchPoint(String.valueOf(Double.parseDouble(my.getPlayerMatchPoints()) * 1.5));
                    } else
                        my.setCapViceMatchPoint(my.getPlayerMatchPoints());
                    batsmen.add(my);
                }
            }
        }
        // For football the middle two lists are swapped, so setBowler receives forwards and
        // setAllRounder receives midfielders, while setBatsMan gets defenders and setWicketKeeper
        // gets keepers.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
            this.showAllTeamsActivityViewInterface.setBatsMan(batsmen);
            this.showAllTeamsActivityViewInterface.setBowler(bowler);
            this.showAllTeamsActivityViewInterface.setAllRounder(allrounder);
            this.showAllTeamsActivityViewInterface.setWicketKeeper(keeper);
        } else {
            this.showAllTeamsActivityViewInterface.setBatsMan(batsmen);
            this.showAllTeamsActivityViewInterface.setBowler(allrounder);
            this.showAllTeamsActivityViewInterface.setAllRounder(bowler);
            this.showAllTeamsActivityViewInterface.setWicketKeeper(keeper);
        }
    }

    @Override
    public void GetOwnTeamsInPool(JSONObject request_json) {
        new GetAllTeamsInPool(request_json, showAllTeamsActivityViewInterface).GetOwnTeamsInPool();
    }


    @Override
    public void getPlayersById(String teamID) {
        // The request variables carry the user token, the team id and the game type.
        MyMatchesRequest variablesData = new MyMatchesRequest();
        // Without a stored token, null is sent as the token.
        variablesData.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        variablesData.setTeamID(teamID);
        // When no sport type is stored it counts as cricket. The lowercased value goes out as
        // the game type.
        variablesData.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").toLowerCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The query text comes from the string resource get_team_by_id.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_team_by_id));
        graphqlRequest.setVariables(variablesData);
        new Gson().toJson(graphqlRequest);
        // The reply from URL_Game_View comes back through the listener set here, as either Data or
        // an error string.
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data success) {
                // The role argument is passed as null. A reply without a user team object throws
                // NullPointerException here.
                showAllTeamsActivityViewInterface.showTeam(success.getUserTeamWithID().getPoolTeamDetails(),null);
            }

            @Override
            public void onError(String error) {
                // The error text is shown against this presenter's activity.
                ShowMessages.showErrorMessage(error,activity);
            }
        });

    }
}
