/*
 * Shows one row per player for a fantasy team builder and turns taps into picks or drops stored in
 * a local DatabaseHelper table. onBindViewHolder fills a row from the player's map and paints it
 * as picked when the database already holds that feed ID. The click listener then checks the
 * running totals the database reports before inserting, or deletes on a second tap. The row's
 * hidden playerSelect text mirrors the stored state ("1" picked, "0" not). The rules differ for
 * cricket and football, chosen by the sport type read from preferences, and each change calls back
 * to the host screen through CreateTeamActivityViewInterface.
 */
package fight.fan.com.fanfight.create_team;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * RecyclerView adapter over a list of string maps, one per player. The keys read here are
 * playerName, clubName, playerPoints, playerCredits, playerFeedID, teamType,
 * playerSelectionPercentage, playerRole and playerImage. A map without teamType, playerRole or
 * playerCredits makes the String calls on it throw NullPointerException.
 */
public class PlayerList_Adapter extends RecyclerView.Adapter<PlayerList_Adapter.MyViewHolder> {

    /**
     * Same object as mActivity, kept as a Context; setRule casts it back to Activity for its
     * messages.
     */
    Context mcontext;
    /**
     * Replaced by the constructor's list, so the adapter holds a reference to the caller's list
     * rather than to this empty one.
     */
    ArrayList<HashMap<String, String>> player_list = new ArrayList<>();
    SharedPreferences prefs;
    /**
     * Scratch fields shared by every row: each selecting click overwrites them with the tapped
     * player's values and then passes them to insertMatchPlayer. The deselect path sets only
     * playerfeedID.
     */
    String name, clubname, credits, avatar, playerfeedID, playerrole, playerTeamType, playerpoints;
    /**
     * Local store of the players picked so far; every limit check counts rows in it, not rows in
     * player_list.
     */
    DatabaseHelper db;
    /**
     * Counts taken from the database at click time: players from the tapped player's club, all
     * stored players, and stored players with the tapped player's role.
     */
    int playerteamcount, playerCount, playerrolecount;
    Activity mActivity;
    String sport_type;
    /**
     * Host callback; setData is called after cricket changes and setDataFootball after football
     * changes, so the host can refresh its totals.
     */
    CreateTeamActivityViewInterface createTeamActivityViewInterface;
    /**
     * Assigned in each ViewHolder constructor, so it is null until at least one row has been
     * created; clicks only come from created rows.
     */
    Vibrator v;
    /**
     * Vibration length in milliseconds passed to Vibrator.vibrate on every rejected pick.
     */
    int vibrateTime = 5;

    /**
     * The Activity serves as context for the database, resources, vibrator and error messages, so
     * the adapter must not outlive it.
     */
    public PlayerList_Adapter(Activity context, ArrayList<HashMap<String, String>> list, CreateTeamActivityViewInterface createTeamActivityViewInterface) {
        this.mcontext = context;
        this.player_list = list;
        this.mActivity = context;
        // One DatabaseHelper per adapter, opened on the given Activity and used by both binding
        // and clicks.
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;

    }

    /**
     * Inner (non-static) class, so its constructor can write the adapter's vibrator and sport type
     * fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout createTeam_page_layout;
        public TextView playerName;
        public TextView playerTeam;
        public TextView playerPoints;
        public TextView playerCredits;
        public TextView playerFeedID, playerTeamType, playerSelect;
        public ImageView playerImage;
        public LinearLayout playerLayout, linear_add;
        public TextView selection;
        public ImageView add_icon;

        /**
         * Looks up every child view of player_list_row once; the IDs must exist in that layout or
         * the later setText and colour calls throw.
         */
        public MyViewHolder(View view) {
            super(view);

            createTeam_page_layout = (RelativeLayout) view.findViewById(R.id.createTeam_page_layout);
            playerName = (TextView) view.findViewById(R.id.playerName);
            playerTeam = (TextView) view.findViewById(R.id.playerTeam);
            playerPoints = (TextView) view.findViewById(R.id.playerPoints);
            playerCredits = (TextView) view.findViewById(R.id.playerCredits);
            playerFeedID = (TextView) view.findViewById(R.id.playerFeedID);
            playerTeamType = (TextView) view.findViewById(R.id.playerTeamType);
            playerSelect = (TextView) view.findViewById(R.id.playerSelect);
            playerImage = (ImageView) view.findViewById(R.id.playerImage);
            playerLayout = (LinearLayout) view.findViewById(R.id.playerLayout);
            linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
            selection = (TextView) view.findViewById(R.id.selection);
            add_icon = (ImageView) view.findViewById(R.id.add_icon);

            // Adapter-level state set from each holder's constructor: every new holder reassigns
            // the same vibrator and sport type, with the same values each time.
            v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
            prefs = mActivity.getSharedPreferences("SPORT_TYPE", Context.MODE_PRIVATE);
            // Falls back to "cricket" when no sport type is stored; the click handler compares
            // with equalsIgnoreCase, so this default takes the cricket branch.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the position it was created for while the list order stays the same.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Binding writes text and icon and, when the database holds this feed ID, switches the row to
     * its picked look. It never writes the unpicked look, which comes from the layout. The home
     * and away branches run the same steps. It then attaches a click listener that captures this
     * position.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // teamType is compared with equals, so only the exact lowercase "home" takes this branch;
        // any other value, including "Home", takes the else branch.
        if (player_list.get(position).get("teamType").equals("home")) {
            holder.playerName.setText(player_list.get(position).get("playerName"));
            holder.playerTeam.setText(player_list.get(position).get("clubName"));
            holder.playerPoints.setText(player_list.get(position).get("playerPoints"));
            holder.playerCredits.setText(player_list.get(position).get("playerCredits"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));
            holder.playerTeamType.setText(player_list.get(position).get("teamType"));
            // The selection percentage string goes into the view as it is, with no formatting.
            holder.selection.setText(player_list.get(position).get("playerSelectionPercentage"));

            // The role picks the icon: Batsman and Bowler match any case, while KEEPER and
            // ALL_ROUNDER must be upper case. Football's midfielder and forward match any case;
            // keeper and defender must be lower case. For example, "keeper" gets the goal keeper
            // icon and "KEEPER" the wicket keeper icon. A role matching none of them keeps the
            // layout's image.
            if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("Batsman")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));

            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("Bowler")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));

            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("KEEPER")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));

            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("ALL_ROUNDER")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.allrounder_icon));

            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("midfielder")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_mid_fielder_icon));

            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("forward")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_striker_icon));


            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("keeper")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_goal_keeper_icon));


            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("defender")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_defender_icon));

            }

            // A count of exactly 1 for this feed ID means the player is already picked; 0 or any
            // other count leaves the row in its layout state.
            int checkAvailbility = db.getPlayerCountBYPlayerFeedID(player_list.get(position).get("playerFeedID"));

            // Besides the colours, playerSelect is set to "1" here, which is the flag the click
            // listener reads to choose between picking and dropping.
            if (checkAvailbility == 1) {

                // Picked look: a coloured add button, a minus icon, a light row background and
                // white text on all five labels; the deselect path restores the other colours.
                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                holder.playerSelect.setText("1");
                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
            }

        } else {

            // Away-team rows get the same text, icon and picked-state handling as home rows.
            holder.playerName.setText(player_list.get(position).get("playerName"));
            holder.playerTeam.setText(player_list.get(position).get("clubName"));
            holder.playerPoints.setText(player_list.get(position).get("playerPoints"));
            holder.playerCredits.setText(player_list.get(position).get("playerCredits"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));
            holder.playerTeamType.setText(player_list.get(position).get("teamType"));
            holder.selection.setText(player_list.get(position).get("playerSelectionPercentage"));

            // Same role-to-icon mapping and case rules as the home branch.
            if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("Batsman")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));

            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("Bowler")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));

            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("KEEPER")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));

            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("ALL_ROUNDER")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.allrounder_icon));

            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("midfielder")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_mid_fielder_icon));

            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("forward")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_striker_icon));


            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("keeper")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_goal_keeper_icon));


            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("defender")) {

                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_defender_icon));

            }

            // Same database check as for home rows: a count of 1 paints the row as picked.
            int checkAvailbility = db.getPlayerCountBYPlayerFeedID(player_list.get(position).get("playerFeedID"));

            if (checkAvailbility == 1) {

                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                holder.playerSelect.setText("1");
                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
            }
        }

        // Selecting Player from list
        holder.playerLayout.setOnClickListener(new View.OnClickListener() {
            // The tap reads the hidden playerSelect text, not the database, to decide the action:
            // "0" tries to add the player, anything else drops them. A sport type that is neither
            // cricket nor football makes the tap do nothing.
            @Override
            public void onClick(View view) {

                // Cricket rules: at most 2 batsmen, 2 bowlers, 1 all-rounder and 1 keeper, at most
                // 4 from one club, and a credit cap of 50.
                if (sport_type.equalsIgnoreCase("Cricket")) {

                    // The text is read from the holder each tap, so the row's own state, set in
                    // bind or by the previous tap, decides whether this tap adds or removes.
                    if (holder.playerSelect.getText().equals("0")) {

                        holder.playerSelect.setText("1");

                        // Copies the tapped player's fields into the shared scratch fields that
                        // insertMatchPlayer receives below.
                        playerfeedID = player_list.get(position).get("playerFeedID");
                        name = player_list.get(position).get("playerName");
                        clubname = player_list.get(position).get("clubName");
                        credits = player_list.get(position).get("playerCredits");
                        avatar = player_list.get(position).get("playerImage");
                        playerrole = player_list.get(position).get("playerRole");
                        playerTeamType = player_list.get(position).get("teamType");
                        playerpoints = player_list.get(position).get("playerPoints");
                        // Counts are read before the insert, so each limit compares against the
                        // team without this player. For example, a club count of 4 blocks a fifth
                        // player from that club.
                        playerteamcount = db.getPlayerCountBYTeamName(player_list.get(position).get("clubName"));
                        playerrolecount = db.getPlayerCountBYPlayerRole(player_list.get(position).get("playerRole"));
                        playerCount = db.getPlayerCountAllPlayer();
                        // Sum of credits already stored, boxed as a Float; the next lines round it
                        // to two decimals.
                        Float totalCreditsValue = db.getAllPlayerCredits();

                        // Locale.US forces '.' as the decimal separator, so Float.valueOf can
                        // parse the formatted string in any device locale. Example: 37.499996
                        // formats as "37.50" and parses back to 37.5.
                        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        df.setMaximumFractionDigits(2);

                        // Rounding to two places removes float noise in the stored sum before the
                        // cap comparison.
                        Float value = Float.valueOf(df.format(totalCreditsValue));

                        // The cap counts the new player. Example: 42.5 already stored plus a
                        // player worth 8.0 gives 50.5, which goes to the else branch; 42.0 plus
                        // 8.0 equals 50 and passes. Float.parseFloat throws on a credits string
                        // that isn't a number.
                        if (value + Float.parseFloat(credits) <= 50) {
                            if (player_list.get(position).get("playerRole").equals("BATSMAN")) {
                                // Two stored batsmen already fill the quota; the vibrator and
                                // message report the rejection and nothing is stored.
                                if (playerrolecount >= 2) {
                                    v.vibrate(vibrateTime);
                                    ShowMessages.showErrorMessage("MORE THAN 2 BATSMAN NOT ALLOWED", mActivity);

                                } else {
                                    // Only exactly 4 players from the club blocks; the club count
                                    // is checked after the role limit, so a role rejection is
                                    // reported first.
                                    if (playerteamcount == 4) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                    } else {
                                        db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                        // Home and away rows receive the same picked look here;
                                        // the branch only repeats the bind-time styling.
                                        if (holder.playerTeamType.getText().equals("home")) {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                        } else {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        }
                                        // Tells the host screen that the cricket selection
                                        // changed, only after a successful insert.
                                        createTeamActivityViewInterface.setData();
                                    }
                                }
                            }
                            // Bowlers follow the batsman pattern: a cap of 2 by role, then the
                            // 4-per-club check, then insert and repaint.
                            if (player_list.get(position).get("playerRole").equals("BOWLER")) {
                                if (playerrolecount >= 2) {
                                    v.vibrate(vibrateTime);
                                    ShowMessages.showErrorMessage("MORE THAN  2 BOWLERS NOT ALLOWED", mActivity);

                                } else {
                                    if (playerteamcount == 4) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                    } else {
                                        db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                        if (holder.playerTeamType.getText().equals("home")) {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        } else {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        }
                                        createTeamActivityViewInterface.setData();
                                    }
                                }
                            }
                            // The all-rounder cap is 1, so any stored all-rounder rejects another.
                            if (player_list.get(position).get("playerRole").equals("ALL_ROUNDER")) {
                                if (playerrolecount >= 1) {
                                    v.vibrate(vibrateTime);
                                    ShowMessages.showErrorMessage("MORE THAN 1 ALL ROUNDER NOT ALLOWED", mActivity);

                                } else {
                                    if (playerteamcount == 4) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                    } else {
                                        db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                        holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                        holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                        createTeamActivityViewInterface.setData();
                                    }
                                }
                            }
                            // One keeper at most; the keeper path then repeats the club check,
                            // insert and repaint of the batsman path.
                            if (player_list.get(position).get("playerRole").equals("KEEPER")) {
                                if (playerrolecount >= 1) {
                                    v.vibrate(vibrateTime);
                                    ShowMessages.showErrorMessage("You cannnot select more than 1 keeper.", mActivity);
                                } else {
                                    if (playerteamcount == 4) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                    } else {
                                        db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                        if (holder.playerTeamType.getText().equals("home")) {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                        } else {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        }
                                        createTeamActivityViewInterface.setData();
                                    }
                                }
                            }
                        } else {
                            // Reached only when the credit cap fails: with exactly 6 stored
                            // players the team-size message is shown instead of the credit one.
                            // Example: 6 players and a pick that would pass 50 shows "MORE THAN 6
                            // PLAYERS NOT ALLOWED".
                            if (playerCount == 6) {
                                v.vibrate(vibrateTime);
                                ShowMessages.showErrorMessage("MORE THAN 6 PLAYERS NOT ALLOWED", mActivity);
                            } else {
                                v.vibrate(vibrateTime);
                                ShowMessages.showErrorMessage("Credit limit cannot exceed 50", mActivity);
                            }
                        }
                        // Re-syncs the hidden flag with the database after every attempt: "1" if
                        // the insert stored this feed ID, otherwise "0". Example: a rejected third
                        // batsman returns to "0", so the next tap tries to add again instead of
                        // deleting.
                        holder.playerSelect.setText(db.getPlayerCountBYPlayerFeedID(playerfeedID) == 1 ? "1" : "0");

                    } else {

                        // Dropping: the flag goes to "0" before the delete, so the next tap on
                        // this row tries to add the player again.
                        holder.playerSelect.setText("0");

                        playerfeedID = player_list.get(position).get("playerFeedID");
                        // Removes the player by feed ID, which lowers the club, role and credit
                        // counts used by later picks.
                        db.deleteMatchPlayer(playerfeedID);
                        // The drawable background is replaced at once by the colour set two lines
                        // below, so the colour is what shows.
                        holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                        holder.linear_add.setBackgroundColor(Color.parseColor("#B7B4B4"));
                        holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));

                        // Unpicked text colour is a grey applied to all five labels, undoing the
                        // white set on pick.
                        holder.playerName.setTextColor(Color.parseColor("#707070"));
                        holder.playerTeam.setTextColor(Color.parseColor("#707070"));
                        holder.playerPoints.setTextColor(Color.parseColor("#707070"));
                        holder.playerCredits.setTextColor(Color.parseColor("#707070"));
                        holder.selection.setTextColor(Color.parseColor("#707070"));

                        // The host is told about the drop as it is about a pick, so its totals
                        // follow the deletion.
                        createTeamActivityViewInterface.setData();
                    }
                }
                // Football rules use lower-case role names: at most 2 midfielders, 2 defenders, 1
                // forward and 1 keeper, plus the same 4-per-club and 50-credit limits as cricket.
                if (sport_type.equalsIgnoreCase("Football")) {

                    // Same flag test as cricket: "0" means add, anything else means remove.
                    if (holder.playerSelect.getText().equals("0")) {

                        holder.playerSelect.setText("1");

                        playerfeedID = player_list.get(position).get("playerFeedID");
                        name = player_list.get(position).get("playerName");
                        clubname = player_list.get(position).get("clubName");
                        credits = player_list.get(position).get("playerCredits");
                        avatar = player_list.get(position).get("playerImage");
                        playerrole = player_list.get(position).get("playerRole");
                        playerTeamType = player_list.get(position).get("teamType");
                        playerpoints = player_list.get(position).get("playerPoints");
                        // Counts are taken before the insert, so the limits compare against the
                        // team without the tapped player.
                        playerteamcount = db.getPlayerCountBYTeamName(player_list.get(position).get("clubName"));
                        playerrolecount = db.getPlayerCountBYPlayerRole(player_list.get(position).get("playerRole"));
                        playerCount = db.getPlayerCountAllPlayer();
                        Float totalCreditsValue = db.getAllPlayerCredits();

                        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        df.setMaximumFractionDigits(2);

                        // Same two-decimal, Locale.US rounding as the cricket branch, so parsing
                        // does not depend on the device locale.
                        Float value = Float.valueOf(df.format(totalCreditsValue));

                        // Example: 45.25 stored plus a 5.0 player gives 50.25, over the cap, so
                        // the error branch runs.
                        if (value + Float.parseFloat(credits) <= 50) {
                            // Football roles are matched with equals against lower-case names;
                            // "Midfielder" with a capital letter matches no block and nothing is
                            // stored.
                            if (player_list.get(position).get("playerRole").equals("midfielder")) {
                                if (playerrolecount >= 2) {
                                    v.vibrate(vibrateTime);
                                    ShowMessages.showErrorMessage("MORE THAN 2 MIDFIELDER NOT ALLOWED", mActivity);
                                } else {
                                    if (playerteamcount == 4) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                    } else {
                                        db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                        if (holder.playerTeamType.getText().equals("home")) {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                        } else {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        }
                                        // Football changes notify the host through setDataFootball
                                        // instead of setData.
                                        createTeamActivityViewInterface.setDataFootball();
                                    }
                                }
                            }
                            // Defenders share the midfielder cap of 2, then the club check, then
                            // insert, repaint and notify.
                            if (player_list.get(position).get("playerRole").equals("defender")) {
                                if (playerrolecount >= 2) {
                                    v.vibrate(vibrateTime);
                                    ShowMessages.showErrorMessage("MORE THAN 2 DEFENDER NOT ALLOWED", mActivity);

                                } else {
                                    if (playerteamcount == 4) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                    } else {
                                        db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                        if (holder.playerTeamType.getText().equals("home")) {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        } else {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        }
                                        createTeamActivityViewInterface.setDataFootball();
                                    }
                                }
                            }
                            // A single forward is allowed; one stored forward rejects the next.
                            if (player_list.get(position).get("playerRole").equals("forward")) {
                                if (playerrolecount >= 1) {
                                    v.vibrate(vibrateTime);
                                    ShowMessages.showErrorMessage("MORE THAN 1 FORWARDER NOT ALLOWED", mActivity);

                                } else {
                                    if (playerteamcount == 4) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                    } else {
                                        db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                        if (holder.playerTeamType.getText().equals("home")) {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        } else {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        }
                                        createTeamActivityViewInterface.setDataFootball();
                                    }
                                }
                            }
                            // The football keeper is the lower-case "keeper" role, capped at 1.
                            if (player_list.get(position).get("playerRole").equals("keeper")) {
                                if (playerrolecount >= 1) {
                                    v.vibrate(vibrateTime);
                                    ShowMessages.showErrorMessage("You cannnot select more than 1 keeper.", mActivity);
                                } else {
                                    if (playerteamcount == 4) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                    } else {
                                        db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                        if (holder.playerTeamType.getText().equals("home")) {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                        } else {
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerSelect.setText("1");
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                        }
                                        createTeamActivityViewInterface.setDataFootball();
                                    }
                                }
                            }
                        } else {
                            // As in cricket, the team-size message appears only when the credit
                            // cap also fails and exactly 6 players are stored.
                            if (playerCount == 6) {
                                v.vibrate(vibrateTime);
                                ShowMessages.showErrorMessage("MORE THAN 6 PLAYERS NOT ALLOWED", mActivity);
                            } else {
                                v.vibrate(vibrateTime);
                                ShowMessages.showErrorMessage("Credit limit cannot exceed 50", mActivity);
                            }
                        }
                        // Resets the flag from the database, so a pick rejected by any rule shows
                        // as unpicked again.
                        holder.playerSelect.setText(db.getPlayerCountBYPlayerFeedID(playerfeedID) == 1 ? "1" : "0");

                    } else {

                        // Football drop: same reset, delete and grey repaint as cricket, followed
                        // by the football callback.
                        holder.playerSelect.setText("0");

                        playerfeedID = player_list.get(position).get("playerFeedID");
                        // Deletes by the tapped row's feed ID; the adapter's other scratch fields
                        // keep the values from the last selecting click.
                        db.deleteMatchPlayer(playerfeedID);
                        holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                        holder.linear_add.setBackgroundColor(Color.parseColor("#B7B4B4"));
                        holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));

                        holder.playerName.setTextColor(Color.parseColor("#707070"));
                        holder.playerTeam.setTextColor(Color.parseColor("#707070"));
                        holder.playerPoints.setTextColor(Color.parseColor("#707070"));
                        holder.playerCredits.setTextColor(Color.parseColor("#707070"));
                        holder.selection.setTextColor(Color.parseColor("#707070"));

                        // Notifies the host after the football deletion so its totals match the
                        // database.
                        createTeamActivityViewInterface.setDataFootball();
                    }
                }
            }
        });
    }

    /**
     * The row count is the size of the list passed in at construction.
     */
    @Override
    public int getItemCount() {
        return player_list.size();
    }

    /**
     * Sets the bat icon only when the role equals "Batsman" in any case; any other role leaves the
     * ImageView unchanged.
     */
    public void setPlayerImage(String role, ImageView image) {

        if (role.equalsIgnoreCase("Batsman")) {
            image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));

        }

    }

    /**
     * Minimum-composition check for the last slot: when exactly five players are stored, returns
     * false and shows a message if adding this role would leave a required role short. Any other
     * total returns true with no check.
     */
    private boolean setRule(String playerrole) {
        if (sport_type.equalsIgnoreCase("Cricket")) {
            // With 5 stored, the next pick is the sixth, so any role still below its minimum must
            // be filled by this pick.
            if (db.getPlayerCountAllPlayer() == 5) {

                // Example: one batsman stored and a bowler requested gives 1 < 2 and a role that
                // isn't BATSMAN, so the result is false. Requesting BATSMAN instead moves on to
                // the bowler test.
                if (db.getPlayerCountBYPlayerRole("BATSMAN") < 2 && !playerrole.equals("BATSMAN")) {
                    ShowMessages.showErrorMessage("You need to select at least 2 batsman", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("BOWLER") < 2 && !playerrole.equals("BOWLER")) {
                    // The tests run in order, so only the first unmet minimum is reported even
                    // when several roles are short.
                    ShowMessages.showErrorMessage("You need to select at least 2 bowlers", (Activity) mcontext);
                    return false;

                } else if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !playerrole.equals("KEEPER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                    return false;

                } else if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1 && !playerrole.equals("ALL_ROUNDER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                    return false;

                }

            }
        } else {
            // Runs for any sport type other than cricket, with the same five-player trigger.
            if (db.getPlayerCountAllPlayer() == 5) {

                // Midfielders and defenders need 2 each, then the upper-case KEEPER role and
                // forward need 1 each; each test passes when the requested role is the short one.
                if (db.getPlayerCountBYPlayerRole("midfielder") < 2 && !playerrole.equals("midfielder")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("defender") < 2 && !playerrole.equals("defender")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                    return false;

                } else if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !playerrole.equals("KEEPER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                    return false;

                } else if (db.getPlayerCountBYPlayerRole("forward") < 1 && !playerrole.equals("forward")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                    return false;

                }

            }
        }
        // Reached when fewer or more than five players are stored, or when every minimum is met or
        // the requested role is the one still short.
        return true;
    }
}
