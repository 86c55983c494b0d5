// Stand-in for the Zendesk SDK (com.zendesk.service.ErrorResponse).
// The in-memory request provider never fails, so nothing makes one here.
package com.zendesk.service;

public interface ErrorResponse {
}
