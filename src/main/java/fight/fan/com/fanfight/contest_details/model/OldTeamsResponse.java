/*
 * Top-level holder whose only content is the OldTeamData payload, null until setData runs.
 */
package fight.fan.com.fanfight.contest_details.model;

public class OldTeamsResponse {
    private OldTeamData data;

    public OldTeamData getData() {
        return data;
    }

    public void setData(OldTeamData data) {
        this.data = data;
    }

}
