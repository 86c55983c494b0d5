/*
 * Binds one list row per team entry of a contest pool, showing points, team name, owner name, team
 * id, rank and winnings. Tapping a row hands the team id and name to the screen's view interface
 * through getTeams. When the adapter is built with isShowSwapButton set, each row instead shows
 * swap and edit buttons and hides rank and winnings. Swap writes the team id, pool id, the whole
 * MeMatchPool and the row position into PreferenceManager, then starts SwapTeamActivity. Edit
 * locks the tapped button for two seconds and forwards the team to onEditClick.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.my_contest_pool_list.swap_team.SwapTeamActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row count and every bound value come from teamlist_list, so the list passed in decides both what
 * is drawn and how many rows exist.
 */
public class MyContestMyTeamAdapter extends RecyclerView.Adapter<MyContestMyTeamAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list reference itself, so later
     * changes the caller makes to that list show up here once the adapter is notified.
     */
    List<MeTeamsForPool> teamlist_list = new ArrayList<>();
    ArrayList<HashMap<String, String>> me_team_list = new ArrayList<>();
    private Button editTeam;
    Context mcontext;
    Activity mActivity;
    String pool_status;
    int matchFeedID;
    String PoolID;
    /**
     * Chooses between the two row layouts in onBindViewHolder: true shows swap and edit, false
     * shows rank and winnings.
     */
    boolean isShowSwapButton = false;
    AlertDialog alertDialog;
    SharedPreferences prefs;
    String sport_type;
    private ShimmerRecyclerView shimmerRecycler;
    private TextView no_team_preview_text;
    private TextView teamName;
    private MyContestUpcomingViewInterface myContestUpcomingViewInterface;
    DatabaseHelper db;
    /**
     * Swap and edit clicks both use this lowercase poolID; the separate PoolID field is only
     * stored.
     */
    String poolID;
    MeMatchPool meMatchPool;

    /**
     * The same Activity is kept as both mcontext and mActivity; mActivity is what resources,
     * preferences and startActivity use below.
     */
    public MyContestMyTeamAdapter(Activity mcontext, List<MeTeamsForPool> teamlist, String pool_status, int matchFeedID, String PoolID, MyContestUpcomingViewInterface myContestUpcomingViewInterface, boolean isShowSwapButton, String poolID,MeMatchPool meMatchPool) {
        this.mcontext = mcontext;
        this.teamlist_list = teamlist;
        this.mActivity = mcontext;
        this.pool_status = pool_status;
        this.matchFeedID = matchFeedID;
        this.PoolID = PoolID;
        this.myContestUpcomingViewInterface = myContestUpcomingViewInterface;
        db = new DatabaseHelper(mActivity);
        this.isShowSwapButton = isShowSwapButton;
        this.poolID = poolID;
        this.meMatchPool = meMatchPool;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_contest_my_teamlist_row, parent, false);
        // Sport type is re-read from the "SPORT_TYPE" preferences file each time a holder is
        // created, and is null if no value was ever saved.
        prefs = mActivity.getSharedPreferences("SPORT_TYPE", Context.MODE_PRIVATE);
        sport_type = prefs.getString("sport_type", null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The divider is hidden only on the last row; the else branch matters because holders are
        // recycled, and a holder reused from the last row would otherwise keep its divider hidden.
        if(holder.getAdapterPosition() == teamlist_list.size()-1){
            holder.bottomLine.setVisibility(View.GONE);
        }else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        // A team with no points yet shows "Points : 0" rather than "Points : null".
        if (teamlist_list.get(position).getPoolTeamPoints()==null){
            holder.teamPoints.setText("Points : 0");
        }else{
            holder.teamPoints.setText("Points : " + teamlist_list.get(position).getPoolTeamPoints());
        }


        holder.teamName.setText(teamlist_list.get(position).getPoolTeamName());
        holder.teamUsername.setText(teamlist_list.get(position).getUserDetails().getName());
        holder.teamID.setText(teamlist_list.get(position).getTeamID());
        // Rank is shown with a trailing hash, so rank 3 appears as "3#".
        holder.teamRank.setText(teamlist_list.get(position).getPoolTeamRank() + "#");
        // Exactly zero winnings show "---"; any other value is prefixed with the R.string.Rs text
        // and a space, so 150.5 becomes that text followed by " 150.5".
        if (teamlist_list.get(position).getWinnings() == 0.0f) {
            holder.teamWinnings.setText("---");
        } else {
            holder.teamWinnings.setText(mActivity.getResources().getString(R.string.Rs) + " " + teamlist_list.get(position).getWinnings());
        }
        // The click reads holder.getAdapterPosition() at tap time instead of the bound position,
        // so it picks the entry the row shows now even if rows have moved since binding.
        holder.teamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();

                myContestUpcomingViewInterface.getTeams(teamlist_list.get(holder.getAdapterPosition()).getTeamID(),teamlist_list.get(holder.getAdapterPosition()).getPoolTeamName());


            }
        });


        // Click listeners are attached only in this branch; in the other branch the buttons are
        // hidden, so they cannot be tapped.
        if (isShowSwapButton) {
            holder.btnSwap.setVisibility(View.VISIBLE);
            holder.btnEdit.setVisibility(View.VISIBLE);
            holder.teamRank.setVisibility(View.GONE);
            holder.teamWinnings.setVisibility(View.GONE);

            holder.btnSwap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All four values are saved before startActivity runs, so they are already
                    // stored when SwapTeamActivity opens.
                    PreferenceManager.getFanFightManager()
                            .addString("teamId", teamlist_list.get(holder.getAdapterPosition()).getTeamID())
                            .save();
                    PreferenceManager.getFanFightManager()
                            .addString("poolID",poolID)
                            .save();
                    PreferenceManager.getFanFightManager()
                            .addObject("mySelectedTeams",meMatchPool)
                            .save();

                    // The stored position is the row's current adapter position, so it matches
                    // this team's index in teamlist_list.
                    PreferenceManager.getFanFightManager()
                            .addInt("selectedPosPool",holder.getAdapterPosition())
                            .save();

                    mActivity.startActivity(new Intent(mActivity, SwapTeamActivity.class));
                }
            });

            holder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit button is disabled for two seconds before the callback runs, so a
                    // quick double tap cannot start the edit flow twice.
                    disableClick(v);
                    myContestUpcomingViewInterface.onEditClick(teamlist_list.get(holder.getAdapterPosition()).getTeamID(),poolID,teamlist_list.get(holder.getAdapterPosition()).getPoolTeamName());
                }
            });
        }else {
            holder.btnSwap.setVisibility(View.GONE);
            holder.btnEdit.setVisibility(View.GONE);
            holder.teamRank.setVisibility(View.VISIBLE);
            holder.teamWinnings.setVisibility(View.VISIBLE);
        }
    }


    private void setData(String teamlist_list) {
        me_team_list.clear();
        try {
            JSONArray jsonArray = new JSONArray(teamlist_list);
            if (jsonArray.length() == 0) {
                shimmerRecycler.hideShimmerAdapter();
                no_team_preview_text.setVisibility(View.VISIBLE);
                shimmerRecycler.setVisibility(View.GONE);
            } else {

                for (int i = 0; i < jsonArray.length(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    String playerObjectValue = jsonArray.get(i).toString();
                    JSONObject playerObject = new JSONObject(playerObjectValue);
                    map.put("playerName", playerObject.getString("playerName"));
                    map.put("playerRole", playerObject.getString("playerRole"));
                    map.put("playerImage", playerObject.getString("playerImage"));
                    map.put("playerCredits", "---");
                    map.put("playerCaptain", playerObject.getString("playerCaptain"));
                    map.put("playerViceCaptain", playerObject.getString("playerViceCaptain"));
                    if (playerObject.getString("playerCaptain").equals("true")) {
                        if (playerObject.getString("playerMatchPoints") != null && !playerObject.getString("playerMatchPoints").isEmpty() &&
                                !playerObject.getString("playerMatchPoints").equals("null")) {
                            Float points;
                            points = 2 * (Float.parseFloat((playerObject.getString("playerMatchPoints"))));
                            map.put("playerPoints", points.toString());
                        } else {
                            map.put("playerPoints", "0");
                        }

                    } else if (playerObject.getString("playerViceCaptain").equals("true")) {
                        if (playerObject.getString("playerMatchPoints") != null && !playerObject.getString("playerMatchPoints").isEmpty() &&
                                !playerObject.getString("playerMatchPoints").equals("null")) {
                            Double points;
                            points = 1.5 * (Float.parseFloat((playerObject.getString("playerMatchPoints"))));
                            map.put("playerPoints", points.toString());
                        } else {
                            map.put("playerPoints", "0");
                        }

                    } else {
                        if (playerObject.getString("playerMatchPoints") != null && !playerObject.getString("playerMatchPoints").isEmpty() &&
                                !playerObject.getString("playerMatchPoints").equals("null")) {

                            map.put("playerPoints", playerObject.getString("playerMatchPoints"));
                        } else {
                            map.put("playerPoints", "0");
                        }

                    }
                    me_team_list.add(map);
                }
                shimmerRecycler.hideShimmerAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void onItemChanged() {

    }

    @Override
    public int getItemCount() {
        // One row per team; an empty list shows no rows.
        return teamlist_list.size();
    }

    /**
     * Looks up each row's child views once when the holder is created, so binding only sets text,
     * visibility and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView teamRank, teamName, teamUsername, teamPoints, teamWinnings,teamID;
        public LinearLayout btnSwap,btnEdit;
        public RelativeLayout teamLayout;
        public View bottomLine;
        public MyViewHolder(View view) {
            super(view);
            teamRank = (TextView) view.findViewById(R.id.teamRank);
            teamName = (TextView) view.findViewById(R.id.teamName);
            teamUsername = (TextView) view.findViewById(R.id.teamUsername);
            teamPoints = (TextView) view.findViewById(R.id.teamPoints);
            teamWinnings = (TextView) view.findViewById(R.id.teamWinnings);
            teamID = view.findViewById(R.id.teamID);
            teamLayout = view.findViewById(R.id.teamLayout);
            btnSwap = view.findViewById(R.id.btnSwap);
            btnEdit = view.findViewById(R.id.btnEdit);
            bottomLine = view.findViewById(R.id.bottomLine);
        }
    }

    /**
     * Disables the given view at once and re-enables it when a 2000 ms CountDownTimer finishes;
     * the 500 ms ticks do nothing. For example, a tap at time 0 leaves the button inert until
     * about 2 seconds later.
     */
    public void disableClick(View v) {
        v.setEnabled(false);
        new CountDownTimer(2000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

                //Currently do nothing
            }

            @Override
            public void onFinish() {
                v.setEnabled(true);
                //release the btn
            }

        }.start();
    }
}
