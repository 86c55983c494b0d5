/*
 * Wires the wallet fragment's fields to views in an inflated layout and releases them again. The
 * constructor looks up each view by its resource id inside the given root view, casts it to the
 * field's declared type and stores it on the fragment, keeping the fragment as its target. unbind
 * reverses this by nulling each field and dropping the target, so one binding can be unbound only
 * once. Both methods list the same fields, and a field left out of unbind would keep its view
 * referenced by the fragment after the layout is gone.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;

import fight.fan.com.fanfight.R;

/**
 * Implements Unbinder, so whoever holds this object can release all of the fragment's view fields
 * with one call.
 */
public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a second
   * call.
   */
  private WalletFragment target;

  /**
   * Must run on the main thread because it reads views from a live hierarchy. source is the root
   * view whose descendants carry each id below, and a lookup throws an exception naming the field
   * when an id is missing or its view has another type.
   */
  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // The quoted text only appears in the error raised when the view cannot be found or cast; it
    // has no effect on which view is chosen.
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewpager'", UltraViewPager.class);
    target.ivclose = Utils.findRequiredViewAsType(source, R.id.ivclose, "field 'ivclose'", ImageView.class);
    target.wblable = Utils.findRequiredViewAsType(source, R.id.wblable, "field 'wblable'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.bonus = Utils.findRequiredViewAsType(source, R.id.bonus, "field 'bonus'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.bounusAmount = Utils.findRequiredViewAsType(source, R.id.bounus_amount, "field 'bounusAmount'", TextView.class);
    target.depositeAmount = Utils.findRequiredViewAsType(source, R.id.deposite_amount, "field 'depositeAmount'", TextView.class);
    target.withdrawalBalance = Utils.findRequiredViewAsType(source, R.id.withdrawal_balance, "field 'withdrawalBalance'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.lastAmount = Utils.findRequiredViewAsType(source, R.id.last_amount, "field 'lastAmount'", TextView.class);
    target.tvTeamDescription = Utils.findRequiredViewAsType(source, R.id.tv_team_description, "field 'tvTeamDescription'", TextView.class);
    // Bound as a CardView, not a TextView, so the element with this id in the layout must be a
    // CardView or the lookup fails.
    target.tvViewAllTransection = Utils.findRequiredViewAsType(source, R.id.tv_view_all_transection, "field 'tvViewAllTransection'", CardView.class);
    target.tvWalletTotal = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total, "field 'tvWalletTotal'", TextView.class);
    target.rvBonus = Utils.findRequiredViewAsType(source, R.id.rv_bonus, "field 'rvBonus'", RecyclerView.class);
    target.btnUseCoupon = Utils.findRequiredViewAsType(source, R.id.btn_use_coupon, "field 'btnUseCoupon'", Button.class);
    target.bonuslayout = Utils.findRequiredViewAsType(source, R.id.bonuslayout, "field 'bonuslayout'", RelativeLayout.class);
    // The field name and the resource id differ here; the id alone decides which view is found.
    target.addCoupuns = Utils.findRequiredViewAsType(source, R.id.tv_addCoupuns, "field 'addCoupuns'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", LinearLayout.class);
    target.tvAddcash = Utils.findRequiredViewAsType(source, R.id.tv_addcash, "field 'tvAddcash'", TextView.class);
    target.tvHundred = Utils.findRequiredViewAsType(source, R.id.tv_hundred, "field 'tvHundred'", TextView.class);
    target.tvTwoHundred = Utils.findRequiredViewAsType(source, R.id.tv_two_hundred, "field 'tvTwoHundred'", TextView.class);
    target.tvFivehundred = Utils.findRequiredViewAsType(source, R.id.tv_fivehundred, "field 'tvFivehundred'", TextView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.Rs = Utils.findRequiredViewAsType(source, R.id.Rs, "field 'Rs'", TextView.class);
    target.ivBonusAmount = Utils.findRequiredViewAsType(source, R.id.iv_bonus_amount, "field 'ivBonusAmount'", ImageView.class);
    target.ivDepositAmount = Utils.findRequiredViewAsType(source, R.id.iv_deposit_amount, "field 'ivDepositAmount'", ImageView.class);
    target.ivWithdrawal = Utils.findRequiredViewAsType(source, R.id.iv_withdrawal, "field 'ivWithdrawal'", ImageView.class);
    target.wallet_layout = Utils.findRequiredViewAsType(source, R.id.wallet_layout, "field 'wallet_layout'", FrameLayout.class);
    target.header_iv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'header_iv'", ImageView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to still run this clearing step.
   */
  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the fragment and any further unbind
    // call hits the check above.
    this.target = null;

    // Nulling each view field lets the old view tree be garbage collected while the fragment
    // object lives on; fragment code that touches these fields after unbind will find null.
    target.ultraViewpager = null;
    target.ivclose = null;
    target.wblable = null;
    target.close = null;
    target.bottom = null;
    target.bonus = null;
    target.tvBonus = null;
    target.available = null;
    target.tvAvailable = null;
    target.bounusAmount = null;
    target.depositeAmount = null;
    target.withdrawalBalance = null;
    target.label = null;
    target.lastAmount = null;
    target.tvTeamDescription = null;
    target.tvViewAllTransection = null;
    target.tvWalletTotal = null;
    target.rvBonus = null;
    target.btnUseCoupon = null;
    target.bonuslayout = null;
    target.addCoupuns = null;
    target.etAmount = null;
    target.overlay = null;
    target.tvAddcash = null;
    target.tvHundred = null;
    target.tvTwoHundred = null;
    target.tvFivehundred = null;
    target.btnWithdraw = null;
    target.Rs = null;
    target.ivBonusAmount = null;
    target.ivDepositAmount = null;
    target.ivWithdrawal = null;
    target.wallet_layout = null;
    target.header_iv = null;
  }
}
