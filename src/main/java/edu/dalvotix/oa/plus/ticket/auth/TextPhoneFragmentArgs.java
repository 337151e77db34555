/*
 * Carries one int argument, mode, in a map between navigation destinations. Builder or fromBundle
 * fills it, getMode reads it, and toBundle writes it back for the navigator. Only a missing key is
 * rejected; any int value is accepted, with no range check.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the phone entry screen: mode 0 sign-up, 1 forgot password, 2 change password.
 */
public class TextPhoneFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private TextPhoneFragmentArgs() {
  }

  private TextPhoneFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TextPhoneFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TextPhoneFragmentArgs __result = new TextPhoneFragmentArgs();
    bundle.setClassLoader(TextPhoneFragmentArgs.class.getClassLoader());
    // getInt yields 0 for an absent key, so this containsKey test is what makes mode required.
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
  public int getMode() {
    // Unboxes the stored Integer. Both ways of construction always store one, so no null reaches
    // the unboxing.
    return (Integer) arguments.get("mode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mode")) {
      int mode = (Integer) arguments.get("mode");
      __result.putInt("mode", mode);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int mode) {
      this.arguments.put("mode", mode);
    }

    @NonNull
    public TextPhoneFragmentArgs build() {
      TextPhoneFragmentArgs result = new TextPhoneFragmentArgs(arguments);
      return result;
    }
  }
}
