/*
 * Callbacks through which KYC update requests return their JSON responses to the screen, one each
 * for the bank, Aadhaar, PAN and DL updates.
 */
package fight.fan.com.fanfight.kyc2;

import org.json.JSONObject;

public interface Kyc2ViewInterface {
    void getupdateBankAccountDetailsResponce(JSONObject jsonObject);
    void getupdateAdhaarDetailsResponce(JSONObject jsonObject);
    void getupdatePanDetailsResponce(JSONObject jsonObject);
    void getupdateDLDetailsResponce(JSONObject jsonObject);
}
