/*
 * Defines the presenter operations for the team list screen: loading a user's teams, preparing one
 * team for the field preview, and cloning a team.
 */
package fight.fan.com.fanfight.my_teams;

import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import org.json.JSONObject;

public interface MyTeamsPresenterInterface {
    void getMyTeams(String s);
    void setFieldData(UserTeamsForMatch userTeamPreviewData);
    void cloneTeam(JSONObject jsonObject);

    void cloneteam();

}
