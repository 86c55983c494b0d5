/*
 * Shows the players of a match in a RecyclerView and lets the user build an eleven-player team by
 * tapping rows. Each tap reads the tapped row's map from player_list and checks the picks already
 * stored through DatabaseHelper against credit, squad-size, role and per-club limits. It then
 * inserts or deletes the player there and restyles the row. Binding reads the same store, so a row
 * whose player is already stored is drawn in the selected style. The sport type read when a holder
 * is built decides whether cricket or football roles and limits apply, and the activity is told
 * through CreateTeamActivityViewInterface after each successful add or remove.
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
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter over a list of player maps keyed by strings such as playerName, clubName, playerCredits,
 * playerRole, teamType and playerFeedID. The playerFeedID value is the key passed to the database
 * count, insert and delete calls, so it ties a row to its stored pick.
 */
public class PlayerList_AdapterElevenPlayer extends RecyclerView.Adapter<PlayerList_AdapterElevenPlayer.MyViewHolder> {

    /**
     * Holds the views of one player_list_row and, while being built, fills the adapter's v, prefs
     * and sport_type fields. As an inner class it can write those outer fields, and each new
     * holder overwrites them, so the click handler sees the sport type read when the latest holder
     * was made.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout createTeam_page_layout;
        public TextView playerName, playerSelect, playerTeam, playerCredits, playerPoints, playerFeedID, playerTeamType, selection;
        public ImageView playerImage, add_icon;
        public LinearLayout playerLayout,linear_add;

        public MyViewHolder(View view) {
            super(view);

            createTeam_page_layout = (RelativeLayout) view.findViewById(R.id.createTeam_page_layout);

            playerName = (TextView) view.findViewById(R.id.playerName);
            playerTeam = (TextView) view.findViewById(R.id.playerTeam);
            playerPoints = (TextView) view.findViewById(R.id.playerPoints);
            playerCredits = (TextView) view.findViewById(R.id.playerCredits);
            playerFeedID = (TextView) view.findViewById(R.id.playerFeedID);
            // The click handler reads this view's text, not the map, to pick its home or away
            // styling branch, so it must be filled during binding.
            playerTeamType = (TextView) view.findViewById(R.id.playerTeamType);
            playerSelect = (TextView) view.findViewById(R.id.playerSelect);
            playerImage = (ImageView) view.findViewById(R.id.playerImage);
            playerLayout = (LinearLayout) view.findViewById(R.id.playerLayout);

            // linear_add, selection and add_icon are restyled together with the text views
            // whenever a row switches between the selected and unselected look.
            linear_add = (LinearLayout)view.findViewById(R.id.linear_add);
            selection = (TextView)view.findViewById(R.id.selection);
            add_icon = (ImageView)view.findViewById(R.id.add_icon);



            // These writes go to adapter fields, not holder fields. Any row that can be tapped
            // already has a holder, so v and sport_type are set before the first click reads them.
            v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
            prefs = mActivity.getSharedPreferences("SPORT_TYPE", Context.MODE_PRIVATE);
            // sport_type picks the cricket or football branch of the click handler; it is compared
            // with Cricket and Football ignoring case, and any other value makes taps do nothing.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        }
    }


    /**
     * Both fields hold the same Activity passed to the constructor; mActivity is the one used for
     * resources, the vibrator service and error messages.
     */
    Context mcontext;
    Activity mActivity;
    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * reads the same list object the caller holds and getItemCount follows its size.
     */
    ArrayList<HashMap<String, String>> player_list = new ArrayList<HashMap<String, String>>();
    /**
     * Scratch copies of the tapped row's values, filled just before insertMatchPlayer in the click
     * handler. They are shared by the whole adapter, so they hold the last tapped row, not any
     * per-row state.
     */
    String playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints,sport_type;
    /**
     * Counts read from the database at each add attempt: playerteamcount for the tapped player's
     * club, playerrolecount for its role and playerCount for all stored picks. They describe the
     * store before the insert.
     */
    int playerteamcount, playerrolecount, playerCount;
    Vibrator v;
    SharedPreferences prefs;
    DatabaseHelper db;
    /**
     * Vibration length in milliseconds for each refused selection.
     */
    int vibrateTime = 5;

    /**
     * Callback to the hosting screen: setData follows each cricket add or remove, setDataFootball
     * each football one.
     */
    CreateTeamActivityViewInterface createTeamActivityViewInterface;

    /**
     * The Activity is used both as context and for resources, and opens the DatabaseHelper shared
     * by binding and clicks.
     */
    public PlayerList_AdapterElevenPlayer(Activity mcontext, ArrayList<HashMap<String, String>> player_list, CreateTeamActivityViewInterface createTeamActivityViewInterface) {
        this.mcontext = mcontext;
        this.player_list = player_list;
        this.mActivity = mcontext;
        // One DatabaseHelper per adapter; its store, not the views, is the record of which players
        // are picked, since both onBindViewHolder and the click handler read it.
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }


    /**
     * viewType is the row position (see getItemViewType), but each type inflates the same
     * player_list_row layout, so the argument is not used here.
     */
    @Override
    public PlayerList_AdapterElevenPlayer.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_list_row, parent, false);

        return new PlayerList_AdapterElevenPlayer.MyViewHolder(itemView);
    }

    MyViewHolder holder;

    /**
     * Fills the row from its map, then asks the database whether this player is stored and, if
     * exactly one match is found, paints the selected look. Nothing is reset when the player is
     * not stored, so an unselected row keeps the colours and playerSelect text its views already
     * have.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        //Home Players
        if (player_list.get(position).get("teamType").equals("home")) {

            holder.playerName.setText(player_list.get(position).get("playerName"));
            holder.playerTeam.setText(player_list.get(position).get("clubName"));
            holder.playerPoints.setText(player_list.get(position).get("playerPoints"));
            holder.playerCredits.setText(player_list.get(position).get("playerCredits"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));
            holder.playerTeamType.setText(player_list.get(position).get("teamType"));
            holder.selection.setText(player_list.get(position).get("playerSelectionPercentage"));
            // Icon lookup runs top to bottom and stops at the first match. Batsman, Bowler,
            // midfielder and forward ignore case; the other four need the exact spelling. A role
            // matching none of the eight leaves the image as it was.
            if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("Batsman")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("Bowler")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("KEEPER")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("ALL_ROUNDER")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.allrounder_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("midfielder")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_mid_fielder_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("forward")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_striker_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("keeper")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_goal_keeper_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("defender")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_defender_icon));
            }

            // Counts stored rows with this feed ID; only a result of exactly 1 counts as selected,
            // so 0 or any larger count leaves the row's current look untouched.
            int pcount = db.getPlayerCountBYPlayerFeedID(player_list.get(position).get("playerFeedID"));
            // Selected look: reddish add area, grey row, minus icon, white text, and playerSelect
            // set to 1, which the click handler reads as already picked.
            if (pcount == 1) {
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

        //Away Team Players
        else {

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
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("midfielder")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_mid_fielder_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("forward")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_striker_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("keeper")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_goal_keeper_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("defender")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_defender_icon));
            }


            int pcount = db.getPlayerCountBYPlayerFeedID(player_list.get(position).get("playerFeedID"));
            if (pcount == 1) {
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
        // A new listener is set on each bind and captures this holder. It looks the row up through
        // holder.getAdapterPosition() at tap time, so it follows the row's current position rather
        // than the one passed to this bind.
        holder.playerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only Cricket and Football, in any letter case, have handlers; the two ifs are
                // independent but one string can match at most one of them.
                if (sport_type.equalsIgnoreCase("Cricket")) {
                    // playerSelect text is the toggle: "0" means try to add, any other text means
                    // remove.
                    if (holder.playerSelect.getText().equals("0")) {
                        // Set to 1 before any check runs; the test after the limit checks turns it
                        // back to 0 when no insert happened, so a refused tap ends with the row
                        // still unselected.
                        holder.playerSelect.setText("1");
                        // Copies the row into the adapter fields passed to insertMatchPlayer; the
                        // map key playerImage supplies the avatar.
                        playerfeedID = player_list.get(holder.getAdapterPosition()).get("playerFeedID");
                        name = player_list.get(holder.getAdapterPosition()).get("playerName");
                        clubname = player_list.get(holder.getAdapterPosition()).get("clubName");
                        credits = player_list.get(holder.getAdapterPosition()).get("playerCredits");
                        avatar = player_list.get(holder.getAdapterPosition()).get("playerImage");
                        playerrole = player_list.get(holder.getAdapterPosition()).get("playerRole");
                        playerTeamType = player_list.get(holder.getAdapterPosition()).get("teamType");
                        playerpoints = player_list.get(holder.getAdapterPosition()).get("playerPoints");
                        // All three counts are taken before any insert, so they describe the team
                        // without the tapped player.
                        playerteamcount = db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).get("clubName"));
                        playerrolecount = db.getPlayerCountBYPlayerRole(player_list.get(holder.getAdapterPosition()).get("playerRole"));
                        playerCount = db.getPlayerCountAllPlayer();
                        // The running total is rounded to two decimals through DecimalFormat,
                        // turned back into a float, and the player's credits are added. Example: a
                        // stored total of 87.456 formats to "87.46"; with playerCredits "9.5"
                        // creditLimit becomes 96.96, which passes.
                        Float totalcredit = db.getAllPlayerCredits();
                        DecimalFormat precision = new DecimalFormat("0.00");
                        precision.setMaximumFractionDigits(2);
                        String ttl_credit = precision.format(totalcredit);
                        // Float.parseFloat needs each row's playerCredits to be a number string;
                        // otherwise it throws NumberFormatException before any check runs.
                        Float creditLimit = Float.parseFloat(ttl_credit) + Float.parseFloat(credits);

                        // The limit is inclusive: 91.5 stored plus 8.5 gives exactly 100 and is
                        // accepted, while 91.5 plus 9 gives 100.5 and is refused with the message
                        // below.
                        if (creditLimit <= 100) {
                            // With 11 players stored no further add is tried, whatever the role.
                            // The credit check runs first, so a tap that breaks both limits shows
                            // only the credit message.
                            if (playerCount == 11) {
                                v.vibrate(vibrateTime);
                                ShowMessages.showErrorMessage("More than 11 players not allowed.",mActivity);
                            } else {
                                // The four role tests are separate ifs, but a role string can
                                // equal at most one of them. They compare exact upper-case names,
                                // so a role spelled any other way matches none, inserts nothing
                                // and shows no message; the check after the limits then resets
                                // playerSelect to 0.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("BATSMAN")) {
                                    // The role cap is checked before the club cap, so with 5
                                    // batsmen stored a sixth gets the batsman message even if the
                                    // club cap would also be hit. With 4 stored the add goes on.
                                    if (playerrolecount >= 5) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 5 batsmen",mActivity);
                                    } else if (playerteamcount == 7) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.",mActivity);
                                    } else {
                                        // The rollback test below and onBindViewHolder both treat
                                        // a count of 1 for this feed ID as selected, so this
                                        // insert is what keeps the row marked after the tap and
                                        // after rebinding.
                                        db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                        // Both branches apply the same selected look that
                                        // onBindViewHolder uses for stored players.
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
                                        // Tells the activity the cricket picks changed; it runs
                                        // only after a successful insert in this branch.
                                        createTeamActivityViewInterface.setData();
                                    }
                                }
                                // Bowlers share the batsman cap of 5 and are then checked against
                                // the club cap of 7.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("BOWLER")) {
                                    if (playerrolecount >= 5) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 5 bowlers",mActivity);
                                    } else if (playerteamcount == 7) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.",mActivity);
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
                                // All-rounders are capped at 3. This branch has no home or away
                                // split and sets the row background last, but ends with the same
                                // look as the others.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("ALL_ROUNDER")) {
                                    if (playerrolecount >= 3) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannnot select more than 3 All rounders.",mActivity);
                                    } else if (playerteamcount == 7) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.",mActivity);
                                    } else {
                                        db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                        holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                        holder.playerSelect.setText("1");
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

                                // At most one keeper: any stored KEEPER refuses another.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("KEEPER")) {
                                    if (playerrolecount >= 1) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannnot select more than 1 keeper.",mActivity);

                                    } else if (playerteamcount == 7) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.",mActivity);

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
                        } else {
                            // Over-budget taps vibrate and show this message; none of the
                            // count-based checks run.
                            v.vibrate(vibrateTime);
                            ShowMessages.showErrorMessage("Credit limit cannot exceed 100",mActivity);
                        }
                        // Rollback of the early playerSelect "1": after any refusal, or a role
                        // that matched no branch, the store has no row for this ID and the flag
                        // returns to 0, so the next tap tries to add again. Example: with 11
                        // players stored the tap shows the limit message, the count for this ID
                        // stays 0, and the text becomes 0.
                        if (db.getPlayerCountBYPlayerFeedID(playerfeedID) != 1) {
                            holder.playerSelect.setText("0");
                        }
                    } else {
                        // Removal path: the flag is cleared first, the player is deleted by feed
                        // ID, and the row returns to the unselected look; no limit checks apply.
                        holder.playerSelect.setText("0");
                        playerfeedID = player_list.get(holder.getAdapterPosition()).get("playerFeedID");
                        db.deleteMatchPlayer(playerfeedID);
                        // setBackgroundColor two lines below replaces the drawable set here, so
                        // the row ends with the translucent white colour.
                        holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                        holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                        holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                        holder.playerName.setTextColor(Color.parseColor("#404040"));
                        holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                        holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                        holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                        holder.selection.setTextColor(Color.parseColor("#404040"));

                        // The activity is told after every cricket removal.
                        createTeamActivityViewInterface.setData();

                    }
                }
                // Football repeats the cricket flow with its own roles and caps and reports
                // through setDataFootball. The credit limit of 100, the 11-player limit and the
                // 7-per-club limit are the same.
                if (sport_type.equalsIgnoreCase("Football")) {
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
                        playerCount = db.getPlayerCountAllPlayer();
                        Float totalcredit = db.getAllPlayerCredits();
                        DecimalFormat precision = new DecimalFormat("0.00");
                        precision.setMaximumFractionDigits(2);
                        String ttl_credit = precision.format(totalcredit);
                        // Same two-decimal rounding of the stored total and the same need for
                        // numeric playerCredits as in the cricket branch.
                        Float creditLimit = Float.parseFloat(ttl_credit) + Float.parseFloat(credits);

                        // Inclusive like the cricket check: a new total of exactly 100 is
                        // accepted.
                        if (creditLimit <= 100) {
                            if (playerCount == 11) {
                                v.vibrate(vibrateTime);
                                ShowMessages.showErrorMessage("More than 11 players not allowed.",mActivity);
                            } else {
                                // Football roles are compared in exact lower case: midfielder and
                                // defender capped at 5, forward at 3 and keeper at 1. A role in
                                // any other spelling inserts nothing and is rolled back below.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("midfielder")) {
                                    if (playerrolecount >= 5) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 5 midfielder.", mActivity);
                                    } else if (playerteamcount == 7) {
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
                                        // Football counterpart of setData, called after a
                                        // successful football insert.
                                        createTeamActivityViewInterface.setDataFootball();
                                    }
                                }
                                // Defenders: cap of 5 first, then the club cap of 7.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("defender")) {
                                    if (playerrolecount >= 5) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 5 defender.", mActivity);
                                    } else if (playerteamcount == 7) {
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
                                // Forwards are capped at 3; a fourth is refused before the club
                                // cap is looked at.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("forward")) {
                                    if (playerrolecount >= 3) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannnot select more than 3 forwarder.", mActivity);
                                    } else if (playerteamcount == 7) {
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

                                // One keeper at most, counted by the lower-case role string.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("keeper")) {
                                    if (playerrolecount >= 1) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannnot select more than 1 keeper.",mActivity);

                                    } else if (playerteamcount == 7) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.",mActivity);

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
                        } else {
                            v.vibrate(vibrateTime);
                            ShowMessages.showErrorMessage("Credit limit cannot exceed 100",mActivity);
                        }
                        // Same rollback as in cricket: no stored row for this ID means the tap was
                        // refused, so the flag goes back to 0.
                        if (db.getPlayerCountBYPlayerFeedID(playerfeedID) != 1) {
                            holder.playerSelect.setText("0");
                        }
                    } else {
                        // Football removal mirrors the cricket one and then notifies through
                        // setDataFootball.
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

    /**
     * Sets the icon for a cricket role on the given ImageView. Batsman and Bowler ignore case,
     * KEEPER and ALL_ROUNDER need exact case, and ALL_ROUNDER gets the bowling icon here rather
     * than the all-rounder icon used in onBindViewHolder. Other roles leave the image unchanged.
     */
    public void setPlayerImage(String player_role, ImageView playerImage) {
        if (player_role.equalsIgnoreCase("Batsman")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
        } else if (player_role.equalsIgnoreCase("Bowler")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (player_role.equals("KEEPER")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
        } else if (player_role.equals("ALL_ROUNDER")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        }
    }

    private void onItemChanged() {

    }

    // One view type per position, so holders are not shared between rows.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Size of the shared list at call time; after the caller changes that list the adapter has
        // to be notified before RecyclerView sees the new size.
        return player_list.size();
    }


}
