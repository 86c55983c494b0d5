/*
 * Renders a list of PoolTeamDetail players as preview rows using the same item_preview layout.
 * Each row shows a Picasso-loaded image, the name and a yellow tint for teamA players. It also
 * shows a points label and a C/VC badge, with captain and vice-captain getting their own points
 * value. There is no lineup marker or credits mode.
 */
package fight.fan.com.fanfight.team_preview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;

import java.util.ArrayList;
import java.util.List;

public class SwitchPreviewAdapter extends RecyclerView.Adapter<SwitchPreviewAdapter.MyViewHolder> {
    Activity mActivity;
    String teamA;
    String teamB;
    private List<PoolTeamDetail> batsman = new ArrayList<>();

    public SwitchPreviewAdapter(Activity mActivity, List<PoolTeamDetail> batsman, String teamA, String teamB) {
        this.mActivity = mActivity;
        this.batsman = batsman;
        this.teamA = teamA;
        this.teamB = teamB;
    }

    @Override
    public int getItemViewType(int position) {

        // The default type means all rows share the single layout inflated below.
        return super.getItemViewType(position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_preview, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Image and name are set before the try block, so they still appear if a later step
        // throws.
        Picasso.with(mActivity).load(batsman.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.iv_player_image);
        holder .playerName.setText(batsman.get(holder.getAdapterPosition()).getPlayerName());
        // A null club name is treated as a club other than teamA, so the points text and badge
        // are still bound for that row.
        try {

            if (batsman.get(holder.getAdapterPosition()).getPlayerClubName() != null
                    && batsman.get(holder.getAdapterPosition()).getPlayerClubName().equalsIgnoreCase(teamA)) {
                holder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));

                holder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));
            } else {
                holder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }

            // Captain is checked before vice-captain; plain players show getPlayerMatchPoints and
            // have the badge hidden, which clears one left on a recycled row.
            if (batsman.get(holder.getAdapterPosition()).getPlayerCaptain()) {
                holder.tv_cap_vice.setText("C");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);
                holder.playerPoints.setText("Pts: "+batsman.get(holder.getAdapterPosition()).getCapViceMatchPoint());


            } else if (batsman.get(holder.getAdapterPosition()).getPlayerViceCaptain()) {
                holder. tv_cap_vice.setText("VC");
                holder. tv_cap_vice.setVisibility(View.VISIBLE);
                holder.playerPoints.setText("Pts: "+batsman.get(holder.getAdapterPosition()).getCapViceMatchPoint());

            } else {
                holder.playerPoints.setText("Pts: "+batsman.get(holder.getAdapterPosition()).getPlayerMatchPoints());
                holder.tv_cap_vice.setVisibility(View.GONE);

            }
        } catch (NullPointerException e) {
            // A null-pointer exception skips the remaining steps for this row, and only the stack
            // trace is printed.
            e.printStackTrace();
        }
    }
    private void onItemChanged() {
    }
    @Override
    public int getItemCount() {
        // The row count follows the list size, so the list must not be null.
        return batsman.size();
    }
    /**
     * Holds the image, name, points and badge views; the layout's lineup marker is never looked
     * up.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
    ImageView iv_player_image;
    private TextView playerName, playerPoints, tv_cap_vice;

        public MyViewHolder(View view) {
            super(view);
            iv_player_image = view.findViewById(R.id.iv_player_image);
            playerName = view.findViewById(R.id.player_name);
            playerPoints = view.findViewById(R.id.player_point);
            tv_cap_vice = view.findViewById(R.id.tv_captain);
        }

    }

}
