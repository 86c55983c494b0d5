// Stand-in for the Facebook Android SDK 4.x (com.facebook.login.widget.LoginButton).
// A button that starts the Facebook login (LoginManager) with its read permissions when clicked,
// then calls the click listener the app set.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {

    private List<String> readPermissions;
    private OnClickListener appListener;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A click always starts a new login here, even when a token is current, unlike the SDK's
        // button, which offers to log out when someone is logged in.
        super.setOnClickListener(v -> {
            Context c = getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            List<String> permissions = readPermissions != null ? readPermissions : new ArrayList<String>();
            LoginManager.getInstance().logInWithReadPermissions((Activity) c, permissions);
            if (appListener != null) appListener.onClick(v);
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        appListener = listener;
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerLoginCallback(callback);
    }
}
