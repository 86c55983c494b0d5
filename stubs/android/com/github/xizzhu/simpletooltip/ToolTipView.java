// Stand-in for the simpletooltip ToolTipView (not on Maven Central): a tooltip view; remove() takes it
// off the screen.
package com.github.xizzhu.simpletooltip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class ToolTipView extends TextView {
    public ToolTipView(Context context) {
        super(context);
    }

    public ToolTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void remove() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
