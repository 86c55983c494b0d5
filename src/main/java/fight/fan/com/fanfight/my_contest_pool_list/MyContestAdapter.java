/*
 * Fills each row of a RecyclerView list of the user's contest pools from MeMatchPool objects.
 * onBindViewHolder reads one pool and sets the private-contest label, rank and winnings
 * visibility, the leaderboard button, entry fee, prize, winner count, join progress and type
 * icons. It then builds a nested MyContestMyTeamAdapter for that pool's teams. Output also depends
 * on the static MyContest.isShowSwapButton flag and on values read through PreferenceManager. Taps
 * go to the MyContestUpcomingViewInterface or open ShowAllTeamsActivity.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.show_all_teams.ShowAllTeamsActivity;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class MyContestAdapter extends RecyclerView.Adapter<MyContestAdapter.MyViewHolder> {
    List<MeMatchPool> pool_list = new ArrayList<>();
    Activity mActivity;
    /**
     * When true, the leaderboard button opens the team list; when false, a tap only shows a
     * message.
     */
    private boolean showLeaderboard;
    /**
     * Each MyViewHolder constructor writes the sport-type preference here, so it holds the value
     * read when the most recent holder was created.
     */
    String sport_type;
    private MyContestUpcomingViewInterface myContestUpcomingViewInterface;

    public MyContestAdapter(Activity activity, List<MeMatchPool> list, boolean showLeaderboard, MyContestUpcomingViewInterface myContestUpcomingViewInterface) {
        this.pool_list = list;
        this.mActivity = activity;
        this.showLeaderboard = showLeaderboard;
        this.myContestUpcomingViewInterface = myContestUpcomingViewInterface;
    }

    /**
     * Returns the default type, so every row uses the single my_contest_row layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_contest_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only a creator type of exactly "user" shows the private-contest label. Both branches set
        // visibility because holders are recycled.
        if (pool_list.get(holder.getAdapterPosition()).getPoolCreatedByUserType().equals("user")) {
            holder.tv_private_contest.setVisibility(View.VISIBLE);
        } else {
            holder.tv_private_contest.setVisibility(View.GONE);
        }
        holder.rlranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row that is being removed or is not yet laid out has no position. The tap is
                // ignored rather than indexing the list with -1.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                myContestUpcomingViewInterface.viewRanking(pool_list.get(holder.getAdapterPosition()).getRankSystem());
            }
        });
        // While the swap flag is on, the rank and winnings columns are hidden in every row.
        if (MyContest.isShowSwapButton) {
            holder.tvRank.setVisibility(View.GONE);
            holder.tvwinning.setVisibility(View.GONE);
        } else {
            holder.tvRank.setVisibility(View.VISIBLE);
            holder.tvwinning.setVisibility(View.VISIBLE);
        }
        if (showLeaderboard) {
            holder.viewLeaderboard.setEnabled(true);
            holder.tvLeaderboard.setTextColor(Color.parseColor("#ffffff"));
            holder.tvarrow.setTextColor(Color.parseColor("#ffffff"));
            holder.viewLeaderboard.setBackgroundColor(Color.parseColor("#1B2E4B"));
            holder.viewLeaderboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The pool is stored under the pool-details key and saved before the Intent
                // starts, so it is already persisted when the new screen opens.
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getPoolDetails(),pool_list.get(holder.getAdapterPosition())).save();
                    Intent intent = new Intent(mActivity, ShowAllTeamsActivity.class);
                    mActivity.startActivity(intent);
                }
            });

        } else {

            // Before the match is live the button stays enabled so a tap can show the explanation
            // message, and its colours are set to the inactive pair.
            holder.viewLeaderboard.setEnabled(true);
            holder.viewLeaderboard.setBackgroundColor(Color.parseColor("#F6F6F6"));
            holder.tvLeaderboard.setTextColor(Color.parseColor("#bebebe"));
            holder.tvarrow.setTextColor(Color.parseColor("#bebebe"));
            holder.viewLeaderboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowMessages.showErrorMessage("Leader board is visible once match goes live.", mActivity);
                }
            });
        }

        // This runs after the leaderboard block and overrides it for suspended pools: the button
        // is disabled and the arrow is hidden. The else branch restores the label captured when
        // the holder was created, because a recycled holder may still carry the suspended text.
        if (pool_list.get(position).getPoolStatus().equals("suspended")) {
            holder.tvLeaderboard.setText("Contest Suspended");
            holder.viewLeaderboard.setEnabled(false);
            holder.viewLeaderboard.setBackgroundColor(Color.parseColor("#F6F6F6"));
            holder.tvLeaderboard.setTextColor(Color.parseColor("#bebebe"));
            holder.tvarrow.setVisibility(View.GONE);
        } else {
            holder.tvLeaderboard.setText(holder.leaderboardText);
            holder.tvarrow.setVisibility(View.VISIBLE);
        }

        holder.contestType.setText(pool_list.get(position).getPoolName());
        // The rupee sign is placed before the raw fee and prize values.
        holder.tvEntry.setText("\u20B9 " + pool_list.get(position).getPoolEntryFee());
        holder.tvWinnigs.setText("\u20B9 " + pool_list.get(position).getPoolAmount());
        // For double_or_nothing pools the winner count is the first space-separated word of the
        // first rank entry's text; for example, a rank reading "25 winners" shows "25". Other
        // split types show getPoolNumberOfWinners.
        if (pool_list.get(holder.getAdapterPosition()).getPoolPaymentSplitType().equals("double_or_nothing"))

        {
            String[] winner_count = String.valueOf(pool_list.get(holder.getAdapterPosition()).getRankSystem().get(0).getRank()).split(" ");
            holder.tvWinners.setText(winner_count[0].toString());
        } else {
            holder.tvWinners.setText(String.valueOf(pool_list.get(holder.getAdapterPosition()).getPoolNumberOfWinners()));
        }
        // A total of -1 is treated as unbounded: the bar is drawn full at 100 of 100, and the
        // total shows the locale's infinity symbol, as in "12/∞ Joined". Otherwise the bar's
        // maximum is the total and its progress is the joined count, so 45 of 100 shows "45/100
        // Joined" with the bar at 45%.
        if (pool_list.get(holder.getAdapterPosition()).getPoolTotalUsersCount() == -1) {
            holder.pbTeam.setMax(100);
            holder.pbTeam.setProgress(100);
            holder.totalplayerratio.setText(pool_list.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/" + DecimalFormatSymbols.getInstance().getInfinity() + " Joined");
        } else {
            holder.pbTeam.setMax(pool_list.get(holder.getAdapterPosition()).getPoolTotalUsersCount());
            holder.pbTeam.setProgress(pool_list.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount());
            holder.totalplayerratio.setText(pool_list.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/" + pool_list.get(holder.getAdapterPosition()).getPoolTotalUsersCount() + " Joined");
        }
        pool_list.get(position).getPoolWalletEntry();
        // Only these four exact pool type strings set the entry and confirmation icons; any other
        // type sets neither image.
        if (pool_list.get(holder.getAdapterPosition()).getPoolType().equals("single_team_unconfirmed")) {

            holder.ivficon.setImageResource(R.drawable.single_entry);
            holder.ivsicon.setImageResource(R.drawable.unconfirmed);
        }
        if (pool_list.get(holder.getAdapterPosition()).getPoolType().equals("multi_team_unconfirmed")) {

            holder.ivficon.setImageResource(R.drawable.multientry);
            holder.ivsicon.setImageResource(R.drawable.unconfirmed);
        }
        if (pool_list.get(holder.getAdapterPosition()).getPoolType().equals("single_team_confirmed")) {
            holder.ivficon.setImageResource(R.drawable.single_entry);
            holder.ivsicon.setImageResource(R.drawable.confirmed);
        }
        if (pool_list.get(holder.getAdapterPosition()).getPoolType().equals("multi_team_confirmed")) {
            holder.ivficon.setImageResource(R.drawable.multientry);
            holder.ivsicon.setImageResource(R.drawable.confirmed);
        }
        // A new nested adapter is built on every bind. It carries the pool's teams, status, match
        // feed id cast to int, pool id and the swap flag.
        MyContestMyTeamAdapter myTeamAdapter = new MyContestMyTeamAdapter(
                mActivity,
                pool_list.get(position).getMeTeamsForPool(), pool_list.get(position).getPoolStatus(),
                (int) pool_list.get(position).getPoolMatchFeedID(),
                pool_list.get(position).getPoolID(), myContestUpcomingViewInterface,
                MyContest.isShowSwapButton, pool_list.get(holder.getAdapterPosition()).getPoolID(), pool_list.get(holder.getAdapterPosition()));
        // With nested scrolling off, the outer list handles scrolling of the team rows.
        holder.myTeamRecycleView.setNestedScrollingEnabled(false);
        holder.myTeamRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        holder.myTeamRecycleView.setAdapter(myTeamAdapter);
        // The "tittle" preference chooses the label: "Live", in any letter case, shows estimated
        // winnings.
        if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("Live")) {
            holder.tvwinning.setText("EST. WINNINGS");
        } else {
            holder.tvwinning.setText("WINNINGS");
        }

    }

    @Override
    public int getItemCount() {
        return pool_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contest_type)
        TextView contestType;
        @BindView(R.id.ivficon)
        ImageView ivficon;
        @BindView(R.id.ivsicon)
        ImageView ivsicon;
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
        @BindView(R.id.totalplayerratio)
        TextView totalplayerratio;
        @BindView(R.id.myTeamRecycleView)
        RecyclerView myTeamRecycleView;
        @BindView(R.id.view_leaderboard)
        RelativeLayout viewLeaderboard;
        @BindView(R.id.tv_leaderboard)
        TextView tvLeaderboard;
        @BindView(R.id.tvarrow)
        TextView tvarrow;
        @BindView(R.id.rlranking)
        RelativeLayout rlranking;
        @BindView(R.id.tvwinning)
        TextView tvwinning;
        @BindView(R.id.tvRank)
        TextView tvRank;
        @BindView(R.id.tv_private_contest)
        TextView tv_private_contest;
        /**
         * The label text as it stood in the inflated layout, kept so it can be restored after a
         * suspended pool has changed it.
         */
        CharSequence leaderboardText;

        public MyViewHolder(View view) {
            super(view);
            // Fields must be bound before tvLeaderboard is read on the next line.
            ButterKnife.bind(this, view);
            leaderboardText = tvLeaderboard.getText();
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        }
    }
}
