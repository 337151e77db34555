/*
 * Holds the one required navigation argument, "disabilityInfo", of type UserDisabilityInfoDto, in
 * a map keyed by argument name. It moves that argument between this object and a Bundle or a
 * SavedStateHandle. Reading fails with IllegalArgumentException when the key is absent or its
 * value is null. Writing stores it as Parcelable if the type implements that interface, otherwise
 * as Serializable. Builder prepares a separate map that build copies, and equality and hashing
 * look only at this single value.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;

import java.io.Serializable;
import java.util.HashMap;

public class DisabilityAuthFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by "disabilityInfo"; each getter casts what it reads back to
   * UserDisabilityInfoDto.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private constructors limit creation to the two static readers and Builder.build.
   */
  private DisabilityAuthFragmentArgs() {
  }

  private DisabilityAuthFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so the built instance no longer shares a map with the Builder that
    // produced it.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DisabilityAuthFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DisabilityAuthFragmentArgs __result = new DisabilityAuthFragmentArgs();
    // The class loader is set before any read so that the app's UserDisabilityInfoDto can be
    // unparcelled from the Bundle.
    bundle.setClassLoader(DisabilityAuthFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("disabilityInfo")) {
      // If UserDisabilityInfoDto implemented neither Parcelable nor Serializable, this branch
      // would throw UnsupportedOperationException instead of reading the value.
      if (Parcelable.class.isAssignableFrom(UserDisabilityInfoDto.class) || Serializable.class.isAssignableFrom(UserDisabilityInfoDto.class)) {
        UserDisabilityInfoDto disabilityInfo = (UserDisabilityInfoDto) bundle.get("disabilityInfo");
        if (disabilityInfo == null) {
          throw new IllegalArgumentException("Argument \"disabilityInfo\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("disabilityInfo", disabilityInfo);
      } else {
        throw new UnsupportedOperationException(UserDisabilityInfoDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so navigation that omits this argument fails here.
      throw new IllegalArgumentException("Required argument \"disabilityInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DisabilityAuthFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    DisabilityAuthFragmentArgs __result = new DisabilityAuthFragmentArgs();
    // Values in a SavedStateHandle are read back as stored, so only the presence and null checks
    // apply.
    if (savedStateHandle.contains("disabilityInfo")) {
      UserDisabilityInfoDto disabilityInfo = (UserDisabilityInfoDto) savedStateHandle.get("disabilityInfo");
      if (disabilityInfo == null) {
        throw new IllegalArgumentException("Argument \"disabilityInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("disabilityInfo", disabilityInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"disabilityInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserDisabilityInfoDto getDisabilityInfo() {
    // Every construction path refuses null, so this returns a non-null value for any instance made
    // through this class.
    return (UserDisabilityInfoDto) arguments.get("disabilityInfo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("disabilityInfo")) {
      UserDisabilityInfoDto disabilityInfo = (UserDisabilityInfoDto) arguments.get("disabilityInfo");
      // Parcelable storage wins whenever the type implements it. A null value is also routed here
      // because casting null to Parcelable does not throw.
      if (Parcelable.class.isAssignableFrom(UserDisabilityInfoDto.class) || disabilityInfo == null) {
        __result.putParcelable("disabilityInfo", Parcelable.class.cast(disabilityInfo));
      } else if (Serializable.class.isAssignableFrom(UserDisabilityInfoDto.class)) {
        __result.putSerializable("disabilityInfo", Serializable.class.cast(disabilityInfo));
      } else {
        throw new UnsupportedOperationException(UserDisabilityInfoDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle: the same type preference, written with SavedStateHandle.set.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("disabilityInfo")) {
      UserDisabilityInfoDto disabilityInfo = (UserDisabilityInfoDto) arguments.get("disabilityInfo");
      if (Parcelable.class.isAssignableFrom(UserDisabilityInfoDto.class) || disabilityInfo == null) {
        __result.set("disabilityInfo", Parcelable.class.cast(disabilityInfo));
      } else if (Serializable.class.isAssignableFrom(UserDisabilityInfoDto.class)) {
        __result.set("disabilityInfo", Serializable.class.cast(disabilityInfo));
      } else {
        throw new UnsupportedOperationException(UserDisabilityInfoDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    DisabilityAuthFragmentArgs that = (DisabilityAuthFragmentArgs) object;
    // Mismatched key presence makes two instances unequal before their values are compared.
    if (arguments.containsKey("disabilityInfo") != that.arguments.containsKey("disabilityInfo")) {
      return false;
    }
    if (getDisabilityInfo() != null ? !getDisabilityInfo().equals(that.getDisabilityInfo()) : that.getDisabilityInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 + h for a value with hash h, or 31 when the value is null, which keeps it
    // consistent with equals.
    result = 31 * result + (getDisabilityInfo() != null ? getDisabilityInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DisabilityAuthFragmentArgs{"
        + "disabilityInfo=" + getDisabilityInfo()
        + "}";
  }

  /**
   * Lets callers create or copy args, change the value, and build as many instances as needed.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DisabilityAuthFragmentArgs original) {
      // Starts from a copy of an existing instance's entries; changes made here do not reach that
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UserDisabilityInfoDto disabilityInfo) {
      // Rejects null at runtime, since @NonNull only annotates the parameter and does not block
      // null.
      if (disabilityInfo == null) {
        throw new IllegalArgumentException("Argument \"disabilityInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("disabilityInfo", disabilityInfo);
    }

    @NonNull
    public DisabilityAuthFragmentArgs build() {
      DisabilityAuthFragmentArgs result = new DisabilityAuthFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setDisabilityInfo(@NonNull UserDisabilityInfoDto disabilityInfo) {
      if (disabilityInfo == null) {
        throw new IllegalArgumentException("Argument \"disabilityInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("disabilityInfo", disabilityInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserDisabilityInfoDto getDisabilityInfo() {
      return (UserDisabilityInfoDto) arguments.get("disabilityInfo");
    }
  }
}
