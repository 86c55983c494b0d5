/*
 * Callbacks the create-contest screen implements to receive both sports' creation responses,
 * wallet details and a total-winnings string.
 */
package fight.fan.com.fanfight.create_private_contest;

import fight.fan.com.fanfight.web_services.model.Me;

import org.json.JSONObject;

public interface CreatePrivateContestViewInterface {
    public void getFootballResponceData(JSONObject jsonObject);

    public void getCricketResponceData(JSONObject jsonObject);

    void setWalletDetails(Me me);

    void setToatlaWinnings(String totalWinnings);
}
