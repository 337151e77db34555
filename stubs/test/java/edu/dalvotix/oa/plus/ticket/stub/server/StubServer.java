// Stand-in for the app's REST back end (test scope): okhttp's MockWebServer on 127.0.0.1 with a dispatcher.
// The app's OkHttp clients rewrite every URL to <ticket.server><original host>/<original path>?<query> when the
// system property "ticket.server" is set; start() sets it. Each request goes first to the state handlers (cart,
// collections, profile, sign-up …, in ServerState), then to the static data files (DataFiles), else 404.
package edu.dalvotix.oa.plus.ticket.stub.server;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer {
    public static final String SERVER_PROPERTY = "ticket.server";
    public static final String TIME_PROPERTY = "truetime.server";

    private final MockWebServer server = new MockWebServer();
    private final List<StubHandler> handlers = new CopyOnWriteArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> unanswered = Collections.synchronizedList(new ArrayList<String>());
    private final ServerState state = new ServerState();
    private StubTimeServer timeServer;
    // Kept from the start: MockWebServer.getPort() waits on the lock that its shutdown holds.
    private String url;

    private StubServer() {
        ServerState.registerHandlers(this);
    }

    /**
     * Starts the server on 127.0.0.1 (and a local time server) and points the app at them. Each start is a fresh back end:
     * the Cognito stand-in's user pool is read again from its data file as well.
     */
    public static StubServer start() throws IOException {
        CognitoUserDirectory.reset();
        StubServer stub = new StubServer();
        stub.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                return stub.dispatch(new StubRequest(recorded));
            }
        });
        stub.server.start(InetAddress.getByName("127.0.0.1"), 0);
        stub.timeServer = new StubTimeServer();
        stub.url = "http://127.0.0.1:" + stub.server.getPort() + "/";
        System.setProperty(SERVER_PROPERTY, stub.url);
        System.setProperty(TIME_PROPERTY, "127.0.0.1:" + stub.timeServer.port());
        return stub;
    }

    public void shutdown() throws IOException {
        System.clearProperty(SERVER_PROPERTY);
        System.clearProperty(TIME_PROPERTY);
        if (timeServer != null) timeServer.shutdown();
        state.checkout.shutdown();
        server.shutdown();
    }

    /** The base URL the app is pointed at, e.g. "http://127.0.0.1:40123/". */
    public String url() {
        return url;
    }

    /** What the app changed (cart, collections, profile, sign-ups …); tests may read and seed it. */
    public ServerState state() {
        return state;
    }

    /** Adds a handler ahead of the built-in ones (a part's own stateful endpoint). */
    public void addHandler(StubHandler handler) {
        handlers.add(0, handler);
    }

    void addBuiltInHandler(StubHandler handler) {
        handlers.add(handler);
    }

    /** Every request so far, as "METHOD /host/path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Requests that found neither a handler nor a data file (answered 404). */
    public List<String> unanswered() {
        synchronized (unanswered) {
            return new ArrayList<>(unanswered);
        }
    }

    MockResponse dispatch(StubRequest request) {
        requests.add(request.toString());
        try {
            for (StubHandler handler : handlers) {
                MockResponse response = handler.handle(request, this);
                if (response != null) return response;
            }
            MockResponse response = DataFiles.answer(request, url());
            if (response != null) return response;
        } catch (Exception e) {
            System.err.println("StubServer: " + request + " failed: " + e);
            return Responses.error(500, 500, String.valueOf(e));
        }
        unanswered.add(request.toString());
        System.err.println("StubServer: no stand-in data for " + request);
        return Responses.error(404, 404, "No stand-in data for " + request.method + " /" + request.host + request.path);
    }
}
