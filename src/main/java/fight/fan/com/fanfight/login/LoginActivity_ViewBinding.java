/*
 * Binds LoginActivity's view fields to their layout views and clears them again. The constructor
 * finds each view by resource id under the given root and assigns it, cast to the expected type,
 * to the matching field on the target. unbind sets every one of those fields to null and drops the
 * target, so the activity no longer holds the views. A binding must be created after the layout is
 * set, and unbind works only once per binding.
 */
package fight.fan.com.fanfight.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import fight.fan.com.fanfight.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The window's decor view is used as the root, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type, and
        // the quoted field name is used in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.btn_google_sign_in = Utils.findRequiredViewAsType(source, R.id.btn_google_sign_in, "field 'btn_google_sign_in'", Button.class);
        // The layout id fb_login_button maps to the field fb_loginButton, so the id and field
        // names differ here.
        target.fb_loginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fb_loginButton'", LoginButton.class);
        target.fb = Utils.findRequiredViewAsType(source, R.id.fb, "field 'fb'", Button.class);
        target.FrameLayout1 = Utils.findRequiredViewAsType(source, R.id.FrameLayout1, "field 'FrameLayout1'", RelativeLayout.class);
        target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", EditText.class);
        target.user_password = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'user_password'", EditText.class);
        target.showPasswordText = Utils.findRequiredViewAsType(source, R.id.showPasswordText, "field 'showPasswordText'", ImageView.class);
        target.forgot_password_TextView = Utils.findRequiredViewAsType(source, R.id.forgot_password_TextView, "field 'forgot_password_TextView'", TextView.class);
        target.login_Button = Utils.findRequiredViewAsType(source, R.id.login_Button, "field 'login_Button'", Button.class);
        target.registerText = Utils.findRequiredViewAsType(source, R.id.registerText, "field 'registerText'", TextView.class);
        target.registerScreenText = Utils.findRequiredViewAsType(source, R.id.registerScreenText, "field 'registerScreenText'", LinearLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, and the local copy is still used to
        // reach them.
        this.target = null;

        target.imageView = null;
        target.btn_google_sign_in = null;
        target.fb_loginButton = null;
        target.fb = null;
        target.FrameLayout1 = null;
        target.user_email = null;
        target.user_password = null;
        target.showPasswordText = null;
        target.forgot_password_TextView = null;
        target.login_Button = null;
        target.registerText = null;
        target.registerScreenText = null;
        target.linearLayout = null;
        target.copy = null;
    }
}
