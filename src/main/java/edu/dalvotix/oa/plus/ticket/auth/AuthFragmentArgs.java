/*
 * Carries the three values that open the authentication screen: two ints, destination and
 * comeFrom, and an AddCartItem called itemToAdd. Each value is kept in a string-keyed map.
 * Instances come from a Bundle or a SavedStateHandle through the static factories, or from the
 * Builder. Both factories require all three keys to be present. The getters read from the map.
 * toBundle and toSavedStateHandle write the values back under the same keys, and equals, hashCode
 * and toString are derived from the same three entries.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.AddCartItem;

import java.io.Serializable;
import java.util.HashMap;

public class AuthFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to a boxed value. Every instance made by the factories or by the
   * Builder's three-argument constructor holds all three keys, and the getters rely on that:
   * unboxing a missing int key throws.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the factories, which fill the map one key at a time after construction.
   */
  private AuthFragmentArgs() {
  }

  /**
   * Copies the map handed in by Builder.build, so later setter calls on that Builder do not change
   * an already built instance.
   */
  private AuthFragmentArgs(@SuppressWarnings("unchecked") HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each key in turn and throws IllegalArgumentException at the first one that is missing. A
   * Bundle holding only destination and comeFrom therefore fails on itemToAdd. A key that is
   * present but mapped to null passes for itemToAdd.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static AuthFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AuthFragmentArgs __result = new AuthFragmentArgs();
    // Bundle needs this class loader to unmarshal the app's own AddCartItem type when bundle.get
    // is called below.
    bundle.setClassLoader(AuthFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("destination")) {
      int destination;
      destination = bundle.getInt("destination");
      __result.arguments.put("destination", destination);
    } else {
      throw new IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("comeFrom")) {
      int comeFrom;
      comeFrom = bundle.getInt("comeFrom");
      __result.arguments.put("comeFrom", comeFrom);
    } else {
      throw new IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("itemToAdd")) {
      AddCartItem itemToAdd;
      // Checks at runtime that AddCartItem can travel in a Bundle. If it is neither Parcelable nor
      // Serializable, the read fails with UnsupportedOperationException instead of a cast error.
      if (Parcelable.class.isAssignableFrom(AddCartItem.class) || Serializable.class.isAssignableFrom(AddCartItem.class)) {
        itemToAdd = (AddCartItem) bundle.get("itemToAdd");
      } else {
        throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("itemToAdd", itemToAdd);
    } else {
      throw new IllegalArgumentException("Required argument \"itemToAdd\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same required-key rules as fromBundle, but values are taken straight from the handle with no
   * Parcelable or Serializable check. The two int reads unbox whatever object is stored under
   * those keys.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static AuthFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AuthFragmentArgs __result = new AuthFragmentArgs();
    if (savedStateHandle.contains("destination")) {
      int destination;
      destination = savedStateHandle.get("destination");
      __result.arguments.put("destination", destination);
    } else {
      throw new IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("comeFrom")) {
      int comeFrom;
      comeFrom = savedStateHandle.get("comeFrom");
      __result.arguments.put("comeFrom", comeFrom);
    } else {
      throw new IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("itemToAdd")) {
      AddCartItem itemToAdd;
      itemToAdd = savedStateHandle.get("itemToAdd");
      __result.arguments.put("itemToAdd", itemToAdd);
    } else {
      throw new IllegalArgumentException("Required argument \"itemToAdd\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer and depends on the key being present.
   */
  @SuppressWarnings("unchecked")
  public int getDestination() {
    return (int) arguments.get("destination");
  }

  @SuppressWarnings("unchecked")
  public int getComeFrom() {
    return (int) arguments.get("comeFrom");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public AddCartItem getItemToAdd() {
    return (AddCartItem) arguments.get("itemToAdd");
  }

  /**
   * Writes only the keys that are present. When itemToAdd is null, the first branch is still
   * taken, so null is stored through putParcelable without checking the type.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("destination")) {
      int destination = (int) arguments.get("destination");
      __result.putInt("destination", destination);
    }
    if (arguments.containsKey("comeFrom")) {
      int comeFrom = (int) arguments.get("comeFrom");
      __result.putInt("comeFrom", comeFrom);
    }
    if (arguments.containsKey("itemToAdd")) {
      AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
      // Parcelable is tested before Serializable, so a type implementing both is written as a
      // Parcelable. The null test lets a null item skip the type check.
      if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
        __result.putParcelable("itemToAdd", (Parcelable) Parcelable.class.cast(itemToAdd));
      } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
        __result.putSerializable("itemToAdd", (Serializable) Serializable.class.cast(itemToAdd));
      } else {
        throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle branch for branch but targets a new SavedStateHandle, so a round trip through
   * fromSavedStateHandle sees the same keys.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("destination")) {
      int destination = (int) arguments.get("destination");
      __result.set("destination", destination);
    }
    if (arguments.containsKey("comeFrom")) {
      int comeFrom = (int) arguments.get("comeFrom");
      __result.set("comeFrom", comeFrom);
    }
    if (arguments.containsKey("itemToAdd")) {
      AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
      if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
        __result.set("itemToAdd", (Parcelable) Parcelable.class.cast(itemToAdd));
      } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
        __result.set("itemToAdd", (Serializable) Serializable.class.cast(itemToAdd));
      } else {
        throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two instances are equal when every key is present in both or absent in both and each value
   * matches. Ints are compared with != and the item with its own equals, where two nulls count as
   * equal.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AuthFragmentArgs that = (AuthFragmentArgs) object;
    if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
      return false;
    }
    if (getDestination() != that.getDestination()) {
      return false;
    }
    if (arguments.containsKey("comeFrom") != that.arguments.containsKey("comeFrom")) {
      return false;
    }
    if (getComeFrom() != that.getComeFrom()) {
      return false;
    }
    if (arguments.containsKey("itemToAdd") != that.arguments.containsKey("itemToAdd")) {
      return false;
    }
    if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the three values with the multiplier 31. For example, destination 2, comeFrom 3 and a
   * null item give 1*31+2=33, then 33*31+3=1026, then 1026*31+0=31806.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getDestination();
    result = 31 * result + getComeFrom();
    result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AuthFragmentArgs{"
        + "destination=" + getDestination()
        + ", comeFrom=" + getComeFrom()
        + ", itemToAdd=" + getItemToAdd()
        + "}";
  }

  /**
   * Mutable builder over its own map. build copies that map, so one Builder can produce several
   * independent instances.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so setters change only the copy.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull AuthFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Puts all three keys at once, including a null itemToAdd, so the built instance always has
     * every key its getters read.
     */
    public Builder(int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    @NonNull
    public AuthFragmentArgs build() {
      AuthFragmentArgs result = new AuthFragmentArgs(arguments);
      return result;
    }

    /**
     * Overwrites the stored value and returns this so calls can be chained before build.
     */
    @NonNull
    public Builder setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @NonNull
    public Builder setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @NonNull
    public Builder setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getDestination() {
      return (int) arguments.get("destination");
    }

    @SuppressWarnings("unchecked")
    public int getComeFrom() {
      return (int) arguments.get("comeFrom");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToAdd() {
      return (AddCartItem) arguments.get("itemToAdd");
    }
  }
}
