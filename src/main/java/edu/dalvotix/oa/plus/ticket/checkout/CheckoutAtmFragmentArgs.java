/*
 * Carries the single required "result" argument, a CheckoutResultDto, for CheckoutAtmFragment. The
 * value lives in an untyped HashMap under the key "result". fromBundle and fromSavedStateHandle
 * fill the map from saved state, Builder fills it from code, and toBundle and toSavedStateHandle
 * write it back out. Every factory and Builder path rejects a missing or null result, so getResult
 * returns the stored DTO for instances created through them.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.CheckoutResultDto;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutAtmFragmentArgs implements NavArgs {
  /**
   * Read by getResult, equals, hashCode and the writers; only the key "result" is ever stored.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; the static factories fill the map right after creating the instance.
   */
  @SuppressWarnings("unused")
  private CheckoutAtmFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so later Builder setter calls do not alter an already built
   * instance.
   */
  private CheckoutAtmFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CheckoutAtmFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckoutAtmFragmentArgs __result = new CheckoutAtmFragmentArgs();
    // Sets the class loader so the bundle can unmarshal the app's CheckoutResultDto class when the
    // value is read.
    bundle.setClassLoader(CheckoutAtmFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("result")) {
      // The check depends only on the DTO class, so for a given build it either always passes or
      // always throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(CheckoutResultDto.class) || Serializable.class.isAssignableFrom(CheckoutResultDto.class)) {
        CheckoutResultDto result = (CheckoutResultDto) bundle.get("result");
        if (result == null) {
          throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("result", result);
      } else {
        throw new UnsupportedOperationException(CheckoutResultDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CheckoutAtmFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CheckoutAtmFragmentArgs __result = new CheckoutAtmFragmentArgs();
    // Unlike fromBundle, no class-loader or type check is made; a stored value of another type
    // fails the cast with ClassCastException.
    if (savedStateHandle.contains("result")) {
      CheckoutResultDto result = (CheckoutResultDto) savedStateHandle.get("result");
      if (result == null) {
        throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("result", result);
    } else {
      throw new IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CheckoutResultDto getResult() {
    return (CheckoutResultDto) arguments.get("result");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("result")) {
      CheckoutResultDto result = (CheckoutResultDto) arguments.get("result");
      // Parcelable is tried before Serializable, so a DTO implementing both is parcelled; a null
      // value also takes this branch because casting null succeeds.
      if (Parcelable.class.isAssignableFrom(CheckoutResultDto.class) || result == null) {
        __result.putParcelable("result", (Parcelable) Parcelable.class.cast(result));
      } else if (Serializable.class.isAssignableFrom(CheckoutResultDto.class)) {
        __result.putSerializable("result", (Serializable) Serializable.class.cast(result));
      } else {
        throw new UnsupportedOperationException(CheckoutResultDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("result")) {
      CheckoutResultDto result = (CheckoutResultDto) arguments.get("result");
      // Same branch order as toBundle.
      if (Parcelable.class.isAssignableFrom(CheckoutResultDto.class) || result == null) {
        __result.set("result", (Parcelable) Parcelable.class.cast(result));
      } else if (Serializable.class.isAssignableFrom(CheckoutResultDto.class)) {
        __result.set("result", (Serializable) Serializable.class.cast(result));
      } else {
        throw new UnsupportedOperationException(CheckoutResultDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    CheckoutAtmFragmentArgs that = (CheckoutAtmFragmentArgs) object;
    // Key presence is compared first, then the values with equals, with two nulls counting as
    // equal.
    if (arguments.containsKey("result") != that.arguments.containsKey("result")) {
      return false;
    }
    if (getResult() != null ? !getResult().equals(that.getResult()) : that.getResult() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Matches Objects.hash(result): a DTO hash of 7 gives 31 * 1 + 7 = 38, and a null result gives
    // 31.
    result = 31 * result + (getResult() != null ? getResult().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckoutAtmFragmentArgs{"
        + "result=" + getResult()
        + "}";
  }

  /**
   * Both constructors leave "result" set, and build copies the map, so one Builder can produce
   * several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CheckoutResultDto result) {
      if (result == null) {
        throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("result", result);
    }

    /**
     * Copies the original's entries; later setters on this Builder leave the original unchanged.
     */
    public Builder(@NonNull CheckoutAtmFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CheckoutAtmFragmentArgs build() {
      CheckoutAtmFragmentArgs result = new CheckoutAtmFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setResult(@NonNull CheckoutResultDto result) {
      if (result == null) {
        throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("result", result);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CheckoutResultDto getResult() {
      return (CheckoutResultDto) arguments.get("result");
    }
  }
}
