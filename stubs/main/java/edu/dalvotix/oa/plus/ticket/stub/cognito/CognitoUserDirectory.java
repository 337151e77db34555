// Part of the AWS Cognito stand-in (not an SDK class): the user pool's users and the tokens it issues.
// Users come from the JSON file named by the system property "cognito.users" or, by default, the class-path
// resource /cognito-users.json:
//   { "users": [ { "username": "+886_912345678", "password": "...", "sub": "...",
//                  "status": "CONFIRMED" | "FORCE_CHANGE_PASSWORD" | "UNCONFIRMED",
//                  "attributes": { "phone_number": "+886912345678" } } ] }
// Changes (new users, new passwords, confirmations) live in memory for the run. The back-end stand-in adds users
// here when the app signs up, and tests can read the confirmation codes the pool "sent".
package edu.dalvotix.oa.plus.ticket.stub.cognito;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CognitoUserDirectory {
    public static final String PROPERTY = "cognito.users";
    public static final String DEFAULT_RESOURCE = "/cognito-users.json";
    public static final String CONFIRMED = "CONFIRMED";
    public static final String FORCE_CHANGE_PASSWORD = "FORCE_CHANGE_PASSWORD";
    public static final String UNCONFIRMED = "UNCONFIRMED";
    /** Lifetime of issued access and id tokens. */
    public static final long TOKEN_SECONDS = 3600;

    private static CognitoUserDirectory instance;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];

    public static final class User {
        public final String username;
        public final String sub;
        public final Map<String, String> attributes;
        public String password;
        public String status;
        /** The last confirmation or reset code sent to the user's phone (null when none is pending). */
        public String pendingCode;

        User(String username, String password, String sub, String status, Map<String, String> attributes) {
            this.username = username;
            this.password = password;
            this.sub = sub;
            this.status = status;
            this.attributes = attributes;
        }
    }

    private CognitoUserDirectory() throws IOException, JSONException {
        random.nextBytes(signingKey);
        load();
    }

    /** The directory of this run, read from the users file on first use. */
    public static synchronized CognitoUserDirectory get() throws IOException, JSONException {
        if (instance == null) {
            instance = new CognitoUserDirectory();
        }
        return instance;
    }

    /** Forgets every change and reads the users file again on next use. */
    public static synchronized void reset() {
        instance = null;
    }

    private void load() throws IOException, JSONException {
        String file = System.getProperty(PROPERTY);
        InputStream in = file != null && !file.isEmpty()
                ? new FileInputStream(file)
                : CognitoUserDirectory.class.getResourceAsStream(DEFAULT_RESOURCE);
        if (in == null) {
            throw new IOException("Cognito users not found: set " + PROPERTY + " or put " + DEFAULT_RESOURCE + " on the class path");
        }
        String text;
        try (InputStream stream = in) {
            text = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONArray list = new JSONObject(text).getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject u = list.getJSONObject(i);
            Map<String, String> attributes = new LinkedHashMap<>();
            JSONObject attrs = u.optJSONObject("attributes");
            if (attrs != null) {
                for (Iterator<String> k = attrs.keys(); k.hasNext(); ) {
                    String key = k.next();
                    attributes.put(key, attrs.getString(key));
                }
            }
            String username = u.getString("username");
            users.put(username, new User(username, u.getString("password"),
                    u.optString("sub", UUID.nameUUIDFromBytes(username.getBytes(StandardCharsets.UTF_8)).toString()),
                    u.optString("status", CONFIRMED), attributes));
        }
    }

    public synchronized User find(String username) {
        return username == null ? null : users.get(username);
    }

    /** Adds a user (as the back end does when the app signs up); returns null if the name is taken. */
    public synchronized User addUser(String username, String password, String status, Map<String, String> attributes) {
        if (users.containsKey(username)) return null;
        User user = new User(username, password, UUID.randomUUID().toString(), status,
                attributes == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(attributes));
        users.put(username, user);
        return user;
    }

    /** A new six-digit code, kept as the user's pending code. */
    public synchronized String sendCode(User user) {
        user.pendingCode = String.format("%06d", random.nextInt(1000000));
        return user.pendingCode;
    }

    /** Finds the user whose subject claim or username a valid (signed by this directory, unexpired) token names. */
    public synchronized User userForToken(String jwt) {
        Map<String, Object> claims = verify(jwt);
        if (claims == null) return null;
        Object username = claims.get("username");
        if (username == null) username = claims.get("cognito:username");
        return find((String) username);
    }

    // ---- tokens ----

    /** Issues {idToken, accessToken, refreshToken} for the user. */
    public synchronized String[] issueTokens(User user, String issuer, String clientId) {
        long now = System.currentTimeMillis() / 1000L;
        try {
            JSONObject access = new JSONObject()
                    .put("sub", user.sub)
                    .put("iss", issuer)
                    .put("client_id", clientId)
                    .put("token_use", "access")
                    .put("scope", "aws.cognito.signin.user.admin")
                    .put("auth_time", now)
                    .put("iat", now)
                    .put("exp", now + TOKEN_SECONDS)
                    .put("jti", UUID.randomUUID().toString())
                    .put("username", user.username);
            JSONObject id = new JSONObject()
                    .put("sub", user.sub)
                    .put("iss", issuer)
                    .put("aud", clientId)
                    .put("token_use", "id")
                    .put("auth_time", now)
                    .put("iat", now)
                    .put("exp", now + TOKEN_SECONDS)
                    .put("cognito:username", user.username);
            for (Map.Entry<String, String> attribute : user.attributes.entrySet()) {
                id.put(attribute.getKey(), attribute.getValue());
            }
            if (user.attributes.containsKey("phone_number")) {
                access.put("phone_number", user.attributes.get("phone_number"));
            }
            byte[] refresh = new byte[32];
            random.nextBytes(refresh);
            String refreshToken = Base64.getUrlEncoder().withoutPadding().encodeToString(refresh);
            refreshTokens.put(refreshToken, user.username);
            return new String[]{sign(id), sign(access), refreshToken};
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user a refresh token was issued to, or null when this run issued no such token. */
    public synchronized User userForRefreshToken(String refreshToken) {
        return refreshToken == null ? null : find(refreshTokens.get(refreshToken));
    }

    private String sign(JSONObject payload) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = encoder.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        return header + "." + body + "." + encoder.encodeToString(hmac(header + "." + body));
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of a token this directory signed and that has not expired, else null. */
    public synchronized Map<String, Object> verify(String jwt) {
        if (jwt == null) return null;
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) return null;
        String expected = Base64.getUrlEncoder().withoutPadding().encodeToString(hmac(parts[0] + "." + parts[1]));
        if (!java.security.MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII), parts[2].getBytes(StandardCharsets.US_ASCII))) {
            return null;
        }
        Map<String, Object> claims = decode(jwt);
        if (claims == null) return null;
        Object exp = claims.get("exp");
        if (!(exp instanceof Number) || ((Number) exp).longValue() <= System.currentTimeMillis() / 1000L) return null;
        return claims;
    }

    /** The payload claims of any JWT-shaped token, without checking it; null if it isn't one. */
    public static Map<String, Object> decode(String jwt) {
        try {
            String[] parts = jwt.split("\\.");
            if (parts.length != 3) return null;
            JSONObject payload = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            Map<String, Object> claims = new LinkedHashMap<>();
            for (Iterator<String> k = payload.keys(); k.hasNext(); ) {
                String key = k.next();
                claims.put(key, payload.get(key));
            }
            return claims;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
