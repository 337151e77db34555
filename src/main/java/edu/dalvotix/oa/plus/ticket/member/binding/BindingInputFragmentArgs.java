/*
 * Holds the one required navigation argument of the binding input screen, a
 * MemberBindingRequestDataDto stored under the key "requestData". An instance is filled from a
 * Bundle or a SavedStateHandle, and both reject a missing key or a null value with
 * IllegalArgumentException. It can also be built through Builder, which rejects null. toBundle and
 * toSavedStateHandle write the value back under the same key, choosing Parcelable or Serializable
 * storage from the DTO's class. equals, hashCode and toString all read the value through
 * getRequestData.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;

import java.io.Serializable;
import java.util.HashMap;

public class BindingInputFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "requestData" is ever put here, and every reader casts
   * the value back to MemberBindingRequestDataDto.
   */
  private final HashMap arguments = new HashMap();

  private BindingInputFragmentArgs() {
  }

  private BindingInputFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BindingInputFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BindingInputFragmentArgs __result = new BindingInputFragmentArgs();
    // Sets the class loader before any read so the bundle can resolve the app's DTO class when it
    // has to unparcel it.
    bundle.setClassLoader(BindingInputFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("requestData")) {
      // The test is made on the declared DTO class, not on the stored value, so it gives the same
      // answer on every call; the value itself is read untyped with bundle.get and then cast.
      if (Parcelable.class.isAssignableFrom(MemberBindingRequestDataDto.class) || Serializable.class.isAssignableFrom(MemberBindingRequestDataDto.class)) {
        MemberBindingRequestDataDto requestData = (MemberBindingRequestDataDto) bundle.get("requestData");
        if (requestData != null) {
          __result.arguments.put("requestData", requestData);
        } else {
          throw new IllegalArgumentException("Argument \"requestData\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new UnsupportedOperationException(MemberBindingRequestDataDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"requestData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BindingInputFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BindingInputFragmentArgs __result = new BindingInputFragmentArgs();
    // Unlike fromBundle, no class loader is set and no Parcelable or Serializable test is made; a
    // value of another type fails at the cast with ClassCastException.
    if (savedStateHandle.contains("requestData")) {
      MemberBindingRequestDataDto requestData = (MemberBindingRequestDataDto) savedStateHandle.get("requestData");
      if (requestData != null) {
        __result.arguments.put("requestData", requestData);
      } else {
        throw new IllegalArgumentException("Argument \"requestData\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"requestData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MemberBindingRequestDataDto getRequestData() {
    // Returns null only when the key is absent, which fromBundle, fromSavedStateHandle and
    // Builder's DTO constructor all prevent; a Builder copied from another instance carries
    // whatever that instance held.
    return (MemberBindingRequestDataDto) arguments.get("requestData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("requestData")) {
      MemberBindingRequestDataDto requestData = (MemberBindingRequestDataDto) arguments.get("requestData");
      // Parcelable is tried first, so a DTO that is both Parcelable and Serializable is parcelled;
      // a null value also takes this branch and is stored as null under the key.
      if (Parcelable.class.isAssignableFrom(MemberBindingRequestDataDto.class) || requestData == null) {
        __result.putParcelable("requestData", (Parcelable) Parcelable.class.cast(requestData));
      } else if (Serializable.class.isAssignableFrom(MemberBindingRequestDataDto.class)) {
        __result.putSerializable("requestData", (Serializable) Serializable.class.cast(requestData));
      } else {
        throw new UnsupportedOperationException(MemberBindingRequestDataDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("requestData")) {
      MemberBindingRequestDataDto requestData = (MemberBindingRequestDataDto) arguments.get("requestData");
      // Same storage choice as toBundle, written into a new SavedStateHandle.
      if (Parcelable.class.isAssignableFrom(MemberBindingRequestDataDto.class) || requestData == null) {
        __result.set("requestData", (Parcelable) Parcelable.class.cast(requestData));
      } else if (Serializable.class.isAssignableFrom(MemberBindingRequestDataDto.class)) {
        __result.set("requestData", (Serializable) Serializable.class.cast(requestData));
      } else {
        throw new UnsupportedOperationException(MemberBindingRequestDataDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    BindingInputFragmentArgs that = (BindingInputFragmentArgs) object;
    // Key presence is compared first because getRequestData returns null both for an absent key
    // and for a stored null, and those two cases must not count as equal.
    if (arguments.containsKey("requestData") != that.arguments.containsKey("requestData")) {
      return false;
    }
    if (getRequestData() != null ? !getRequestData().equals(that.getRequestData()) : that.getRequestData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds the DTO hash, so a DTO hashing to 5 gives 31 * 1 + 5 = 36, and an
    // absent value gives 31.
    result = 31 * result + (getRequestData() != null ? getRequestData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BindingInputFragmentArgs{"
        + "requestData=" + getRequestData()
        + "}";
  }

  /**
   * Mutable staging map: setters change only the builder, and build copies the map, so an args
   * object already built does not change when the builder is modified later.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing args object, sharing the same DTO instance, so a modified
     * copy can be derived from it.
     */
    public Builder(@NonNull BindingInputFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MemberBindingRequestDataDto requestData) {
      if (requestData == null) {
        throw new IllegalArgumentException("Argument \"requestData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestData", requestData);
    }

    @NonNull
    public BindingInputFragmentArgs build() {
      BindingInputFragmentArgs result = new BindingInputFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRequestData(@NonNull MemberBindingRequestDataDto requestData) {
      if (requestData == null) {
        throw new IllegalArgumentException("Argument \"requestData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestData", requestData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberBindingRequestDataDto getRequestData() {
      return (MemberBindingRequestDataDto) arguments.get("requestData");
    }
  }
}
