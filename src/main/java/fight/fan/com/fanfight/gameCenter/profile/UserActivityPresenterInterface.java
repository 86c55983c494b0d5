/*
 * Declares what a profile presenter must offer: loading user and profile data, withdrawal requests
 * and cancelling one by transaction id, name and image updates, avatars, and PAN status and
 * upload.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import org.json.JSONObject;

public interface UserActivityPresenterInterface {

    public void getUserData();

    public void payTmWitdrawal(String token,float amount,String withdrawType);

    public void getWithDrawalRequestStatus();

    public  void cancelWithdrawal(String tnxId);

    public void getLastTransection();

    public void getMeData(JSONObject params);

    public void updateNameClicked(String userName);

    void getAvatars();

    public  void uploadProfileImage(JSONObject params);

    public void getPanCardStatus();

    public void uploadPanDetails(JSONObject params);

    public void getUserProfile();
}
