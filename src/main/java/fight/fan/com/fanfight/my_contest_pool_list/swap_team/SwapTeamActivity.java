/*
 * Lets the user switch which of their teams is entered in a contest pool, showing the match
 * header, the list of their teams and a slide-up field preview of any one team. onCreate binds the
 * views and reads the token, sport, selected pool and match from preferences. It then asks
 * MyContestUpcomingPresenter for the user's teams, which come back through setMyTeams into a
 * SwapTeamAdapter. Opening a preview resets the per-side counters and hands the team to the
 * presenter, which fills the field rows through setBatsMann, setBowlerr, setAllRounderr and
 * setWicketKeeperr. swapTeam and cloneTeam send the chosen pool and the match feed ID back through
 * the same presenter.
 */
package fight.fan.com.fanfight.my_contest_pool_list.swap_team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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

import cn.iwgang.countdownview.CountdownView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.singh.daman.proprogressviews.DoubleArcProgress;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.create_team.CreateTeamActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestAdapter;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestUpcomingPresenter;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestUpcomingViewInterface;
import fight.fan.com.fanfight.points_breakdown.PointsBreakdown;
import fight.fan.com.fanfight.team_preview.SpacesItemDecoration;
import fight.fan.com.fanfight.team_preview.SwitchPreviewAdapter;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as the view for MyContestUpcomingPresenter and as its own pull-to-refresh listener. Many
 * interface callbacks have empty bodies here because this screen only uses the team list, the
 * field preview and swap or clone.
 */
public class SwapTeamActivity extends AppCompatActivity implements MyContestUpcomingViewInterface,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.tvallrounderlabel)
    TextView tvallrounderlabel;
    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;
    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;
    @BindView(R.id.rv_wkt)
    RecyclerView rv_wkt;
    @BindView(R.id.tvwklable)
    TextView tvwklable;
    @BindView(R.id.tvBowlable)
    TextView tvBowlable;
    @BindView(R.id.tvBatsmanlable)
    TextView tvBatsmanlable;
    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;
    @BindView(R.id.fieldback)
    ImageView fieldback;
    @BindView(R.id.pitch)
    ImageView pitch;

    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.progress)
    DoubleArcProgress progress;
    @BindView(R.id.pagetitle)
    TextView pagetitle;
    @BindView(R.id.my_contest_listview)
    ShimmerRecyclerView myContestListview;
    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;
    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.matchcontainer)
    LinearLayout matchcontainer;
    @BindView(R.id.header)
    FrameLayout header;

    @BindView(R.id.cricket_field)
    ConstraintLayout cricketField;
    @BindView(R.id.my_contest_suspended_listview)
    ShimmerRecyclerView myContestSuspendedListview;
    /**
     * Set to true only by swapTeam(); until then swapTeamClick shows an error instead of calling
     * the presenter. No shown code sets it back to false.
     */
    private boolean isSwapTweamSelecte = false;
    /**
     * Loaded in init from the "mySelectedTeams" preference. Its pool ID is what swapTeamClick and
     * onCrateNewTeamClick send on, and as a static it is shared by every instance of this
     * activity.
     */
    public static MeMatchPool meMatchPool;
    public static boolean isShowSwapButton;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.homeTeamFlag)
    CircleImageView homeTeamFlag;
    @BindView(R.id.awayTeamFlag)
    CircleImageView awayTeamFlag;
    @BindView(R.id.matchtime)
    RelativeTimeTextView matchtime;
    @BindView(R.id.countdown_time)
    CountdownView countdownTime;
    @BindView(R.id.matchfeedID)
    TextView matchfeedID;
    @BindView(R.id.wallet_icon)
    ImageView walletIcon;
    @BindView(R.id.poolIDTextView)
    TextView poolIDTextView;
    @BindView(R.id.match)
    RelativeLayout match;
    /**
     * Match read from preferences in setMatchDetails; its feed ID goes into swap, clone and
     * create-team calls.
     */
    private CricGetUpcomingMatch matchData;

    @BindView(R.id.view_player_point)
    TextView viewPlayerPoint;

    @BindView(R.id.wk)
    LinearLayout wk;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.overlay)
    LinearLayout overlay;
    @BindView(R.id.bottomView)
    LinearLayout bottomView;
    @BindView(R.id.pointsbreakdownlayout)
    LinearLayout pointsbreakdownlayout;
    /**
     * Built in setUpCricketField. onBackPressed and both showCricketField and hideteamPreview
     * dereference it, so they rely on onCreate having finished.
     */
    public BottomSheetBehavior crickGroundBottomSheet;
    public ConstraintLayout crickGroundLayout;

    String teamA, teamB;


    MyContestUpcomingPresenter myContestUpcomingPresenter;
    String userToken, sport_type;
    NoInternetDialog loaderr;
    /**
     * Passed to MyContestAdapter in setPoolList; init sets it to true only when the sport is
     * Cricket or Football.
     */
    private boolean showLeaderboard = false;
    String TITLE;
    /**
     * Rebuilt on every refresh, and the previous manager is released before the new one attaches
     * to the same list.
     */
    RecyclerViewExpandableItemManager expMgr;

    /**
     * Zeroes the per-side counters so the next preview counts from zero. The hideable flag must be
     * turned back on before hiding, because the sheet callback turns it off while expanded and
     * STATE_HIDDEN only takes effect on a hideable sheet.
     */
    @Override public void hideteamPreview(View view) {
        teamACount = 0;
        teamBCount = 0;
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);
    }

    /**
     * setTeamColor adds to teamACount and teamBCount, so they are zeroed before the presenter
     * refills the field. The overlay is shown before the sheet expands.
     */
    @Override public void showCricketField(List<PoolTeamAllPlayer> meMatchPoolList) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        teamACount = 0;
        teamBCount = 0;
        myContestUpcomingPresenter.setFieldData(meMatchPoolList);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Wraps the base context with Calligraphy so its font replacement applies to every view
     * inflated by this activity.
     */
    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override public void viewRanking(List<RankSystem> poolResponse) {

    }

    /**
     * An empty list still gets an adapter, so the shimmer is replaced and the list is simply blank
     * after the error message. The refresh spinner is stopped in every case.
     */
    @Override public void setMyTeams(List<MyTeamsForMatchPool> meMatchPoolList) {
        if (meMatchPoolList.size() <= 0) {
            ShowMessages.showErrorMessage("Create at least two teams for switching", this);
        }
        myContestListview.setAdapter(
                new SwapTeamAdapter(SwapTeamActivity.this, meMatchPoolList, this));
        swipeContainer.setRefreshing(false);
    }

    /**
     * Shows the given ID in the preview's team name label and asks the presenter for that pool's
     * teams.
     */
    @Override public void getTeams(String poolID, String teamId) {
        teamName.setText(teamId);
        myContestUpcomingPresenter.getTeamsById(poolID);
    }

    @Override public void enableClick(View view) {

    }

    @Override public void disableClick(View view) {

    }

    @Override public void getTeams(String teamId) {

    }

    @Override public void onEditClick(String teamId, String poolId, String wk) {

    }

    @Override public void onEditResponse(List<PoolTeamAllPlayer> myTeamsResponse, String message,
                     String wk, String id) {

    }

    /**
     * Always false here, so no pool is ever reported as selected from this screen.
     */
    @Override public boolean isSelectedTeam(String poolId) {
        return false;
    }

    /**
     * Pull-to-refresh puts the shimmer back and refetches the teams that can be swapped in.
     */
    @Override public void onRefresh() {

        myContestListview.setNestedScrollingEnabled(false);
        // Releases the old expandable manager before a new one is attached, so two managers are
        // never bound to the same list.
        if (expMgr != null) {
            expMgr.release();
        }
        expMgr = new RecyclerViewExpandableItemManager(null);
        expMgr.attachRecyclerView(myContestListview);
        myContestListview.showShimmerAdapter();

        myContestSuspendedListview.setNestedScrollingEnabled(false);
        myContestSuspendedListview.showShimmerAdapter();

        // Goes through the same fetch as the first load; setMyTeams stops the spinner when the
        // result arrives.
        getTeamsAll();
    }

    /**
     * ButterKnife.bind must run right after setContentView, because init and setUpCricketField use
     * the bound fields. The field sheet is set up after init has started the first team fetch.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.my_contest_upcoming);
        ButterKnife.bind(this);
        bottomView.setVisibility(View.VISIBLE);
        // Dialog with a "Please wait..." message, created here for later use.
        loaderr = new NoInternetDialog(this, "Please wait...");

        viewPlayerPoint.setVisibility(View.GONE);
        init();
        setUpCricketField();
    }

    private void init() {

        findViewById(R.id.text).setVisibility(View.VISIBLE);
        myContestUpcomingPresenter = new MyContestUpcomingPresenter(this, this);

        // Token and sport default to null when missing. init calls equalsIgnoreCase on sport_type
        // without a null check, so a sport must already be stored.
        userToken =
                PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),
                        null);
        sport_type =
                PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),
                        null);
        TITLE = PreferenceManager.getFanFightManager().getString("tittle", "");
        // The selected pool whose team is to be replaced; only its pool ID is read in the shown
        // code.
        meMatchPool =
                PreferenceManager.getFanFightManager().getObject("mySelectedTeams", MeMatchPool.class);

        // Saves a contest record holding only the pool ID from the "poolID" preference, or an
        // empty string if none. It goes under the contest data key so screens reached from here
        // see the same pool.
        CricGetPoolsForMatch cricGetPoolsForMatch = new CricGetPoolsForMatch();
        cricGetPoolsForMatch.setPoolID(PreferenceManager.getFanFightManager().getString("poolID",""));
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(),cricGetPoolsForMatch).save();
        myContestListview.setNestedScrollingEnabled(false);
        myContestSuspendedListview.setNestedScrollingEnabled(false);
        // Both lists need a layout manager before showShimmerAdapter can draw its placeholder
        // rows.
        myContestListview.setLayoutManager(new LinearLayoutManager(this));
        myContestSuspendedListview.setLayoutManager(new LinearLayoutManager(this));
        myContestListview.showShimmerAdapter();
        myContestSuspendedListview.showShimmerAdapter();
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Must run before any preview, because it sets teamA and teamB, which the preview adapters
        // and setTeamColor read.
        setMatchDetails();
        // Cricket and Football get the same treatment, hiding the points link and divider and
        // enabling the leaderboard. Any other sport keeps showLeaderboard false.
        if (sport_type.equalsIgnoreCase("Cricket")) {
            viewPlayerPoint.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            showLeaderboard = true;
        }
        if (sport_type.equalsIgnoreCase("Football")) {
            viewPlayerPoint.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            showLeaderboard = true;
        }

        // Starts the first load; the result arrives in setMyTeams.
        getTeamsAll();
    }

    /**
     * Copies the stored match details to the match data key, then fills the header, the two team
     * legends and either the countdown or the relative start time.
     */
    private void setMatchDetails() {


        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(),CricGetUpcomingMatch.class);
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(),matchData).save();

        pagetitle.setText("Switch Teams");
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());


        teamA = matchData.getMatchTeamHomeShort();
        teamB = matchData.getMatchTeamAwayShort();
        // Legend text is a bullet character, a space and the team's short name; setTeamColor later
        // appends the player count.
        tvTeamA.setText("\u25CF" + " " + teamA);
        tvTeamB.setText("\u25CF" + " " + teamB);

        if (matchData.getMatchTeamHomeFlag() == null || !matchData.getMatchTeamHomeFlag().isEmpty())
            Picasso.with(getApplicationContext())
                    .load(matchData.getMatchTeamHomeFlag())
                    .into(homeTeamFlag);
        if (matchData.getMatchTeamAwayFlag() == null || !matchData.getMatchTeamAwayFlag().isEmpty())
            Picasso.with(getApplicationContext())
                    .load(matchData.getMatchTeamAwayFlag())
                    .into(awayTeamFlag);

        // A positive difference means the match has not started. For example, a start 90 minutes
        // away gives 5,400,000 ms, and the countdown runs from that. A zero or negative difference
        // shows the start time relative to now instead.
        long otherDate = DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
        long dateDiffInMilli = otherDate - System.currentTimeMillis();
        if (dateDiffInMilli > 0) {
            countdownTime.start(dateDiffInMilli);
            matchtime.setVisibility(View.GONE);
            countdownTime.setVisibility(View.VISIBLE);
        } else {
            matchtime.setVisibility(View.VISIBLE);
            countdownTime.setVisibility(View.GONE);
            matchtime.setReferenceTime(otherDate);
        }
    }

    /**
     * Opens the points breakdown screen; this interface method passes no data with the intent.
     */
    @Override public void onViewPlayerPointsClick(View view) {
        startActivity(new Intent(getApplicationContext(), PointsBreakdown.class));
    }

    @Override public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Back first closes an open field preview and only leaves the screen when the preview is not
     * expanded.
     */
    @Override public void onBackPressed() {
        if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideteamPreview(null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Installs a MyContestAdapter for a list of pools; showLeaderboard must already be set by
     * init.
     */
    @Override public void setPoolList(List<MeMatchPool> meMatchPoolList) {

        myContestListview.setAdapter(
                new MyContestAdapter(SwapTeamActivity.this, meMatchPoolList, showLeaderboard,
                        this));
    }

    /**
     * The sheet starts hidden and hideable, so nothing shows until a preview is requested.
     */
    @Override public void setUpCricketField() {
        crickGroundLayout =
                (ConstraintLayout) findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout);
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Together these cases keep the sheet either fully open or hidden. While expanded it
        // cannot be dragged into hiding, a collapse is pushed back to expanded, and hiding clears
        // the overlay and makes the sheet hideable again.
        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        crickGroundBottomSheet.setHideable(false);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        findViewById(R.id.overlay).setVisibility(View.GONE);
                        crickGroundBottomSheet.setHideable(true);
                        break;
                }
            }

            @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }

    /**
     * Players counted per side during a preview, and shown in the two legends. Both are reset by
     * hideteamPreview and by the list form of showCricketField.
     */
    int teamACount = 0, teamBCount = 0;



    /**
     * The presenter fills the four player rows, and this method relabels them by sport. Any sport
     * other than cricket gets the football field and the GK, MIDFIELDER, DEFENDER and FORWARD
     * labels on the same rows. The sheet expands after both steps.
     */
    @Override public void showCricketField(MyTeamsForMatchPool matchTeamsType) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        teamName.setText(matchTeamsType.getPoolTeamName());
        myContestUpcomingPresenter.setFieldData(matchTeamsType);
        if (sport_type.equalsIgnoreCase("cricket")) {
            fieldback.setImageDrawable(getResources().getDrawable(R.drawable.ground));
            tvwklable.setText("WK");
            tvBowlable.setText("BOWLERS");
            tvBatsmanlable.setText("BATSMAN");
            tvallrounderlabel.setText("ALLROUNDER");
        } else {
            fieldback.setImageDrawable(getResources().getDrawable(R.drawable.footballfeild));
            pitch.setVisibility(View.INVISIBLE);
            tvwklable.setText("GK");
            tvallrounderlabel.setText("MIDFIELDER");
            tvBatsmanlable.setText("DEFENDER");
            tvBowlable.setText("FORWARD");
        }

        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Pool ID defaults to the text "null" when missing. The match feed ID is read again from the
     * stored match details rather than from matchData.
     */
    @Override public void getTeamsAll() {
        String fantasyTypeID = PreferenceManager.getFanFightManager().getString("poolID", "null");
        String matchFeedID =
                PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails()
                , CricGetUpcomingMatch.class).getMatchFeedID();
        myContestUpcomingPresenter.getMyTeams(fantasyTypeID, matchFeedID);
    }

    @Override public void setWicketKeeper(List<PoolTeamAllPlayer> poolTeamAllPlayerList) {
    }

    @Override public void setBatsMan(List<PoolTeamAllPlayer> poolTeamAllPlayerList) {

    }

    /**
     * The batsman row uses one column per player for 1 to 5 players. Other sizes leave the
     * row's previous layout and adapter in place.
     */
    @Override public void setBatsMann(List<PoolTeamDetail> poolTeamAllPlayerList) {
        // Decorations from an earlier preview are removed first, so spacing does not pile up when
        // the row is refilled.
        while (rvBatsman.getItemDecorationCount() > 0) {
            rvBatsman.removeItemDecorationAt(0);
        }
        if (poolTeamAllPlayerList.size() == 3) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        } else if (poolTeamAllPlayerList.size() == 4) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        } else if (poolTeamAllPlayerList.size() == 5) {
            // Five players use the smaller tooltip padding so that five columns fit across the
            // row.
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        } else if (poolTeamAllPlayerList.size() == 1 || poolTeamAllPlayerList.size() == 2) {
            // With one or two players the column count equals the player count, so each player
            // takes an equal share of the width.
            rvBatsman.setLayoutManager(new GridLayoutManager(this, poolTeamAllPlayerList.size()));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        }
    }

    @Override public void setBowler(List<PoolTeamAllPlayer> poolTeamAllPlayerList) {

    }

    /**
     * Same layout rule as the batsman row: one column per player for one to five players. Any
     * other size leaves the previous layout and adapter in place.
     */
    @Override public void setBowlerr(List<PoolTeamDetail> poolTeamAllPlayerList) {
        while (rvbowelr.getItemDecorationCount() > 0) {
            rvbowelr.removeItemDecorationAt(0);
        }
        if (poolTeamAllPlayerList.size() == 3) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        } else if (poolTeamAllPlayerList.size() == 4) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        } else if (poolTeamAllPlayerList.size() == 5) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        } else if (poolTeamAllPlayerList.size() == 1) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 1));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        } else if (poolTeamAllPlayerList.size() == 2) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 2));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        }
    }

    @Override public void setAllRounder(List<PoolTeamAllPlayer> poolTeamAllPlayerList) {

    }

    @Override public void setAllRounderr(List<PoolTeamDetail> poolTeamAllPlayerList) {
        // Existing decorations are cleared for the same reason as in the other rows.
        while (rv_all.getItemDecorationCount() > 0) {
            rv_all.removeItemDecorationAt(0);
        }
        if (poolTeamAllPlayerList.size() == 1) {
            // A single player gets no spacing decoration.
            rv_all.setLayoutManager(new GridLayoutManager(this, 1));
            rv_all.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        } else if (poolTeamAllPlayerList.size() == 2) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 2));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        } else if (poolTeamAllPlayerList.size() == 3) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        } else if (poolTeamAllPlayerList.size() == 4) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        } else if (poolTeamAllPlayerList.size() == 5) {
            // Five players go into a four-column grid, so the fifth wraps onto a second line. The
            // smaller padding dimension is used here.
            rv_all.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels =
                    getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(
                    new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
        }
    }

    /**
     * Goalkeeper or wicketkeeper row is always a single column. No decoration is added here, so
     * there is nothing to clear.
     */
    @Override public void setWicketKeeperr(List<PoolTeamDetail> poolTeamAllPlayerList) {

        rv_wkt.setLayoutManager(new GridLayoutManager(this, 1));
        rv_wkt.setAdapter(
                new SwitchPreviewAdapter(this, poolTeamAllPlayerList, teamA, teamB));
    }

    /**
     * Sets the selection flag and then takes the same path as a tap on the swap button, so the
     * presenter receives the selected pool's ID and the match feed ID.
     */
    @Override public void swapTeam() {
        isSwapTweamSelecte = true;
        swapTeamClick(null);

    }

    /**
     * Adds the match feed ID under "poolMatchFeedID" before handing the request to the presenter.
     * A JSONException is only printed, and the object is sent either way.
     */
    @Override public void cloneTeam(JSONObject jsonObject) {

        try {
            jsonObject.put("poolMatchFeedID", matchData.getMatchFeedID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        myContestUpcomingPresenter.cloneUserTeam(jsonObject);
    }

    /**
     * Takes a View so it can serve as a click handler. It refuses with a message until swapTeam
     * has set the flag.
     */
    public void swapTeamClick(View view) {
        if (isSwapTweamSelecte) {
            myContestUpcomingPresenter.swapTeam(meMatchPool.getPoolID(),
                    matchData.getMatchFeedID());
        } else {
            ShowMessages.showErrorMessage("Please Select team first", this);
        }
    }

    @Override public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Prepares state for team creation: it saves a contest record with the selected pool's ID,
     * clears the stored match players in the database, re-saves the match and blanks "event".
     * Match settings equal to "6", ignoring case, open CreateTeamActivity; any other value opens
     * the eleven-player screen.
     */
    public void onCrateNewTeamClick(View view) {
        CricGetPoolsForMatch cricGetPoolsForMatch = new CricGetPoolsForMatch();
        cricGetPoolsForMatch.setPoolID(meMatchPool.getPoolID());
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(),cricGetPoolsForMatch).save();
        new DatabaseHelper(this).clearMatchPlayer();
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(),matchData).save();
        PreferenceManager.getFanFightManager().addString("event","").save();



        if (matchData.getMatchSettings().equalsIgnoreCase("6"))
            startActivity(new Intent(SwapTeamActivity.this, CreateTeamActivity.class));
        else
            startActivity(new Intent(SwapTeamActivity.this, CreateTeamElevenPlayerActivity.class));

    }


    /**
     * Compares the given value with teamA's short name; a match gets the yellow background and
     * counts for teamA, and anything else counts for teamB. For example, with teamA "IND", calls
     * with "IND", "IND" and "AUS" end with the legends reading "● IND (2)" and "● AUS (1)".
     */
    public void setTeamColor(String skill, TextView textView) {

        if (skill.equalsIgnoreCase(teamA)) {
            textView.setBackgroundColor(getResources().getColor(R.color.field_yellow));
            teamACount = teamACount + 1;
        } else {
            textView.setBackgroundColor(getResources().getColor(R.color.white));
            teamBCount = teamBCount + 1;
        }
        tvTeamA.setText("\u25CF" + " " + teamA + " " + "(" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("\u25CF" + " " + teamB + " " + "(" + String.valueOf(teamBCount) + ")");


    }

    /**
     * Only delegates to the superclass, so no state is saved or released when the screen stops.
     */
    @Override protected void onStop() {
        super.onStop();
    }


}
