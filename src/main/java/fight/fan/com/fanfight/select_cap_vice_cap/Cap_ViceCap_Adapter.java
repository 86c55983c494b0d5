/*
 * Lists a team's picked players in a RecyclerView and lets the user mark a captain and a
 * vice-captain. Each row is a HashMap of string fields. onBindViewHolder fills the row and draws
 * both role icons from the "PLAYER_CAPTAIN" and "PLAYER_VICECAPTAIN" flags, reporting any flagged
 * player by name to SelectCapViceCapActivityViewInterface. The two icon click handlers write the
 * choice through DatabaseHelper, update the map flags and icons, and then call getAllteamPlayers
 * on that interface. Choosing either role on a row always sets the other role on that row to "0",
 * so one row never holds both.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.CircleTransform;

import java.util.ArrayList;
import java.util.HashMap;

public class Cap_ViceCap_Adapter extends RecyclerView.Adapter<Cap_ViceCap_Adapter.MyViewHolder> {


    /**
     * The constructor replaces this empty list with the caller's list reference, so the put calls
     * in the click handlers change the caller's maps as well.
     */
    ArrayList<HashMap<String, String>> player_list = new ArrayList<>();
    Activity mActivity;
    Context mcontext;
    /**
     * Created in onCreateViewHolder, which runs before any row can be clicked, so the click
     * handlers always find it set.
     */
    DatabaseHelper db;
    SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface;



    public Cap_ViceCap_Adapter(Activity activity, ArrayList<HashMap<String, String>> player_list,SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface) {
        this.mcontext = mcontext;
        this.player_list = player_list;
        this.mActivity = activity;
        this.selectCapViceCapActivityViewInterface=selectCapViceCapActivityViewInterface;


    }


    /**
     * These hold the adapter positions of the most recently picked captain and vice-captain, with
     * -1 meaning none. Picking one role on a row resets the other role's position to -1 when it
     * points at that same row.
     */
    int selectedCapPos = -1;
    int selectedVCapPos = -1;

    @Override
    public Cap_ViceCap_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_cap_vicecap_row, parent, false);
        // A new helper is built for every holder created, and the field keeps only the newest one;
        // all handlers share it.
        db = new DatabaseHelper(mActivity);
        return new Cap_ViceCap_Adapter.MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final Cap_ViceCap_Adapter.MyViewHolder holder, final int position) {


        // Every map must carry PLAYER_TEAMTYPE, PLAYER_CAPTAIN and PLAYER_VICECAPTAIN, because
        // equals is called on each value directly. Both branches fill the same views with the same
        // values; the team type only changes whether the interface callback runs before or after
        // the icon is set.
        if (player_list.get(position).get("PLAYER_TEAMTYPE").equals("home")) {
            holder.playerName.setText(player_list.get(position).get("PLAYER_NAME"));
            holder.playerPoints.setText(player_list.get(position).get("PLAYER_CREDITS"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));
            // Only an empty avatar string skips loading. A null avatar still reaches Picasso, and
            // any non-empty value is loaded with a circular crop.
            if (player_list.get(position).get("PLAYER_AVATAR")==null||!player_list.get(position).get("PLAYER_AVATAR").isEmpty()) {
                Picasso.with(mActivity).load(player_list.get(position).get("PLAYER_AVATAR")).transform(new CircleTransform()).into(holder.playerImage);
            }
            // The activity is told the captain's name each time a flagged row is bound, so
            // scrolling the row back into view reports it again.
            if (player_list.get(position).get("PLAYER_CAPTAIN").equals("1")) {
                holder.playerCaption.setImageResource(R.drawable.captain_selected);
                holder.playerCaption.setTag(R.drawable.captain_selected);
                selectCapViceCapActivityViewInterface.setCaptain(player_list.get(position).get("PLAYER_NAME"));

            } else {
                holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                holder.playerCaption.setTag(R.drawable.captain_unselected);

            }

            if (player_list.get(position).get("PLAYER_VICECAPTAIN").equals("1")) {

                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_selected);
                holder.playerViceCaption.setTag(R.drawable.vice_captain_selected);
                selectCapViceCapActivityViewInterface.setViceCaptain(player_list.get(position).get("PLAYER_NAME"));

            } else {
                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);

            }

            holder.playerTeam.setText(player_list.get(position).get("PLAYER_CLUBNAME"));
        } else {

            holder.playerName.setText(player_list.get(position).get("PLAYER_NAME"));
            holder.playerPoints.setText(player_list.get(position).get("PLAYER_CREDITS"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));
            // Same avatar rule as the home branch: a null value still goes to Picasso, and only an
            // empty string is skipped.
            if (player_list.get(position).get("PLAYER_AVATAR")==null||!player_list.get(position).get("PLAYER_AVATAR").isEmpty()) {

                Picasso.with(mActivity).load(player_list.get(position).get("PLAYER_AVATAR")).transform(new CircleTransform()).into(holder.playerImage);
            }
            if (player_list.get(position).get("PLAYER_CAPTAIN").equals("1")) {

                selectCapViceCapActivityViewInterface.setCaptain(player_list.get(position).get("PLAYER_NAME"));

                holder.playerCaption.setImageResource(R.drawable.captain_selected);
                holder.playerCaption.setTag(R.drawable.captain_selected);

            } else {
                holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                holder.playerCaption.setTag(R.drawable.captain_unselected);

            }

            if (player_list.get(position).get("PLAYER_VICECAPTAIN").equals("1")) {
                selectCapViceCapActivityViewInterface.setViceCaptain(player_list.get(position).get("PLAYER_NAME"));

                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_selected);
                holder.playerViceCaption.setTag(R.drawable.vice_captain_selected);

            } else {
                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);

            }
            holder.playerTeam.setText(player_list.get(position).get("PLAYER_CLUBNAME"));

        }


        // Listeners are attached again on every bind. They read holder.getAdapterPosition() at
        // click time rather than the captured position, so they act on the row the holder shows
        // when tapped.
        holder.playerCaption.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {


                                                        // Tapping the current captain turns both roles off
                                                        // for this player, in the database and in the map,
                                                        // and resets both icons before the activity reloads.
                                                        if (player_list.get(holder.getAdapterPosition()).get("PLAYER_CAPTAIN").equals("1")) {
                                                            db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                                                            db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                                                            holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                                                            holder.playerCaption.setTag(R.drawable.captain_unselected);
                                                            holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                                                            holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);
                                                            player_list.get(holder.getAdapterPosition()).put("PLAYER_CAPTAIN", "0");
                                                            player_list.get(holder.getAdapterPosition()).put("PLAYER_VICECAPTAIN", "0");
                                                            selectedCapPos = -1;

                                                            if (selectedVCapPos == holder.getAdapterPosition()) {

                                                                selectedVCapPos = -1;

                                                            }
                                                            selectCapViceCapActivityViewInterface.getAllteamPlayers();
                                                        }else {
                                                     // Picking a new captain first clears this player's
                                                     // vice-captain entry, then runs the conditional
                                                     // captain removal, and only then adds this player as
                                                     // captain, so the database never lists the player in
                                                     // both roles.
                                                     db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                                                    db.RemoveCaptionAvailableWithCondition(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                                                    db.addCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                                                    selectedCapPos = holder.getAdapterPosition();
                                                                holder.playerCaption.setImageResource(R.drawable.captain_selected);
                                                                holder.playerCaption.setTag(R.drawable.captain_selected);
                                                                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                                                                holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);
                                                                // Writing the flags back into the map keeps the next
                                                                // onBindViewHolder for this row in step with the
                                                                // icons set just above.
                                                                player_list.get(holder.getAdapterPosition()).put("PLAYER_CAPTAIN", "1");
                                                                player_list.get(holder.getAdapterPosition()).put("PLAYER_VICECAPTAIN", "0");
                                                                // Example: when row 4 was vice-captain
                                                                // (selectedVCapPos 4), making row 4 captain sets
                                                                // selectedCapPos to 4 and selectedVCapPos to -1.
                                                                if (selectedVCapPos == holder.getAdapterPosition()) {

                                                                    selectedVCapPos = -1;

                                                                }
                                                                // The reload request comes last, after the database,
                                                                // the map and the icons all agree on the new state.
                                                                selectCapViceCapActivityViewInterface.getAllteamPlayers();
                                                            }

                                                    }
                                                }
        );


        holder.playerViceCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the captain handler. Tapping a selected vice-captain clears both
                // roles for the player; otherwise the player becomes vice-captain and its captain
                // flag is set to "0".
                if (player_list.get(holder.getAdapterPosition()).get("PLAYER_VICECAPTAIN").equals("1")) {
                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                    holder.playerCaption.setTag(R.drawable.captain_unselected);
                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                    holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);
                    player_list.get(holder.getAdapterPosition()).put("PLAYER_VICECAPTAIN", "0");
                    player_list.get(holder.getAdapterPosition()).put("PLAYER_CAPTAIN", "0");
                    selectedVCapPos = -1;
                    if (selectedCapPos == holder.getAdapterPosition()) {
                        selectedCapPos = -1;
                    }
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();
                } else {
                    // The same order as for captains: this player's captain entry is cleared, the
                    // conditional vice-captain removal runs, and then the player is added as
                    // vice-captain.
                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    db.RemoveViceCaptionAvailableWithCondition(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    db.addViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    selectedVCapPos = holder.getAdapterPosition();
                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                    holder.playerCaption.setTag(R.drawable.captain_unselected);
                    player_list.get(holder.getAdapterPosition()).put("PLAYER_VICECAPTAIN", "1");
                    player_list.get(holder.getAdapterPosition()).put("PLAYER_CAPTAIN", "0");
                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_selected);
                    holder.playerViceCaption.setTag(R.drawable.vice_captain_selected);

                    // Example: when row 2 was captain (selectedCapPos 2), making row 2
                    // vice-captain sets selectedVCapPos to 2 and selectedCapPos to -1.
                    if (selectedCapPos == holder.getAdapterPosition()) {
                        selectedCapPos = -1;

                    }
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();
                }


            }
        });
    }


    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so it changes whenever the caller adds or
        // removes maps.
        return player_list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView reuses holders only within one view
        // type. So a holder is never rebound to a different position's player.
        return position;
    }

    private void onItemChanged() {


    }


    /**
     * Caches the select_cap_vicecap_row views once per holder, so binding does not search the view
     * tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName, playerTeam, playerPoints, playerRole, playerFeedID;
        public ImageView playerImage;
        public ImageView playerCaption,playerViceCaption;
        public LinearLayout playerLayout;


        public MyViewHolder(View view) {
            super(view);
            playerName = (TextView) view.findViewById(R.id.playerName);
            playerTeam = (TextView) view.findViewById(R.id.playerTeam);
            playerPoints = (TextView) view.findViewById(R.id.playerPoints);
            playerFeedID = (TextView) view.findViewById(R.id.playerFeedID);
            playerImage = (ImageView) view.findViewById(R.id.playerImage);
            playerCaption = (ImageView) view.findViewById(R.id.playerCaption);
            playerViceCaption=  (ImageView) view.findViewById(R.id.playerViceCaption);

            playerLayout = (LinearLayout) view.findViewById(R.id.playerLayout);


        }
    }


}
