/*
 * Wraps the JSON body from the view in a new ResetPassword web-service object, together with the
 * view interface that receives onResetPasswordResponse. Each call creates a fresh ResetPassword
 * and starts its request.
 */
package fight.fan.com.fanfight.password_recovery;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_web_services.ResetPassword;

import org.json.JSONObject;

public class ResetPasswordActivityPresenter implements ResetPasswordActivityPresenterInterface {
    Activity activity;
    ResetPasswordActivityViewInterface resetPasswordActivityViewInterface;
    public ResetPasswordActivityPresenter(Activity activity, ResetPasswordActivityViewInterface resetPasswordActivityViewInterface) {
        this.activity=activity;
        this.resetPasswordActivityViewInterface=resetPasswordActivityViewInterface;
    }

    @Override
    public void resetPassword(JSONObject jsonObject) {
        ResetPassword resetPassword=new ResetPassword(jsonObject,resetPasswordActivityViewInterface);
        resetPassword.resetPassword();
    }
}
