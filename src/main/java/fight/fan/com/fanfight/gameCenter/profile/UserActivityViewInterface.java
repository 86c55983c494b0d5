/*
 * Declares the callbacks a profile presenter uses to push results back to its screen, on top of
 * the shared view contract it extends. They cover user details and statistics, showing or hiding
 * pending winnings, the withdrawal state with its label, amount and transaction id, avatar choice
 * and profile image upload, PAN and KYC/TDS states, and dialogs. The interface fixes no call
 * order; each method is a separate update the presenter may fire whenever a response arrives.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.view.View;

import fight.fan.com.fanfight.gameCenter.profile.model.Kyc;
import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeData;

import java.util.List;

import org.json.JSONObject;

public interface UserActivityViewInterface extends FanFightViewInterface {
    public void setWithdrawTextSize(float size);

    public  void onMeResponse(JSONObject response);

    public  void updateNameClickedResponce();

    public void setUserData(Me me);

    public void hidePendingWinnings();

    public void setWithDrawalStatus(String dataToSet,String amount,String tnxId);

    public void setUserStat(MeData meData);

    public void showPendingWinnings(Float TotalWinning);

    public void onAvatarClick(String imageurl,int position,List<String> imagesList);

    void showAvatarDialog(List<String> avatarList);

    void updateProfileImage();

    void beginUpload(String compressPath);

    void getupdateProfileImageResponce(JSONObject response);

    void showPanStatus(String status);

    void hidePanStatus();

    void showPanUploadError(String filePath);

    void showCancelWithdrawalDialog();

    void hidePanDialog();

    void onKyc1NotCompleted();

    void onEditProfile(View view);

    public void onTdsProcessing(Kyc kyc);

    public void onTdsApproved(Kyc kyc);

    public void onNoKycSubmitted();


    void onTdsNotRequired();

    public void updateOverAllKycStatus();
}
