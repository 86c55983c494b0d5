/*
 * Presenter contract for requesting a match's category pools, one method per sport, each taking an
 * id string.
 */
package fight.fan.com.fanfight.contest_list.category_wise;

import fight.fan.com.fanfight.mvp_parent.FanFightPresentorInterface;

public interface CategoryPresentorInterface extends FanFightPresentorInterface {
  public void getCricketPool(String access_token);
  public void getFootballPool(String access_token);
}
