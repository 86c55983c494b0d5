/*
 * Contract the activity uses to request that a reset link be sent.
 */
package fight.fan.com.fanfight.password_recovery;

import org.json.JSONObject;

public interface ForgotPasswordActivityPresenterInterface {
    void sendVerificationLink(JSONObject jsonObject);
}
