/*
 * Callback contract through which a coupon response reaches the screen.
 */
package fight.fan.com.fanfight.coupon;

import org.json.JSONObject;

public interface CouponActivityViewInterface {
    void getmeCouponsResponce(JSONObject jsonObject);
}
