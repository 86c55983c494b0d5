/*
 * Shows a list of teams in a RecyclerView, one row per AllTeamModels entry, with the user name,
 * team name, points, team ID, rank and formatted winnings. Rows belonging to the user's own teams
 * get a highlighted background. Tapping a team name passes that team's ID and name to the view
 * interface so the screen can load its players. Tapping a user name opens that user's profile, but
 * only when the sport type is Cricket. The sport type is read from SharedPreferences while view
 * holders are created, so it is set before any click can use it. setData separately turns a JSON
 * player array into maps in me_team_list, weighting points for the captain and vice-captain.
 */
package fight.fan.com.fanfight.show_all_teams;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.profileother.OtherUserActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowAllTeamsAdapter extends RecyclerView.Adapter<ShowAllTeamsAdapter.MyViewHolder> {
    private TextView no_team_preview_text;
    private  TextView teamNameInPopup;
    SpannableString content;
    /**
     * Set only through setCount, which redraws all rows.
     */
    private int count;
    private Button editTeam;
    SharedPreferences prefs;
    AlertDialog alertDialog;
    String pool_status;
    String matchFeedID;
    String sport_type;
    ArrayList<HashMap<String,String>> teamlist_list = new ArrayList<>();
    /**
     * Rebuilt by setData with one map per player, keyed by the player field names.
     */
    ArrayList<HashMap<String,String>> me_team_list = new ArrayList<>();
    private ShimmerRecyclerView shimmerRecycler;
    DatabaseHelper db;
    private ArrayList<AllTeamModels> teamList;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView teamRank,teamName,teamUsername,teamPoints,teamWinnings,teamID;
        private LinearLayout teamNameLayout,myTeamLayout;

        /**
         * Looks up each row widget once, so binding only sets text, colours and listeners.
         */
        public MyViewHolder(View view) {
            super(view);
            teamNameLayout=(LinearLayout)view.findViewById(R.id.teamNameLayout);
            teamRank=(TextView)view.findViewById(R.id.teamRank);
            teamName=(TextView)view.findViewById(R.id.teamName);
            teamUsername=(TextView)view.findViewById(R.id.teamUsername);
            teamPoints=(TextView)view.findViewById(R.id.teamPoints);
            teamWinnings=(TextView)view.findViewById(R.id.teamWinnings);
            teamID=(TextView)view.findViewById(R.id.teamID);
            myTeamLayout=(LinearLayout)view.findViewById(R.id.myTeamLayout);
        }
    }


    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show up after a
     * notifyDataSetChanged call. The activity serves both as the launch context and as the source
     * of colours.
     */
    public ShowAllTeamsAdapter(Activity mcontext, ArrayList<AllTeamModels> teamList, ShowAllTeamsActivityViewInterface showAllTeamsActivityViewInterface) {
        this.mcontext = mcontext;
        this.teamList = teamList;
        mActivity=mcontext;
        notifyDataSetChanged();
        db=new DatabaseHelper(mActivity);
        this.showAllTeamsActivityViewInterface = showAllTeamsActivityViewInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.show_all_teams_row, parent, false);
        // Refreshes sport_type from preferences each time a holder is created, so the username
        // click handler sees the current value.
        getAllSharePreference();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        String teamRankString;
        holder.teamUsername.setText(teamList.get(position).getUserName());
        holder.teamName.setText(teamList.get(position).getTeamName());
        holder.teamPoints.setText("Points : "+teamList.get(position).getTeamPoints());
        holder.teamID.setText(teamList.get(position).getTeamID());
        // The rank is shown with a trailing "#" (rank 3 shows "3#") only when the winnings value
        // is not the text "null". Otherwise the row shows "0#".
        if(!teamList.get(position).getTeamWinnings().equals("null") && teamList.get(position).getTeamWinnings()!=null){
            teamRankString = teamList.get(position).getTeamRank() + "#";
            holder.teamRank.setText(teamRankString);
        }
        else
            holder.teamRank.setText("0#");

        // Zero or "null" winnings show "---". Any other value is parsed as a float and formatted
        // to two decimals, so "12.5" becomes "₹ 12.50". A non-numeric value makes parseFloat
        // throw.
        if(teamList.get(position).getTeamWinnings().equals("0") || teamList.get(position).getTeamWinnings().equals("null")){
            holder.teamWinnings.setText("---");
        }
        else{
            float n = Float.parseFloat(teamList.get(position).getTeamWinnings());
            DecimalFormat numberFormat = new DecimalFormat("0.00");
            numberFormat.setMaximumFractionDigits(2);
            String Price = numberFormat.format(n).toString();
            holder.teamWinnings.setText("\u20B9 "+Price);
        }

        // Highlights both the row layout and the name cell for teams flagged as the user's own.
        if(teamList.get(position).getMyTeam() == true){
            holder.myTeamLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.allTeam_back));
            holder.teamUsername.setBackgroundColor(mActivity.getResources().getColor(R.color.allTeam_back));
        }

        // The listener captures the bind-time position and sends that row's team ID and name to
        // the screen through the interface.
        holder.teamNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllTeamsActivityViewInterface.getPLayerById(teamList.get(position).getTeamID());
                showAllTeamsActivityViewInterface.setTeam(teamList.get(position).getTeamName());
            }
        });

        // Compares the stored user ID with the row's owner ID and disables the name for the user's
        // own rows, so tapping it does nothing there.
        if (PreferenceManager.getFanFightManager().getString("userID", "").equals(teamList.get(holder.getAdapterPosition()).getId())) {
            holder.teamUsername.setEnabled(false);
        }
        else{
            holder.teamUsername.setEnabled(true);
        }
        holder.teamUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Cricket sport type opens the other-user screen, passing the row owner's
                // id. For any other sport the tap is ignored.
                if(sport_type.equalsIgnoreCase("Cricket")){
                    Intent intent = new Intent(mcontext, OtherUserActivity.class);
                    intent.putExtra("id", teamList.get(holder.getAdapterPosition()).getId());
                    Log.d("User ID", ": "+teamList.get(holder.getAdapterPosition()).getId());
                    mActivity.startActivity(intent);
                }
            }
        });

        // Reports each bound position, together with its pool ID and the sport type, to
        // getScrollCount.
        new ShowAllTeamsActivity().getScrollCount(position, teamList.get(position).getPoolID(),sport_type);

    }

    /**
     * Parses a JSON array string of players. An empty array hides the shimmer placeholder and
     * shows the no-preview text. Otherwise it fills me_team_list with one map per player, with
     * credits fixed at "---" and points weighted by role.
     */
    private void setData(String team_id) {
        try {
            JSONArray allTeamData1 = new JSONArray(team_id);
            if (allTeamData1.length()==0){
                shimmerRecycler.hideShimmerAdapter();
                no_team_preview_text.setVisibility(View.VISIBLE);
                shimmerRecycler.setVisibility(View.GONE);
            }
            else {
                // Cleared first so that repeated calls replace the players rather than append to
                // them.
                me_team_list.clear();
                for(int i=0; i<allTeamData1.length(); i++){
                    HashMap<String,String> hashMap=new HashMap<>();
                    // Each element is turned back into text and parsed as an object. If a
                    // non-object element or a missing key throws JSONException, the catch below
                    // prints it and the list keeps the entries already added.
                    String jsonObject=allTeamData1.get(i).toString();
                    JSONObject jsonObject1=new JSONObject(jsonObject);
                    hashMap.put("playerName",jsonObject1.getString("playerName"));
                    hashMap.put("playerRole",jsonObject1.getString("playerRole"));
                    hashMap.put("playerImage",jsonObject1.getString("playerImage"));
                    hashMap.put("playerCredits", "---");
                    hashMap.put("playerCaptain",jsonObject1.getString("playerCaptain"));
                    hashMap.put("playerViceCaptain",jsonObject1.getString("playerViceCaptain"));
                    if(jsonObject1.getString("playerCaptain").equals("true")){
                        if(jsonObject1.getString("playerMatchPoints")!=null && !jsonObject1.getString("playerMatchPoints").isEmpty() && !jsonObject1.getString("playerMatchPoints").equals("null")) {
                            // A captain's points are doubled, so 40 becomes "80.0". A missing,
                            // empty or "null" value gives "0".
                            Float player_point = Float.valueOf(2) * Float.parseFloat(jsonObject1.getString("playerMatchPoints"));
                            hashMap.put("playerPoints", player_point.toString());
                        }else{
                            hashMap.put("playerPoints", "0");
                        }
                    }
                    else if(jsonObject1.getString("playerViceCaptain").equals("true")){
                        if(jsonObject1.getString("playerMatchPoints")!=null && !jsonObject1.getString("playerMatchPoints").isEmpty() && !jsonObject1.getString("playerMatchPoints").equals("null")) {
                            // A vice-captain gets 1.5 times the points, so 40 becomes "60.0".
                            Double player_point = 1.5 * Float.parseFloat(jsonObject1.getString("playerMatchPoints"));
                            hashMap.put("playerPoints", player_point.toString());
                        }else{
                            hashMap.put("playerPoints", "0");
                        }
                    }
                    else{
                        if(jsonObject1.getString("playerMatchPoints")!=null && !jsonObject1.getString("playerMatchPoints").isEmpty() && !jsonObject1.getString("playerMatchPoints").equals("null")) {
                            // Any other player keeps the points text exactly as received.
                            hashMap.put("playerPoints", jsonObject1.getString("playerMatchPoints"));
                        }else{
                            hashMap.put("playerPoints", "0");
                        }
                    }
                    me_team_list.add(hashMap);
                }
                shimmerRecycler.hideShimmerAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // One row per team, so an empty list shows no rows.
        return teamList.size();
    }
    private void onItemChanged() {

    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    Activity mActivity;
    Context mcontext;

    private ShowAllTeamsActivityViewInterface showAllTeamsActivityViewInterface;

    private void getAllSharePreference(){

        // Reads the private SPORT_TYPE preferences file. If the sport_type key is absent,
        // sport_type becomes null.
        prefs =mActivity.getSharedPreferences("SPORT_TYPE", Context.MODE_PRIVATE);
        sport_type = prefs.getString("sport_type", null);

    }


}
