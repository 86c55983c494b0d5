/*
 * Feeds a RecyclerView with one row per RankSystem entry, showing its rank text and its winning
 * amount as rupees with two decimals. The constructor holds the caller's list by reference,
 * onCreateViewHolder inflates the winnings_breakdown row, and onBindViewHolder fills the rank and
 * winning TextViews for each position.
 */
package fight.fan.com.fanfight.contest_details.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ContestWinningBreakdown_Adapter extends RecyclerView.Adapter<ContestWinningBreakdown_Adapter.MyViewHolder> {
    Context mcontext;
    Activity mActivity;
    /**
     * The constructor replaces this empty list with the caller's reference, so a null argument
     * leaves it null.
     */
    List<RankSystem> rank_list=new ArrayList<>();
    double totalWinnings = 0.0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView rank,winning;
        public MyViewHolder(View view) {
            super(view);
             rank=view.findViewById(R.id.rank);
             winning=view.findViewById(R.id.winning);
        }
    }
    public ContestWinningBreakdown_Adapter( Activity activity,List<RankSystem> list) {
        mcontext = activity;
        rank_list = list;
        mActivity=activity;
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.winnings_breakdown, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.rank.setText(rank_list.get(position).getRank());
        // The pattern "0.00" keeps at least one integer digit and two fraction digits, so 0.5
        // shows as "0.50" and 1500 as "1500.00".
        DecimalFormat formater=new DecimalFormat("0.00");
        formater.setMaximumFractionDigits(2);
        // getWinning must hold a numeric string: "12.5" prints as "₹ 12.50", while a non-numeric
        // string makes Float.parseFloat throw NumberFormatException during binding.
        holder.winning.setText("\u20B9 " + formater.format(Float.parseFloat(rank_list.get(position).getWinning())));
    }

    @Override
    public int getItemCount() {
        // Catching the NullPointerException makes a null list show as zero rows instead of
        // crashing.
        try {
            return rank_list.size();
        }
        catch (NullPointerException e) {
            return 0;
        }
    }

    private void onItemChanged( ) {

    }

}
