/*
 * Binds the register screen's views into fields of RegisterActivity, and later clears them,
 * through ButterKnife's Unbinder contract. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches any root view it is given. Each lookup
 * fails with the quoted field description if the id is absent or the view has another type. After
 * one call to unbind, all thirteen fields are null, and a second call throws.
 */
package fight.fan.com.fanfight.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import fight.fan.com.fanfight.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The views are found only if the activity's layout is already installed in its window, so
    // this binding must be built after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing or the found view cannot be cast to the requested class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.btn_google_sign_in = Utils.findRequiredViewAsType(source, R.id.btn_google_sign_in, "field 'btn_google_sign_in'", Button.class);
    // The field name and the layout id differ here (fb_loginButton against fb_login_button), so
    // renaming either side means editing this line by hand.
    target.fb_loginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fb_loginButton'", LoginButton.class);
    target.fb = Utils.findRequiredViewAsType(source, R.id.fb, "field 'fb'", Button.class);
    // The id FrameLayout1 is cast to RelativeLayout, so the layout must declare a RelativeLayout
    // under that id despite the name.
    target.FrameLayout1 = Utils.findRequiredViewAsType(source, R.id.FrameLayout1, "field 'FrameLayout1'", RelativeLayout.class);
    target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", EditText.class);
    target.user_password = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'user_password'", EditText.class);
    target.showPasswordText = Utils.findRequiredViewAsType(source, R.id.showPasswordText, "field 'showPasswordText'", ImageView.class);
    target.user_referral = Utils.findRequiredViewAsType(source, R.id.user_referral, "field 'user_referral'", EditText.class);
    target.user_mobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'user_mobile'", EditText.class);
    target.register_button = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'register_button'", Button.class);
    target.register_page_layout = Utils.findRequiredViewAsType(source, R.id.register_page_layout, "field 'register_page_layout'", FrameLayout.class);
    target.tnc = Utils.findRequiredViewAsType(source, R.id.tnc, "field 'tnc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target before the fields are nulled makes unbind one-shot: a repeat call finds null
    // here and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so none of them is
    // reachable through the activity after unbinding.
    target.imageView = null;
    target.btn_google_sign_in = null;
    target.fb_loginButton = null;
    target.fb = null;
    target.FrameLayout1 = null;
    target.user_email = null;
    target.user_password = null;
    target.showPasswordText = null;
    target.user_referral = null;
    target.user_mobile = null;
    target.register_button = null;
    target.register_page_layout = null;
    target.tnc = null;
  }
}
