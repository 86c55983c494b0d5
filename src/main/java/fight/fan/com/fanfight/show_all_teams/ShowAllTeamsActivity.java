/*
 * Shows a contest pool's leaderboard for one match. It also previews any team's players on a
 * slide-up field sheet and can open the pool's PDF. `init` reads the match and pool from
 * preferences, fills the header and asks the presenter for the user's own teams. That response
 * then asks for page 0 of all teams in the pool, and scrolling posts requests for later pages.
 * Every response appends into the one list the adapter shows, so the user's teams come first,
 * flagged as their own. Preview requests go through the most recently created presenter, whose
 * callbacks lay out each player role in its own grid and tally players per side.
 */
package fight.fan.com.fanfight.show_all_teams;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.team_preview.BatsmanPreviewAdapter;
import fight.fan.com.fanfight.team_preview.SpacesItemDecoration;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as the view for `ShowAllTeamsActivityPresenter`: the presenter gets this activity as its
 * view interface and calls back into the `...Responce` methods and the `set...` layout methods. It
 * also handles pull-to-refresh for the list.
 */
public class ShowAllTeamsActivity extends AppCompatActivity implements ShowAllTeamsActivityViewInterface, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.homeTeamFlag)
    CircleImageView homeTeamFlag;
    @BindView(R.id.awayTeamFlag)
    CircleImageView awayTeamFlag;
    @BindView(R.id.my_contest_listview)
    RecyclerView myContestListview;
    @BindView(R.id.teamID)
    TextView teamID;
    @BindView(R.id.teamUsername)
    TextView teamUsername;
    @BindView(R.id.teamWinnings)
    TextView teamWinnings;
    @BindView(R.id.teamRank)
    TextView teamRank;
    @BindView(R.id.swipeReferesh)
    SwipeRefreshLayout swipeReferesh;
    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;
    @BindView(R.id.pagetitle)
    TextView pagetitle;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.teamLayout)
    LinearLayout teamLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.all_teams_layout)
    RelativeLayout allTeamsLayout;
    @BindView(R.id.disclamer)
    TextView disclamer;
    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;
    @BindView(R.id.view_player_point)
    TextView viewPlayerPoint;
    @BindView(R.id.match)
    RelativeLayout match;
    @BindView(R.id.matchcontainer)
    LinearLayout matchcontainer;
    @BindView(R.id.tvBatsmanlable)
    TextView tvBatsmanlable;
    @BindView(R.id.tvallrounderlabel)
    TextView tvallrounderlabel;
    @BindView(R.id.tvBowlable)
    TextView tvBowlable;
    @BindView(R.id.tvwklable)
    TextView tvwklable;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.fieldback)
    ImageView fieldback;
    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;
    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;
    @BindView(R.id.rv_wkt)
    RecyclerView rv_wkt;
    @BindView(R.id.cricket_field)
    ConstraintLayout cricketField;
    @BindView(R.id.pitch)
    ImageView pitch;
    @BindView(R.id.header)
    FrameLayout header;
    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.matchtime)
    RelativeTimeTextView matchtime;

    /**
     * Match header data, loaded from preferences in `init`; it supplies team names, flags, start
     * time, the feed ID and whether a PDF is offered.
     */
    private CricGetUpcomingMatch matchData;

    /**
     * Pool details from preferences; its pool ID goes into every team request and into the PDF
     * path, and its name goes into the leaderboard label.
     */
    private MeMatchPool meMatchPool;
    String userToken, sport_type;
    @BindView(R.id.overlay)
    LinearLayout overlay;
    SharedPreferences prefs;
    ShowAllTeamsAdapter show_all_teams_adapter;
    /**
     * Replaced by a new instance on every request, so preview and player lookups go to whichever
     * presenter was created last; `init` always creates one before any preview can be opened.
     */
    ShowAllTeamsActivityPresenter showAllTeamsActivityPresenter;
    /**
     * Holds only the array parsed by the latest response; the rows shown come from
     * `allTeamModelsArrayList`, not from this.
     */
    JSONArray jsonArrayCric;
    ShowAllTeamsAdapter show_team_adapter;
    public BottomSheetBehavior crickGroundBottomSheet;
    public ConstraintLayout crickGroundLayout;
    /**
     * Filled by `setMatchDetails`; stays empty until `init` has run, and forms one segment of the
     * PDF path.
     */
    String matchFeedID = "";
    String poolID = "";
    String poolName = "";
    /**
     * Per-preview tallies of players from the home side (A) and from everyone else (B), reset in
     * `showTeam` and raised by `setTeamColor`.
     */
    int teamACount = 0, teamBCount = 0;
    ArrayList<HashMap<String, String>> team_list = new ArrayList<>();
    private boolean loading = false;
    int page = 0;
    /**
     * Created in `init`; runs the delayed page requests on the main thread.
     */
    Handler handler;
    String teamA;
    String teamB;
    NoInternetDialog loaderr;
    /**
     * The list the adapter displays. Responses add to it in place and then notify the adapter, so
     * it must not be swapped out without also creating a new adapter, as `init` does.
     */
    private ArrayList<AllTeamModels> allTeamModelsArrayList = new ArrayList<>();

    private static final int ITEMS_ON_PAGE = 8;
    private static final int TOTAL_PAGES = 10;
    private static final long DELAY = 1000L;

    /**
     * Wraps the base context before the activity attaches so Calligraphy can apply its fonts to
     * inflated views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * `setContentView` and `ButterKnife.bind` must run before `init`, because `init` writes
     * straight into the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.show_all_teams_layout);
        ButterKnife.bind(this);
        loaderr = new NoInternetDialog(this, "Please wait...");
        init();
    }

    /**
     * Shared by first launch and pull-to-refresh. It resets the list, reloads state from
     * preferences, rebuilds the header and field sheet, and starts the request chain again with a
     * new adapter and scroll listener.
     */
    private void init() {

        // The stored "tittle" decides the labels: "Live", in any case, shows "EST. WINNINGS" and
        // the disclaimer, and any other value, including a missing one, shows "WINNINGS" and hides
        // it.
        if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("Live")) {
            teamWinnings.setText("EST. WINNINGS");
        } else {
            teamWinnings.setText("WINNINGS");
        }

        if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("Live")) {
            disclamer.setVisibility(View.VISIBLE);
        } else {
            disclamer.setVisibility(View.GONE);
        }

        // A fresh list, so a refresh drops every row loaded before; the new adapter created below
        // is bound to this list.
        allTeamModelsArrayList = new ArrayList<>();
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        meMatchPool = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getPoolDetails(), MeMatchPool.class);
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class);
        swipeReferesh.setOnRefreshListener(this);

        // The PDF button appears only when the match reports a PDF; its click handler is
        // `onDownloadPDf`.
        if (matchData.getMatchPDF()) {
            findViewById(R.id.pdfbtn).setVisibility(View.VISIBLE);
        } else
            findViewById(R.id.pdfbtn).setVisibility(View.GONE);

        // The sheet must be set up before anything can open a preview, since `showTeam` and
        // `onBackPressed` use `crickGroundBottomSheet`.
        setUpCricketField();
        setMatchDetails();
        team_list.clear();
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        myContestListview.setLayoutManager(manager);
        handler = new Handler();
        // Starts the chain with the user's own teams. Page 0 of all teams is requested only from
        // that response, and only when it carries data and parses cleanly.
        GetOwnTeamsInPool(meMatchPool.getPoolID(), 0);
        // Replaces any listener set by an earlier `init`. The page number passed to `onLoadMore`
        // goes straight to the request after a 400 ms delay on `handler`.
        myContestListview.setOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(final int current_page) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GetAllTeamsInPool(meMatchPool.getPoolID(), current_page);
                    }

                }, 400);
            }

        });
        show_all_teams_adapter = new ShowAllTeamsAdapter(ShowAllTeamsActivity.this, allTeamModelsArrayList, this);
        myContestListview.setAdapter(show_all_teams_adapter);
    }

    /**
     * Builds the request body: pool ID, page, lower-cased sport type and the stored user token, or
     * "" if none. It then hands the body to a new presenter's own-teams call, and the answer comes
     * back in `getOwnTeamsInPoolResponce`.
     */
    private void GetOwnTeamsInPool(String poolId, int pageNo) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("poolID", poolId);
            jsonObject.put("page", pageNo);
            jsonObject.put("gameType", sport_type.toLowerCase());
            jsonObject.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showAllTeamsActivityPresenter = new ShowAllTeamsActivityPresenter(ShowAllTeamsActivity.this, this);
        showAllTeamsActivityPresenter.GetOwnTeamsInPool(jsonObject);

    }

    /**
     * Reads `data.getAllTeamsInPool.meTeamsForPool` and adds one row per team with the own-team
     * flag set to true. The pool ID for each row comes from the enclosing object, not the team
     * entry. A response with "errors" adds nothing and goes no further.
     */
    @Override
    public void getOwnTeamsInPoolResponce(JSONObject jsonObject) {
        try {
            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String message = jsonObject1.getString("message");
                }
            } else {
                // Each level is read as a string and parsed again, so a missing key or a
                // non-object value throws `JSONException`. The catch then skips both the adapter
                // notify and the follow-up request.
                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                JSONObject jsonObjectforTeams = new JSONObject(jsonObject1.getString("getAllTeamsInPool"));
                jsonArrayCric = new JSONArray(jsonObjectforTeams.getString("meTeamsForPool"));
                // With an empty own-team array, the adapter is not notified; page 0 of the full
                // list is requested either way.
                if (jsonArrayCric.length() != 0) {
                    for (int i = 0; i < jsonArrayCric.length(); i++) {
                        HashMap<String, String> an_item = new HashMap<>();

                        String s = jsonArrayCric.get(i).toString();
                        JSONObject jsonObjet = new JSONObject(s);
                        // The constructor takes the own-team flag, entry _id, pool ID, user name,
                        // team name, points, rank, winnings, an empty string and teamID, in that
                        // order. The same order is used in both all-teams handlers.
                        AllTeamModels allTeamModels = new AllTeamModels(true,jsonObjet.getString("_id"),jsonObjectforTeams.getString("poolID"),jsonObjet.getString("userName"),
                                jsonObjet.getString("teamName"),jsonObjet.getString("teamPoints"),jsonObjet.getString("teamRank"),jsonObjet.getString("teamWinnings"),
                                "",jsonObjet.getString("teamID"));
                        allTeamModelsArrayList.add(allTeamModels);

                    }
                    show_all_teams_adapter.notifyDataSetChanged();
                }
                // Called after the own teams are added, so page 0 of the full list lands behind
                // them in the same list.
                GetAllTeamsInPool(meMatchPool.getPoolID(), 0);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Opens the preview sheet for one team. The overlay is shown and the field image and role
     * labels are set for cricket (WK, BATSMAN, ALLROUNDER, BOWLERS). Any other sport gets GK,
     * DEFENDER, MIDFIELDER and FORWARD and hides the pitch. The player list then goes to the
     * presenter.
     */
    @Override
    public void showTeam(List<PoolTeamAllPlayer> data, String team) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        clearPlayer();

        // Only the football branch hides the pitch and nothing here makes it visible again. Once a
        // non-cricket preview has run, it stays hidden for the life of this activity.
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
        // The side tallies must be zeroed before the presenter gets the players, so that the
        // `setTeamColor` calls for this team count from zero and not on top of the last preview.
        teamACount = 0;
        teamBCount = 0;
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        showAllTeamsActivityPresenter.setFieldData(data);

    }

    /**
     * The sheet starts hidden and can be swiped away. When it reaches the hidden state by
     * dragging, the callback also hides the dimming overlay, just as `hideteamPreview` does for
     * the close button and back press.
     */
    @Override
    public void setUpCricketField() {
        crickGroundLayout = findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout);
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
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

    /**
     * Back closes the preview only when the sheet is fully expanded. In any other state, including
     * mid-drag, it falls through to the normal back behaviour and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideteamPreview(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void hideteamPreview(View view) {
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);

    }

    /**
     * Lays out a grid with one column per player so the whole group sits on one row, for group
     * sizes 1 to 5. Old decorations are removed first so repeat previews don't stack spacing. For
     * size 0 or more than 5, only the decorations are cleared and the previous layout manager and
     * adapter stay.
     */
    @Override
    public void setBatsMan(List<PoolTeamAllPlayer> data) {
        while (rvBatsman.getItemDecorationCount() > 0) {
            rvBatsman.removeItemDecorationAt(0);
        }
        if (data.size() == 3) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 3));
            int spacing = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rvBatsman.setAdapter(batsmanPreviewAdapter);
        } else if (data.size() == 4) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 4));
            int spacing = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rvBatsman.setAdapter(batsmanPreviewAdapter);
        } else if (data.size() == 5) {

            rvBatsman.setLayoutManager(new GridLayoutManager(this, 5));
            // Five players use `default_tooltip_padding` for spacing; sizes 1 to 4 use
            // `action_button_padding`.
            int spacing = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rvBatsman.setAdapter(batsmanPreviewAdapter);
        } else if (data.size() == 1 || data.size() == 2) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, data.size()));
            int spacing = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rvBatsman.setAdapter(batsmanPreviewAdapter);
        }

    }

    /**
     * Same layout rules as `setBatsMan`, with sizes 1 to 5 each given a grid as wide as the group;
     * any other size leaves the earlier grid and adapter in place.
     */
    @Override
    public void setBowler(List<PoolTeamAllPlayer> data) {
        while (rvbowelr.getItemDecorationCount() > 0) {
            rvbowelr.removeItemDecorationAt(0);
        }

        if (data.size() == 3) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 3));
            int spacing = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rvbowelr.setAdapter(batsmanPreviewAdapter);
        } else if (data.size() == 4) {

            rvbowelr.setLayoutManager(new GridLayoutManager(this, 4));
            int spacing = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rvbowelr.setAdapter(batsmanPreviewAdapter);
        } else if (data.size() == 5) {

            rvbowelr.setLayoutManager(new GridLayoutManager(this, 5));
            int spacing = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rvbowelr.setAdapter(batsmanPreviewAdapter);
        } else if (data.size() == 2) {

            rvbowelr.setLayoutManager(new GridLayoutManager(this, 2));
            int spacing = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rvbowelr.setAdapter(batsmanPreviewAdapter);
        } else if (data.size() == 1) {

            rvbowelr.setLayoutManager(new GridLayoutManager(this, 1));
            int spacing = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rvbowelr.setAdapter(batsmanPreviewAdapter);
        }


    }

    /**
     * Always a single-column grid with no spacing, whatever the list size, so several keepers
     * stack vertically. Decorations are not cleared here because none are ever added.
     */
    @Override
    public void setWicketKeeper(List<PoolTeamAllPlayer> data) {
        rv_wkt.setLayoutManager(new GridLayoutManager(this, 1));
        BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
        rv_wkt.setAdapter(batsmanPreviewAdapter);


    }

    /**
     * Sizes 1 to 5 get a grid as wide as the group. A lone all-rounder gets no spacing decoration,
     * and five players use the tooltip padding instead of the button padding.
     */
    @Override
    public void setAllRounder(List<PoolTeamAllPlayer> data) {

        while (rv_all.getItemDecorationCount() > 0) {
            rv_all.removeItemDecorationAt(0);
        }

        if (data.size() == 1) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 1));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rv_all.setAdapter(batsmanPreviewAdapter);
        } else if (data.size() == 2) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 2));
            int spacing = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rv_all.setAdapter(batsmanPreviewAdapter);
        } else if (data.size() == 3) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 3));
            int spacing = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rv_all.setAdapter(batsmanPreviewAdapter);
        } else if (data.size() == 4) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 4));
            int spacing = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rv_all.setAdapter(batsmanPreviewAdapter);
        } else if (data.size() == 5) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 5));
            int spacing = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacing));
            BatsmanPreviewAdapter batsmanPreviewAdapter = new BatsmanPreviewAdapter(this, data, teamA, teamB, false);
            rv_all.setAdapter(batsmanPreviewAdapter);
        }
    }

    public void clearPlayer() {

    }

    /**
     * Passes the player ID to the presenter that is current at the time, which is the one created
     * by the latest team request.
     */
    @Override
    public void getPLayerById(String id) {
        showAllTeamsActivityPresenter.getPlayersById(id);
    }

    public void getScrollCount(int dx, String i, String j) {

    }

    private void addItems() {
        show_team_adapter.setCount(show_team_adapter.getItemCount() + ITEMS_ON_PAGE);
    }

    /**
     * Colours a player's name tag and bumps the matching tally. Only a colour equal to `teamA`,
     * ignoring case, counts for side A; null or any other value counts for side B. Example: with
     * `teamA` "IND", calls with "ind", "AUS" and null give A=1 and B=2, so the labels read "● IND
     * (1)" and "● AUS (2)".
     */
    public void setTeamColor(String color, TextView teamName) {
        if (color == null) {
            teamName.setBackgroundColor(getResources().getColor(R.color.white));
            teamBCount++;
        } else if (color.equalsIgnoreCase(teamA)) {
            teamName.setBackgroundColor(getResources().getColor(R.color.field_yellow));
            teamACount++;
        } else {
            teamName.setBackgroundColor(getResources().getColor(R.color.white));
            teamBCount++;
        }
        tvTeamA.setText("● " + teamA + " (" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("● " + teamB + " (" + String.valueOf(teamBCount) + ")");
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Builds the PDF path from the stored sport type in lower case ("cricket" if unset), the match
     * feed ID and the pool ID. It opens the path with an `ACTION_VIEW` intent, so `matchFeedID`
     * must already be set by `init`.
     */
    public void onDownloadPDf(View view) {

        String pdfurl = "https://pdf.contest-app.example/" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").toLowerCase() + "/" + matchFeedID + "/" + meMatchPool.getPoolID() + ".pdf";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdfurl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Prefer Chrome; fall back to any app that can view the URL
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Clearing the package lets the system resolve the intent to any app that handles the
            // URL.
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    @Override
    public void showCricketField(MeTeamsForPool meTeamsForPool) {

    }

    /**
     * Pull-to-refresh reloads everything through `init`; the spinner stops when the all-teams
     * response arrives.
     */
    @Override
    public void onRefresh() {
        team_list.clear();
        init();
    }

    /**
     * Same body as `GetOwnTeamsInPool`, but sent to the presenter's all-teams call, with its
     * answer delivered to `getAllTeamsInPoolResponce`. The page number is logged at error level on
     * every call.
     */
    private void GetAllTeamsInPool(String poolId, int pageNo) {
        Log.e("Page no", ": " + pageNo);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("poolID", poolId);
            jsonObject.put("page", pageNo);
            jsonObject.put("gameType", sport_type.toLowerCase());
            jsonObject.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showAllTeamsActivityPresenter = new ShowAllTeamsActivityPresenter(ShowAllTeamsActivity.this, this);
        showAllTeamsActivityPresenter.getAllTeamsInPool(jsonObject);

    }

    /**
     * Stops the refresh spinner first, so it ends whether the response holds teams, errors or
     * unparsable data. Teams from `teamsArray` are added with the own-team flag false and never
     * replace earlier pages.
     */
    @Override
    public void getAllTeamsInPoolResponce(JSONObject jsonObject) {
        swipeReferesh.setRefreshing(false);
        try {
            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String message = jsonObject1.getString("message");
                }
            } else {
                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                JSONObject jsonObjectforTeams = new JSONObject(jsonObject1.getString("getAllTeamsInPool"));
                // An empty page adds nothing and skips the notify. If parsing fails partway
                // through the loop, the rows already added stay in the list but the adapter is not
                // told until a later notify.
                jsonArrayCric = new JSONArray(jsonObjectforTeams.getString("teamsArray"));
                if (jsonArrayCric.length() != 0) {
                    for (int i = 0; i < jsonArrayCric.length(); i++) {
                        HashMap<String, String> an_item = new HashMap<>();

                        String s = jsonArrayCric.get(i).toString();
                        JSONObject jsonObjet = new JSONObject(s);
                        AllTeamModels allTeamModels = new AllTeamModels(false,jsonObjet.getString("_id"),jsonObjectforTeams.getString("poolID"),jsonObjet.getString("userName"),
                                jsonObjet.getString("teamName"),jsonObjet.getString("teamPoints"),jsonObjet.getString("teamRank"),jsonObjet.getString("teamWinnings"),"",jsonObjet.getString("teamID"));
                        allTeamModelsArrayList.add(allTeamModels);
                    }
                    show_all_teams_adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the chosen team's name into the preview sheet header.
     */
    @Override
    public void setTeam(String teamName) {
        this.teamName.setText(teamName);
    }

    /**
     * Fills the header from `matchData` and `meMatchPool` and stores the short home and away names
     * in `teamA` and `teamB`. Those two fields are later used by `setTeamColor` and passed to
     * every preview adapter.
     */
    private void setMatchDetails() {
        matchFeedID = matchData.getMatchFeedID();
        // The page title is the stored "tittle" followed by two spaces and "Contests", for example
        // "Live  Contests".
        viewPlayerPoint.setText("LEADERBOARD (" + meMatchPool.getPoolName() + ")");
        pagetitle.setText(PreferenceManager.getFanFightManager().getString("tittle", "") + "  Contests");

        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());
        teamA = matchData.getMatchTeamHomeShort();
        teamB = matchData.getMatchTeamAwayShort();
        tvTeamA.setText("● " + teamA);
        tvTeamB.setText("● " + teamB);

        if (matchData.getMatchTeamHomeFlag() == null || !matchData.getMatchTeamHomeFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(matchData.getMatchTeamHomeFlag()).into(homeTeamFlag);
        }
        if (matchData.getMatchTeamAwayFlag() == null || !matchData.getMatchTeamAwayFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(matchData.getMatchTeamAwayFlag()).into(awayTeamFlag);
        }

        // Converts the match start to a long for the relative-time view, which then shows it
        // relative to the current time.
        long dateTimeInlong = DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
        matchtime.setReferenceTime(dateTimeInlong);

    }

    /**
     * Builds the same body as the cricket request but without the token, and sends it to the
     * presenter's football all-teams call.
     */
    private void FootballGetAllTeamsInPool(String poolId, int pageNo) {

        JSONObject jsonObjectforTeams = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("poolID", poolId);
            jsonObject.put("page", pageNo);
            jsonObject.put("gameType", sport_type.toLowerCase());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        showAllTeamsActivityPresenter = new ShowAllTeamsActivityPresenter(ShowAllTeamsActivity.this, this);
        showAllTeamsActivityPresenter.getAllFootballTeamsInPool(jsonObject);

    }

    /**
     * Parses the same `data.getAllTeamsInPool.teamsArray` shape as `getAllTeamsInPoolResponce`.
     * The data object is serialised and parsed once more before the read, with no effect on the
     * result. Rows are appended with the own-team flag false.
     */
    @Override
    public void getFootballGetAllTeamsInPoolResponce(JSONObject jsonObject) {
        // Stops the spinner before parsing, matching the cricket handler, so a failed football
        // response doesn't leave it spinning.
        swipeReferesh.setRefreshing(false);
        try {
            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String message = jsonObject1.getString("message");
                }
            } else {
                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                String stringData = jsonObject1.toString();
                JSONObject jsonObject2 = new JSONObject(stringData);
                String data = jsonObject2.getString("getAllTeamsInPool");
                JSONObject jsonObjectforTeams = new JSONObject(data);
                jsonArrayCric = new JSONArray(jsonObjectforTeams.getString("teamsArray"));
                // An empty `teamsArray` adds nothing and the adapter is not notified; earlier rows
                // stay as they were.
                if (jsonArrayCric.length() != 0) {
                    for (int i = 0; i < jsonArrayCric.length(); i++) {
                        HashMap<String, String> an_item = new HashMap<>();

                        String s = jsonArrayCric.get(i).toString();
                        JSONObject jsonObjet = new JSONObject(s);
                        AllTeamModels allTeamModels = new AllTeamModels(false,jsonObjet.getString("_id"),jsonObjectforTeams.getString("poolID"),jsonObjet.getString("userName"),
                                jsonObjet.getString("teamName"),jsonObjet.getString("teamPoints"),jsonObjet.getString("teamRank"),jsonObjet.getString("teamWinnings"),"",jsonObjet.getString("teamID"));
                        allTeamModelsArrayList.add(allTeamModels);
                    }
                    show_all_teams_adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
