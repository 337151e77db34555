/*
 * Holds the profile screen's eight arguments in a map: six strings that may be null and two
 * booleans. fromBundle requires every key to be present but accepts null strings, Builder always
 * stores all eight, and toBundle writes each stored key back under the same name. Because a null
 * string written by toBundle still leaves its key in the Bundle, a toBundle result passes
 * fromBundle again.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the profile screen, taken from the loaded profile.
 */
public class MemberAttributeFragmentArgs implements NavArgs {
  /**
   * The two flags sit here as Boolean objects, boxed when put.
   */
  private final HashMap arguments = new HashMap();

  private MemberAttributeFragmentArgs() {
  }

  private MemberAttributeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MemberAttributeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MemberAttributeFragmentArgs __result = new MemberAttributeFragmentArgs();
    // Gives the Bundle this class's loader before any value is read.
    bundle.setClassLoader(MemberAttributeFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order and the first missing one throws; for example a Bundle
    // holding every key but phone reads name and email, then fails on phone.
    if (bundle.containsKey("name")) {
      String name;
      // getString yields null for a null value, or for a value of another type, and that null is
      // stored without complaint.
      name = bundle.getString("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("countryCode")) {
      String countryCode;
      countryCode = bundle.getString("countryCode");
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("subscribe")) {
      boolean subscribe;
      // getBoolean yields false if the stored value is not a boolean, so a wrong type reads as
      // false rather than failing.
      subscribe = bundle.getBoolean("subscribe");
      __result.arguments.put("subscribe", subscribe);
    } else {
      throw new IllegalArgumentException("Required argument \"subscribe\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("birthday")) {
      String birthday;
      birthday = bundle.getString("birthday");
      __result.arguments.put("birthday", birthday);
    } else {
      throw new IllegalArgumentException("Required argument \"birthday\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("gender")) {
      String gender;
      gender = bundle.getString("gender");
      __result.arguments.put("gender", gender);
    } else {
      throw new IllegalArgumentException("Required argument \"gender\" is missing and does not have an android:defaultValue");
    }
    // This is the last check, reached only when the seven keys before it are present.
    if (bundle.containsKey("enableDeleteAccount")) {
      boolean enableDeleteAccount;
      enableDeleteAccount = bundle.getBoolean("enableDeleteAccount");
      __result.arguments.put("enableDeleteAccount", enableDeleteAccount);
    } else {
      throw new IllegalArgumentException("Required argument \"enableDeleteAccount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getName() {
    // Null whenever the Bundle or the Builder gave null; the other string getters behave the same
    // way.
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPhone() {
    return (String) arguments.get("phone");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCountryCode() {
    return (String) arguments.get("countryCode");
  }

  @SuppressWarnings("unchecked")
  public boolean getSubscribe() {
    // Unboxing cannot meet null here, because fromBundle and Builder both store a boxed primitive
    // boolean.
    return (Boolean) arguments.get("subscribe");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getBirthday() {
    return (String) arguments.get("birthday");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getGender() {
    return (String) arguments.get("gender");
  }

  @SuppressWarnings("unchecked")
  public boolean getEnableDeleteAccount() {
    return (Boolean) arguments.get("enableDeleteAccount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is present for every instance the class creates, so all eight values are written; a
    // null name is written as a null string, which keeps its key.
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.putString("email", email);
    }
    if (arguments.containsKey("phone")) {
      String phone = (String) arguments.get("phone");
      __result.putString("phone", phone);
    }
    if (arguments.containsKey("countryCode")) {
      String countryCode = (String) arguments.get("countryCode");
      __result.putString("countryCode", countryCode);
    }
    if (arguments.containsKey("subscribe")) {
      // Unboxed before writing, so the Bundle holds a primitive boolean that fromBundle's
      // getBoolean reads back unchanged.
      boolean subscribe = (Boolean) arguments.get("subscribe");
      __result.putBoolean("subscribe", subscribe);
    }
    if (arguments.containsKey("birthday")) {
      String birthday = (String) arguments.get("birthday");
      __result.putString("birthday", birthday);
    }
    if (arguments.containsKey("gender")) {
      String gender = (String) arguments.get("gender");
      __result.putString("gender", gender);
    }
    if (arguments.containsKey("enableDeleteAccount")) {
      boolean enableDeleteAccount = (Boolean) arguments.get("enableDeleteAccount");
      __result.putBoolean("enableDeleteAccount", enableDeleteAccount);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String name, @Nullable String email, @Nullable String phone, @Nullable String countryCode, boolean subscribe, @Nullable String birthday, @Nullable String gender, boolean enableDeleteAccount) {
      this.arguments.put("name", name);
      this.arguments.put("email", email);
      this.arguments.put("phone", phone);
      this.arguments.put("countryCode", countryCode);
      this.arguments.put("subscribe", subscribe);
      this.arguments.put("birthday", birthday);
      this.arguments.put("gender", gender);
      this.arguments.put("enableDeleteAccount", enableDeleteAccount);
    }

    @NonNull
    public MemberAttributeFragmentArgs build() {
      // The new instance copies the builder's map, so it holds its own entries.
      MemberAttributeFragmentArgs result = new MemberAttributeFragmentArgs(arguments);
      return result;
    }
  }
}
