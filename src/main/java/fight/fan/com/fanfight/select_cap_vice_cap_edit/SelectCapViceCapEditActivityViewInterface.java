/*
 * Callbacks into the edit screen. The adapter calls getAllteamPlayers after each badge tap, and
 * the presenter reports wallet details and passes this interface to the team update helpers.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

import fight.fan.com.fanfight.web_services.model.Me;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public interface SelectCapViceCapEditActivityViewInterface {
    void getAllteamPlayers();
    void updateAdapter(ArrayList<HashMap<String, String>> player_list);
    void getupdateCricTeamsResponce(JSONObject object);
    void getupdateFootballTeamsResponce(JSONObject object);
    void setWalletDetails(Me me);

    void setCaptain(String welcomeBackMessage);

    void setViceCaptain(String welcomeBackMessage);
}
