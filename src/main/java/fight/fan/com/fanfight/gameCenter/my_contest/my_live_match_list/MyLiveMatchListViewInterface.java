/*
 * Callbacks a presenter uses to drive a live-match list screen: toggle progress, run setup and
 * hand over matches to show.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.List;

public interface MyLiveMatchListViewInterface {
    public void showProgress();

    public void hideProgress();

    void init();

    public void setUpComingMatches(List<CricGetUpcomingMatch> matchesList);
}
