/*
 * A referring user's name and avatar with their referral count, the count held as a string.
 */
package fight.fan.com.fanfight.web_services.model;

public class MeRefer {

    private String name;
    private String avatar;
    private String totalRefers;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTotalRefers() {
        return totalRefers;
    }
}
