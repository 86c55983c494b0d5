/*
 * Team-edit operations that the screen asks of its presenter, one for each sport.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

import org.json.JSONObject;

public interface SelectCapViceCapEditActivityPresenterInterface {
    void editCricTeamOnServer(JSONObject jsonObject);
    void editFootballTeamOnServer(JSONObject jsonObject);
}
