/*
 * Presenter for a team-building screen: it sends GraphQL requests for a match's players and for
 * the user's wallet, and sorts the locally stored selected players into role groups for a preview.
 * Each request fills a MyMatchesRequest with values taken from preferences or arguments, pairs it
 * with a query string resource in a GraphqlRequest, and hands both to MainServerResponse together
 * with a server endpoint. Failures are shown to the user through ShowMessages. setUpPreview works
 * only on data from DatabaseHelper: it tags captain and vice-captain names and points, then passes
 * each group to the view. The activity and view given to the constructor are the only state, and
 * every method uses them.
 */
package fight.fan.com.fanfight.create_team.new_create_team;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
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

public class CreateTeamNewActivityPresenter implements CreateTeamNewPresentorInterface {
    /**
     * Supplies the string resources holding the GraphQL queries, the context for DatabaseHelper
     * and the host for error messages.
     */
    Activity activity;
    /**
     * Receives every result this presenter produces: the role groups from setUpPreview and the
     * wallet owner from getWallet.
     */
    CreateTeamNewViewInterface createTeamActivityViewInterface;

    /**
     * Stores both collaborators without checking them. A null activity fails with
     * NullPointerException on the first request or preview.
     */
    public CreateTeamNewActivityPresenter(Activity activity, CreateTeamNewViewInterface createTeamActivityViewInterface) {
        this.activity = activity;
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }

    /**
     * Requests the players of one match from the game endpoint. The match id is sent as a string,
     * so 42 becomes "42". A null Integer becomes the text "null", because String.valueOf then
     * takes its Object overload. The game type is the stored sport type, or null when none has
     * been saved, whereas setUpPreview falls back to cricket.
     */
    @Override
    public void getAllPlayers(Integer matchFeedId) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setMatchFeedID(String.valueOf(matchFeedId));
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.create_team_players));
        graphqlRequest.setVariables(myMatchesRequest);
        // The game view endpoint is used here, while getWallet sends its request to the user
        // endpoint.
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {

            @Override
            public void onResponse(Data data) {

            }

            @Override
            public void onError(String error) {
                // Errors go only to the user, shown with the activity as context; the view
                // interface is not told.
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    /**
     * Builds the team preview from the players saved as selected in the local database. Each
     * player is sorted by role into one of three lists or the single keeper slot. A captain or
     * vice-captain gets a (C) or (VC) prefix on its name. capViceMatchPoint is set to the match
     * points doubled for a captain, times 1.5 for a vice-captain, and unchanged otherwise. The
     * player objects from the database helper are changed in place.
     */
    @Override
    public void setUpPreview() {
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        // Everything is driven by this list. If it is empty the loop never runs and none of the
        // view setters are called, so the view keeps whatever it showed before.
        List<PoolTeamAllPlayer> allSelectedPlayer = databaseHelper.getAllSelectedPlayer();
        List<PoolTeamAllPlayer> newAllrounder = new ArrayList<>();
        List<PoolTeamAllPlayer> newBowler = new ArrayList<>();
        List<PoolTeamAllPlayer> newBatsman = new ArrayList<>();
        // Only one keeper is kept: when two are selected, the later one in database order replaces
        // the earlier.
        PoolTeamAllPlayer newWK = null;
        for (PoolTeamAllPlayer poolTeamAllPlayer2 : allSelectedPlayer) {
            // The sport type is read again for every player and defaults to cricket when unset.
            // Any other stored value, not only football, takes the football branch.
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),
                    "cricket").equalsIgnoreCase("cricket")) {
                //this is for the cricket
                if (poolTeamAllPlayer2.getPlayerRole().equalsIgnoreCase("BATSMAN")) {
                    // Each of the eight role branches repeats this captain, vice-captain, ordinary
                    // pattern. A change to the multipliers or the name tags has to be made in all
                    // eight.
                    if (poolTeamAllPlayer2.getPlayerCaptain()) {
                        // (C) is stripped before it is added, so running setUpPreview again on an
                        // already tagged name keeps "(C)Name" instead of producing "(C)(C)Name".
                        // replace removes every (C) in the name, not only a leading one.
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(C)", ""));
                        poolTeamAllPlayer2.setPlayerName("(C)" + poolTeamAllPlayer2.getPlayerName());
                        // With no match points, a captain's capViceMatchPoint is left as it was,
                        // not cleared.
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            // Captains score double: points "40" give 80.0, which is stored as the
                            // string "80.0" because String.valueOf(double) keeps a decimal part. A
                            // non-numeric points string makes parseDouble throw
                            // NumberFormatException out of setUpPreview.
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 2;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }

                    } else if (poolTeamAllPlayer2.getPlayerViceCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(VC)", ""));
                        poolTeamAllPlayer2.setPlayerName("(VC)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            // Vice-captains score one and a half times: points "40" give "60.0",
                            // and "15" gives "22.5".
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 1.5;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }
                    } else {
                        // Ordinary players get their raw points string copied unchanged, including
                        // null.
                        poolTeamAllPlayer2.setCapViceMatchPoint(poolTeamAllPlayer2.getPlayerMatchPoints());
                    }
                    newBatsman.add(poolTeamAllPlayer2);
                } else if (poolTeamAllPlayer2.getPlayerRole().equalsIgnoreCase("KEEPER")) {
                    if (poolTeamAllPlayer2.getPlayerCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(C)", ""));
                        poolTeamAllPlayer2.setPlayerName("(C)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 2;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }
                    } else if (poolTeamAllPlayer2.getPlayerViceCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(VC)", ""));
                        poolTeamAllPlayer2.setPlayerName("(VC)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 1.5;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }
                    } else {
                        poolTeamAllPlayer2.setCapViceMatchPoint(poolTeamAllPlayer2.getPlayerMatchPoints());
                    }
                    // The keeper is the only role held as a single object rather than a list.
                    newWK = poolTeamAllPlayer2;
                } else if (poolTeamAllPlayer2.getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {
                    if (poolTeamAllPlayer2.getPlayerCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(C)", ""));
                        poolTeamAllPlayer2.setPlayerName("(C)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 2;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }

                    } else if (poolTeamAllPlayer2.getPlayerViceCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(VC)", ""));
                        poolTeamAllPlayer2.setPlayerName("(VC)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 1.5;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }
                    } else {
                        poolTeamAllPlayer2.setCapViceMatchPoint(poolTeamAllPlayer2.getPlayerMatchPoints());
                    }
                    newAllrounder.add(poolTeamAllPlayer2);
                } else if (poolTeamAllPlayer2.getPlayerRole().equalsIgnoreCase("BOWLER")) {
                    if (poolTeamAllPlayer2.getPlayerCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(C)", ""));
                        poolTeamAllPlayer2.setPlayerName("(C)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 2;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }

                    } else if (poolTeamAllPlayer2.getPlayerViceCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(VC)", ""));
                        poolTeamAllPlayer2.setPlayerName("(VC)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 1.5;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }
                    } else {
                        poolTeamAllPlayer2.setCapViceMatchPoint(poolTeamAllPlayer2.getPlayerMatchPoints());
                    }
                    newBowler.add(poolTeamAllPlayer2);
                } else {
                    // A cricket role outside the four known names still gets its raw points
                    // copied. It is added to no group, so it does not appear in the preview.
                    poolTeamAllPlayer2.setCapViceMatchPoint(poolTeamAllPlayer2.getPlayerMatchPoints());
                }
            } else {
                //this is for the football
                if (poolTeamAllPlayer2.getPlayerRole().equalsIgnoreCase("midfielder")) {
                    if (poolTeamAllPlayer2.getPlayerCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(C)", ""));
                        poolTeamAllPlayer2.setPlayerName("(C)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 2;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }

                    } else if (poolTeamAllPlayer2.getPlayerViceCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(VC)", ""));
                        poolTeamAllPlayer2.setPlayerName("(VC)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 1.5;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }
                    } else {
                        poolTeamAllPlayer2.setCapViceMatchPoint(poolTeamAllPlayer2.getPlayerMatchPoints());
                    }
                    // Football positions reuse the cricket-named groups. Midfielders go to the
                    // bowler list, forwards to the all-rounder list, defenders to the batsman
                    // list, and the keeper to the wicket-keeper slot.
                    newBowler.add(poolTeamAllPlayer2);
                } else if (poolTeamAllPlayer2.getPlayerRole().equalsIgnoreCase("keeper")) {
                    if (poolTeamAllPlayer2.getPlayerCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(C)", ""));
                        poolTeamAllPlayer2.setPlayerName("(C)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 2;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }
                    } else if (poolTeamAllPlayer2.getPlayerViceCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(VC)", ""));
                        poolTeamAllPlayer2.setPlayerName("(VC)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 1.5;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }
                    } else {
                        poolTeamAllPlayer2.setCapViceMatchPoint(poolTeamAllPlayer2.getPlayerMatchPoints());
                    }
                    newWK = poolTeamAllPlayer2;
                } else if (poolTeamAllPlayer2.getPlayerRole().equalsIgnoreCase("forward")) {
                    if (poolTeamAllPlayer2.getPlayerCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(C)", ""));
                        poolTeamAllPlayer2.setPlayerName("(C)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 2;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }

                    } else if (poolTeamAllPlayer2.getPlayerViceCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(VC)", ""));
                        poolTeamAllPlayer2.setPlayerName("(VC)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 1.5;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }
                    } else {
                        poolTeamAllPlayer2.setCapViceMatchPoint(poolTeamAllPlayer2.getPlayerMatchPoints());
                    }
                    newAllrounder.add(poolTeamAllPlayer2);
                } else if (poolTeamAllPlayer2.getPlayerRole().equalsIgnoreCase("defender")) {
                    if (poolTeamAllPlayer2.getPlayerCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(C)", ""));
                        poolTeamAllPlayer2.setPlayerName("(C)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 2;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }

                    } else if (poolTeamAllPlayer2.getPlayerViceCaptain()) {
                        poolTeamAllPlayer2.setPlayerName(poolTeamAllPlayer2.getPlayerName().replace("(VC)", ""));
                        poolTeamAllPlayer2.setPlayerName("(VC)" + poolTeamAllPlayer2.getPlayerName());
                        if (poolTeamAllPlayer2.getPlayerMatchPoints() != null) {
                            double finalPoint = Double.parseDouble(poolTeamAllPlayer2.getPlayerMatchPoints()) * 1.5;
                            String finalPointInStr = String.valueOf(finalPoint);
                            poolTeamAllPlayer2.setCapViceMatchPoint(finalPointInStr);
                        }
                    } else {
                        poolTeamAllPlayer2.setCapViceMatchPoint(poolTeamAllPlayer2.getPlayerMatchPoints());
                    }
                    // The football branch has no final else. A player with an unknown position has
                    // its capViceMatchPoint left untouched and joins no group.
                    newBatsman.add(poolTeamAllPlayer2);
                }
            }
            // These setters run inside the loop, once per player, each time with the same growing
            // lists; the call after the last player carries the complete grouping. setWicketKeeper
            // receives null until a keeper has been seen.
            createTeamActivityViewInterface.setBatsMan(newBatsman);
            createTeamActivityViewInterface.setBowler(newBowler);
            createTeamActivityViewInterface.setAllRounder(newAllrounder);
            createTeamActivityViewInterface.setWicketKeeper(newWK);
        }
    }

    @Override
    public void getKeeper() {

    }

    /**
     * Fetches the signed-in user's wallet from the user endpoint, sending the stored user token,
     * or null if none is saved, as the request variable. This method is not declared in
     * CreateTeamNewPresentorInterface, so callers need this concrete class.
     */
    public void getWallet() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(myMatchesRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                                                       @Override
                                                       public void onResponse(Data data) {
                                                           // Only the Me part of the response is passed on to
                                                           // the view; a null data object would throw
                                                           // NullPointerException here.
                                                           createTeamActivityViewInterface.setWalletDetails(data.getMe());
                                                       }

                                                       @Override
                                                       public void onError(String error) {
                                                           ShowMessages.showErrorMessage(error, activity);
                                                       }
                                                   }
        );
    }
}
