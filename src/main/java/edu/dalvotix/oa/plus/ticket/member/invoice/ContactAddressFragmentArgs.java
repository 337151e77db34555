/*
 * Holds one required boolean argument, changeDefault, in a key-to-value map and converts it to and
 * from a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when the key is
 * absent. Both Builder constructors set the key, so every instance carries it and getChangeDefault
 * can unbox it directly.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ContactAddressFragmentArgs implements NavArgs {
    /**
     * Single entry under "changeDefault", holding a boxed Boolean.
     */
    private final HashMap arguments = new HashMap();

    private ContactAddressFragmentArgs() {
    }

    private ContactAddressFragmentArgs(HashMap argumentsMap) {
        // Copies the Builder's map, so the built object does not change when the Builder is
        // modified later.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ContactAddressFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ContactAddressFragmentArgs __result = new ContactAddressFragmentArgs();
        bundle.setClassLoader(ContactAddressFragmentArgs.class.getClassLoader());
        // The presence check is needed because getBoolean returns false for an absent key, and
        // that would look like a deliberate false.
        if (bundle.containsKey("changeDefault")) {
            boolean changeDefault = bundle.getBoolean("changeDefault");
            __result.arguments.put("changeDefault", changeDefault);
        } else {
            throw new IllegalArgumentException("Required argument \"changeDefault\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ContactAddressFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ContactAddressFragmentArgs __result = new ContactAddressFragmentArgs();
        if (savedStateHandle.contains("changeDefault")) {
            // Unboxes the stored Boolean once the presence check has passed.
            boolean changeDefault = (Boolean) savedStateHandle.get("changeDefault");
            __result.arguments.put("changeDefault", changeDefault);
        } else {
            throw new IllegalArgumentException("Required argument \"changeDefault\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getChangeDefault() {
        return (boolean) arguments.get("changeDefault");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Always true for instances of this class, since every construction path puts the key.
        if (arguments.containsKey("changeDefault")) {
            boolean changeDefault = (boolean) arguments.get("changeDefault");
            __result.putBoolean("changeDefault", changeDefault);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("changeDefault")) {
            boolean changeDefault = (boolean) arguments.get("changeDefault");
            __result.set("changeDefault", changeDefault);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ContactAddressFragmentArgs that = (ContactAddressFragmentArgs) object;
        // Presence is compared before the value. Since the key is always set, equality comes down
        // to the two flags matching.
        if (arguments.containsKey("changeDefault") != that.arguments.containsKey("changeDefault")) {
            return false;
        }
        if (getChangeDefault() != that.getChangeDefault()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 32 for true and 31 for false: 31 * 1 + 1 or 31 * 1 + 0.
        int result = 1;
        result = 31 * result + (getChangeDefault() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContactAddressFragmentArgs{"
                + "changeDefault=" + getChangeDefault()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ContactAddressFragmentArgs original) {
            // Copies the entries, so setChangeDefault on this Builder leaves original unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(boolean changeDefault) {
            this.arguments.put("changeDefault", changeDefault);
        }

        @NonNull
        public ContactAddressFragmentArgs build() {
            ContactAddressFragmentArgs result = new ContactAddressFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setChangeDefault(boolean changeDefault) {
            // Overwrites the previous value, and the key stays present.
            this.arguments.put("changeDefault", changeDefault);
            return this;
        }

        public boolean getChangeDefault() {
            return (boolean) arguments.get("changeDefault");
        }
    }
}
