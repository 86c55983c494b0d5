/*
 * Declares callbacks for a wallet screen: showing, setting and hiding bonus coupon lists, a coupon
 * selected or deselected, and JSON responses to withdrawal, me-withdrawal and cancel requests.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import fight.fan.com.fanfight.web_services.model.GetMeCoupons;

import java.util.List;

import org.json.JSONObject;

public interface WalletActivityViewInterface {

    public void showBonusList();

    public void setBonusList();

    public void onCouponSelected(GetMeCoupons coupon,boolean selected);

    void getwithdrawalRequestResponce(JSONObject response);

    void getMewithdrawalRequestResponce(JSONObject response);

    void getWithdrawalRequestCancelResponce(JSONObject response);

    void hideBonusList();

    public void setCouponList(List<GetMeCoupons> couponList);
}
