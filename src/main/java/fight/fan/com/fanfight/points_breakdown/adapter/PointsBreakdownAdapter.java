/*
 * Shows one row per player in a match with name, team, points and selection percentage, and sends
 * a row tap to the view through showSinglePlayerData. The list passed in is held by reference, not
 * copied, so later changes to it appear only after the caller notifies the adapter. Each bind also
 * sets the row image's border from the selected flag and its picture from the player role.
 */
package fight.fan.com.fanfight.points_breakdown.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.points_breakdown.PointsBreakdownViewInterface;
import fight.fan.com.fanfight.web_services.model.AllPlayerStatsWithMatchFeedID;

import java.util.ArrayList;
import java.util.List;

public class PointsBreakdownAdapter extends RecyclerView.Adapter<PointsBreakdownAdapter.MyViewHolder> {

    /**
     * This empty list is replaced by the constructor argument, and a null argument makes
     * getItemCount throw.
     */
    List<AllPlayerStatsWithMatchFeedID> points_list = new ArrayList<>();
    Context mcontext;
    Activity mActivity;
    private PointsBreakdownViewInterface pointsBreakdownViewInterface;

    /**
     * The one activity serves as both the context and the source of the colour and drawable
     * resources.
     */
    public PointsBreakdownAdapter(Activity mcontext, List<AllPlayerStatsWithMatchFeedID> points_list, PointsBreakdownViewInterface pointsBreakdownViewInterface) {
        this.mcontext = mcontext;
        this.points_list = points_list;
        this.mActivity = mcontext;
        this.pointsBreakdownViewInterface = pointsBreakdownViewInterface;
    }

    @Override
    public PointsBreakdownAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.points_breakdown_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PointsBreakdownAdapter.MyViewHolder holder, final int position) {
        // Items are read at the holder's current adapter position, which equals the position
        // argument on a normal bind.
        holder.player_name.setText(points_list.get(holder.getAdapterPosition()).getPlayerName());
        holder.player_team.setText(points_list.get(holder.getAdapterPosition()).getPlayerTeam());
        holder.playerPoints.setText(points_list.get(holder.getAdapterPosition()).getPlayerMatchPoints());
        // The percentage gets a space and a percent sign appended, so 42.5 is shown as "42.5 %".
        holder.playerSelectPercentage.setText(points_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage()+" %");

        // A new listener is set on every bind. It reads the holder's position at click time, so
        // the item sent is the one in that row when tapped, even if the list has shifted since the
        // bind.
        holder.pointsbreakdown_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointsBreakdownViewInterface.showSinglePlayerData(points_list.get(holder.getAdapterPosition()));
            }
        });
        // Selected players get the new_green border and all others light grey #e9e9e9. Both
        // branches set the border, so a recycled holder never keeps the previous row's colour.
        if (points_list.get(holder.getAdapterPosition()).getPlayerIsSelected()) {
            holder.image.setBorderColor(mActivity.getResources().getColor(R.color.new_green));

        } else {
            holder.image.setBorderColor(Color.parseColor("#e9e9e9"));
        }
        // Roles are tested in order with mixed case rules: Batsman, Bowler, midfielder and forward
        // ignore case, while KEEPER, ALL_ROUNDER, keeper and defender must match exactly. So
        // "KEEPER" gets the wicket-keeper icon, "keeper" gets the goal-keeper icon, and "Keeper"
        // matches neither. A role that matches nothing leaves the image the holder already showed,
        // and a null role throws.
        if (points_list.get(holder.getAdapterPosition()).getPlayerRole().equalsIgnoreCase("Batsman")) {
            holder.image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.bat_cirleback));
        } else if (points_list.get(holder.getAdapterPosition()).getPlayerRole().equalsIgnoreCase("Bowler")) {
            holder.image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (points_list.get(holder.getAdapterPosition()).getPlayerRole().equals("KEEPER")) {
            holder.image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
        } else if (points_list.get(holder.getAdapterPosition()).getPlayerRole().equals("ALL_ROUNDER")) {
            holder.image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.allrounder_icon));
        } else if (points_list.get(holder.getAdapterPosition()).getPlayerRole().equalsIgnoreCase("midfielder")) {
            holder.image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_mid_fielder_icon));
        } else if (points_list.get(holder.getAdapterPosition()).getPlayerRole().equalsIgnoreCase("forward")) {
            holder.image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_striker_icon));
        } else if (points_list.get(holder.getAdapterPosition()).getPlayerRole().equals("keeper")) {
            holder.image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_goal_keeper_icon));
        } else if (points_list.get(holder.getAdapterPosition()).getPlayerRole().equals("defender")) {
            holder.image.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_defender_icon));
        }


    }


    @Override
    public int getItemCount() {
        return points_list.size();
    }

    /**
     * Returning the position makes each row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row views once per holder, so binds do not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView player_name, player_team, playerPoints, playerSelectPercentage;
        public LinearLayout pointsbreakdown_layout;
        private CircleImageView image;

        public MyViewHolder(View view) {
            super(view);
            player_name = (TextView) view.findViewById(R.id.player_name);
            player_team = (TextView) view.findViewById(R.id.playerTeam);
            playerPoints = (TextView) view.findViewById(R.id.playerPoints);
            image = (CircleImageView) view.findViewById(R.id.image);
            pointsbreakdown_layout = (LinearLayout) view.findViewById(R.id.pointsbreakdown_layout);
            playerSelectPercentage = (TextView) view.findViewById(R.id.playerSelectPercentage);
        }
    }
}
