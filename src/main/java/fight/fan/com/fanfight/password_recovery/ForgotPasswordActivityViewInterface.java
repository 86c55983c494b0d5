/*
 * Callback used to deliver the forgot-password reply to the screen.
 */
package fight.fan.com.fanfight.password_recovery;

import org.json.JSONObject;

public interface ForgotPasswordActivityViewInterface {
    void onforgotPasswordResponse(JSONObject response);
}
