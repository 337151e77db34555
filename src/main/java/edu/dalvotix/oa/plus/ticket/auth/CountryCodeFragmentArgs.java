/*
 * Holds the one required navigation argument, "countryCodeList", in a map keyed by argument name.
 * It converts that argument to and from a Bundle or a SavedStateHandle. Both readers reject a
 * missing or null value with IllegalArgumentException. The writers choose Parcelable or
 * Serializable storage according to what CountryCodeDto implements. Builder fills its own map, and
 * build copies that map into a new instance, so later Builder changes do not affect instances
 * already built. Equality and hashing depend only on the stored value.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.CountryCodeDto;

import java.io.Serializable;
import java.util.HashMap;

public class CountryCodeFragmentArgs implements NavArgs {
  /**
   * A raw HashMap is used, so every read casts the value, which is why the methods suppress
   * unchecked warnings.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Both constructors are private, so instances come only from fromBundle, fromSavedStateHandle or
   * Builder.build.
   */
  private CountryCodeFragmentArgs() {
  }

  private CountryCodeFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so the new instance and the source map stay separate even though
    // the value object itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CountryCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CountryCodeFragmentArgs __result = new CountryCodeFragmentArgs();
    // Setting the class loader lets the Bundle unparcel the app's own CountryCodeDto class, which
    // the default loader may not find.
    bundle.setClassLoader(CountryCodeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("countryCodeList")) {
      // This check runs at runtime; if CountryCodeDto implemented neither interface, reading the
      // argument would throw UnsupportedOperationException even though the key is present.
      if (Parcelable.class.isAssignableFrom(CountryCodeDto.class) || Serializable.class.isAssignableFrom(CountryCodeDto.class)) {
        CountryCodeDto countryCodeList = (CountryCodeDto) bundle.get("countryCodeList");
        if (countryCodeList == null) {
          throw new IllegalArgumentException("Argument \"countryCodeList\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("countryCodeList", countryCodeList);
      } else {
        throw new UnsupportedOperationException(CountryCodeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default value, so a missing key is an error rather than a fallback.
      throw new IllegalArgumentException("Required argument \"countryCodeList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CountryCodeFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CountryCodeFragmentArgs __result = new CountryCodeFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and makes no type check; it only applies
    // the rules for a missing or null value.
    if (savedStateHandle.contains("countryCodeList")) {
      CountryCodeDto countryCodeList = (CountryCodeDto) savedStateHandle.get("countryCodeList");
      if (countryCodeList == null) {
        throw new IllegalArgumentException("Argument \"countryCodeList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCodeList", countryCodeList);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCodeList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CountryCodeDto getCountryCodeList() {
    // Non-null for every instance made by the readers or by Builder, because each of those paths
    // refuses null.
    return (CountryCodeDto) arguments.get("countryCodeList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("countryCodeList")) {
      CountryCodeDto countryCodeList = (CountryCodeDto) arguments.get("countryCodeList");
      // Parcelable is tried first, so a type implementing both interfaces is stored with
      // putParcelable. The null case also goes here, since casting null always succeeds.
      if (Parcelable.class.isAssignableFrom(CountryCodeDto.class) || countryCodeList == null) {
        __result.putParcelable("countryCodeList", Parcelable.class.cast(countryCodeList));
      } else if (Serializable.class.isAssignableFrom(CountryCodeDto.class)) {
        __result.putSerializable("countryCodeList", Serializable.class.cast(countryCodeList));
      } else {
        throw new UnsupportedOperationException(CountryCodeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Applies the same storage choice as toBundle, but writes into a new SavedStateHandle with
    // set.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("countryCodeList")) {
      CountryCodeDto countryCodeList = (CountryCodeDto) arguments.get("countryCodeList");
      if (Parcelable.class.isAssignableFrom(CountryCodeDto.class) || countryCodeList == null) {
        __result.set("countryCodeList", Parcelable.class.cast(countryCodeList));
      } else if (Serializable.class.isAssignableFrom(CountryCodeDto.class)) {
        __result.set("countryCodeList", Serializable.class.cast(countryCodeList));
      } else {
        throw new UnsupportedOperationException(CountryCodeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CountryCodeFragmentArgs that = (CountryCodeFragmentArgs) object;
    // Two instances are equal only if both have or both lack the key, and their values are equal
    // by equals.
    if (arguments.containsKey("countryCodeList") != that.arguments.containsKey("countryCodeList")) {
      return false;
    }
    if (getCountryCodeList() != null ? !getCountryCodeList().equals(that.getCountryCodeList()) : that.getCountryCodeList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a value whose hashCode is h the result is 31 + h; with no value it is 31.
    result = 31 * result + (getCountryCodeList() != null ? getCountryCodeList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CountryCodeFragmentArgs{"
        + "countryCodeList=" + getCountryCodeList()
        + "}";
  }

  /**
   * Mutable helper for building args; set calls replace the single value and return the same
   * Builder.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CountryCodeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CountryCodeDto countryCodeList) {
      // The null check is needed at runtime because @NonNull is not enforced by the language.
      if (countryCodeList == null) {
        throw new IllegalArgumentException("Argument \"countryCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCodeList", countryCodeList);
    }

    @NonNull
    public CountryCodeFragmentArgs build() {
      // The private constructor copies the map, so the same Builder can be changed and built again
      // without altering earlier results.
      CountryCodeFragmentArgs result = new CountryCodeFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCountryCodeList(@NonNull CountryCodeDto countryCodeList) {
      if (countryCodeList == null) {
        throw new IllegalArgumentException("Argument \"countryCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCodeList", countryCodeList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CountryCodeDto getCountryCodeList() {
      return (CountryCodeDto) arguments.get("countryCodeList");
    }
  }
}
