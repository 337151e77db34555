/*
 * Holds this screen's two required navigation arguments, areaList and config, in a raw map keyed
 * by those names. fromBundle and fromSavedStateHandle read them and throw if either is missing or
 * null; the fragment uses fromBundle(getArguments()). toBundle and toSavedStateHandle write them
 * back out, preferring Parcelable over Serializable. Builder creates or copies instances, and
 * equality, hashing and toString all depend on the two stored values.
 */
package edu.dalvotix.oa.plus.ticket.member.favorite;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.FavoriteConfigDto;

import java.io.Serializable;
import java.util.HashMap;

public class FavoriteLocationFragmentArgs implements NavArgs {
  /**
   * A raw map from argument name to value; the getters cast entries back to their declared types.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the from* factories, which fill the map themselves.
   */
  private FavoriteLocationFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later changes to the builder's map do not
   * affect a built object.
   */
  private FavoriteLocationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FavoriteLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FavoriteLocationFragmentArgs __result = new FavoriteLocationFragmentArgs();
    // Set before reading so the bundle can rebuild the app's own Parcelable or Serializable
    // classes with the right class loader.
    bundle.setClassLoader(FavoriteLocationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("areaList")) {
      // Checks the declared class, not the value. A type that is neither Parcelable nor
      // Serializable gets UnsupportedOperationException even when a value is present.
      if (Parcelable.class.isAssignableFrom(AreaList.class) || Serializable.class.isAssignableFrom(AreaList.class)) {
        AreaList areaList = (AreaList) bundle.get("areaList");
        if (areaList == null) {
          throw new IllegalArgumentException("Argument \"areaList\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("areaList", areaList);
      } else {
        throw new UnsupportedOperationException(AreaList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Both arguments are required. areaList is checked first, so a bundle missing both reports
      // areaList.
      throw new IllegalArgumentException("Required argument \"areaList\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("config")) {
      if (Parcelable.class.isAssignableFrom(FavoriteConfigDto.class) || Serializable.class.isAssignableFrom(FavoriteConfigDto.class)) {
        FavoriteConfigDto config = (FavoriteConfigDto) bundle.get("config");
        if (config == null) {
          throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("config", config);
      } else {
        throw new UnsupportedOperationException(FavoriteConfigDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FavoriteLocationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, this does no class loader setup or Parcelable/Serializable check; it only
    // checks that each key is present and not null.
    FavoriteLocationFragmentArgs __result = new FavoriteLocationFragmentArgs();
    if (savedStateHandle.contains("areaList")) {
      AreaList areaList = savedStateHandle.get("areaList");
      if (areaList == null) {
        throw new IllegalArgumentException("Argument \"areaList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("areaList", areaList);
    } else {
      throw new IllegalArgumentException("Required argument \"areaList\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("config")) {
      FavoriteConfigDto config = savedStateHandle.get("config");
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("config", config);
    } else {
      throw new IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AreaList getAreaList() {
    // Each way of building an instance stores both keys, so these getters do not return null for a
    // properly built object.
    return (AreaList) arguments.get("areaList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public FavoriteConfigDto getConfig() {
    return (FavoriteConfigDto) arguments.get("config");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("areaList")) {
      AreaList areaList = (AreaList) arguments.get("areaList");
      // Parcelable is tried first, so a type implementing both interfaces is parcelled. A null
      // value also takes the putParcelable branch.
      if (Parcelable.class.isAssignableFrom(AreaList.class) || areaList == null) {
        __result.putParcelable("areaList", (Parcelable) Parcelable.class.cast(areaList));
      } else if (Serializable.class.isAssignableFrom(AreaList.class)) {
        __result.putSerializable("areaList", (Serializable) Serializable.class.cast(areaList));
      } else {
        throw new UnsupportedOperationException(AreaList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("config")) {
      FavoriteConfigDto config = (FavoriteConfigDto) arguments.get("config");
      if (Parcelable.class.isAssignableFrom(FavoriteConfigDto.class) || config == null) {
        __result.putParcelable("config", (Parcelable) Parcelable.class.cast(config));
      } else if (Serializable.class.isAssignableFrom(FavoriteConfigDto.class)) {
        __result.putSerializable("config", (Serializable) Serializable.class.cast(config));
      } else {
        throw new UnsupportedOperationException(FavoriteConfigDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same Parcelable-first rule as toBundle, but stores values with
    // SavedStateHandle.set.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("areaList")) {
      AreaList areaList = (AreaList) arguments.get("areaList");
      if (Parcelable.class.isAssignableFrom(AreaList.class) || areaList == null) {
        __result.set("areaList", (Parcelable) Parcelable.class.cast(areaList));
      } else if (Serializable.class.isAssignableFrom(AreaList.class)) {
        __result.set("areaList", (Serializable) Serializable.class.cast(areaList));
      } else {
        throw new UnsupportedOperationException(AreaList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("config")) {
      FavoriteConfigDto config = (FavoriteConfigDto) arguments.get("config");
      if (Parcelable.class.isAssignableFrom(FavoriteConfigDto.class) || config == null) {
        __result.set("config", (Parcelable) Parcelable.class.cast(config));
      } else if (Serializable.class.isAssignableFrom(FavoriteConfigDto.class)) {
        __result.set("config", (Serializable) Serializable.class.cast(config));
      } else {
        throw new UnsupportedOperationException(FavoriteConfigDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    // Instances are equal when both have the same keys and each value is equal by its own equals,
    // with null matching only null.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FavoriteLocationFragmentArgs that = (FavoriteLocationFragmentArgs) object;
    if (arguments.containsKey("areaList") != that.arguments.containsKey("areaList")) {
      return false;
    }
    if (getAreaList() != null ? !getAreaList().equals(that.getAreaList()) : that.getAreaList() != null) {
      return false;
    }
    if (arguments.containsKey("config") != that.arguments.containsKey("config")) {
      return false;
    }
    if (getConfig() != null ? !getConfig().equals(that.getConfig()) : that.getConfig() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-based combination of the two values. With both values null it gives 31 * (31 * 1
    // + 0) + 0 = 961.
    int result = 1;
    result = 31 * result + (getAreaList() != null ? getAreaList().hashCode() : 0);
    result = 31 * result + (getConfig() != null ? getConfig().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Relies on the toString of AreaList and FavoriteConfigDto for readable output.
    return "FavoriteLocationFragmentArgs{"
        + "areaList=" + getAreaList()
        + ", config=" + getConfig()
        + "}";
  }

  /**
   * Builds instances from explicit values or from an existing instance, keeping its own map until
   * build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters change only the builder and not the original.
     */
    public Builder(@NonNull FavoriteLocationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull AreaList areaList, @NonNull FavoriteConfigDto config) {
      if (areaList == null) {
        throw new IllegalArgumentException("Argument \"areaList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaList", areaList);
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
    }

    @NonNull
    public FavoriteLocationFragmentArgs build() {
      // The constructor copies the map, so one builder can be changed and built again without
      // changing earlier results.
      FavoriteLocationFragmentArgs result = new FavoriteLocationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAreaList(@NonNull AreaList areaList) {
      if (areaList == null) {
        throw new IllegalArgumentException("Argument \"areaList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaList", areaList);
      return this;
    }

    @NonNull
    public Builder setConfig(@NonNull FavoriteConfigDto config) {
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AreaList getAreaList() {
      // Reads the builder's current value; both constructors guarantee the key is present.
      return (AreaList) arguments.get("areaList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FavoriteConfigDto getConfig() {
      return (FavoriteConfigDto) arguments.get("config");
    }
  }
}
