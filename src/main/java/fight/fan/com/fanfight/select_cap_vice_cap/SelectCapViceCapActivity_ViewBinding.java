/*
 * Connects the captain and vice-captain screen's two text fields to their views by resource id,
 * and clears them again on unbind. The activity must have its layout set before binding, and
 * unbind may be called once only.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class SelectCapViceCapActivity_ViewBinding implements Unbinder {
  private SelectCapViceCapActivity target;

  @UiThread
  public SelectCapViceCapActivity_ViewBinding(SelectCapViceCapActivity target) {
    // Looks views up under the window's decor view, which holds the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCapViceCapActivity_ViewBinding(SelectCapViceCapActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error that Butterknife raises when the required view is
    // missing.
    target.tvCaptainName = Utils.findRequiredViewAsType(source, R.id.tv_captain_name, "field 'tvCaptainName'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCapViceCapActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaptainName = null;
    target.tvViceCaptain = null;
  }
}
