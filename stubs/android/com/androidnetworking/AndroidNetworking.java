// Stand-in for the Fast Android Networking library (not on Maven Central): the entry point the app
// uses, initialize(Context) and post(url). Requests run on OkHttp 3.10.0; replies come back on the main thread.
package com.androidnetworking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    static OkHttpClient client;
    static Handler mainHandler;

    public static void initialize(Context context) {
        client = new OkHttpClient();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static ANRequest post(String url) {
        return new ANRequest(client, mainHandler, url);
    }
}
