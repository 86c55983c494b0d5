/*
 * Callbacks that receive the raw JSON replies for account update and email verification.
 */
package fight.fan.com.fanfight.kyc1;

import org.json.JSONObject;

public interface KYC1ViewInterface {
    void getupdateUserAccountDetailsResponce(JSONObject jsonObject);
    void getverifyUserAccountEmailResponce(JSONObject jsonObject);
}
