// Part of the back-end stand-in (test scope): checkout and the orders it places, kept in memory for the run, with
// their refunds; and the payment socket (a WebSocket over TLS on 127.0.0.1, as the app opens "https://<wss>?hash=<queryId>")
// that stands in for the card payment service. Like every billing stand-in it never reports a payment as made: it
// answers each payment with "unpaid" (paymentStatus 2), so a card order ends as failed; ATM orders wait for payment.
// Static answers of the checkout screen (agreement, welfare units, coin pages …) are data files under server/.
// The adulthood coin (cultural gift): once its page's transaction is posted (consumerInfo) the user's coin of
// state/cultural-gift.json is held for the cart and comes off checkout, at most the total of the events that take it
// (isEnabledCulturalGift); culturalgift/info then answers it (that share), unlock lets it go; once an order spends it,
// culturalgift/info answers it spent. An order's events keep the cart events' start times and their programs' own status,
// and each e-coupon an item used comes off its own ticket.
package edu.dalvotix.oa.plus.ticket.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.koushikdutta.async.http.AsyncHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class CheckoutOrders {
    static final String API = ServerState.API;
    /** The payment status the socket stand-in answers: not paid (any status other than 1, 10 and 100 is a failure to the app). */
    public static final int PAYMENT_UNPAID = 2;
    static final int STATUS_WAIT_FOR_PAY = 0;
    static final int STATUS_COMPLETE = 1;
    static final int STATUS_FAIL = 2;
    static final int PAYMENT_ATM = 4;
    /** ATM orders must be paid within three days. */
    static final long ATM_SECONDS = 3 * 24 * 3600;
    private static final String KEYSTORE = "/server/state/payment-socket.p12";
    private static final char[] KEYSTORE_PASSWORD = "stand-in".toCharArray();

    private final ServerState state;
    private final AtomicInteger sequence = new AtomicInteger(1);
    /** Cognito username → orders (OrderDetailDto fields plus "orderId" and "status"), newest first. */
    public final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** Cognito username → confirmation code of the checkout list last answered. */
    public final Map<String, String> confirmationCodes = new ConcurrentHashMap<>();
    /** Payment query id → order it pays. */
    final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
    /** Refund query id → results (QueryRefundResultDto fields). */
    final Map<String, JsonArray> refunds = new ConcurrentHashMap<>();
    /** Cognito username → the adulthood coin held for the cart (InfoOldDto fields: mergeTransactionId, totalDeductAmount). */
    final Map<String, JsonObject> heldGifts = new ConcurrentHashMap<>();
    /** Cognito usernames whose adulthood coin an order has spent. */
    final Set<String> spentGifts = ConcurrentHashMap.newKeySet();
    /** Every checkout body received, in order. */
    public final List<JsonObject> checkouts = new CopyOnWriteArrayList<>();
    private MockWebServer socket;
    private volatile String serverUrl = "";

    CheckoutOrders(ServerState state) {
        this.state = state;
    }

    MockResponse handle(StubRequest request, StubServer server) throws Exception {
        boolean checkoutList = request.is("POST", API, "/cart/ecoupons/confirm");
        boolean checkout = request.is("POST", API, "/cart/checkout2");
        boolean orderList = request.is("GET", API, "/orders");
        boolean pending = request.is("GET", API, "/orders/hasPendingPaymentBookingOrders");
        boolean detail = !pending && request.is("GET", API, "/orders/{}");
        boolean file = request.is("GET", API, "/orders/{}/invoice") || request.is("GET", API, "/orders/{}/proof");
        boolean preview = request.is("GET", API, "/orders2/{}/refund/preview");
        boolean confirm = request.is("POST", API, "/orders2/{}/refund/confirm");
        boolean refund = request.is("POST", API, "/orders2/{}/refund");
        boolean result = request.is("GET", API, "/orders/refund/result/{}");
        boolean refundDetail = request.is("GET", API, "/orders/{}/subNumber/{}/refundDetail");
        if (!(checkoutList || checkout || orderList || pending || detail || file || preview || confirm || refund || result || refundDetail)) {
            return null;
        }
        serverUrl = server.url();
        CognitoUserDirectory.User user = state.user(request);
        if (user == null) return Responses.notSignedIn();
        if (checkoutList) return checkoutList(user, request.json());
        if (checkout) return checkout(user, request.json());
        if (orderList) return orderList(user, request);
        if (pending) return Responses.result(new com.google.gson.JsonPrimitive(hasWaitingOrder(user)));
        if (result) {
            JsonArray results = refunds.get(request.segments.get(3));
            return results == null ? Responses.error(404, 404, "No such refund") : Responses.result(results);
        }
        JsonObject order = find(user, request.segments.get(1));
        if (order == null) return Responses.error(404, 2102, "Order not found");
        if (detail) return Responses.result(detailOf(order));
        if (file) return pdf();
        if (refundDetail) return refundDetail(order, request.segments.get(3));
        if (preview) return Responses.result(refundPreview(order, null));
        List<String> subNumbers = strings(request.json().isJsonObject() ? request.json().getAsJsonObject().get("subNumbers") : null);
        if (subNumbers.isEmpty()) return Responses.error(400, 400, "subNumbers is required");
        if (confirm) return Responses.result(refundPreview(order, subNumbers));
        return refund(order, subNumbers);
    }

    // ---- cart/ecoupons/confirm: the checkout list of the user's cart ----

    private MockResponse checkoutList(CognitoUserDirectory.User user, JsonElement body) throws Exception {
        JsonObject held = heldGifts.get(user.username);
        JsonObject list = priced(user, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(),
                held == null ? 0 : held.get("totalDeductAmount").getAsInt());
        String code = UUID.randomUUID().toString();
        list.addProperty("confirmationCode", code);
        confirmationCodes.put(user.username, code);
        return Responses.result(list);
    }

    /** The checkout list of the cart priced for a request (the list's or the order's), less the adulthood coin given (giftTaken). */
    private JsonObject priced(CognitoUserDirectory.User user, JsonObject request, int gift) throws Exception {
        JsonObject list = JsonParser.parseString(DataFiles.read("state/checkout-list.json").replace("{{server}}", serverUrl)).getAsJsonObject();
        JsonObject cart = CartExtrasHandler.priced(state.cartOf(user), request);
        for (String key : new String[]{"events", "merchandiseEvents", "ticketPackages", "ecoupons"}) {
            if (cart.has(key) && cart.get(key).isJsonArray() && cart.getAsJsonArray(key).size() > 0) {
                list.add(key, cart.get(key).deepCopy());
            }
        }
        // Items are open to the cultural gift unless the cart says otherwise.
        for (JsonElement e : list.getAsJsonArray("events")) {
            if (!e.getAsJsonObject().has("isEnabledCulturalGift")) e.getAsJsonObject().addProperty("isEnabledCulturalGift", true);
        }
        int events = sum(list, "events", "totalPrice");
        int merchandise = sum(list, "merchandiseEvents", "totalPrice");
        int packages = sum(list, "ticketPackages", "totalPrice");
        list.addProperty("eventsTotalPrice", events);
        list.addProperty("eventsTotalQuantity", sum(list, "events", "totalQuantity"));
        list.addProperty("merchandiseEventsTotalPrice", merchandise);
        list.addProperty("merchandiseEventsTotalQuantity", sum(list, "merchandiseEvents", "totalQuantity"));
        list.addProperty("ticketPackagesTotalPrice", packages);
        list.addProperty("ticketPackagesTotalQuantity", sum(list, "ticketPackages", "totalQuantity"));
        list.addProperty("totalQuantity", sum(list, "events", "totalQuantity") + sum(list, "merchandiseEvents", "totalQuantity")
                + sum(list, "ticketPackages", "totalQuantity"));
        // Mailed tickets (the list's useMailing, the order's ticketType 2) cost a fixed fee; art coins and the adulthood
        // coin lower the total, never below zero.
        int total = events + merchandise + packages;
        if (request.has("useMailing") ? request.get("useMailing").getAsBoolean() : "2".equals(string(request, "ticketType"))) {
            total += list.get("mailingFee").getAsInt();
        }
        JsonElement coin = ServerState.field(request.get("cultureCoin"), "useAmount");
        if (coin != null) total = Math.max(0, total - coin.getAsInt());
        total = Math.max(0, total - giftTaken(list, gift));
        list.remove("mailingFee");
        list.addProperty("totalPrice", total);
        return list;
    }

    /** What an adulthood coin of that amount takes off a list: at most the total of its events that take it (isEnabledCulturalGift). */
    private static int giftTaken(JsonObject list, int gift) {
        int open = 0;
        for (String key : new String[]{"events", "merchandiseEvents"}) {
            for (JsonElement e : list.has(key) ? list.getAsJsonArray(key) : new JsonArray()) {
                JsonObject event = e.getAsJsonObject();
                if (event.has("isEnabledCulturalGift") && event.get("isEnabledCulturalGift").getAsBoolean()) open += event.get("totalPrice").getAsInt();
            }
        }
        return Math.min(gift, open);
    }

    // ---- culturalgift: the adulthood coin held for the cart ----

    MockResponse culturalGift(StubRequest request, StubServer server) throws Exception {
        boolean info = request.is("POST", API, "/culturalgift/info");
        boolean claim = request.is("POST", API, "/culturalgift/{}/consumerInfo");
        if (!info && !claim && !request.is("PUT", API, "/culturalgift/{}/unlock")) return null;
        CognitoUserDirectory.User user = state.user(request);
        if (user == null) return Responses.notSignedIn();
        JsonObject held = heldGifts.get(user.username);
        if (info) {
            // No coin held: a spent coin is not offered again; else the data file answers the new transaction that the coin's page is given.
            if (held == null) return spentGifts.contains(user.username) ? Responses.error(400, 400, "The adulthood coin is spent") : null;
            // The coin answered is what it takes off the cart priced with the request's e-coupons (giftTaken).
            serverUrl = server.url();
            JsonObject old = held.deepCopy();
            JsonObject body = request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
            old.addProperty("totalDeductAmount", giftTaken(priced(user, body, 0), held.get("totalDeductAmount").getAsInt()));
            JsonObject result = new JsonObject();
            result.add("oldData", old);
            return Responses.result(result);
        }
        String id = request.segments.get(1);
        if (claim) {
            held = new JsonObject();
            held.addProperty("mergeTransactionId", id);
            held.add("totalDeductAmount", JsonParser.parseString(DataFiles.read("state/cultural-gift.json")).getAsJsonObject().get("amount"));
            heldGifts.put(user.username, held);
            return Responses.result(new com.google.gson.JsonPrimitive(id));
        }
        if (held != null && id.equals(string(held, "mergeTransactionId"))) heldGifts.remove(user.username);
        return Responses.result(new com.google.gson.JsonPrimitive(true));
    }

    // ---- cart/checkout2: places the order ----

    private MockResponse checkout(CognitoUserDirectory.User user, JsonElement body) throws Exception {
        if (!body.isJsonObject()) return Responses.error(400, 400, "Body is required");
        JsonObject request = body.getAsJsonObject();
        checkouts.add(request);
        String code = string(request, "confirmationCode");
        if (code == null || !code.equals(confirmationCodes.get(user.username))) {
            return Responses.error(400, 1904, "The cart changed since the checkout list was read");
        }
        confirmationCodes.remove(user.username);
        int paymentType = request.has("paymentType") && !request.get("paymentType").isJsonNull() ? request.get("paymentType").getAsInt() : 0;
        // The adulthood coin held for the cart is spent by the order that names its transaction.
        JsonObject gift = heldGifts.get(user.username);
        String giftId = ServerState.string(request.get("culturalGift"), "mergeTransactionId");
        int giftAmount = gift != null && string(gift, "mergeTransactionId").equals(giftId) ? heldGifts.remove(user.username).get("totalDeductAmount").getAsInt() : 0;
        if (giftAmount > 0) spentGifts.add(user.username);
        // The order costs what the checkout list of the same request totals.
        JsonObject list = priced(user, request, giftAmount);
        JsonObject order = newOrder(list, request, paymentType, giftTaken(list, giftAmount));
        orders.computeIfAbsent(user.username, k -> new CopyOnWriteArrayList<>()).add(0, order);
        // The cart is emptied once an order is placed.
        JsonObject empty = new JsonObject();
        empty.addProperty("totalQuantity", 0);
        state.carts.put(user.username, empty);

        JsonObject result = new JsonObject();
        result.addProperty("orderId", string(order, "orderId"));
        result.addProperty("totalPrice", order.get("totalPrice").getAsInt());
        if (paymentType == PAYMENT_ATM) {
            JsonObject booking = order.getAsJsonObject("bookingOrder");
            result.addProperty("bookingOrderStatus", STATUS_WAIT_FOR_PAY);
            result.add("expiredTime", booking.get("expiredTime"));
            result.add("virtualBankName", booking.get("virtualBankName"));
            result.add("virtualBankCode", booking.get("virtualBankCode"));
            result.add("virtualBankAccount", booking.get("virtualBankAccount"));
        } else {
            String queryId = UUID.randomUUID().toString().replace("-", "");
            payments.put(queryId, order);
            result.addProperty("queryId", queryId);
            result.addProperty("wss", "127.0.0.1:" + socket().getPort() + "/payment");
        }
        return Responses.result(result);
    }

    private JsonObject newOrder(JsonObject list, JsonObject request, int paymentType, int giftAmount) throws IOException {
        long now = System.currentTimeMillis() / 1000;
        String orderId = String.format("T%09d", sequence.getAndIncrement());
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("serialNum", "S" + orderId.substring(1));
        order.addProperty("purchaseTime", now);
        order.addProperty("status", STATUS_WAIT_FOR_PAY);
        order.addProperty("paymentTypeDetail", paymentType == PAYMENT_ATM ? "ATM" : paymentType == 1 ? "AE card" : "Credit card");
        Integer ticketType = request.has("ticketType") && !request.get("ticketType").isJsonNull() ? request.get("ticketType").getAsInt() : null;
        order.addProperty("ticketTypeDetail", ticketType == null ? null : ticketType == 2 ? "Mailed ticket" : ticketType == 1 ? "Paper ticket" : "E-ticket");
        order.addProperty("hasInvoice", false);
        order.addProperty("hasProofOfPurchase", false);
        order.add("cultureCoinDeductAmount", ServerState.field(request.get("cultureCoin"), "useAmount"));
        // Merchandise and the packages' events are programs of the order, as events are.
        JsonArray events = list.getAsJsonArray("events").deepCopy();
        events.addAll(list.getAsJsonArray("merchandiseEvents"));
        for (JsonElement p : list.getAsJsonArray("ticketPackages")) events.addAll(p.getAsJsonObject().getAsJsonArray("events"));
        JsonArray programs = new JsonArray();
        int quantity = 0;
        int sub = 1;
        for (JsonElement e : events) {
            JsonObject event = e.getAsJsonObject();
            JsonObject program = new JsonObject();
            program.addProperty("eventId", string(event, "programId") + "-e");
            program.addProperty("programId", string(event, "programId"));
            program.addProperty("programName", string(event, "name"));
            program.addProperty("imageUrl", string(event, "imageUrl"));
            program.addProperty("venueName", string(event, "venueName"));
            program.addProperty("eventDescription", string(event, "description"));
            // The event's own start, as the cart (from the program's data) has it.
            program.add("eventStartTime", event.get("startDateTime"));
            program.addProperty("eventStatus", 0);
            // The program's own status, from its data, as the app reads it to open the program.
            String data = DataFiles.read(API + "/programs/" + string(event, "programId") + ".json");
            program.add("programStatus", data == null ? null
                    : JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("result").get("status"));
            program.addProperty("departmentId", event.has("departmentId") ? event.get("departmentId").getAsInt() : 0);
            JsonArray tickets = new JsonArray();
            int eventTotal = 0;
            if (event.has("cartItems")) {
                for (JsonElement i : event.getAsJsonArray("cartItems")) {
                    JsonObject item = i.getAsJsonObject();
                    int count = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
                    int price = item.has("price") ? item.get("price").getAsInt() : 0;
                    // Each e-coupon the item used comes off its own ticket: the first ticket's, the second's … (one per ticket).
                    JsonArray used = item.has("usedEcoupons") ? item.getAsJsonArray("usedEcoupons") : new JsonArray();
                    for (int n = 0; n < count; n++) {
                        int off = n < used.size() ? Math.min(price, used.get(n).getAsJsonObject().get("discountPrice").getAsInt()) : 0;
                        JsonObject ticket = new JsonObject();
                        ticket.addProperty("orderId", orderId);
                        ticket.addProperty("subNumber", String.valueOf(sub++));
                        ticket.addProperty("sectionName", string(item, "sectionName"));
                        ticket.addProperty("pricePlanName", string(item, "pricePlanName"));
                        ticket.add("listedPrice", item.get("listedPrice"));
                        ticket.addProperty("price", price - off);
                        ticket.addProperty("floorId", "1F");
                        ticket.addProperty("rowId", "A");
                        ticket.addProperty("number", String.valueOf(n + 1));
                        ticket.addProperty("ticketStatusDetail", "Issued");
                        ticket.addProperty("isHistory", false);
                        ticket.addProperty("showRedirectTickets", false);
                        ticket.addProperty("showRefundDetail", false);
                        ticket.addProperty("refunded", false);
                        tickets.add(ticket);
                        eventTotal += price - off;
                    }
                }
            }
            program.add("tickets", tickets);
            program.addProperty("ticketsLength", tickets.size());
            program.addProperty("eventTotalPrice", eventTotal);
            programs.add(program);
            quantity += tickets.size();
        }
        order.add("order", programs);
        int total = list.get("totalPrice").getAsInt();
        order.addProperty("totalPrice", total);
        order.addProperty("totalCulturalGiftDeductAmount", giftAmount);
        order.addProperty("totalQuantity", quantity);
        if (paymentType == PAYMENT_ATM) {
            JsonObject booking = new JsonObject();
            booking.addProperty("createdTime", now);
            booking.addProperty("expiredTime", now + ATM_SECONDS);
            booking.addProperty("virtualBankName", "Stand-in Bank");
            booking.addProperty("virtualBankCode", "999");
            booking.addProperty("virtualBankAccount", String.format("9999%012d", sequence.get()));
            booking.addProperty("totalPrice", total);
            booking.addProperty("status", STATUS_WAIT_FOR_PAY);
            order.add("bookingOrder", booking);
        }
        return order;
    }

    // ---- orders: list, search, detail ----

    /** The user's orders: those placed in this run, then the seeded ones (state/orders.json), newest first. */
    public synchronized List<JsonObject> ordersOf(CognitoUserDirectory.User user) throws IOException {
        List<JsonObject> list = orders.computeIfAbsent(user.username, k -> new CopyOnWriteArrayList<>());
        if (list.isEmpty() || !list.get(list.size() - 1).has("seeded")) {
            String seed = DataFiles.read("state/orders.json");
            if (seed != null) {
                seed = seed.replace("{{server}}", serverUrl);
                for (JsonElement e : JsonParser.parseString(seed).getAsJsonArray()) {
                    JsonObject order = e.getAsJsonObject();
                    order.addProperty("seeded", true);
                    // Seeded orders were placed some days before the run, so date ranges that end now include them.
                    if (order.has("purchaseDaysAgo")) {
                        order.addProperty("purchaseTime", System.currentTimeMillis() / 1000 - order.remove("purchaseDaysAgo").getAsLong() * 24 * 3600);
                    }
                    list.add(order);
                }
            }
        }
        return list;
    }

    private JsonObject find(CognitoUserDirectory.User user, String orderId) throws IOException {
        for (JsonObject order : ordersOf(user)) {
            if (orderId.equals(string(order, "orderId"))) return order;
        }
        return null;
    }

    private boolean hasWaitingOrder(CognitoUserDirectory.User user) throws IOException {
        for (JsonObject order : ordersOf(user)) {
            if (order.get("status").getAsInt() == STATUS_WAIT_FOR_PAY && order.has("bookingOrder")) return true;
        }
        return false;
    }

    private MockResponse orderList(CognitoUserDirectory.User user, StubRequest request) throws IOException {
        int type = request.query.containsKey("type") ? Integer.parseInt(request.query.get("type")) : 0;
        String keyword = request.query.get("keyword");
        Long from = request.query.containsKey("startDateTime") ? Long.valueOf(request.query.get("startDateTime")) : null;
        Long to = request.query.containsKey("endDateTime") ? Long.valueOf(request.query.get("endDateTime")) : null;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject order : ordersOf(user)) {
            int status = order.get("status").getAsInt();
            if (type == 1 && status != STATUS_WAIT_FOR_PAY) continue;
            if (type == 2 && status != STATUS_COMPLETE) continue;
            if (type == 3 && status != STATUS_FAIL && status != 99) continue;
            long time = order.get("purchaseTime").getAsLong();
            if (from != null && time < from) continue;
            if (to != null && time > to) continue;
            if (keyword != null && !keyword.isEmpty() && !matches(order, keyword)) continue;
            matching.add(order);
        }
        int page = request.query.containsKey("page") ? Math.max(1, Integer.parseInt(request.query.get("page"))) : 1;
        int start = (page - 1) * ServerState.PAGE_SIZE;
        JsonArray data = new JsonArray();
        for (int i = start; i < Math.min(matching.size(), start + ServerState.PAGE_SIZE); i++) data.add(summaryOf(matching.get(i)));
        JsonObject result = new JsonObject();
        result.addProperty("count", matching.size());
        result.add("nextPage", start + ServerState.PAGE_SIZE < matching.size() ? new com.google.gson.JsonPrimitive(page + 1) : null);
        result.add("data", data);
        return Responses.result(result);
    }

    private static boolean matches(JsonObject order, String keyword) {
        String k = keyword.toLowerCase();
        if (string(order, "orderId").toLowerCase().contains(k)) return true;
        for (JsonElement p : order.getAsJsonArray("order")) {
            String name = string(p.getAsJsonObject(), "programName");
            if (name != null && name.toLowerCase().contains(k)) return true;
        }
        return false;
    }

    /** OrderDto fields of an order. */
    private static JsonObject summaryOf(JsonObject order) {
        JsonArray programs = order.getAsJsonArray("order");
        JsonObject first = programs.size() > 0 ? programs.get(0).getAsJsonObject() : new JsonObject();
        JsonObject summary = new JsonObject();
        summary.add("orderId", order.get("orderId"));
        summary.add("serialNum", order.get("serialNum"));
        summary.add("purchaseTime", order.get("purchaseTime"));
        summary.add("programName", first.get("programName"));
        summary.add("imageUrl", first.get("imageUrl"));
        summary.addProperty("programCount", programs.size());
        summary.add("bookingOrderStatus", order.get("status"));
        summary.add("totalQuantity", order.get("totalQuantity"));
        summary.add("totalPrice", order.get("totalPrice"));
        summary.add("ticketTypeDetail", order.get("ticketTypeDetail"));
        return summary;
    }

    /** OrderDetailDto fields of an order. */
    private static JsonObject detailOf(JsonObject order) {
        JsonObject detail = order.deepCopy();
        detail.remove("status");
        detail.remove("seeded");
        if (detail.has("bookingOrder")) detail.getAsJsonObject("bookingOrder").add("status", order.get("status"));
        return detail;
    }

    private static MockResponse pdf() throws IOException {
        try (InputStream in = CheckoutOrders.class.getResourceAsStream("/server/state/order.pdf")) {
            if (in == null) return Responses.error(404, 404, "No PDF");
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                    .setBody(new okio.Buffer().readFrom(in));
        }
    }

    // ---- refunds ----

    /** RefundOrderDto / RefundConfirmListDto fields: every ticket, or only the chosen ones with their totals. */
    private static JsonObject refundPreview(JsonObject order, List<String> chosen) {
        JsonObject preview = new JsonObject();
        JsonArray data = new JsonArray();
        int price = 0;
        int fee = 0;
        int count = 0;
        for (JsonElement p : order.getAsJsonArray("order")) {
            JsonObject program = p.getAsJsonObject();
            JsonObject copy = program.deepCopy();
            JsonArray tickets = new JsonArray();
            for (JsonElement t : program.getAsJsonArray("tickets")) {
                JsonObject ticket = t.getAsJsonObject();
                if (chosen != null && !chosen.contains(string(ticket, "subNumber"))) continue;
                boolean refunded = ticket.has("refunded") && ticket.get("refunded").getAsBoolean();
                // A ticket can be refunded once, and only from a paid order; a fee of 10% is kept.
                boolean refundable = !refunded && order.get("status").getAsInt() == STATUS_COMPLETE;
                int ticketPrice = ticket.has("price") ? ticket.get("price").getAsInt() : 0;
                int ticketFee = ticketPrice / 10;
                JsonObject r = new JsonObject();
                for (String key : new String[]{"orderId", "subNumber", "price", "pricePlanName", "sectionName", "listedPrice", "floorId", "rowId", "number"}) {
                    r.add(key, ticket.get(key));
                }
                r.addProperty("refundable", refundable);
                r.addProperty("nonRefundableDetail", refunded ? "Refunded" : refundable ? null : "Not paid");
                r.addProperty("processingFee", ticketFee);
                r.addProperty("refundPrice", ticketPrice - ticketFee);
                tickets.add(r);
                price += ticketPrice - ticketFee;
                fee += ticketFee;
                count++;
            }
            if (tickets.size() == 0) continue;
            copy.add("tickets", tickets);
            data.add(copy);
        }
        preview.add("orderData", data);
        if (chosen != null) {
            preview.addProperty("paymentType", 0);
            preview.addProperty("creditCardLast4Digits", "0000");
            preview.addProperty("totalIsProvideInvoice", false);
            preview.add("totalPrice", order.get("totalPrice"));
            preview.addProperty("totalRefundQuantity", count);
            preview.addProperty("totalProcessingFee", fee);
            preview.addProperty("totalRefundCulturalGift", 0);
            preview.addProperty("totalRefundCultureCoins", 0);
            preview.addProperty("totalExpiredCultureCoins", 0);
            preview.addProperty("totalRefundPrice", price);
        }
        return preview;
    }

    private MockResponse refund(JsonObject order, List<String> subNumbers) {
        JsonArray results = new JsonArray();
        for (JsonElement p : order.getAsJsonArray("order")) {
            for (JsonElement t : p.getAsJsonObject().getAsJsonArray("tickets")) {
                JsonObject ticket = t.getAsJsonObject();
                String sub = string(ticket, "subNumber");
                if (!subNumbers.contains(sub)) continue;
                boolean refunded = ticket.has("refunded") && ticket.get("refunded").getAsBoolean();
                boolean ok = !refunded && order.get("status").getAsInt() == STATUS_COMPLETE;
                JsonObject r = new JsonObject();
                r.add("orderId", order.get("orderId"));
                r.addProperty("subNumber", sub);
                r.addProperty("isSuccess", ok);
                r.add("errorCode", ok ? null : new com.google.gson.JsonPrimitive(refunded ? 3001 : 3002));
                r.addProperty("errorMessage", ok ? null : refunded ? "Already refunded" : "The order is not paid");
                results.add(r);
                if (ok) {
                    ticket.addProperty("refunded", true);
                    ticket.addProperty("ticketStatusDetail", "Refunded");
                    ticket.addProperty("showRefundDetail", true);
                }
            }
        }
        String queryId = UUID.randomUUID().toString().replace("-", "");
        refunds.put(queryId, results);
        JsonObject result = new JsonObject();
        result.addProperty("queryId", queryId);
        result.addProperty("pollingInterval", 1);
        result.addProperty("pollingTimes", 3);
        return Responses.result(result);
    }

    private static MockResponse refundDetail(JsonObject order, String subNumber) {
        for (JsonElement p : order.getAsJsonArray("order")) {
            for (JsonElement t : p.getAsJsonObject().getAsJsonArray("tickets")) {
                JsonObject ticket = t.getAsJsonObject();
                if (!subNumber.equals(string(ticket, "subNumber"))) continue;
                if (!ticket.has("refunded") || !ticket.get("refunded").getAsBoolean()) break;
                int price = ticket.has("price") ? ticket.get("price").getAsInt() : 0;
                JsonObject detail = new JsonObject();
                detail.addProperty("retailerName", "Stand-in Retailer");
                detail.addProperty("invoiceNumber", "AB00000000");
                detail.addProperty("totalRefundCultureCoins", 0);
                detail.addProperty("totalExpiredCultureCoins", 0);
                detail.addProperty("refundCulturalGift", 0);
                detail.addProperty("processingFee", price / 10);
                detail.addProperty("refundAmount", price - price / 10);
                return Responses.result(detail);
            }
        }
        return Responses.error(404, 404, "No refund for this ticket");
    }

    // ---- the payment socket ----

    /** Starts the socket stand-in once, and makes the app's WebSocket client trust its certificate. */
    synchronized MockWebServer socket() throws IOException {
        if (socket != null) return socket;
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = CheckoutOrders.class.getResourceAsStream(KEYSTORE)) {
                keys.load(in, KEYSTORE_PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEYSTORE_PASSWORD);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            MockWebServer server = new MockWebServer();
            server.useHttps(context.getSocketFactory(), false);
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest recorded) {
                    JsonObject order = payments.remove(String.valueOf(recorded.getRequestUrl().queryParameter("hash")));
                    if (order == null) return new MockResponse().setResponseCode(404);
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            // The payment is never made: the order fails and the app is told so.
                            order.addProperty("status", STATUS_FAIL);
                            JsonObject message = new JsonObject();
                            message.addProperty("paymentStatus", PAYMENT_UNPAID);
                            message.add("totalPrice", order.get("totalPrice"));
                            webSocket.send(Responses.GSON.toJson(message));
                        }
                    });
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            AsyncHttpClient.getDefaultInstance().getSSLSocketMiddleware().setSSLContext(context);
            AsyncHttpClient.getDefaultInstance().getSSLSocketMiddleware().setTrustManagers(tmf.getTrustManagers());
            socket = server;
            return socket;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Payment socket stand-in failed to start", e);
        }
    }

    synchronized void shutdown() throws IOException {
        if (socket != null) socket.shutdown();
        socket = null;
    }

    // ---- helpers ----

    private static int sum(JsonObject list, String key, String field) {
        int total = 0;
        if (list.has(key) && list.get(key).isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray(key)) {
                JsonElement v = e.getAsJsonObject().get(field);
                if (v != null && !v.isJsonNull()) total += v.getAsInt();
            }
        }
        return total;
    }

    private static String string(JsonObject object, String key) {
        JsonElement v = object.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }
}
