/*
 * Callbacks the contest list screen exposes: the presenter pushes pool lists and progress state
 * through them, and the fragment routes header clicks to the four sort methods.
 */
package fight.fan.com.fanfight.contest_list.view_all;

import android.app.Fragment;
import android.view.View;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.List;

public interface ViewAllContestViewInterface extends FanFightViewInterface {
    void init();
   public void setMatchPoolData(List<CricGetPoolsForMatch> matchPools);
    void viewRanking(List<RankSystem> rankSystems);
    /**
     * The fragment's version never reads this argument and its callers pass null.
     */
    void onSortWinning(View view);
    void onSortEntry();
    void onSortWinners();
    void onSortMayPlayers();
    void showProgress();
    void hideProgress();
    void navigateToNextFragment(Fragment fragment);
}
