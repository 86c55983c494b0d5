/*
 * The view contract that BetalningActivityPresenter drives. It covers list setters for cards, net
 * banking, wallets and installed UPI apps, progress and error hooks, wallet OTP and reload steps,
 * and the launchers for each payment flow chosen from a transaction response.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.widget.TextView;

import fight.fan.com.fanfight.betalning.model.UpiApp;
import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.CardList;
import fight.fan.com.fanfight.web_services.model.JpUser;
import fight.fan.com.fanfight.web_services.model.LinkWallet;
import fight.fan.com.fanfight.web_services.model.NbList;
import fight.fan.com.fanfight.web_services.model.WalletList;

import java.util.List;

public interface BetalningListViewInterface extends FanFightViewInterface {

    public void init();
    public void showAddCardForm();

    void setWalletList(List<WalletList> walletList);

    void showWalletOtpScreen(LinkWallet body, WalletList model);

    /**
     * The presenter calls this on any response from wallet verification or wallet details, null
     * included.
     */
    void reload();

    void setSavedCard(List<CardList> cardList);

    void setNetBankingOption(List<NbList> nbList);

    void setInputs();

    /**
     * Called by the presenter's AMAZONPAY branch with the order id, salt and amount from the
     * transaction response.
     */
    void amazonPayWalletTxn(String MERCHANT_KEY, String COLIENT_NAME, String order_id, String salt, String txn_amount, JpUser jpUser);

    void navigateToNextActivity(Activity  activity);

    void hideProgress();
     void onWalletPaymentSuccess();
    /**
     * isIntent is true only for an empty form_action with code "intent"; paymode receives the
     * payment name and type receives its code.
     */
    public void payUsingUpi(String merchant_key,String client_name,String orderid,String salt,String amount,JpUser jpUser,String form_action,boolean isIntent,String paymode,String type);

    /**
     * Called at the end of every non-null getTxnList response, after last_wallet has been saved.
     */
    void setLastTransectionMode();

    void clearForm();

    void hideAddCardDialog();

    void setUpiInstalledList(List<UpiApp> upiApps);

    void hideLastTransection();

    void setLastWalletDetails();

    void payDirectUpiApp(UpiApp upiApp);

    void onWalletSelected(WalletList model);

    void filterBankAndUpdateList(String query);

    void showAllBanks();

    void onBankSelected(NbList model);

    void updateList();

    String getAmazoneBalance();

    void createAmazonePayWallet(WalletList model);

    void showWalletLinkNumber(WalletList model);

    void onCardSelected(CardList model, String securityCode);

    /**
     * Called from the not-authorized dialog shown on a 400 response.
     */
    void exitActivity();

    void initializeDialog();

    void RefreshAmazonWallet(TextView amazon_refresh);
}
