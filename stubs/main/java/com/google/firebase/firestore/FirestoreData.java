// Part of the Firestore stand-in (not a Firestore class): reads the data file into collection -> document -> fields.
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FirestoreData {
    static final String PROPERTY = "firestore.data";
    static final String DEFAULT_RESOURCE = "/firestore.json";

    private FirestoreData() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Map<String, Object>>> load() throws IOException, JSONException {
        String file = System.getProperty(PROPERTY);
        InputStream in = file != null && !file.isEmpty()
                ? new FileInputStream(file)
                : FirestoreData.class.getResourceAsStream(DEFAULT_RESOURCE);
        if (in == null) {
            throw new IOException("Firestore data not found: set " + PROPERTY + " or put " + DEFAULT_RESOURCE + " on the class path");
        }
        String text;
        try (InputStream stream = in) {
            text = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject root = new JSONObject(text);
        Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();
        for (Iterator<String> c = root.keys(); c.hasNext(); ) {
            String collection = c.next();
            JSONObject documents = root.getJSONObject(collection);
            Map<String, Map<String, Object>> docs = new LinkedHashMap<>();
            for (Iterator<String> d = documents.keys(); d.hasNext(); ) {
                String id = d.next();
                docs.put(id, (Map<String, Object>) convert(documents.getJSONObject(id)));
            }
            collections.put(collection, docs);
        }
        return collections;
    }

    /** JSON to Firestore's Java types: whole numbers become Long, others Double, as Firestore gives them. */
    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> k = object.keys(); k.hasNext(); ) {
                String key = k.next();
                map.put(key, convert(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(convert(array.get(i)));
            return list;
        }
        if (value == JSONObject.NULL) return null;
        if (value instanceof Integer || value instanceof Long) return ((Number) value).longValue();
        if (value instanceof Number) return ((Number) value).doubleValue();
        return value;
    }
}
