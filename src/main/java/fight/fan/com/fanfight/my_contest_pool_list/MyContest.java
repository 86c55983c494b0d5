/*
 * Shows the user's joined contests for one match, plus a bottom-sheet preview that lays a chosen
 * team's players out on a cricket or football field. onCreate binds the views, reads the token,
 * sport and screen title from preferences and loads the stored match into the header and
 * countdown, then prepares the hidden field sheet. Each onResume, and each swipe refresh through
 * it, asks MyContestUpcomingPresenter for the match's pools by sport, and setPoolList, the
 * per-role setters and onEditResponse render lists handed to this view. Editing a team copies its
 * players into DatabaseHelper and opens a team-creation screen chosen by the match's settings
 * value; creating a new team clears that store first.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.singh.daman.proprogressviews.DoubleArcProgress;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.adapter.ContestWinningBreakdown_Adapter;
import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.create_team.CreateTeamActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.points_breakdown.PointsBreakdown;
import fight.fan.com.fanfight.team_preview.BatsmanPreviewAdapter;
import fight.fan.com.fanfight.team_preview.SpacesItemDecoration;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.List;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MyContest extends AppCompatActivity implements MyContestUpcomingViewInterface, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both values are read from preferences in init; onResume, showCricketField and the edit paths
     * compare sport_type case-insensitively against "Cricket" or "Football", so they need it to be
     * set before the activity resumes.
     */
    String userToken, sport_type;
    @BindView(R.id.my_contest_listview)
    ShimmerRecyclerView myContestListview;

    /**
     * Wrapping the base context with Calligraphy lets its font handling apply to every view this
     * activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @BindView(R.id.countdown_time)
    CountdownView countdownTime;
    @BindView(R.id.progress)
    DoubleArcProgress progress;
    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.homeTeamFlag)
    CircleImageView homeTeamFlag;
    @BindView(R.id.matchtime)
    RelativeTimeTextView matchtime;
    @BindView(R.id.awayTeamFlag)
    CircleImageView awayTeamFlag;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.pagetitle)
    TextView pagetitle;
    @BindView(R.id.view_player_point)
    TextView viewPlayerPoint;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.bottomView)
    LinearLayout bottomView;
    @BindView(R.id.match)
    RelativeLayout match;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.disclamer)
    TextView disclamer;

    /**
     * Created in init with this activity as both context and view, so any result the presenter
     * reports lands back in the interface methods below.
     */
    MyContestUpcomingPresenter myContestUpcomingPresenter;

    String TITLE;
    /**
     * Set in setMatchDetails from the stored match's short home and away names; the preview
     * adapters receive them, and setTeamColor compares each player's team against teamA to choose
     * a colour and a counter.
     */
    public static String teamA, teamB;
    private CricGetUpcomingMatch matchData;
    /**
     * Read by setPoolList when it builds MyContestAdapter; onResume sets it to true for cricket
     * and football and back to false while the saved title is "Upcoming".
     */
    private boolean showLeaderboard = false;
    /**
     * Null until setUpCricketField runs, so onBackPressed, onBackClick, hideteamPreview and
     * showCricketField rely on onCreate having finished.
     */
    public BottomSheetBehavior crickGroundBottomSheet;

    public ConstraintLayout crickGroundLayout;

    //loader
    NoInternetDialog loaderr;

    /**
     * Static, so it can be read without an instance; onResume sets it to true only while the saved
     * title is "Upcoming".
     */
    public static boolean isShowSwapButton = false;


    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.overlay)
    LinearLayout overlay;
    @BindView(R.id.pitch)
    ImageView pitch;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.swipeReferesh)
    SwipeRefreshLayout swipeReferesh;
    @BindView(R.id.tvBowlable)
    TextView tvBowlable;
    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;
    @BindView(R.id.tvBatsmanlable)
    TextView tvBatsmanlable;
    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;
    @BindView(R.id.tvwklable)
    TextView tvwklable;
    @BindView(R.id.rv_wkt)
    RecyclerView rvWkt;
    @BindView(R.id.tvallrounderlabel)
    TextView tvallrounderlabel;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    @BindView(R.id.cricket_field)
    ConstraintLayout cricketField;
    @BindView(R.id.wallet_icon)
    ImageView walletIcon;
    @BindView(R.id.fieldback)
    ImageView fieldback;
    @BindView(R.id.matchcontainer)
    LinearLayout matchContainer;
    @BindView(R.id.timercaontainer)
    FrameLayout timerContainer;
    @BindView(R.id.pointsbreakdownlayout)
    LinearLayout pointsBreakdown;
    @BindView(R.id.my_contest_suspended_listview)
    ShimmerRecyclerView myContestSuspendedListview;
    /**
     * Running totals of previewed players on each side, shown in the tvTeamA and tvTeamB labels;
     * showCricketField zeroes them before a new preview.
     */
    int teamACount = 0;
    int teamBCount = 0;
    private DatabaseHelper databaseHelper;
    @BindView(R.id.header)
    FrameLayout header;
    @BindView(R.id.poolIDTextView)
    TextView poolIDTextView;
    @BindView(R.id.matchfeedID)
    TextView matchfeedID;
    /**
     * Kept as a field so the close button's listener in viewRanking can reach the dialog that is
     * created after that listener is attached.
     */
    AlertDialog alertDialog;
    RecyclerViewExpandableItemManager expMgr;

    /**
     * The order matters: views must be bound before init writes to them, and init has to load
     * matchData before onResume reads its feed ID. setUpCricketField runs last to create the
     * bottom-sheet behaviour that the back handlers query.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.my_contest_upcoming);
        ButterKnife.bind(this);
        loaderr = new NoInternetDialog(this, "Please wait...");
        init();
        setUpCricketField();


    }

    /**
     * An expanded team preview takes the first back press and is hidden; only when the sheet is
     * not expanded does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideteamPreview(null);
        } else
            super.onBackPressed();
    }

    /**
     * Reads the preferences this screen depends on and prepares both contest lists with shimmer
     * placeholders, which stay in place until an adapter replaces them. The disclaimer is shown
     * only when the saved "tittle" value is "Live", ignoring case. Both swipe layouts share this
     * activity as refresh listener, so either gesture ends up in onRefresh.
     */
    private void init() {
        swipeReferesh.setOnRefreshListener(this);
        myContestUpcomingPresenter = new MyContestUpcomingPresenter(this, this);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        TITLE = PreferenceManager.getFanFightManager().getString("tittle", "");
        if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("Live")) {
            disclamer.setVisibility(View.VISIBLE);
        } else {
            disclamer.setVisibility(View.GONE);
        }

        databaseHelper = new DatabaseHelper(this);


        myContestListview.setNestedScrollingEnabled(false);
        myContestSuspendedListview.setNestedScrollingEnabled(false);
        myContestListview.setLayoutManager(new LinearLayoutManager(this));
        myContestSuspendedListview.setLayoutManager(new LinearLayoutManager(this));
        myContestListview.showShimmerAdapter();
        myContestSuspendedListview.showShimmerAdapter();

        swipeContainer.setOnRefreshListener(this);

        // scheme colors for activity

        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        setMatchDetails();

    }

    /**
     * Runs on each return to the screen and on each refresh, so the pool list is fetched again
     * every time. For either sport the points button and divider are shown and the leaderboard is
     * enabled; an "Upcoming" title then dims the button to 0.2 alpha rather than hiding it, turns
     * on the swap flag and disables the leaderboard. A sport value other than these two fetches
     * nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sport_type.equalsIgnoreCase("Cricket")) {
            myContestUpcomingPresenter.GetCricketMatchePools(matchData.getMatchFeedID());
            viewPlayerPoint.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            showLeaderboard = true;

            if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("Upcoming")) {
                viewPlayerPoint.setVisibility(View.VISIBLE);
                isShowSwapButton = true;
                viewPlayerPoint.setAlpha(0.2f);
                line.setVisibility(View.VISIBLE);
                showLeaderboard = false;
            } else {
                viewPlayerPoint.setAlpha(1f);
                isShowSwapButton = false;
            }

        }

        if (sport_type.equalsIgnoreCase("Football")) {

            myContestUpcomingPresenter.GetFootballMatchPools(matchData.getMatchFeedID());
            viewPlayerPoint.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            showLeaderboard = true;
            if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("Upcoming")) {
                isShowSwapButton = true;
                line.setVisibility(View.VISIBLE);
                showLeaderboard = false;
                viewPlayerPoint.setAlpha(0.2f);
            } else {
                viewPlayerPoint.setAlpha(1f);
                isShowSwapButton = false;
            }
        }


    }



    /**
     * Builds the same edit intent that onEditResponse builds for the six-player case, always aimed
     * at CreateTeamActivity; the "field" extra is "BATSMAN" for cricket, "midfielder" for
     * football, and absent for any other sport.
     */
    private void editTeamRedirection(String POOLID, String matchFeedID, String getTeamName, String getTeamID) {

        PreferenceManager.getFanFightManager().addString("event", "editEvent").save();
        Intent intent = new Intent(getApplicationContext(), CreateTeamActivity.class);
        intent.putExtra("poolID", POOLID);
        intent.putExtra("event", "editEvent");
        intent.putExtra("matchFeedID", matchFeedID);
        if (sport_type.equalsIgnoreCase("Cricket")){
            intent.putExtra("field", "BATSMAN");
        }
        if (sport_type.equalsIgnoreCase("Football")){
            intent.putExtra("field", "midfielder");
        }


        intent.putExtra("teamName", getTeamName);
        intent.putExtra("teamID", getTeamID);
        startActivity(intent);
    }


    /**
     * Loads the match saved under the match-details key and fills the header from it. For example,
     * a title of "Live" gives the page heading "Live  Contests", with two spaces, and the team
     * labels show a bullet before each short name.
     */
    private void setMatchDetails() {
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class);
        // If reading the lineup status throws a NullPointerException, "lineups" is saved as
        // "false" so that later readers still find a value.
        try {
            PreferenceManager.getFanFightManager().addString("lineups", matchData.getMatchLineUpStatus()).save();
        } catch (NullPointerException e) {
            PreferenceManager.getFanFightManager().addString("lineups", "false").save();

        }

        pagetitle.setText(TITLE + "  Contests");
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());
        teamA = matchData.getMatchTeamHomeShort();
        teamB = matchData.getMatchTeamAwayShort();
        tvTeamA.setText("\u25CF " + teamA);
        tvTeamB.setText("\u25CF " + teamB);

        if (matchData.getMatchTeamHomeFlag() == null || !matchData.getMatchTeamHomeFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(matchData.getMatchTeamHomeFlag()).into(homeTeamFlag);
        }
        if (matchData.getMatchTeamAwayFlag() == null || !matchData.getMatchTeamAwayFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(matchData.getMatchTeamAwayFlag()).into(awayTeamFlag);
        }
        // A match that starts in the future gets a live countdown; otherwise the relative-time
        // label shows how long ago it began. For a start 90 minutes from now the difference is
        // 5,400,000 ms and the countdown starts from that; at zero or below the countdown is
        // hidden.
        long getMilies = DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
        long systemTime = System.currentTimeMillis();
        long finalDiffInMili = getMilies - systemTime;
        if (finalDiffInMili > 0) {
            countdownTime.start(getMilies - systemTime);
            matchtime.setVisibility(View.GONE);
            countdownTime.setVisibility(View.VISIBLE);
        } else {
            matchtime.setVisibility(View.VISIBLE);
            countdownTime.setVisibility(View.GONE);
            matchtime.setReferenceTime(getMilies);
        }
    }

    /**
     * The dimmed button from onResume still receives clicks, so the "Upcoming" check is repeated
     * here to show a message instead of opening the points breakdown.
     */
    @Override
    public void onViewPlayerPointsClick(View view) {

        if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("Upcoming")) {
            ShowMessages.showErrorMessage("Player stats will be available once match goes live", this);
        }
        else {
            viewPlayerPoint.setAlpha(1f);
            startActivity(new Intent(getApplicationContext(), PointsBreakdown.class));
        }
    }

    /**
     * The toolbar back arrow follows the same rule as the system back key: an expanded preview is
     * closed first.
     */
    @Override
    public void onBackClick(View view) {
        if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideteamPreview(null);
        } else
            onBackPressed();
    }

    /**
     * Stops the spinners on both swipe layouts, since either one can have started the reload, then
     * swaps the shimmer placeholder for the real adapter.
     */
    @Override
    public void setPoolList(List<MeMatchPool> pools) {
        swipeReferesh.setRefreshing(false);
        swipeContainer.setRefreshing(false);
        myContestListview.setAdapter(new MyContestAdapter(this, pools, showLeaderboard, this));

    }

    /**
     * The sheet starts hidden and can only be hidden or fully expanded.
     */
    @Override
    public void setUpCricketField() {
        crickGroundLayout = (ConstraintLayout) findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout);
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding re-enables hideable and clears the overlay, while expanding disables
                // hideable so the user cannot drag the preview away; it can then be closed only
                // through hideteamPreview or a back press.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById(R.id.overlay).setVisibility(View.GONE);
                    crickGroundBottomSheet.setHideable(true);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    crickGroundBottomSheet.setHideable(false);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // the sheet is only ever shown fully expanded or hidden
                    crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

    }

    @Override
    public void getTeamsAll() {

    }

    @Override
    public void getTeams(String teamID) {
    }

    @Override
    public void getTeams(String teamID, String teamName) {

        this.teamName.setText(teamName);
        myContestUpcomingPresenter.getTeamsById(teamID);
    }

    @Override
    public void cloneTeam(JSONObject teamid) {

    }

    @Override
    public void swapTeam() {

    }

    @Override
    public void setMyTeams(List<MyTeamsForMatchPool> myTeamsForMatchPool) {


    }

    /**
     * Hideable must be turned on again before asking for STATE_HIDDEN, because the callback turned
     * it off when the sheet expanded. The view argument is unused, which is why the back handlers
     * pass null.
     */
    @Override
    public void hideteamPreview(View view) {
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);


    }

    /**
     * Resets the per-side counters because setTeamColor only ever increments them; without the
     * reset a second preview would add to the totals of the first. Sport is matched against
     * "cricket" ignoring case, and any other sport gets the football background and labels, with
     * the pitch image hidden. The players go to the presenter before the sheet is expanded.
     */
    @Override
    public void showCricketField(List<PoolTeamAllPlayer> otherTeam) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        clearPlayer();
        teamACount = 0;
        teamBCount = 0;
        if (sport_type.equalsIgnoreCase("cricket")) {
            fieldback.setImageDrawable(this.getResources().getDrawable(R.drawable.ground));
            tvwklable.setText("WK");
            tvBowlable.setText("BOWLERS");
            tvBatsmanlable.setText("BATSMAN");
            tvallrounderlabel.setText("ALLROUNDER");


        } else {
            fieldback.setImageDrawable(this.getResources().getDrawable(R.drawable.footballfeild));
            pitch.setVisibility(View.INVISIBLE);
            tvwklable.setText("GK");
            tvallrounderlabel.setText("MIDFIELDER");
            tvBatsmanlable.setText("DEFENDER");
            tvBowlable.setText("FORWARD");

        }
        myContestUpcomingPresenter.setFieldData(otherTeam);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    @Override
    public void showCricketField(MyTeamsForMatchPool pools) {


    }


    @Override
    public void setBatsMan(List<PoolTeamAllPlayer> batsMans) {
        // Every call below adds one SpacesItemDecoration, so the old ones are removed first;
        // otherwise spacing would pile up each time a preview is opened.
        while (rvBatsman.getItemDecorationCount() > 0) {
            rvBatsman.removeItemDecorationAt(0);
        }
        // The column count equals the number of players, so the whole role fits on one row. Five
        // players get the smaller tooltip padding to fit the width. Any other size gets as many
        // columns, with the smaller padding above five.
        if (batsMans.size() == 3) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, batsMans, teamA, teamB, false));
        } else if (batsMans.size() == 4) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, batsMans, teamA, teamB, false));
        } else if (batsMans.size() == 5) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, batsMans, teamA, teamB, false));
        } else {
            // Math.max keeps the span count at least 1, because GridLayoutManager rejects a count
            // below 1; an empty list therefore gets one column with action_button_padding.
            rvBatsman.setLayoutManager(new GridLayoutManager(this, Math.max(1, batsMans.size())));
            int spacingInPixels = getResources().getDimensionPixelSize(batsMans.size() > 5 ? R.dimen.default_tooltip_padding : R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, batsMans, teamA, teamB, false));
        }

    }

    @Override
    public void setBatsMann(List<PoolTeamDetail> batsMans) {

    }

    /**
     * Each size from one to five gives that many columns with spacing; five players use
     * default_tooltip_padding and the other sizes use action_button_padding.
     */
    @Override
    public void setBowler(List<PoolTeamAllPlayer> bowlers) {
        while (rvbowelr.getItemDecorationCount() > 0) {
            rvbowelr.removeItemDecorationAt(0);
        }
        if (bowlers.size() == 3) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, bowlers, teamA, teamB, false));
        } else if (bowlers.size() == 4) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, bowlers, teamA, teamB, false));
        } else if (bowlers.size() == 5) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, bowlers, teamA, teamB, false));
        } else if (bowlers.size() == 2) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 2));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, bowlers, teamA, teamB, false));
        } else if (bowlers.size() == 1) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 1));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, bowlers, teamA, teamB, false));
        }


    }

    @Override
    public void setBowlerr(List<PoolTeamDetail> bowlers) {

    }

    /**
     * Keepers always sit in a single column without spacing, so there are no decorations to clear
     * here.
     */
    @Override
    public void setWicketKeeper(List<PoolTeamAllPlayer> wicketKeepers) {
        rvWkt.setLayoutManager(new GridLayoutManager(this, 1));
        rvWkt.setAdapter(new BatsmanPreviewAdapter(this, wicketKeepers, teamA, teamB, false));

    }

    @Override
    public void setWicketKeeperr(List<PoolTeamDetail> wicketKeepers) {

    }

    /**
     * Columns match the count from one to five; a single all-rounder gets no spacing decoration,
     * while two to four use action_button_padding and five uses default_tooltip_padding.
     */
    @Override
    public void setAllRounder(List<PoolTeamAllPlayer> allRounders) {

        while (rvAll.getItemDecorationCount() > 0) {
            rvAll.removeItemDecorationAt(0);
        }
        if (allRounders.size() == 1) {
            rvAll.setLayoutManager(new GridLayoutManager(this, 1));
            rvAll.setAdapter(new BatsmanPreviewAdapter(this, allRounders, teamA, teamB, false));
        } else if (allRounders.size() == 2) {
            rvAll.setLayoutManager(new GridLayoutManager(this, 2));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvAll.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvAll.setAdapter(new BatsmanPreviewAdapter(this, allRounders, teamA, teamB, false));
        } else if (allRounders.size() == 3) {
            rvAll.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvAll.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvAll.setAdapter(new BatsmanPreviewAdapter(this, allRounders, teamA, teamB, false));
        } else if (allRounders.size() == 4) {
            rvAll.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvAll.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvAll.setAdapter(new BatsmanPreviewAdapter(this, allRounders, teamA, teamB, false));
        } else if (allRounders.size() == 5) {
            rvAll.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvAll.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvAll.setAdapter(new BatsmanPreviewAdapter(this, allRounders, teamA, teamB, false));
        }

    }

    @Override
    public void setAllRounderr(List<PoolTeamDetail> allRounders) {

    }

    public void clearPlayer() {
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Re-running onResume re-issues the sport-specific pool request and resets the button states;
     * setPoolList later turns the spinners off.
     */
    @Override
    public void onRefresh() {
        onResume();
    }

    @Override
    public boolean isSelectedTeam(String selectedTeam) {
        return false;
    }

    /**
     * Colours a player's team label and tallies it toward one side, then rewrites both totals. For
     * example, with teamA "IND" a selected team of "ind" matches ignoring case, gets the yellow
     * background and raises the A count to 1, giving "● IND (1)". Any value that does not match
     * teamA, including a third name, counts toward B with a white background.
     */
    public void setTeamColor(String selectedTeam, TextView teamView) {
        // Null, empty or the literal text "null" is neither coloured nor counted, but the totals
        // below are still rewritten.
        if (selectedTeam == null || selectedTeam.isEmpty() || selectedTeam.equals("null")) {

        } else {
            if (selectedTeam.equalsIgnoreCase(teamA)) {
                teamView.setBackgroundColor(getResources().getColor(R.color.field_yellow));
                teamACount++;
            } else {
                teamView.setBackgroundColor(getResources().getColor(R.color.white));
                teamBCount++;
            }
        }
        tvTeamA.setText("\u25CF " + teamA + " (" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("\u25CF " + teamB + " (" + String.valueOf(teamBCount) + ")");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Clearing the stored match players and the "event" preference makes the creation screen start
     * a new team instead of editing an earlier one.
     */
    public void onCrateNewTeamClick(View view) {

        new DatabaseHelper(this).clearMatchPlayer();
        PreferenceManager.getFanFightManager().addString("event", "").save();
        // A settings value of "6" opens CreateTeamActivity; any other value opens
        // CreateTeamElevenPlayerActivity.
        if (matchData.matchSettings.equalsIgnoreCase("6")) {
            startActivity(new Intent(MyContest.this, CreateTeamActivity.class));
        } else {
            startActivity(new Intent(MyContest.this, CreateTeamElevenPlayerActivity.class));
        }

    }


    /**
     * Builds a dialog listing the prize breakdown for each rank. The shimmer adapter is replaced
     * immediately by the real one, because the list is already in hand.
     */
    @Override
    public void viewRanking(List<RankSystem> rankSystems) {
        View promptView = LayoutInflater.from(this).inflate(R.layout.wining_breakdown_layout, null);
        ShimmerRecyclerView rankSystemListview = promptView.findViewById(R.id.ranksystem_recycler_view);
        rankSystemListview.setNestedScrollingEnabled(false);
        // The third argument reverses the layout, so items are laid out from the bottom of the
        // list upward.
        rankSystemListview.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true));
        rankSystemListview.showShimmerAdapter();
        rankSystemListview.setAdapter(new ContestWinningBreakdown_Adapter(this, rankSystems));

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(promptView);
        ImageView closeDialogBox = promptView.findViewById(R.id.close_dialog_box);
        closeDialogBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alert.setCancelable(true);
        alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Shows the progress arc before asking the presenter for the team's players; this method does
     * not hide it again.
     */
    @Override
    public void onEditClick(String POOLID, String getTeamName, String getTeamID) {
        showProgress();
        myContestUpcomingPresenter.getPlayerForEdit(POOLID, getTeamName, getTeamID);
    }


    /**
     * Replaces the stored match players with the team being edited, marking each one's captain and
     * vice-captain flags as "1" or "0", then opens the creation screen in edit mode.
     */
    @Override
    public void onEditResponse(List<PoolTeamAllPlayer> poolTeamAllPlayer, String POOLID, String teamName, String teamID) {
        databaseHelper.clearMatchPlayer();
        for (PoolTeamAllPlayer allPlayer : poolTeamAllPlayer) {
            // Captain is checked first, so a player flagged as both is stored as captain only.
            // Every player is stored with the side "home".
            if (allPlayer.getPlayerCaptain()) {
                databaseHelper.insertALLMatchPlayer(allPlayer.getPlayerFeedID(), allPlayer.getPlayerName(), allPlayer.getPlayerClubName(), String.valueOf(allPlayer.getPlayerCredits()),
                        allPlayer.getPlayerImage(), allPlayer.getPlayerRole(), "home", allPlayer.getPlayerMatchPoints(), "1", "0");
            } else if (allPlayer.getPlayerViceCaptain()) {
                databaseHelper.insertALLMatchPlayer(allPlayer.getPlayerFeedID(), allPlayer.getPlayerName(), allPlayer.getPlayerClubName(), String.valueOf(allPlayer.getPlayerCredits()),
                        allPlayer.getPlayerImage(), allPlayer.getPlayerRole(), "home", allPlayer.getPlayerMatchPoints(), "0", "1");

            } else {
                databaseHelper.insertALLMatchPlayer(allPlayer.getPlayerFeedID(), allPlayer.getPlayerName(), allPlayer.getPlayerClubName(), String.valueOf(allPlayer.getPlayerCredits()),
                        allPlayer.getPlayerImage(), allPlayer.getPlayerRole(), "home", allPlayer.getPlayerMatchPoints(), "0", "0");
            }
        }
        // Tells the opened screen which activity started the edit.
        PreferenceManager.getFanFightManager().addString("activity_name", "mycontest").save();
        PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID();

        // The screen is chosen from the match saved under the match-data key, which is a different
        // preference key from the match-details key that setMatchDetails loads; the feed ID put in
        // the intent still comes from matchData.
        if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).matchSettings.equalsIgnoreCase("6")) {

            PreferenceManager.getFanFightManager().addString("event", "editEvent").save();


            Intent intent = new Intent(this, CreateTeamActivity.class);
            intent.putExtra("poolID", POOLID);
            intent.putExtra("event", "editEvent");
            intent.putExtra("matchFeedID", matchData.getMatchFeedID());
            if (sport_type.equalsIgnoreCase("Cricket")){
                intent.putExtra("field", "BATSMAN");
            }
            if (sport_type.equalsIgnoreCase("Football")){
                intent.putExtra("field", "midfielder");
            }

            intent.putExtra("teamName", teamName);
            intent.putExtra("teamID", teamID);
            startActivity(intent);
        } else {
            // Only the eleven-player path also sets "edit_event" to "true"; both paths set "event"
            // to "editEvent" in preferences and in the intent.
            PreferenceManager.getFanFightManager().addString("edit_event", "true").save();
            PreferenceManager.getFanFightManager().addString("event", "editEvent").save();
            Intent intent = new Intent(this, CreateTeamElevenPlayerActivity.class);
            intent.putExtra("poolID", POOLID);
            intent.putExtra("event", "editEvent");
            intent.putExtra("matchFeedID", matchData.getMatchFeedID());
            if (sport_type.equalsIgnoreCase("Cricket")){
                intent.putExtra("field", "BATSMAN");
            }
            if (sport_type.equalsIgnoreCase("Football")){
                intent.putExtra("field", "midfielder");
            }

            intent.putExtra("teamName", teamName);
            intent.putExtra("teamID", teamID);
            startActivity(intent);
        }


    }

    /**
     * These two let callers switch a view's clickability on and off through the view interface.
     */
    @Override
    public void disableClick(View view) {
        view.setEnabled(false);
    }

    @Override
    public void enableClick(View view) {
        view.setEnabled(true);
    }
}
