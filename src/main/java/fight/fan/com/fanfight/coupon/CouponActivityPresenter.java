/*
 * Gates the coupon request on connectivity. When CheckNetwork reports a connection it builds a
 * MeCoupons call from the request body and the view callback and starts it; otherwise it shows a
 * no-connection error and sends no request.
 */
package fight.fan.com.fanfight.coupon;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_web_services.MeCoupons;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.ShowMessages;

import org.json.JSONObject;

public class CouponActivityPresenter implements CouponActivityPresenterInterface{
    Activity activity;
    CouponActivityViewInterface couponActivityViewInterface;


    public CouponActivityPresenter(Activity activity, CouponActivityViewInterface couponActivityViewInterface) {
        this.activity=activity;
        this.couponActivityViewInterface=couponActivityViewInterface;
    }
    @Override
    public void meCoupons(JSONObject myjsonObject) {

        if(CheckNetwork.isInternetAvailable(activity)) {
            // The view is passed to MeCoupons as its CouponActivityViewInterface alongside the
            // request body.
            new MeCoupons(myjsonObject,couponActivityViewInterface).getmeCoupons();

        }else {
            ShowMessages.showErrorMessage("No internet connection detected.",activity);
        }
    }
}
