/*
 * Binds the all-rounder rows (for cricket) or forward rows (for any other sport) of the
 * team-builder list and applies the squad limits to them. Each bind reads the current picks as
 * counts from DatabaseHelper. It then runs a fixed sequence of limit checks that show a dimming
 * overlay on unselected rows that may not be added, and tapping the overlay shows the reason.
 * Tapping a row adds or removes the player in the database, notifies the screen through
 * CreateTeamActivityViewInterface, then reloads the list from the database and rebinds every row
 * so all limits are re-evaluated. The sport type comes from preferences and is read when a view
 * holder is created, which happens before any bind uses it.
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
 * RecyclerView adapter whose rows are PlayersArray entries; the selected flag on each entry is
 * refreshed only when onItemChanged reloads the whole list from the database.
 */
public class AllRounderAdapter extends RecyclerView.Adapter<AllRounderAdapter.MyViewHolder> {

    /**
     * mcontext and mActivity hold the same Activity passed to the constructor, which is why
     * setRule can cast mcontext back to Activity.
     */
    Context mcontext;
    Activity mActivity;
    /**
     * The constructor overwrites this empty list, and each database reload replaces it again;
     * getItemCount reads its size, so it must not be null.
     */
    private List<PlayersArray> player_list = new ArrayList<>();

    /**
     * Source of every count used by the limit checks, and the store that the tap handlers add
     * picks to and remove them from.
     */
    DatabaseHelper db;

    /**
     * Callback into the hosting screen: setData after a cricket change, setDataFootball after any
     * other sport's change.
     */
    CreateTeamActivityViewInterface createTeamActivityViewInterface;


    /**
     * Compared with "cricket" ignoring case to choose the rule set; it is assigned in
     * MyViewHolder's constructor, so it holds a value once the first row has been created.
     */
    private String sport_type;


    /**
     * Opens its own DatabaseHelper on the given Activity and shows the players list as given until
     * the first reload.
     */
    public AllRounderAdapter(Activity context, CreateTeamActivityViewInterface createTeamActivityViewInterface, List<PlayersArray> players) {
        this.mcontext = context;
        this.player_list = players;
        mActivity = context;
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }

    /**
     * Inflates the shared player row layout for every position; viewType is not used, even though
     * getItemViewType makes it unique per position.
     */
    @Override
    public AllRounderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_list_row, parent, false);
        return new AllRounderAdapter.MyViewHolder(itemView);
    }

    /**
     * Fills the row from its entry, then decides whether the row may be picked. The position is
     * read through holder.getAdapterPosition(), and the click listeners read it again at tap time,
     * so they act on the entry bound at that moment. The pick checks run in a fixed order, and
     * several of them both dim and un-dim a row, so a later check can undo an earlier one. The
     * 11-player, 7-per-club and credit checks only dim, so they hold whatever ran before them.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {


        // Glide loads the flag and the portrait asynchronously into the circular image views.
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getFlag()).into(holder.flag);
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.playerImage);
        holder.playerName.setText(player_list.get(holder.getAdapterPosition()).getPlayerName());

        holder.playerTeam.setText(player_list.get(holder.getAdapterPosition()).getPlayerClubName());
        // Points, credits and selection percentage are shown exactly as the strings the entry
        // holds.
        holder.playerPoints.setText(player_list.get(holder.getAdapterPosition()).getPlayerPoints());
        holder.playerCredits.setText(player_list.get(holder.getAdapterPosition()).getPlayerCredits());
        holder.playerFeedID.setText(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
        holder.selection.setText(player_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage());


        // Lineup badges appear only when the "lineups" preference reads "true" in any case; a
        // missing value defaults to "false" and hides both badge views.
        if (PreferenceManager.getFanFightManager().getString("lineups", "false").equalsIgnoreCase("true")) {
            holder.tv_starting_eleven.setVisibility(View.VISIBLE);
            holder.iv_linups.setVisibility(View.VISIBLE);
            // A player counts as starting only when the flag reads "true" ignoring case; any other
            // value shows OUT with a red tint.
            if (player_list.get(holder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")) {
                holder.tv_starting_eleven.setText("IN");
                holder.tv_starting_eleven.setTextColor(mActivity.getResources().getColor(R.color.neon_green));
                holder.iv_linups.setVisibility(View.VISIBLE);
                holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_green));
            } else {
                holder.tv_starting_eleven.setText("OUT");
                holder.iv_linups.setVisibility(View.VISIBLE);
                holder.tv_starting_eleven.setTextColor(mActivity.getResources().getColor(R.color.neon_red));
                holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_red));

            }

        } else {
            holder.tv_starting_eleven.setVisibility(View.GONE);
            holder.iv_linups.setVisibility(View.GONE);

        }

        // Cricket uses upper-case role keys for batsmen, bowlers, all-rounders and keepers; every
        // other sport uses the lower-case midfielder, defender, forward and keeper keys in the
        // else branch.
        if (sport_type.equalsIgnoreCase("cricket")) {

            // All-rounder cap: with 3 or more all-rounders picked, unselected rows are dimmed and
            // their overlay explains the cap.
            if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= 3) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1.0f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 3 all rounders", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }
            } else {
                // Below the cap the row is reset to normal; holders are reused only for their own
                // position, so this clears the overlay and alpha a previous bind left there.
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1.0f);
            }

            // Combined counts feed the minimum-role checks. For example, 4 batsmen + 3
            // all-rounders gives 7, and with only 2 bowlers no further all-rounder fits.
            int batsmanAndAllRounderCount = db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
            int bowlerAndAllRounderCount = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
            // Total of non-keeper picks, used by the keeper check further down.
            int totalcount = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");

            // Only an exact count of 7 triggers this. With 4 batsmen + 3 all-rounders and 2
            // bowlers, every unselected all-rounder is dimmed. With 3 or more bowlers the else
            // branch re-enables the row, which also clears an overlay set by the cap check above.
            if (batsmanAndAllRounderCount == 7) {
                if (db.getPlayerCountBYPlayerRole("BOWLER") < 3) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1.0f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast 3 Bowler", mActivity);
                            }
                        });
                        holder.root.setAlpha(0.5f);
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1.0f);
                    holder.hideview.setVisibility(View.GONE);
                }

            }
            // Same check with the roles swapped: bowlers plus all-rounders at exactly 7 with fewer
            // than 3 batsmen dims unselected rows, and 3 or more batsmen re-enables them.
            if (bowlerAndAllRounderCount == 7) {
                if (db.getPlayerCountBYPlayerRole("BATSMAN") < 3) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1.0f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast 3 Batsmen", mActivity);
                            }
                        });
                        holder.root.setAlpha(0.5f);
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1.0f);
                    holder.hideview.setVisibility(View.GONE);
                }

            }

            // Selected rows are put back to normal here; no check in this method dims a selected
            // row, so a picked player can still be tapped to remove it.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1.0f);
            }

            // The all-rounder cap is applied a second time because the else branches of the two
            // 7-count checks may have cleared the overlay it set at the top.
            if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= 3) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1.0f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 3 all rounders", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }


            }

            // Keeper check: exactly 10 non-keeper picks that meet the batsman, bowler and
            // all-rounder minimums, with no keeper yet, leave the last slot for a keeper. For
            // example, 4 batsmen, 3 bowlers, 3 all-rounders and 0 keepers gives a total of 10 and
            // dims unselected all-rounders; once a keeper is picked the else branch re-enables
            // them.
            if (totalcount == 10 && db.getPlayerCountBYPlayerRole("BATSMAN") >= 3 && db.getPlayerCountBYPlayerRole("BOWLER") >= 3
                    && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") > 0) {
                if (db.getPlayerCountBYPlayerRole("KEEPER") < 1) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1.0f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast 1 Wicket Keeper", mActivity);
                            }
                        });
                        holder.root.setAlpha(0.5f);
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1.0f);
                    holder.hideview.setVisibility(View.GONE);
                }
            }

            // Squad cap: once the database holds 11 players, every unselected row is dimmed. This
            // check and the next two have no clearing branch, so nothing after them lifts their
            // overlay.
            if (db.getPlayerCountAllPlayer() >= 11) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1.0f);
                } else {

                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 11 players", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }

            }

            // At most 7 picks per club; the count is looked up by this player's club name, so only
            // rows of a club that already has 7 picks are dimmed.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1.0f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }
            }

            // Remaining budget out of 100 credits. For example, picks totalling 92.5 leave 7.5, so
            // a player whose credit string parses to 8.0 is dimmed unless already selected. The
            // credit string must parse as a float, or Float.parseFloat throws
            // NumberFormatException.
            float totalPlayerCredits = 100 - db.getAllPlayerCredits();
            if (totalPlayerCredits < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1.0f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);

                        }
                    });
                }
            }


            // Styling and tap action follow the stored selection flag: a selected row shows the
            // minus icon and a tap removes the pick, while an unselected row shows the plus icon
            // and a tap adds it.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                // Both branches of the home check apply the same selected styling.
                if (holder.playerTeamType.getText().equals("home")) {
                    holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                    // Writing "1" marks the row as picked in the view.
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

                // Removal is not limited by any rule; the row is restyled at once and then rebound
                // after the reload.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The feed ID is taken from the list entry at tap time, so the removal
                        // targets whichever player is bound at this position now.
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
                        // The screen is notified first so its tallies refresh; onItemChanged then
                        // reloads the list and rebinds all rows, re-running every limit check with
                        // the new counts.
                        createTeamActivityViewInterface.setData();
                        onItemChanged();
                    }
                });
            } else {
                // Unselected styling: plus icon, light background and dark text. It also resets a
                // holder that was last shown in the selected style.
                holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                holder.playerName.setTextColor(Color.parseColor("#404040"));
                holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                holder.selection.setTextColor(Color.parseColor("#404040"));

                // The add handler itself checks only the screen's 11-player tally; the other
                // limits act through the overlay set earlier in this bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // totalSelectedPlayerCount is a static field of
                        // CreateTeamElevenPlayerActivity, a different source from the database
                        // counts used while binding.
                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount >= 11) {
                            ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                        } else {
                            // The pick is stored before setData so the screen reads the new
                            // selection; the row is then styled as selected without waiting for
                            // the reload.
                            db.addToTeamSlectedPlayer(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                            createTeamActivityViewInterface.setData();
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

                            // Reload and rebind so the new pick's effect on the caps, the credits
                            // and the club counts reaches every row.
                            onItemChanged();
                        }
                    }
                });

            }

        } else {


            // Non-cricket branch: the same sequence as above, with forward in the all-rounder's
            // place, midfielder and defender in the places of batsman and bowler, and the
            // lower-case "keeper" key in the keeper check.
            if (db.getPlayerCountBYPlayerRole("forward") >= 3) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1.0f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 3 forward", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }
            } else {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1.0f);
            }

            // For example, 4 midfielders + 3 forwards gives 7, and with 2 defenders unselected
            // forwards stay dimmed until a third defender is picked.
            int midfielderAndforwardCount = db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("forward");
            int defenderAndforwardCount = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("forward");
            // Total of outfield picks, used by the goalkeeper check further down.
            int totalcount = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("forward");

            if (midfielderAndforwardCount == 7) {
                if (db.getPlayerCountBYPlayerRole("defender") < 3) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1.0f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast 3 defender", mActivity);
                            }
                        });
                        holder.root.setAlpha(0.5f);
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1.0f);
                    holder.hideview.setVisibility(View.GONE);
                }

            }
            // Roles swapped: defenders plus forwards at exactly 7 with fewer than 3 midfielders
            // dims unselected rows, and 3 or more midfielders re-enables them.
            if (defenderAndforwardCount == 7) {
                if (db.getPlayerCountBYPlayerRole("midfielder") < 3) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1.0f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast 3 midfielder", mActivity);
                            }
                        });
                        holder.root.setAlpha(0.5f);
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1.0f);
                    holder.hideview.setVisibility(View.GONE);
                }

            }

            // As in the cricket branch, a selected row is reset to normal before the remaining
            // checks, none of which dims it.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1.0f);
            }

            // The forward cap is applied again because the else branches of the two 7-count checks
            // may have cleared its overlay.
            if (db.getPlayerCountBYPlayerRole("forward") >= 3) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1.0f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 3 forward", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }


            }

            // With 10 outfield picks that meet the minimums and no pick counted under "keeper",
            // unselected forwards are dimmed to leave the last slot for a goalkeeper; a counted
            // keeper takes the else branch and re-enables them.
            if (totalcount == 10 && db.getPlayerCountBYPlayerRole("midfielder") >= 3 && db.getPlayerCountBYPlayerRole("defender") >= 3
                    && db.getPlayerCountBYPlayerRole("forward") > 0) {
                if (db.getPlayerCountBYPlayerRole("keeper") < 1) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1.0f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast 1 Goal keeper", mActivity);
                            }
                        });
                        holder.root.setAlpha(0.5f);
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1.0f);
                    holder.hideview.setVisibility(View.GONE);
                }
            }

            // The squad, per-club and credit caps work as in the cricket branch and have no
            // clearing branch.
            if (db.getPlayerCountAllPlayer() >= 11) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1.0f);
                } else {

                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 11 players", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }

            }

            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1.0f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }
            }

            // Same 100-credit budget; the credit string must parse as a float here too.
            float totalPlayerCredits = 100 - db.getAllPlayerCredits();
            if (totalPlayerCredits < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1.0f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);

                        }
                    });
                }
            }


            // Same selected and unselected styling and tap handling as for cricket, except that
            // the screen is refreshed through setDataFootball.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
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
                        // The screen refreshes through setDataFootball before the list reload.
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

                // Add handler for non-cricket rows: check the 11-player tally, store the pick,
                // refresh the screen, restyle the row, then reload.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount >= 11) {
                            ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                        } else {
                            db.addToTeamSlectedPlayer(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                            // The pick is already stored when setDataFootball runs, so the screen
                            // sees the new selection.
                            createTeamActivityViewInterface.setDataFootball();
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

                            onItemChanged();
                        }
                    }
                });

            }
        }
    }


    /**
     * Counts the current list, which onItemChanged replaces after every tap.
     */
    @Override
    public int getItemCount() {
        return player_list.size();
    }

    /**
     * Reloads the role this adapter shows from the database and rebinds every row; the fresh
     * entries carry updated selection flags, which all the bind checks read.
     */
    private void onItemChanged() {
        if (sport_type.equalsIgnoreCase("cricket")) {
            // sortOrder is a static field of CreateTeamElevenPlayerActivity, so the reload follows
            // whichever order the screen last set.
            this.player_list = db.getPayerByRole("ALL_ROUNDER", CreateTeamElevenPlayerActivity.sortOrder);
        } else {
            this.player_list = db.getPayerByRole("forward", CreateTeamElevenPlayerActivity.sortOrder);
        }
        // Every row is rebound because one pick can change the caps, budget and club counts for
        // all of them.
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, found by id in player_list_row; constructing one also loads the
     * adapter's sport_type.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView playerName, playerPoints, playerCredits, playerTeam;
        public TextView playerSelect, playerFeedID, selection;
        public TextView playerTeamType;
        public RelativeLayout createTeam_page_layout;
        private CircleImageView playerImage, flag;
        public LinearLayout playerLayout, linear_add, root;
        public ImageView add_icon, iv_linups;
        public TextView tv_starting_eleven;
        /**
         * Made visible on rows that may not be picked; each bind replaces its click listener with
         * the message for the rule that dimmed the row.
         */
        private View hideview;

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
            playerImage = (CircleImageView) view.findViewById(R.id.playerImage);
            playerLayout = (LinearLayout) view.findViewById(R.id.playerLayout);
            linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
            selection = (TextView) view.findViewById(R.id.selection);
            add_icon = (ImageView) view.findViewById(R.id.add_icon);
            flag = (CircleImageView) view.findViewById(R.id.flag);
            root = (LinearLayout) view.findViewById(R.id.root);
            hideview = (View) view.findViewById(R.id.hideview);
            iv_linups = (ImageView) view.findViewById(R.id.iv_linups);
            tv_starting_eleven = (TextView) view.findViewById(R.id.tv_starting_eleven);
            // Writes the adapter field, so it is re-read each time a holder is created; binding
            // needs it to be non-null, and this lookup's default is null.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);


        }
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position and creates one holder per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Chooses a role icon. Batsman and Bowler match ignoring case, KEEPER and ALL_ROUNDER only in
     * upper case, and all-rounders share the bowler icon; any other role leaves the image
     * unchanged.
     */
    public void setPlayerImage(String role, ImageView imgView) {
        if (role.equalsIgnoreCase("Batsman")) {
            imgView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
        } else if (role.equalsIgnoreCase("Bowler")) {
            imgView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (role.equals("KEEPER")) {
            imgView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
        } else if (role.equals("ALL_ROUNDER")) {
            imgView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        }
    }

    // Checks the minimum role requirements before the last (11th) player is picked
    private boolean setRule(String enteredRole) {

        // Only the 11th pick is checked: with exactly 10 stored players, any minimum the other
        // picks have not met must be met by the incoming role, otherwise an error is shown and
        // false is returned.
        if (sport_type.equalsIgnoreCase("Cricket")) {
            if (db.getPlayerCountAllPlayer() == 10) {
                // For example, 10 picks with 2 batsmen and enteredRole "BOWLER" fails here, while
                // enteredRole "BATSMAN" passes this check and goes on to the next; checking stops
                // at the first failure, so only one message appears.
                if (db.getPlayerCountBYPlayerRole("BATSMAN") < 3 && !enteredRole.equals("BATSMAN")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("BOWLER") < 3 && !enteredRole.equals("BOWLER")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !enteredRole.equals("KEEPER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1 && !enteredRole.equals("ALL_ROUNDER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                    return false;
                }
            }
        } else {

            // Non-cricket minimums are 3 midfielders, 3 defenders, 1 KEEPER and 1 forward, checked
            // the same way with case-sensitive role comparisons.
            if (db.getPlayerCountAllPlayer() == 10) {
                if (db.getPlayerCountBYPlayerRole("midfielder") < 3 && !enteredRole.equals("midfielder")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("defender") < 3 && !enteredRole.equals("defender")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !enteredRole.equals("KEEPER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("forward") < 1 && !enteredRole.equals("forward")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                    return false;
                }
            }
        }


        // The pick is allowed when fewer or more than 10 players are stored, or when every minimum
        // is satisfied.
        return true;
    }
}
