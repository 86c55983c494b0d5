/*
 * Wraps a single GetMatchDetails; its accessors are named getGetTeamsDetails and
 * setGetTeamsDetails although the field is named getMatchDetails.
 */
package fight.fan.com.fanfight.web_services.model;

public class CreateTeamData {

    private GetMatchDetails getMatchDetails;

    public GetMatchDetails getGetTeamsDetails() {
        return getMatchDetails;
    }

    public void setGetTeamsDetails(GetMatchDetails getMatchDetails) {
        this.getMatchDetails = getMatchDetails;
    }
}
