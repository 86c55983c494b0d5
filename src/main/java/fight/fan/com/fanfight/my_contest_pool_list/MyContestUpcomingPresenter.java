/*
 * Presenter for the screen that lists a user's upcoming contest pools and the teams inside them.
 * Each public method builds a request from stored preferences (user token, sport type) and sends
 * it through Retrofit, MainServerResponse, or the MyTeamsForMatch and CloneUserTeam helpers.
 * Replies go to MyContestUpcomingViewInterface callbacks, with showProgress and hideProgress
 * around the call and ShowMessages for errors. One piece of shared state,
 * flagCheckForSwapTeamCall, is set by swapTeam and read by the next cricket pool reply, which then
 * refreshes teams instead of the pool list. The two setFieldData overloads sort a team's players
 * into four role lists and work out captain (×2) and vice-captain (×1.5) points for display.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import android.os.Handler;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.OldTeamsResponse;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.fanfight_web_services.CloneUserTeam;
import fight.fan.com.fanfight.fanfight_web_services.MyTeamsForMatch;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.my_contest_pool_list.swap_team.SwapTeamActivity;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.ServiceCall;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the presenter contract. All network replies are turned into calls on the view
 * interface, so the view must stay valid until the last reply arrives.
 */
public class MyContestUpcomingPresenter implements MyContestUpcomingPresenterInterface {
    /**
     * Used to load GraphQL query strings from resources, as the context for toast-style messages,
     * and as the screen that swapTeam closes after a successful swap.
     */
    Activity activity;
    /**
     * Receives every result and progress change. No method here checks it for null, so it must be
     * supplied in the constructor.
     */
    MyContestUpcomingViewInterface myContestUpcomingViewInterface;
    /**
     * Set only by a successful swapTeam and cleared only in the success branch of
     * GetCricketMatchePools. While it is true, the next successful cricket pool reply refreshes
     * the team list through getTeamsAll instead of replacing the pool list.
     */
    private Boolean flagCheckForSwapTeamCall = false;

    /**
     * Stores both collaborators. Nothing is fetched until one of the request methods is called.
     */
    public MyContestUpcomingPresenter(Activity activity,
                                      MyContestUpcomingViewInterface myContestUpcomingViewInterface) {
        this.activity = activity;
        this.myContestUpcomingViewInterface = myContestUpcomingViewInterface;
    }

    //get cricket pools
    @Override
    public void GetCricketMatchePools(String matchFeedID) {
        // Fetches the user's pools for one match. Progress is shown here and hidden on every reply
        // path, including failure.
        myContestUpcomingViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // The token comes from preferences with a null default, so a signed-out user sends a null
        // token and relies on the server's error reply.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setMatchFeedID(matchFeedID);
        // The sport type is read with a null default and then lower-cased, so the preference must
        // already be stored before this method runs.
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The GraphQL query text is a string resource, and the request variables come from the
        // MyMatchesRequest built above.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.my_match_pools));
        graphqlRequest.setVariables(myMatchesRequest);
        Call<UpComingMatchResponse> call = null;
        // Pool listings are served by the game-view endpoint, while swapTeam uses the teams
        // endpoint with the same service method.
        String CLIENT_SERVER_KEY = ServerURL.URL_Game_View;
        Gson gson = new Gson();
        gson.toJson(graphqlRequest);


        // The request is sent asynchronously. On Android, Retrofit runs these callbacks on the
        // main thread, so they may touch the view directly.
        call = ServiceCall.apiServicecall(CLIENT_SERVER_KEY).getMyUpcomingMatches(graphqlRequest);
        call.enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {
                // Progress is hidden before any branch runs, so it is also cleared when the reply
                // matches none of the branches below.
                myContestUpcomingViewInterface.hideProgress();
                // A null body covers both a non-2xx HTTP status and a body that could not be
                // converted, and both get the generic message.
                if (response.body() == null) {
                    onException("Something went wrong!");
                } else if (response.body().getErrors() == null) {
                    // This branch is the second step of swapTeam. After a swap, the same pool
                    // query runs again and its reply triggers a team refresh instead of a list
                    // update.
                    if (flagCheckForSwapTeamCall) {
                        // The flag is cleared before the refresh so that later pool loads go back
                        // to updating the list. If the follow-up request fails or returns errors,
                        // the flag stays set, and the next successful cricket reply takes this
                        // branch instead.
                        flagCheckForSwapTeamCall = false;
                        // The preference "selectedPosPool" holds the position of the pool picked
                        // on screen, with -1 meaning none. Without it, the team refresh has no
                        // target, so an error is shown instead.
                        if (PreferenceManager.getFanFightManager().getInt("selectedPosPool", -1) == -1) {
                            ShowMessages.showErrorMessage("Somthing went wrong", activity);
                        } else {
                            myContestUpcomingViewInterface.getTeamsAll();
                        }

                    } else {
                        // Normal path: the view gets the pools from data.meMatchPools. getData()
                        // is not null-checked, so a body with no errors and no data would throw
                        // here.
                        myContestUpcomingViewInterface.setPoolList(response.body().getData().getMeMatchPools());
                    }

                } else if (response.body().getErrors().size() > 0) {
                    // Only the first server error message is shown to the user, even if the list
                    // holds several.
                    onException(response.body().getErrors().get(0).getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                // onException hides progress again. Calling it twice here is harmless and keeps
                // the failure path matching the response path.
                myContestUpcomingViewInterface.hideProgress();
                String message = t.getMessage();
                t.printStackTrace();
                onException(message);
            }
        });
    }

    //get football pools
    @Override
    public void GetFootballMatchPools(String matchFeedID) {
        // Same request, endpoint and reply handling as GetCricketMatchePools, except that
        // flagCheckForSwapTeamCall is never read. A pending swap refresh is therefore only
        // consumed by a cricket pool reply.
        myContestUpcomingViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setMatchFeedID(matchFeedID);
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.my_match_pools));
        graphqlRequest.setVariables(myMatchesRequest);
        Call<UpComingMatchResponse> call = null;
        String CLIENT_SERVER_KEY = ServerURL.URL_Game_View;
        Gson gson = new Gson();
        gson.toJson(graphqlRequest);


        // The sport carried in the request comes from the stored sport-type preference, not from
        // which of the two methods was called.
        call = ServiceCall.apiServicecall(CLIENT_SERVER_KEY).getMyUpcomingMatches(graphqlRequest);
        call.enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {
                myContestUpcomingViewInterface.hideProgress();
                if (response.body() == null) {
                    onException("Something went wrong!");
                } else if (response.body().getErrors() == null) {
                    // A successful reply always replaces the pool list here, whatever the swap
                    // flag holds.
                    myContestUpcomingViewInterface.setPoolList(response.body().getData().getMeMatchPools());
                } else if (response.body().getErrors().size() > 0) {
                    onException(response.body().getErrors().get(0).getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                myContestUpcomingViewInterface.hideProgress();
                String message = t.getMessage();
                t.printStackTrace();
                onException(message);
            }
        });
    }

    /**
     * Shared error sink for every request path in this presenter. It hides progress first, so
     * callers may use it even when they have not hidden progress themselves.
     */
    @Override
    public void onException(String str) {
        myContestUpcomingViewInterface.hideProgress();
        ShowMessages.showErrorMessage(str, activity);
    }

    /**
     * Splits one team's players into batsman, bowler, all-rounder and keeper lists, working out
     * display points along the way. Captains get twice their match points and vice-captains 1.5
     * times. For example, "40" becomes "80.0" and "67.5"; String.valueOf on a double always keeps
     * a decimal part. Everyone else copies the raw points string. The player objects are changed
     * in place, and the same objects are added to the lists.
     */
    @Override
    public void setFieldData(List<PoolTeamAllPlayer> playerList) {
        // The four lists match the four view slots for cricket. Football roles are put into them
        // by the mapping in the else branch and the swapped setter calls at the end.
        List<PoolTeamAllPlayer> playerListBat = new ArrayList<>();
        List<PoolTeamAllPlayer> playerListBowler = new ArrayList<>();
        List<PoolTeamAllPlayer> playerListALL_ROUNDER = new ArrayList<>();
        List<PoolTeamAllPlayer> playerListkEEPER = new ArrayList<>();
        // The sport-type preference is re-read on every iteration with "cricket" as the default,
        // so a missing preference means cricket rules.
        for (int p = 0; p < playerList.size(); p++) {
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
                // Role matching uses equalsIgnoreCase for BATSMAN, ALL_ROUNDER and BOWLER, but
                // exact equals for KEEPER. A lower-case "keeper" in a cricket team falls through
                // to the final else.
                if (playerList.get(p).getPlayerRole().equalsIgnoreCase("BATSMAN")) {
                    // The captain test runs before the vice-captain test, so a player flagged as
                    // both is treated as captain and gets ×2.
                    if (playerList.get(p).getPlayerCaptain()) {
                        // Any "(C)" tag is removed from the name, wherever it occurs. "Kohli (C)"
                        // becomes "Kohli ". The name is not re-tagged in this overload; the
                        // captain flag set just after carries the role instead.
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(C)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            // Double.parseDouble needs a numeric string, for example "12.5" gives
                            // "25.0". When points are null, capViceMatchPoint is left with
                            // whatever value it already held.
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (playerList.get(p).getPlayerViceCaptain()) {
                        // Removes any "(VC)" tag. Because "(VC)" does not contain the substring
                        // "(C)", the captain stripping above never touches a vice-captain's tag.
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(VC)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerViceCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            // A vice-captain with "20" points gets "30.0".
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        // Players who are neither captain nor vice-captain show their raw points
                        // string unchanged, including null.
                        playerList.get(p).setCapViceMatchPoint(playerList.get(p).getPlayerMatchPoints());
                    }
                    playerListBat.add(playerList.get(p));
                } else if (playerList.get(p).getPlayerRole().equals("KEEPER")) {
                    if (playerList.get(p).getPlayerCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(C)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (playerList.get(p).getPlayerViceCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(VC)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerViceCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        playerList.get(p).setCapViceMatchPoint(playerList.get(p).getPlayerMatchPoints());
                    }

                    playerListkEEPER.add(playerList.get(p));
                } else if (playerList.get(p).getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {
                    if (playerList.get(p).getPlayerCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(C)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (playerList.get(p).getPlayerViceCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(VC)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerViceCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        playerList.get(p).setCapViceMatchPoint(playerList.get(p).getPlayerMatchPoints());
                    }

                    playerListALL_ROUNDER.add(playerList.get(p));
                } else if (playerList.get(p).getPlayerRole().equalsIgnoreCase("BOWLER")) {
                    if (playerList.get(p).getPlayerCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(C)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (playerList.get(p).getPlayerViceCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(VC)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerViceCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        playerList.get(p).setCapViceMatchPoint(playerList.get(p).getPlayerMatchPoints());
                    }

                    playerListBowler.add(playerList.get(p));
                } else {

                    // A cricket player whose role matches none of the four gets its display points
                    // set but joins no list, so the view never shows that player.
                    playerList.get(p).setCapViceMatchPoint(playerList.get(p).getPlayerMatchPoints());
                }
            } else {
                // Football branch, taken whenever the stored sport is not "cricket". Midfielders
                // go into the bowler list, which the final call passes to setAllRounder.
                if (playerList.get(p).getPlayerRole().equalsIgnoreCase("midfielder")) {
                    if (playerList.get(p).getPlayerCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(C)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (playerList.get(p).getPlayerViceCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(VC)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerViceCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        playerList.get(p).setCapViceMatchPoint(playerList.get(p).getPlayerMatchPoints());
                    }
                    playerListBowler.add(playerList.get(p));
                } else if (playerList.get(p).getPlayerRole().equals("keeper")) {
                    if (playerList.get(p).getPlayerCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(C)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (playerList.get(p).getPlayerViceCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(VC)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerViceCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        playerList.get(p).setCapViceMatchPoint(playerList.get(p).getPlayerMatchPoints());
                    }

                    playerListkEEPER.add(playerList.get(p));
                } else if (playerList.get(p).getPlayerRole().equalsIgnoreCase("forward")) {
                    if (playerList.get(p).getPlayerCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(C)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (playerList.get(p).getPlayerViceCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(VC)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerViceCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        playerList.get(p).setCapViceMatchPoint(playerList.get(p).getPlayerMatchPoints());
                    }

                    playerListALL_ROUNDER.add(playerList.get(p));
                } else if (playerList.get(p).getPlayerRole().equalsIgnoreCase("defender")) {
                    if (playerList.get(p).getPlayerCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(C)", ""));
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (playerList.get(p).getPlayerViceCaptain()) {
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName().replace("(VC)", ""));
                        // This branch strips "(VC)" like the others, so a football defender
                        // vice-captain also reaches the view untagged.
                        playerList.get(p).setPlayerName(playerList.get(p).getPlayerName());
                        playerList.get(p).setPlayerViceCaptain(true);
                        if (playerList.get(p).getPlayerMatchPoints() != null) {
                            playerList.get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(playerList.get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {
                        playerList.get(p).setCapViceMatchPoint(playerList.get(p).getPlayerMatchPoints());
                    }

                    playerListBat.add(playerList.get(p));
                }
            }
        }

        // The sport is checked again to pick the mapping from lists to view slots. It must agree
        // with the per-player check above, and both read the same preference.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
            myContestUpcomingViewInterface.setBatsMan(playerListBat);
            myContestUpcomingViewInterface.setBowler(playerListBowler);
            myContestUpcomingViewInterface.setAllRounder(playerListALL_ROUNDER);
            myContestUpcomingViewInterface.setWicketKeeper(playerListkEEPER);
        } else {
            myContestUpcomingViewInterface.setBatsMan(playerListBat);
            // For football, the lists are passed crosswise. Forwards (collected as all-rounders)
            // fill the bowler slot, and midfielders (collected as bowlers) fill the all-rounder
            // slot.
            myContestUpcomingViewInterface.setBowler(playerListALL_ROUNDER);
            myContestUpcomingViewInterface.setAllRounder(playerListBowler);
            myContestUpcomingViewInterface.setWicketKeeper(playerListkEEPER);
        }
    }

    /**
     * Requests the user's teams for one pool through the JSON-based MyTeamsForMatch helper.
     * onMyTeamResponse handles a reply of that shape and hides the progress shown here.
     */
    @Override
    public void getMyTeams(String poolId, String matchFeedID) {
        JSONObject object = new JSONObject();
        try {
            // The sport type is read with a "cricket" default here, unlike the Retrofit methods,
            // which use null.
            object.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
            object.put("poolID", poolId);
            object.put("gameType", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").toLowerCase());
            // An empty matchFeedID leaves the key out. Any other value must be a decimal integer,
            // because Integer.parseInt throws NumberFormatException, which the JSONException catch
            // below does not handle.
            if (!matchFeedID.equals("")) {
                object.put("matchFeedID", Integer.parseInt(matchFeedID));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myContestUpcomingViewInterface.showProgress();
        // The presenter passes itself to the helper, which uses myTeamsForSwap for this request.
        new MyTeamsForMatch(object, this).myTeamsForSwap();
    }

    @Override
    public void onMyTeamResponse(JSONObject object) {
        // Progress is hidden first, so every path below (error list, empty list, parse failure)
        // leaves the spinner cleared.
        myContestUpcomingViewInterface.hideProgress();
        try {
            // A reply with an "errors" key is reported as "No teams". The server's own message is
            // read but not shown.
            if (object.has("errors")) {
                JSONArray array = new JSONArray(object.getString("errors"));
                // One message is shown per error entry. Two errors show "No teams" twice.
                for (int i = 0; i < array.length(); i++) {
                    array.getJSONObject(i).getString("message");
                    ShowMessages.showErrorMessage("No teams", activity);
                }
            } else {
                Gson gson = new Gson();
                try {
                    // Gson maps the whole reply onto OldTeamsResponse. A missing data or list
                    // field shows up as a NullPointerException, which the surrounding catch
                    // handles.
                    OldTeamsResponse oldTeamsResponse = gson.fromJson(object.toString(), OldTeamsResponse.class);

                    // An empty list shows "No teams" but still falls through to getCaptain. The
                    // view then receives an empty list from setMyTeams.
                    if(oldTeamsResponse.getData().getMyTeamsForMatchPool().size()<1){
                        ShowMessages.showErrorMessage("No teams", activity);
                    }
                    // getCaptain fills in captain names and role counts, drops teams already
                    // joined, and hands the rest to the view.
                    getCaptain(oldTeamsResponse.getData().getMyTeamsForMatchPool());

                } catch (Exception e) {
                    // Any failure while parsing or walking the reply is logged and a generic error
                    // message is shown. The view gets no list.
                    e.printStackTrace();
                    onException("Something went wrong!");
                }
            }

        } catch (JSONException e) {
            // This outer catch only covers the JSONArray parsing of the errors field.
            e.printStackTrace();
        }
    }

    /**
     * Moves the user from the current team in a pool to another one. Both team IDs come from
     * preferences that the swap screen must write beforehand: "teamId" is the old team and
     * "newTeamID" is the new one. On success it reloads the pools, which triggers a team refresh
     * through the swap flag, then closes the screen.
     */
    @Override
    public void swapTeam(String poolId, String feedId) {

        // Progress shown here is hidden by whichever callback below runs.
        myContestUpcomingViewInterface.showProgress();

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setPoolID(poolId);
        myMatchesRequest.setPoolMatchFeedID(feedId);
        // If "newTeamID" was never stored, the literal text "null" is sent as the new team ID.
        myMatchesRequest.setNewTeamID(PreferenceManager.getFanFightManager().getString("newTeamID", "null"));
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        // The old team ID defaults to an empty string when "teamId" is missing.
        myMatchesRequest.setOldTeamID(PreferenceManager.getFanFightManager().getString("teamId", ""));


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The swap mutation text comes from resources. Only the variables differ from the pool
        // queries.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.swap_team));
        graphqlRequest.setVariables(myMatchesRequest);
        Call<UpComingMatchResponse> call = null;
        // The swap goes to the teams endpoint. The reply is still decoded as
        // UpComingMatchResponse, whose data carries swapUserTeam.
        String CLIENT_SERVER_KEY = ServerURL.URL_Teams;
        Gson gson = new Gson();
        gson.toJson(graphqlRequest);


        // The same Retrofit service method as the pool fetch is used. Only the endpoint key and
        // the query text decide which operation runs.
        call = ServiceCall.apiServicecall(CLIENT_SERVER_KEY).getMyUpcomingMatches(graphqlRequest);
        call.enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {
                myContestUpcomingViewInterface.hideProgress();
                if (response.body() == null) {
                    onException("Something went wrong!");
                } else if (response.body().getErrors() == null) {
                    // The swap counts as done only when the returned team has a non-null,
                    // non-empty teamID. Any other reply shows "Failed.".
                    if (response.body().getData().getSwapUserTeam().getTeamID() != null &&
                            !response.body().getData().getSwapUserTeam().getTeamID().equals("")) {
                        // Must be set before GetCricketMatchePools runs, so that its reply goes to
                        // getTeamsAll instead of setPoolList.
                        flagCheckForSwapTeamCall = true;
                        // feedId, the pool's match feed ID, is reused as the match feed ID for the
                        // reload. A cricket reload runs even when the stored sport is football.
                        GetCricketMatchePools(feedId);
                        // The success message is shown right away, without waiting for the reload
                        // just started.
                        ShowMessages.showSuccsessMessage("Team switched successfully!!", activity);
                        // new Handler() binds to the looper of the current thread, which is the
                        // main thread in a Retrofit Android callback. The screen closes after 1000
                        // ms, whether or not the reload has replied.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.finish();
                            }
                        }, 1000);
                    } else {
                        onException("Failed.");
                    }
                } else if (response.body().getErrors().size() > 0) {
                    // As in the pool fetch, only the first server error is shown, and an empty
                    // error list leads to no message.
                    onException(response.body().getErrors().get(0).getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                // The failure path hides progress after onException, which has already hidden it.
                // The order has no visible effect.
                String message = t.getMessage();
                t.printStackTrace();
                onException(message);
                myContestUpcomingViewInterface.hideProgress();
            }
        });


    }

    /**
     * Builds the team summary list for the view. For each team not yet joined in the pool, it
     * records the captain and vice-captain names and counts players per role; teams where isJoined
     * is true are left out. The counts are added to whatever the team's counters already hold, so
     * running this twice on the same objects doubles them.
     */
    public void getCaptain(List<MyTeamsForMatchPool> list) {
        // Only teams that pass the isJoined test are added to this new list. The team objects are
        // shared with the input list, not copied.
        List<MyTeamsForMatchPool> list1 = new ArrayList<>();
        for (MyTeamsForMatchPool pool : list) {
            // A Boolean compared with == false unboxes. Teams with isJoined true are skipped
            // entirely.
            if (pool.getIsJoined()==false) {
                for (PoolTeamDetail detail : pool.getPoolTeamDetails()) {
                    // The sport preference is read with a null default for each player detail, so
                    // it must be set before this runs.
                    if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase().equalsIgnoreCase("cricket")) {
                        // If several players carry the captain flag, the last one seen sets the
                        // name. The vice-captain name works the same way.
                        if (detail.getPlayerCaptain()) {
                            pool.setCaptainName(detail.getPlayerName());
                        }
                        if (detail.getPlayerViceCaptain()) {
                            pool.setViceCaptainName(detail.getPlayerName());
                        }
                        // For cricket, each role adds one to its matching counter: batsman,
                        // bowler, all-rounder or keeper. A team of 4 BATSMAN, 3 BOWLER, 3
                        // ALL_ROUNDER and 1 KEEPER adds 4, 3, 3 and 1.
                        if (detail.getPlayerRole().equalsIgnoreCase("BATSMAN")) {
                            int nos = pool.getNoOfBatsman();
                            pool.setNoOfBatsman(nos + 1);
                        }
                        if (detail.getPlayerRole().equalsIgnoreCase("BOWLER")) {
                            int nos = pool.getNoOfBowler();
                            pool.setNoOfBowler(nos + 1);
                        }
                        if (detail.getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {
                            int nos = pool.getNoOfAllR();
                            pool.setNoOfAllR(nos + 1);
                        }
                        if (detail.getPlayerRole().equalsIgnoreCase("KEEPER")) {
                            int nos = pool.getNoOfWk();
                            pool.setNoOfWk(nos + 1);

                        }
                    } else {
                        if (detail.getPlayerCaptain()) {
                            pool.setCaptainName(detail.getPlayerName());
                        }
                        if (detail.getPlayerViceCaptain()) {
                            pool.setViceCaptainName(detail.getPlayerName());
                        }
                        // For football, the four roles are mapped onto the cricket-named counters.
                        // Midfielder goes to noOfBatsman, defender to noOfBowler, keeper to
                        // noOfAllR and forward to noOfWk.
                        if (detail.getPlayerRole().equalsIgnoreCase("midfielder")) {
                            int nos = pool.getNoOfBatsman();
                            pool.setNoOfBatsman(nos + 1);
                        }
                        if (detail.getPlayerRole().equalsIgnoreCase("defender")) {
                            int nos = pool.getNoOfBowler();
                            pool.setNoOfBowler(nos + 1);
                        }
                        if (detail.getPlayerRole().equalsIgnoreCase("keeper")) {
                            int nos = pool.getNoOfAllR();
                            pool.setNoOfAllR(nos + 1);
                        }
                        if (detail.getPlayerRole().equalsIgnoreCase("forward")) {
                            int nos = pool.getNoOfWk();
                            pool.setNoOfWk(nos + 1);

                        }
                    }
                }
                // Added after all its players are counted, so the view sees finished summaries.
                list1.add(pool);
            }
        }
        // The view always receives the filtered list, which may be empty when every team is
        // already joined.
        myContestUpcomingViewInterface.setMyTeams(list1);
    }


    /**
     * Reports whether teamId is one of the teams already entered in the pool held by
     * SwapTeamActivity.meMatchPool. That static field must be set before this is called. An empty
     * team list gives false.
     */
    public boolean isSelectedTeam(String teamId) {
        boolean flag = false;
        // The loop does not stop at the first match. The result is the same, but every entry is
        // compared.
        for (MeTeamsForPool t : SwapTeamActivity.meMatchPool.getMeTeamsForPool()) {
            if (t.getTeamID().equals(teamId)) {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void cloneUserTeam(JSONObject object) {
        myContestUpcomingViewInterface.showProgress();
        // Progress is shown here. onCloneResponse hides it once the helper replies.
        new CloneUserTeam(object, this).cloneTeamFromSwap();
    }

    @Override
    public void onCloneResponse(JSONObject object) {
        // The reply content is not inspected. Any response hides progress and then reloads all
        // teams through the view.
        myContestUpcomingViewInterface.hideProgress();
        myContestUpcomingViewInterface.getTeamsAll();
    }

    /**
     * Loads one team's players by team ID through MainServerResponse and hands them to the view's
     * showCricketField, whatever the stored sport. This path neither shows nor hides progress.
     */
    @Override
    public void getTeamsById(String teamId) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setTeamID(teamId);
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // Uses the same get_team_by_id query and game-view endpoint as getPlayerForEdit. The two
        // differ only in the view callback the result goes to.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_team_by_id));
        graphqlRequest.setVariables(myMatchesRequest);
        String CLIENT_SERVER_KEY = ServerURL.URL_Game_View;
        Gson gson = new Gson();
        gson.toJson(graphqlRequest);
        // The request object is created first, and the listener is attached just after. The
        // replies come back through that listener.
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, CLIENT_SERVER_KEY);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // userTeamWithID is not null-checked, so the reply must contain that field.
                myContestUpcomingViewInterface.showCricketField(data.getUserTeamWithID().getPoolTeamDetails());
            }

            @Override
            public void onError(String error) {
                // Errors are shown directly. No progress is hidden, since none was shown.
                ShowMessages.showErrorMessage(error, activity);
            }
        });


    }

    /**
     * Same role sorting and point maths as the player-list overload, applied in place to the
     * details of one MyTeamsForMatchPool. Unlike that overload, names are re-tagged with a "(C)"
     * or "(VC)" prefix. The results go to the view setters ending in a doubled letter (setBatsMann
     * and so on).
     */
    @Override
    public void setFieldData(MyTeamsForMatchPool model) {
        // These lists hold the same PoolTeamDetail objects as the model, so the renamed players
        // are also visible through the model afterwards.
        List<PoolTeamDetail> playerListBat = new ArrayList<>();
        List<PoolTeamDetail> playerListBowler = new ArrayList<>();
        List<PoolTeamDetail> playerListALL_ROUNDER = new ArrayList<>();
        List<PoolTeamDetail> playerListkEEPER = new ArrayList<>();
        // The size is re-read on each pass, and each player is reached through the model on every
        // access. The list must not change while this runs.
        for (int p = 0; p < model.getPoolTeamDetails().size(); p++) {
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
                if (model.getPoolTeamDetails().get(p).getPlayerRole().equalsIgnoreCase("BATSMAN")) {
                    if (model.getPoolTeamDetails().get(p).getPlayerCaptain()) {
                        // Stripping before prefixing keeps the tag from piling up on repeat calls.
                        // "(C)Rohit" becomes "Rohit" and then "(C)Rohit" again, instead of
                        // "(C)(C)Rohit".
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(C)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(C)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            // A captain with "33" points gets "66.0". When points are null, the
                            // previous capViceMatchPoint is kept.
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (model.getPoolTeamDetails().get(p).getPlayerViceCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(VC)", ""));
                        // "Bumrah" becomes "(VC)Bumrah". A vice-captain with "10" points gets
                        // "15.0".
                        model.getPoolTeamDetails().get(p).setPlayerName("(VC)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        model.getPoolTeamDetails().get(p).setCapViceMatchPoint(model.getPoolTeamDetails().get(p).getPlayerMatchPoints());
                    }
                    // The image is written back unchanged; the player keeps the same picture in
                    // the list.
                    model.getPoolTeamDetails().get(p).setPlayerImage(model.getPoolTeamDetails().get(p).getPlayerImage());
                    playerListBat.add(model.getPoolTeamDetails().get(p));
                } else if (model.getPoolTeamDetails().get(p).getPlayerRole().equalsIgnoreCase("KEEPER")) {
                    if (model.getPoolTeamDetails().get(p).getPlayerCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(C)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(C)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (model.getPoolTeamDetails().get(p).getPlayerViceCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(VC)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(VC)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        model.getPoolTeamDetails().get(p).setCapViceMatchPoint(model.getPoolTeamDetails().get(p).getPlayerMatchPoints());
                    }

                    model.getPoolTeamDetails().get(p).setPlayerImage(model.getPoolTeamDetails().get(p).getPlayerImage());
                    playerListkEEPER.add(model.getPoolTeamDetails().get(p));
                } else if (model.getPoolTeamDetails().get(p).getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {
                    if (model.getPoolTeamDetails().get(p).getPlayerCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(C)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(C)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (model.getPoolTeamDetails().get(p).getPlayerViceCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(VC)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(VC)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        model.getPoolTeamDetails().get(p).setCapViceMatchPoint(model.getPoolTeamDetails().get(p).getPlayerMatchPoints());
                    }

                    model.getPoolTeamDetails().get(p).setPlayerImage(model.getPoolTeamDetails().get(p).getPlayerImage());
                    playerListALL_ROUNDER.add(model.getPoolTeamDetails().get(p));
                } else if (model.getPoolTeamDetails().get(p).getPlayerRole().equalsIgnoreCase("BOWLER")) {
                    if (model.getPoolTeamDetails().get(p).getPlayerCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(C)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(C)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (model.getPoolTeamDetails().get(p).getPlayerViceCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(VC)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(VC)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        model.getPoolTeamDetails().get(p).setCapViceMatchPoint(model.getPoolTeamDetails().get(p).getPlayerMatchPoints());
                    }
                    model.getPoolTeamDetails().get(p).setPlayerImage(model.getPoolTeamDetails().get(p).getPlayerImage());
                    playerListBowler.add(model.getPoolTeamDetails().get(p));
                } else {

                    // Cricket players with a role outside the four get display points but are
                    // added to no list, so the view leaves them out.
                    model.getPoolTeamDetails().get(p).setCapViceMatchPoint(model.getPoolTeamDetails().get(p).getPlayerMatchPoints());
                }
            } else {
                // The football mapping matches the other overload: midfielders go to the bowler
                // list, forwards to the all-rounder list, defenders to the batsman list and
                // keepers to the keeper list.
                if (model.getPoolTeamDetails().get(p).getPlayerRole().equalsIgnoreCase("midfielder")) {
                    if (model.getPoolTeamDetails().get(p).getPlayerCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(C)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(C)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (model.getPoolTeamDetails().get(p).getPlayerViceCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(VC)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(VC)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        model.getPoolTeamDetails().get(p).setCapViceMatchPoint(model.getPoolTeamDetails().get(p).getPlayerMatchPoints());
                    }
                    model.getPoolTeamDetails().get(p).setPlayerImage(model.getPoolTeamDetails().get(p).getPlayerImage());
                    playerListBowler.add(model.getPoolTeamDetails().get(p));
                } else if (model.getPoolTeamDetails().get(p).getPlayerRole().equalsIgnoreCase("keeper")) {
                    if (model.getPoolTeamDetails().get(p).getPlayerCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(C)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(C)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (model.getPoolTeamDetails().get(p).getPlayerViceCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(VC)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(VC)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        model.getPoolTeamDetails().get(p).setCapViceMatchPoint(model.getPoolTeamDetails().get(p).getPlayerMatchPoints());
                    }

                    playerListkEEPER.add(model.getPoolTeamDetails().get(p));
                } else if (model.getPoolTeamDetails().get(p).getPlayerRole().equalsIgnoreCase("forward")) {
                    if (model.getPoolTeamDetails().get(p).getPlayerCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(C)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(C)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (model.getPoolTeamDetails().get(p).getPlayerViceCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(VC)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(VC)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {

                        model.getPoolTeamDetails().get(p).setCapViceMatchPoint(model.getPoolTeamDetails().get(p).getPlayerMatchPoints());
                    }

                    model.getPoolTeamDetails().get(p).setPlayerImage(model.getPoolTeamDetails().get(p).getPlayerImage());
                    playerListALL_ROUNDER.add(model.getPoolTeamDetails().get(p));
                } else if (model.getPoolTeamDetails().get(p).getPlayerRole().equalsIgnoreCase("defender")) {
                    if (model.getPoolTeamDetails().get(p).getPlayerCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(C)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(C)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 2));
                        }
                    } else if (model.getPoolTeamDetails().get(p).getPlayerViceCaptain()) {
                        model.getPoolTeamDetails().get(p).setPlayerName(model.getPoolTeamDetails().get(p).getPlayerName().replace("(VC)", ""));
                        model.getPoolTeamDetails().get(p).setPlayerName("(VC)" + model.getPoolTeamDetails().get(p).getPlayerName());
                        if (model.getPoolTeamDetails().get(p).getPlayerMatchPoints() != null) {
                            model.getPoolTeamDetails().get(p).setCapViceMatchPoint(String.valueOf(Double.parseDouble(model.getPoolTeamDetails().get(p).getPlayerMatchPoints()) * 1.5));
                        }
                    } else {
                        model.getPoolTeamDetails().get(p).setCapViceMatchPoint(model.getPoolTeamDetails().get(p).getPlayerMatchPoints());
                    }

                    model.getPoolTeamDetails().get(p).setPlayerImage(model.getPoolTeamDetails().get(p).getPlayerImage());
                    // A football role matching none of the four gets no display points and joins
                    // no list.
                    playerListBat.add(model.getPoolTeamDetails().get(p));
                }
            }
        }

        // The sport preference is checked again to choose the mapping from lists to slots, with
        // "cricket" as the default.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
            myContestUpcomingViewInterface.setBatsMann(playerListBat);
            myContestUpcomingViewInterface.setBowlerr(playerListBowler);
            myContestUpcomingViewInterface.setAllRounderr(playerListALL_ROUNDER);
            myContestUpcomingViewInterface.setWicketKeeperr(playerListkEEPER);
        } else {
            myContestUpcomingViewInterface.setBatsMann(playerListBat);
            // For football, the all-rounder list (forwards) fills the bowler slot, and the bowler
            // list (midfielders) fills the all-rounder slot, the same as in the other overload.
            myContestUpcomingViewInterface.setBowlerr(playerListALL_ROUNDER);
            myContestUpcomingViewInterface.setAllRounderr(playerListBowler);
            myContestUpcomingViewInterface.setWicketKeeperr(playerListkEEPER);
        }
    }

    /**
     * Loads a team's players for editing and returns them to the view together with the pool ID,
     * the team name and the team ID it was called with. The method never shows progress itself,
     * but both callbacks hide it.
     */
    @Override
    public void getPlayerForEdit(String team_id, String poolID, String poolTeamName) {

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setTeamID(team_id);
        // The sport type is read with a null default and lower-cased, so the preference must
        // already be stored.
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_team_by_id));
        graphqlRequest.setVariables(myMatchesRequest);
        String CLIENT_SERVER_KEY = ServerURL.URL_Game_View;
        Gson gson = new Gson();
        gson.toJson(graphqlRequest);
        // Same query and endpoint as getTeamsById. The reply goes to onEditResponse instead of
        // showCricketField.
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, CLIENT_SERVER_KEY);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                myContestUpcomingViewInterface.hideProgress();
                // The arguments are captured by the anonymous listener, so the reply is matched
                // with the pool and team this call was made for.
                myContestUpcomingViewInterface.onEditResponse(data.getUserTeamWithID().getPoolTeamDetails(), poolID, poolTeamName, team_id);
            }

            @Override
            public void onError(String error) {
                // Progress is hidden before the message so the spinner does not stay up behind the
                // error.
                myContestUpcomingViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }
}
