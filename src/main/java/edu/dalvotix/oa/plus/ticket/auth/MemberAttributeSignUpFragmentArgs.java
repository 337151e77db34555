/*
 * Carries three required string arguments, code, ac and pd, between navigation destinations in one
 * untyped map. A sender fills it through Builder and passes toBundle() to the navigator. The
 * receiving screen rebuilds it with fromBundle() and reads the values through the getters. Both
 * ways in reject a null value, and fromBundle also rejects a missing key, so all three keys are
 * present in any instance that was built without an exception.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the profile completion screen; an empty "pd" opens it in settings mode.
 */
public class MemberAttributeSignUpFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, and holds a String under each of the three keys once fromBundle or
   * build has finished.
   */
  private final HashMap arguments = new HashMap();

  private MemberAttributeSignUpFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so the new instance keeps its own map rather than sharing the
   * builder's.
   */
  private MemberAttributeSignUpFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MemberAttributeSignUpFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MemberAttributeSignUpFragmentArgs __result = new MemberAttributeSignUpFragmentArgs();
    // Gives the bundle this class's loader before any value is read, so parcelled contents are
    // unpacked with the app's classes.
    bundle.setClassLoader(MemberAttributeSignUpFragmentArgs.class.getClassLoader());
    // Keys are checked in the order code, ac, pd, and the first missing key or null value throws.
    // For example, a bundle with code and ac but no pd fails at the pd check, and the partly
    // filled result is dropped.
    if (bundle.containsKey("code")) {
      String code;
      code = bundle.getString("code");
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("code", code);
    } else {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ac")) {
      String ac;
      ac = bundle.getString("ac");
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ac", ac);
    } else {
      throw new IllegalArgumentException("Required argument \"ac\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pd")) {
      String pd;
      pd = bundle.getString("pd");
      // Only null is rejected here; an empty string passes and is stored as given.
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pd", pd);
    } else {
      throw new IllegalArgumentException("Required argument \"pd\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCode() {
    // Casts the stored value back to String. It is never null for an instance made by fromBundle
    // or Builder, since both reject null.
    return (String) arguments.get("code");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAc() {
    return (String) arguments.get("ac");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPd() {
    return (String) arguments.get("pd");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes each key that is present. All three are present after either way of construction, so
    // fromBundle on the output reads the same values back.
    Bundle __result = new Bundle();
    if (arguments.containsKey("code")) {
      String code = (String) arguments.get("code");
      __result.putString("code", code);
    }
    if (arguments.containsKey("ac")) {
      String ac = (String) arguments.get("ac");
      __result.putString("ac", ac);
    }
    if (arguments.containsKey("pd")) {
      String pd = (String) arguments.get("pd");
      __result.putString("pd", pd);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String code, @NonNull String ac, @NonNull String pd) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pd", pd);
    }

    @NonNull
    public MemberAttributeSignUpFragmentArgs build() {
      // build can be called more than once, and each call copies the current map into a new
      // instance.
      MemberAttributeSignUpFragmentArgs result = new MemberAttributeSignUpFragmentArgs(arguments);
      return result;
    }
  }
}
