/*
 * Shows a list of MessagesArray entries as RecyclerView rows built from the notification_row
 * layout, and styles each row by whether its message status is unread. The adapter keeps the
 * caller's list and Activity. onCreateViewHolder inflates a row and caches its three child views
 * in MyViewHolder, onBindViewHolder styles and fills them, and getItemCount reports the list size.
 * The list is read again on every bind, so after changing it the owner has to call one of the
 * adapter's notify methods.
 */
package fight.fan.com.fanfight.notifications.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.MessagesArray;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    Activity mActivity;
    List<MessagesArray> notifi_list;
    /**
     * Defers to the default, so every row has the same view type and uses the one layout inflated
     * below.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    public NotificationAdapter(Activity mActivity, List<MessagesArray> notifi_list) {

        this.notifi_list = notifi_list;
        this.mActivity=mActivity;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.notification_row, parent, false);

        return new MyViewHolder(v);

    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The status is compared with "unread" ignoring case, so "UNREAD" also matches, while
        // "read" or any other value falls to the grey branch. A null status would throw here.
        if(notifi_list.get(position).getMessageStatus().equalsIgnoreCase("unread")){
            // Both branches set the icon and the line colour, so a recycled holder never keeps the
            // previous row's styling.
            holder.notification_msg_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.chat));
            holder.vline.setBackgroundColor(Color.parseColor("#62ba55"));
        }else {
            holder.notification_msg_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.chat_grey));
            holder.vline.setBackgroundColor(Color.parseColor("#eaeaea"));
        }
        // The text is set on every bind because recycled holders still hold the previous row's
        // message.
        holder.notification_msg.setText(notifi_list.get(position).getMessageText());
    }
    @Override
    public int getItemCount() {
        return notifi_list.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView notification_msg_icon;
        public View vline;
        public TextView notification_msg;
        /**
         * Finds each child view once per holder, so binding never repeats the findViewById
         * lookups.
         */
        public MyViewHolder(View view) {
            super(view);
            notification_msg_icon=(ImageView)view.findViewById(R.id.notification_msg_icon);
            notification_msg=(TextView)view.findViewById(R.id.notification_msg);
            vline=(View)view.findViewById(R.id.vline);

        }
    }
}
