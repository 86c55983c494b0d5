/*
 * RecyclerView adapter for live match rows laid out as match_list_row_upcoming. Each bind fills
 * user and pool counts, the feed id, team names and flags, and starts a countdown to the match
 * start. It also hides the row and schedules a staggered slide-up reveal through a count field
 * shared by binds and posted runnables. A tap stores the match and a "Live" title in preferences,
 * then opens MyContest.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.appolica.flubber.Flubber;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.my_contest_pool_list.MyContest;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.ArrayList;
import java.util.List;

public class MyLiveMatchListAdapter extends RecyclerView.Adapter<MyLiveMatchListAdapter.MyViewHolder> {
    /**
     * The constructor replaces this with the caller's list itself, not a copy.
     */
    List<CricGetUpcomingMatch> matches_list = new ArrayList<>();
    Activity mActivity;
    /**
     * Rises once per bind and falls once per reveal, so it tracks how many rows are still waiting
     * to appear.
     */
    int count = 0;

    public MyLiveMatchListAdapter(Activity activity, List<CricGetUpcomingMatch> list) {
        this.matches_list = list;
        this.mActivity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_list_row_upcoming, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // tvTeam shows the match users count and tvOpenContest shows the pools count.
        holder.tvTeam.setText(matches_list.get(position).getMatchUsersCount());
        holder.tvOpenContest.setText(matches_list.get(position).getMatchPoolsCount());
        holder.matchfeedID.setText(matches_list.get(position).getMatchFeedID());
        holder.homeTeamName.setText(matches_list.get(position).getMatchTeamHomeShort());
        holder.awayTeamName.setText(matches_list.get(position).getMatchTeamAwayShort());
        holder.matchleaugeName.setText(matches_list.get(position).getMatchCompetitionName());

        if (matches_list.get(position).getMatchTeamHomeFlag() == null || !matches_list.get(position).getMatchTeamHomeFlag().isEmpty()) {
            Glide.with(mActivity).load(matches_list.get(position).getMatchTeamHomeFlag())
                    .transition(GenericTransitionOptions.with(R.anim.pop)).into(holder.homeTeamFlag);
        } else {
            Glide.with(mActivity).clear(holder.homeTeamFlag);
        }

        if (matches_list.get(position).getMatchTeamAwayFlag() == null || !matches_list.get(position).getMatchTeamAwayFlag().isEmpty()) {
            Glide.with(mActivity).load(matches_list.get(position).getMatchTeamAwayFlag())
                    .transition(GenericTransitionOptions.with(R.anim.pop)).into(holder.awayTeamFlag);
        } else {
            Glide.with(mActivity).clear(holder.awayTeamFlag);
        }
        try {

            // Time left is the match start minus now, in ms. For example, a match starting in 90
            // minutes gives 5,400,000, and a past start gives a negative value. If the date cannot
            // be parsed, the countdown is stopped and shows zero.
            long time_left = DateTimeUtills.getDateTimeInlong(matches_list.get(position).getMatchMomentDate()) - System.currentTimeMillis();
            holder.mCvCountdownView.start(time_left);
        } catch (Exception e) {
            e.printStackTrace();
            // Stopping before zeroing keeps a recycled row from showing the countdown it was
            // running for its previous match.
            holder.mCvCountdownView.stop();
            holder.mCvCountdownView.allShowZero();
        }

        // Each row is hidden, then revealed after 300 * count ms, and its slide-up starts after
        // 200 * count ms. count grows with every bind and shrinks as each row is revealed. For example, the third bind
        // (count 2) animates from 400 ms and becomes visible at 600 ms.
        holder.itemView.setVisibility(View.GONE);
        // Both branches build the same animation and differ only in the order of builder calls, so
        // even and odd rows animate alike.
        if (position % 2 == 0) {
            Flubber.with()
                    .animation(Flubber.AnimationPreset.SLIDE_UP) // Slide up animation
                    .duration(900)
                    .autoStart(true)
                    .delay(200 * count)
                    .velocity(0.1f)
                    .createFor(holder.itemView);
        } else {
            Flubber.with()
                    .animation(Flubber.AnimationPreset.SLIDE_UP) // Slide up animation
                    .duration(900)
                    .autoStart(true)
                    .velocity(0.1f)
                    .delay(200 * count)
                    .createFor(holder.itemView);
        }
        // Posted on the binding thread's looper. For three quick binds, reveals come at 0, 300 and
        // 600 ms, and after the third one count is back to 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.itemView.setVisibility(View.VISIBLE);
                count--;
            }
        }, 300 * count);
        // Raised after scheduling, so the first waiting row gets 0 ms delays and each later one
        // waits 300 ms longer.
        count++;


        // Reads the adapter position when the row is tapped. Both preference saves complete before
        // MyContest is started.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceManager.getFanFightManager()
                        .addObject(PreferenceKeys.getMatchDetails(),
                                matches_list.get(holder.getAdapterPosition()))
                        .save();
                PreferenceManager.getFanFightManager()
                        .addString("tittle", "Live")
                        .save();
                Intent myMatchesIntent = new Intent(mActivity, MyContest.class);
                mActivity.startActivity(myMatchesIntent);

            }
        });

    }

    private void onItemChanged() {
    }

    @Override
    public int getItemCount() {
        // Row count is the current size of the caller's list.
        return matches_list.size();
    }

    /**
     * Looks up the row's views once per inflated layout, including the countdown that each bind
     * restarts.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView homeTeamName, awayTeamName;
        public TextView matchfeedID, matchleaugeName, tvTeam, tvOpenContest;
        public CircleImageView homeTeamFlag, awayTeamFlag;
        CountdownView mCvCountdownView;

        public MyViewHolder(View view) {
            super(view);
            homeTeamFlag = view.findViewById(R.id.homeTeamFlag);
            awayTeamFlag = view.findViewById(R.id.awayTeamFlag);
            homeTeamName = view.findViewById(R.id.homeTeamName);
            awayTeamName = view.findViewById(R.id.awayTeamName);
            matchfeedID = view.findViewById(R.id.matchfeedID);
            matchleaugeName = view.findViewById(R.id.matchleaugeName);
            mCvCountdownView = view.findViewById(R.id.countdown_time);
            tvOpenContest = view.findViewById(R.id.tv_open_contest);
            tvTeam = view.findViewById(R.id.tv_team);
        }
    }
}
