/*
 * Runs the team-builder screen: the presenter loads player lists, wallet data and the team preview
 * and calls back into the view methods here, while every pick is read from the static database
 * helper to redraw role counts, remaining credits and the Continue button. Each of four role tiles
 * sets playerRole and current_page, requests that role's list in the current sortOrder and
 * recounts picks at once. Cricket and football share the tiles, with football roles filling the
 * batsman, bowler, keeper and all-rounder slots. Once the counts pass the minimums, Continue opens
 * captain selection or its edit variant.
 */
package fight.fan.com.fanfight.create_team;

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
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import fight.fan.com.fanfight.create_team.adapter.AllRounderAdapter;
import fight.fan.com.fanfight.create_team.adapter.BatsmanAdapter;
import fight.fan.com.fanfight.create_team.adapter.BowlerAdapter;
import fight.fan.com.fanfight.create_team.adapter.KeeperAdapter;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.select_cap_vice_cap.SelectCapViceCapActivity;
import fight.fan.com.fanfight.select_cap_vice_cap_edit.SelectCapViceCapEditActivity;
import fight.fan.com.fanfight.team_preview.BatsmanPreviewAdapter;
import fight.fan.com.fanfight.team_preview.SpacesItemDecoration;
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
 * A screen for picking an 11-player team. Picks live in DatabaseHelper, lists come through the
 * presenter, and a bottom sheet previews the team.
 */
public class CreateTeamElevenPlayerActivity extends AppCompatActivity implements CreateTeamActivityViewInterface {
    /**
     * Static, so one selection store is shared by every live instance of this screen and by
     * anything that reaches the class statically; init() replaces it each time a screen is
     * created. Every counter, box row, tile highlight and Continue check in this class reads picks
     * from it rather than from the list adapters, so the adapters must write picks here for the
     * counts to move.
     */
    static DatabaseHelper db;
    /**
     * Application context captured in init(); the tile-highlighting blocks in setData and
     * setDataFootball read their drawables and colours through it, so it must be set before either
     * runs.
     */
    Context mcontext;
    RelativeLayout rl_bottom_view;
    /**
     * Per-role counter parts found in generateID(): the CountText views show how many of that role
     * are picked, while the Devide and Total views are only recoloured in this class. teamCredits
     * shows 100 minus the credits already spent.
     */
    TextView wkCountText, wkCountTotal, wkCountDevide, batsmanCountText, batsmanCountDevide,
            batsmanCountTotal, bowlerCountText, bowlerCountDevide, bowlerCountTotal, allrCountText,
            allrCountDevide, allrCountTotal, teamCredits;
    /**
     * Circles behind each role's count; setData and setDataFootball swap their background between
     * grey, yellow and green according to how many of that role are picked.
     */
    LinearLayout wk_count_circle, batsman_count_circle, bowler_count_circle, allr_count_circle;
    /**
     * Selects which list the credit-sort toggle reloads: 0 keepers, 1 batsmen or midfielders, 2
     * all-rounders or forwards, 3 bowlers or defenders. Each tile handler sets it, and
     * setKeepers() resets it to 0 because the keeper list is the first one loaded.
     */
    public static int current_page;
    /**
     * Sum of the four role counts from the most recent setData or setDataFootball run;
     * showCricketField(View) reads it to decide whether the empty-team card appears, so it lags
     * behind the database until the next recount.
     */
    public static int totalSelectedPlayerCount;
    /**
     * Credit order passed to every presenter list request. It starts as "DESC", flips between
     * "ASC" and "DESC" with the sort label, and tile taps reuse whatever value it holds, so a
     * chosen order carries over when the user switches roles.
     */
    public static String sortOrder = "DESC";
    static ArrayList<HashMap<String, String>> players_credits = new ArrayList<>();
    RelativeLayout bowlerLayout, wkLayout, allrLayout, batmanLayout;
    /**
     * Role whose list is on screen. Seeded from the "field" extra, set to "KEEPER" when the first
     * player request goes out, and reassigned by every tile tap. It is compared with exact equals,
     * so it must match the stored role strings: cricket roles are upper case such as "BATSMAN",
     * football roles lower case such as "midfielder", for both tile highlighting and
     * getplayers_list() filtering.
     */
    static String playerRole;
    private ImageView wkICon, allrICon, bowlerICon, batsmanICon;
    private Button continueButton;
    private TextView batsmanText, bowlerText, wkText, allrText;
    @BindView(R.id.cricket_field)
    ConstraintLayout cricketField;
    /**
     * Read from preferences in init() with a null default; the later sport checks call
     * equalsIgnoreCase on it directly, so those paths expect the sport preference to be present
     * before this screen opens.
     */
    String sport_type;
    /**
     * Header total, written as the picked count followed by "/11".
     */
    @BindView(R.id.player_count)
    TextView playerCount;
    /**
     * Flat player maps built by the two details-response handlers; each response appends to it,
     * and setAdapter() sorts it in place before filtering it by role.
     */
    ArrayList<HashMap<String, String>> players_list = new ArrayList<>();
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.team_name_home)
    TextView teamNameHome;
    /**
     * Number of picks whose stored team name equals the home short name shown in the header.
     */
    @BindView(R.id.team_count)
    TextView homeTeamCount;
    @BindView(R.id.away_team)
    TextView awayTeam;
    /**
     * Number of picks whose stored team name equals the away short name.
     */
    @BindView(R.id.away_team_count)
    TextView awayTeamCount;
    /**
     * Wallet balance text, refreshed by setWalletDetails() after each onResume() request.
     */
    @BindView(R.id.wallet_amount)
    TextView walletAmount;
    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.rv_wkt)
    RecyclerView rv_wkt;
    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;
    /**
     * Legend entries under the preview field; setMatchDetails() writes the plain team names and
     * setTeamColor() rewrites them with a running count.
     */
    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;
    /**
     * Button on the empty-team card; showCricketField(View) sets it to close the preview.
     */
    @BindView(R.id.btn_stratr_selction)
    Button btn_stratr_selction;
    /**
     * Close control shown only while the preview is open; hideteamPreview() hides it again.
     */
    @BindView(R.id.close_preview)
    ImageView closePreview;
    /**
     * Field background in the preview, swapped between the cricket ground and football pitch
     * images by sport.
     */
    @BindView(R.id.fieldback)
    ImageView feild;
    @BindView(R.id.tvBatsmanlable)
    TextView tvBatlable;
    @BindView(R.id.tvBowlable)
    TextView tvbowlable;
    /**
     * Created first in init() so that later setup steps and listeners can use it; the two details
     * helpers replace it with a fresh instance before their request.
     */
    CreateTeamActivityPresenter createTeamActivityPresenter;
    private ImageView backscreenarrow;
    private CountdownView mCvCountdownView;
    private CircleImageView homeTeamFlag, awayTeamFlag;
    private TextView matchfeedID, homeTeamName, awayTeamName, poolIDTextView;
    /**
     * The one list shared by every role: whichever adapter callback ran last decides what it
     * shows. It shows shimmer placeholder rows from generateID() until a callback or setAdapter()
     * hides them.
     */
    private ShimmerRecyclerView shimmerRecycler;
    private RelativeTimeTextView matchtime;
    private RelativeLayout createTeam_page_layout;
    TextView credit_sort_image;
    LinearLayout credits_sort_layout;
    /**
     * Layout that holds the team preview; setUpPreview() attaches a bottom-sheet behaviour to it.
     */
    public ConstraintLayout crickGroundLayout;
    /**
     * Behaviour driving the preview sheet; the callback set in setUpPreview() keeps it either
     * expanded or hidden, and its state decides what back and the back arrow do.
     */
    public BottomSheetBehavior crickGroundBottomSheet;
    String userToken;
    /**
     * Pitch strip over the field image; the football preview hides it.
     */
    @BindView(R.id.pitch)
    ImageView pitch;
    /**
     * Button that opens the preview; it is hidden while the preview is open and shown again by
     * hideteamPreview().
     */
    private ImageView teamPreviewButton;
    String tteamName, teamID;
    private ImageView wallet_icon;
    /**
     * Card shown inside the preview when the last recount found no picks.
     */
    @BindView(R.id.noplayerselcted)
    CardView noplayerselcted;
    /**
     * Reassigned three times during setup; after setMatchDetails() it points at the
     * "Match_Details" file, which is the only file read through this field in the class.
     */
    SharedPreferences prefs;
    /**
     * Match identifier taken from the stored match data; sent with the first player request and
     * passed to the captain screen as "matchFeedID".
     */
    String matchFeedIDString;
    @BindView(R.id.tvwklable)
    TextView tvWklable;
    @BindView(R.id.tvallrounderlabel)
    TextView tvalllable;
    /**
     * Flow marker read from preferences: "myteam" skips the contest pool lookup in init(), and
     * "editEvent", compared ignoring case, sends Continue to the edit variant of captain
     * selection. Any other value, including the empty default, takes the new-team path.
     */
    String event = "";
    AlertDialog alertDialog;
    /**
     * Per-team tallies for the preview legend; showCricketField(View) resets both to 0 and
     * setTeamColor() adds one per tag it colours.
     */
    int teamACount = 0, teamBCount = 0;
    /**
     * Home and away short names cached by setMatchDetails(); setTeamColor() compares each tag's
     * key with teamA to pick its colour and tally.
     */
    String teamA, teamB;
    /**
     * Sort mode for setAdapter(); with its initial "dec" value the combined player list is ordered
     * from highest to lowest credits.
     */
    String credit_sort_type = "dec";
    /**
     * Contest pool handed to the captain screen. It stays null when event is "myteam" or when the
     * contest lookup threw, unless "Match_Details" holds a value for it.
     */
    String poolID;
    /**
     * First of five boxes under the batsman or midfielder tile, ticked from the left as that count
     * rises.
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
     * First of five boxes under the bowler or defender tile, filled by the same left-to-right
     * rule.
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
     * Single box under the keeper tile; it is ticked green only when exactly one keeper is picked.
     */
    @BindView(R.id.green_square_one)
    ImageView greenSquareOne;
    /**
     * Boxes under the all-rounder or forward tile; there are three, ticked from the left.
     */
    @BindView(R.id.all_red_square_one)
    ImageView allRedSquareOne;
    @BindView(R.id.all_red_square_three)
    ImageView allRedSquareThree;
    @BindView(R.id.all_red_square_two)
    ImageView allRedSquareTwo;
    ServerURL serverURL;
    /**
     * Wraps the base context with the Calligraphy library so it can apply its fonts to views this
     * activity inflates; the wrap has to happen here, before any layout is inflated in onCreate().
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Order matters: the layout must be set and ButterKnife bound before init(), because init()
     * reaches setMatchDetails(), which writes to bound views such as teamNameHome and tvTeamA.
     * setUpPreview() runs last and needs the inflated cricket_field layout.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(CreateTeamElevenPlayerActivity.this);
        setContentView(R.layout.activity_create_team_eleven);
        ButterKnife.bind(this);
        rl_bottom_view = (RelativeLayout) findViewById(R.id.rl_bottom_view);
        init();
        setUpPreview();
    }

    /**
     * Reads stored state, wires views and listeners, then sends the first player request.
     * generateID() must run before registerEvent(), setNameAndImages() and setMatchDetails(),
     * since all three use the views it looks up; the database helper is created before any of them
     * so later recounts have a store to read.
     */
    private void init() {
        createTeamActivityPresenter = new CreateTeamActivityPresenter(this, this);
        mcontext = getApplicationContext();
        // The two SharedPreferences files opened here are only stored in prefs; the token and the
        // sport type themselves come from the shared preference manager on the lines that follow.
        prefs = CreateTeamElevenPlayerActivity.this.getApplicationContext().getSharedPreferences("USER_TOKEN", 0);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        prefs = CreateTeamElevenPlayerActivity.this.getSharedPreferences("SPORT_TYPE", 0);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        Intent intent = getIntent();
        // The stored match entry is used directly, so this screen needs match data saved before it
        // starts; the same entry is fetched again throughout setMatchDetails().
        matchFeedIDString = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID();
        // The empty default means a missing value takes the new-team paths for both the pool
        // lookup and Continue.
        event = PreferenceManager.getFanFightManager().getString("event", "");
        // Continue finishes this screen, so a from_edit flag left by an earlier edit is cleared
        // here rather than closing this new screen.
        PreferenceManager.getFanFightManager().addBoolean("from_edit", false).save();
        // For the "myteam" flow no contest pool is read, so poolID stays null unless
        // setMatchDetails() finds one in "Match_Details".
        if (!event.equals("myteam")) {
            try {
                // A NullPointerException anywhere in this lookup is caught and only printed; setup
                // carries on with poolID still null.
                poolID = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class).getPoolID();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }
        // The "field" extra is provisional: when a connection is available it is replaced with
        // "KEEPER" below, so it only survives on the offline path.
        playerRole = intent.getStringExtra("field");
        tteamName = intent.getStringExtra("teamName");
        // The team name and ID extras are not read in this class except to be passed unchanged to
        // the captain screen.
        teamID = intent.getStringExtra("teamID");
        // A new helper replaces the static one each time a screen is created, so the most recently
        // created screen owns the shared field.
        db = new DatabaseHelper(getApplicationContext());
        generateID();
        registerEvent();
        setNameAndImages();
        setMatchDetails();
        // With a connection the keeper role is selected and the player request sent; the
        // presenter's keeper callback then fills the list and runs the first recount. Without one
        // only an error is shown and the shimmer placeholder remains.
        if (CheckNetwork.isInternetAvailable(CreateTeamElevenPlayerActivity.this)) {
            playerRole = "KEEPER";
            createTeamActivityPresenter.getPlayers(matchFeedIDString);
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", CreateTeamElevenPlayerActivity.this);
        }
    }

    /**
     * Fills the header with team names and flags and starts the kick-off countdown. teamA and
     * teamB are read back from the header views, so they hold the short names from the stored
     * match data and later team counts match on those.
     */
    private void setMatchDetails() {
        prefs = getSharedPreferences("Match_Details", Context.MODE_PRIVATE);
        // This runs after init() has already read poolID from the contest data. A poolID stored
        // in "Match_Details" (a private contest code) replaces it; otherwise it is kept.
        poolID = prefs.getString("poolID", poolID);

        // The stored match object is fetched again for every field read in this method rather than
        // being kept in a local.
        homeTeamName.setText(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeShort());
        awayTeamName.setText(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayShort());
        // The second pair of name views mirrors the first; the recount methods count picks per
        // team by the text of awayTeam and homeTeamName.
        teamNameHome.setText(homeTeamName.getText().toString());
        awayTeam.setText(awayTeamName.getText().toString());

        teamA = homeTeamName.getText().toString();
        teamB = awayTeamName.getText().toString();

        tvTeamA.setText("\u25CF " + teamA);
        tvTeamB.setText("\u25CF " + teamB);

        if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeFlag() == null || !PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeFlag().isEmpty())
            Picasso.with(getApplicationContext()).load(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeFlag()).into(homeTeamFlag);

        if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayFlag() == null || !PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayFlag().isEmpty())
            Picasso.with(getApplicationContext()).load(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayFlag()).into(awayTeamFlag);

        // Both parses use the English pattern "EEE MMM dd yyyy HH:mm:ss", so the stored match time
        // must be a short weekday, short month, day, year and 24-hour time in that order.
        SimpleDateFormat sdfd = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat formatterd = new SimpleDateFormat("dd MMM,");
        SimpleDateFormat formatterdt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        try {
            String datef = formatterd.format(sdfd.parse(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchMomentDate()));

            SimpleDateFormat dateFormatGmt = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
            // The string carries no zone, so it is read as UTC; parsing with the device zone
            // instead would shift the countdown by the device's offset from UTC.
            dateFormatGmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = dateFormatGmt.parse(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchMomentDate());
            long time = date.getTime();
            // The countdown starts from the milliseconds left until the match. Example: a parsed
            // instant 5,400,000 ms after the current clock starts the view at 1 h 30 min.
            mCvCountdownView.start(time - System.currentTimeMillis());

        } catch (ParseException e) {
            // On a parse failure the countdown is never started, while the names and flags set
            // above stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Relabels the four role tiles for the sport. The bracketed ranges are text only; the minimum
     * checks live in setData(), setDataFootball() and the Continue handler. A sport matching
     * neither name keeps the layout's own labels and icons.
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
            // Football reuses the cricket slots: the batsman tile stands for midfielders, bowler
            // for defenders, keeper for goalkeepers and all-rounder for forwards, the same mapping
            // used by setDataFootball() and the tile handlers.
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
     * Recounts football picks from the database and redraws the header counts, remaining credits,
     * the box rows under each tile, tile highlighting and Continue. It reads only the database, so
     * the tile handlers can call it before the requested list has arrived.
     */
    @Override
    public void setDataFootball() {
        int batcount = db.getPlayerCountBYPlayerRole("midfielder");
        int bowelercount = db.getPlayerCountBYPlayerRole("defender");
        int wicketkCount = db.getPlayerCountBYPlayerRole("keeper");
        int allrcount = db.getPlayerCountBYPlayerRole("forward");

        // Team counts match on the displayed short names, so they rely on setMatchDetails() having
        // already filled awayTeam and homeTeamName.
        awayTeamCount.setText(String.valueOf(db.getPlayerCountBYTeamName(awayTeam.getText().toString())));
        homeTeamCount.setText(String.valueOf(db.getPlayerCountBYTeamName(homeTeamName.getText().toString())));

        //create Team title count
        int totalPlayerCount = batcount + bowelercount + wicketkCount + allrcount;
        // Example: 4 midfielders, 4 defenders, 1 keeper and 2 forwards give 11, shown as "11/11".
        playerCount.setText(String.valueOf(totalPlayerCount) + "/11");
        totalSelectedPlayerCount = totalPlayerCount;
        // Remaining credits are 100 minus the credits of all picks. Example: picks summing to 93.5
        // leave 6.5, shown as "6.50".
        Float f1 = 100.0f - db.getAllPlayerCredits();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setMaximumFractionDigits(2);
        // A spend just over 100 from float rounding, such as 100.001, formats as "-0.00" and is
        // shown as "0.00" instead; a real overspend such as 101 still shows "-1.00".
        if (decimalFormat.format(f1).toString().equals("-0.00")) {
            teamCredits.setText("0.00");
        } else {
            teamCredits.setText(decimalFormat.format(f1).toString());
        }

        batsmanCountText.setText(String.valueOf(batcount));
        bowlerCountText.setText(String.valueOf(bowelercount));
        wkCountText.setText(String.valueOf(wicketkCount));
        allrCountText.setText(String.valueOf(allrcount));

        // Five-box row: 1 or 2 picks tick boxes in red on a grey circle, 3 in yellow on a yellow
        // circle, 4 or 5 in green on a green circle; unticked boxes are plain squares. Example: 4
        // midfielders tick boxes one to four green and leave box five as an empty square with a
        // white tint.
        if (batcount == 1) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);

        } else if (batcount == 2) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (batcount == 3) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (batcount == 4) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (batcount == 5) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            // Zero, or any count above five, shows all five as empty squares.
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }


        //Yellow boxs
        if (bowelercount == 1) {
            // Same five-box scheme for defenders, except three picks use the new_yellow tint; one
            // pick ticks only the first box in red.
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (bowelercount == 2) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (bowelercount == 3) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (bowelercount == 4) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (bowelercount == 5) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            // Zero or more than five defenders greys the circle and shows every box as an empty
            // square.
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }
        //Green Boxes
        if (wicketkCount == 1) {
            // The keeper box turns green only at exactly one pick; any other count, zero included,
            // greys the circle and shows the box empty with a red tint.
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }
        //Red Boxes
        if (allrcount == 1) {
            // Three-box row for forwards: 1 pick ticks box one in yellow on a yellow circle, 2 or
            // 3 tick in green on a green circle; other counts grey the circle and empty all three
            // boxes.
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (allrcount == 2) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (allrcount == 3) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }

        if (batcount == 2) {
        // Tile highlighting: at exactly two midfielders the tile takes the filled circle, fully
        // opaque (alpha 255) if it is the role on screen and half transparent (128) otherwise. At
        // any other count the role on screen gets the create_team_circle drawable and the other
        // tiles turn grey with the unselected icon tint.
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
    } else {
        if (playerRole.equals("midfielder")) {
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
    }
        if (bowelercount == 2) {
        // The defender tile follows the same rule, switching to the filled circle at exactly two
        // defenders.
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
    } else {
        if (playerRole.equals("defender")) {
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
    }
        if (wicketkCount == 1) {
        // The keeper tile switches to the filled circle at exactly one keeper, with the same
        // opaque or half-transparent choice by role on screen.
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
    } else {
        if (playerRole.equals("keeper")) {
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
    }
        if (allrcount == 1) {
        // The forward tile switches to the filled circle at exactly one forward.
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
    } else {
        if (playerRole.equals("forward")) {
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
    }

        // Continue can only appear with exactly 11 picks. The checks run keeper, forward,
        // defender, midfielder, and only the first failing one shows its message; e.g. 11 picks
        // with 2 defenders and no forward report only the forward rule.
        if (db.getPlayerCountAllPlayer() == 11) {

        if (db.getPlayerCountBYPlayerRole("keeper") < 1) {
            ShowMessages.showErrorMessage("You need to select at least 1 Goal keeper", CreateTeamElevenPlayerActivity.this);
            continueButton.setVisibility(View.GONE);
        } else if (db.getPlayerCountBYPlayerRole("forward") < 1) {
            ShowMessages.showErrorMessage("You need to select at least 1 forward", CreateTeamElevenPlayerActivity.this);
            continueButton.setVisibility(View.GONE);

        } else if (db.getPlayerCountBYPlayerRole("defender") < 3) {
            ShowMessages.showErrorMessage("You need to select at least 3 bowlers", CreateTeamElevenPlayerActivity.this);
            continueButton.setVisibility(View.GONE);
        } else if (db.getPlayerCountBYPlayerRole("midfielder") < 3) {
            continueButton.setVisibility(View.GONE);
            ShowMessages.showErrorMessage("You need to select at least 3 batsman", CreateTeamElevenPlayerActivity.this);
        } else {
            // Every minimum met: Continue appears and plays a 700 ms shake, and the four role
            // labels are set back to white.
            continueButton.setVisibility(View.VISIBLE);
            batsmanText.setTextColor(mcontext.getResources().getColor(R.color.white));
            bowlerText.setTextColor(mcontext.getResources().getColor(R.color.white));
            allrText.setTextColor(mcontext.getResources().getColor(R.color.white));
            wkText.setTextColor(mcontext.getResources().getColor(R.color.white));
            YoYo.with(Techniques.Shake).duration(700).playOn(continueButton);
        }

    } else {
        // Any total other than 11 hides Continue without a message.
        continueButton.setVisibility(View.GONE);
    }
}

    /**
     * Presenter callback for getWallet(); onResume() sends that request, so the balance refreshes
     * each time the screen comes to the foreground.
     */
    @Override
    public void setWalletDetails(Me me) {
        walletAmount.setText(me.getWalletTotal());
    }

    /**
     * The keeper list is also the first list after init(), so this callback resets current_page to
     * 0 and is the one list callback that also recounts, choosing the cricket or football version
     * by the stored sport. The other list callbacks only swap the adapter; tile taps recount
     * themselves.
     */
    @Override
    public void setKeepers(List<PlayersArray> keepers) {
        current_page = 0;
        shimmerRecycler.hideShimmerAdapter();
        shimmerRecycler.setAdapter(new KeeperAdapter(CreateTeamElevenPlayerActivity.this, CreateTeamElevenPlayerActivity.this, keepers));
        // The sport is read again from preferences rather than from sport_type; any value other
        // than "cricket", in any case, takes the football recount.
        String sport_name=PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        if (sport_name.equalsIgnoreCase("cricket")) {
            setData();
        } else {
            setDataFootball();
        }
    }

    @Override
    public void setBatsman(List<PlayersArray> batsmans) {
        // Swaps the adapter on the shared list; counts are not redrawn here because the tile
        // handler that requested this list already did so.
        shimmerRecycler.hideShimmerAdapter();
        shimmerRecycler.setAdapter(new BatsmanAdapter(CreateTeamElevenPlayerActivity.this, CreateTeamElevenPlayerActivity.this, batsmans));
    }

    @Override
    public void setBowlers(List<PlayersArray> bowlers) {
        // Replaces whatever role list the shared view was showing with the bowler adapter.
        shimmerRecycler.hideShimmerAdapter();
        shimmerRecycler.setAdapter(new BowlerAdapter(CreateTeamElevenPlayerActivity.this, CreateTeamElevenPlayerActivity.this, bowlers));
    }

    @Override
    public void setAllrounder(List<PlayersArray> allrounders) {
        // Replaces whatever role list the shared view was showing with the all-rounder adapter.
        shimmerRecycler.hideShimmerAdapter();
        shimmerRecycler.setAdapter(new AllRounderAdapter(CreateTeamElevenPlayerActivity.this, CreateTeamElevenPlayerActivity.this, allrounders));
    }

    /**
     * Another screen can set "from_edit" so this one closes when the user comes back to it; the
     * flag is cleared first so the next screen to resume does not close as well. finish() does not
     * return from the method, so the wallet request below still goes out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean from_edit = PreferenceManager.getFanFightManager().getBoolean("from_edit", false);
        if (from_edit) {
            PreferenceManager.getFanFightManager().addBoolean("from_edit", false).save();
            finish();
        }
        createTeamActivityPresenter.getWallet();
    }

    /**
     * Cricket counterpart of setDataFootball(): the same counts, boxes, tile highlighting and
     * Continue checks, keyed on the upper-case roles BATSMAN, BOWLER, KEEPER and ALL_ROUNDER.
     */
    @Override
    public void setData() {
        int batcount = db.getPlayerCountBYPlayerRole("BATSMAN");
        int bowelercount = db.getPlayerCountBYPlayerRole("BOWLER");
        int wicketkCount = db.getPlayerCountBYPlayerRole("KEEPER");
        int allrcount = db.getPlayerCountBYPlayerRole("ALL_ROUNDER");

        // Picks are counted per team by matching stored team names with the header's short names;
        // e.g. 6 home and 5 away picks show "6" and "5".
        awayTeamCount.setText(String.valueOf(db.getPlayerCountBYTeamName(awayTeam.getText().toString())));
        homeTeamCount.setText(String.valueOf(db.getPlayerCountBYTeamName(homeTeamName.getText().toString())));

        //create Team title count
        int totalPlayerCount = batcount + bowelercount + wicketkCount + allrcount;
        // Example: 4 batsmen, 4 bowlers, 1 keeper and 2 all-rounders make 11, shown as "11/11",
        // and that total is kept for the preview's empty-team check.
        playerCount.setText(String.valueOf(totalPlayerCount) + "/11");
        totalSelectedPlayerCount = totalPlayerCount;
        // Example: credits summing to 98.5 leave 1.5, shown as "1.50"; a rounding result of
        // "-0.00" is shown as "0.00" below.
        Float f1 = 100.0f - db.getAllPlayerCredits();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setMaximumFractionDigits(2);

        if (decimalFormat.format(f1).toString().equals("-0.00")) {
            teamCredits.setText("0.00");
        } else {
            teamCredits.setText(decimalFormat.format(f1).toString());
        }

        batsmanCountText.setText(String.valueOf(batcount));
        bowlerCountText.setText(String.valueOf(bowelercount));
        wkCountText.setText(String.valueOf(wicketkCount));
        allrCountText.setText(String.valueOf(allrcount));

        // Batsman boxes: e.g. 3 batsmen tick boxes one to three in yellow and turn the circle
        // yellow, while 5 tick all five in green on a green circle.
        if (batcount == 1) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);

        } else if (batcount == 2) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (batcount == 3) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (batcount == 4) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (batcount == 5) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            // No batsmen, or more than five, shows all five boxes as empty squares.
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }


        //Yellow boxs
        if (bowelercount == 1) {
            // Bowler boxes: e.g. 2 bowlers tick two boxes in red on a grey circle and leave box
            // three as an empty red-tinted square.
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (bowelercount == 2) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (bowelercount == 3) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (bowelercount == 4) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (bowelercount == 5) {
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            // Zero or more than five bowlers greys the circle and empties every box.
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            yellowSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }
        //Green Boxes
        if (wicketkCount == 1) {
            // One keeper ticks the single box in green; zero or several keepers show it empty on a
            // grey circle.
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }
        //Red Boxes
        if (allrcount == 1) {
            // All-rounder boxes: e.g. 2 all-rounders tick the first two in green on a green circle
            // and leave the third empty with a white tint.
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.yellow),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (allrcount == 2) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (allrcount == 3) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }

        if (batcount == 2) {
        // At exactly two batsmen the tile takes the filled circle; it stays fully opaque only
        // while the batsman list is the one on screen.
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
    } else {
        if (playerRole.equals("BATSMAN")) {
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
    }
        if (bowelercount == 2) {
        // Bowler tile: filled circle at exactly two bowlers, opaque when the bowler list is on
        // screen, half transparent otherwise.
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
    } else {
        if (playerRole.equals("BOWLER")) {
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
    }
        if (wicketkCount == 1) {
        // Keeper tile: filled circle at exactly one keeper.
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
    } else {
        if (playerRole.equals("KEEPER")) {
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
    }
        if (allrcount == 1) {
        // All-rounder tile: filled circle at exactly one all-rounder.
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
    } else {
        if (playerRole.equals("ALL_ROUNDER")) {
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
    }

        // Checks here run keeper, all-rounder, bowler, batsman, while the Continue handler runs
        // batsman, bowler, keeper, all-rounder, so with several rules unmet the first message
        // shown can differ between the two.
        if (db.getPlayerCountAllPlayer() == 11) {

        if (db.getPlayerCountBYPlayerRole("KEEPER") < 1) {
            ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", CreateTeamElevenPlayerActivity.this);
            continueButton.setVisibility(View.GONE);
        } else if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1) {
            ShowMessages.showErrorMessage("You need to select at least 1 all rounder", CreateTeamElevenPlayerActivity.this);
            continueButton.setVisibility(View.GONE);

        } else if (db.getPlayerCountBYPlayerRole("BOWLER") < 3) {
            ShowMessages.showErrorMessage("You need to select at least 3 bowlers", CreateTeamElevenPlayerActivity.this);
            continueButton.setVisibility(View.GONE);
        } else if (db.getPlayerCountBYPlayerRole("BATSMAN") < 3) {
            continueButton.setVisibility(View.GONE);
            ShowMessages.showErrorMessage("You need to select at least 3 batsman", CreateTeamElevenPlayerActivity.this);
        } else {
            // Every minimum met at 11 picks: Continue appears with a 700 ms shake.
            continueButton.setVisibility(View.VISIBLE);
            batsmanText.setTextColor(mcontext.getResources().getColor(R.color.white));
            bowlerText.setTextColor(mcontext.getResources().getColor(R.color.white));
            allrText.setTextColor(mcontext.getResources().getColor(R.color.white));
            wkText.setTextColor(mcontext.getResources().getColor(R.color.white));
            YoYo.with(Techniques.Shake).duration(700).playOn(continueButton);
        }

    } else {
        // Fewer or more than 11 picks hides Continue silently.
        continueButton.setVisibility(View.GONE);
    }
}


    /**
     * Attaches bottom-sheet behaviour to the preview layout: it starts hidden and hideable, and
     * the callback keeps it from resting collapsed. showCricketField(MeTeamsForPool) runs this
     * again, and the callback set there replaces the earlier one.
     */
    @Override
    public void setUpPreview() {
        crickGroundLayout = (ConstraintLayout) findViewById(R.id.cricket_field); // bottom sheet
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout); // bottom sheet behavior
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Once hidden, the dimming overlay goes too and hideable is restored for the next
                // opening.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById(R.id.overlay).setVisibility(View.GONE);
                    crickGroundBottomSheet.setHideable(true);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // While expanded the sheet is not hideable, so hideteamPreview() has to set
                    // hideable back to true before it asks for the hidden state.
                    crickGroundBottomSheet.setHideable(false);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // A collapsed state is pushed straight back to expanded, so the sheet does not
                    // rest half open.
                    crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * Asks before leaving: "stay here" only closes the dialog, while the delete button closes it
     * and finishes this screen. The method itself does not remove any picks from the database.
     */
    private void ShowDeleteTeamDialog() {
        final Dialog promptsView = new Dialog(CreateTeamElevenPlayerActivity.this, R.style.Theme_Dialog);
        promptsView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        promptsView.setContentView(R.layout.delete_team_popup);
        // A transparent window background lets only the popup layout's own shape show.
        promptsView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Button deleteTeam = promptsView.findViewById(R.id.delete_team_button);
        final Button stayHere = promptsView.findViewById(R.id.stay_here_button);
        stayHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptsView.dismiss();
            }
        });
        deleteTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptsView.dismiss();
                finish();
            }
        });
        promptsView.show();
    }

    /**
     * Back goes to the open preview first and otherwise to the leave dialog. super.onKeyDown still
     * runs for the back key, but false is returned for back and for every other key, and other
     * keys are never passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event);
            if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                hideteamPreview(null);
            } else {
                ShowDeleteTeamDialog();
            }
            return false;
        }
        return false;
    }

    /**
     * Attaches every click handler, using views found in generateID(). The tile handlers share one
     * pattern: set current_page and playerRole, send an analytics event, request the role's list
     * in the current sortOrder, and recount at once from the database.
     */
    private void registerEvent() {
        credits_sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label's own text is the sort state: from the down-arrow label a tap switches
                // to the up arrow and "ASC", and from the up arrow back to the down arrow and
                // "DESC". Text matching neither case makes the tap do nothing.
                final TextView sort_image = view.findViewById(R.id.credit_sort_image);
                String sort_image_value = sort_image.getText().toString();
                switch (sort_image_value) {
                    case "Credits \u25BC":
                        sort_image.setText("Credits \u25B2");
                        sortOrder = "ASC";
                        // Only the list on screen is reloaded, chosen by current_page: 0 keepers,
                        // 1 batsmen, 2 all-rounders, 3 bowlers; any other value updates the label
                        // and sortOrder without a request.
                        if (current_page == 0) {
                            createTeamActivityPresenter.getKeeper(sortOrder);
                        } else if (current_page == 1) {
                            createTeamActivityPresenter.getBatsmans(sortOrder);
                        } else if (current_page == 2) {
                            createTeamActivityPresenter.getAlllRounders(sortOrder);
                        } else if (current_page == 3) {
                            createTeamActivityPresenter.getBowlers(sortOrder);
                        }
                        break;
                    case "Credits \u25B2":
                        // Switching back to descending follows the same page-to-request mapping as
                        // above.
                        sortOrder = "DESC";
                        sort_image.setText("Credits \u25BC");
                        if (current_page == 0) {
                            createTeamActivityPresenter.getKeeper(sortOrder);
                        } else if (current_page == 1) {
                            createTeamActivityPresenter.getBatsmans(sortOrder);

                        } else if (current_page == 2) {
                            createTeamActivityPresenter.getAlllRounders(sortOrder);
                        } else if (current_page == 3) {
                            createTeamActivityPresenter.getBowlers(sortOrder);
                        }
                        break;
                }
            }
        });


        // Opens the wallet; this screen stays beneath it, and onResume() refreshes the balance on
        // return.
        wallet_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateTeamElevenPlayerActivity.this.getApplicationContext(), WalletActivity.class);
                startActivity(intent);
            }
        });

        // The on-screen back arrow behaves like the hardware back key in onKeyDown(): it closes an
        // expanded preview first, otherwise it asks through the leave dialog.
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

        // The minimums are checked again on every tap; the first failing rule shows its message
        // and nothing else happens. On success the team moves on to captain selection and this
        // screen finishes.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sport_type.equalsIgnoreCase("Cricket")) {
                    // Cricket checks run batsman, bowler, keeper, all-rounder, using the same
                    // upper-case role strings as setData().
                    if (db.getPlayerCountBYPlayerRole("BATSMAN") < 3) {
                        ShowMessages.showErrorMessage("You need to select at least 3 batsman", CreateTeamElevenPlayerActivity.this);

                    } else if (db.getPlayerCountBYPlayerRole("BOWLER") < 3) {
                        ShowMessages.showErrorMessage("You need to select at least 3 bowlers", CreateTeamElevenPlayerActivity.this);

                    } else if (db.getPlayerCountBYPlayerRole("KEEPER") < 1) {
                        ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", CreateTeamElevenPlayerActivity.this);

                    } else if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1) {
                        ShowMessages.showErrorMessage("You need to select at least 1 all rounder", CreateTeamElevenPlayerActivity.this);

                    } else {
                        // With event "editEvent", in any case, the edit variant of captain
                        // selection opens, otherwise the new-team one. Both receive the match,
                        // pool, team name and ID and an empty activityName; the cricket intents
                        // also carry teamNUmber "11".
                        if (event.equalsIgnoreCase("editEvent")) {
                            Intent intent = new Intent(CreateTeamElevenPlayerActivity.this.getApplicationContext(), SelectCapViceCapEditActivity.class);
                            intent.putExtra("matchFeedID", matchFeedIDString);
                            intent.putExtra("poolID", poolID);
                            intent.putExtra("teamName", tteamName);
                            intent.putExtra("teamID", teamID);
                            intent.putExtra("activityName", "");
                            intent.putExtra("teamNUmber", "11");

                            startActivity(intent);
                            // finish() straight after startActivity removes this screen from the
                            // back stack, so going back from captain selection does not return
                            // here.
                            finish();
                        } else {

                            Intent intent = new Intent(CreateTeamElevenPlayerActivity.this.getApplicationContext(), SelectCapViceCapActivity.class);
                            intent.putExtra("matchFeedID", matchFeedIDString);
                            intent.putExtra("poolID", poolID);
                            intent.putExtra("teamName", tteamName);
                            intent.putExtra("teamID", teamID);
                            intent.putExtra("activityName", "");
                            intent.putExtra("teamNUmber", "11");
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                // Football path: the same checks with lower-case football roles, and its intents
                // carry no teamNUmber extra. A sport matching neither name makes the button do
                // nothing.
                if (sport_type.equalsIgnoreCase("Football")) {
                    if (db.getPlayerCountBYPlayerRole("midfielder") < 3) {
                        ShowMessages.showErrorMessage("You need to select at least 3 midfielder", CreateTeamElevenPlayerActivity.this);

                    } else if (db.getPlayerCountBYPlayerRole("defender") < 3) {
                        ShowMessages.showErrorMessage("You need to select at least 3 defender", CreateTeamElevenPlayerActivity.this);

                    } else if (db.getPlayerCountBYPlayerRole("keeper") < 1) {
                        ShowMessages.showErrorMessage("You need to select at least 1 keeper", CreateTeamElevenPlayerActivity.this);

                    } else if (db.getPlayerCountBYPlayerRole("forward") < 1) {
                        ShowMessages.showErrorMessage("You need to select at least 1 forward", CreateTeamElevenPlayerActivity.this);

                    } else {
                        if (event.equalsIgnoreCase("editEvent")) {
                            Intent intent = new Intent(CreateTeamElevenPlayerActivity.this.getApplicationContext(), SelectCapViceCapEditActivity.class);
                            intent.putExtra("matchFeedID", matchFeedIDString);
                            intent.putExtra("poolID", poolID);
                            intent.putExtra("teamName", tteamName);
                            intent.putExtra("teamID", teamID);
                            intent.putExtra("activityName", "");
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(CreateTeamElevenPlayerActivity.this.getApplicationContext(), SelectCapViceCapActivity.class);
                            intent.putExtra("matchFeedID", matchFeedIDString);
                            intent.putExtra("poolID", poolID);
                            intent.putExtra("teamName", tteamName);
                            intent.putExtra("teamID", teamID);
                            intent.putExtra("activityName", "");
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        });

        // Cricket shows batsmen; football shows midfielders through the same getBatsmans()
        // request, both on current_page 1.
        batmanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_page = 1;
                if (sport_type.equalsIgnoreCase("Cricket")) {
                    String deviceId = Others.getDeviceId(getApplicationContext());
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", deviceId);
                    // The analytics event carries the device ID, the local date and time in the
                    // default format, and the stored user ID, empty when none is stored.
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "batsmen", eventValue);
                    playerRole = "BATSMAN";
                    createTeamActivityPresenter.getBatsmans(sortOrder);
                    // The recount runs right away from the database rather than waiting for the
                    // list response.
                    setData();
                }
                if (sport_type.equalsIgnoreCase("Football")) {
                    String deviceId = Others.getDeviceId(getApplicationContext());
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", deviceId);
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "midfielder", eventValue);
                    playerRole = "midfielder";
                    createTeamActivityPresenter.getBatsmans(sortOrder);
                    setDataFootball();
                }
            }

        });

        // current_page 3 pairs with the bowler request in the sort toggle; football sends
        // defenders through the same getBowlers() call.
        bowlerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_page = 3;
                if (sport_type.equalsIgnoreCase("Cricket")) {
                    String deviceId = Others.getDeviceId(getApplicationContext());
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", deviceId);
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "bowler", eventValue);
                    playerRole = "BOWLER";
                    createTeamActivityPresenter.getBowlers(sortOrder);
                    setData();
                }
                if (sport_type.equalsIgnoreCase("Football")) {
                    String deviceId = Others.getDeviceId(getApplicationContext());
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", deviceId);
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "defender", eventValue);
                    playerRole = "defender";
                    createTeamActivityPresenter.getBowlers(sortOrder);
                    setDataFootball();
                }
            }
        });

        // current_page 0. Cricket sets "KEEPER" and football "keeper"; both request through
        // getKeeper(), whose callback setKeepers() also recounts.
        wkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_page = 0;
                if (sport_type.equalsIgnoreCase("Cricket")) {
                    String deviceId = Others.getDeviceId(getApplicationContext());
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", deviceId);
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "wicket_keeper", eventValue);
                    playerRole = "KEEPER";
                    createTeamActivityPresenter.getKeeper(sortOrder);
                    setData();
                }
                if (sport_type.equalsIgnoreCase("Football")) {
                    String deviceId = Others.getDeviceId(getApplicationContext());
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", deviceId);
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "goal_keeper", eventValue);
                    playerRole = "keeper";
                    createTeamActivityPresenter.getKeeper(sortOrder);
                    setDataFootball();
                }
            }
        });

        // current_page 2; football forwards go through the same getAlllRounders() request as
        // cricket all-rounders.
        allrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_page = 2;

                if (sport_type.equalsIgnoreCase("Cricket")) {
                    String deviceId = Others.getDeviceId(getApplicationContext());
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", deviceId);
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "all_rounder", eventValue);
                    playerRole = "ALL_ROUNDER";
                    createTeamActivityPresenter.getAlllRounders(sortOrder);
                    setData();
                }
                if (sport_type.equalsIgnoreCase("Football")) {
                    String deviceId = Others.getDeviceId(getApplicationContext());
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", deviceId);
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "forward", eventValue);
                    playerRole = "forward";
                    createTeamActivityPresenter.getAlllRounders(sortOrder);
                    setDataFootball();
                }
            }
        });

    }

    /**
     * Looks up the views ButterKnife does not bind and prepares the shared player list; must run
     * before any method that writes to these fields.
     */
    private void generateID() {

        mCvCountdownView = (CountdownView) findViewById(R.id.countdown_time);

        credits_sort_layout = findViewById(R.id.credits_sort_layout);
        credit_sort_image = findViewById(R.id.credit_sort_image);
        // The label starts on the down arrow, matching sortOrder "DESC"; the first tap asks for
        // "ASC".
        credit_sort_image.setText("Credits \u25BC");
        createTeam_page_layout = (RelativeLayout) findViewById(R.id.createTeam_page_layout);
        homeTeamFlag = findViewById(R.id.homeTeamFlag);
        awayTeamFlag = findViewById(R.id.awayTeamFlag);
        backscreenarrow = findViewById(R.id.backscreenarrow);
        wallet_icon = findViewById(R.id.walleticon);
        homeTeamName = findViewById(R.id.homeTeamName);
        awayTeamName = findViewById(R.id.awayTeamName);
        matchfeedID = findViewById(R.id.matchfeedID);
        poolIDTextView = findViewById(R.id.poolIDTextView);
        matchtime = findViewById(R.id.matchtime);
        batmanLayout = findViewById(R.id.batmanLayout);
        bowlerLayout = findViewById(R.id.bowlerLayout);
        wkLayout = findViewById(R.id.wkLayout);
        allrLayout = findViewById(R.id.allrLayout);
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
        continueButton = findViewById(R.id.continueButton);
        teamPreviewButton = findViewById(R.id.teamPreviewButton);
        shimmerRecycler = findViewById(R.id.playerlist_recycler_view);
        // Nested scrolling is turned off, so the list does not hand scroll gestures to a scrolling
        // parent.
        shimmerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        shimmerRecycler.setLayoutManager(layoutManager);
        // Placeholder rows stay until an adapter callback or setAdapter() calls
        // hideShimmerAdapter().
        shimmerRecycler.showShimmerAdapter();
    }

    /**
     * Builds the request body with matchFeedID as an int and gameType as the lower-cased sport;
     * e.g. ID "1234" and sport "Cricket" give 1234 and "cricket". An empty ID leaves the body
     * empty, and a non-numeric one throws NumberFormatException, which the JSONException catch
     * does not cover. A new presenter replaces the field before the call.
     */
    private void CricGetPlayersDetails() {
        JSONObject object = new JSONObject();
        try {
            if (!matchFeedIDString.equals("")) {
                object.put("matchFeedID", Integer.parseInt(matchFeedIDString));
                object.put("gameType", sport_type.toLowerCase());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        createTeamActivityPresenter = new CreateTeamActivityPresenter(CreateTeamElevenPlayerActivity.this, CreateTeamElevenPlayerActivity.this);
        createTeamActivityPresenter.cricGetPlayersDetails(object);
    }

    /**
     * Same body as CricGetPlayersDetails(); only the presenter method that sends it differs.
     */
    private void FootballGetPlayersDetails() {
        JSONObject object = new JSONObject();
        try {
            if (!matchFeedIDString.equals("")) {
                object.put("matchFeedID", Integer.parseInt(matchFeedIDString));
                object.put("gameType", sport_type.toLowerCase());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        createTeamActivityPresenter = new CreateTeamActivityPresenter(this, CreateTeamElevenPlayerActivity.this);
        createTeamActivityPresenter.footballGetPlayersDetails(object);
    }

    /**
     * Turns a football match squad into flat player maps. A response carrying "errors" shows each
     * error message instead. data and getMatchDetails are read with getString and parsed again,
     * which works whether the field holds an object or a JSON string.
     */
    @Override
    public void getFootballGetPlayersDetailsResponce(JSONObject responce) {
        try {

            if (!responce.has("errors")) {
                List<JSONObject> list_player = new ArrayList<JSONObject>();
                JSONObject jsonObject = new JSONObject(responce.getString("data"));
                String getMatchDetails = new JSONObject(jsonObject.toString()).getString("getMatchDetails");

                JSONObject matchJson = new JSONObject(getMatchDetails);

                JSONArray jsonArray = new JSONArray(matchJson.getString("matchSquad"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    String jsonStr = jsonArray.get(i).toString();
                    JSONObject jobjFact = new JSONObject(jsonStr);

                    // Each squad entry holds a clubName and its playersArray; a player is tagged
                    // "home" when its squad's clubName equals matchTeamHome exactly, otherwise
                    // "away". Football keeps the player's own playerClubName as clubName.
                    JSONArray array = new JSONArray(jobjFact.getString("playersArray"));
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject j1 = new JSONObject(array.get(j).toString());
                        if (jobjFact.getString("clubName").equals(matchJson.getString("matchTeamHome"))) {
                            j1.put("clubName", j1.getString("playerClubName"));
                            j1.put("teamType", "home");
                        } else {
                            j1.put("clubName", j1.getString("playerClubName"));
                            j1.put("teamType", "away");
                        }
                        list_player.add(j1);
                    }
                }

                // Second pass copies nine fields as strings. A missing field throws JSONException:
                // players already appended stay in players_list and setAdapter() is skipped.
                for (int i = 0; i < list_player.size(); i++) {
                    HashMap<String, String> player = new HashMap<String, String>();
                    String jsonStr = list_player.get(i).toString();
                    JSONObject jobjFact = new JSONObject(jsonStr);
                    player.put("playerFeedID", jobjFact.getString("playerFeedID"));
                    player.put("playerName", jobjFact.getString("playerName"));
                    player.put("playerRole", jobjFact.getString("playerRole"));
                    player.put("playerImage", jobjFact.getString("playerImage"));
                    player.put("playerCredits", jobjFact.getString("playerCredits"));
                    player.put("playerPoints", jobjFact.getString("playerPoints"));
                    player.put("clubName", jobjFact.getString("clubName"));
                    player.put("teamType", jobjFact.getString("teamType"));
                    player.put("playerSelectionPercentage", jobjFact.getString("playerSelectionPercentage"));
                    players_list.add(player);
                }
                setAdapter();
            } else {
                // Every entry in the errors array shows its message as a separate error.
                JSONArray errors = new JSONArray(responce.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    String message = errors.getJSONObject(i).getString("message");
                    ShowMessages.showErrorMessage(message, CreateTeamElevenPlayerActivity.this);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as the football handler, except each player's clubName becomes the home or away
     * short name from the match and the matching flag URL is added.
     */
    @Override
    public void getCricGetPlayersDetailsResponce(JSONObject jsonObject) {
        try {
            if (!jsonObject.has("errors")) {
                List<JSONObject> list_player = new ArrayList<JSONObject>();
                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                String getMatchDetails = new JSONObject(jsonObject1.toString()).getString("getMatchDetails");

                JSONObject matchJson = new JSONObject(getMatchDetails);

                JSONArray jsonArray = new JSONArray(matchJson.getString("matchSquad"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    String jsonStr = jsonArray.get(i).toString();
                    JSONObject jobjFact = new JSONObject(jsonStr);

                    JSONArray array = new JSONArray(jobjFact.getString("playersArray"));
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject j1 = new JSONObject(array.get(j).toString());
                        // The home test compares full club names, then stores the short name, so
                        // clubName ends up matching the header text the team counts use.
                        if (jobjFact.getString("clubName").equals(matchJson.getString("matchTeamHome"))) {
                            j1.put("clubName", matchJson.getString("matchTeamHomeShort"));
                            j1.put("teamType", "home");
                            j1.put("flag", matchJson.getString("matchTeamHomeFlag"));
                        } else {
                            j1.put("clubName", matchJson.getString("matchTeamAwayShort"));
                            j1.put("teamType", "away");
                            j1.put("flag", matchJson.getString("matchTeamAwayFlag"));
                        }
                        list_player.add(j1);
                    }
                }

                // Second pass copies ten fields, flag included; as in the football handler, a
                // missing field stops the pass and skips setAdapter().
                for (int i = 0; i < list_player.size(); i++) {
                    HashMap<String, String> player = new HashMap<String, String>();
                    String jsonStr = list_player.get(i).toString();
                    JSONObject jobjFact = new JSONObject(jsonStr);
                    player.put("playerFeedID", jobjFact.getString("playerFeedID"));
                    player.put("playerName", jobjFact.getString("playerName"));
                    player.put("playerRole", jobjFact.getString("playerRole"));
                    player.put("playerImage", jobjFact.getString("playerImage"));
                    player.put("playerCredits", jobjFact.getString("playerCredits"));
                    player.put("playerPoints", jobjFact.getString("playerPoints"));
                    player.put("clubName", jobjFact.getString("clubName"));
                    player.put("teamType", jobjFact.getString("teamType"));
                    player.put("playerSelectionPercentage", jobjFact.getString("playerSelectionPercentage"));
                    player.put("flag", jobjFact.getString("flag"));
                    players_list.add(player);
                }
                setAdapter();
            } else {
                JSONArray errors = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    String message = errors.getJSONObject(i).getString("message");
                    ShowMessages.showErrorMessage(message, CreateTeamElevenPlayerActivity.this);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No extras are put on this intent, so the new screen reads its match and sport from
     * preferences and its "field", "teamName" and "teamID" extras are null.
     */
    @Override
    public void onJoinWithNewTeamClick(View viw) {
        // Starts a fresh copy of this screen on top of the current one. Each copy keeps its own
        // views; the static database helper then belongs to the new copy.
        Intent intent = new Intent(CreateTeamElevenPlayerActivity.this, CreateTeamElevenPlayerActivity.class);
        startActivity(intent);
    }

    private void setAdapter() {
        //Sorting
        if (credit_sort_type.equals("dec")) {
            // Example: credits "9.5", "8" and "10" sort to 10, 9.5, 8. A missing or non-numeric
            // playerCredits makes Double.parseDouble throw during the sort.
            Collections.sort(players_list, new Comparator<HashMap<String, String>>() {
                @Override
                public int compare(HashMap<String, String> lhs, HashMap<String, String> rhs) {
                    return Double.compare(Double.parseDouble(rhs.get("playerCredits")), Double.parseDouble(lhs.get("playerCredits")));
                }
            });
        } else {
            Collections.sort(players_list, new Comparator<HashMap<String, String>>() {
                @Override
                public int compare(HashMap<String, String> lhs, HashMap<String, String> rhs) {
                    return Double.compare(Double.parseDouble(lhs.get("playerCredits")), Double.parseDouble(rhs.get("playerCredits")));
                }
            });
        }
        // The list is sorted on the numeric value of playerCredits. With credit_sort_type "dec"
        // the order is descending; any other value gives ascending order. The sorted list is then
        // filtered to the
        // current playerRole.
        PlayerList_AdapterElevenPlayerTest adapter = new PlayerList_AdapterElevenPlayerTest(CreateTeamElevenPlayerActivity.this, getplayers_list(playerRole), CreateTeamElevenPlayerActivity.this);
        // The shimmer is hidden before the adapter is set, and the new adapter replaces whatever
        // role list was showing.
        shimmerRecycler.hideShimmerAdapter();
        shimmerRecycler.setAdapter(adapter);
    }

    //Get Specific players list
    private ArrayList<HashMap<String, String>> getplayers_list(String playerRole) {
        // Exact, case-sensitive match on playerRole that keeps the sorted order: with roles
        // BOWLER, KEEPER, BOWLER and "BOWLER" the result holds the first and third maps. The
        // parameter shadows the static field, and a map with no playerRole throws
        // NullPointerException here.
        ArrayList<HashMap<String, String>> filter_list = new ArrayList<>();
        for (int i = 0; i < players_list.size(); i++) {
            HashMap<String, String> player = players_list.get(i);
            if (player.get("playerRole").equals(playerRole)) {
                filter_list.add(player);
            }
        }
        return filter_list;
    }

    /**
     * Hideable must be set true first, since the expanded-state callback turned it off. The
     * overlay and close button go away and the preview button returns.
     */
    @Override
    public void hideteamPreview(View view) {
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);
        closePreview.setVisibility(View.GONE);
        teamPreviewButton.setVisibility(View.VISIBLE);

    }

    /**
     * Overload taking a team from the presenter: it shows the overlay and asks for the expanded
     * state, then runs the full setUpPreview() sequence again.
     */
    @Override
    public void showCricketField(MeTeamsForPool myTeam) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        setUpPreview();
    }

    /**
     * Lays out the batsman preview row: 1 to 5 players get as many grid columns as players, so
     * they sit on one row, with wider spacing for 3 or 4 and narrower for 1, 2 or 5. Other sizes
     * keep the current layout manager and get no spacing. Old decorations are removed first, since
     * each opening adds one and they would otherwise stack.
     */
    @Override
    public void setBatsMan(List<PoolTeamAllPlayer> batsmanList) {
        while (rvBatsman.getItemDecorationCount() > 0) {
            rvBatsman.removeItemDecorationAt(0);
        }
        if (batsmanList.size() == 3) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, batsmanList, teamA, teamB, true));

        } else if (batsmanList.size() == 4) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, batsmanList, teamA, teamB, true));

        } else if (batsmanList.size() == 5) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, batsmanList, teamA, teamB, true));

        } else if (batsmanList.size() == 1) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 1));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, batsmanList, teamA, teamB, true));

        } else if (batsmanList.size() == 2) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 2));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, batsmanList, teamA, teamB, true));
        } else {
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, batsmanList, teamA, teamB, true));
        }
    }


    /**
     * Same layout rules as setBatsMan() for the bowler row, using the same preview adapter class.
     */
    @Override
    public void setBowler(List<PoolTeamAllPlayer> bowlerList) {
        while (rvbowelr.getItemDecorationCount() > 0) {
            rvbowelr.removeItemDecorationAt(0);
        }
        if (bowlerList.size() == 3) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, bowlerList, teamA, teamB, true));
        } else if (bowlerList.size() == 4) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, bowlerList, teamA, teamB, true));
        } else if (bowlerList.size() == 5) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, bowlerList, teamA, teamB, true));

        } else if (bowlerList.size() == 1) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 1));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, bowlerList, teamA, teamB, true));

        } else if (bowlerList.size() == 2) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 2));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, bowlerList, teamA, teamB, true));
        } else {
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, bowlerList, teamA, teamB, true));
        }
    }

    /**
     * One column for the keeper row; no spacing decoration is added or removed here.
     */
    @Override
    public void setWicketKeeper(List<PoolTeamAllPlayer> wk) {
        rv_wkt.setLayoutManager(new GridLayoutManager(this, 1));
        rv_wkt.setAdapter(new BatsmanPreviewAdapter(this, wk, teamA, teamB, true));
    }

    /**
     * A single all-rounder gets one column without spacing; 2 to 4 get wide spacing, 5 narrow; any
     * other count falls back to 3 columns, so e.g. 6 players fill two rows of three.
     */
    @Override
    public void setAllRounder(List<PoolTeamAllPlayer> allList) {
        while (rv_all.getItemDecorationCount() > 0) {
            rv_all.removeItemDecorationAt(0);
        }
        if (allList.size() == 1) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 1));
            rv_all.setAdapter(new BatsmanPreviewAdapter(this, allList, teamA, teamB, true));
        } else if (allList.size() == 2) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 2));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(this, allList, teamA, teamB, true));
        } else if (allList.size() == 3) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(this, allList, teamA, teamB, true));
        } else if (allList.size() == 4) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(this, allList, teamA, teamB, true));
        } else if (allList.size() == 5) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(this, allList, teamA, teamB, true));
        } else {
            rv_all.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(this, allList, teamA, teamB, true));
        }
    }

    /**
     * Closes the preview and replays a tap on the batsman tile, which switches the list, sends its
     * analytics event and recounts.
     */
    @Override
    public void closeBatsman(View view) {
        hideteamPreview(null);
        batmanLayout.performClick();
    }

    /**
     * As closeBatsman(), for the bowler tile.
     */
    @Override
    public void closeBowler(View view) {
        hideteamPreview(null);
        bowlerLayout.performClick();
    }

    /**
     * As closeBatsman(), for the keeper tile.
     */
    @Override
    public void closeWiketKeeper(View view) {
        hideteamPreview(null);
        wkLayout.performClick();
    }

    /**
     * As closeBatsman(), for the all-rounder tile.
     */
    @Override
    public void closeAllrounder(View view) {
        hideteamPreview(null);
        allrLayout.performClick();
    }


    /**
     * Opens the team preview: field image and section labels by sport, team tallies reset to 0
     * before the presenter fills the preview so setTeamColor() counts afresh, and the empty-team
     * card when the last recount found no picks.
     */
    public void showCricketField(View view) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        closePreview.setVisibility(View.VISIBLE);
        teamPreviewButton.setVisibility(View.GONE);

        if (sport_type.equalsIgnoreCase("cricket")) {
            feild.setImageDrawable(getResources().getDrawable(R.drawable.ground));
            tvWklable.setText("WK");
            tvbowlable.setText("BOWLERS");
            tvBatlable.setText("BATSMAN");
            tvalllable.setText("ALLROUNDER");
        } else {
            feild.setImageDrawable(getResources().getDrawable(R.drawable.footballfeild));
            // The football preview hides the pitch strip over the field image.
            pitch.setVisibility(View.INVISIBLE);
            tvWklable.setText("GK");
            tvalllable.setText("MIDFIELDER");
            tvBatlable.setText("DEFENDER");
            tvbowlable.setText("FORWARD");
        }

        teamACount = 0;
        teamBCount = 0;
        createTeamActivityPresenter.setUpPreview();

        // totalSelectedPlayerCount comes from the last setData() or setDataFootball() run, so it
        // reflects picks as of that recount.
        if (totalSelectedPlayerCount <= 0) {
            noplayerselcted.setVisibility(View.VISIBLE);
        } else {
            noplayerselcted.setVisibility(View.GONE);
        }
        // The start-selection button just closes the preview; its listener is set again on every
        // opening.
        btn_stratr_selction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideteamPreview(null);
            }
        });
        // The sheet is expanded last, after its contents and labels are set.
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Colours one preview tag and bumps a team tally. Any key not equal to teamA, ignoring case,
     * counts as team B. Example: teamA "HOM", teamB "AWY" and keys "hom", "AWY", "HOM" give white,
     * yellow, white and legends "HOM (2)" and "AWY (1)".
     */
    public void setTeamColor(String key, TextView button) {
        if (key.equalsIgnoreCase(teamA)) {
            button.setBackgroundColor(getResources().getColor(R.color.white));
            teamACount++;
        } else {
            button.setBackgroundColor(getResources().getColor(R.color.field_yellow));
            teamBCount++;
        }
        tvTeamA.setText("\u25CF " + teamA + " (" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("\u25CF " + teamB + " (" + String.valueOf(teamBCount) + ")");
    }

    /**
     * Marks a tag as removable: dark red background with a white "x".
     */
    public void setCrossButton(TextView textView) {
        textView.setBackgroundColor(getResources().getColor(R.color.new_dark_red));
        textView.setText("x");
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Empties a name tag over a translucent white background; #99ffffff is ARGB with alpha 0x99
     * out of 0xff.
     */
    public void clearPlayerName(TextView textView) {
        textView.setText("");
        textView.setBackgroundColor(Color.parseColor("#99ffffff"));
    }

    /**
     * Turns a slot back into an add button: a green "+" on white.
     */
    public void clearPlayerButton(TextView textView) {
        textView.setText("+");
        textView.setTextColor(getResources().getColor(R.color.new_green));
        textView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Pop animation lasting 900 ms that starts as soon as it is created for the view.
     */
    public void setAnimation(TextView textView) {
        Flubber.AnimationBuilder cricketteamanimation = Flubber.with()
                .animation(Flubber.AnimationPreset.POP)
                .duration(900)
                .autoStart(true).velocity(.01f);
        cricketteamanimation.createFor(textView);
    }

    /**
     * Opens the wallet screen, the same destination as the wallet icon's listener.
     */
    public void onwalletClick(View view) {
        startActivity(new Intent(CreateTeamElevenPlayerActivity.this, WalletActivity.class));

    }
}
