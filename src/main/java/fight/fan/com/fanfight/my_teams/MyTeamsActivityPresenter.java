/*
 * Loads the signed-in user's fantasy teams for one match and clones a chosen team, passing the
 * results to a view interface. getMyTeams sends a GraphQL query through MainServerResponse; its
 * response goes to getCaptain, which fills each team's captain and vice-captain names and role
 * counts and then hands the list to the view. setFieldData takes one team and splits its players
 * into four role lists for display, working out doubled or 1.5-times points for the captain and
 * vice-captain. cloneTeam posts a clone mutation and, on success, re-runs getMyTeams with the
 * match id that getMyTeams last stored.
 */
package fight.fan.com.fanfight.my_teams;

import android.app.Activity;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the Activity used for messages, the view that receives results, and the last
 * requested match id; the network calls report back through callbacks.
 */
public class MyTeamsActivityPresenter implements MyTeamsPresenterInterface {

    private MyteamsViewInterface myteamsViewInterface;
    private Activity activity;
    /**
     * Written by getMyTeams and read only when a clone succeeds, so a team list refresh after
     * cloning needs getMyTeams to have run at least once; otherwise the refresh is sent with a
     * null id.
     */
    String matchFeedId = null;

    /**
     * Both references are kept for the presenter's lifetime: the Activity is used to show error
     * and success messages, and the view interface receives every result.
     */
    public MyTeamsActivityPresenter(Activity activity, MyteamsViewInterface myteamsViewInterface) {
        this.activity = activity;
        this.myteamsViewInterface = myteamsViewInterface;
    }

    @Override
    public void cloneteam() {

    }

    /**
     * Builds a GraphQL request from the match id, the stored sport type and the user token, sends
     * it to the game-view endpoint and routes the parsed Data to getCaptain. Nothing is returned;
     * results reach the view only through the listener.
     */
    @Override
    public void getMyTeams(final String matchFeedID) {
        // Remembering the id here lets cloneTeam's success callback reload the same match's teams
        // without the caller passing the id again.
        matchFeedId = matchFeedID;
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setMatchFeedID(matchFeedID);
        // The sport-type preference is read with a null default and lowercased, so it must already
        // be stored before this runs; the lowercased value is sent as the gameType variable.
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        // The user token comes from the same preference store and is sent as the token variable.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();

        // The query asks for each team's ids, name, points, join flag and per-player details;
        // getCaptain and setFieldData read the player's captain and vice-captain flags, role, name
        // and match points from these fields.
        graphqlRequest.setQuery(
                "query q ($token: String!, $matchFeedID : Int!,$gameType:String!) {\n" +
                        "    userTeamsForMatch(token: $token,matchFeedID:$matchFeedID,gameType:$gameType) {\n" +
                        "      _id\n" +
                        "      teamID\n" +
                        "      poolUserID\n" +
                        "      poolTeamName\n" +
                        "      poolTeamPoints\n" +
                        "      poolMatchFeedID\n" +
                        "      createdAt\n" +
                        "      updatedAt\n" +
                        "      isJoined\n" +
                        "      poolTeamDetails {\n" +
                        "        playerFeedID\n" +
                        "        playerCaptain\n" +
                        "        playerViceCaptain\n" +
                        "        playerMatchPoints\n" +
                        "        playerName\n" +
                        "        playerRole\n" +
                        "        playerImage\n" +
                        "        playerPoints\n" +
                        "        playerCredits\n" +
                        "        playerClubName\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }"
        );
        // The MyMatchesRequest object is used as the variables payload, carrying the match id,
        // game type and token that the query's placeholders expect.
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        gson.toJson(graphqlRequest);

        // The request and endpoint are handed to MainServerResponse, and the listener set just
        // after is where both the success path and the error path of this query end.
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // A successful response goes straight to getCaptain, which adds the summary fields
                // and then pushes the list to the view.
                getCaptain(data.getUserTeamsForMatch());
            }

            @Override
            public void onError(String response) {
                // Server or network failures are shown to the user as an error message on this
                // Activity; the view is not updated.
                ShowMessages.showErrorMessage(response,activity);
            }
        });

    }

    /**
     * Sorts one team's players into batsman, bowler, wicket-keeper and all-rounder lists and sends
     * each list to its view slot. Players are changed in place: captain and vice-captain markers
     * are removed from names and a boosted point value is stored. For sports other than cricket
     * the same four lists hold football-style roles.
     */
    @Override
    public void setFieldData(UserTeamsForMatch matchesList) {

        // New lists on every call, so repeated calls never add to an earlier call's results; the
        // PoolTeamDetail objects in them are the same ones held by matchesList.
        List<PoolTeamDetail> batsmen = new ArrayList<>();
        List<PoolTeamDetail> bowler = new ArrayList<>();
        List<PoolTeamDetail> wicketKeeper = new ArrayList<>();
        List<PoolTeamDetail> allRounder = new ArrayList<>();

        // Each player is put into at most one list; a player whose role matches no branch is left
        // out of all four.
        for (PoolTeamDetail poolTeamDetail : matchesList.getPoolTeamDetails()) {

            // The sport type is read again for each player, this time with a default of "cricket",
            // so a missing preference selects the cricket roles here.
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
                // Role names are matched ignoring case for BATSMAN, ALL_ROUNDER and BOWLER, but
                // KEEPER below uses a case-sensitive equals.
                if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("BATSMAN")) {

                    // The captain check comes first, so a player flagged as both captain and
                    // vice-captain is treated only as captain and gets the 2x value.
                    if (poolTeamDetail.getPlayerCaptain()) {
                        // Only the literal "(C)" is removed, so a name such as "Rahul (C)" becomes
                        // "Rahul " with the trailing space kept.
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            // Captain points are double the match points: "40" parses to 40.0,
                            // times 2 gives 80.0, stored as the string "80.0". A null match points
                            // value skips this, leaving the boosted value unset; a non-numeric
                            // string would make parseDouble throw.
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }

                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        // Vice-captains lose only the literal "(VC)" marker from their name.
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerViceCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            // Vice-captain points are 1.5 times the match points: "40" becomes
                            // 60.0, stored as "60.0"; "7" becomes "10.5".
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else {
                        poolTeamDetail.setPlayerMatchPoints(poolTeamDetail.getPlayerMatchPoints());
                    }
                    batsmen.add(poolTeamDetail);


                } else if (poolTeamDetail.getPlayerRole().equals("KEEPER")) {
                    // Reached only when the role is exactly "KEEPER" in upper case; a lower-case
                    // "keeper" in cricket matches no branch and is dropped.
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerViceCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else {
                        poolTeamDetail.setPlayerMatchPoints(poolTeamDetail.getPlayerMatchPoints());
                    }
                    // Keepers go to the wicket-keeper list, which is sent to setWicketKeeperr for
                    // both sports.
                    wicketKeeper.add(poolTeamDetail);

                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {

                    // Same captain and vice-captain handling as the other roles: 2x for captain,
                    // 1.5x for vice-captain, with the name marker removed.
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerViceCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else {
                        poolTeamDetail.setPlayerMatchPoints(poolTeamDetail.getPlayerMatchPoints());
                    }
                    // All-rounders go to the all-rounder list, which in cricket is sent to
                    // setAllRounderr.
                    allRounder.add(poolTeamDetail);

                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("BOWLER")) {

                    // Bowlers get the same point boost and name clean-up before being added.
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerViceCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else {
                        poolTeamDetail.setPlayerMatchPoints(poolTeamDetail.getPlayerMatchPoints());
                    }
                    // Bowlers fill the bowler list, which in cricket is sent to setBowlerr.
                    bowler.add(poolTeamDetail);

                } else {
                    // A cricket player whose role is none of the four names is processed here but
                    // added to no list, so they are missing from the field view.
                    poolTeamDetail.setPlayerMatchPoints(poolTeamDetail.getPlayerMatchPoints());

                }
            } else {

                // Non-cricket roles are matched ignoring case except "keeper", and midfielders are
                // collected in the list named for bowlers.
                if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("midfielder")) {

                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerViceCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else {
                        poolTeamDetail.setPlayerMatchPoints(poolTeamDetail.getPlayerMatchPoints());
                    }
                    // Midfielders go into the bowler-named list, which the non-cricket dispatch
                    // below sends to setAllRounderr.
                    bowler.add(poolTeamDetail);

                } else if (poolTeamDetail.getPlayerRole().equals("keeper")) {
                    // Matches only the exact lower-case "keeper"; other casings fall through every
                    // branch and the player is dropped.
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerViceCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else {
                        poolTeamDetail.setPlayerMatchPoints(poolTeamDetail.getPlayerMatchPoints());
                    }
                    // Keepers fill the wicket-keeper list, sent to setWicketKeeperr as in cricket.
                    wicketKeeper.add(poolTeamDetail);

                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("forward")) {
                    // Forwards get the same captain and vice-captain boost before going into the
                    // all-rounder-named list.
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerViceCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else {
                        poolTeamDetail.setPlayerMatchPoints(poolTeamDetail.getPlayerMatchPoints());
                    }
                    // Forwards are held in the all-rounder-named list, which the non-cricket
                    // dispatch sends to setBowlerr.
                    allRounder.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("defender")) {
                    // Defenders are handled the same way and end up in the batsman-named list.
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName()));
                        poolTeamDetail.setPlayerViceCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            double points = Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5;
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(points));
                        }
                    } else {
                        poolTeamDetail.setPlayerMatchPoints(poolTeamDetail.getPlayerMatchPoints());
                    }
                    // Defenders fill the batsman-named list, sent to setBatsMann; a non-cricket
                    // role other than these four names is not added anywhere.
                    batsmen.add(poolTeamDetail);

                }
            }
        }

        // The same "cricket" default as the loop picks which list goes to which view slot, so the
        // sorting and the dispatch always agree on the sport.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
            myteamsViewInterface.setBatsMann(batsmen);
            myteamsViewInterface.setBowlerr(bowler);
            myteamsViewInterface.setAllRounderr(allRounder);
            myteamsViewInterface.setWicketKeeperr(wicketKeeper);

        } else {
            // Non-cricket roles reuse the cricket slots: forwards and midfielders are swapped here
            myteamsViewInterface.setBatsMann(batsmen);
            myteamsViewInterface.setBowlerr(allRounder);
            myteamsViewInterface.setAllRounderr(bowler);
            // In both sports the wicket-keeper list goes to the same slot, and every list is sent
            // even when empty.
            myteamsViewInterface.setWicketKeeperr(wicketKeeper);
        }
    }

    /**
     * For every team, records the captain and vice-captain names and counts players per role, then
     * sends the list to the view in the order it arrived. An empty input list still calls
     * setTeamsList with an empty list. The count setters add to whatever values the team objects
     * already hold.
     */
    public void getCaptain(List<UserTeamsForMatch> userTeamsForMatch) {
        // A new list is built, but it holds the same team objects that were passed in, now
        // carrying the added summary fields.
        List<UserTeamsForMatch> teamsForMatches = new ArrayList<>();
        for (UserTeamsForMatch userTeamsForMatch1:userTeamsForMatch){
            for (PoolTeamDetail poolTeamDetail : userTeamsForMatch1.getPoolTeamDetails()) {


                // Here the sport type is read with a null default and lowercased, so this needs
                // the preference to be stored; the lowercasing has no effect on the
                // case-insensitive compare that follows.
                if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null).toLowerCase().equalsIgnoreCase("cricket")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        // If more than one player is flagged as captain, the last one in the list
                        // is the name kept; the vice-captain name below works the same way.
                        userTeamsForMatch1.setCaptainName(poolTeamDetail.getPlayerName());

                    }
                    if (poolTeamDetail.getPlayerViceCaptain()) {
                        userTeamsForMatch1.setViceCaptainName(poolTeamDetail.getPlayerName());
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("BATSMAN")) {
                        // Each matching player adds one to the team's batsman count; roles
                        // matching none of the four names are not counted anywhere.
                        userTeamsForMatch1.setNoOfBatsman(userTeamsForMatch1.getNoOfBatsman() + 1);
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("BOWLER")) {
                        userTeamsForMatch1.setNoOfBowler(userTeamsForMatch1.getNoOfBowler() + 1);
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {
                        userTeamsForMatch1.setNoOfAllR(userTeamsForMatch1.getNoOfAllR() + 1);
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("KEEPER")) {
                        userTeamsForMatch1.setNoOfWk(userTeamsForMatch1.getNoOfWk() + 1);
                    }
                } else {
                    // Non-cricket teams get the same captain and vice-captain name handling as
                    // cricket teams.
                    if (poolTeamDetail.getPlayerCaptain()) {

                        userTeamsForMatch1.setCaptainName(poolTeamDetail.getPlayerName());

                    }
                    if (poolTeamDetail.getPlayerViceCaptain()) {
                        userTeamsForMatch1.setViceCaptainName(poolTeamDetail.getPlayerName());
                    }
                    // The rows label these counters MID, DEF, GK and FOR: midfielders count as
                    // batsmen, defenders as bowlers, keepers as wicket-keepers and forwards as
                    // all-rounders.
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("midfielder")) {
                        // Unlike setFieldData, which puts midfielders in the bowler-named list,
                        // this count puts them under the batsman count.
                        userTeamsForMatch1.setNoOfBatsman(userTeamsForMatch1.getNoOfBatsman() + 1);
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("defender")) {
                        userTeamsForMatch1.setNoOfBowler(userTeamsForMatch1.getNoOfBowler() + 1);
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("keeper")) {
                        // All four non-cricket role checks here ignore case, so "Keeper" is
                        // counted even though setFieldData would not place it.
                        userTeamsForMatch1.setNoOfWk(userTeamsForMatch1.getNoOfWk() + 1);
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("forward")) {
                        userTeamsForMatch1.setNoOfAllR(userTeamsForMatch1.getNoOfAllR() + 1);
                    }

                }
            }
            // The team is added after all its players are counted, keeping the input order.
            teamsForMatches.add(userTeamsForMatch1);

        }
        // This is the only place the team list reaches the view, both after the initial fetch and
        // after a refresh following a clone.
        myteamsViewInterface.setTeamsList(teamsForMatches);
    }


    /**
     * Sends a cloneUserTeam mutation using the caller's JSON variables and, if no GraphQL errors
     * come back, shows a success message and reloads the teams for the stored match id. The
     * variables object must carry token, poolMatchFeedID, teamID and gameType, with poolID
     * optional, to match the mutation's declared parameters.
     */
    @Override
    public void cloneTeam(JSONObject variables) {
        JSONObject object = new JSONObject();
        try {
            // The mutation returns only the new team's id and name; neither is read, as the full
            // list is fetched again instead.
            object.put("query", "mutation cloneUserTeam ($token: String!, $poolMatchFeedID: Int!, $teamID: String!,$poolID:String,$gameType:String!) {\n" +
                    "  cloneUserTeam(token: $token,  poolMatchFeedID: $poolMatchFeedID, teamID: $teamID,poolID:$poolID,gameType:$gameType) {\n" +
                    "  teamID\n" +
                    "  poolTeamName\n" +
                    "  }\n" +
                    "}");
            // The caller's variables object is placed into the body as it is.
            object.put("variables", variables);

        } catch (JSONException ex) {
            // A JSONException while building the body is only printed, and the request below is
            // still sent with whatever fields were put.
            ex.printStackTrace();
        }
        // Posted to the teams endpoint with IMMEDIATE priority through AndroidNetworking, which
        // calls back one of the two listener methods below.
        AndroidNetworking.post(ServerURL.URL_Teams)
                .addJSONObjectBody(object)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // A GraphQL error arrives as an "errors" array inside a normal
                            // response, so it must be checked here rather than in onError.
                            if (response.has("errors")) {
                              // Each error object's "message" is shown separately, so two errors
                              // produce two messages; a missing "message" key throws and is only
                              // printed.
                              JSONArray array = new JSONArray(response.getString("errors"));
                              for(int i = 0; i < array.length(); i++){
                                ShowMessages.showErrorMessage(array.getJSONObject(i).getString("message"), activity);
                              }

                            } else {
                                // Success is assumed whenever "errors" is absent; the response
                                // data is not checked.
                                ShowMessages.showSuccsessMessage("Team cloned successfully", activity);
                                // Reloading through getMyTeams reuses the id saved by the last
                                // fetch, so the new clone appears in the list given to the view.
                                getMyTeams(matchFeedId);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Transport failures are only logged under the "Responce" tag; the user
                        // sees no message and the list is not refreshed.
                        Log.d("Responce", error.toString());
                    }
                });
    }
}
