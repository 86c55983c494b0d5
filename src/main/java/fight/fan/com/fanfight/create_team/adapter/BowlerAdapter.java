/*
 * Shows the cricket bowler rows of a team builder, or the defender rows when the stored sport type
 * is not cricket, and lets the user add or remove each player. Selection state lives in
 * DatabaseHelper. Every bind recounts the selected players by role, by club and in total, and sums
 * their credits. It then lays a dimming overlay over unselected rows that would break a squad
 * rule. Tapping a row writes the change to the database, tells the host screen through
 * CreateTeamActivityViewInterface, restyles the row at once, then reloads the list from the
 * database so every row is rebound against the new counts. The sport type is read from preferences
 * when a view holder is built, so holders must exist before any row binds.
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

public class BowlerAdapter extends RecyclerView.Adapter<BowlerAdapter.MyViewHolder> {
    /**
     * Holds the same Activity object as mActivity; setRule casts it back to Activity when it shows
     * error messages.
     */
    Context mcontext;
    /**
     * Host callback: setData is called after cricket adds and removes and setDataFootball after
     * other-sport ones, each right after the database write so the host reads the new state.
     */
    CreateTeamActivityViewInterface createTeamActivityViewInterface;
    /**
     * Starts as the caller's list, but onItemChanged replaces it with a fresh database query, so
     * after the first tap this adapter no longer follows the caller's list.
     */
    private List<PlayersArray> player_list = new ArrayList<>();
    Activity mActivity;
    /**
     * Written by each MyViewHolder constructor from preferences and read by onBindViewHolder,
     * onItemChanged and setRule; a case-insensitive match on "cricket" picks the cricket rules,
     * and any other value picks the defender/midfielder/forward rules.
     */
    private String sport_type;
    /**
     * Selection store for the whole screen: every role, club and total count, the credit sum, and
     * each add and remove go through this helper.
     */
    DatabaseHelper db;

    /**
     * Takes an Activity because the same object serves as the Glide target, the resource source
     * and the parent for error messages.
     */
    public BowlerAdapter(Activity context, CreateTeamActivityViewInterface createTeamActivityViewInterface, List<PlayersArray> list) {
        this.mcontext = context;
        this.player_list = list;
        this.mActivity = context;
        // One helper per adapter, built on the Activity; it is queried many times per bind, once
        // for each count below.
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }

    @Override
    public BowlerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_list_row, parent, false);

        return new BowlerAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The row's player is looked up with holder.getAdapterPosition(). The click handlers below
        // use the same call, so a tap acts on the player at the holder's position when it is
        // tapped.
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getFlag()).into(holder.flag);
        Glide.with(mActivity)
                .load(player_list.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.playerImage);
        holder.playerName.setText(player_list.get(holder.getAdapterPosition()).getPlayerName());
        holder.playerTeam.setText(player_list.get(holder.getAdapterPosition()).getPlayerClubName());
        holder.playerPoints.setText(player_list.get(holder.getAdapterPosition()).getPlayerPoints());
        holder.playerCredits.setText(player_list.get(holder.getAdapterPosition()).getPlayerCredits());
        holder.playerFeedID.setText(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
        holder.selection.setText(player_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage());
        // The lineups preference defaults to "false", so the IN/OUT tag and its icon stay hidden
        // unless the stored value is "true" in any letter case.
        String linUp = PreferenceManager.getFanFightManager().getString("lineups", "false");
        if (linUp.equalsIgnoreCase("true")) {
            holder.tv_starting_eleven.setVisibility(View.VISIBLE);
            holder.iv_linups.setVisibility(View.VISIBLE);
            // Compared ignoring case; any value other than "true" shows OUT with the red tint on
            // both the text and the icon.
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

        // A visible hideview overlays the row, blocks selection and shows why
        if (sport_type.equalsIgnoreCase("cricket")) {
            // This first check sets hideview and alpha in each of its branches, so it is the base
            // state for this bind. Each later check changes the row only when its condition holds,
            // and the last check that fires decides the overlay and the message. Example: with 5
            // bowlers chosen, an unselected bowler is dimmed and tapping it shows the five-bowler
            // message.
            if (db.getPlayerCountBYPlayerRole("BOWLER") >= 5) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    // The overlay's listener is set again each time a check blocks the row, so its
                    // toast always matches the last rule that blocked it.
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 5 bowlers", mActivity);
                        }
                    });
                    // Half alpha on root dims the row while the overlay sits over it.
                    holder.root.setAlpha(0.5f);
                }
            } else {
                // Under five bowlers the row starts unblocked; the checks below may still block
                // it.
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            }
            // Sums used by the three squad-shape checks below. Example: 4 bowlers, 3 all-rounders
            // and 2 batsmen give addAllrouderCount 7, addBatsmanCount 6 and totalCount 9.
            int addAllrouderCount = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
            int addBatsmanCount = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("BATSMAN");
            int totalCount = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
            // When bowlers plus all-rounders equal exactly 7 and fewer than 3 batsmen are chosen,
            // unselected bowlers are blocked with the batsman message. Example: 4 bowlers, 3
            // all-rounders and 1 batsman block here; with 3 batsmen the else branch clears any
            // block left by the first check.
            if (addAllrouderCount == 7) {
                if (db.getPlayerCountBYPlayerRole("BATSMAN") < 3) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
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
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);
                }
            }

            // Bowlers plus batsmen at exactly 9, each at least 3, with no all-rounder yet, blocks
            // unselected rows with the all-rounder message. Example: 4 bowlers and 5 batsmen with
            // no all-rounder. If either minimum is unmet, nothing here changes the row.
            if (addBatsmanCount == 9) {
                if (db.getPlayerCountBYPlayerRole("BATSMAN") >= 3 && db.getPlayerCountBYPlayerRole("BOWLER") >= 3) {
                    if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1) {
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha(1f);
                        } else {
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ShowMessages.showErrorMessage("Please select atleast 1 All Rounder", mActivity);
                                }
                            });
                            holder.root.setAlpha(0.5f);
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    }
                }
            }

            // Ten players among bowlers, batsmen and all-rounders, all role minimums met and no
            // keeper: unselected rows are blocked with the keeper message. Example: 4 bowlers, 4
            // batsmen and 2 all-rounders.
            if (totalCount == 10) {
                if (db.getPlayerCountBYPlayerRole("BATSMAN") >= 3 && db.getPlayerCountBYPlayerRole("BOWLER") >= 3 && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") > 0) {
                    if (db.getPlayerCountBYPlayerRole("KEEPER") < 1) {
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha(1f);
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
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    }
                }
            }

            // Every blocking branch in this method sits under the not-selected case, so a selected
            // row is never overlaid and can always be tapped to deselect.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            }
            // The five-bowler cap is repeated after the squad-shape checks, so when both apply,
            // its overlay listener and message are the ones left on the row.
            if (db.getPlayerCountBYPlayerRole("BOWLER") >= 5) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);

                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 5 bowlers", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }
            }
            // Counts the selected players whose club name matches this player's; at 7 or more, an
            // unselected row from that club is blocked.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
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

            // The overlay uses the database total, while the tap handler below checks the
            // activity's static count; either one at 11 stops an add.
            if (db.getPlayerCountAllPlayer() >= 11) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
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

            // The budget is 100 minus the summed credits of all selected players. Example: 100 -
            // 92.5 leaves 7.5, so an unselected bowler costing 8.0 is blocked, while one costing
            // exactly 7.5 is not, because the test is strictly less than.
            Float remaingCredits = 100 - db.getAllPlayerCredits();
            // getPlayerCredits must parse as a float; a non-numeric string makes Float.parseFloat
            // throw NumberFormatException during the bind.
            if (remaingCredits < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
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

            // Styling and the tap action follow the stored selection flag, not the overlay.
            // Selected rows get the selected colours, a minus icon and a remove action; other rows
            // get plain colours, a plus icon and an add action.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                // The home and away branches set the same selected styling and the same
                // playerSelect text.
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
                // Listener is replaced on every bind, so a recycled holder never keeps the add
                // action of a previous state.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by feed ID first, so setData and the reload in onItemChanged
                        // both see the lower counts.
                        db.removePlayerSelection(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                        // Restyles the row as unselected at once for immediate feedback; the
                        // rebind in onItemChanged then applies the same plain styling from the
                        // database state.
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
                        // Reloads the bowlers and rebinds every row, so overlays on other rows are
                        // recomputed. Example: dropping from 5 bowlers to 4 lifts the cap overlay
                        // on the unselected bowlers.
                        onItemChanged();

                    }
                });

            } else {
                // Plain unselected styling is set on every bind, so a holder that showed a
                // selected player before is reset.
                holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                holder.playerName.setTextColor(Color.parseColor("#404040"));
                holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                holder.selection.setTextColor(Color.parseColor("#404040"));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Reads the activity's static selected-player count; at 11 or more the add
                        // is refused with a message and nothing is written to the database.
                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount >= 11) {
                            ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                        } else {
                            // Adds by feed ID before notifying the host, so setData already sees
                            // the new selection.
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
                            // Rebinds against the new counts so this add can block other rows.
                            // Example: choosing the fifth bowler dims every still-unselected
                            // bowler.
                            onItemChanged();

                        }
                    }
                });

            }


        } else {
            // The non-cricket branch follows the cricket rules with defender, midfielder, forward
            // and keeper in place of bowler, batsman, all-rounder and keeper. These role strings
            // go to the database counts exactly as written.
            if (db.getPlayerCountBYPlayerRole("defender") >= 5) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 5 defender", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }
            } else {
                // Under five defenders the row starts unblocked, as the base state for the checks
                // below.
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            }
            // Same sums as the cricket branch: defenders with forwards, defenders with
            // midfielders, and all three. Example: 4 defenders, 2 forwards and 3 midfielders give
            // 6, 7 and 9.
            int addAllrouderCount = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("forward");
            int addBatsmanCount = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("midfielder");
            int totalCount = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("forward");
            // Exactly 7 defenders plus forwards with fewer than 3 midfielders blocks unselected
            // defenders. Example: 4 defenders, 3 forwards, 2 midfielders.
            if (addAllrouderCount == 7) {
                if (db.getPlayerCountBYPlayerRole("midfielder") < 3) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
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
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);
                }
            }

            // Defenders plus midfielders at exactly 9, each at least 3, with no forward yet,
            // blocks unselected rows until a forward is chosen.
            if (addBatsmanCount == 9) {
                if (db.getPlayerCountBYPlayerRole("midfielder") >= 3 && db.getPlayerCountBYPlayerRole("defender") >= 3) {
                    if (db.getPlayerCountBYPlayerRole("forward") < 1) {
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha(1f);
                        } else {
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ShowMessages.showErrorMessage("Please select atleast 1 forward", mActivity);
                                }
                            });
                            holder.root.setAlpha(0.5f);
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    }
                }
            }

            // Ten outfield players with every minimum met and no "keeper" counted blocks
            // unselected rows with the keeper message.
            if (totalCount == 10) {
                if (db.getPlayerCountBYPlayerRole("midfielder") >= 3 && db.getPlayerCountBYPlayerRole("defender") >= 3 && db.getPlayerCountBYPlayerRole("forward") > 0) {
                    if (db.getPlayerCountBYPlayerRole("keeper") < 1) {
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha(1f);
                        } else {
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ShowMessages.showErrorMessage("Please select atleast 1 Goal Keeper", mActivity);
                                }
                            });
                            holder.root.setAlpha(0.5f);
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    }
                }
            }

            // As in the cricket branch, selected rows are never overlaid, so they stay removable.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            }
            // The defender cap runs last among the role checks, so its message wins when several
            // rules block the same row.
            if (db.getPlayerCountBYPlayerRole("defender") >= 5) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);

                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 5 defender", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }
            }
            // Same seven-per-club cap as for cricket, keyed by the player's club name.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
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

            // The database total of 11 blocks unselected rows no matter which role is short.
            if (db.getPlayerCountAllPlayer() >= 11) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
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

            // Same 100-credit budget. Example: 100 - 95 leaves 5, which blocks an unselected
            // defender costing 5.5.
            Float remaingCredits = 100 - db.getAllPlayerCredits();
            // getPlayerCredits must parse as a float here as well, or the bind throws.
            if (remaingCredits < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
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

            // Selected rows get the minus icon and a remove action; the home and away branches
            // style them the same way.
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
                        // Removes first, then notifies the host through setDataFootball instead of
                        // setData.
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
                        createTeamActivityViewInterface.setDataFootball();
                        // Reloads the defenders from the database and rebinds, recomputing every
                        // overlay.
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
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Uses the same static count guard as the cricket add; at 11 nothing is
                        // written.
                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount >= 11) {
                            ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                        } else {
                            // Writes the selection before setDataFootball so the host reads the
                            // updated database.
                            db.addToTeamSlectedPlayer(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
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
                            // Rebinds against the new counts. Example: a fifth defender dims the
                            // remaining unselected defenders.
                            onItemChanged();

                        }
                    }
                });

            }
        }
    }


    // One view type per position, so rows are never recycled into another position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Size of the current list; onItemChanged swaps the list on every reload.
        return player_list.size();
    }

    /**
     * Rebuilds player_list from the database using the activity's static sortOrder. It fetches
     * bowlers for cricket and defenders otherwise, then rebinds every row. It runs after each add
     * and remove, so the rule overlays and styling always come from the stored selection.
     */
    private void onItemChanged() {

        if (sport_type.equalsIgnoreCase("cricket")) {
            player_list = db.getPayerByRole("BOWLER", CreateTeamElevenPlayerActivity.sortOrder);
        } else {
            player_list = db.getPayerByRole("defender", CreateTeamElevenPlayerActivity.sortOrder);
        }

        notifyDataSetChanged();//updating adapter
    }

    /**
     * Sets a role icon. Batsman and Bowler match ignoring case, while KEEPER and ALL_ROUNDER match
     * only in exact upper case. All-rounders share the bowler icon, and any other type leaves the
     * ImageView as it was.
     */
    public void setPlayerImage(String type, ImageView name) {
        if (type.equalsIgnoreCase("Batsman")) {
            name.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
        } else if (type.equalsIgnoreCase("Bowler")) {
            name.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (type.equals("KEEPER")) {
            name.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
        } else if (type.equals("ALL_ROUNDER")) {
            name.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        }

    }

    /**
     * Decides whether the eleventh player may be of the given role. With exactly 10 selected,
     * every minimum still missing must be met by this role. The checks run in a fixed order, and
     * the first unmet one shows its message and returns false. Any other count, or all minimums
     * covered, returns true. Example: 10 selected with 2 batsmen means adding a bowler fails on
     * the batsman check, while adding a batsman moves on to the bowler, keeper and all-rounder
     * checks.
     */
    private boolean setRule(String role) {
        // Compared ignoring case, so "Cricket" takes the same branch that onBindViewHolder takes
        // for "cricket".
        if (sport_type.equalsIgnoreCase("Cricket")) {
            if (db.getPlayerCountAllPlayer() == 10) {

                if (db.getPlayerCountBYPlayerRole("BATSMAN") < 3 && !role.equals("BATSMAN")) {
                    // The cast holds because the constructor stores an Activity in mcontext.
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return false;
                } else {
                    if (db.getPlayerCountBYPlayerRole("BOWLER") < 3 && !role.equals("BOWLER")) {
                        ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                        return false;
                    } else {
                        if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !role.equals("KEEPER")) {
                            ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                            return false;
                        } else {
                            if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1 && !role.equals("ALL_ROUNDER")) {
                                ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                                return false;
                            }
                        }
                    }
                }

            }
        } else {
            // The other-sport check order is midfielder, defender, KEEPER, then forward; the role
            // names are passed to the database count as written.
            if (db.getPlayerCountAllPlayer() == 10) {

                if (db.getPlayerCountBYPlayerRole("midfielder") < 3 && !role.equals("midfielder")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return false;
                } else {
                    if (db.getPlayerCountBYPlayerRole("defender") < 3 && !role.equals("defender")) {
                        ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                        return false;
                    } else {
                        if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !role.equals("KEEPER")) {
                            ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                            return false;
                        } else {
                            if (db.getPlayerCountBYPlayerRole("forward") < 1 && !role.equals("forward")) {
                                ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                                return false;
                            }
                        }
                    }
                }

            }
        }
        return true;
    }


    /**
     * Finds each row view once per holder; hideview is the overlay that the rule checks show or
     * hide, and root is the layout they dim.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName, playerTeam, playerPoints, playerCredits, playerFeedID, playerTeamType, playerSelect;
        private CircleImageView playerImage, flag;
        public LinearLayout playerLayout, root, linear_add;
        public RelativeLayout createTeam_page_layout;
        public TextView selection;
        public ImageView add_icon;
        private View hideview;
        public TextView tv_starting_eleven;
        public ImageView iv_linups;


        public MyViewHolder(View itemView) {
            super(itemView);

            createTeam_page_layout = itemView.findViewById(R.id.createTeam_page_layout);
            playerName = itemView.findViewById(R.id.playerName);
            playerTeam = itemView.findViewById(R.id.playerTeam);
            playerPoints = itemView.findViewById(R.id.playerPoints);
            playerCredits = itemView.findViewById(R.id.playerCredits);
            playerFeedID = itemView.findViewById(R.id.playerFeedID);
            playerTeamType = itemView.findViewById(R.id.playerTeamType);
            playerSelect = itemView.findViewById(R.id.playerSelect);
            playerImage = itemView.findViewById(R.id.playerImage);
            playerLayout = itemView.findViewById(R.id.playerLayout);
            linear_add = itemView.findViewById(R.id.linear_add);
            selection = itemView.findViewById(R.id.selection);
            add_icon = itemView.findViewById(R.id.add_icon);
            flag = itemView.findViewById(R.id.flag);
            root = itemView.findViewById(R.id.root);
            hideview = itemView.findViewById(R.id.hideview);
            tv_starting_eleven = itemView.findViewById(R.id.tv_starting_eleven);
            iv_linups = itemView.findViewById(R.id.iv_linups);
            // Each new holder refreshes the adapter-wide sport_type. A holder is created before
            // its first bind, so the value is set before onBindViewHolder reads it. A sport type
            // must already be stored, because the default here is null and the binders call
            // equalsIgnoreCase on it.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);

        }
    }


}
