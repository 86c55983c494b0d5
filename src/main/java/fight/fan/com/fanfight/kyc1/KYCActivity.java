/*
 * Hosts the three KYC tabs in a ViewPager under a status header. The header views live in static
 * fields, so fragments update them through static methods without holding this activity. Each of
 * those methods returns early while the fields are null, which happens before onCreate and after
 * onDestroy. onDestroy clears the fields only if they still hold this instance's views, so an
 * older instance being destroyed does not wipe the views of a newer one.
 */
package fight.fan.com.fanfight.kyc1;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.kyc2.KYC2;
import fight.fan.com.fanfight.kyc2.KycThree;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class KYCActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView backscreenarrow;
    String userToken, sport_type;
    /**
     * Static so that KYC1 and the other tabs can reach it; set in onCreate and cleared in
     * onDestroy.
     */
    public static TextView tvOverallKycStatus;
    static TextView tvIdStatus, tvEmailStaus, tvIdBank;
    static LinearLayout status_layout;
    SharedPreferences prefs;
    MainActivity mainActivity;
    NoInternetDialog loader;
    public static KYC1ViewInterface kyc1ViewInterface;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Needed because setStatusBarColor below requires API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_layout);
        ButterKnife.bind(this);
        // Assigning these replaces any header views left by an earlier instance.
        tvOverallKycStatus = (TextView) findViewById(R.id.tv_overall_kyc_status);
        tvIdStatus = (TextView) findViewById(R.id.tv_id_status);
        tvEmailStaus = (TextView) findViewById(R.id.tv_email_status);
        status_layout = (LinearLayout) findViewById(R.id.status_layout);
        prefs = getSharedPreferences("SPORT_TYPE", MODE_PRIVATE);
        sport_type = prefs.getString("sport_type", null);

        backscreenarrow = (ImageView) findViewById(R.id.backscreenarrow);

        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, which takes the tab titles from
        // getPageTitle.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        registerEvent();
        loader = new NoInternetDialog(this, "Please wait...");
        Window window = getWindow();
        // The translucent flag has to be cleared and system-bar drawing enabled, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));




    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden on every resume; KYC1's profile reply decides whether to show it again.
        hideEmailStatus();
    }

    @Override
    protected void onDestroy() {
        // Compares by identity with this instance's view, so a newer instance that has already
        // replaced the statics keeps them.
        if (tvOverallKycStatus == findViewById(R.id.tv_overall_kyc_status)) {
            tvOverallKycStatus = null;
            tvIdStatus = null;
            tvEmailStaus = null;
            status_layout = null;
        }
        super.onDestroy();
    }

    private void registerEvent() {
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Others.hideKeyboard(KYCActivity.this);
                finish();
            }
        });

    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Adding order sets the tab positions: 0 is email and mobile, 1 is ID, 2 is bank.
        adapter.addFragment(new KYC1(), "EMAIL & MOBILE");
        adapter.addFragment(new KYC2(), "ID");
        adapter.addFragment(new KycThree(), "BANK");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists that addFragment always grows together, so a position indexes the
     * same page in both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public static void hideEmailStatus() {
        if (tvEmailStaus == null) return;
        tvEmailStaus.setVisibility(View.GONE);
    }

    /**
     * KYC1 passes the profile ("me") object here, which holds emailVerified. "false" and "null"
     * show the warning, "true" hides it, and any other text leaves it as it is. A missing key
     * throws and is caught, also leaving it unchanged.
     */
    public static void UpdateEmailStatus(JSONObject KYC_JSon) {
        if (tvEmailStaus == null) return;
        try {
            if (KYC_JSon.getString("emailVerified") != null && !KYC_JSon.getString("emailVerified").equals("null")) {
                if (KYC_JSon.getString("emailVerified").equalsIgnoreCase("false")) {
                    tvEmailStaus.setVisibility(View.VISIBLE);
                } else if (KYC_JSon.getString("emailVerified").equalsIgnoreCase("true")) {
                    tvEmailStaus.setVisibility(View.GONE);
                }

            } else {
                tvEmailStaus.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * When kycStatus is JSON null, nothing changes. When the header views are gone, the status is
     * only saved. Otherwise kyc2 = "false" shows the ID warning, and the status text picks the
     * label and colour. For example, kycStatus "processing" shows "Pending"; an unrecognised
     * status is shown as is, with one of two colours depending on kyc2.
     */
    public static void UpdateKycStatus(JSONObject KYC_JSon, boolean isEmailVerified) {
        boolean isIdVerified = true;
        try {
            if (KYC_JSon.getString("kycStatus") != null && !KYC_JSon.getString("kycStatus").equals("null")) {
                // Only tvIdStatus is checked, since onCreate and onDestroy set and clear the
                // header fields together.
                if (tvIdStatus == null) {
                    PreferenceManager.getFanFightManager().addString("KycStatus", KYC_JSon.getString("kycStatus")).save();
                    return;
                }

                // A missing kyc2 key throws JSONException, which skips the status save and every
                // header update below.
                if (KYC_JSon.getString("kyc2").equalsIgnoreCase("false")) {
                    tvIdStatus.setVisibility(View.VISIBLE);
                    isIdVerified = false;

                } else {
                    tvIdStatus.setVisibility(View.GONE);
                }


                PreferenceManager.getFanFightManager().addString("KycStatus", KYC_JSon.getString("kycStatus")).save();
                if (KYC_JSon.getString("kycStatus").equalsIgnoreCase("processing")) {

                    tvOverallKycStatus.setText("Pending");
                    status_layout.setBackgroundColor(Color.parseColor("#F9B344"));

                } else if (KYC_JSon.getString("kycStatus").equalsIgnoreCase("rejected")) {

                    tvOverallKycStatus.setText("Rejected");
                    status_layout.setBackgroundColor(Color.parseColor("#FF5F5F"));

                } else {

                    tvOverallKycStatus.setText(KYC_JSon.getString("kycStatus"));
                    if (isIdVerified) {
                        status_layout.setBackgroundColor(Color.parseColor("#3AA829"));
                    } else {
                        status_layout.setBackgroundColor(Color.parseColor("#E96868"));
                    }

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Log.e("DialogPermission", "Ho! Ho! Ho!");

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The message appears only when storage permission is not granted and the system would
        // not show a rationale for it.
        if ((ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                || (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
        } else {

            Log.e("NEVER ASKED AGAIN KYC", ": ");
            // Only grantResults[0] is checked, so when several permissions are requested, only the
            // first one decides.
            ShowMessages.showErrorMessage("Arenaplay app need Storage permission to proceed.", KYCActivity.this);

        }
    }

}
