/*
 * Holds the activity and the response callback given at construction. Its getPlayerPointsDetails
 * receives the token, match and player parameters that PointsBreakdownByPlayer builds.
 */
package fight.fan.com.fanfight.points_breakdown_player;

import android.app.Activity;

import org.json.JSONObject;

public class PointsBreakdownByPlayerPresenter implements PointsBreakdownByPlayerPresenterInterface {

    Activity activity;
    /**
     * This is the receiver for getPlayerStatsResponce, the same object as the activity in current
     * use.
     */
    PointsBreakdownByPlayerInterface pointsBreakdownByPlayerInterface;

    public PointsBreakdownByPlayerPresenter(Activity activity, PointsBreakdownByPlayerInterface pointsBreakdownByPlayerInterface) {
        this.activity = activity;
        this.pointsBreakdownByPlayerInterface = pointsBreakdownByPlayerInterface;

    }

    @Override
    public void getPlayerPointsDetails(JSONObject inputParams) {

    }
}
