/*
 * Presenter for the captain and vice-captain screen; each public method hands a JSON payload to a
 * web-service helper together with one of four listener interfaces and starts it. Each constructor
 * stores the activity plus exactly one listener and leaves the other three null, so a caller must
 * build the presenter with the listener that the methods it calls deliver to. getWallet and
 * getTxnList instead build a GraphQL request from the stored user token and a query string
 * resource, and send it to the user or payments endpoint. chekcPrefferedPayment reads the saved
 * last payment mode and starts getTxnList for a wallet mode.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.fanfight_MVC_interface.FootballPoolDetailsForIdInterface;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_web_services.CheckPoolDeduction;
import fight.fan.com.fanfight.fanfight_web_services.CheckPoolDeductionFootball;
import fight.fan.com.fanfight.fanfight_web_services.CreateCricTeams;
import fight.fan.com.fanfight.fanfight_web_services.CreateFootballTeams;
import fight.fan.com.fanfight.fanfight_web_services.JoinCricPool;
import fight.fan.com.fanfight.fanfight_web_services.JoinFootballPool;
import fight.fan.com.fanfight.fanfight_web_services.Me;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.WalletList;

import org.json.JSONObject;

public class SelectCapViceCapActivityPresenter implements  SelectCapViceCapActivityPresenterInterface {
    /**
     * Each listener field is set by its own constructor and is otherwise null, so methods that use
     * it need the instance built with that constructor.
     */
    ContestJoinInterface contestJoinInterface;
    SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface;
    Activity activity;
    MeInterface meInterface;
    FootballPoolDetailsForIdInterface footballPoolDetailsForIdInterface;

    public SelectCapViceCapActivityPresenter(Activity activity, FootballPoolDetailsForIdInterface footballPoolDetailsForIdInterface) {
        this.activity = activity;
        this.footballPoolDetailsForIdInterface = footballPoolDetailsForIdInterface;

    }

    public SelectCapViceCapActivityPresenter(Activity activity, MeInterface meInterface) {
        this.activity = activity;
        this.meInterface = meInterface;
    }

    public SelectCapViceCapActivityPresenter(Activity activity, ContestJoinInterface contestJoinInterface) {
        this.activity = activity;
        this.contestJoinInterface = contestJoinInterface;
    }

    public SelectCapViceCapActivityPresenter(Activity activity, SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface) {
        this.activity = activity;
        this.selectCapViceCapActivityViewInterface = selectCapViceCapActivityViewInterface;
    }

    @Override
    public void getUserDetails(JSONObject jsonObject) {
        // Results go to meInterface, which only the MeInterface constructor sets.
        new Me(jsonObject, meInterface).getmeData();
    }

    @Override
    public void saveFootballTeamOnServer(JSONObject jsonObject, String captain) {
        // The chosen captain is passed alongside the team payload, and the response goes to the
        // view interface.
        new CreateFootballTeams(jsonObject, selectCapViceCapActivityViewInterface, captain).createFootballTeams();
    }


    @Override
    public void saveCricTeamOnServer(JSONObject jsonObject, String captain) {
        // Same flow as saveFootballTeamOnServer, using the cricket team helper.
        new CreateCricTeams(jsonObject, selectCapViceCapActivityViewInterface, captain).createCricTeams();
    }

    @Override
    public void joinCricPool(JSONObject jsonObject) {
        // Joining and the two deduction checks below all report to contestJoinInterface.
        new JoinCricPool(jsonObject, contestJoinInterface).joinCricPool();
    }

    @Override
    public void checkBalanceDeduction(JSONObject jsonObject) {
        new CheckPoolDeduction(jsonObject, contestJoinInterface).checkDeduction();
    }

    @Override
    public void checkBalanceDeductionFootball(JSONObject jsonObject) {
        new CheckPoolDeductionFootball(jsonObject, contestJoinInterface).checkDeduction();
    }

    @Override
    public void joinFootballPool(JSONObject jsonObject) {
        new JoinFootballPool(jsonObject, contestJoinInterface).joinFootballPool();
    }


    /**
     * The token comes from preferences with a null default, so a user with no stored token sends a
     * null token. The response goes to whichever listener is set.
     */
    public void getWallet() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        final GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(myMatchesRequest);
        // Sent to the user endpoint; getTxnList uses the payments endpoint instead.
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Falls back to the view interface when no contest listener was set
                try {
                    contestJoinInterface.setWalletDetails(data.getMe());
                } catch (NullPointerException ex) {
                    selectCapViceCapActivityViewInterface.setWalletDetails(data.getMe());
                }
            }
            @Override
            public void onError(String error) {
                // Errors are shown against the activity, which every constructor sets.
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    @Override
    public void chekcPrefferedPayment() {
        // The mode record is stored as an object under "last_transection_mode"; when nothing is
        // stored the method does nothing.
        MyMatchesRequest myMatchesRequest = PreferenceManager.getFanFightManager().getObject("last_transection_mode", MyMatchesRequest.class);
        if (myMatchesRequest != null) {
            // Modes are compared ignoring case, so "Wallet" also starts getTxnList, but its
            // response handler requires exactly "wallet".
            if (myMatchesRequest.getMode().equalsIgnoreCase("card")) {

            } else if (myMatchesRequest.getMode().equalsIgnoreCase("wallet")) {
                getTxnList();
            } else if (myMatchesRequest.getMode().equalsIgnoreCase("nb")) {

            } else if (myMatchesRequest.getMode().equalsIgnoreCase("upi")) {

            }
        }
    }

    /**
     * Fetches the user's transaction list from the payments endpoint and, for a wallet mode,
     * remembers which saved wallet was used last.
     */
    public void getTxnList() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        final GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_txn_list));
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The wallet id and mode are read again when the response arrives rather than
                // taken from the caller. All three values must be non-null and the mode exactly
                // "wallet", or the response is dropped.
                String walletId = PreferenceManager.getFanFightManager().getString("wallet_id", null);
                MyMatchesRequest myMatchesRequest = PreferenceManager.getFanFightManager().getObject("last_transection_mode", MyMatchesRequest.class);
                if (myMatchesRequest != null && walletId != null && myMatchesRequest.getMode() != null && myMatchesRequest.getMode().equals("wallet")) {
                    // Each entry whose id equals the stored "wallet_id" is saved under
                    // "last_wallet"; with two matches the later one overwrites the earlier. With
                    // none, the earlier "last_wallet" stays.
                    for (WalletList walletList : data.getGetAllTXNList().getwList()) {
                        if (walletList.getW_id().equals(walletId)) {
                            PreferenceManager.getFanFightManager().addObject("last_wallet", walletList).save();

                        }
                    }
                    // The view is told even when no wallet matched, and it receives the mode
                    // record, not the wallet entry.
                    selectCapViceCapActivityViewInterface.setLastPrefferdWallet(myMatchesRequest);

                }
            }

            @Override
            public void onError(String error) {

            }
        });

    }

    @Override
    public void JoinFootballSingleTeamContest(JSONObject jsonObject) {

    }

    @Override
    public void joinFootballmultiTeamContest(JSONObject jsonObject) {

    }

    @Override
    public void joinFootballDoubleORNothingContest(JSONObject jsonObject) {

    }

    @Override
    public void footballGetPoolDetailsForID(JSONObject jsonObject) {

    }

}
