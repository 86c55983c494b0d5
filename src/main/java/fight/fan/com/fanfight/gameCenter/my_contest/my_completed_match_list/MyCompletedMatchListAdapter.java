/*
 * Binds a list of CricGetUpcomingMatch items to rows showing team short names and flags, the
 * competition, two counters and a match time, and opens MyContest when a row is tapped.
 * onBindViewHolder fills each row and loads the flags with Glide. It then hides the row and
 * animates it in, with delays taken from the count field shared by all binds of this adapter. The
 * tap handler saves the tapped match and the title "Completed" in preferences, then starts
 * MyContest with an Intent that carries no extras.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class MyCompletedMatchListAdapter extends RecyclerView.Adapter<MyCompletedMatchListAdapter.MyViewHolder> {
    List<CricGetUpcomingMatch> matches_list = new ArrayList<>();
    SharedPreferences prefs;
    /**
     * Number of staggered rows bound so far, from 0 up to 4. It scales the slide-up delay by 200
     * ms and the show delay by 300 ms. A new adapter starts again at 0.
     */
    int count = 0;
    Context mcontext;
    Activity mActivity;

    /**
     * The list is kept by reference, not copied. getItemCount and every bind read it directly.
     */
    public MyCompletedMatchListAdapter(Activity mActivity, List<CricGetUpcomingMatch> matches_list) {
        mcontext = mcontext;
        this.matches_list = matches_list;
        this.mActivity = mActivity;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyCompletedMatchListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_contest_match, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyCompletedMatchListAdapter.MyViewHolder holder, final int position) {


        holder.tvTeam.setText(matches_list.get(position).getContestsJoined());
        holder.tvOpenContest.setText(matches_list.get(position).getTeamsCreated());
        holder.homeTeamName.setText(matches_list.get(position).getMatchTeamHomeShort());
        holder.awayTeamName.setText(matches_list.get(position).getMatchTeamAwayShort());
        holder.matchleaugeName.setText(matches_list.get(position).getMatchCompetitionName());

        // A flag loads only for a non-null, non-empty URL. Otherwise clear cancels any pending
        // load and empties the image, so a recycled row doesn't keep the previous match's flag.
        if (matches_list.get(position).getMatchTeamHomeFlag() != null && !matches_list.get(position).getMatchTeamHomeFlag().isEmpty()) {
            Glide.with(mActivity).load(matches_list.get(position).getMatchTeamHomeFlag()).transition(GenericTransitionOptions.with(R.anim.pop)).into(holder.homeTeamFlag);

        } else {
            Glide.with(mActivity).clear(holder.homeTeamFlag);
        }
        if (matches_list.get(position).getMatchTeamAwayFlag() != null && !matches_list.get(position).getMatchTeamAwayFlag().isEmpty()) {
            Glide.with(mActivity).load(matches_list.get(position).getMatchTeamAwayFlag()).transition(GenericTransitionOptions.with(R.anim.pop)).into(holder.awayTeamFlag);

        } else {
            Glide.with(mActivity).clear(holder.awayTeamFlag);
        }
        // A date that fails to parse is logged and the timer text is cleared.
        try {

            long upcoming_match_date = DateTimeUtills.getDateTimeInlong(matches_list.get(position).getMatchMomentDate());
            // matchTime formats the time relative to now. tv_timer gets a one-time copy of that
            // text, so tv_timer does not refresh as time passes.
            holder.matchTime.setReferenceTime(upcoming_match_date);

            holder.tv_timer.setVisibility(View.VISIBLE);
            holder.tv_timer.setText(holder.matchTime.getText().toString());

            holder.tv_timer.setTextColor(Color.parseColor("#3aa829"));

        } catch (Exception e) {
            e.printStackTrace();
            holder.tv_timer.setText("");
        }

        // The row is hidden on bind and shown after 300 * count ms, while the slide-up starts
        // after 200 * count ms. On the first pass, rows 0 to 3 appear after 0, 300, 600 and 900
        // ms, and rows from 4 on after 1200 ms. count is never reset and stops rising at 4.
        holder.itemView.setVisibility(View.GONE);
        // Even and odd positions get the same slide-up: 900 ms long, velocity 0.1, delayed by 200
        // * count ms.
        if (position % 2 == 0) {

            Flubber.with().animation(
                    Flubber.AnimationPreset.SLIDE_UP) // Slide up animation
                    .duration(900)
                    .autoStart(true)
                    .delay(200 * count)
                    .velocity(0.1f)
                    .createFor(holder.itemView)
            ;
        } else {

            Flubber.with().animation(
                    Flubber.AnimationPreset.SLIDE_UP) // Slide up animation
                    .duration(900)
                    .autoStart(true)
                    .velocity(0.1F)
                    .delay(200 * count)
                    .createFor(holder.itemView);
        }
        // The runnable keeps this holder. If the row is recycled and bound again before the delay
        // ends, this earlier runnable still makes it visible.
        new Handler()
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        holder.itemView.setVisibility(View.VISIBLE);
                    }
                }, 300 * count);
        // Checks the position argument, and count stops rising once it reaches 4.
        if (position < 4 && count < 4) {
            count++;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not the one captured at bind, so
                // the tap uses the item currently at that row. The whole item is stored under the
                // match-details key.
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchDetails(), matches_list.get(holder.getAdapterPosition())).save();
                // The key is the literal "tittle". Any reader must use the same spelling.
                PreferenceManager.getFanFightManager().addString("tittle", "Completed").save();


                Intent i = new Intent(mActivity, MyContest.class);
                mActivity.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return matches_list.size();
    }

    private void onItemChanged() {

    }

    /**
     * Looks up the row's views once, when the row is inflated, so later binds reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView homeTeamFlag, awayTeamFlag;
        public TextView tvTeam, tvOpenContest, homeTeamName, awayTeamName, matchleaugeName, tv_timer;
        private RelativeTimeTextView matchTime;

        public MyViewHolder(View view) {
            super(view);
            homeTeamFlag = view.findViewById(R.id.homeTeamFlag);
            awayTeamFlag = view.findViewById(R.id.awayTeamFlag);
            homeTeamName = view.findViewById(R.id.homeTeamName);
            awayTeamName = view.findViewById(R.id.awayTeamName);
            matchleaugeName = view.findViewById(R.id.matchleaugeName);
            tvOpenContest = view.findViewById(R.id.tv_open_contest);
            tvTeam = view.findViewById(R.id.tv_team);
            tv_timer = view.findViewById(R.id.tv_timer);
            matchTime = (RelativeTimeTextView) view.findViewById(R.id.matchtime);
        }
    }

}
