// Part of the back-end stand-in (test scope): one request as the stand-in server sees it.
package edu.dalvotix.oa.plus.ticket.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's URLs arrive rewritten as {@code /<original host>/<original path>?<query>}; this splits them back into
 * host, path and query, and keeps the method, body and Authorization header.
 */
public final class StubRequest {
    public final String method;
    /** The original host, e.g. "service.arts-booking.example". */
    public final String host;
    /** The original path, starting with "/", e.g. "/cart/quantityAndExpiredTime". */
    public final String path;
    /** The original path's segments (decoded), without the host. */
    public final List<String> segments;
    /** Query parameters (first value of each name), in request order. */
    public final Map<String, String> query;
    public final String body;
    public final String authorization;

    StubRequest(RecordedRequest recorded) {
        this.method = recorded.getMethod();
        HttpUrl url = recorded.getRequestUrl();
        List<String> all = new ArrayList<>(url.pathSegments());
        while (!all.isEmpty() && all.get(all.size() - 1).isEmpty()) all.remove(all.size() - 1);
        this.host = all.isEmpty() ? "" : all.remove(0);
        this.segments = Collections.unmodifiableList(all);
        StringBuilder p = new StringBuilder();
        for (String s : all) p.append('/').append(s);
        this.path = p.length() == 0 ? "/" : p.toString();
        Map<String, String> q = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) q.put(name, url.queryParameter(name));
        this.query = Collections.unmodifiableMap(q);
        this.body = recorded.getBodySize() > 0 ? recorded.getBody().clone().readUtf8() : "";
        this.authorization = recorded.getHeader("Authorization");
    }

    private StubRequest(StubRequest from, String path) {
        this.method = from.method;
        this.host = from.host;
        this.path = path;
        this.segments = Collections.unmodifiableList(Arrays.asList(path.replaceFirst("^/", "").split("/")));
        this.query = from.query;
        this.body = from.body;
        this.authorization = from.authorization;
    }

    /** The same request for another path of the same host, e.g. "/programs/program-1". */
    StubRequest at(String path) {
        return new StubRequest(this, path);
    }

    /** True when the method matches and the path matches the pattern, where a segment "{}" matches any one segment. */
    public boolean is(String method, String host, String pattern) {
        if (!this.method.equals(method) || !this.host.equals(host)) return false;
        List<String> want = new ArrayList<>(Arrays.asList(pattern.replaceFirst("^/", "").split("/")));
        if (want.size() != segments.size()) return false;
        for (int i = 0; i < want.size(); i++) {
            if (!want.get(i).equals("{}") && !want.get(i).equals(segments.get(i))) return false;
        }
        return true;
    }

    /** The body parsed as JSON (JsonNull when empty or not JSON). */
    public JsonElement json() {
        if (body.isEmpty()) return JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    @Override
    public String toString() {
        return method + " /" + host + path + (query.isEmpty() ? "" : "?" + query);
    }
}
