/*
 * Shows the pools of one match as RecyclerView rows, and routes taps on a row to analytics,
 * preferences and the next screen. onBindViewHolder fills each row from the CricGetPoolsForMatch
 * at the holder's adapter position: the fill bar and joined ratio, prize and fee, bonus label,
 * winner count, entry and confirmation icons with tooltips, and the join button state. Tapping the
 * row or the join button saves the pool in preferences and opens ContestDetails. Tapping the
 * winnings area records an AppsFlyer event and passes the pool's rank system to the
 * CategoryContestViewInterface. Every tap handler checks the network first and shows an error
 * message when offline.
 */
package fight.fan.com.fanfight.contest_list.category_wise.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import fight.fan.com.fanfight.contest_list.category_wise.CategoryContestViewInterface;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryAllPoolContestAdapter extends RecyclerView.Adapter<CategoryAllPoolContestAdapter.MyViewHolder> {
    Activity mActivity;
    /**
     * mcontext and mActivity hold the same Activity given to the constructor. mcontext is used
     * only for display metrics, while mActivity starts screens, supplies resources and feeds
     * analytics.
     */
    Context mcontext;
    /**
     * The list is kept by reference, and getItemCount reads its size live. Whoever changes the
     * list must notify the adapter so the rows stay in step with it.
     */
    List<CricGetPoolsForMatch> cricGetPoolsForMatch;
    /**
     * This interface receives the rank system of a pool when the winnings area of its row is
     * tapped.
     */
    CategoryContestViewInterface categoryContestViewInterface;

    public CategoryAllPoolContestAdapter(Activity mcontext, List<CricGetPoolsForMatch> cricGetPoolsForMatch, CategoryContestViewInterface categoryContestViewInterface) {
        this.mcontext = mcontext;
        this.mActivity = mcontext;

        this.cricGetPoolsForMatch = cricGetPoolsForMatch;
        this.categoryContestViewInterface = categoryContestViewInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params apply. attachToRoot is false because
        // RecyclerView adds the row to the parent itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_pool, parent, false);
        return new MyViewHolder(itemLayoutView);
    }

    /**
     * Converts density-independent pixels to pixels, rounded to a whole number. For example, 8 dp
     * at density 2.0 gives 16.0, and 8 dp at density 1.5 gives 12.0.
     */
    public float dpToPx(float dp) {
        Resources r = mcontext.getResources();
        float px = Math.round(dp * r.getDisplayMetrics().density);
        return px;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Handlers read the item through holder.getAdapterPosition() at tap time, not through the
        // bound position, so they act on the item the row holds at that moment.
        holder.rlwinning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked at tap time. When offline, no event is recorded and only
                // the error message appears.
                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    Map<String, Object> event = new HashMap<>();
                    event.put("contest_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolID());
                    event.put("match_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchFeedID());
                    event.put("device_id", Others.getDeviceId(mActivity));
                    // The date uses the device's default locale and style, so the date_time text
                    // of the event varies by device.
                    event.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    // The user id comes from the "userID" preference, or is an empty string when
                    // none is stored.
                    event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(mActivity,
                            "winnings_breakdown", event);
                    // The whole rank system of the tapped pool goes to the view interface, after
                    // the analytics event has been sent.
                    categoryContestViewInterface.viewRanking(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRankSystem());
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                }
            }
        });

        holder.contestType.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolName());
        // A total of -1 means the contest has no participant limit
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolTotalUsersCount() == -1) {
            // With no limit, the bar measures the joined count against 70 users and is capped at
            // 70 of 100, so it never looks full. For example, 35 users give 50.0 and a bar at 50;
            // 49 users give 70.0, which is not over 70, so the bar sits at 70; 60 users give about
            // 85.7, which is capped to 70.
            double progress = (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() * 100) / 70.0;
            Log.e("user count", ": " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount());
            Log.e("progress", ": " + progress);
            holder.pbTeam.setMax(100);
            if (progress > 70.0)
                holder.pbTeam.setProgress(70);
            else
                holder.pbTeam.setProgress((int) progress);
            // The limit appears as the locale's infinity symbol, for example "35/∞ Joined".
            holder.totalplayerratio.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/" + DecimalFormatSymbols.getInstance().getInfinity() + " Joined");

        } else {
            // A limited pool uses its real capacity as the bar maximum, so 40 joined of 100 shows
            // "40/100 Joined" and a 40 percent bar.
            holder.pbTeam.setMax(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolTotalUsersCount());
            holder.pbTeam.setProgress(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount());
            holder.totalplayerratio.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/" + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolTotalUsersCount() + " Joined");

        }
        holder.tvWinnigs.setText(mActivity.getResources().getString(R.string.Rs) +
                cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolAmount());
        holder.tvEntry.setText(mActivity.getResources().getString(R.string.Rs) + " " +
                String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolEntryFee()));


        // The bonus label appears only when the pool allows wallet entry and its bonus percentage
        // is above zero. Both other branches hide it, so a rebound row never keeps an earlier
        // pool's label.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolWalletEntry()) {
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolBonusPercentage() > 0) {
                holder.tvBonus.setText(String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolBonusPercentage()) +
                        "% Bonus");
                holder.tvBonus.setVisibility(View.VISIBLE);
            } else

            {
                holder.tvBonus.setVisibility(View.GONE);
            }
        } else

        {
            holder.tvBonus.setVisibility(View.GONE);
        }


        // For double_or_nothing pools, the winners label shows the first space-separated word of
        // the first rank entry's rank text, not the number of winners. This needs a non-empty rank
        // system; for example, rank text "1-50 Winners" would show "1-50".
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolPaymentSplitType()
                .equals("double_or_nothing")) {
            String[] name = String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRankSystem().get(0).getRank()).split(" ");
            holder.tvWinners.setText(name[0].toString());
        } else

        {
            // Every other split type shows the pool's stated number of winners.
            holder.tvWinners.setText(String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolNumberOfWinners()));
        }

        // The pool type picks the entry icon (single or multi) and the confirmation icon, and sets
        // tap tooltips that explain each icon. The four checks compare exact strings, so at most
        // one of them matches.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_unconfirmed")) {
            holder.ivficon.setImageResource(R.drawable.single_entry);
            holder.ivsicon.setImageResource(R.drawable.unconfirmed);
            holder.ivficon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Tooltip.Builder(holder.ivficon)
                            .setText("Single Entry :You can only enter" + " one team" + " in this contest.")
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
                @Override
                public void onClick(View v) {
                    new Tooltip.Builder(holder.ivsicon)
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
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("multi_team_unconfirmed")) {
            holder.ivficon.setImageResource(R.drawable.multientry);
            holder.ivsicon.setImageResource(R.drawable.unconfirmed);
            holder.ivficon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Tooltip.Builder(holder.ivficon)
                            .setText("Multi Entry :You can enter more than 1 team" + " in this contest.")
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
                @Override
                public void onClick(View v) {
                    new Tooltip.Builder(holder.ivsicon)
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
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_confirmed")) {
            holder.ivficon.setImageResource(R.drawable.single_entry);
            holder.ivsicon.setImageResource(R.drawable.confirmed);

            holder.ivficon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Tooltip.Builder(holder.ivficon)
                            .setText("Single Entry :You can only enter" + " one team" + " in this contest.")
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
                @Override
                public void onClick(View v) {
                    new Tooltip.Builder(holder.ivsicon)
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
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("multi_team_confirmed")) {
            holder.ivficon.setImageResource(R.drawable.multientry);
            holder.ivsicon.setImageResource(R.drawable.confirmed);

            holder.ivficon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Tooltip.Builder(holder.ivficon)
                            .setText("Multi Entry : You can enter more than 1 team" + " in this contest.")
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
                @Override
                public void onClick(View v) {
                    new Tooltip.Builder(holder.ivsicon)
                            .setText("Confirmed  : It"
                                    + "'ll go on irrespective of the number of entries.")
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

        // The button and row state are first restored from the layout defaults captured in the
        // holder. This runs before the checks below because a rebound holder would otherwise keep
        // a disabled or relabeled button from its earlier pool.
        holder.join.setText(holder.defaultJoinText);
        holder.join.setEnabled(true);
        holder.itemView.setEnabled(true);
        holder.join.setAlpha(holder.defaultJoinAlpha);
        // This clears only the strike-through bit and keeps the other paint flags.
        holder.tvEntry.setPaintFlags(holder.tvEntry.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Later checks override the label in order: free gives "JOIN FREE", joined gives "JOIN+",
        // a joined single-team pool gives "JOINED" and is disabled, and a filled pool gives "FULL"
        // and is disabled. A free pool that is filled shows "FULL" with the fee still struck
        // through.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).isPoolFreeEntry()) {
            holder.join.setText("JOIN FREE");
            // Free entry strikes through the fee text and keeps the fee visible. The flag is
            // cleared above for every other pool.
            holder.tvEntry.setPaintFlags(holder.tvEntry.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getMeJoinedPool()) {

            holder.join.setText("JOIN+");
            // Single-team pools allow one entry, so a joined one is disabled, while a joined
            // multi-team pool keeps "JOIN+" enabled.
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_unconfirmed")
                    || cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_confirmed")) {
                holder.join.setText("JOINED");
                holder.join.setEnabled(false);
                holder.itemView.setEnabled(false);
                holder.join.setAlpha(0.5f);
            }
        }

        // This check runs last, so a filled pool shows "FULL" even when the user has already
        // joined it.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolStatus().equals("filled")) {
            holder.join.setText("FULL");
            holder.join.setEnabled(false);
            // A disabled view does not deliver clicks, so both the button and the row stop opening
            // the contest.
            holder.itemView.setEnabled(false);
            holder.join.setAlpha(0.5f);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {

                    // The pool is saved before the activity starts because the intent carries no
                    // extras, so the stored entry is the only copy of the chosen pool that goes
                    // along. isPrivateContest is reset to false for every pool from this list.
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(),
                            cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();
                    PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", false).save();
                    final Intent i = new Intent(mActivity, ContestDetails.class);
                    final ActivityOptionsCompat compat = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(mActivity, holder.itemView, "match");
                    mActivity.startActivity(i, compat.toBundle());
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                }
            }
        });

        // The join button does the same save and navigation as a row tap, and also sends a
        // "contest_list_click" event with the same fields as the winnings event.
        holder.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(),
                            cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();
                    PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", false).save();
                    Map<String, Object> event = new HashMap<>();
                    event.put("contest_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolID());
                    event.put("match_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchFeedID());
                    event.put("device_id", Others.getDeviceId(mActivity));
                    event.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    event.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(mActivity,
                            "contest_list_click", event);
                    final Intent i = new Intent(mActivity, ContestDetails.class);
                    final ActivityOptionsCompat compat = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(mActivity, holder.itemView, "match");
                    mActivity.startActivity(i, compat.toBundle());
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                }
            }
        });

        // The pool name set earlier stays in the label, but the label is hidden on every row.
        holder.contestType.setVisibility(View.GONE);
        holder.tvBonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    // The percentage is cast to double before dividing, so 20 percent does not
                    // truncate to zero. For example, 20 / 100 × a fee of 50 gives 10.0, shown as
                    // "10.00"; the "#0.00" pattern keeps one integer digit, so 0.5 shows "0.50".
                    double poolAmount = ((double) cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolBonusPercentage() / 100) * ((double)
                            cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolEntryFee());
                    final DecimalFormat format = new DecimalFormat("#0.00");
                    new Tooltip.Builder(holder.tvBonus)
                            .setText(format.format(poolAmount) + " Rs of the entry fee can be used from your bonus amount.")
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

        // Share controls appear only for pools whose creator type is "user", compared ignoring
        // case. The code label shows the pool code, and both the icon and the label send the same
        // share text.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCreatedByUserType().equalsIgnoreCase("user")) {
            holder.ivshare.setVisibility(View.VISIBLE);
            holder.pool_code.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCode());
            holder.ivshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetwork.isInternetAvailable(mActivity)) {
                        // ACTION_SEND with type text/plain offers the message to apps that accept
                        // plain text, and it is started directly rather than through a chooser.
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
            holder.ivshare.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // The row count always equals the current size of the shared list.
        return cricGetPoolsForMatch.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same position. Because onCreateViewHolder ignores viewType, each new position inflates a
        // new row.
        return position;
    }


    /**
     * Holds the views of one row. The fields are package-private because ButterKnife assigns them
     * from a class in the same package.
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
        @BindView(R.id.share)
        ImageView ivshare;
        @BindView(R.id.rlwinning)
        RelativeLayout rlwinning;
        @BindView(R.id.pool_code)
        TextView pool_code;
        /**
         * These store the join button's label and alpha as inflated, so onBindViewHolder can undo
         * "FULL", "JOINED" and the 0.5 alpha when the holder shows another pool.
         */
        CharSequence defaultJoinText;
        float defaultJoinAlpha;

        public MyViewHolder(View view) {
            super(view);
            // bind must run before join is read, since join stays null until the binding fills it.
            ButterKnife.bind(this, view);
            defaultJoinText = join.getText();
            defaultJoinAlpha = join.getAlpha();
        }


    }
}
