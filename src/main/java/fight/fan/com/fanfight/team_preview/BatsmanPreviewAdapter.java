/*
 * Renders each player of a list as a preview row built from item_preview. Each row shows a
 * Picasso-loaded image, the name, an optional lineup marker, a credits or points label, a C/VC
 * badge and a yellow tint for teamA players. The createTeam flag picks credits over points. The
 * list is kept by reference, so the caller must notify the adapter after changing it.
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
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.ArrayList;
import java.util.List;

public class BatsmanPreviewAdapter extends RecyclerView.Adapter<BatsmanPreviewAdapter.MyViewHolder> {
    Activity mActivity;
    String teamA;
    String teamB;
    /**
     * Replaced by the constructor argument, which must not be null, since getItemCount calls size
     * on it.
     */
    private List<PoolTeamAllPlayer> batsman = new ArrayList<>();
    /**
     * True shows "Cr: x" credits; false shows points, using the captain/vice-captain value for C
     * or VC players.
     */
    boolean createTeam = false;

    public BatsmanPreviewAdapter(Activity mActivity, List<PoolTeamAllPlayer> batsman, String teamA, String teamB, boolean createTeam) {
        this.mActivity = mActivity;
        this.batsman = batsman;
        this.teamA = teamA;
        this.teamB = teamB;
        this.createTeam = createTeam;

    }

    /**
     * Defers to the default type, so every row uses the one layout inflated below.
     */
    @Override
    public int getItemViewType(int position) {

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
        // Every lookup in this method uses holder.getAdapterPosition() rather than the position
        // parameter.
        Picasso.with(mActivity).load(batsman.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.iv_player_image);
        holder.playerName.setText(batsman.get(holder.getAdapterPosition()).getPlayerName());

        // Lineup marker: green when in the playing eleven, red when not, hidden when unknown.
        if (PreferenceManager.getFanFightManager().getString("lineups", "false").equalsIgnoreCase("true")) {
            // getPlaying11 is a string: null hides the marker, "true" in any case tints it green,
            // and any other value tints it red.
            if (batsman.get(holder.getAdapterPosition()).getPlaying11() == null) {
                holder.iv_linups.setVisibility(View.GONE);
            } else {
                holder.iv_linups.setVisibility(View.VISIBLE);
                if (batsman.get(holder.getAdapterPosition()).getPlaying11().equalsIgnoreCase("true")) {
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mActivity.getApplicationContext().getResources().getColor(R.color.neon_green));
                } else {
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mActivity.getApplicationContext().getResources().getColor(R.color.neon_red));
                }
            }
        } else {
            holder.iv_linups.setVisibility(View.GONE);
        }


        // Only the points label is set here; the badge for this mode is set in the block further
        // down.
        if (createTeam) {
            String credit = String.valueOf(batsman.get(holder.getAdapterPosition()).getPlayerCredits());
            holder.playerPoints.setText("Cr: " + credit);


        } else {
            // Captain wins over vice-captain; for example, a player flagged both shows "C" and the
            // captain/vice-captain points.
            if (batsman.get(holder.getAdapterPosition()).getPlayerCaptain()) {
                holder.tv_cap_vice.setText("C");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);
                holder.playerPoints.setText("Pts: " + batsman.get(holder.getAdapterPosition()).getCapViceMatchPoint());


            } else if (batsman.get(holder.getAdapterPosition()).getPlayerViceCaptain()) {
                holder.tv_cap_vice.setText("VC");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);
                holder.playerPoints.setText("Pts: " + batsman.get(holder.getAdapterPosition()).getCapViceMatchPoint());

            } else {

                holder.playerPoints.setText("Pts: " + batsman.get(holder.getAdapterPosition()).getPlayerMatchPoints());

            }
        }

        // A null club name is treated like any club other than teamA, so the background and
        // badge below are still reset for the recycled row.
        try {
            if (batsman.get(holder.getAdapterPosition()).getPlayerClubName() != null
                    && batsman.get(holder.getAdapterPosition()).getPlayerClubName().equalsIgnoreCase(teamA)) {
                holder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));

                holder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));
            } else {
                holder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }

            // Runs in both modes, so createTeam rows also get the badge, and plain players hide
            // it, which clears a badge left on a recycled row.
            if (batsman.get(holder.getAdapterPosition()).getPlayerCaptain()) {
                holder.tv_cap_vice.setText("C");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);
            } else if (batsman.get(holder.getAdapterPosition()).getPlayerViceCaptain()) {
                holder.tv_cap_vice.setText("VC");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);

            } else {
                holder.tv_cap_vice.setVisibility(View.GONE);

            }
        } catch (NullPointerException e) {
            // On a null-pointer exception the remaining steps of the block are skipped for this
            // row, and only the stack trace is printed.
            e.printStackTrace();
        }
    }

    private void onItemChanged() {
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return batsman.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not search the layout each
     * time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_player_image;
        private TextView playerName, playerPoints, tv_cap_vice;
        private ImageView iv_linups;

        public MyViewHolder(View view) {
            super(view);
            iv_player_image = view.findViewById(R.id.iv_player_image);
            playerName = view.findViewById(R.id.player_name);
            playerPoints = view.findViewById(R.id.player_point);
            tv_cap_vice = view.findViewById(R.id.tv_captain);
            iv_linups = view.findViewById(R.id.iv_linups);
        }

    }

}
