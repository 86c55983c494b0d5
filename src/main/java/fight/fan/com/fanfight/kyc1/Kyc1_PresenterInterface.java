/*
 * The three requests the email and mobile step can make, each taking a prepared JSON input.
 */
package fight.fan.com.fanfight.kyc1;

import org.json.JSONObject;

public interface Kyc1_PresenterInterface  {

    void getMeKYC(JSONObject inputData);
    void sendVerificationMail(JSONObject inputData);
    void updateUserAccountDetails(JSONObject inputData);
}
