/*
 * Single no-argument callback; each implementer decides what loading more does.
 */
package fight.fan.com.fanfight.fanfight_MVC_interface;

public interface OnLoadMoreListener {
    void onLoadMore();
}
