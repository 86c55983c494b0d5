/*
 * Lets a user pick a captain and vice-captain for a team stored in the local DatabaseHelper
 * tables, then save that team to the server, join a contest with it, or save and join in one
 * chain, for cricket or football. Match and contest data come from PreferenceManager at startup. A
 * CountdownView keeps realTime, the milliseconds left before match start, and the join steps test
 * it against a one-second deadline. Each server request goes through a newly built
 * SelectCapViceCapActivityPresenter, and its reply comes back to one of the callback methods here,
 * which reads either an errors array or a data object. Joining first runs a wallet check and shows
 * a balance popup; that popup can send the user off to add money, and the is_auto_join preference
 * later resumes the join. A Firebase value listener shows a blocking maintenance dialog while a
 * server-down flag is true.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.create_team.CreateTeamActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Me;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as the presenter's view under both SelectCapViceCapActivityViewInterface and
 * ContestJoinInterface. A request method builds the payload, shows pd where it uses one and
 * creates a new presenter. The matching get...Responce callback dismisses pd, reports each error
 * message or parses the data object, and then either shows a dialog or starts the next request in
 * the chain.
 */
public class SelectCapViceCapActivity extends AppCompatActivity implements ContestJoinInterface, SelectCapViceCapActivityViewInterface {
    String teamNameString;
    /**
     * Holds every dialog this screen shows: the balance popup, the join and save result dialogs
     * and the maintenance dialog. Each new dialog replaces the reference, so dismiss calls and
     * onDestroy only reach the one created most recently.
     */
    AlertDialog alertDialog;
    DatabaseReference myRef;
    ValueEventListener serverStatusListener;
    SharedPreferences prefs;
    ProgressDialog pd;
    /**
     * Amount offered on the add-money button. It is parsed from howMuchToAdd and raised to 10 when
     * it is 10 or less. The add-money click reads it.
     */
    float money;
    /**
     * Milliseconds left before match start, as last reported by the countdown's 100 ms interval
     * listener. It stays 0 until the first report, and every deadline check treats 0 as unknown
     * and lets the request through. For example, 750 blocks a join, while 0 and 5000 both allow
     * it.
     */
    public long realTime;
    TextView tvmoney;
    DatabaseHelper db;
    ServerURL serverURL;
    Boolean ServerStatus;
    /**
     * Team payload built from the local player table by the save and join handlers. It is kept as
     * a field because the balance popup's join button and the auto-join path send it later, when
     * no teamID exists yet.
     */
    JSONArray playersobjjsonArray;
    SelectCapViceCapActivityPresenter selectCapViceCapActivityPresenter;
    /**
     * matchFeedIDString is the text form of the match id, used for extras and analytics tags.
     * poolJoiningteamID is set by the join methods so that the reply callbacks can tag analytics
     * events with the team being joined.
     */
    String matchFeedIDString, userToken, poolJoiningteamID, sport_type;
    @BindView(R.id.tv_captain_name)
    TextView tvCaptainName;
    @BindView(R.id.tv_vice_captain)
    TextView tvViceCaptain;
    private ShimmerRecyclerView shimmerRecycler;
    private TextView matchfeedID, matchleaugeName, homeTeamName, awayTeamName;
    private RelativeTimeTextView matchtime;
    private CircleImageView homeTeamFlag, awayTeamFlag;
    private ImageView backscreenarrow, wallet_icon;
    private LinearLayout editTeam_layout, joinContestLayout, saveTeamLayout, saveEditedTeam, save_and_edit_layout;
    private RelativeLayout select_cap_vicecap_page_layout;
    private EditText teamName;
    /**
     * Guards the deadline dialog so it opens at most once per activity instance, even though the
     * interval listener keeps firing every 100 ms while the remaining time is under a second.
     */
    private boolean showingdialog = false;
    String activityName = "";
    private CountdownView mCvCountdownView;
    private CricGetPoolsForMatch cricGetPoolsForMatch;
    private CricGetUpcomingMatch matchData;
    /**
     * Gate used by joinClevertapEventStatusSuccess. It is false for one second after an event is
     * sent, so a second call inside that window sends nothing.
     */
    private boolean sendStatus = true;
    /**
     * These popup views are assigned only while show_balance_deduct_popup inflates its layout.
     * setLastPrefferdWallet toggles them, so it needs that popup to have been built first; before
     * then the fields are null.
     */
    private LinearLayout ll_prefferde_payment, prefferd_nb;
    private ConstraintLayout prefferd_wallet;
    private LinearLayout card_container;

    /**
     * player_list holds the raw rows from the database, all_player_list holds the re-keyed maps
     * handed to the adapter, and join_player_list holds the rows used to build the server payload.
     */
    ArrayList<HashMap<String, String>> player_list = new ArrayList<>();
    ArrayList<HashMap<String, String>> join_player_list = new ArrayList<>();
    ArrayList<HashMap<String, String>> all_player_list = new ArrayList<>();


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    /**
     * Referral token read from the REFER_USER_TOKEN preferences and sent as referredByUserToken on
     * every join. A successful join clears that preference file, but this field keeps the value
     * read at startup.
     */
    String referUserToken = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.select_cap_vicecap_layout);

        // Binding has to happen before init(), because getAllteamPlayers, which init calls, writes
        // to tvCaptainName and tvViceCaptain through setCaptain and setViceCaptain.
        ButterKnife.bind(this);

        init();
    }

    /**
     * Contest id taken from the stored contest data. In myteam mode it is never assigned and stays
     * null.
     */
    String poolID;


    private void init() {
        // This first presenter is built with the view interface and is the one onResume uses for
        // getWallet. The request methods below replace it with presenters of their own.
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter((Activity) this, (SelectCapViceCapActivityViewInterface) this);

        // Intent extra that decides whether the join resumes automatically after payment. onResume
        // later overwrites it from preferences.
        activityName = getIntent().getStringExtra("activityName");

        prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        prefs = getApplicationContext().getSharedPreferences("REFER_USER_TOKEN", MODE_PRIVATE);
        referUserToken = prefs.getString("referUserToken", null);

        // Must be loaded before setMatchDetails runs, since that method takes poolID from this
        // object unless the screen is in myteam mode.
        cricGetPoolsForMatch = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class);
        db = new DatabaseHelper(getApplicationContext());

        // Order matters. generateID looks up the views, registerEvent attaches listeners to them,
        // setMatchDetails fills the header and starts the countdown, and getAllteamPlayers fills
        // the list. Calling any of the later steps first would use view fields that are still
        // null.
        generateID();
        registerEvent();
        setMatchDetails();
        getAllteamPlayers();

        prefs = getSharedPreferences("SPORT_TYPE", MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);

        // A guest has no token (null, empty or the literal text "null"), so the wallet shortcut is
        // hidden. The save and join handlers send such a user to LoginActivity instead.
        if (userToken == null || userToken.isEmpty() || userToken.equals("null")) {
            wallet_icon.setVisibility(View.GONE);
        }

        // Coming back from a completed payment resumes the join one second later. realTime is 0
        // until the countdown's first 100 ms callback, so the delay gives the deadline checks a
        // measured value to test.
        if (activityName.equals("paymentDone")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JoinButtonClicked();
                }
            }, 1000);

        }
        // Attached last, so that a maintenance dialog raised on the first snapshot covers a screen
        // that is already fully set up.
        getFirebaseDatabaseValue();
    }

    /**
     * Fills the match header from the stored CricGetUpcomingMatch and starts the countdown to
     * match start. A date that fails to parse only prints a stack trace, which leaves the
     * countdown unstarted and realTime at 0.
     */
    private void setMatchDetails() {
        prefs = getSharedPreferences("Match_Details", MODE_PRIVATE);

        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
        // In myteam mode an existing team is being edited without a contest, so poolID is left
        // unset.
        if (!PreferenceManager.getFanFightManager().getString("event", "").equals("myteam"))
            poolID = cricGetPoolsForMatch.getPoolID();

        // A matchFeedID stored under Match_Details takes priority over the match object's value.
        // matchFeedID_INT below always comes from the match object, so the two can differ when
        // that preference holds another id.
        matchFeedIDString = prefs.getString("matchFeedID", matchData.getMatchFeedID());

        // Precondition: the match feed id must be a plain integer string, because Integer.parseInt
        // throws NumberFormatException otherwise. The parsed value is sent as poolMatchFeedID in
        // every request.
        matchFeedID_INT = Integer.parseInt(matchData.getMatchFeedID());
        matchfeedID.setText(prefs.getString("matchFeedID", matchData.getMatchFeedID()));
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());

        if (matchData.getMatchTeamHomeFlag() == null || !matchData.getMatchTeamHomeFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(matchData.getMatchTeamHomeFlag()).into(homeTeamFlag);
        }

        if (matchData.getMatchTeamAwayFlag() == null || !matchData.getMatchTeamAwayFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(matchData.getMatchTeamAwayFlag()).into(awayTeamFlag);
        }

        DateFormat originalFormatHHMM = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        DateFormat targetFormatHHMM = new SimpleDateFormat("dd MMM,");
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String formattedDate = null;
        try {
            formattedDate = targetFormatHHMM.format(originalFormatHHMM.parse(matchData.getMatchMomentDate()));

            // The match moment text has no zone, so it is parsed as UTC to give epoch
            // milliseconds. That makes time minus currentTimeMillis a true duration for the
            // countdown.
            SimpleDateFormat reqFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
            reqFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            long time = reqFormat.parse(matchData.getMatchMomentDate()).getTime();
            matchtime.setReferenceTime(time);

            // For example, a match 90 seconds away gives a 90,000 ms countdown. A match moment
            // already in the past gives a negative value here.
            mCvCountdownView.start(time - System.currentTimeMillis());
            // Every 100 ms the listener copies the remaining time into realTime. Once less than
            // 1000 ms remains, the deadline dialog opens, and showingdialog makes sure that
            // happens only once.
            mCvCountdownView.setOnCountdownIntervalListener(100, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long t) {
                    realTime = t;
                    Log.e("Realtime", ":" + realTime);
                    if (realTime < 1000 && !showingdialog) {
                        showingdialog = true;
                        Others.showDeadLinDialog(SelectCapViceCapActivity.this);
                    }
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            Intent in;
            // Stores edit_event as true before the creation screen opens; the same write appears
            // again a few lines below.
            PreferenceManager.getFanFightManager().addString("edit_event", "true").save();
            // matchSettings equal to "11", ignoring case, selects CreateTeamElevenPlayerActivity;
            // any other value selects CreateTeamActivity.
            if (matchData.matchSettings.equalsIgnoreCase("11")) {
                in = new Intent(getApplicationContext(), CreateTeamElevenPlayerActivity.class);
            }
            else
            {
                in = new Intent(getApplicationContext(), CreateTeamActivity.class);
            }

            in.putExtra("poolID", poolID);
            in.putExtra("matchFeedID", matchFeedIDString);
            in.putExtra("event", "");
            PreferenceManager.getFanFightManager().addString("edit_event", "true").save();
            // Cricket opens the creation screen on BATSMAN and football opens it on midfielder.
            // Any other sport type sends no field extra.
            if (sport_type.equalsIgnoreCase("Cricket"))
                in.putExtra("field", "BATSMAN");
            if (sport_type.equalsIgnoreCase("Football"))
                in.putExtra("field", "midfielder");
            in.putExtra("teamName", "");
            in.putExtra("teamID", "");
            startActivity(in);
            // Finishing removes this screen from the back stack, so backing out of team creation
            // does not return here.
            finish();
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
        }
    }

    private void registerEvent() {
        // Opens the wallet only when a network connection is available; offline, the error toast
        // is the only result.
        wallet_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    Intent intent = new Intent(getApplicationContext(), WalletActivity.class);
                    startActivity(intent);
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });

        // Does the same as onBackPressed: marks edit_event, picks the creation screen from
        // matchSettings and sends empty team extras.
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    PreferenceManager.getFanFightManager().addString("edit_event", "true").save();

                    Intent in;
                    if (matchData.matchSettings.equalsIgnoreCase("11")) {
                        in = new Intent(getApplicationContext(), CreateTeamElevenPlayerActivity.class);
                    }
                    else {
                        in = new Intent(getApplicationContext(), CreateTeamActivity.class);
                    }

                    in.putExtra("poolID", poolID);
                    in.putExtra("event", "");
                    in.putExtra("matchFeedID", matchFeedIDString);

                    if (sport_type.equalsIgnoreCase("Cricket"))
                        in.putExtra("field", "BATSMAN");

                    if (sport_type.equalsIgnoreCase("Football"))
                        in.putExtra("field", "midfielder");

                    in.putExtra("teamName", "");
                    in.putExtra("teamID", "");
                    startActivity(in);
                    finish();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });

        // Saves the team without joining. It checks the network, checks that a captain and a
        // vice-captain are chosen, builds the player payload and then either saves or sends a
        // guest to login.
        saveTeamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {

                    // Clearing teamID means a save from this button always creates a new team on
                    // the server instead of reusing an id kept from an earlier save in this
                    // session.
                    teamID = "";
                    // Both calls return counts from the local table. Zero captains is reported
                    // first, so a team with neither role shows only "Select Captain".
                    Integer cap = db.getCaptionAvailableInTeam();
                    Integer vicecap = db.getViceCaptionAvailableInTeam();
                    if (cap.equals(0)) {
                        ShowMessages.showErrorMessage("Select Captain", SelectCapViceCapActivity.this);
                    } else if (vicecap.equals(0)) {
                        ShowMessages.showErrorMessage("Select Vice-Captain", SelectCapViceCapActivity.this);
                    } else {

                        join_player_list = db.getAllPlayerList();

                        playersobjjsonArray = new JSONArray();

                        // Each local row becomes a player object. For example, a row with
                        // PLAYER_FEEDID 42, PLAYER_CAPTAIN "1" and PLAYER_VICECAPTAIN "0" becomes
                        // playerFeedID 42, playerCaptain true, playerViceCaptain false. Any flag
                        // value other than "1" counts as false.
                        for (int i = 0; i < join_player_list.size(); i++) {
                            JSONObject jsonobj = new JSONObject();
                            try {
                                jsonobj.put("playerFeedID", join_player_list.get(i).get("PLAYER_FEEDID"));
                                if (join_player_list.get(i).get("PLAYER_CAPTAIN").equals("1")) {
                                    jsonobj.put("playerCaptain", true);
                                } else {
                                    jsonobj.put("playerCaptain", false);
                                }
                                if (join_player_list.get(i).get("PLAYER_VICECAPTAIN").equals("1")) {
                                    jsonobj.put("playerViceCaptain", true);
                                } else {
                                    jsonobj.put("playerViceCaptain", false);
                                }

                                playersobjjsonArray.put(jsonobj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                        if (teamID.equals("")) {

                            // The sport type picks the save request. A sport type that is neither
                            // Cricket nor Football sends nothing.
                            if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
                                if (sport_type.equalsIgnoreCase("Cricket"))
                                    saveTeamOnServer(playersobjjsonArray);

                                if (sport_type.equalsIgnoreCase("Football"))
                                    saveFootballTeamOnServer(playersobjjsonArray);
                            } else {
                                // A guest is sent to login with the match, pool, typed team name
                                // and teamID. The team name goes in as the EditText's
                                // CharSequence, not as a String.
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                intent.putExtra("matchFeedID", matchFeedIDString);
                                intent.putExtra("poolID", poolID);
                                intent.putExtra("teamName", teamName.getText());
                                intent.putExtra("teamID", teamID);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });

        // Joining is handled by JoinButtonClicked, which the paymentDone path, onResume and the
        // save dialog's join button also call.
        joinContestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    JoinButtonClicked();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });
    }

    /**
     * Entry point for joining a contest. It runs the same captain checks and payload build as the
     * save button, keeps the current teamID, tests the deadline, and then starts the sport's
     * wallet check or sends a guest to login.
     */
    private void JoinButtonClicked() {
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {

            Integer cap = db.getCaptionAvailableInTeam();
            Integer vicecap = db.getViceCaptionAvailableInTeam();
            if (cap.equals(0)) {
                ShowMessages.showErrorMessage("Select Captain", SelectCapViceCapActivity.this);
            } else if (vicecap.equals(0)) {
                ShowMessages.showErrorMessage("Select Vice-Captain", SelectCapViceCapActivity.this);
            } else {

                // The payload is rebuilt from the database on every call, so it always reflects
                // the captain choices made since the last attempt.
                join_player_list = db.getAllPlayerList();

                playersobjjsonArray = new JSONArray();

                for (int i = 0; i < join_player_list.size(); i++) {
                    JSONObject jsonobj = new JSONObject();
                    try {
                        jsonobj.put("playerFeedID", join_player_list.get(i).get("PLAYER_FEEDID"));
                        if (join_player_list.get(i).get("PLAYER_CAPTAIN").equals("1")) {
                            jsonobj.put("playerCaptain", true);
                        } else {
                            jsonobj.put("playerCaptain", false);
                        }
                        if (join_player_list.get(i).get("PLAYER_VICECAPTAIN").equals("1")) {
                            jsonobj.put("playerViceCaptain", true);
                        } else {
                            jsonobj.put("playerViceCaptain", false);
                        }

                        playersobjjsonArray.put(jsonobj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // teamID is not reset here. After ShowSaveTeamDialog sets it to a saved team's id,
                // the balance popup joins with that team instead of saving a new one.
                if (teamID != null) {
                    if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
                        Log.e("Realtime", ":" + realTime);

                        // A realTime of 0 means the countdown has not reported yet, so the wallet
                        // check goes ahead without a deadline test. Because 0 is excluded, only
                        // negative values reach the "Match is live" branch.
                        if (realTime != 0) {
                            if (realTime <= 0) {
                                ShowMessages.showErrorMessage("Match is live.", this);
                                // NEW_TASK together with CLEAR_TASK makes MainActivity the only
                                // activity in a fresh task, so back cannot return to this screen.
                                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();
                            } else {
                                // Cricket runs checkbalanceDeduction, which has no deadline test
                                // of its own; cricket tests the deadline later in joinCricPool.
                                // Football runs checkbalanceDeductionFootball, which tests the
                                // deadline itself before contacting the server.
                                if (sport_type.equalsIgnoreCase("Cricket"))
                                    checkbalanceDeduction();

                                if (sport_type.equalsIgnoreCase("Football"))
                                    checkbalanceDeductionFootball();
                            }
                        } else {
                            if (sport_type.equalsIgnoreCase("Cricket"))
                                checkbalanceDeduction();

                            if (sport_type.equalsIgnoreCase("Football"))
                                checkbalanceDeductionFootball();
                        }

                    } else {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.putExtra("matchFeedID", matchFeedIDString);
                        intent.putExtra("poolID", poolID);
                        intent.putExtra("teamName", teamName.getText());
                        intent.putExtra("teamID", teamID);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
        }
    }

    /**
     * Looks up the views, prepares the list and sets up the bottom buttons for myteam mode. It has
     * to run before anything that uses these fields.
     */
    private void generateID() {
        mCvCountdownView = findViewById(R.id.countdown_time);
        select_cap_vicecap_page_layout = findViewById(R.id.select_cap_vicecap_page_layout);
        homeTeamFlag = (CircleImageView) findViewById(R.id.homeTeamFlag);
        awayTeamFlag = (CircleImageView) findViewById(R.id.awayTeamFlag);
        backscreenarrow = (ImageView) findViewById(R.id.backscreenarrow);
        wallet_icon = (ImageView) findViewById(R.id.wallet_icon);
        tvmoney = (TextView) findViewById(R.id.wallet_amount);
        homeTeamName = (TextView) findViewById(R.id.homeTeamName);
        awayTeamName = (TextView) findViewById(R.id.awayTeamName);
        matchfeedID = (TextView) findViewById(R.id.matchfeedID);
        matchleaugeName = (TextView) findViewById(R.id.matchleaugeName);
        matchtime = (RelativeTimeTextView) findViewById(R.id.matchtime);
        shimmerRecycler = (ShimmerRecyclerView) findViewById(R.id.caption_vicecaption_recycler_view);
        shimmerRecycler.setNestedScrollingEnabled(false);
        // The third argument turns on reverseLayout, so the adapter's first item is drawn at the
        // bottom of the list.
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        shimmerRecycler.setLayoutManager(layoutManager3);
        // Shows placeholder rows until getAllteamPlayers installs the real adapter and hides them.
        shimmerRecycler.showShimmerAdapter();


        teamName = (EditText) findViewById(R.id.teamName);
        // Team names are limited to 16 characters; that name is sent as poolTeamName.
        teamName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        teamName.setText(teamNameString);
        saveTeamLayout = (LinearLayout) findViewById(R.id.saveTeamLayout);
        joinContestLayout = (LinearLayout) findViewById(R.id.joinContestLayout);

        // In myteam mode an existing team is being edited. The join button is hidden, the edit
        // button is shown, and tapping edit runs the save button's click handler, so an edited
        // team is saved through the same path as a new one.
        if (PreferenceManager.getFanFightManager().getString("event", "").equals("myteam")) {
            joinContestLayout.setVisibility(View.GONE);
            editTeam_layout = (LinearLayout) findViewById(R.id.editTeam_layout);
            save_and_edit_layout = (LinearLayout) findViewById(R.id.save_and_edit_layout);
            saveEditedTeam = (LinearLayout) findViewById(R.id.saveEditedTeam);

            editTeam_layout.setVisibility(View.VISIBLE);
            findViewById(R.id.saveTeamLayout).setVisibility(View.INVISIBLE);
            // This INVISIBLE replaces the GONE set above, so the join button keeps its space in
            // the layout without being visible.
            findViewById(R.id.joinContestLayout).setVisibility(View.INVISIBLE);

            editTeam_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveTeamLayout.performClick();
                }
            });
        }

    }


    @Override
    public void getAllteamPlayers() {
        player_list = new ArrayList<>();
        all_player_list = new ArrayList<>();
        HashMap<String, String> map;

        player_list = db.getAllPlayerList();
        setCaptain("");
        setViceCaptain("");
        for (int i = 0; i < player_list.size(); i++) {
            map = new HashMap<String, String>();
            // The feed id is stored under the key playerFeedID, while every other column keeps its
            // database key name. The adapter receives these maps.
            map.put("playerFeedID", player_list.get(i).get("PLAYER_FEEDID"));
            map.put("PLAYER_NAME", player_list.get(i).get("PLAYER_NAME"));
            map.put("PLAYER_AVATAR", player_list.get(i).get("PLAYER_AVATAR"));
            map.put("PLAYER_ROLE", player_list.get(i).get("PLAYER_ROLE"));
            map.put("PLAYER_CAPTAIN", player_list.get(i).get("PLAYER_CAPTAIN"));
            map.put("PLAYER_CLUBNAME", player_list.get(i).get("PLAYER_CLUBNAME"));
            map.put("PLAYER_VICECAPTAIN", player_list.get(i).get("PLAYER_VICECAPTAIN"));
            map.put("PLAYER_CREDITS", player_list.get(i).get("PLAYER_CREDITS"));
            map.put("PLAYER_TEAMTYPE", player_list.get(i).get("PLAYER_TEAMTYPE"));
            all_player_list.add(map);

            // If more than one row has the flag set to "1", the label shows the name of the last
            // such row in the list.
            if (player_list.get(i).get("PLAYER_CAPTAIN").equals("1")) {
                setCaptain(player_list.get(i).get("PLAYER_NAME"));
            }

            if (player_list.get(i).get("PLAYER_VICECAPTAIN").equals("1")) {
                setViceCaptain(player_list.get(i).get("PLAYER_NAME"));
            }
        }

        // The adapter is given this activity as its interface, so it can call back into methods
        // such as getAllteamPlayers or updateAdapter.
        Cap_ViceCap_Adapter guAdapter = new Cap_ViceCap_Adapter(SelectCapViceCapActivity.this, all_player_list, this);
        shimmerRecycler.setAdapter(guAdapter);
        shimmerRecycler.hideShimmerAdapter();
    }

    /**
     * An empty value means no team has been saved from this screen for joining.
     * ShowSaveTeamDialog's join button sets it to the saved team's id, and the balance popup then
     * joins directly with that id.
     */
    String teamID = "";


    /**
     * Shows the wallet breakdown returned by the wallet check. When joining is possible it offers
     * a join button; otherwise it offers an add-money button. When is_auto_join is set and joining
     * is possible, it joins straight away instead. Every branch that joins either joins with
     * teamID or saves the team first and then joins.
     */
    private void show_balance_deduct_popup(JSONObject checkBalanceResponce) {

        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.balance_deduct_popup, null);
        TextView entryfee, bonus_amount, winnings_amount, deposite_amount, amountNeeded, wallet_amount;
        Button joinContestPopupButton, addMoney_popup_button;
        LinearLayout breakdown_layout, balance_not_available_layout;
        ImageView close_popup;
        entryfee = (TextView) view.findViewById(R.id.entryfee);
        bonus_amount = (TextView) view.findViewById(R.id.bonus_amount);
        winnings_amount = (TextView) view.findViewById(R.id.winnings_amount);
        deposite_amount = (TextView) view.findViewById(R.id.deposite_amount);
        amountNeeded = (TextView) view.findViewById(R.id.amountNeeded);
        joinContestPopupButton = (Button) view.findViewById(R.id.joinContestPopupButton);
        addMoney_popup_button = (Button) view.findViewById(R.id.addMoney_popup_button);
        breakdown_layout = (LinearLayout) view.findViewById(R.id.breakdown_layout);
        balance_not_available_layout = (LinearLayout) view.findViewById(R.id.balance_not_available_layout);
        wallet_amount = (TextView) view.findViewById(R.id.wallet_amount);
        // The dialog cannot be cancelled, so this close icon is its only dismiss control, and
        // using it is reported as a join failure.
        close_popup = view.findViewById(R.id.closedialog);
        ll_prefferde_payment = view.findViewById(R.id.ll_prefferde_payment);
        prefferd_wallet = view.findViewById(R.id.prefferd_wallet);
        prefferd_nb = view.findViewById(R.id.prefferd_nb);
        card_container = view.findViewById(R.id.card_container);

        close_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                joinClevertapEventStatusFailure("pop up closed by user");
            }
        });

        try {
            // The wallet figure is whatever tvmoney currently shows. setWalletDetails fills it
            // once the presenter's getWallet reply arrives.
            wallet_amount.setText("\u20b9 " + tvmoney.getText().toString());
            entryfee.setText("\u20b9 " + checkBalanceResponce.getString("entryFee"));
            bonus_amount.setText("\u20b9 " + checkBalanceResponce.getString("bonD"));
            winnings_amount.setText("\u20b9 " + checkBalanceResponce.getString("winD"));
            deposite_amount.setText("\u20b9 " + checkBalanceResponce.getString("tnxD"));
            // When the server says the user cannot join, the join button is hidden and the amount
            // still needed is shown.
            if (!checkBalanceResponce.getBoolean("isAbleToJoin")) {

                joinContestPopupButton.setVisibility(View.GONE);
                balance_not_available_layout.setVisibility(View.VISIBLE);
                // For example, howMuchToAdd "25.5" gives 25.5, and the label shows the server's
                // text. "4" gives 4, so money becomes 10 and the label shows 10. Exactly "10" also
                // takes the else branch, which keeps the value at 10.
                money = Float.parseFloat(checkBalanceResponce.getString("howMuchToAdd"));
                // the amount to add is never below 10
                if (money > 10) {
                    amountNeeded.setText("\u20b9 " + checkBalanceResponce.getString("howMuchToAdd"));
                    addMoney_popup_button.setText("ADD \u20b9 " + checkBalanceResponce.getString("howMuchToAdd"));
                } else {
                    money = 10;
                    amountNeeded.setText("\u20b9 10");
                    addMoney_popup_button.setText("ADD \u20b9 10");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends the user to payment. First it saves the AddMoneyDetails, which hold money as
        // String.valueOf of the float (for example "10.0") plus the team, pool and match ids, and
        // sets the redirect flag in MyApplication.
        addMoney_popup_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    alertDialog.dismiss();
                    AddMoneyDetails addMoneyDetails = new AddMoneyDetails();
                    addMoneyDetails.setAmount(String.valueOf(money));
                    addMoneyDetails.setActivityName("selectCapViceCap");
                    addMoneyDetails.setTeamID(teamID);
                    addMoneyDetails.setPoolID(poolID);
                    addMoneyDetails.setPoolMatchFeedID(String.valueOf(matchFeedID_INT));

                    MyApplication.isRedirectingFromPayment = true;
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();


                    JSONObject postDataParams = new JSONObject();
                    try {
                        postDataParams.put("token", userToken);
                        postDataParams.put("teamID", teamID);
                        postDataParams.put("poolMatchFeedID", matchFeedID_INT);
                        postDataParams.put("poolID", poolID);
                        postDataParams.put("referredByUserToken", referUserToken);
                        postDataParams.put("gameType", sport_type.toLowerCase());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // is_auto_join and the stored join payload let the join resume after payment.
                    // onResume calls JoinButtonClicked when payment_success is "true", and this
                    // popup then sees the flag and joins without waiting for a tap.
                    PreferenceManager.getFanFightManager().addBoolean("is_auto_join", true).save();

                    PreferenceManager.getFanFightManager().addString("auto_join_pool_team", postDataParams.toString()).save();

                    startActivity(new Intent(getApplicationContext(), BetalningList.class));
                    alertDialog.dismiss();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
        }
        });

        try {
            // The flag is cleared before anything else, so one payment triggers at most one
            // automatic join. Auto-join only runs when the wallet check says joining is now
            // possible.
            if (PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false) && checkBalanceResponce.getBoolean("isAbleToJoin")) {
                PreferenceManager.getFanFightManager().addBoolean("is_auto_join",false).save();
                if (CheckNetwork.isInternetAvailable(SelectCapViceCapActivity.this)) {
                    if (alertDialog != null)
                        alertDialog.dismiss();

                    if (realTime != 0) {
                        // With under a second left, auto-join gives up and sends the user home
                        // after one second. No return runs on this path, so the popup below is
                        // still built and shown.
                        if (realTime < 1000) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(SelectCapViceCapActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    finish();
                                }
                            }, 1000);
                        } else {
                            if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                                if (alertDialog != null)
                                    alertDialog.dismiss();
                                if (!teamID.equals("")) {
                                    if (sport_type.equalsIgnoreCase("Cricket"))
                                        joinCricPool(teamID, poolID);

                                    if (sport_type.equalsIgnoreCase("Football"))
                                        joinFootballPool(teamID, poolID);
                                } else {
                                    if (sport_type.equalsIgnoreCase("Cricket"))
                                        saveTeamOnServerAndJoinContest(playersobjjsonArray);

                                    if (sport_type.equalsIgnoreCase("Football")) {
                                        footballjoin = "yes";
                                        saveFootballTeamOnServerAndJoinFootballContest(playersobjjsonArray);
                                    }
                                }
                                // Returning here skips building the popup dialog, because the join
                                // has already been started.
                                return;
                            }
                        }
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                    }

                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Manual join. An existing teamID is joined directly; otherwise the team from
        // playersobjjsonArray is saved first, and that reply then starts the join.
        joinContestPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    alertDialog.dismiss();
                    if (!teamID.equals("")) {
                        if (sport_type.equalsIgnoreCase("Cricket"))
                            joinCricPool(teamID, poolID);

                        if (sport_type.equalsIgnoreCase("Football"))
                            joinFootballPool(teamID, poolID);
                    } else {
                        if (sport_type.equalsIgnoreCase("Cricket"))
                            saveTeamOnServerAndJoinContest(playersobjjsonArray);

                        if (sport_type.equalsIgnoreCase("Football")) {
                            footballjoin = "yes";
                            saveFootballTeamOnServerAndJoinFootballContest(playersobjjsonArray);
                        }
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });

        // Not cancellable by back press or an outside tap. It is shown only if the activity is not
        // finishing, because a dialog cannot be attached to a window that is being torn down.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(SelectCapViceCapActivity.this, R.style.MyAlertDialogStyle));
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        if (!isFinishing()) {
            alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        }
    }

    /**
     * Shown after a successful join. It records the join success event and offers two ways on:
     * home, or the contest list for this match.
     */
    private void ShowJoinTeamDialog(String matchFeedID) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.join_contest_popup, null);
        Button goback_button, joinContest_button;
        goback_button = (Button) view.findViewById(R.id.goback_button);
        joinContest_button = (Button) view.findViewById(R.id.joinContest_button);

        // The football join callback also calls this just before opening this dialog. The
        // one-second sendStatus gate keeps those back-to-back calls to a single event.
        joinClevertapEventStatusSuccess();

        goback_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });

        joinContest_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    alertDialog.dismiss();
                    // The contest list is opened for the match id taken from the header TextView's
                    // text.
                    Intent intent = new Intent(getApplication(), ContestActivity.class);
                    intent.putExtra("matchFeedID", matchFeedID);
                    startActivity(intent);
                    finish();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(SelectCapViceCapActivity.this, R.style.myDialog));
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        if (!isFinishing()) {
            alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        }
    }

    /**
     * Shown after a team save. Go back opens the contest list, and join uses the new team for a
     * contest.
     */
    private void ShowSaveTeamDialog(String sportName, String team_id, String poolUserID, String matchFeedID) {

        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.save_team_popup, null);
        Button goback_button, joinContest_button;
        goback_button = (Button) view.findViewById(R.id.goback_button);
        joinContest_button = (Button) view.findViewById(R.id.joinContest_button);

        CardView jcard = view.findViewById(R.id.jcard);

        // In myteam mode there is no contest to join, so the join card is hidden.
        if (PreferenceManager.getFanFightManager().getString("event", "").equals("myteam"))
            jcard.setVisibility(View.GONE);

        goback_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(getApplication(), ContestActivity.class);
                    intent.putExtra("matchFeedID", matchFeedID);
                    startActivity(intent);
                    finish();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });

        joinContest_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    // Storing the new team's id first means the join that follows
                    // (JoinButtonClicked, then the wallet check, then the popup's join button)
                    // joins with this team instead of saving a second copy.
                    teamID = team_id;
                    alertDialog.dismiss();
                    JoinButtonClicked();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(SelectCapViceCapActivity.this, R.style.MyAlertDialogStyle));
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        if (!isFinishing()) {
            alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        }
    }


    /**
     * Numeric match id sent as poolMatchFeedID. It stays 0 until setMatchDetails parses it.
     */
    private int matchFeedID_INT = 0;

    /**
     * Shows the progress dialog, then applies the same one-second deadline test as joinCricPool
     * before asking the server about the wallet. The request is sent unless realTime is
     * non-zero and below 1000.
     */
    private void checkbalanceDeductionFootball() {
        pd = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();

        // The wallet check sends only the token, the pool and the sport type in lower case, for
        // example "Football" becomes "football".
        JSONObject postDataParams = new JSONObject();
        try {
            postDataParams.put("token", userToken);
            postDataParams.put("poolID", poolID);
            postDataParams.put("gameType", sport_type.toLowerCase());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (realTime != 0 && realTime < 1000) {
                ShowMessages.showErrorMessage("The Deadline has passed.", this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SelectCapViceCapActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }
                }, 1000);
        } else {
                // The new presenter receives this activity as its ContestJoinInterface, and the
                // check's reply arrives in getcheckDeductionFootballResponce.
                selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter((Activity) this, (ContestJoinInterface) this);
                selectCapViceCapActivityPresenter.checkBalanceDeductionFootball(postDataParams);
        }
    }

    String total_user_count = "", poolType = "", poolWalletEntry = "", poolEntryFee = "", footballjoin = "", footballteamID = "", footballpoolUserID = "", contestFee = "";

    @Override
    public void getcheckDeductionFootballResponce(JSONObject jsonObject_main) {
        pd.dismiss();
        String msg = "";
        try {
            if (jsonObject_main.has("errors")) {
                JSONArray errorsArray = new JSONArray(jsonObject_main.getString("errors"));
                for (int i = 0; i < errorsArray.length(); i++) {
                    JSONObject jsonOobject_error = errorsArray.getJSONObject(i);
                    msg = jsonOobject_error.getString("message");
                    joinClevertapEventStatusFailure(msg);
                }

            } else {
                // data is read as a string and parsed again, then checkWallet is read as a string
                // and parsed into an object. org.json's getString returns a nested object's JSON
                // text, so this works whether the value is sent as an object or as a string.
                JSONObject onobj = new JSONObject(jsonObject_main.getString("data"));
                String dataObject = (new JSONObject(onobj.toString())).getString("checkWallet");
                JSONObject responceObj = new JSONObject(dataObject);
                show_balance_deduct_popup(responceObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins a football contest with an existing team. There is no deadline test here, because the
     * football wallet check already applied it. pd stays up until getJoinFootballPoolResponce.
     */
    private void joinFootballPool(String teamID, String poolUserID) {
        pd = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();
        poolJoiningteamID = teamID;
        JSONObject postDataParams = new JSONObject();
        try {
            postDataParams.put("token", userToken);
            postDataParams.put("teamID", teamID);
            postDataParams.put("poolMatchFeedID", matchFeedID_INT);
            postDataParams.put("poolID", poolID);
            postDataParams.put("referredByUserToken", referUserToken);
            postDataParams.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // A new presenter is built for the request, typed as ContestJoinInterface, so its reply
        // comes back to getJoinFootballPoolResponce.
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter((Activity) this, (ContestJoinInterface) this);
        selectCapViceCapActivityPresenter.joinFootballPool(postDataParams);
    }

    @Override
    public void getJoinFootballPoolResponce(JSONObject jsonObject_main) {
        String msg = "";
        pd.dismiss();
        try {
            if (jsonObject_main.has("errors")) {
                JSONArray errorsArray = new JSONArray(jsonObject_main.getString("errors"));
                for (int i = 0; i < errorsArray.length(); i++) {
                    JSONObject jsonOobject_error = errorsArray.getJSONObject(i);
                    msg = jsonOobject_error.getString("message");
                    // Matching is a plain substring test, so any message containing "Insufficient
                    // Funds" sends the insufficient_funds event.
                    if (msg.contains("Insufficient Funds")) {
                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("poolID", poolID);
                        eventValue.put("teamID", poolJoiningteamID);
                        eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                        eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "insufficient_funds", eventValue);
                    }
                    joinClevertapEventStatusFailure(msg);
                    ShowMessages.showErrorMessage(msg, SelectCapViceCapActivity.this);
                }
            } else {
                // Clearing the referral preferences means a later start of this screen reads no
                // referral token, so a referral is sent with joins only until the first success.
                prefs = getSharedPreferences("REFER_USER_TOKEN", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.commit();

                JSONObject onobj = new JSONObject(jsonObject_main.getString("data"));
                String dataObject = (new JSONObject(onobj.toString())).getString("joinPool");
                JSONObject responceObj = new JSONObject(dataObject);

                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("poolID", poolID);
                eventValue.put("teamID", poolJoiningteamID);
                eventValue.put("amount", responceObj.getString("poolEntryFee"));
                eventValue.put("poolType", responceObj.getString("poolType"));
                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));

                eventValue.put("device_id", Others.getDeviceId(this));
                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));

                JSONObject tags = new JSONObject();
                tags.put("poolMatchFeedID_joinCricPool", matchFeedIDString);
                tags.put("amount", responceObj.getString("poolEntryFee"));
                tags.put("poolType", responceObj.getString("poolType"));
                tags.put("date_time_joinCricPool", DateFormat.getDateTimeInstance().format(new Date()));
                OneSignal.sendTags(tags);

                // This call sends the success event, and the ShowJoinTeamDialog call right after
                // it falls inside the one-second gate, so it adds no second event.
                joinClevertapEventStatusSuccess();
                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "join_contest", eventValue);
                ShowJoinTeamDialog(matchfeedID.getText().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        ShowMessages.showErrorMessage(msg, SelectCapViceCapActivity.this);
    }


    @Override
    public void setViceCaptain(String viceCaptain) {
        tvViceCaptain.setText(viceCaptain);
    }


    @Override
    public void setCaptain(String captain) {
        tvCaptainName.setText(captain);
    }


    @Override
    public void setWalletDetails(Me me) {
        tvmoney.setText(me.getWalletTotal());
    }


    @Override
    public void updateAdapter(ArrayList<HashMap<String, String>> list) {
        Cap_ViceCap_Adapter guAdapter = new Cap_ViceCap_Adapter(SelectCapViceCapActivity.this, list, this);
        shimmerRecycler.setAdapter(guAdapter);
    }

    /**
     * Saves a football team without joining. The payload is identical to the save-and-join
     * variant; only the second argument differs, "save" here and "join" there.
     */
    private void saveFootballTeamOnServer(JSONArray playersobjjsonArray) {
        pd = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();

        JSONObject postDataParams = new JSONObject();
        try {
            postDataParams.put("token", userToken);
            postDataParams.put("poolTeamName", teamName.getText().toString());
            postDataParams.put("poolMatchFeedID", matchFeedID_INT);
            postDataParams.put("poolTeamDetails", playersobjjsonArray);
            postDataParams.put("poolID", poolID);
            postDataParams.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter((Activity) this, (SelectCapViceCapActivityViewInterface) this);
        selectCapViceCapActivityPresenter.saveFootballTeamOnServer(postDataParams, "save");
    }

    @Override
    public void getCreateFootballTeamsResponce(JSONObject jsonObject_main) {
        pd.dismiss();
        String msg = "";
        try {
            if (jsonObject_main.has("errors")) {
                JSONArray errorsArray = new JSONArray(jsonObject_main.getString("errors"));

                for (int i = 0; i < errorsArray.length(); i++) {
                    JSONObject jsonOobject_error = errorsArray.getJSONObject(i);
                    msg = jsonOobject_error.getString("message");
                    ShowMessages.showErrorMessage(msg, SelectCapViceCapActivity.this);
                }
            } else {

                JSONObject onobj = new JSONObject(jsonObject_main.getString("data"));
                String dataObject = (new JSONObject(onobj.toString())).getString("createUserTeam");
                JSONObject responceObj = new JSONObject(dataObject);


                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("teamID", responceObj.getString("teamID"));
                eventValue.put("poolTeamDetails", responceObj.getString("poolTeamDetails"));
                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));

                eventValue.put("device_id", Others.getDeviceId(this));
                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "save_team", eventValue);

                Calendar now = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);

                JSONObject tags = new JSONObject();
                tags.put("poolMatchFeedID_SaveTeam", responceObj.getString("teamID"));
                tags.put("date_time_SaveTeam", formatter.format(now.getTime()));
                OneSignal.sendTags(tags);
                // Skipped in myteam mode, where no contest is selected and poolID was never set.
                if (!PreferenceManager.getFanFightManager().getString("event", "").equals("myteam"))
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())),
                            cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(), cricGetPoolsForMatch.getPoolID(), "yes", "NO", getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName());
                ShowSaveTeamDialog("football", responceObj.getString("teamID"), responceObj.getString("poolUserID"), responceObj.getString("poolMatchFeedID"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveFootballTeamOnServerAndJoinFootballContest(JSONArray playersobjjsonArray) {
        // Saves a football team and then joins with it. pd is shown here and dismissed in the
        // reply, before joinFootballPool shows its own.
        pd = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();

        JSONObject postDataParams = new JSONObject();
        try {
            postDataParams.put("token", userToken);
            postDataParams.put("poolTeamName", teamName.getText().toString());
            postDataParams.put("poolMatchFeedID", matchFeedID_INT);
            postDataParams.put("poolTeamDetails", playersobjjsonArray);
            postDataParams.put("poolID", poolID);
            postDataParams.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter((Activity) this, (SelectCapViceCapActivityViewInterface) this);
        selectCapViceCapActivityPresenter.saveFootballTeamOnServer(postDataParams, "join");
    }

    @Override
    public void getCreateFootballTeamsAndJoinResponce(JSONObject jsonObject_main) {
        pd.dismiss();
        String msg = "";
        try {
            if (jsonObject_main.has("errors")) {
                JSONArray errorsArray = new JSONArray(jsonObject_main.getString("errors"));
                for (int i = 0; i < errorsArray.length(); i++) {
                    JSONObject jsonOobject_error = errorsArray.getJSONObject(i);
                    msg = jsonOobject_error.getString("message");
                    ShowMessages.showErrorMessage(msg, SelectCapViceCapActivity.this);
                    joinClevertapEventStatusFailure(msg);
                }
            } else {

                JSONObject onobj = new JSONObject(jsonObject_main.getString("data"));
                String dataObject = (new JSONObject(onobj.toString())).getString("createUserTeam");
                JSONObject responceObj = new JSONObject(dataObject);
                Calendar now = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);

                JSONObject tags = new JSONObject();
                tags.put("poolMatchFeedID_SaveTeam", responceObj.getString("teamID"));
                tags.put("date_time_SaveTeam", formatter.format(now.getTime()));
                OneSignal.sendTags(tags);

                joinFootballPool(responceObj.getString("teamID"), responceObj.getString("poolUserID"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cricket wallet check. Unlike the football version it has no deadline test here; cricket
     * tests the deadline in joinCricPool, once the user actually joins.
     */
    private void checkbalanceDeduction() {
        pd = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();

        JSONObject postDataParams = new JSONObject();
        try {
            postDataParams.put("token", userToken);
            postDataParams.put("poolID", poolID);
            postDataParams.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter((Activity) this, (ContestJoinInterface) this);
        selectCapViceCapActivityPresenter.checkBalanceDeduction(postDataParams);
    }

    @Override
    public void getcheckDeductionResponce(JSONObject jsonObject_main) {
        pd.dismiss();
        String msg = "";
        try {
            if (jsonObject_main.has("errors")) {
                JSONArray errorsArray = new JSONArray(jsonObject_main.getString("errors"));
                for (int i = 0; i < errorsArray.length(); i++) {
                    JSONObject jsonOobject_error = errorsArray.getJSONObject(i);
                    msg = jsonOobject_error.getString("message");
                    ShowMessages.showErrorMessage(msg, SelectCapViceCapActivity.this);
                    joinClevertapEventStatusFailure(msg);
                }
            } else {

                JSONObject onobj = new JSONObject(jsonObject_main.getString("data"));
                String dataObject = (new JSONObject(onobj.toString())).getString("checkWallet");
                JSONObject responceObj = new JSONObject(dataObject);
                show_balance_deduct_popup(responceObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The request goes out unless the countdown has reported that less than one second remains.
     * With under a second left, the user is sent home after one second. Unlike the save calls, no
     * progress dialog is shown here.
     */
    private void joinCricPool(String teamID, String poolUserID) {
        // Recorded before the request, so that the reply callback can tag its analytics events
        // with the team being joined.
        poolJoiningteamID = teamID;
        JSONObject postDataParams = new JSONObject();
        try {
            postDataParams.put("token", userToken);
            postDataParams.put("teamID", teamID);
            postDataParams.put("poolMatchFeedID", matchFeedID_INT);
            postDataParams.put("poolID", poolID);
            postDataParams.put("referredByUserToken", referUserToken);
            postDataParams.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (realTime != 0 && realTime < 1000) {
                ShowMessages.showErrorMessage("The Deadline has passed.", this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SelectCapViceCapActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }
                }, 1000);
        } else {
                selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter((Activity) this, (ContestJoinInterface) this);
                selectCapViceCapActivityPresenter.joinCricPool(postDataParams);
        }
    }

    @Override
    public void getJoinCricPoolResponce(JSONObject jsonObject_main) {
        String msg = "";
        try {
            if (jsonObject_main.has("errors")) {
                JSONArray errorsArray = new JSONArray(jsonObject_main.getString("errors"));
                for (int i = 0; i < errorsArray.length(); i++) {
                    JSONObject jsonOobject_error = errorsArray.getJSONObject(i);
                    msg = jsonOobject_error.getString("message");
                    if (msg.contains("Insufficient Funds")) {
                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("poolID", poolID);
                        eventValue.put("teamID", poolJoiningteamID);
                        eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                        eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "insufficient_funds", eventValue);
                    }
                    joinClevertapEventStatusFailure(msg);
                    ShowMessages.showErrorMessage(msg, SelectCapViceCapActivity.this);
                }
            } else {
                // Clears the stored referral token after a successful join, as in the football
                // callback.
                prefs = getSharedPreferences("REFER_USER_TOKEN", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.commit();

                JSONObject onobj = new JSONObject(jsonObject_main.getString("data"));
                String dataObject = (new JSONObject(onobj.toString())).getString("joinPool");
                JSONObject responceObj = new JSONObject(dataObject);

                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("poolID", poolID);
                eventValue.put("teamID", poolJoiningteamID);
                eventValue.put("amount", responceObj.getString("poolEntryFee"));
                eventValue.put("poolType", responceObj.getString("poolType"));
                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));

                eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));

                JSONObject tags = new JSONObject();
                // Tags the OneSignal user with the match id, entry fee, pool type and a
                // default-locale timestamp of the join.
                tags.put("poolMatchFeedID_joinCricPool", matchFeedIDString);
                tags.put("amount", responceObj.getString("poolEntryFee"));
                tags.put("poolType", responceObj.getString("poolType"));
                tags.put("date_time_joinCricPool", DateFormat.getDateTimeInstance().format(new Date()));
                OneSignal.sendTags(tags);

                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "join_contest", eventValue);
                ShowJoinTeamDialog(matchfeedID.getText().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void saveTeamOnServer(JSONArray playersobjjsonArray) {
        // Saves a cricket team without joining, using the "save" mode. Its reply opens the save
        // dialog, from which the user can still join.
        pd = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();

        JSONObject postDataParams = new JSONObject();
        try {
            postDataParams.put("token", userToken);
            postDataParams.put("poolTeamName", teamName.getText().toString());
            postDataParams.put("poolMatchFeedID", matchFeedID_INT);
            postDataParams.put("poolTeamDetails", playersobjjsonArray);
            postDataParams.put("poolID", poolID);
            postDataParams.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter((Activity) this, (SelectCapViceCapActivityViewInterface) this);
        selectCapViceCapActivityPresenter.saveCricTeamOnServer(postDataParams, "save");
    }

    @Override
    public void getCreateCricTeamsResponce(JSONObject jsonObject_main) {
        pd.dismiss();
        String msg = "";
        try {
            if (jsonObject_main.has("errors")) {
                JSONArray errorsArray = new JSONArray(jsonObject_main.getString("errors"));

                for (int i = 0; i < errorsArray.length(); i++) {
                    JSONObject jsonOobject_error = errorsArray.getJSONObject(i);
                    msg = jsonOobject_error.getString("message");
                    ShowMessages.showErrorMessage(msg, SelectCapViceCapActivity.this);
                }
            } else {

                JSONObject onobj = new JSONObject(jsonObject_main.getString("data"));
                String dataObject = (new JSONObject(onobj.toString())).getString("createUserTeam");
                JSONObject responceObj = new JSONObject(dataObject);

                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("teamID", responceObj.getString("teamID"));
                eventValue.put("poolTeamDetails", responceObj.getString("poolTeamDetails"));
                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));

                eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "save_team", eventValue);


                Calendar now = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);

                JSONObject tags = new JSONObject();
                tags.put("poolMatchFeedID_SaveTeam", responceObj.getString("teamID"));
                tags.put("date_time_SaveTeam", formatter.format(now.getTime()));
                OneSignal.sendTags(tags);

                if (!PreferenceManager.getFanFightManager().getString("event", "").equals("myteam"))

                    /* Clever Tap Event - SAVE TEAM */
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())),
                            cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(), cricGetPoolsForMatch.getPoolID(), "yes", "NO", getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName());

                ShowSaveTeamDialog("cricket", responceObj.getString("teamID"), responceObj.getString("poolUserID"), responceObj.getString("poolMatchFeedID"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void saveTeamOnServerAndJoinContest(JSONArray playersobjjsonArray) {

        pd = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();

        JSONObject postDataParams = new JSONObject();
        try {
            postDataParams.put("token", userToken);
            postDataParams.put("poolTeamName", teamName.getText().toString());
            postDataParams.put("poolMatchFeedID", matchFeedID_INT);
            postDataParams.put("poolTeamDetails", playersobjjsonArray);
            postDataParams.put("poolID", poolID);
            postDataParams.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter((Activity) this, (SelectCapViceCapActivityViewInterface) this);
        selectCapViceCapActivityPresenter.saveCricTeamOnServer(postDataParams, "join");
    }

    @Override
    public void getCreateCricTeamsAndJoinResponce(JSONObject jsonObject_main) {
        pd.dismiss();
        String msg = "";
        try {
            if (jsonObject_main.has("errors")) {
                JSONArray errorsArray = new JSONArray(jsonObject_main.getString("errors"));

                for (int i = 0; i < errorsArray.length(); i++) {
                    JSONObject jsonOobject_error = errorsArray.getJSONObject(i);
                    msg = jsonOobject_error.getString("message");
                    ShowMessages.showErrorMessage(msg, SelectCapViceCapActivity.this);
                }
            } else {

                JSONObject onobj = new JSONObject(jsonObject_main.getString("data"));
                String dataObject = (new JSONObject(onobj.toString())).getString("createUserTeam");
                JSONObject responceObj = new JSONObject(dataObject);

                if (responceObj.getString("teamID") != null && responceObj.getString("poolUserID") != null) {

                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("teamID", responceObj.getString("teamID"));
                    eventValue.put("poolTeamDetails", responceObj.getString("poolTeamDetails"));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));

                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "save_team", eventValue);


                    Calendar now = Calendar.getInstance();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);

                    JSONObject tags = new JSONObject();
                    tags.put("poolMatchFeedID_SaveTeam", responceObj.getString("teamID"));
                    tags.put("date_time_SaveTeam", formatter.format(now.getTime()));
                    OneSignal.sendTags(tags);

                    joinCricPool(responceObj.getString("teamID"), responceObj.getString("poolUserID"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The listener stays attached until onDestroy. It fires once with the current value and again on every change.
     */
    public void getFirebaseDatabaseValue() {

        // Watches the boolean serverDownNew node in the default Firebase database.
        myRef = FirebaseDatabase.getInstance().getReference("serverDownNew");

        // Read from the database
        serverStatusListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // getValue returns null when the node is missing, and Boolean.TRUE.equals treats
                // null the same as false, so a missing node never blocks the screen.
                ServerStatus = dataSnapshot.getValue(Boolean.class);
                Log.d("", "Value is: " + ServerStatus);
                if (Boolean.TRUE.equals(ServerStatus)) {

                    // Maintenance dialog with its OK button hidden and cancel turned off, so the
                    // screen stays blocked until the flag turns false again.
                    View view = LayoutInflater.from(SelectCapViceCapActivity.this).inflate(R.layout.banned_states_layout, null);

                    AlertDialog.Builder builder;

                    builder = new AlertDialog.Builder(SelectCapViceCapActivity.this);
                    builder.setView(view);

                    TextView tv_dlt_message, tv_fanfight_text;
                    Button dlt_btn_yes;


                    tv_dlt_message = (TextView) view.findViewById(R.id.not_allow_states_msg);
                    tv_fanfight_text = (TextView) view.findViewById(R.id.fanfight_text);
                    dlt_btn_yes = (Button) view.findViewById(R.id.ok_button);
                    dlt_btn_yes.setVisibility(View.GONE);

                    tv_fanfight_text.setText("Maintenance");
                    tv_dlt_message.setText("We are undergoing maintenance and will be back online soon- better than before!");
                    ImageView gifImageView = view.findViewById(R.id.GifImageView);

                    Glide.with(getApplicationContext()).load("https://images.example/maintenance.gif").into(gifImageView);

                    builder.setCancelable(false);
                    // Replaces the alertDialog reference, so any balance or save popup that is
                    // open can no longer be reached through this field.
                    alertDialog = builder.create();
                    if (!isFinishing())
                        alertDialog.show();

                } else {
                    // A false value dismisses whichever dialog alertDialog refers to at that
                    // moment, which may be the balance or save popup rather than a maintenance
                    // dialog.
                    if (alertDialog != null)
                        alertDialog.dismiss();
                }
            }


            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("", "Failed to read value.", error.toException());
            }
        });


    }


    @Override
    protected void onStop() {
        super.onStop();

    }


    /**
     * Public and takes a View, so it can serve as a click handler. Unlike the wallet icon
     * listener, it does not check the network first.
     */
    public void onwalletClick(View view) {
        startActivity(new Intent(this, WalletActivity.class));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions must hold: payment_success is "true" and is_auto_join is still set. The
        // flag stays set until the balance popup clears it.
        if (PreferenceManager.getFanFightManager().getString("payment_success", null) != null) {
            if (PreferenceManager.getFanFightManager().getString("payment_success", null).equalsIgnoreCase("true") &&
                    PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false))
                JoinButtonClicked();

            // A payment that did not succeed leaves a stale auto-join flag, which is cleared here
            // so a later wallet check does not join on its own.
            if (PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false) && !PreferenceManager.getFanFightManager().getString("payment_success", null).equalsIgnoreCase("true")) {
                PreferenceManager.getFanFightManager().addBoolean("is_auto_join", false).save();
            }

        }
        // The wallet total is fetched again on every resume, for example after returning from the
        // wallet or payment screens, and arrives through setWalletDetails.
        selectCapViceCapActivityPresenter.getWallet();
        activityName = PreferenceManager.getFanFightManager().getString("activityName", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alertDialog != null)
            alertDialog.dismiss();
        if (myRef != null && serverStatusListener != null)
            myRef.removeEventListener(serverStatusListener);
    }

    /**
     * Sends the join success event at most once per one-second window. For example, two calls 50
     * ms apart send one event; each call schedules sendStatus back to true one second later.
     */
    public void joinClevertapEventStatusSuccess() {
        if (sendStatus) {
            sendStatus = false;
            /* Clever Tap Event - JOIN CONTEST */
            CleverTapEvents.joinContestSuccess(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())),
                    cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(), cricGetPoolsForMatch.getPoolID(), "yes", "NO", getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendStatus = true;
            }
        }, 1000);
    }

    /**
     * Sends one failure event per call with no rate limit, so a reply with three errors sends
     * three events.
     */
    public void joinClevertapEventStatusFailure(String msg) {
        CleverTapEvents.joinContestFailure(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())),
                cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(), cricGetPoolsForMatch.getPoolID(), "NO", msg, getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName());

    }


    @Override
    public void setLastPrefferdWallet(MyMatchesRequest preferedPayment) {
        card_container.setVisibility(View.GONE);
        prefferd_wallet.setVisibility(View.VISIBLE);
        prefferd_nb.setVisibility(View.GONE);
    }

    @Override
    public void getCloneTeamResponce(JSONObject jsonObject_main) {

    }
}
