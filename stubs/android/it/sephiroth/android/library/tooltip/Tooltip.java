// Stand-in for the sephiroth Tooltip library 1.x (not on Maven Central): Tooltip.make(context, builder).show()
// shows the text in a PopupWindow below the anchor; it closes on the touches its ClosePolicy names and after
// the given duration. Arrow, overlay and style options have no counterpart in the plain popup.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {
    public enum Gravity { BOTTOM }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    public static class TooltipView {
        private final Context context;
        private final Builder b;

        TooltipView(Context context, Builder builder) {
            this.context = context;
            this.b = builder;
        }

        public void show() {
            TextView text = new TextView(context);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setTextColor(Color.WHITE);
            text.setText(b.text);
            final PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
            popup.setClippingEnabled(b.fitToScreen);
            popup.setOutsideTouchable(b.policy.outsideClose);
            if (b.policy.insideClose) {
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });
            }
            popup.showAsDropDown(b.anchor);
            b.anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popup.dismiss();
                }
            }, b.duration);
        }
    }

    public static class ClosePolicy {
        private boolean insideClose;
        private boolean outsideClose;

        /**
         * The consume flag is ignored here; in the library it decides whether the touch that
         * closes the tooltip is also consumed.
         */
        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            this.insideClose = close;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            this.outsideClose = close;
            return this;
        }
    }

    public static class Builder {
        private View anchor;
        private CharSequence text;
        private ClosePolicy policy = new ClosePolicy();
        private long duration;
        private boolean fitToScreen;

        public Builder(int id) {
        }

        /**
         * The gravity is ignored and the popup always drops below the anchor, while the library
         * places the tooltip on the side the gravity names.
         */
        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long duration) {
            this.policy = policy;
            this.duration = duration;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder fitToScreen(boolean fit) {
            this.fitToScreen = fit;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder withStyleId(int styleId) {
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
