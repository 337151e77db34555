/*
 * Carries one required String argument, "id", for navigation: fromBundle checks and reads it,
 * getId returns it, toBundle writes it back under the same key, and the Builder makes an instance
 * from code. fromBundle throws IllegalArgumentException unless a non-null id is present, and the
 * Builder throws on a null id. Every instance therefore holds a String id.
 */
package edu.dalvotix.oa.plus.ticket.member.coin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Argument of the art coin mission screen: the mission id.
 */
public class ArtCoinMissionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ArtCoinMissionFragmentArgs() {
  }

  /**
   * Used by Builder.build; copies the entries so the built instance keeps its own map.
   */
  private ArtCoinMissionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ArtCoinMissionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ArtCoinMissionFragmentArgs __result = new ArtCoinMissionFragmentArgs();
    bundle.setClassLoader(ArtCoinMissionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      // A key stored with a null value still passes containsKey, so null is checked separately.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for instances made by fromBundle or the Builder, so fromBundle can read this
    // bundle back.
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.putString("id", id);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @NonNull
    public ArtCoinMissionFragmentArgs build() {
      ArtCoinMissionFragmentArgs result = new ArtCoinMissionFragmentArgs(arguments);
      return result;
    }
  }
}
