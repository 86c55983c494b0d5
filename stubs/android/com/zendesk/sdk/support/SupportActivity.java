// Stand-in for the Zendesk Support SDK 1.x (com.zendesk.sdk.support.SupportActivity).
// A plain help screen: it lists the support requests kept in memory by RequestProvider, for the
// identity set in ZendeskConfig.
package com.zendesk.sdk.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.impl.ZendeskConfig;

/**
 * Lists the in-memory requests in one TextView, unlike the Zendesk SDK's support screen, which
 * shows Help Center articles loaded from the Zendesk server.
 */
public class SupportActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Help");
        StringBuilder text = new StringBuilder();
        Identity identity = ZendeskConfig.INSTANCE.getIdentity();
        if (identity instanceof AnonymousIdentity) text.append(((AnonymousIdentity) identity).getName()).append('\n');
        synchronized (RequestProvider.requests) {
            if (RequestProvider.requests.isEmpty()) text.append("No requests yet.");
            for (CreateRequest request : RequestProvider.requests) {
                text.append(request.getSubject()).append(": ").append(request.getDescription()).append('\n');
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }

    public static class Builder {
        public void show(Context context) {
            context.startActivity(new Intent(context, SupportActivity.class));
        }
    }
}
