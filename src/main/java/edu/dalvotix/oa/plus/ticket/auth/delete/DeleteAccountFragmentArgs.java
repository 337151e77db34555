/*
 * Passes four string arguments, name, phone, mail and countryCode, between navigation destinations
 * in one untyped map. Unlike the other argument holders here, each value may be null. A bundle
 * must contain every key, but the values are stored as read, and the getters are marked nullable.
 * Builder stores whatever it is given, and toBundle writes back every key. So a null travels as a
 * present key with a null value and passes fromBundle again.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the delete-account check list screen.
 */
public class DeleteAccountFragmentArgs implements NavArgs {
  /**
   * Always holds all four keys once fromBundle or build has finished, though any value may be
   * null.
   */
  private final HashMap arguments = new HashMap();

  private DeleteAccountFragmentArgs() {
  }

  private DeleteAccountFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DeleteAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeleteAccountFragmentArgs __result = new DeleteAccountFragmentArgs();
    bundle.setClassLoader(DeleteAccountFragmentArgs.class.getClassLoader());
    // Only the presence of each key is required, and a key mapped to null is stored as null.
    // Checks run in the order name, phone, mail, countryCode, and the first absent key throws.
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mail")) {
      String mail;
      mail = bundle.getString("mail");
      __result.arguments.put("mail", mail);
    } else {
      throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("countryCode")) {
      String countryCode;
      countryCode = bundle.getString("countryCode");
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getName() {
    // Returns null when the sender passed null, so callers must check before use. The same holds
    // for the other three getters.
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPhone() {
    return (String) arguments.get("phone");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMail() {
    return (String) arguments.get("mail");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCountryCode() {
    return (String) arguments.get("countryCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Each key is written even when its value is null, because a HashMap reports containsKey as
    // true for a key mapped to null.
    Bundle __result = new Bundle();
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    if (arguments.containsKey("phone")) {
      String phone = (String) arguments.get("phone");
      __result.putString("phone", phone);
    }
    if (arguments.containsKey("mail")) {
      String mail = (String) arguments.get("mail");
      __result.putString("mail", mail);
    }
    if (arguments.containsKey("countryCode")) {
      String countryCode = (String) arguments.get("countryCode");
      __result.putString("countryCode", countryCode);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String name, @Nullable String phone, @Nullable String mail, @Nullable String countryCode) {
      this.arguments.put("name", name);
      this.arguments.put("phone", phone);
      this.arguments.put("mail", mail);
      this.arguments.put("countryCode", countryCode);
    }

    @NonNull
    public DeleteAccountFragmentArgs build() {
      DeleteAccountFragmentArgs result = new DeleteAccountFragmentArgs(arguments);
      return result;
    }
  }
}
