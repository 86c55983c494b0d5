/*
 * Callbacks that the presenter and the adapter use to push player lists, a tapped player and
 * single-player stats to the screen, plus control of the bottom sheet.
 */
package fight.fan.com.fanfight.points_breakdown;

import android.view.View;

import fight.fan.com.fanfight.web_services.model.AllPlayerStatsWithMatchFeedID;
import fight.fan.com.fanfight.web_services.model.SinglePlayerStats;

import java.util.List;

import org.json.JSONObject;

public interface PointsBreakdownViewInterface {
    void getAllPlayerStatsResponce(JSONObject response);

    void setPlayerList(List<AllPlayerStatsWithMatchFeedID> playerList);

    void showSinglePlayerData(AllPlayerStatsWithMatchFeedID player);

    void hideBottomSheet(View view);

    void setUpBottomSheet();

    void setSinglePlayerData(SinglePlayerStats singlePlayerStats);
}
