/*
 * Describes one player in a pool team: identity, image, credits, role, match points, captain and
 * vice-captain flags, club, captain/vice-captain points and starting-eleven status. It is the
 * element type of MeTeamsForPool's player list and of UserTeamWithID's list.
 */
package fight.fan.com.fanfight.web_services.model;

public class PoolTeamAllPlayer {

    /**
     * Named _id but exposed as getId/setId, so a field-based mapper matches the key _id.
     */
    private String _id;
    private String playerFeedID;
    private String playerName;
    private String playerImage;
    /**
     * Credits are a double defaulting to 0.0, while match points are a String, so only credits can
     * be summed without parsing.
     */
    private double playerCredits;
    private String playerRole;
    private String playerMatchPoints;
    /**
     * Primitive booleans that default to false, so a player with no flags set reads as neither
     * captain nor vice-captain.
     */
    private boolean playerCaptain;
    private boolean playerViceCaptain;
    private String playerClubName;
    private String capViceMatchPoint;
    /**
     * The field is playerInStarting11, but its accessors are getPlaying11 and setPlaying11; a
     * field-based mapper uses the field name as the key.
     */
    private String playerInStarting11;

    public String getId() {
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public String getPlayerFeedID() { return playerFeedID; }

    public void setPlayerFeedID(String feedId) { this.playerFeedID = feedId; }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public double getPlayerCredits() {
        return playerCredits;
    }

    public void setPlayerCredits(double playerCredits) {this.playerCredits = playerCredits;}

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public String getPlayerMatchPoints() {
        return playerMatchPoints;
    }

    public void setPlayerMatchPoints(String playerMatchPoints) {
        this.playerMatchPoints = playerMatchPoints;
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

    public String getPlayerClubName() {
        return playerClubName;
    }

    public void setPlayerClubName(String playerClubName) {
        this.playerClubName = playerClubName;
    }

    public String getCapViceMatchPoint() {
        return capViceMatchPoint;
    }

    public void setCapViceMatchPoint(String capViceMatchPoint) {this.capViceMatchPoint = capViceMatchPoint;}

    /**
     * Returns the playerInStarting11 field despite the accessor's name.
     */
    public String getPlaying11() {
        return playerInStarting11;
    }

    public void setPlaying11(String playerInStarting11) {this.playerInStarting11 = playerInStarting11;}
}
