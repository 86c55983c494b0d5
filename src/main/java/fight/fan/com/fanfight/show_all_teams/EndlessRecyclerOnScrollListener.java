/*
 * Watches a RecyclerView's scrolling through a LinearLayoutManager and calls the subclass's
 * onLoadMore with the next page number once the last rows come within five items of the end. A
 * loading flag blocks further calls until the item count grows past the count seen before, so each
 * page is asked for once.
 */
package fight.fan.com.fanfight.show_all_teams;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();
int visibleItemCount,totalItemCount,firstVisibleItem;

private int previousTotal = 0;
private boolean loading = (true);
private int visibleThreshold = 5;
private int current_page = 0;

private LinearLayoutManager mLinearLayoutManager;

public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
        }

@Override
public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // The flag starts true, so no page is asked for until items first arrive: with
        // previousTotal 0, a count of 20 clears the flag and stores 20.
        if (loading) {
        if (totalItemCount > previousTotal) {
        loading = false;
        previousTotal = totalItemCount;
        }
        }
        // With 20 items, 6 child views and first visible position 10, 20 - 6 = 14 is at most 10 +
        // 5 = 15, so a page is requested. The page number starts at 0, so the first call passes 1.
        // If the item count never grows afterward, no further page is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
        // End has been reached
        current_page++;

        onLoadMore(current_page);

        loading = true;
        }
        }

public abstract void onLoadMore(int current_page);
}
