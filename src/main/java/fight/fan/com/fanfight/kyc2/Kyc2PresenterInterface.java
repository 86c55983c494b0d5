/*
 * Declares the KYC actions a screen can request: fetching KYC data and updating bank, PAN, Aadhaar
 * and Dk details, each given as a JSONObject.
 */
package fight.fan.com.fanfight.kyc2;

import org.json.JSONObject;

public interface Kyc2PresenterInterface {
    void getMeKYC(JSONObject jsonOb);
    void updateBankDetails(JSONObject jsonOb);
    void updateUsePanDetail(JSONObject JSonObj);
    void updateUseAadharDetail(JSONObject JSonObj);
    void updateUseDkDetail(JSONObject JSonObj);
}
