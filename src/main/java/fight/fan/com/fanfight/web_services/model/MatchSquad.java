/*
 * One squad entry as used in the matchSquad list of GetMatchDetails: a club name, a list of
 * PlayersArray items, and a feed id string, each behind a plain getter and setter.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class MatchSquad {

    private List<PlayersArray> playersArray;
    private String clubName;
    private String matchFeedID;

    public List<PlayersArray> getPlayersArray() {
        return playersArray;
    }

    public void setPlayersArray(List<PlayersArray> playersArray) {
        this.playersArray = playersArray;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }
}
