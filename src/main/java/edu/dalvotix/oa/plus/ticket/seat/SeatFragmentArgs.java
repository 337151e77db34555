/*
 * Carries three navigation arguments for a seat screen: a required preview flag and two nullable
 * preview strings, kept in one map keyed by argument name. Instances come from a Bundle or
 * SavedStateHandle through the two factory methods, or from the nested Builder. They go back out
 * through toBundle and toSavedStateHandle. Every public way of creating an instance fills all
 * three keys, so the getters never read an absent key.
 */
package edu.dalvotix.oa.plus.ticket.seat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class SeatFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; "isPreview" holds a boxed Boolean and the two other
     * keys hold Strings that may be null.
     */
    private final HashMap arguments = new HashMap();

    private SeatFragmentArgs() {
    }

    @SuppressWarnings("unused$")
    private SeatFragmentArgs(HashMap argumentsMap) {
        // Copies the entries rather than keeping the caller's map, so a Builder changed after
        // build() does not alter instances it already built.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static SeatFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        SeatFragmentArgs __result = new SeatFragmentArgs();
        if (!savedStateHandle.contains("isPreview")) {
            throw new IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue");
        } else {
            boolean isPreview = savedStateHandle.get("isPreview");
            __result.arguments.put("isPreview", isPreview);
        }
        if (!savedStateHandle.contains("previewId")) {
            throw new IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue");
        } else {
            String previewId = savedStateHandle.get("previewId");
            __result.arguments.put("previewId", previewId);
        }
        if (!savedStateHandle.contains("previewCode")) {
            throw new IllegalArgumentException("Required argument \"previewCode\" is missing and does not have an android:defaultValue");
        } else {
            String previewCode = savedStateHandle.get("previewCode");
            __result.arguments.put("previewCode", previewCode);
        }
        return __result;
    }

    @NonNull
    public static SeatFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SeatFragmentArgs __result = new SeatFragmentArgs();
        // Sets the class loader before any read, as Bundle requires for unparcelling values of app
        // classes.
        bundle.setClassLoader(SeatFragmentArgs.class.getClassLoader());
        // Same rules as fromSavedStateHandle: all three keys must be present, and presence, not a
        // non-null value, is what is checked.
        if (bundle.containsKey("isPreview")) {
            boolean isPreview = bundle.getBoolean("isPreview");
            __result.arguments.put("isPreview", isPreview);
        } else {
            throw new IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previewId")) {
            String previewId = bundle.getString("previewId");
            __result.arguments.put("previewId", previewId);
        } else {
            throw new IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previewCode")) {
            String previewCode = bundle.getString("previewCode");
            __result.arguments.put("previewCode", previewCode);
        } else {
            throw new IllegalArgumentException("Required argument \"previewCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getIsPreview() {
        // The cast unboxes the stored Boolean; this holds because every instance reachable from
        // outside has the key set.
        return (boolean) arguments.get("isPreview");
    }

    @SuppressWarnings("unused$")
    @Nullable
    public String getPreviewId() {
        return (String) arguments.get("previewId");
    }

    @Nullable
    @SuppressWarnings("unused$")
    public String getPreviewCode() {
        return (String) arguments.get("previewCode");
    }

    @SuppressWarnings("unused$")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes only keys that are present, so passing the result to fromBundle gives back equal
        // arguments.
        if (arguments.containsKey("isPreview")) {
            boolean isPreview = (boolean) arguments.get("isPreview");
            __result.putBoolean("isPreview", isPreview);
        }
        if (arguments.containsKey("previewId")) {
            String previewId = (String) arguments.get("previewId");
            __result.putString("previewId", previewId);
        }
        if (arguments.containsKey("previewCode")) {
            String previewCode = (String) arguments.get("previewCode");
            __result.putString("previewCode", previewCode);
        }
        return __result;
    }

    @SuppressWarnings("unused$")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle but targets a SavedStateHandle, so fromSavedStateHandle accepts its
        // output.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isPreview")) {
            boolean isPreview = (boolean) arguments.get("isPreview");
            __result.set("isPreview", isPreview);
        }
        if (arguments.containsKey("previewId")) {
            String previewId = (String) arguments.get("previewId");
            __result.set("previewId", previewId);
        }
        if (arguments.containsKey("previewCode")) {
            String previewCode = (String) arguments.get("previewCode");
            __result.set("previewCode", previewCode);
        }
        return __result;
    }

    @SuppressWarnings("unused$")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
        return false;
        }
        SeatFragmentArgs that = (SeatFragmentArgs) object;
        // Key presence is compared before each value, so two instances are equal only when they
        // hold the same keys and equal values. Two null strings count as equal.
        if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
            return false;
        }
        if (getIsPreview() != that.getIsPreview()) {
            return false;
        }
        if (arguments.containsKey("previewId") != that.arguments.containsKey("previewId")) {
            return false;
        }
        if (getPreviewId() != null ? !getPreviewId().equals(that.getPreviewId()) : that.getPreviewId() != null) {
            return false;
        }
        if (arguments.containsKey("previewCode") != that.arguments.containsKey("previewCode")) {
            return false;
        }
        if (getPreviewCode() != null ? !getPreviewCode().equals(that.getPreviewCode()) : that.getPreviewCode() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unused$")
    @Override
    public int hashCode() {
        // Combines the three values with multiplier 31, counting a null string as 0; for isPreview
        // true and both strings null, 31*1+1=32, then 31*32=992, then 31*992=30752.
        int result = 1;
        result = 31 * result + (getIsPreview() ? 1 : 0);
        result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
        result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unused$")
    @Override
    public String toString() {
        // The strings are concatenated directly, so a null id or code prints as "null".
        return "SeatFragmentArgs{"
            + "isPreview=" + getIsPreview()
            + ", previewId=" + getPreviewId()
            + ", previewCode=" + getPreviewCode()
        + "}";
    }

    @SuppressWarnings("unused")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull SeatFragmentArgs original) {
            // Starts from a shallow copy of another instance's values, so later setter calls leave
            // the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        /**
         * All three keys are written here even when a string is null, which keeps getIsPreview
         * from unboxing a missing value.
         */
        public Builder(boolean isPreview, @Nullable String previewId,
                       @Nullable String previewCode) {
            this.arguments.put("isPreview", isPreview);
            this.arguments.put("previewId", previewId);
            this.arguments.put("previewCode", previewCode);
        }

        @NonNull
        public SeatFragmentArgs build() {
            SeatFragmentArgs result = new SeatFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setIsPreview(boolean isPreview) {
            this.arguments.put("isPreview", isPreview);
            return this;
        }

        @NonNull
        public Builder setPreviewId(@Nullable String previewId) {
            this.arguments.put("previewId", previewId);
            return this;
        }

        @NonNull
        public Builder setPreviewCode(@Nullable String previewCode) {
            this.arguments.put("previewCode", previewCode);
            return this;
        }

        public boolean getIsPreview() {
            // Reads the builder's current value, which reflects any earlier setIsPreview call
            // rather than the value passed to the constructor.
            return (boolean) arguments.get("isPreview");
        }

        @Nullable
        @SuppressWarnings("unused$")
        public String getPreviewId() {
            return (String) arguments.get("previewId");
        }

        @Nullable
        @SuppressWarnings("unused$")
        public String getPreviewCode() {
            return (String) arguments.get("previewCode");
        }
    }
}
