/*
 * Shows the user's teams for one match and previews any team on a cricket or football field inside
 * a bottom sheet. The match is read from shared preferences, and the header shows team names,
 * flags and a countdown to the start. Each onResume builds a new presenter and asks it for the
 * teams, which come back through setTeamsList. showCricketField clears the per-side counters and
 * asks the presenter for field data, which comes back by role through setBatsMann, setBowlerr,
 * setAllRounderr and setWicketKeeperr, while setTeamColor tallies players per side.
 * setUpCricketField must run before onBackPressed, showCricketField or hideteamPreview, because it
 * assigns the bottom sheet behavior they all use.
 */
package fight.fan.com.fanfight.my_teams;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.create_team.CreateTeamActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.my_teams.adapter.MyTeamAdapter;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.team_preview.SpacesItemDecoration;
import fight.fan.com.fanfight.team_preview.SwitchPreviewAdapter;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.List;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/********************************************************************
 * <H2>MyTeamActivity</H2>
 * <p>
 * This is the View Class of MVP Patter
 * This Activity lists the user's teams for the selected match
 ********************************************************************/

public class MyTeamsActivity extends AppCompatActivity implements MyteamsViewInterface
{

    //region Public Variables
    public BottomSheetBehavior crickGroundBottomSheet;

    /**
     * Assigned in setUpCricketField from the same cricket_field view that is also bound as
     * cricketField. The bottom sheet behavior declared above is attached to it.
     */
    public ConstraintLayout crickGroundLayout;

    @BindView(R.id.walleticon)
    ImageView walleticon;

    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;

    @BindView(R.id.countdown_time)
    CountdownView countdownTime;

    @BindView(R.id.tvBowlable)
    TextView tvbowlable;

    @BindView(R.id.tvwklable)
    TextView tvWklable;

    @BindView(R.id.pitch)
    ImageView pitch;

    @BindView(R.id.tvallrounderlabel)
    TextView tvalllable;
    //endregion

    //region private variables
    private CricGetUpcomingMatch matchData;

    /**
     * Filled in init from the stored match. onResume and the rest of the class read the feed ID
     * from matchData instead.
     */
    private String matchfeedID;

    //endregion

    //region Bind view objects
    @BindView(R.id.rv_my_teams)
    RecyclerView rvMyTeams;

    @BindView(R.id.btn_create_new_team)
    Button btnCreateNewTeam;

    @BindView(R.id.match)
    RelativeLayout match;

    @BindView(R.id.homeTeamName)
    TextView homeTeamName;

    @BindView(R.id.awayTeamName)
    TextView awayTeamName;

    @BindView(R.id.currency)
    TextView currency;

    @BindView(R.id.homeTeamFlag)
    CircleImageView homeTeamFlag;


    @BindView(R.id.awayTeamFlag)
    CircleImageView awayTeamFlag;

    @BindView(R.id.team_name)
    TextView teamName;

    @BindView(R.id.tvBatsmanlable)
    TextView tvBatlable;

    @BindView(R.id.fieldback)
    ImageView fieldback;

    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;

    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;

    @BindView(R.id.rv_all)
    RecyclerView rv_all;

    @BindView(R.id.rv_wkt)
    RecyclerView rv_wkt;

    @BindView(R.id.SlidingButton)
    ImageView SlidingButton;

    @BindView(R.id.cricket_field)
    ConstraintLayout cricketField;

    @BindView(R.id.tv_team_a)
    TextView tvTeamA;

    @BindView(R.id.tv_team_b)
    TextView tvTeamB;

    @BindView(R.id.container_body)
    RelativeLayout containerBody;

    @BindView(R.id.wallet_amount)
    TextView walletAmount;

    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.contest_page_layout)
    RelativeLayout contestPageLayout;

    @BindView(R.id.parent)
    FrameLayout parent;

    @BindView(R.id.overlay)
    LinearLayout overlay;

    @BindView(R.id.notificationCount_layout)
    LinearLayout notificationCountLayout;

    @BindView(R.id.header)
    FrameLayout header;
    /**
     * Home and away short names, copied from matchData in showCricketField. The role adapters
     * receive them, and setTeamColor compares player team names against teamA.
     */
    String teamA;

    String teamB;

    //endregion

    int teamACount = 0;

    /**
     * Per-side player tallies for the open preview. showCricketField sets both to zero before
     * asking for field data, and each setTeamColor call adds one to a side.
     */
    int teamBCount = 0;

    /**
     * Null until the first onResume and replaced on every later one, so cloneTeamRequest and
     * showCricketField need the activity to have resumed at least once.
     */
    private MyTeamsPresenterInterface myTeamsPresenterInterface;


    //region Wrap the context for Calligraphy fonts
    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }
    //endregion

    //region onCreate Method
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.activity_my_teams);
        // Binding must come before init, because init, registerEvent and setData all touch bound
        // views.
        ButterKnife.bind(this);
        init();
        // Runs after init, so the sheet starts hidden once the header has been filled.
        setUpCricketField();
    }
    //endregion

    //region Back button Override Method
    @Override
    public void onBackPressed() {
        // Back first closes an open preview. With the preview closed, it pops a fragment if one is
        // stacked, and otherwise finishes the activity.
        if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideteamPreview(null);
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            }else {
                finish();
            }
        }
    }

    //endregion

    //region Intialiase the Object and Variables
    private void init() {
        // registerEvent wires the back arrow. setData loads matchData, which onResume and
        // onCreatNewTeam depend on.
        registerEvent();
        setData();
        rvMyTeams.setLayoutManager(new LinearLayoutManager(this));
        // Stores "contest" under the "activity_name" preference key each time the screen is
        // created.
        PreferenceManager.getFanFightManager().addString("activity_name", "contest").save();
        matchfeedID = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID();
        btnCreateNewTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreatNewTeam();
            }
        });

    }

    //endregion

    //region OnResume Method to get Data and set the MVP pattren Object
    @Override
    protected void onResume() {
        // A new presenter and a new fetch on every resume, so the list reloads whenever the user
        // comes back to this screen, for example after creating a team.
        myTeamsPresenterInterface = new MyTeamsActivityPresenter(this, this);
        myTeamsPresenterInterface.getMyTeams(matchData.getMatchFeedID());
        super.onResume();
    }
    //endregion

    //region Setting Data to the Views
    private void setData() {
        // All header values come from the match object saved in preferences under the match-data
        // key, not from the launching intent.
        matchData = PreferenceManager.getFanFightManager().
                getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());

        if (matchData.getMatchTeamHomeFlag() == null || !matchData.getMatchTeamHomeFlag().isEmpty()) {
            Picasso.with(getApplicationContext())
                    .load(matchData.getMatchTeamHomeFlag())
                    .into(homeTeamFlag);
        }
        if (matchData.getMatchTeamAwayFlag() == null || !matchData.getMatchTeamAwayFlag().isEmpty()) {
            Picasso.with(getApplicationContext())
                    .load(matchData.getMatchTeamAwayFlag())
                    .into(awayTeamFlag);
        }

        // Countdown length is the start time in milliseconds minus now. For example, a start three
        // hours away gives 10,800,000 ms.
        long time= DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
        countdownTime.start(time-System.currentTimeMillis());

    }
    //endregion


    //region New Intent
    @Override
    public void onNewIntent(Intent intent) {
        // Only replaces the stored intent. Nothing is reloaded, because the screen reads its match
        // from preferences.
        setIntent(intent);
    }
    //endregion

    //region Onclick event of the Views
    private void registerEvent() {

        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the arrow needs a network connection. Offline, an error message
                // is shown and the screen stays open. The hardware back button has no such check.
                if (CheckNetwork.isInternetAvailable(MyTeamsActivity.this)) {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();
                    }else {
                        finish();
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", MyTeamsActivity.this);
                }
            }
        });
    }
    //endregion

    //region Setting Team List of user in recyclerview at VIew  from Interface
    @Override
    public void setTeamsList(List<UserTeamsForMatch> list) {
        // A new adapter is built for every list delivered. The activity is passed as the view
        // interface so the adapter can call back into it.
        MyTeamAdapter myTeamAdapter = new MyTeamAdapter(this, list, this);
        rvMyTeams.setAdapter(myTeamAdapter);
    }
    //endregion


    //region Show Cricket field View from Interface
    @Override
    public void showCricketField(UserTeamsForMatch userTeamsForMatchs) {
        // Team names are refreshed from matchData each time, so setTeamColor and the role adapters
        // compare against the current match.
        teamA = matchData.getMatchTeamHomeShort();
        teamB = matchData.getMatchTeamAwayShort();

        tvTeamA.setText("\u25CF " + teamA);
        tvTeamB.setText("\u25CF " + teamB);
        // Shows the overlay behind the sheet. The sheet callback and hideteamPreview hide it
        // again.
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        teamName.setText(userTeamsForMatchs.getPoolTeamName());

        // Counters are cleared before setFieldData, because it leads to the setTeamColor calls.
        // Otherwise a second preview would add to the first one's totals.
        teamACount = 0;
        teamBCount = 0;
        myTeamsPresenterInterface.setFieldData(userTeamsForMatchs);

        // The stored sport type picks the field image and labels. "cricket" (any case) gets
        // cricket roles, and every other value gets football roles. The same four rows are reused:
        // the wicketkeeper row shows goalkeepers, batsmen shows defenders, all-rounders shows
        // midfielders and bowlers shows forwards.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null).equalsIgnoreCase("cricket")){
            fieldback.setImageDrawable(getResources().getDrawable(R.drawable.ground));
            tvWklable.setText("WK");
            tvbowlable.setText("BOWLERS");
            tvBatlable.setText("BATSMAN");
            tvalllable.setText("ALLROUNDER");
        }else {
            fieldback.setImageDrawable(getResources().getDrawable(R.drawable.footballfeild));
            pitch.setVisibility(View.INVISIBLE);
            tvWklable.setText("GK");
            tvalllable.setText("MIDFIELDER");
            tvBatlable.setText("DEFENDER");
            tvbowlable.setText("FORWARD");
        }

        // Expanding fires the sheet callback, which turns hideable off while the preview is open.
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

    }
    //endregion

    //region Set BatsMann player list from the Interface
    @Override
    public void setBatsMann(List<PoolTeamDetail> list) {

        // Each call below adds a new SpacesItemDecoration. Removing the old ones first keeps
        // spacing from stacking when the user previews one team after another.
        while (rvBatsman.getItemDecorationCount() > 0) {
            rvBatsman.removeItemDecorationAt(0); // remove the first
        }
        // The span count equals the player count, so the whole group sits in one row. Only sizes 1
        // to 5 are handled. Any other size keeps the previous layout manager and adapter.
        if (list.size() == 3) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 3));
            // Sizes 1 to 4 use the action_button_padding dimension for spacing, and size 5 uses
            // default_tooltip_padding.
            int spanOffset = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spanOffset));

            SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
            rvBatsman.setAdapter(switchPreviewAdapter);
        } else {
            if (list.size() == 4) {
                rvBatsman.setLayoutManager(new GridLayoutManager(this, 4));
                int spanOffset = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
                rvBatsman.addItemDecoration(new SpacesItemDecoration(spanOffset));

                SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
                rvBatsman.setAdapter(switchPreviewAdapter);
            } else {
                if (list.size() == 5) {
                    rvBatsman.setLayoutManager(new GridLayoutManager(this, 5));
                    int spanOffset = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
                    rvBatsman.addItemDecoration(new SpacesItemDecoration(spanOffset));

                    SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
                    rvBatsman.setAdapter(switchPreviewAdapter);
                } else if (list.size() == 2) {
                    rvBatsman.setLayoutManager(new GridLayoutManager(this, 2));
                    int spanOffset = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
                    rvBatsman.addItemDecoration(new SpacesItemDecoration(spanOffset));

                    SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
                    rvBatsman.setAdapter(switchPreviewAdapter);
                } else if (list.size() == 1) {
                    rvBatsman.setLayoutManager(new GridLayoutManager(this, 1));
                    int spanOffset = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
                    rvBatsman.addItemDecoration(new SpacesItemDecoration(spanOffset));

                    SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
                    rvBatsman.setAdapter(switchPreviewAdapter);
                }
            }

        }

    }
    //endregion

    //region Set BOwler's list thorugh Interface
    @Override
    public void setBowlerr(List<PoolTeamDetail> list) {


        // Old decorations are cleared for the same reason as in setBatsMann: every branch adds a
        // new one.
        while (rvbowelr.getItemDecorationCount() > 0) {
            rvbowelr.removeItemDecorationAt(0); // remove the first
        }

        // Same scheme as the batsman row. The span count equals the number of bowlers for sizes 1
        // to 5, and any other size leaves the previous layout manager and adapter in place.
        if (list.size() == 3) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 3));
            int spanOffset = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spanOffset));

            SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
            rvbowelr.setAdapter(switchPreviewAdapter);
        } else {
            if (list.size() == 4) {
                rvbowelr.setLayoutManager(new GridLayoutManager(this, 4));
                int spanOffset = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
                rvbowelr.addItemDecoration(new SpacesItemDecoration(spanOffset));

                SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
                rvbowelr.setAdapter(switchPreviewAdapter);
            } else {
                if (list.size() == 5) {
                    rvbowelr.setLayoutManager(new GridLayoutManager(this, 5));
                    int spanOffset = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
                    rvbowelr.addItemDecoration(new SpacesItemDecoration(spanOffset));

                    SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
                    rvbowelr.setAdapter(switchPreviewAdapter);
                } else if (list.size() == 2) {
                    rvbowelr.setLayoutManager(new GridLayoutManager(this, 2));
                    int spanOffset = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
                    rvbowelr.addItemDecoration(new SpacesItemDecoration(spanOffset));

                    SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
                    rvbowelr.setAdapter(switchPreviewAdapter);
                } else if (list.size() == 1) {
                    rvbowelr.setLayoutManager(new GridLayoutManager(this, 1));
                    int spanOffset = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
                    rvbowelr.addItemDecoration(new SpacesItemDecoration(spanOffset));

                    SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
                    rvbowelr.setAdapter(switchPreviewAdapter);
                }
            }
        }
    }
    //endregion

    //region Set All rounder's list from the interface
    @Override
    public void setAllRounderr(List<PoolTeamDetail> list) {

        while (rv_all.getItemDecorationCount() > 0) {
            rv_all.removeItemDecorationAt(0); // remove the first
        }

        // A single all-rounder gets one column and no spacing decoration. Sizes 2 to 5 add
        // spacing, and other sizes keep the previous setup.
        if (list.size() == 1) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 1));
            SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
            rv_all.setAdapter(switchPreviewAdapter);

        } else {
            if (list.size() == 2) {
                rv_all.setLayoutManager(new GridLayoutManager(this, 2));
                int spanOffset = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
                rv_all.addItemDecoration(new SpacesItemDecoration(spanOffset));
                SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
                rv_all.setAdapter(switchPreviewAdapter);
            } else {
                if (list.size() == 3) {
                    rv_all.setLayoutManager(new GridLayoutManager(this, 3));
                    int spanOffset = getResources().getDimensionPixelSize(R.dimen.action_button_padding);

                    rv_all.addItemDecoration(new SpacesItemDecoration(spanOffset));

                    SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
                    rv_all.setAdapter(switchPreviewAdapter);
                } else {
                    if (list.size() == 4) {
                        rv_all.setLayoutManager(new GridLayoutManager(this, 4));
                        int spanOffset = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
                        rv_all.addItemDecoration(new SpacesItemDecoration(spanOffset));
                        SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
                        rv_all.setAdapter(switchPreviewAdapter);
                    } else {
                        if (list.size() == 5) {
                            rv_all.setLayoutManager(new GridLayoutManager(this, 5));
                            int spanOffset = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);

                            rv_all.addItemDecoration(new SpacesItemDecoration(spanOffset));
                            SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
                            rv_all.setAdapter(switchPreviewAdapter);
                        }
                    }

                }
            }
        }
    }
    //endregion

    //region Set Wcket Keepers list from interface
    @Override
    public void setWicketKeeperr(List<PoolTeamDetail> list) {
        // Always one column, whatever the list size, with no decoration. The wicketkeeper or
        // goalkeeper entries stack vertically.
        rv_wkt.setLayoutManager(new GridLayoutManager(this, 1));
        SwitchPreviewAdapter switchPreviewAdapter = new SwitchPreviewAdapter(this, list, teamA, teamB);
        rv_wkt.setAdapter(switchPreviewAdapter);

    }//endregion

    //region Setup the Cricket field preview
    @Override
    public void setUpCricketField() {

        // The sheet starts hidden and hideable, so nothing is shown until showCricketField expands
        // it.
        crickGroundLayout = (ConstraintLayout) findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout);
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // The sheet only settles as hidden or expanded. Hidden removes the overlay and
                // turns hideable back on. Expanded turns hideable off, so a swipe cannot hide it.
                // Collapsed is pushed straight back to expanded. So the preview closes only
                // through hideteamPreview, which back also calls.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById(R.id.overlay).setVisibility(View.GONE);
                    crickGroundBottomSheet.setHideable(true);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    crickGroundBottomSheet.setHideable(false);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

            }

            // Slide progress is not used. Only settled states matter here.
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

    }
    //endregion

    //region Hide the team preview Field
    @Override
    public void hideteamPreview(View view) {

        // Hideable was switched off when the sheet expanded, so it is turned back on before the
        // hidden state is requested. The overlay is hidden here as well as in the callback.
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);

    }
    //endregion

    //region Clone Team request
    @Override
    public void cloneTeamRequest(JSONObject jsonObject) {
        // Passes the clone request body straight to the presenter, so a presenter must exist from
        // onResume. The presenter reports back through onCloneResponse.
        myTeamsPresenterInterface.cloneTeam(jsonObject);

    }
    //endregion

    //region Activity LIfe cycle - stop of the activity
    @Override
    protected void onStop() {
        super.onStop();
    }
    //endregion

    //region Interface method for clone response
    @Override
    public void onCloneResponse() {

    }
    //endregion

    //region Interface Method for the wallet balance details
    @Override
    public void setWalletDetails(Me walletDeatil) {

    }


    //endregion

    //region on Create #Team Button onclick
    public void onCreatNewTeam() {
        // Clears stored match players in the local database before opening a create screen, so the
        // new team starts empty. It also stores "myteam" under the "event" key. Offline, only an
        // error message is shown.
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            databaseHelper.clearMatchPlayer();
            PreferenceManager.getFanFightManager().addString("event","myteam").save();
            if (matchData != null) {
                // The match-settings string picks the screen: "6" (any case) opens
                // CreateTeamActivity, and any other value opens CreateTeamElevenPlayerActivity.
                // With no match loaded, nothing opens.
                if (matchData.getMatchSettings().equalsIgnoreCase("6")) {
                    Intent intent = new Intent(MyTeamsActivity.this, CreateTeamActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyTeamsActivity.this, CreateTeamElevenPlayerActivity.class);
                    startActivity(intent);
                }
            }

        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", this);
        }

    }
    //endregion

    //region Set the Team color
    public void setTeamColor(String teamnm, TextView colorView) {

        // A name equal to teamA (ignoring case) is colored field_yellow and counted for A. Any
        // other name is colored white and counted for B. Example: with teamA "IND", calls for
        // "IND", "ind" and "AUS" give A 2 and B 1, so the legend reads "● IND (2)". Both legend
        // labels are rewritten on every call.
        if (teamnm.equalsIgnoreCase(teamA)) {
            colorView.setBackgroundColor(getResources().getColor(R.color.field_yellow));
            teamACount++;
        } else {
            colorView.setBackgroundColor(getResources().getColor(R.color.white));
            teamBCount++;
        }
        tvTeamA.setText("\u25CF " + teamA + " (" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("\u25CF " + teamB + " (" + String.valueOf(teamBCount) + ")");
    }
    //endregion
}
