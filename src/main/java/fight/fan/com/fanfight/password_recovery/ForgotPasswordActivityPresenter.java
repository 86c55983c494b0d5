/*
 * Passes the JSON body from the view to a new ForgotPassword web-service object, together with the
 * view interface. This is how the reply reaches onforgotPasswordResponse. Each call creates a
 * fresh ForgotPassword and starts forgotPasswordEmail.
 */
package fight.fan.com.fanfight.password_recovery;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_web_services.ForgotPassword;

import org.json.JSONObject;

public class ForgotPasswordActivityPresenter implements ForgotPasswordActivityPresenterInterface{
    Activity activity;
    ForgotPasswordActivityViewInterface forgotPasswordActivityViewInterface;
    public ForgotPasswordActivityPresenter(Activity activity, ForgotPasswordActivityViewInterface forgotPasswordActivityViewInterface) {
        this.activity=activity;
        this.forgotPasswordActivityViewInterface=forgotPasswordActivityViewInterface;
    }

    @Override
    public void sendVerificationLink(JSONObject jsonObject) {
        ForgotPassword forgotPassword=new ForgotPassword(jsonObject,forgotPasswordActivityViewInterface);
        forgotPassword.forgotPasswordEmail();
    }
}
