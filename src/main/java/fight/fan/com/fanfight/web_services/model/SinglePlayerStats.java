/*
 * Groups one player's image, list of stat entries, selected flag and selection percentage.
 * Accessors read and write the fields directly.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class SinglePlayerStats {

    private String playerImage;
    /**
     * Null until set, so an absent stats list must be told apart from an empty one.
     */
    private List<PlayerStat> playerStats = null;
    /**
     * A boxed Boolean with three states (true, false, null); unboxing null into a boolean throws
     * NullPointerException.
     */
    private Boolean playerIsSelected;
    /**
     * The percentage is kept as text, for example "45.2", and must be parsed before any numeric
     * comparison.
     */
    private String playerSelectionPercentage;

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public List<PlayerStat> getPlayerStats() {
        return playerStats;
    }

    public void setPlayerStats(List<PlayerStat> playerStats) {
        this.playerStats = playerStats;
    }

    public Boolean getPlayerIsSelected() {
        return playerIsSelected;
    }

    public void setPlayerIsSelected(Boolean playerIsSelected) {
        this.playerIsSelected = playerIsSelected;
    }

    public String getPlayerSelectionPercentage() {
        return playerSelectionPercentage;
    }

    public void setPlayerSelectionPercentage(String playerSelectionPercentage) {
        this.playerSelectionPercentage = playerSelectionPercentage;
    }

}
