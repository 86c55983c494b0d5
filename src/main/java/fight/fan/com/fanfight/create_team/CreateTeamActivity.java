/*
 * Runs the team-building screen for a cricket or football match. It reads the stored match,
 * contest and sport from the preference manager and asks CreateTeamActivityPresenter for the match
 * squad and the wallet. It then lists the players of one role at a time. The squad response is
 * flattened into players_list, and setAdapter sorts that list by credits and filters it by the
 * current playerRole. Picked players live in DatabaseHelper; setData or setDataFootball re-reads
 * the per-role counts, the credits left and whether six are picked. A bottom-sheet field preview
 * is filled by the presenter through setBatsMan, setBowler, setAllRounder and setWicketKeeper,
 * while setTeamColor tallies each side's picks.
 */
package fight.fan.com.fanfight.create_team;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.select_cap_vice_cap.SelectCapViceCapActivity;
import fight.fan.com.fanfight.select_cap_vice_cap_edit.SelectCapViceCapEditActivity;
import fight.fan.com.fanfight.utills.NoInternetDialog;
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
 * Implements CreateTeamActivityViewInterface, so the presenter can hand back squad JSON, wallet
 * data and preview lists. The screen keeps no count of picks of its own, so every redraw queries
 * db again rather than trusting earlier values.
 */
public class CreateTeamActivity extends AppCompatActivity implements CreateTeamActivityViewInterface {

    LinearLayout credits_sort_layout;
    /**
     * Holds the whole match squad as string maps with the keys playerFeedID, playerName,
     * playerRole, playerImage, playerCredits, playerPoints, clubName, teamType and
     * playerSelectionPercentage. The response handlers only append to it, and setAdapter reorders
     * it in place before filtering.
     */
    ArrayList<HashMap<String, String>> players_list = new ArrayList<>();
    static ArrayList<HashMap<String, String>> players_credits = new ArrayList<>();
    TextView credit_sort_image;
    /**
     * Either "dec" or "inc". The credits header toggles it and setAdapter reads it. It starts as
     * "dec", which matches the "Credits ▼" label set in generateID; the two must agree or the
     * first tap on the header sorts the wrong way.
     */
    String credit_sort_type = "dec";
    SharedPreferences prefs;
    private CircleImageView homeTeamFlag, awayTeamFlag;
    private TextView homeTeamName, awayTeamName;
    private TextView wkText, batsmanText, bowlerText, allrText;
    private ShimmerRecyclerView shimmerRecycler;
    private ImageView backscreenarrow;
    private ImageView wallet_icon;
    AlertDialog alertDialog;
    private ImageView wkICon, allrICon, bowlerICon, batsmanICon;
    String userToken, sport_type;
    ServerURL serverURL;

    private CountdownView mCvCountdownView;
    private RelativeLayout createTeam_page_layout;
    RelativeLayout batmanLayout,bowlerLayout,wkLayout,allrLayout;
    TextView batsmanCountText, batsmanCountDevide, batsmanCountTotal,
                    bowlerCountText, bowlerCountDevide, bowlerCountTotal,
                    wkCountText, wkCountDevide, wkCountTotal,
                    allrCountText, allrCountDevide, allrCountTotal,teamCredits;
    private TextView matchfeedID,poolIDTextView;
    String matchFeedIDString,poolID;
    private RelativeTimeTextView matchtime;
    CreateTeamActivityPresenter createTeamActivityPresenter;
    private Button continueButton;
    private ImageView teamPreviewButton;
    /**
     * Static, so each new instance of this screen replaces it in init. It holds the picked players
     * that every counter, the credit total and the Continue check read.
     */
    static DatabaseHelper db;
    Context mcontext;
    /**
     * The role tab currently shown. Cricket uses "KEEPER", "BATSMAN", "BOWLER" and "ALL_ROUNDER";
     * football uses "keeper", "midfielder", "defender" and "forward". getplayers_list compares it
     * with equals against the server's playerRole, so case and spelling must match exactly.
     */
    static String playerRole;
    RelativeLayout rl_bottom_view;
    LinearLayout wk_count_circle,allr_count_circle,batsman_count_circle,bowler_count_circle;
    /**
     * Read from the "event" preference. "myteam" skips loading the contest's pool ID, and
     * "editEvent" routes Continue to SelectCapViceCapEditActivity instead of
     * SelectCapViceCapActivity.
     */
    String event="";
    NoInternetDialog loader;
    /**
     * tteamName and teamID come from the launching intent and are only forwarded as extras to the
     * captain screens when Continue is pressed.
     */
    String tteamName;
    String teamID;
    @BindView(R.id.pitch) ImageView pitch;
    @BindView(R.id.tvwklable) TextView tvwklable;
    @BindView(R.id.tvbowlabel) TextView tvbowlabel;
    @BindView(R.id.tvbatlable) TextView tvbatlable;
    @BindView(R.id.tvallalable) TextView tvallalable;

    /**
     * Wrapping the base context with Calligraphy lets the custom fonts apply to views inflated
     * later. It has to happen here, before onCreate inflates the layout.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches the status bar to its overlay style before the content view is set.
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.create_team_layout);
        // Binding must come before init, because init writes to bound views such as tvTeamA,
        // playerCount, walletAmount's neighbours and the check-box images; unbound fields would
        // still be null at that point.
        ButterKnife.bind(this);
        // Looked up before init, because setData and setDataFootball change this panel's height on
        // their first run.
        rl_bottom_view = (RelativeLayout) findViewById(R.id.rl_bottom_view);
        init();
        // Runs after init, so the bottom sheet exists before any back key, back arrow or preview
        // tap reads crickGroundBottomSheet.
        setUpPreview();
        loader = new NoInternetDialog(this,"Please wait...");


    }

    /**
     * Order matters here. The preferences are read first, then generateID finds the views, then
     * registerEvent wires them. After that the labels, match header and counters are drawn, and
     * only then is the squad requested. sport_type is dereferenced without a null check, so a
     * sport type must already be stored.
     */
    private void init() {
        mcontext=getApplicationContext();
        prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", 0);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        prefs = getSharedPreferences("SPORT_TYPE", 0);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        Intent intent = getIntent();
        // The match picked earlier is stored as a CricGetUpcomingMatch under the match-data key.
        // Its feed ID is sent in the player request for both sports.
        matchFeedIDString = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class).getMatchFeedID();
        event = PreferenceManager.getFanFightManager().getString("event","");
        // Every event except "myteam" reads the pool ID of the stored contest. If that read throws
        // a NullPointerException, the stack trace is printed, poolID stays null, and Continue
        // later forwards null as the poolID extra.
        if (!event.equals("myteam")) {
            try {
                poolID= PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(),CricGetPoolsForMatch.class).getPoolID();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }
        // The intent's "field" role only survives when the device is offline or the sport is
        // neither cricket nor football. Otherwise the block below resets it to the keeper tab.
        playerRole = intent.getStringExtra("field");
        tteamName = intent.getStringExtra("teamName");
        teamID = intent.getStringExtra("teamID");
        // Built on the application context, so the helper does not hold a reference to this
        // activity.
        db = new DatabaseHelper(getApplicationContext());
        // Must run before registerEvent, setNameAndImages and setMatchDetails, which all
        // dereference the views it finds.
        generateID();
        registerEvent();
        setNameAndImages();
        setMatchDetails();

        // The keeper role is set before the request and the counter redraw, so the first list and
        // the highlighted tab are the keeper tab. setData runs at once from db and does not wait
        // for the squad; the list fills in later, when the response handler calls setAdapter.
        if (CheckNetwork.isInternetAvailable(this)) {
            if (sport_type.equalsIgnoreCase("Cricket")) {
                playerRole = "KEEPER";
                CricGetPlayersDetails();
                setData();
            }
            if (sport_type.equalsIgnoreCase("Football")) {
                playerRole = "keeper";
                FootballGetPlayersDetails();
                setDataFootball();
            }
        } else {
            // When offline no request is sent and the counters are never drawn, so the shimmer
            // placeholder set in generateID stays on screen.
            ShowMessages.showErrorMessage("No internet connection detected.",this);
        }
    }

    /**
     * Copies the stored home and away short names into the header and the preview legend. It also
     * stores them in teamA and teamB, which setTeamColor compares against, so it must run before
     * any preview is drawn.
     */
    private void setMatchDetails() {
        prefs = getSharedPreferences("Match_Details", 0);
        homeTeamName.setText(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class).getMatchTeamHomeShort());
        awayTeamName.setText(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class).getMatchTeamAwayShort());
        teamNameHome.setText(homeTeamName.getText().toString());
        awayTeam.setText(awayTeamName.getText().toString());
        teamA= homeTeamName.getText().toString();
        teamB= awayTeamName.getText().toString();
        tvTeamA.setText("● "+teamA);
        tvTeamB.setText("● "+teamB);
       String flag=PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class).getMatchTeamHomeFlag();
        if (flag == null || !flag.isEmpty()) {
            // Picasso loads the stored flag URL straight into the round flag image, once for each
            // side.
            Picasso.with(getApplicationContext())
                    .load(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class).getMatchTeamHomeFlag())
                    .into(homeTeamFlag);
        }
        flag=PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class).getMatchTeamAwayFlag();
        if (flag == null || !flag.isEmpty()) {
            Picasso.with(getApplicationContext())
                    .load(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class).getMatchTeamAwayFlag())
                    .into(awayTeamFlag);
        }

        // Pattern for the stored match time, e.g. "Sat Mar 09 2019 14:30:00". Day and month names
        // are parsed in English.
        SimpleDateFormat df = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        Date date = null;
        java.text.DateFormat outputFormat = new SimpleDateFormat("dd MMM,");
        java.text.DateFormat outputFormatTwo = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String result = null;
        try {
            String time = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class).getMatchMomentDate();
            date = df.parse(time);
            result = outputFormat.format(date);

            // The stored text has no zone field, so this parser reads it as UTC. Subtracting
            // System.currentTimeMillis() gives the milliseconds left; a start 1 h 30 min away
            // gives 5,400,000, which is passed straight to the countdown view.
            DateFormat format1 = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
            format1.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date1 = format1.parse(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class).getMatchMomentDate());

            long diff = date1.getTime() - System.currentTimeMillis();

            mCvCountdownView.start(diff);

        } catch (ParseException pe) {
            pe.printStackTrace();
        }
    }

    /**
     * Both sports share the same four tabs. For football the batsman slot becomes MID, the bowler
     * slot DEF, the keeper slot GK and the all-rounder slot FOR. That is the same pairing of
     * widgets to roles used by setDataFootball and the tab listeners. The cricket labels carry the
     * required counts 2, 2, 1 and 1, which add up to the six-player team.
     */
    private void setNameAndImages() {

        if (sport_type.equalsIgnoreCase("Cricket")) {
            batsmanText.setText("BATSMAN (2)");
            batsmanICon.setImageResource(R.drawable.ic_bat);
            bowlerText.setText("BOWLER (2)");
            bowlerICon.setImageResource(R.drawable.ic_bowl);
            wkText.setText("WK (1)");
            wkICon.setImageResource(R.drawable.ic_wk1);
            allrText.setText("ALLR (1)");
            allrICon.setImageResource(R.drawable.ic_allr);

        }
        if (sport_type.equalsIgnoreCase("Football")) {

            batsmanText.setText("MID");
            batsmanICon.setImageResource(R.drawable.ic_mid_fielder_icon);
            bowlerText.setText("DEF");
            bowlerICon.setImageResource(R.drawable.ic_defender_icon);
            wkText.setText("GK");
            wkICon.setImageResource(R.drawable.ic_goal_keeper_icon);
            allrText.setText("FOR");
            allrICon.setImageResource(R.drawable.ic_striker_icon);

        }
    }

    /**
     * Football counterpart of setData. The batsman widgets show midfielders, the bowler widgets
     * defenders, the keeper widgets goalkeepers and the all-rounder widgets forwards. Targets are
     * 2, 2, 1 and 1, for the same total of six.
     */
    @Override
    public void setDataFootball() {

        int batsman_count = db.getPlayerCountBYPlayerRole("midfielder");
        int bowler_count = db.getPlayerCountBYPlayerRole("defender");
        int wk_count = db.getPlayerCountBYPlayerRole("keeper");
        int allr_count = db.getPlayerCountBYPlayerRole("forward");

        // Each side's count is looked up by the text shown in the header. For football the stored
        // picks must carry that same short name for these counts to be non-zero.
        awayTeamCount.setText(String.valueOf(db.getPlayerCountBYTeamName(awayTeam.getText().toString())));
        homeTeamCount.setText(String.valueOf(db.getPlayerCountBYTeamName(homeTeamName.getText().toString())));
        // The player count is shown against the fixed team size of six; for example, 2
        // midfielders, 1 defender, 1 keeper and 0 forwards gives "4/6".
        playerCount.setText(String.valueOf(batsman_count + bowler_count + wk_count + allr_count) + "/" + 6);

        // Credits left are the budget of 50 minus the sum of the stored picks; for example, picks
        // worth 9.5, 8 and 8.5 leave 24.00.
        Float team_credits = 50 - db.getAllPlayerCredits();
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);

        // show a negative zero as plain zero
        if(df.format(team_credits).toString().equals("-0.00")){

            teamCredits.setText("0.00");
        }else {
            teamCredits.setText(df.format(team_credits).toString());

        }

        batsmanCountText.setText(String.valueOf(batsman_count));
        bowlerCountText.setText(String.valueOf(bowler_count));
        wkCountText.setText(String.valueOf(wk_count));
        allrCountText.setText(String.valueOf(allr_count));

        // The two boxes track a role that needs two players. With one pick the first box is ticked
        // in red. With two, both boxes are ticked in green and the count circle turns green. Any
        // other count, including 0 or more than 2, shows both boxes empty.
        if(batsman_count==1){
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));

        }else if(batsman_count==2){

            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), PorterDuff.Mode.SRC_IN);
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));

        }else {
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));

        }

        if(bowler_count==1){
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
        }else if(bowler_count==2){
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), PorterDuff.Mode.SRC_IN);
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
        }else {
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));

        }

        // Keeper and forward need one player, so a single box turns green at exactly 1; any other
        // count leaves it empty.
        if(wk_count==1){
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), PorterDuff.Mode.SRC_IN);
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
        }else {
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));

        }

        if(allr_count==1){
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), PorterDuff.Mode.SRC_IN);
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
        }else {
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));

        }


        // Each tab has three styles. A full role gets the filled circle, at full opacity (255)
        // when it is the current tab and half opacity (128) otherwise. The current tab that is not
        // yet full gets the outlined circle. Every other tab is grey with the unselected icon
        // tint. playerRole must be non-null here; init sets it before the first call when the
        // device is online.
        if (batsman_count == 2) {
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


        if (bowler_count == 2) {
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


        if (wk_count == 1) {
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


        if (allr_count == 1) {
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

        // Continue appears only when the stored total is exactly 6. The bottom panel height is set
        // in dp, scaled to pixels by the screen density: 370 with the button and 300 without.
        // invalidate() redraws the panel with its new height.
        if (db.getPlayerCountAllPlayer() == 6) {
            // At six picks the three-state label colours above are overridden, and every role
            // label turns to the selected colour.
            continueButton.setVisibility(View.VISIBLE);
            // The height is given in dp and scaled to pixels by the screen density. For example,
            // 370 dp at density 2.0 becomes 740 px, leaving room for the Continue button.
            rl_bottom_view.getLayoutParams().height = (int) (370 * mcontext.getResources().getDisplayMetrics().density);
            rl_bottom_view.invalidate();
            batsmanText.setTextColor(mcontext.getResources().getColor(R.color.selected));
            bowlerText.setTextColor(mcontext.getResources().getColor(R.color.selected));
            allrText.setTextColor(mcontext.getResources().getColor(R.color.selected));
            wkText.setTextColor(mcontext.getResources().getColor(R.color.selected));
        } else {
            rl_bottom_view.getLayoutParams().height = (int) (300 * mcontext.getResources().getDisplayMetrics().density);
            rl_bottom_view.invalidate();
            continueButton.setVisibility(View.GONE);
        }

    }

    /**
     * Called by the presenter after getWallet, which onResume triggers, so the balance refreshes
     * each time the screen returns to the front. The text is shown exactly as the Me model returns
     * it.
     */
    @Override
    public void setWalletDetails(Me body) {
        walletAmount.setText(body.getWalletTotal());
    }

    @Override
    public void setAllrounder(List<PlayersArray> body) {

    }

    @Override
    public void setBatsman(List<PlayersArray> body) {

    }

    @Override
    public void setBowlers(List<PlayersArray> body) {

    }

    @Override
    public void setKeepers(List<PlayersArray> body) {

    }

    /**
     * Cricket counterpart of setDataFootball. It is called from init and after every tab tap. The
     * role strings "BATSMAN", "BOWLER", "KEEPER" and "ALL_ROUNDER" must match what the database
     * stores and what the server sends. The targets 2 + 2 + 1 + 1 give the six-player rule below.
     */
    @Override
    public void setData() {
        int batsman_count = db.getPlayerCountBYPlayerRole("BATSMAN");
        int bowler_count = db.getPlayerCountBYPlayerRole("BOWLER");
        int wk_count = db.getPlayerCountBYPlayerRole("KEEPER");
        int allr_count = db.getPlayerCountBYPlayerRole("ALL_ROUNDER");

        awayTeamCount.setText(String.valueOf(db.getPlayerCountBYTeamName(awayTeam.getText().toString())));
        homeTeamCount.setText(String.valueOf(db.getPlayerCountBYTeamName(homeTeamName.getText().toString())));
        playerCount.setText(String.valueOf(batsman_count + bowler_count + wk_count + allr_count) + "/" + 6);

        // The same budget of 50 as the football screen. Picks worth 10, 9, 8.5, 8, 7.5 and 7 use
        // 50 exactly and leave 0.00.
        Float team_credits = 50 - db.getAllPlayerCredits();
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);

        // show a negative zero as plain zero
        if(df.format(team_credits).toString().equals("-0.00")){

            teamCredits.setText("0.00");
        }else {
            teamCredits.setText(df.format(team_credits).toString());

        }

        batsmanCountText.setText(String.valueOf(batsman_count));
        bowlerCountText.setText(String.valueOf(bowler_count));
        wkCountText.setText(String.valueOf(wk_count));
        allrCountText.setText(String.valueOf(allr_count));

        // The red boxes follow batsmen: one pick ticks the first box in red, two tick both boxes
        // in green, and any other count empties both.
        if(batsman_count==1){
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));

        }else if(batsman_count==2){

            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), PorterDuff.Mode.SRC_IN);
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));

        }else {
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));

        }

        // The yellow boxes follow bowlers with the same 1/2 rule. Unlike the batsman boxes, both
        // boxes also get their tint reset in the one-pick and empty cases.
        if(bowler_count==1){
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
        }else if(bowler_count==2){
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), PorterDuff.Mode.SRC_IN);
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
        }else {
            yellowSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            yellowSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            yellowSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            bowler_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));

        }

        // Keeper and all-rounder need exactly one pick, so the single box and the count circle are
        // green only at 1.
        if(wk_count==1){
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), PorterDuff.Mode.SRC_IN);
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
        }else {
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));

        }

        if(allr_count==1){
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), PorterDuff.Mode.SRC_IN);
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
        }else {
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), PorterDuff.Mode.SRC_IN);
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));

        }


        // A full role is drawn as filled. It stays fully opaque only while it is the tab being
        // viewed; a full role on another tab is dimmed to 128, half of 255.
        if (batsman_count == 2) {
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


        if (bowler_count == 2) {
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


        if (wk_count == 1) {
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


        if (allr_count == 1) {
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

        // The 6-player rule and the dp heights match the football screen. Keep both methods in
        // step when changing either.
        if (db.getPlayerCountAllPlayer() == 6) {
            continueButton.setVisibility(View.VISIBLE);
            rl_bottom_view.getLayoutParams().height = (int) (370 * mcontext.getResources().getDisplayMetrics().density);
            rl_bottom_view.invalidate();
            batsmanText.setTextColor(mcontext.getResources().getColor(R.color.selected));
            bowlerText.setTextColor(mcontext.getResources().getColor(R.color.selected));
            allrText.setTextColor(mcontext.getResources().getColor(R.color.selected));
            wkText.setTextColor(mcontext.getResources().getColor(R.color.selected));
        } else {
            rl_bottom_view.getLayoutParams().height = (int) (300 * mcontext.getResources().getDisplayMetrics().density);
            rl_bottom_view.invalidate();
            continueButton.setVisibility(View.GONE);
        }

    }

    /**
     * The preview sheet's behaviour and its layout. Both are set in setUpPreview and then read by
     * the back handling and the preview show and hide methods.
     */
    public BottomSheetBehavior crickGroundBottomSheet;
    public ConstraintLayout crickGroundLayout;

    /**
     * Starts the preview sheet hidden. setHideable(true) is needed before STATE_HIDDEN can be set.
     */
    @Override
    public void setUpPreview() {

        crickGroundLayout = (ConstraintLayout) findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout);
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        // When the user drags the sheet closed, this restores the overlay and buttons the same way
        // hideteamPreview does. Either way of closing therefore leaves the same view state.
        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById(R.id.overlay).setVisibility(View.GONE);
                    closePreview.setVisibility(View.GONE);
                    teamPreviewButton.setVisibility(View.VISIBLE);
                    Log.e("State", ": " + crickGroundBottomSheet.getState());
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

    }


    /**
     * Shows a confirmation before leaving. Each call builds a fresh dialog and stores it in
     * alertDialog so both buttons can dismiss it. The dialog cannot be cancelled, so the user must
     * pick one button. The delete button only dismisses the dialog and finishes this screen.
     */
    private void ShowDeleteTeamDialog() {

        // Inflated with the application context held in mcontext; the dialog's own look comes from
        // the ContextThemeWrapper with R.style.myDialog.
        View viewInflated = LayoutInflater.from(mcontext).inflate(R.layout.delete_team_popup, null);

        Button stay_here_button = (Button) viewInflated.findViewById(R.id.stay_here_button);
        Button delete_team_button = (Button) viewInflated.findViewById(R.id.delete_team_button);

        stay_here_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

        delete_team_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));

        alertDialogBuilder.setView(viewInflated);
        alertDialogBuilder.setCancelable(false);
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * The back key first collapses an expanded preview; otherwise it asks for confirmation through
     * the dialog. Every key returns false. Keys other than back are not passed to the superclass.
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

    private void registerEvent() {
        // The tap is read from the header's own text and must match the exact labels set in
        // generateID and here. Any other label text makes the switch do nothing. Each tap flips
        // the arrow, the sort order and the list.
        credits_sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView credit_sort_image = (TextView) v.findViewById(R.id.credit_sort_image);
                switch (credit_sort_image.getText().toString()) {
                    case "Credits ▼":
                        credit_sort_image.setText("Credits ▲");
                        credit_sort_type="inc";
                        setAdapter();
                        break;
                    case "Credits ▲":
                        credit_sort_image.setText("Credits ▼");
                        credit_sort_type="dec";
                        setAdapter();
                        break;
                }
            }
        });

        wallet_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WalletActivity.class);
                startActivity(intent);
            }
        });


        // Mirrors the back-key handling, so the back arrow and the hardware back behave the same.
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

        // Continue only appears at six picks. The edit flow and the new-team flow receive the same
        // extras: matchFeedID, poolID, teamName, teamID and an empty activityName. finish()
        // removes this screen, so going back from the captain screen does not return here.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(event.equals("editEvent")) {
                    Intent intent = new Intent(getApplicationContext(), SelectCapViceCapEditActivity.class);
                    intent.putExtra("matchFeedID", matchFeedIDString);
                    intent.putExtra("poolID", poolID);
                    intent.putExtra("teamName", tteamName);
                    intent.putExtra("teamID", teamID);
                    intent.putExtra("activityName", "");
                    startActivity(intent);
                    finish();
                }else {

                    Intent intent = new Intent(getApplicationContext(), SelectCapViceCapActivity.class);
                    intent.putExtra("matchFeedID", matchFeedIDString);
                    intent.putExtra("poolID", poolID);
                    intent.putExtra("teamName", tteamName);
                    intent.putExtra("teamID", teamID);
                    intent.putExtra("activityName", "");
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Each tab tap follows the same steps. It logs an AppsFlyer event with the device ID, the
        // local date and time and the stored user ID. It then sets playerRole, rebuilds the list
        // and redraws the counters. playerRole must be set before both calls, since they read it.
        // Cricket and football send different event names and role strings.
        batmanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sport_type.equalsIgnoreCase("Cricket")) {
                    Map<String, Object> eventValue;
                    eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "batsmen", eventValue);
                    playerRole = "BATSMAN";
                    setAdapter();
                    setData();
                }

                if (sport_type.equalsIgnoreCase("Football")) {
                    Map<String, Object> eventValue;
                    eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "midfielder", eventValue);
                    playerRole = "midfielder";
                    setAdapter();
                    setDataFootball();
                }

            }
        });

        // Bowler slot: "BOWLER" for cricket and "defender" for football, each with its own
        // analytics event name.
        bowlerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sport_type.equalsIgnoreCase("Cricket")) {
                    Map<String, Object> eventValue;
                    eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "bowler", eventValue);
                    playerRole = "BOWLER";
                    setAdapter();
                    setData();

                }

                if (sport_type.equalsIgnoreCase("Football")) {
                    Map<String, Object> eventValue;
                    eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "defender", eventValue);
                    playerRole = "defender";
                    setAdapter();
                    setDataFootball();

                }

            }
        });

        // Keeper slot: the cricket event is "wicket_keeper" with role "KEEPER"; the football event
        // is "goal_keeper" with role "keeper".
        wkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sport_type.equalsIgnoreCase("Cricket")) {
                    Map<String, Object> eventValue;
                    eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "wicket_keeper", eventValue);
                    playerRole = "KEEPER";
                    setAdapter();
                    setData();
                }

                if (sport_type.equalsIgnoreCase("Football")) {
                    Map<String, Object> eventValue;
                    eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "goal_keeper", eventValue);
                    playerRole = "keeper";
                    setAdapter();
                    setDataFootball();
                }
            }
        });

        // All-rounder slot, which football uses for "forward".
        allrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sport_type.equalsIgnoreCase("Cricket")) {
                    Map<String, Object> eventValue;
                    eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "all_rounder", eventValue);
                    playerRole = "ALL_ROUNDER";
                    setAdapter();
                    setData();
                }

                if (sport_type.equalsIgnoreCase("Football")) {
                    Map<String, Object> eventValue;
                    eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "forward", eventValue);
                    playerRole = "forward";
                    setAdapter();
                    setDataFootball();

                }

            }
        });


    }

    /**
     * init has usually created the presenter already through the squad request; the else branch
     * covers the case where it has not. The wallet is fetched on every resume, so a balance
     * changed on the wallet screen shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (createTeamActivityPresenter != null) {
            createTeamActivityPresenter.getWallet();
        } else {
            createTeamActivityPresenter = new CreateTeamActivityPresenter(this,this);
            createTeamActivityPresenter.getWallet();
        }
    }

    /**
     * Finds the views not bound by ButterKnife. It sets the credits label to the descending arrow,
     * to match credit_sort_type's default. It also starts the shimmer placeholder, which stays
     * until setAdapter installs the real adapter.
     */
    private void generateID() {
        mCvCountdownView = (CountdownView) findViewById(R.id.countdown_time);
        credits_sort_layout = (LinearLayout) findViewById(R.id.credits_sort_layout);
        credit_sort_image = (TextView) findViewById(R.id.credit_sort_image);
        credit_sort_image.setText("Credits ▼");
        createTeam_page_layout = (RelativeLayout) findViewById(R.id.createTeam_page_layout);
        homeTeamFlag = (CircleImageView) findViewById(R.id.homeTeamFlag);
        awayTeamFlag = (CircleImageView) findViewById(R.id.awayTeamFlag);
        backscreenarrow = (ImageView) findViewById(R.id.backscreenarrow);
        wallet_icon = (ImageView) findViewById(R.id.walleticon);
        homeTeamName = (TextView) findViewById(R.id.homeTeamName);
        awayTeamName = (TextView) findViewById(R.id.awayTeamName);
        matchfeedID = (TextView) findViewById(R.id.matchfeedID);
        poolIDTextView = (TextView) findViewById(R.id.poolIDTextView);
        matchtime = (RelativeTimeTextView) findViewById(R.id.matchtime);
        batmanLayout = (RelativeLayout) findViewById(R.id.batmanLayout);
        bowlerLayout = (RelativeLayout) findViewById(R.id.bowlerLayout);
        wkLayout = (RelativeLayout) findViewById(R.id.wkLayout);
        allrLayout = (RelativeLayout) findViewById(R.id.allrLayout);
        batsmanText = (TextView) findViewById(R.id.batsmanText);
        bowlerText = (TextView) findViewById(R.id.bowlerText);
        wkText = (TextView) findViewById(R.id.wkText);
        allrText = (TextView) findViewById(R.id.allrText);
        wkICon = (ImageView) findViewById(R.id.wkICon);
        allrICon = (ImageView) findViewById(R.id.allrICon);
        bowlerICon = (ImageView) findViewById(R.id.bowlerICon);
        batsmanICon = (ImageView) findViewById(R.id.batsmanICon);
        batsman_count_circle = (LinearLayout) findViewById(R.id.batsman_count_circle);
        bowler_count_circle = (LinearLayout) findViewById(R.id.bowler_count_circle);
        wk_count_circle = (LinearLayout) findViewById(R.id.wk_count_circle);
        allr_count_circle = (LinearLayout) findViewById(R.id.allr_count_circle);
        batsmanCountText = (TextView) findViewById(R.id.batsmanCountText);
        batsmanCountDevide = (TextView) findViewById(R.id.batsmanCountDevide);
        batsmanCountTotal = (TextView) findViewById(R.id.batsmanCountTotal);
        bowlerCountText = (TextView) findViewById(R.id.bowlerCountText);
        bowlerCountDevide = (TextView) findViewById(R.id.bowlerCountDevide);
        bowlerCountTotal = (TextView) findViewById(R.id.bowlerCountTotal);
        wkCountText = (TextView) findViewById(R.id.wkCountText);
        wkCountDevide = (TextView) findViewById(R.id.wkCountDevide);
        wkCountTotal = (TextView) findViewById(R.id.wkCountTotal);
        allrCountText = (TextView) findViewById(R.id.allrCountText);
        allrCountDevide = (TextView) findViewById(R.id.allrCountDevide);
        allrCountTotal = (TextView) findViewById(R.id.allrCountTotal);
        teamCredits = (TextView) findViewById(R.id.teamCredits);
        continueButton = (Button) findViewById(R.id.continueButton);
        teamPreviewButton = (ImageView) findViewById(R.id.teamPreviewButton);
        shimmerRecycler = (ShimmerRecyclerView) findViewById(R.id.playerlist_recycler_view);
        // Nested scrolling is turned off, so the list scrolls with its surrounding layout rather
        // than on its own.
        shimmerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        shimmerRecycler.setLayoutManager(layoutManager);
        shimmerRecycler.showShimmerAdapter();
    }

    @BindView(R.id.team_name)TextView teamName;
    @BindView(R.id.player_count)TextView playerCount;
    @BindView(R.id.cricket_field)ConstraintLayout cricketField;
    @BindView(R.id.close_preview)ImageView closePreview;
    @BindView(R.id.feild)ImageView feild;

    @BindView(R.id.first_batsman)LinearLayout firstBatsman;
    @BindView(R.id.tv_first_bastsman_add)TextView tvFirstBastsmanAdd;
    @BindView(R.id.tv_first_batsman)TextView tvFirstBatsman;
    @BindView(R.id.four_bat)LinearLayout fourBat;
    @BindView(R.id.tv_four_bat_add)TextView tvFourBatAdd;
    @BindView(R.id.tv_four_bat)TextView tvFourBat;
    @BindView(R.id.tv_four_bat_point)TextView tvFourBatPoint;
    @BindView(R.id.five_bat)LinearLayout fiveBat;
    @BindView(R.id.tv_five_add)TextView tvFiveAdd;
    @BindView(R.id.tv_five)TextView tvFive;
    @BindView(R.id.tv_five_points)TextView tvFivePoints;
    @BindView(R.id.first_bowler)LinearLayout firstBowler;
    @BindView(R.id.third_all)LinearLayout thirdAll;
    @BindView(R.id.tv_team_a)TextView tvTeamA;
    @BindView(R.id.tv_team_b)TextView tvTeamB;

    @BindView(R.id.red_square_one) ImageView redSquareOne;
    @BindView(R.id.red_square_two) ImageView redSquareTwo;
    @BindView(R.id.yellow_square_one) ImageView yellowSquareOne;
    @BindView(R.id.yellow_square_two) ImageView yellowSquareTwo;
    @BindView(R.id.green_square_one) ImageView greenSquareOne;
    @BindView(R.id.all_red_square_one) ImageView allRedSquareOne;
    @BindView(R.id.batsman_row_first) LinearLayout batsmanRowFirst;
    @BindView(R.id.batsman_row_second) LinearLayout batsmanRowSecond;
    @BindView(R.id.bowler_row_first) LinearLayout bowlerRowFirst;
    @BindView(R.id.bowler_row_second) LinearLayout bowlerRowSecond;
    @BindView(R.id.wk) LinearLayout wk;
    @BindView(R.id.wk_add) TextView wkAdd;
    @BindView(R.id.allrounder) LinearLayout allrounder;
    @BindView(R.id.team_count) TextView homeTeamCount;
    @BindView(R.id.away_team_count) TextView awayTeamCount;
    @BindView(R.id.away_team) TextView awayTeam;
    @BindView(R.id.team_name_home) TextView teamNameHome;
    @BindView(R.id.wallet_amount) TextView walletAmount;

    /**
     * Sends {"matchFeedID": <int>, "gameType": "cricket"} through a new presenter, which replaces
     * any earlier one in the field. An empty feed ID sends an empty object. A non-numeric ID makes
     * Integer.parseInt throw NumberFormatException, which the JSONException handler does not
     * catch.
     */
    private void CricGetPlayersDetails() {

        JSONObject getPlayersJsonObject = new JSONObject();
        try {
            if (!matchFeedIDString.equals("")) {
                getPlayersJsonObject.put("matchFeedID", Integer.parseInt(matchFeedIDString));
                getPlayersJsonObject.put("gameType", sport_type.toLowerCase());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        createTeamActivityPresenter = new CreateTeamActivityPresenter(CreateTeamActivity.this,this);
        createTeamActivityPresenter.cricGetPlayersDetails(getPlayersJsonObject);

    }

    /**
     * Same request shape as the cricket one, with gameType "football". It calls the presenter's
     * football method, whose reply arrives in getFootballGetPlayersDetailsResponce.
     */
    private void FootballGetPlayersDetails() {

        JSONObject getPlayersJsonObject = new JSONObject();
        try {
            if (!matchFeedIDString.equals("")) {
                getPlayersJsonObject.put("matchFeedID", Integer.parseInt(matchFeedIDString));
                getPlayersJsonObject.put("gameType", sport_type.toLowerCase());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        createTeamActivityPresenter = new CreateTeamActivityPresenter(CreateTeamActivity.this,this);
        createTeamActivityPresenter.footballGetPlayersDetails(getPlayersJsonObject);

    }

    @Override
    public void getFootballGetPlayersDetailsResponce(JSONObject joo) {
        try {
            // When the reply has an "errors" array, each entry's "message" is shown in turn and
            // players_list is left as it was.
            if (joo.has("errors")) {
                JSONArray jsonArray = new JSONArray(joo.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject errorMessageJsonObject = jsonArray.getJSONObject(i);
                    String errorMessageString = errorMessageJsonObject.getString("message");
                    ShowMessages.showErrorMessage(errorMessageString,this);
                }
            } else {
                ArrayList<JSONObject> playerslist = new ArrayList<JSONObject>();
                // "data" and "getMatchDetails" are read and parsed again from text. This works
                // whether the server nests them as objects or as JSON strings.
                String match_getMatchDetails = new JSONObject(joo.getString("data")).toString();
                String getPlayers = new JSONObject(match_getMatchDetails).getString("getMatchDetails");

                JSONObject getMatchDetails =  new JSONObject(getPlayers);

                JSONArray matchSquad = new JSONArray(getMatchDetails.getString("matchSquad"));
                for (int i = 0; i < matchSquad.length(); i++){

                    String squad = matchSquad.get(i).toString();
                    JSONObject match_squad_jsonobject = new JSONObject(squad);
                    JSONArray playerArray = new JSONArray(match_squad_jsonobject.getString("playersArray"));
                    for (int j = 0; j < playerArray.length(); j++){

                        String palyer_array = playerArray.get(j).toString();
                        JSONObject match_player_details = new JSONObject(palyer_array);

                        // A squad counts as home when its full clubName equals matchTeamHome. For
                        // football each player keeps their own playerClubName as clubName; only
                        // teamType records the side.
                        if (match_squad_jsonobject.getString("clubName").equals(getMatchDetails.getString("matchTeamHome"))){
                            match_player_details.put("clubName",match_player_details.getString("playerClubName"));
                            match_player_details.put("teamType","home");
                        }else {
                            match_player_details.put("clubName",match_player_details.getString("playerClubName"));
                            match_player_details.put("teamType","away");
                        }
                        playerslist.add(match_player_details);

                    }

                }

                // Flattens every player into a string map; getString turns numeric fields into
                // text. A missing key throws JSONException, which aborts the rest of this loop.
                // Players added before that stay in players_list and setAdapter is not called.
                for (int i = 0; i < playerslist.size(); i++) {
                    HashMap<String,String> players_hash_map = new HashMap<>();

                    String PlayerArray = playerslist.get(i).toString();
                    JSONObject Palyers_details = new JSONObject(PlayerArray);
                    players_hash_map.put("playerFeedID",Palyers_details.getString("playerFeedID"));
                    players_hash_map.put("playerName",Palyers_details.getString("playerName"));
                    players_hash_map.put("playerRole",Palyers_details.getString("playerRole"));
                    players_hash_map.put("playerImage",Palyers_details.getString("playerImage"));
                    players_hash_map.put("playerCredits",Palyers_details.getString("playerCredits"));
                    players_hash_map.put("playerPoints",Palyers_details.getString("playerPoints"));
                    players_hash_map.put("clubName",Palyers_details.getString("clubName"));
                    players_hash_map.put("teamType",Palyers_details.getString("teamType"));
                    players_hash_map.put("playerSelectionPercentage",Palyers_details.getString("playerSelectionPercentage"));

                    players_list.add(players_hash_map);
                }
                setAdapter();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as the football handler, except for clubName. Here it is replaced by the home
     * or away short name, so it matches teamA and teamB in setTeamColor and the header names that
     * getPlayerCountBYTeamName is queried with.
     */
    @Override
    public void getCricGetPlayersDetailsResponce(JSONObject joo) {
        try {
            if (joo.has("errors")) {
                JSONArray jsonArray = new JSONArray(joo.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject errorMessageJsonObject = jsonArray.getJSONObject(i);
                    String errorMessageString = errorMessageJsonObject.getString("message");
                    ShowMessages.showErrorMessage(errorMessageString,this);
                }
            } else {
                ArrayList<JSONObject> playerslist = new ArrayList<JSONObject>();
                String match_getMatchDetails = new JSONObject(joo.getString("data")).toString();
                String getPlayers = new JSONObject(match_getMatchDetails).getString("getMatchDetails");

                JSONObject getMatchDetails =  new JSONObject(getPlayers);

                JSONArray matchSquad = new JSONArray(getMatchDetails.getString("matchSquad"));
                for (int i = 0; i < matchSquad.length(); i++){

                    String squad = matchSquad.get(i).toString();
                    JSONObject match_squad_jsonobject = new JSONObject(squad);
                    JSONArray playerArray = new JSONArray(match_squad_jsonobject.getString("playersArray"));
                    for (int j = 0; j < playerArray.length(); j++){

                        String palyer_array = playerArray.get(j).toString();
                        JSONObject match_player_details = new JSONObject(palyer_array);

                        // For example, with matchTeamHome "India" and matchTeamHomeShort "IND",
                        // every player in the "India" squad gets clubName "IND" and teamType
                        // "home". Players in any other squad get the away short name.
                        if (match_squad_jsonobject.getString("clubName").equals(getMatchDetails.getString("matchTeamHome"))){
                            match_player_details.put("clubName",getMatchDetails.getString("matchTeamHomeShort"));
                            match_player_details.put("teamType","home");
                        }else {
                            match_player_details.put("clubName",getMatchDetails.getString("matchTeamAwayShort"));
                            match_player_details.put("teamType","away");
                        }
                        playerslist.add(match_player_details);

                    }

                }

                for (int i = 0; i < playerslist.size(); i++) {
                    HashMap<String,String> players_hash_map = new HashMap<>();

                    String PlayerArray = playerslist.get(i).toString();
                    JSONObject Palyers_details = new JSONObject(PlayerArray);
                    players_hash_map.put("playerFeedID",Palyers_details.getString("playerFeedID"));
                    players_hash_map.put("playerName",Palyers_details.getString("playerName"));
                    players_hash_map.put("playerRole",Palyers_details.getString("playerRole"));
                    players_hash_map.put("playerImage",Palyers_details.getString("playerImage"));
                    players_hash_map.put("playerCredits",Palyers_details.getString("playerCredits"));
                    players_hash_map.put("playerPoints",Palyers_details.getString("playerPoints"));
                    players_hash_map.put("clubName",Palyers_details.getString("clubName"));
                    players_hash_map.put("teamType",Palyers_details.getString("teamType"));
                    players_hash_map.put("playerSelectionPercentage",Palyers_details.getString("playerSelectionPercentage"));

                    players_list.add(players_hash_map);
                }
                // Sorting and filtering happen once the whole squad has been appended, so the
                // first list shows the keeper tab set in init.
                setAdapter();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Starts a fresh copy of this screen without extras; its init reads the role, team name and
     * team ID as null and then picks the keeper tab if online.
     */
    @Override
    public void onJoinWithNewTeamClick(View view) {
        Intent intent = new Intent(CreateTeamActivity.this, CreateTeamActivity.class);
        startActivity(intent);
    }

    /**
     * Sorts the whole squad in place, then builds a new adapter holding only the current role.
     * Credits are parsed as floats, so "10" sorts above "9.5". A value that is not a number makes
     * Float.parseFloat throw during the sort.
     */
    private void setAdapter() {


        // Credits are compared as numbers: "dec" puts the highest first and "inc" the lowest.
        if(credit_sort_type.equals("dec")) {

            // Descending order compares team2 before team1; for credits 8, 10 and 9.5 the order
            // becomes 10, 9.5, 8.
            Collections.sort(players_list, new Comparator<HashMap<String, String>>() {
                @Override
                public int compare(HashMap<String, String> team1, HashMap<String, String> team2) {
                    return Float.compare(Float.parseFloat(team2.get("playerCredits")), Float.parseFloat(team1.get("playerCredits")));
                }
            });
        }else {
        Collections.sort(players_list, new Comparator<HashMap<String, String>>() {
            @Override
            public int compare(HashMap<String, String> team1, HashMap<String, String> team2) {
                return Float.compare(Float.parseFloat(team1.get("playerCredits")), Float.parseFloat(team2.get("playerCredits")));
            }
        });
    }

        PlayerList_Adapter adapter = new PlayerList_Adapter(this,getplayers_list(playerRole),this);
        // The placeholder is hidden just before the first real adapter is attached; later calls
        // simply replace the adapter.
        shimmerRecycler.hideShimmerAdapter();
        shimmerRecycler.setAdapter(adapter);
    }

    /**
     * Keeps the squad order and returns only the entries whose playerRole equals the argument
     * exactly. A cricket "KEEPER" does not match a football "keeper". No match gives an empty
     * list.
     */
    private ArrayList<HashMap<String, String>> getplayers_list(String playerRole) {

        ArrayList<HashMap<String, String>> temp_players = new ArrayList<>();
        for (int i = 0;i< players_list.size(); i++){

            if (players_list.get(i).get("playerRole").equals(playerRole)){
                temp_players.add(players_list.get(i));
            }

        }
        return temp_players;
    }

    /**
     * Also called with a null view from the back key, the back arrow and the close handlers, since
     * the view argument is never read.
     */
    @Override
    public void hideteamPreview(View view) {
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);
        closePreview.setVisibility(View.GONE);
        teamPreviewButton.setVisibility(View.VISIBLE);
    }


    /**
     * Expands the sheet behind the overlay. Unlike the View overload, it leaves the field image,
     * the close button, the preview button and the team counters as they are.
     */
    @Override
    public void showCricketField(MeTeamsForPool meTeamsForPool) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @BindView(R.id.second_bat)LinearLayout secondBat;
    @BindView(R.id.tv_points_bat_second)TextView tvPointsBatSecond;
    @BindView(R.id.tv_bat_second)TextView tvBatSecond;
    @BindView(R.id.tv_bat_second_add)TextView tvBatSecondAdd;
    @BindView(R.id.bat_third)LinearLayout batThird;
    @BindView(R.id.tv_points_bat_third)TextView tvPointsBatThird;
    @BindView(R.id.tv_bat_third)TextView tvBatThird;
    @BindView(R.id.tv_bat_third_add)TextView tvBatThirdAdd;
    @BindView(R.id.tv_f_bat_points)TextView tvFBatPoints;

    @Override
    public void setBatsMan(List<PoolTeamAllPlayer> listBatsMan) {

        // Both batsman slots are cleared first, so a shorter list than the previous one leaves no
        // stale names or points. setTeamColor must run only for filled slots, because each call
        // adds one to a team counter.
        clearPlayerName(tvFirstBatsman);
        clearPlayerName(tvBatThird);
        clearPlayerButton(tvFirstBastsmanAdd);
        clearPlayerButton(tvBatThirdAdd);
        tvFBatPoints.setText("");
        tvPointsBatThird.setText("");

        // Only lists of one or two players fill slots; any other size leaves both slots cleared.
        // With two players each slot gets a name, points, team colour and the cross button.
        if (listBatsMan.size() == 2) {
            setTeamColor(listBatsMan.get(0).getPlayerClubName(),tvFirstBatsman);
            setTeamColor(listBatsMan.get(1).getPlayerClubName(),tvBatThird);
            tvFirstBatsman.setText(listBatsMan.get(0).getPlayerName());
            tvFBatPoints.setText(listBatsMan.get(0).getPlayerMatchPoints());
            // A Flubber POP animation lasting 900 ms at velocity 0.01 is started on each slot.
            Flubber.with()
                    .animation(Flubber.AnimationPreset.POP)
                    .duration(900)
                    .autoStart(true)                            // Auto starts the animation
                    .velocity(0.01f)
                    .createFor(firstBatsman);
            Flubber.with()
                    .animation(Flubber.AnimationPreset.POP)
                    .duration(900)
                    .autoStart(true)                            // Auto starts the animation
                    .velocity(0.01f)
                    .createFor(batThird);

            // The handler posts to the calling thread's looper, so the slots become visible 350 ms
            // later on the UI thread, after the pop has begun.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    firstBatsman.setVisibility(View.VISIBLE);
                    batThird.setVisibility(View.VISIBLE);
                }
            }, 350);
            tvBatThird.setText(listBatsMan.get(1).getPlayerName());
            tvPointsBatThird.setText(listBatsMan.get(1).getPlayerMatchPoints());
            setCrossButton(tvFirstBastsmanAdd);
            setCrossButton(tvBatThirdAdd);
        } else if (listBatsMan.size() == 1) {
            setTeamColor(listBatsMan.get(0).getPlayerClubName(),tvFirstBatsman);
            tvFirstBatsman.setText(listBatsMan.get(0).getPlayerName());
            tvFBatPoints.setText(listBatsMan.get(0).getPlayerMatchPoints());
            setCrossButton(tvFirstBastsmanAdd);
            Flubber.with()
                    .animation(Flubber.AnimationPreset.POP)
                    .duration(900)
                    .autoStart(true)                            // Auto starts the animation
                    .velocity(0.01f)
                    .createFor(firstBatsman);
            Flubber.with()
                    .animation(Flubber.AnimationPreset.POP)
                    .duration(900)
                    .autoStart(true)                            // Auto starts the animation
                    .velocity(0.01f)
                    .createFor(batThird);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    firstBatsman.setVisibility(View.VISIBLE);
                    batThird.setVisibility(View.VISIBLE);
                }
            }, 350);
        } else if (listBatsMan.size() == 4) {

        } else if (listBatsMan.size() == 3) {

        }

    }


    @BindView(R.id.five_bow)LinearLayout fiveBow;
    @BindView(R.id.tv_five_bow_add)TextView tvFiveBowAdd;
    @BindView(R.id.tv_five_bow)TextView tvFiveBow;
    @BindView(R.id.tv_five_bow_points)TextView tvFiveBowPoints;
    @BindView(R.id.four_bow)LinearLayout fourBow;
    @BindView(R.id.tv_four_bow_add)TextView tvFourBowAdd;
    @BindView(R.id.tv_four_bow)TextView tvFourBow;
    @BindView(R.id.tv_four_bow_points)TextView tvFourBowPoints;
    @BindView(R.id.second_bow)LinearLayout secondBow;
    @BindView(R.id.tv_second_bowler_add)TextView tvSecondBowlerAdd;
    @BindView(R.id.tv_second_bowler_points)TextView tvSecondBowlerPoints;
    @BindView(R.id.tv_second_bowler)TextView tvSecondBowler;
    @BindView(R.id.third_bow)LinearLayout thirdBow;
    @BindView(R.id.tv_third_bow_points)TextView tvThirdBowPoints;
    @BindView(R.id.tv_third_bow)TextView tvThirdBow;
    @BindView(R.id.tv_third_bow_add)TextView tvThirdBowAdd;
    @BindView(R.id.tv_first_bow_points)TextView tvFirstBowPoints;
    @BindView(R.id.tv_first_bowler)TextView tvFirstBowler;
    @BindView(R.id.tv_first_bowler_add)TextView tvFirstBowlerAdd;
    @Override
    public void setBowler(List<PoolTeamAllPlayer> listBowlers) {

        // Uses the first and third bowler slots and clears them first. The fill rules for one or
        // two players mirror setBatsMan, including the 350 ms delayed reveal.
        clearPlayerName(tvFirstBowler);
        clearPlayerName(tvThirdBow);
        clearPlayerButton(tvThirdBowAdd);
        clearPlayerButton(tvFirstBowlerAdd);
        tvFirstBowPoints.setText("");
        tvThirdBowPoints.setText("");

        if (listBowlers.size() == 2) {
            Flubber.with()
                    .animation(Flubber.AnimationPreset.POP)
                    .duration(900)
                    .autoStart(true)                            // Auto starts the animation
                    .velocity(0.01f)
                    .createFor(firstBowler);
            Flubber.with()
                    .animation(Flubber.AnimationPreset.POP)
                    .duration(900)
                    .autoStart(true)                            // Auto starts the animation
                    .velocity(0.01f)
                    .createFor(thirdBow);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    firstBowler.setVisibility(View.VISIBLE);
                    thirdBow.setVisibility(View.VISIBLE);
                }
            }, 350);
            tvFirstBowler.setText(listBowlers.get(0).getPlayerName());
            tvFirstBowPoints.setText(listBowlers.get(0).getPlayerMatchPoints());
            tvThirdBow.setText(listBowlers.get(1).getPlayerName());
            tvThirdBowPoints.setText(listBowlers.get(1).getPlayerMatchPoints());
            setTeamColor(listBowlers.get(0).getPlayerClubName(),tvFirstBowler);
            setTeamColor(listBowlers.get(1).getPlayerClubName(),tvThirdBow);
            setCrossButton(tvThirdBowAdd);
            setCrossButton(tvFirstBowlerAdd);
        } else if (listBowlers.size() == 1) {
            Flubber.with()
                    .animation(Flubber.AnimationPreset.POP)
                    .duration(900)
                    .autoStart(true)                            // Auto starts the animation
                    .velocity(0.01f)
                    .createFor(firstBowler);
            Flubber.with()
                    .animation(Flubber.AnimationPreset.POP)
                    .duration(900)
                    .autoStart(true)                            // Auto starts the animation
                    .velocity(0.01f)
                    .createFor(thirdBow);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    firstBowler.setVisibility(View.VISIBLE);
                    thirdBow.setVisibility(View.VISIBLE);
                }
            }, 350);
            // With one bowler, both layouts are revealed but only the first gets a name, points,
            // team colour and cross button.
            tvFirstBowler.setText(listBowlers.get(0).getPlayerName());
            tvFirstBowPoints.setText(listBowlers.get(0).getPlayerMatchPoints());
            setCrossButton(tvFirstBowlerAdd);
            setTeamColor(listBowlers.get(0).getPlayerClubName(),tvFirstBowler);
        } else if (listBowlers.size() == 4) {

        } else if (listBowlers.size() == 3) {

        }

    }

    @BindView(R.id.second_all)LinearLayout secondAll;
    @BindView(R.id.tv_third_all_points)TextView tvThirdAllPoints;
    @BindView(R.id.tv_third_all)TextView tvThirdAll;
    @BindView(R.id.tv_third_all_add)TextView tvThirdAllAdd;
    @Override
    public void setAllRounder(List<PoolTeamAllPlayer> listAllrounder) {

        // Uses the third all-rounder text inside the second_all layout. Only a single-player list
        // draws anything; any other size leaves the slot cleared.
        clearPlayerName(tvThirdAll);
        clearPlayerButton(tvThirdAllAdd);
        tvThirdAllPoints.setText("");

        if (listAllrounder.size() == 2) {

        } else if (listAllrounder.size() == 1) {
            Flubber.with()
                    .animation(Flubber.AnimationPreset.POP)
                    .duration(900)
                    .autoStart(true)                            // Auto starts the animation
                    .velocity(0.01f)
                    .createFor(secondAll);
            tvThirdAll.setText(listAllrounder.get(0).getPlayerName());
            tvThirdAllPoints.setText(listAllrounder.get(0).getPlayerMatchPoints());

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    secondAll.setVisibility(View.VISIBLE);
                }
            }, 350);
            setTeamColor(listAllrounder.get(0).getPlayerClubName(),tvThirdAll);
            setCrossButton(tvThirdAllAdd);
        } else if (listAllrounder.size() == 4) {

        } else if (listAllrounder.size() == 3) {

        }
    }

    @BindView(R.id.tv_wk)TextView tvWk;
    @BindView(R.id.tv_wk_points)TextView tvWkPoints;
    /**
     * Only a single keeper is drawn. Every other size leaves the slot reset.
     */
    @Override
    public void setWicketKeeper(List<PoolTeamAllPlayer> listWK) {
        // The slot is reset before the size check, so an empty list or more than one keeper leaves
        // it showing the "+" button.
        clearPlayerName(tvWk);
        clearPlayerButton(wkAdd);
        tvWkPoints.setText("");
        if (listWK.size() == 1) {
            tvWk.setText(listWK.get(0).getPlayerName());
            tvWkPoints.setText(listWK.get(0).getPlayerMatchPoints());
            setTeamColor(listWK.get(0).getPlayerClubName(), tvWk);
            setCrossButton(wkAdd);
        }
    }

    /**
     * Each close handler hides the preview and then performs a click on the matching tab. That
     * runs the same analytics, role change and redraw as a real tap, so the user lands on the list
     * for that slot.
     */
    @Override
    public void closeBatsman(View view){
        hideteamPreview(null);
        batmanLayout.performClick();
    }
    @Override
    public void closeBowler(View view){
        hideteamPreview(null);
        bowlerLayout.performClick();
    }
    @Override
    public void closeWiketKeeper(View view){
        hideteamPreview(null);
        wkLayout.performClick();
    }
    @Override
    public void closeAllrounder(View view){
        hideteamPreview(null);
        allrLayout.performClick();
    }

    /**
     * Opens the field preview. Football swaps in the football field image, hides the pitch and
     * relabels the four preview rows. Both counters are zeroed before the presenter refills the
     * slots through setTeamColor, so the legend counts only this opening. The presenter must
     * already exist; init or onResume creates it.
     */
    public void showCricketField(View view) {
        Log.e("State", ": " + crickGroundBottomSheet.getState());
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        closePreview.setVisibility(View.VISIBLE);
        teamPreviewButton.setVisibility(View.GONE);

        if(sport_type.equalsIgnoreCase("cricket")){

            feild.setImageDrawable(getResources().getDrawable(R.drawable.ground));

        }else {

            feild.setImageDrawable(getResources().getDrawable(R.drawable.footballfeild));
            pitch.setVisibility(View.INVISIBLE);
            tvwklable.setText("GK");
            tvbowlabel.setText("MIDFIELDER");
            tvbatlable.setText("DEFENDER");
            tvallalable.setText("FORWARD");
        }

        teamACount = 0;
        teamBCount = 0;
        createTeamActivityPresenter.setUpPreview();
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * teamA and teamB hold the short names from setMatchDetails. teamACount and teamBCount hold
     * the number of preview slots filled for each side since the preview last opened.
     */
    String teamA,teamB;
    int teamACount,teamBCount;
    /**
     * teamName must be non-null. The counters are incremented once per call and reset when the
     * preview opens, so each filled slot adds one to team A or team B in the legend.
     */
    public void setTeamColor(String teamName, TextView tv) {
        // The name is compared to teamA ignoring case; anything else counts as team B. For
        // example, with teamA "IND", a slot with club "ind" gets a white background and the legend
        // reads "● IND (1)".
        if (teamName.equalsIgnoreCase(teamA)) {
            tv.setBackgroundColor(getResources().getColor(R.color.white));
            teamACount=teamACount+1;
        } else {
            tv.setBackgroundColor(getResources().getColor(R.color.field_yellow));
            teamBCount=teamBCount+1;
        }
        tvTeamA.setText("● "+teamA+" ("+String.valueOf(teamACount)+")");
        tvTeamB.setText("● "+teamB+" ("+String.valueOf(teamBCount)+")");
    }

    /**
     * Marks a filled slot: the add button becomes a white "x" on dark red, which the close
     * handlers pair with.
     */
    public void setCrossButton(TextView cross){
        cross.setBackgroundColor(getResources().getColor(R.color.new_dark_red));
        cross.setText("x");
        cross.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Empties a slot's name and gives it the shared empty-slot background colour.
     */
    public void clearPlayerName(TextView tv){
        tv.setText("");
        tv.setBackgroundColor(Color.parseColor("#99ffffff"));
    }

    /**
     * Restores the add button to a green "+" on white, the opposite of setCrossButton.
     */
    public void clearPlayerButton(TextView cross){
        cross.setText("+");
        cross.setTextColor(getResources().getColor(R.color.new_green));
        cross.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    /**
     * Opens the wallet screen the same way the wallet icon listener does; the view argument is not
     * read.
     */
    public void onwalletClick(View view) {
        Intent intent = new Intent(this, WalletActivity.class);
        startActivity(intent);
    }
}
