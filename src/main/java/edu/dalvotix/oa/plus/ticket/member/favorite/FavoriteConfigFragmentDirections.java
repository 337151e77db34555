/*
 * Defines the two outgoing navigation actions of the favorite-config screen. One goes to the
 * location screen and carries an AreaList and the config; the other goes to the category screen
 * and carries a CategoryList and the config. Static factories create each action, which keeps its
 * arguments in its own string-keyed map, exposes them through getters and chainable setters, and
 * turns them into a Bundle in getArguments. The navigation library reads that Bundle together with
 * getActionId. The keys used here ("areaList", "categoryList", "config") differ from those
 * FavoriteConfigFragmentArgs reads.
 */
package edu.dalvotix.oa.plus.ticket.member.favorite;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.FavoriteConfigDto;

import java.io.Serializable;
import java.util.HashMap;

public class FavoriteConfigFragmentDirections {
  /**
   * Private with no instances; only the static factories are used.
   */
  private FavoriteConfigFragmentDirections() {
  }

  /**
   * Fails fast with IllegalArgumentException if either argument is null, because the action's
   * constructor checks both.
   */
  @NonNull
  public static ActionFavoriteConfigFragmentToFavoriteLocationFragment actionFavoriteConfigFragmentToFavoriteLocationFragment(
      @NonNull AreaList areaList, @NonNull FavoriteConfigDto config) {
    return new ActionFavoriteConfigFragmentToFavoriteLocationFragment(areaList, config);
  }

  @NonNull
  public static ActionFavoriteConfigFragmentToFavoriteCategoryFragment actionFavoriteConfigFragmentToFavoriteCategoryFragment(
      @NonNull CategoryList categoryList, @NonNull FavoriteConfigDto config) {
    return new ActionFavoriteConfigFragmentToFavoriteCategoryFragment(categoryList, config);
  }

  public static class ActionFavoriteConfigFragmentToFavoriteLocationFragment implements NavDirections {
    /**
     * Per-action argument map. The keys "areaList" and "config" must stay in step across the
     * constructor, setters, getters and getArguments.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so actions are created only through the factory. areaList is checked and stored
     * before config, and a null in either aborts construction.
     */
    @SuppressWarnings("unchecked")
    private ActionFavoriteConfigFragmentToFavoriteLocationFragment(@NonNull AreaList areaList,
        @NonNull FavoriteConfigDto config) {
      if (areaList == null) {
        throw new IllegalArgumentException("Argument \"areaList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaList", areaList);
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Compares presence and then value for each key, then the action id. Two actions with equal
      // arguments but different ids are unequal.
      ActionFavoriteConfigFragmentToFavoriteLocationFragment that = (ActionFavoriteConfigFragmentToFavoriteLocationFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds areaList, config and the action id in that order, with a null field counting as 0.
      // For example, hashes 4 and 6 with id 10 give ((31*1+4)*31+6)*31+10 = 33831.
      result = 31 * result + (getAreaList() != null ? getAreaList().hashCode() : 0);
      result = 31 * result + (getConfig() != null ? getConfig().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFavoriteConfigFragmentToFavoriteLocationFragment(actionId=" + getActionId() + "){"
          + "areaList=" + getAreaList()
          + ", config=" + getConfig()
          + "}";
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so changing it does not affect this action's map.
      // Parcelable takes priority over Serializable, and a null value goes through putParcelable.
      Bundle __result = new Bundle();
      if (arguments.containsKey("areaList")) {
        AreaList areaList = (AreaList) arguments.get("areaList");
        if (Parcelable.class.isAssignableFrom(AreaList.class) || areaList == null) {
          __result.putParcelable("areaList", (Parcelable) Parcelable.class.cast(areaList));
        } else if (Serializable.class.isAssignableFrom(AreaList.class)) {
          __result.putSerializable("areaList", (Serializable) Serializable.class.cast(areaList));
        } else {
          // Reached only if AreaList implements neither interface, so the type problem surfaces
          // when arguments are requested rather than at construction.
          throw new UnsupportedOperationException(AreaList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("config")) {
        FavoriteConfigDto config = (FavoriteConfigDto) arguments.get("config");
        // Same branch order as for areaList; the config is written under the "config" key.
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

    @Override
    public int getActionId() {
      // Resource id naming this action in the navigation graph; equals, hashCode and toString
      // include it.
      return ResourceIds.id.action_favoriteConfigFragment_to_favoriteLocationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFavoriteConfigFragmentToFavoriteLocationFragment setAreaList(
        @NonNull AreaList areaList) {
      // A null argument throws before the put, leaving the old value; on success the action is
      // mutated in place and returned so calls can be chained.
      if (areaList == null) {
        throw new IllegalArgumentException("Argument \"areaList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaList", areaList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFavoriteConfigFragmentToFavoriteLocationFragment setConfig(
        @NonNull FavoriteConfigDto config) {
      // Same rule as setAreaList: non-null only, and it returns this action.
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AreaList getAreaList() {
      // Unchecked cast of the map entry; non-null because both construction and the setter reject
      // null.
      return (AreaList) arguments.get("areaList");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FavoriteConfigDto getConfig() {
      return (FavoriteConfigDto) arguments.get("config");
    }
  }

  public static class ActionFavoriteConfigFragmentToFavoriteCategoryFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so actions are created only through the category factory. categoryList is checked
     * and stored first, then config.
     */
    @SuppressWarnings("unchecked")
    private ActionFavoriteConfigFragmentToFavoriteCategoryFragment(@NonNull CategoryList categoryList,
        @NonNull FavoriteConfigDto config) {
      if (categoryList == null) {
        throw new IllegalArgumentException("Argument \"categoryList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryList", categoryList);
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Same comparison order as the location action: presence and value of categoryList, then
      // config, then the action id.
      ActionFavoriteConfigFragmentToFavoriteCategoryFragment that = (ActionFavoriteConfigFragmentToFavoriteCategoryFragment) object;
      if (arguments.containsKey("categoryList") != that.arguments.containsKey("categoryList")) {
        return false;
      }
      if (getCategoryList() != null ? !getCategoryList().equals(that.getCategoryList()) : that.getCategoryList() != null) {
        return false;
      }
      if (arguments.containsKey("config") != that.arguments.containsKey("config")) {
        return false;
      }
      if (getConfig() != null ? !getConfig().equals(that.getConfig()) : that.getConfig() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same 31-multiplier fold as the location action, with categoryList in place of
      // areaList.
      result = 31 * result + (getCategoryList() != null ? getCategoryList().hashCode() : 0);
      result = 31 * result + (getConfig() != null ? getConfig().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFavoriteConfigFragmentToFavoriteCategoryFragment(actionId=" + getActionId() + "){"
          + "categoryList=" + getCategoryList()
          + ", config=" + getConfig()
          + "}";
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Built anew on each call from the map. Parcelable wins over Serializable, and a null value
      // takes the Parcelable branch.
      Bundle __result = new Bundle();
      if (arguments.containsKey("categoryList")) {
        CategoryList categoryList = (CategoryList) arguments.get("categoryList");
        if (Parcelable.class.isAssignableFrom(CategoryList.class) || categoryList == null) {
          __result.putParcelable("categoryList", (Parcelable) Parcelable.class.cast(categoryList));
        } else if (Serializable.class.isAssignableFrom(CategoryList.class)) {
          __result.putSerializable("categoryList", (Serializable) Serializable.class.cast(categoryList));
        } else {
          throw new UnsupportedOperationException(CategoryList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("config")) {
        FavoriteConfigDto config = (FavoriteConfigDto) arguments.get("config");
        // Writes the config under "config", as the location action does.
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

    @Override
    public int getActionId() {
      // Distinct resource id for the category route; it is also part of equals and hashCode.
      return ResourceIds.id.action_favoriteConfigFragment_to_favoriteCategoryFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFavoriteConfigFragmentToFavoriteCategoryFragment setCategoryList(
        @NonNull CategoryList categoryList) {
      // Rejects null before replacing the stored list; returns this action for chaining.
      if (categoryList == null) {
        throw new IllegalArgumentException("Argument \"categoryList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryList", categoryList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFavoriteConfigFragmentToFavoriteCategoryFragment setConfig(
        @NonNull FavoriteConfigDto config) {
      // Replaces the config on this action only, since each action owns its own map.
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CategoryList getCategoryList() {
      // Returns the stored list cast from the raw map; it is never null after successful
      // construction.
      return (CategoryList) arguments.get("categoryList");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FavoriteConfigDto getConfig() {
      return (FavoriteConfigDto) arguments.get("config");
    }
  }
}
