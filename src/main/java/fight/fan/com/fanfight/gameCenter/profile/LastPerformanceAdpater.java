/*
 * Binds MePreviousMatch records to user_profile_perform_row rows in a RecyclerView, one row per
 * past match. Each row shows both teams' short names, the rank, points and winnings, and the two
 * team flags loaded by Picasso through the given Activity. The divider line under a row is hidden
 * for the last row and shown for every other. The list is kept as passed in, and both the row
 * count and binding read it on each call, so changes to it show up once the adapter is notified.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.MePreviousMatch;

import java.util.List;

public class LastPerformanceAdpater extends RecyclerView.Adapter<LastPerformanceAdpater.MyViewHolder> {

    Activity mActivity;
    List<MePreviousMatch> matches_list;

    /**
     * Looks up the row's views once when the holder is created, so binding only sets their
     * contents.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public LinearLayout last_perform_layout;
        public ImageView homeTeamFlag,awayTeamFlag;
        public TextView homeTeamName,awayTeamName,total_points,total_rank,total_winnings;
        public View line;
        public MyViewHolder(View view) {
            super(view);
            last_perform_layout = (LinearLayout)view.findViewById(R.id.last_perform_layout);
            homeTeamFlag = (ImageView)view.findViewById(R.id.homeTeamFlag);
            awayTeamFlag = (ImageView)view.findViewById(R.id.awayTeamFlag);
            homeTeamName = (TextView)view.findViewById(R.id.homeTeamName);
            awayTeamName = (TextView)view.findViewById(R.id.awayTeamName);
            total_points = (TextView)view.findViewById(R.id.total_points);
            total_rank = (TextView)view.findViewById(R.id.total_rank);
            total_winnings = (TextView)view.findViewById(R.id.total_winnings);
            line = view.findViewById(R.id.line);

        }
    }

    /**
     * The list reference is stored as given, so changes the caller makes to it are seen on the
     * next count or bind.
     */
    public LastPerformanceAdpater(Activity mActivity, List<MePreviousMatch> matches_list) {
        this.matches_list = matches_list;
        this.mActivity = mActivity;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, which gives every row the same view type, so one row layout
        // serves all matches.
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attach set to false gives the row the parent's layout params
        // while leaving it to RecyclerView to add the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_profile_perform_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.homeTeamName.setText(matches_list.get(position).getMatchDetails().getMatchTeamHomeShort());
        holder.awayTeamName.setText(matches_list.get(position).getMatchDetails().getMatchTeamAwayShort());

        holder.total_rank.setText(matches_list.get(position).getRank());
        holder.total_points.setText(matches_list.get(position).getPoints());
        // Winnings follow a rupee sign and a space, so 50 is shown as "₹ 50".
        holder.total_winnings.setText("₹ " + matches_list.get(position).getWinnings());

        if (matches_list.get(position).getMatchDetails().getMatchTeamHomeFlag() == null || !matches_list.get(position).getMatchDetails().getMatchTeamHomeFlag().isEmpty()) {
            Picasso.with(mActivity).load(matches_list.get(position).getMatchDetails().getMatchTeamHomeFlag()).into(holder.homeTeamFlag);
            // The tag holds the flag URL on the ImageView itself.
            holder.homeTeamFlag.setTag(matches_list.get(position).getMatchDetails().getMatchTeamHomeFlag());
        } else {
            // Cancels any pending load and clears the image, so a recycled holder does not keep
            // showing a flag from the match it showed before.
            Picasso.with(mActivity).cancelRequest(holder.homeTeamFlag);
            holder.homeTeamFlag.setImageDrawable(null);
        }
        if (matches_list.get(position).getMatchDetails().getMatchTeamAwayFlag() == null || !matches_list.get(position).getMatchDetails().getMatchTeamAwayFlag().isEmpty()) {
            Picasso.with(mActivity).load(matches_list.get(position).getMatchDetails().getMatchTeamAwayFlag()).into(holder.awayTeamFlag);
            holder.awayTeamFlag.setTag(matches_list.get(position).getMatchDetails().getMatchTeamAwayFlag());
        } else {
            Picasso.with(mActivity).cancelRequest(holder.awayTeamFlag);
            holder.awayTeamFlag.setImageDrawable(null);
        }

        // With five matches only index 4 hides the line; the else branch is needed because a
        // recycled holder may have been hidden while it held the last row.
        if(holder.getAdapterPosition() == matches_list.size()-1){
            holder.line.setVisibility(View.INVISIBLE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
            }

    }

    @Override
    public int getItemCount() {
        // One row per match; an empty list shows no rows.
        return matches_list.size();
    }


}
