/*
 * Supplies ViewPager pages, one per avatar image URL, each an item_avatar_picker layout whose
 * avatar is loaded with Picasso. Tapping an avatar tints its back container blue and passes the
 * URL, its index and the whole list to the UserActivityViewInterface callback. The index given at
 * construction decides which page is tinted when pages are built, and other pages are then made
 * transparent.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.wallet.WalletViewInterface;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;

import java.util.List;

public class AvatarPickerPagerAdapter extends PagerAdapter {
    List<String> userAvatars;
    private boolean isMultiScr;
    private UserActivityViewInterface userActivityViewInterface;
    List<GetMeCoupons> getMeCoupon;
    WalletViewInterface walletViewInterface;
    /**
     * -1 means no starting selection, so instantiateItem leaves every back container with the
     * color the layout gives it.
     */
    int selectedPosotion = -1;

    public AvatarPickerPagerAdapter(boolean isMultiScr, List<String> userAvatars, UserActivityViewInterface userActivityViewInterface,int pos) {
        this.isMultiScr = isMultiScr;
        this.userAvatars = userAvatars;
        this.userActivityViewInterface = userActivityViewInterface;
        this.selectedPosotion = pos;
    }

    @Override
    public int getCount() {
        // The page count is read from the list on each call, so the list must be non-null.
        return userAvatars.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(collection.getContext());
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_avatar_picker, null);
        ImageView avatar = (ImageView) layout.findViewById(R.id.avatar);
        LinearLayout back = (LinearLayout) layout.findViewById(R.id.back);
        Picasso.with(collection.getContext()).load(userAvatars.get(position)).into(avatar);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped page is tinted here; pages already built keep their current
                // color until they are recreated.
                back.setBackgroundColor(Color.parseColor("#2971a8"));
                userActivityViewInterface.onAvatarClick(userAvatars.get(position), position, userAvatars);
            }
        });
        collection.addView(layout);
        // With -1 this block is skipped; with 2, page 2 is tinted blue and pages 0, 1 and 3 are
        // set fully transparent.
        if (selectedPosotion > -1) {
            if (selectedPosotion == position) {
                back.setBackgroundColor(Color.parseColor("#2971a8"));
            } else {
                back.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the LinearLayout returned by instantiateItem, so the cast holds.
        container.removeView((LinearLayout) object);
    }

    // Forces every page to be recreated on notifyDataSetChanged so the selection highlight refreshes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, so a view matches only the object it was
        // returned as.
        return view == object;
    }
}
