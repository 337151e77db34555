// Part of the back-end stand-in (test scope): the static JSON answers.
package edu.dalvotix.oa.plus.ticket.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * Finds the data file for a request under the data root: the directory named by the system property
 * "ticket.server.data", or else the class-path folder "server/".
 * <ul>
 * <li>{@code <root>/<host>/<path>.json} answers GET, {@code <path>.<METHOD>.json} any method (POST, PUT, DELETE…).</li>
 * <li>A path segment (directory or file name) written {@code _} matches any one segment, e.g. {@code orders/_.json}
 *     answers GET /orders/123; exact names win over {@code _}, left to right.</li>
 * <li>{@code <path>@<name>=<value>.json} (or {@code .<METHOD>.json}) is preferred when the request has that query
 *     parameter value, e.g. {@code programs@page=2.json}.</li>
 * <li>In a file, {@code {{seg:N}}} is replaced by the request's N-th path segment (0 = the first after the host) and
 *     {@code {{query:name}}} by a query parameter.</li>
 * <li>{@code {{server}}} is replaced by the stand-in's own base URL (e.g. for image addresses the app loads directly).</li>
 * <li>A top-level {@code "_as": "/other/path"} answers as that path of the same host would (same method and query), e.g.
 *     {@code programs/_/eternal.json} holding {@code {"_as": "/programs/{{seg:1}}"}}.</li>
 * <li>A top-level {@code "_key": "<value>"} picks the file's member named by the value as the answer, e.g. the mission
 *     of each id in {@code culturecoins/_.json} with {@code "_key": "{{seg:1}}"}; no such member answers as no file.</li>
 * <li>A top-level {@code "_status": 404} sets the HTTP status (the key is removed); otherwise 200.</li>
 * <li>Any other file that exists at exactly {@code <root>/<host>/<path>} (an image, a PDF …) is served as it is.</li>
 * </ul>
 */
final class DataFiles {
    static final String PROPERTY = "ticket.server.data";
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{\\{(seg|query|server)(?::([^}]*))?}}");

    private DataFiles() {
    }

    static MockResponse answer(StubRequest request, String serverUrl) throws IOException {
        if (request.path.matches(".*\\.(png|jpg|jpeg|gif|webp|pdf|svg|html|php)$")) {
            byte[] bytes = readBytes(request.host + request.path);
            if (bytes == null) return null;
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", contentType(request.path))
                    .setBody(new okio.Buffer().write(bytes));
        }
        String text = find(request);
        if (text == null) return null;
        text = substitute(text, request, serverUrl);
        int status = 200;
        JsonElement json = JsonParser.parseString(text);
        if (json.isJsonObject() && json.getAsJsonObject().has("_as")) {
            return answer(request.at(json.getAsJsonObject().get("_as").getAsString()), serverUrl);
        }
        if (json.isJsonObject() && json.getAsJsonObject().has("_key")) {
            json = json.getAsJsonObject().get(json.getAsJsonObject().get("_key").getAsString());
            if (json == null) return null;
            text = Responses.GSON.toJson(json);
        }
        if (json.isJsonObject() && json.getAsJsonObject().has("_status")) {
            JsonObject object = json.getAsJsonObject();
            status = object.get("_status").getAsInt();
            object.remove("_status");
            text = Responses.GSON.toJson(object);
        }
        return Responses.json(status, text);
    }

    /** Reads any data file by its path under the data root (e.g. "state/profile.json"); null when absent. */
    static String read(String relative) throws IOException {
        byte[] bytes = readBytes(relative);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(String relative) throws IOException {
        String dir = System.getProperty(PROPERTY);
        InputStream in;
        if (dir != null && !dir.isEmpty()) {
            File file = new File(dir, relative);
            if (!file.isFile()) return null;
            in = new FileInputStream(file);
        } else {
            in = DataFiles.class.getResourceAsStream("/server/" + relative);
            if (in == null) return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".gif")) return "image/gif";
        if (path.endsWith(".webp")) return "image/webp";
        if (path.endsWith(".pdf")) return "application/pdf";
        if (path.endsWith(".svg")) return "image/svg+xml";
        return "text/html; charset=utf-8";
    }

    private static String find(StubRequest request) throws IOException {
        List<String> suffixes = new ArrayList<>();
        for (Map.Entry<String, String> q : request.query.entrySet()) {
            String variant = "@" + q.getKey() + "=" + q.getValue();
            if ("GET".equals(request.method)) suffixes.add(variant + ".json");
            suffixes.add(variant + "." + request.method + ".json");
        }
        if ("GET".equals(request.method)) suffixes.add(".json");
        suffixes.add("." + request.method + ".json");
        List<String> segments = request.segments.isEmpty() ? java.util.Collections.singletonList("index") : request.segments;
        int n = segments.size();
        for (String suffix : suffixes) {
            // Exact names first; a set bit means the segment is matched by "_". Counting up prefers wildcards on the right.
            for (int mask = 0; mask < (1 << n); mask++) {
                StringBuilder path = new StringBuilder(request.host);
                for (int i = 0; i < n; i++) {
                    boolean wild = (mask & (1 << (n - 1 - i))) != 0;
                    path.append('/').append(wild ? "_" : segments.get(i));
                }
                String text = read(path + suffix);
                if (text != null) return text;
            }
        }
        return null;
    }

    private static String substitute(String text, StubRequest request, String serverUrl) {
        Matcher m = PLACEHOLDER.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value;
            if (m.group(1).equals("server")) {
                value = serverUrl;
            } else if (m.group(1).equals("seg")) {
                int index = Integer.parseInt(m.group(2));
                value = index < request.segments.size() ? request.segments.get(index) : "";
            } else {
                value = request.query.containsKey(m.group(2)) ? request.query.get(m.group(2)) : "";
            }
            m.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        m.appendTail(out);
        return out.toString();
    }
}
