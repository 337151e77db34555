package edu.dalvotix.oa.plus.ticket.service.networking;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Setting "ticket.server" (system property, e.g. http://127.0.0.1:8080/): while it is set, every
 * request goes to {@code <ticket.server><original host>/<original path>?<query>} instead of its own
 * host. It is read on each request, so it may be set after the services are built.
 */
public class TicketServerInterceptor implements Interceptor {

    public static void addTo(OkHttpClient.Builder builder) {
        builder.addInterceptor(new TicketServerInterceptor());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String server = System.getProperty("ticket.server");
        Request request = chain.request();
        if (server == null || server.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        String query = url.encodedQuery() == null ? "" : "?" + url.encodedQuery();
        return chain.proceed(request.newBuilder()
                .url(server + url.host() + url.encodedPath() + query).build());
    }
}
