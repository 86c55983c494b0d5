// Stand-in for EndlessRecyclerView (not on Maven Central): the app only declares a field of this type,
// so it is a plain RecyclerView.
package com.github.yasevich.endlessrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class EndlessRecyclerView extends RecyclerView {
    public EndlessRecyclerView(Context context) {
        super(context);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
