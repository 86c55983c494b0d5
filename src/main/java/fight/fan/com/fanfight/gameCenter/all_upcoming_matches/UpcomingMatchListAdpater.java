/*
 * Shows upcoming matches as RecyclerView rows, each with team names and flags, the competition,
 * counts, a free-entry tag, a lineup marker and a live countdown to the match start. Rows read
 * directly from the list passed in, and the adapter also edits that list: when a row's countdown
 * reaches zero the match is removed and every row redrawn. If that removal throws, the presenter
 * is asked to reload matches for the stored sport type. Each holder keeps at most one running
 * CountDownTimer, cancelled on rebind and on recycling. Tapping a row logs analytics, stores the
 * match in preferences and opens the contest screen with a shared-element transition.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.hanks.htextview.base.HTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpcomingMatchListAdpater extends RecyclerView.Adapter<UpcomingMatchListAdpater.MyViewHolder> {

    /**
     * Same Activity as mActivity, used as the context of the AppsFlyer event.
     */
    Context mcontext;
    /**
     * Replaced by the caller's list in the constructor, so rows and the removals done by finished
     * countdowns act on the caller's list object.
     */
    List<CricGetUpcomingMatch> matches_list = new ArrayList<>();
    int count = 0;
    /**
     * Receives the reload request when a finished countdown cannot remove its row.
     */
    UpcomingMatchListPresenterInterface upcomingMatchListViewInterface;
    Activity mActivity;

    public UpcomingMatchListAdpater(Activity mActivity, List<CricGetUpcomingMatch> matches_list, UpcomingMatchListPresenterInterface upcomingMatchListViewInterface) {
        this.mcontext = mActivity;
        this.upcomingMatchListViewInterface = upcomingMatchListViewInterface;
        this.matches_list = matches_list;

        this.mActivity = mActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_list_row_upcoming, parent, false);

        ButterKnife.bind(itemView);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {

            // The free-entry tag reads by adapter position while the fields below use the position
            // argument. During a normal bind both point at the same match.
            if (matches_list.get(holder.getAdapterPosition()).isFreeEntry()) {

                holder.tv_free_entry.setVisibility(View.VISIBLE);

            } else {

                holder.tv_free_entry.setVisibility(View.GONE);
            }

            holder.tvTeam.setText(matches_list.get(position).getMatchUsersCount());
            holder.tvOpenContest.setText(matches_list.get(position).getMatchPoolsCount());
            holder.homeTeamName.setText(matches_list.get(position).getMatchTeamHomeShort());
            holder.awayTeamName.setText(matches_list.get(position).getMatchTeamAwayShort());
            holder.matchleaugeName.setText(matches_list.get(position).getMatchCompetitionName());
            // A null flag URL is still passed to Glide. An empty string clears the flag instead.
            if ((matches_list.get(position).getMatchTeamHomeFlag() == null) || (!matches_list.get(position).getMatchTeamHomeFlag().isEmpty())) {
                Glide.with(mActivity)
                        .load(matches_list.get(position).getMatchTeamHomeFlag())
                        .transition(GenericTransitionOptions.with(R.anim.pop))
                        .into(holder.homeTeamFlag);
            } else {
                Glide.with(mActivity).clear(holder.homeTeamFlag);
            }

            if ((matches_list.get(position).getMatchTeamAwayFlag() == null) || (!matches_list.get(position).getMatchTeamAwayFlag().isEmpty())) {
                Glide.with(mActivity)
                        .load(matches_list.get(position).getMatchTeamAwayFlag())
                        .transition(GenericTransitionOptions.with(R.anim.pop))
                        .into(holder.awayTeamFlag);
            } else {
                Glide.with(mActivity).clear(holder.awayTeamFlag);
            }

            // Match start in epoch milliseconds, the fixed end point of this row's countdown.
            final long endFuture = DateTimeUtills.getDateTimeInlong(matches_list.get(position).getMatchMomentDate());

            holder.tv_timer.setVisibility(View.VISIBLE);

            // A reused holder may still carry a timer from an earlier bind. Cancelling it first
            // stops two timers from writing different matches into one row.
            if (holder.countDownTimer != null) {

                holder.countDownTimer.cancel();
            }

            // Ticks every 500 ms, so the shown seconds change at least once a second. If the start
            // time has already passed, the duration is zero or negative and Android's
            // CountDownTimer goes straight to onFinish without a tick, so this bind never sets the
            // timer text.
            holder.countDownTimer = new CountDownTimer(endFuture - System.currentTimeMillis(), 500) {

                public void onTick(long millisUntilFinished) {

                    // The countdown stops once the screen is closing.
                    if (mActivity.isFinishing()) {
                        cancel();
                        return;
                    }

                    long millis = millisUntilFinished;

                    // split the remaining time into days, hours, minutes and seconds
                    long totalSeconds = millis / 1000;

                    long totalMinutes = totalSeconds / 60;

                    long totalHours = totalMinutes / 60;

                    // For 90,061,000 ms left this gives 90,061 s, 1,501 min and 25 h, so day 1,
                    // hour 1, minute 1, hms 1.
                    long day = totalHours / 24;

                    long hour = totalHours % 24;

                    long minute = totalMinutes % 60;

                    long hms = totalSeconds % 60;

                    // Default text, replaced below by one of the labelled formats.
                    String text = day + " :" + hour + ":" + minute + ":" + hms;

                    // All four parts are zero only when less than one second remains. The row is
                    // then removed at its current adapter position and the whole list redrawn,
                    // without waiting for onFinish.
                    if (day <= 0 && hour <= 0 && minute <= 0 && hms <= 0) {
                        try {

                            matches_list.remove(holder.getAdapterPosition());

                            notifyDataSetChanged();
                        } catch (IndexOutOfBoundsException e) {


                            // Reached when removal by the holder's adapter position throws, as it
                            // does for a position outside the list. The matches are then fetched
                            // again for the sport type stored in preferences.
                            upcomingMatchListViewInterface.getUpcomingMatches(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
                        }
                    } else {

                        // Under one hour only minutes and seconds are shown: 125,000 ms gives
                        // minute 2, hms 5 and the text "2m :5s".
                        if (day <= 0 && hour <= 0 && minute <= 0 && hms > 0) {

                            text = minute + "m :" + hms + "s";
                        } else if (day <= 0 && hour <= 0 && minute > 0 && hms > 0) {

                            text = minute + "m :" + hms + "s";
                        } else if (day <= 0 && hour > 0 && minute > 0 && hms > 0) {

                            // 3,661,000 ms gives hour 1, minute 1, hms 1 and the text "1h :1m
                            // :1s".
                            text = hour + "h :" + minute + "m :" + hms + "s";
                        } else if (day > 0 && hour > 0 && minute > 0 && hms > 0) {

                            text = day + "d :" + hour + "h :" + minute + "m :" + hms + "s";
                        } else if (day > 0 && hour == 0 && minute > 0 && hms > 0) {

                            text = day + "d :" + hour + "h :" + minute + "m :" + hms + "s";
                        } else if (day <= 0 && hour > 0 && minute <= 0 && hms > 0) {

                            text = hour + "h :" + "0m :" + hms + "s";

                        } else if (day > 0 && hour > 0 && minute <= 0 && hms > 0) {

                            text = day + "d :" + hour + "h :" + minute + "m :" + hms + "s";

                        } else {

                            // Every case not matched above, including those with zero seconds,
                            // uses the full form. For example 3,600,000 ms gives "0d :1h :0m :0s".
                            text = day + "d :" + hour + "h :" + minute + "m :" + hms + "s";
                        }
                    }

                    // Under one hour left, the text is white on timer_back_green. Otherwise it is
                    // green (#3aa829) on ticker_green.
                    if (day <= 0 && hour <= 0) {

                        holder.tv_timer.setTextColor(Color.parseColor("#ffffff"));

                        holder.ll_timer_back.setBackground(mActivity.getResources().getDrawable(R.drawable.timer_back_green));

                    } else {

                        holder.tv_timer.setTextColor(Color.parseColor("#3aa829"));
                        holder.ll_timer_back.setBackground(mActivity.getResources().getDrawable(R.drawable.ticker_green));
                    }

                    // The text is set on every tick, including the tick that removes the row.
                    holder.tv_timer.setText(text);
                }

                // Nothing happens here. A running countdown's row is removed by its last tick.
                public void onFinish() {


                }

            }.start();

        } catch (Exception e) {

            // Any failure while filling fields or starting the timer is only logged. The
            // visibility, click and lineup steps below still run.
            e.printStackTrace();
        }

        holder.itemView.setVisibility(View.VISIBLE);

        // The listener looks the match up by adapter position at click time, so it follows the row
        // after removals shift positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, Object> map = new HashMap<>();

                // The event carries the match id, the device id, the local date-time text and the
                // stored user id ("" when absent).
                map.put("match_id", matches_list.get(holder.getAdapterPosition()).getMatchFeedID());

                map.put("device_id", Others.getDeviceId(mActivity));

                map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));

                map.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));

                AppsFlyerLib.getInstance().trackEvent(mcontext, "game_tile_click", map);

                // The intent below carries no extras. The tapped match is stored here under the
                // matchdata preference key before the contest screen is started.
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), matches_list.get(holder.getAdapterPosition())).save(); // save your modal class direclty.

                // This format serves only the console print. The Date itself goes to the CleverTap
                // event.
                DateFormat df = new SimpleDateFormat("dd MMM yyyy HH:mm:ss:SSS Z");

                Date result = new Date(DateTimeUtills.getDateTimeInlong(matches_list.get(holder.getAdapterPosition()).getMatchMomentDate()));

                System.out.println(df.format(result));

                CleverTapEvents.matchClick(PreferenceManager.getFanFightManager().getString("userID", ""),
                        matches_list.get(holder.getAdapterPosition()).getMatchCompetitionID(), matches_list.get(holder.getAdapterPosition()).getMatchFeedID(),
                        matches_list.get(holder.getAdapterPosition()).getMatchType(), result, mActivity, matches_list.get(holder.getAdapterPosition()).getMatchTeamHomeShort(),
                        matches_list.get(holder.getAdapterPosition()).getMatchTeamAwayShort(), PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));

                Intent intent = new Intent(mActivity, ContestActivity.class);

                // The row's countdown view is the shared element, named "match", for the
                // transition into the contest screen.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, holder.mCvCountdownView, "match");

                mActivity.startActivity(intent, options.toBundle());
            }
        });

        // The lineup marker shows only when the status is "true" in any letter case. A null status
        // or any other value hides it. The view comes from findViewById in the holder constructor,
        // since it has no @BindView.
        if (matches_list.get(holder.getAdapterPosition()).getMatchLineUpStatus() == null) {

            holder.tv_lineup_out.setVisibility(View.GONE);
        } else if (matches_list.get(holder.getAdapterPosition()).getMatchLineUpStatus().equalsIgnoreCase("true")) {

            holder.tv_lineup_out.setVisibility(View.VISIBLE);
        } else {

            holder.tv_lineup_out.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the timer when the row is recycled, so it no longer ticks on a holder that is off
        // screen. Nulling it skips the cancel on the next bind.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
    }

    private void onItemChanged() {

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position and creates a new holder for every other position.
        return position;
    }

    @Override
    public int getItemCount() {
        return matches_list.size();
    }

    /**
     * Holds the widgets of one row plus that row's running countdown timer.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.leftbox)
        RelativeLayout leftbox;
        @BindView(R.id.tvcontest)
        TextView tvcontest;
        @BindView(R.id.rightbox)
        RelativeLayout rightbox;
        @BindView(R.id.matchtime)
        RelativeTimeTextView matchtime;
        @BindView(R.id.matchcontainer)
        RelativeLayout matchcontainer;
        @BindView(R.id.vsicon)
        ImageView vsicon;
        /**
         * This row's timer, created in onBindViewHolder and cancelled on rebind and in
         * onViewRecycled.
         */
        CountDownTimer countDownTimer;
        private LinearLayout tv_lineup_out;
        @BindView(R.id.team_icon)
        ImageView teamIcon;
        @BindView(R.id.tv_team)
        TextView tvTeam;
        @BindView(R.id.tvplayer)
        TextView tvplayer;
        private HTextView textView;
        @BindView(R.id.team_cup)
        ImageView teamCup;
        @BindView(R.id.tv_open_contest)
        TextView tvOpenContest;
        @BindView(R.id.tv_free_entry)
        TextView tv_free_entry;

        @BindView(R.id.matchleaugeName)
        TextView matchleaugeName;

        @BindView(R.id.homeTeamFlag)
        CircleImageView homeTeamFlag;

        @BindView(R.id.awayTeamFlag)
        CircleImageView awayTeamFlag;

        @BindView(R.id.homeTeamName)
        TextView homeTeamName;

        @BindView(R.id.awayTeamName)
        TextView awayTeamName;

        @BindView(R.id.countdown_time)
        CountdownView mCvCountdownView;

        @BindView(R.id.parentcard)
        LinearLayout parentcard;

        @BindView(R.id.ll_timer_back)
        LinearLayout ll_timer_back;

        @BindView(R.id.countdown_time_red)
        CountdownView countdown_time_red;

        @BindView(R.id.tv_timer)
        TextView tv_timer;

        /**
         * Only some of the annotated fields are looked up here, plus tv_lineup_out. Others, such
         * as leftbox, tvcontest, vsicon, teamCup and matchtime, are not assigned in this
         * constructor.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mCvCountdownView = itemView.findViewById(R.id.countdown_time);
            homeTeamFlag = itemView.findViewById(R.id.homeTeamFlag);
            awayTeamFlag = itemView.findViewById(R.id.awayTeamFlag);
            homeTeamName = itemView.findViewById(R.id.homeTeamName);
            awayTeamName = itemView.findViewById(R.id.awayTeamName);
            matchleaugeName = itemView.findViewById(R.id.matchleaugeName);
            parentcard = itemView.findViewById(R.id.parentcard);
            ll_timer_back = itemView.findViewById(R.id.ll_timer_back);
            countdown_time_red = itemView.findViewById(R.id.countdown_time_red);
            matchcontainer = itemView.findViewById(R.id.matchcontainer);
            tvOpenContest = itemView.findViewById(R.id.tv_open_contest);
            tvTeam = itemView.findViewById(R.id.tv_team);
            tv_free_entry = itemView.findViewById(R.id.tv_free_entry);
            tv_timer = itemView.findViewById(R.id.tv_timer);
            tv_lineup_out = itemView.findViewById(R.id.tv_lineup_out);
        }
    }
}
