/*
 * Turns each KYC step-one request into a web-service object that carries the caller's callback.
 * Each constructor sets only one callback and leaves the other null. getMeKYC therefore needs the
 * MeKycINterface constructor, while sendVerificationMail and updateUserAccountDetails need the
 * KYC1ViewInterface one. KYC1 picks the matching constructor for each call.
 */
package fight.fan.com.fanfight.kyc1;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_MVC_interface.MeKycINterface;
import fight.fan.com.fanfight.fanfight_web_services.MeKyC;
import fight.fan.com.fanfight.fanfight_web_services.UpdateUserAccountDetails;
import fight.fan.com.fanfight.fanfight_web_services.VerifyUserAccountEmail;

import org.json.JSONObject;

public class Kyc1_Presenter implements Kyc1_PresenterInterface {
    Activity activity;
    MeKycINterface meKycINterface;
    KYC1ViewInterface kyc1ViewInterface;

    public Kyc1_Presenter(Activity activity, KYC1ViewInterface kyc1ViewInterface) {
        this.activity = activity;
        this.kyc1ViewInterface = kyc1ViewInterface;
    }

    public Kyc1_Presenter(Activity activity, MeKycINterface meKycINterface) {
        this.activity = activity;
        this.meKycINterface = meKycINterface;
    }

    @Override
    public void getMeKYC(JSONObject inputData) {
        // If this presenter was built with the KYC1ViewInterface constructor, meKycINterface is
        // null here.
        MeKyC meKyC = new MeKyC(inputData, meKycINterface);
        meKyC.getmeKYCData();
    }

    @Override
    public void sendVerificationMail(JSONObject inputData) {
        VerifyUserAccountEmail verifyUserAccountEmail=new VerifyUserAccountEmail(inputData,kyc1ViewInterface);
        verifyUserAccountEmail.verifyUserAccountEmail();

    }

    @Override
    public void updateUserAccountDetails(JSONObject inputData) {
        UpdateUserAccountDetails updateUserAccountDetails=new UpdateUserAccountDetails(inputData,kyc1ViewInterface);
        updateUserAccountDetails.updateUserAccountDetails();

    }

}
