/*
 * Connects MoreFragment's fields to the views of its inflated layout and later releases them. The
 * constructor looks up each view by id in the given root, casts it to the field's type and assigns
 * it to the fragment. unbind detaches the fragment and clears every field it set, so it can run
 * once per binding.
 */
package fight.fan.com.fanfight.gameCenter.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

/**
 * Unbinder for MoreFragment: creating it binds the views and calling unbind releases them.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run.
   */
  private MoreFragment target;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    target.ivKyc = Utils.findRequiredViewAsType(source, R.id.iv_kyc, "field 'ivKyc'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.tvKycStatus = Utils.findRequiredViewAsType(source, R.id.tv_kyc_status, "field 'tvKycStatus'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
    target.ivRefer = Utils.findRequiredViewAsType(source, R.id.iv_refer, "field 'ivRefer'", ImageView.class);
    target.ivHow = Utils.findRequiredViewAsType(source, R.id.iv_how, "field 'ivHow'", ImageView.class);
    target.ivTransection = Utils.findRequiredViewAsType(source, R.id.iv_transection, "field 'ivTransection'", ImageView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.ivTerms = Utils.findRequiredViewAsType(source, R.id.iv_terms, "field 'ivTerms'", ImageView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.ivFaq = Utils.findRequiredViewAsType(source, R.id.iv_faq, "field 'ivFaq'", ImageView.class);
    target.refer_a_friend_layout = Utils.findRequiredViewAsType(source, R.id.refer_a_friend_layout, "field 'refer_a_friend_layout'", RelativeLayout.class);
    target.transaction_layout = Utils.findRequiredViewAsType(source, R.id.transaction_layout, "field 'transaction_layout'", RelativeLayout.class);
    target.help_layout = Utils.findRequiredViewAsType(source, R.id.help_layout, "field 'help_layout'", RelativeLayout.class);
    target.contact_us_layout = Utils.findRequiredViewAsType(source, R.id.contact_us_layout, "field 'contact_us_layout'", RelativeLayout.class);
    // The text string names the field so that a failed lookup reports which field could not be
    // bound.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.rl_blog = Utils.findRequiredViewAsType(source, R.id.rl_blog, "field 'rl_blog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second call finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment even if a later
    // step fails.
    this.target = null;

    // Nulling each field stops the fragment from holding on to views of a layout that has been
    // torn down.
    target.ivKyc = null;
    target.arrow = null;
    target.tvKycStatus = null;
    target.ivTick = null;
    target.ivRefer = null;
    target.ivHow = null;
    target.ivTransection = null;
    target.ivPoint = null;
    target.ivTerms = null;
    target.ivHelp = null;
    target.ivFaq = null;
    target.refer_a_friend_layout = null;
    target.transaction_layout = null;
    target.help_layout = null;
    target.contact_us_layout = null;
    target.tv_version = null;
    target.rl_blog = null;
  }
}
