/*
 * Contract the activity uses to request a password reset.
 */
package fight.fan.com.fanfight.password_recovery;

import org.json.JSONObject;

public interface ResetPasswordActivityPresenterInterface {
        void resetPassword(JSONObject jsonObject);
    }
