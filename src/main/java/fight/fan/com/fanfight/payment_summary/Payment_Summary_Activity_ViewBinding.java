/*
 * Binds Payment_Summary_Activity's annotated views, the role ButterKnife.bind gives it. The
 * constructor looks up each required id in a source view and assigns the result straight into the
 * activity's fields. unbind clears those same nine fields and drops the target reference. It can
 * run only once per binding, and a second call throws.
 */
package fight.fan.com.fanfight.payment_summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class Payment_Summary_Activity_ViewBinding implements Unbinder {
    private Payment_Summary_Activity target;

    @UiThread
    public Payment_Summary_Activity_ViewBinding(Payment_Summary_Activity target) {
        // The one-argument form searches the window's decor view, so every view inflated by
        // setContentView can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Payment_Summary_Activity_ViewBinding(Payment_Summary_Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class. The quoted field name is what appears in that error message.
        target.netBankingOption = Utils.findRequiredViewAsType(source, R.id.netBankingOption, "field 'netBankingOption'", LinearLayout.class);
        target.bonuslayout = Utils.findRequiredViewAsType(source, R.id.bonuslayout, "field 'bonuslayout'", RelativeLayout.class);
        target.rvBonus = Utils.findRequiredViewAsType(source, R.id.rv_bonus, "field 'rvBonus'", RecyclerView.class);
        target.btnUseCoupon = Utils.findRequiredViewAsType(source, R.id.btn_use_coupon, "field 'btnUseCoupon'", Button.class);
        target.cashfree = Utils.findRequiredViewAsType(source, R.id.cashfree, "field 'cashfree'", RelativeLayout.class);
        target.cc = Utils.findRequiredViewAsType(source, R.id.cc, "field 'cc'", RelativeLayout.class);
        target.netBanking = Utils.findRequiredViewAsType(source, R.id.net_banking, "field 'netBanking'", RelativeLayout.class);
        target.debitCard = Utils.findRequiredViewAsType(source, R.id.debit_card, "field 'debitCard'", RelativeLayout.class);
        target.mobileWallet = Utils.findRequiredViewAsType(source, R.id.mobile_wallet, "field 'mobileWallet'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Payment_Summary_Activity target = this.target;
        // The target is taken and nulled before the fields are cleared. A repeated unbind then
        // finds null and throws IllegalStateException instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        // Nulling the fields lets the activity drop its references to the view hierarchy. Any
        // later access to them gives null.
        target.netBankingOption = null;
        target.bonuslayout = null;
        target.rvBonus = null;
        target.btnUseCoupon = null;
        target.cashfree = null;
        target.cc = null;
        target.netBanking = null;
        target.debitCard = null;
        target.mobileWallet = null;
    }
}
