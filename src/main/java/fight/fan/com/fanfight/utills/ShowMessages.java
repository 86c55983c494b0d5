/*
 * Shows short-lived banners at the top of the screen through the Flashbar library in three styles:
 * success, error and info. All three share the same shadow and the same enter, exit and icon
 * animations, and differ in title, background, icon and display time. It also shows a fixed-text
 * tooltip anchored to an ImageView. Callers pass the Activity the banner attaches to, and each
 * call builds and shows a new banner.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;

import com.andrognito.flashbar.Flashbar;
import com.andrognito.flashbar.anim.FlashAnim;
import com.tooltip.Tooltip;

import fight.fan.com.fanfight.R;

public class ShowMessages {
    /**
     * Green banner titled "Done!" that stays for 2.5 seconds. The icon pulses and fades in over
     * 750 ms, the bar fades in with an overshoot over 750 ms, and the bar leaves over 400 ms.
     */
    public static void showSuccsessMessage(String message, Activity activity){
        new Flashbar.Builder(activity)
                .gravity(Flashbar.Gravity.TOP)
                .title("Done!")
                .message(message)
                .backgroundColorRes(R.color.new_green)
                .showIcon()
                .duration(2500)
                .castShadow(true,4)
                .icon(R.drawable.check).iconColorFilterRes(R.color.white)
                .iconAnimation(FlashAnim.with(activity)
                        .animateIcon()
                        .pulse()
                        .alpha()
                        .duration(750)
                        .accelerate())
                .enterAnimation(FlashAnim.with(activity)
                        .animateBar()
                        .duration(750)
                        .alpha()
                        .overshoot())
                .exitAnimation(FlashAnim.with(activity)
                        .animateBar()
                        .duration(400)
                        .accelerateDecelerate())
                .build().show();
    }
    /**
     * Uses the same animations as the success banner, with the error background and icon and a 3.5
     * second display. The server response classes in web_services route error text here through
     * their onException methods.
     */
    public static void showErrorMessage(String message, Activity activity){
        try{
            // A null message skips the host check and reaches the banner unchanged.
            if (message!=null){
                // Messages that expose the API host are treated as connectivity failures
                if (message.contains("api.sportsapp.example")){
                    // The whole text is replaced, not edited, so a failure such as "Unable to
                    // resolve host api.sportsapp.example" shows only the connectivity hint.
                    message="Please check your internet connection.";
                }
            }
        }catch (NullPointerException e){

        }

        new Flashbar.Builder(activity)
                .gravity(Flashbar.Gravity.TOP)
                .title("Error!")
                .message(message)
                .backgroundDrawable(R.drawable.error_back)
                .showIcon()
                .duration(3500)
                .castShadow(true,4)
                .icon(R.drawable.ic_error).iconColorFilterRes(R.color.white)
                .iconAnimation(FlashAnim.with(activity)
                        .animateIcon()
                        .pulse()
                        .alpha()
                        .duration(750)
                        .accelerate())
                .enterAnimation(FlashAnim.with(activity)
                        .animateBar()
                        .duration(750)
                        .alpha()
                        .overshoot())
                .exitAnimation(FlashAnim.with(activity)
                        .animateBar()
                        .duration(400)
                        .accelerateDecelerate())
                .build().show();
    }
    /**
     * Has the same timing and animations as the error banner, with its own title, background and
     * icon.
     */
    public static void showInfoMessage(String message, Activity activity){
        new Flashbar.Builder(activity)
                .gravity(Flashbar.Gravity.TOP)
                .title("Info")
                .message(message)
                .backgroundDrawable(R.drawable.info_back)
                .showIcon()
                .duration(3500)
                .castShadow(true,4)
                .icon(R.drawable.info_icon).iconColorFilterRes(R.color.white)
                .iconAnimation(FlashAnim.with(activity)
                        .animateIcon()
                        .pulse()
                        .alpha()
                        .duration(750)
                        .accelerate())
                .enterAnimation(FlashAnim.with(activity)
                        .animateBar()
                        .duration(750)
                        .alpha()
                        .overshoot())
                .exitAnimation(FlashAnim.with(activity)
                        .animateBar()
                        .duration(400)
                        .accelerateDecelerate())
                .build().show();
    }

    /**
     * Shows a cancelable tooltip above the given view with colours chosen by the caller. The text
     * is fixed, so the same wording appears wherever this is used.
     */
    public static void showTootip(ImageView imageView, int backColor, int tooptipTextColor){
        new Tooltip.Builder(imageView).setText("Single Entry :You can only enter one team in this contest."+
                "Single Entry :You can only enter one team in this contest."+
                "Single Entry :You can only enter one team in this contest.")
                .setCancelable(true).setBackgroundColor(backColor).setTextColor(tooptipTextColor).setGravity(Gravity.TOP).setCornerRadius(8f)
                .setPadding(20f).setTextSize(12).show();
    }
}
