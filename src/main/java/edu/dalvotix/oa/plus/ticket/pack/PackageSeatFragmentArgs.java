/*
 * Holds the five arguments one navigation destination needs: a preview flag, a config combine id,
 * a package number, a package id and a selected event that may be null. They all live in one map
 * keyed by argument name. Instances come from a Bundle or a SavedStateHandle through the two
 * static factories, which reject any missing key and any null string, or from the nested Builder.
 * toBundle and toSavedStateHandle write the map back under the same key names. Every method
 * repeats those literal keys, so renaming one in a single place breaks the round trip.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;

import java.io.Serializable;
import java.util.HashMap;

public class PackageSeatFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value, so each getter casts on read. Only the factories
     * and the private constructor fill it, and nothing changes it after that.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the two factories, which start from an empty map and add each key once it has been
     * checked.
     */
    private PackageSeatFragmentArgs() {
    }

    private PackageSeatFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries into this instance's own map, so setters called on the
        // builder afterwards do not change args that were already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static PackageSeatFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PackageSeatFragmentArgs __result = new PackageSeatFragmentArgs();
        // Gives the Bundle this class's loader so it can instantiate PackageSelectEventDto when
        // reading it back; without it, reading the custom type can fail.
        bundle.setClassLoader(PackageSeatFragmentArgs.class.getClassLoader());
        // Every key is required and has no default. A missing key throws rather than falling back
        // to false, an empty string or zero.
        if (bundle.containsKey("isPreview")) {
            boolean isPreview = bundle.getBoolean("isPreview");
            __result.arguments.put("isPreview", isPreview);
        } else {
            throw new IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("currentConfigCombineId")) {
            String currentConfigCombineId;
            currentConfigCombineId = bundle.getString("currentConfigCombineId");
            // containsKey has already passed, so a null here means the key was stored with a null
            // value, and that is rejected for this non-null string.
            if (currentConfigCombineId == null) {
                throw new IllegalArgumentException("Argument \"currentConfigCombineId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("currentConfigCombineId", currentConfigCombineId);
        } else {
            throw new IllegalArgumentException("Required argument \"currentConfigCombineId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("packageNumber")) {
            int packageNumber = bundle.getInt("packageNumber");
            __result.arguments.put("packageNumber", packageNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"packageNumber\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("packageId")) {
            String packageId;
            packageId = bundle.getString("packageId");
            if (packageId == null) {
                throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("packageId", packageId);
        } else {
            throw new IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("currentSelectEvent")) {
            PackageSelectEventDto currentSelectEvent;
            // The test looks only at the class, never the value, so every call takes the same
            // branch. The value itself may be null and is stored as null, unlike the two strings.
            if (Parcelable.class.isAssignableFrom(PackageSelectEventDto.class) || Serializable.class.isAssignableFrom(PackageSelectEventDto.class)) {
                currentSelectEvent = (PackageSelectEventDto) bundle.get("currentSelectEvent");
            } else {
                throw new UnsupportedOperationException(PackageSelectEventDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("currentSelectEvent", currentSelectEvent);
        } else {
            throw new IllegalArgumentException("Required argument \"currentSelectEvent\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static PackageSeatFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PackageSeatFragmentArgs __result = new PackageSeatFragmentArgs();
        // Applies the same order and the same required-key rules as fromBundle. SavedStateHandle
        // holds objects directly, so it needs no class loader and no Parcelable or Serializable
        // check.
        if (savedStateHandle.contains("isPreview")) {
            boolean isPreview;
            isPreview = savedStateHandle.get("isPreview");
            __result.arguments.put("isPreview", isPreview);
        } else {
            throw new IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("currentConfigCombineId")) {
            String currentConfigCombineId;
            currentConfigCombineId = savedStateHandle.get("currentConfigCombineId");
            if (currentConfigCombineId == null) {
                throw new IllegalArgumentException("Argument \"currentConfigCombineId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("currentConfigCombineId", currentConfigCombineId);
        } else {
            throw new IllegalArgumentException("Required argument \"currentConfigCombineId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("packageNumber")) {
            int packageNumber;
            packageNumber = savedStateHandle.get("packageNumber");
            __result.arguments.put("packageNumber", packageNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"packageNumber\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("packageId")) {
            String packageId;
            packageId = savedStateHandle.get("packageId");
            if (packageId == null) {
                throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("packageId", packageId);
        } else {
            throw new IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("currentSelectEvent")) {
            PackageSelectEventDto currentSelectEvent;
            // Has no null check, so a key present with a null value gives args whose
            // getCurrentSelectEvent returns null.
            currentSelectEvent = savedStateHandle.get("currentSelectEvent");
            __result.arguments.put("currentSelectEvent", currentSelectEvent);
        } else {
            throw new IllegalArgumentException("Required argument \"currentSelectEvent\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPreview() {
        // Unboxes the stored Boolean. This relies on the key being present, which each factory and
        // the full Builder constructor ensure.
        return (boolean) arguments.get("isPreview");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCurrentConfigCombineId() {
        return (String) arguments.get("currentConfigCombineId");
    }

    @SuppressWarnings("unchecked")
    public int getPackageNumber() {
        // Unboxes the stored Integer in the same way as getIsPreview.
        return (int) arguments.get("packageNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPackageId() {
        return (String) arguments.get("packageId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PackageSelectEventDto getCurrentSelectEvent() {
        // Nullable, because every path that fills the map accepts a null event.
        return (PackageSelectEventDto) arguments.get("currentSelectEvent");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Each key is written only when it is present in the map. For args from either factory or
        // the five-argument Builder, all five are present, so all five are written.
        if (arguments.containsKey("isPreview")) {
            boolean isPreview = (boolean) arguments.get("isPreview");
            __result.putBoolean("isPreview", isPreview);
        }
        if (arguments.containsKey("currentConfigCombineId")) {
            String currentConfigCombineId = (String) arguments.get("currentConfigCombineId");
            __result.putString("currentConfigCombineId", currentConfigCombineId);
        }
        if (arguments.containsKey("packageNumber")) {
            int packageNumber = (int) arguments.get("packageNumber");
            __result.putInt("packageNumber", packageNumber);
        }
        if (arguments.containsKey("packageId")) {
            String packageId = (String) arguments.get("packageId");
            __result.putString("packageId", packageId);
        }
        if (arguments.containsKey("currentSelectEvent")) {
            PackageSelectEventDto currentSelectEvent = (PackageSelectEventDto) arguments.get("currentSelectEvent");
            // A null event takes the putParcelable branch whatever the class is, so the key is
            // still written with a null value. fromBundle then finds the key and reads back null
            // instead of throwing for a missing argument.
            if (Parcelable.class.isAssignableFrom(PackageSelectEventDto.class) || currentSelectEvent == null) {
                __result.putParcelable("currentSelectEvent", (Parcelable) Parcelable.class.cast(currentSelectEvent));
            } else if (Serializable.class.isAssignableFrom(PackageSelectEventDto.class)) {
                __result.putSerializable("currentSelectEvent", (Serializable) Serializable.class.cast(currentSelectEvent));
            } else {
                throw new UnsupportedOperationException(PackageSelectEventDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Builds a fresh handle from the same map, using the same presence checks and branch
        // choice as toBundle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isPreview")) {
            boolean isPreview = (boolean) arguments.get("isPreview");
            __result.set("isPreview", isPreview);
        }
        if (arguments.containsKey("currentConfigCombineId")) {
            String currentConfigCombineId = (String) arguments.get("currentConfigCombineId");
            __result.set("currentConfigCombineId", currentConfigCombineId);
        }
        if (arguments.containsKey("packageNumber")) {
            int packageNumber = (int) arguments.get("packageNumber");
            __result.set("packageNumber", packageNumber);
        }
        if (arguments.containsKey("packageId")) {
            String packageId = (String) arguments.get("packageId");
            __result.set("packageId", packageId);
        }
        if (arguments.containsKey("currentSelectEvent")) {
            PackageSelectEventDto currentSelectEvent = (PackageSelectEventDto) arguments.get("currentSelectEvent");
            // As in toBundle, a null event is stored under its key so that fromSavedStateHandle
            // later finds it.
            if (Parcelable.class.isAssignableFrom(PackageSelectEventDto.class) || currentSelectEvent == null) {
                __result.set("currentSelectEvent", (Parcelable) Parcelable.class.cast(currentSelectEvent));
            } else if (Serializable.class.isAssignableFrom(PackageSelectEventDto.class)) {
                __result.set("currentSelectEvent", (Serializable) Serializable.class.cast(currentSelectEvent));
            } else {
                throw new UnsupportedOperationException(PackageSelectEventDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class match, so only another PackageSeatFragmentArgs can be equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PackageSeatFragmentArgs that = (PackageSeatFragmentArgs) object;
        // Key presence is compared before the value, so an instance lacking a key never equals one
        // that holds it.
        if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
            return false;
        }
        if (getIsPreview() != that.getIsPreview()) {
            return false;
        }
        if (arguments.containsKey("currentConfigCombineId") != that.arguments.containsKey("currentConfigCombineId")) {
            return false;
        }
        // Null-safe string comparison. The factories reject null for this key, but the builder
        // copy constructor can carry over whatever a source map holds.
        if (getCurrentConfigCombineId() != null ? !getCurrentConfigCombineId().equals(that.getCurrentConfigCombineId()) : that.getCurrentConfigCombineId() != null) {
            return false;
        }
        if (arguments.containsKey("packageNumber") != that.arguments.containsKey("packageNumber")) {
            return false;
        }
        if (getPackageNumber() != that.getPackageNumber()) {
            return false;
        }
        if (arguments.containsKey("packageId") != that.arguments.containsKey("packageId")) {
            return false;
        }
        if (getPackageId() != null ? !getPackageId().equals(that.getPackageId()) : that.getPackageId() != null) {
            return false;
        }
        if (arguments.containsKey("currentSelectEvent") != that.arguments.containsKey("currentSelectEvent")) {
            return false;
        }
        // Falls back to PackageSelectEventDto.equals, so two different event objects count as
        // equal only if that class says they are.
        if (getCurrentSelectEvent() != null ? !getCurrentSelectEvent().equals(that.getCurrentSelectEvent()) : that.getCurrentSelectEvent() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, using int arithmetic that
        // wraps on overflow. For example, isPreview true gives 31*1+1 = 32, then 31*32 = 992 plus
        // the combine id's hash, and so on. packageNumber is added as its raw int value.
        int result = 1;
        // Maps the flag to 1 or 0 so that it contributes an int.
        result = 31 * result + (getIsPreview() ? 1 : 0);
        result = 31 * result + (getCurrentConfigCombineId() != null ? getCurrentConfigCombineId().hashCode() : 0);
        result = 31 * result + getPackageNumber();
        result = 31 * result + (getPackageId() != null ? getPackageId().hashCode() : 0);
        // A null event contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (getCurrentSelectEvent() != null ? getCurrentSelectEvent().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads through the getters, so it unboxes the flag and number and needs those keys
        // present, as the other getter-based methods do.
        return "PackageSeatFragmentArgs{"
                + "isPreview=" + getIsPreview()
                + ", currentConfigCombineId=" + getCurrentConfigCombineId()
                + ", packageNumber=" + getPackageNumber()
                + ", packageId=" + getPackageId()
                + ", currentSelectEvent=" + getCurrentSelectEvent()
                + "}";
    }

    /**
     * Mutable, chainable way to assemble args. It keeps its own map, which build copies into each
     * new instance.
     */
    public static final class Builder {
        /**
         * Separate from any args map, so changes here stay here until build copies them.
         */
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull PackageSeatFragmentArgs original) {
            // Starts from all of an existing instance's entries, so a caller can change one field
            // and keep the rest.
            this.arguments.putAll(original.arguments);
        }

        /**
         * Sets all five keys at once. A null combine id or package id throws before build can ever
         * see it.
         */
        public Builder(boolean isPreview, @NonNull String currentConfigCombineId, int packageNumber, @NonNull String packageId, @Nullable PackageSelectEventDto currentSelectEvent) {
            this.arguments.put("isPreview", isPreview);
            if (currentConfigCombineId == null) {
                throw new IllegalArgumentException("Argument \"currentConfigCombineId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("currentConfigCombineId", currentConfigCombineId);
            this.arguments.put("packageNumber", packageNumber);
            if (packageId == null) {
                throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("packageId", packageId);
            // Stored even when null, so toBundle still writes the key and fromBundle will accept
            // it.
            this.arguments.put("currentSelectEvent", currentSelectEvent);
        }

        @NonNull
        public PackageSeatFragmentArgs build() {
            // May be called more than once. Each call copies the current map into a new instance,
            // so later setter calls do not affect results already returned.
            PackageSeatFragmentArgs result = new PackageSeatFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setIsPreview(boolean isPreview) {
            // Setters overwrite one key and return this for chaining. The primitive setters need
            // no null check.
            this.arguments.put("isPreview", isPreview);
            return this;
        }

        @NonNull
        public Builder setCurrentConfigCombineId(@NonNull String currentConfigCombineId) {
            // Keeps the same non-null rule as the constructor and both factories, so a built
            // instance never holds a null combine id.
            if (currentConfigCombineId == null) {
                throw new IllegalArgumentException("Argument \"currentConfigCombineId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("currentConfigCombineId", currentConfigCombineId);
            return this;
        }

        @NonNull
        public Builder setPackageNumber(int packageNumber) {
            this.arguments.put("packageNumber", packageNumber);
            return this;
        }

        @NonNull
        public Builder setPackageId(@NonNull String packageId) {
            // Same non-null rule as setCurrentConfigCombineId, applied to the package id.
            if (packageId == null) {
                throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("packageId", packageId);
            return this;
        }

        @NonNull
        public Builder setCurrentSelectEvent(@Nullable PackageSelectEventDto currentSelectEvent) {
            // Null is allowed here, matching the nullable event everywhere else in this class.
            this.arguments.put("currentSelectEvent", currentSelectEvent);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsPreview() {
            // Reads the builder's own map. After the copy constructor or the full constructor,
            // every key is present, so the unboxing does not hit a missing value.
            return (boolean) arguments.get("isPreview");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCurrentConfigCombineId() {
            return (String) arguments.get("currentConfigCombineId");
        }

        @SuppressWarnings("unchecked")
        public int getPackageNumber() {
            // Unboxes the stored Integer, with the same key-presence reliance as getIsPreview.
            return (int) arguments.get("packageNumber");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPackageId() {
            return (String) arguments.get("packageId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public PackageSelectEventDto getCurrentSelectEvent() {
            // Returns whatever was last set, including null.
            return (PackageSelectEventDto) arguments.get("currentSelectEvent");
        }
    }
}
