/*
 * Sends edited cricket or football teams to the server and fetches the user's wallet for the
 * captain and vice-captain edit screen. Each edit call hands the JSON team body and the view
 * interface to an update helper, so results can reach the screen. getWallet builds a GraphQL
 * request from the wallet_data query string and the stored user token, targets the user endpoint,
 * and delivers the returned Me object to a contest listener or else to the view.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.fanfight_web_services.UpdateCricTeams;
import fight.fan.com.fanfight.fanfight_web_services.UpdateFootballTeams;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import org.json.JSONObject;

public class SelectCapViceCapEditActivityPresenter implements SelectCapViceCapEditActivityPresenterInterface {
    Activity activity;
    SelectCapViceCapEditActivityViewInterface selectCapViceCapEditActivityViewInterface;
    /**
     * Not set anywhere in this class; when it is null, getWallet delivers wallet data to the view
     * interface instead.
     */
    ContestJoinInterface contestJoinInterface;

    public SelectCapViceCapEditActivityPresenter(Activity activity, SelectCapViceCapEditActivityViewInterface selectCapViceCapEditActivityViewInterface)
    {
        this.activity = activity;
        this.selectCapViceCapEditActivityViewInterface = selectCapViceCapEditActivityViewInterface;
    }

    @Override
    public void editCricTeamOnServer(JSONObject jsonObject) {
        // The view interface is passed along so the update helper can report back to the screen.
        UpdateCricTeams updateCricTeams = new UpdateCricTeams(jsonObject,selectCapViceCapEditActivityViewInterface);
        updateCricTeams.updateCricTeams();
    }

    @Override
    public void editFootballTeamOnServer(JSONObject jsonObject) {
        UpdateFootballTeams updateFootballTeams = new UpdateFootballTeams(jsonObject,selectCapViceCapEditActivityViewInterface);
        updateFootballTeams.updateFootballTeams();
    }
    /**
     * This method is not part of the presenter interface, so callers need this concrete class to
     * request the wallet.
     */
    public void getWallet() {
        MyMatchesRequest myordersRequest = new MyMatchesRequest();
        // If no token is stored, the request carries null rather than failing here.
        myordersRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(myordersRequest);
        String url=ServerURL.URL_User;

        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest,url);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                try {
                    // Calling through a null contestJoinInterface throws NullPointerException, and
                    // the catch then sends the same Me object to the view interface.
                    contestJoinInterface.setWalletDetails(data.getMe());
                }
                catch (NullPointerException e){
                    selectCapViceCapEditActivityViewInterface.setWalletDetails(data.getMe());
                }

            }

            @Override
            public void onError(String error) {
                // Errors are only shown as a message; neither listener receives a callback.
                ShowMessages.showErrorMessage(error,activity);
            }
        });
    }

}
