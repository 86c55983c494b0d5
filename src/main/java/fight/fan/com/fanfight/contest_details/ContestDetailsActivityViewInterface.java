/*
 * Declares the screen callbacks for contest details. The presenter calls setOldTeam, onNoTeam, the
 * four role-list setters, setData and setWalletDetails, and none of the other methods are called
 * from it.
 */
package fight.fan.com.fanfight.contest_details;

import android.view.View;

import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.web_services.model.Me;

import java.util.List;

public interface ContestDetailsActivityViewInterface {
    void init();
    void setOldTeam(List<MyTeamsForMatchPool> list);
    void getOldTeams();

    void onNoTeam();

    void poolJoinWithTeamEvent();

    /**
     * In football mode this receives midfielders, while forwards arrive through setBowlerr and
     * defenders through setAllRounderr.
     */
    void setBatsMann(List<PoolTeamDetail> batsman);

    void setBowlerr(List<PoolTeamDetail> bowler);

    void setAllRounderr(List<PoolTeamDetail> allrounders);

    void setWicketKeeperr(List<PoolTeamDetail> wicketKeeper);

    void showCricketField(MyTeamsForMatchPool myTeamsForMatchPool);

    void setUpCricketField();

    void onJoinWithNewTeamClick(View view);

    void hideteamPreview(View view);

    void joinClevertapEventStatusSuccess();

    void joinClevertapEventStatusFailure(String msg);

    void setData();
    void setWalletDetails(Me wallet);

}
