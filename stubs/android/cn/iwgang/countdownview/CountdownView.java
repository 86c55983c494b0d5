// Stand-in for the iwgang CountdownView widget (not on Maven Central): start(ms) counts down on the main
// thread, showing the time left as HH:MM:SS, and reports the time left to the interval listener.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {
    private long endAt;
    private long interval = 1000;
    private OnCountdownIntervalListener intervalListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endAt - SystemClock.elapsedRealtime());
            long seconds = (left + 999) / 1000;
            setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            if (intervalListener != null) {
                intervalListener.onInterval(CountdownView.this, left);
            }
            if (left > 0) {
                postDelayed(this, Math.min(interval, left));
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millisInFuture) {
        removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + millisInFuture;
        tick.run();
    }

    /** Stops counting; the time shown stays. */
    public void stop() {
        removeCallbacks(tick);
        endAt = 0;
    }

    /** Shows all fields as zero. */
    public void allShowZero() {
        setText("00:00:00");
    }

    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        this.intervalListener = listener;
        if (endAt > SystemClock.elapsedRealtime()) {
            removeCallbacks(tick);
            post(tick);
        }
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }
}
