/*
 * Animation listener that, when the animation ends, pins the image at a fixed offset. It keeps the
 * view's current size and replaces its layout params with LinearLayout params whose left margin is
 * 50 and top margin is 100, in pixels.
 */
package fight.fan.com.fanfight.utills;

import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MyAnimationListener implements Animation.AnimationListener {

    private ImageView imageView;

    public MyAnimationListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing the animation first stops the animation's transform, so the view's position
        // comes only from the new margins.
        imageView.clearAnimation();

        // this is where you set wherever you want the view
        int left = 50;
        int top = 100;
        int right = 0;
        int bottom = 0;
        // These params are LinearLayout params, so they suit a view whose parent is a
        // LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageView.getWidth(),imageView.getHeight());
        params.setMargins(left,top,right,bottom);
        imageView.setLayoutParams(params);
    }

}
