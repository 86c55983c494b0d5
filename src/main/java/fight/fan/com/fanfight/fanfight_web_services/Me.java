/*
 * Fetches the signed-in user's full profile with the me query: account fields, balances,
 * verification flags, withdrawal limits and the nested kyc record. getmeData builds a body from
 * the query text and the stored variables, posts it to the user endpoint without blocking, and
 * returns nothing. The result arrives only through getMeResponce on the MeInterface given to the
 * constructor, for both success and failure.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class Me {
    /**
     * Must hold token, which the query declares non-null; state and country_code are optional and
     * are passed straight to the me field.
     */
    JSONObject variables;
    /**
     * Written only by the success callback; nothing in this class reads it back.
     */
    JSONObject responseData;
    MeInterface meInterface;

    ServerURL serverURL;

    public Me(JSONObject variables, MeInterface meInterface) {
        this.variables = variables;
        this.meInterface=meInterface;
    }

    /**
     * Each call sends a new request. Calling again before a reply arrives leads to two callbacks,
     * in whatever order the replies come back.
     */
    public void getmeData() {
        JSONObject jsonObject=new JSONObject();
        try {
            // This selection covers everything MeKyC asks for and adds onesignalID, code and the
            // withdrawalAccess block. Of the requests shown, only this one fetches withdrawal
            // rules such as enableWithdrawal, minDeposit and withdrawLimit.
            jsonObject.put("query","query q ($token:String!,$state:String,$country_code:String) {\n" +
                    "    me(token:$token,state:$state,country_code:$country_code) {\n" +
                    "      _id\n" +
                    "      name\n" +
                    "      username\n" +
                    "      email\n" +
                    "      mobile\n" +
                    "      avatar\n" +
                    "      roles\n" +
                    "      facebookId\n" +
                    "      googleId\n" +
                    "      status\n" +
                    "      joinedBy\n" +
                    "      userTotalBonus\n" +
                    "      emailVerified\n" +
                    "      mobileVerified\n" +
                    "      userTotalDeposit\n" +
                    "      userTotalWinnings\n" +
                    "      walletTotal\n" +
                    "      createdAt\n" +
                    "      updatedAt\n" +
                    "      totalCount\n" +
                    "      onesignalID" +
                    "      code\n" +
                    "      withdrawalAccess{      \n" +
                    "           enableWithdrawal\n" +
                    "           totalDeposit\n" +
                    "           minDeposit\n" +
                    "           kyc\n" +
                    "           withdrawLimit\n" +
                    "    }" +
                    "      kyc {\n" +
                    "        _id\n" +
                    "        userId\n" +
                    "        email\n" +
                    "        mobile\n" +
                    "        fullName\n" +
                    "        panNumber\n" +
                    "        panImage\n" +
                    "        dlNumber\n" +
                    "        dlImage\n" +
                    "        aadharNumber\n" +
                    "        aadharImage\n" +
                    "        dob\n" +
                    "        accountNumber\n" +
                    "        ifscCode\n" +
                    "        accountName\n" +
                    "        bankName\n" +
                    "        bankImage\n" +
                    "        kyc1\n" +
                    "        kyc2\n" +
                    "        kyc3\n" +
                    "        kycStatus\n" +
                    "        kycMessage\n" +
                    "        panApproved\n" +
                    "        aadharApproved\n" +
                    "        dlApproved\n" +
                    "        bankApproved\n" +
                    "        createdAt\n" +
                    "        updatedAt\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            // A null variables object would drop this key entirely, leaving the required token
            // unsent.
            jsonObject.put("variables",variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to URL_User, the same endpoint used by the login, coupon, KYC and transaction
        // requests.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        meInterface.getMeResponce(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce",anError.toString());
                        // The failure is converted to a JSONObject and sent to the same
                        // getMeResponce callback, so the receiver must inspect the body to tell an
                        // error from profile data.
                        JSONObject errorData = ErrorReply.of(anError);
                        meInterface.getMeResponce(errorData);
                    }
                });

    }
}
