/*
 * Callbacks the contest screen exposes: receiving private pool details looked up by code for
 * either sport, showing wallet and team-count state, refreshing the wallet amount, and handling
 * clicks that create or join a private contest.
 */
package fight.fan.com.fanfight.contest_list;

import android.view.View;

import fight.fan.com.fanfight.web_services.model.Me;

import org.json.JSONObject;

public interface ContestActivityViewInterface {
    public void getCricketPrivatePoolDetailsForCode(JSONObject jsonObject);
    public void getFootballPrivatePoolDetailsForCode(JSONObject jsonObject);
    public void setWalletDetails(Me me);
    public void setMyTeamsCount(String count);
    public void setCreateTeamText();
    void updateWalletAmount();
    public void onCreatePrivateContest(View view);
    public void onJoinPrivateContest(View view);
}
