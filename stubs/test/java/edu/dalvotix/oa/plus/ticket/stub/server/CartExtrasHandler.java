// Part of the back-end stand-in (test scope): the cart endpoints that CartHandler leaves out, on the same stored cart
// (ServerState.cartOf(user): the CartDto fields "events", "ticketPackages", "expiredTime" …, plus "expired", the list of
// events whose hold time ran out). Registered ahead of CartHandler:
// - the hold time: once "expiredTime" has passed, the cart's events and packages move to "expired";
// - GET cart/expired, DELETE cart/expired, POST cart/expired/add-back {cartItemId};
// - POST cart/items with a ticketPackageId (a package's tickets, kept under "ticketPackages"), DELETE cart/items/ticketpackages/{id};
// - GET cart/item/{id}/pricePlans and PUT cart/item/{id}/pricePlan {pricePlanId, firstCode, secondCode} (the plans of the
//   ticket's section; a coupon plan's codes are checked as CartHandler checks them);
// - POST cart/unexpired with an e-coupon mapping (ECouponMappingListDto.mappingList, sent as "ecouponData"): the cart with
//   the chosen e-coupons' discounts (each e-coupon takes its price or discount off one ticket; a discount, currentDiscount,
//   is the share to pay in tenths, as the app reads it: 8.5 = pay 85%), and "ecoupons" = the user's e-coupons from
//   server/state/cart-ecoupons.json;
//   checkout (CheckoutOrders) prices the cart the same way, with its own request's mapping.
// Events, sections and plans come from the program data files, one per program: <host>/programs/<id>.json. Package names
// come from <host>/ticketpackages/v2/<id>/noauth.json.
package edu.dalvotix.oa.plus.ticket.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;
import okhttp3.mockwebserver.MockResponse;

final class CartExtrasHandler implements StubHandler {
    static final String API = ServerState.API;
    private final AtomicInteger nextId = new AtomicInteger(1);
    private String serverUrl = "";

    @Override
    public MockResponse handle(StubRequest request, StubServer server) throws Exception {
        if (!request.host.equals(API) || request.segments.isEmpty() || !request.segments.get(0).equals("cart")) return null;
        CognitoUserDirectory.User user = server.state().user(request);
        if (user == null) return null;
        serverUrl = server.url();
        JsonObject cart = server.state().cartOf(user);
        synchronized (cart) {
            JsonArray events = array(cart, "events");
            JsonArray packages = array(cart, "ticketPackages");
            JsonArray expired = array(cart, "expired");
            long now = System.currentTimeMillis() / 1000L;
            if (cart.has("expiredTime") && !cart.get("expiredTime").isJsonNull() && cart.get("expiredTime").getAsLong() < now) {
                expired.addAll(events);
                for (JsonElement p : packages) expired.addAll(array(p.getAsJsonObject(), "events"));
                cart.add("events", new JsonArray());
                cart.add("ticketPackages", new JsonArray());
                cart.add("expiredTime", null);
                cart.addProperty("totalQuantity", 0);
                events = array(cart, "events");
                packages = array(cart, "ticketPackages");
            }
            if (request.is("GET", API, "/cart/expired")) return Responses.result(expired);
            if (request.is("DELETE", API, "/cart/expired")) {
                cart.add("expired", new JsonArray());
                return Responses.ok();
            }
            if (request.is("POST", API, "/cart/expired/add-back")) {
                String id = ServerState.string(request.json(), "cartItemId");
                for (JsonElement e : expired) {
                    JsonObject ticket = find(array(e.getAsJsonObject(), "cartItems"), id);
                    if (ticket == null) continue;
                    array(e.getAsJsonObject(), "cartItems").remove(ticket);
                    JsonObject event = find(events, str(e.getAsJsonObject(), "id"));
                    if (event == null) {
                        event = e.getAsJsonObject().deepCopy();
                        event.add("cartItems", new JsonArray());
                        events.add(event);
                    }
                    array(event, "cartItems").add(ticket);
                    if (array(e.getAsJsonObject(), "cartItems").size() == 0) expired.remove(e);
                    hold(cart, now);
                    totals(cart);
                    return Responses.ok();
                }
                return Responses.error(400, 400, "No such expired ticket");
            }
            if (request.is("POST", API, "/cart/items") && ServerState.string(request.json(), "ticketPackageId") != null) {
                return addPackage(cart, request.json(), now);
            }
            if (request.is("DELETE", API, "/cart/items/ticketpackages/{}")) {
                JsonObject pack = find(packages, request.segments.get(3));
                if (pack != null) packages.remove(pack);
                totals(cart);
                return Responses.ok();
            }
            boolean plans = request.is("GET", API, "/cart/item/{}/pricePlans");
            if (plans || request.is("PUT", API, "/cart/item/{}/pricePlan")) {
                JsonObject[] found = ticket(cart, request.segments.get(2));
                if (found == null) return Responses.error(400, 400, "No such cart item");
                JsonObject ticket = found[1];
                JsonObject section = sectionOfPlan(str(found[0], "id"), str(ticket, "pricePlanId"));
                JsonArray sectionPlans = section == null ? new JsonArray() : array(section, "pricePlans");
                if (plans) return Responses.result(sectionPlans);
                String planId = ServerState.string(request.json(), "pricePlanId");
                JsonObject plan = find(sectionPlans, planId);
                if (plan == null) return Responses.error(400, 400, "No such price plan");
                if (CartHandler.couponRefused(plan, request.json())) return Responses.error(400, 1517, "Coupon code not accepted");
                setPlan(ticket, section, plan);
                totals(cart);
                return Responses.result(new JsonPrimitive(planId));
            }
            if (request.is("POST", API, "/cart/unexpired")) return Responses.result(priced(cart, request.json()));
            return null;
        }
    }

    private MockResponse addPackage(JsonObject cart, JsonElement body, long now) throws Exception {
        String packageId = ServerState.string(body, "ticketPackageId");
        String eventId = ServerState.string(body, "eventId");
        JsonObject[] found = event(eventId);
        JsonArray results = new JsonArray();
        JsonElement items = ServerState.field(body, "cartItems");
        for (JsonElement e : items == null ? new JsonArray() : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject result = item.deepCopy();
            JsonObject section = found == null ? null : section(found[2], str(item, "sectionId"));
            JsonObject plan = section == null ? null : find(array(section, "pricePlans"), str(item, "pricePlanId"));
            int quantity = item.has("quantity") && !item.get("quantity").isJsonNull() ? item.get("quantity").getAsInt() : 1;
            if (plan == null || quantity < 1 || CartHandler.couponRefused(plan, item)) {
                CartHandler.failed(result, plan != null && quantity >= 1);
                results.add(result);
                continue;
            }
            result.addProperty("isSuccess", true);
            results.add(result);
            JsonObject pack = find(array(cart, "ticketPackages"), packageId);
            if (pack == null) {
                pack = new JsonObject();
                pack.addProperty("id", packageId);
                JsonObject info = json(API + "/ticketpackages/v2/" + packageId + "/noauth.json");
                pack.add("name", info != null && info.has("result") ? info.getAsJsonObject("result").get("name") : null);
                pack.add("packageTargetNumber", ServerState.field(body, "packageTargetNumber"));
                pack.add("events", new JsonArray());
                array(cart, "ticketPackages").add(pack);
            }
            JsonObject event = find(array(pack, "events"), eventId);
            if (event == null) {
                event = cartEvent(found, eventId);
                array(pack, "events").add(event);
            }
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", "package-item-" + nextId.getAndIncrement());
            for (String seat : new String[]{"floorId", "rowId", "number"}) ticket.add(seat, item.get(seat));
            ticket.addProperty("quantity", quantity);
            setPlan(ticket, section, plan);
            array(event, "cartItems").add(ticket);
        }
        hold(cart, now);
        totals(cart);
        return Responses.result(results);
    }

    static void setPlan(JsonObject ticket, JsonObject section, JsonObject plan) {
        ticket.add("pricePlanId", plan.get("id"));
        ticket.add("pricePlanName", plan.get("name"));
        ticket.add("sectionName", section.get("name"));
        // PricingPlanDto reads its price from "bestPrice" (older data files say "price").
        JsonElement price = plan.has("bestPrice") ? plan.get("bestPrice") : plan.get("price");
        ticket.add("price", price);
        ticket.add("listedPrice", price);
        // 2 = the plan needs one e-coupon per ticket; plans that say nothing take them optionally (1).
        ticket.add("memberEcouponAvailable", plan.has("memberEcouponAvailable") ? plan.get("memberEcouponAvailable") : new JsonPrimitive(1));
    }

    /** A CartEventDto (without tickets) for {program, event venue, event}. */
    static JsonObject cartEvent(JsonObject[] found, String eventId) {
        JsonObject event = new JsonObject();
        event.addProperty("id", eventId);
        if (found != null) {
            event.add("name", found[0].get("name"));
            event.add("programId", found[0].get("id"));
            event.add("imageUrl", found[0].get("imageUrl"));
            event.add("departmentId", found[0].get("departmentId"));
            event.add("shoppingCartType", found[0].get("shoppingCartType"));
            event.add("venueName", found[1].has("venue") ? found[1].getAsJsonObject("venue").get("name") : null);
            event.add("issuingIds", found[1].get("pickupTypes"));
            event.add("startDateTime", found[2].get("startDateTime"));
            event.add("endDateTime", found[2].get("endDateTime"));
        }
        // The event's data says whether it takes the adulthood coin (cultural gift); an event that is silent takes it.
        event.add("isEnabledCulturalGift", found != null && found[2].has("isEnabledCulturalGift") ? found[2].get("isEnabledCulturalGift") : new JsonPrimitive(true));
        event.add("cartItems", new JsonArray());
        return event;
    }

    private static void hold(JsonObject cart, long now) {
        if (!cart.has("expiredTime") || cart.get("expiredTime").isJsonNull()) {
            cart.addProperty("expiredTime", now + CartHandler.HOLD_SECONDS);
        }
    }

    /** Line, event, package and cart totals of the stored cart (no e-coupons). */
    private static void totals(JsonObject cart) {
        int eventsPrice = 0, eventsQuantity = 0, packagesPrice = 0, packagesQuantity = 0;
        for (JsonElement e : array(cart, "events")) {
            int[] t = eventTotals(e.getAsJsonObject(), Collections.emptyMap(), new JsonArray());
            eventsPrice += t[0];
            eventsQuantity += t[1];
        }
        for (JsonElement p : array(cart, "ticketPackages")) {
            JsonObject pack = p.getAsJsonObject();
            int price = 0, quantity = 0;
            for (JsonElement e : array(pack, "events")) {
                int[] t = eventTotals(e.getAsJsonObject(), Collections.emptyMap(), new JsonArray());
                price += t[0];
                quantity += t[1];
            }
            pack.addProperty("totalPrice", price);
            pack.addProperty("totalQuantity", quantity);
            pack.addProperty("savingAmount", 0);
            pack.addProperty("isPassed", true);
            packagesPrice += price;
            packagesQuantity += quantity;
        }
        cart.addProperty("eventsTotalPrice", eventsPrice);
        cart.addProperty("eventsTotalQuantity", eventsQuantity);
        cart.addProperty("ticketPackagesTotalPrice", packagesPrice);
        cart.addProperty("ticketPackagesTotalQuantity", packagesQuantity);
        cart.addProperty("totalPrice", eventsPrice + packagesPrice);
        cart.addProperty("totalQuantity", eventsQuantity + packagesQuantity);
        if (eventsQuantity + packagesQuantity == 0) cart.add("expiredTime", null);
    }

    /** Sets an event's line and event totals, taking off the mapped e-coupons; returns {price, quantity}. */
    private static int[] eventTotals(JsonObject event, Map<String, JsonArray> mappings, JsonArray ecoupons) {
        int price = 0, quantity = 0, saving = 0;
        for (JsonElement t : array(event, "cartItems")) {
            JsonObject ticket = t.getAsJsonObject();
            int q = ticket.get("quantity").getAsInt();
            int p = ticket.has("price") && !ticket.get("price").isJsonNull() ? ticket.get("price").getAsInt() : 0;
            int discount = 0;
            JsonArray used = new JsonArray();
            JsonArray chosen = mappings.get(str(ticket, "id"));
            for (JsonElement id : chosen == null ? new JsonArray() : chosen) {
                JsonObject coupon = find(ecoupons, id.getAsString());
                if (coupon == null) continue;
                int off = coupon.has("currentPrice") && !coupon.get("currentPrice").isJsonNull() ? coupon.get("currentPrice").getAsInt()
                        : Math.round(p * (10 - coupon.get("currentDiscount").getAsFloat()) / 10);
                discount += off;
                JsonObject u = new JsonObject();
                u.add("id", coupon.get("id"));
                u.addProperty("discountPrice", off);
                used.add(u);
            }
            discount = Math.min(discount, p * q);
            ticket.addProperty("subTotalPrice", p * q);
            ticket.addProperty("totalDiscountPrice", discount);
            ticket.addProperty("totalPrice", p * q - discount);
            ticket.addProperty("savingAmount", discount);
            ticket.add("usedEcoupons", used);
            price += p * q - discount;
            quantity += q;
            saving += discount;
        }
        event.addProperty("totalPrice", price);
        event.addProperty("totalQuantity", quantity);
        event.addProperty("savingAmount", saving);
        return new int[]{price, quantity};
    }

    /** The stored cart priced with the e-coupons a request maps ("ecouponData"): the cart's answer, and checkout's prices. */
    static JsonObject priced(JsonObject cart, JsonElement body) throws Exception {
        synchronized (cart) {
            totals(cart);
            return view(cart, mappings(body), System.currentTimeMillis() / 1000L);
        }
    }

    /** The CartDto the app reads: the stored cart with the e-coupons and the mapped discounts. */
    private static JsonObject view(JsonObject cart, Map<String, JsonArray> mappings, long now) throws Exception {
        JsonObject view = cart.deepCopy();
        view.remove("expired");
        String text = DataFiles.read("state/cart-ecoupons.json");
        JsonArray ecoupons = text == null ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement c : ecoupons) ids.add(c.getAsJsonObject().get("id"));
        int eventsPrice = 0;
        for (JsonElement e : array(view, "events")) {
            for (JsonElement t : array(e.getAsJsonObject(), "cartItems")) {
                t.getAsJsonObject().add("availableEcouponIds", ids.deepCopy());
                if (!t.getAsJsonObject().has("unavailableEcouponIds")) t.getAsJsonObject().add("unavailableEcouponIds", new JsonArray());
            }
            eventsPrice += eventTotals(e.getAsJsonObject(), mappings, ecoupons)[0];
        }
        view.addProperty("eventsTotalPrice", eventsPrice);
        view.addProperty("totalPrice", eventsPrice + view.get("ticketPackagesTotalPrice").getAsInt());
        view.add("ecoupons", ecoupons);
        view.addProperty("nowTime", now);
        for (String list : new String[]{"merchandiseEvents"}) if (!view.has(list)) view.add(list, new JsonArray());
        for (String zero : new String[]{"merchandiseEventsTotalPrice", "merchandiseEventsTotalQuantity"}) {
            if (!view.has(zero)) view.addProperty(zero, 0);
        }
        if (!view.has("isContinuous")) view.addProperty("isContinuous", false);
        return view;
    }

    /** cartItemId → chosen e-coupon ids, from an ECouponMappingListDto body. */
    private static Map<String, JsonArray> mappings(JsonElement body) {
        Map<String, JsonArray> map = new LinkedHashMap<>();
        JsonElement list = ServerState.field(body, "ecouponData");
        if (list != null && list.isJsonArray()) {
            for (JsonElement m : list.getAsJsonArray()) {
                JsonElement ids = ServerState.field(m, "ecouponIds");
                map.put(ServerState.string(m, "cartItemId"), ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray());
            }
        }
        return map;
    }

    /** {cart event, ticket} of a ticket id among the cart's events and packages, or null. */
    private static JsonObject[] ticket(JsonObject cart, String id) {
        List<JsonElement> events = new ArrayList<>();
        for (JsonElement e : array(cart, "events")) events.add(e);
        for (JsonElement p : array(cart, "ticketPackages")) for (JsonElement e : array(p.getAsJsonObject(), "events")) events.add(e);
        for (JsonElement e : events) {
            JsonObject ticket = find(array(e.getAsJsonObject(), "cartItems"), id);
            if (ticket != null) return new JsonObject[]{e.getAsJsonObject(), ticket};
        }
        return null;
    }

    /** {program, event venue, event} of an event id, from the program data files; null when none has it. */
    JsonObject[] event(String eventId) throws Exception {
        if (eventId == null) return null;
        List<JsonObject> programs = new ArrayList<>();
        for (String name : programFiles()) {
            String text = DataFiles.read(API + "/programs/" + name);
            JsonObject file = text == null ? null : JsonParser.parseString(text.replace("{{server}}", serverUrl)).getAsJsonObject();
            if (file != null && file.has("result")) programs.add(file.getAsJsonObject("result"));
        }
        for (JsonObject program : programs) {
            for (JsonElement venue : array(program, "eventVenues")) {
                for (JsonElement event : array(venue.getAsJsonObject(), "events")) {
                    if (eventId.equals(str(event.getAsJsonObject(), "id"))) {
                        return new JsonObject[]{program, venue.getAsJsonObject(), event.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** The section of an event (EventDto.groupSections) with that id. */
    static JsonObject section(JsonObject event, String sectionId) {
        JsonElement groups = event.get("groupSections");
        if (sectionId == null || groups == null || !groups.isJsonObject()) return null;
        for (Map.Entry<String, JsonElement> group : groups.getAsJsonObject().entrySet()) {
            JsonObject section = find(group.getValue().getAsJsonArray(), sectionId);
            if (section != null) return section;
        }
        return null;
    }

    /** The section of an event that holds the plan. */
    private JsonObject sectionOfPlan(String eventId, String planId) throws Exception {
        JsonObject[] found = event(eventId);
        JsonElement groups = found == null ? null : found[2].get("groupSections");
        if (planId == null || groups == null || !groups.isJsonObject()) return null;
        for (Map.Entry<String, JsonElement> group : groups.getAsJsonObject().entrySet()) {
            for (JsonElement s : group.getValue().getAsJsonArray()) {
                if (find(array(s.getAsJsonObject(), "pricePlans"), planId) != null) return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** File names of the program data files (<host>/programs/<id>.json) under the data root. */
    private static List<String> programFiles() throws Exception {
        List<String> names = new ArrayList<>();
        String dir = System.getProperty(DataFiles.PROPERTY);
        File folder = null;
        if (dir != null && !dir.isEmpty()) {
            folder = new File(dir, API + "/programs");
        } else {
            URL url = CartExtrasHandler.class.getResource("/server/" + API + "/programs");
            if (url != null && "file".equals(url.getProtocol())) folder = new File(url.toURI());
        }
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith(".json") && !f.getName().contains("@") && !f.getName().startsWith("_")) names.add(f.getName());
            }
        }
        Collections.sort(names);
        return names;
    }

    private static JsonObject json(String relative) throws Exception {
        String text = DataFiles.read(relative);
        return text == null ? null : JsonParser.parseString(text).getAsJsonObject();
    }

    static JsonArray array(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            object.add(name, value);
        }
        return value.getAsJsonArray();
    }

    static JsonObject find(JsonArray array, String id) {
        if (id == null) return null;
        for (JsonElement e : array) {
            if (e.isJsonObject() && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
