// Stand-in for the Zendesk Support SDK 1.x (com.zendesk.sdk.model.access.Identity).
package com.zendesk.sdk.model.access;

public interface Identity {
}
