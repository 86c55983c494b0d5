/*
 * Lets the user build an eleven-player cricket or football team for one match, one role tab at a
 * time. init reads the match, contest and sport from preferences and asks
 * CreateTeamActivityPresenter for the squad. The response parsers fill players_list, which
 * setAdapter sorts by credits and filters by the static playerRole. setData and setDataFootball
 * repaint the tabs, indicator squares, team counts and remaining credits from the static
 * DatabaseHelper db. The continue button checks minimum role counts and opens the captain
 * selection activity, and presenter callbacks fill a bottom-sheet team preview.
 */
package fight.fan.com.fanfight.create_team.new_create_team;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.appolica.flubber.Flubber;
import com.appsflyer.AppsFlyerLib;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.create_team.CreateTeamActivityPresenter;
import fight.fan.com.fanfight.create_team.CreateTeamActivityViewInterface;
import fight.fan.com.fanfight.create_team.PlayerList_AdapterElevenPlayerTest;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.select_cap_vice_cap.SelectCapViceCapActivity;
import fight.fan.com.fanfight.select_cap_vice_cap_edit.SelectCapViceCapEditActivity;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.PlayersArray;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements CreateTeamActivityViewInterface so that CreateTeamActivityPresenter can call back
 * into this activity. The two squad parsers, setWalletDetails and the preview setters setBatsMan,
 * setBowler and setAllRounder are the callbacks that change the screen.
 */
public class CreateTeamElevenPlayerActivityNew extends AppCompatActivity implements CreateTeamActivityViewInterface {
    /**
     * tteamName and teamID come from the starting intent and are only forwarded to the captain
     * activity. poolID is written twice during init: first from the stored contest object, then
     * from the Match_Details preference in setMatchDetails. The later value is the one forwarded,
     * and it is null when that preference is absent. sport_type must be non-null once init runs,
     * because every sport branch calls equalsIgnoreCase on it.
     */
    String userToken, tteamName, matchFeedIDString, sport_type, teamID, poolID;
    /**
     * Reassigned to three different preference files during init; only the Match_Details handle
     * set in setMatchDetails is actually read, for poolID.
     */
    SharedPreferences prefs;
    /**
     * db and playerRole are static, so every instance of this class shares them. Each instance
     * (see onJoinWithNewTeamClick) keeps its own views.
     */
    static DatabaseHelper db;
    ServerURL serverURL;
    /**
     * Every player of both squads, as string maps keyed playerFeedID, playerName, playerRole,
     * playerImage, playerCredits, playerPoints, clubName, teamType and playerSelectionPercentage,
     * plus flag for cricket. The parsers here append to it, setAdapter sorts it in place, and
     * getplayers_list reads a per-role subset from it.
     */
    ArrayList<HashMap<String, String>> players_list = new ArrayList<>();
    static ArrayList<HashMap<String, String>> players_credits = new ArrayList<>();
    /**
     * Either "dec" or "inc". The credits label click in registerEvent flips it and setAdapter
     * reads it. Its starting value must agree with the label text set in generateID, because the
     * toggle decides the next state from the label, not from this field.
     */
    String credit_sort_type = "dec";
    /**
     * The five yellow squares track the bowler count for cricket and the defender count for
     * football. With n players, the first n squares show the check box; setData and
     * setDataFootball set them again on each repaint.
     */
    @BindView(R.id.yellow_square_one)
    ImageView yellowSquareOne;
    @BindView(R.id.yellow_square_two)
    ImageView yellowSquareTwo;
    @BindView(R.id.yellow_square_three)
    ImageView yellowSquareThree;
    @BindView(R.id.yellow_square_four)
    ImageView yellowSquareFour;
    @BindView(R.id.yellow_square_five)
    ImageView yellowSquareFive;
    /**
     * Single square for the keeper slot, checked and tinted green only when exactly one keeper is
     * counted.
     */
    @BindView(R.id.green_square_one)
    ImageView greenSquareOne;
    /**
     * The five red squares track the batsman count for cricket and the midfielder count for
     * football, filled from the left in the same way as the yellow row.
     */
    @BindView(R.id.red_square_one)
    ImageView redSquareOne;
    @BindView(R.id.red_square_two)
    ImageView redSquareTwo;
    @BindView(R.id.red_square_three)
    ImageView redSquareThree;
    @BindView(R.id.red_square_four)
    ImageView redSquareFour;
    @BindView(R.id.red_square_five)
    ImageView redSquareFive;
    /**
     * Three squares for the all-rounder count (cricket) or the forward count (football). One
     * checked square is tinted yellow, two or three are tinted green.
     */
    @BindView(R.id.all_red_square_one)
    ImageView allRedSquareOne;
    @BindView(R.id.all_red_square_two)
    ImageView allRedSquareTwo;
    @BindView(R.id.all_red_square_three)
    ImageView allRedSquareThree;
    /**
     * These views have no binding annotation; generateID assigns them, and init calls it before
     * anything reads them.
     */
    private TextView homeTeamName, awayTeamName, matchfeedID, poolIDTextView;
    private CircleImageView homeTeamFlag, awayTeamFlag;
    private RelativeTimeTextView matchtime;
    private RelativeLayout createTeam_page_layout;
    private ImageView backscreenarrow, teamPreviewButton;

    /**
     * Started once in setMatchDetails with the time left until the match moment.
     */
    private CountdownView mCvCountdownView;
    /**
     * Shows a shimmer placeholder from generateID until the first setAdapter call replaces it with
     * the real adapter.
     */
    private ShimmerRecyclerView shimmerRecycler;

    /**
     * Count, separator and total text for each role tab. setData and setDataFootball write the
     * count and set all three to white.
     */
    TextView batsmanCountText, batsmanCountTotal,
            batsmanCountDevide, bowlerCountText, bowlerCountDevide,
            bowlerCountTotal, wkCountText, wkCountDevide,
            wkCountTotal;

    private ImageView batsmanICon, bowlerICon, wkICon;
    private ImageView wallet_icon;
    private TextView batsmanText, bowlerText, wkText;
    /**
     * Circle behind each count; its background (grey, yellow or green drawable) shows how far that
     * role is filled.
     */
    LinearLayout batsman_count_circle, bowler_count_circle,
            wk_count_circle, allr_count_circle;
    /**
     * One tab per role slot. A click sets playerRole, refilters the list and repaints. The same
     * four tabs serve both sports, with labels set by setNameAndImages.
     */
    RelativeLayout batmanLayout, bowlerLayout, wkLayout, allrLayout, rl_bottom_view;
    /**
     * Shown only while the database counts exactly eleven players. Its click runs the
     * minimum-count checks in registerEvent.
     */
    private Button continueButton;
    /**
     * Label whose text is both shown to the user and read back by the sort toggle.
     */
    TextView credit_sort_image;
    LinearLayout credits_sort_layout;
    /**
     * Application context, set first in init. The tab repaint code takes colors and drawables from
     * it.
     */
    Context mcontext;
    AlertDialog alertDialog;
    @BindView(R.id.pitch)
    ImageView pitch;
    /**
     * Shows the selected total as "n/11", written by setData and setDataFootball.
     */
    @BindView(R.id.player_count)
    TextView playerCount;
    /**
     * Per-team selection counts. The database looks players up by the home and away short names
     * shown in the header.
     */
    @BindView(R.id.team_count)
    TextView homeTeamCount;
    @BindView(R.id.away_team_count)
    TextView awayTeamCount;
    @BindView(R.id.team_name_home)
    TextView teamNameHome;
    @BindView(R.id.away_team)
    TextView awayTeam;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.wallet_amount)
    TextView walletAmount;
    @BindView(R.id.cricket_field)
    ConstraintLayout cricketField;
    @BindView(R.id.tvBatlable)
    TextView tvBatlable;
    @BindView(R.id.tvbowlable)
    TextView tvbowlable;
    @BindView(R.id.tvWklable)
    TextView tvWklable;
    @BindView(R.id.tvalllable)
    TextView tvalllable;
    /**
     * Field image of the preview; showCricketField(View) swaps it by sport.
     */
    @BindView(R.id.feild)
    ImageView feild;
    /**
     * Visible while the preview is open, and hidden again whenever the sheet hides.
     */
    @BindView(R.id.close_preview)
    ImageView closePreview;
    TextView allrCountText, allrCountDevide,
            allrCountTotal, teamCredits;
    /**
     * Same view as the bound cricketField (both use R.id.cricket_field). setUpPreview looks it up
     * again so the BottomSheetBehavior can be attached to it.
     */
    public ConstraintLayout crickGroundLayout;
    /**
     * Its state decides what back does. When expanded, back hides the preview; in any other state,
     * the user is asked to confirm before leaving.
     */
    public BottomSheetBehavior crickGroundBottomSheet;
    /**
     * Preview slots from here on. Each position has a name TextView, an add/remove TextView and,
     * for some, a points TextView. setBatsMan, setBowler and setAllRounder fill them by list
     * index.
     */
    @BindView(R.id.first_batsman)
    LinearLayout firstBatsman;
    @BindView(R.id.tv_first_batsman)
    TextView tvFirstBatsman;
    @BindView(R.id.tv_first_bastsman_add)
    TextView tvFirstBastsmanAdd;
    @BindView(R.id.tv_f_bat_points)
    TextView tvFBatPoints;
    @BindView(R.id.second_bat)
    LinearLayout secondBat;
    @BindView(R.id.tv_bat_second)
    TextView tvBatSecond;
    @BindView(R.id.tv_bat_second_add)
    TextView tvBatSecondAdd;
    @BindView(R.id.tv_bat_third)
    TextView tvBatThird;
    @BindView(R.id.tv_bat_third_add)
    TextView tvBatThirdAdd;
    @BindView(R.id.third_bow)
    LinearLayout thirdBow;
    @BindView(R.id.tv_third_bow)
    TextView tvThirdBow;
    @BindView(R.id.tv_third_bow_add)
    TextView tvThirdBowAdd;
    @BindView(R.id.tv_third_bow_points)
    TextView tvThirdBowPoints;
    @BindView(R.id.wk)
    LinearLayout wk;
    @BindView(R.id.tv_wk)
    TextView tvWk;
    @BindView(R.id.tv_second_all)
    TextView tvSecondAll;
    @BindView(R.id.tv_first_all)
    TextView tvFirstAll;
    @BindView(R.id.tv_first_bowler)
    TextView tvFirstBowler;
    @BindView(R.id.first_bowler)
    LinearLayout firstBowler;
    @BindView(R.id.five_bow)
    LinearLayout fiveBow;
    @BindView(R.id.tv_five_bow)
    TextView tvFiveBow;
    @BindView(R.id.allrounder)
    LinearLayout allrounder;
    @BindView(R.id.all_first)
    LinearLayout allFirst;
    @BindView(R.id.second_all)
    LinearLayout secondAll;
    @BindView(R.id.bowler_row_first)
    LinearLayout bowlerRowFirst;
    @BindView(R.id.batsman_row_first)
    LinearLayout batsmanRowFirst;
    @BindView(R.id.bowler_row_second)
    LinearLayout bowlerRowSecond;
    @BindView(R.id.batsman_row_second)
    LinearLayout batsmanRowSecond;
    @BindView(R.id.bat_third)
    LinearLayout batThird;
    @BindView(R.id.second_bow)
    LinearLayout secondBow;
    @BindView(R.id.third_all)
    LinearLayout thirdAll;
    @BindView(R.id.tv_second_bowler)
    TextView tvSecondBowler;
    @BindView(R.id.tv_second_bowler_add)
    TextView tvSecondBowlerAdd;
    @BindView(R.id.tv_second_bowler_points)
    TextView tvSecondBowlerPoints;
    @BindView(R.id.tv_second_all_points)
    TextView tvSecondAllPoints;
    @BindView(R.id.tv_wk_points)
    TextView tvWkPoints;
    @BindView(R.id.tv_first_bowler_add)
    TextView tvFirstBowlerAdd;
    @BindView(R.id.tv_five_bow_add)
    TextView tvFiveBowAdd;
    @BindView(R.id.tv_first_bow_points)
    TextView tvFirstBowPoints;
    @BindView(R.id.four_bow)
    LinearLayout fourBow;
    @BindView(R.id.tv_four_bow)
    TextView tvFourBow;
    @BindView(R.id.tv_four_bow_add)
    TextView tvFourBowAdd;
    @BindView(R.id.tv_four_bow_points)
    TextView tvFourBowPoints;
    @BindView(R.id.wk_add)
    TextView wkAdd;
    @BindView(R.id.tv_second_all_add)
    TextView tvSecondAllAdd;
    @BindView(R.id.five_bat)
    LinearLayout fiveBat;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_four_bat)
    TextView tvFourBat;
    @BindView(R.id.tv_points_bat_second)
    TextView tvPointsBatSecond;
    @BindView(R.id.tv_points_bat_third)
    TextView tvPointsBatThird;
    @BindView(R.id.tv_four_bat_add)
    TextView tvFourBatAdd;
    @BindView(R.id.tv_five_add)
    TextView tvFiveAdd;
    @BindView(R.id.tv_four_bat_point)
    TextView tvFourBatPoint;
    @BindView(R.id.tv_first_all_points)
    TextView tvFirstAllPoints;
    @BindView(R.id.tv_first_all_add)
    TextView tvFirstAllAdd;
    @BindView(R.id.tv_third_all)
    TextView tvThirdAll;
    @BindView(R.id.tv_third_all_points)
    TextView tvThirdAllPoints;
    @BindView(R.id.tv_third_all_add)
    TextView tvThirdAllAdd;
    @BindView(R.id.tv_five_bow_points)
    TextView tvFiveBowPoints;
    @BindView(R.id.tv_five_points)
    TextView tvFivePoints;
    @BindView(R.id.four_bat)
    LinearLayout fourBat;
    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;
    /**
     * teamA and teamB hold the home and away short names from the match data, and setTeamColor
     * matches club names against teamA. event equal to "editEvent" sends the continue button to
     * the edit variant of the captain screen. event falls back to an empty string when the
     * preference is missing.
     */
    String teamA, teamB, event = "";
    /**
     * Per-team counts shown in the preview labels. setTeamColor increments them and
     * showCricketField(View) resets them.
     */
    int teamACount = 0, teamBCount = 0;
    /**
     * Created only in CricGetPlayersDetails or FootballGetPlayersDetails. It therefore stays null
     * when init finds no connection or a sport other than the two handled.
     */
    CreateTeamActivityPresenter createTeamActivityPresenter;
    private ImageView allrICon;
    private TextView allrText;

    /**
     * Wraps the base context with Calligraphy so its font handling applies to the views this
     * activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The steps run in order: bind, then init, then setUpPreview. Binding must come first because
     * setMatchDetails and setData write to bound views such as teamNameHome, tvTeamA and
     * playerCount. The listeners attached in init touch crickGroundBottomSheet only when clicked,
     * and by then setUpPreview has created it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.activity_create_team_eleven);
        ButterKnife.bind(this);
        // This field has no @BindView, so it is looked up by hand.
        rl_bottom_view = findViewById(R.id.rl_bottom_view);
        init();
        setUpPreview();
    }

    /**
     * Order matters here. generateID must look up the views before registerEvent attaches
     * listeners and setNameAndImages labels the tabs. setMatchDetails must also fill the header
     * team names before setData or setDataFootball counts players per team from those texts.
     */
    private void init() {
        mcontext = getApplicationContext();
        // The token and sport type come from the preference manager. The two SharedPreferences
        // handles assigned around them are not read in this method.
        prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        prefs = getSharedPreferences("SPORT_TYPE", MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        Intent data = getIntent();

        // Match feed id and poolID come from objects stored in preferences. getObject must return
        // a non-null object for both, or these chained calls throw.
        matchFeedIDString = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID();
        event = PreferenceManager.getFanFightManager().getString("event", "");
        poolID = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class).getPoolID();
        // The "field" extra only survives when offline or for an unhandled sport. When online, the
        // sport branches below replace it with that sport's keeper role.
        playerRole = data.getStringExtra("field");
        tteamName = data.getStringExtra("teamName");
        teamID = data.getStringExtra("teamID");
        // Each init replaces the shared helper, so every open instance then uses the one created
        // last.
        db = new DatabaseHelper(getApplicationContext());
        generateID();
        registerEvent();
        setNameAndImages();
        setMatchDetails();
        // When offline, no presenter is created. onResume then skips the wallet refresh, and
        // showCricketField(View) skips the presenter call.
        if (CheckNetwork.isInternetAvailable(this)) {
            // Cricket roles are upper case and football roles lower case. The value set here must
            // match the stored role exactly, because getplayers_list compares with equals. setData
            // paints the tabs from the database right away, before the squad response arrives and
            // setAdapter fills the list.
            if (sport_type.equalsIgnoreCase("Cricket")) {
                playerRole = "KEEPER";
                CricGetPlayersDetails();
                setData();
            }
            // Lower-case keeper, so the football screen opens on the goalkeeper tab.
            if (sport_type.equalsIgnoreCase("Football")) {
                playerRole = "keeper";
                FootballGetPlayersDetails();
                setDataFootball();
            }
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", this);
        }
    }

    /**
     * Fills the header from the stored match object, reads poolID from Match_Details, loads both
     * flags with Picasso and starts the countdown to the match moment.
     */
    private void setMatchDetails() {
        prefs = getSharedPreferences("Match_Details", Context.MODE_PRIVATE);
        poolID = prefs.getString("poolID", null);
        homeTeamName.setText(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeShort());
        awayTeamName.setText(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayShort());
        teamNameHome.setText(homeTeamName.getText().toString());
        awayTeam.setText(awayTeamName.getText().toString());
        // The header short names become teamA and teamB, which setTeamColor uses to split preview
        // players between the two teams.
        teamA = homeTeamName.getText().toString();
        teamB = awayTeamName.getText().toString();
        // The team labels start without counts; setTeamColor appends the counts once the preview
        // fills.
        tvTeamA.setText("\u25CF" + " " + teamA);
        tvTeamB.setText("\u25CF" + " " + teamB);

        if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeFlag() == null || !PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeFlag().isEmpty())
            Picasso.with(getApplicationContext()).load(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeFlag()).into(homeTeamFlag);


        if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayFlag() == null || !PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayFlag().isEmpty())
            Picasso.with(getApplicationContext()).load(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayFlag()).into((awayTeamFlag));

        // The two parsers read English day and month names, whatever the device locale. A
        // ParseException from either parse is only logged, and the countdown then never starts.
        DateFormat formatter = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        DateFormat formatter1 = new SimpleDateFormat("dd MMM,");
        DateFormat parser = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            Date a = formatter.parse(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchMomentDate());
            String b = formatter1.format(a);
            // The match moment is parsed again with the formatter's time zone set to UTC, so the
            // string is read as a UTC time. Example: a moment two hours after the current time
            // starts the countdown at 7,200,000 milliseconds. A moment already past gives a
            // negative duration.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date1 = sdf.parse(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchMomentDate());
            long millis = date1.getTime();
            mCvCountdownView.start(millis - System.currentTimeMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Relabels the same four tab slots by sport: the batsman slot becomes midfield, the bowler
     * slot defence, the keeper slot goalkeeper and the all-rounder slot forward. The ranges in the
     * labels are display text only. The continue handler enforces the minimum of each range (3, 3,
     * 1, 1).
     */
    private void setNameAndImages() {
        if (sport_type.equalsIgnoreCase("Cricket")) {
            batsmanText.setText("BATSMAN (3-5)");
            batsmanICon.setImageResource(R.drawable.ic_bat);
            bowlerText.setText("BOWLER (3-5)");
            bowlerICon.setImageResource(R.drawable.ic_bowl);
            wkText.setText("WK (1)");
            wkICon.setImageResource(R.drawable.ic_wk1);
            allrText.setText("ALLR (1-3)");
            allrICon.setImageResource(R.drawable.ic_allr);
        }
        if (sport_type.equalsIgnoreCase("Football")) {
            batsmanText.setText("MID (3-5)");
            batsmanICon.setImageResource(R.drawable.ic_mid_fielder_icon);
            bowlerText.setText("DEF (3-5)");
            bowlerICon.setImageResource(R.drawable.ic_defender_icon);
            wkText.setText("GK (1)");
            wkICon.setImageResource(R.drawable.ic_goal_keeper_icon);
            allrText.setText("FOR (1-3)");
            allrICon.setImageResource(R.drawable.ic_striker_icon);
        }
    }

    /**
     * Football counterpart of setData. It reads the midfielder, defender, keeper and forward
     * counts from the database and repaints every tab. These role strings must be lower case to
     * match the values playerRole takes for football.
     */
    @Override
    public void setDataFootball() {
        int player_mid_fielder = db.getPlayerCountBYPlayerRole("midfielder");
        int player_defender = db.getPlayerCountBYPlayerRole("defender");
        int player_keeper = db.getPlayerCountBYPlayerRole("keeper");
        int player_forward = db.getPlayerCountBYPlayerRole("forward");

        // Team counts are keyed on the header texts, which hold the short names that
        // setMatchDetails copied in.
        int awayPlayerCount = db.getPlayerCountBYTeamName(awayTeam.getText().toString());
        int homePlayerCount = db.getPlayerCountBYTeamName(homeTeamName.getText().toString());
        awayTeamCount.setText(String.valueOf(awayPlayerCount));
        homeTeamCount.setText(String.valueOf(homePlayerCount));
        // The shown total is the sum of the four role counts, e.g. 4 + 4 + 1 + 2 shows "11/11".
        // The continue-button check further down uses getPlayerCountAllPlayer instead.
        int team_number = player_mid_fielder + player_defender + player_keeper + player_forward;
        playerCount.setText(String.valueOf(team_number) + "/" + 11);


        // Remaining credits are 100 minus the credits already spent. Example: 87.5 spent leaves
        // 12.5, shown as "12.50".
        Float totalcount = db.getAllPlayerCredits();

        Float remainingCount = 100 - (totalcount);

        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);

        // A total just over 100, such as 100.004, leaves -0.004, which formats as "-0.00"; that
        // case is shown as "0.00". A larger overspend still shows its minus sign, for example
        // "-1.50".
        if (df.format(remainingCount).toString().equals("-0.00")) {
            teamCredits.setText("0.00");
        } else {
            teamCredits.setText(df.format(remainingCount).toString());
        }

        batsmanCountText.setText(String.valueOf(player_mid_fielder));
        bowlerCountText.setText(String.valueOf(player_defender));
        wkCountText.setText(String.valueOf(player_keeper));
        allrCountText.setText(String.valueOf(player_forward));

        // Midfielder squares: a count of n checks the first n of the five squares. They are tinted
        // red for one or two, yellow for three and green for four or five. Example: 3 midfielders
        // checks squares one to three in yellow and leaves four and five unchecked with a white
        // tint. Any other count, including 0, falls to the last branch and shows all five
        // unchecked.
        if (player_mid_fielder == 1) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_mid_fielder == 2) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_mid_fielder == 3) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_mid_fielder == 4) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_mid_fielder == 5) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // Defender squares follow the same scheme on the yellow row. Their last branch also resets
        // the count circle to grey.
        if (player_defender == 1) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_defender == 2) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_defender == 3) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_defender == 4) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_defender == 5) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // Exactly one keeper turns the circle and square green. Any other count shows them grey
        // and red.
        if (player_keeper == 1) {
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // Forward squares: one forward is tinted yellow, two or three green. Any other count,
        // including 0, resets all three.
        if (player_forward == 1) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_forward == 2) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_forward == 3) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // Tab highlight for the midfielder slot. A count of exactly 2 gives the filled background:
        // fully opaque (alpha 255) when it is the active tab, and at alpha 128 otherwise. At any
        // other count, the active tab gets create_team_circle and the rest get the grey circle.
        // Example: 2 midfielders while the keeper tab is active gives the filled drawable at alpha
        // 128.
        if (player_mid_fielder == 2) {
            batmanLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_fill));
            batsmanICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            batsmanCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            if (playerRole.equals("midfielder")) {
                batmanLayout.getBackground().setAlpha(255);
            } else {
                batmanLayout.getBackground().setAlpha(128);
            }
        } else if (playerRole.equals("midfielder")) {
            batmanLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.create_team_circle));
            batsmanICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            batsmanCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanText.setTextColor(mcontext.getResources().getColor(R.color.white));
        } else {
            batmanLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_grey));
            batsmanICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.unselected));
            batsmanCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanText.setTextColor(mcontext.getResources().getColor(R.color.white));
        }

        // Defender tab: same rule, again keyed on a count of exactly 2.
        if (player_defender == 2) {
            bowlerLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_fill));
            bowlerICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            bowlerCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));

            if (playerRole.equals("defender")) {
                bowlerLayout.getBackground().setAlpha(255);
            } else {
                bowlerLayout.getBackground().setAlpha(128);
            }
        } else if (playerRole.equals("defender")) {
            bowlerLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.create_team_circle));
            bowlerICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            bowlerCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerText.setTextColor(mcontext.getResources().getColor(R.color.white));
        } else {
            bowlerLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_grey));
            bowlerICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.unselected));
            bowlerCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerText.setTextColor(mcontext.getResources().getColor(R.color.white));
        }

        // Keeper and forward tabs use the filled background when their count is exactly 1, with
        // the same alpha rule for the active tab.
        if (player_keeper == 1) {
            wkLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_fill));
            wkICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            wkCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            if (playerRole.equals("keeper")) {
                wkLayout.getBackground().setAlpha(255);
            } else {
                wkLayout.getBackground().setAlpha(128);
            }
        } else if (playerRole.equals("keeper")) {
            wkLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.create_team_circle));
            wkICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            wkCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkText.setTextColor(mcontext.getResources().getColor(R.color.white));
        } else {
            wkLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_grey));
            wkICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.unselected));
            wkCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkText.setTextColor(mcontext.getResources().getColor(R.color.white));
        }

        if (player_forward == 1) {

            allrLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_fill));
            allrICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            allrCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            if (playerRole.equals("forward")) {
                allrLayout.getBackground().setAlpha(255);
            } else {
                allrLayout.getBackground().setAlpha(128);
            }
        } else if (playerRole.equals("forward")) {
            allrLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.create_team_circle));
            allrICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            allrCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrText.setTextColor(mcontext.getResources().getColor(R.color.white));
        } else {
            allrLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_grey));
            allrICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.unselected));
            allrCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrText.setTextColor(mcontext.getResources().getColor(R.color.white));
        }

        // The continue button appears only at exactly eleven players. It shakes for 700 ms on
        // every repaint while that holds; at ten or twelve it is removed from the layout with
        // GONE.
        if (db.getPlayerCountAllPlayer() == 11) {
            continueButton.setVisibility(View.VISIBLE);
            batsmanText.setTextColor(mcontext.getResources().getColor(R.color.white));
            bowlerText.setTextColor(mcontext.getResources().getColor(R.color.white));
            allrText.setTextColor(mcontext.getResources().getColor(R.color.white));
            wkText.setTextColor(mcontext.getResources().getColor(R.color.white));
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(continueButton);
        } else {
            continueButton.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback with the user's data; only the wallet total is shown.
     */
    @Override
    public void setWalletDetails(Me me) {
        walletAmount.setText(me.getWalletTotal());
    }

    /**
     * A set from_edit flag closes this screen when it comes back to the foreground. The flag is
     * cleared first, so the next resume does not close it again, and then the activity finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (PreferenceManager.getFanFightManager().getBoolean("from_edit", false)) {

            PreferenceManager.getFanFightManager().addBoolean("from_edit", false).save();
            finish();
        }
        // The presenter only exists once the player details were requested
        if (createTeamActivityPresenter != null) {
            createTeamActivityPresenter.getWallet();
        }
    }

    /**
     * Cricket repaint. It reads the BATSMAN, BOWLER, KEEPER and ALL_ROUNDER counts from the
     * database and applies the same square, circle and tab rules as setDataFootball, comparing
     * playerRole with these upper-case strings. The tab listeners call it after each role change,
     * and init calls it once before the squad arrives.
     */
    @Override
    public void setData() {
        int player_batsman = db.getPlayerCountBYPlayerRole("BATSMAN");
        int player_bowler = db.getPlayerCountBYPlayerRole("BOWLER");
        int player_keeper = db.getPlayerCountBYPlayerRole("KEEPER");
        int player_all_rounder = db.getPlayerCountBYPlayerRole("ALL_ROUNDER");

        int awayPlayerCount = db.getPlayerCountBYTeamName(awayTeam.getText().toString());
        int homePlayerCount = db.getPlayerCountBYTeamName(homeTeamName.getText().toString());
        awayTeamCount.setText(String.valueOf(awayPlayerCount));
        homeTeamCount.setText(String.valueOf(homePlayerCount));
        int team_number = player_batsman + player_bowler + player_keeper + player_all_rounder;
        playerCount.setText(String.valueOf(team_number) + "/" + 11);

        // Same remaining-credit rule as the football repaint: 100 minus the credits spent, with a
        // rounded "-0.00" shown as "0.00".
        Float totalcount = db.getAllPlayerCredits();

        Float remainingCount = 100 - (totalcount);

        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);

        if (df.format(remainingCount).toString().equals("-0.00")) {
            teamCredits.setText("0.00");
        } else {
            teamCredits.setText(df.format(remainingCount).toString());
        }

        batsmanCountText.setText(String.valueOf(player_batsman));
        bowlerCountText.setText(String.valueOf(player_bowler));
        wkCountText.setText(String.valueOf(player_keeper));
        allrCountText.setText(String.valueOf(player_all_rounder));

        // Batsman squares: red for one or two, yellow for three, green for four or five. Example:
        // 5 batsmen checks all five in green.
        if (player_batsman == 1) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_batsman == 2) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_batsman == 3) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_batsman == 4) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_batsman == 5) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // Bowler squares use the same count-to-color scheme on the yellow row.
        if (player_bowler == 1) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_bowler == 2) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_bowler == 3) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_bowler == 4) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_bowler == 5) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // One keeper is the only count that turns the keeper indicator green.
        if (player_keeper == 1) {
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // All-rounder squares: one yellow, two or three green, any other count resets all three.
        if (player_all_rounder == 1) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_all_rounder == 2) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (player_all_rounder == 3) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // Batsman tab: filled at exactly 2, at full alpha only while BATSMAN is the active role.
        if (player_batsman == 2) {
            batmanLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_fill));
            batsmanICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            batsmanCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            if (playerRole.equals("BATSMAN")) {
                batmanLayout.getBackground().setAlpha(255);
            } else {
                batmanLayout.getBackground().setAlpha(128);
            }
        } else if (playerRole.equals("BATSMAN")) {
            batmanLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.create_team_circle));
            batsmanICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            batsmanCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanText.setTextColor(mcontext.getResources().getColor(R.color.white));
        } else {
            batmanLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_grey));
            batsmanICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.unselected));
            batsmanCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanText.setTextColor(mcontext.getResources().getColor(R.color.white));
        }

        // Bowler tab: same rule, keyed on a count of 2 and the role BOWLER.
        if (player_bowler == 2) {
            bowlerLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_fill));
            bowlerICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            bowlerCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));

            if (playerRole.equals("BOWLER")) {
                bowlerLayout.getBackground().setAlpha(255);
            } else {
                bowlerLayout.getBackground().setAlpha(128);
            }
        } else if (playerRole.equals("BOWLER")) {
            bowlerLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.create_team_circle));
            bowlerICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            bowlerCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerText.setTextColor(mcontext.getResources().getColor(R.color.white));
        } else {
            bowlerLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_grey));
            bowlerICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.unselected));
            bowlerCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            bowlerText.setTextColor(mcontext.getResources().getColor(R.color.white));
        }

        // Keeper tab: filled at exactly 1. KEEPER is the role init selects first, so this tab
        // shows at full alpha once a keeper is picked on opening.
        if (player_keeper == 1) {
            wkLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_fill));
            wkICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            wkCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            if (playerRole.equals("KEEPER")) {
                wkLayout.getBackground().setAlpha(255);
            } else {
                wkLayout.getBackground().setAlpha(128);
            }
        } else if (playerRole.equals("KEEPER")) {
            wkLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.create_team_circle));
            wkICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            wkCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkText.setTextColor(mcontext.getResources().getColor(R.color.white));
        } else {
            wkLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_grey));
            wkICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.unselected));
            wkCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkText.setTextColor(mcontext.getResources().getColor(R.color.white));
        }

        // All-rounder tab: filled at exactly 1, at full alpha only while ALL_ROUNDER is active.
        if (player_all_rounder == 1) {

            allrLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_fill));
            allrICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            allrCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            if (playerRole.equals("ALL_ROUNDER")) {
                allrLayout.getBackground().setAlpha(255);
            } else {
                allrLayout.getBackground().setAlpha(128);
            }
        } else if (playerRole.equals("ALL_ROUNDER")) {
            allrLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.create_team_circle));
            allrICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            allrCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrText.setTextColor(mcontext.getResources().getColor(R.color.white));
        } else {
            allrLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_grey));
            allrICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.unselected));
            allrCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrText.setTextColor(mcontext.getResources().getColor(R.color.white));
        }

        // Same eleven-player rule as the football repaint. This branch also sets the four tab
        // labels to white.
        if (db.getPlayerCountAllPlayer() == 11) {
            continueButton.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(continueButton);
            batsmanText.setTextColor(mcontext.getResources().getColor(R.color.white));
            bowlerText.setTextColor(mcontext.getResources().getColor(R.color.white));
            allrText.setTextColor(mcontext.getResources().getColor(R.color.white));
            wkText.setTextColor(mcontext.getResources().getColor(R.color.white));
        } else {
            continueButton.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a hideable BottomSheetBehavior to the field layout and starts it hidden, so the
     * preview stays off screen until a showCricketField method expands it.
     */
    @Override
    public void setUpPreview() {
        crickGroundLayout = findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout);
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Runs on every hide, including a drag-down, so the overlay and buttons match the
                // hidden sheet even when hideteamPreview was not called.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById(R.id.overlay).setVisibility(View.GONE);
                    closePreview.setVisibility(View.GONE);
                    teamPreviewButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * The active role tab, e.g. "BATSMAN" or "midfielder". The repaint methods highlight the tab
     * whose string it equals, and getplayers_list filters on it. Listeners must assign it before
     * calling setAdapter and the repaint, since both read it.
     */
    static String playerRole;


    /**
     * Confirmation shown for the back key and the back arrow. The stay button only dismisses it.
     * The delete button dismisses it and finishes this activity, and no other step is taken here.
     */
    private void ShowDeleteTeamDialog() {
        Dialog promptsView;
        promptsView = new Dialog(this, R.style.Theme_Dialog);
        promptsView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        promptsView.setContentView(R.layout.delete_team_popup);
        // Transparent window background, so only the popup layout's own drawing shows.
        promptsView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button stay_here_button = (Button) promptsView.findViewById(R.id.stay_here_button);
        Button delete_team_button = (Button) promptsView.findViewById(R.id.delete_team_button);
        stay_here_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptsView.dismiss();
            }
        });
        delete_team_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptsView.dismiss();
                finish();
            }
        });
        promptsView.show();
    }

    /**
     * Handles the back key only. super.onKeyDown runs first; then an expanded preview is hidden,
     * and otherwise the confirmation dialog opens. The method returns false for every key, and
     * keys other than back are never passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            super.onKeyDown(keyCode, event);
            if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                hideteamPreview(null);
            } else {
                ShowDeleteTeamDialog();
            }
        }
        return false;
    }

    /**
     * Attaches every click listener on this screen and needs the views that generateID looked up.
     * The role tab listeners log an analytics event, then set playerRole, refilter the list and
     * repaint, in that order.
     */
    private void registerEvent() {
        credits_sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is looked up inside the clicked credits_sort_layout, so
                // credit_sort_image must be one of its descendants.
                TextView txt_sort_type = view.findViewById(R.id.credit_sort_image);
                // The label text chooses the next state. Example: from the label set in
                // generateID, one click shows the other label, sets "inc" and re-sorts; a second
                // click restores "dec". Any other text leaves everything unchanged.
                switch (txt_sort_type.getText().toString()) {
                    case "Credits \u25BC":
                        txt_sort_type.setText("Credits \u25B2");
                        credit_sort_type = "inc";
                        setAdapter();
                        break;
                    case "Credits \u25B2":
                        txt_sort_type.setText("Credits \u25BC");
                        credit_sort_type = "dec";
                        setAdapter();
                        break;
                }
            }
        });

        // Opens WalletActivity on top of this screen without finishing it.
        wallet_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WalletActivity.class);
                startActivity(intent);

            }
        });


        // Same choice as the back key: close an expanded preview, otherwise ask before leaving.
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    hideteamPreview(null);
                } else {
                    ShowDeleteTeamDialog();
                }
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cricket checks run in a fixed order, and only the first failure is shown.
                // Example: 2 batsmen and no keeper reports only the batsman message. When every
                // minimum holds, the captain screen opens and this activity finishes, so it is no
                // longer on the back stack.
                if (sport_type.equalsIgnoreCase("Cricket")) {
                    int player_batsman = db.getPlayerCountBYPlayerRole("BATSMAN");
                    int player_bowler = db.getPlayerCountBYPlayerRole("BOWLER");
                    int player_wktkeeper = db.getPlayerCountBYPlayerRole("KEEPER");
                    int player_all_rounder = db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
                    if (player_batsman < 3) {
                        ShowMessages.showErrorMessage("You need to select at least 3 batsman", CreateTeamElevenPlayerActivityNew.this);
                    } else if (player_bowler < 3) {
                        ShowMessages.showErrorMessage("You need to select at least 3 bowlers", CreateTeamElevenPlayerActivityNew.this);
                    } else if (player_wktkeeper < 1) {
                        ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", CreateTeamElevenPlayerActivityNew.this);
                    } else if (player_all_rounder < 1) {
                        ShowMessages.showErrorMessage("You need to select at least 1 all rounder", CreateTeamElevenPlayerActivityNew.this);
                    } else {
                        // editEvent selects the edit variant of the captain screen. Both variants
                        // get the same extras, including teamNUmber "11", which only the cricket
                        // path sends.
                        if (event.equalsIgnoreCase("editEvent")) {
                            Intent next_activty = new Intent(getApplicationContext(), SelectCapViceCapEditActivity.class);
                            next_activty.putExtra("matchFeedID", matchFeedIDString);
                            next_activty.putExtra("poolID", poolID);
                            next_activty.putExtra("teamName", tteamName);
                            next_activty.putExtra("teamID", teamID);
                            next_activty.putExtra("activityName", "");
                            next_activty.putExtra("teamNUmber", "11");
                            startActivity(next_activty);
                            finish();
                        } else {
                            Intent next_activty = new Intent(getApplicationContext(), SelectCapViceCapActivity.class);
                            next_activty.putExtra("matchFeedID", matchFeedIDString);
                            next_activty.putExtra("poolID", poolID);
                            next_activty.putExtra("teamName", tteamName);
                            next_activty.putExtra("teamID", teamID);
                            next_activty.putExtra("activityName", "");
                            next_activty.putExtra("teamNUmber", "11");
                            startActivity(next_activty);
                            finish();
                        }
                    }
                }
                // Football path: the same ordered minimum checks on the lower-case roles and the
                // same two destinations, but without the teamNUmber extra.
                if (sport_type.equalsIgnoreCase("Football")) {
                    int player_batsman = db.getPlayerCountBYPlayerRole("midfielder");
                    int player_bowler = db.getPlayerCountBYPlayerRole("defender");
                    int player_wktkeeper = db.getPlayerCountBYPlayerRole("keeper");
                    int player_all_rounder = db.getPlayerCountBYPlayerRole("forward");
                    if (player_batsman < 3) {
                        ShowMessages.showErrorMessage("You need to select at least 3 midfielder", CreateTeamElevenPlayerActivityNew.this);
                    } else if (player_bowler < 3) {
                        ShowMessages.showErrorMessage("You need to select at least 3 defender", CreateTeamElevenPlayerActivityNew.this);
                    } else if (player_wktkeeper < 1) {
                        ShowMessages.showErrorMessage("You need to select at least 1 keeper", CreateTeamElevenPlayerActivityNew.this);
                    } else if (player_all_rounder < 1) {
                        ShowMessages.showErrorMessage("You need to select at least 1 forward", CreateTeamElevenPlayerActivityNew.this);
                    } else {
                        if (event.equalsIgnoreCase("editEvent")) {
                            Intent next_activty = new Intent(getApplicationContext(), SelectCapViceCapEditActivity.class);
                            next_activty.putExtra("matchFeedID", matchFeedIDString);
                            next_activty.putExtra("poolID", poolID);
                            next_activty.putExtra("teamName", tteamName);
                            next_activty.putExtra("teamID", teamID);
                            next_activty.putExtra("activityName", "");
                            startActivity(next_activty);
                            finish();
                        } else {
                            Intent next_activty = new Intent(getApplicationContext(), SelectCapViceCapActivity.class);
                            next_activty.putExtra("matchFeedID", matchFeedIDString);
                            next_activty.putExtra("poolID", poolID);
                            next_activty.putExtra("teamName", tteamName);
                            next_activty.putExtra("teamID", teamID);
                            next_activty.putExtra("activityName", "");
                            startActivity(next_activty);
                            finish();
                        }
                    }
                }
            }
        });


        // Each tab click logs an analytics event through AppsFlyer with the device id, a
        // default-locale timestamp and the stored userID (empty when absent), then switches to the
        // tab's role. The role is set before setAdapter and the repaint because both read
        // playerRole.
        batmanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sport_type.equalsIgnoreCase("Cricket")) {
                    Map<String, Object> eventValue1 = new HashMap<String, Object>();
                    eventValue1.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue1.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue1.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "batsmen", eventValue1);
                    playerRole = "BATSMAN";
                    setAdapter();
                    setData();
                }
                if (sport_type.equalsIgnoreCase("Football")) {
                    Map<String, Object> eventValue1 = new HashMap<String, Object>();
                    eventValue1.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue1.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue1.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "midfielder", eventValue1);
                    playerRole = "midfielder";
                    setAdapter();
                    setDataFootball();
                }
            }
        });
        // Bowler slot. For football the same tab selects defenders, matching the DEF label from
        // setNameAndImages.
        bowlerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sport_type.equalsIgnoreCase("Cricket")) {
                    Map<String, Object> eventValue1 = new HashMap<String, Object>();
                    eventValue1.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue1.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue1.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "bowler", eventValue1);
                    playerRole = "BOWLER";
                    setAdapter();
                    setData();
                }
                if (sport_type.equalsIgnoreCase("Football")) {
                    Map<String, Object> eventValue1 = new HashMap<String, Object>();
                    eventValue1.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue1.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue1.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "defender", eventValue1);
                    playerRole = "defender";
                    setAdapter();
                    setDataFootball();
                }
            }
        });
        // Keeper slot: it selects KEEPER for cricket and keeper for football, and the analytics
        // event name differs by sport.
        wkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sport_type.equalsIgnoreCase("Cricket")) {
                    Map<String, Object> eventValue1 = new HashMap<String, Object>();
                    eventValue1.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue1.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue1.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "wicket_keeper", eventValue1);
                    playerRole = "KEEPER";
                    setAdapter();
                    setData();
                }
                if (sport_type.equalsIgnoreCase("Football")) {
                    Map<String, Object> eventValue1 = new HashMap<String, Object>();
                    eventValue1.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue1.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue1.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "goal_keeper", eventValue1);
                    playerRole = "keeper";
                    setAdapter();
                    setDataFootball();
                }
            }
        });
        // All-rounder slot, which becomes the forward tab for football.
        allrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sport_type.equalsIgnoreCase("Cricket")) {
                    Map<String, Object> eventValue1 = new HashMap<String, Object>();
                    eventValue1.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue1.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue1.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "all_rounder", eventValue1);
                    playerRole = "ALL_ROUNDER";
                    setAdapter();
                    setData();
                }
                if (sport_type.equalsIgnoreCase("Football")) {
                    Map<String, Object> eventValue1 = new HashMap<String, Object>();
                    eventValue1.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue1.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue1.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "forward", eventValue1);
                    playerRole = "forward";
                    setAdapter();
                    setDataFootball();
                }
            }
        });
    }

    /**
     * Looks up the views that have no binding annotation and prepares the player list. The label
     * text set here must name the descending order, because credit_sort_type starts as "dec" and
     * the toggle reads the label to decide the next state.
     */
    private void generateID() {
        mCvCountdownView = findViewById(R.id.countdown_time);
        credits_sort_layout = (LinearLayout) findViewById(R.id.credits_sort_layout);
        credit_sort_image = (TextView) findViewById(R.id.credit_sort_image);
        credit_sort_image.setText("Credits \u25BC");
        createTeam_page_layout = (RelativeLayout) findViewById(R.id.createTeam_page_layout);
        homeTeamFlag = (CircleImageView) findViewById(R.id.homeTeamFlag);
        awayTeamFlag = (CircleImageView) findViewById(R.id.awayTeamFlag);
        backscreenarrow = (ImageView) findViewById(R.id.backscreenarrow);
        wallet_icon = (ImageView) findViewById(R.id.walleticon);
        homeTeamName = (TextView) findViewById(R.id.homeTeamName);
        awayTeamName = (TextView) findViewById(R.id.awayTeamName);
        matchfeedID = (TextView) findViewById(R.id.matchfeedID);
        poolIDTextView = (TextView) findViewById(R.id.poolIDTextView);
        matchtime = findViewById(R.id.matchtime);
        batmanLayout = (RelativeLayout) findViewById(R.id.batmanLayout);
        bowlerLayout = (RelativeLayout) findViewById(R.id.bowlerLayout);
        wkLayout = (RelativeLayout) findViewById(R.id.wkLayout);
        allrLayout = (RelativeLayout) findViewById(R.id.allrLayout);
        batsmanText = findViewById(R.id.batsmanText);
        bowlerText = findViewById(R.id.bowlerText);
        wkText = findViewById(R.id.wkText);
        allrText = findViewById(R.id.allrText);
        wkICon = findViewById(R.id.wkICon);
        allrICon = findViewById(R.id.allrICon);
        bowlerICon = findViewById(R.id.bowlerICon);
        batsmanICon = findViewById(R.id.batsmanICon);
        batsman_count_circle = findViewById(R.id.batsman_count_circle);
        bowler_count_circle = findViewById(R.id.bowler_count_circle);
        wk_count_circle = findViewById(R.id.wk_count_circle);
        allr_count_circle = findViewById(R.id.allr_count_circle);
        batsmanCountText = findViewById(R.id.batsmanCountText);
        batsmanCountDevide = findViewById(R.id.batsmanCountDevide);
        batsmanCountTotal = findViewById(R.id.batsmanCountTotal);
        bowlerCountText = findViewById(R.id.bowlerCountText);
        bowlerCountDevide = findViewById(R.id.bowlerCountDevide);
        bowlerCountTotal = findViewById(R.id.bowlerCountTotal);
        wkCountText = findViewById(R.id.wkCountText);
        wkCountDevide = findViewById(R.id.wkCountDevide);
        wkCountTotal = findViewById(R.id.wkCountTotal);
        allrCountText = findViewById(R.id.allrCountText);
        allrCountDevide = findViewById(R.id.allrCountDevide);
        allrCountTotal = findViewById(R.id.allrCountTotal);
        teamCredits = findViewById(R.id.teamCredits);
        continueButton = (Button) findViewById(R.id.continueButton);
        teamPreviewButton = (ImageView) findViewById(R.id.teamPreviewButton);

        // Nested scrolling is turned off and a vertical LinearLayoutManager is set. The shimmer
        // placeholder stays until setAdapter hides it.
        shimmerRecycler = (ShimmerRecyclerView) findViewById(R.id.playerlist_recycler_view);
        shimmerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        shimmerRecycler.setLayoutManager(linearLayoutManager);
        shimmerRecycler.showShimmerAdapter();

    }

    /**
     * Builds the request body and hands it to a new presenter. With an empty matchFeedIDString the
     * body stays {}, and the request is still sent. Otherwise the id must be numeric text, because
     * Integer.parseInt throws NumberFormatException, which the JSONException catch does not cover.
     * gameType is the sport in lower case, e.g. "Cricket" becomes "cricket".
     */
    private void CricGetPlayersDetails() {
        JSONObject postDataParams = new JSONObject();
        try {
            if (!matchFeedIDString.equals("")) {
                postDataParams.put("matchFeedID", Integer.parseInt(matchFeedIDString));
                postDataParams.put("gameType", sport_type.toLowerCase());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The presenter is created only here and in FootballGetPlayersDetails. onResume and
        // showCricketField(View) check it for null.
        createTeamActivityPresenter = new CreateTeamActivityPresenter(this, this);
        createTeamActivityPresenter.cricGetPlayersDetails(postDataParams);

    }

    /**
     * Football twin of CricGetPlayersDetails with the same body rules; only the presenter method
     * differs.
     */
    private void FootballGetPlayersDetails() {
        JSONObject postDataParams = new JSONObject();
        try {
            if (!matchFeedIDString.equals("")) {
                postDataParams.put("matchFeedID", Integer.parseInt(matchFeedIDString));
                postDataParams.put("gameType", sport_type.toLowerCase());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        createTeamActivityPresenter = new CreateTeamActivityPresenter(this, this);
        createTeamActivityPresenter.footballGetPlayersDetails(postDataParams);
    }

    /**
     * Parses data.getMatchDetails.matchSquad, where each squad entry has a clubName and a
     * playersArray. Every level is read with getString and parsed again, which works whether the
     * value is a nested object or a string holding JSON. A response with an errors key instead
     * shows each error message and leaves players_list unchanged.
     */
    @Override
    public void getFootballGetPlayersDetailsResponce(JSONObject response) {
        try {
            if (response.has("errors")) {
                JSONArray jsonArray = new JSONArray(response.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject js = jsonArray.getJSONObject(i);
                    ShowMessages.showErrorMessage(js.getString("message"), CreateTeamElevenPlayerActivityNew.this);
                }
            } else {
                // Collects the augmented player objects of all squads; the loop after the squad
                // loop turns each one back into a string map.
                ArrayList all_players_list = new ArrayList();
                JSONObject dataObject = new JSONObject(response.getString("data"));
                JSONObject getMatchDetailsObj = new JSONObject(dataObject.toString());
                // team_id holds the getMatchDetails value as text, and teamIdObj is that value
                // parsed.
                String team_id = getMatchDetailsObj.getString("getMatchDetails");
                JSONObject teamIdObj = new JSONObject(team_id);
                JSONArray players_array = new JSONArray(teamIdObj.getString("matchSquad"));

                for (int i = 0; i < players_array.length(); i++) {
                    String player_string = players_array.get(i).toString();
                    JSONObject playerObj = new JSONObject(player_string);
                    JSONArray players_details = new JSONArray(playerObj.getString("playersArray"));
                    for (int j = 0; j < players_details.length(); j++) {
                        String dd = players_details.get(j).toString();
                        JSONObject play_details = new JSONObject(dd);
                        // Football players keep their own playerClubName as clubName. teamType is
                        // home when the squad's clubName equals matchTeamHome exactly, and away
                        // otherwise.
                        if (playerObj.getString("clubName").equals(teamIdObj.getString("matchTeamHome"))) {
                            play_details.put("clubName", play_details.getString("playerClubName"));
                            play_details.put("teamType", "home");
                        } else {
                            play_details.put("clubName", play_details.getString("playerClubName"));
                            play_details.put("teamType", "away");
                        }
                        all_players_list.add(play_details);
                    }
                }
                // Flattens each player into a string map. A missing key throws JSONException,
                // which ends parsing: maps already added stay in players_list, but setAdapter is
                // skipped.
                for (int k = 0; k < all_players_list.size(); k++) {
                    HashMap<String, String> hm = new HashMap<>();
                    String mm = all_players_list.get(k).toString();
                    JSONObject playerobj = new JSONObject(mm);
                    hm.put("playerFeedID", playerobj.getString("playerFeedID"));
                    hm.put("playerName", playerobj.getString("playerName"));
                    hm.put("playerRole", playerobj.getString("playerRole"));
                    hm.put("playerImage", playerobj.getString("playerImage"));
                    hm.put("playerCredits", playerobj.getString("playerCredits"));
                    hm.put("playerPoints", playerobj.getString("playerPoints"));
                    hm.put("clubName", playerobj.getString("clubName"));
                    hm.put("teamType", playerobj.getString("teamType"));
                    hm.put("playerSelectionPercentage", playerobj.getString("playerSelectionPercentage"));
                    players_list.add(hm);
                }


                setAdapter();

            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cricket parser for the same response shape. It differs in labelling: clubName becomes the
     * match's home or away short name, the same form as teamA and teamB, and a flag value is added
     * from the match's home or away flag.
     */
    @Override
    public void getCricGetPlayersDetailsResponce(JSONObject response) {
        try {
            if (response.has("errors")) {
                JSONArray jsonArray = new JSONArray(response.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject js = jsonArray.getJSONObject(i);
                    ShowMessages.showErrorMessage(js.getString("message"), CreateTeamElevenPlayerActivityNew.this);
                }
            } else {
                ArrayList all_players_list = new ArrayList();
                JSONObject dataObject = new JSONObject(response.getString("data"));
                JSONObject getMatchDetailsObj = new JSONObject(dataObject.toString());
                String team_id = getMatchDetailsObj.getString("getMatchDetails");
                JSONObject teamIdObj = new JSONObject(team_id);
                JSONArray players_array = new JSONArray(teamIdObj.getString("matchSquad"));

                for (int i = 0; i < players_array.length(); i++) {
                    String player_string = players_array.get(i).toString();
                    JSONObject playerObj = new JSONObject(player_string);
                    JSONArray players_details = new JSONArray(playerObj.getString("playersArray"));
                    for (int j = 0; j < players_details.length(); j++) {
                        String dd = players_details.get(j).toString();
                        JSONObject play_details = new JSONObject(dd);
                        // Home or away is decided by comparing the squad's clubName with
                        // matchTeamHome exactly; anything else counts as away.
                        if (playerObj.getString("clubName").equals(teamIdObj.getString("matchTeamHome"))) {
                            play_details.put("clubName", teamIdObj.getString("matchTeamHomeShort"));
                            play_details.put("teamType", "home");
                            play_details.put("flag", teamIdObj.getString("matchTeamHomeFlag"));
                        } else {
                            play_details.put("clubName", teamIdObj.getString("matchTeamAwayShort"));
                            play_details.put("teamType", "away");
                            play_details.put("flag", teamIdObj.getString("matchTeamAwayFlag"));
                        }
                        all_players_list.add(play_details);
                    }
                }
                // Same flattening as the football parser, plus the flag key. getString throws for
                // an absent key, so every player must carry all ten fields.
                for (int k = 0; k < all_players_list.size(); k++) {
                    HashMap<String, String> hm = new HashMap<>();
                    String mm = all_players_list.get(k).toString();
                    JSONObject playerobj = new JSONObject(mm);
                    hm.put("playerFeedID", playerobj.getString("playerFeedID"));
                    hm.put("playerName", playerobj.getString("playerName"));
                    hm.put("playerRole", playerobj.getString("playerRole"));
                    hm.put("playerImage", playerobj.getString("playerImage"));
                    hm.put("playerCredits", playerobj.getString("playerCredits"));
                    hm.put("playerPoints", playerobj.getString("playerPoints"));
                    hm.put("clubName", playerobj.getString("clubName"));
                    hm.put("teamType", playerobj.getString("teamType"));
                    hm.put("playerSelectionPercentage", playerobj.getString("playerSelectionPercentage"));
                    hm.put("flag", playerobj.getString("flag"));
                    players_list.add(hm);
                }

                setAdapter();

            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJoinWithNewTeamClick(View view) {
        // The new instance starts without extras, so its teamName and teamID are null.
        Intent intent = new Intent(this, CreateTeamElevenPlayerActivityNew.class);
        startActivity(intent);
    }

    /**
     * Sorts the whole players_list in place by credits, then builds a new adapter over the subset
     * for playerRole, so each call rebuilds the visible list. Collections.sort is stable, so
     * players with equal credits keep their earlier relative order. Example: credits 8.5, 9.0, 8.5
     * with "inc" come out 8.5, 8.5, 9.0, with the two 8.5 entries in their previous order.
     */
    private void setAdapter() {

        if (credit_sort_type.equals("dec")) {
            Collections.sort(players_list, new Comparator<HashMap<String, String>>() {
                public int compare(HashMap<String, String> a, HashMap<String, String> b) {
                    // Credits are compared as numbers, e.g. "10.0" before "9.0". With "dec" the
                    // highest comes first, and the "inc" comparator below puts the lowest first.
                    // Every entry must have a non-null "playerCredits"; both response parsers
                    // always put one.
                    return Double.compare(Double.parseDouble(b.get("playerCredits")), Double.parseDouble(a.get("playerCredits")));
                }
            });
        } else {
            // Ascending order, used for "inc" and for any value other than "dec".
            Collections.sort(players_list, new Comparator<HashMap<String, String>>() {
                public int compare(HashMap<String, String> a, HashMap<String, String> b) {
                    return Double.compare(Double.parseDouble(a.get("playerCredits")), Double.parseDouble(b.get("playerCredits")));
                }
            });
        }

        // The adapter gets a new list, but its maps are the same objects held in players_list.
        PlayerList_AdapterElevenPlayerTest playerList_adapter = new PlayerList_AdapterElevenPlayerTest(this, getplayers_list(playerRole), this);
        shimmerRecycler.hideShimmerAdapter();
        shimmerRecycler.setAdapter(playerList_adapter);

    }

    /**
     * Case-sensitive exact match on playerRole that keeps list order. Example: the role "KEEPER"
     * against entries whose role is "keeper" returns an empty list. A null role also returns an
     * empty list, because equals(null) is false. Every entry must carry a playerRole, which both
     * parsers always put.
     */
    private ArrayList<HashMap<String, String>> getplayers_list(String role) {
        ArrayList<HashMap<String, String>> players_list1 = new ArrayList<>();
        for (int i = 0; i < players_list.size(); i++) {
            if (players_list.get(i).get("playerRole").equals(role)) {
                players_list1.add(players_list.get(i));
            }
        }
        return players_list1;
    }

    /**
     * Ignores its view argument, so code in this class calls it with null. Besides hiding the
     * sheet, it resets the overlay and buttons directly instead of waiting for the state callback
     * set in setUpPreview.
     */
    @Override
    public void hideteamPreview(View view) {
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);
        closePreview.setVisibility(View.GONE);
        teamPreviewButton.setVisibility(View.VISIBLE);
    }

    /**
     * Interface variant for opening the preview. It shows the overlay and expands the sheet, but
     * unlike showCricketField(View) it leaves the close and preview buttons and the team counters
     * as they are.
     */
    @Override
    public void showCricketField(MeTeamsForPool meTeamsForPool) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void setWicketKeeper(List<PoolTeamAllPlayer> poolTeamAllPlayerList) {

    }

    /**
     * Clears all five batsman slots, then fills them from list indexes 0 to 4 in the slot order
     * first, third, second, fourth, fifth. A shorter list stops at the first missing index through
     * the caught IndexOutOfBoundsException, which leaves the remaining slots cleared. Example:
     * three batsmen fill the first, third and second slots, and the fourth and fifth keep the "+"
     * button.
     */
    @Override
    public void setBatsMan(List<PoolTeamAllPlayer> poolTeamAllPlayerList) {

        try {
            clearPlayerName(tvFirstBatsman);
            clearPlayerName(tvBatThird);
            clearPlayerName(tvBatSecond);
            clearPlayerName(tvFourBat);
            clearPlayerName(tvFive);

            clearPlayerButton(tvFirstBastsmanAdd);
            clearPlayerButton(tvBatThirdAdd);
            clearPlayerButton(tvBatSecondAdd);
            clearPlayerButton(tvFourBatAdd);
            clearPlayerButton(tvFiveAdd);

            tvFirstBatsman.setText(poolTeamAllPlayerList.get(0).getPlayerName());
            setAnimation(tvFirstBatsman);
            // Each filled slot bumps one team counter in setTeamColor. The club name must be
            // non-null, since setTeamColor calls equalsIgnoreCase on it.
            setTeamColor(poolTeamAllPlayerList.get(0).getPlayerClubName(), tvFirstBatsman);
            setCrossButton(tvFirstBastsmanAdd);

            tvBatThird.setText(poolTeamAllPlayerList.get(1).getPlayerName());
            setAnimation(tvBatThird);
            setTeamColor(poolTeamAllPlayerList.get(1).getPlayerClubName(), tvBatThird);
            setCrossButton(tvBatThirdAdd);

            tvBatSecond.setText(poolTeamAllPlayerList.get(2).getPlayerName());
            setAnimation(tvBatSecond);
            setTeamColor(poolTeamAllPlayerList.get(2).getPlayerClubName(), tvBatSecond);
            setCrossButton(tvBatSecondAdd);

            tvFourBat.setText(poolTeamAllPlayerList.get(3).getPlayerName());
            setAnimation(tvFourBat);
            setTeamColor(poolTeamAllPlayerList.get(3).getPlayerClubName(), tvFourBat);
            setCrossButton(tvFourBatAdd);

            tvFive.setText(poolTeamAllPlayerList.get(4).getPlayerName());
            setAnimation(tvFive);
            setTeamColor(poolTeamAllPlayerList.get(4).getPlayerClubName(), tvFive);
            setCrossButton(tvFiveAdd);

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same clear-then-fill pattern for the five bowler slots, here in plain order first to fifth.
     * A short list leaves the later slots cleared.
     */
    @Override
    public void setBowler(List<PoolTeamAllPlayer> poolTeamAllPlayerList) {

        try {
            clearPlayerName(tvFirstBowler);
            clearPlayerName(tvThirdBow);
            clearPlayerName(tvSecondBowler);
            clearPlayerName(tvFourBow);
            clearPlayerName(tvFiveBow);

            clearPlayerButton(tvFirstBowlerAdd);
            clearPlayerButton(tvThirdBowAdd);
            clearPlayerButton(tvFourBowAdd);
            clearPlayerButton(tvSecondBowlerAdd);
            clearPlayerButton(tvFiveBowAdd);

            tvFirstBowler.setText(poolTeamAllPlayerList.get(0).getPlayerName());
            setAnimation(tvFirstBowler);
            setTeamColor(poolTeamAllPlayerList.get(0).getPlayerClubName(), tvFirstBowler);
            setCrossButton(tvFirstBowlerAdd);

            tvSecondBowler.setText(poolTeamAllPlayerList.get(1).getPlayerName());
            setAnimation(tvSecondBowler);
            setTeamColor(poolTeamAllPlayerList.get(1).getPlayerClubName(), tvSecondBowler);
            setCrossButton(tvSecondBowlerAdd);

            tvThirdBow.setText(poolTeamAllPlayerList.get(2).getPlayerName());
            setAnimation(tvThirdBow);
            setTeamColor(poolTeamAllPlayerList.get(2).getPlayerClubName(), tvThirdBow);
            setCrossButton(tvThirdBowAdd);

            tvFourBow.setText(poolTeamAllPlayerList.get(3).getPlayerName());
            setAnimation(tvFourBow);
            setTeamColor(poolTeamAllPlayerList.get(3).getPlayerClubName(), tvFourBow);
            setCrossButton(tvFourBowAdd);
            tvFiveBow.setText(poolTeamAllPlayerList.get(4).getPlayerName());
            setAnimation(tvFiveBow);

            setTeamColor(poolTeamAllPlayerList.get(4).getPlayerClubName(), tvFiveBow);
            setCrossButton(tvFiveBowAdd);

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setAllrounder(List<PlayersArray> playersArrayList) {

    }

    @Override
    public void setKeepers(List<PlayersArray> playersArrayList) {

    }

    @Override
    public void setBatsman(List<PlayersArray> playersArrayList) {

    }

    @Override
    public void setBowlers(List<PlayersArray> playersArrays) {

    }

    /**
     * Three all-rounder slots, filled first to third, with the same clearing and the same early
     * stop on a short list.
     */
    @Override
    public void setAllRounder(List<PoolTeamAllPlayer> poolTeamAllPlayerList) {

        try {
            clearPlayerName(tvFirstAll);
            clearPlayerName(tvSecondAll);
            clearPlayerName(tvThirdAll);

            clearPlayerButton(tvFirstAllAdd);
            clearPlayerButton(tvSecondAllAdd);
            clearPlayerButton(tvThirdAllAdd);

            tvFirstAll.setText(poolTeamAllPlayerList.get(0).getPlayerName());
            setAnimation(tvFirstAll);
            setTeamColor(poolTeamAllPlayerList.get(0).getPlayerClubName(), tvFirstAll);
            setCrossButton(tvFirstAllAdd);

            tvSecondAll.setText(poolTeamAllPlayerList.get(1).getPlayerName());
            setAnimation(tvSecondAll);
            setTeamColor(poolTeamAllPlayerList.get(1).getPlayerClubName(), tvSecondAll);
            setCrossButton(tvSecondAllAdd);

            tvThirdAll.setText(poolTeamAllPlayerList.get(2).getPlayerName());
            setAnimation(tvThirdAll);
            setTeamColor(poolTeamAllPlayerList.get(2).getPlayerClubName(), tvThirdAll);
            setCrossButton(tvThirdAllAdd);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the preview and then clicks the batsman tab. That runs the tab's listener: the
     * analytics event, the role switch, the refilter and the repaint.
     */
    @Override
    public void closeBatsman(View view) {
        hideteamPreview(null);
        batmanLayout.performClick();
    }

    /**
     * Same as closeBatsman, but for the bowler tab and its listener.
     */
    @Override
    public void closeBowler(View view) {
        hideteamPreview(null);
        bowlerLayout.performClick();
    }

    /**
     * Same as closeBatsman, but for the keeper tab.
     */
    @Override
    public void closeWiketKeeper(View view) {
        hideteamPreview(null);
        wkLayout.performClick();
    }

    /**
     * Same as closeBatsman, but for the all-rounder tab.
     */
    @Override
    public void closeAllrounder(View view) {
        hideteamPreview(null);
        allrLayout.performClick();
    }

    /**
     * Opens the preview from a view click. It shows the overlay and close button and hides the
     * preview button. Any sport other than cricket, in any letter case, swaps in the football
     * field image, hides the pitch and relabels the four role rows. The presenter's setUpPreview
     * runs only when a presenter exists, and the sheet is expanded last.
     */
    public void showCricketField(View view) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        closePreview.setVisibility(View.VISIBLE);
        teamPreviewButton.setVisibility(View.GONE);

        if (sport_type.equalsIgnoreCase("cricket")) {
            feild.setImageDrawable(getResources().getDrawable(R.drawable.ground));
        } else {
            feild.setImageDrawable(getResources().getDrawable(R.drawable.footballfeild));
            pitch.setVisibility(View.INVISIBLE);

            tvWklable.setText("GK");
            tvbowlable.setText("MIDFIELDER");
            tvBatlable.setText("DEFENDER");
            tvalllable.setText("FORWARD");
        }
        // The per-team preview counts start again from zero each time the preview opens.
        teamACount = 0;
        teamBCount = 0;
        if (createTeamActivityPresenter != null) {
            createTeamActivityPresenter.setUpPreview();
        }
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Colors a preview slot by team and rewrites both team labels. A club name equal to teamA,
     * ignoring case, counts for team A with a white background. Anything else, including an
     * unknown club, counts for team B. Example: teamA "HOM" and club "hom" give teamACount 1 and a
     * label ending in "HOM (1)".
     */
    public void setTeamColor(String color, TextView textView) {
        if (color.equalsIgnoreCase(teamA)) {
            textView.setBackgroundColor(getResources().getColor(R.color.white));
            teamACount++;
        } else {
            textView.setBackgroundColor(getResources().getColor(R.color.field_yellow));
            teamBCount++;
        }
        tvTeamA.setText("\u25CF" + " " + teamA + " (" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("\u25CF" + " " + teamB + " (" + String.valueOf(teamBCount) + ")");
    }

    /**
     * Marks a slot's button as filled: "x" in white on dark red, the reverse of clearPlayerButton.
     */
    public void setCrossButton(TextView textView) {
        textView.setBackgroundColor(getResources().getColor(R.color.new_dark_red));
        textView.setText("x");
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Empty-slot name style: no text and a fixed background color parsed with Color.parseColor.
     */
    public void clearPlayerName(TextView textView) {
        textView.setText("");
        textView.setBackgroundColor(Color.parseColor("#99ffffff"));
    }

    /**
     * Empty-slot button: "+" in green on white, which setCrossButton replaces once a player fills
     * the slot.
     */
    public void clearPlayerButton(TextView textView) {
        textView.setText("+");
        textView.setTextColor(getResources().getColor(R.color.new_green));
        textView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Plays a Flubber POP animation on the slot for 900 ms, starting immediately through
     * autoStart.
     */
    public void setAnimation(TextView textView) {
        Flubber.with()
                .animation(Flubber.AnimationPreset.POP)
                .duration(900)
                .autoStart(true)
                .velocity(0.01f)
                .createFor(textView);
    }


    /**
     * Opens WalletActivity, the same target as the wallet icon listener in registerEvent.
     */
    public void onwalletClick(View view) {
        startActivity(new Intent(this, WalletActivity.class));
    }
}
