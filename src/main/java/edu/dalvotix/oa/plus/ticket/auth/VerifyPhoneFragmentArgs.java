/*
 * Holds four required navigation arguments in one untyped map: three strings (phone, token and
 * countryCode) and the int mode. A sender builds it with Builder and hands toBundle() to the
 * navigator. The target screen rebuilds it with fromBundle() and reads the getters. The strings
 * must be non-null in both paths, while mode accepts any int, with no range check.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the SMS code screen: the phone, the sign-up or reset token, the country code and the mode of the phone entry screen.
 */
public class VerifyPhoneFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its boxed value: a String for the three text keys and an Integer
   * for mode.
   */
  private final HashMap arguments = new HashMap();

  private VerifyPhoneFragmentArgs() {
  }

  private VerifyPhoneFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VerifyPhoneFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerifyPhoneFragmentArgs __result = new VerifyPhoneFragmentArgs();
    // Attaches this class's loader before any read, so the bundle unpacks its contents with the
    // app's classes.
    bundle.setClassLoader(VerifyPhoneFragmentArgs.class.getClassLoader());
    // Keys are checked in the order phone, token, countryCode, mode, and the first missing key or
    // null string throws. The partly filled result is then dropped. An empty string is accepted.
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("token")) {
      String token;
      token = bundle.getString("token");
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("token", token);
    } else {
      throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("countryCode")) {
      String countryCode;
      countryCode = bundle.getString("countryCode");
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    // mode needs no null check because getInt returns a primitive. The containsKey test is what
    // makes it required, since getInt on an absent key yields 0.
    if (bundle.containsKey("mode")) {
      int mode;
      mode = bundle.getInt("mode");
      __result.arguments.put("mode", mode);
    } else {
      throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPhone() {
    return (String) arguments.get("phone");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getToken() {
    return (String) arguments.get("token");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCountryCode() {
    return (String) arguments.get("countryCode");
  }

  @SuppressWarnings("unchecked")
  public int getMode() {
    // Unboxes the Integer put there by fromBundle or Builder. Both always store mode, so no null
    // is unboxed.
    return (Integer) arguments.get("mode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Puts each present key with the matching typed setter, so fromBundle on the result reads the
    // same four values back, including mode as an int.
    Bundle __result = new Bundle();
    if (arguments.containsKey("phone")) {
      String phone = (String) arguments.get("phone");
      __result.putString("phone", phone);
    }
    if (arguments.containsKey("token")) {
      String token = (String) arguments.get("token");
      __result.putString("token", token);
    }
    if (arguments.containsKey("countryCode")) {
      String countryCode = (String) arguments.get("countryCode");
      __result.putString("countryCode", countryCode);
    }
    if (arguments.containsKey("mode")) {
      int mode = (Integer) arguments.get("mode");
      __result.putInt("mode", mode);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String phone, @NonNull String token, @NonNull String countryCode, int mode) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      this.arguments.put("mode", mode);
    }

    @NonNull
    public VerifyPhoneFragmentArgs build() {
      // Copies the builder's map into the new instance, so repeated build calls give independent
      // objects.
      VerifyPhoneFragmentArgs result = new VerifyPhoneFragmentArgs(arguments);
      return result;
    }
  }
}
