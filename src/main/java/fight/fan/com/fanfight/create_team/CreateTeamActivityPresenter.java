/*
 * Presents the create-team screen's player data. It fetches a match's squad over GraphQL, writes
 * each listed player into the local DatabaseHelper store tagged as home or away, and hands
 * role-filtered lists back to the view through CreateTeamActivityViewInterface. The stored
 * sport-type preference drives nearly every branch, choosing the cricket role names (KEEPER,
 * BATSMAN, BOWLER, ALL_ROUNDER) or the football ones (keeper, midfielder, defender, forward). The
 * per-role getters and setUpPreview read only the local database, not the network. When the
 * edit_event preference is "true", the earlier selection is replayed onto the freshly stored
 * squad. Wallet data is fetched separately and passed straight to the view.
 */
package fight.fan.com.fanfight.create_team;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.CricGetPlayersDetails;
import fight.fan.com.fanfight.fanfight_web_services.FootballGetPlayersDetails;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainCreateTeamServerResponse;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.CreateTeamData;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.MatchSquad;
import fight.fan.com.fanfight.web_services.model.PlayersArray;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no player state of its own apart from editTeam; the squad, the selection and the captain
 * flags all live in the database that DatabaseHelper wraps.
 */
public class CreateTeamActivityPresenter implements CreateTeamActivityPresenterInterface {

    /**
     * Created once in the constructor from the activity; getPlayers and the per-role getters use
     * this instance.
     */
    private DatabaseHelper databaseHelper;
    /**
     * Snapshot of the previously selected players, taken in the edit path of getPlayers just
     * before the match players are cleared, so their selection and captaincy can be reapplied by
     * feed ID afterwards.
     */
    private List<PoolTeamAllPlayer> editTeam = new ArrayList<>();
    Activity activity;
    CreateTeamActivityViewInterface createTeamActivityViewInterface;

    /**
     * Keeps the activity for string resources and error toasts, and the view for every callback;
     * neither is checked for null.
     */
    public CreateTeamActivityPresenter(Activity activity, CreateTeamActivityViewInterface createTeamActivityViewInterface) {
        this.activity = activity;
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
        databaseHelper = new DatabaseHelper(activity);

    }

    @Override
    public void cricGetPlayersDetails(JSONObject data) {
        // The helper gets the view interface rather than this presenter, so whatever it produces
        // is delivered to the view directly.
        new CricGetPlayersDetails(data, createTeamActivityViewInterface).getPlayersDetails();
    }

    @Override
    public void footballGetPlayersDetails(JSONObject data) {
        // Same delegation as the cricket call, using the football helper; the JSON is passed
        // through unchanged.
        new FootballGetPlayersDetails(data, createTeamActivityViewInterface).getPlayersDetails();
    }

    /**
     * Sorts the selected players into four role buckets, sets each player's displayed points
     * (doubled for captain, 1.5 times for vice-captain) and strips the "(C)"/"(VC)" name tags,
     * then hands the buckets to the view's preview setters. The objects are changed in memory
     * only; nothing here writes back to the database.
     */
    @Override
    public void setUpPreview() {
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        final List<PoolTeamAllPlayer> forwards;//All rounder OR forward
        final List<PoolTeamAllPlayer> batsman;//Batsman OR defender
        final List<PoolTeamAllPlayer> midfielder;//Bowler OR midfielder
        final List<PoolTeamAllPlayer> goalkeeper;//WicketKeeper OR goalkeeper

        batsman = new ArrayList<>();
        forwards = new ArrayList<>();
        midfielder = new ArrayList<>();
        goalkeeper = new ArrayList<>();
        // Each selected player lands in at most one bucket in cricket; a player whose role matches
        // none of the names is left out of the preview.
        for (PoolTeamAllPlayer poolTeamAllPlayer : databaseHelper.getAllSelectedPlayer()) {
            // Read on every pass with "cricket" as the default, so a missing preference is treated
            // as cricket here, unlike getPlayers and the per-role getters, which pass a null
            // default.
            String sportTypeServ = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
            // Cricket uses an else-if chain, so only the first matching role applies.
            if (sportTypeServ.equalsIgnoreCase("cricket")) {
                if (poolTeamAllPlayer.getPlayerRole().equalsIgnoreCase("BATSMAN")) {
                    // The captain check comes first, so a player flagged as both captain and
                    // vice-captain gets the 2x multiplier and only "(C)" is stripped.
                    if (poolTeamAllPlayer.getPlayerCaptain()) {
                        // String.replace removes every "(C)" in the name, so a name stored as
                        // "Rahul(C)" shows as "Rahul".
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(C)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            // Points are stored as text, so they are parsed, multiplied and turned
                            // back into text: "40" becomes "80.0". A non-numeric value makes
                            // Double.parseDouble throw NumberFormatException; a null value leaves
                            // the boosted points unset.
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 2);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else if (poolTeamAllPlayer.getPlayerViceCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(VC)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerViceCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            // Vice-captain multiplier, for example "40" becomes "60.0";
                            // String.valueOf of a double always shows a decimal part.
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 1.5);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else {
                        // Ordinary players keep their raw points text as-is, so "40" stays "40",
                        // without a ".0".
                        poolTeamAllPlayer.setCapViceMatchPoint(poolTeamAllPlayer.getPlayerMatchPoints());
                    }
                    poolTeamAllPlayer.setPlaying11(poolTeamAllPlayer.getPlaying11());
                    batsman.add(poolTeamAllPlayer);
                } else if (poolTeamAllPlayer.getPlayerRole().equals("KEEPER")) {
                    if (poolTeamAllPlayer.getPlayerCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(C)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 2);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else if (poolTeamAllPlayer.getPlayerViceCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(VC)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerViceCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 1.5);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else {
                        poolTeamAllPlayer.setCapViceMatchPoint(poolTeamAllPlayer.getPlayerMatchPoints());
                    }
                    poolTeamAllPlayer.setPlaying11(poolTeamAllPlayer.getPlaying11());
                    goalkeeper.add(poolTeamAllPlayer);
                } else if (poolTeamAllPlayer.getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {
                    if (poolTeamAllPlayer.getPlayerCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(C)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 2);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else if (poolTeamAllPlayer.getPlayerViceCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(VC)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerViceCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 1.5);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else {
                        poolTeamAllPlayer.setCapViceMatchPoint(poolTeamAllPlayer.getPlayerMatchPoints());
                    }
                    poolTeamAllPlayer.setPlaying11(poolTeamAllPlayer.getPlaying11());
                    forwards.add(poolTeamAllPlayer);
                } else if (poolTeamAllPlayer.getPlayerRole().equalsIgnoreCase("BOWLER")) {
                    if (poolTeamAllPlayer.getPlayerCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(C)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 2);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else if (poolTeamAllPlayer.getPlayerViceCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(VC)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerViceCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 1.5);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else {
                        poolTeamAllPlayer.setCapViceMatchPoint(poolTeamAllPlayer.getPlayerMatchPoints());
                    }
                    poolTeamAllPlayer.setPlaying11(poolTeamAllPlayer.getPlaying11());
                    midfielder.add(poolTeamAllPlayer);
                } else {
                    // An unknown cricket role still gets its points copied, but the player is not
                    // added to any list.
                    poolTeamAllPlayer.setCapViceMatchPoint(poolTeamAllPlayer.getPlayerMatchPoints());
                }
            } else {
                // The football roles are tested with separate if statements rather than an else-if
                // chain, so each test runs for every player. Because the role names differ, a
                // player still lands in at most one list.
                if (poolTeamAllPlayer.getPlayerRole().equalsIgnoreCase("midfielder")) {
                    if (poolTeamAllPlayer.getPlayerCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(C)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 2);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else if (poolTeamAllPlayer.getPlayerViceCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(VC)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerViceCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 1.5);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else {
                        poolTeamAllPlayer.setCapViceMatchPoint(poolTeamAllPlayer.getPlayerMatchPoints());
                    }
                    poolTeamAllPlayer.setPlaying11(poolTeamAllPlayer.getPlaying11());
                    midfielder.add(poolTeamAllPlayer);
                }


                // Case-sensitive match on lowercase "keeper", matching the role string the
                // football getters pass to getPayerByRole.
                if (poolTeamAllPlayer.getPlayerRole().equals("keeper")) {
                    if (poolTeamAllPlayer.getPlayerCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(C)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 2);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else if (poolTeamAllPlayer.getPlayerViceCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(VC)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerViceCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 1.5);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else {
                        poolTeamAllPlayer.setCapViceMatchPoint(poolTeamAllPlayer.getPlayerMatchPoints());
                    }
                    poolTeamAllPlayer.setPlaying11(poolTeamAllPlayer.getPlaying11());
                    goalkeeper.add(poolTeamAllPlayer);

                }

                // Football forwards share the forwards list with cricket all-rounders; in football
                // it is dispatched to setBowler.
                if (poolTeamAllPlayer.getPlayerRole().equalsIgnoreCase("forward")) {
                    if (poolTeamAllPlayer.getPlayerCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(C)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 2);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else if (poolTeamAllPlayer.getPlayerViceCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(VC)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerViceCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 1.5);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else {
                        poolTeamAllPlayer.setCapViceMatchPoint(poolTeamAllPlayer.getPlayerMatchPoints());
                    }
                    poolTeamAllPlayer.setPlaying11(poolTeamAllPlayer.getPlaying11());
                    forwards.add(poolTeamAllPlayer);
                }

                // Football defenders are collected into the batsman list, so they reach the view
                // through setBatsMan.
                if (poolTeamAllPlayer.getPlayerRole().equalsIgnoreCase("defender")) {
                    if (poolTeamAllPlayer.getPlayerCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(C)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 2);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else if (poolTeamAllPlayer.getPlayerViceCaptain()) {
                        poolTeamAllPlayer.setPlayerName(poolTeamAllPlayer.getPlayerName().replace("(VC)", ""));
                        String name = poolTeamAllPlayer.getPlayerName();
                        poolTeamAllPlayer.setPlayerName(name);
                        poolTeamAllPlayer.setPlayerViceCaptain(true);
                        if (poolTeamAllPlayer.getPlayerMatchPoints() != null) {
                            String capViceMatchPoint = String.valueOf(Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints()) * 1.5);
                            poolTeamAllPlayer.setCapViceMatchPoint(capViceMatchPoint);
                        }
                    } else {
                        poolTeamAllPlayer.setCapViceMatchPoint(poolTeamAllPlayer.getPlayerMatchPoints());
                    }
                    poolTeamAllPlayer.setPlaying11(poolTeamAllPlayer.getPlaying11());
                    batsman.add(poolTeamAllPlayer);
                }
            }
        }

        // Each bucket is handed to a view setter whose name follows the cricket role. In cricket:
        // batsmen to setBatsMan, bowlers to setBowler, all-rounders to setAllRounder, keepers to
        // setWicketKeeper.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
            createTeamActivityViewInterface.setBatsMan(batsman);
            createTeamActivityViewInterface.setBowler(midfielder);
            createTeamActivityViewInterface.setAllRounder(forwards);
            createTeamActivityViewInterface.setWicketKeeper(goalkeeper);
        } else {
            // In football the middle two swap: forwards go to setBowler and midfielders to
            // setAllRounder. Defenders use setBatsMan and keepers use setWicketKeeper.
            createTeamActivityViewInterface.setBatsMan(batsman);
            createTeamActivityViewInterface.setBowler(forwards);
            createTeamActivityViewInterface.setAllRounder(midfielder);
            createTeamActivityViewInterface.setWicketKeeper(goalkeeper);
        }
    }

    /**
     * Requests the squad for one match feed ID and, on success, rebuilds the local player store
     * from it and pushes the keeper list to the view. The other roles are not pushed here; they
     * come from the per-role getters.
     */
    @Override
    public void getPlayers(String metchId) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setMatchFeedID(String.valueOf(metchId));
        // The sport-type preference must already be set: with a null default, calling toLowerCase
        // on an unset value throws NullPointerException.
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The GraphQL query text comes from a string resource, and the match ID and game type fill
        // its variables.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.create_team_players));
        graphqlRequest.setVariables(myMatchesRequest);

        Gson gson = new Gson();
        gson.toJson(graphqlRequest);

        // The result arrives through the listener registered below, which either fills the store
        // or shows the server's error message.
        MainCreateTeamServerResponse mainServerResponse = new MainCreateTeamServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainCreateTeamServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(CreateTeamData createTeamData) {

                createTeamData.getGetTeamsDetails();

                // Stores the match lineup status under the "lineups" preference key for other
                // screens to read.
                PreferenceManager.getFanFightManager().addString("lineups", createTeamData.getGetTeamsDetails().isMatchLineUpStatus()).save();

                // The flag is compared as the exact string "true"; any other value, or an absent
                // key (defaulting to "false"), takes the new-team path.
                if (PreferenceManager.getFanFightManager().getString("edit_event", "false").equals("true")) {
                    // The old selection must be read before clearMatchPlayer runs, because it is
                    // reapplied once the fresh squad rows exist.
                    editTeam = databaseHelper.getSelectedPlayerForEditEvent();
                    databaseHelper.clearMatchPlayer();
                    for (MatchSquad matchSquad : createTeamData.getGetTeamsDetails().getMatchSquad()) {

                        for (PlayersArray playersArray : matchSquad.getPlayersArray()) {
                            // A player is tagged "home" only when the club name equals the home
                            // team's short name exactly (case-sensitive). Every other player is
                            // tagged "away" with the away flag, so a player whose club matches
                            // neither side is still filed as away.
                            if (playersArray.getPlayerClubName().equals(createTeamData.getGetTeamsDetails().getMatchTeamHomeShort())) {
                                databaseHelper.insertTeamsPlayers("home", matchSquad.getMatchFeedID(), playersArray, createTeamData.getGetTeamsDetails().getMatchTeamHomeFlag());
                            } else {
                                databaseHelper.insertTeamsPlayers("away", matchSquad.getMatchFeedID(), playersArray, createTeamData.getGetTeamsDetails().getMatchTeamAwayFlag());

                            }
                        }
                    }
                    // Reapplies the earlier picks by player feed ID: each player is marked
                    // selected again, plus captain or vice-captain. The captain flag is checked
                    // first, so a player flagged as both regains only the captaincy.
                    for (PoolTeamAllPlayer poolTeamAllPlayer : editTeam) {
                        if (poolTeamAllPlayer.getPlayerCaptain()) {
                            databaseHelper.addCaptionAvailable(poolTeamAllPlayer.getPlayerFeedID());
                        } else if (poolTeamAllPlayer.getPlayerViceCaptain()) {
                            databaseHelper.addViceCaptionAvailable(poolTeamAllPlayer.getPlayerFeedID());
                        }
                        databaseHelper.addToTeamSlectedPlayer(poolTeamAllPlayer.getPlayerFeedID());
                    }
                    // Only the keeper list is sent to the view after the store is rebuilt, sorted
                    // by the static sortOrder held on CreateTeamElevenPlayerActivity.
                    if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
                        createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("KEEPER", CreateTeamElevenPlayerActivity.sortOrder));
                    } else {
                        createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("keeper", CreateTeamElevenPlayerActivity.sortOrder));
                    }
                } else {
                    // The new-team path inserts the squad the same way, but does not clear
                    // existing match players first and restores no selection.
                    for (MatchSquad matchSquad : createTeamData.getGetTeamsDetails().getMatchSquad()) {

                        for (PlayersArray playersArray : matchSquad.getPlayersArray()) {
                            if (playersArray.getPlayerClubName().equals(createTeamData.getGetTeamsDetails().getMatchTeamHomeShort())) {
                                databaseHelper.insertTeamsPlayers("home", matchSquad.getMatchFeedID(), playersArray, createTeamData.getGetTeamsDetails().getMatchTeamHomeFlag());
                            } else {
                                databaseHelper.insertTeamsPlayers("away", matchSquad.getMatchFeedID(), playersArray, createTeamData.getGetTeamsDetails().getMatchTeamAwayFlag());

                            }
                        }

                    }
                    if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
                        createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("KEEPER", CreateTeamElevenPlayerActivity.sortOrder));
                    } else {
                        createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("keeper", CreateTeamElevenPlayerActivity.sortOrder));
                    }
                }

            }

            @Override
            public void onError(String message) {
                // Server or transport errors are only shown as a message; the local store is left
                // as it was.
                ShowMessages.showErrorMessage(message, activity);
            }
        });

    }

    /**
     * Each per-role getter maps the shown role onto the sport's stored role string and queries the
     * database with the caller's sort order; the sport-type preference must be set, as the null
     * default is dereferenced.
     */
    @Override
    public void getKeeper(String sortOrder) {
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
            createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("KEEPER", sortOrder));
        } else {
            createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("keeper", sortOrder));
        }
    }

    @Override
    public void getBatsmans(String sortOrder) {
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
            // For football this view slot receives midfielders, while setUpPreview routes
            // defenders through the batsman preview.
            createTeamActivityViewInterface.setBatsman(databaseHelper.getPayerByRole("BATSMAN", sortOrder));
        } else {
            createTeamActivityViewInterface.setBatsman(databaseHelper.getPayerByRole("midfielder", sortOrder));
        }
    }

    @Override
    public void getBowlers(String sortOrder) {
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
            createTeamActivityViewInterface.setBowlers(databaseHelper.getPayerByRole("BOWLER", sortOrder));
        } else {
            // For football the bowler slot lists defenders.
            createTeamActivityViewInterface.setBowlers(databaseHelper.getPayerByRole("defender", sortOrder));
        }
    }

    @Override
    public void getAlllRounders(String sortOrder) {
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
            createTeamActivityViewInterface.setAllrounder(databaseHelper.getPayerByRole("ALL_ROUNDER", sortOrder));
        } else {
            // For football the all-rounder slot lists forwards.
            createTeamActivityViewInterface.setAllrounder(databaseHelper.getPayerByRole("forward", sortOrder));
        }
    }

    /**
     * Not part of the presenter interface, so callers need this concrete class. It sends the
     * stored user token to the user endpoint and passes the returned profile object to
     * setWalletDetails.
     */
    public void getWallet() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // A missing token is sent as null; the server's reply then arrives through onError or
        // onResponse below.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(myMatchesRequest);

        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Only the Me part of the response is used; the view reads the wallet figures from
                // it.
                createTeamActivityViewInterface.setWalletDetails(data.getMe());
            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, activity);
            }
        });
    }
}
