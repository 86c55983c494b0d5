/*
 * RecyclerView adapter for the grid of referred friends. Each cell shows a name, the Rs label
 * followed by getTotalRefers, and an avatar loaded with Picasso. The list passed to the
 * constructor is stored by reference, so the item count follows that same list.
 */
package fight.fan.com.fanfight.refer_friend;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.MeRefer;

import java.util.ArrayList;
import java.util.List;

public class ReferFriendListAdapter extends RecyclerView.Adapter<ReferFriendListAdapter.MyViewHolder> {

    Activity mActivity;
    /**
     * The empty initializer is replaced by the constructor's argument.
     */
    List<MeRefer> meRefers=new ArrayList<>();

    Context mcontext;

    int count=0;


    public ReferFriendListAdapter(Activity activity, List<MeRefer> meReferList) {
        this.meRefers = meReferList;
        this.mActivity=activity;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ReferFriendListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View customView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refer_friend_list, parent, false);

        ReferFriendListAdapter.MyViewHolder holder = new ReferFriendListAdapter.MyViewHolder(customView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ReferFriendListAdapter.MyViewHolder holder, int position) {

        // Items are fetched by holder.getAdapterPosition rather than by the position argument.
        holder.tv_friend_name.setText(meRefers.get(holder.getAdapterPosition()).getName());
        holder.tv_money.setText(mActivity.getResources().getString(R.string.Rs)+" "+meRefers.get(holder.getAdapterPosition()).getTotalRefers());
        // Null or empty avatars fall back to the default drawable. Loading an image in both
        // branches also stops a recycled cell from keeping the previous friend's picture.
        if (meRefers.get(holder.getAdapterPosition()).getAvatar()!=null &&
                !meRefers.get(holder.getAdapterPosition()).getAvatar().equals("")){
            Picasso.with(mActivity).load(meRefers.get(holder.getAdapterPosition()).getAvatar()).into(holder.ci_friend_profile);

        }else {
            Picasso.with(mActivity).load(R.drawable.zd_user_default_avatar).into(holder.ci_friend_profile);
        }
    }

    @Override
    public int getItemCount() {
        return meRefers.size();
    }

    /**
     * Looks up the three child views once per cell, so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ci_friend_profile;
        TextView tv_money,tv_friend_name;
        public MyViewHolder(View itemView) {
            super(itemView);

            ci_friend_profile =(CircleImageView) itemView.findViewById(R.id.ci_friend_profile);
            tv_money =(TextView) itemView.findViewById(R.id.tv_money);
            tv_friend_name =(TextView) itemView.findViewById(R.id.tv_friend_name);

        }
    }

    private void onItemChanged() {
    }
}
