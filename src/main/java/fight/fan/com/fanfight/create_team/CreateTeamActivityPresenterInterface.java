/*
 * Declares the presenter calls the create-team screen makes: sport-specific player details, the
 * team preview, a match's squad, and each role's players in a chosen sort order.
 */
package fight.fan.com.fanfight.create_team;

import org.json.JSONObject;

public interface CreateTeamActivityPresenterInterface {

    void cricGetPlayersDetails(JSONObject jsonObject);

    void footballGetPlayersDetails(JSONObject jsonObject);

    void setUpPreview();

    void getPlayers(String metchId);

    void getKeeper(String sortOrder);

    void getBatsmans(String sortOrder);

    void getBowlers(String sortOrder);

    void getAlllRounders(String sortOrder);
}
