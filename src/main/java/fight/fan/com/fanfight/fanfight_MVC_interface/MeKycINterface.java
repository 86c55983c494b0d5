/*
 * One callback that receives the raw JSON reply of a KYC data request.
 */
package fight.fan.com.fanfight.fanfight_MVC_interface;

import org.json.JSONObject;

public interface MeKycINterface {
    void getmeKYCDataResponce(JSONObject jsonObject);
}
