/*
 * Carries the three arguments of the topic screen, topicId, isFlagship and organizerId, in one map
 * keyed by argument name. Instances come from a Bundle, from a SavedStateHandle or from the
 * Builder, and can be written back to either container under the same keys, so a round trip yields
 * an equal object. Reading fails with IllegalArgumentException when any key is missing or topicId
 * is null, while organizerId may be null. Equality, hashing and toString go through the typed
 * getters.
 */
package edu.dalvotix.oa.plus.ticket.topic;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TopicFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to a String or boxed Boolean; every way of creating an instance
   * stores all three keys, which the getters rely on.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which then fill the map one key at a time.
   */
  private TopicFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TopicFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder do not change the built object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TopicFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TopicFragmentArgs __result = new TopicFragmentArgs();
    // Sets the loader the bundle uses when it unparcels its contents.
    bundle.setClassLoader(TopicFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("topicId")) {
      String topicId;
      // getString also returns null when the key holds a null or a non-String value, and either
      // case is rejected.
      topicId = bundle.getString("topicId");
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("topicId", topicId);
    } else {
      throw new IllegalArgumentException("Required argument \"topicId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFlagship")) {
      boolean isFlagship;
      // getBoolean gives false when the stored value is null or not a boolean.
      isFlagship = bundle.getBoolean("isFlagship");
      __result.arguments.put("isFlagship", isFlagship);
    } else {
      throw new IllegalArgumentException("Required argument \"isFlagship\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("organizerId")) {
      String organizerId;
      // Only presence is checked: a key mapped to null is kept as a null organizerId.
      organizerId = bundle.getString("organizerId");
      __result.arguments.put("organizerId", organizerId);
    } else {
      throw new IllegalArgumentException("Required argument \"organizerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TopicFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TopicFragmentArgs __result = new TopicFragmentArgs();
    if (savedStateHandle.contains("topicId")) {
      String topicId;
      // The assignment casts, so a non-String value here throws ClassCastException rather than
      // IllegalArgumentException.
      topicId = savedStateHandle.get("topicId");
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("topicId", topicId);
    } else {
      throw new IllegalArgumentException("Required argument \"topicId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isFlagship")) {
      boolean isFlagship;
      // Unboxing into a primitive makes a stored null throw NullPointerException.
      isFlagship = savedStateHandle.get("isFlagship");
      __result.arguments.put("isFlagship", isFlagship);
    } else {
      throw new IllegalArgumentException("Required argument \"isFlagship\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("organizerId")) {
      String organizerId;
      organizerId = savedStateHandle.get("organizerId");
      __result.arguments.put("organizerId", organizerId);
    } else {
      throw new IllegalArgumentException("Required argument \"organizerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFlagship() {
    // Unboxes the stored Boolean; it is present because every creation path puts it.
    return (boolean) arguments.get("isFlagship");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getOrganizerId() {
    return (String) arguments.get("organizerId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTopicId() {
    return (String) arguments.get("topicId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each argument is written only if its key exists, with a null organizerId written as a null
    // string, so fromBundle reads back the same values.
    if (arguments.containsKey("topicId")) {
      String topicId = (String) arguments.get("topicId");
      __result.putString("topicId", topicId);
    }
    if (arguments.containsKey("isFlagship")) {
      boolean isFlagship = (boolean) arguments.get("isFlagship");
      __result.putBoolean("isFlagship", isFlagship);
    }
    if (arguments.containsKey("organizerId")) {
      String organizerId = (String) arguments.get("organizerId");
      __result.putString("organizerId", organizerId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle for a SavedStateHandle, matching fromSavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("topicId")) {
      String topicId = (String) arguments.get("topicId");
      __result.set("topicId", topicId);
    }
    if (arguments.containsKey("isFlagship")) {
      boolean isFlagship = (boolean) arguments.get("isFlagship");
      __result.set("isFlagship", isFlagship);
    }
    if (arguments.containsKey("organizerId")) {
      String organizerId = (String) arguments.get("organizerId");
      __result.set("organizerId", organizerId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TopicFragmentArgs that = (TopicFragmentArgs) object;
    // For each argument, first compares whether both sides hold the key, then compares values with
    // null treated as equal to null.
    if (arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
      return false;
    }
    if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
      return false;
    }
    if (arguments.containsKey("isFlagship") != that.arguments.containsKey("isFlagship")) {
      return false;
    }
    if (getIsFlagship() != that.getIsFlagship()) {
      return false;
    }
    if (arguments.containsKey("organizerId") != that.arguments.containsKey("organizerId")) {
      return false;
    }
    if (getOrganizerId() != null ? !getOrganizerId().equals(that.getOrganizerId()) : that.getOrganizerId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // Folds the three values with multiplier 31; with topicId hash h, isFlagship true and
    // organizerId null the result is (31 * (31 + h) + 1) * 31.
    int result = 1;
    result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
    result = 31 * result + (getIsFlagship() ? 1 : 0);
    result = 31 * result + (getOrganizerId() != null ? getOrganizerId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Gives text such as TopicFragmentArgs{topicId=t1, isFlagship=false, organizerId=null}.
    return "TopicFragmentArgs{"
        + "topicId=" + getTopicId()
        + ", isFlagship=" + getIsFlagship()
        + ", organizerId=" + getOrganizerId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull TopicFragmentArgs original) {
      // Copies the original's entries so edits here leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String topicId, boolean isFlagship, @Nullable String organizerId) {
      // The @NonNull annotation is not enforced at runtime, so null is rejected here explicitly.
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      this.arguments.put("isFlagship", isFlagship);
      this.arguments.put("organizerId", organizerId);
    }

    @NonNull
    public TopicFragmentArgs build() {
      TopicFragmentArgs result = new TopicFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsFlagship(boolean isFlagship) {
      this.arguments.put("isFlagship", isFlagship);
      return this;
    }

    @NonNull
    public Builder setOrganizerId(@Nullable String organizerId) {
      // Null is accepted and stored.
      this.arguments.put("organizerId", organizerId);
      return this;
    }

    @NonNull
    public Builder setTopicId(@NonNull String topicId) {
      // Same null rejection as the constructor.
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFlagship() {
      // Always present because both constructors store isFlagship.
      return (boolean) arguments.get("isFlagship");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrganizerId() {
      return (String) arguments.get("organizerId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTopicId() {
      return (String) arguments.get("topicId");
    }
  }
}
