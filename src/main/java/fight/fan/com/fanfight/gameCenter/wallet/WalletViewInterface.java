/*
 * Declares the callbacks the wallet screen offers to its presenter and adapters: filling in
 * coupon, bonus, user, wallet and transaction data, toggling the bonus list, and showing
 * withdrawal dialogs.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.WalletHistory;

import java.util.List;

public interface WalletViewInterface
{
    public void setCouponList(List<GetMeCoupons> mCouponList);

    public void hideBonusList();

    public void showBonusList();

    public void setBonusList();

    public void showWithdrawalDialog();

    public void setUserData(Me data);

    public void setWalletData(Me data);

    public void setLastTransection(List<WalletHistory> data);

    /**
     * Both coupon adapters call this after changing a coupon's selected flag, passing the whole
     * list so the receiver can read every coupon's new state.
     */
    void onCouponSelected(GetMeCoupons getMeCoupons, boolean isSelected,List<GetMeCoupons> list);

    void setCouponsCount(int intValue);

    void setWithDrawalStatus(String show_withdrawal_button, String message, String description);

    void showCancelWithdrawalDialog();
}
