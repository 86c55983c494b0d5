/*
 * Fragment for the refer-a-friend screen: it shows the user's referral code, a count and
 * four-column grid of referred friends, and buttons to share or copy an invite message.
 * onCreateView binds the views, shows the stored code, creates the presenter with itself as the
 * MeInterface listener, and starts the stats and bonus requests. The replies come back through
 * setReferHistory and the "bonus_amount" preference. Each share action builds its message when
 * tapped, from that preference and the code currently on screen, so it reflects whatever the bonus
 * request and getMeResponce have set by then.
 */
package fight.fan.com.fanfight.refer_friend;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.MeData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferAFriendFragment extends Fragment implements MeInterface {

    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;

    @BindView(R.id.copyText_image)
    ImageView copyText_image;
    @BindView(R.id.whatsApp_layout)
    LinearLayout whatsapp_layout;

    @BindView(R.id.otherMethods)
    TextView otherMethods;
    @BindView(R.id.how_it_works)
    TextView how_it_works;

    @BindView(R.id.refer_page_layout)
    RelativeLayout refer_page_layout;
    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;
    @BindView(R.id.rv_refer_friends_list)
    RecyclerView rvReferFriendsList;
    @BindView(R.id.tv_total_refer_friend)
    TextView tvTotalReferFriend;


    @BindView(R.id.refer_Code)
    TextView refer_Code;

    View view;

    /**
     * Created in onCreateView; it must exist before getUSerDetails runs.
     */
    ReferAFriendActivityPreseneter referAFriendActivityPreseneter;

    SharedPreferences prefs;
    /**
     * Read once in onCreateView and used only as the token in the getUSerDetails payload.
     */
    String userToken;
    AlertDialog alertDialog;


    public ReferAFriendFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.refer_a_friend_layout, container, false);
        // Fields annotated with BindView are null until this call, so it must come before any use
        // of them, including registerEvent below.
        ButterKnife.bind(this, view);
        prefs = getActivity().getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        // Falls back to an empty string when no code is stored; getMeResponce may later replace it
        // with the server's code.
        refer_Code.setText(PreferenceManager.getFanFightManager().getString("userCode", ""));
        rvReferFriendsList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Passing this as the listener is what routes setReferHistory and getMeResponce back to
        // this fragment.
        referAFriendActivityPreseneter = new ReferAFriendActivityPreseneter(getActivity(), this);
        referAFriendActivityPreseneter.getUserData();
        referAFriendActivityPreseneter.getBonusDetails();
        // Listeners are attached only after binding because registerEvent dereferences the bound
        // views.
        registerEvent();
        String string = "More Options";
        SpannableString content = new SpannableString(string);
        // The span covers the whole text, indices 0 to 12 for "More Options", so the full label is
        // underlined.
        content.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        otherMethods.setText(content);

        String string2 = "How it works?";
        SpannableString content2 = new SpannableString(string2);
        content2.setSpan(new UnderlineSpan(), 0, string2.length(), 0);
        how_it_works.setText(content2);

        how_it_works.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page key is saved before launch, so the preference already holds "refer"
                // when the web-view activity starts.
                PreferenceManager.getFanFightManager().addString("static_page", "refer").save();
                startActivity(new Intent(getActivity(), WebViewForStaticPages.class));
            }
        });
        return view;
    }


    /**
     * Builds {token, state: "", country_code: ""} and hands it to the presenter's Me path. A
     * JSONException while filling it is only printed, and the partial object is still sent.
     */
    private void getUSerDetails() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("state", "");
            jsonObject.put("country_code", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        referAFriendActivityPreseneter.getUserData(jsonObject);
    }

    /**
     * Returns true when the package manager finds the package name and false when it throws
     * NameNotFoundException; any other exception propagates.
     */
    public boolean appInstalledOrNot(String uri) {

        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed;

        try {

            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;

        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }

        return app_installed;

    }


    /**
     * Attaches click handlers for back, the com.whatsapp share, the generic share and
     * copy-to-clipboard.
     */
    private void registerEvent() {
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });

        whatsapp_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checking first lets the user see an error message instead of the intent failing
                // to resolve.
                if (appInstalledOrNot("com.whatsapp")) {
                    CleverTapEvents.referEarn(getActivity(), "whatsapp");
                    Intent whatsAppIntent = new Intent();
                    whatsAppIntent.setAction(Intent.ACTION_SEND);
                    try {
                        // The host's package name decides which of two download links goes into
                        // the message.
                        if (getActivity().getPackageName().equals("fight.fan.com.fanfight")) {
                            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "Here's Rs. " +
                                    PreferenceManager.getFanFightManager().getString("bonus_amount", null) + " to play Fantasy Sports with me on FanFight. Click https://download.sportsapp.example/app.apk to download the FanFight app & use my code " + refer_Code.getText() + " to Register.");
                        } else {
                            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "Here's Rs. " +
                                    PreferenceManager.getFanFightManager().getString("bonus_amount", null) + " to play Fantasy Sports with me on FanFight. Click https://play.google.com/store/apps/details?id=com.fan.litee to download the FanFight app & use my code " + refer_Code.getText() + " to Register.");

                        }
                    } catch (NullPointerException npe) {
                        // If building the text throws, the intent is still sent, just without
                        // EXTRA_TEXT.
                        npe.printStackTrace();
                    }

                    whatsAppIntent.setType("text/plain");
                    // Setting the package targets com.whatsapp directly, so no chooser appears.
                    whatsAppIntent.setPackage("com.whatsapp");
                    try {
                        // A failure to start, such as no matching activity, is printed rather than
                        // ending the screen.
                        startActivity(whatsAppIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ShowMessages.showErrorMessage("App is not currently installed on your phone", getActivity());

                }
            }
        });

        otherMethods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CleverTapEvents.referEarn(getActivity(), "other");

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Here's Rs. " +
                        PreferenceManager.getFanFightManager().getString("bonus_amount", null) + " to play Fantasy Sports with me on FanFight. Click https://invite.sportsapp.example/share to download the FanFight app & use my code " + refer_Code.getText() + " to Register.");
                // The chooser lists every app that accepts text/plain and lets the user pick one.
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
        });

        copyText_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("url", "Here's Rs. " +
                        PreferenceManager.getFanFightManager().getString("bonus_amount", null) + " to play Fantasy Sports with me on FanFight. Click https://invite.sportsapp.example/share to download the FanFight app & use my code " + refer_Code.getText() + " to Register.");
                // Replaces whatever is on the primary clip with the invite text, labelled "url".
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getActivity(), "Copied to Clipboard", Toast.LENGTH_LONG).show();
            }
        });
    }

    /* Me */
    @Override
    public void getMeResponce(JSONObject jsonObj) {

        // Reads data.me.code from the response and shows it as the referral code. When the
        // response has an "errors" key, the code on screen is left unchanged. A missing key throws
        // JSONException, which is printed.
        try {
            if (jsonObj.has("errors")){
                JSONArray errors=new JSONArray(jsonObj.getString("errors"));
                for (int i=0;i<errors.length();i++){
                    JSONObject jsonObject=errors.getJSONObject(i);
                    String message=jsonObject.getString("message");
                }
            }else {
                JSONObject jsonObject=new JSONObject(jsonObj.getString("data"));
                JSONObject jsonObj1=new JSONObject(jsonObject.toString());
                String me=jsonObj1.getString("me");
                JSONObject meObject=new JSONObject(me);
                String code=meObject.getString("code");
                // From here on, the share and copy handlers send this server code, because they
                // read refer_Code at tap time.
                refer_Code.setText(code);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setReferHistory(MeData meData) {
        Gson gson = new Gson();
        String caught = gson.toJson(meData.getMeRefers());
        // Expects a non-null refer list; the count shown is its size, so three referred friends
        // show "3".
        tvTotalReferFriend.setText(String.valueOf(meData.getMeRefers().size()));
        // The same count is reported to CleverTapEvents.
        CleverTapEvents.pushReferalCount(meData.getMeRefers().size());
        // Each call installs a fresh adapter, replacing the previous list.
        rvReferFriendsList.setAdapter(new ReferFriendListAdapter(getActivity(),meData.getMeRefers()));

    }

    /**
     * Left empty, like getMeFootballResponce below; this screen uses neither sport-specific
     * callback.
     */
    @Override
    public void getMeCricketResponce(JSONObject jsonObj) {

    }

    @Override
    public void getMeFootballResponce(JSONObject jsonObj) {

    }

}
