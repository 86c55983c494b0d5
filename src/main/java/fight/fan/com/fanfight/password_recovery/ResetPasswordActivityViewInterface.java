/*
 * Callback used to deliver the reset-password reply to the screen.
 */
package fight.fan.com.fanfight.password_recovery;

import org.json.JSONObject;

public interface ResetPasswordActivityViewInterface {
    void onResetPasswordResponse(JSONObject response);
}
