/*
 * Shows the batsman rows when building a cricket team, or the midfielder rows for football, and
 * greys out any unselected row that would break a selection rule. The saved selection lives in the
 * local DatabaseHelper. onBindViewHolder queries it for role, club, total and credit counts on
 * each row. Tapping a row adds or removes that player there, calls the host interface's setData or
 * setDataFootball, and then onItemChanged reloads the list by role and sort order and rebinds
 * every row. sport_type, read from preferences whenever a view holder is built, chooses the
 * cricket or football rules.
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
 * Keeps the rows on show and one DatabaseHelper built on the passed activity. The list given to
 * the constructor is replaced by a database query after the first add or remove.
 */
public class BatsmanAdapter extends RecyclerView.Adapter<BatsmanAdapter.MyViewHolder> {
    /**
     * Rows indexed by adapter position. onItemChanged swaps in a whole new list rather than
     * changing this one in place.
     */
    private List<PlayersArray> player_list = new ArrayList<>();
    /**
     * mcontext and mActivity both hold the activity passed to the constructor. setRule casts
     * mcontext back to Activity for its error messages.
     */
    Context mcontext;
    Activity mActivity;
    /**
     * A single helper per adapter, queried many times in each row bind: the role sums, club count,
     * total count and credit sum together make well over a dozen count queries per row.
     */
    DatabaseHelper db;
    /**
     * Told after every add or remove so the host screen can refresh. setData is used for cricket
     * and setDataFootball for any other sport.
     */
    CreateTeamActivityViewInterface createTeamActivityViewInterface;
    /**
     * Not set in the constructor. It is assigned in the MyViewHolder constructor, and
     * onCreateViewHolder runs before the first bind, so it has a value by the time
     * onBindViewHolder and onItemChanged compare it. If the preference has no value it stays null,
     * and those comparisons throw NullPointerException.
     */
    private String sport_type;

    /**
     * The activity serves as context, as Glide host and as resource source. The list is kept by
     * reference and is not copied.
     */
    public BatsmanAdapter(Activity mcontext, CreateTeamActivityViewInterface createTeamActivityViewInterface, List<PlayersArray> player_list) {
        this.mcontext = mcontext;
        this.player_list = player_list;
        mActivity = mcontext;
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }

    /**
     * Inflates one player_list_row without attaching it to the parent, as RecyclerView expects.
     * getItemViewType returns the position, so a holder is created the first time each position is
     * shown.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Binds a row in three stages. First it fills text and images. Then it runs the sport's rule
     * checks in a fixed order against the saved selection to decide whether the row is blocked.
     * Last it styles the row as selected or not and installs the click that removes or adds the
     * player. The outcome depends on the saved team at bind time, not on this row alone.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Each field is read through holder.getAdapterPosition() instead of the position argument;
        // the two agree during a normal bind. Flag and portrait load asynchronously through Glide,
        // tied to the activity.
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getFlag()).into(holder.flag);
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.playerImage);
        holder.playerName.setText(player_list.get(holder.getAdapterPosition()).getPlayerName());
        holder.playerTeam.setText(player_list.get(holder.getAdapterPosition()).getPlayerClubName());
        holder.playerPoints.setText(player_list.get(holder.getAdapterPosition()).getPlayerPoints());
        holder.playerCredits.setText(player_list.get(holder.getAdapterPosition()).getPlayerCredits());
        holder.playerFeedID.setText(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
        holder.selection.setText(player_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage());
        // The lineups preference is stored as text and defaults to "false". Only when it reads
        // "true", in any case, does the row show the starting-eleven label and tinted icon.
        if (PreferenceManager.getFanFightManager().getString("lineups", "false").equalsIgnoreCase("true")) {
            holder.tv_starting_eleven.setVisibility(View.VISIBLE);
            holder.iv_linups.setVisibility(View.VISIBLE);
            // The starting-eleven flag is compared without regard to case. Any other value,
            // "false" included, shows OUT in red, and a null value would throw here.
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
            // Both indicators are hidden again here so a holder bound earlier while lineups were
            // shown does not keep them.
            holder.tv_starting_eleven.setVisibility(View.GONE);
            holder.iv_linups.setVisibility(View.GONE);
        }

        /**logic for cricket
         */
        if (sport_type.equalsIgnoreCase("cricket")) {
            // Cricket rules. The checks below run one after another, and each may overwrite the
            // alpha and hideview set by an earlier one, so the last check that touches a row
            // decides its look. The first check is the batsman cap: with 5 or more batsmen saved,
            // unselected rows are dimmed to half alpha and covered by hideview, while selected
            // rows stay usable so they can be removed.
            if (db.getPlayerCountBYPlayerRole("BATSMAN") >= 5) {

                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setVisibility(View.VISIBLE);
                    // The listener is attached each time hideview is shown. It only reports the
                    // reason and changes nothing in the database.
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Cannot select more then 5 batsman", mActivity);
                        }
                    });


                }


            } else {
                // Under the cap the row is returned to full visibility, which a holder dimmed in
                // an earlier bind needs.
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            }

            // Role sums for the exact-count checks below. Example: 4 batsmen, 3 all-rounders and 2
            // bowlers give batsmanAllRounder 7, bowlerBatsman 6 and bowlerBatsmanAllRounder 9.
            int batsmanAllRounder = db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
            int bowlerBatsman = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("BATSMAN");
            int bowlerBatsmanAllRounder = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");

                /*for restrict bowlers */
            if (batsmanAllRounder == 7) {
                // Runs only when batsmen plus all-rounders is exactly 7, because the test is ==
                // and not >=. With fewer than 3 bowlers, unselected rows are blocked so the
                // remaining picks go to bowlers. Example: 5 batsmen, 2 all-rounders and 1 bowler
                // block every unselected batsman with the bowler message.
                if (db.getPlayerCountBYPlayerRole("BOWLER") < 3) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.root.setAlpha(0.5f);
                        holder.hideview.setVisibility(View.VISIBLE);

                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowMessages.showErrorMessage("Please select atleast 3 Bowler", mActivity);
                            }
                        });


                    }


                } else {

                    // With 3 or more bowlers this branch clears any dimming, including dimming the
                    // batsman cap applied above. That is why the batsman cap is checked again
                    // further down.
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);


                }
            }
                /*for restrict All rounder */
            if (bowlerBatsman == 9) {


                // Runs only when batsmen plus bowlers is exactly 9 and each has reached 3. With no
                // all-rounder yet, unselected rows are blocked to keep a slot for one. Example: 5
                // batsmen, 4 bowlers and 0 all-rounders block this list.
                if (db.getPlayerCountBYPlayerRole("BATSMAN") >= 3) {
                    if (db.getPlayerCountBYPlayerRole("BOWLER") >= 3) {

                        if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1) {

                            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                                holder.itemView.setEnabled(true);

                                holder.hideview.setVisibility(View.GONE);
                                holder.root.setAlpha(1f);
                            } else {

                                holder.hideview.setVisibility(View.VISIBLE);

                                holder.hideview.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ShowMessages.showErrorMessage("Please select atleast 1 All Rounder", mActivity);
                                    }
                                });
                                holder.root.setAlpha(0.5f);

                            }


                        } else {
                            // With at least one all-rounder the row is made selectable again. This
                            // reset happens only inside the exactly-9 case.
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha(1f);
                        }
                    }
                }
            }

                /*for restrict wicket keeper */
            if (bowlerBatsmanAllRounder == 10) {


                // Runs when batsmen, bowlers and all-rounders together are exactly 10 and the 3, 3
                // and 1 minimums are met. The one slot left is kept for a keeper. Example: 4
                // batsmen, 3 bowlers, 3 all-rounders and no KEEPER block unselected rows.
                if (db.getPlayerCountBYPlayerRole("BATSMAN") >= 3) {
                    if (db.getPlayerCountBYPlayerRole("BOWLER") >= 3) {
                        if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") > 0) {

                            if (db.getPlayerCountBYPlayerRole("KEEPER") < 1) {

                                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                                    holder.itemView.setEnabled(true);
                                    holder.hideview.setVisibility(View.GONE);
                                    holder.root.setAlpha(1f);
                                } else {
                                    holder.hideview.setVisibility(View.VISIBLE);
                                    holder.root.setAlpha(0.5f);

                                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ShowMessages.showErrorMessage("Please select atleast 1 Wicket Keeper", mActivity);

                                        }
                                    });


                                }


                            } else {
                                // A keeper is already saved, so the row stays selectable.
                                holder.itemView.setEnabled(true);
                                holder.hideview.setVisibility(View.GONE);
                                holder.root.setAlpha(1f);
                            }
                        }

                    }
                }

            }

            // Whatever the combination checks did, a selected row is shown in full with no overlay
            // before the caps below run.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);

            }


            // Club cap: counts saved players whose club name matches this row's club. At 7 or
            // more, unselected players from that club are blocked. The selected branch leaves
            // hideview alone, since the step above already hid it for selected rows.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {

                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);

                    holder.root.setAlpha(1f);
                } else {
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", mActivity);
                        }
                    });


                }


            }
            // The batsman cap is repeated after the combination checks because their reset
            // branches can undo the dimming applied at the start of the cricket rules.
            if (db.getPlayerCountBYPlayerRole("BATSMAN") >= 5) {

                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Cannot select more then 5 batsman", mActivity);
                        }
                    });

                }


            }

            // Total cap: once 11 players are saved, every unselected row is blocked whatever its
            // role or club.
            if (db.getPlayerCountAllPlayer() >= 11) {

                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ShowMessages.showErrorMessage("You cannot select more than 11 players", mActivity);
                        }
                    });


                }
            }


            // The budget is a fixed 100 credits. Example: 92.5 used leaves 7.5, so a 9-credit
            // player is blocked. A 7.5-credit player is not, because the test is strictly
            // less-than.
            float allplayerCredit = db.getAllPlayerCredits();
            // parseFloat throws NumberFormatException if the credits text is not a number, and
            // NullPointerException if it is null.
            float creditpoint = Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits());
            float total_creditpoint = 100 - allplayerCredit;
            if (total_creditpoint < creditpoint) {

                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);
                        }
                    });

                }

            }


            // From here the look and the click follow the saved flag, which must equal "true"
            // exactly. Selected rows get the highlight colours and a minus icon.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {

                // Both branches apply the same highlight, so the home or away text in
                // playerTeamType does not change the look.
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
                // Tapping a selected row removes it by feed id and restores the plain look at
                // once. The host then refreshes through setData, and onItemChanged reloads and
                // rebinds all rows so every cap is evaluated again.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read at click time, so the player removed is the one now
                        // shown in this row.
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
                        createTeamActivityViewInterface.setData();
                        onItemChanged();

                    }
                });


            } else {

                // An unselected row is set back to the plain colours and plus icon, since a holder
                // bound earlier may still carry the highlight.
                holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                holder.playerName.setTextColor(Color.parseColor("#404040"));
                holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                holder.selection.setTextColor(Color.parseColor("#404040"));
                // Adding is guarded by the activity's shared static total, not by a fresh database
                // count. Below 11 the player is saved, the host refreshes, the row turns
                // highlighted and the list reloads.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reads a static counter owned by CreateTeamElevenPlayerActivity. This
                        // adapter only reads it and never writes it.
                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount >= 11) {
                            ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                        } else {
                            // Saved before setData runs, so the host's refresh already includes
                            // the new player.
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
                            // The reload comes last so the new selection feeds the cap checks of
                            // every row, not just this one.
                            onItemChanged();
                        }
                    }
                });
            }
        }
         else{
             /**logic for football
              */
            if (db.getPlayerCountBYPlayerRole("midfielder") >= 5) {

                // Football rules follow the cricket pattern with lower-case role names: midfielder
                // stands where batsman did, defender where bowler did, forward where all-rounder
                // did and keeper where KEEPER did. First comes the midfielder cap of 5 for
                // unselected rows.
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Cannot select more then 5 midfielder", mActivity);
                        }
                    });


                }


            } else {
                // Under the cap the row is made fully visible again, which a holder dimmed in an
                // earlier bind needs.
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            }


            // len counts midfielders plus forwards, len1 counts defenders plus midfielders, and
            // count_total counts all three outfield roles. Example: 4 midfielders, 3 forwards and
            // 2 defenders give len 7, len1 6 and count_total 9.
            int len = db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("forward");
            int len1 = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("midfielder");
            int count_total = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("forward");

                /*for restrict defenders */
            if (len == 7) {
                // Applies when len is exactly 7. With fewer than 3 defenders, unselected rows are
                // blocked so the remaining picks go to defenders.
                if (db.getPlayerCountBYPlayerRole("defender") < 3) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.root.setAlpha(0.5f);
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowMessages.showErrorMessage("Please select atleast 3 defender", mActivity);
                            }
                        });


                    }


                } else {

                    // Enough defenders: clears the dimming, including any from the midfielder cap,
                    // which is checked again below.
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);


                }
            }
                /*for restrict forwards */
            if (len1 == 9) {

                // Applies when defenders plus midfielders is exactly 9 and each has reached 3.
                // With no forward yet, unselected rows are blocked so a slot stays for a forward.
                if (db.getPlayerCountBYPlayerRole("midfielder") >= 3) {
                    if (db.getPlayerCountBYPlayerRole("defender") >= 3) {

                        if (db.getPlayerCountBYPlayerRole("forward") < 1) {

                            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                                holder.itemView.setEnabled(true);

                                holder.hideview.setVisibility(View.GONE);
                                holder.root.setAlpha(1f);
                            } else {

                                holder.hideview.setVisibility(View.VISIBLE);

                                holder.hideview.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ShowMessages.showErrorMessage("Please select atleast 1 forward", mActivity);
                                    }
                                });
                                holder.root.setAlpha(0.5f);

                            }


                        } else {
                            // A forward is already saved, so the row is made selectable again.
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha(1f);

                        }
                    }
                }
            }
                /*for restrict goal keeper */
            if (count_total == 10) {

                // Exactly 10 outfield players with all minimums met and nobody saved under the
                // lower-case role keeper: the last slot is kept for a goal keeper.
                if (db.getPlayerCountBYPlayerRole("midfielder") >= 3) {
                    if (db.getPlayerCountBYPlayerRole("defender") >= 3) {
                        if (db.getPlayerCountBYPlayerRole("forward") > 0) {

                            if (db.getPlayerCountBYPlayerRole("keeper") < 1) {

                                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                                    holder.itemView.setEnabled(true);
                                    holder.hideview.setVisibility(View.GONE);
                                    holder.root.setAlpha(1f);
                                } else {
                                    holder.hideview.setVisibility(View.VISIBLE);
                                    holder.root.setAlpha(0.5f);

                                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ShowMessages.showErrorMessage("Please select atleast 1 Goal Keeper", mActivity);

                                        }
                                    });


                                }


                            } else {
                                // A keeper is saved, so the row is left selectable.
                                holder.itemView.setEnabled(true);
                                holder.hideview.setVisibility(View.GONE);
                                holder.root.setAlpha(1f);
                            }
                        }

                    }
                }

            }

            // Selected rows are shown in full again before the club, midfielder, total and credit
            // caps run.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);

            }


            // Same club cap of 7 as in cricket, matched on this row's club name.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {

                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);

                    holder.root.setAlpha(1f);
                } else {
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", mActivity);
                        }
                    });


                }


            }
            // The midfielder cap is repeated because the reset branches of the combination checks
            // above can clear its dimming.
            if (db.getPlayerCountBYPlayerRole("midfielder") >= 5) {

                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Cannot select more then 5 midfielder", mActivity);
                        }
                    });

                }


            }

            // Total cap of 11 saved players, the same as in cricket.
            if (db.getPlayerCountAllPlayer() >= 11) {

                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ShowMessages.showErrorMessage("You cannot select more than 11 players", mActivity);
                        }
                    });


                }
            }


            // Same budget of 100 as in cricket. Despite its name, max_credit holds this row's own
            // credit value, and 100 minus credit_used is what is left.
            float credit_used = db.getAllPlayerCredits();
            float max_credit = Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits());

            if ((100 - credit_used) < max_credit) {

                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);
                        }
                    });

                }

            }


            // Selected football rows get the same highlight as cricket rows. Both team-type
            // branches are identical here too.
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
                // Removal works as in cricket, except the host is told through setDataFootball.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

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
                        onItemChanged();

                    }
                });


            } else {

                // An unselected football row is set back to the plain look for the same reuse
                // reason as in cricket.
                holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                holder.playerName.setTextColor(Color.parseColor("#404040"));
                holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                holder.selection.setTextColor(Color.parseColor("#404040"));
                // Adding works as in cricket, guarded by the static total of 11, and the host is
                // told through setDataFootball.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount >= 11) {
                            ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                        } else {
                            // Saved first so setDataFootball and the reload below both see the new
                            // player.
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
                            onItemChanged();
                        }
                    }
                });
            }

        }

    }

    /**
     * The count follows whichever list was last assigned, whether from the constructor or from
     * onItemChanged.
     */
    @Override
    public int getItemCount() {
        return player_list.size();
    }

    /**
     * Looks up each row view once so onBindViewHolder can use them directly. Its constructor also
     * sets the adapter's sport_type.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout createTeam_page_layout;
        public TextView playerName;
        public TextView playerTeam;
        public TextView playerPoints;
        public TextView playerCredits;
        public TextView playerFeedID;
        /**
         * Its text is only compared with "home" when styling a row; nothing in this adapter sets
         * it.
         */
        public TextView playerTeamType;
        public TextView playerSelect;
        private CircleImageView playerImage;
        public LinearLayout playerLayout;
        public LinearLayout linear_add;
        public TextView selection;
        public ImageView add_icon;
        private CircleImageView flag;
        public LinearLayout root;
        /**
         * Overlay made visible on blocked rows. Its click listener shows why the row cannot be
         * picked.
         */
        private View hideview;
        /**
         * The IN or OUT label for the starting eleven, shown only when the lineups preference is
         * "true".
         */
        private TextView tv_starting_eleven;
        public ImageView iv_linups;


        public MyViewHolder(View view) {
            super(view);
            createTeam_page_layout = view.findViewById(R.id.createTeam_page_layout);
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
            flag = view.findViewById(R.id.flag);
            root = view.findViewById(R.id.root);
            hideview = view.findViewById(R.id.hideview);
            tv_starting_eleven = view.findViewById(R.id.tv_starting_eleven);
            iv_linups = view.findViewById(R.id.iv_linups);
            // Side effect on the outer adapter: each new holder reloads sport_type from the
            // sport-type preference, with null as the default. This is what gives onBindViewHolder
            // its value.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        }
    }

    /**
     * Reloads the saved players for this list's role, BATSMAN for cricket and midfielder
     * otherwise, in the activity's current static sortOrder, then redraws every row. The fresh
     * selection flags and counts drive the rule checks. A full refresh is needed because one
     * change can block or unblock rows other than the one tapped.
     */
    private void onItemChanged() {

        if (sport_type.equalsIgnoreCase("cricket")) {
            player_list = db.getPayerByRole("BATSMAN", CreateTeamElevenPlayerActivity.sortOrder);
        } else {
            player_list = db.getPayerByRole("midfielder", CreateTeamElevenPlayerActivity.sortOrder);
        }
        notifyDataSetChanged();
    }

    /**
     * Puts a role icon on the given view. Batsman and Bowler match in any case, while KEEPER and
     * forward match only exactly. Any other role leaves the image unchanged, and forward uses the
     * bowler drawable.
     */
    public void setPlayerImage(String role, ImageView addImage) {
        if (role.equalsIgnoreCase("Batsman")) {
            addImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
        } else if (role.equalsIgnoreCase("Bowler")) {
            addImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (role.equals("KEEPER")) {
            addImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
        } else if (role.equals("forward")) {
            addImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        }
    }

    /**
     * Checks a pick for the last slot. When exactly 10 players are saved, it shows a message and
     * returns false if a 3, 3, 1, 1 minimum is still unmet by a role other than the one being
     * added. Otherwise it returns true. Checking stops at the first unmet minimum. Example: with
     * 10 saved and 2 batsmen, adding a bowler fails on the batsman check, while adding a batsman
     * passes it and goes on to the bowler count.
     */
    private boolean setRule(String role) {

        if (sport_type.equalsIgnoreCase("Cricket")) {


            // With fewer or more than 10 saved, no minimum is checked and the method falls through
            // to true.
            if (db.getPlayerCountAllPlayer() == 10) {

                if (db.getPlayerCountBYPlayerRole("BATSMAN") < 3 && !role.equals("BATSMAN")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("BOWLER") < 3 && !role.equals("BOWLER")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !role.equals("KEEPER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1 && !role.equals("ALL_ROUNDER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                    return false;
                }
            }
        } else {
            // Football checks midfielder, defender, KEEPER in upper case, and forward, in that
            // order, with the same counts as cricket.
            if (db.getPlayerCountAllPlayer() == 10) {

                if (db.getPlayerCountBYPlayerRole("midfielder") < 3 && !role.equals("midfielder")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("defender") < 3 && !role.equals("defender")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !role.equals("KEEPER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("forward") < 1 && !role.equals("forward")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * Returning the position makes each row its own view type. RecyclerView pools holders by type,
     * so a holder only comes back to the position it was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
