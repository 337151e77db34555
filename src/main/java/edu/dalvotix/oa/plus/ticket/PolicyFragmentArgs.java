/*
 * Holds the policy screen's two arguments in a map: a title that must be present and non-null, and
 * a policy whose key must be present but whose value may be null. fromBundle and Builder apply
 * these same rules, and toBundle writes both back under the same keys, so a Bundle from toBundle
 * passes fromBundle again, even with a null policy.
 */
package edu.dalvotix.oa.plus.ticket;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.PolicyDto;

import java.util.HashMap;

/**
 * Arguments of the policy screen: its title and the policy to show.
 */
public class PolicyFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PolicyFragmentArgs() {
  }

  private PolicyFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PolicyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PolicyFragmentArgs __result = new PolicyFragmentArgs();
    // Lets the Bundle find the PolicyDto class when it unparcels the policy.
    bundle.setClassLoader(PolicyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("policy")) {
      PolicyDto policy;
      // A value of another type under this key fails this cast with ClassCastException.
      policy = (PolicyDto) bundle.getParcelable("policy");
      // A null policy is stored as is; only the key's absence is an error.
      __result.arguments.put("policy", policy);
    } else {
      throw new IllegalArgumentException("Required argument \"policy\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public PolicyDto getPolicy() {
    // May return null, unlike getTitle; callers must check, as PolicyFragment does.
    return (PolicyDto) arguments.get("policy");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("policy")) {
      PolicyDto policy = (PolicyDto) arguments.get("policy");
      __result.putParcelable("policy", policy);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String title, PolicyDto policy) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      this.arguments.put("policy", policy);
    }

    @NonNull
    public PolicyFragmentArgs build() {
      PolicyFragmentArgs result = new PolicyFragmentArgs(arguments);
      return result;
    }
  }
}
