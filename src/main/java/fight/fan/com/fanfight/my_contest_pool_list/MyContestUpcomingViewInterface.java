/*
 * Declares the calls the my-contest screen offers to its presenter and adapters: showing pools and
 * teams, laying out players by role on the cricket field, progress indicators, ranking, swapping
 * and editing teams. MyContestMyTeamAdapter uses it by calling the two-argument getTeams on a row
 * tap and onEditClick from a row's edit button.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.view.View;

import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.List;

import org.json.JSONObject;

public interface MyContestUpcomingViewInterface {
    /**
     * disableClick and enableClick take the view to lock or unlock, so a caller can block repeated
     * taps on one control.
     */
    void disableClick(View view);
    void enableClick(View view);
    void setPoolList(List<MeMatchPool> poolList);
    void setUpCricketField();
    void showCricketField(MyTeamsForMatchPool team);
    void showCricketField(List<PoolTeamAllPlayer> teamPlayers);
    /**
     * These four role setters take PoolTeamAllPlayer lists, while the doubled-letter versions
     * below take PoolTeamDetail lists.
     */
    void setWicketKeeper(List<PoolTeamAllPlayer> teamPlayers);
    void setBatsMan(List<PoolTeamAllPlayer> teamPlayers);
    void setBowler(List<PoolTeamAllPlayer> teamPlayers);
    void setAllRounder(List<PoolTeamAllPlayer> teamPlayers);
    void showProgress();
    void hideProgress();
    /**
     * The one-argument getTeams takes only an id; the adapter uses the overload that also passes
     * the team name.
     */
    void getTeams(String teamID);
    void cloneTeam(JSONObject teamObject);
    void setMyTeams(List<MyTeamsForMatchPool> teams);
    void viewRanking(List<RankSystem> ranks);
    void swapTeam();
    /**
     * Called with the tapped row's team id, the adapter's pool id and the team name.
     */
    void onEditClick(String teamID,String poolID,String teamName);
    void onEditResponse(List<PoolTeamAllPlayer> teamPlayers,String teamID,String poolID,String teamName);
    void setWicketKeeperr(List<PoolTeamDetail> teamPlayers);
    void setBatsMann(List<PoolTeamDetail> teamPlayers);
    void setBowlerr(List<PoolTeamDetail> teamPlayers);
    void setAllRounderr(List<PoolTeamDetail> teamPlayers);
    boolean isSelectedTeam(String teamID);
    void onBackClick(View view);
    void hideteamPreview(View view);
    void getTeams(String teamID,String teamName);
    void getTeamsAll();
    void onViewPlayerPointsClick(View view);
}
