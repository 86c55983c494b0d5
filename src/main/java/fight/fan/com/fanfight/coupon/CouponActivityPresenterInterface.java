/*
 * Contract for starting a coupon fetch from a JSON request body.
 */
package fight.fan.com.fanfight.coupon;

import org.json.JSONObject;

public interface CouponActivityPresenterInterface {
    void meCoupons(JSONObject myjsonObject);
}
