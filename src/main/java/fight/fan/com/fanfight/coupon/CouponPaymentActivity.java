/*
 * Lists the user's coupons so one can be picked during payment. On creation it binds the views and
 * starts a shimmer placeholder, reads the user token, and asks CouponActivityPresenter to fetch
 * coupons. The reply arrives in getmeCouponsResponce, which fills coupons_list and attaches a
 * CouponsPayment_Adapter, whose row tap saves the chosen coupon and opens
 * Payment_Summary_Activity. Both the back arrow and the system back button return to
 * Payment_Summary_Activity with a slide-down animation and finish this screen.
 */
package fight.fan.com.fanfight.coupon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.payment_summary.Payment_Summary_Activity;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponPaymentActivity extends AppCompatActivity implements CouponActivityViewInterface {


    /**
     * One map per coupon with the keys code, codeID, codeDescription and amount; the adapter reads
     * codeID and amount from it when a row is tapped.
     */
    ArrayList<HashMap<String,String>>coupons_list=new ArrayList<>();
    SharedPreferences prefs;
    JSONArray jsonArrayWallet;
    JSONObject jsonObjTransacton;
    private ImageView backscreenarrow;
    String lati,longi,userToken,country_code,state;
    private TextView noTransactionTextView,title_text;
    private ShimmerRecyclerView shimmerRecycler;
    CouponActivityPresenter couponActivityPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_layout);
        init();
    }

    /**
     * Views must be bound before the request so shimmerRecycler exists for the response, and the
     * token must be read before meCoupons builds the request body.
     */
    private void init() {
        generateID();
        getAllSharePrefercence();
        meCoupons();
        registerEvent();
    }
    private void registerEvent() {
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the back arrow needs a detected connection; without one an error is
                // shown and the screen stays, while onBackPressed always leaves.
                if (CheckNetwork.isInternetAvailable(CouponPaymentActivity.this)) {
                    Intent intent = new Intent(getApplicationContext(), Payment_Summary_Activity.class);
                    startActivity(intent);
                    // Called right after startActivity, so the slide-down animations apply to this
                    // transition.
                    overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
                    finish();
                }else {
                    ShowMessages.showErrorMessage("No internet connection detected.",CouponPaymentActivity.this);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(getApplicationContext(), Payment_Summary_Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
        finish();
    }

    /**
     * Sends {"token": userToken} through a new presenter, which starts the fetch only when a
     * connection is detected.
     */
    private void meCoupons() {
        JSONObject myjsonObject = new JSONObject();
        try {


            myjsonObject.put("token", userToken);




        } catch (JSONException e) {
            e.printStackTrace();
        }

        couponActivityPresenter = new CouponActivityPresenter(this, this);
        couponActivityPresenter.meCoupons(myjsonObject);
    }

    private void getAllSharePrefercence() {
        prefs = getSharedPreferences("USER_TOKEN", MODE_PRIVATE);
        // The token is read through PreferenceManager under the PreferenceKeys user-token key,
        // with null passed as the default.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
    }

    private void generateID() {
        backscreenarrow=findViewById(R.id.backscreenarrow);
        noTransactionTextView=findViewById(R.id.noTransactionTextView);
        title_text=findViewById(R.id.title_text);
        title_text.setText("COUPONS");
        shimmerRecycler = findViewById(R.id.transaction_recycler_view);
        shimmerRecycler.setNestedScrollingEnabled(false);

        // Reverse layout is on, so the first coupon in the list appears at the bottom: with two
        // coupons, index 0 is lower and index 1 above it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        shimmerRecycler.setLayoutManager(layoutManager);
        shimmerRecycler.setFocusable(false);
        // The placeholder runs until a response branch hides it; the error, empty, filled and
        // exception paths each hide it.
        shimmerRecycler.showShimmerAdapter();

    }
    @Override
    public void getmeCouponsResponce(JSONObject jsonObject) {
        try {
            // Error messages are shown, and the shimmer placeholder is hidden.
            if (jsonObject.has("errors")){
                shimmerRecycler.hideShimmerAdapter();
                JSONArray jsonArrayErrors= new JSONArray(jsonObject.getString("errors"));
                for(int i=0;i<jsonArrayErrors.length();i++){
                    JSONObject jsonObjecterror = jsonArrayErrors.getJSONObject(i);
                    String errormessage=jsonObjecterror.getString("message");
                    ShowMessages.showErrorMessage(errormessage,CouponPaymentActivity.this);
                }
            }else {
                // The data object is serialized and reparsed, then getMeCoupon is read as a string
                // and parsed into an array; {"data":{"getMeCoupon":[]}} gives length 0.
                JSONObject jsonObjectData = new JSONObject(jsonObject.getString("data"));
                String getMeCouponsString = jsonObjectData.toString();
                JSONObject getMeCouponsObj = new JSONObject(getMeCouponsString);
                String getMeCouponString = getMeCouponsObj.getString("getMeCoupon");
                jsonArrayWallet = new JSONArray(getMeCouponString);

                // With no coupons only the placeholder is hidden; no adapter is set, so nothing
                // can be picked.
                if (jsonArrayWallet.length() == 0) {
                    shimmerRecycler.hideShimmerAdapter();
                }else {
                    // Clearing before the loop keeps a repeated response from doubling the rows.
                    coupons_list.clear();
                    for (int i=0;i<jsonArrayWallet.length();i++){
                        HashMap<String,String>myhashMap=new HashMap<>();
                        String couponString = jsonArrayWallet.get(i).toString();
                        JSONObject couponObj  = new JSONObject(couponString);
                        // A missing key makes getString throw, jumping to the catch with no
                        // adapter set; an entry like
                        // {"code":"A","codeID":"1","codeDescription":"d","amount":"50"} becomes
                        // one row map.
                        myhashMap.put("code",couponObj.getString("code"));
                        myhashMap.put("codeID",couponObj.getString("codeID"));
                        myhashMap.put("codeDescription",couponObj.getString("codeDescription"));
                        myhashMap.put("amount",couponObj.getString("amount"));
                        coupons_list.add(myhashMap);
                    }
                    shimmerRecycler.hideShimmerAdapter();
                    CouponsPayment_Adapter coupons_adapter=new CouponsPayment_Adapter(this,coupons_list);
                    shimmerRecycler.setAdapter(coupons_adapter);
                }
            }

        } catch (JSONException e) {
            // Every parse failure ends here; hiding the placeholder keeps the screen from
            // appearing to load forever.
            shimmerRecycler.hideShimmerAdapter();
            e.printStackTrace();
        }
    }
}
