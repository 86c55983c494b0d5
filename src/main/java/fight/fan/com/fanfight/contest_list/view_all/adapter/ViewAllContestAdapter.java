/*
 * Shows a match's contests as rows in a RecyclerView, one row per CricGetPoolsForMatch in the list
 * given to the constructor. onCreateViewHolder inflates item_view_all, and MyViewHolder binds its
 * views and records the inflated join and pool-code texts. onBindViewHolder then fills names,
 * fees, progress, bonus, winners and type icons, and sets the join button. The join button state
 * is reset first, then the free, joined and filled rules are applied in that order. The click
 * listeners check the network and store the chosen contest in preferences before opening
 * ContestDetails. Other listeners log an AppsFlyer event, pass the rank list to
 * viewAllContestViewInterface.viewRanking, show tooltips, or send a share intent.
 */
package fight.fan.com.fanfight.contest_list.view_all.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.tooltip.Tooltip;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.view_all.ViewAllContestViewInterface;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every row reads its contest from cricGetPoolsForMatch by adapter position, both when binding and
 * when a click happens later.
 */
public class ViewAllContestAdapter extends RecyclerView.Adapter<ViewAllContestAdapter.MyViewHolder> {

    /**
     * mcontext and mActivity are set to the same Activity in the constructor; only dpToPx reads
     * mcontext.
     */
    Context mcontext;
    /**
     * The list reference passed in is stored without copying, and getItemCount reports its current
     * size.
     */
    List<CricGetPoolsForMatch> cricGetPoolsForMatch;
    Activity mActivity;

    /**
     * Receives the rank list when the winnings area of a row is tapped.
     */
    ViewAllContestViewInterface viewAllContestViewInterface;


    public ViewAllContestAdapter(Activity activity, List<CricGetPoolsForMatch> cricGetPoolsForMatch, ViewAllContestViewInterface viewAllContestViewInterface) {
        mcontext = activity;
        mActivity =activity;
        this.cricGetPoolsForMatch = cricGetPoolsForMatch;
        this.viewAllContestViewInterface = viewAllContestViewInterface;
    }

    /**
     * viewType is not read here, so every row uses the same layout. The view is inflated with
     * attachToRoot false because the RecyclerView attaches it itself.
     */
    @NonNull
    @Override
    public ViewAllContestAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_all, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cricGetPoolsForMatch.size();
    }


    /**
     * Multiplies dp by the screen density and rounds to the nearest whole pixel; for example, 8 dp
     * at density 2.75 gives 22.0, which stays 22.
     */
    public float dpToPx(float dp) {
        float f = dp * mcontext.getResources().getDisplayMetrics().density;
        return (float) Math.round(f);
    }

    // Each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type means a recycled holder is only reused for the
        // same position. Bind also resets the strike-through, join text, enabled state and alpha
        // before applying each contest's state.
        return position;
    }

    /**
     * All data is read through holder.getAdapterPosition() rather than the position argument. Each
     * listener calls it again when clicked, so a tap acts on the contest the row shows at that
     * moment.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The tap logs a winnings_breakdown event, then hands the contest's rank system to the
        // view interface; without a connection only an error message appears.
        holder.rlwinning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {

                    {
                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("contest_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolID());
                        eventValue.put("match_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchFeedID());
                        eventValue.put("device_id", Others.getDeviceId(mActivity));
                        eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                        eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                        AppsFlyerLib.getInstance().trackEvent(mActivity, "winnings_breakdown", eventValue);
                    }

                    // getRankSystem's result is cast to List<RankSystem> so it matches the type
                    // viewRanking takes.
                    viewAllContestViewInterface.viewRanking((List<RankSystem>) cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRankSystem());
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mActivity);

                }
            }
        });


        holder.contestType.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolName());


        // A total of -1 means the contest has no upper limit on participants
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolTotalUsersCount() == -1) {
            // With no limit, the bar is scaled against a fixed 70 participants and never passes 70
            // of 100. For example, 35 joined gives 50; 60 joined gives about 85.7, which is capped
            // at 70.
            double maxvalue = 70;
            double pertval = (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() * 100) / maxvalue;
            holder.pbTeam.setMax(100);
            if (pertval > 70) {
                holder.pbTeam.setProgress(70);
            } else {
                holder.pbTeam.setProgress((int) pertval);
            }

            // The label uses the locale's infinity symbol in place of a total, for example 12/∞
            // Joined.
            holder.totalplayerratio.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/" + DecimalFormatSymbols.getInstance().getInfinity() + " Joined");
        } else {
            // With a limit, the bar's maximum is the total and its progress is the joined count,
            // both cast to int; 40 of 100 shows 40/100 Joined.
            holder.pbTeam.setMax((int) cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolTotalUsersCount());
            holder.pbTeam.setProgress((int) cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount());
            holder.totalplayerratio.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/" + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolTotalUsersCount() + " Joined");
        }
        // The prize amount follows the currency string directly, while the entry fee on the next
        // line has a space after it.
        holder.tvWinnigs.setText(mActivity.getResources().getString(R.string.Rs) + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolAmount());
        holder.tvEntry.setText(mActivity.getResources().getString(R.string.Rs) + " " + String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolEntryFee()));

        // The bonus label shows only when the contest allows wallet entry and its bonus percentage
        // is above zero; every other case hides it.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolWalletEntry()) {
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolBonusPercentage() > 0) {
                holder.tvBonus.setText(String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolBonusPercentage()) + "% Bonus");
                holder.tvBonus.setVisibility(View.VISIBLE);
            } else {
                holder.tvBonus.setVisibility(View.GONE);
            }
        } else {
            holder.tvBonus.setVisibility(View.GONE);
        }
        // For double_or_nothing contests, the winners text is the first space-separated word of
        // the first rank entry's rank. For example, a rank of 5 Winners shows 5. This branch
        // expects the rank system to have at least one entry.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolPaymentSplitType().equals("double_or_nothing")) {
            String winner = String.valueOf(((RankSystem) cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRankSystem().get(0)).getRank());
            String[] split = winner.split(" ");
            holder.tvWinners.setText(split[0].toString());

        } else {
            // Other split types show the stored number of winners.
            holder.tvWinners.setText(String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolNumberOfWinners()));
        }


        // Only four exact pool-type strings set icons and tooltips. The first icon shows single or
        // multi entry, and the second shows unconfirmed or confirmed. Any other type keeps the
        // icons and listeners the layout started with.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_unconfirmed")) {
            holder.ivficon.setImageResource(R.drawable.single_entry);
            holder.ivsicon.setImageResource(R.drawable.unconfirmed);

            holder.ivficon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Each tap builds and shows a new tooltip anchored above the icon. The tooltip
                    // is cancelable, so a tap dismisses it.
                    Tooltip toolTip = new Tooltip.Builder(holder.ivficon)
                            .setText("Single Entry :You can only enter one team in this contest.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#29A0A8"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.TOP)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)

                            .show();
                }
            });

            holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Tooltip toolTip = new Tooltip.Builder(holder.ivsicon)
                            .setText("Unconfirmed : This contest will be cancelled if the number of entries is not reached.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#858585"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.TOP)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)

                            .show();
                }
            });

        }


        // Same as the single-entry unconfirmed case, but with the multi-entry icon and tooltip.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("multi_team_unconfirmed")) {
             holder.ivficon.setImageResource(R.drawable.multientry);
            holder.ivsicon.setImageResource(R.drawable.unconfirmed);


            holder.ivficon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Tooltip toolTip = new Tooltip.Builder(holder.ivficon)
                            .setText("Multi Entry :You can enter more than 1 team in this contest.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#FF9F1C"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.TOP)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)

                            .show();
                }
            });
            holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Tooltip toolTip = new Tooltip.Builder(holder.ivsicon)
                            .setText("Unconfirmed : This contest will be cancelled if the number of entries is not reached.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#858585"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.TOP)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)

                            .show();
                }
            });

        }



        // Single-entry confirmed: both tooltips describe the entry limit and the confirmed status.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_confirmed"))
        {
            holder.ivficon.setImageResource(R.drawable.single_entry);
            holder.ivsicon.setImageResource(R.drawable.confirmed);


            holder.ivficon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Tooltip toolTip = new Tooltip.Builder(holder.ivficon)
                            .setText("Single Entry :You can only enter one team in this contest.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#29A0A8"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.TOP)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)

                            .show();
                }
            });
            holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Tooltip toolTip = new Tooltip.Builder(holder.ivsicon)
                            .setText("Confirmed  : It'll go on irrespective of the number of entries.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#2E87E9"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.TOP)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)

                            .show();
                }
            });

        }

        // Multi-entry confirmed: pairs the multi-entry icon with the confirmed icon and their
        // tooltips.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("multi_team_confirmed"))
        {
            holder.ivficon.setImageResource(R.drawable.multientry);

            holder.ivsicon.setImageResource(R.drawable.confirmed);
            holder.ivficon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Tooltip toolTip = new Tooltip.Builder(holder.ivficon)
                            .setText("Multi Entry : You can enter more than 1 team in this contest.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#FF9F1C"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.TOP)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)

                            .show();
                }
            });
            holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Tooltip toolTip = new Tooltip.Builder(holder.ivsicon)
                            .setText("Confirmed  : It'll go on irrespective of the number of entries.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#2E87E9"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.TOP)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)

                            .show();
                }
            });

        }



        // The join text, enabled state and alpha are reset to the inflated defaults before any
        // rule runs, so every later rule starts from the same state.
        holder.join.setText(holder.defaultJoinText);
        holder.join.setEnabled(true);
        holder.join.setAlpha(1f);
        // Clears only the strike-through bit and keeps any other paint flags; the free-entry
        // branch sets that bit again.
        holder.tvEntry.setPaintFlags(holder.tvEntry.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // The rules run in order free, joined, filled, and each later one replaces the text. For
        // example, a free single-entry contest the user has joined ends as JOINED and disabled. If
        // it is also filled, it ends as FULL.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).isPoolFreeEntry()) {
            holder.join.setText("JOIN FREE");
            holder.tvEntry.setPaintFlags(holder.tvEntry.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


        // A joined multi-entry contest offers JOIN+ to add another team; a joined single-entry
        // type is disabled and dimmed as JOINED.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getMeJoinedPool()) {


            {
                holder.join.setText("JOIN+");
                if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_unconfirmed") || cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_confirmed")) {
                    holder.join.setText("JOINED");
                    holder.join.setEnabled(false);
                    holder.join.setAlpha(.5f);
                }
            }
        }

        // A filled contest always ends as FULL and disabled, whatever the earlier rules set.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolStatus().equals("filled")) {
            holder.join.setText("FULL");
            holder.join.setEnabled(false);
            holder.join.setAlpha(.5f);

        }
        // Tapping the row stores the contest, then opens ContestDetails with a match
        // shared-element transition. It skips the navigation only when the join text reads joined,
        // ignoring case. A FULL row still opens the details because its text differs.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {


                    PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", false).save();
                    // ContestDetails is opened with no extras, so it gets the chosen contest from
                    // this stored preference object and the isPrivateContest flag.
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();

                    if (!(holder.join.getText().toString().equalsIgnoreCase("joined"))) {

                        PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", false).save();
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();
                        {
                            // The contest_list_click event is logged only when navigation happens,
                            // with the contest, match, device, user id and the current local date
                            // and time.
                            Map<String, Object> eventValue = new HashMap<String, Object>();
                            eventValue.put("contest_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolID());
                            eventValue.put("match_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchFeedID());
                            eventValue.put("device_id", Others.getDeviceId(mActivity));
                            eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                            eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                            AppsFlyerLib.getInstance().trackEvent(mActivity, "contest_list_click", eventValue);
                        }
                        Intent intent = new Intent(mActivity, ContestDetails.class);
                        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.
                                makeSceneTransitionAnimation(mActivity, holder.itemView, "match");
                        mActivity.startActivity(intent, activityOptionsCompat.toBundle());

                    }

                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mActivity);

                }

            }
        });
        // Same flow as the row tap, without the analytics event. Android delivers no clicks to a
        // disabled button, so JOINED and FULL rows never reach this listener.
        holder.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", false).save();
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();

                    if (!(holder.join.getText().toString().equalsIgnoreCase("joined"))) {
                        PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", false).save();

                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();
                        Intent intent = new Intent(mActivity, ContestDetails.class);
                        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.
                                makeSceneTransitionAnimation(mActivity, holder.itemView, "match");


                        mActivity.startActivity(intent, activityOptionsCompat.toBundle());

                    }


                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mActivity);

                }

            }
        });

        // The tooltip text is the bonus percentage of the entry fee, formatted to two decimals; 20
        // percent of a 50 fee shows 10.00 Rs. Without a connection, an error message appears
        // instead.
        holder.tvBonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {

                    double bonus_value_in_rs = cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolBonusPercentage() / 100.0 * cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolEntryFee();
                    NumberFormat formatter = new DecimalFormat("#0.00");


                    Tooltip toolTip = new Tooltip.Builder(holder.tvBonus)
                            .setText(formatter.format(bonus_value_in_rs) + " Rs of the entry fee can be used from your bonus amount.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#299BA8"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.TOP)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)

                            .show();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mActivity);

                }

            }

        });

        // Only contests whose creator type is user, ignoring case, show the share icon and the
        // pool code.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCreatedByUserType().equalsIgnoreCase("user")) {
            holder.ivshare.setVisibility(View.VISIBLE);
            holder.pool_code.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCode());

            holder.ivshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetwork.isInternetAvailable(mActivity)) {
                        // The plain-text intent names the pool code and the match details and is
                        // started directly; the system decides which app handles ACTION_SEND.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Use private contest code : " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCode() + " For " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchVsDetails() + " match");
                        sendIntent.setType("text/plain");
                        mActivity.startActivity(sendIntent);
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", mActivity);

                    }

                }
            });

            // Tapping the code text shares the same message as the share icon.
            holder.pool_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetwork.isInternetAvailable(mActivity)) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Use private contest code : " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCode() + " For " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchVsDetails() + " match");
                        sendIntent.setType("text/plain");
                        mActivity.startActivity(sendIntent);
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", mActivity);

                    }

                }
            });
        } else {
            // The share icon is hidden and the pool code text is restored to its inflated value.
            holder.ivshare.setVisibility(View.GONE);
            holder.pool_code.setText(holder.defaultPoolCodeText);

        }


    }

    /**
     * An inner class, which lets the listeners in onBindViewHolder reach its fields and the
     * default texts directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.contest_type)
        TextView contestType;
        @BindView(R.id.tv_bonus)
        TextView tvBonus;
        @BindView(R.id.tv_winners)
        TextView tvWinners;
        @BindView(R.id.tv_winnigs)
        TextView tvWinnigs;
        @BindView(R.id.tv_entry)
        TextView tvEntry;
        @BindView(R.id.pb_team)
        ProgressBar pbTeam;
        @BindView(R.id.join)
        Button join;
        @BindView(R.id.totalplayerratio)
        TextView totalplayerratio;
        @BindView(R.id.ivficon)
        ImageView ivficon;
        @BindView(R.id.ivsicon)
        ImageView ivsicon;

        @BindView(R.id.rlwinning)
        RelativeLayout rlwinning;
        @BindView(R.id.share)
        ImageView ivshare;
        @BindView(R.id.pool_code)
        TextView pool_code;

        /**
         * Both texts are captured right after binding, before any bind changes them. The join
         * reset and the non-user branch restore these layout values.
         */
        CharSequence defaultJoinText;
        CharSequence defaultPoolCodeText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run first, because the two lines after it read join and pool_code, which stay
            // null until binding.
            ButterKnife.bind(this, itemView);
            defaultJoinText = join.getText();
            defaultPoolCodeText = pool_code.getText();
        }

    }

}
