/*
 * Holds the one required navigation argument of the order screen, the int tabIndex, in a raw
 * HashMap, and converts it to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle throw IllegalArgumentException when the key is absent, and both Builder
 * constructors put or copy the key. Every instance therefore carries tabIndex, so the unboxing
 * casts in getTabIndex, equals, hashCode and toString always find a value.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class OrderFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OrderFragmentArgs() {
  }

  private OrderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderFragmentArgs __result = new OrderFragmentArgs();
    // Set before the bundle is read, so values of app classes stored in it can be unparcelled;
    // tabIndex itself is a plain int.
    bundle.setClassLoader(OrderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tabIndex")) {
      int tabIndex;
      tabIndex = bundle.getInt("tabIndex");
      __result.arguments.put("tabIndex", tabIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"tabIndex\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OrderFragmentArgs __result = new OrderFragmentArgs();
    if (savedStateHandle.contains("tabIndex")) {
      int tabIndex;
      // The stored value is unboxed to int, so a key present with a null value would throw
      // NullPointerException here rather than the missing-argument error.
      tabIndex = savedStateHandle.get("tabIndex");
      __result.arguments.put("tabIndex", tabIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"tabIndex\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTabIndex() {
    return (int) arguments.get("tabIndex");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The check always passes for instances of this class, so the bundle always holds tabIndex.
    if (arguments.containsKey("tabIndex")) {
      int tabIndex = (int) arguments.get("tabIndex");
      __result.putInt("tabIndex", tabIndex);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("tabIndex")) {
      int tabIndex = (int) arguments.get("tabIndex");
      __result.set("tabIndex", tabIndex);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderFragmentArgs that = (OrderFragmentArgs) object;
    // Presence is compared first, then the value; since every instance holds tabIndex, the
    // presence check always agrees.
    if (arguments.containsKey("tabIndex") != that.arguments.containsKey("tabIndex")) {
      return false;
    }
    if (getTabIndex() != that.getTabIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only tabIndex feeds the hash: tabIndex 2 gives 31 * 1 + 2 = 33.
    result = 31 * result + getTabIndex();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "OrderFragmentArgs{"
        + "tabIndex=" + getTabIndex()
        + "}";
  }

  /**
   * Starts from a tabIndex or from a copy of another instance's map, lets setTabIndex replace the
   * value, and then build copies the map into a new OrderFragmentArgs.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OrderFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int tabIndex) {
      this.arguments.put("tabIndex", tabIndex);
    }

    @NonNull
    public OrderFragmentArgs build() {
      // The private constructor copies entries with putAll, so later setTabIndex calls on this
      // Builder do not change an already built instance.
      OrderFragmentArgs result = new OrderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTabIndex(int tabIndex) {
      this.arguments.put("tabIndex", tabIndex);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getTabIndex() {
      return (int) arguments.get("tabIndex");
    }
  }
}
