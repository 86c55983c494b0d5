/*
 * Requests the payment-management screen makes of its presenter: fetching the saved cards and
 * wallets, linking and verifying a wallet, and removing a wallet or card.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import fight.fan.com.fanfight.web_services.model.WalletList;

public interface ManageBetalningActivityPresenterInterface {
    void getTxnList();

    void linkWallet(WalletList walletList);

    void verifyWalletAccount(String walletToken, String walletOtp);

    void resendWalletOpt();

    void getWalletDetails(String walletID);

    void delinkWallet(String walletID);

    void deleteCard(String token);
}
