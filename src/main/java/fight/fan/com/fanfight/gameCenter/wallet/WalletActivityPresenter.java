/*
 * Loads and changes wallet data by sending GraphQL queries, whose text comes from string
 * resources, through MainServerResponse to the user or payments endpoint. Each server call builds
 * a MyMatchesRequest holding the token from preferences, wraps it as variables in a
 * GraphqlRequest, and registers a listener that passes the response Data to walletViewInterface or
 * shows the error on the activity. Withdrawal and cancel then call getWithDrawalRequestStatus and
 * getWalletData to reload button state and balances. All methods return void; results arrive only
 * through these listeners.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import android.content.Intent;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_web_services.Me;
import fight.fan.com.fanfight.fanfight_web_services.WithdrawalRequest;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import org.json.JSONObject;

public class WalletActivityPresenter implements WalletActivityPresenterInterface {

    /**
     * Used to read query text from resources, to show messages and, when the token is missing, to
     * start login and finish itself.
     */
    Activity activity;
    /**
     * Receives each successful result; only the first constructor sets it, so a presenter built
     * with the MeInterface constructor leaves it null.
     */
    WalletViewInterface walletViewInterface;


    public WalletActivityPresenter(Activity activity, WalletViewInterface walletViewInterface) {
        this.activity = activity;
        this.walletViewInterface = walletViewInterface;
    }

    /**
     * Set only by the second constructor and read only by getMeData.
     */
    MeInterface meInterface;



    @Override
    public void withdrawReq(JSONObject body) {
        // Hands the raw body to WithdrawalRequest with null as its second argument; no result
        // comes back to this presenter.
        WithdrawalRequest withdrawalRequest = new WithdrawalRequest(body, null);
        withdrawalRequest.withdrawalRequest();

    }

    public WalletActivityPresenter(Activity activity,MeInterface meInterface){
        this.activity=activity;
        this.meInterface=meInterface;
    }

    @Override
    public void meWidhrawalRequest(JSONObject body) {
    }

    @Override
    public void widhrawalRequestCancel(JSONObject body) {
    }


    @Override
    public void getMeData(JSONObject body) {
        // Goes through Me with meInterface rather than walletViewInterface, so the result reaches
        // whatever was given to the second constructor.
        Me me = new Me(body,meInterface);
        me.getmeData();
    }

    @Override
    public void getWalletData() {

        MyMatchesRequest request = new MyMatchesRequest();
        // The token is read from preferences at call time; if none is stored, null is sent as the
        // token.
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(request);

        // Wallet, transaction and user data go to URL_User; coupons, withdrawal status, withdrawal
        // and cancel go to URL_Payments.
        MainServerResponse serverResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        serverResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                walletViewInterface.setWalletData(data.getMe());
            }

            @Override
            public void onError(String error) {
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    @Override
    public void getCouponsCount() {

        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.me_coupons));
        graphqlRequest.setVariables(request);

        Gson gson=new Gson();
        String json = gson.toJson(graphqlRequest);




        MainServerResponse serverResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        serverResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                Gson gson=new Gson();
                String dataStr = gson.toJson(data);
                // The count is the list size, so three coupons give setCouponsCount(3), and it is
                // set before the list itself.
                walletViewInterface.setCouponsCount(data.getGetMeCoupon().size());
                walletViewInterface.setCouponList(data.getGetMeCoupon());

            }

            @Override
            public void onError(String error) {
                ShowMessages.showErrorMessage(error, activity);
            }
        });


    }

    @Override
    public void getLastTransection() {

        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.transections));
        graphqlRequest.setVariables(request);

        MainServerResponse serverResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        serverResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                Gson gson=new Gson();
                String jsondata = gson.toJson(data);


                // Only the wallet history of the returned user is passed on.
                walletViewInterface.setLastTransection(data.getMe().getWalletHistory());

            }

            @Override
            public void onError(String error) {
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    @Override
    public void getWithDrawalRequestStatus() {

        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.withdrawal_request_status));
        graphqlRequest.setVariables(request);

        MainServerResponse serverResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        serverResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // A null list leaves the view unchanged; an empty list resets it to "WITHDRAW"
                // with blank amount and id; otherwise the first entry gives a "CANCEL WITHDRAW"
                // state with that entry's amount and id.
                if(data.getGetWithdrawalRequestForUser()!=null){
                    if(data.getGetWithdrawalRequestForUser().size()>0){
                        walletViewInterface.setWithDrawalStatus("CANCEL WITHDRAW",data.getGetWithdrawalRequestForUser().get(0).getAmount(),data.getGetWithdrawalRequestForUser().get(0).getId());}
                    else {
                        walletViewInterface.setWithDrawalStatus("WITHDRAW","","");
                    }
                }
            }

            @Override
            public void onError(String error) {
                ShowMessages.showErrorMessage(error, activity);
            }
        });

    }

    @Override
    public void payTmWitdrawal(String token, float amount, String withdrawType) {



        // Checks run in order and stop at the first failure: a null or empty token opens
        // LoginActivity and finishes this activity; an amount below 250 is rejected, so 249.5
        // fails and 250 passes; a null or empty withdrawType is rejected. The token argument is
        // only checked here, while the request carries the token stored in preferences.
        if (token == null || token.equals("")) {
            Intent reg_intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(reg_intent);
            activity.finish();
        }
        else if (amount == 0 || amount < 250) {
            ShowMessages.showErrorMessage("Minimum withdrawal amount is 250 rs.", activity);
        }
        else if (withdrawType == null || withdrawType.equals("")) {
            ShowMessages.showErrorMessage("Withdrawal type not found.", activity);
        } else {

            MyMatchesRequest request = new MyMatchesRequest();
            request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
            request.setWithdrawalAmount(amount);
            request.setWithdrawType(withdrawType);

            GraphqlRequest graphqlRequest = new GraphqlRequest();
            graphqlRequest.setQuery(activity.getResources().getString(R.string.withdrawReq));
            graphqlRequest.setVariables(request);


            Gson gson = new Gson();


            MainServerResponse serverResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
            serverResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                @Override
                public void onResponse(Data data) {
                    // Status and balances are refreshed only when the server returned a withdrawal
                    // result; otherwise no message or refresh follows.
                    if (data.getWithdrawalRequest() != null) {

                        ShowMessages.showSuccsessMessage(data.getWithdrawalRequest().getTransactionMessage(), activity);

                        getWithDrawalRequestStatus();
                        getWalletData();

                    }

                }

                @Override
                public void onError(String error) {
                    ShowMessages.showErrorMessage(error, activity);
                }
            });
        }




    }

    @Override
    public void getUserDetails() {

        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));



        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.user_data));
        graphqlRequest.setVariables(request);




        MainServerResponse serverResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        serverResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Passes the whole returned user object to the view.
                walletViewInterface.setUserData(data.getMe());


            }

            @Override
            public void onError(String error) {
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    @Override
    public  void cancelWithdrawal(String tnxId){

        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        // The transaction id is sent as given, with no null or empty check.
        request.setTnxId(tnxId);





        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.cancel_withdral));
        graphqlRequest.setVariables(request);

        Gson gson=new Gson();
        String dataStr = gson.toJson(graphqlRequest);

        MainServerResponse serverResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        serverResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                if (data.getCancelUserWithdrawalRequest() != null) {

                    ShowMessages.showSuccsessMessage(data.getCancelUserWithdrawalRequest().getDescription(), activity);

                }

                // Unlike payTmWitdrawal, both refreshes run even when the cancel result is null,
                // so the view reloads server state either way.
                getWithDrawalRequestStatus();
                getWalletData();
            }

            @Override
            public void onError(String error) {
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }
}
