/*
 * Presenter actions: four pool fetches by match feed ID, by sport and whole match or category,
 * plus re-sorting cached pools.
 */
package fight.fan.com.fanfight.contest_list.view_all;

import fight.fan.com.fanfight.mvp_parent.FanFightPresentorInterface;

public interface ViewAllPresentorInterface extends FanFightPresentorInterface {
    void getCricketPool(String matchId);

    void getFootballPool(String matchId);
    void sortBy(String fileName,String order);
    void getCategoryWiseCricket(String matchId);
    void getCategoryWiseFootball(String matchId);
}
