/*
 * Describes the single top player of a pool team: id, feed ID, name, image, role and match points,
 * all strings. MeTeamsForPool holds one of these.
 */
package fight.fan.com.fanfight.web_services.model;

public class PoolTeamTopPlayer {

    /**
     * Named _id but exposed as getId/setId.
     */
    private String _id;
    private String playerFeedID;
    private String playerName;
    private String playerImage;
    private String playerRole;
    /**
     * Match points are text, so ranking players by them needs parsing first.
     */
    private String playerMatchPoints;

    public String getId() {
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public String getPlayerFeedID() {return playerFeedID;}

    public void setPlayerFeedID(String playerFeedID) {this.playerFeedID = playerFeedID;}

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

}
