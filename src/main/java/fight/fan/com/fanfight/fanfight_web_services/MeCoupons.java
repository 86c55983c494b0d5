/*
 * Loads the coupons attached to the user identified by a token through the getMeCoupon query and
 * hands the reply to the coupon screen. getmeCoupons posts the query with the stored variables to
 * the user endpoint without blocking. Success and failure both end in getmeCouponsResponce on the
 * listener passed to the constructor.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.coupon.CouponActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class MeCoupons {

    /**
     * Must carry token, the only variable the query declares, and a non-null one.
     */
    JSONObject variables;
    JSONObject responseData;
    CouponActivityViewInterface couponActivityViewInterface;
    ServerURL serverURL;

    public MeCoupons(JSONObject variables, CouponActivityViewInterface couponActivityViewInterface) {
        this.variables = variables;
        this.couponActivityViewInterface=couponActivityViewInterface;
    }

    public void getmeCoupons() {
        JSONObject jsonObject=new JSONObject();
        try {
            // Each coupon returns its usage counters (countMax, usageCount), its amount and bonus
            // with their types, and startAt and expireAt. The client sends no filter beyond the
            // token, so any selection by status or date happens either on the server or in the
            // receiver.
            jsonObject.put("query","query q($token: String!){\n" +
                    "  getMeCoupon(token: $token) {\n" +
                    "    _id\n" +
                    "    code\n" +
                    "    codeID\n" +
                    "    codeDescription\n" +
                    "    userID\n" +
                    "    userType\n" +
                    "    status\n" +
                    "    countMax\n" +
                    "    usageCount\n" +
                    "    amount\n" +
                    "    amountType\n" +
                    "    bonus\n" +
                    "    bonusType\n" +
                    "    usage\n" +
                    "    startAt\n" +
                    "    expireAt\n" +
                    "    createdAt\n" +
                    "    updatedAt\n" +
                    "  }\n" +
                    "}");
            jsonObject.put("variables",variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        couponActivityViewInterface.getmeCouponsResponce(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce",anError.toString());
                        // A failure is converted into a JSONObject and sent through the same
                        // callback, so the screen must detect errors from the body.
                        JSONObject errorData = ErrorReply.of(anError);
                        couponActivityViewInterface.getmeCouponsResponce(errorData);
                    }
                });

    }
}
