/*
 * Shows coupons in a RecyclerView list where at most one row is selected at a time. Each row
 * displays a coupon's code and description, and a check image whose alpha marks selection. A row
 * click either clears the current selection, or records an analytics event, deselects every coupon
 * and selects the clicked one. In both cases it reports the change to the wallet view interface
 * and redraws the whole list. The adapter keeps the caller's list and writes the selected flags
 * straight into its items, so the caller sees them.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.wallet.WalletViewInterface;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponAdpater extends RecyclerView.Adapter<CouponAdpater.MyViewHolder> {

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the generated
     * binding, which throws if a view is missing, so the fields are non-null once the constructor
     * returns.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bonus_amount)
        TextView tvBonusAmount;
        @BindView(R.id.tv_bonus_description)
        TextView tvBonusDescription;
        @BindView(R.id.checkbox)
        ImageView checkbox;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    Context mcontext;
    Activity mActivity;
    List<GetMeCoupons> matches_list = new ArrayList<>();

    private WalletViewInterface walletViewInterface;

    public CouponAdpater(Activity mActivity,List<GetMeCoupons> matches_list, WalletViewInterface myCoupon) {
        this.mcontext = mcontext;
        this.matches_list = matches_list;
        this.mActivity = mActivity;
        this.walletViewInterface=myCoupon;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon, parent, false);
        ButterKnife.bind(itemView);
       return new MyViewHolder(itemView);
    }

    /**
     * Index of the row picked by a click in this adapter, or -1 when none is. While it is set, it
     * overrides the items' own selected flags when rows are drawn.
     */
    int selectedIndex=-1;
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvBonusAmount.setText(matches_list.get(holder.getAdapterPosition()).getCode());
        holder.tvBonusDescription.setText(matches_list.get(holder.getAdapterPosition()).getCodeDescription());

        // With a clicked index, only that row is drawn opaque and the rest are dimmed to 0.2. For
        // example, with selectedIndex 2, row 2 shows alpha 1 and rows 0, 1 and 3 show 0.2.
        if(selectedIndex>-1)
        {
            if (holder.getAdapterPosition() == selectedIndex) {
                holder.checkbox.setAlpha(1f);
                matches_list.get(holder.getAdapterPosition()).setSelected(true);
            }
            else
                holder.checkbox.setAlpha(0.2f);
        }
        else
            {
            // Before any click, or after a deselect, each row follows its item's selected flag,
            // which this method does not reset.
            if(matches_list.get(holder.getAdapterPosition()).isSelected()){
                holder.checkbox.setAlpha(1f);
                matches_list.get(holder.getAdapterPosition()).setSelected(true);
            }
            else
                holder.checkbox.setAlpha(0.2f);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores clicks on a row that is being removed or not yet laid out, where no
                // valid index exists.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;

                // Clicking the coupon that is already selected deselects it, leaving no coupon
                // selected.
                if(matches_list.get(holder.getAdapterPosition()).isSelected())
                {
                    selectedIndex=-1;
                    holder.checkbox.setAlpha(0.2f);
                    matches_list.get(holder.getAdapterPosition()).setSelected(false);
                    walletViewInterface.onCouponSelected(matches_list.get(holder.getAdapterPosition()),false,matches_list);
                    notifyDataSetChanged();
                }
                else
                    {
                    // Selecting reports a coupon_applied event to AppsFlyer with the coupon code,
                    // the device id and the local date-time text, before the selection changes.
                    Map<String,Object> eventParams = new HashMap<>();
                    eventParams.put("coupon_id",matches_list.get(holder.getAdapterPosition()).getCode());
                    eventParams.put("device_id", Others.getDeviceId(mActivity));
                    String date=DateFormat.getDateTimeInstance().format(new Date());
                    eventParams.put("date_time",date);
                    AppsFlyerLib.getInstance().trackEvent(mActivity,"coupon_applied",eventParams);

                    // Clearing every flag first keeps at most one coupon in the list selected.
                    for (GetMeCoupons coupon : matches_list)
                        coupon.setSelected(false);
                    selectedIndex=holder.getAdapterPosition();
                    holder.checkbox.setAlpha(1f);
                    matches_list.get(holder.getAdapterPosition()).setSelected(true);
                    walletViewInterface.onCouponSelected(matches_list.get(holder.getAdapterPosition()),true,matches_list);
                    // A full redraw is needed because the previously selected row, elsewhere in
                    // the list, must be dimmed too, not just the clicked one.
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return matches_list.size();
    }
}
