/*
 * Holds the three required arguments of the favorite-config screen in one string-keyed map: a
 * FavoriteConfigDto under "favoriteConfig", an AreaList under "areas" and a CategoryList under
 * "categories". Instances come from reading a Bundle, reading a SavedStateHandle, or the Builder.
 * They are written back out with toBundle or toSavedStateHandle under the same three keys. Each of
 * these entry paths rejects a missing key or a null value. After construction succeeds, the
 * getters therefore return non-null values. Equality, hashing and toString are computed from the
 * three map values only.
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

public class FavoriteConfigFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The string keys must match exactly across the readers, getters
   * and writers, or a getter silently returns null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two static readers, which fill the empty map themselves.
   */
  private FavoriteConfigFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later Builder setters do not change an
   * instance that was already built.
   */
  private FavoriteConfigFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FavoriteConfigFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FavoriteConfigFragmentArgs __result = new FavoriteConfigFragmentArgs();
    // Lets the Bundle find app classes such as FavoriteConfigDto when it unparcels the stored
    // values; without it, unmarshalling custom types can fail.
    bundle.setClassLoader(FavoriteConfigFragmentArgs.class.getClassLoader());
    // Keys are checked in the fixed order favoriteConfig, areas, categories, and the first missing
    // or null one throws. A bundle missing both areas and categories therefore reports only areas.
    if (bundle.containsKey("favoriteConfig")) {
      // This runtime type check guards the cast below. A type that is neither Parcelable nor
      // Serializable ends in UnsupportedOperationException rather than a failed cast.
      if (Parcelable.class.isAssignableFrom(FavoriteConfigDto.class) || Serializable.class.isAssignableFrom(FavoriteConfigDto.class)) {
        // Bundle.get returns the stored object untyped; if the key holds some other type, this
        // cast throws ClassCastException.
        FavoriteConfigDto favoriteConfig = (FavoriteConfigDto) bundle.get("favoriteConfig");
        if (favoriteConfig == null) {
          throw new IllegalArgumentException("Argument \"favoriteConfig\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("favoriteConfig", favoriteConfig);
      } else {
        throw new UnsupportedOperationException(FavoriteConfigDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"favoriteConfig\" is missing and does not have an android:defaultValue");
    }
    // Same presence, type and null checks as for favoriteConfig, applied to the area list.
    if (bundle.containsKey("areas")) {
      if (Parcelable.class.isAssignableFrom(AreaList.class) || Serializable.class.isAssignableFrom(AreaList.class)) {
        AreaList areas = (AreaList) bundle.get("areas");
        if (areas == null) {
          throw new IllegalArgumentException("Argument \"areas\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("areas", areas);
      } else {
        throw new UnsupportedOperationException(AreaList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"areas\" is missing and does not have an android:defaultValue");
    }
    // Last required key; reaching the return means all three map entries are non-null.
    if (bundle.containsKey("categories")) {
      if (Parcelable.class.isAssignableFrom(CategoryList.class) || Serializable.class.isAssignableFrom(CategoryList.class)) {
        CategoryList categories = (CategoryList) bundle.get("categories");
        if (categories == null) {
          throw new IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("categories", categories);
      } else {
        throw new UnsupportedOperationException(CategoryList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FavoriteConfigFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, this sets no class loader and does no Parcelable/Serializable check.
    // Values are taken as the handle stores them and cast by the typed assignment.
    FavoriteConfigFragmentArgs __result = new FavoriteConfigFragmentArgs();
    // A key that is present but holds null passes this test and is then rejected by the null check
    // that follows.
    if (savedStateHandle.contains("favoriteConfig")) {
      FavoriteConfigDto favoriteConfig = savedStateHandle.get("favoriteConfig");
      if (favoriteConfig == null) {
        throw new IllegalArgumentException("Argument \"favoriteConfig\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("favoriteConfig", favoriteConfig);
    } else {
      throw new IllegalArgumentException("Required argument \"favoriteConfig\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("areas")) {
      AreaList areas = savedStateHandle.get("areas");
      if (areas == null) {
        throw new IllegalArgumentException("Argument \"areas\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("areas", areas);
    } else {
      throw new IllegalArgumentException("Required argument \"areas\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("categories")) {
      CategoryList categories = savedStateHandle.get("categories");
      if (categories == null) {
        throw new IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("categories", categories);
    } else {
      throw new IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Unchecked cast of the map entry. It is non-null whenever the instance came through fromBundle,
   * fromSavedStateHandle or Builder, since all three require the key.
   */
  @NonNull
  public AreaList getAreas() {
    return (AreaList) arguments.get("areas");
  }

  @NonNull
  public CategoryList getCategories() {
    return (CategoryList) arguments.get("categories");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public FavoriteConfigDto getFavoriteConfig() {
    return (FavoriteConfigDto) arguments.get("favoriteConfig");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // Key presence is compared before values because HashMap.get returns null both for an absent
    // key and for a stored null; the containsKey comparison tells these apart.
    FavoriteConfigFragmentArgs that = (FavoriteConfigFragmentArgs) object;
    if (arguments.containsKey("favoriteConfig") != that.arguments.containsKey("favoriteConfig")) {
      return false;
    }
    if (getFavoriteConfig() != null ? !getFavoriteConfig().equals(that.getFavoriteConfig()) : that.getFavoriteConfig() != null) {
      return false;
    }
    if (arguments.containsKey("areas") != that.arguments.containsKey("areas")) {
      return false;
    }
    if (getAreas() != null ? !getAreas().equals(that.getAreas()) : that.getAreas() != null) {
      return false;
    }
    if (arguments.containsKey("categories") != that.arguments.containsKey("categories")) {
      return false;
    }
    if (getCategories() != null ? !getCategories().equals(that.getCategories()) : that.getCategories() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are folded in the order favoriteConfig, areas, categories, with null counting as 0.
    // For example, hashes 2, 3 and 5 give ((31*1+2)*31+3)*31+5 = 31811. Int overflow simply wraps.
    int result = 1;
    result = 31 * result + (getFavoriteConfig() != null ? getFavoriteConfig().hashCode() : 0);
    result = 31 * result + (getAreas() != null ? getAreas().hashCode() : 0);
    result = 31 * result + (getCategories() != null ? getCategories().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FavoriteConfigFragmentArgs{"
        + "favoriteConfig=" + getFavoriteConfig()
        + ", areas=" + getAreas()
        + ", categories=" + getCategories()
        + "}";
  }

  @NonNull
  public Bundle toBundle() {
    // Parcelable is preferred when the type implements both interfaces. A null value
    // short-circuits into the Parcelable branch. Keys absent from the map are skipped, so the
    // bundle holds exactly the map's entries.
    Bundle __result = new Bundle();
    if (arguments.containsKey("favoriteConfig")) {
      FavoriteConfigDto favoriteConfig = (FavoriteConfigDto) arguments.get("favoriteConfig");
      if (Parcelable.class.isAssignableFrom(FavoriteConfigDto.class) || favoriteConfig == null) {
        // Class.cast returns null for a null argument, so a null value would be stored as a null
        // Parcelable.
        __result.putParcelable("favoriteConfig", (Parcelable) Parcelable.class.cast(favoriteConfig));
      } else if (Serializable.class.isAssignableFrom(FavoriteConfigDto.class)) {
        __result.putSerializable("favoriteConfig", (Serializable) Serializable.class.cast(favoriteConfig));
      } else {
        throw new UnsupportedOperationException(FavoriteConfigDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("areas")) {
      AreaList areas = (AreaList) arguments.get("areas");
      if (Parcelable.class.isAssignableFrom(AreaList.class) || areas == null) {
        __result.putParcelable("areas", (Parcelable) Parcelable.class.cast(areas));
      } else if (Serializable.class.isAssignableFrom(AreaList.class)) {
        __result.putSerializable("areas", (Serializable) Serializable.class.cast(areas));
      } else {
        throw new UnsupportedOperationException(AreaList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("categories")) {
      CategoryList categories = (CategoryList) arguments.get("categories");
      if (Parcelable.class.isAssignableFrom(CategoryList.class) || categories == null) {
        __result.putParcelable("categories", (Parcelable) Parcelable.class.cast(categories));
      } else if (Serializable.class.isAssignableFrom(CategoryList.class)) {
        __result.putSerializable("categories", (Serializable) Serializable.class.cast(categories));
      } else {
        throw new UnsupportedOperationException(CategoryList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, but writes into a new SavedStateHandle with set, using the same keys and
    // the same Parcelable-first order.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("favoriteConfig")) {
      FavoriteConfigDto favoriteConfig = (FavoriteConfigDto) arguments.get("favoriteConfig");
      if (Parcelable.class.isAssignableFrom(FavoriteConfigDto.class) || favoriteConfig == null) {
        __result.set("favoriteConfig", (Parcelable) Parcelable.class.cast(favoriteConfig));
      } else if (Serializable.class.isAssignableFrom(FavoriteConfigDto.class)) {
        __result.set("favoriteConfig", (Serializable) Serializable.class.cast(favoriteConfig));
      } else {
        throw new UnsupportedOperationException(FavoriteConfigDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("areas")) {
      AreaList areas = (AreaList) arguments.get("areas");
      if (Parcelable.class.isAssignableFrom(AreaList.class) || areas == null) {
        __result.set("areas", (Parcelable) Parcelable.class.cast(areas));
      } else if (Serializable.class.isAssignableFrom(AreaList.class)) {
        __result.set("areas", (Serializable) Serializable.class.cast(areas));
      } else {
        throw new UnsupportedOperationException(AreaList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("categories")) {
      CategoryList categories = (CategoryList) arguments.get("categories");
      if (Parcelable.class.isAssignableFrom(CategoryList.class) || categories == null) {
        __result.set("categories", (Parcelable) Parcelable.class.cast(categories));
      } else if (Serializable.class.isAssignableFrom(CategoryList.class)) {
        __result.set("categories", (Serializable) Serializable.class.cast(categories));
      } else {
        throw new UnsupportedOperationException(CategoryList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mutable staging map for the arguments. build copies it into a new instance, so one Builder can
   * produce several instances that do not share a map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull FavoriteConfigFragmentArgs original) {
      // Copies the entries only; the argument objects themselves are shared with the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FavoriteConfigDto favoriteConfig, @NonNull AreaList areas,
        @NonNull CategoryList categories) {
      // Each argument is checked just before it is stored. Any null aborts the constructor, so no
      // Builder with a null argument is ever returned.
      if (favoriteConfig == null) {
        throw new IllegalArgumentException("Argument \"favoriteConfig\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("favoriteConfig", favoriteConfig);
      if (areas == null) {
        throw new IllegalArgumentException("Argument \"areas\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areas", areas);
      if (categories == null) {
        throw new IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categories", categories);
    }

    @NonNull
    public FavoriteConfigFragmentArgs build() {
      // Performs no checks of its own; non-null values are guaranteed by the constructors and
      // setters that filled the map.
      FavoriteConfigFragmentArgs result = new FavoriteConfigFragmentArgs(arguments);
      return result;
    }

    /**
     * Reads the current staged value, which reflects any setter calls made since construction.
     */
    @NonNull
    public AreaList getAreas() {
      return (AreaList) arguments.get("areas");
    }

    @NonNull
    public CategoryList getCategories() {
      return (CategoryList) arguments.get("categories");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FavoriteConfigDto getFavoriteConfig() {
      return (FavoriteConfigDto) arguments.get("favoriteConfig");
    }

    @NonNull
    public Builder setAreas(@NonNull AreaList areas) {
      // A null argument throws before the put, so the previously staged value stays in place.
      if (areas == null) {
        throw new IllegalArgumentException("Argument \"areas\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areas", areas);
      // Returns the same Builder so setter calls can be chained before build.
      return this;
    }

    @NonNull
    public Builder setCategories(@NonNull CategoryList categories) {
      // Same rule as setAreas: a null is rejected and the old value is kept.
      if (categories == null) {
        throw new IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categories", categories);
      return this;
    }

    @NonNull
    public Builder setFavoriteConfig(@NonNull FavoriteConfigDto favoriteConfig) {
      // Replaces the staged config in place; instances built earlier keep their own copy of the
      // map.
      if (favoriteConfig == null) {
        throw new IllegalArgumentException("Argument \"favoriteConfig\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("favoriteConfig", favoriteConfig);
      return this;
    }
  }
}
