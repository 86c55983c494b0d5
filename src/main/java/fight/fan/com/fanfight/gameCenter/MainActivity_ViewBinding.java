/*
 * Assigns MainActivity's view fields from views found by resource id, then clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any root view given to it. Each lookup is required, so a missing id or a wrong view
 * type fails in the constructor rather than later. unbind nulls every field and the stored target,
 * which makes a second unbind throw.
 */
package fight.fan.com.fanfight.gameCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where null marks the bindings as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's top-level view, so the whole content layout is searched. The
    // layout must already be set on the window for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.bannerback = Utils.findRequiredViewAsType(source, R.id.bannerback, "field 'bannerback'", ImageView.class);
    target.containerBody = Utils.findRequiredViewAsType(source, R.id.container_body, "field 'containerBody'", FrameLayout.class);
    target.cricketballImage = Utils.findRequiredViewAsType(source, R.id.cricketball_image, "field 'cricketballImage'", ImageView.class);
    target.cricketText = Utils.findRequiredViewAsType(source, R.id.cricket_text, "field 'cricketText'", TextView.class);
    target.switchCricketLayout = Utils.findRequiredViewAsType(source, R.id.switch_cricket_layout, "field 'switchCricketLayout'", LinearLayout.class);
    target.footballImage = Utils.findRequiredViewAsType(source, R.id.football_image, "field 'footballImage'", ImageView.class);
    target.footballText = Utils.findRequiredViewAsType(source, R.id.football_text, "field 'footballText'", TextView.class);
    target.switchFootballLayout = Utils.findRequiredViewAsType(source, R.id.switch_football_layout, "field 'switchFootballLayout'", LinearLayout.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    // vStatus is bound as a plain View, so no class check is made for it.
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
    target.tvcricket = Utils.findRequiredViewAsType(source, R.id.tvcricket, "field 'tvcricket'", TextView.class);
    target.tvfootball = Utils.findRequiredViewAsType(source, R.id.tvfootball, "field 'tvfootball'", TextView.class);
    target.seggroup = Utils.findRequiredViewAsType(source, R.id.seggroup, "field 'seggroup'", LinearLayout.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notificationIcon, "field 'notificationIcon'", ImageView.class);
    target.notificationCountText = Utils.findRequiredViewAsType(source, R.id.notificationCount_Text, "field 'notificationCountText'", TextView.class);
    target.notificationCountLayout = Utils.findRequiredViewAsType(source, R.id.notificationCount_layout, "field 'notificationCountLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.idMore = Utils.findRequiredViewAsType(source, R.id.idMore, "field 'idMore'", TextView.class);
    target.moreToolbar = Utils.findRequiredViewAsType(source, R.id.moreToolbar, "field 'moreToolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partly finished unbind leaves later calls
    // hitting the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to the bound views once they are no
    // longer used.
    target.bannerback = null;
    target.containerBody = null;
    target.cricketballImage = null;
    target.cricketText = null;
    target.switchCricketLayout = null;
    target.footballImage = null;
    target.footballText = null;
    target.switchFootballLayout = null;
    target.switchLayout = null;
    target.vStatus = null;
    target.menu = null;
    target.tvcricket = null;
    target.tvfootball = null;
    target.seggroup = null;
    target.notificationIcon = null;
    target.notificationCountText = null;
    target.notificationCountLayout = null;
    target.toolbar = null;
    target.idMore = null;
    target.moreToolbar = null;
    target.drawerLayout = null;
  }
}
