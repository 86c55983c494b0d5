/*
 * Holds one player's row of match stats: name, feed ID, points, team, selection percentage, role
 * and a selected flag. Each value is written by a setter and read back by the matching getter,
 * with no checks or conversion between them.
 */
package fight.fan.com.fanfight.web_services.model;

public class AllPlayerStatsWithMatchFeedID {

    private String playerName;
    private String playerFeedID;
    /**
     * Points and the selection percentage below are kept as text, so any arithmetic or sorting
     * needs a parse first; sorting the strings directly would put "10" before "9".
     */
    private String playerMatchPoints;
    private String playerTeam;
    private String playerSelectionPercentage;
    private String playerRole;
    /**
     * A Boolean wrapper, so it has three states and starts null; unboxing it into a boolean while
     * it is null throws NullPointerException.
     */
    private Boolean playerIsSelected;

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public String getPlayerFeedID() {
        return playerFeedID;
    }

    public void setPlayerFeedID(String playerFeedID) {
        this.playerFeedID = playerFeedID;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerMatchPoints() {
        return playerMatchPoints;
    }

    public void setPlayerMatchPoints(String playerMatchPoints) {
        this.playerMatchPoints = playerMatchPoints;
    }

    public String getPlayerTeam() {
        return playerTeam;
    }

    public void setPlayerTeam(String playerTeam) {
        this.playerTeam = playerTeam;
    }

    public String getPlayerSelectionPercentage() {
        return playerSelectionPercentage;
    }

    public void setPlayerSelectionPercentage(String playerSelectionPercentage) {
        this.playerSelectionPercentage = playerSelectionPercentage;
    }

    public Boolean getPlayerIsSelected() {
        return playerIsSelected;
    }

    public void setPlayerIsSelected(Boolean playerIsSelected) {
        this.playerIsSelected = playerIsSelected;
    }
}
