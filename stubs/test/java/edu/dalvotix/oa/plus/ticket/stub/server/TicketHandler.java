// Part of the back-end stand-in (test scope): the ticket endpoints that keep state.
//   service.arts-booking.example: POST/DELETE tickets/{id}/transfer (transfer link / take back), POST tickets/{id}/transfer/accept,
//   POST tickets/giftvoucher/verify|inspect (vouchers, codes from server/state/vouchers.json), POST tickets/{id}/voucher/ecoupons
//   (exchange a ticket for an e-coupon), POST events/{id}/videovirtual/admission|frontend (opening windows from
//   server/state/virtual-events.json);
//   s.tickets.example: POST t/resolve (turns a pasted transfer link into its ticket id and code).
// Error codes are the ones the app's screens tell apart: 1811 already accepted, 1816 not in transfer, 1812 own ticket,
// 1813 taken back, 2002 no transfer link in the text, 1848 wrong inspection code, 1821 virtual event not open, 1007 unknown.
package edu.dalvotix.oa.plus.ticket.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

public final class TicketHandler implements StubHandler {
    static final String LINK_HOST = "s.tickets.example";
    private static final Pattern URL = Pattern.compile("https?://\\S+");

    /** An open transfer of a ticket: its code and who gave it. */
    public static final class Transfer {
        public final String code;
        public final String giver;

        public Transfer(String code, String giver) {
            this.code = code;
            this.giver = giver;
        }
    }

    /** Open transfers by ticket id. */
    public final Map<String, Transfer> transfers = new ConcurrentHashMap<>();
    /** Ticket id → the user who accepted it. */
    public final Map<String, String> accepted = new ConcurrentHashMap<>();
    /** Vouchers used, and tickets exchanged for e-coupons, by ticket id. */
    public final Set<String> usedVouchers = ConcurrentHashMap.newKeySet();
    public final Set<String> exchanged = ConcurrentHashMap.newKeySet();
    /** Virtual events by event id ({openingStartTime, openingEndTime, startDateTime (epoch s), accessDescription, url}); null = read the data file. */
    public JsonObject virtualEvents;

    @Override
    public MockResponse handle(StubRequest request, StubServer server) throws Exception {
        if (request.is("POST", LINK_HOST, "/t/resolve")) return resolve(request);
        if (!request.host.equals(ServerState.API)) return null;
        if (request.is("GET", ServerState.API, "/tickets/event/{}")) return eventTickets(request, server);
        boolean transfer = request.is("POST", ServerState.API, "/tickets/{}/transfer");
        boolean takeBack = request.is("DELETE", ServerState.API, "/tickets/{}/transfer");
        boolean accept = request.is("POST", ServerState.API, "/tickets/{}/transfer/accept");
        boolean verify = request.is("POST", ServerState.API, "/tickets/giftvoucher/verify");
        boolean inspect = request.is("POST", ServerState.API, "/tickets/giftvoucher/inspect");
        boolean exchange = request.is("POST", ServerState.API, "/tickets/{}/voucher/ecoupons");
        boolean admission = request.is("POST", ServerState.API, "/events/{}/videovirtual/admission");
        boolean frontend = request.is("POST", ServerState.API, "/events/{}/videovirtual/frontend");
        if (!(transfer || takeBack || accept || verify || inspect || exchange || admission || frontend)) return null;
        CognitoUserDirectory.User user = server.state().user(request);
        if (user == null) return Responses.notSignedIn();
        String id = request.segments.get(1);
        if (transfer) {
            if (accepted.containsKey(id)) return Responses.error(400, 1811, "The ticket has been accepted");
            Transfer open = transfers.computeIfAbsent(id, key -> new Transfer("TR" + Long.toHexString(System.nanoTime()), user.username));
            JsonElement name = server.state().profileOf(user).get("name");
            String giver = name != null && !name.isJsonNull() ? name.getAsString() : user.username;
            String link = new HttpUrl.Builder().scheme("https").host("www.tickets.example").addPathSegments("account/tickets")
                    .addQueryParameter("doner", giver).addQueryParameter("ticketId", id).addQueryParameter("code", open.code)
                    .build().toString();
            JsonObject result = new JsonObject();
            result.addProperty("link", link);
            return Responses.result(result);
        }
        if (takeBack) {
            if (accepted.containsKey(id)) return Responses.error(400, 1811, "The ticket has been accepted");
            Transfer open = transfers.get(id);
            if (open == null) return Responses.error(400, 1816, "The ticket is not being transferred");
            if (!open.giver.equals(user.username)) return Responses.error(400, 1815, "Not the ticket's owner");
            transfers.remove(id);
            JsonObject result = new JsonObject();
            result.addProperty("ticketId", id);
            return Responses.result(result);
        }
        if (accept) {
            Transfer open = transfers.get(id);
            String code = ServerState.string(request.json(), "transferCode");
            if (open == null || !open.code.equals(code)) return Responses.error(400, 1813, "The ticket has been taken back");
            if (open.giver.equals(user.username)) return Responses.error(400, 1812, "Can not accept your own ticket");
            transfers.remove(id);
            accepted.put(id, user.username);
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return Responses.result(result);
        }
        if (verify || inspect) {
            String ticketId = ServerState.string(request.json(), "ticketId");
            JsonElement voucher = ServerState.field(data("state/vouchers.json", server), ticketId == null ? "" : ticketId);
            String code = ServerState.string(request.json(), "inspectionCode");
            if (voucher == null || code == null || !code.trim().equals(ServerState.string(voucher, "inspectionCode"))) {
                return Responses.error(400, 1848, "The inspection code is not right");
            }
            if (usedVouchers.contains(ticketId)) return Responses.error(400, 1848, "The voucher has been used");
            JsonObject result = voucher.getAsJsonObject().deepCopy();
            if (inspect) {
                usedVouchers.add(ticketId);
                result.addProperty("usedTime", System.currentTimeMillis() / 1000);
            }
            return Responses.result(result);
        }
        if (exchange) {
            if (!exchanged.add(id)) return Responses.error(400, 1007, "The ticket has been exchanged");
            return Responses.result(Boolean.TRUE);
        }
        JsonObject events = virtualEvents != null ? virtualEvents : data("state/virtual-events.json", server);
        JsonElement event = ServerState.field(events, id);
        if (event == null) return Responses.error(400, 1007, "No such virtual event");
        long now = System.currentTimeMillis() / 1000;
        boolean open = now >= event.getAsJsonObject().get("openingStartTime").getAsLong()
                && now <= event.getAsJsonObject().get("openingEndTime").getAsLong();
        if (admission) {
            JsonObject result = event.getAsJsonObject().deepCopy();
            result.remove("url");
            result.addProperty("canCheckIn", open);
            return Responses.result(result);
        }
        if (!open) return Responses.error(400, 1821, "The virtual event is not open");
        JsonObject result = new JsonObject();
        result.add("url", event.getAsJsonObject().get("url"));
        return Responses.result(result);
    }

    /** The event's tickets from the data files, with what this server changed: open transfers, accepted, used and exchanged tickets. */
    private MockResponse eventTickets(StubRequest request, StubServer server) throws Exception {
        MockResponse file = DataFiles.answer(request, server.url());
        if (file == null || file.getBody() == null) return file;
        JsonObject body = JsonParser.parseString(file.getBody().clone().readUtf8()).getAsJsonObject();
        JsonObject event = body.getAsJsonObject("result");
        if (event == null) return file;
        for (String list : new String[] {"upcomingTickets", "historyTickets"}) {
            if (!event.has(list)) continue;
            com.google.gson.JsonArray kept = new com.google.gson.JsonArray();
            for (JsonElement element : event.getAsJsonArray(list)) {
                JsonObject ticket = element.getAsJsonObject();
                String id = ServerState.string(ticket, "id");
                if (accepted.containsKey(id)) continue;
                ticket.addProperty("isTransferring", transfers.containsKey(id));
                if (usedVouchers.contains(id) || exchanged.contains(id)) ticket.addProperty("isUsed", true);
                kept.add(ticket);
            }
            event.add(list, kept);
        }
        return Responses.result(event);
    }

    /** Finds a transfer link (a URL with ticketId and code) in the pasted text. */
    private MockResponse resolve(StubRequest request) {
        String content = ServerState.string(request.json(), "content");
        Matcher matcher = URL.matcher(content == null ? "" : content);
        while (matcher.find()) {
            HttpUrl url = HttpUrl.parse(matcher.group());
            if (url == null || url.queryParameter("ticketId") == null || url.queryParameter("code") == null) continue;
            JsonObject result = new JsonObject();
            result.addProperty("ticketId", url.queryParameter("ticketId"));
            result.addProperty("code", url.queryParameter("code"));
            return Responses.result(result);
        }
        return Responses.error(400, 2002, "No transfer link in the content");
    }

    private static JsonObject data(String relative, StubServer server) throws java.io.IOException {
        String text = DataFiles.read(relative);
        return text == null ? new JsonObject() : JsonParser.parseString(text.replace("{{server}}", server.url())).getAsJsonObject();
    }
}
