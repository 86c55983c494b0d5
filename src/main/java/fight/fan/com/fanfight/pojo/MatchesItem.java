/*
 * Holds one match's display data as plain mutable fields: two team flag images, a match feed ID,
 * both team names, the league name, and the date and time as separate strings. Nothing is parsed
 * or checked here, and every field starts null until its setter runs.
 */
package fight.fan.com.fanfight.pojo;

import android.media.Image;

public class MatchesItem {
    /**
     * The flags are android.media.Image objects rather than URL strings, so a caller must already
     * hold the images to set them.
     */
    private Image homeTeamFlag;
    private Image awayTeamFlag;

    private String matchfeedID;
    private String homeTeamName;
    private String awayTeamName;
    /**
     * Date and time stay as raw text in separate fields; any formatting or combining is left to
     * whoever reads this object.
     */
    private String matchdate;
    private String matchtime;
    private String matchleaugeName;

    public Image getHomeTeamFlag() {
        return homeTeamFlag;
    }

    public void setHomeTeamFlag(Image homeTeamFlag) {
        this.homeTeamFlag = homeTeamFlag;
    }

    public Image getAwayTeamFlag() {
        return awayTeamFlag;
    }

    public void setAwayTeamFlag(Image awayTeamFlag) {
        this.awayTeamFlag = awayTeamFlag;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getMatchfeedID() {
        return matchfeedID;
    }

    public void setMatchfeedID(String matchfeedID) {
        this.matchfeedID = matchfeedID;
    }

    public String getAwayTeamName() {

        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getMatchdate() {
        return matchdate;
    }

    public void setMatchdate(String matchdate) {
        this.matchdate = matchdate;
    }

    public String getMatchtime() {
        return matchtime;
    }

    public void setMatchtime(String matchtime) {
        this.matchtime = matchtime;
    }

    public String getMatchleaugeName() {
        return matchleaugeName;
    }

    public void setMatchleaugeName(String matchleaugeName) {
        this.matchleaugeName = matchleaugeName;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an empty name prints as '' and an unset
        // one as 'null'. The image fields print through Image's own toString, without quotes.
        return "MatchesItem{" +
                "homeTeamFlag=" + homeTeamFlag +
                ", awayTeamFlag=" + awayTeamFlag +
                ", homeTeamName='" + homeTeamName + '\'' +
                ", matchfeedID='" + matchfeedID + '\'' +
                ", awayTeamName='" + awayTeamName + '\'' +
                ", matchdate='" + matchdate + '\'' +
                ", matchtime='" + matchtime + '\'' +
                ", matchleaugeName='" + matchleaugeName + '\'' +
                '}';
    }
}
