/*
 * Binds a list of string maps, one per past match, to RecyclerView rows. Each row shows both
 * teams' short names and flags, the two users' points, a marker on the higher scorer, and the
 * match time relative to now. The activity builds each map and passes the list in; the adapter
 * reads fixed keys from it, so the key names here and there must match. Flag images load
 * asynchronously through Picasso, using the stored activity as context.
 */
package fight.fan.com.fanfight.profileother;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class OtherLastPerformanceAdpater extends RecyclerView.Adapter<OtherLastPerformanceAdpater.MyViewHolder> {

    /**
     * Used as the Picasso context for every flag load and cancel.
     */
    Activity mActivity;
    SharedPreferences prefs;
    Context mcontext;
    ArrayList<HashMap<String, String>> matches_list = new ArrayList<>();

    // constructor
    public OtherLastPerformanceAdpater(Activity mActivity, ArrayList<HashMap<String, String>> matches_list) {
        this.mcontext = mcontext;
        // The caller's list object is kept, not copied, so the row count follows its size.
        this.matches_list = matches_list;
        this.mActivity = mActivity;
    }


    /**
     * Returning the default gives every row the same view type, so one layout serves all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public OtherLastPerformanceAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still giving it the parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_profile_other_perform_row, parent, false);
        return new OtherLastPerformanceAdpater.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.homeTeamName.setText(matches_list.get(position).get("matchTeamHomeShort"));
        holder.awayTeamName.setText(matches_list.get(position).get("matchTeamAwayShort"));
        holder.mePoints.setText(matches_list.get(position).get("mePoints"));
        holder.otherPoints.setText(matches_list.get(position).get("userPoints"));
        try {
            // Points are compared as floats. "52.5" against "48" shows meWinning, while a tie such
            // as "40" against "40" falls to the else branch and marks the other user.
            if (Float.parseFloat(matches_list.get(position).get("mePoints")) > Float.parseFloat(matches_list.get(position).get("userPoints"))) {
                holder.meWinning.setVisibility(View.VISIBLE);
                holder.otherWinning.setVisibility(View.GONE);
            } else {
                holder.otherWinning.setVisibility(View.VISIBLE);
                holder.meWinning.setVisibility(View.GONE);
            }
        } catch (NumberFormatException ignored) {
            // Text that is not a number, such as "-", makes the comparison impossible, so both
            // markers are hidden.
            holder.otherWinning.setVisibility(View.GONE);
            holder.meWinning.setVisibility(View.GONE);
        }
        // Only an empty string takes the else branch. There the pending load is cancelled and the
        // image cleared, so a recycled row neither keeps nor later receives the flag of a row
        // bound earlier.
        if (matches_list.get(position).get("matchTeamHomeFlag") == null || !matches_list.get(position).get("matchTeamHomeFlag").isEmpty()) {
            Picasso.with(mActivity).load(matches_list.get(position).get("matchTeamHomeFlag")).into(holder.homeTeamFlag);
            holder.homeTeamFlag.setTag(matches_list.get(position).get("matchTeamHomeFlag"));
        } else {
            Picasso.with(mActivity).cancelRequest(holder.homeTeamFlag);
            holder.homeTeamFlag.setImageDrawable(null);
        }

        // Same rule as the home flag, applied to the away flag.
        if (matches_list.get(position).get("matchTeamAwayFlag") == null || !matches_list.get(position).get("matchTeamAwayFlag").isEmpty()) {
            Picasso.with(mActivity).load(matches_list.get(position).get("matchTeamAwayFlag")).into(holder.awayTeamFlag);
            holder.awayTeamFlag.setTag(matches_list.get(position).get("matchTeamAwayFlag"));
        } else {
            Picasso.with(mActivity).cancelRequest(holder.awayTeamFlag);
            holder.awayTeamFlag.setImageDrawable(null);
        }


        SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat dateFormatddMMM = new SimpleDateFormat("dd MMM,");
        SimpleDateFormat dateFormatted_time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            // matchTime must match "EEE MMM dd yyyy HH:mm:ss" and is read as UTC. The day and
            // month names are read in English.
            DateFormat utcFormatter = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
            // Setting TimeZone
            utcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The parsed Date gives epoch milliseconds, which do not depend on the device's time
            // zone.
            long timestamp = utcFormatter.parse(matches_list.get(position).get("matchTime")).getTime();
            // The view renders this instant as text relative to the current time.
            holder.matchtime.setReferenceTime(timestamp);
        } catch (ParseException e) {
            // A parse failure only prints the trace; the time view is not reset in this branch.
            e.printStackTrace();
        }


    }

    private void onItemChanged() {
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return matches_list.size();
    }

    /**
     * Looks up each child view once, when the row is inflated, so binding only has to set values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public ImageView homeTeamFlag;
        public ImageView awayTeamFlag;
        public ImageView otherWinning;
        public ImageView meWinning;
        public TextView homeTeamName;
        public TextView awayTeamName;
        public TextView mePoints;
        public TextView otherPoints;
        public RelativeTimeTextView matchtime;
        public LinearLayout last_perform_layout;

        public MyViewHolder(View view) {
            super(view);
            last_perform_layout = (LinearLayout) view.findViewById(R.id.last_perform_layout);
            homeTeamFlag = (ImageView) view.findViewById(R.id.homeTeamFlag);
            awayTeamFlag = (ImageView) view.findViewById(R.id.awayTeamFlag);
            otherWinning = (ImageView) view.findViewById(R.id.otherWinning);
            meWinning = (ImageView) view.findViewById(R.id.meWinning);
            homeTeamName = (TextView) view.findViewById(R.id.homeTeamName);
            awayTeamName = (TextView) view.findViewById(R.id.awayTeamName);
            mePoints = (TextView) view.findViewById(R.id.mePoints);
            otherPoints = (TextView) view.findViewById(R.id.otherPoints);
            matchtime = (RelativeTimeTextView) view.findViewById(R.id.matchtime);

        }
    }

}
