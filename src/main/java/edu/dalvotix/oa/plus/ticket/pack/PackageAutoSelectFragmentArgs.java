/*
 * Holds six navigation arguments in a single raw HashMap keyed by argument name and converts them
 * to and from a Bundle or a SavedStateHandle. The two static readers check the keys in a fixed
 * order and throw IllegalArgumentException at the first key that is missing or at a null id
 * string. The two writers copy back only the keys that are present. Builder works on its own copy
 * of the same map, and build() copies that map again into a new instance. equals and hashCode both
 * work from the six values read through the getters.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Class PackageAutoSelectFragmentArgs contain args using in  fragment ID: PackageAutoSelectFragment .
 */
public class PackageAutoSelectFragmentArgs implements NavArgs {
    /**
     * Every path that creates an instance puts all six keys into this map before returning, or
     * throws first. Object values may be null, but the id strings never are. The getters cast and
     * unbox these values, so they depend on that rule.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static readers, which fill the empty map key by key before handing the
     * instance out.
     */
    private PackageAutoSelectFragmentArgs() {
    }

    /**
     * The map is copied with putAll rather than kept, so setters called on a Builder after build()
     * do not change instances already built.
     */
    private PackageAutoSelectFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Returns the live map, not a copy; the Builder copy constructor duplicates it with putAll
     * before changing anything.
     */
    static HashMap getArguments(PackageAutoSelectFragmentArgs args) {
        return args.arguments;
    }

    /**
     * get arguments that pass in Fragment
     *
     * @param bundle arguments set
     * @return  arguments that pass in Fragment
     */
    @NonNull
    public static PackageAutoSelectFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PackageAutoSelectFragmentArgs __result = new PackageAutoSelectFragmentArgs();
        // Sets the Bundle's class loader so that the custom Parcelable values read below can be
        // unmarshalled with the app's classes.
        bundle.setClassLoader(PackageAutoSelectFragmentArgs.class.getClassLoader());
        // Each key is checked in declaration order, so when several are missing the exception
        // names only the first one.
        if (bundle.containsKey("isPreview")) {
            boolean isPreview = bundle.getBoolean("isPreview");
            __result.arguments.put("isPreview", isPreview);
        } else {
            throw new IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("promotion")) {
            PromotionLogData promotion;
            // This test depends only on the declared class, not on the value, so if the class were
            // neither Parcelable nor Serializable every call would throw, even when the stored
            // value is null.
            if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                // A key that is present but maps to null is accepted: promotion is then stored as
                // null while the key still counts as present.
                promotion = bundle.get("promotion") != null ? (PromotionLogData) bundle.get("promotion") : null;
                __result.arguments.put("promotion", promotion);
            } else {
                throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"promotion\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("packageId")) {
            String packageId = bundle.getString("packageId");
            // A key present with a null value is rejected here, which keeps the @NonNull contract
            // of getPackageId.
            if (packageId == null) {
                throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("packageId", packageId);
        } else {
            throw new IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("packageCombineId")) {
            String packageCombineId = bundle.getString("packageCombineId");
            if (packageCombineId == null) {
                throw new IllegalArgumentException("Argument \"packageCombineId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("packageCombineId", packageCombineId);
        } else {
            throw new IllegalArgumentException("Required argument \"packageCombineId\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("packageCount")) {
            // getInt reads the primitive; containsKey above has already shown the key exists.
            int packageCount = bundle.getInt("packageCount");
            __result.arguments.put("packageCount", packageCount);
        } else {
            throw new IllegalArgumentException("Required argument \"packageCount\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("currentSelectEvent")) {
            PackageSelectEventDto currentSelectEvent;
            if (Parcelable.class.isAssignableFrom(PackageSelectEventDto.class) || Serializable.class.isAssignableFrom(PackageSelectEventDto.class)) {
                // As with promotion, a null value is kept as null rather than rejected.
                currentSelectEvent = bundle.get("currentSelectEvent") != null ? (PackageSelectEventDto) bundle.get("currentSelectEvent") : null;
                __result.arguments.put("currentSelectEvent", currentSelectEvent);
            } else {
                throw new UnsupportedOperationException(PackageSelectEventDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"currentSelectEvent\" is missing and does not have an android:defaultValue");
        }

        // Reaching this line means all six keys were found.
        return __result;
    }

    /**
     * get arguments that pass in Fragment
     *
     * @param savedStateHandle arguments set
     * @return  arguments that pass in Fragment
     */
    @NonNull
    public static PackageAutoSelectFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        // Unlike fromBundle, no class-loader step or Parcelable/Serializable test is made, because
        // SavedStateHandle returns the stored objects themselves.
        PackageAutoSelectFragmentArgs __result = new PackageAutoSelectFragmentArgs();
        if (savedStateHandle.contains("isPreview")) {
            // Assigning to a primitive unboxes the stored value, so a key present with a null
            // value throws NullPointerException here instead of IllegalArgumentException.
            boolean isPreview = savedStateHandle.get("isPreview");
            __result.arguments.put("isPreview", isPreview);
        } else {
            throw new IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue");
        }

        if (savedStateHandle.contains("promotion")) {
            PromotionLogData promotion;
            // Any value, null included, is taken as it is, with no type check beyond the cast made
            // by the assignment.
            promotion = savedStateHandle.get("promotion");
            __result.arguments.put("promotion", promotion);
        } else {
            throw new IllegalArgumentException("Required argument \"promotion\" is missing and does not have an android:defaultValue");
        }

        if (savedStateHandle.contains("packageId")) {
            String packageId = savedStateHandle.get("packageId");
            if (packageId == null) {
                throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("packageId", packageId);
        } else {
            throw new IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue");
        }

        if (savedStateHandle.contains("packageCombineId")) {
            String packageCombineId = savedStateHandle.get("packageCombineId");
            if (packageCombineId == null) {
                throw new IllegalArgumentException("Argument \"packageCombineId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("packageCombineId", packageCombineId);
        } else {
            throw new IllegalArgumentException("Required argument \"packageCombineId\" is missing and does not have an android:defaultValue");
        }

        if (savedStateHandle.contains("packageCount")) {
            // The same unboxing applies: a null stored under packageCount throws
            // NullPointerException.
            int packageCount = savedStateHandle.get("packageCount");
            __result.arguments.put("packageCount", packageCount);
        } else {
            throw new IllegalArgumentException("Required argument \"packageCount\" is missing and does not have an android:defaultValue");
        }

        if (savedStateHandle.contains("currentSelectEvent")) {
            PackageSelectEventDto currentSelectEvent;
            currentSelectEvent = savedStateHandle.get("currentSelectEvent");
            __result.arguments.put("currentSelectEvent", currentSelectEvent);
        } else {
            throw new IllegalArgumentException("Required argument \"currentSelectEvent\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    /**
     * check object is equals
     *
     * @param object arguments set
     * @return true if every member in the object is equals to otehr
     */
    @Override
    public boolean equals(Object object) {
        // Same reference short-circuits to true. Otherwise both objects must be of exactly this
        // class, and each argument must match both in whether its key is present and in its value.
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            PackageAutoSelectFragmentArgs that = (PackageAutoSelectFragmentArgs)object;
            // The presence check comes before getIsPreview because reading a missing boolean would
            // throw on unboxing.
            if (this.arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
                return false;
            } else if (this.getIsPreview() != that.getIsPreview()) {
                return false;
            } else if (this.arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
                return false;
            } else if (this.getPromotion() != null) {
                if (!this.getPromotion().equals(that.getPromotion())) {
                    return false;
                }
            } else if (that.getPromotion() != null) {
                return false;
            }

            // The id strings are compared by content with String.equals, not by reference.
            if (this.arguments.containsKey("packageId") != that.arguments.containsKey("packageId")) {
                return false;
            } else if (this.getPackageId() != null) {
                if (!this.getPackageId().equals(that.getPackageId())) {
                    return false;
                }
            } else if (that.getPackageId() != null) {
                return false;
            }

            if (this.arguments.containsKey("packageCombineId") != that.arguments.containsKey("packageCombineId")) {
                return false;
            } else if (this.getPackageCombineId() != null) {
                if (!this.getPackageCombineId().equals(that.getPackageCombineId())) {
                    return false;
                }
            } else if (that.getPackageCombineId() != null) {
                return false;
            }

            if (this.arguments.containsKey("packageCount") != that.arguments.containsKey("packageCount")) {
                return false;
            } else if (this.getPackageCount() != that.getPackageCount()) {
                return false;
            } else if (this.arguments.containsKey("currentSelectEvent") != that.arguments.containsKey("currentSelectEvent")) {
                return false;
            } else {
                if (this.getCurrentSelectEvent() != null) {
                    if (!this.getCurrentSelectEvent().equals(that.getCurrentSelectEvent())) {
                        return false;
                    }
                } else if (that.getCurrentSelectEvent() != null) {
                    return false;
                }

                // All six arguments matched.
                return true;
            }
        } else {
            // Reached for null or for an object of any other class, including a subclass.
            return false;
        }
    }

    /**
     * get current package select event
     *
     * @return current pakage selected event
     */
    @Nullable
    public PackageSelectEventDto getCurrentSelectEvent() {
        // May return null, because a null currentSelectEvent is accepted by every reader and by
        // the Builder.
        return (PackageSelectEventDto) this.arguments.get("currentSelectEvent");
    }

    /**
     *
     * trun on ticket preview
     *
     * @return ture if turn on ticket preview
     */
    public boolean getIsPreview() {
        // Unboxes the stored Boolean. Every writer stores a primitive here, so the value is never
        // null.
        return (boolean) this.arguments.get("isPreview");
    }

    /**
     * get package combine id
     *
     * @return current pakage combine id
     */
    @NonNull
    public String getPackageCombineId() {
        // Never null, because every reader and every Builder path rejects a null packageCombineId.
        return (String) this.arguments.get("packageCombineId");
    }

    /**
     * get package count
     *
     * @return current pakage count
     */
    public int getPackageCount() {
        // Unboxes the stored Integer; every writer stores a primitive int.
        return (int) this.arguments.get("packageCount");
    }

    /**
     * get package id
     *
     * @return current pakage ID
     */
    @NonNull
    public String getPackageId() {
        // Never null, for the same reason as getPackageCombineId.
        return (String) this.arguments.get("packageId");
    }

    /**
     * get promotion
     *
     * @return promotion, or null if none
     */
    @Nullable
    public PromotionLogData getPromotion() {
        // May be null, because a null promotion is accepted everywhere.
        return (PromotionLogData) this.arguments.get("promotion");
    }

    /**
     * hash package selection arguments
     */
    @Override
    public int hashCode() {
        // Uses the same six values as equals and folds each one into the result with the
        // multiplier 31, so equal instances get equal hashes. Example: isPreview true, promotion
        // null, packageId "a" (hash 97), packageCombineId "b" (hash 98), packageCount 2, event
        // null. The steps give 32, 992, 30849, 956417, 29648929 and finally 919116799. Larger
        // inputs overflow and wrap silently.
        boolean isPreview = this.getIsPreview();
        int result = 1;
        result = 31 * result + (isPreview ? 1 : 0);
        result = 31 * result + (this.getPromotion() != null ? this.getPromotion().hashCode() : 0);
        result = 31 * result + (this.getPackageId() != null ? this.getPackageId().hashCode() : 0);
        result = 31 * result + (this.getPackageCombineId() != null ? this.getPackageCombineId().hashCode() : 0);
        // The count is added directly, without hashing.
        result = 31 * result + this.getPackageCount();
        result = 31 * result + (this.getCurrentSelectEvent() != null ? this.getCurrentSelectEvent().hashCode() : 0);
        return result;
    }

    /**
     * bundle arguments
     *
     * @return set to bundle
     */
    @NonNull
    public Bundle toBundle() {
        // Writes only the keys present in the map, so a round trip through fromBundle gives back
        // equal arguments.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("isPreview")) {
            boolean isPreview = (boolean) this.arguments.get("isPreview");
            __result.putBoolean("isPreview", isPreview);
        }

        if (this.arguments.containsKey("promotion")) {
            PromotionLogData promotion = (PromotionLogData) this.arguments.get("promotion");
            // A null promotion also takes the Parcelable branch: putParcelable stores a null
            // entry, so the key stays present and fromBundle reads it back as null.
            if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
                __result.putParcelable("promotion", (Parcelable)Parcelable.class.cast(promotion));
            } else {
                // A non-null value whose class is not Parcelable falls back to Serializable and
                // throws only if it is neither.
                if (!Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                    throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("promotion", (Serializable)Serializable.class.cast(promotion));
            }
        }

        if (this.arguments.containsKey("packageId")) {
            String packageId = (String) this.arguments.get("packageId");
            __result.putString("packageId", packageId);
        }

        if (this.arguments.containsKey("packageCombineId")) {
            String packageCombineId = (String) this.arguments.get("packageCombineId");
            __result.putString("packageCombineId", packageCombineId);
        }

        if (this.arguments.containsKey("packageCount")) {
            int packageCount = (int) this.arguments.get("packageCount");
            __result.putInt("packageCount", packageCount);
        }

        if (this.arguments.containsKey("currentSelectEvent")) {
            PackageSelectEventDto currentSelectEvent = (PackageSelectEventDto) this.arguments.get("currentSelectEvent");
            // Same rule as promotion, written the other way round: only a non-null value of a
            // non-Parcelable class is written as Serializable; everything else, null included,
            // goes through putParcelable.
            if (!Parcelable.class.isAssignableFrom(PackageSelectEventDto.class) && currentSelectEvent != null) {
                if (!Serializable.class.isAssignableFrom(PackageSelectEventDto.class)) {
                    throw new UnsupportedOperationException(PackageSelectEventDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("currentSelectEvent", (Serializable)Serializable.class.cast(currentSelectEvent));
            } else {
                __result.putParcelable("currentSelectEvent", (Parcelable)Parcelable.class.cast(currentSelectEvent));
            }
        }

        // The Bundle holds up to six entries under the same keys that fromBundle reads.
        return __result;
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle under the same keys, for use with
     * fromSavedStateHandle.
     */
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("isPreview")) {
            boolean isPreview = (boolean) this.arguments.get("isPreview");
            __result.set("isPreview", isPreview);
        }

        if (this.arguments.containsKey("promotion")) {
            PromotionLogData promotion = (PromotionLogData) this.arguments.get("promotion");
            if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
                // The same Parcelable-or-null test as in toBundle decides the branch here.
                __result.set("promotion", (Parcelable)Parcelable.class.cast(promotion));
            } else {
                if (!Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                    throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.set("promotion", (Serializable)Serializable.class.cast(promotion));
            }
        }

        if (this.arguments.containsKey("packageId")) {
            String packageId = (String) this.arguments.get("packageId");
            __result.set("packageId", packageId);
        }

        if (this.arguments.containsKey("packageCombineId")) {
            String packageCombineId = (String) this.arguments.get("packageCombineId");
            __result.set("packageCombineId", packageCombineId);
        }

        if (this.arguments.containsKey("packageCount")) {
            int packageCount = (int) this.arguments.get("packageCount");
            __result.set("packageCount", packageCount);
        }

        if (this.arguments.containsKey("currentSelectEvent")) {
            PackageSelectEventDto currentSelectEvent = (PackageSelectEventDto) this.arguments.get("currentSelectEvent");
            // As in toBundle, only a non-null value of a non-Parcelable class is stored as
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(PackageSelectEventDto.class) && currentSelectEvent != null) {
                if (!Serializable.class.isAssignableFrom(PackageSelectEventDto.class)) {
                    throw new UnsupportedOperationException(PackageSelectEventDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.set("currentSelectEvent", (Serializable)Serializable.class.cast(currentSelectEvent));
            } else {
                __result.set("currentSelectEvent", (Parcelable)Parcelable.class.cast(currentSelectEvent));
            }
        }

        return __result;
    }

    @Override
    public String toString() {
        // Reads all six values through the getters in declaration order; string concatenation
        // prints null objects as "null".
        return "PackageAutoSelectFragmentArgs{isPreview=" + this.getIsPreview() + ", promotion=" + this.getPromotion() + ", packageId=" + this.getPackageId() + ", packageCombineId=" + this.getPackageCombineId() + ", packageCount=" + this.getPackageCount() + ", currentSelectEvent=" + this.getCurrentSelectEvent() + "}";
    }

    /**
     *
     *
     * Builder class for PackageAutoSelectFragmentArgs
     *
     *
     */

    public static final class Builder {
        /**
         * The Builder's own mutable map, separate from any instance's map, so changes made here
         * reach an instance only through build().
         */
        private final HashMap arguments;

        /**
         * Copies the original's entries, so the Builder starts with all six keys and its setters
         * leave the original unchanged.
         */
        public Builder(@NonNull PackageAutoSelectFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(PackageAutoSelectFragmentArgs.getArguments(original));
        }

        /**
         * isPreview and promotion are stored before the null checks run. packageId is checked
         * before packageCombineId, so when both are null the exception names packageId.
         */
        public Builder(boolean isPreview, @Nullable PromotionLogData promotion, @NonNull String packageId, @NonNull String packageCombineId, int packageCount, @Nullable PackageSelectEventDto currentSelectEvent) {
            this.arguments = new HashMap();
            this.arguments.put("isPreview", isPreview);
            this.arguments.put("promotion", promotion);
            if (packageId == null) {
                throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("packageId", packageId);
                if (packageCombineId == null) {
                    throw new IllegalArgumentException("Argument \"packageCombineId\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("packageCombineId", packageCombineId);
                    this.arguments.put("packageCount", packageCount);
                    this.arguments.put("currentSelectEvent", currentSelectEvent);
                }
            }
        }

        @NonNull
        public PackageAutoSelectFragmentArgs build() {
            PackageAutoSelectFragmentArgs result = new PackageAutoSelectFragmentArgs(this.arguments);
            return result;
        }

        @Nullable
        public PackageSelectEventDto getCurrentSelectEvent() {
            return (PackageSelectEventDto) this.arguments.get("currentSelectEvent");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsPreview() {
            // Unboxes the stored Boolean; both constructors and setIsPreview store a primitive
            // here.
            return (boolean) this.arguments.get("isPreview");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getPackageCombineId() {
            return (String) this.arguments.get("packageCombineId");
        }

        @SuppressWarnings("unchecked")
        public int getPackageCount() {
            // Unboxes the stored Integer; every writer stores a primitive int.
            return (int) this.arguments.get("packageCount");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getPackageId() {
            return (String) this.arguments.get("packageId");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public PromotionLogData getPromotion() {
            return (PromotionLogData) this.arguments.get("promotion");
        }

        @NonNull
        public PackageAutoSelectFragmentArgs.Builder setCurrentSelectEvent(@Nullable PackageSelectEventDto currentSelectEvent) {
            // Null is allowed; the key stays present, with a null value.
            this.arguments.put("currentSelectEvent", currentSelectEvent);
            return this;
        }

        @NonNull
        public PackageAutoSelectFragmentArgs.Builder setIsPreview(boolean isPreview) {
            // Returns this so that setter calls can be chained.
            this.arguments.put("isPreview", isPreview);
            return this;
        }

        @NonNull
        public PackageAutoSelectFragmentArgs.Builder setPackageCombineId(@NonNull String packageCombineId) {
            // Rejects null so that the @NonNull getter stays true for instances built afterwards.
            if (packageCombineId == null) {
                throw new IllegalArgumentException("Argument \"packageCombineId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("packageCombineId", packageCombineId);
                return this;
            }
        }

        @NonNull
        public PackageAutoSelectFragmentArgs.Builder setPackageCount(int packageCount) {
            // Any int is accepted, including zero and negative values.
            this.arguments.put("packageCount", packageCount);
            return this;
        }

        @NonNull
        public PackageAutoSelectFragmentArgs.Builder setPackageId(@NonNull String packageId) {
            // Same null rule as setPackageCombineId.
            if (packageId == null) {
                throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("packageId", packageId);
                return this;
            }
        }

        @NonNull
        public PackageAutoSelectFragmentArgs.Builder setPromotion(@Nullable PromotionLogData promotion) {
            // Null is accepted, matching the @Nullable getPromotion.
            this.arguments.put("promotion", promotion);
            return this;
        }
    }
}
