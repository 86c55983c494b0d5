/*
 * Shows one card per joined match: team names, league, counts, team flags, a live countdown to the
 * match start, and a staggered slide-up entrance. Each bind replaces the holder's CountDownTimer,
 * and onViewRecycled cancels it, so a recycled row stops ticking for its old match. The shared
 * count field spreads entrance delays across rows bound close together. Tapping a card saves its
 * match under several preference keys and opens MyContest.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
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

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.my_contest_pool_list.MyContest;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyUpcomingMatchListAdapter extends RecyclerView.Adapter<MyUpcomingMatchListAdapter.MyViewHolder> {


    /**
     * The constructor replaces this with the caller's list reference, not a copy.
     */
    List<CricGetUpcomingMatch> matches_list = new ArrayList<>();
    Activity activity;
    /**
     * This counter grows by one per bind and drops by one when that row is shown. On the fifth bind it is 4,
     * giving an 800 ms animation delay and 1200 ms before the row shows.
     */
    int count = 0;

    public MyUpcomingMatchListAdapter(Activity activity, List<CricGetUpcomingMatch> matcheslists) {
        this.matches_list = matcheslists;
        this.activity = activity;
    }

    /**
     * Defers to the base class, so every row has the same view type and layout.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLiew = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_my_contest_match, parent, false);

        return new MyViewHolder(itemLiew);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvTeam.setText(matches_list.get(position).getContestsJoined());
        holder.tvOpenContest.setText(matches_list.get(position).getTeamsCreated());
        holder.homeTeamName.setText(matches_list.get(position).getMatchTeamHomeShort());
        holder.awayTeamName.setText(matches_list.get(position).getMatchTeamAwayShort());
        holder.matchleaugeName.setText(matches_list.get(position).getMatchCompetitionName());

        // A missing or empty flag URL clears the image, so a reused row does not keep the previous
        // match's flag.
        if (matches_list.get(position).getMatchTeamHomeFlag() != null && !matches_list.get(position).getMatchTeamHomeFlag().isEmpty()) {
            Glide.with(activity)
                    .load(matches_list.get(position).getMatchTeamHomeFlag())
                    .transition(GenericTransitionOptions.with(R.anim.pop))
                    .into(holder.homeTeamFlag);
        } else {
            Glide.with(activity).clear(holder.homeTeamFlag);
        }

        if (matches_list.get(position).getMatchTeamAwayFlag() != null && !matches_list.get(position).getMatchTeamAwayFlag().isEmpty()) {
            Glide.with(activity)
                    .load(matches_list.get(position).getMatchTeamAwayFlag())
                    .transition(GenericTransitionOptions.with(R.anim.pop))
                    .into(holder.awayTeamFlag);
        } else {
            Glide.with(activity).clear(holder.awayTeamFlag);
        }

        try {
            // If the start date cannot be converted, the exception is printed and the row is shown
            // without a new countdown.
            long long_eventTime = DateTimeUtills.getDateTimeInlong(matches_list.get(position).getMatchMomentDate());
            long currentime = System.currentTimeMillis();
            // Cancel before replacing. Otherwise a holder bound again would run two timers writing
            // to one TextView.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            // Counts down from start time minus now and ticks every 500 ms. If the match has
            // already started, the duration is not positive, and CountDownTimer finishes at once
            // without a tick, so the timer text is left unchanged.
            holder.countDownTimer = new CountDownTimer((long_eventTime - currentime), 500) {

                @Override
                public void onTick(long l) {
                    // Splits the remaining milliseconds into parts. For example, l = 90,061,000
                    // gives 1 day, 1 hour, 1 min and 1 s.
                    long days = TimeUnit.MILLISECONDS.toDays(l);
                    long hours = TimeUnit.MILLISECONDS.toHours(l) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(l));
                    long mins = TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l));
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l));

                    // This text is kept only when all four parts are zero, that is, when less than
                    // one second is left.
                    String text = days + " :" + hours + ":" + mins + ":" + seconds;

                    if (days > 0 || hours > 0 || mins > 0 || seconds > 0) {

                        if (days <= 0 && hours <= 0 && mins <= 0 && seconds > 0) {
                            text = mins + "m :" + seconds + "s";
                        } else if (days <= 0 && hours <= 0 && mins > 0 && seconds > 0) {
                            text = mins + "m :" + seconds + "s";
                        } else if (days <= 0 && hours > 0 && mins > 0 && seconds > 0) {
                            text = hours + "h :" + mins + "m :" + seconds + "s";
                        } else if (days > 0 && hours > 0 && mins > 0 && seconds > 0) {
                            text = days + "d :" + hours + "h :" + mins + "m :" + seconds + "s";
                        } else if (days > 0 && hours == 0 && mins > 0 && seconds > 0) {
                            text = days + "d :" + hours + "h :" + mins + "m :" + seconds + "s";
                        } else if (days <= 0 && hours > 0 && mins <= 0 && seconds > 0) {

                            text = hours + "h :0m :" + seconds + "s";
                        } else if (days > 0 && hours > 0 && mins <= 0 && seconds > 0) {
                            text = days + "d :" + hours + "h :" + mins + "m :" + seconds + "s";
                        } else {
                            text = days + "d :" + hours + "h :" + mins + "m :" + seconds + "s";
                        }
                    }

                    // Less than an hour left: white text on the filled background
                    if (days <= 0 && hours <= 0) {
                        holder.tv_timer.setTextColor(Color.parseColor("#ffffff"));
                        holder.ll_timer_back.setBackground(activity.getResources().getDrawable(R.drawable.timer_back_green));

                    } else {
                        holder.tv_timer.setTextColor(Color.parseColor("#3aa829"));

                        holder.ll_timer_back.setBackground(activity.getResources().getDrawable(R.drawable.ticker_green));

                    }
                    holder.tv_timer.setText(text);
                }

                @Override
                public void onFinish() {
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The row starts hidden, and the delayed runnable below makes it visible while the
        // slide-up plays.
        holder.itemView.setVisibility(View.GONE);

        // Even and odd positions get the same 900 ms slide-up, delayed 200 ms for each row still
        // waiting to show.
        if ((position % 2) == 0) {
            Flubber.with()
                    .animation(Flubber.AnimationPreset.SLIDE_UP)
                    .duration(900)
                    .autoStart(true)
                    .delay(200 * count)
                    .velocity(.1f)
                    .createFor(holder.itemView);
        } else {
            Flubber.with()
                    .animation(Flubber.AnimationPreset.SLIDE_UP)
                    .duration(900)
                    .autoStart(true)
                    .velocity(.1f)
                    .delay(200 * count)
                    .createFor(holder.itemView);
        }

        // The delay uses count as read now, before the increment below. The first row bound shows
        // after 0 ms. Delays grow while runnables are pending and shrink as each one fires, so
        // slow scrolling keeps delays near zero.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.itemView.setVisibility(View.VISIBLE);
                count--;
            }
        }, 300 * count);

        count++;
        // The position is read at click time, not bind time, so the saved match follows rows that
        // moved after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same match object is stored under three keys and the title is set to
                // Upcoming before MyContest starts. Each add is followed by its own save().
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchDetails(), matches_list.get(holder.getAdapterPosition())).save();
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), matches_list.get(holder.getAdapterPosition())).save();
                PreferenceManager.getFanFightManager().addString("tittle", "Upcoming").save();
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), matches_list.get(holder.getAdapterPosition())).save();
                Intent intent = new Intent(activity, MyContest.class);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Setting the timer to null here lets the next bind skip its cancel, and it stops ticks into a
     * view that will show another match.
     */
    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
    }

    @Override
    public int getItemCount() {
        return matches_list.size();
    }

    /**
     * Holds the row's views, looked up once per inflated view. countDownTimer is per-row state
     * that only onBindViewHolder and onViewRecycled set.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView homeTeamName, awayTeamName, tvOpenContest, tvTeam, tv_timer,
                matchleaugeName;
        CountdownView mCvCountdownView;
        public CircleImageView homeTeamFlag, awayTeamFlag;
        LinearLayout ll_timer_back;
        CountDownTimer countDownTimer;

        public MyViewHolder(View view) {
            super(view);
            homeTeamFlag = (CircleImageView) view.findViewById(R.id.homeTeamFlag);
            awayTeamFlag = (CircleImageView) view.findViewById(R.id.awayTeamFlag);
            homeTeamName = (TextView) view.findViewById(R.id.homeTeamName);
            awayTeamName = (TextView) view.findViewById(R.id.awayTeamName);
            matchleaugeName = (TextView) view.findViewById(R.id.matchleaugeName);
            mCvCountdownView = view.findViewById(R.id.countdown_time);
            tvOpenContest = (TextView) view.findViewById(R.id.tv_open_contest);
            tvTeam = (TextView) view.findViewById(R.id.tv_team);
            tv_timer = (TextView) view.findViewById(R.id.tv_timer);
            ll_timer_back = view.findViewById(R.id.ll_timer_back);

        }
    }

    private void onItemChanged() {
    }
}
