/*
 * Carries one required String argument, "url", to a navigation destination: fromBundle reads and
 * checks it, getUrl returns it, toBundle writes it back under the same key, and the Builder makes
 * an instance from code. Both ways of creating an instance either store a non-null url or throw
 * IllegalArgumentException, so every instance holds one.
 */
package edu.dalvotix.oa.plus.ticket.member;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ServiceFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ServiceFragmentArgs() {
  }

  /**
   * Used by Builder.build; copies the builder's entries so the new instance owns a separate map.
   */
  private ServiceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ServiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ServiceFragmentArgs __result = new ServiceFragmentArgs();
    // Makes any parcelled values in the bundle unmarshal with this class's loader before keys are
    // read.
    bundle.setClassLoader(ServiceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      // containsKey is true even when the key was stored with a null value, for example
      // putString("url", null), so that case is rejected here.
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
    public ServiceFragmentArgs build() {
      ServiceFragmentArgs result = new ServiceFragmentArgs(arguments);
      return result;
    }
  }
}
