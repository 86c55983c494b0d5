/*
 * Callback contract for the contest-join flow: CheckPoolDeduction, CheckPoolDeductionFootball and
 * CloneUserTeam.cloneTeam each hand their raw server JSON to exactly one method here.
 */
package fight.fan.com.fanfight.fanfight_MVC_interface;

import fight.fan.com.fanfight.web_services.model.Me;

import org.json.JSONObject;

public interface ContestJoinInterface {
    void showError(String msg);
    void getJoinCricPoolResponce(JSONObject jsonObject);
    void getJoinFootballPoolResponce(JSONObject jsonObject);
    void setWalletDetails(Me me);
    void getcheckDeductionResponce(JSONObject jsonObject);
    void getcheckDeductionFootballResponce(JSONObject jsonObject);
    void getCloneTeamResponce(JSONObject jsonObject);
}
