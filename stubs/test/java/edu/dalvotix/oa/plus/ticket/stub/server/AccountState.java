// Part of the back-end stand-in (test scope): the account endpoints that keep state for the signed-in user —
// favourites, memberships (bindings), art coin codes and balance, invoice settings, contact addresses and account
// deletion. Registered by ServerState.registerHandlers. Catalogue data (binding agents, coin codes) comes from the
// data files under state/ so a run can point at other data.
package edu.dalvotix.oa.plus.ticket.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;
import okhttp3.mockwebserver.MockResponse;

public final class AccountState {
    static final String API = ServerState.API;
    static final String SENSITIVE = "csm.api.tickets.example";

    private final SecureRandom random = new SecureRandom();
    /** Cognito username → {"locations": [...], "categories": [...]}. */
    public final Map<String, JsonObject> favorites = new ConcurrentHashMap<>();
    /** Cognito username → bound memberships (MemberBindingDto fields). */
    public final Map<String, List<JsonObject>> bindings = new ConcurrentHashMap<>();
    /** Cognito username → art coins received through codes. */
    public final Map<String, Float> coins = new ConcurrentHashMap<>();
    /** Cognito username → codes already used. */
    public final Map<String, List<String>> usedCodes = new ConcurrentHashMap<>();
    /** Cognito username → invoice settings (InvoiceConfigSettingDto fields: mobileBarcode, company). */
    public final Map<String, JsonObject> invoiceSettings = new ConcurrentHashMap<>();
    /** Cognito username → contact addresses (ContactAddressDto fields). */
    public final Map<String, List<JsonObject>> contacts = new ConcurrentHashMap<>();
    /** Cognito username → the SMS code "sent" for deleting the account. */
    public final Map<String, String> deleteCodes = new ConcurrentHashMap<>();
    /** Cognito usernames whose account was deleted. */
    public final List<String> deleted = new CopyOnWriteArrayList<>();

    static void register(StubServer server, AccountState state) {
        server.addBuiltInHandler(state::favorite);
        server.addBuiltInHandler(state::binding);
        server.addBuiltInHandler(state::coin);
        server.addBuiltInHandler(state::invoice);
        server.addBuiltInHandler(state::contact);
        server.addBuiltInHandler(state::deleteAccount);
    }

    private static CognitoUserDirectory.User user(StubRequest request) {
        try {
            return CognitoUserDirectory.get().userForToken(request.authorization);
        } catch (Exception e) {
            return null;
        }
    }

    /** A data file under the data root as JSON ({{server}} replaced by the stand-in's base URL); {} when missing. */
    private static JsonObject data(String relative, StubServer server) throws IOException {
        String text = DataFiles.read(relative);
        return text == null ? new JsonObject() : JsonParser.parseString(text.replace("{{server}}", server.url())).getAsJsonObject();
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }

    // ---- favorites ----

    private MockResponse favorite(StubRequest request, StubServer server) {
        boolean get = request.is("GET", API, "/favorites");
        boolean categories = request.is("PUT", API, "/favorites/categories");
        boolean locations = request.is("PUT", API, "/favorites/locations");
        if (!get && !categories && !locations) return null;
        CognitoUserDirectory.User user = user(request);
        if (user == null) return Responses.notSignedIn();
        JsonObject config = favorites.computeIfAbsent(user.username, k -> {
            JsonObject c = new JsonObject();
            c.add("locations", new JsonArray());
            c.add("categories", new JsonArray());
            return c;
        });
        if (get) return Responses.result(config);
        String name = categories ? "categories" : "locations";
        JsonElement value = ServerState.field(request.json(), name);
        if (value == null || !value.isJsonArray()) return Responses.error(400, 400, name + " is required");
        config.add(name, value);
        return Responses.ok();
    }

    // ---- memberbindings ----

    private MockResponse binding(StubRequest request, StubServer server) throws IOException {
        boolean list = request.is("GET", API, "/memberbindings");
        boolean add = request.is("POST", API, "/memberbindings/agents/{}/binding")
                || request.is("POST", API, "/memberbindings/memberships/{}/binding");
        boolean remove = request.is("DELETE", API, "/memberbindings/binding/{}");
        if (!list && !add && !remove) return null;
        CognitoUserDirectory.User user = user(request);
        if (user == null) return Responses.notSignedIn();
        List<JsonObject> mine = bindings.computeIfAbsent(user.username, k -> new CopyOnWriteArrayList<>());
        if (list) return Responses.result(list(mine));
        if (remove) {
            String id = request.segments.get(2);
            if (!mine.removeIf(b -> id.equals(ServerState.string(b, "id")))) return Responses.error(400, 1701, "No such membership");
            return Responses.ok();
        }
        // A binding is made for an agent listed in state/binding-agents.json, with a non-empty first code.
        JsonElement known = ServerState.field(data("state/binding-agents.json", server), request.segments.get(2));
        if (known == null) return Responses.error(400, 1701, "No such membership agent");
        String firstCode = ServerState.string(request.json(), "firstCode");
        if (firstCode == null || firstCode.trim().isEmpty()) return Responses.error(400, 1702, "Member number is required");
        for (JsonObject b : mine) {
            if (firstCode.equals(ServerState.string(b, "memberNumber")) && known.getAsJsonObject().get("agentName").equals(b.get("agentName"))) {
                return Responses.error(400, 1703, "Membership already bound");
            }
        }
        long now = System.currentTimeMillis() / 1000L;
        JsonObject agent = known.getAsJsonObject();
        JsonObject binding = agent.deepCopy();
        String id = "binding-" + (random.nextInt(900000) + 100000);
        binding.addProperty("id", id);
        binding.addProperty("memberNumber", firstCode);
        binding.addProperty("isDisabled", false);
        binding.addProperty("startDateTime", now - 86400L);
        binding.addProperty("endDateTime", now + 365L * 86400L);
        mine.add(binding);
        JsonObject result = new JsonObject();
        result.addProperty("memberId", id);
        return Responses.result(result);
    }

    // ---- culturecoins: balance and codes ----

    private MockResponse coin(StubRequest request, StubServer server) throws IOException {
        boolean amount = request.is("GET", API, "/culturecoins/amount");
        boolean code = request.is("POST", API, "/culturecoins/code");
        if (!amount && !code) return null;
        CognitoUserDirectory.User user = user(request);
        if (user == null) return Responses.notSignedIn();
        if (amount) {
            JsonObject result = data("state/coin-amount.json", server);
            float base = result.has("remainingAmount") ? result.get("remainingAmount").getAsFloat() : 0f;
            result.addProperty("remainingAmount", base + coins.getOrDefault(user.username, 0f));
            return Responses.result(result);
        }
        // Codes are listed in state/coin-codes.json: code → {"amount", "taskName"} or {"error": <code>}.
        String given = ServerState.string(request.json(), "code");
        JsonElement entry = given == null ? null : ServerState.field(data("state/coin-codes.json", server), given.trim());
        if (entry == null) return Responses.error(400, 1925, "Invalid code");
        JsonObject known = entry.getAsJsonObject();
        if (known.has("error")) return Responses.error(400, known.get("error").getAsInt(), "Code not usable");
        List<String> used = usedCodes.computeIfAbsent(user.username, k -> new CopyOnWriteArrayList<>());
        if (used.contains(given.trim())) return Responses.error(400, 1927, "Code already used");
        used.add(given.trim());
        coins.merge(user.username, known.get("amount").getAsFloat(), Float::sum);
        return Responses.result(known);
    }

    // ---- invoices/settings (sensitive service) ----

    private MockResponse invoice(StubRequest request, StubServer server) {
        boolean get = request.is("GET", SENSITIVE, "/invoices/settings");
        boolean barcode = request.is("PUT", SENSITIVE, "/invoices/settings/mobileBarcode");
        boolean dropBarcode = request.is("DELETE", SENSITIVE, "/invoices/settings/mobileBarcode");
        boolean company = request.is("PUT", SENSITIVE, "/invoices/settings/company");
        boolean getCompany = request.is("GET", SENSITIVE, "/invoices/settings/company");
        boolean dropCompany = request.is("DELETE", SENSITIVE, "/invoices/settings/company");
        if (!get && !barcode && !dropBarcode && !company && !getCompany && !dropCompany) return null;
        CognitoUserDirectory.User user = user(request);
        if (user == null) return Responses.notSignedIn();
        JsonObject settings = invoiceSettings.computeIfAbsent(user.username, k -> new JsonObject());
        if (get) {
            JsonObject result = settings.deepCopy();
            List<JsonObject> mine = contacts.getOrDefault(user.username, new CopyOnWriteArrayList<>());
            for (JsonObject c : mine) {
                if (c.has("isDefault") && c.get("isDefault").getAsBoolean()) result.add("contact", c);
            }
            return Responses.result(result);
        }
        if (getCompany) return Responses.result(settings.has("company") ? settings.get("company") : JsonNull.INSTANCE);
        if (dropBarcode) {
            settings.remove("mobileBarcode");
            return Responses.ok();
        }
        if (dropCompany) {
            settings.remove("company");
            return Responses.ok();
        }
        if (barcode) {
            String value = ServerState.string(request.json(), "mobileBarcode");
            if (value == null || !value.matches("^/[0-9A-Z.+\\-]{7}$")) return Responses.error(400, 400, "Invalid mobile barcode");
            settings.addProperty("mobileBarcode", value);
            return Responses.ok();
        }
        String taxId = ServerState.string(request.json(), "taxId");
        if (taxId == null || !taxId.matches("^[0-9]{8}$")) return Responses.error(400, 400, "Invalid tax id");
        settings.add("company", request.json());
        return Responses.ok();
    }

    // ---- contacts (sensitive service) ----

    private MockResponse contact(StubRequest request, StubServer server) {
        boolean list = request.is("GET", SENSITIVE, "/contacts");
        boolean add = request.is("POST", SENSITIVE, "/contacts");
        boolean update = request.is("PUT", SENSITIVE, "/contacts/{}");
        boolean remove = request.is("DELETE", SENSITIVE, "/contacts/{}");
        if (!list && !add && !update && !remove) return null;
        CognitoUserDirectory.User user = user(request);
        if (user == null) return Responses.notSignedIn();
        List<JsonObject> mine = contacts.computeIfAbsent(user.username, k -> new CopyOnWriteArrayList<>());
        if (list) return Responses.result(list(mine));
        JsonObject result = new JsonObject();
        if (remove) {
            String id = request.segments.get(1);
            if (!mine.removeIf(c -> id.equals(ServerState.string(c, "id")))) return Responses.error(400, 2202, "No such contact");
            result.addProperty("contactId", id);
            return Responses.result(result);
        }
        JsonElement body = request.json();
        if (!body.isJsonObject()) return Responses.error(400, 400, "Contact is required");
        JsonObject contact = body.getAsJsonObject().deepCopy();
        boolean isDefault = contact.has("isDefault") && !contact.get("isDefault").isJsonNull() && contact.get("isDefault").getAsBoolean();
        if (isDefault || mine.isEmpty()) {
            for (JsonObject c : mine) c.addProperty("isDefault", false);
            contact.addProperty("isDefault", true);
        }
        if (update) {
            String id = request.segments.get(1);
            contact.addProperty("id", id);
            for (int i = 0; i < mine.size(); i++) {
                if (id.equals(ServerState.string(mine.get(i), "id"))) {
                    mine.set(i, contact);
                    return Responses.ok();
                }
            }
            return Responses.error(400, 2202, "No such contact");
        }
        if (mine.size() >= 5) return Responses.error(400, 2201, "Too many contacts");
        String id = "contact-" + (random.nextInt(900000) + 100000);
        contact.addProperty("id", id);
        mine.add(contact);
        result.addProperty("contactId", id);
        return Responses.result(result);
    }

    // ---- account/del ----

    private MockResponse deleteAccount(StubRequest request, StubServer server) throws Exception {
        boolean checklist = request.is("GET", API, "/account/del/checklist");
        boolean send = request.is("POST", API, "/account/del/sendverify");
        boolean verify = request.is("POST", API, "/account/del/verify");
        if (!checklist && !send && !verify) return null;
        CognitoUserDirectory.User user = user(request);
        if (user == null) return Responses.notSignedIn();
        if (checklist) {
            JsonObject result = data("state/delete-checklist.json", server);
            result.addProperty("memberBindingCount", bindings.getOrDefault(user.username, new CopyOnWriteArrayList<>()).size());
            JsonObject cart = server.state().cartOf(user);
            result.addProperty("cartItemCount", cart.has("totalQuantity") ? cart.get("totalQuantity").getAsInt() : 0);
            return Responses.result(result);
        }
        if (send) {
            deleteCodes.put(user.username, String.format("%06d", random.nextInt(1000000)));
            return Responses.ok();
        }
        if (ServerState.string(request.json(), "token") == null) return Responses.error(400, 1021, "Invalid reCAPTCHA token");
        String code = ServerState.string(request.json(), "code");
        String expected = deleteCodes.get(user.username);
        if (expected == null) return Responses.error(400, 1019, "Verification expired");
        if (!expected.equals(code)) return Responses.error(400, 1944, "Invalid verification code");
        deleteCodes.remove(user.username);
        deleted.add(user.username);
        // The user pool no longer knows the account: no password signs in and no cached session is valid.
        user.status = "DELETED";
        user.password = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        return Responses.ok();
    }
}
