/*
 * Lists the calls the payment screen's presenter must serve: saving a card, listing transactions,
 * starting a payment, linking, verifying and reading a wallet, the wallet resend, counting coupons
 * and finding UPI apps. All nine return void.
 */
package fight.fan.com.fanfight.betalning;

import fight.fan.com.fanfight.web_services.model.WalletList;

/**
 * Presenter operations of the payment screen; results go back through BetalningListViewInterface.
 */
public interface BetalningActivityPresenterInterface {

    void saveAndProceed(String cardNumber, String dateMonth, String dateYear, String securityCode);

    void getTxnList();

    void initiateTransection(String amount, String codeId, String paymentMode, String name, String code, String p_name, String p_cion, String provider_name, String card_type, String exp_monrh, String exp_year, String card_number);

    void linkWallet(WalletList model);

    void verifyWalletAccount(String w_Id, String opt);

    void getWalletDetails(String w_id);

    void resendWalletOpt();

    void getCouponsCount();

    void getUpiApps();
}
