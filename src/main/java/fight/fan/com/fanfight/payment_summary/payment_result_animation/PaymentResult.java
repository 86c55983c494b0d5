/*
 * Shows a payment's outcome as a one-shot Lottie animation with a status message, then closes
 * itself. onCreate reads the "payment_success" preference string and picks a branch. "true", in
 * any case, selects the success animation, raises MyApplication.showWaletmessage and logs the
 * success event. Any other value selects the failure animation and event. The message text is set
 * as the listeners receive animation events, and the end-of-animation callback finishes the
 * activity. All three paths read result and msg, which onCreate fills first.
 */
package fight.fan.com.fanfight.payment_summary.payment_result_animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.utills.BEvents;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.Map;

public class PaymentResult extends AppCompatActivity {
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.message)
    TextView message;
    String result;
    Map<String, Object> eventValue;

    String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        ButterKnife.bind(this);

        // The decision is a case-insensitive match against "true". For example, "TRUE" takes the
        // success branch, while "false" or "yes" take the failure branch.
        result = PreferenceManager.getFanFightManager().getString("payment_success", null);


        // Turning looping off means the animation ends once. onAnimationEnd then fires, and that
        // is the only place this screen finishes itself.
        animationView.loop(false);
        if (result.equalsIgnoreCase("true")) {

            MyApplication.showWaletmessage = true;
            msg = "PAYMENT SUCCESSFUL.";
            animationView.setAnimation("paymentsuccess.json");
            BEvents.successTransection(getApplicationContext());

        } else {
            msg = "TRANSACTION FAILED.";
            animationView.setAnimation("paymentfailed.json");
            BEvents.faildTransection(getApplicationContext());
        }
        // This tells Lottie which asset folder holds any images the animation JSON refers to.
        animationView.setImageAssetsFolder("assets");
        animationView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The yellow wait text is temporary, because the update listener below replaces it
                // as soon as it receives a frame.
                message.setText("Please wait..");
                message.setTextColor(getResources().getColor(R.color.new_yellow));

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On end, the final coloured outcome message is shown and the activity finishes
                // right away in both branches.
                if (result.equalsIgnoreCase("true")) {
                    message.setTextColor(getResources().getColor(R.color.new_green));
                    message.setText(msg);
                    finish();

                } else {
                    message.setTextColor(getResources().getColor(R.color.new_dark_red));
                    message.setText(msg);
                    finish();

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame reapplies the same colour and message, so the result text appears as
                // soon as the update listener runs. The log records the animated fraction, which
                // runs from 0 to 1.
                if (result.equalsIgnoreCase("true")) {
                    message.setTextColor(getResources().getColor(R.color.new_green));
                    message.setText(msg);

                } else {
                    message.setTextColor(getResources().getColor(R.color.new_dark_red));
                    message.setText(msg);
                }
                Log.e("value..", ": " + animation.getAnimatedFraction());
            }
        });


    }


}
