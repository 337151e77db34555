/*
 * Carries the navigation arguments for a package screen: a non-null package id string and a
 * preview flag, both kept in one map under the keys "packageId" and "isPreview". Instances come
 * from a Bundle, from a SavedStateHandle or from the nested Builder, and convert back to either
 * container with toBundle or toSavedStateHandle. Both readers check packageId first and isPreview
 * second, so the first absent or invalid value decides which IllegalArgumentException is thrown.
 * equals, hashCode and toString work on the two values read through the getters.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PackageFragmentArgs implements NavArgs {
    /**
     * Values are stored boxed, so the getters cast them back; getIsPreview unboxes and would throw
     * NullPointerException if the key were absent.
     */
    private final HashMap arguments = new HashMap();

    private PackageFragmentArgs() {
    }

    /**
     * putAll copies the entries into this instance's own map, so later Builder setters do not
     * change an already built object.
     */
    private PackageFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Package-private static access lets the Builder copy the map without exposing it publicly.
     */
    static HashMap getArgumentsOf(PackageFragmentArgs packageFragmentArgs) {
        return packageFragmentArgs.arguments;
    }

    @NonNull
    public static PackageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PackageFragmentArgs packageFragmentArgs = new PackageFragmentArgs();
        // The class loader is set before any read so the Bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(PackageFragmentArgs.class.getClassLoader());
        // A key present with a null string is rejected separately from a missing key, so the two
        // errors have different messages.
        if (bundle.containsKey("packageId")) {
            String string = bundle.getString("packageId");
            if (string != null) {
                packageFragmentArgs.arguments.put("packageId", string);
                if (bundle.containsKey("isPreview")) {
                    // getBoolean is only reached after containsKey, so the stored false is a real
                    // value and not the default for a missing key.
                    packageFragmentArgs.arguments.put("isPreview", bundle.getBoolean("isPreview"));
                    return packageFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public static PackageFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PackageFragmentArgs packageFragmentArgs = new PackageFragmentArgs();
        if (savedStateHandle.contains("packageId")) {
            String str = (String) savedStateHandle.get("packageId");
            if (str != null) {
                packageFragmentArgs.arguments.put("packageId", str);
                if (savedStateHandle.contains("isPreview")) {
                    Boolean bool = (Boolean) savedStateHandle.get("isPreview");
                    // Unboxing here throws NullPointerException when the handle holds null for
                    // isPreview, before anything is stored.
                    bool.booleanValue();
                    packageFragmentArgs.arguments.put("isPreview", bool);
                    return packageFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            PackageFragmentArgs packageFragmentArgs = (PackageFragmentArgs) obj;
            if (this.arguments.containsKey("packageId") != packageFragmentArgs.arguments.containsKey("packageId")) {
                return false;
            }
            // Both presence and value must match for each key; for example ("a", true) against
            // ("a", false) passes the id test but fails on getIsPreview.
            if ((getPackageId() != null ? !getPackageId().equals(packageFragmentArgs.getPackageId()) : packageFragmentArgs.getPackageId() != null) || this.arguments.containsKey("isPreview") != packageFragmentArgs.arguments.containsKey("isPreview") || getIsPreview() != packageFragmentArgs.getIsPreview()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean getIsPreview() {
        return ((Boolean) this.arguments.get("isPreview")).booleanValue();
    }

    @NonNull
    public String getPackageId() {
        return (String) this.arguments.get("packageId");
    }

    @Override
    public int hashCode() {
        // Example: packageId "a" has hash 97 and isPreview is true, giving (97 + 31) * 31 + 1 =
        // 3969.
        return (((getPackageId() != null ? getPackageId().hashCode() : 0) + 31) * 31) + (getIsPreview() ? 1 : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Keys are written only when present, mirroring the containsKey checks that fromBundle
        // performs when reading them back.
        if (this.arguments.containsKey("packageId")) {
            bundle.putString("packageId", (String) this.arguments.get("packageId"));
        }
        if (this.arguments.containsKey("isPreview")) {
            bundle.putBoolean("isPreview", ((Boolean) this.arguments.get("isPreview")).booleanValue());
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("packageId")) {
            savedStateHandle.set("packageId", (String) this.arguments.get("packageId"));
        }
        if (this.arguments.containsKey("isPreview")) {
            Boolean bool = (Boolean) this.arguments.get("isPreview");
            // Same unboxing check as in fromSavedStateHandle: a null flag fails here instead of
            // being written.
            bool.booleanValue();
            savedStateHandle.set("isPreview", bool);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "PackageFragmentArgs{packageId=" + getPackageId() + ", isPreview=" + getIsPreview() + "}";
    }

    /**
     * Starts either from a copy of existing arguments or from both required values, so the built
     * instance always gets both keys.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull PackageFragmentArgs packageFragmentArgs) {
            this.arguments.putAll(PackageFragmentArgs.getArgumentsOf(packageFragmentArgs));
        }

        public Builder(@NonNull String str, boolean z) {
            if (str != null) {
                this.arguments.put("packageId", str);
                this.arguments.put("isPreview", Boolean.valueOf(z));
                return;
            }
            throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public PackageFragmentArgs build() {
            // Each build call gets its own copy of the map, so the Builder can keep being changed
            // and reused afterwards.
            return new PackageFragmentArgs(this.arguments);
        }

        public boolean getIsPreview() {
            return ((Boolean) this.arguments.get("isPreview")).booleanValue();
        }

        @NonNull
        public String getPackageId() {
            return (String) this.arguments.get("packageId");
        }

        @NonNull
        public Builder setIsPreview(boolean z) {
            this.arguments.put("isPreview", Boolean.valueOf(z));
            return this;
        }

        @NonNull
        public Builder setPackageId(@NonNull String str) {
            // Null is rejected so getPackageId can keep its @NonNull contract.
            if (str != null) {
                this.arguments.put("packageId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
        }
    }
}
