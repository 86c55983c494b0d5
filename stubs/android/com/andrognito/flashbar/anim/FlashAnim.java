// Stand-in for the Flashbar library's FlashAnim (not on Maven Central): the animation builder chain the app
// passes to Flashbar.Builder. A bar animation slides (and fades, with alpha()) the bar in or out; an icon
// animation pulses the icon (scale, and alpha with alpha()) while the bar shows.
package com.andrognito.flashbar.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

public class FlashAnim {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private boolean icon;
        private boolean alpha;
        private boolean pulse;
        private long duration = 500;
        private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

        public Builder animateBar() {
            icon = false;
            return this;
        }

        public Builder animateIcon() {
            icon = true;
            return this;
        }

        public Builder pulse() {
            pulse = true;
            return this;
        }

        public Builder alpha() {
            alpha = true;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder accelerate() {
            interpolator = new AccelerateInterpolator();
            return this;
        }

        public Builder overshoot() {
            interpolator = new OvershootInterpolator();
            return this;
        }

        public Builder accelerateDecelerate() {
            interpolator = new AccelerateDecelerateInterpolator();
            return this;
        }

        /** Builds the animator for the view; enter tells a bar animation which way to go. */
        public Animator build(View view, boolean enter) {
            AnimatorSet set = new AnimatorSet();
            if (icon) {
                ObjectAnimator x = ObjectAnimator.ofFloat(view, "scaleX", 1f, pulse ? 1.2f : 1f);
                ObjectAnimator y = ObjectAnimator.ofFloat(view, "scaleY", 1f, pulse ? 1.2f : 1f);
                ObjectAnimator a = ObjectAnimator.ofFloat(view, "alpha", 1f, alpha ? 0.5f : 1f);
                for (ObjectAnimator o : new ObjectAnimator[]{x, y, a}) {
                    o.setRepeatCount(ValueAnimator.INFINITE);
                    o.setRepeatMode(ValueAnimator.REVERSE);
                }
                set.playTogether(x, y, a);
            } else {
                float away = -80 * view.getResources().getDisplayMetrics().density;
                set.playTogether(
                        ObjectAnimator.ofFloat(view, "translationY", enter ? away : 0f, enter ? 0f : away),
                        ObjectAnimator.ofFloat(view, "alpha", enter && alpha ? 0f : 1f, !enter && alpha ? 0f : 1f));
            }
            set.setDuration(duration);
            set.setInterpolator(interpolator);
            return set;
        }
    }
}
