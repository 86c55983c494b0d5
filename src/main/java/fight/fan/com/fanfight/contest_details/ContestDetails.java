/*
 * Shows one contest of a match: team names, flags, a countdown to start, entry fee, prize, fill
 * progress and the user's saved teams, with a bottom-sheet field preview for any one team. Match
 * and contest data are read from stored preferences in setData, and the presenter is asked for
 * saved teams, wallet balance or private pool details. Results come back through the
 * view-interface callbacks implemented here: setOldTeam, onNoTeam, setWalletDetails and the four
 * position setters. Setup is deferred: init runs 400 ms after onCreate, and onResume rebuilds the
 * presenter and adapter 500 ms later, so the later delay finds the presenter already created.
 */
package fight.fan.com.fanfight.contest_details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_details.adapter.ContestWinningBreakdown_Adapter;
import fight.fan.com.fanfight.contest_details.adapter.OldTeamAdapter;
import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.create_team.CreateTeamActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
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
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as both the screen and the view interface handed to the presenter and adapters, so
 * callbacks from those objects land back on this instance.
 */
public class ContestDetails extends AppCompatActivity implements ContestDetailsActivityViewInterface {

    /**
     * Public so code outside the activity can update the wallet balance shown in the toolbar; it
     * is looked up in init rather than bound by ButterKnife.
     */
    public TextView walletAmount;

    /**
     * Filled in setData from the stored match object; read by nearly every event-logging and
     * navigation method, so those must not run before setData.
     */
    private CricGetUpcomingMatch matchData;

    /**
     * The contest being shown, also loaded from preferences in setData; it supplies the fee,
     * prize, capacity, rank system and pool type.
     */
    private CricGetPoolsForMatch cricGetPoolsForMatch;

    @BindView(R.id.SlidingButton)
    ImageView SlidingButton;

    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.countdown_time)
    CountdownView countdownTime;

    @BindView(R.id.homeTeamName)
    TextView homeTeamName;

    @BindView(R.id.awayTeamName)
    TextView awayTeamName;

    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;

    @BindView(R.id.rv_all)
    RecyclerView rv_all;

    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;

    @BindView(R.id.rv_wkt)
    RecyclerView rv_wkt;

    @BindView(R.id.pb_team)
    ProgressBar pbTeam;

    /**
     * Set in setData from preferences and reused by getOldTeams; SPORT is lower-cased there, so it
     * must be non-null by then.
     */
    private String USER_TOKEN, SPORT;

    @BindView(R.id.old_team_recycler_view)
    ShimmerRecyclerView oldTeamRecyclerView;

    /**
     * Replaced in init and again in onResume; onResume calls autoJoin on whichever instance is
     * current.
     */
    private OldTeamAdapter oldTeamAdapter;

    /**
     * Holds the list inside the winnings breakdown dialog; it is reassigned each time viewRanking
     * builds a new dialog.
     */
    ShimmerRecyclerView shimmerRecyclerRank;

    /**
     * Kept as a field so the close button's listener, created before the dialog exists, can
     * dismiss it later.
     */
    AlertDialog alertDialog;

    NoInternetDialog loader;

    @BindView(R.id.currency)
    TextView currency;

    @BindView(R.id.totalplayerratio)
    TextView totalplayerratio;

    @BindView(R.id.tv_winnigs)
    TextView tvWinnigs;

    @BindView(R.id.tv_winners)
    TextView tvWinners;

    @BindView(R.id.tv_entry)
    TextView tvEntry;

    @BindView(R.id.team_name)
    TextView teamName;

    @BindView(R.id.tvwklable)
    TextView tvWklable;

    @BindView(R.id.tvBowlable)
    TextView tvbowlable;

    @BindView(R.id.tvBatsmanlable)
    TextView tvBatlable;

    @BindView(R.id.tvallrounderlabel)
    TextView tvalllable;

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.tv_team_a)
    TextView tvTeamA;

    @BindView(R.id.tv_team_b)
    TextView tvTeamB;

    ContestDetailsActivityViewInterface contestDetailsActivityViewInterface;

    private ContestDetailsActivityPresenter contestDetailsActivityPresenter;

    /**
     * Starts empty so the adapter has a non-null list before any saved teams arrive; setOldTeam
     * replaces it with the fetched list.
     */
    private List<MyTeamsForMatchPool> myTeamsForMatchPool = new ArrayList<>();

    @BindView(R.id.poolname)
    TextView poolname;

    @BindView(R.id.btn_create_team)
    Button btnCreateTeam;

    View ivNoTeam;

    @BindView(R.id.emptymessage)
    TextView emptymessage;

    @BindView(R.id.cricket_field)
    ConstraintLayout cricketField;

    public ConstraintLayout crickGroundLayout;

    /**
     * Controls the team preview sheet; created in setUpCricketField during onCreate, so
     * onBackPressed can read its state even before init runs.
     */
    public BottomSheetBehavior crickGroundBottomSheet;

    @BindView(R.id.overlay)
    LinearLayout overlay;

    @BindView(R.id.fieldback)
    ImageView fieldback;

    @BindView(R.id.mul_sing_type)
    ImageView mulSingType;

    @BindView(R.id.mul_sing_type_text)
    TextView mulSingTypeText;

    @BindView(R.id.rlunconfirmed)
    LinearLayout rlunconfirmed;

    @BindView(R.id.tv_bonus)
    TextView tvBonus;

    @BindView(R.id.unconfirmed)
    ImageView unconfirmed;

    @BindView(R.id.unconfirmed_text)
    TextView unconfirmedText;


    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;
    @BindView(R.id.notificationCount_layout)
    LinearLayout notificationCountLayout;
    @BindView(R.id.walleticon)
    ImageView walleticon;
    @BindView(R.id.walletrealtive)
    RelativeLayout walletrealtive;
    @BindView(R.id.single_entry)
    LinearLayout singleEntry;

    @BindView(R.id.pitch)
    ImageView pitch;

    @BindView(R.id.homeTeamFlag)
    CircleImageView homeTeamFlag;

    @BindView(R.id.awayTeamFlag)
    CircleImageView awayTeamFlag;

    @BindView(R.id.header)
    FrameLayout header;

    /**
     * Short names of the home and away teams, captured when a preview opens; setTeamColor compares
     * each player's team against teamA.
     */
    String teamA, teamB;


    /**
     * Guards the deadline dialog so the 100 ms countdown ticks below one second open it just once;
     * nothing shown resets it.
     */
    private boolean showingdialog = false;

    /**
     * Per-preview tallies of players from each side; zeroed when a preview opens and incremented
     * by setTeamColor.
     */
    int teamACount = 0, teamBCount = 0;
    /**
     * Static, so the latest remaining time in milliseconds is shared by every instance and
     * readable from other classes without a reference.
     */
    public static long remainTime;
    /**
     * Set in onCreate and cleared after the first setData, so the pool-join event is logged once
     * per creation even though onResume runs setData again.
     */
    boolean pooljoinCleverTap = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the custom fonts apply to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the status bar overlay setting is in place when the
        // layout is first drawn.
        Others.setOverlayStatusBar(ContestDetails.this);
        setContentView(R.layout.contest_join_layout);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout it just inflated.
        ButterKnife.bind(ContestDetails.this);

        Handler handler = new Handler();
        pooljoinCleverTap = true;

        // init is deferred by 400 ms on the main thread; the onResume runnable, posted later with
        // a 500 ms delay, relies on init having created the presenter first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 400);

        // Runs synchronously, unlike init, so the bottom sheet exists before onBackPressed or any
        // preview callback can reach it.
        setUpCricketField();
    }

    @Override
    public void init() {
        // Clears any pending auto-join flag on each init, so a flag from an earlier visit cannot
        // trigger autoJoin in onResume before a new payment sets it.
        PreferenceManager.getFanFightManager().addBoolean("is_auto_join", false).save();
        contestDetailsActivityViewInterface = this;
        tv_message.setText("TEAMS");
        ivNoTeam = findViewById(R.id.iv_no_team);

        walletAmount = findViewById(R.id.wallet_amount);
        contestDetailsActivityPresenter = new ContestDetailsActivityPresenter(this, ContestDetails.this);
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(ContestDetails.this);
        // With reverse layout the list fills from the bottom, so the last team in the list is
        // drawn first.
        horizontalLayoutManagaer.setReverseLayout(true);

        oldTeamRecyclerView.setLayoutManager(horizontalLayoutManagaer);
        oldTeamRecyclerView.setNestedScrollingEnabled(false);
        oldTeamRecyclerView.setAdapter(oldTeamAdapter);
        // The adapter is given this activity as its view interface, so clicks on a saved team come
        // back to showCricketField and the join callbacks.
        oldTeamAdapter = new OldTeamAdapter(ContestDetails.this, myTeamsForMatchPool, contestDetailsActivityViewInterface);

        // Private contests are first fetched by their stored pool id; public ones already have
        // their data in preferences and go straight to setData.
        if (PreferenceManager.getFanFightManager().getBoolean("isPrivateContest", false)) {
            contestDetailsActivityPresenter.getPoolDeatailsForId(PreferenceManager.getFanFightManager().getString("private_pool_id", null), "");
        } else {
            setData();
        }
    }

    @Override
    public void setData() {
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
        cricGetPoolsForMatch = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class);
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());

        // This formatter is created but never used; the event below receives the Date built on the
        // next line.
        SimpleDateFormat converter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss:SSS Z");
        Date dateContest = new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate()));

        if (pooljoinCleverTap) {
            CleverTapEvents.poolJoinClick(PreferenceManager.getFanFightManager().getString("userID", ""), matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), dateContest, cricGetPoolsForMatch.getPoolType(), dateContest, cricGetPoolsForMatch.getPoolEntryFee(), this, matchData.getMatchTeamHomeShort(), matchData.getMatchTeamAwayShort(), cricGetPoolsForMatch.getPoolName(), String.valueOf(matchData.isFreeEntry()));
            pooljoinCleverTap = false;
        }
        // The flag loads when the URL is null or non-empty; loading is skipped only when the URL
        // is an empty string.
        if (matchData.getMatchTeamHomeFlag() == null || !matchData.getMatchTeamHomeFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(matchData.getMatchTeamHomeFlag()).into(homeTeamFlag);
        }
        if (matchData.getMatchTeamAwayFlag() == null || !matchData.getMatchTeamAwayFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(matchData.getMatchTeamAwayFlag()).into(awayTeamFlag);
        }

        long dateTimeInlong = DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
        // Milliseconds left until the match starts; for example, a start 90,000 ms from now makes
        // the countdown begin at one minute thirty seconds.
        long elapsedRealtime = dateTimeInlong - System.currentTimeMillis();
        countdownTime.start(elapsedRealtime);
        // Fires every 100 ms; each tick stores the remaining time in the static remainTime so
        // other code can see how close the deadline is.
        countdownTime.setOnCountdownIntervalListener(100, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTimed) {
                remainTime = remainTimed;
                // Under one second left, the deadline dialog opens once, guarded by showingdialog.
                if (remainTime < 1000) {
                    if (!showingdialog) {
                        showingdialog = true;
                        Others.showDeadLinDialog(ContestDetails.this);
                    }
                }
            }
        });

        poolname.setText(cricGetPoolsForMatch.getPoolName());
        // A total count of -1 marks an unlimited contest; the bar then uses a fixed scale where 70
        // participants fill it and progress is capped at 70.
        if (cricGetPoolsForMatch.getPoolTotalUsersCount() == -1) {
            // Worked example: 35 participants gives 35*100/70.0 = 50.0, so progress is 50; 60
            // participants gives 85.7, which is capped to 70 below.
            double CapacityFill = (cricGetPoolsForMatch.getPoolUsersParticipatingCount() * 100) / 70.0;
            pbTeam.setMax(100);
            if (CapacityFill > 70) {
                pbTeam.setProgress(70);
            } else {
                pbTeam.setProgress((int) CapacityFill);
            }
            // The denominator is the locale's infinity symbol, so the label reads as participants
            // out of infinity.
            totalplayerratio.setText(cricGetPoolsForMatch.getPoolUsersParticipatingCount() +
                    "/" + DecimalFormatSymbols.getInstance().getInfinity() + " Joined");
        } else {
            // For a limited contest the bar's maximum is the capacity, so 40 joined out of 100
            // fills it to 40 percent.
            pbTeam.setMax(cricGetPoolsForMatch.getPoolTotalUsersCount());
            pbTeam.setProgress(cricGetPoolsForMatch.getPoolUsersParticipatingCount());
            totalplayerratio.setText(cricGetPoolsForMatch.getPoolUsersParticipatingCount() +
                    "/" + cricGetPoolsForMatch.getPoolTotalUsersCount() + " Joined");
        }
        tvWinnigs.setText(getResources().getString(R.string.Rs) + cricGetPoolsForMatch.getPoolAmount());
        // For double_or_nothing pools the winner count comes from the first rank entry's text, up
        // to its first space; a rank of "X Y" shows "X". Other split types use the stored winner
        // count.
        if (cricGetPoolsForMatch.getPoolPaymentSplitType().equals("double_or_nothing")) {
            String prize = String.valueOf(((RankSystem) cricGetPoolsForMatch.getRankSystem().get(0)).getRank());
            String[] prizes = prize.split(" ");
            tvWinners.setText(String.valueOf(prizes[0].toString()));
        } else
            tvWinners.setText(String.valueOf(cricGetPoolsForMatch.getPoolNumberOfWinners()));
        tvEntry.setText(getResources().getString(R.string.Rs) + " " + String.valueOf(cricGetPoolsForMatch.getPoolEntryFee()));

        // A free entry keeps the fee text but strikes it through, showing that the fee is waived.
        if (cricGetPoolsForMatch.isPoolFreeEntry())
            tvEntry.setPaintFlags(tvEntry.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The bonus note shows only for wallet-entry pools with a positive percentage; a value of
        // 10 gives "10% Of the entry fee can be used from your bonus amount."
        if (cricGetPoolsForMatch.getPoolWalletEntry()) {
            if (cricGetPoolsForMatch.getPoolBonusPercentage() > 0) {
                tvBonus.setText(String.valueOf(cricGetPoolsForMatch.getPoolBonusPercentage()) + "% Of the entry fee can be used from your bonus amount.");
                tvBonus.setVisibility(View.VISIBLE);
            } else {
                tvBonus.setVisibility(View.GONE);
            }
        } else {
            tvBonus.setVisibility(View.GONE);
        }

        // Four pool types are handled, combining single or multi entry with confirmed or
        // unconfirmed status; any other value leaves these views as the layout set them.
        if (cricGetPoolsForMatch.getPoolType().equals("single_team_unconfirmed")) {
            mulSingType.setImageResource(R.drawable.single_entry);
            mulSingTypeText.setText("You can only enter one team in this contest");
            unconfirmed.setImageResource(R.drawable.unconfirmed);
            unconfirmedText.setText("This contest will be cancelled if the number of entries is not reached");
        }
        if (cricGetPoolsForMatch.getPoolType().equals("multi_team_unconfirmed")) {
            mulSingType.setImageResource(R.drawable.multientry);
            mulSingTypeText.setText("You can enter more than 1 team in this contest");
            unconfirmed.setImageResource(R.drawable.unconfirmed);
            unconfirmedText.setText("This contest will be cancelled if the number of entries is not reached");
        }
        if (cricGetPoolsForMatch.getPoolType().equals("single_team_confirmed")) {
            mulSingType.setImageResource(R.drawable.single_entry);
            mulSingTypeText.setText("You can only enter one team in this contest");
            unconfirmed.setImageResource(R.drawable.confirmed);
            unconfirmedText.setText("It'll go on irrespective of the number of entries");
        }
        if (cricGetPoolsForMatch.getPoolType().equals("multi_team_confirmed")) {
            mulSingType.setImageResource(R.drawable.multientry);
            mulSingTypeText.setText("You can enter more than 1 team in this contest");
            unconfirmed.setImageResource(R.drawable.confirmed);
            unconfirmedText.setText("It'll go on irrespective of the number of entries");
        }
        USER_TOKEN = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        SPORT = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);

        // Asks for the user's teams in this pool; the presenter answers through setOldTeam or
        // onNoTeam.
        contestDetailsActivityPresenter.getOldTeams(USER_TOKEN, cricGetPoolsForMatch.getPoolID(), matchData.getMatchFeedID(), SPORT.toLowerCase());

        // Tapping the whole wallet area opens the wallet screen, the same as onwalletClick.
        walletrealtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onwalletClick(null);
            }
        });
    }

    @Override
    public void setOldTeam(List<MyTeamsForMatchPool> myTeamsForMatchPool) {
        if (myTeamsForMatchPool.isEmpty()) {
            onNoTeam();
            return;
        }
        this.myTeamsForMatchPool = myTeamsForMatchPool;
        oldTeamAdapter.refreshData(myTeamsForMatchPool);
        ivNoTeam.setVisibility(View.GONE);
        emptymessage.setVisibility(View.GONE);
        oldTeamRecyclerView.setVisibility(View.VISIBLE);
        btnCreateTeam.setVisibility(View.GONE);

        // The shimmer placeholder is hidden before the real adapter is set, so loading rows do not
        // linger over the team list.
        oldTeamRecyclerView.hideShimmerAdapter();
        oldTeamRecyclerView.setAdapter(new OldTeamAdapter(this, myTeamsForMatchPool, this));
        // Scrolls to the last team; for example, with three teams it scrolls to position 2.
        oldTeamRecyclerView.smoothScrollToPosition(myTeamsForMatchPool.size() - 1);
    }

    @Override
    public void onNoTeam() {
        oldTeamRecyclerView.hideShimmerAdapter();
        ivNoTeam.setVisibility(View.VISIBLE);
        emptymessage.setVisibility(View.VISIBLE);
        oldTeamRecyclerView.setVisibility(View.GONE);
        btnCreateTeam.setVisibility(View.GONE);
    }

    @Override
    public void onJoinWithNewTeamClick(View view) {
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            DatabaseHelper databaseHelper = new DatabaseHelper(ContestDetails.this);
            // Clears players stored locally for the match, so the new team starts from an empty
            // selection.
            databaseHelper.clearMatchPlayer();
            // Logs the join with the source "new", matching the "old" used by
            // poolJoinWithTeamEvent for saved teams.
            CleverTapEvents.joinWithTeamClick(PreferenceManager.getFanFightManager().getString("userID", ""), matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(), this, matchData.getMatchTeamHomeShort(), matchData.getMatchTeamAwayShort(), "new", cricGetPoolsForMatch.getPoolName(), String.valueOf(matchData.isFreeEntry()));
            PreferenceManager.getFanFightManager().addString("event", "").save();
            if (matchData != null) {
                // A match setting of "6" opens the six-player team builder; any other value opens
                // the eleven-player builder.
                if (matchData.getMatchSettings().equalsIgnoreCase("6")) {
                    startActivity(new Intent(ContestDetails.this, CreateTeamActivity.class));
                } else {
                    startActivity(new Intent(ContestDetails.this, CreateTeamElevenPlayerActivity.class));
                }
            }
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", ContestDetails.this);
        }
    }

    @Override
    public void getOldTeams() {
        contestDetailsActivityPresenter.getOldTeams(USER_TOKEN, cricGetPoolsForMatch.getPoolID(), matchData.getMatchFeedID(), SPORT.toLowerCase());
    }

    @Override
    public void showCricketField(MyTeamsForMatchPool matchData) {
        teamA = this.matchData.getMatchTeamHomeShort();
        teamB = this.matchData.getMatchTeamAwayShort();

        tvTeamA.setText("\u25CF " + teamA);
        tvTeamB.setText("\u25CF " + teamB);

        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        teamName.setText(matchData.getPoolTeamName());
        // Counts are zeroed before the field is filled, so setTeamColor tallies start fresh for
        // this team and do not add to the previous preview's totals.
        teamACount = 0;
        teamBCount = 0;

        // The presenter splits the team by position and calls the setBatsMann, setBowlerr,
        // setAllRounderr and setWicketKeeperr methods below.
        contestDetailsActivityPresenter.setFieldData(matchData);

        // Cricket gets the ground image and cricket labels; any other sport gets the football
        // field, hides the pitch and relabels the four rows as football positions.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
            fieldback.setImageDrawable(getResources().getDrawable(R.drawable.ground));
            tvWklable.setText("WK");
            tvbowlable.setText("BOWLERS");
            tvBatlable.setText("BATSMAN");
            tvalllable.setText("ALLROUNDER");
        } else {
            fieldback.setImageDrawable(getResources().getDrawable(R.drawable.footballfeild));
            pitch.setVisibility(View.INVISIBLE);
            tvWklable.setText("GK");
            tvalllable.setText("DEFENDER");
            tvBatlable.setText("MIDFIELDER");
            tvbowlable.setText("FORWARD");
        }

        // Opening the sheet fully triggers the EXPANDED callback, which turns hideable off while
        // the preview is shown.
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void setBatsMann(List<PoolTeamDetail> sBAuctionsquadList) {

        // Old decorations are removed first; otherwise each preview would add another spacing
        // decoration and the gaps would grow.
        while (rvBatsman.getItemDecorationCount() > 0)
            rvBatsman.removeItemDecorationAt(0);
        if (sBAuctionsquadList.size() == 3) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        } else if (sBAuctionsquadList.size() == 4) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        } else if (sBAuctionsquadList.size() == 5) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        } else if (sBAuctionsquadList.size() == 1 || sBAuctionsquadList.size() == 2) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, sBAuctionsquadList.size()));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        }
    }


    @Override
    public void setBowlerr(List<PoolTeamDetail> sBAuctionsquadList) {
        while (rvbowelr.getItemDecorationCount() > 0)
            rvbowelr.removeItemDecorationAt(0);
        if (sBAuctionsquadList.size() == 3) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        } else if (sBAuctionsquadList.size() == 4) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        } else if (sBAuctionsquadList.size() == 5) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        } else if (sBAuctionsquadList.size() == 2) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 2));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        } else if (sBAuctionsquadList.size() == 1) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 1));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        }
    }

    @Override
    public void setAllRounderr(List<PoolTeamDetail> sBAuctionsquadList) {
        while (rv_all.getItemDecorationCount() > 0)
            rv_all.removeItemDecorationAt(0);
        if (sBAuctionsquadList.size() == 1) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 1));
            rv_all.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        } else if (sBAuctionsquadList.size() == 2) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 2));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        } else if (sBAuctionsquadList.size() == 3) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        } else if (sBAuctionsquadList.size() == 4) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        } else if (sBAuctionsquadList.size() == 5) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new SwitchPreviewAdapter(this, sBAuctionsquadList, teamA, teamB));
        }
    }

    @Override
    public void setWicketKeeperr(List<PoolTeamDetail> sPAuctionsquadList) {
        rv_wkt.setLayoutManager(new GridLayoutManager(this, 1));
        rv_wkt.setAdapter(new SwitchPreviewAdapter(this, sPAuctionsquadList, teamA, teamB));
    }

    @Override
    public void setUpCricketField() {
        crickGroundLayout = findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout);

        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    // Once hidden, the dimming overlay goes away and hideable is turned back on,
                    // ready for the next preview.
                    case BottomSheetBehavior.STATE_HIDDEN:
                        findViewById(R.id.overlay).setVisibility(View.GONE);
                        crickGroundBottomSheet.setHideable(true);
                        break;
                    // While expanded, hideable is turned off so the sheet cannot be swiped away;
                    // closing goes through hideteamPreview or back.
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        crickGroundBottomSheet.setHideable(false);
                        break;
                    }
                    // Collapsing snaps the sheet back to expanded, so the preview is either fully
                    // open or hidden.
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        // keep the team preview fully expanded instead of collapsed
                        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    }
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void hideteamPreview(View view) {
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);
    }

    @Override
    public void poolJoinWithTeamEvent() {
        CleverTapEvents.joinWithTeamClick(PreferenceManager.getFanFightManager().getString("userID", ""), matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(), this, matchData.getMatchTeamHomeShort(), matchData.getMatchTeamAwayShort(), "old", cricGetPoolsForMatch.getPoolName(), String.valueOf(matchData.isFreeEntry()));
    }

    @Override
    public void setWalletDetails(Me me) {
        walletAmount.setText(me.getWalletTotal());
    }

    @Override
    public void joinClevertapEventStatusSuccess() {
        CleverTapEvents.joinContestSuccess(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(), cricGetPoolsForMatch.getPoolID(), "yes", "NO", getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName());
    }

    @Override
    public void joinClevertapEventStatusFailure(String reason) {
        CleverTapEvents.joinContestFailure(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(), cricGetPoolsForMatch.getPoolID(), "NO", reason, getApplicationContext(),matchData,cricGetPoolsForMatch.getPoolName());
    }

    /**
     * Closes the screen; it takes a View so a layout onClick attribute can call it.
     */
    public void onbackArrow(View view) {
        finish();
    }

    /**
     * Opens the wallet screen; the argument is unused, so the wallet-area listener passes null.
     */
    public void onwalletClick(View view) {
        Intent intent = new Intent(ContestDetails.this, WalletActivity.class);
        startActivity(intent);
    }

    /**
     * Highlights a player's name by side: a team equal to teamA, ignoring case, gets yellow and
     * counts for A; any other gets white and counts for B.
     */
    public void setTeamColor(String team, TextView teamName) {

        if (team.equalsIgnoreCase(teamA)) {
            teamName.setBackgroundColor(getResources().getColor(R.color.field_yellow));
            teamACount++;
        } else {
            teamName.setBackgroundColor(getResources().getColor(R.color.white));
            teamBCount++;
        }
        // Labels are rewritten on every call, so after three home players and eight away players
        // they read "● teamA (3)" and "● teamB (8)".
        tvTeamA.setText("\u25CF " + teamA + " (" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("\u25CF " + teamB + " (" + String.valueOf(teamBCount) + ")");
    }

    /**
     * Builds and shows a fresh dialog listing the contest's prize breakdown from its rank system,
     * each time the user asks for it.
     */
    public void viewRanking(View view) {

        final View viewRankbreaddown = LayoutInflater.from(ContestDetails.this).inflate(R.layout.wining_breakdown_layout, null, false);

        shimmerRecyclerRank = viewRankbreaddown.findViewById(R.id.ranksystem_recycler_view);
        shimmerRecyclerRank.setNestedScrollingEnabled(false);
        // The third argument turns on reverse layout, so the breakdown list fills from the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        shimmerRecyclerRank.setLayoutManager(layoutManager);
        // The shimmer placeholder is started, but the real adapter is set right after, so the data
        // shows at once.
        shimmerRecyclerRank.showShimmerAdapter();

        ContestWinningBreakdown_Adapter contestWinningBreakdown_Adapter = new ContestWinningBreakdown_Adapter(ContestDetails.this, cricGetPoolsForMatch.getRankSystem());
        shimmerRecyclerRank.setAdapter(contestWinningBreakdown_Adapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(ContestDetails.this);
        builder.setView(viewRankbreaddown);

        ImageView close = viewRankbreaddown.findViewById(R.id.close_dialog_box);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        builder.setCancelable(true);
        // alertDialog is assigned here, before any tap can reach the close listener that dismisses
        // it.
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open team preview; only when the sheet is not expanded does it
        // leave the screen.
        if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideteamPreview(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when a payment result has been stored; a missing value skips the auto-join
        // handling.
        if (PreferenceManager.getFanFightManager().getString("payment_success", null) != null) {
            // After a payment result of "true" with auto-join pending, the current adapter
            // finishes joining with the chosen team.
            if (PreferenceManager.getFanFightManager().getString("payment_success", null).equalsIgnoreCase("true") &&
                    PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false)) {
                if (oldTeamAdapter != null) {
                    oldTeamAdapter.autoJoin();
                }
            }
            // Any other payment result cancels a pending auto-join, so a later resume will not
            // join by mistake.
            if (PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false) &&
                    !PreferenceManager.getFanFightManager().getString("payment_success", null).equalsIgnoreCase("true")) {
                PreferenceManager.getFanFightManager().addBoolean("is_auto_join", false).save();
            }

        }
        Handler handler = new Handler();
        // Waits 500 ms, longer than init's 400 ms, so on first launch the presenter already exists
        // when getWallet runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                contestDetailsActivityPresenter.getWallet();
                // Each resume replaces the presenter and adapter and reloads the contest, so the
                // wallet, counts and team list reflect changes made on other screens.
                contestDetailsActivityPresenter = new ContestDetailsActivityPresenter(ContestDetails.this, ContestDetails.this.contestDetailsActivityViewInterface);
                oldTeamRecyclerView.setLayoutManager(new LinearLayoutManager(ContestDetails.this));
                oldTeamRecyclerView.setAdapter(oldTeamAdapter);
                // The new adapter is created after setAdapter, so the list keeps showing the
                // previous adapter until setOldTeam installs one.
                oldTeamAdapter = new OldTeamAdapter(ContestDetails.this, myTeamsForMatchPool, ContestDetails.this.contestDetailsActivityViewInterface);
                if (PreferenceManager.getFanFightManager().getBoolean("isPrivateContest", false)) {
                    contestDetailsActivityPresenter.getPoolDeatailsForId(PreferenceManager.getFanFightManager().getString("private_pool_id", null), "");
                } else {
                    setData();
                }
            }
        }, 500);
    }


}
