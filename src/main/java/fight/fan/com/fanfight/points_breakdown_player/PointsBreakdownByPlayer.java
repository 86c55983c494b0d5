/*
 * Shows one player's points breakdown for the match whose details sit in the "Match_Details"
 * preferences. On creation it reads the player ID and name from the launching intent and the user
 * token from PreferenceManager. It then fills the match header and sends a JSON request through
 * PointsBreakdownByPlayerPresenter. The getPlayerStatsResponce callback parses the reply into
 * name/points rows and hands them to a PointsBreakdownByPlayerAdapter on the shimmer list. Both
 * the back arrow and the system back key reopen PointsBreakdown and finish this screen.
 */
package fight.fan.com.fanfight.points_breakdown_player;

import android.content.Context;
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
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.points_breakdown.PointsBreakdown;
import fight.fan.com.fanfight.points_breakdown.PointsBreakdownPresenter;
import fight.fan.com.fanfight.utills.CircleTransform;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PointsBreakdownByPlayer extends AppCompatActivity implements PointsBreakdownByPlayerInterface {


    private ImageView backscreenarrow, homeTeamFlag, awayTeamFlag, wallet_icon, playerImageView;
    private TextView homeTeamName, awayTeamName, matchfeedID,
            matchleaugeName, pagetitle;
    private RelativeTimeTextView matchtime;
    private TextView matchdate, playerNameText;
    private ShimmerRecyclerView shimmerRecycler;
    JSONArray jsonArrayPoints;
    /**
     * Rows for the adapter, one map per stat with keys "name" and "points". The list is cleared
     * before each refill, so a repeated response does not duplicate rows. The adapter keeps this
     * same list object.
     */
    ArrayList<HashMap<String, String>> points_list = new ArrayList<>();
    SharedPreferences prefs;
    String matchfeedIDString, titlename;
    String userToken;
    String playerID, playerImage, playerName;
    PointsBreakdownPresenter pointsBreakdownPresenter;
    PointsBreakdownByPlayerPresenter pointsBreakdownByPlayerPresenter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to every view this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.points_breakdown_player);
        init();
    }

    /**
     * The order matters. Preferences come first because the request needs the token and match ID.
     * Views must be found before setMatchDetails and registerEvent write to them. playerName must
     * be read before genrateID puts it in playerNameText.
     */
    private void init() {
        Intent intent = getIntent();
        playerID = intent.getStringExtra("playerID");
        playerName = intent.getStringExtra("playerName");
        getAllsharePreference();
        genrateID();
        setMatchDetails();
        registerEvent();
        getPlayerPointsDetails();
    }

    private void getPlayerPointsDetails() {
        JSONObject inputParams = new JSONObject();
        try {
            inputParams.put("token", userToken);
            // The stored match ID must be a decimal integer string. parseInt throws
            // NumberFormatException otherwise, and the JSONException catch below does not handle
            // that.
            inputParams.put("matchFeedID", Integer.parseInt(matchfeedIDString));
            // org.json's put removes the key when the value is null, so a missing "playerID" extra
            // means the request has no playerFeedID.
            inputParams.put("playerFeedID", playerID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The activity is passed twice: once as the Activity and once as the callback that
        // receives getPlayerStatsResponce.
        pointsBreakdownByPlayerPresenter = new PointsBreakdownByPlayerPresenter(this, this);
        pointsBreakdownByPlayerPresenter.getPlayerPointsDetails(inputParams);
    }


    private void registerEvent() {
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting PointsBreakdown keeps this screen off the back stack.
                Intent i = new Intent(getApplicationContext(), PointsBreakdown.class);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same navigation as the back arrow, so both exits behave alike.
        startActivity(new Intent(getApplicationContext(), PointsBreakdown.class));
        finish();
    }

    private void genrateID() {

        matchtime = (RelativeTimeTextView) findViewById(R.id.matchtime);
        homeTeamFlag = (ImageView) findViewById(R.id.homeTeamFlag);
        awayTeamFlag = (ImageView) findViewById(R.id.awayTeamFlag);
        backscreenarrow = (ImageView) findViewById(R.id.backscreenarrow);
        wallet_icon = (ImageView) findViewById(R.id.wallet_icon);
        homeTeamName = (TextView) findViewById(R.id.homeTeamName);
        awayTeamName = (TextView) findViewById(R.id.awayTeamName);
        matchfeedID = (TextView) findViewById(R.id.matchfeedID);
        matchleaugeName = (TextView) findViewById(R.id.matchleaugeName);
        shimmerRecycler = (ShimmerRecyclerView) findViewById(R.id.my_contest_listview);
        // Nested scrolling is turned off, so the list does not join nested scrolling with a parent
        // view.
        shimmerRecycler.setNestedScrollingEnabled(false);
        shimmerRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The shimmer placeholder stays until getPlayerStatsResponce hides it after data, server
        // errors or a JSON error.
        shimmerRecycler.showShimmerAdapter();
        playerImageView = (ImageView) findViewById(R.id.playerImageView);
        playerNameText = (TextView) findViewById(R.id.playerNameText);
        playerNameText.setText(playerName);
    }

    private void setMatchDetails() {
        prefs = getSharedPreferences(
                "Match_Details", MODE_PRIVATE);

        // This is the same key getAllsharePreference already read, so the value is re-read here
        // unchanged.
        matchfeedIDString = prefs.getString("matchFeedID", null);
        titlename = prefs.getString("title", null);
        matchfeedID.setText(prefs.getString("matchFeedID", null));
        homeTeamName.setText(prefs.getString("matchTeamHomeShort", null));
        awayTeamName.setText(prefs.getString("matchTeamAwayShort", null));

        if (prefs.getString("matchTeamHomeFlag", null) == null || !prefs.getString("matchTeamHomeFlag", null).isEmpty()) {
            Picasso.with(this.getApplicationContext()).load(prefs.getString("matchTeamHomeFlag", null)).into(homeTeamFlag);
        }
        if (prefs.getString("matchTeamAwayFlag", null) == null || !prefs.getString("matchTeamAwayFlag", null).isEmpty()) {
            Picasso.with(this.getApplicationContext()).load(prefs.getString("matchTeamAwayFlag", null)).into(awayTeamFlag);
        }


        // The stored time has English day and month abbreviations, a four-digit year and a 24-hour
        // clock. Locale.ENGLISH lets it parse whatever the device language.
        DateFormat originalFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        DateFormat targetFormat = new SimpleDateFormat("dd MMM,");

        DateFormat formatdate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String formattedDate = null;
        Date date = null;
        try {
            // This parse uses the device's default time zone.
            date = originalFormat.parse(prefs.getString("matchDateTime", null));
            formattedDate = targetFormat.format(date);

            // The match time is stored in UTC
            DateFormat temp = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
            temp.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Parsing in UTC gives epoch milliseconds. The RelativeTimeTextView then shows the
            // match time relative to now.
            long timestamp = temp.parse(prefs.getString("matchDateTime", null)).getTime();
            matchtime.setReferenceTime(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private void getAllsharePreference() {
        prefs = getSharedPreferences(
                "Match_Details", MODE_PRIVATE);

        matchfeedIDString = prefs.getString("matchFeedID", null);
        prefs = this.getApplicationContext().getSharedPreferences(
                "USER_TOKEN", MODE_PRIVATE);
        // The token comes from PreferenceManager under the PreferenceKeys user-token key, not from
        // the prefs object above.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

    }


    @Override
    public void getPlayerStatsResponce(JSONObject response) {
        try {
            // Any "errors" key sends the response down this path, even if "data" is present as
            // well.
            if (response.has("errors")) {
                JSONArray errorsArray = new JSONArray(response.getString("errors"));
                for (int j = 0; j < errorsArray.length(); j++) {
                    JSONObject errorObject = errorsArray.getJSONObject(j);
                    errorObject.getString("message");
                }
                shimmerRecycler.hideShimmerAdapter();

            } else {
                // The expected shape is data.singlePlayerStats, holding a "playerImage" string and
                // a "playerStats" array.
                String dataArray = new JSONObject(response.getString("data")).toString();
                String playersPointsArray = new JSONObject(dataArray).getString("singlePlayerStats");
                JSONObject playerPoints = new JSONObject(playersPointsArray);
                // A missing key makes getString throw JSONException. The catch at the end then
                // hides the shimmer and sets no adapter.
                playerImage = playerPoints.getString("playerImage");
                if (playerImage == null || !playerImage.isEmpty()) {
                    Picasso.with(this.getApplicationContext()).load(playerImage).transform(new CircleTransform()).into(playerImageView);
                }
                jsonArrayPoints = new JSONArray(playerPoints.getString("playerStats"));

                // An empty array hides the shimmer without setting an adapter, so points_list
                // keeps whatever rows it held before.
                if (jsonArrayPoints.length() == 0) {
                    shimmerRecycler.hideShimmerAdapter();
                } else {
                    points_list.clear();
                    for (int j = 0; j < jsonArrayPoints.length(); j++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        Object jsonObject = jsonArrayPoints.get(j);
                        String item = jsonObject.toString();
                        // Each element is turned into text and parsed again as an object.
                        // getString also accepts numbers, so a points value of 12 is stored as
                        // "12".
                        JSONObject contestobj = new JSONObject(item);
                        map.put("name", contestobj.getString("name"));
                        map.put("points", contestobj.getString("points"));
                        points_list.add(map);
                    }
                    shimmerRecycler.hideShimmerAdapter();
                    // A new adapter is built for each successful response and wraps points_list.
                    PointsBreakdownByPlayerAdapter adapter = new PointsBreakdownByPlayerAdapter(PointsBreakdownByPlayer.this, points_list);
                    shimmerRecycler.setAdapter(adapter);

                }

            }
        } catch (JSONException e) {
            // points_list may already be cleared or partly filled here, but no adapter is attached
            // to show it.
            shimmerRecycler.hideShimmerAdapter();
            e.printStackTrace();
        }

    }
}
