/*
 * Holds the two navigation arguments, a required non-null organizerId String and a required
 * fromFlagshipList boolean, in an untyped map keyed by argument name. Instances come from
 * fromBundle, fromSavedStateHandle or Builder.build, and each path stores both keys or throws
 * IllegalArgumentException. toBundle and toSavedStateHandle write the same keys back out. equals
 * and hashCode compare both values, so two args with the same organizer and flag are
 * interchangeable.
 */
package edu.dalvotix.oa.plus.ticket.flagship;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FlagshipFragmentArgs implements NavArgs
{
  /**
   * Raw map whose values are a String and an autoboxed Boolean. The getters cast them back.
   */
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  private final HashMap arguments = new HashMap();
  /**
   * Private, so an empty map is only ever filled by the factory methods or a Builder.
   */
  private FlagshipFragmentArgs() {
  }
  private FlagshipFragmentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries, so later setter calls on that builder do not change
    // this instance.
    this.arguments.putAll(argumentsMap);
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static FlagshipFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FlagshipFragmentArgs __result = new FlagshipFragmentArgs();
    // Bundle values are unparcelled with this class's loader before any key is read.
    bundle.setClassLoader(FlagshipFragmentArgs.class.getClassLoader());
    // A missing key and a null value both raise IllegalArgumentException. No default value
    // applies.
    if (bundle.containsKey("organizerId")) {
      String organizerId;
      organizerId = bundle.getString("organizerId");
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("organizerId", organizerId);
    } else {
      throw new IllegalArgumentException("Required argument \"organizerId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fromFlagshipList")) {
      boolean fromFlagshipList;
      // Bundle.getBoolean returns false when the stored value is not a boolean, so only a missing
      // key is rejected here.
      fromFlagshipList = bundle.getBoolean("fromFlagshipList");
      __result.arguments.put("fromFlagshipList", fromFlagshipList);
    } else {
      throw new IllegalArgumentException("Required argument \"fromFlagshipList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static FlagshipFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FlagshipFragmentArgs __result = new FlagshipFragmentArgs();
    if (savedStateHandle.contains("organizerId")) {
      String organizerId;
      organizerId = savedStateHandle.get("organizerId");
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("organizerId", organizerId);
    } else {
      throw new IllegalArgumentException("Required argument \"organizerId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("fromFlagshipList")) {
      Boolean fromFlagshipList;
      fromFlagshipList = savedStateHandle.get("fromFlagshipList");
      // Unboxing throws NullPointerException when the key is present but holds null, so a null
      // flag fails here instead of later in the getter.
      fromFlagshipList.booleanValue();
      __result.arguments.put("fromFlagshipList", fromFlagshipList);
    } else {
      throw new IllegalArgumentException("Required argument \"fromFlagshipList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }
  @SuppressWarnings("unchecked")
  @NonNull
  public String getOrganizerId() {
    // Every construction path stores this key, so the cast result is non-null on built instances.
    return (String) arguments.get("organizerId");
  }
  @SuppressWarnings("unchecked")
  public boolean getFromFlagshipList() {
    // Casting the stored Boolean to boolean unboxes it.
    return (boolean) arguments.get("fromFlagshipList");
  }
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both containsKey checks pass on any instance built through the paths above.
    if (arguments.containsKey("organizerId")) {
      String organizerId = (String) arguments.get("organizerId");
      __result.putString("organizerId", organizerId);
    }
    if (arguments.containsKey("fromFlagshipList")) {
      boolean fromFlagshipList = (boolean) arguments.get("fromFlagshipList");
      __result.putBoolean("fromFlagshipList", fromFlagshipList);
    }
    return __result;
  }
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("organizerId")) {
      String organizerId = (String) arguments.get("organizerId");
      __result.set("organizerId", organizerId);
    }
    if (arguments.containsKey("fromFlagshipList")) {
      boolean fromFlagshipList = (boolean) arguments.get("fromFlagshipList");
      __result.set("fromFlagshipList", fromFlagshipList);
    }
    return __result;
  }
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FlagshipFragmentArgs that = (FlagshipFragmentArgs) object;
    // Key presence is compared before the values, so two instances differ if only one of them
    // holds a key.
    if (arguments.containsKey("organizerId") != that.arguments.containsKey("organizerId")) {
      return false;
    }
    if (getOrganizerId() != null ? !getOrganizerId().equals(that.getOrganizerId()) : that.getOrganizerId() != null) {
      return false;
    }
    if (arguments.containsKey("fromFlagshipList") != that.arguments.containsKey("fromFlagshipList")) {
      return false;
    }
    if (getFromFlagshipList() != that.getFromFlagshipList()) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    // For example, organizerId "a" (hash 97) with the flag true gives 31*1+97 = 128, then 31*128+1
    // = 3969.
    int result = 1;
    result = 31 * result + (getOrganizerId() != null ? getOrganizerId().hashCode() : 0);
    result = 31 * result + (getFromFlagshipList() ? 1 : 0);
    return result;
  }
  @Override
  public String toString() {
    return "FlagshipFragmentArgs{"
        + "organizerId=" + getOrganizerId()
        + ", fromFlagshipList=" + getFromFlagshipList()
        + "}";
  }
  /**
   * Either copies an existing args object or starts from both required values. The setters replace
   * single entries, and build copies the map, so one builder can produce several independent
   * instances.
   */
  public static final class Builder {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();
    public Builder(@NonNull FlagshipFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }
    public Builder(@NonNull String organizerId, boolean fromFlagshipList) {
      // Guards Java callers that ignore @NonNull. A null id is rejected here rather than when the
      // args are read.
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizerId", organizerId);
      this.arguments.put("fromFlagshipList", fromFlagshipList);
    }

    @NonNull
    public FlagshipFragmentArgs build() {
      FlagshipFragmentArgs result = new FlagshipFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrganizerId(@NonNull String organizerId) {
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizerId", organizerId);
      return this;
    }
    @NonNull
    public Builder setFromFlagshipList(boolean fromFlagshipList) {
      // The boolean is autoboxed into the map. The getters below unbox it again.
      this.arguments.put("fromFlagshipList", fromFlagshipList);
      return this;
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrganizerId() {
      // Reads the builder's current value, reflecting any setter call made since construction.
      return (String) arguments.get("organizerId");
    }
    @SuppressWarnings("unchecked")
    public boolean getFromFlagshipList() {
      return (boolean) arguments.get("fromFlagshipList");
    }
  }
}
