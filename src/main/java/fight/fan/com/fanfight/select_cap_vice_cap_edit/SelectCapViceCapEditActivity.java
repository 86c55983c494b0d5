/*
 * Shows the players of a team being edited, read from the local database, so the user can confirm
 * a captain and vice-captain and send the team to the server. onCreate calls init, which reads
 * intent extras and preferences, finds and binds the views, loads the cached match and contest,
 * starts a countdown to the match start and fills the player list. Click handlers are attached two
 * seconds later. Saving reads the players from the database again, builds a JSON array with
 * captain flags and passes it to the presenter for the sport type. The reply comes back through
 * getupdateCricTeamsResponce or getupdateFootballTeamsResponce, which show errors or close the
 * screen after a pause. realTime, kept current by the countdown listener, decides whether saving
 * is still allowed.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.create_team.CreateTeamActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.my_contest_pool_list.MyContest;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowLiteAppDialog;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Me;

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

public class SelectCapViceCapEditActivity extends AppCompatActivity implements SelectCapViceCapEditActivityViewInterface {

    private ImageView wallet_icon;
    private ShimmerRecyclerView shimmerRecycler;
    private ImageView backscreenarrow;
    private TextView matchfeedID;
    private CircleImageView homeTeamFlag, awayTeamFlag;
    private TextView homeTeamName, awayTeamName;
    private RelativeTimeTextView matchtime;
    private RelativeLayout select_cap_vicecap_page_layout;
    private LinearLayout editTeam_layout,saveTeamLayout,joinContestLayout,save_and_edit_layout,saveEditedTeam;
    private EditText teamName;
    private CountdownView mCvCountdownView;
    /**
     * Set once the deadline dialog has been shown, so the 100 ms countdown ticks below one second
     * do not open it again.
     */
    private boolean showingdialog = false;
    /**
     * Milliseconds left until match start, as last reported by the countdown. It stays 0 until the
     * first tick, and stays 0 for good if the start time cannot be parsed; in both cases the save
     * handler treats the match as live.
     */
    public long realTime;
    SelectCapViceCapEditActivityPresenter selectCapViceCapEditActivityPresenter;
    /**
     * player_list holds raw database rows, join_player_list the rows used for the save payload,
     * and all_player_list re-keyed copies handed to the adapter.
     */
    ArrayList<HashMap<String, String>> player_list = new ArrayList<>();
    ArrayList<HashMap<String, String>> join_player_list = new ArrayList<>();
    ArrayList<HashMap<String, String>> all_player_list = new ArrayList<>();
    String referUserToken="";
    SharedPreferences prefs;
    private CricGetUpcomingMatch matchData;
    /**
     * Sent as poolMatchFeedID in the save payload. It stays 0 if the intent gives an empty id,
     * until setMatchDetails overwrites it from matchData.
     */
    private int matchFeedID_INT = 0;
    String matchFeedIDString, poolID, userToken,sport_type, teamNameString, teamID;
    /**
     * Rebuilt on every save tap from the current database rows; one object per player.
     */
    JSONArray playersobjjsonArray;
    DatabaseHelper db;
    private CricGetPoolsForMatch cricGetPoolsForMatch;
    /**
     * Filled by ButterKnife.bind in init, so it is null before that call.
     */
    @BindView(R.id.tv_captain_name)
    TextView tvCaptainName;
    @BindView(R.id.tv_vice_captain)
    TextView tvViceCaptain;

    /**
     * Created anew for each save request and dismissed in the matching response callback.
     */
    ProgressDialog pd;
    TextView wallet_amount;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        init();
    }


    /**
     * Order matters here. The layout must be set before ButterKnife.bind and findViewById.
     * teamNameString is read before generateID writes it into the team name field. generateID runs
     * before setMatchDetails and getAllteamPlayers because both write into the views it finds.
     */
    private void init() {
        setContentView(R.layout.select_cap_vicecap_layout);
        selectCapViceCapEditActivityPresenter=new SelectCapViceCapEditActivityPresenter(this,this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        matchFeedIDString = intent.getStringExtra("matchFeedID");
        // An empty matchFeedID extra leaves matchFeedID_INT at 0. A non-numeric one makes
        // Integer.parseInt throw NumberFormatException.
        if (!matchFeedIDString.equals("")){
            matchFeedID_INT = Integer.parseInt(intent.getStringExtra("matchFeedID"));
        }

        poolID = intent.getStringExtra("poolID");
        teamNameString = intent.getStringExtra("teamName");
        teamID = intent.getStringExtra("teamID");
        // prefs is reassigned several times. userToken and sport_type come from PreferenceManager,
        // not from the prefs file opened just before them.
        prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", 0);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null);

        prefs = getApplicationContext().getSharedPreferences("REFER_USER_TOKEN", 0);
        // Null when the REFER_USER_TOKEN file holds no referUserToken entry.
        referUserToken = prefs.getString("referUserToken", null);
        prefs = getSharedPreferences("SPORT_TYPE", 0);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null);

        db = new DatabaseHelper(getApplicationContext());

        generateID();
        // Listeners are attached after 2000 ms, so taps before then do nothing. By then
        // setMatchDetails has already set matchData and started the countdown that feeds realTime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                registerEvent();
            }
        }, 2000);
        setData();
        setMatchDetails();
        prefs = getSharedPreferences("SPORT_TYPE", 0);
        // onBackPressed, the back arrow and the save handler all branch on this being Cricket or
        // Football, compared ignoring case. With any other value, no field extra is passed back
        // and no save request is sent.
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null);
        getAllteamPlayers();

        // The wallet icon is hidden for a missing, empty or literal "null" token, since the wallet
        // needs a signed-in user.
        if (userToken==null || userToken.isEmpty() || userToken.equals("null") ){
            wallet_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the cached match and contest objects from PreferenceManager. The contest's pool id
     * replaces the poolID from the intent.
     */
    private void setMatchDetails() {
        prefs = getSharedPreferences("Match_Details", 0);
        matchData= PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
        cricGetPoolsForMatch= PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(),CricGetPoolsForMatch.class);
        // If cricGetPoolsForMatch is null, the NullPointerException is caught and poolID keeps the
        // intent's value.
        try {
            poolID=cricGetPoolsForMatch.getPoolID();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        // This replaces the intent's matchFeedID; without a stored one it is the match's own id.
        // matchFeedID_INT is taken from matchData.
        matchFeedIDString = prefs.getString("matchFeedID", matchData.getMatchFeedID());
        matchFeedID_INT = Integer.parseInt(matchData.getMatchFeedID());
        // The label shows the same id as matchFeedIDString. Both response callbacks later read it
        // back from this view to pass to MyContest.
        matchfeedID.setText(prefs.getString("matchFeedID", matchData.getMatchFeedID()));
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());

        if(matchData.getMatchTeamHomeFlag()==null || !(matchData.getMatchTeamHomeFlag().isEmpty()) ) {

            Picasso.with(getApplicationContext())
                    .load(matchData.getMatchTeamHomeFlag())
                    .into(homeTeamFlag);
        }

        if(matchData.getMatchTeamAwayFlag()==null || !(matchData.getMatchTeamAwayFlag().isEmpty()) ) {

            Picasso.with(getApplicationContext())
                    .load(matchData.getMatchTeamAwayFlag())
                    .into(awayTeamFlag);
        }

        // inputFormat expects the English day name, month name, day, year and 24-hour time
        // separated by spaces. The parse below throws ParseException for any other shape.
        DateFormat inputFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("dd MMM,");
        DateFormat inputFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        try {
            String reformattedStr = outputFormat.format(inputFormat.parse(matchData.getMatchMomentDate()));
            // The match moment is parsed as UTC into epoch milliseconds, used both as the
            // relative-time reference and as the countdown target.
            SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(matchData.getMatchMomentDate());
            long timeInMilliseconds = date.getTime();

            matchtime.setReferenceTime(timeInMilliseconds);
            // Starts with the milliseconds left until the match. For example, a start 90,000 ms
            // away starts the countdown at 90,000.
            mCvCountdownView.start(timeInMilliseconds - System.currentTimeMillis());
            // Every 100 ms realTime is updated. Once it drops below 1000 the deadline dialog
            // opens: a tick at 950 shows it, and a tick at 850 is blocked by showingdialog.
            mCvCountdownView.setOnCountdownIntervalListener(100, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    realTime = remainTime;
                    if (realTime<1000 && !showingdialog) {
                        showingdialog = true;
                        Others.showDeadLinDialog(SelectCapViceCapEditActivity.this);
                    }
                }
            });

        } catch (ParseException e) {
            // On a parse failure the countdown never starts, so realTime stays 0 and any save is
            // refused as live.
            e.printStackTrace();
        }

    }


    /**
     * Returns to the team builder to keep editing. A matchSettings value of "11" picks
     * CreateTeamElevenPlayerActivity and anything else picks CreateTeamActivity. Pool, match id,
     * team name, teamID and the editEvent marker are passed along, and this screen is finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent = null;
        if (matchData.matchSettings.equalsIgnoreCase("11")) {
             intent = new Intent(getApplicationContext(), CreateTeamElevenPlayerActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), CreateTeamActivity.class);
        }
        intent.putExtra("poolID", poolID);
        intent.putExtra("event", "editEvent");
        intent.putExtra("matchFeedID", matchFeedIDString);
        // The field extra is BATSMAN for Cricket and midfielder for Football; it is absent for any
        // other sport.
        if (sport_type.equalsIgnoreCase("Cricket")) {
            intent.putExtra("field", "BATSMAN");
        }
        if (sport_type.equalsIgnoreCase("Football")) {
            intent.putExtra("field", "midfielder");
        }
        // Only the system back path stores edit_event as true; the on-screen arrow below does not.
        PreferenceManager.getFanFightManager().addString("edit_event","true").save();
        intent.putExtra("teamName", teamName.getText().toString());
        intent.putExtra("event", "editEvent");
        intent.putExtra("teamID", teamID);
        startActivity(intent);
        finish();
    }

    private void registerEvent() {
        wallet_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent walletIntent = new Intent(getApplicationContext(), WalletActivity.class);
                startActivity(walletIntent);
            }
        });

        // Builds the same intent as onBackPressed, but leaves out the edit_event preference write.
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                if (matchData.matchSettings.equalsIgnoreCase("11")) {
                    intent = new Intent(getApplicationContext(), CreateTeamElevenPlayerActivity.class);
                } else {
                    intent = new Intent(getApplicationContext(), CreateTeamActivity.class);
                }
                intent.putExtra("poolID", poolID);
                intent.putExtra("matchFeedID", matchFeedIDString);
                if (sport_type.equalsIgnoreCase("Cricket")) {
                    intent.putExtra("field", "BATSMAN");
                }
                if (sport_type.equalsIgnoreCase("Football")) {
                    intent.putExtra("field", "midfielder");
                }
                intent.putExtra("teamName", teamName.getText().toString());
                intent.putExtra("event", "editEvent");
                intent.putExtra("teamID", teamID);

                startActivity(intent);

                finish();
            }
        });


        // Checks run in this order: a captain is chosen, then a vice-captain, then network access,
        // then time left before the match. Only when all of them pass is a request sent.
        saveEditedTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both counts come from the local team table in DatabaseHelper, not from the
                // adapter's list.
                Integer captainCount =db.getCaptionAvailableInTeam();
                Integer viceCaptainCount =db.getViceCaptionAvailableInTeam();
                if(captainCount.equals(0)){
                    ShowMessages.showErrorMessage("Select Captain",SelectCapViceCapEditActivity.this);
                }else if(viceCaptainCount.equals(0)){
                    ShowMessages.showErrorMessage("Select Vice-Captain",SelectCapViceCapEditActivity.this);
                } else {
                    if (CheckNetwork.isInternetAvailable(SelectCapViceCapEditActivity.this)) {
                        // Re-read from the database so that captain choices made through the
                        // adapter are included in the payload.
                        join_player_list = db.getAllPlayerList();
                        playersobjjsonArray = new JSONArray();
                        for (int i = 0; i < join_player_list.size(); i++) {
                            JSONObject playersObject = new JSONObject();
                            try {
                                playersObject.put("playerFeedID", join_player_list.get(i).get("PLAYER_FEEDID"));
                                // The string flag "1" becomes JSON true; any other value becomes
                                // false.
                                if (join_player_list.get(i).get("PLAYER_CAPTAIN").equals("1")) {
                                    playersObject.put("playerCaptain", true);
                                } else {
                                    playersObject.put("playerCaptain", false);
                                }
                                if (join_player_list.get(i).get("PLAYER_VICECAPTAIN").equals("1")) {
                                    playersObject.put("playerViceCaptain", true);
                                } else {
                                    playersObject.put("playerViceCaptain", false);
                                }

                                // A JSONException skips only this player's object, so the array
                                // can end up shorter than the list.
                                playersobjjsonArray.put(playersObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // A value of 0 or less means the countdown has run out or never started.
                        // The user is sent to MainActivity instead of saving.
                        if (realTime <= 0) {
                            ShowMessages.showErrorMessage("Match is live.", SelectCapViceCapEditActivity.this);
                            startActivity(new Intent(SelectCapViceCapEditActivity.this, MainActivity.class));
                            finish();
                        } else {
                            // Both checks ignore case. Only one of them can match, so at most one
                            // request is sent.
                            if (sport_type.equalsIgnoreCase("Cricket")) {
                                editTeamOnServer(playersobjjsonArray);
                            }
                            if (sport_type.equalsIgnoreCase("Football")) {
                                editFootballTeamOnServer(playersobjjsonArray);
                            }
                        }
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapEditActivity.this);
                    }
                }

            }
        });
    }

    /**
     * Shows a progress dialog, then builds the payload with token, team name, numeric match id,
     * player array, teamID, poolID and the lower-cased sport as gameType. The result arrives in
     * getupdateCricTeamsResponce.
     */
    private void editTeamOnServer(JSONArray playersobjjsonArray) {

        pd = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();
        JSONObject teamData = new JSONObject();
        try {
            teamData.put("token", userToken);
            teamData.put("poolTeamName",teamName.getText().toString());
            teamData.put("poolMatchFeedID",matchFeedID_INT);
            teamData.put("poolTeamDetails",playersobjjsonArray);
            teamData.put("teamID",teamID.toString());
            teamData.put("poolID",poolID);
            teamData.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new presenter replaces the one made in init. The football path uses the init instance
        // instead.
        selectCapViceCapEditActivityPresenter=new SelectCapViceCapEditActivityPresenter(this,this);
        selectCapViceCapEditActivityPresenter.editCricTeamOnServer(teamData);

    }

    /**
     * Dismisses the progress dialog unless the activity is finishing. The reply is either an
     * errors array, where each message is shown, or data.editUserTeam, which triggers a success
     * message, an analytics event and a delayed exit.
     */
    @Override
    public void getupdateCricTeamsResponce(JSONObject response) {

        if(!isFinishing()) {
            if(pd !=null)
                pd.dismiss();
        }
        try{

            if(response.has("errors")){
                // The errors value is read as a string and parsed again as an array. A missing
                // message key throws JSONException, which stops the loop and is caught below.
                JSONArray jsonErrorsArray= new JSONArray( response.getString("errors"));
                for(int i=0;i<jsonErrorsArray.length();i++){
                    JSONObject jsonObject=jsonErrorsArray.getJSONObject(i);
                    String message=jsonObject.getString("message");
                    ShowMessages.showErrorMessage(message,this);
                }
            } else {
                JSONObject data_object=new JSONObject(response.getString("data"));
                String update_team_data=data_object.toString();

                JSONObject team_object=new JSONObject(update_team_data);
                ShowMessages.showSuccsessMessage("Team Save Successfully",this);
                // If editUserTeam is missing, getString throws JSONException. The analytics call
                // and the exit thread are then skipped, so the screen stays open after the success
                // message.
                String edit_user_team=team_object.getString("editUserTeam");
                JSONObject edit_user_team_obj=new JSONObject(edit_user_team);

                try {
                    // Sends the save event with the contest's type, fee, id and name. If
                    // cricGetPoolsForMatch is null, the NullPointerException leads to the fallback
                    // call, which sends an empty type, fee 0, an empty id and an empty name.
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(),matchData.getMatchFeedID(),matchData.getMatchType(),
                            new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())),cricGetPoolsForMatch.getPoolType(),
                            new Date(DateTimeUtills.getDateTimeInlong (matchData.getMatchMomentDate())),cricGetPoolsForMatch.getPoolEntryFee(),cricGetPoolsForMatch.getPoolID(),"yes","NO",getApplicationContext(),matchData,cricGetPoolsForMatch.getPoolName());
                }catch (NullPointerException e){
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(),matchData.getMatchFeedID(),matchData.getMatchType(),
                            new Date(DateTimeUtills.getDateTimeInlong (matchData.getMatchMomentDate())),"",
                            new Date(DateTimeUtills.getDateTimeInlong (matchData.getMatchMomentDate())),0,"","yes","NO",getApplicationContext(),matchData,"");
                }

                // Waits 2000 ms off the UI thread so the success message can be seen. If the
                // activity_name preference is "mycontest", it opens MyContest with the match id
                // from the label; otherwise it sets from_edit to true and just finishes.
                Thread watchingThread = new Thread(){

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2_000);
                            if (PreferenceManager.getFanFightManager().getString("activity_name","").equals("mycontest")){
                                Intent mycontest = new Intent(getApplication(), MyContest.class);
                                mycontest.putExtra("matchFeedID",matchfeedID.getText().toString());
                                startActivity(mycontest);
                                finish();
                            }
                            else {
                                PreferenceManager.getFanFightManager().addBoolean("from_edit",true).save();
                                finish();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                watchingThread.start();
            }
        }catch (JSONException exception){
            exception.printStackTrace();
        }
    }

    /**
     * Works like the cricket callback, but dismisses pd without checking whether it is null or
     * whether the activity is finishing.
     */
    @Override
    public void getupdateFootballTeamsResponce(JSONObject response) {
        pd.dismiss();
        try{

            if(response.has("errors")){
                JSONArray jsonErrorsArray= new JSONArray( response.getString("errors"));
                for(int i=0;i<jsonErrorsArray.length();i++){
                    JSONObject jsonObject=jsonErrorsArray.getJSONObject(i);
                    String message=jsonObject.getString("message");
                    ShowMessages.showErrorMessage(message,this);
                }
            } else {
                JSONObject data_object=new JSONObject(response.getString("data"));
                String update_team_data=data_object.toString();

                JSONObject team_object=new JSONObject(update_team_data);
                ShowMessages.showSuccsessMessage("Team Save Successfully",this);
                String edit_user_team=team_object.getString("editUserTeam");
                JSONObject edit_user_team_obj=new JSONObject(edit_user_team);

                try {
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(),matchData.getMatchFeedID(),matchData.getMatchType(),
                            new Date(DateTimeUtills.getDateTimeInlong (matchData.getMatchMomentDate())),cricGetPoolsForMatch.getPoolType(),
                            new Date(DateTimeUtills.getDateTimeInlong (matchData.getMatchMomentDate())),cricGetPoolsForMatch.getPoolEntryFee(),cricGetPoolsForMatch.getPoolID(),"yes","NO",getApplicationContext(),matchData,cricGetPoolsForMatch.getPoolName());
                }catch (NullPointerException e){
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(),matchData.getMatchFeedID(),matchData.getMatchType(),
                            new Date(DateTimeUtills.getDateTimeInlong (matchData.getMatchMomentDate())),"",
                            new Date(DateTimeUtills.getDateTimeInlong (matchData.getMatchMomentDate())),0,"","yes","NO",getApplicationContext(),matchData,"");
                }

                // Takes the same two-second route as the cricket callback: MyContest when
                // activity_name is "mycontest", otherwise from_edit is set to true and the
                // activity finishes.
                Thread watchingThread = new Thread(){

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2_000);
                            if (PreferenceManager.getFanFightManager().getString("activity_name","").equals("mycontest")){
                                Intent mycontest = new Intent(getApplication(), MyContest.class);
                                mycontest.putExtra("matchFeedID",matchfeedID.getText().toString());
                                startActivity(mycontest);
                                finish();
                            }
                            else {
                                PreferenceManager.getFanFightManager().addBoolean("from_edit",true).save();
                                finish();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                watchingThread.start();
            }
        }catch (JSONException exception){
            exception.printStackTrace();
        }

    }

    /**
     * Builds the same keys as the cricket payload and sends them through the presenter created in
     * init. The reply arrives in getupdateFootballTeamsResponce.
     */
    private void editFootballTeamOnServer(JSONArray playersobjjsonArray) {
        pd = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();
        JSONObject teamData = new JSONObject();
        try {
            teamData.put("token", userToken);
            teamData.put("teamID",teamID.toString());
            teamData.put("poolTeamName",teamName.getText().toString());
            teamData.put("poolMatchFeedID",matchFeedID_INT);
            teamData.put("poolTeamDetails",playersobjjsonArray);
            teamData.put("poolID",poolID);
            teamData.put("gameType", sport_type.toLowerCase());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        selectCapViceCapEditActivityPresenter.editFootballTeamOnServer(teamData);

    }

    /**
     * Finds the views, sets up the recycler and the button rows. The recycler shows a shimmer
     * placeholder until getAllteamPlayers sets the real adapter.
     */
    private void generateID() {
        wallet_amount = findViewById(R.id.wallet_amount);
        mCvCountdownView = findViewById(R.id.countdown_time);
        select_cap_vicecap_page_layout = findViewById(R.id.select_cap_vicecap_page_layout);
        homeTeamFlag = findViewById(R.id.homeTeamFlag);
        awayTeamFlag = findViewById(R.id.awayTeamFlag);
        backscreenarrow = findViewById(R.id.backscreenarrow);
        wallet_icon = findViewById(R.id.wallet_icon);
        homeTeamName = findViewById(R.id.homeTeamName);
        awayTeamName = findViewById(R.id.awayTeamName);
        matchfeedID = findViewById(R.id.matchfeedID);
        matchtime = findViewById(R.id.matchtime);
        shimmerRecycler = findViewById(R.id.caption_vicecaption_recycler_view);
        shimmerRecycler.setNestedScrollingEnabled(false);
        // reverseLayout is true, so the list is laid out from the end: the first database row sits
        // at the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        shimmerRecycler.setLayoutManager(layoutManager);
        shimmerRecycler.showShimmerAdapter();
        teamName = findViewById(R.id.teamName);
        // The name cannot be edited here. It shows the intent's team name, and both back paths
        // pass this text back to the builder.
        teamName.setEnabled(false);
        teamName.setText(teamNameString);

        saveTeamLayout=findViewById(R.id.saveTeamLayout);
        joinContestLayout=findViewById(R.id.joinContestLayout);
        editTeam_layout=findViewById(R.id.editTeam_layout);
        save_and_edit_layout=findViewById(R.id.save_and_edit_layout);
        saveEditedTeam=findViewById(R.id.saveEditedTeam);

        // Only the edit row is shown. The save and join rows are INVISIBLE, so they still take up
        // layout space.
        editTeam_layout.setVisibility(View.VISIBLE);
        saveTeamLayout.setVisibility(View.INVISIBLE);
        joinContestLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears both captain labels, then copies each database row into a new map, renaming
     * PLAYER_FEEDID to playerFeedID. It sets the labels from rows flagged "1"; if several rows
     * carry a flag, the last row's name wins.
     */
    @Override
    public void getAllteamPlayers() {
        player_list = new ArrayList<>();
        all_player_list = new ArrayList<>();
        player_list = db.getAllPlayerList();
        // Clearing the labels first means a team with no flagged captain or vice-captain shows an
        // empty label, not a stale name.
        setCaptain("");
        setViceCaptain("");
        // This second read replaces the list from the first read before the loop uses it.
        player_list = db.getAllPlayerList();
        for (int i = 0; i < player_list.size(); i++) {
            HashMap<String, String> allplayers = new HashMap<>();
            allplayers.put("playerFeedID", player_list.get(i).get("PLAYER_FEEDID"));
            allplayers.put("PLAYER_NAME", player_list.get(i).get("PLAYER_NAME"));
            allplayers.put("PLAYER_AVATAR", player_list.get(i).get("PLAYER_AVATAR"));
            allplayers.put("PLAYER_ROLE", player_list.get(i).get("PLAYER_ROLE"));
            allplayers.put("PLAYER_CAPTAIN", player_list.get(i).get("PLAYER_CAPTAIN"));
            allplayers.put("PLAYER_CLUBNAME", player_list.get(i).get("PLAYER_CLUBNAME"));
            allplayers.put("PLAYER_VICECAPTAIN", player_list.get(i).get("PLAYER_VICECAPTAIN"));
            allplayers.put("PLAYER_CREDITS", player_list.get(i).get("PLAYER_CREDITS"));
            allplayers.put("PLAYER_TEAMTYPE", player_list.get(i).get("PLAYER_TEAMTYPE"));
            all_player_list.add(allplayers);

            if(player_list.get(i).get("PLAYER_CAPTAIN").equals("1")){
                setCaptain(player_list.get(i).get("PLAYER_NAME"));
            }

            if(player_list.get(i).get("PLAYER_VICECAPTAIN").equals("1")) {
                setViceCaptain(player_list.get(i).get("PLAYER_NAME"));
            }
        }

        // The adapter gets the re-keyed list. Hiding the shimmer swaps out the placeholder that
        // generateID showed.
        Cap_ViceCap_AdapterEdit cap_vicecap_adapterEdit = new Cap_ViceCap_AdapterEdit(this, all_player_list,this);
        shimmerRecycler.setAdapter(cap_vicecap_adapterEdit);
        shimmerRecycler.hideShimmerAdapter();

    }

    @Override
    public void setViceCaptain(String ViceCaptainName) {
        tvViceCaptain.setText(ViceCaptainName);
    }

    @Override
    public void setCaptain(String captainName) {

        tvCaptainName.setText(captainName);
    }

    /**
     * Writes the walletTotal string straight into the wallet amount label.
     */
    @Override
    public void setWalletDetails(Me data) {
        wallet_amount.setText(data.getWalletTotal());
    }

    /**
     * The body is empty, so a call here leaves the shown list unchanged; only getAllteamPlayers
     * rebuilds it.
     */
    @Override
    public void updateAdapter(ArrayList<HashMap<String, String>> all_player_list) {
    }

    /**
     * Opens the ShowLiteAppDialog for this activity whenever it is called with a view.
     */
    public void onwalletClick(View view) {
        new ShowLiteAppDialog(this).showDialog();
    }
    private void setData() {
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Asks the presenter for wallet data each time the screen comes to the front, including the
     * first time after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        selectCapViceCapEditActivityPresenter.getWallet();
    }
}
