/*
 * Lists a player's points per event, one row per PlayerStat, with the name in the event column and
 * the points in both score columns. Row views are bound with ButterKnife when each holder is
 * created.
 */
package fight.fan.com.fanfight.points_breakdown.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.PlayerStat;

import java.util.ArrayList;
import java.util.List;

public class SinglePlayerStatAdapter extends RecyclerView.Adapter<SinglePlayerStatAdapter.MyViewHolder> {

    /**
     * This empty list is replaced by the constructor list, which is held by reference. A null list
     * makes getItemCount throw.
     */
    List<PlayerStat> points_list = new ArrayList<>();
    Activity mActivity;

    public SinglePlayerStatAdapter(List<PlayerStat> points_list, Activity mActivity) {
        this.points_list = points_list;
        this.mActivity = mActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_player_points, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Items are read at the holder's adapter position, which matches the position argument on
        // a normal bind.
        holder.event.setText(points_list.get(holder.getAdapterPosition()).getName());
        holder.realScore.setText(points_list.get(holder.getAdapterPosition()).getPoints());
        holder.points.setText(points_list.get(holder.getAdapterPosition()).getPoints());

    }


    @Override
    public int getItemCount() {
        return points_list.size();
    }

    /**
     * Each position is its own view type, so a holder is recycled only for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.event)
        TextView event;
        @BindView(R.id.real_score)
        TextView realScore;
        @BindView(R.id.points)
        TextView points;
        @BindView(R.id.head)
        LinearLayout head;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the four @BindView fields from this row view.
            ButterKnife.bind(this, view);
        }
    }
}
