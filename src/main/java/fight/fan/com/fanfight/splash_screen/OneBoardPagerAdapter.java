/*
 * Serves a ViewPager a variable number of identical onboarding pages, each inflated from
 * item_onboard, and only the first page keeps its arrow view. The page count is a plain counter
 * that addItem and removeItem change. Each change is followed by notifyDataSetChanged so the pager
 * re-reads getCount.
 */
package fight.fan.com.fanfight.splash_screen;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fight.fan.com.fanfight.R;

import java.util.Random;

public class OneBoardPagerAdapter extends PagerAdapter {

    private final Random random = new Random();
    private Context context;
    private int mSize;

    /**
     * Leaves context null, so instantiateItem falls back to the container's context to get the
     * inflater.
     */
    public OneBoardPagerAdapter(int count) {
        mSize = count;
    }

    public OneBoardPagerAdapter(Context context) {
        this.context = context;
        // This constructor always starts with five pages.
        mSize=5;
    }

    @Override
    public int getCount() {
        return mSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as its own key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is looked up on every call, from the stored context or, when the count
        // constructor was used, from the container.
        LayoutInflater layoutInflater=(LayoutInflater)(context != null ? context : container.getContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.item_onboard,container,false);
        // Pages at index 1 and later hide the arrow: position 0 keeps it, position 3 does not.
        // GONE also removes the arrow's layout space.
        if (position>0)
        {
            view.findViewById(R.id.arrow).setVisibility(View.GONE);
        }

        container.addView(view);
        return view;
    }

    public void addItem() {
        // No upper bound; each call adds one more identical page.
        mSize++;
        notifyDataSetChanged();
    }

    public void removeItem() {
        mSize--;
        // Clamps at zero: removeItem with mSize 0 gives -1, which is reset to 0, so getCount never
        // returns a negative value.
        mSize = mSize < 0 ? 0 : mSize;

        notifyDataSetChanged();
    }
}
