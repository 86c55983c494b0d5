/*
 * Routes KYC requests from the screen to web-service helpers. Each method wraps the given JSON in
 * a new helper and starts its request, and that helper reports back through the callback held
 * here. Fetching KYC data uses the MeKycINterface callback, while the bank, PAN and Aadhaar
 * updates use Kyc2ViewInterface. Each constructor sets only one of the two, so the other stays
 * null.
 */
package fight.fan.com.fanfight.kyc2;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_MVC_interface.MeKycINterface;
import fight.fan.com.fanfight.fanfight_web_services.MeKyC;
import fight.fan.com.fanfight.fanfight_web_services.UpdateAadharDetails;
import fight.fan.com.fanfight.fanfight_web_services.UpdatePanDetails;
import fight.fan.com.fanfight.fanfight_web_services.UpdateUserBankDetails;

import org.json.JSONObject;

public class Kyc2Presenter implements Kyc2PresenterInterface {

    MeKycINterface meKycINterface;
    Kyc2ViewInterface kyc2ViewInterface;
    Activity activity;

    @Override
    public void getMeKYC(JSONObject jsonOb) {
        MeKyC meKyC = new MeKyC(jsonOb,meKycINterface);
        meKyC.getmeKYCData();
    }

    @Override
    public void updateBankDetails(JSONObject jsonOb) {
        UpdateUserBankDetails updateUserBankDetails = new UpdateUserBankDetails(jsonOb,kyc2ViewInterface);
        updateUserBankDetails.updateBankAccountDetails();
    }

    @Override
    public void updateUsePanDetail(JSONObject jsonOb) {
        UpdatePanDetails updatePanDetails = new UpdatePanDetails(jsonOb,kyc2ViewInterface);
        updatePanDetails.updatePanDetails();
    }

    @Override
    public void updateUseAadharDetail(JSONObject jsonOb) {
        UpdateAadharDetails updateAadharDetails = new UpdateAadharDetails(jsonOb,kyc2ViewInterface);
        updateAadharDetails.updateAdhaarDetails();
    }

    @Override
    public void updateUseDkDetail(JSONObject jsonOb) {

    }

    /**
     * Use this form for a screen that only calls getMeKYC; kyc2ViewInterface is left null.
     */
    public Kyc2Presenter(Activity activity, MeKycINterface meKycINterface) {
        this.meKycINterface = meKycINterface;
        this.activity = activity;
    }

    /**
     * Use this form for a screen that only calls the update methods; meKycINterface is left null.
     */
    public Kyc2Presenter(Activity activity, Kyc2ViewInterface kyc2ViewInterface) {
        this.kyc2ViewInterface = kyc2ViewInterface;
        this.activity = activity;
    }
}
