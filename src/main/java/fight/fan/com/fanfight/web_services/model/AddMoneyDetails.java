/*
 * Carries the context of an add-money step: the amount, an activity name, the team, pool and match
 * feed ids, and the chosen coupon. Only the amount and the coupon id and code can be read back
 * here. The other fields can only be written.
 */
package fight.fan.com.fanfight.web_services.model;

public class AddMoneyDetails {

    /**
     * The amount is text, so any number parsing or limit check happens in the caller.
     */
    private String amount;
    private String activityName;
    private String teamID;
    private String poolID;
    private String poolMatchFeedID;
    private String couponID;
    private String couponCode;
    /**
     * Defaults to false until setShowCoupon is called.
     */
    private boolean showCoupon;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public void setPoolMatchFeedID(String poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String getCouponID() {
        return couponID;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setShowCoupon(boolean showCoupon) {
        this.showCoupon = showCoupon;
    }
}
