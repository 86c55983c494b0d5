/*
 * Binds the edit screen's captain and vice-captain name TextViews with ButterKnife. The
 * one-argument constructor searches the activity's window decor view, and the lookups fail at
 * construction if either view id is missing or is not a TextView. unbind sets both fields to null
 * and drops the target.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class SelectCapViceCapEditActivity_ViewBinding implements Unbinder {
  private SelectCapViceCapEditActivity target;

  @UiThread
  public SelectCapViceCapEditActivity_ViewBinding(SelectCapViceCapEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCapViceCapEditActivity_ViewBinding(SelectCapViceCapEditActivity target,
      View source) {
    this.target = target;

    target.tvCaptainName = Utils.findRequiredViewAsType(source, R.id.tv_captain_name, "field 'tvCaptainName'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCapViceCapEditActivity target = this.target;
    // A second unbind call fails here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaptainName = null;
    target.tvViceCaptain = null;
  }
}
