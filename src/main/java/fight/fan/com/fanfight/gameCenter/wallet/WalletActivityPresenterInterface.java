/*
 * Declares the wallet presenter's operations: fetching wallet, user, coupon, transaction and
 * withdrawal-status data, submitting and cancelling withdrawals, and passing JSON bodies on. All
 * return void; results reach the view by callback.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import org.json.JSONObject;

public interface WalletActivityPresenterInterface {

    public void withdrawReq(JSONObject body);

    public void meWidhrawalRequest(JSONObject body);

    public void widhrawalRequestCancel(JSONObject body);

    public void getMeData(JSONObject body);

    public  void getWalletData();

    public  void getCouponsCount();

    public  void getLastTransection();

    public void getWithDrawalRequestStatus();

    public void payTmWitdrawal(String token,float amount,String withdrawTypeAtDepositBalance);

    public void getUserDetails();

    public  void cancelWithdrawal(String tnxId);

}
