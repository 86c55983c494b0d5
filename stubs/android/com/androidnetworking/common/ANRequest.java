// Stand-in for the Fast Android Networking library (not on Maven Central): the POST request builder chain
// (addJSONObjectBody, setTag, setPriority, build, getAsJSONObject). Posts the JSON body with OkHttp
// asynchronously and delivers the reply parsed into a JSONObject, or an ANError, on the main thread.
package com.androidnetworking.common;

import android.os.Handler;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A successful reply that is not a JSON object is reported like an HTTP error, with its code and
 * text, so getErrorDetail gives responseFromServerError where the library reports a parse error.
 * Calls go straight to OkHttp's enqueue, and the tag only labels the OkHttp request.
 */
public class ANRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client;
    private final Handler handler;
    private final String url;
    private JSONObject body = new JSONObject();
    private Object tag;

    public ANRequest(OkHttpClient client, Handler handler, String url) {
        this.client = client;
        this.handler = handler;
        this.url = url;
    }

    public ANRequest addJSONObjectBody(JSONObject body) {
        this.body = body;
        return this;
    }

    public ANRequest setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ANRequest setPriority(Priority priority) {
        // OkHttp runs calls in order; it has no priorities.
        return this;
    }

    public ANRequest build() {
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        Request request = new Request.Builder().url(url).tag(tag)
                .post(RequestBody.create(JSON, body.toString())).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, new ANError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    deliver(listener, null, new ANError(response.code(), text));
                    return;
                }
                try {
                    deliver(listener, new JSONObject(text), null);
                } catch (JSONException e) {
                    deliver(listener, null, new ANError(response.code(), text));
                }
            }
        });
    }

    private void deliver(final JSONObjectRequestListener listener, final JSONObject response, final ANError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onResponse(response);
                } else {
                    listener.onError(error);
                }
            }
        });
    }
}
