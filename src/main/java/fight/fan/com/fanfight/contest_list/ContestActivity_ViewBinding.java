/*
 * Connects ContestActivity's layout views to its fields by resource id and later clears them. The
 * one-argument constructor searches the whole window, and the two-argument one looks up each view
 * with Butter Knife's findRequiredViewAsType, which fails when an id is absent or the view has
 * another type. unbind may run once per binding: it drops the held activity first and then nulls
 * every bound field, so the binding no longer holds the activity's views.
 */
package fight.fan.com.fanfight.contest_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class ContestActivity_ViewBinding implements Unbinder {
  private ContestActivity target;

  @UiThread
  public ContestActivity_ViewBinding(ContestActivity target) {
    // The decor view is the root of the whole window, so lookups reach any id in the activity's
    // content; the content view must already be set for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestActivity_ViewBinding(ContestActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the failure message when a required view is missing or
    // has another type.
    target.cardMyTeam = Utils.findRequiredViewAsType(source, R.id.cardMyTeam, "field 'cardMyTeam'", LinearLayout.class);
    target.containerBody = Utils.findRequiredViewAsType(source, R.id.container_body, "field 'containerBody'", FrameLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", FrameLayout.class);
    target.ivteamicon = Utils.findRequiredViewAsType(source, R.id.ivteamicon, "field 'ivteamicon'", ImageView.class);
    target.myteamtext = Utils.findRequiredViewAsType(source, R.id.myteamtext, "field 'myteamtext'", TextView.class);
    target.teamTextCount = Utils.findRequiredViewAsType(source, R.id.team_text_count, "field 'teamTextCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling the field first makes a second unbind reach the throw
    // instead of clearing fields again.
    ContestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardMyTeam = null;
    target.containerBody = null;
    target.parent = null;
    target.ivteamicon = null;
    target.myteamtext = null;
    target.teamTextCount = null;
  }
}
