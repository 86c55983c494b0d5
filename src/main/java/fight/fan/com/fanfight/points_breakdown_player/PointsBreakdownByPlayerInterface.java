/*
 * Callback through which the player-points screen receives the stats response JSON.
 */
package fight.fan.com.fanfight.points_breakdown_player;

import org.json.JSONObject;

public interface PointsBreakdownByPlayerInterface {
    void getPlayerStatsResponce(JSONObject response);
}
