/*
 * Fetches a user's saved teams for a contest pool, along with pool details and wallet data,
 * prepares them and hands the results to the view interface. getOldTeams sends a team request and
 * remembers the sport type. The reply arrives at onOldTeamsResponse, which parses it with Gson and
 * passes the team list through getCaptain to fill in captain names and per-role counts before
 * setOldTeam is called. setFieldData splits one team's players into four role lists and works out
 * captain and vice-captain points. getPoolDeatailsForId and getWallet build GraphQL requests from
 * stored preferences and forward the server data to the view. Cricket and football are told apart
 * by comparing a sport-type string with cricket, ignoring case, and any other value follows the
 * football roles.
 */
package fight.fan.com.fanfight.contest_details;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.OldTeamsResponse;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.fanfight_web_services.MyTeamsForMatch;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is used for the network check, error messages and string resources, and the view
 * interface receives the parsed results.
 */
public class ContestDetailsActivityPresenter implements ContestDetailsActivityPresenterInterface {
    Activity activity;
    ContestDetailsActivityViewInterface contestDetailsActivityViewInterface;
    /**
     * getOldTeams sets this and getCaptain reads it, so a team reply must follow a getOldTeams
     * call on this instance. If it is still null, the comparison in getCaptain throws inside
     * onOldTeamsResponse's catch and the view gets onNoTeam.
     */
    String sport_Type;

    public ContestDetailsActivityPresenter(Activity activity, ContestDetailsActivityViewInterface contestDetailsActivityViewInterface) {
        this.activity = activity;
        this.contestDetailsActivityViewInterface = contestDetailsActivityViewInterface;
    }

    @Override
    public void getOldTeams(String token, String poolID, String matchFeedID, String sportType) {
        if (CheckNetwork.isInternetAvailable(activity)) {
            JSONObject jsonObject = new JSONObject();
            // Stored before the request goes out because getCaptain reads it later, when the reply
            // is handled.
            this.sport_Type = sportType;
            try {
                jsonObject.put("token", token);
                jsonObject.put("poolID", poolID);
                jsonObject.put("gameType", sportType);
                // An empty matchFeedID leaves the key out of the body. Any other value must be a
                // whole number, such as "1234" sent as the number 1234, because parseInt throws
                // NumberFormatException, which the JSONException catch does not handle. A null
                // matchFeedID throws at equals.
                if (!matchFeedID.equals("")) {
                    jsonObject.put("matchFeedID", Integer.parseInt(matchFeedID));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A failed put is only logged, so the request still goes out with whatever keys were
            // added before the failure.
            new MyTeamsForMatch(jsonObject,this).myTeamsForMatch();
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", activity);
        }
    }

    @Override
    public void onOldTeamsResponse(JSONObject jsonObject) {
        try {
            if (jsonObject.has("errors")) {
                // The value is read as a string and parsed again into an array. If errors is not
                // an array, this throws and the outer catch only logs it, so no view method is
                // called. An empty errors array also calls no view method.
                JSONArray errors = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject error = errors.getJSONObject(i);
                    String message = error.getString("message");
                    contestDetailsActivityViewInterface.onNoTeam();
                }
            } else {
                OldTeamsResponse response = null;
                Gson gson = new Gson();
                // A parse failure or a reply with no data or no pool list lands in this catch. In
                // that case the view gets onNoTeam.
                try {
                    response = gson.fromJson(jsonObject.toString(), OldTeamsResponse.class);
                    getCaptain(response.getData().getMyTeamsForMatchPool());
                } catch (Exception e) {
                    e.printStackTrace();
                    contestDetailsActivityViewInterface.onNoTeam();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onException(String msg) {
        ShowMessages.showErrorMessage(msg, activity);
    }

    @Override
    public void getPoolDeatailsForId(String poolID, String matchFeedID) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setPoolID(poolID);
        // The token and sport type come from preferences, not from the arguments. The sport-type
        // preference must already be stored, because a missing value comes back null and
        // toLowerCase throws.
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The query text is the private_pool_details string resource. It is sent to the game
        // endpoint with the token, pool ID and lower-cased game type as variables.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.private_pool_details));
        graphqlRequest.setVariables(myMatchesRequest);
        String json = new Gson().toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The pool details are saved under the contest-data key before setData is called,
                // so the view is told only after the stored value is updated.
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(),data.getGetPoolDetails()).save();
                contestDetailsActivityViewInterface.setData();

            }

            @Override
            public void onError(String error) {
                onException(error);
            }
        });

    }

    /**
     * Walks every team and each of its players once, filling captain and vice-captain names and
     * role counts on each team object in place, then passes all teams, in their input order, to
     * setOldTeam. For example, a cricket team with 1 KEEPER, 4 BATSMAN, 2 ALL_ROUNDER and 4
     * BOWLER, and counters starting at 0, gives noOfWk 1, noOfBatsman 4, noOfAllR 2 and noOfBowler
     * 4. Counters are raised from their current values, not reset, so running this twice on the
     * same objects doubles them.
     */
    public void getCaptain(List<MyTeamsForMatchPool> myTeamsForMatchPool) {
        List<MyTeamsForMatchPool> list = new ArrayList<>();
        // A null pool list throws here, and onOldTeamsResponse catches that and turns it into
        // onNoTeam.
        for (MyTeamsForMatchPool matchPool : myTeamsForMatchPool) {

            for (PoolTeamDetail poolTeamDetail : matchPool.getPoolTeamDetails()) {
                if (sport_Type.equalsIgnoreCase("cricket")) {
                    // If several players carry the flag, the last one in the list becomes the
                    // captain name. The vice-captain works the same way.
                    if (poolTeamDetail.getPlayerCaptain()) {
                        matchPool.setCaptainName(poolTeamDetail.getPlayerName());
                    }

                    if (poolTeamDetail.getPlayerViceCaptain()) {
                        matchPool.setViceCaptainName(poolTeamDetail.getPlayerName());
                    }

                    // Role names are matched ignoring case. A role that matches none of the four
                    // adds to no counter.
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("BATSMAN")) {
                        matchPool.setNoOfBatsman(matchPool.getNoOfBatsman() + 1);
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("BOWLER")) {
                        matchPool.setNoOfBowler(matchPool.getNoOfBowler() + 1);
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {
                        matchPool.setNoOfAllR(matchPool.getNoOfAllR() + 1);
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("KEEPER")) {
                        matchPool.setNoOfWk(matchPool.getNoOfWk() + 1);
                    }
                } else {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        matchPool.setCaptainName(poolTeamDetail.getPlayerName());
                    }

                    if (poolTeamDetail.getPlayerViceCaptain()) {
                        matchPool.setViceCaptainName(poolTeamDetail.getPlayerName());
                    }
                    // Football roles reuse the cricket counters: midfielder goes to batsman,
                    // defender to bowler, keeper to wicket keeper and forward to all-rounder. A
                    // reader of these counts has to map them back the same way.
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("midfielder")) {
                        matchPool.setNoOfBatsman(matchPool.getNoOfBatsman() + 1);
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("defender")) {
                        matchPool.setNoOfBowler(matchPool.getNoOfBowler() + 1);
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("keeper")) {
                        matchPool.setNoOfWk(matchPool.getNoOfWk() + 1);
                    }
                    if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("forward")) {
                        matchPool.setNoOfAllR(matchPool.getNoOfAllR() + 1);
                    }

                }

            }
            // Every team is added whether or not any of its players matched, so the output list is
            // the same size as the input.
            list.add(matchPool);
        }
        contestDetailsActivityViewInterface.setOldTeam(list);
    }

    @Override
    public void setFieldData(MyTeamsForMatchPool myTeamsForMatchPool) {
        List<PoolTeamDetail> wicketKeepere = new ArrayList();
        List<PoolTeamDetail> batsman = new ArrayList();
        List<PoolTeamDetail> allrounders = new ArrayList();
        List<PoolTeamDetail> bowler = new ArrayList();

        for (PoolTeamDetail poolTeamDetail : myTeamsForMatchPool.getPoolTeamDetails()) {
            // The sport type is read from preferences for each player, with cricket as the default
            // when none is stored. It is not the sport_Type field that getOldTeams sets.
            String sptType = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
            if (sptType.equalsIgnoreCase("cricket")) {
                if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("BATSMAN")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        // Any existing "(C)" is removed first, so calling setFieldData again on
                        // the same team keeps a single prefix instead of stacking them. The "(VC)"
                        // branches do the same.
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName("(C)" + poolTeamDetail.getPlayerName());
                        // Points are held as a string. A null leaves the computed points
                        // unchanged, and a non-numeric string throws NumberFormatException out of
                        // this method.
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2d));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName("(VC)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    batsman.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("KEEPER")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName("(C)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2d));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName("(VC)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    wicketKeepere.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName("(C)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2d));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName("(VC)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    allrounders.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("BOWLER")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName("(C)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2d));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName("(VC)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    bowler.add(poolTeamDetail);
                } else {
                    // A cricket player with any other role gets its points copied but joins no
                    // list, so it is not handed to any role setter.
                    poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                }

            } else {
                // Football roles fill the same four lists: midfielder goes into batsman, keeper
                // into the keeper list, forward into allrounders and defender into bowler. A role
                // outside these four gets no points set and joins no list.
                if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("midfielder")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName("(C)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2d));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName("(VC)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    batsman.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("keeper")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName("(C)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2d));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName("(VC)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    wicketKeepere.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("forward")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName("(C)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2d));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName("(VC)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    allrounders.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("defender")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(C)", ""));
                        poolTeamDetail.setPlayerName("(C)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 2d));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName().replace("(VC)", ""));
                        poolTeamDetail.setPlayerName("(VC)" + poolTeamDetail.getPlayerName());
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf(Double.parseDouble(poolTeamDetail.getPlayerMatchPoints()) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    bowler.add(poolTeamDetail);
                }
            }
        }

        // The sport type is read again, with the same default, to choose how the lists reach the
        // view.
        String sptType = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
        if (sptType.equalsIgnoreCase("cricket")) {

            contestDetailsActivityViewInterface.setBatsMann(batsman);
            contestDetailsActivityViewInterface.setBowlerr(bowler);
            contestDetailsActivityViewInterface.setAllRounderr(allrounders);
            contestDetailsActivityViewInterface.setWicketKeeperr(wicketKeepere);
        } else {
            // For football, the forwards held in allrounders go to setBowlerr and the defenders
            // held in bowler go to setAllRounderr. In getCaptain, by contrast, forwards raise
            // noOfAllR and defenders raise noOfBowler.
            contestDetailsActivityViewInterface.setBatsMann(batsman);
            contestDetailsActivityViewInterface.setBowlerr(allrounders);
            contestDetailsActivityViewInterface.setAllRounderr(bowler);
            contestDetailsActivityViewInterface.setWicketKeeperr(wicketKeepere);
        }
    }

    /**
     * Sends the wallet_data query with the stored user token to the user endpoint and passes the
     * returned user object to setWalletDetails. Errors are shown directly here rather than through
     * onException.
     */
    public void getWallet() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(myMatchesRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                contestDetailsActivityViewInterface.setWalletDetails(data.getMe());
            }

            @Override
            public void onError(String error) {
               ShowMessages.showErrorMessage(error, activity);

            }
        });
    }
}
