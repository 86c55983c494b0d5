/*
 * Supplies a ViewPager with one page per drawable in mResources, four pages in total. Each page is
 * an inflated pager_item layout whose ImageView shows that drawable. A page is added to the
 * container when it is created and removed when it is destroyed. The page view itself serves as
 * the key object that the pager compares.
 */
package fight.fan.com.fanfight.splash_screen;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fight.fan.com.fanfight.R;

public class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Array order is page order, and getCount returns its length, so adding a drawable here adds a
     * page.
     */
    int[] mResources = {
            R.drawable.first_step,
            R.drawable.second_step,
            R.drawable.third_step,
            R.drawable.forth_step
    };

    public CustomPagerAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast assumes the pager_item root is a LinearLayout; any other root type makes this
        // throw ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below;
        // passing the container still gives the root its layout params.
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        // position stays within 0..3 as long as the pager only asks for positions below getCount.
        imageView.setImageResource(mResources[position]);

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Uses the same LinearLayout cast as isViewFromObject, so the same root-type rule applies.
        container.removeView((LinearLayout) object);
    }
}
