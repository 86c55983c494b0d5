/*
 * View contract for the category-wise contest screen: the presenter drives the progress indicator,
 * delivers private and match pool lists separately, and can ask the view to show a rank breakdown
 * or switch fragments.
 */
package fight.fan.com.fanfight.contest_list.category_wise;

import android.app.Fragment;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.PoolsListingByCategory;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.List;

public interface CategoryContestViewInterface extends FanFightViewInterface {
    public void navigateToNextFragment(Fragment fragment);
    public void viewRanking(List<RankSystem> rankSystem);
    public void setMatchPoolData(List<PoolsListingByCategory> poolCategories);
    public void hideProgress();
    public void showProgress();
    public void setPrivatePool(List<PoolsListingByCategory> poolsListingByCategories);
}
