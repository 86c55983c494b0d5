/*
 * Carries a single team ID string, read through getTeamID.
 */
package fight.fan.com.fanfight.web_services.model;

public class SwapTeamResponse {

    private String teamID;

    public String getTeamID() {
        return teamID;
    }
}
