/*
 * Feeds a pager with one page per coupon, each page holding an apply button and a close icon.
 * Which page shows the applied state depends on a coupon index saved in PreferenceManager together
 * with that coupon's selected flag. Apply and close change the flag, save the index, tell the
 * wallet view interface and call notifyDataSetChanged. Because getItemPosition returns
 * POSITION_NONE, every page is then rebuilt and reads the saved state again.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.wallet.WalletViewInterface;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;

import java.util.List;

public class UltraPagerAdapter extends PagerAdapter {

    private boolean isMultiScr;
    /**
     * Kept from the caller, so the selected flags set by the page buttons show up in the caller's
     * list.
     */
    List<GetMeCoupons> getMeCoupon;

    WalletViewInterface walletViewInterface;

    public UltraPagerAdapter(boolean isMultiScr, List<GetMeCoupons> getMeCoupon, WalletViewInterface walletViewInterface) {
        this.isMultiScr = isMultiScr;
        this.walletViewInterface = walletViewInterface;
        this.getMeCoupon = getMeCoupon;
    }

    @Override
    public int getCount() {
        return getMeCoupon.size();
    }

    int selectedPosotion=-1;
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_coupon_viepager, null);
        TextView bonus_code=view.findViewById(R.id.bonus_code);
        TextView bonus_description=view.findViewById(R.id.bonus_description);
        final LinearLayout couponapplied=view.findViewById(R.id.couponapplied);
        final Button apply=view.findViewById(R.id.apply);
        ImageView close=view.findViewById(R.id.close);

        // Only the page at the saved index can show as applied, and only while its coupon is
        // flagged. A page at the saved index whose flag is off gets the second text colour and the
        // apply button, and pages at other indexes always show the apply button.
        if(position==PreferenceManager.getFanFightManager().getInt("selected_coupon_pos",-1)){
            if(getMeCoupon.get(position).isSelected()){
                bonus_code.setTextColor(Color.parseColor("#2971a8"));
                bonus_description.setTextColor(Color.parseColor("#2971a8"));
                couponapplied.setVisibility(View.VISIBLE);
                apply.setVisibility(View.GONE);
            }
            else{
                bonus_code.setTextColor(Color.parseColor("#707070"));
                bonus_description.setTextColor(Color.parseColor("#707070"));
                couponapplied.setVisibility(View.GONE);
                apply.setVisibility(View.VISIBLE);
            }
        }
        else{
            couponapplied.setVisibility(View.GONE);
            apply.setVisibility(View.VISIBLE);
        }
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosotion=position;
                getMeCoupon.get(position).setSelected(true);
                // Saving the index lets rebuilt pages restore the applied look. A coupon applied
                // earlier on another page stays flagged, but no longer shows as applied once the
                // saved index moves.
                PreferenceManager.getFanFightManager().addInt("selected_coupon_pos",position).save();
                walletViewInterface.onCouponSelected(getMeCoupon.get(position), true,getMeCoupon);

                notifyDataSetChanged();
                couponapplied.setVisibility(View.VISIBLE);
                apply.setVisibility(View.GONE);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosotion=-1;
                getMeCoupon.get(position).setSelected(false);
                // Close saves this page's own index, not -1. After the rebuild, the page still
                // matches the saved index but finds its flag off, so it shows the apply button.
                PreferenceManager.getFanFightManager().addInt("selected_coupon_pos",position).save();
                walletViewInterface.onCouponSelected(getMeCoupon.get(position), false,getMeCoupon);

                notifyDataSetChanged();
                couponapplied.setVisibility(View.GONE);
                apply.setVisibility(View.VISIBLE);
            }
        });

        bonus_code.setText(getMeCoupon.get(position).getCode());
        bonus_description.setText(getMeCoupon.get(position).getCodeDescription());
        // The page must be added to the container here, and the view itself is returned as the key
        // that isViewFromObject compares against.
        container.addView(view);
        return view;
    }

    /**
     * POSITION_NONE makes the pager destroy and re-create every page on each notifyDataSetChanged,
     * which is how a button click refreshes all pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view created in instantiateItem; the key object is that same view.
        container.removeView((LinearLayout) object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
