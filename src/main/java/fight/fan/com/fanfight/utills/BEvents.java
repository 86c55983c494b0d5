/*
 * Reports payment-flow events to AppsFlyer, each as a map of named values sent under a fixed event
 * name. Every event carries the stored user id and the current time, and all but the
 * purchase-start event also carry the device id from Others. Failure and success each send two
 * events in a fixed order: a shared payment_status event whose status is 0 or 1, then
 * purchase_failed or purchase_success. No state is kept between calls, so the methods can be
 * called in any order.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;

import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.JpUser;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BEvents {

    /**
     * Records the start of a purchase with order, customer, amount and contact details. jpUser's
     * getters are called directly, so it must not be null; price is sent exactly as the caller
     * formatted it.
     */
    public static  void initiateTransections(String price,Activity context,String orderID,JpUser jpUser){

        Map<String, Object> eventValue = new HashMap<String, Object>();

        eventValue.put("order_id",orderID);
        eventValue.put("cust_id",jpUser.getId());
        eventValue.put("channel_id",null);
        eventValue.put("txn_amount",price);
        eventValue.put("mobile_no",jpUser.getMobile_number());
        eventValue.put("email",jpUser.getEmail_address());
        // The time is text in the device's default locale and time zone, not epoch milliseconds,
        // so its format differs between devices.
        eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        // Reads the saved "userID" preference and falls back to an empty string when none is
        // stored.
        eventValue.put("user_id",PreferenceManager.getFanFightManager().getString("userID",""));

        AppsFlyerLib.getInstance().trackEvent(context, "purchase_initiates", eventValue);

    }

    /**
     * Sends payment_status with status 0 first and purchase_failed second; the status value is the
     * only thing telling this payment_status apart from the one sent on success.
     */
    public static  void faildTransection(Context context){
        Map<String, Object> eventValue = new HashMap<String, Object>();

        eventValue.put("status",0);
        eventValue.put("device_id", Others.getDeviceId(context));
        eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventValue.put("user_id",PreferenceManager.getFanFightManager().getString("userID",""));

        AppsFlyerLib.getInstance().trackEvent(context, "payment_status", eventValue);


        Map<String, Object> eventValue2 = new HashMap<String, Object>();
        eventValue2.put("device_id",Others.getDeviceId(context));
        eventValue2.put("user_id",PreferenceManager.getFanFightManager().getString("userID",""));
        eventValue2.put("date_time",DateFormat.getDateTimeInstance().format(new Date()));
        AppsFlyerLib.getInstance().trackEvent(context, "purchase_failed", eventValue2);
    }

    public static void successTransection(Context context){
        Map<String, Object> eventValue = new HashMap<String, Object>();

        eventValue.put("status",1);
        eventValue.put("device_id",Others.getDeviceId(context));
        eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventValue.put("user_id",PreferenceManager.getFanFightManager().getString("userID",""));
        AppsFlyerLib.getInstance().trackEvent(context, "payment_status", eventValue);

        Map<String, Object> successEven = new HashMap<String, Object>();

        successEven.put("device_id",Others.getDeviceId(context));
        successEven.put("user_id",PreferenceManager.getFanFightManager().getString("userID",""));
        successEven.put("date_time",DateFormat.getDateTimeInstance().format(new Date()));

        AppsFlyerLib.getInstance().trackEvent(context, "purchase_success", successEven);

    }

    /**
     * Takes no Context and uses the application context held by FacebookSdk, so that SDK must
     * already be initialised when this runs.
     */
    public static void paymentMode(String type) {

        Map<String,Object> even1 = new HashMap<>();
        even1.put("device_id",Others.getDeviceId(FacebookSdk.getApplicationContext()));
        even1.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        even1.put("user_id",PreferenceManager.getFanFightManager().getString("userID",""));

        AppsFlyerLib.getInstance().trackEvent(FacebookSdk.getApplicationContext(),"clicked_pay_now",even1);


        // Only this second event carries the chosen type; clicked_pay_now holds just the device,
        // user and time.
        Map<String,Object> even2 = new HashMap<>();
        even2.put("payment_mode_type",type);
        even2.put("device_id",Others.getDeviceId(FacebookSdk.getApplicationContext()));
        even2.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        even2.put("user_id",PreferenceManager.getFanFightManager().getString("userID",""));

       AppsFlyerLib.getInstance().trackEvent(FacebookSdk.getApplicationContext(),"payment_mode",even2);
    }

}
