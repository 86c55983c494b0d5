/*
 * Binds PaymentResult's animation view and message text. The constructor looks both up in a source
 * view, which defaults to the decor view, and assigns them to the activity. unbind clears both
 * fields and throws if the binding was already cleared.
 */
package fight.fan.com.fanfight.payment_summary.payment_result_animation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import fight.fan.com.fanfight.R;

public class PaymentResult_ViewBinding implements Unbinder {
    private PaymentResult target;

    @UiThread
    public PaymentResult_ViewBinding(PaymentResult target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentResult_ViewBinding(PaymentResult target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing or the view's class does not match.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentResult target = this.target;
        // Nulling the target first makes a second unbind fail loudly instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.animationView = null;
        target.message = null;
    }
}
