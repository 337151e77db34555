// Part of the back-end stand-in (test scope): the search host (search.artsticket.example), answered from its search
// index, the data file search.artsticket.example/search/all.POST.json: "programs", "ticketPackage" and "organizers", each
// {"found": [{"score", "source"}]}. A document matches a keyword when its title, name, englishName, description, one of
// its tags or (a program's venues) places holds it, letter case aside; its "highlight" marks the keyword there with <em>.
// - POST search/all {queryString}: the three lists, each with the documents that match;
// - POST search {queryString, cityFilter, programTimeRangeFilter, pageFilter, offset}: the programs that match (all when
//   no keyword) with a venue in one of the cities (a filter value is a city's "value" in search/criteria/cities.json, the
//   venue carries its name), a time within the range (milliseconds, as the documents' times) and, when pageFilter is
//   given (an organizer page's search sends its organizer's id), an "organizerId" among those asked;
// - POST search/id {ids}: the programs with those ids;
// - POST search/package, search/organizers {queryString, offset}: the packages or organizers that match;
// - POST search/suggest {queryString}: the titles and names of the documents that match.
// A list starts at the request's offset and holds the rest (nextOffset null). The category filter is not applied: the
// documents carry no categories.
package edu.dalvotix.oa.plus.ticket.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

final class SearchHandler implements StubHandler {
    static final String HOST = "search.artsticket.example";
    private static final String[] FIELDS = {"title", "name", "englishName", "description", "tags", "places"};

    @Override
    public MockResponse handle(StubRequest request, StubServer server) throws Exception {
        if (!request.method.equals("POST") || !request.host.equals(HOST)) return null;
        String path = request.path;
        if (!path.matches("/search(/(all|id|package|organizers|suggest))?")) return null;
        String text = DataFiles.read(HOST + "/search/all.POST.json");
        if (text == null) return null;
        JsonObject index = JsonParser.parseString(text.replace("{{server}}", server.url())).getAsJsonObject().getAsJsonObject("result");
        JsonObject body = request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        String keyword = string(body, "queryString");
        int offset = body.has("offset") && !body.get("offset").isJsonNull() ? body.get("offset").getAsInt() : 0;
        switch (path) {
            case "/search/all": {
                JsonObject result = new JsonObject();
                for (String list : new String[]{"programs", "ticketPackage", "organizers"}) {
                    result.add(list, page(matching(index, list, keyword), 0));
                }
                return Responses.result(result);
            }
            case "/search/package":
                return Responses.result(page(matching(index, "ticketPackage", keyword), offset));
            case "/search/organizers":
                return Responses.result(page(matching(index, "organizers", keyword), offset));
            case "/search/suggest": {
                JsonArray found = new JsonArray();
                for (String list : new String[]{"programs", "ticketPackage", "organizers"}) {
                    for (JsonObject doc : matching(index, list, keyword)) {
                        JsonObject source = doc.getAsJsonObject("source");
                        found.add(source.has("title") ? source.get("title") : source.get("name"));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("found", keyword == null ? new JsonArray() : found);
                result.add("suggest", new JsonArray());
                return Responses.result(result);
            }
            case "/search/id": {
                List<JsonObject> found = new ArrayList<>();
                JsonElement ids = body.get("ids");
                for (JsonObject doc : matching(index, "programs", null)) {
                    if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().contains(doc.getAsJsonObject("source").get("id"))) found.add(doc);
                }
                return Responses.result(page(found, offset));
            }
            default: {
                List<String> cities = cityNames(body.get("cityFilter"));
                JsonArray organizers = body.has("pageFilter") && body.get("pageFilter").isJsonArray() ? body.getAsJsonArray("pageFilter") : null;
                JsonObject range = body.has("programTimeRangeFilter") && body.get("programTimeRangeFilter").isJsonObject()
                        ? body.getAsJsonObject("programTimeRangeFilter") : null;
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject doc : matching(index, "programs", keyword)) {
                    JsonObject source = doc.getAsJsonObject("source");
                    boolean inCity = cities == null;
                    for (JsonElement venue : array(source, "eventVenues")) {
                        inCity |= cities != null && cities.contains(string(venue.getAsJsonObject(), "city"));
                    }
                    boolean inRange = range == null
                            || (source.get("startDateTime").getAsLong() <= range.get("to").getAsLong()
                            && source.get("endDateTime").getAsLong() >= range.get("from").getAsLong());
                    boolean ofOrganizer = organizers == null || organizers.contains(source.get("organizerId"));
                    if (inCity && inRange && ofOrganizer) found.add(doc);
                }
                return Responses.result(page(found, offset));
            }
        }
    }

    /** The documents of the index's list that hold the keyword (all when null), each with its highlight. */
    private static List<JsonObject> matching(JsonObject index, String list, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(index.getAsJsonObject(list), "found")) {
            JsonObject doc = e.getAsJsonObject();
            if (keyword == null) {
                found.add(doc);
                continue;
            }
            JsonObject highlight = new JsonObject();
            for (String field : FIELDS) {
                JsonElement value = doc.getAsJsonObject("source").get(field);
                JsonArray marked = new JsonArray();
                for (JsonElement v : value == null ? new JsonArray() : value.isJsonArray() ? value.getAsJsonArray() : single(value)) {
                    String s = v.isJsonNull() ? "" : v.getAsString();
                    int at = s.toLowerCase(Locale.ROOT).indexOf(keyword.toLowerCase(Locale.ROOT));
                    if (at >= 0) marked.add(s.substring(0, at) + "<em>" + s.substring(at, at + keyword.length()) + "</em>" + s.substring(at + keyword.length()));
                }
                if (marked.size() > 0) highlight.add(field.equals("places") ? "eventVenues.name" : field, marked);
            }
            if (highlight.size() == 0) continue;
            doc.add("highlight", highlight);
            found.add(doc);
        }
        return found;
    }

    /** The names of the cities (search/criteria/cities.json) whose values the filter holds; null when no filter. */
    private static List<String> cityNames(JsonElement filter) throws Exception {
        if (filter == null || !filter.isJsonArray()) return null;
        List<String> names = new ArrayList<>();
        String text = DataFiles.read(HOST + "/search/criteria/cities.json");
        for (JsonElement area : text == null ? new JsonArray() : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("result")) {
            for (JsonElement city : array(area.getAsJsonObject(), "cities")) {
                if (filter.getAsJsonArray().contains(city.getAsJsonObject().get("value"))) names.add(string(city.getAsJsonObject(), "name"));
            }
        }
        return names;
    }

    /** A page of the documents from the offset on: {found, hitsCount, nextOffset, previousOffset, suggest}. */
    private static JsonObject page(List<JsonObject> docs, int offset) {
        JsonArray found = new JsonArray();
        for (int i = Math.max(offset, 0); i < docs.size(); i++) found.add(docs.get(i));
        JsonObject page = new JsonObject();
        page.add("found", found);
        page.addProperty("hitsCount", docs.size());
        page.add("nextOffset", JsonNull.INSTANCE);
        page.add("previousOffset", JsonNull.INSTANCE);
        page.add("suggest", new JsonArray());
        return page;
    }

    private static JsonArray single(JsonElement value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    private static JsonArray array(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || !value.isJsonArray() ? new JsonArray() : value.getAsJsonArray();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }
}
