/*
 * Describes one player in a pool team, with fields close to PoolTeamAllPlayer's. It has no _id, no
 * captain/vice-captain points and no starting-eleven field, and it carries playerPoints alongside
 * playerMatchPoints. Accessors read and write fields directly.
 */
package fight.fan.com.fanfight.web_services.model;

public class PoolTeamDetails {

    private String playerFeedID;
    private String playerName;
    private String playerClubName;
    /**
     * A primitive double, so credits read 0.0 until set rather than null.
     */
    private double playerCredits;
    /**
     * The class keeps playerPoints and playerMatchPoints as two independent strings; setting one
     * never changes the other.
     */
    private String playerPoints;
    private String playerRole;
    /**
     * Captain flags are primitive booleans defaulting to false, unlike the string flags in
     * PlayersArray.
     */
    private boolean playerCaptain;
    private boolean playerViceCaptain;
    private String playerImage;
    private String playerMatchPoints;

    public String getPlayerFeedID() {
        return playerFeedID;
    }

    public void setPlayerFeedID(String playerFeedID) {
        this.playerFeedID = playerFeedID;
    }

    public boolean getPlayerCaptain() {
        return playerCaptain;
    }

    public void setPlayerCaptain(boolean playerCaptain) {
        this.playerCaptain = playerCaptain;
    }

    public boolean getPlayerViceCaptain() {
        return playerViceCaptain;
    }

    public void setPlayerViceCaptain(boolean playerViceCaptain) {
        this.playerViceCaptain = playerViceCaptain;
    }

    public String getPlayerMatchPoints() {
        return playerMatchPoints;
    }

    public void setPlayerMatchPoints(String playerMatchPoints) {
        this.playerMatchPoints = playerMatchPoints;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {this.playerRole = playerRole;}

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public String getPlayerPoints() {
        return playerPoints;
    }

    public void setPlayerPoints(String playerPoints) {this.playerPoints = playerPoints;}

    public double getPlayerCredits() {
        return this.playerCredits;
    }

    public void setPlayerCredits(double playerCredits) {this.playerCredits = playerCredits;}

    public String getPlayerClubName() {
        return playerClubName;
    }

    public void setPlayerClubName(String playerClubName) {
        this.playerClubName = playerClubName;
    }

}
