/*
 * Shows each player's points for the match stored in preferences, and opens a bottom-sheet
 * scorecard for one chosen player. init creates the presenter, shows a shimmer placeholder, fills
 * the match header, prepares the hidden sheet and, when online, asks the presenter for all player
 * stats. The activity hands itself to the presenter and the list adapter as a
 * PointsBreakdownViewInterface. setPlayerList swaps the shimmer for the player list,
 * showSinglePlayerData opens the sheet and requests one player's scorecard, and
 * setSinglePlayerData fills that scorecard. matchData and bsPlayerScoreCard are set in init and
 * read by those methods afterward.
 */
package fight.fan.com.fanfight.points_breakdown;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.points_breakdown.adapter.PointsBreakdownAdapter;
import fight.fan.com.fanfight.points_breakdown.adapter.SinglePlayerStatAdapter;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AllPlayerStatsWithMatchFeedID;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.SinglePlayerStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PointsBreakdown extends AppCompatActivity implements PointsBreakdownViewInterface {
    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;
    @BindView(R.id.pagetitle)
    TextView pagetitle;
    @BindView(R.id.matchtime)
    RelativeTimeTextView matchtime;
    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.homeTeamFlag)
    CircleImageView homeTeamFlag;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.awayTeamFlag)
    CircleImageView awayTeamFlag;
    @BindView(R.id.match)
    RelativeLayout match;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_total_point)
    TextView tvTotalPoint;
    @BindView(R.id.selected)
    TextView selected;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.vline)
    View vline;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.tv_credits)
    TextView tvCredits;
    @BindView(R.id.pointsbreakdownlayout)
    LinearLayout pointsbreakdownlayout;
    @BindView(R.id.my_contest_listview)
    ShimmerRecyclerView myContestListview;
    @BindView(R.id.header)
    FrameLayout header;

    /**
     * Each entry in points_list maps the keys playerFeedID, playerName, playerMatchPoints and
     * playerTeam to string values, filled by getAllPlayerStatsResponce.
     */
    ArrayList<HashMap<String, String>> points_list = new ArrayList<>();
    @BindView(R.id.matchcontainer)
    LinearLayout matchcontainer;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    String userToken;
    SharedPreferences prefs;
    String matchfeedIDString;
    String titlename;
    PointsBreakdownPresenter pointsBreakdownPresenter;
    JSONArray jsonArrayPoints;
    @BindView(R.id.simage)
    CircleImageView image;
    @BindView(R.id.player_name)
    TextView playerName;
    @BindView(R.id.playerTeam)
    TextView playerTeam;
    private CricGetUpcomingMatch matchData;
    private int defaultBorderColor;
    @BindView(R.id.rv_points)
    RecyclerView rvPoints;
    public BottomSheetBehavior bsPlayerScoreCard;
    @BindView(R.id.player_score_card)
    ConstraintLayout playerScoreCard;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.points_breakdown);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onBackPressed() {
        // While the sheet is expanded or collapsed, back closes the sheet and its overlay instead
        // of leaving. Any other state, such as hidden, dragging or settling, falls through to the
        // default back handling.
        if(bsPlayerScoreCard.getState() == BottomSheetBehavior.STATE_EXPANDED || bsPlayerScoreCard.getState() ==BottomSheetBehavior.STATE_COLLAPSED){
            hideBottomSheet(null);
        }else {
            super.onBackPressed();
        }
    }

    private void init() {
        // The activity is passed twice, once as the Context and once as the view interface.
        pointsBreakdownPresenter = new PointsBreakdownPresenter(this,this);
        // The layout's original border colour is saved here so that showSinglePlayerData can
        // restore it after greying the border for an unselected player.
        defaultBorderColor = image.getBorderColor();
        myContestListview.setNestedScrollingEnabled(false);
        myContestListview.setLayoutManager(new LinearLayoutManager(this));
        // The shimmer stays visible until setPlayerList, an error response, an empty result or a
        // JSON failure hides it.
        myContestListview.showShimmerAdapter();
        // setMatchDetails has to run before getAllPlayerStats, because the request reads
        // matchData's feed id. setUpBottomSheet has to run before back presses or player taps read
        // bsPlayerScoreCard.
        setMatchDetails();
        setUpBottomSheet();
        if (CheckNetwork.isInternetAvailable(this)) {
            getAllPlayerStats();
        }else {
            ShowMessages.showErrorMessage("No internet connection detected.",this);
        }
    }

    private void setMatchDetails() {
        // The match is read back from preferences as a CricGetUpcomingMatch. The header shows the
        // short team names, and the page title appends "  Contests" to the stored "tittle" string.
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class);
        pagetitle.setText(PreferenceManager.getFanFightManager().getString("tittle", "") + "  Contests");
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());
        if (matchData.getMatchTeamHomeFlag() == null || !matchData.getMatchTeamHomeFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(matchData.getMatchTeamHomeFlag()).into(homeTeamFlag);
        }
        if (matchData.getMatchTeamAwayFlag() == null || !matchData.getMatchTeamAwayFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(matchData.getMatchTeamAwayFlag()).into(awayTeamFlag);
        }

        // The match moment date becomes a long reference time, which RelativeTimeTextView shows
        // relative to the current time.
        long time = DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
        matchtime.setReferenceTime(time);
    }

    private void getAllPlayerStats() {
        JSONObject jsonObject = new JSONObject();

        try {
            // The payload holds the token, the match feed id parsed to an int and the sport type
            // in lower case. A feed id that is not numeric throws NumberFormatException, which
            // this JSONException catch does not handle.
            jsonObject.put("token", userToken);
            jsonObject.put("matchFeedID", Integer.parseInt(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class).getMatchFeedID()));
            jsonObject.put("gameType", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // The presenter request passes matchData's feed id as the string stored in preferences.
        pointsBreakdownPresenter.getPlayerstatsforMatch(matchData.getMatchFeedID());
    }

    @Override
    public void getAllPlayerStatsResponce(JSONObject jsonObject) {
        try {
            // When the response has "errors", the shimmer is hidden and each message is shown.
            if (jsonObject.has("errors")) {
                myContestListview.hideShimmerAdapter();
                // The errors value is read as a string and parsed again into an array. Each
                // element has to carry a "message" key, or getString throws into the catch below.
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectpoints = jsonArray.getJSONObject(i);
                    String s1 = jsonObjectpoints.getString("message");
                    ShowMessages.showErrorMessage(s1, this);
                }
            } else {
                // The expected shape is {"data":{"allPlayerStatsForMatch":[...]}}. Each level is
                // read as a string and then parsed again.
                String response = (new JSONObject(jsonObject.getString("data"))).toString();
                String allPlayerStatsForMatch = new JSONObject(response).getString("allPlayerStatsForMatch");

                jsonArrayPoints = new JSONArray(allPlayerStatsForMatch);

                // An empty array only hides the shimmer, so the screen shows no rows.
                if (jsonArrayPoints.length() == 0) {
                    myContestListview.hideShimmerAdapter();
                } else {
                    // Clearing first keeps repeated responses from duplicating rows. If a later
                    // element lacks one of the four keys, getString throws, and points_list keeps
                    // the rows added before it.
                    points_list.clear();
                    for (int i = 0; i < jsonArrayPoints.length(); i++) {
                        HashMap<String, String> hm = new HashMap<>();
                        String ts = jsonArrayPoints.get(i).toString();
                        JSONObject jsonObjectpoints = new JSONObject(ts);

                        hm.put("playerFeedID", jsonObjectpoints.getString("playerFeedID"));
                        hm.put("playerName", jsonObjectpoints.getString("playerName"));
                        hm.put("playerMatchPoints", jsonObjectpoints.getString("playerMatchPoints"));
                        hm.put("playerTeam", jsonObjectpoints.getString("playerTeam"));
                        points_list.add(hm);
                    }
                }
            }
        } catch (JSONException e) {
            // Any parse failure hides the shimmer, so the placeholder does not stay up over a
            // response that failed.
            myContestListview.hideShimmerAdapter();
            e.printStackTrace();
        }
    }


    @Override
    public void setUpBottomSheet() {
        // The sheet starts hidden and can be hidden again. The callback also hides the overlay
        // when the user swipes the sheet away, a path that skips hideBottomSheet.
        bsPlayerScoreCard = BottomSheetBehavior.from(playerScoreCard);
        bsPlayerScoreCard.setHideable(true);
        bsPlayerScoreCard.setState(BottomSheetBehavior.STATE_HIDDEN);
        bsPlayerScoreCard.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById(R.id.overlay).setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void showSinglePlayerData(AllPlayerStatsWithMatchFeedID data) {
        // Unselected players get a grey border, #656565, and selected ones get back the colour
        // saved in init.
        if(!data.getPlayerIsSelected()){
            image.setBorderColor(Color.parseColor("#656565"));
        } else {
            image.setBorderColor(defaultBorderColor);
        }
        // The selection percentage is shown with a trailing " %", so a value of 42.5 reads "42.5
        // %".
        tvSelected.setText(data.getPlayerSelectionPercentage()+" %");
        // The collapsed state shows the sheet at its peek height, and the overlay is made visible
        // behind it.
        bsPlayerScoreCard.setState(BottomSheetBehavior.STATE_COLLAPSED);
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        playerName.setText(data.getPlayerName());
        playerTeam.setText(data.getPlayerTeam());
        tvTotalPoint.setText(data.getPlayerMatchPoints());
        // This starts the per-player scorecard request, and its data reaches setSinglePlayerData.
        pointsBreakdownPresenter.getSinglePlayerScoreCard(matchData.getMatchFeedID(),data.getPlayerFeedID());

    }

    @Override
    public void hideBottomSheet(View view) {
        // onBackPressed calls this with null, and the view parameter is never read.
        bsPlayerScoreCard.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);
    }

    @Override
    public void setPlayerList(List<AllPlayerStatsWithMatchFeedID> list) {
        myContestListview.hideShimmerAdapter();
        // Each call builds a new adapter, replacing whatever list was shown before.
        PointsBreakdownAdapter poinsListAdapter = new PointsBreakdownAdapter(this,list,this);
        myContestListview.setAdapter(poinsListAdapter);
    }

    @Override
    public void setSinglePlayerData(SinglePlayerStats data) {
        // Picasso loads the player photo asynchronously. Each call sets a fresh layout manager and
        // stat adapter on rvPoints.
        Picasso.with(this).load(data.getPlayerImage()).into(image);
        rvPoints.setLayoutManager(new LinearLayoutManager(this));
        rvPoints.setAdapter(new SinglePlayerStatAdapter(data.getPlayerStats(),this));

    }

    public void onBackClick(View view){
        // Unlike the back button, this finishes straight away, even when the sheet is open.
        finish();
    }
}
