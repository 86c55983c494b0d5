/*
 * Sends payment-management GraphQL requests to the payments server and passes the results back to
 * the view. Each request follows the same path: show the loader, then build a MyMatchesRequest
 * that carries the stored user token plus the fields for that call. The request is wrapped with a
 * query string resource in a GraphqlRequest and sent through MainServerResponse, whose listener
 * hides the loader and shows the error text on failure. getTxnList fills the card and wallet lists
 * and keeps the returned token and user. delinkWallet and deleteCard ask the view to reload, so
 * getTxnList runs again.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import android.app.Activity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.JpUser;
import fight.fan.com.fanfight.web_services.model.WalletList;

import java.util.ArrayList;
import java.util.List;

public class ManageBetalningActivityPresenter implements ManageBetalningActivityPresenterInterface {

    Activity activity;
    ManageBetalningListViewInterface betalningListViewInterface;
    /**
     * Overwritten from each successful getTxnList response, as is jpUser.
     */
    String clientAuthToken;
    JpUser jpUser;

    /**
     * The activity supplies resources, bottom sheets and the context for error messages; every
     * list and loader callback goes to the view interface.
     */
    public ManageBetalningActivityPresenter(Activity activity, ManageBetalningListViewInterface betalningListViewInterface) {
        this.activity = activity;
        this.betalningListViewInterface = betalningListViewInterface;
    }


    /**
     * Fetches cards and wallets in one call. A null response hides the loader and shows a fixed
     * error; otherwise cards go straight to the view and wallets are filtered first.
     */
    @Override
    public void getTxnList() {
        betalningListViewInterface.showProgress();

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // The token is read from preferences with a null default, so a missing token leaves the
        // request field null.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_txn_list));
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                if (response == null) {
                    betalningListViewInterface.hideProgress();
                    ShowMessages.showErrorMessage("Server not responding.", activity);
                    return;
                }
                // This branch needs getGetAllTXNList to be non-null, along with the card list and
                // wallet list it returns.
                clientAuthToken = response.getGetAllTXNList().getJustToken();
                betalningListViewInterface.hideProgress();

                jpUser = response.getGetAllTXNList().getJpUser();
                betalningListViewInterface.setSavedCard(response.getGetAllTXNList().getCardList());

                List<WalletList> walletList = new ArrayList<>();

                // Keeps linked wallets, plus AMAZONPAY when the local flag is on. Each wallet is
                // added at most once, and a wallet with a null type only passes the linked check.
                for (WalletList w : response.getGetAllTXNList().getwList()) {
                    if (w.getLinked()) {
                        walletList.add(w);
                    }
                    // Amazon Pay is listed when the user has enabled it locally
                    else if ("AMAZONPAY".equals(w.getW_type())) {
                        if (PreferenceManager.getFanFightManager().getBoolean("amazon_wallet", false))
                            walletList.add(w);
                   }
                }
                // Example: wallets [A linked, AMAZONPAY unlinked, B unlinked] give [A] with the
                // amazon_wallet flag off or unset, and [A, AMAZONPAY] with it on.
                betalningListViewInterface.setWalletList(walletList);

                // The check uses the filtered wallet list, so an unlinked AMAZONPAY wallet with
                // the flag off counts as nothing saved. The sheet cannot be cancelled, and its
                // Close button ends the screen through navigateToNextActivity.
                if (walletList.size() == 0 && response.getGetAllTXNList().getCardList().size() == 0) {
                    new BottomDialog.Builder(activity)
                            .setTitle("No Saved payment option found.")
                            .setCancelable(false)
                            .setPositiveBackgroundColorResource(R.color.blackColor)
                            .setPositiveTextColorResource(android.R.color.white)
                            .setPositiveText("Close")
                            .onPositive(new BottomDialog.ButtonCallback() {
                                @Override
                                public void onClick(BottomDialog dialog) {
                                    betalningListViewInterface.navigateToNextActivity(null);
                                }
                            }).show();
                }
            }

            // Each request's error path hides the loader first, then shows the error text it
            // received.
            @Override
            public void onError(String error) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    /**
     * Sends the wallet's type together with the user token to the link_wallet query.
     */
    @Override
    public void linkWallet(WalletList walletList) {
        betalningListViewInterface.showProgress();

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setW_type(walletList.getW_type());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.link_wallet));
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {


            }

            @Override
            public void onError(String error) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    /**
     * Sends the wallet id and the one-time code together to the link_wallet_verify query.
     */
    @Override
    public void verifyWalletAccount(String walletToken, String walletOtp) {
        betalningListViewInterface.showProgress();

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setW_id(walletToken);
        myMatchesRequest.setW_otp(walletOtp);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.link_wallet_verify));
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {


            }

            @Override
            public void onError(String error) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    @Override
    public void resendWalletOpt() {

    }

    /**
     * Sends only the wallet id with the token, using the link_wallet_verify query string.
     */
    @Override
    public void getWalletDetails(String walletID) {
        betalningListViewInterface.showProgress();

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setW_id(walletID);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.link_wallet_verify));
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
            }

            @Override
            public void onError(String error) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    /**
     * Unlinks by wallet id. On success the loader stays up until reload reaches getTxnList, which
     * hides it when the refetch answers.
     */
    @Override
    public void delinkWallet(String walletID) {
        betalningListViewInterface.showProgress();

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setW_id(walletID);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.unlink_wallet));
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                // The lists reload only when the response names the unlinked wallet. Otherwise
                // the loader is hidden.
                if (response.getLinkWalletDelink() != null && response.getLinkWalletDelink().getWId() != null) {
                    betalningListViewInterface.reload();
                } else {
                    betalningListViewInterface.hideProgress();
                }
            }

            @Override
            public void onError(String error) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    /**
     * card_token is captured by the response callback and compared with the remembered payment
     * mode.
     */
    @Override
    public void deleteCard(final String card_token) {
        betalningListViewInterface.showProgress();

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setCard_token(card_token);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.delete_Card));
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                if (response != null) {
                    // Forget the remembered payment mode if it was the deleted card
                    MyMatchesRequest myMatchesRequest = PreferenceManager.getFanFightManager().getObject("last_transection_mode", MyMatchesRequest.class);
                    // The saved mode is cleared only when its mode equals "card" ignoring case and
                    // its value equals this token. For example, a mode of "CARD" with value t1 is
                    // cleared when t1 is deleted and kept when t2 is deleted.
                    if (myMatchesRequest != null && myMatchesRequest.getMode().equalsIgnoreCase("card") && myMatchesRequest.getMode_value().equals(card_token)) {
                        PreferenceManager.getFanFightManager().addObject("last_transection_mode", null).save();
                    }
                    // Reload fetches both lists again, so the deleted card drops out and
                    // getTxnList handles the loader.
                    betalningListViewInterface.reload();
                }
            }

            @Override
            public void onError(String error) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }
}
