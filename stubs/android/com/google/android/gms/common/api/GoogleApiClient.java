// Stand-in for Google Play services (com.google.android.gms.common.api.GoogleApiClient).
// No Play services here: the client only keeps its context, APIs and the activity managing it.
// As in Play services, an activity auto-manages one client at a time: building a second one throws.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private static final Map<FragmentActivity, GoogleApiClient> MANAGED = new WeakHashMap<>();

    private final Context context;
    private final List<Api<?>> apis;
    private FragmentActivity autoManagedBy;

    private GoogleApiClient(Context context, List<Api<?>> apis, FragmentActivity autoManagedBy) {
        this.context = context;
        this.apis = apis;
        this.autoManagedBy = autoManagedBy;
    }

    public Context getContext() {
        return context;
    }

    public void stopAutoManage(FragmentActivity activity) {
        if (autoManagedBy == activity) {
            MANAGED.remove(activity);
            autoManagedBy = null;
        }
    }

    /** Nothing holds a connection here. */
    public void disconnect() {
    }

    /** No account is remembered here, so there is nothing to clear. */
    public void clearDefaultAccountAndReconnect() {
    }

    public static class Builder {
        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();
        private FragmentActivity autoManagedBy;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManagedBy = activity;
            return this;
        }

        public Builder addApi(Api<?> api) {
            apis.add(api);
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            if (autoManagedBy != null && MANAGED.containsKey(autoManagedBy)) {
                throw new IllegalStateException("Already managing a GoogleApiClient with id 0");
            }
            GoogleApiClient client = new GoogleApiClient(context, apis, autoManagedBy);
            if (autoManagedBy != null) MANAGED.put(autoManagedBy, client);
            return client;
        }
    }
}
