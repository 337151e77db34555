/*
 * Unwraps a "data" envelope while Gson reads JSON. The factory wraps whatever adapter Gson would
 * otherwise choose for each type. Writing passes straight to that adapter. Reading first parses
 * the whole value into a tree, and if it is an object whose "data" member is itself an object,
 * only that member is handed on. The factory covers every type Gson looks up, so the same
 * unwrapping happens at each nesting level.
 */
package edu.dalvotix.oa.plus.ticket.service.networking;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ItemTypeAdapterFatory implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {

    // getDelegateAdapter skips this factory, so the wrapper gets the next adapter in line instead
    // of itself and cannot recurse endlessly.
    final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);

    final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

    // nullSafe() makes a JSON null decode to null and a null value write as null, without calling
    // read or write.
    return new TypeAdapter<T>() {
      @Override
      public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
      }

      @Override
      public T read(JsonReader in) throws IOException {
        JsonElement jsonElement = elementAdapter.read(in);
        // 先假设所有 retrofit response 类型的 json 格式都是这样的
        // {
        //   name: something,
        //   data: {
        //   // data json content
        //
        //   }
        // }
        if (jsonElement.isJsonObject()) {
          JsonObject jsonObject = jsonElement.getAsJsonObject();

          if (jsonObject.has("data")) {
            JsonElement data = jsonObject.get("data");

            // Only an object under "data" is unwrapped. For example, {"name":"x","data":{"id":1}}
            // decodes as {"id":1}, while {"data":[1]} or {"data":null} decodes whole.
            if (data.isJsonObject()) {
              // clean all data other field
              jsonElement = data;
            }
          }
        }

        return delegate.fromJsonTree(jsonElement);
      }
    }.nullSafe();
  }
}
