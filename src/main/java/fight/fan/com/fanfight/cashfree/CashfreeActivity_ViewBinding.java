/*
 * ButterKnife binding for CashfreeActivity: the constructor fills the webview field from the
 * layout's R.id.webview view, and unbind clears it again.
 */
package fight.fan.com.fanfight.cashfree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class CashfreeActivity_ViewBinding implements Unbinder {
  private CashfreeActivity target;

  @UiThread
  public CashfreeActivity_ViewBinding(CashfreeActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashfreeActivity_ViewBinding(CashfreeActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashfreeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
