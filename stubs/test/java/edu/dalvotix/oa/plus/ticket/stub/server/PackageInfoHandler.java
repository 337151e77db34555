// Part of the back-end stand-in (test scope): GET ticketpackages/v2/{id}?numberOfTicketPackages=N, a package as the
// signed-in user sees it. The package is the data file <host>/ticketpackages/v2/<id>/noauth.json (what a signed-out
// user sees, answered as a plain data file), with the asked package count and what the user's cart holds of it
// (CartExtrasHandler keeps package tickets under the cart's "ticketPackages"): tickets per event and program, the
// programs fulfilled per combination, and isPassed once every combination has its programs. Each event carries its
// combination's type and its program's hint wording and colour, as the package page reads them per event.
package edu.dalvotix.oa.plus.ticket.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;
import okhttp3.mockwebserver.MockResponse;

final class PackageInfoHandler implements StubHandler {
    @Override
    public MockResponse handle(StubRequest request, StubServer server) throws Exception {
        if (!request.is("GET", ServerState.API, "/ticketpackages/v2/{}")) return null;
        CognitoUserDirectory.User user = server.state().user(request);
        if (user == null) return Responses.notSignedIn();
        String text = DataFiles.read(ServerState.API + "/ticketpackages/v2/" + request.segments.get(2) + "/noauth.json");
        if (text == null) return Responses.error(404, 404, "No such package");
        JsonObject file = JsonParser.parseString(text.replace("{{server}}", server.url())).getAsJsonObject();
        JsonObject info = file.getAsJsonObject("result");
        String count = request.query.get("numberOfTicketPackages");
        if (count != null) info.addProperty("numberOfTicketPackages", Integer.parseInt(count));
        // Tickets in the cart per event of this package.
        Map<String, Integer> tickets = new HashMap<>();
        JsonObject cart = server.state().cartOf(user);
        synchronized (cart) {
            JsonElement packages = cart.get("ticketPackages");
            for (JsonElement p : packages != null && packages.isJsonArray() ? packages.getAsJsonArray() : new JsonArray()) {
                if (!request.segments.get(2).equals(p.getAsJsonObject().get("id").getAsString())) continue;
                for (JsonElement e : p.getAsJsonObject().getAsJsonArray("events")) {
                    int n = 0;
                    for (JsonElement t : e.getAsJsonObject().getAsJsonArray("cartItems")) n += t.getAsJsonObject().get("quantity").getAsInt();
                    tickets.merge(e.getAsJsonObject().get("id").getAsString(), n, Integer::sum);
                }
            }
        }
        boolean passed = true;
        for (JsonElement c : info.getAsJsonArray("ticketPackageCombinations")) {
            JsonObject combination = c.getAsJsonObject();
            int fulfilled = 0;
            for (JsonElement pr : combination.getAsJsonArray("programs")) {
                JsonObject program = pr.getAsJsonObject();
                int programTickets = 0;
                for (JsonElement ev : program.getAsJsonArray("events")) {
                    JsonObject event = ev.getAsJsonObject();
                    event.add("type", combination.get("type"));
                    event.add("programHintWording", program.get("programHintWording"));
                    event.add("programHintColor", program.get("programHintColor"));
                    int n = tickets.getOrDefault(event.get("id").getAsString(), 0);
                    event.addProperty("fulfilledTicketCount", n);
                    event.addProperty("isAboveTicketLowerLimit", n >= event.get("needTicketCountLower").getAsInt());
                    programTickets += n;
                }
                program.addProperty("fulfilledTicketCount", programTickets);
                boolean enough = programTickets >= program.get("needTicketCountLower").getAsInt();
                program.addProperty("isAboveTicketLowerLimit", enough);
                if (enough) fulfilled++;
            }
            combination.addProperty("fulfilledTypeCount", fulfilled);
            boolean enough = fulfilled >= combination.get("needTypeCountLower").getAsInt();
            combination.addProperty("isAboveQuantityLowerLimit", enough);
            passed &= enough;
        }
        info.addProperty("isPassed", passed);
        return Responses.result(info);
    }
}
