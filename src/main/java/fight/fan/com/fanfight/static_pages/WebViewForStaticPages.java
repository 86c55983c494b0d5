/*
 * Shows one of several fixed web pages in a WebView inside an activity. A string key read through
 * PreferenceManager under "static_page" picks the page. Each known key sets both the toolbar title
 * text and the URL to load. Views are bound with ButterKnife right after the layout is inflated,
 * and onBack simply closes the activity.
 */
package fight.fan.com.fanfight.static_pages;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

public class WebViewForStaticPages extends AppCompatActivity {

    @BindView(R.id.moreToolbar)
    Toolbar moreToolbar;
    @BindView(R.id.idMore)
    TextView idMore;
    @BindView(R.id.webview)
    WebView webview;
    String page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, and it has no effect unless the window draws
        // the system bar backgrounds, so the flag is added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
        setContentView(R.layout.activity_web_view_for_static_pages);
        // Must follow setContentView, because the bound views come from that layout; binding
        // earlier fails with a missing-view exception.
        ButterKnife.bind(this);
        // JavaScript is enabled before any loadUrl call, so scripts on the first page load already
        // run.
        webview.getSettings().setJavaScriptEnabled(true);
        // The page to show is chosen by the caller through the "static_page" preference.
        page = PreferenceManager.getFanFightManager().getString("static_page", null);

        // A missing key or a value matching none of the branches leaves the title at its layout
        // default and loads nothing.
        if (page != null) {
            if (page.equals("pointSystem")) {
                idMore.setText("Point System");
                webview.loadUrl("https://playzone.example/app-pointsystem/");
            } else if (page.equals("faq")) {
                idMore.setText("FAQ");
                webview.loadUrl("https://playzone.example/app-faq/");
            } else if (page.equals("terms")) {
                idMore.setText("Terms & Privacy");
                webview.loadUrl("https://playzone.example/app-terms/");
            } else if (page.equals("howToplay")) {
                idMore.setText("How To Play");
                webview.loadUrl("https://playzone.example/app-tutorial/");
            } else if (page.equals("refer")) {
                idMore.setText("Referral Policy");
                webview.loadUrl("https://playzone.example/app-refer/");
            } else if (page.equals("blog")) {
                idMore.setText("PlayZone Blog");
                webview.loadUrl("https://playzone.example/blog/");
            }
        }
    }

    /**
     * Takes a View so it can act as a click handler; the view itself is ignored.
     */
    public void onBack(View view) {
        finish();
    }
}
