/*
 * Holds the two required arguments of the favorite-category screen, a category list and a favorite
 * config, in a map keyed by argument name. Instances come from a Bundle, from a SavedStateHandle
 * or from the nested Builder, and toBundle and toSavedStateHandle write them back under the same
 * keys. fromBundle, fromSavedStateHandle and the Builder setters and constructor reject a missing
 * or null value, so instances made through them hold both entries non-null. equals and hashCode
 * compare only the two stored values.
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

public class FavoriteCategoryFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; the keys "categoryList" and "config" must be spelled
     * the same in every method here, or lookups silently return null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private FavoriteCategoryFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private FavoriteCategoryFragmentArgs(HashMap argumentsMap) {
        // Copies the entries into this instance's own map, so later Builder setter calls do not
        // change an already built instance; the values themselves are shared, not copied.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static FavoriteCategoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FavoriteCategoryFragmentArgs __result = new FavoriteCategoryFragmentArgs();
        // Points the bundle at this class's class loader before reading, so app-defined Parcelable
        // or Serializable values can be unmarshalled.
        bundle.setClassLoader(FavoriteCategoryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("categoryList")) {
            CategoryList categoryList;
            // The test is on the declared class, not on the stored value, so it gives the same
            // answer on every call; if CategoryList is neither type, any bundle holding the key
            // fails here.
            if (Parcelable.class.isAssignableFrom(CategoryList.class) || Serializable.class.isAssignableFrom(CategoryList.class)) {
                // bundle.get returns whatever is stored under the key; a value of another type
                // fails this cast with ClassCastException.
                categoryList = (CategoryList) bundle.get("categoryList");
            } else {
                throw new UnsupportedOperationException(CategoryList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (categoryList == null) {
                throw new IllegalArgumentException("Argument \"categoryList\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("categoryList", categoryList);
        } else {
            // categoryList is checked before config, so a bundle lacking both reports only
            // categoryList.
            throw new IllegalArgumentException("Required argument \"categoryList\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("config")) {
            FavoriteConfigDto config;
            if (Parcelable.class.isAssignableFrom(FavoriteConfigDto.class) || Serializable.class.isAssignableFrom(FavoriteConfigDto.class)) {
                config = (FavoriteConfigDto) bundle.get("config");
            } else {
                throw new UnsupportedOperationException(FavoriteConfigDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
    public static FavoriteCategoryFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        FavoriteCategoryFragmentArgs __result = new FavoriteCategoryFragmentArgs();
        // Unlike fromBundle there is no Parcelable or Serializable check; the generic get is cast
        // at the assignment, so a wrongly typed value throws ClassCastException there.
        if (savedStateHandle.contains("categoryList")) {
            CategoryList categoryList;
            categoryList = savedStateHandle.get("categoryList");
            if (categoryList == null) {
                throw new IllegalArgumentException("Argument \"categoryList\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("categoryList", categoryList);
        } else {
            throw new IllegalArgumentException("Required argument \"categoryList\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("config")) {
            FavoriteConfigDto config;
            config = savedStateHandle.get("config");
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
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FavoriteCategoryFragmentArgs that = (FavoriteCategoryFragmentArgs) object;
        // Presence of the key is compared first, so an instance holding a null entry differs from
        // one lacking the key, although both getters return null.
        if (this.arguments.containsKey("categoryList") != that.arguments.containsKey("categoryList")) {
            return false;
        }
        if (getCategoryList() != null ? !getCategoryList().equals(that.getCategoryList()) : that.getCategoryList() != null) {
            return false;
        }
        if (this.arguments.containsKey("config") != that.arguments.containsKey("config")) {
            return false;
        }
        if (getConfig() != null ? !getConfig().equals(that.getConfig()) : that.getConfig() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CategoryList getCategoryList() {
        return (CategoryList) arguments.get("categoryList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FavoriteConfigDto getConfig() {
        return (FavoriteConfigDto) arguments.get("config");
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * (31 * 1 + h1) + h2, for example h1 = 2 and h2 = 5 gives
        // 31 * 33 + 5 = 1028; a null value counts as 0, matching the null handling in equals.
        int result = 1;
        result = 31 * result + (getCategoryList() != null ? getCategoryList().hashCode() : 0);
        result = 31 * result + (getConfig() != null ? getConfig().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written, so a missing argument stays missing in the
        // bundle instead of becoming a null entry.
        if (arguments.containsKey("categoryList")) {
            CategoryList categoryList = (CategoryList) arguments.get("categoryList");
            // A null value takes the Parcelable branch even when CategoryList is Serializable,
            // because Parcelable.class.cast(null) succeeds and stores a null entry.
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
            // Same branch choice as for categoryList: the Parcelable type or a null value selects
            // putParcelable, otherwise a Serializable type selects putSerializable.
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
        SavedStateHandle __result = new SavedStateHandle();
        // Mirrors toBundle, choosing the same cast for each value before SavedStateHandle.set
        // stores it under the same key.
        if (arguments.containsKey("categoryList")) {
            CategoryList categoryList = (CategoryList) arguments.get("categoryList");
            if (Parcelable.class.isAssignableFrom(CategoryList.class) || categoryList == null) {
                __result.set("categoryList", (Parcelable) Parcelable.class.cast(categoryList));
            } else if (Serializable.class.isAssignableFrom(CategoryList.class)) {
                __result.set("categoryList", (Serializable) Serializable.class.cast(categoryList));
            } else {
                throw new UnsupportedOperationException(CategoryList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    public String toString() {
        return "FavoriteCategoryFragmentArgs{"
                + "categoryList=" + getCategoryList()
                + ", config=" + getConfig()
                + "}";
    }

    /**
     * Mutable counterpart of the arguments; it keeps its own map, and build copies that map again,
     * so one Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull FavoriteCategoryFragmentArgs original) {
            // Starts from the entries of an existing instance, so a caller can change one argument
            // and keep the other.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull CategoryList categoryList, @NonNull FavoriteConfigDto config) {
            // Each value is checked just before it is stored; a null config throws after
            // categoryList is already in the map, but the Builder is never returned in that case.
            if (categoryList == null) {
                throw new IllegalArgumentException("Argument \"categoryList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categoryList", categoryList);
            if (config == null) {
                throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("config", config);
        }

        @NonNull
        public FavoriteCategoryFragmentArgs build() {
            // Goes through the copying constructor, so the returned instance does not see later
            // changes to this Builder.
            FavoriteCategoryFragmentArgs result = new FavoriteCategoryFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CategoryList getCategoryList() {
            // Reads the Builder's current value, which reflects any setter call made since
            // construction.
            return (CategoryList) arguments.get("categoryList");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FavoriteConfigDto getConfig() {
            return (FavoriteConfigDto) arguments.get("config");
        }

        @NonNull
        public Builder setCategoryList(@NonNull CategoryList categoryList) {
            // Keeps the non-null rule of the constructor, so build always sees both entries
            // filled.
            if (categoryList == null) {
                throw new IllegalArgumentException("Argument \"categoryList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categoryList", categoryList);
            // Returns the same Builder so setter calls can be chained before build.
            return this;
        }

        @NonNull
        public Builder setConfig(@NonNull FavoriteConfigDto config) {
            if (config == null) {
                throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
            }
            // Overwrites any earlier config; the Builder holds one value per key.
            this.arguments.put("config", config);
            return this;
        }
    }
}
