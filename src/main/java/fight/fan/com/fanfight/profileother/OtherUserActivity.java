/*
 * Shows another user's profile: name, avatar, four animated totals, and a list of recent matches
 * comparing that user's points with the viewer's. onCreate sets the layout, and init then reads
 * the target ID from the intent, binds views and shows a shimmer placeholder. After that it reads
 * the token and sport type and asks the presenter for stats. The reply arrives in
 * getplayerstatsResponce, which either shows the server's errors or fills the views and hands a
 * list of maps to OtherLastPerformanceAdpater.
 */
package fight.fan.com.fanfight.profileother;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.daasuu.cat.CountAnimationTextView;
import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OtherUserActivity extends AppCompatActivity implements OtherUserActivityInterface {
    Intent i;
    SharedPreferences prefs;
    /**
     * Filled by the response callback and handed to the adapter as the same list object; its map
     * keys are the ones the adapter reads.
     */
    ArrayList<HashMap<String, String>> perform_list = new ArrayList<>();
    ServerURL serverURL;
    String userID, userToken, AvatarUrl, sport_type;
    private ImageView back_arrow, profile_background_image;
    private ImageView user_avatar;
    private TextView user_name;
    private CountAnimationTextView total_contest;
    private CountAnimationTextView total_teams;
    private CountAnimationTextView total_wins;
    private CountAnimationTextView meSeriesJoined;
    private CardView performanceLayout;
    private ShimmerRecyclerView shimmerRecycler;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.user_profile_other);
        init();
    }

    private void init() {
        //users_id
        userID = getIntent().getStringExtra("id");
        // Binding comes before getAllSharePreference, which may start the request whose callback
        // writes to these views.
        generateID();
        registerEvent();
        getAllSharePreference();

    }

    private void registerEvent() {
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void getAllSharePreference() {
        prefs = getSharedPreferences("USER_TOKEN", MODE_PRIVATE);
        // The token is read from the app's preference manager and defaults to null when absent.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        prefs = getSharedPreferences("SPORT_TYPE", MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        // A missing or empty token, or the literal text "null", skips the request entirely. No
        // message is shown, and the shimmer placeholder stays.
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            if (CheckNetwork.isInternetAvailable(this)) {
                getOtherUserData(userToken);
            } else {
                // Without a connection no request is made, and the placeholder stays under the
                // error message.
                ShowMessages.showErrorMessage("No internet connection detected.", this);
            }
        }

    }

    private void getOtherUserData(final String ut) {
        JSONObject jsonObjectMain = new JSONObject();
        try {
            jsonObjectMain.put("token", ut);
            jsonObjectMain.put("userID", userID);
            jsonObjectMain.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            // On a JSON error only the trace is printed, and the request still goes out with
            // whatever keys were added.
            e.printStackTrace();
        }
        OtherUserActivityPresenter otherUserActivityPresenter = new OtherUserActivityPresenter(this, this);
        otherUserActivityPresenter.getOtherUserData(jsonObjectMain);
    }


    private void generateID() {
        //ImageView
        back_arrow = (ImageView) findViewById(R.id.back_arrow);
        profile_background_image = (ImageView) findViewById(R.id.profile_background_image);
        performanceLayout = (CardView) findViewById(R.id.performanceLayout);
        user_avatar = (ImageView) findViewById(R.id.user_avatar);
        //TextView
        user_name = (TextView) findViewById(R.id.user_name);
        //CountAnimationTextView
        total_contest = (CountAnimationTextView) findViewById(R.id.total_contest);
        total_teams = (CountAnimationTextView) findViewById(R.id.total_teams);
        total_wins = (CountAnimationTextView) findViewById(R.id.total_wins);
        meSeriesJoined = (CountAnimationTextView) findViewById(R.id.meSeriesJoined);
        //ShimmerRecyclerView
        shimmerRecycler = (ShimmerRecyclerView) findViewById(R.id.shimmer_recycler_view);
        shimmerRecycler.setNestedScrollingEnabled(false);
        // reverseLayout true lays rows out from the bottom: with recent performances A, B, C in
        // list order, the screen shows C, B, A from top to bottom.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        shimmerRecycler.setLayoutManager(mLayoutManager);
        shimmerRecycler.setFocusable(false);

        // Placeholder rows show until the callback either sets the real adapter or hides them on
        // error.
        shimmerRecycler.showShimmerAdapter();
    }


    @Override
    public void getplayerstatsResponce(JSONObject getplayerstatsResponce) {
        try {
            boolean errorStatus = getplayerstatsResponce.has("errors");
            // If an "errors" key is present, no stats are applied, the messages are shown and the
            // placeholder is hidden.
            if (errorStatus) {
                // The errors value is re-read as an array, and each entry's message is shown in
                // turn, so two errors give two messages.
                JSONArray errors = new JSONArray(getplayerstatsResponce.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject error = errors.getJSONObject(i);
                    String message = error.getString("message");
                    ShowMessages.showErrorMessage(message, this);
                }
                // No adapter with data is set on this path, so hiding the placeholder leaves no
                // performance rows.
                shimmerRecycler.hideShimmerAdapter();
            } else {
                // The stats sit at data.comparePlayerStats.userStats, and each level is parsed
                // from its string form. A missing key raises JSONException, caught below, so
                // nothing after that point is shown.
                JSONObject mainData = new JSONObject(getplayerstatsResponce.getString("data"));
                JSONObject dataObj = new JSONObject(mainData.toString());
                JSONObject obj = new JSONObject(dataObj.getString("comparePlayerStats"));
                JSONObject jsonObject = new JSONObject(obj.getString("userStats"));


                // Each total animates from 0 to its value over 2000 ms. The values must be integer
                // text such as "12", because Integer.parseInt rejects "12.0".
                total_contest.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(jsonObject.getString("contests")));
                total_teams.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(jsonObject.getString("entries")));
                total_wins.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(jsonObject.getString("wins")));
                meSeriesJoined.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(jsonObject.getString("seriesJoined")));

                JSONObject userInfo = new JSONObject(jsonObject.getString("userInfo"));
                user_name.setText(userInfo.getString("name"));

                // An empty avatar string skips the load and leaves the avatar view as inflated.
                if (userInfo.getString("avatar") == null || !userInfo.getString("avatar").isEmpty()) {
                    Picasso.with(getApplicationContext()).load(userInfo.getString("avatar")).into(user_avatar);
                }
                // Each recent performance becomes one map, with both points taken from the entry
                // and the team names, flags and time taken from its matchInfo object.
                JSONArray jsonArrayRecentPerformances = new JSONArray(jsonObject.getString("recentPerformances"));
                for (int i = 0; i < jsonArrayRecentPerformances.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    String responce = jsonArrayRecentPerformances.get(i).toString();
                    JSONObject mainData1 = new JSONObject(responce);
                    map.put("mePoints", mainData1.getString("mePoints"));
                    map.put("userPoints", mainData1.getString("userPoints"));
                    JSONObject userObj = new JSONObject(mainData1.getString("matchInfo"));
                    map.put("matchTeamHomeShort", userObj.getString("matchTeamHomeShort"));
                    map.put("matchTeamAwayShort", userObj.getString("matchTeamAwayShort"));
                    map.put("matchTeamHomeFlag", userObj.getString("matchTeamHomeFlag"));
                    map.put("matchTeamAwayFlag", userObj.getString("matchTeamAwayFlag"));
                    // matchMomentDate is stored under matchTime, the key the adapter parses as
                    // "EEE MMM dd yyyy HH:mm:ss" in UTC.
                    map.put("matchTime", userObj.getString("matchMomentDate"));
                    perform_list.add(map);
                }
                OtherLastPerformanceAdpater otherLastPerformanceAdpater = new OtherLastPerformanceAdpater(this, perform_list);
                // Setting the real adapter replaces the shimmer placeholder rows.
                shimmerRecycler.setAdapter(otherLastPerformanceAdpater);
            }
        } catch (JSONException e) {
            // Any parse failure is only printed; views set before the failure keep their new
            // values.
            e.printStackTrace();
        }
    }

}
