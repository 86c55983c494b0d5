package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.os.Build;
import android.transition.Slide;
import android.view.Gravity;

/**
 * Helper to set the activity's enter transition on Lollipop+.
 */
public class TransitionHelper {

    /**
     * Slides the activity in from the right if supported, else does nothing.
     */
    public static void setEnterExitTransitions(Activity activity) {
        // Slide and Window.setEnterTransition exist only from API 21. Older devices keep the
        // default animation.
        if (Build.VERSION.SDK_INT >= 21) {
            Slide slide = new Slide(Gravity.RIGHT);
            // At 100 ms the slide is almost instant.
            slide.setDuration(100);
            activity.getWindow().setEnterTransition(slide);
        }
    }


}
