/*
 * Shows the players of one match in a RecyclerView and lets the user add a player to a team, or
 * take one out, by tapping the row. Each row is a map of string fields. The team itself lives in
 * DatabaseHelper, which holds one row per chosen feed ID. On a tap to add, the adapter reads
 * counts and the credit total from that helper and checks them against the caps for the current
 * sport: 100 credits, 11 players, 7 from one club, and a cap for each role. Only then does it
 * insert. Selection shows in two places: the database, which onBindViewHolder paints from, and the
 * playerSelect text, which the click handler reads. After each insert or delete the host is told
 * through CreateTeamActivityViewInterface.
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

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows come in as HashMaps keyed by "playerName", "clubName", "playerRole", "teamType",
 * "playerFeedID" and similar strings. All limits are read back from the database at tap time
 * rather than kept in memory.
 */
public class PlayerList_AdapterElevenPlayerTest extends RecyclerView.Adapter<PlayerList_AdapterElevenPlayerTest.MyViewHolder> {
    /**
     * The constructor replaces this default list with the caller's own list reference. Changes the
     * caller makes to that list are seen here once the RecyclerView is told of them.
     */
    ArrayList<HashMap<String, String>> player_list = new ArrayList<>();
    /**
     * Assigned in every MyViewHolder constructor. It is set before any row can be tapped, and each
     * rejected tap buzzes it.
     */
    Vibrator v;
    /**
     * Read from preferences in each MyViewHolder constructor. The click handler compares it,
     * ignoring case, with "Cricket" and "Football". Any other value makes a tap do nothing.
     */
    String sport_type;
    /**
     * The int handed to Vibrator.vibrate, which takes milliseconds, so each rejection gives a 5 ms
     * buzz. playerteamcount and playerrolecount are refilled from the database on every add tap.
     */
    int vibrateTime = 5, playerteamcount, playerrolecount;
    /**
     * Scratch fields shared by all rows. The add branch fills them from the tapped row just before
     * the checks and the insert, so they only mean something during one tap.
     */
    String playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints;
    /**
     * Holds the chosen team. Feed-ID, club, role and total counts, the credit sum, inserts and
     * deletes all go through this object.
     */
    DatabaseHelper db;
    /**
     * Host callback. After a change it gets setData() for cricket or setDataFootball() for
     * football.
     */
    CreateTeamActivityViewInterface createTeamActivityViewInterface;
    /**
     * The same Activity as mActivity. setRule casts it back to Activity, and that cast holds
     * because the constructor only accepts an Activity.
     */
    Context mcontext;
    SharedPreferences prefs;
    Activity mActivity;
    int playerCount;
    /**
     * Never touched by any method; role counts come from db.getPlayerCountBYPlayerRole instead.
     */
    private int batsmanCount = 0;

    /**
     * Keeps the caller's list by reference and opens a DatabaseHelper on the Activity. Vibrator
     * and sport type are set later, in MyViewHolder, not here.
     */
    public PlayerList_AdapterElevenPlayerTest(Activity context, ArrayList<HashMap<String, String>> data, CreateTeamActivityViewInterface intrface) {
        this.mcontext = context;
        this.player_list = data;
        this.mActivity = context;
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = intrface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same player_list_row layout, even though getItemViewType gives each
        // position its own type.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_list_row, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Picasso loads the flag image from the row's "flag" value asynchronously into the round
        // image view.
        Picasso.with(mActivity).load(player_list.get(position).get("flag")).into(holder.flag);

        // Both branches set the same texts, icon and selected style. The "home"/other split on
        // teamType does not change the outcome of a bind.
        if (player_list.get(position).get("teamType").equals("home")) {
            holder.playerName.setText(player_list.get(position).get("playerName"));
            holder.playerTeam.setText(player_list.get(position).get("clubName"));
            holder.playerPoints.setText(player_list.get(position).get("playerPoints"));
            holder.playerCredits.setText(player_list.get(position).get("playerCredits"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));
            holder.playerTeamType.setText(player_list.get(position).get("teamType"));
            holder.selection.setText(player_list.get(position).get("playerSelectionPercentage"));

            // Cricket roles "Batsman" and "Bowler" match in any case. "KEEPER" and "keeper" differ
            // only in case, so the exact equals is what picks the wicket-keeper icon over the
            // goal-keeper icon. A role matching none of the eight tests leaves the icon as it was.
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

            // Selection is rebuilt from the database rather than the row map. Only a count of
            // exactly 1 paints the row as chosen.
            int getAlreadyExist = db.getPlayerCountBYPlayerFeedID(player_list.get(position).get("playerFeedID"));

            // Only the selected look is applied here. An unselected row keeps whatever styling the
            // view already has, and a new holder gets the layout's default.
            if (getAlreadyExist == 1) {
                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                // Sets the text the click handler reads, so a later tap on this row runs the
                // delete branch.
                holder.playerSelect.setText("1");
                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

            }
        } else {
            holder.playerName.setText(player_list.get(position).get("playerName"));
            holder.playerTeam.setText(player_list.get(position).get("clubName"));
            holder.playerPoints.setText(player_list.get(position).get("playerPoints"));
            holder.playerCredits.setText(player_list.get(position).get("playerCredits"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));
            holder.playerTeamType.setText(player_list.get(position).get("teamType"));
            holder.selection.setText(player_list.get(position).get("playerSelectionPercentage"));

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
            // Same lookup as the home branch: a player is shown as chosen only when the database
            // holds exactly one row for its feed ID.
            int getAlreadyExist = db.getPlayerCountBYPlayerFeedID(player_list.get(position).get("playerFeedID"));

            if (getAlreadyExist == 1) {
                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                holder.playerSelect.setText("1");
                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

            }

        }

        // select player
        holder.playerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cricket and football blocks are two separate ifs. Since sport_type can equal
                // only one of them, at most one block runs per tap.
                if (sport_type.equalsIgnoreCase("Cricket")) {
                    // The text "0" means not selected. Any other text, including a layout default
                    // that is not "0", makes the tap delete the player instead.
                    if (holder.playerSelect.getText().equals("0")) {
                        // The row is marked "1" here, before any limit check. If no insert
                        // happens, it is set back to "0" after the checks.
                        holder.playerSelect.setText("1");
                        playerfeedID = player_list.get(holder.getAdapterPosition()).get("playerFeedID");
                        name = player_list.get(holder.getAdapterPosition()).get("playerName");
                        clubname = player_list.get(holder.getAdapterPosition()).get("clubName");
                        credits = player_list.get(holder.getAdapterPosition()).get("playerCredits");
                        avatar = player_list.get(holder.getAdapterPosition()).get("playerImage");
                        playerrole = player_list.get(holder.getAdapterPosition()).get("playerRole");
                        playerTeamType = player_list.get(holder.getAdapterPosition()).get("teamType");
                        playerpoints = player_list.get(holder.getAdapterPosition()).get("playerPoints");
                        // All three counts are taken before this player is inserted. So each "==
                        // 7", "== 11" and ">= cap" test is about whether one more player fits.
                        playerteamcount = db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).get("clubName"));
                        playerrolecount = db.getPlayerCountBYPlayerRole(player_list.get(holder.getAdapterPosition()).get("playerRole"));
                        playerCount = db.getPlayerCountAllPlayer();

                        // The sum of credits already chosen, rounded to two decimals through
                        // DecimalFormat and read back as a Float. DecimalFormat follows the
                        // default locale, so its output must be text that Float.parseFloat
                        // accepts.
                        Float Alltotalcredits = db.getAllPlayerCredits();

                        DecimalFormat decim = new DecimalFormat("0.00");
                        decim.setMaximumFractionDigits(2);

                        Float format_credits;
                        format_credits = Float.parseFloat(decim.format(Alltotalcredits));


                        // The player's own "playerCredits" string is parsed too. Example: 91.50
                        // already used plus 8.5 gives 100.0, which is allowed; plus 9 gives 100.5,
                        // which is refused with the credit message.
                        if (format_credits + Float.parseFloat(credits) <= 100) {

                            // The total count is compared before the role and club limits, so at
                            // 11 players no other rule is looked at.
                            if (playerCount == 11) {


                                v.vibrate(vibrateTime);
                                ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                            } else {


                                // Role names must match exactly in upper case here, unlike the
                                // icon code. The four role blocks are separate ifs on one role
                                // value, so at most one runs. A role such as "Batsman" matches
                                // none, nothing is inserted, and the check after the blocks sets
                                // the row back to "0".
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("BATSMAN")) {

                                    // The count is of batsmen already in the team. With 4 the
                                    // insert goes ahead and makes 5; with 5 the next batsman is
                                    // refused.
                                    if (playerrolecount >= 5) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 5 batsmen", mActivity);
                                    } else {
                                        // playerteamcount counts chosen players whose club equals
                                        // this row's "clubName". A seventh is allowed, an eighth
                                        // is refused.
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            // Only this path and its matching ones in the other
                                            // role blocks write a new row. The styling below and
                                            // the host callback come after the database write.
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            // The home and away branches apply the same selected
                                            // colours and minus icon. The teamType text only picks
                                            // which copy runs.
                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                            }


                                            // Tells the host that the team changed, once the
                                            // insert and restyle are done.
                                            createTeamActivityViewInterface.setData();
                                        }
                                    }


                                }
                                // Same pattern as the batsman block, with a cap of 5 bowlers and
                                // the 7-per-club limit after it.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("BOWLER")) {
                                    if (playerrolecount >= 5) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 5 bowlers", mActivity);
                                    } else {
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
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
                                // The cap is 3 all-rounders. This block does not set playerSelect
                                // again; it keeps the "1" set at the start of the tap, and the
                                // check after the blocks leaves it because the inserted row now
                                // exists.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("ALL_ROUNDER")) {
                                    if (playerrolecount >= 3) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannnot select more than 3 All rounders.", mActivity);
                                    } else {
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                                            createTeamActivityViewInterface.setData();
                                        }
                                    }

                                }
                                // The upper-case "KEEPER" is the cricket wicket keeper, capped at
                                // 1. So with one keeper chosen, every other keeper tap is refused.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("KEEPER")) {
                                    if (playerrolecount >= 1) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannnot select more than 1 keeper.", mActivity);
                                    } else {
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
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

                            }
                        } else {
                            // Over the credit cap nothing is inserted, so the check just below
                            // turns the row's "1" back to "0".
                            v.vibrate(vibrateTime);
                            ShowMessages.showErrorMessage("Credit limit cannot exceed 100", mActivity);
                        }


                        // Decides the final state of the tap from the database. Example: the team
                        // already has 11 players, no row was added, the count is 0, and the text
                        // goes back to "0" so the next tap tries adding again.
                        if (db.getPlayerCountBYPlayerFeedID(playerfeedID) != 1) {
                            holder.playerSelect.setText("0");
                        }
                    } else {
                        // Deselect path. The text becomes "0", the row for this feed ID is
                        // deleted, the row is restyled as unselected and the host is told. This
                        // path has no limit checks.
                        holder.playerSelect.setText("0");
                        playerfeedID = player_list.get(holder.getAdapterPosition()).get("playerFeedID");
                        db.deleteMatchPlayer(playerfeedID);
                        // The background colour set two lines below replaces this drawable, so the
                        // row ends with the translucent colour.
                        holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                        holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                        holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                        holder.playerName.setTextColor(Color.parseColor("#404040"));
                        holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                        holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                        holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                        holder.selection.setTextColor(Color.parseColor("#404040"));
                        createTeamActivityViewInterface.setData();
                    }
                }
                // Football repeats the cricket flow with lower-case roles: midfielder and defender
                // capped at 5, forward at 3, keeper at 1. It has the same 11-player, 7-per-club
                // and 100-credit limits.
                if (sport_type.equalsIgnoreCase("Football")) {
                    // Marks the row before the checks, exactly as in cricket, and the feed-ID
                    // check after the role blocks undoes it when nothing was inserted.
                    if (holder.playerSelect.getText().equals("0")) {
                        holder.playerSelect.setText("1");
                        playerfeedID = player_list.get(holder.getAdapterPosition()).get("playerFeedID");
                        name = player_list.get(holder.getAdapterPosition()).get("playerName");
                        clubname = player_list.get(holder.getAdapterPosition()).get("clubName");
                        credits = player_list.get(holder.getAdapterPosition()).get("playerCredits");
                        avatar = player_list.get(holder.getAdapterPosition()).get("playerImage");
                        playerrole = player_list.get(holder.getAdapterPosition()).get("playerRole");
                        playerTeamType = player_list.get(holder.getAdapterPosition()).get("teamType");
                        playerpoints = player_list.get(holder.getAdapterPosition()).get("playerPoints");
                        playerteamcount = db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).get("clubName"));
                        playerrolecount = db.getPlayerCountBYPlayerRole(player_list.get(holder.getAdapterPosition()).get("playerRole"));
                        // The total includes players of every role, so the 11-player stop applies
                        // whatever mix has been chosen.
                        playerCount = db.getPlayerCountAllPlayer();

                        Float Alltotalcredits = db.getAllPlayerCredits();

                        DecimalFormat decim = new DecimalFormat("0.00");
                        decim.setMaximumFractionDigits(2);

                        Float format_credits;
                        format_credits = Float.parseFloat(decim.format(Alltotalcredits));


                        // Same credit rule as cricket: the two-decimal sum of chosen credits plus
                        // this player's credits must not pass 100.
                        if (format_credits + Float.parseFloat(credits) <= 100) {

                            if (playerCount == 11) {


                                v.vibrate(vibrateTime);
                                ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                            } else {


                                // Football roles are matched exactly in lower case. A row whose
                                // role is "Midfielder" or "KEEPER" matches none of these four
                                // blocks and ends with the text reset to "0".
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("midfielder")) {
                                    if (playerrolecount >= 5) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 5 midfielder.", mActivity);
                                    } else {
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                            }


                                            // Football changes report through setDataFootball
                                            // instead of setData.
                                            createTeamActivityViewInterface.setDataFootball();
                                        }
                                    }


                                }
                                // Defenders share the cap of 5 used for midfielders.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("defender")) {
                                    if (playerrolecount >= 5) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 5 defender.", mActivity);
                                    } else {
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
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
                                // Forwards are capped at 3. With 3 chosen, the next forward is
                                // refused before the club limit is checked.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("forward")) {
                                    if (playerrolecount >= 3) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannnot select more than 3 forwarder.", mActivity);
                                    } else {
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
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
                                // The lower-case "keeper" is the football goal keeper, limited to
                                // one. It is counted apart from the cricket "KEEPER" role because
                                // the database count is by the exact role string.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("keeper")) {
                                    if (playerrolecount >= 1) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannnot select more than 1 keeper.", mActivity);
                                    } else {
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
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

                            }
                        } else {
                            // The credit rejection is the same as in cricket; the check below then
                            // resets the text.
                            v.vibrate(vibrateTime);
                            ShowMessages.showErrorMessage("Credit limit cannot exceed 100", mActivity);
                        }


                        // Same closing step as in cricket: unless exactly one row exists for this
                        // feed ID, the row is shown as unselected again.
                        if (db.getPlayerCountBYPlayerFeedID(playerfeedID) != 1) {
                            holder.playerSelect.setText("0");
                        }
                    } else {
                        // Football deselect. It deletes by feed ID, restores the unselected
                        // colours and plus icon, then calls setDataFootball.
                        holder.playerSelect.setText("0");
                        playerfeedID = player_list.get(holder.getAdapterPosition()).get("playerFeedID");
                        db.deleteMatchPlayer(playerfeedID);
                        holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                        holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                        holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                        holder.playerName.setTextColor(Color.parseColor("#404040"));
                        holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                        holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                        holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                        holder.selection.setTextColor(Color.parseColor("#404040"));
                        createTeamActivityViewInterface.setDataFootball();
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The count follows the shared list reference, so it changes when the caller's list
        // changes.
        return player_list.size();
    }


    /**
     * Returning the position gives every row its own view type. RecyclerView pools holders by
     * type, so a holder only goes back to the same position. onBindViewHolder applies the selected
     * style but never clears it, so this pairing matters if either one changes.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }


    /**
     * Inner, non-static class: its constructor writes the adapter's v and sport_type fields, so
     * those are set once the first holder exists.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout createTeam_page_layout;
        /**
         * playerSelect holds the "0"/"1" selection text the click handler branches on.
         * playerFeedID and playerTeamType hold copies of row data, and the handler reads
         * playerTeamType back.
         */
        public TextView playerName, playerTeam, playerPoints, playerCredits, playerFeedID, playerTeamType, playerSelect, selection;
        public ImageView playerImage, add_icon;
        public LinearLayout playerLayout, linear_add;
        private CircleImageView flag;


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
            flag = (CircleImageView) view.findViewById(R.id.flag);

            // Runs for each holder created, assigning the same system Vibrator again to the shared
            // field.
            v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);

            prefs = mActivity.getSharedPreferences("SPORT_TYPE", Context.MODE_PRIVATE);
            // The default is null when the sport key is missing. The click handler calls
            // equalsIgnoreCase on this value, so the key must be stored before rows are tapped.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);

        }
    }

    /**
     * Picks a role icon for any ImageView. It matches only four cricket roles, and any other role
     * leaves the image unchanged. Here ALL_ROUNDER gets the bowl icon, not the all-rounder icon
     * used in onBindViewHolder.
     */
    public void setPlayerImage(String role, ImageView image) {
        if (role.equalsIgnoreCase("Batsman")) {
            image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
        } else if (role.equalsIgnoreCase("Bowler")) {
            image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (role.equals("KEEPER")) {
            image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
        } else if (role.equals("ALL_ROUNDER")) {
            image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        }
    }

    /**
     * Minimum-role check for the last place. Below 10 chosen players it returns true at once. At
     * exactly 10 it refuses, with a message, when a required role is still short and the candidate
     * Position is not that role. Example for cricket: 10 chosen, 2 batsmen, Position "BOWLER"
     * gives the batsman message and false; Position "BATSMAN" moves on to the bowler test.
     */
    private boolean setRule(String Position) {
        boolean flag = false;

        if (sport_type.equalsIgnoreCase("Cricket")) {
            if (db.getPlayerCountAllPlayer() == 10) {
                if (db.getPlayerCountBYPlayerRole("BATSMAN") < 3 && !Position.equals("BATSMAN")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                } else if (db.getPlayerCountBYPlayerRole("BOWLER") < 3 && !Position.equals("BOWLER")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                } else if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !Position.equals("KEEPER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                } else if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1 && !Position.equals("ALL_ROUNDER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                } else {
                    flag = true;
                }
            } else {
                flag = true;
            }

        } else {
            // Every sport_type other than "Cricket" lands here. It uses the football role strings,
            // with "KEEPER" in upper case, and reuses the cricket-worded messages.
            if (db.getPlayerCountAllPlayer() == 10) {
                if (db.getPlayerCountBYPlayerRole("midfielder") < 3 && !Position.equals("midfielder")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                } else if (db.getPlayerCountBYPlayerRole("defender") < 3 && !Position.equals("defender")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                } else if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !Position.equals("KEEPER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                } else if (db.getPlayerCountBYPlayerRole("forward") < 1 && !Position.equals("forward")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                } else {
                    flag = true;
                }
            } else {
                flag = true;
            }
        }


        return flag;
    }

    private void onItemChanged() {
    }

}
