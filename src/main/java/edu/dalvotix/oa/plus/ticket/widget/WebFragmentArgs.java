/*
 * Carries one navigation argument, a required non-null string under the key "url", in a raw
 * HashMap. An instance comes from fromBundle, which checks the bundle's value, or from Builder,
 * whose constructor checks it and whose build copies the map. toBundle writes the value back under
 * the same key, so fromBundle(args.toBundle()) gives the same url.
 */
package edu.dalvotix.oa.plus.ticket.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private WebFragmentArgs() {
  }

  private WebFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WebFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebFragmentArgs __result = new WebFragmentArgs();
    bundle.setClassLoader(WebFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw, so every instance made here holds a String under
    // "url".
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @NonNull
    public WebFragmentArgs build() {
      // putAll copies the builder's map, so each built instance owns a separate map.
      WebFragmentArgs result = new WebFragmentArgs(arguments);
      return result;
    }
  }
}
