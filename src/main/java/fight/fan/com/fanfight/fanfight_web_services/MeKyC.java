/*
 * Reads the user's profile and nested kyc record through the me query, for screens that implement
 * MeKycINterface. getmeKYCData builds the body from the query and the stored variables and posts
 * it to the user endpoint without blocking. Either the reply or an error reply is delivered to
 * getmeKYCDataResponce; nothing is returned.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.fanfight_MVC_interface.MeKycINterface;

import org.json.JSONException;
import org.json.JSONObject;

public class MeKyC {
    /**
     * Must hold token, which the query declares non-null; state and country_code may be absent.
     */
    JSONObject variables;
    JSONObject responseData;
    MeKycINterface meInterface;

    ServerURL serverURL;

    public MeKyC(JSONObject variables, MeKycINterface meInterface) {
        this.variables = variables;
        this.meInterface=meInterface;
    }

    public void getmeKYCData() {
        JSONObject jsonObject=new JSONObject();
        try {
            // Same me query as Me.getmeData, minus onesignalID, code and withdrawalAccess. kyc
            // holds the number, image and approval flag for the pan, aadhar, dl and bank entries,
            // plus the overall kycStatus and kycMessage.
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
            // A null variables object would remove this key, so the required token would not be
            // sent.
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
                        // Success goes to the same method that failures use below, so the receiver
                        // handles both in one place.
                        meInterface.getmeKYCDataResponce(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce",anError.toString());
                        // ErrorReply.of gives the failure a JSONObject form, so the one callback
                        // signature fits both paths.
                        JSONObject errorData = ErrorReply.of(anError);
                        meInterface.getmeKYCDataResponce(errorData);
                    }
                });

    }
}
