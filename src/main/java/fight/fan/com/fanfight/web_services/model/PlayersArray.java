/*
 * Describes one player as listed for team selection: identity, club, credits, points, role, image
 * and selection flags. Every field is a String, including the yes/no flags.
 */
package fight.fan.com.fanfight.web_services.model;

public class PlayersArray {

    private String playerFeedID;
    private String playerName;
    private String playerClubName;
    /**
     * Credits and points are text; Double.parseDouble("8.5") yields 8.5, but parsing null throws
     * NullPointerException and parsing non-numeric text throws NumberFormatException.
     */
    private String playerCredits;
    private String playerPoints;
    private String playerRole;
    private String flag;
    /**
     * The captain, vice-captain and selected flags are strings rather than booleans, so tests must
     * compare text, and null means the flag was never set.
     */
    private String isCaptain;
    private String isViceCaptain;
    private String teamType;
    private String playerInStarting11;
    private String playerImage;
    private String playerSelectionPercentage;
    private String isSelectedByUser;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * getIsCaptain and getCaptain read the same field, and setIsCaptain and setCaptain both write
     * it, so whichever setter runs last decides the value. The vice-captain pair works the same
     * way.
     */
    public String getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(String isCaptain) {
        this.isCaptain = isCaptain;
    }

    public String getIsViceCaptain() {
        return isViceCaptain;
    }

    public void setIsViceCaptain(String isViceCaptain) {
        this.isViceCaptain = isViceCaptain;
    }

    public String getIsSelectedByUser() {
        return isSelectedByUser;
    }

    public void setIsSelectedByUser(String isSelectedByUser) {
        this.isSelectedByUser = isSelectedByUser;
    }

    /**
     * A second accessor for isCaptain; it shares the field with getIsCaptain and setIsCaptain
     * above.
     */
    public String getCaptain() {
        return isCaptain;
    }

    public void setCaptain(String isCaptain) {
        this.isCaptain = isCaptain;
    }

    public String getViceCaptain() {
        return isViceCaptain;
    }

    public void setViceCaptain(String isViceCaptain) {
        this.isViceCaptain = isViceCaptain;
    }

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage){this.playerImage = playerImage;}

    /**
     * Starting-eleven status is held as a String, like the other flags in this class.
     */
    public String getPlayerInStarting11() {
        return playerInStarting11;
    }

    public void setPlayerInStarting11(String playerInStarting11) {
        this.playerInStarting11 = playerInStarting11;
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

    public void setPlayerName(String playerName){this.playerName = playerName;}

    public String getPlayerClubName() {
        return playerClubName;
    }

    public void setPlayerClubName(String playerClubName) {
        this.playerClubName = playerClubName;
    }

    public String getPlayerCredits() {
        return playerCredits;
    }

    public void setPlayerCredits(String playerCredits) {
        this.playerCredits = playerCredits;
    }

    public String getPlayerPoints() {
        return playerPoints;
    }

    public void setPlayerPoints(String playerPoints) {
        this.playerPoints = playerPoints;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public String getPlayerSelectionPercentage() {
        return playerSelectionPercentage;
    }

    public void setPlayerSelectionPercentage(String playerSelectionPercentage) {
        this.playerSelectionPercentage = playerSelectionPercentage;
    }

}
