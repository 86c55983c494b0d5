/*
 * Shows the keeper-role players of a team-building screen in a RecyclerView and lets the user add
 * each one to, or remove each one from, a team stored through DatabaseHelper. For each row,
 * onBindViewHolder fills in the player details and can show a starting-lineup badge. It then
 * checks the stored counts for keepers, total players, players per club and credits spent, and
 * dims and blocks rows that would break a limit. Tapping a row writes the choice to the database,
 * asks the host screen through CreateTeamActivityViewInterface to refresh, and onItemChanged
 * reloads the keeper list from the database and rebinds every row. The sport type read from
 * preferences decides the role spelling, the error texts and which refresh call is made.
 */
package fight.fan.com.fanfight.create_team.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.create_team.CreateTeamActivityViewInterface;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.PlayersArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter whose selection state lives in the database, not in the adapter. Each bind reads the
 * database again to decide whether a row is enabled, dimmed or selected.
 */
public class KeeperAdapter extends RecyclerView.Adapter<KeeperAdapter.MyViewHolder> {
    /**
     * Players shown, one per row. The constructor replaces this initial empty list with the
     * caller's list, and onItemChanged replaces it again with a fresh database query after every
     * tap.
     */
    private List<PlayersArray> player_list = new ArrayList<>();
    /**
     * The same Activity as mActivity, stored under the Context type; both are used for resources.
     */
    Context mcontext;
    Activity mActivity;
    /**
     * Gives the counts, credit total, add and remove operations and role queries that drive every
     * limit check and every click.
     */
    DatabaseHelper db;
    /**
     * Callback to the hosting screen. setData is called for cricket and setDataFootball for other
     * sports after each add or remove.
     */
    CreateTeamActivityViewInterface createTeamActivityViewInterface;
    /**
     * Filled in by each MyViewHolder constructor from preferences, not by this adapter's
     * constructor. RecyclerView creates a holder before binding it, so it is set by the time
     * onBindViewHolder reads it.
     */
    private String sport_type;

    /**
     * Keeps the caller's list as is. A DatabaseHelper is opened on the given Activity for the
     * counts and updates used while binding.
     */
    public KeeperAdapter(Activity mcontext,CreateTeamActivityViewInterface createTeamActivityViewInterface, List<PlayersArray> player_list) {
        this.mcontext = mcontext;
        this.player_list = player_list;
        this.mActivity = mcontext;
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }

    @Override
    public KeeperAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_list_row, parent, false);

        return new KeeperAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final KeeperAdapter.MyViewHolder holder, int position) {
        // Glide loads the flag and player image into the circular views. Data is read at
        // holder.getAdapterPosition(), so it comes from the current player_list.
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getFlag()).into(holder.flag);
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.playerImage);
        holder.playerName.setText(player_list.get(holder.getAdapterPosition()).getPlayerName());
        holder.playerTeam.setText(player_list.get(holder.getAdapterPosition()).getPlayerClubName());
        holder.playerPoints.setText(player_list.get(holder.getAdapterPosition()).getPlayerPoints());
        holder.playerCredits.setText(player_list.get(holder.getAdapterPosition()).getPlayerCredits());
        // The feed ID is put on screen, but the click handlers take the ID from the model at click
        // time rather than from this text.
        holder.playerFeedID.setText(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
        holder.selection.setText(player_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage());
            // The lineup badge shows only when the "lineups" preference is the string "true", in
            // any case. A missing key falls back to "false" and hides the badge and icon.
            if(PreferenceManager.getFanFightManager().getString("lineups","false").equalsIgnoreCase("true")){
                holder.tv_starting_eleven.setVisibility(View.VISIBLE);
                holder.iv_linups.setVisibility(View.VISIBLE);
                // The model's starting-eleven flag is a string. "true" in any case gives a green
                // IN badge and icon tint; anything else gives a red OUT.
                if (player_list.get(holder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")){
                    holder.tv_starting_eleven.setText("IN");
                    holder.tv_starting_eleven.setTextColor(mActivity.getResources().getColor(R.color.neon_green));
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_green));
                }else {
                    holder.tv_starting_eleven.setText("OUT");
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.tv_starting_eleven.setTextColor(mActivity.getResources().getColor(R.color.neon_red));
                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_red));
                }
            }else {
                holder.tv_starting_eleven.setVisibility(View.GONE);
                holder.iv_linups.setVisibility(View.GONE);
            }
        // Cricket uses the upper-case role "KEEPER", and the other branch uses "keeper". These
        // strings must match what the database stores for this role.
        if (sport_type.equalsIgnoreCase("cricket")) {
            // First check. Once one keeper is stored, every unselected row gets the blocking
            // hideview and is dimmed to half opacity, while selected rows stay usable so they can
            // be removed. This is the only check whose else branch resets a row to fully visible,
            // so it must stay first: the later checks can only add blocking.
            if (db.getPlayerCountBYPlayerRole("KEEPER") >= 1) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    // hideview is laid over the row, so a tap on a blocked row reaches this
                    // listener instead of the row's own click listener and only shows a message.
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("You cannot select more than 1 wicket keeper", mActivity);
                        }
                    });
                    holder.root.setAlpha(.5f);
                }

            }else {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1);
            }
            // Second check. With 11 or more stored players, every unselected row is blocked. If
            // several checks fail, the listener set by the last failing one decides which message
            // the user sees.
            if (db.getPlayerCountAllPlayer() >= 11) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("You cannot select more than 11 players", mActivity);
                        }
                    });
                    holder.root.setAlpha(.5f);
                }

            }
            // Third check: at most 7 stored players from this row's club. For example, 7 stored
            // players from this club blocks every other unselected player of the same club, even
            // when the keeper and total limits pass.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", mActivity);
                        }
                    });
                    holder.root.setAlpha(.5f);
                }

            }
            // Remaining budget is 100 minus the credits already stored. For example, a team worth
            // 92.5 leaves 7.5, so an unselected keeper costing 8.0 is dimmed because 7.5 < 8.0. A
            // player costing exactly 7.5 stays selectable.
            Float userCredits = 100 - db.getAllPlayerCredits();
            // The player's credits come as a string and are parsed here. The check is skipped for
            // selected players, so they can still be removed when the budget is exceeded.
            if (userCredits < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);

                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1);
                } else {
                    // This is the last check, so when the budget is exceeded this listener
                    // replaces any earlier hideview message.
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha(.5f);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Maximum " + "credit limit exceeded", mActivity);
                        }
                    });
                }
            }

            // Selected rows get the red add area, grey background, minus icon and white text. The
            // "home" and other branches apply the same styling.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                if(holder.playerTeamType.getText().equals("home")){
                    holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                    holder.playerSelect.setText("1");
                    holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                    holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                    holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                    holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                    holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                    holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                    holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                }else{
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
                // Tapping a selected row removes it from the database and restyles the row as
                // unselected at once. It then tells the host screen and reloads the list so that
                // the limit checks on every row are worked out again.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, so the ID comes from whichever list
                        // is current when the tap happens.
                        db.removePlayerSelection(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                        holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                        holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                        holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                        holder.playerName.setTextColor(Color.parseColor("#404040"));
                        holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                        holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                        holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                        holder.selection.setTextColor(Color.parseColor("#404040"));
                        // The host refresh runs before onItemChanged, so the screen's totals are
                        // updated from the database before the rows are rebound.
                        createTeamActivityViewInterface.setData();
                        onItemChanged();

                    }
                });
            } else {
                // Unselected styling: the drawable background, then a semi-transparent white
                // colour on top, a grey add area, a plus icon and dark grey text.
                holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                holder.playerName.setTextColor(Color.parseColor("#404040"));
                holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                holder.selection.setTextColor(Color.parseColor("#404040"));
                // Tapping an unselected row adds it unless the hosting activity's static count
                // already reaches 11. That count is kept by the activity, separately from the
                // database count used in the binding checks.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(CreateTeamElevenPlayerActivity.totalSelectedPlayerCount>=11){
                            ShowMessages.showErrorMessage("More than 11 players not allowed.",mActivity);
                        }else {
                            // The database write comes before setData, so the host reads the new
                            // selection when it refreshes.
                            db.addToTeamSlectedPlayer(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                            createTeamActivityViewInterface.setData();
                            if(holder.playerTeamType.getText().equals("home")){
                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                holder.playerSelect.setText("1");
                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                            }else{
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

                            // The reload rebinds every row, so other rows may now become blocked.
                            // For example, a second keeper becomes dimmed once this one is stored.
                            onItemChanged();
                        }
                    }
                });
            }
        } else {
            // The branch for sports other than cricket follows the same four checks with the
            // lower-case role "keeper", and its message names a goal keeper.
            if (db.getPlayerCountBYPlayerRole("keeper") >= 1) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("You cannot select more than 1 goal keeper", mActivity);
                        }
                    });
                    holder.root.setAlpha(.5f);
                }

            }else {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1);
            }
            // Same 11-player limit as the cricket branch. Like there, it only adds blocking to
            // unselected rows.
            if (db.getPlayerCountAllPlayer() >= 11) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("You cannot select more than 11 players", mActivity);
                        }
                    });
                    holder.root.setAlpha(.5f);
                }

            }
            // Same 7-per-club limit, using the club name as the grouping key.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", mActivity);
                        }
                    });
                    holder.root.setAlpha(.5f);
                }

            }
            // Same budget of 100 credits. Any stored total above 100 makes the remaining value
            // negative, which blocks every unselected row.
            Float userCredits = 100 - db.getAllPlayerCredits();
            if (userCredits < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);

                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha(.5f);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Maximum " + "credit limit exceeded", mActivity);
                        }
                    });
                }
            }

            // Selected styling is the same as in the cricket branch.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                if(holder.playerTeamType.getText().equals("home")){
                    holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                    holder.playerSelect.setText("1");
                    holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                    holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                    holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                    holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                    holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                    holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                    holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                }else{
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
                // Removal here refreshes the host with setDataFootball instead of setData, then
                // reloads the list.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        db.removePlayerSelection(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                        holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                        holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                        holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                        holder.playerName.setTextColor(Color.parseColor("#404040"));
                        holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                        holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                        holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                        holder.selection.setTextColor(Color.parseColor("#404040"));
                        // The football-specific refresh runs before the reload, as in the cricket
                        // path.
                        createTeamActivityViewInterface.setDataFootball();
                        onItemChanged();

                    }
                });
            } else {
                holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                holder.playerName.setTextColor(Color.parseColor("#404040"));
                holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                holder.selection.setTextColor(Color.parseColor("#404040"));
                // The add path for other sports uses the same static 11-player guard as the
                // cricket branch.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(CreateTeamElevenPlayerActivity.totalSelectedPlayerCount>=11){
                            ShowMessages.showErrorMessage("More than 11 players not allowed.",mActivity);
                        }else {
                            db.addToTeamSlectedPlayer(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                            // The database insert comes before setDataFootball, so the host sees
                            // the new player.
                            createTeamActivityViewInterface.setDataFootball();
                            if(holder.playerTeamType.getText().equals("home")){
                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                holder.playerSelect.setText("1");
                                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                            }else{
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

                            // Rebinding after the insert applies the keeper, team-size, club and
                            // credit limits again to every row.
                            onItemChanged();
                        }
                    }
                });
            }
        }
    }

    // Each position gets its own view type so rows are never recycled into one another
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row's view type unique, so onCreateViewHolder runs for
        // each new position.
        return position;
    }

    @Override
    public int getItemCount() {
        // The size comes from whichever list is current, so it changes after each reload from the
        // database.
        return player_list.size();
    }

    /**
     * Replaces player_list with a fresh keeper query in the activity's current sortOrder, then
     * notifies a full data change. The role string here must match the one used in the bind checks
     * for the same sport.
     */
    private void onItemChanged() {
        if (sport_type.equalsIgnoreCase("cricket")) {
            player_list = db.getPayerByRole("KEEPER", CreateTeamElevenPlayerActivity.sortOrder);
        }else {
            player_list = db.getPayerByRole("keeper", CreateTeamElevenPlayerActivity.sortOrder);
        }
        // A full change notice rebinds all rows, which runs the database-backed limit checks again
        // for each one.
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once so binds and clicks can update them without repeated searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout createTeam_page_layout;
        public TextView playerName, playerTeam, playerPoints,
                playerCredits,playerFeedID,playerTeamType,playerSelect;
        public LinearLayout playerLayout,linear_add;
        public TextView selection;
        public ImageView add_icon;
        private CircleImageView playerImage,flag;
        public LinearLayout root;
        /**
         * Overlay shown over blocked rows so that taps reach its message listener instead of the
         * row.
         */
        private View hideview;
        /**
         * IN/OUT badge text. It is shown only when the lineups preference is on.
         */
        private TextView tv_starting_eleven;
        private ImageView iv_linups;

        public MyViewHolder(View view) {
            super(view);
            createTeam_page_layout = view.findViewById(R.id.createTeam_page_layout);
            playerName = view.findViewById(R.id.playerName);
            playerTeam = view.findViewById(R.id.playerTeam);
            playerPoints = view.findViewById(R.id.playerPoints);
            playerCredits = view.findViewById(R.id.playerCredits);
            playerFeedID = view.findViewById(R.id.playerFeedID);
            playerTeamType = view.findViewById(R.id.playerTeamType);
            playerSelect = view.findViewById(R.id.playerSelect);
            playerImage =view.findViewById(R.id.playerImage);
            playerLayout = view.findViewById(R.id.playerLayout);
            linear_add = view.findViewById(R.id.linear_add);
            selection = view.findViewById(R.id.selection);

            add_icon = view.findViewById(R.id.add_icon);
            flag = view.findViewById(R.id.flag);
            root = view.findViewById(R.id.root);
            hideview = view.findViewById(R.id.hideview);
            tv_starting_eleven = view.findViewById(R.id.tv_starting_eleven);
            iv_linups = view.findViewById(R.id.iv_linups);

            // Sets the outer adapter's sport_type as a side effect, so every holder creation reads
            // the preference again. The default is null when the key is absent.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        }
    }
}
