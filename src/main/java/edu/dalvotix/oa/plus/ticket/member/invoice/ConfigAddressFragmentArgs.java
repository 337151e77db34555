/*
 * Carries four arguments for the address editing screen: an address object, an integer mode, an id
 * string and a default flag. They sit in one key-to-value map, which converts to and from a Bundle
 * or a SavedStateHandle. fromBundle and fromSavedStateHandle require every key and throw
 * IllegalArgumentException at the first missing one. The Builder always sets all four keys, so
 * every instance holds every key and the getters can unbox what they read. toBundle and
 * toSavedStateHandle write the same keys back, so a round trip gives an equal object, and equals,
 * hashCode and toString all read through the getters.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.ContactAddressDto;

import java.io.Serializable;
import java.util.HashMap;

public class ConfigAddressFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by "address", "mode", "id" and "isDefault". Values are boxed, so mode is
     * stored as an Integer and isDefault as a Boolean, and the getters unbox them.
     */
    private final HashMap arguments = new HashMap();

    private ConfigAddressFragmentArgs() {
    }

    /**
     * Copies the entries so the new instance does not share the Builder's map, and later Builder
     * setter calls leave an already built object unchanged.
     */
    private ConfigAddressFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ConfigAddressFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ConfigAddressFragmentArgs __result = new ConfigAddressFragmentArgs();
        // Sets the class loader before any read, so the Bundle can rebuild the ContactAddressDto
        // stored under "address" from the app's own classes.
        bundle.setClassLoader(ConfigAddressFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("address")) {
            // The check is on the class, not the value, so it gives the same result on every call.
            // A stored null passes through the cast unchanged, which is how create mode carries no
            // address.
            if (Parcelable.class.isAssignableFrom(
                    ContactAddressDto.class) ||
                    Serializable.class.isAssignableFrom(ContactAddressDto.class)) {
                ContactAddressDto address = (ContactAddressDto)
                        bundle.get("address");
                __result.arguments.put("address", address);
            } else {
                throw new UnsupportedOperationException(ContactAddressDto.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Keys are checked in the order address, mode, id, isDefault. The first missing key
            // aborts the whole read, and no defaults are filled in.
            throw new IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("mode")) {
            // containsKey must come first because getInt returns 0 for an absent key, and that
            // would look the same as a real mode of 0.
            int mode = bundle.getInt("mode");
            __result.arguments.put("mode", mode);
        } else {
            throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("id")) {
            // id may be null here, because a key stored with a null value still passes
            // containsKey.
            String id = bundle.getString("id");
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isDefault")) {
            boolean isDefault = bundle.getBoolean("isDefault");
            __result.arguments.put("isDefault", isDefault);
        } else {
            throw new IllegalArgumentException("Required argument \"isDefault\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ConfigAddressFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ConfigAddressFragmentArgs __result = new ConfigAddressFragmentArgs();
        // Same required-key rules as fromBundle, but values come back as stored objects, so mode
        // and isDefault are unboxed from Integer and Boolean.
        if (savedStateHandle.contains("address")) {
            ContactAddressDto address = (ContactAddressDto) savedStateHandle.get("address");
            __result.arguments.put("address", address);
        } else {
            throw new IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("mode")) {
            int mode = (Integer) savedStateHandle.get("mode");
            __result.arguments.put("mode", mode);
        } else {
            throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("id")) {
            String id = (String) savedStateHandle.get("id");
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("isDefault")) {
            boolean isDefault = (Boolean) savedStateHandle.get("isDefault");
            __result.arguments.put("isDefault", isDefault);
        } else {
            throw new IllegalArgumentException("Required argument \"isDefault\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ContactAddressDto getAddress() {
        // Nullable because create mode stores null under this key, and the cast succeeds on null.
        return (ContactAddressDto) arguments.get("address");
    }

    public int getMode() {
        // Every construction path puts this key, so the get returns a boxed Integer to unbox.
        return (int) arguments.get("mode");
    }

    @Nullable
    public String getId() {
        return (String) arguments.get("id");
    }

    public boolean getIsDefault() {
        return (boolean) arguments.get("isDefault");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("address")) {
            ContactAddressDto address = (ContactAddressDto) arguments.get("address");
            // A null address takes the Parcelable branch whatever the class implements.
            // putParcelable then stores the key with a null value, so a later fromBundle still
            // finds "address" and reads null instead of throwing.
            if (Parcelable.class.isAssignableFrom(ContactAddressDto.class) || address == null) {
                __result.putParcelable("address", (Parcelable) Parcelable.class.cast(address));
            } else if (Serializable.class.isAssignableFrom(ContactAddressDto.class)) {
                __result.putSerializable("address", (Serializable) Serializable.class.cast(address));
            } else {
                throw new UnsupportedOperationException(ContactAddressDto.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // With every key present on each instance, all four puts run, and the Bundle gets the full
        // set that fromBundle requires.
        if (arguments.containsKey("mode")) {
            int mode = (int) arguments.get("mode");
            __result.putInt("mode", mode);
        }
        if (arguments.containsKey("id")) {
            String id = (String) arguments.get("id");
            __result.putString("id", id);
        }
        if (arguments.containsKey("isDefault")) {
            boolean isDefault = (boolean) arguments.get("isDefault");
            __result.putBoolean("isDefault", isDefault);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("address")) {
            ContactAddressDto address = (ContactAddressDto) arguments.get("address");
            if (Parcelable.class.isAssignableFrom(ContactAddressDto.class) || address == null) {
                // Same branch choice as toBundle; set stores the null value too, which keeps the
                // key present for fromSavedStateHandle.
                __result.set("address", (Parcelable) Parcelable.class.cast(address));
            } else if (Serializable.class.isAssignableFrom(ContactAddressDto.class)) {
                __result.set("address", (Serializable) Serializable.class.cast(address));
            } else {
                throw new UnsupportedOperationException(ContactAddressDto.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("mode")) {
            int mode = (int) arguments.get("mode");
            __result.set("mode", mode);
        }
        if (arguments.containsKey("id")) {
            String id = (String) arguments.get("id");
            __result.set("id", id);
        }
        if (arguments.containsKey("isDefault")) {
            boolean isDefault = (boolean) arguments.get("isDefault");
            __result.set("isDefault", isDefault);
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
        ConfigAddressFragmentArgs that = (ConfigAddressFragmentArgs) object;
        // Key presence is compared before the values, so an absent key on one side and a stored
        // null on the other do not count as equal. address and id are then compared with
        // null-aware equals.
        if (arguments.containsKey("address") != that.arguments.containsKey("address")) {
            return false;
        }
        if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
            return false;
        }
        if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
            return false;
        }
        // mode and isDefault compare as primitives after unboxing.
        if (getMode() != that.getMode()) {
            return false;
        }
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
            return false;
        }
        if (arguments.containsKey("isDefault") != that.arguments.containsKey("isDefault")) {
            return false;
        }
        if (getIsDefault() != that.getIsDefault()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four getters in declaration order with multiplier 31. Example: null address,
        // mode 2, null id and isDefault true give 1 → 31 → 963 → 29853 → 925444.
        int result = 1;
        result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
        result = 31 * result + getMode();
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getIsDefault() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConfigAddressFragmentArgs{"
                + "address=" + getAddress()
                + ", mode=" + getMode()
                + ", id=" + getId()
                + ", isDefault=" + getIsDefault()
                + "}";
    }

    /**
     * Mutable staging map for a new args object. The four-argument constructor sets every key, so
     * build always returns a complete instance.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ConfigAddressFragmentArgs original) {
            // Copies the entries, so later setter calls on this Builder leave original unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@Nullable ContactAddressDto address, int mode, @Nullable String id,
                       boolean isDefault) {
            this.arguments.put("address", address);
            this.arguments.put("mode", mode);
            this.arguments.put("id", id);
            this.arguments.put("isDefault", isDefault);
        }

        @NonNull
        public ConfigAddressFragmentArgs build() {
            // The private constructor copies the map, so one Builder can build several independent
            // instances.
            ConfigAddressFragmentArgs result = new ConfigAddressFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setAddress(@Nullable ContactAddressDto address) {
            this.arguments.put("address", address);
            return this;
        }

        @NonNull
        public Builder setMode(int mode) {
            this.arguments.put("mode", mode);
            return this;
        }

        @NonNull
        public Builder setId(@Nullable String id) {
            this.arguments.put("id", id);
            return this;
        }

        @NonNull
        public Builder setIsDefault(boolean isDefault) {
            this.arguments.put("isDefault", isDefault);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ContactAddressDto getAddress() {
            return (ContactAddressDto) arguments.get("address");
        }

        public int getMode() {
            // Both Builder constructors put this key, so the get returns a boxed Integer to unbox.
            return (int) arguments.get("mode");
        }

        @Nullable
        public String getId() {
            return (String) arguments.get("id");
        }

        public boolean getIsDefault() {
            return (boolean) arguments.get("isDefault");
        }
    }
}
