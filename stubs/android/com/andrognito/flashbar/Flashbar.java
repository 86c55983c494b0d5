// Stand-in for the Flashbar library (not on Maven Central): a message bar built with Flashbar.Builder.
// show() puts the bar (icon, title, message) over the top of the activity's content, plays the enter and
// icon animations, and after the duration plays the exit animation and removes the bar.
package com.andrognito.flashbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andrognito.flashbar.anim.FlashAnim;

/**
 * The bar leaves only when its duration runs out. A zero or unset duration removes it at once, or
 * starts the exit animation straight away. It cannot be swiped away or closed with a dismiss()
 * call as the library's bar can. It always sits at the top of android.R.id.content, with the title
 * in bold white over the message in white. castShadow turns into the bar's elevation in dp.
 * Without an exit animation the bar is removed unanimated, and any icon pulse is cancelled first.
 */
public class Flashbar {
    public enum Gravity { TOP }

    private final Builder b;

    private Flashbar(Builder builder) {
        this.b = builder;
    }

    public void show() {
        final Activity activity = b.activity;
        float dp = activity.getResources().getDisplayMetrics().density;
        final LinearLayout bar = new LinearLayout(activity);
        bar.setPadding((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), (int) (16 * dp));
        if (b.backgroundColorRes != 0) {
            bar.setBackgroundColor(ContextCompat.getColor(activity, b.backgroundColorRes));
        } else if (b.backgroundDrawable != 0) {
            bar.setBackgroundResource(b.backgroundDrawable);
        }
        if (b.shadow) {
            bar.setElevation(b.elevation * dp);
        }
        final ImageView icon = new ImageView(activity);
        if (b.showIcon && b.icon != 0) {
            icon.setImageResource(b.icon);
            if (b.iconColorFilterRes != 0) {
                icon.setColorFilter(ContextCompat.getColor(activity, b.iconColorFilterRes));
            }
            bar.addView(icon, new LinearLayout.LayoutParams((int) (32 * dp), (int) (32 * dp)));
        }
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding((int) (16 * dp), 0, 0, 0);
        TextView title = new TextView(activity);
        title.setText(b.title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.WHITE);
        TextView message = new TextView(activity);
        message.setText(b.message);
        message.setTextColor(Color.WHITE);
        texts.addView(title);
        texts.addView(message);
        bar.addView(texts);

        final ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP));
        if (b.enterAnimation != null) {
            b.enterAnimation.build(bar, true).start();
        }
        final Animator pulse = b.iconAnimation == null ? null : b.iconAnimation.build(icon, true);
        if (pulse != null) {
            pulse.start();
        }
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pulse != null) {
                    pulse.cancel();
                }
                if (b.exitAnimation == null) {
                    root.removeView(bar);
                    return;
                }
                Animator exit = b.exitAnimation.build(bar, false);
                exit.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        root.removeView(bar);
                    }
                });
                exit.start();
            }
        }, b.duration);
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private int backgroundColorRes;
        private int backgroundDrawable;
        private boolean showIcon;
        private int icon;
        private int iconColorFilterRes;
        private long duration;
        private boolean shadow;
        private int elevation;
        private FlashAnim.Builder iconAnimation;
        private FlashAnim.Builder enterAnimation;
        private FlashAnim.Builder exitAnimation;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder gravity(Gravity gravity) {
            // TOP is the only gravity the app uses; show() always places the bar at the top.
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public Builder backgroundDrawable(int drawableRes) {
            this.backgroundDrawable = drawableRes;
            return this;
        }

        public Builder showIcon() {
            this.showIcon = true;
            return this;
        }

        public Builder icon(int iconRes) {
            this.icon = iconRes;
            return this;
        }

        public Builder iconColorFilterRes(int colorRes) {
            this.iconColorFilterRes = colorRes;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder castShadow(boolean shadow, int elevation) {
            this.shadow = shadow;
            this.elevation = elevation;
            return this;
        }

        public Builder iconAnimation(FlashAnim.Builder animation) {
            this.iconAnimation = animation;
            return this;
        }

        public Builder enterAnimation(FlashAnim.Builder animation) {
            this.enterAnimation = animation;
            return this;
        }

        public Builder exitAnimation(FlashAnim.Builder animation) {
            this.exitAnimation = animation;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }
    }
}
