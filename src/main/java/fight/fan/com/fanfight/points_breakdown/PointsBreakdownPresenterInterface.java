/*
 * Two requests a points-breakdown view can ask of its presenter.
 */
package fight.fan.com.fanfight.points_breakdown;

public interface PointsBreakdownPresenterInterface {
    void getPlayerstatsforMatch(String matchid);

    void getSinglePlayerScoreCard(String matchId, String playerId);

}
