// Stand-in for the Flubber animation library (not on Maven Central): Flubber.with() builds a plain
// ObjectAnimator for the named preset (fade in, flip, pop, slide in) on the view given to createFor().
package com.appolica.flubber;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Each preset is one plain animator with the default interpolator, unlike the library's spring
 * motion. Slides come in from 100 dp away, POP scales to 1.2 and back, FLIP_Y turns a full circle,
 * and FADE_IN is the fallback.
 */
public class Flubber {
    public enum AnimationPreset { FADE_IN, FLIP_Y, POP, SLIDE_LEFT, SLIDE_RIGHT, SLIDE_UP }

    public static AnimationBuilder with() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder {
        private AnimationPreset preset = AnimationPreset.FADE_IN;
        private long duration = 300;
        private long delay;
        private boolean autoStart;

        public AnimationBuilder animation(AnimationPreset preset) {
            this.preset = preset;
            return this;
        }

        public AnimationBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationBuilder delay(long delay) {
            this.delay = delay;
            return this;
        }

        public AnimationBuilder autoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public AnimationBuilder velocity(float velocity) {
            // Plain animators have no spring, so the velocity does not change them.
            return this;
        }

        public Animator createFor(View view) {
            float d = 100 * view.getResources().getDisplayMetrics().density;
            Animator animator;
            switch (preset) {
                case FLIP_Y:
                    animator = ObjectAnimator.ofFloat(view, "rotationY", 0f, 360f);
                    break;
                case POP:
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f),
                            ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f));
                    animator = set;
                    break;
                case SLIDE_LEFT:
                    animator = ObjectAnimator.ofFloat(view, "translationX", d, 0f);
                    break;
                case SLIDE_RIGHT:
                    animator = ObjectAnimator.ofFloat(view, "translationX", -d, 0f);
                    break;
                case SLIDE_UP:
                    animator = ObjectAnimator.ofFloat(view, "translationY", d, 0f);
                    break;
                default:
                    animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            }
            animator.setDuration(duration);
            animator.setStartDelay(delay);
            if (autoStart) {
                animator.start();
            }
            return animator;
        }
    }
}
