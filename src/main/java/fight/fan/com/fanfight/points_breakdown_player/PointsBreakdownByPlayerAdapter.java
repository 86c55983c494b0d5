/*
 * Shows a list of maps as rows, one per entry. Each row's two text views get the entry's "name"
 * and "points" values. The adapter keeps the caller's list object and sizes itself from it.
 */
package fight.fan.com.fanfight.points_breakdown_player;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fight.fan.com.fanfight.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PointsBreakdownByPlayerAdapter extends RecyclerView.Adapter<PointsBreakdownByPlayerAdapter.MyViewHolder> {

    Context mcontext;
    Activity mActivity;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    ArrayList<HashMap<String, String>> points_list = new ArrayList<>();

    public PointsBreakdownByPlayerAdapter(Activity context, ArrayList<HashMap<String, String>> islist) {
        this.mcontext = context;
        this.points_list = islist;
        mActivity = context;
    }

    @Override
    public int getItemViewType(int position) {

        // This returns the default type, so every row uses the single layout from
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView point_name, playerPoints;

        public MyViewHolder(View view) {
            super(view);
            point_name = (TextView) view.findViewById(R.id.point_name);
            playerPoints = (TextView) view.findViewById(R.id.playerPoints);


        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params apply.
        View mainGroup = mInflater.inflate(R.layout.points_breakdown_player_row, parent, false);
        MyViewHolder trows = new MyViewHolder(mainGroup);
        return trows;
    }

    private void onItemChanged() {

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The keys must match the ones the activity fills, "name" and "points"; a missing key
        // yields null for that text.
        holder.point_name.setText(points_list.get(position).get("name"));
        holder.playerPoints.setText(points_list.get(position).get("points"));

    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it changes only when the list changes and the
        // adapter is set or notified.
        return points_list.size();
    }
}
