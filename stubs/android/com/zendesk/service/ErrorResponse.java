// Stand-in for the Zendesk SDK (com.zendesk.service.ErrorResponse).
// The in-memory request provider answers one only when a test has handed it in.
package com.zendesk.service;

public interface ErrorResponse {
}
