/*
 * Holds the two required int navigation arguments, mode and action, in a raw HashMap keyed by
 * name. Instances come from fromBundle or fromSavedStateHandle, which throw
 * IllegalArgumentException when either key is missing, or from Builder.build. toBundle and
 * toSavedStateHandle write the values back under the same keys. Every construction path stores
 * both keys, so the getters, equals and hashCode unbox them without first checking that they
 * exist.
 */
package edu.dalvotix.oa.plus.ticket.collection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubscribeSearchFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its boxed value. The getters cast and unbox from this map.
   */
  private final HashMap arguments = new HashMap();

  private SubscribeSearchFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SubscribeSearchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubscribeSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubscribeSearchFragmentArgs __result = new SubscribeSearchFragmentArgs();
    // Sets the class loader before any value is read, so values are unparceled with this app's
    // classes.
    bundle.setClassLoader(SubscribeSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mode")) {
      int mode;
      mode = bundle.getInt("mode");
      __result.arguments.put("mode", mode);
    } else {
      // mode is checked before action, so a bundle missing both reports mode.
      throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("action")) {
      int action;
      action = bundle.getInt("action");
      __result.arguments.put("action", action);
    } else {
      throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubscribeSearchFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SubscribeSearchFragmentArgs __result = new SubscribeSearchFragmentArgs();
    if (savedStateHandle.contains("mode")) {
      int mode;
      // get returns the stored object, and assigning it to an int unboxes it.
      mode = savedStateHandle.get("mode");
      __result.arguments.put("mode", mode);
    } else {
      throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("action")) {
      int action;
      action = savedStateHandle.get("action");
      __result.arguments.put("action", action);
    } else {
      throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getAction() {
    return (int) arguments.get("action");
  }

  @SuppressWarnings("unchecked")
  public int getMode() {
    return (int) arguments.get("mode");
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
    SubscribeSearchFragmentArgs that = (SubscribeSearchFragmentArgs) object;
    // Compares key presence first and then the value, for each argument in turn.
    if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
      return false;
    }
    if (getMode() != that.getMode()) {
      return false;
    }
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != that.getAction()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields with the usual 31-multiplier hash. For mode 2 and action 3, this gives
    // 31*(31*1+2)+3 = 1026.
    int result = 1;
    result = 31 * result + getMode();
    result = 31 * result + getAction();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "SubscribeSearchFragmentArgs{"
        + "mode=" + getMode()
        + ", action=" + getAction()
        + "}";
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys that are present, using the same names that fromBundle reads.
    if (arguments.containsKey("mode")) {
      int mode = (int) arguments.get("mode");
      __result.putInt("mode", mode);
    }
    if (arguments.containsKey("action")) {
      int action = (int) arguments.get("action");
      __result.putInt("action", action);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Fills a new SavedStateHandle that fromSavedStateHandle can read back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mode")) {
      int mode = (int) arguments.get("mode");
      __result.set("mode", mode);
    }
    if (arguments.containsKey("action")) {
      int action = (int) arguments.get("action");
      __result.set("action", action);
    }
    return __result;
  }

  /**
   * Builds instances with both arguments set, either from explicit values or from an existing
   * instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SubscribeSearchFragmentArgs original) {
      // Copies the original's map, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(int mode, int action) {
      this.arguments.put("mode", mode);
      this.arguments.put("action", action);
    }

    @NonNull
    public SubscribeSearchFragmentArgs build() {
      // Each call copies the current map, so building twice gives independent instances.
      SubscribeSearchFragmentArgs result = new SubscribeSearchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAction(int action) {
      this.arguments.put("action", action);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMode(int mode) {
      this.arguments.put("mode", mode);
      return this;
    }

    /**
     * Reads the value currently held in the builder, including any change made by a setter.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getAction() {
      return (int) arguments.get("action");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getMode() {
      return (int) arguments.get("mode");
    }
  }
}
