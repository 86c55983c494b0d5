/*
 * Operations a team-building screen asks its presenter for: players, keeper, preview.
 */
package fight.fan.com.fanfight.create_team.new_create_team;

public interface CreateTeamNewPresentorInterface {
    void getAllPlayers(Integer contestId);
    void getKeeper();
    void setUpPreview();
}
