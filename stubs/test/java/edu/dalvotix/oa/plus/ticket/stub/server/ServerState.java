// Part of the back-end stand-in (test scope): what the app changes on the back end, kept in memory for the run,
// and the handlers of the endpoints that read or change it. Signed-in calls carry the access token the Cognito
// stand-in issued (Authorization header, no scheme); the user is the token's "username" claim.
package edu.dalvotix.oa.plus.ticket.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;
import okhttp3.mockwebserver.MockResponse;

public final class ServerState {
    static final String API = "service.arts-booking.example";
    static final int PAGE_SIZE = 20;
    /** How long a reCAPTCHA token from the stand-in client stays acceptable. */
    static final long RECAPTCHA_SECONDS = 120;

    /** A sign-up or password-reset in progress: the phone it is for and the SMS code "sent" to it. */
    public static final class Verification {
        public final String kind;
        public final String phoneNumber;
        public final String code;

        Verification(String kind, String phoneNumber, String code) {
            this.kind = kind;
            this.phoneNumber = phoneNumber;
            this.code = code;
        }
    }

    private final SecureRandom random = new SecureRandom();
    /** Verification token (answered to the app) → verification. */
    public final Map<String, Verification> verifications = new ConcurrentHashMap<>();
    /** Device registration tokens subscribed for notifications. */
    public final Set<String> devices = ConcurrentHashMap.newKeySet();
    /** Cognito username → profile (ProfileDto fields). */
    public final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    /** Cognito username → cart (CartDto fields). */
    public final Map<String, JsonObject> carts = new ConcurrentHashMap<>();
    /** Cognito username → collection type ("program", "article" …) → collected ids in order. */
    public final Map<String, Map<String, LinkedHashSet<String>>> collections = new ConcurrentHashMap<>();
    /** Cognito username → "programtags" / "organizers" → subscribed ids in order. */
    public final Map<String, Map<String, LinkedHashSet<String>>> subscriptions = new ConcurrentHashMap<>();
    /** Cognito username → "<kind>/<id>" of subscriptions whose notifications were turned off. */
    public final Map<String, Set<String>> mutedSubscriptions = new ConcurrentHashMap<>();
    /** reCAPTCHA actions accepted so far, in order (e.g. "LOGIN", "REGISTER"). */
    public final List<String> recaptchaActions = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Favourites, memberships, art coins, invoice settings, contacts and account deletion (AccountState). */
    public final AccountState account = new AccountState();
    /** Checkout, the orders it places and their refunds (CheckoutOrders). */
    public final CheckoutOrders checkout = new CheckoutOrders(this);
    /** Ticket transfers, vouchers, coupon exchanges and virtual-event admission (TicketHandler). */
    public final TicketHandler tickets = new TicketHandler();

    static void registerHandlers(StubServer server) {
        ServerState state = server.state();
        server.addBuiltInHandler(state::device);
        server.addBuiltInHandler(state::account);
        server.addBuiltInHandler(state::profile);
        server.addBuiltInHandler(state::cartBrief);
        CartExtrasHandler cartExtras = new CartExtrasHandler();
        server.addBuiltInHandler(cartExtras);
        server.addBuiltInHandler(new PackageInfoHandler());
        server.addBuiltInHandler(new SearchHandler());
        server.addBuiltInHandler(new CartHandler(cartExtras));
        server.addBuiltInHandler(state::collection);
        server.addBuiltInHandler(state::subscription);
        AccountState.register(server, state.account);
        server.addBuiltInHandler(state.checkout::handle);
        server.addBuiltInHandler(state.checkout::culturalGift);
        server.addBuiltInHandler(state.tickets);
    }

    /** The SMS code last "sent" to a phone number ("+886912345678") for sign-up or password reset, or null. */
    public String codeFor(String phoneNumber) {
        String code = null;
        for (Verification verification : verifications.values()) {
            if (verification.phoneNumber.equals(phoneNumber)) code = verification.code;
        }
        return code;
    }

    /** The signed-in Cognito user of the request, or null. */
    public CognitoUserDirectory.User user(StubRequest request) {
        try {
            return CognitoUserDirectory.get().userForToken(request.authorization);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- device/subscribe, device/unsubscribe ----

    private MockResponse device(StubRequest request, StubServer server) {
        boolean subscribe = request.is("POST", API, "/device/subscribe");
        if (!subscribe && !request.is("POST", API, "/device/unsubscribe")) return null;
        JsonElement token = field(request.json(), "registrationToken");
        if (token == null) return Responses.error(400, 400, "registrationToken is required");
        if (subscribe) devices.add(token.getAsString());
        else devices.remove(token.getAsString());
        return Responses.ok();
    }

    // ---- account: reCAPTCHA check, sign-up, password reset, sign-out ----

    private MockResponse account(StubRequest request, StubServer server) throws Exception {
        if (request.is("POST", API, "/account/verifyResponse")) {
            String action = recaptchaAction(request.json());
            return Responses.result(new JsonPrimitive(action != null ? "success" : "fail"));
        }
        boolean register = request.is("POST", API, "/account/register");
        if (register || request.is("POST", API, "/account/resetPassword")) {
            String phone = string(request.json(), "phoneNumber");
            String action = recaptchaAction(request.json());
            if (action == null) return Responses.error(400, 1021, "Invalid reCAPTCHA token");
            String username = username(phone);
            if (username == null) return Responses.error(400, 2002, "Invalid phone number format");
            CognitoUserDirectory.User user = CognitoUserDirectory.get().find(username);
            boolean exists = user != null && CognitoUserDirectory.CONFIRMED.equals(user.status);
            if (register && exists) return Responses.error(400, 1015, "Phone number already registered");
            if (!register && user == null) return Responses.error(400, 1016, "Phone number not registered");
            String token = newToken();
            String kind = register ? "SIGN_UP" : "RESET_PASSWORD";
            verifications.values().removeIf(v -> v.phoneNumber.equals(phone) && v.kind.equals(kind));
            verifications.put(token, new Verification(kind, phone,
                    String.format("%06d", random.nextInt(1000000))));
            JsonObject result = new JsonObject();
            result.addProperty("token", token);
            return Responses.result(result);
        }
        boolean verifySignUp = request.is("POST", API, "/account/register/verifyCode");
        if (verifySignUp || request.is("POST", API, "/account/resetPassword/verifyCode")) {
            Verification verification = verifications.get(string(request.json(), "token"));
            String code = string(request.json(), "code");
            if (verification == null || !verification.kind.equals(verifySignUp ? "SIGN_UP" : "RESET_PASSWORD")) {
                return Responses.error(400, 1019, "Verification expired");
            }
            if (code == null || !code.equals(verification.code)) {
                return Responses.error(400, 1018, "Invalid verification code");
            }
            verifications.values().remove(verification);
            Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse(verification.phoneNumber, "TW");
            String username = "+" + number.getCountryCode() + "_" + number.getNationalNumber();
            // The app then signs in with this one-time password and answers NEW_PASSWORD_REQUIRED.
            String oneTimePassword = code + "+" + number.getCountryCode() + number.getNationalNumber();
            CognitoUserDirectory directory = CognitoUserDirectory.get();
            CognitoUserDirectory.User user = directory.find(username);
            if (user == null) {
                Map<String, String> attributes = new LinkedHashMap<>();
                attributes.put("phone_number", "+" + number.getCountryCode() + number.getNationalNumber());
                directory.addUser(username, oneTimePassword, CognitoUserDirectory.FORCE_CHANGE_PASSWORD, attributes);
            } else {
                user.password = oneTimePassword;
                user.status = CognitoUserDirectory.FORCE_CHANGE_PASSWORD;
            }
            return Responses.ok();
        }
        if (request.is("POST", API, "/account/verifyAccountInfo")) {
            // A plain form check of the address asked: a name, "@" and a domain with a dot.
            String email = string(request.json(), "email");
            JsonObject result = new JsonObject();
            result.addProperty("email", email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"));
            return Responses.result(result);
        }
        if (request.is("POST", API, "/account/signout")) {
            return Responses.ok();
        }
        return null;
    }

    /** The action of a valid stand-in reCAPTCHA token in the body's "token", or null. */
    private String recaptchaAction(JsonElement body) {
        String token = string(body, "token");
        if (token == null) return null;
        try {
            // The token is accepted by decoding it locally as URL-safe Base64 JSON and checking
            // its "issuedAt" age and non-empty "action", with no call out; unlike reCAPTCHA, where
            // a server checks a token through Google's siteverify service.
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8)).getAsJsonObject();
            long age = System.currentTimeMillis() / 1000L - payload.get("issuedAt").getAsLong();
            String action = payload.get("action").getAsString();
            if (age < 0 || age > RECAPTCHA_SECONDS || action.isEmpty()) return null;
            recaptchaActions.add(action);
            return action;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "+886912345678" → "+886_912345678", the Cognito username form; null if the number can't be parsed. */
    static String username(String phone) {
        if (phone == null) return null;
        try {
            Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse(phone, "TW");
            if (!PhoneNumberUtil.getInstance().isPossibleNumber(number)) return null;
            return "+" + number.getCountryCode() + "_" + number.getNationalNumber();
        } catch (NumberParseException e) {
            return null;
        }
    }

    // ---- account/profile ----

    /** The user's profile, made on first use from the data file state/profile.json (if any) and the user's phone (countryCode "886"). */
    public synchronized JsonObject profileOf(CognitoUserDirectory.User user) throws java.io.IOException {
        JsonObject profile = profiles.get(user.username);
        if (profile == null) {
            String template = DataFiles.read("state/profile.json");
            profile = template == null ? new JsonObject() : JsonParser.parseString(template).getAsJsonObject();
            String[] parts = user.username.split("_", 2);
            if (!profile.has("countryCode")) profile.addProperty("countryCode", parts[0].substring(1));
            if (!profile.has("phoneNumber") && parts.length > 1) profile.addProperty("phoneNumber", parts[1]);
            profiles.put(user.username, profile);
        }
        return profile;
    }

    private MockResponse profile(StubRequest request, StubServer server) throws Exception {
        boolean get = request.is("GET", API, "/account/profile");
        if (!get && !request.is("PUT", API, "/account/profile")) return null;
        CognitoUserDirectory.User user = user(request);
        if (user == null) return Responses.notSignedIn();
        JsonObject profile = profileOf(user);
        if (get) return Responses.result(profile);
        JsonElement update = request.json();
        if (update.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : update.getAsJsonObject().entrySet()) {
                if (!field.getValue().isJsonNull()) profile.add(field.getKey(), field.getValue());
            }
        }
        return Responses.ok();
    }

    // ---- cart/quantityAndExpiredTime ----

    /** The user's cart, empty at first (state/cart.json, if present, seeds it). Times are epoch seconds, as the app reads them. */
    public synchronized JsonObject cartOf(CognitoUserDirectory.User user) throws java.io.IOException {
        JsonObject cart = carts.get(user.username);
        if (cart == null) {
            String template = DataFiles.read("state/cart.json");
            cart = template == null ? new JsonObject() : JsonParser.parseString(template).getAsJsonObject();
            if (!cart.has("totalQuantity")) cart.addProperty("totalQuantity", 0);
            carts.put(user.username, cart);
        }
        return cart;
    }

    private MockResponse cartBrief(StubRequest request, StubServer server) throws Exception {
        if (!request.is("GET", API, "/cart/quantityAndExpiredTime")) return null;
        CognitoUserDirectory.User user = user(request);
        if (user == null) return Responses.notSignedIn();
        JsonObject cart = cartOf(user);
        JsonObject brief = new JsonObject();
        brief.add("totalQuantity", cart.get("totalQuantity"));
        brief.add("expiredTime", cart.has("expiredTime") ? cart.get("expiredTime") : null);
        brief.addProperty("nowTime", System.currentTimeMillis() / 1000L);
        return Responses.result(brief);
    }

    // ---- collections ----

    private MockResponse collection(StubRequest request, StubServer server) throws Exception {
        boolean list = request.is("GET", API, "/collections/designate");
        boolean add = request.is("POST", API, "/collections/designate");
        boolean remove = request.is("DELETE", API, "/collections/{}/designate");
        boolean check = request.is("GET", API, "/collections/{}/check");
        if (!list && !add && !remove && !check) return null;
        CognitoUserDirectory.User user = user(request);
        if (user == null) return Responses.notSignedIn();
        Map<String, LinkedHashSet<String>> byType = collections.computeIfAbsent(user.username, k -> new ConcurrentHashMap<>());
        if (add) {
            String id = string(request.json(), "id");
            String type = string(request.json(), "type");
            if (id == null || type == null) return Responses.error(400, 400, "id and type are required");
            byType.computeIfAbsent(type, k -> new LinkedHashSet<>()).add(id);
            return Responses.ok();
        }
        String type = request.query.get("type");
        LinkedHashSet<String> ids = byType.computeIfAbsent(type == null ? "" : type, k -> new LinkedHashSet<>());
        if (remove) {
            ids.remove(request.segments.get(1));
            return Responses.ok();
        }
        if (check) return Responses.result(new JsonPrimitive(ids.contains(request.segments.get(1))));
        // Items are the collected ids, or the objects that state/collections/<type>.json maps them to.
        String catalogText = DataFiles.read("state/collections/" + type + ".json");
        JsonObject catalog = catalogText == null ? null : JsonParser.parseString(catalogText).getAsJsonObject();
        List<JsonElement> items = new ArrayList<>();
        for (String id : new ArrayList<>(ids)) {
            items.add(catalog != null && catalog.has(id) ? catalog.get(id) : new JsonPrimitive(id));
        }
        return Responses.result(page(items, request.query.get("page")));
    }

    // ---- subscriptions (program tags, organizers) ----

    private MockResponse subscription(StubRequest request, StubServer server) throws Exception {
        if (!request.host.equals(API) || request.segments.size() < 2 || !request.segments.get(0).equals("subscriptions")) return null;
        String kind = request.segments.size() > 2 ? request.segments.get(2) : request.segments.get(1);
        boolean change = request.segments.size() == 3 && !request.segments.get(1).equals("consumer")
                && !request.segments.get(2).equals("popular") && !request.segments.get(2).equals("searching")
                && (request.method.equals("POST") || request.method.equals("DELETE"));
        boolean state = request.segments.size() == 4 && request.segments.get(3).equals("status");
        boolean list = request.is("GET", API, "/subscriptions/consumer/{}");
        if (!change && !state && !list) return null;
        CognitoUserDirectory.User user = user(request);
        if (user == null) return Responses.notSignedIn();
        Map<String, LinkedHashSet<String>> byKind = subscriptions.computeIfAbsent(user.username, k -> new ConcurrentHashMap<>());
        if (change) {
            LinkedHashSet<String> ids = byKind.computeIfAbsent(request.segments.get(1), k -> new LinkedHashSet<>());
            if (request.method.equals("POST")) ids.add(request.segments.get(2));
            else ids.remove(request.segments.get(2));
            return Responses.ok();
        }
        if (state) {
            LinkedHashSet<String> ids = byKind.computeIfAbsent(request.segments.get(1), k -> new LinkedHashSet<>());
            Set<String> muted = mutedSubscriptions.computeIfAbsent(user.username, k -> ConcurrentHashMap.newKeySet());
            String key = request.segments.get(1) + "/" + request.segments.get(2);
            if (request.method.equals("PUT")) {
                JsonElement on = field(request.json(), "isNotification");
                if (on != null && on.getAsBoolean()) muted.remove(key);
                else if (on != null) muted.add(key);
                return Responses.ok();
            }
            if (!request.method.equals("GET")) return null;
            // not subscribed: the back end answers "not found" (the app ignores 1007 from this read)
            if (!ids.contains(request.segments.get(2))) return Responses.error(400, 1007, "not subscribed");
            JsonObject status = new JsonObject();
            status.addProperty("isNotification", ids.contains(request.segments.get(2)) && !muted.contains(key));
            status.addProperty("isSticky", false);
            return Responses.result(status);
        }
        // consumer lists: the subscribed ids, or the objects state/subscriptions/<kind>.json maps them to
        LinkedHashSet<String> ids = byKind.computeIfAbsent(kind, k -> new LinkedHashSet<>());
        String catalogText = DataFiles.read("state/subscriptions/" + kind + ".json");
        JsonObject catalog = catalogText == null ? null : JsonParser.parseString(catalogText).getAsJsonObject();
        List<JsonElement> items = new ArrayList<>();
        for (String id : new ArrayList<>(ids)) {
            if (catalog != null && catalog.has(id)) {
                items.add(catalog.get(id));
            } else {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                items.add(item);
            }
        }
        return Responses.result(page(items, request.query.get("page")));
    }

    // ---- helpers ----

    /** A PagingDto page ({"nextPage", "data"}) of PAGE_SIZE items; pages count from 1. */
    static JsonObject page(List<JsonElement> items, String pageParam) {
        int page = 1;
        try {
            if (pageParam != null) page = Math.max(1, Integer.parseInt(pageParam));
        } catch (NumberFormatException ignored) {
        }
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(items.size(), from + PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (JsonElement item : items.subList(from, to)) data.add(item);
        JsonObject result = new JsonObject();
        if (to < items.size()) result.addProperty("nextPage", page + 1);
        else result.add("nextPage", null);
        result.add("data", data);
        return result;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static JsonElement field(JsonElement body, String name) {
        if (body == null || !body.isJsonObject()) return null;
        JsonElement value = body.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value;
    }

    static String string(JsonElement body, String name) {
        JsonElement value = field(body, name);
        return value == null ? null : value.getAsString();
    }
}
