package edu.dalvotix.oa.plus.ticket.service.networking;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Setting "ticket.server" (system property, e.g. http://127.0.0.1:8080/): when set, every request
 * goes to {@code <ticket.server><original host>/<original path>?<query>} instead of its own host.
 */
public class TicketServerInterceptor implements Interceptor {
    private final String server;

    private TicketServerInterceptor(String server) {
        this.server = server;
    }

    public static void addTo(OkHttpClient.Builder builder) {
        String server = System.getProperty("ticket.server");
        if (server != null && !server.isEmpty()) {
            builder.addInterceptor(new TicketServerInterceptor(server));
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        String query = url.encodedQuery() == null ? "" : "?" + url.encodedQuery();
        return chain.proceed(chain.request().newBuilder()
                .url(server + url.host() + url.encodedPath() + query).build());
    }
}
