/*
 * Shared presenter contract that reports an exception as its message string.
 */
package fight.fan.com.fanfight.mvp_parent;

public interface FanFightPresentorInterface {

    void onException(String exception);
}
