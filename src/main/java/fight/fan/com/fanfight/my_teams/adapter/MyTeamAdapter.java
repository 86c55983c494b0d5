/*
 * Shows the user's teams for a match as RecyclerView rows and turns taps on a row into edit, clone
 * or view actions. onCreateViewHolder inflates a row and reloads the user token and sport type
 * from PreferenceManager into fields that the click handlers and cloneTeamClick read later.
 * onBindViewHolder fills the row from the UserTeamsForMatch at its position and attaches three
 * listeners. Edit copies the team's players into the local DatabaseHelper table and opens a
 * team-creation screen, clone builds a JSON request and hands it to the MyteamsViewInterface, and
 * view passes the team to that same interface. Each action first checks for a network connection
 * and shows an error message if there is none.
 */
package fight.fan.com.fanfight.my_teams.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.TeamPreviewAdapterPresenter;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.create_team.CreateTeamActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.my_teams.MyteamsViewInterface;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static android.content.Context.MODE_PRIVATE;

public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.MyViewHolder> {


    private Activity mactivity;
    DatabaseHelper db;
    /**
     * Read from preferences in onCreateViewHolder and sent as the token of clone requests.
     */
    String userToken;
    private CricGetPoolsForMatch cricGetPoolsForMatch;
    SharedPreferences prefs;
    MyteamsViewInterface contestDetailsActivityPresenter;
    TeamPreviewAdapterPresenter teamPreviewAdapterPresenter;
    ProgressDialog pd;
    /**
     * Set by the clone listener just before it calls cloneTeamClick, which reads it, so it holds
     * only the last clicked team.
     */
    private String teamID;
    private String poolID;
    private List<UserTeamsForMatch> myTeamsForMatchPool;
    /**
     * Read in onCreateViewHolder; it decides the field extra passed to the team screens and the
     * gameType of clone requests.
     */
    String sport_type;

    AlertDialog alertDialog;

    float money;

    private Integer poolMatchFeedID;

    /**
     * These adapter fields are assigned only by MyTeamAdapter_ViewBinding, from whatever view is
     * passed to it; the rows use the holder's own fields instead.
     */
    @BindView(R.id.join_contest_button)
    Button joinContestButton;
    @BindView(R.id.edit_team_layout)
    LinearLayout editTeamLayout;
    @BindView(R.id.clone_team_layout)
    LinearLayout cloneTeamLayout;

    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_captain)
    TextView tvCaptain;
    @BindView(R.id.tv_vice_captain)
    TextView tvViceCaptain;

    public MyTeamAdapter(Activity mactivity, List<UserTeamsForMatch> myTeamsForMatchPool,
                         MyteamsViewInterface contestDetailsActivityPresenter) {
        this.mactivity = mactivity;
        // The list is kept as given, not copied, so changes the caller makes to it show up here
        // once the RecyclerView is notified.
        this.myTeamsForMatchPool = myTeamsForMatchPool;
        // One database helper serves all rows; the edit action clears and refills its match player
        // table.
        db = new DatabaseHelper(mactivity);
        this.contestDetailsActivityPresenter = contestDetailsActivityPresenter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_teams, parent, false);
        // This runs for every new holder, so these fields hold the latest stored values by the
        // time a row is tapped.
        cricGetPoolsForMatch = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(),
                CricGetPoolsForMatch.class);
        prefs = mactivity.getSharedPreferences("USER_TOKEN", MODE_PRIVATE);
        // The token and the sport type are read through PreferenceManager with null as the
        // default.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        prefs = mactivity.getSharedPreferences("SPORT_TYPE", MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        return new MyViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        // Any sport type other than "football" (compared ignoring case) gets the cricket labels
        // BAT, BOW, WK and ALL; football relabels the same four counters as MID, DEF, GK and FOR.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("football")) {
            holder.lableBat.setText("MID");
            holder.lableBowl.setText("DEF");
            holder.lableWk.setText("GK");
            holder.lableAll.setText("FOR");
        } else {
            holder.lableBat.setText("BAT");
            holder.lableBowl.setText("BOW");
            holder.lableWk.setText("WK");
            holder.lableAll.setText("ALL");
        }

        // Each text comes from the list item at the holder's current adapter position.
        holder.tvTeamName.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamName());
        holder.tvCaptain.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getCaptainName());
        holder.tvViceCaptain.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getViceCaptainName());
        holder.tvBat.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getNoOfBatsman()));
        holder.tvBowl.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getNoOfBowler()));
        holder.tvWk.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getNoOfWk()));
        holder.tvAllr.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getNoOfAllR()));


        /**
         * Edit team layout listener
         */
        holder.edit_team_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CheckNetwork.isInternetAvailable(mactivity)) {

                    // The flags are saved before the team screen starts, so they are already
                    // stored when it opens.
                    PreferenceManager.getFanFightManager().addString("edit_event", "true").save();
                    PreferenceManager.getFanFightManager().addString("activity_name", "meeycontest").save();
                    // The table is emptied first, so only this team's players are present after
                    // the loop below.
                    db.clearMatchPlayer();

                    // insert all players
                    for (PoolTeamDetail detail : myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamDetails()) {

                        // Captain is checked before vice captain, so a player flagged as both is
                        // stored with last arguments "1","0". A vice captain gets "0","1" and any
                        // other player "0","0". Every player is stored with the side "home".
                        if (detail.getPlayerCaptain()) {

                            db.insertALLMatchPlayer(detail.getPlayerFeedID(),

                                    detail.getPlayerName(),
                                    detail.getPlayerClubName(),
                                    String.valueOf(detail.getPlayerCredits()),
                                    detail.getPlayerImage(),
                                    detail.getPlayerRole(),
                                    "home",
                                    detail.getPlayerMatchPoints(),
                                    "1",
                                    "0");

                        } else {

                            if (detail.getPlayerViceCaptain()) {

                                db.insertALLMatchPlayer(detail.getPlayerFeedID(),
                                        detail.getPlayerName(),
                                        detail.getPlayerClubName(),
                                        String.valueOf(detail.getPlayerCredits()),
                                        detail.getPlayerImage(),
                                        detail.getPlayerRole(),
                                        "home",
                                        detail.getPlayerMatchPoints(),
                                        "0",
                                        "1");

                            } else {
                                db.insertALLMatchPlayer(detail.getPlayerFeedID(),
                                        detail.getPlayerName(),
                                        detail.getPlayerClubName(),
                                        String.valueOf(detail.getPlayerCredits()),
                                        detail.getPlayerImage(),
                                        detail.getPlayerRole(),
                                        "home",
                                        detail.getPlayerMatchPoints(),
                                        "0",
                                        "0");
                            }
                        }
                    }

                    // A matchSettings value of "6" (compared ignoring case) opens
                    // CreateTeamActivity and sets edit_event again; any other value opens
                    // CreateTeamElevenPlayerActivity. Both screens get the same extras.
                    if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),
                            CricGetUpcomingMatch.class).matchSettings.equalsIgnoreCase("6")) {

                        PreferenceManager.getFanFightManager().addString("event", "editEvent").save();
                        PreferenceManager.getFanFightManager().addString("edit_event", "true").save();

                        Intent intent = new Intent(mactivity, CreateTeamActivity.class);
                        intent.putExtra("event", "editEvent");

                        // Only "Cricket" and "Football" add a field extra; any other sport type
                        // starts the screen without one.
                        if (sport_type.equalsIgnoreCase("Cricket")) {
                            intent.putExtra("field", "BATSMAN");
                        }
                        if (sport_type.equalsIgnoreCase("Football")) {
                            intent.putExtra("field", "midfielder");
                        }

                        // The name and team ID are read at click time, so they match the player
                        // list just stored.
                        intent.putExtra("teamName", myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamName());
                        intent.putExtra("teamID", myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());

                        mactivity.startActivity(intent);

                    } else {

                        PreferenceManager.getFanFightManager().addString("event", "editEvent").save();

                        Intent intent = new Intent(mactivity, CreateTeamElevenPlayerActivity.class);
                        intent.putExtra("event", "editEvent");

                        if (sport_type.equalsIgnoreCase("Cricket")) {
                            intent.putExtra("field", "BATSMAN");
                        }
                        if (sport_type.equalsIgnoreCase("Football")) {
                            intent.putExtra("field", "midfielder");
                        }
                        intent.putExtra("teamName", myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamName());
                        intent.putExtra("teamID", myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());
                        mactivity.startActivity(intent);
                    }
                } else {

                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }
            }
        });


        /**
         * clone team
         */
        holder.clone_team_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    // The ID goes through a field because cloneTeamClick takes no arguments and
                    // reads teamID itself.
                    teamID = String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());
                    cloneTeamClick();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }
            }
        });

        /**
         * View team on field
         */
        holder.vieteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CheckNetwork.isInternetAvailable(mactivity)) {

                    // The whole team object, not just its ID, goes to the interface.
                    contestDetailsActivityPresenter.showCricketField(myTeamsForMatchPool.get(holder.getAdapterPosition()));
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }
            }
        });
    }

    /**
     * Holds the views of one row. ButterKnife.bind fills its fields through
     * MyTeamAdapter$MyViewHolder_ViewBinding, so each annotated id must exist in item_my_teams.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.tv_captain)
        TextView tvCaptain;
        @BindView(R.id.tv_bat)
        TextView tvBat;
        @BindView(R.id.tv_bowl)
        TextView tvBowl;
        @BindView(R.id.tv_wk)
        TextView tvWk;
        @BindView(R.id.tv_allr)
        TextView tvAllr;
        @BindView(R.id.tv_vice_captain)
        TextView tvViceCaptain;

        @BindView(R.id.clone_team_layout)
        LinearLayout clone_team_layout;
        @BindView(R.id.edit_team_layout)
        LinearLayout edit_team_layout;

        @BindView(R.id.lable_bat)
        TextView lableBat;
        @BindView(R.id.lable_bowl)
        TextView lableBowl;
        @BindView(R.id.lable_wk)
        TextView lableWk;
        @BindView(R.id.lable_all)
        TextView lableAll;

        @BindView(R.id.vieteam)
        LinearLayout vieteam;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // There is one row per team in the list.
        return myTeamsForMatchPool.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is recycled only
        // into the same position, and onCreateViewHolder runs at least once for each position
        // shown.
        return position;
    }

    /**
     * Method for clone team click from the my  teams adapter and make new contest teams call
     */

    private void cloneTeamClick() {
        // Combines the token, the clicked teamID, the stored match's feed ID, poolID and the
        // lowercased sport type; for example "Cricket" is sent as "cricket".
        JSONObject object = new JSONObject();

        try {
            object.put("token", userToken);
            object.put("teamID", teamID);
            // The match feed ID is read from the stored match data at click time, not from the
            // row's team.
            object.put("poolMatchFeedID", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
            object.put("poolID", poolID);
            object.put("gameType", sport_type.toLowerCase());

        } catch (JSONException e) {
            // A JSONException is only printed; the object is still sent with whatever keys were
            // put before it.
            e.printStackTrace();
        }

        // The interface carries out the request; this adapter neither sends it nor handles its
        // result.
        contestDetailsActivityPresenter.cloneTeamRequest(object);
    }
}
