// Part of the back-end stand-in (test scope): a handler for endpoints that keep state.
package edu.dalvotix.oa.plus.ticket.stub.server;

import okhttp3.mockwebserver.MockResponse;

/** Answers a request, or returns null to let the next handler (and finally the static data files) answer it. */
public interface StubHandler {
    MockResponse handle(StubRequest request, StubServer server) throws Exception;
}
