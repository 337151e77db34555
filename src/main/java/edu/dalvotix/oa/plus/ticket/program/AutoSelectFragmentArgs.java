/*
 * Holds the four arguments of the auto-select screen in one untyped map keyed by argument name.
 * fromBundle and fromSavedStateHandle read all four keys and throw as soon as any key is absent,
 * so no half-filled instance is returned. toBundle and toSavedStateHandle write back each key the
 * map holds. The Builder copies or fills the same map and produces a new instance from it. equals,
 * hashCode and toString all read through the getters.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

public class AutoSelectFragmentArgs implements NavArgs {
    /**
     * Whether a key is present is tracked apart from its value: promotion, previewId and
     * previewCode may be present with a null value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which fill the map before returning the instance.
     */
    private AutoSelectFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private AutoSelectFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries into this instance's own map, so later Builder setters do not
        // change an instance that was already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AutoSelectFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AutoSelectFragmentArgs __result = new AutoSelectFragmentArgs();
        // The class loader is set before reading so that a Parcelable or Serializable
        // PromotionLogData stored in the bundle can be unmarshalled.
        bundle.setClassLoader(AutoSelectFragmentArgs.class.getClassLoader());
        // Keys are checked in a fixed order, and the first missing key throws
        // IllegalArgumentException naming it.
        if (bundle.containsKey("isPreview")) {
            boolean isPreview;
            isPreview = bundle.getBoolean("isPreview");
            __result.arguments.put("isPreview", isPreview);
        } else {
            throw new IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("promotion")) {
            PromotionLogData promotion;
            // This is a runtime check on the declared type. If PromotionLogData is neither
            // Parcelable nor Serializable, the method throws even though the key is present.
            if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                // The stored value may be null, and null is kept under the key rather than treated
                // as missing.
                promotion = (PromotionLogData) bundle.get("promotion");
            } else {
                throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("promotion", promotion);
        } else {
            throw new IllegalArgumentException("Required argument \"promotion\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previewId")) {
            String previewId;
            // getString returns null when the key holds null, and that null is kept as the value.
            previewId = bundle.getString("previewId");
            __result.arguments.put("previewId", previewId);
        } else {
            throw new IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previewCode")) {
            String previewCode;
            previewCode = bundle.getString("previewCode");
            __result.arguments.put("previewCode", previewCode);
        } else {
            throw new IllegalArgumentException("Required argument \"previewCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AutoSelectFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        // Unlike fromBundle, this path sets no class loader and makes no Parcelable or
        // Serializable check on promotion. It reads the stored objects directly.
        AutoSelectFragmentArgs __result = new AutoSelectFragmentArgs();
        if (savedStateHandle.contains("isPreview")) {
            boolean isPreview;
            // The stored value is unboxed into a primitive, so a key present with a null value
            // throws NullPointerException here.
            isPreview = savedStateHandle.get("isPreview");
            __result.arguments.put("isPreview", isPreview);
        } else {
            throw new IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("promotion")) {
            PromotionLogData promotion;
            promotion = savedStateHandle.get("promotion");
            __result.arguments.put("promotion", promotion);
        } else {
            throw new IllegalArgumentException("Required argument \"promotion\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("previewId")) {
            String previewId;
            previewId = savedStateHandle.get("previewId");
            __result.arguments.put("previewId", previewId);
        } else {
            throw new IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("previewCode")) {
            String previewCode;
            previewCode = savedStateHandle.get("previewCode");
            __result.arguments.put("previewCode", previewCode);
        } else {
            throw new IllegalArgumentException("Required argument \"previewCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPreview() {
        // The cast unboxes the value. Every instance built by the factories or the Builder holds
        // this key, so get never returns null for it.
        return (boolean) arguments.get("isPreview");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PromotionLogData getPromotion() {
        return (PromotionLogData) arguments.get("promotion");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPreviewId() {
        return (String) arguments.get("previewId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPreviewCode() {
        return (String) arguments.get("previewCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys held in the map are written, so a copy round-trips through fromBundle only
        // when all four are present.
        if (arguments.containsKey("isPreview")) {
            boolean isPreview = (boolean) arguments.get("isPreview");
            __result.putBoolean("isPreview", isPreview);
        }
        if (arguments.containsKey("promotion")) {
            PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
            // A null promotion takes the Parcelable branch whatever the type, because casting null
            // always succeeds. The key is therefore still written with a null value.
            if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
                __result.putParcelable("promotion", (Parcelable) Parcelable.class.cast(promotion));
            } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                __result.putSerializable("promotion", (Serializable) Serializable.class.cast(promotion));
            } else {
                throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // The values are built into a fresh handle, and keys follow the same presence rules as
        // toBundle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isPreview")) {
            boolean isPreview = (boolean) arguments.get("isPreview");
            __result.set("isPreview", isPreview);
        }
        if (arguments.containsKey("promotion")) {
            PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
            // As in toBundle, null goes through the Parcelable cast so that the key is still set.
            if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
                __result.set("promotion", (Parcelable) Parcelable.class.cast(promotion));
            } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                __result.set("promotion", (Serializable) Serializable.class.cast(promotion));
            } else {
                throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        @SuppressWarnings("unchecked")
        AutoSelectFragmentArgs that = (AutoSelectFragmentArgs) object;
        // Key presence is compared before the values, so an absent key and a key holding null
        // count as different.
        if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
            return false;
        }
        // Booleans compare by value. The other three arguments below use null-safe equals on their
        // objects.
        if (getIsPreview() != that.getIsPreview()) {
            return false;
        }
        if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
            return false;
        }
        if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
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

    @Override
    public int hashCode() {
        // The hash starts at 1 and multiplies by 31 before each term. With isPreview true and the
        // other three null: 1*31+1=32, then 992, 30752, 953312.
        int result = 1;
        result = 31 * result + (getIsPreview() ? 1 : 0);
        result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
        result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
        result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Values come from the getters, so a null argument prints as "null".
        return "AutoSelectFragmentArgs{"
                + "isPreview=" + getIsPreview()
                + ", promotion=" + getPromotion()
                + ", previewId=" + getPreviewId()
                + ", previewCode=" + getPreviewCode()
                + "}";
    }

    /**
     * The Builder is mutable and chains its setters. build hands its map to the private
     * constructor, which copies it, so one Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull AutoSelectFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * All four keys are put here, so an instance built from this Builder always has every
         * argument, even when the values are null.
         */
        public Builder(boolean isPreview, @Nullable PromotionLogData promotion,
                @Nullable String previewId, @Nullable String previewCode) {
            this.arguments.put("isPreview", isPreview);
            this.arguments.put("promotion", promotion);
            this.arguments.put("previewId", previewId);
            this.arguments.put("previewCode", previewCode);
        }

        @NonNull
        public AutoSelectFragmentArgs build() {
            AutoSelectFragmentArgs result = new AutoSelectFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setIsPreview(boolean isPreview) {
            // Each setter overwrites the key and returns the same Builder so that calls can be
            // chained.
            this.arguments.put("isPreview", isPreview);
            return this;
        }

        @NonNull
        public Builder setPromotion(@Nullable PromotionLogData promotion) {
            this.arguments.put("promotion", promotion);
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

        @SuppressWarnings("unchecked")
        public boolean getIsPreview() {
            // The Builder map always holds this key after either constructor, so the unboxing cast
            // does not meet null.
            return (boolean) arguments.get("isPreview");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public PromotionLogData getPromotion() {
            return (PromotionLogData) arguments.get("promotion");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPreviewId() {
            return (String) arguments.get("previewId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPreviewCode() {
            return (String) arguments.get("previewCode");
        }
    }
}
