/*
 * Contract for starting a player-points request from a prepared JSON parameter object.
 */
package fight.fan.com.fanfight.points_breakdown_player;

import org.json.JSONObject;

public interface PointsBreakdownByPlayerPresenterInterface {
    void getPlayerPointsDetails(JSONObject inputParams);
}
