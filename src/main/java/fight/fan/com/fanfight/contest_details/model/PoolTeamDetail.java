/*
 * Holds one player's entry within a pool team: feed ids, captain and vice-captain flags, match
 * points, name, role, image, numeric points and credits, club, and a captain/vice match-point
 * string. Every setter stores its argument directly, even where its parameter name differs from
 * the field. Points appear twice, as the string playerMatchPoints and the double playerPoints, and
 * nothing here keeps the two in step.
 */
package fight.fan.com.fanfight.contest_details.model;

public class PoolTeamDetail {

    private int poolMatchFeedID;
    private String playerFeedID;
    /**
     * Both flags default to false, and nothing in this class stops both being true for the same
     * player.
     */
    private boolean playerCaptain;
    private boolean playerViceCaptain;
    /**
     * Kept as a string, so callers that need arithmetic must parse it themselves.
     */
    private String playerMatchPoints;

    private String playerName;
    private String playerRole;
    private String playerImage;
    private double playerPoints;
    private double playerCredits;
    private String playerClubName;

    /**
     * Stored separately from the captain flags; this class never sets it from them.
     */
    private String capViceMatchPoint;



    public int getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    public void setPoolMatchFeedID(int pool_matchFeedID) {
        this.poolMatchFeedID = pool_matchFeedID;
    }

    public String getPlayerFeedID() {
        return playerFeedID;
    }

    public void setPlayerFeedID(String player_feedID) {
        this.playerFeedID = player_feedID;
    }

    /**
     * Named getPlayerCaptain rather than isPlayerCaptain, so accessor-based tools see the property
     * as "playerCaptain".
     */
    public boolean getPlayerCaptain() {
        return playerCaptain;
    }

    public void setPlayerCaptain(boolean captain) {
        this.playerCaptain = captain;
    }

    public boolean getPlayerViceCaptain() {
        return playerViceCaptain;
    }

    public void setPlayerViceCaptain(boolean vicecaptain) {
        this.playerViceCaptain = vicecaptain;
    }

    public String getPlayerMatchPoints() {
        return playerMatchPoints;
    }

    public void setPlayerMatchPoints(String matchpoints) {
        this.playerMatchPoints = matchpoints;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String name) {
        this.playerName = name;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String role) {
        this.playerRole = role;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String image) {
        this.playerImage = image;
    }

    public double getPlayerPoints() {
        return playerPoints;
    }

    public void setPlayerPoints(double points) {
        this.playerPoints = points;
    }

    public double getPlayerCredits() {
        return playerCredits;
    }

    public void setPlayerCredits(double credits) {
        this.playerCredits = credits;
    }

    public String getPlayerClubName() {
        return playerClubName;
    }

    public void setPlayerClubName(String club) {
        this.playerClubName = club;
    }

    public String getCapViceMatchPoint() {
        return capViceMatchPoint;
    }

    public void setCapViceMatchPoint(String capViceMatchPoint) {
        this.capViceMatchPoint = capViceMatchPoint;
    }
}
