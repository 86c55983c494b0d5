/*
 * RecyclerView adapter that shows live match rows from a list of CricGetUpcomingMatch. Each bind
 * fills the row's texts, loads both team flags with Glide, shows a "LIVE" label and schedules a
 * staggered slide-up reveal. The reveal is timed by a count field that onBindViewHolder and its
 * posted runnables share on the main thread. Tapping a row saves that match and a "Live" title to
 * preferences, then opens MyContest.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.appolica.flubber.Flubber;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.my_contest_pool_list.MyContest;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.ArrayList;
import java.util.List;

public class LiveMatchListAdapter extends RecyclerView.Adapter<LiveMatchListAdapter.MyViewHolder> {
    /**
     * The constructor replaces this with the caller's list itself, so getItemCount and every bind
     * follow that list.
     */
    List<CricGetUpcomingMatch> matches_list = new ArrayList<>();
    Activity mActivity;
    /**
     * Bind counter that sets the animation and reveal delays. Binds raise it and reveal runnables
     * reset it to 0.
     */
    int count = 0;

    public LiveMatchListAdapter(Activity activity, List<CricGetUpcomingMatch> list) {
        this.matches_list = list;
        this.mActivity = activity;
    }

    /**
     * Returns the default type, so every row uses the single layout inflated below.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_contest_match, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // tvTeam shows contests joined and tvOpenContest shows teams created.
        holder.tvTeam.setText(matches_list.get(position).getContestsJoined());
        holder.tvOpenContest.setText(matches_list.get(position).getTeamsCreated());
        holder.homeTeamName.setText(matches_list.get(position).getMatchTeamHomeShort());
        holder.awayTeamName.setText(matches_list.get(position).getMatchTeamAwayShort());
        holder.matchleaugeName.setText(matches_list.get(position).getMatchCompetitionName());
        // The drawable and the pink tint are set again on every bind, so recycled rows look the
        // same.
        holder.ll_timer_back.setBackground(mActivity.getResources().getDrawable(R.drawable.timer_back_green));
        holder.ll_timer_back.setBackgroundTintList(ContextCompat.getColorStateList(mActivity, R.color.pink));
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

            // Parsing the match date first; an unparsable date skips the LIVE label
            DateTimeUtills.getDateTimeInlong(matches_list.get(position).getMatchMomentDate());
            // If parsing throws, these lines are skipped and a recycled row keeps whatever
            // tv_timer showed before.
            holder.tv_timer.setText("● LIVE");
            holder.tv_timer.setVisibility(View.VISIBLE);
            holder.tv_timer.setTextColor(Color.parseColor("#FF5F5F"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each row starts hidden. It is revealed after 300 * count ms, and its slide-up starts
        // after 200 * count ms. count grows with every bind on this adapter, not per position, and
        // goes back to 0 whenever a row is revealed. For example, the fifth bind (count 4) animates
        // from 800 ms and becomes visible at 1200 ms. Rows rebound while scrolling start again from
        // short delays.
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
        // new Handler() uses the looper of the thread that binds, the main thread, so the reveal
        // and the count reset run there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.itemView.setVisibility(View.VISIBLE);
                count = 0;
            }
        }, 300 * count);
        // Raised after scheduling, so this row used the value from before the increment; the first
        // bind gets 0 ms delays.
        count++;


        // The listener reads the row's adapter position when tapped, not the position captured at
        // bind time, so it follows later moves.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both preference saves finish before startActivity, so the match and the "tittle"
                // value are stored when MyContest is launched.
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
        // Row count is the size of the caller's list at the moment RecyclerView asks.
        return matches_list.size();
    }

    /**
     * Looks up the row's views once per inflated layout so that binds reuse the references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView homeTeamName, awayTeamName;
        public TextView matchleaugeName, tvTeam, tvOpenContest;
        public CircleImageView homeTeamFlag, awayTeamFlag;
        CountdownView mCvCountdownView;
        private RelativeTimeTextView matchTime;
        public TextView tv_timer;
        LinearLayout ll_timer_back;

        public MyViewHolder(View view) {
            super(view);
            homeTeamFlag = view.findViewById(R.id.homeTeamFlag);
            awayTeamFlag = view.findViewById(R.id.awayTeamFlag);
            homeTeamName = view.findViewById(R.id.homeTeamName);
            awayTeamName = view.findViewById(R.id.awayTeamName);
            matchleaugeName = view.findViewById(R.id.matchleaugeName);
            mCvCountdownView = view.findViewById(R.id.countdown_time);
            tvOpenContest = view.findViewById(R.id.tv_open_contest);
            tvTeam = view.findViewById(R.id.tv_team);
            tv_timer = view.findViewById(R.id.tv_timer);
            matchTime = view.findViewById(R.id.matchtime);
            ll_timer_back = view.findViewById(R.id.ll_timer_back);

        }
    }
}
