/*
 * Shows the signed-in user's coupons as a list that only leads back to MainActivity. On creation
 * it binds the views and starts a shimmer placeholder, reads the user token, and asks
 * CouponActivityPresenter to fetch coupons. The reply comes back through getmeCouponsResponce,
 * which parses it into coupons_list and attaches a Coupons_Adapter. The views must be bound before
 * the request is made, because the response handler works on shimmerRecycler. Both the back arrow
 * and the system back button open MainActivity with the display extra "3" and finish this screen.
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
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponActivity extends AppCompatActivity implements CouponActivityViewInterface {


    /**
     * Rows built from the response, one map per coupon with the keys code, codeID, codeDescription
     * and amount; the adapter is given this same list object.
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
     * Order matters: views are bound first so the placeholder runs and shimmerRecycler exists when
     * a response arrives, and the token is read before meCoupons puts it into the request.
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
                // The back arrow leaves only when a connection is detected; otherwise it shows an
                // error and stays, unlike onBackPressed, which leaves in every case.
                if (CheckNetwork.isInternetAvailable(CouponActivity.this)) {
                    Intent i=new Intent(getApplicationContext(), MainActivity.class);
                    i.putExtra("display","3");
                    startActivity(i);
                    finish();
                }else {
                    ShowMessages.showErrorMessage("No internet connection detected.",CouponActivity.this);

                }

            }
        });
    }
    @Override
    public void onBackPressed() {
        Intent i=new Intent(getApplicationContext(), MainActivity.class);
        i.putExtra("display","3");
        startActivity(i);
        finish();

    }
    /**
     * Builds the request body {"token": userToken} and hands it to a new presenter, which checks
     * connectivity before calling the coupon service.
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

            // The third argument reverses the layout, so the first coupon is drawn at the bottom:
            // with three coupons, index 0 sits lowest and index 2 highest.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
            shimmerRecycler.setLayoutManager(layoutManager);
            shimmerRecycler.setFocusable(false);
            // The placeholder stays on screen until one of the response branches below hides it;
            // the error, empty, filled and exception paths each do.
            shimmerRecycler.showShimmerAdapter();

        }
    @Override
    public void getmeCouponsResponce(JSONObject jsonObject) {
        try {
            // This branch hides the shimmer placeholder and shows each message to the user.
            if (jsonObject.has("errors")){
                shimmerRecycler.hideShimmerAdapter();
                JSONArray jsonArrayErrors= new JSONArray(jsonObject.getString("errors"));
                for(int i=0;i<jsonArrayErrors.length();i++){
                    JSONObject jsonObjecterror = jsonArrayErrors.getJSONObject(i);
                    String errormessage=jsonObjecterror.getString("message");
                    ShowMessages.showErrorMessage(errormessage,CouponActivity.this);
                }
            }else {
                // The data object is serialized and parsed again, then getMeCoupon is read as a
                // string and parsed into an array; for example {"data":{"getMeCoupon":[]}} yields
                // an empty array.
                JSONObject jsonObjectData = new JSONObject(jsonObject.getString("data"));
                String getMeCouponsString = jsonObjectData.toString();
                JSONObject getMeCouponsObj = new JSONObject(getMeCouponsString);
                String getMeCouponString = getMeCouponsObj.getString("getMeCoupon");
                jsonArrayWallet = new JSONArray(getMeCouponString);

                // An empty list only hides the placeholder; no adapter is set, so the recycler
                // shows no rows.
                if (jsonArrayWallet.length() == 0) {
                    shimmerRecycler.hideShimmerAdapter();
                }else {
                    // Cleared first so a repeated response replaces the rows instead of appending
                    // to them.
                    coupons_list.clear();
                    for (int i=0;i<jsonArrayWallet.length();i++){
                        HashMap<String,String>myhashMap=new HashMap<>();
                        String couponString = jsonArrayWallet.get(i).toString();
                        JSONObject couponObj  = new JSONObject(couponString);
                        // getString throws if a key is missing, sending control to the catch with
                        // no adapter attached; an entry such as
                        // {"code":"A","codeID":"1","codeDescription":"d","amount":"50"} becomes
                        // one row map.
                        myhashMap.put("code",couponObj.getString("code"));
                        myhashMap.put("codeID",couponObj.getString("codeID"));
                        myhashMap.put("codeDescription",couponObj.getString("codeDescription"));
                        myhashMap.put("amount",couponObj.getString("amount"));
                        coupons_list.add(myhashMap);
                    }
                    shimmerRecycler.hideShimmerAdapter();
                    Coupons_Adapter coupons_adapter=new Coupons_Adapter(this,coupons_list);
                    shimmerRecycler.setAdapter(coupons_adapter);
                }
            }

        } catch (JSONException e) {
            // Any parse failure, including a coupon without one of the four keys, ends here;
            // hiding the placeholder stops the screen from showing a loading state forever.
            shimmerRecycler.hideShimmerAdapter();
            e.printStackTrace();
        }
    }
}
