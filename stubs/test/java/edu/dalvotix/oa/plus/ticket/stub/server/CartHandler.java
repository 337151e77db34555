// Part of the back-end stand-in (test scope): the shopping cart of each signed-in user.
// Events and price plans come from the program data files, as CartExtrasHandler reads them (an event of a program's
// eventVenues, a plan of one of its groupSections); an event found in none of them may come from the optional data
// file server/state/catalog.json:
//   { "events": { "<eventId>": { "name", "venueName", "programId", "departmentId", "imageUrl", "startDateTime",
//       "endDateTime", "issuingIds": [1], "shoppingCartType": 0, "isEnabledCulturalGift": false,
//       "plans": { "<pricePlanId>": { "pricePlanName", "sectionName", "price", "listedPrice" } } } } }
// ("{{server}}" in the file stands for the stand-in's base URL.)
// Endpoints: POST cart/items (add), POST cart/unexpired (the cart), DELETE cart/item/{id}, DELETE cart/event/{eventId},
// GET cart/expired (nothing expires in a run: empty), DELETE cart/expired. The brief (cart/quantityAndExpiredTime) is in ServerState.
// POST coupons/{couponCheckId}/verifyCode {firstCode, secondCode} (a coupon plan's codes): {"passed": true} when they match
// one listed for that coupon in server/state/coupon-codes.json ({ "<couponCheckId>": [ {"firstCode", "secondCode"} ] }; an
// entry without "secondCode" takes any), else {"passed": false}; a coupon not listed there is answered 404. A ticket of a
// plan with a couponCheckId is added (or its plan changed, CartExtrasHandler) only with such codes, else error 1517.
package edu.dalvotix.oa.plus.ticket.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.atomic.AtomicInteger;

import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;
import okhttp3.mockwebserver.MockResponse;

final class CartHandler implements StubHandler {
    /** How long the cart holds its tickets after the first one is added (seconds). */
    static final long HOLD_SECONDS = 15 * 60;
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final CartExtrasHandler programData;

    CartHandler(CartExtrasHandler programData) {
        this.programData = programData;
    }

    @Override
    public MockResponse handle(StubRequest request, StubServer server) throws Exception {
        if (request.is("POST", ServerState.API, "/coupons/{}/verifyCode")) return verifyCoupon(request.segments.get(1), request.json());
        boolean add = request.is("POST", ServerState.API, "/cart/items");
        boolean view = request.is("POST", ServerState.API, "/cart/unexpired");
        boolean removeItem = request.is("DELETE", ServerState.API, "/cart/item/{}");
        boolean removeEvent = request.is("DELETE", ServerState.API, "/cart/event/{}");
        boolean expired = request.is("GET", ServerState.API, "/cart/expired");
        boolean clearExpired = request.is("DELETE", ServerState.API, "/cart/expired");
        if (!add && !view && !removeItem && !removeEvent && !expired && !clearExpired) return null;
        CognitoUserDirectory.User user = server.state().user(request);
        if (user == null) return Responses.notSignedIn();
        JsonObject cart = server.state().cartOf(user);
        synchronized (cart) {
            if (!cart.has("events")) cart.add("events", new JsonArray());
            if (add) return add(cart, request.json(), server.url());
            if (removeItem) return removeItem(cart, request.segments.get(2));
            if (removeEvent) return removeEvent(cart, request.segments.get(2));
            if (expired) return Responses.result(new JsonArray());
            if (clearExpired) return Responses.ok();
            return Responses.result(view(cart));
        }
    }

    private MockResponse add(JsonObject cart, JsonElement body, String serverUrl) throws Exception {
        String eventId = ServerState.string(body, "eventId");
        JsonElement items = ServerState.field(body, "cartItems");
        if (eventId == null || items == null || !items.isJsonArray()) {
            return Responses.error(400, 400, "eventId and cartItems are required");
        }
        String catalogText = DataFiles.read("state/catalog.json");
        JsonObject events = catalogText == null ? new JsonObject()
                : JsonParser.parseString(catalogText.replace("{{server}}", serverUrl)).getAsJsonObject().getAsJsonObject("events");
        JsonObject[] found = programData.event(eventId);
        JsonObject event = found != null || events == null ? null : events.getAsJsonObject(eventId);
        JsonArray results = new JsonArray();
        for (JsonElement element : items.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            String planId = ServerState.string(item, "pricePlanId");
            int quantity = item.has("quantity") && !item.get("quantity").isJsonNull() ? item.get("quantity").getAsInt() : 1;
            JsonObject plan = event == null || planId == null || !event.has("plans") ? null : event.getAsJsonObject("plans").getAsJsonObject(planId);
            JsonObject section = found == null ? null : CartExtrasHandler.section(found[2], ServerState.string(item, "sectionId"));
            if (section != null) plan = CartExtrasHandler.find(CartExtrasHandler.array(section, "pricePlans"), planId);
            JsonObject result = new JsonObject();
            result.addProperty("pricePlanId", planId);
            result.add("sectionId", item.get("sectionId"));
            result.addProperty("quantity", quantity);
            for (String seat : new String[]{"floorId", "rowId", "number"}) result.add(seat, item.get(seat));
            if (plan == null || quantity < 1 || couponRefused(plan, item)) {
                failed(result, plan != null && quantity >= 1);
                results.add(result);
                continue;
            }
            result.addProperty("isSuccess", true);
            results.add(result);
            JsonObject cartEvent = findEvent(cart, eventId);
            if (cartEvent == null && event == null) {
                cartEvent = CartExtrasHandler.cartEvent(found, eventId);
                cart.getAsJsonArray("events").add(cartEvent);
            } else if (cartEvent == null) {
                cartEvent = new JsonObject();
                cartEvent.addProperty("id", eventId);
                for (String key : new String[]{"name", "venueName", "programId", "departmentId", "imageUrl", "startDateTime",
                        "endDateTime", "issuingIds", "shoppingCartType", "isEnabledCulturalGift", "description"}) {
                    if (event.has(key)) cartEvent.add(key, event.get(key));
                }
                cartEvent.add("cartItems", new JsonArray());
                cart.getAsJsonArray("events").add(cartEvent);
            }
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", "cart-item-" + nextId.getAndIncrement());
            for (String seat : new String[]{"floorId", "rowId", "number"}) ticket.add(seat, item.get(seat));
            ticket.addProperty("pricePlanId", planId);
            if (section != null) {
                CartExtrasHandler.setPlan(ticket, section, plan);
            } else {
                for (String key : new String[]{"pricePlanName", "sectionName", "price", "listedPrice"}) {
                    if (plan.has(key)) ticket.add(key, plan.get(key));
                }
            }
            ticket.addProperty("quantity", quantity);
            ticket.add("usedEcoupons", new JsonArray());
            ticket.add("availableEcouponIds", new JsonArray());
            ticket.add("unavailableEcouponIds", new JsonArray());
            cartEvent.getAsJsonArray("cartItems").add(ticket);
            if (!cart.has("expiredTime") || cart.get("expiredTime").isJsonNull()) {
                cart.addProperty("expiredTime", System.currentTimeMillis() / 1000L + HOLD_SECONDS);
            }
        }
        total(cart);
        return Responses.result(results);
    }

    private static MockResponse verifyCoupon(String couponId, JsonElement body) throws Exception {
        Boolean passed = couponPasses(couponId, body);
        if (passed == null) return Responses.error(404, 404, "No such coupon");
        JsonObject result = new JsonObject();
        result.addProperty("passed", passed);
        return Responses.result(result);
    }

    /** Whether the body's firstCode/secondCode match one listed for the coupon in state/coupon-codes.json; null if not listed. */
    private static Boolean couponPasses(String couponId, JsonElement body) throws Exception {
        String text = DataFiles.read("state/coupon-codes.json");
        JsonElement codes = text == null ? null : JsonParser.parseString(text).getAsJsonObject().get(couponId);
        if (codes == null) return null;
        String first = ServerState.string(body, "firstCode"), second = ServerState.string(body, "secondCode");
        boolean passed = false;
        for (JsonElement code : codes.getAsJsonArray()) {
            String other = ServerState.string(code, "secondCode");
            passed |= ServerState.string(code, "firstCode").equals(first) && (other == null || other.equals(second));
        }
        return passed;
    }

    /** Marks an added item failed: 1517 where its coupon plan's codes don't pass, else 1501 (no such ticket). */
    static void failed(JsonObject result, boolean couponRefused) {
        result.addProperty("isSuccess", false);
        result.addProperty("errorCode", couponRefused ? 1517 : 1501);
        result.addProperty("errorMessage", couponRefused ? "Coupon code not accepted" : "This ticket is no longer available");
    }

    /** Whether a plan that asks for a coupon's codes (couponCheckId) gets codes that don't pass (the app's code 1517). */
    static boolean couponRefused(JsonObject plan, JsonElement codes) throws Exception {
        String couponId = ServerState.string(plan, "couponCheckId");
        return couponId != null && !Boolean.TRUE.equals(couponPasses(couponId, codes));
    }

    private MockResponse removeItem(JsonObject cart, String itemId) {
        JsonArray events = cart.getAsJsonArray("events");
        for (int e = 0; e < events.size(); e++) {
            JsonArray tickets = events.get(e).getAsJsonObject().getAsJsonArray("cartItems");
            for (int t = 0; t < tickets.size(); t++) {
                if (itemId.equals(tickets.get(t).getAsJsonObject().get("id").getAsString())) {
                    tickets.remove(t);
                    if (tickets.size() == 0) events.remove(e);
                    total(cart);
                    return Responses.ok();
                }
            }
        }
        return Responses.error(404, 404, "No such cart item");
    }

    private MockResponse removeEvent(JsonObject cart, String eventId) {
        JsonObject event = findEvent(cart, eventId);
        JsonObject result = new JsonObject();
        JsonArray removed = new JsonArray();
        if (event != null) {
            for (JsonElement ticket : event.getAsJsonArray("cartItems")) {
                JsonObject r = new JsonObject();
                r.add("id", ticket.getAsJsonObject().get("id"));
                removed.add(r);
            }
            cart.getAsJsonArray("events").remove(event);
        }
        total(cart);
        result.addProperty("affectedCount", removed.size());
        result.add("cartItems", removed);
        return Responses.result(result);
    }

    private static JsonObject findEvent(JsonObject cart, String eventId) {
        for (JsonElement event : cart.getAsJsonArray("events")) {
            if (eventId.equals(event.getAsJsonObject().get("id").getAsString())) return event.getAsJsonObject();
        }
        return null;
    }

    /** Recomputes every line, event and cart total; an empty cart has no expiry. */
    private static void total(JsonObject cart) {
        int cartPrice = 0, cartQuantity = 0;
        for (JsonElement e : cart.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            int price = 0, quantity = 0;
            for (JsonElement t : event.getAsJsonArray("cartItems")) {
                JsonObject ticket = t.getAsJsonObject();
                int q = ticket.get("quantity").getAsInt();
                int p = ticket.has("price") ? ticket.get("price").getAsInt() : 0;
                ticket.addProperty("subTotalPrice", p * q);
                ticket.addProperty("totalDiscountPrice", 0);
                ticket.addProperty("totalPrice", p * q);
                price += p * q;
                quantity += q;
            }
            event.addProperty("totalPrice", price);
            event.addProperty("totalQuantity", quantity);
            cartPrice += price;
            cartQuantity += quantity;
        }
        cart.addProperty("totalPrice", cartPrice);
        cart.addProperty("totalQuantity", cartQuantity);
        cart.addProperty("eventsTotalPrice", cartPrice);
        cart.addProperty("eventsTotalQuantity", cartQuantity);
        if (cartQuantity == 0) cart.add("expiredTime", null);
    }

    private static JsonObject view(JsonObject cart) {
        total(cart);
        JsonObject result = cart.deepCopy();
        result.addProperty("nowTime", System.currentTimeMillis() / 1000L);
        for (String list : new String[]{"ecoupons", "merchandiseEvents", "ticketPackages"}) {
            if (!result.has(list)) result.add(list, new JsonArray());
        }
        for (String zero : new String[]{"ticketPackagesTotalPrice", "ticketPackagesTotalQuantity",
                "merchandiseEventsTotalPrice", "merchandiseEventsTotalQuantity"}) {
            if (!result.has(zero)) result.addProperty(zero, 0);
        }
        if (!result.has("isContinuous")) result.addProperty("isContinuous", false);
        return result;
    }
}
