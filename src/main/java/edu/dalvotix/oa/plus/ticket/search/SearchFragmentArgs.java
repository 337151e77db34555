/*
 * Holds the search screen's navigation arguments in a HashMap keyed by argument name: a nullable
 * string "key" and two ints, "categoryType" and "searchType". Instances come from fromBundle or
 * fromSavedStateHandle, which reject input lacking any of the three keys, or from the Builder,
 * whose main constructor puts all three. toBundle and toSavedStateHandle write back only the keys
 * present in the map. equals checks each key's presence and value, and hashCode mixes the three
 * values.
 */
package edu.dalvotix.oa.plus.ticket.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchFragmentArgs implements NavArgs {
    /**
     * The int getters unbox the stored Integer, so reading an int that was never put throws a
     * NullPointerException instead of returning 0.
     */
    private final HashMap arguments = new HashMap();

    private SearchFragmentArgs() {
    }

    /**
     * Copies the builder's entries into this instance's own map, so later setter calls on the same
     * Builder do not alter an already built instance.
     */
    private SearchFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchFragmentArgs args = new SearchFragmentArgs();
        // Sets the class loader before any read, so the bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        // The checks are nested in the order key, categoryType, searchType, so the first missing
        // one decides the message; a bundle holding only categoryType fails on "key".
        if (bundle.containsKey("key")) {
            // If the bundle maps "key" to null, null is stored, which getKey allows.
            String key = bundle.getString("key");
            args.arguments.put("key", key);
            if (bundle.containsKey("categoryType")) {
                args.arguments.put("categoryType", Integer.valueOf(bundle.getInt("categoryType")));
                if (bundle.containsKey("searchType")) {
                    args.arguments.put("searchType", Integer.valueOf(bundle.getInt("searchType")));
                    return args;
                }
                throw new IllegalArgumentException("Required argument \"searchType\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"categoryType\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public static SearchFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        SearchFragmentArgs args = new SearchFragmentArgs();
        if (savedStateHandle.contains("key")) {
            String key = (String) savedStateHandle.get("key");
            args.arguments.put("key", key);
            if (savedStateHandle.contains("categoryType")) {
                // The value is cast to Integer and unboxed, so a non-Integer value throws
                // ClassCastException and a stored null throws NullPointerException.
                args.arguments.put("categoryType", Integer.valueOf(((Integer) savedStateHandle.get("categoryType")).intValue()));
                if (savedStateHandle.contains("searchType")) {
                    args.arguments.put("searchType", Integer.valueOf(((Integer) savedStateHandle.get("searchType")).intValue()));
                    return args;
                }
                throw new IllegalArgumentException("Required argument \"searchType\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"categoryType\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue");
    }

    /**
     * Static accessor that the Builder copy constructor uses to read another instance's map.
     */
    static HashMap getArguments(SearchFragmentArgs args) {
        return args.arguments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchFragmentArgs other = (SearchFragmentArgs) obj;
        // Presence is compared first because getKey returns null both for a missing entry and for
        // a stored null, and the value check alone cannot tell them apart.
        if (this.arguments.containsKey("key") != other.arguments.containsKey("key")) {
            return false;
        }
        if (getKey() != null ? !getKey().equals(other.getKey()) : other.getKey() != null) {
            return false;
        }
        if (this.arguments.containsKey("categoryType") != other.arguments.containsKey("categoryType")) {
            return false;
        }
        // Ints are compared after unboxing, and the searchType presence check is folded into the
        // same condition.
        if (getCategoryType() != other.getCategoryType() || this.arguments.containsKey("searchType") != other.arguments.containsKey("searchType")) {
            return false;
        }
        if (getSearchType() != other.getSearchType()) {
            return false;
        }
        return true;
    }

    public int getCategoryType() {
        return ((Integer) this.arguments.get("categoryType")).intValue();
    }

    @Nullable
    public String getKey() {
        return (String) this.arguments.get("key");
    }

    public int getSearchType() {
        return ((Integer) this.arguments.get("searchType")).intValue();
    }

    @Override
    public int hashCode() {
        // Combines the three values with multiplier 31, counting a null key as 0; for key null,
        // categoryType 2, searchType 3: ((0 + 31) * 31 + 2) * 31 + 3 = 29856.
        return (((((getKey() != null ? getKey().hashCode() : 0) + 31) * 31) + getCategoryType()) * 31) + getSearchType();
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Each key is written only if present, so an absent argument stays absent in the bundle
        // rather than becoming a default.
        if (this.arguments.containsKey("key")) {
            bundle.putString("key", (String) this.arguments.get("key"));
        }
        if (this.arguments.containsKey("categoryType")) {
            bundle.putInt("categoryType", ((Integer) this.arguments.get("categoryType")).intValue());
        }
        if (this.arguments.containsKey("searchType")) {
            bundle.putInt("searchType", ((Integer) this.arguments.get("searchType")).intValue());
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("key")) {
            savedStateHandle.set("key", (String) this.arguments.get("key"));
        }
        if (this.arguments.containsKey("categoryType")) {
            savedStateHandle.set("categoryType", Integer.valueOf(((Integer) this.arguments.get("categoryType")).intValue()));
        }
        if (this.arguments.containsKey("searchType")) {
            savedStateHandle.set("searchType", Integer.valueOf(((Integer) this.arguments.get("searchType")).intValue()));
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Both int getters unbox here, so this needs categoryType and searchType to be present.
        return "SearchFragmentArgs{key=" + getKey() + ", categoryType=" + getCategoryType() + ", searchType=" + getSearchType() + "}";
    }

    /**
     * Mutable staging map whose setters return this for chaining; build() passes it to the private
     * constructor, which copies it.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's entries, so edits made through this builder
         * leave that instance unchanged.
         */
        public Builder(@NonNull SearchFragmentArgs args) {
            this.arguments = new HashMap();
            this.arguments.putAll(SearchFragmentArgs.getArguments(args));
        }

        /**
         * Puts all three keys, so instances built from this constructor pass every presence check
         * and never hit a missing int.
         */
        public Builder(@Nullable String key, int categoryType, int searchType) {
            this.arguments = new HashMap();
            this.arguments.put("key", key);
            this.arguments.put("categoryType", Integer.valueOf(categoryType));
            this.arguments.put("searchType", Integer.valueOf(searchType));
        }

        @NonNull
        public SearchFragmentArgs build() {
            return new SearchFragmentArgs(this.arguments);
        }

        public int getCategoryType() {
            return ((Integer) this.arguments.get("categoryType")).intValue();
        }

        @Nullable
        public String getKey() {
            return (String) this.arguments.get("key");
        }

        public int getSearchType() {
            return ((Integer) this.arguments.get("searchType")).intValue();
        }

        @NonNull
        public Builder setCategoryType(int categoryType) {
            this.arguments.put("categoryType", Integer.valueOf(categoryType));
            return this;
        }

        @NonNull
        public Builder setKey(@Nullable String key) {
            this.arguments.put("key", key);
            return this;
        }

        @NonNull
        public Builder setSearchType(int searchType) {
            this.arguments.put("searchType", Integer.valueOf(searchType));
            return this;
        }
    }
}
