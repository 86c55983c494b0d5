/*
 * Builds the "More" menu screen: it shows the user's KYC verification state, the app version and a
 * row of shortcuts to refer-a-friend, transactions, help and contact-us. onCreateView binds the
 * views with ButterKnife, sets the anonymous Zendesk identity from the stored user details, styles
 * the KYC row from the saved "KycStatus" preference and wires each shortcut. Every shortcut tap,
 * and each creation of the view, logs an AppsFlyer event carrying the device id, a formatted local
 * date-time and the stored user id before doing anything else. onResume repeats the KYC styling so
 * the row picks up a status saved while another screen was open.
 */
package fight.fan.com.fanfight.gameCenter.more;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.sdk.support.SupportActivity;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.contactus.ContactUsActivity;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.transaction.TransactionActivity;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Fragment for the "More" menu; fields marked with BindView are filled in by ButterKnife when
 * onCreateView binds the view.
 */
public class MoreFragment extends Fragment {

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.iv_kyc)
    ImageView ivKyc;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.tv_kyc_status)
    TextView tvKycStatus;
    @BindView(R.id.iv_tick)
    ImageView ivTick;
    @BindView(R.id.iv_refer)
    ImageView ivRefer;
    @BindView(R.id.iv_how)
    ImageView ivHow;
    @BindView(R.id.iv_transection)
    ImageView ivTransection;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.iv_terms)
    ImageView ivTerms;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.iv_faq)
    ImageView ivFaq;
    @BindView(R.id.refer_a_friend_layout)
    RelativeLayout refer_a_friend_layout;
    @BindView(R.id.transaction_layout)
    RelativeLayout transaction_layout;
    @BindView(R.id.help_layout)
    RelativeLayout help_layout;
    @BindView(R.id.contact_us_layout)
    RelativeLayout contact_us_layout;
    @BindView(R.id.rl_blog)
    RelativeLayout rl_blog;

    /**
     * Filled by getAppVersion with the installed package's version name; it stays null if the
     * lookup fails.
     */
    String version;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_more, container, false);
        // Binding must come before any field access below, because the bound fields are null until
        // then.
        ButterKnife.bind(this, view);
        // The name and email come from the UserDetails object stored in preferences, so the help
        // screen opened later is tied to this user without a login.
        Identity identity = new AnonymousIdentity.Builder()
                .withNameIdentifier(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername())
                .withEmailIdentifier(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getEmail())
                .build();
        ZendeskConfig.INSTANCE.setIdentity(identity);
        // Shows the raw stored status first; only the approved and fallback branches replace it,
        // so "processing" and "rejected" appear as stored.
        tvKycStatus.setText(PreferenceManager.getFanFightManager().getString(
                "KycStatus", "not submitted"));
        ivTick.setVisibility(View.GONE);
        // Matching ignores case, so a stored "APPROVED" still turns green and reads "Verified";
        // any value outside the three known ones, including the "not submitted" default, takes the
        // red "Not Verified" branch.
        if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("processing")) {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(
                    R.color.orange_shade));
            ivTick.setVisibility(View.GONE);
        } else if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("rejected")) {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(
                    R.color.new_dark_red));
            ivTick.setVisibility(View.GONE);

        } else if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("approved")) {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(R.color.new_green));
            ivTick.setVisibility(View.VISIBLE);
            tvKycStatus.setText("Verified");
        } else {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(
                    R.color.new_red));
            // INVISIBLE rather than GONE keeps the tick's space in the layout, unlike the
            // processing and rejected branches.
            ivTick.setVisibility(View.INVISIBLE);
            tvKycStatus.setText("Not Verified");

        }

        refer_a_friend_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("device_id", Others.getDeviceId(getActivity()));
                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                // A missing user id is sent as an empty string rather than left out.
                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                AppsFlyerLib.getInstance().trackEvent(getContext(), "refer_earn", eventValue);

                Intent intent = new Intent(getActivity(),
                        ReferAFriendActivity.class);
                getActivity().startActivity(intent);
            }
        });

        transaction_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("device_id", Others.getDeviceId(getActivity()));
                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                AppsFlyerLib.getInstance().trackEvent(getContext(), "my_transactions", eventValue);

                Intent intent = new Intent(getActivity(),
                        TransactionActivity.class);
                getActivity().startActivity(intent);
            }
        });

        help_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("device_id", Others.getDeviceId(getActivity()));
                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                AppsFlyerLib.getInstance().trackEvent(getContext(), "help", eventValue);

                // Opens the Zendesk help centre, which uses the identity set at the top of
                // onCreateView.
                new SupportActivity.Builder().show(MoreFragment.this.getActivity());
            }
        });
        contact_us_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("device_id", Others.getDeviceId(getActivity()));
                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));

                AppsFlyerLib.getInstance().trackEvent(getContext(), "contact_us", eventValue);

                Intent intent = new Intent(getActivity(),
                        ContactUsActivity.class);
                startActivity(intent);
            }
        });

        // Fills the version field; the label below reads MyApplication.appVersion instead.
        getAppVersion();
        try {
            tv_version.setText("Version " + MyApplication.appVersion);
        }catch (NullPointerException ex){
            ex.printStackTrace();
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("device_id", Others.getDeviceId(getActivity()));
        eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
        // Logged every time the view is created, not only on the first visit to the tab.
        AppsFlyerLib.getInstance().trackEvent(getContext(), "more", eventValue);

        try {
            // The blog row is shown only when the running application id equals this fixed package
            // name and is hidden for any other id.
            if (getActivity().getPackageName().equals("fight.fan.com.fanfight")) {
                rl_blog.setVisibility(View.VISIBLE);
            } else {
                rl_blog.setVisibility(View.GONE);
            }
        }catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        return view;
    }

    private void getAppVersion() {

        // Flag 0 asks for the package's basic info only, which already includes versionName.
        PackageManager manager = getActivity().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // The app always finds its own package, but the checked exception must still be
            // handled; on failure version keeps its earlier value.
            e.printStackTrace();
        }
    }


    /**
     * Runs after onCreateView, so the bound views exist; it repeats the same status rules so a
     * status changed on another screen is shown on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        tvKycStatus.setText(PreferenceManager.getFanFightManager().getString(
                "KycStatus", "not submitted"));
        if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("processing")) {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(
                    R.color.orange_shade));
            ivTick.setVisibility(View.GONE);
        } else if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("rejected")) {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(
                    R.color.new_dark_red));
            ivTick.setVisibility(View.GONE);

        } else if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("approved")) {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(
                    R.color.new_green));
            ivTick.setVisibility(View.VISIBLE);
            tvKycStatus.setText("Verified");

        } else {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(
                    R.color.new_red));
            ivTick.setVisibility(View.INVISIBLE);
            tvKycStatus.setText("Not Verified");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
