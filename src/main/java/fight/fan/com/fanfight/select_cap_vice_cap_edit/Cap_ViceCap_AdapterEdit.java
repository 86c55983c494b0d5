/*
 * Renders each player row of a team on the captain and vice-captain picker, and turns taps on a
 * row's two badges into selections. Each row is a string map whose PLAYER_CAPTAIN and
 * PLAYER_VICECAPTAIN values decide which badge icon shows: "1" means selected, anything else means
 * unselected. A tap writes the change through DatabaseHelper under the row's playerFeedID, flips
 * that row's map flags and icons, updates the two selected-position fields, and then calls
 * getAllteamPlayers on the view interface. onCreateViewHolder must run before any click handler
 * fires, because that is where the database helper is assigned.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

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

public class Cap_ViceCap_AdapterEdit extends RecyclerView.Adapter<Cap_ViceCap_AdapterEdit.MyViewHolder> {

    /**
     * The constructor replaces this initial list; the maps in it are shared with the caller and
     * edited in place by the click handlers.
     */
    ArrayList<HashMap<String, String>> player_list = new ArrayList<>();
    Context mcontext;
    DatabaseHelper db;
    Activity mActivity;
    /**
     * Adapter position of the row last made captain through this adapter, or -1 for none; both
     * click handlers reset it when they clear or take over that row.
     */
    int selectedCapPos=-1;
    /**
     * Adapter position of the row last made vice-captain through this adapter, or -1 for none.
     */
    int selectedVCapPos=-1;
    SelectCapViceCapEditActivityViewInterface selectCapViceCapActivityViewInterface;

    public Cap_ViceCap_AdapterEdit(Activity mActivity, ArrayList<HashMap<String, String>> nextmatch_list,
                                   SelectCapViceCapEditActivityViewInterface selectCapViceCapActivityViewInterface)
    {
        this.mcontext = mcontext;
        // Keeps the caller's list reference rather than a copy, so flag changes written by the
        // click handlers are seen by anything else holding the list.
        this.player_list = nextmatch_list;
        this.mActivity = mActivity;
        this.selectCapViceCapActivityViewInterface = selectCapViceCapActivityViewInterface;
    }

    /**
     * Looks up the row's views once per inflated row, so binding a recycled row does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName, playerPoints, playerRole, playerTeam,playerFeedID;
        public ImageView playerImage, playerCaption, playerViceCaption;
        public LinearLayout playerLayout;

        public MyViewHolder(View view) {
            super(view);
            playerName = view.findViewById(R.id.playerName);
            playerTeam = view.findViewById(R.id.playerTeam);
            playerPoints = view.findViewById(R.id.playerPoints);
            playerFeedID = view.findViewById(R.id.playerFeedID);

            playerImage = view.findViewById(R.id.playerImage);
            playerCaption = view.findViewById(R.id.playerCaption);
            playerViceCaption = view.findViewById(R.id.playerViceCaption);
            playerLayout = view.findViewById(R.id.playerLayout);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one layout, so the default view type is kept.
        return super.getItemViewType(position);
    }


    @Override
    public Cap_ViceCap_AdapterEdit.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_cap_vicecap_row, parent, false);
        // A new helper is assigned each time a view holder is created; the click listeners read
        // this field when tapped, so they use whichever helper was created last.
        db =new DatabaseHelper(mActivity);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every row map must hold non-null PLAYER_TEAMTYPE, PLAYER_CAPTAIN and PLAYER_VICECAPTAIN
        // values, because equals is called on them directly. Rows whose type is "home" take this
        // branch, and the else branch applies the same bindings to every other team type.
        if(player_list.get(position).get("PLAYER_TEAMTYPE").equals("home"))
        {
            holder.playerName.setText(player_list.get(position).get("PLAYER_NAME"));
            holder.playerPoints.setText(player_list.get(position).get("PLAYER_CREDITS"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));

            // An empty avatar string cancels any pending Picasso load aimed at this recycled
            // ImageView and clears the image, so a previous row's picture cannot stay or arrive
            // late. Any other value, null included, goes to Picasso with a circular crop.
            if (player_list.get(position).get("PLAYER_AVATAR") == null || !(player_list.get(position).get("PLAYER_AVATAR").isEmpty())) {
                Picasso.with(mActivity).load(player_list.get(position).get("PLAYER_AVATAR")).transform(new CircleTransform()).into(holder.playerImage);
            } else {
                Picasso.with(mActivity).cancelRequest(holder.playerImage);
                holder.playerImage.setImageDrawable(null);
            }
            // The badge icon follows the map flag, and the drawable id is also stored as the view
            // tag so the displayed state can be read back from the view.
            if (player_list.get(position).get("PLAYER_CAPTAIN").equals("1")) {
                holder.playerCaption.setImageResource(R.drawable.captain_selected);
                holder.playerCaption.setTag(R.drawable.captain_selected);
            } else {
                holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                holder.playerCaption.setTag(R.drawable.captain_unselected);
            }
            if (player_list.get(position).get("PLAYER_VICECAPTAIN").equals("1")) {
                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_selected);
                holder.playerViceCaption.setTag(R.drawable.vice_captain_selected);
            } else {
                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);
            }

            holder.playerTeam.setText(player_list.get(position).get("PLAYER_CLUBNAME"));


        }
        else {
            holder.playerName.setText(player_list.get(position).get("PLAYER_NAME"));
            holder.playerPoints.setText(player_list.get(position).get("PLAYER_CREDITS"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));


            if (player_list.get(position).get("PLAYER_AVATAR") == null || !(player_list.get(position).get("PLAYER_AVATAR").isEmpty())) {
                Picasso.with(mActivity).load(player_list.get(position).get("PLAYER_AVATAR")).transform(new CircleTransform()).into(holder.playerImage);
            } else {
                Picasso.with(mActivity).cancelRequest(holder.playerImage);
                holder.playerImage.setImageDrawable(null);
            }
            if (player_list.get(position).get("PLAYER_CAPTAIN").equals("1")) {
                holder.playerCaption.setImageResource(R.drawable.captain_selected);
                holder.playerCaption.setTag(R.drawable.captain_selected);
            } else {
                holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                holder.playerCaption.setTag(R.drawable.captain_unselected);
            }
            if (player_list.get(position).get("PLAYER_VICECAPTAIN").equals("1")) {
                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_selected);
                holder.playerViceCaption.setTag(R.drawable.vice_captain_selected);
            } else {
                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);
            }


            holder.playerTeam.setText(player_list.get(position).get("PLAYER_CLUBNAME"));
        }

        // The listener is attached again on each bind and looks the row up through
        // getAdapterPosition at click time, so it acts on the row's current position rather than
        // the one it was bound at.
        holder.playerCaption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping an existing captain deselects it completely: the captain and
                // vice-captain records for this feed ID are both removed, and both flags become
                // "0".
                if(player_list.get(holder.getAdapterPosition()).get("PLAYER_CAPTAIN").equals("1")) {


                    db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                    holder.playerCaption.setTag(R.drawable.captain_unselected);

                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                    holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);

                    player_list.get(holder.getAdapterPosition()).put("PLAYER_CAPTAIN", "0");
                    player_list.get(holder.getAdapterPosition()).put("PLAYER_VICECAPTAIN", "0");
                    selectedCapPos = -1;

                    // Clears the vice-captain marker only if it pointed at this same row; a
                    // vice-captain on another row keeps its position.
                    if (selectedVCapPos == holder.getAdapterPosition())
                        selectedVCapPos = -1;

                    // The adapter changes only this row's map and icons, so the activity is asked
                    // to reload the team players and the rest of the screen can follow.
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();
                }
                else
                {
                    {
                        // Making a player captain first drops any vice-captain record for the same
                        // feed ID, so one player does not hold both roles. The conditional captain
                        // removal then runs before the new captain record is added.
                        db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                        db.RemoveCaptionAvailableWithCondition(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                        db.addCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                        // Example: tapping the captain badge on row 3 while selectedVCapPos is 3
                        // sets selectedCapPos to 3, and the check below resets selectedVCapPos to
                        // -1.
                        selectedCapPos = holder.getAdapterPosition();
                        holder.playerCaption.setImageResource(R.drawable.captain_selected);
                        holder.playerCaption.setTag(R.drawable.captain_selected);
                        holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                        holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);
                        player_list.get(holder.getAdapterPosition()).put("PLAYER_CAPTAIN", "1");
                        player_list.get(holder.getAdapterPosition()).put("PLAYER_VICECAPTAIN", "0");




                        if (selectedVCapPos == holder.getAdapterPosition())
                            selectedVCapPos = -1;

                        selectCapViceCapActivityViewInterface.getAllteamPlayers();
                    }


                }


            }
        });


        holder.playerViceCaption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Works like the captain handler: tapping a current vice-captain removes both
                // records for this feed ID and resets both flags to "0".
                if(player_list.get(holder.getAdapterPosition()).get("PLAYER_VICECAPTAIN").equals("1")) {



                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));

                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                    holder.playerCaption.setTag(R.drawable.captain_unselected);

                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                    holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);

                    player_list.get(holder.getAdapterPosition()).put("PLAYER_VICECAPTAIN", "0");
                    player_list.get(holder.getAdapterPosition()).put("PLAYER_CAPTAIN", "0");
                    selectedVCapPos = -1;

                    // A captain on another row is left alone; only a marker that points at this
                    // row is cleared.
                    if (selectedCapPos == holder.getAdapterPosition())
                        selectedCapPos = -1;

                    selectCapViceCapActivityViewInterface.getAllteamPlayers();
                }
                else
                {
                    {
                        // Choosing a vice-captain drops this player's captain record, runs the
                        // conditional vice-captain removal and then adds the new record, so the
                        // captain badge is also reset to unselected.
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

                        if (selectedCapPos == holder.getAdapterPosition())
                            selectedCapPos = -1;

                        selectCapViceCapActivityViewInterface.getAllteamPlayers();
                    }

                }
            }

        });
    }

    private void onItemChanged() {
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, but code that changes the list must
        // still notify the adapter itself.
        return player_list.size();
    }
}
