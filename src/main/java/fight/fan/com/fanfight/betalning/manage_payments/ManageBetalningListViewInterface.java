/*
 * Callbacks the presenter uses to drive the payment-management screen: filling the card and wallet
 * lists, confirming a selection, toggling the loader, reloading and closing. They are added to
 * those of FanFightViewInterface.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import android.app.Activity;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.CardList;
import fight.fan.com.fanfight.web_services.model.WalletList;

import java.util.List;

public interface ManageBetalningListViewInterface extends FanFightViewInterface {
    void init();

    void showAddCardForm();

    void setSavedCard(List<CardList> cardList);

    void onCardSelected(String s, String cardList);

    void onWalletSelected(WalletList adapterPosition);

    void setWalletList(List<WalletList> walletList);

    @Override
    void hideProgress();

    /**
     * The implementation must fetch both lists again, because the presenter calls this after a
     * successful unlink or card delete.
     */
    void reload();

    void navigateToNextActivity(Activity activity);
}
