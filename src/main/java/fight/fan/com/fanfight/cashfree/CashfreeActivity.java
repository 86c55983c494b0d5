/*
 * Opens a payment page in a JavaScript-enabled WebView, taking its URL from the "form_action"
 * preference. Every page start goes through myWebClient, which compares the URL with two fixed
 * result addresses. On a match it saves "true" or "false" under "payment_success", opens
 * PaymentResult and closes this screen. Links are kept inside this WebView, so each navigation
 * reaches that check.
 */
package fight.fan.com.fanfight.cashfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.payment_summary.payment_result_animation.PaymentResult;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.Set;

public class CashfreeActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOverlayStatusBar(this);
        setContentView(R.layout.activity_cashfree_one);
        ButterKnife.bind(this);
        // The URL must already be saved under "form_action" before this activity starts; the
        // default here is null.
        String checkUrl = PreferenceManager.getFanFightManager().getString("form_action", null);
        webview.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl so that the first page start also passes through the
        // result check.
        webview.setWebViewClient(new myWebClient());
        webview.loadUrl(checkUrl);
    }

    /**
     * Lets the content lay out behind a transparent status bar. It is static and takes any
     * Activity, so other screens can call it too.
     */
    public static void setOverlayStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("webview onPageStarted", ": " + url);
            Uri uri = Uri.parse(url);
            Set<String> argNames = uri.getQueryParameterNames();
            Log.e("webview args", ": " + argNames.toString());
            // Only URLs with a query string are compared; a URL with no '?' skips both branches
            // and loads normally.
            if (argNames.size() > 0) {
                // The whole URL is compared, ignoring case, so any extra parameter or a different
                // parameter order will not match.
                if (url.equalsIgnoreCase("https://payments.example/?staus=checking&success=true")) {
                    // The flag is saved before PaymentResult starts, and finish then removes the
                    // payment page from the back stack.
                    PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
                    startActivity(new Intent(CashfreeActivity.this, PaymentResult.class));
                    finish();
                } else if (url.equalsIgnoreCase("https://payments.example/?staus=checking&success=false")) {
                    PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                    startActivity(new Intent(CashfreeActivity.this, PaymentResult.class));
                    finish();
                }
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("webview orver", ": " + url);
            view.loadUrl(url);
            return true;
        }

    }
}
