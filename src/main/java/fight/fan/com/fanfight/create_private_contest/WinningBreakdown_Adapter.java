/*
 * Lists a contest's prize breakdown in a RecyclerView, one row per entry of a list of string maps.
 * Each row shows the entry's "rank" text unchanged. It also shows the "winning" text parsed as a
 * number, formatted to two decimals and prefixed with the Rs string resource.
 */
package fight.fan.com.fanfight.create_private_contest;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fight.fan.com.fanfight.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class WinningBreakdown_Adapter extends RecyclerView.Adapter<WinningBreakdown_Adapter.MyViewHolder> {
    Context mcontext;
    Activity mActivity;
    /**
     * Every entry needs a "rank" key and a numeric "winning" string. The constructor replaces this
     * empty list with the caller's list, keeping the same reference.
     */
    ArrayList<HashMap<String, String>> rank_list = new ArrayList<>();
    double totalWinnings = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView rank, winning;


        public MyViewHolder(View view) {
            super(view);
            rank = (TextView) view.findViewById(R.id.rank);
            winning = (TextView) view.findViewById(R.id.winning);


        }
    }


    /**
     * The one activity serves as both the context and the resource source.
     */
    public WinningBreakdown_Adapter(Activity fixtureDetails, ArrayList<HashMap<String, String>> rank_list) {

        this.mcontext = fixtureDetails;
        this.rank_list = rank_list;
        this.mActivity = fixtureDetails;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row view to the RecyclerView itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.winnings_breakdown, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.rank.setText(rank_list.get(position).get("rank"));
        // The "0.00" pattern pads to two decimals, so "250.5" is shown as the Rs text, a space,
        // then "250.50". A missing or non-numeric "winning" value makes parseFloat throw during
        // binding.
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);
        holder.winning.setText(mActivity.getResources().getString(R.string.Rs) + " " + df.format(Float.parseFloat(rank_list.get(position).get("winning"))));
    }


    private void onItemChanged() {

    }

    @Override
    public int getItemCount() {
        return rank_list.size();
    }


}
