// Part of the back-end stand-in (test scope): answers in the envelope the app reads ({"result": ...} or {"error": ...}).
package edu.dalvotix.oa.plus.ticket.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public final class Responses {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Responses() {
    }

    public static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body);
    }

    /** 200 with {"result": result}. */
    public static MockResponse result(JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.add("result", result);
        return json(200, GSON.toJson(envelope));
    }

    public static MockResponse result(Object result) {
        return result(GSON.toJsonTree(result));
    }

    /** 200 with an empty body, as the app's Completable calls expect. */
    public static MockResponse ok() {
        return new MockResponse().setResponseCode(200);
    }

    /** An error status with {"error": {"code", "message", "debug"}}, the shape the app reads into ErrorMessageDto. */
    public static MockResponse error(int status, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("debug", message);
        JsonObject envelope = new JsonObject();
        envelope.add("error", error);
        return json(status, GSON.toJson(envelope));
    }

    public static MockResponse notSignedIn() {
        return error(401, 401, "Not signed in");
    }
}
