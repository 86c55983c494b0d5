/*
 * Backs a banner carousel by turning each GetBanners entry into one full-page image view and
 * deciding what a tap on it does. instantiateItem inflates the page, loads the image with Picasso
 * and attaches a click listener that first logs a "banner_click" event to AppsFlyer and then
 * switches on the banner's type to change the main tab, start another screen, open a URL or ask
 * the presenter to fetch a match. The page view doubles as the pager's key object, which
 * isViewFromObject and destroyItem rely on. Returning POSITION_NONE makes the pager rebuild every
 * page whenever the data set is reported as changed.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.appsflyer.AppsFlyerLib;
import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenterInterface;
import fight.fan.com.fanfight.kyc1.KYCActivity;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.GetBanners;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerUltraPagerAdapter extends PagerAdapter {
    /**
     * Banners shown in order; the page count and each tap's behaviour are read from this list, so
     * it must still hold an entry at a page's index when that page is tapped.
     */
    List<GetBanners> getBanners;
    private boolean isMultiScr;
    int selectedPosotion = -1;
    /**
     * Reused for every tap that starts a KYC or refer-a-friend screen; it is overwritten on each
     * tap.
     */
    Intent activityIntent;
    /**
     * Context for image loading, analytics, preferences and starting activities.
     */
    Activity activity;
    /**
     * Presenter that receives match lookups for MATCH banners.
     */
    UpcomingMatchListPresenterInterface walletViewInterface;

    public BannerUltraPagerAdapter(boolean isMultiScr, List<GetBanners> getBanners,
                                   UpcomingMatchListPresenterInterface walletViewInterface, Activity activity) {
        this.isMultiScr = isMultiScr;
        this.walletViewInterface = walletViewInterface;
        this.getBanners = getBanners;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // One page per banner; an empty list gives a pager with no pages.
        return getBanners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView;

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        itemView = inflater.inflate(R.layout.item_viewpager_banner, null);
        container.addView(itemView);
        final ImageView imageView = itemView.findViewById(R.id.banenr);
        // Picasso loads asynchronously, so the page can appear blank until the image arrives.
        Picasso.with(activity).load(getBanners.get(position).getImage()).into(imageView);
         itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is sent before the type switch, so every tap is logged,
                // including those on DEFAULT or unknown types that do nothing else.
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("banner_id", getBanners.get(position).get_id());
                eventValue.put("device_id", Others.getDeviceId(activity));
                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                AppsFlyerLib.getInstance().trackEvent(activity, "banner_click", eventValue);

                switch (getBanners.get(position).getType()) {
                    case "PROFILE":
                        CleverTapEvents.bannerClick(getBanners.get(position).get_id(), "", "", activity,"PROFILE");
                        // Tab indexes are fixed: PROFILE goes to tab 3, COUPON and BONUS both go
                        // to tab 2.
                        MainActivity.onTabChange(3);
                        break;
                    case "KYC":
                        CleverTapEvents.bannerClick(getBanners.get(position).get_id(), "", "", activity,"KYC");
                        activityIntent = new Intent(activity, KYCActivity.class);
                        activity.startActivity(activityIntent);
                        break;
                    case "COUPON":
                        CleverTapEvents.bannerClick(getBanners.get(position).get_id(), "", "", activity,"COUPON");
                        MainActivity.onTabChange(2);
                        break;
                    case "BONUS":
                        CleverTapEvents.bannerClick(getBanners.get(position).get_id(), "", "", activity,"BONUS");
                        MainActivity.onTabChange(2);
                        break;
                    case "REFER":
                        CleverTapEvents.bannerClick(getBanners.get(position).get_id(), "", "", activity,"REFER");
                        activityIntent = new Intent(activity, ReferAFriendActivity.class);
                        activity.startActivity(activityIntent);
                        break;
                    case "WEB":
                        CleverTapEvents.bannerClick(getBanners.get(position).get_id(), "", "", activity,"WEB");
                        Intent intent =new Intent("android.intent.action.VIEW", Uri.parse(getBanners.get(position).getUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Pins the intent to one browser package; if that package has no matching
                        // activity, the catch clears the package so the system picks any app that
                        // can view the URL.
                        intent.setPackage("com.android.chrome");
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            intent.setPackage(null);
                            activity.startActivity(intent);
                        }
                        break;
                    case "MATCH":
                        // The subtype is compared case-insensitively, so "cricket" and "CRICKET"
                        // both match; any other subtype logs nothing further and does nothing.
                        if (getBanners.get(position).getSubtype().equalsIgnoreCase("CRICKET")) {
                            String match_fiend = getBanners.get(position).getMatchFeedID();
                            // The sport type is saved to preferences before the presenter call, so
                            // whatever screen the lookup opens can read the chosen sport.
                            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "Cricket").save();

                            CleverTapEvents.bannerClick(getBanners.get(position).get_id(), "cricket", match_fiend, activity,"MATCH");
                            walletViewInterface.getCricketForID(match_fiend, "cricket");
                        } else if (getBanners.get(position).getSubtype().equalsIgnoreCase("FOOTBALL")) {
                            String match_fiend = getBanners.get(position).getMatchFeedID();
                            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "Football").save();
                            CleverTapEvents.bannerClick(getBanners.get(position).get_id(), "football", match_fiend, activity,"MATCH");
                            walletViewInterface.getCricketForID(match_fiend, "football");
                        }
                        break;
                    case "DEFAULT":
                        break;
                    default:
                        break;
                }
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes the page view that instantiateItem added; the key object is that same view.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be destroyed and recreated on notifyDataSetChanged, so a replaced
        // banner list always shows fresh images and listeners.
        return POSITION_NONE;
    }
}
