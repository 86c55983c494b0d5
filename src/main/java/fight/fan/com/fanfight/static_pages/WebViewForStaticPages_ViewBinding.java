/*
 * Binds the title text, toolbar and WebView fields of WebViewForStaticPages by id, and clears them
 * again in unbind. Each lookup throws if the view is absent or has the wrong type, and the message
 * names the field. The one-argument constructor searches the activity's window decor view.
 */
package fight.fan.com.fanfight.static_pages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class WebViewForStaticPages_ViewBinding implements Unbinder {
  private WebViewForStaticPages target;

  @UiThread
  public WebViewForStaticPages_ViewBinding(WebViewForStaticPages target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewForStaticPages_ViewBinding(WebViewForStaticPages target, View source) {
    this.target = target;

    target.idMore = Utils.findRequiredViewAsType(source, R.id.idMore, "field 'idMore'", TextView.class);
    target.moreToolbar = Utils.findRequiredViewAsType(source, R.id.moreToolbar, "field 'moreToolbar'", Toolbar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewForStaticPages target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any repeated call is caught by the check above.
    this.target = null;

    target.idMore = null;
    target.moreToolbar = null;
    target.webview = null;
  }
}
