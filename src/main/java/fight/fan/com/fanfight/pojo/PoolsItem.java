/*
 * Holds one pool listing as nine String fields with only the default constructor, so each value
 * starts null until its setter is called. The getters return exactly what was stored, and toString
 * prints every field for logging.
 */
package fight.fan.com.fanfight.pojo;

public class PoolsItem {

    private String poolname;
    /**
     * Both type fields are stored as given; no allowed values are enforced here.
     */
    private String mul_sing_type;
    private String conf_unconf_type;
    /**
     * User counts stay text: "12" joined of "50" total must be parsed before computing free
     * places, 50 − 12 = 38.
     */
    private String joinusercount;
    private String totalusercount;
    /**
     * Entry fee and winning totals are strings too, so any symbols or decimals in them pass
     * through untouched.
     */
    private String entryfeeTotal;
    private String winningTotal;
    private String poolID;
    private String poolMatchFeedID;



    public String getPoolname() {
        return poolname;
    }

    public void setPoolname(String poolname) {
        this.poolname = poolname;
    }

    public String getMul_sing_type() {
        return mul_sing_type;
    }

    public void setMul_sing_type(String mul_sing_type) {
        this.mul_sing_type = mul_sing_type;
    }

    public String getConf_unconf_type() {
        return conf_unconf_type;
    }

    public void setConf_unconf_type(String conf_unconf_type) {
        this.conf_unconf_type = conf_unconf_type;
    }

    public String getJoinusercount() {
        return joinusercount;
    }

    public void setJoinusercount(String joinusercount) {
        this.joinusercount = joinusercount;
    }

    public String getTotalusercount() {
        return totalusercount;
    }

    public void setTotalusercount(String totalusercount) {
        this.totalusercount = totalusercount;
    }

    public String getEntryfeeTotal() {
        return entryfeeTotal;
    }

    public void setEntryfeeTotal(String entryfeeTotal) {
        this.entryfeeTotal = entryfeeTotal;
    }

    public String getWinningTotal() {
        return winningTotal;
    }

    public void setWinningTotal(String winningTotal) {
        this.winningTotal = winningTotal;
    }

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public String getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    public void setPoolMatchFeedID(String poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    @Override
    public String toString() {
        // Every field is quoted, so an unset one prints as 'null' and an empty one as ''.
        return "PoolsItem{" +
                "poolname='" + poolname + '\'' +
                ", mul_sing_type='" + mul_sing_type + '\'' +
                ", conf_unconf_type='" + conf_unconf_type + '\'' +
                ", joinusercount='" + joinusercount + '\'' +
                ", totalusercount='" + totalusercount + '\'' +
                ", entryfeeTotal='" + entryfeeTotal + '\'' +
                ", winningTotal='" + winningTotal + '\'' +
                ", poolID='" + poolID + '\'' +
                ", poolMatchFeedID='" + poolMatchFeedID + '\'' +
                '}';
    }
}
