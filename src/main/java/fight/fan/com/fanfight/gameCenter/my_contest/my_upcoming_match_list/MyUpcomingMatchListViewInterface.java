/*
 * Callbacks a presenter drives on its screen: progress on and off around a request, then the
 * resulting match list.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.List;

public interface MyUpcomingMatchListViewInterface {

    void init();

    void setUpComingMatches(List<CricGetUpcomingMatch> meCricketMatchesList);

    void showProgress();

    void hideProgress();


}
