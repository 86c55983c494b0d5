// Stand-in for the Zendesk Support SDK 1.x (com.zendesk.sdk.network.RequestProvider).
// Keeps every created support request in memory (static requests) and answers onSuccess on the main thread;
// while a test has handed in a failure, requests are not kept and end in onError with it.
package com.zendesk.sdk.network;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

public class RequestProvider {

    public static final List<CreateRequest> requests = new ArrayList<>();
    public static ErrorResponse failure;

    public void createRequest(final CreateRequest request, final ZendeskCallback<CreateRequest> callback) {
        final ErrorResponse error = failure;
        if (error != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(error));
            return;
        }
        synchronized (requests) {
            requests.add(request);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(request));
    }
}
