// Stand-in for FinestWebView (not on Maven Central): Builder(...).show(url) opens the URL in the stand-in's own
// in-app web-view screen (FinestWebViewActivity); the look options the app sets apply to no screen here.
package com.thefinestartist.finestwebview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class FinestWebView {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder showMenuOpenWith(boolean show) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder showIconMenu(boolean show) {
            return this;
        }

        public void show(String url) {
            context.startActivity(new Intent(context, FinestWebViewActivity.class).setData(Uri.parse(url)));
        }
    }
}
