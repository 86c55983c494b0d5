/*
 * Routes the create-private-contest screen's requests to network helpers and sends results back
 * through the view interface. Each football or cricket contest request builds a new pool helper
 * and gives it the JSON payload and the view. This presenter keeps no per-request state. getWallet
 * sends a GraphQL wallet query with the stored user token. It passes the returned user data to the
 * view, or shows the error message on the activity.
 */
package fight.fan.com.fanfight.create_private_contest;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.CreateCricketPrivatePool;
import fight.fan.com.fanfight.fanfight_web_services.CreateFootballPrivatePool;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import org.json.JSONObject;

public class CreatePrivateContestPresenter implements CreatePrivateContestPresenterInterface {
    Activity activity;
    CreatePrivateContestViewInterface createPrivateContestViewInterfacel;

    public CreatePrivateContestPresenter(Activity activity, CreatePrivateContestViewInterface createPrivateContestViewInterfacel) {
        this.activity = activity;
        this.createPrivateContestViewInterfacel = createPrivateContestViewInterfacel;
    }

    @Override
    public void createFootballContest(JSONObject jsonObject) {
        // A new helper is built for every call and receives the view directly, so two quick calls
        // start two independent requests.
        new CreateFootballPrivatePool(jsonObject, createPrivateContestViewInterfacel).createContest();
    }

    @Override
    public void createCricketContest(JSONObject jsonObject) {
        new CreateCricketPrivatePool(jsonObject, createPrivateContestViewInterfacel).createContest();
    }

    public void getWallet() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // The token is null when none has been saved, because null is the default passed to
        // getString.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The query text comes from the wallet_data string resource, so the activity must still be
        // able to supply its resources when this runs.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(myMatchesRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Only the getMe() part of the response reaches the view.
                createPrivateContestViewInterfacel.setWalletDetails(data.getMe());
            }

            @Override
            public void onError(String error) {
                // Errors are shown on the activity held by this presenter, not passed to the view.
                ShowMessages.showErrorMessage(error, activity);
            }
        });

    }

}
