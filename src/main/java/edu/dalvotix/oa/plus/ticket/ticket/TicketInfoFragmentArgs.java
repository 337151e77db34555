/*
 * Holds the one required navigation argument of the ticket info screen: a TicketInfoDto stored
 * under the key "ticketInfo" in a raw HashMap. fromBundle and fromSavedStateHandle read and
 * validate it, rejecting a missing or null value. toBundle and toSavedStateHandle write it back,
 * taking the Parcelable path when the DTO class implements Parcelable and the Serializable path
 * otherwise. The nested Builder collects the same map and hands it to the private constructor,
 * which copies it; equals and hashCode look only at the ticket.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.TicketInfoDto;

import java.io.Serializable;
import java.util.HashMap;

public class TicketInfoFragmentArgs implements NavArgs {

    /**
     * A raw map keyed by argument name; the only key used is "ticketInfo", and values are read
     * back with casts, hence the unchecked warnings.
     */
    private final HashMap arguments = new HashMap();

    private TicketInfoFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private TicketInfoFragmentArgs(HashMap argumentsMap) {
        // Copies the map, so changes made to a Builder after build() do not reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TicketInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TicketInfoFragmentArgs __result = new TicketInfoFragmentArgs();
        // The class loader is set before reading so that a Parcelable ticket can be unmarshalled
        // with this app's classes.
        bundle.setClassLoader(TicketInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ticketInfo")) {
            TicketInfoDto ticketInfo;
            // The check is on the DTO class, not the value, so it has the same outcome on every
            // call; a class that is neither type fails here even when the key is present.
            if (Parcelable.class.isAssignableFrom(TicketInfoDto.class) || Serializable.class.isAssignableFrom(TicketInfoDto.class)) {
                ticketInfo = (TicketInfoDto) bundle.get("ticketInfo");
            } else {
                throw new UnsupportedOperationException(TicketInfoDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key holding null is rejected just like a missing key.
            if (ticketInfo == null) {
                throw new IllegalArgumentException("Argument \"ticketInfo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ticketInfo", ticketInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"ticketInfo\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TicketInfoFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        TicketInfoFragmentArgs __result = new TicketInfoFragmentArgs();
        // Unlike fromBundle, there is no Parcelable or Serializable check here; the handle's
        // stored object is taken as it is.
        if (savedStateHandle.contains("ticketInfo")) {
            TicketInfoDto ticketInfo;
            ticketInfo = savedStateHandle.get("ticketInfo");
            if (ticketInfo == null) {
                throw new IllegalArgumentException("Argument \"ticketInfo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ticketInfo", ticketInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"ticketInfo\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TicketInfoDto getTicketInfo() {
        return (TicketInfoDto) arguments.get("ticketInfo");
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
        TicketInfoFragmentArgs that = (TicketInfoFragmentArgs) object;
        // Presence is compared before the value because getTicketInfo returns null both for a
        // missing key and for a stored null.
        if (arguments.containsKey("ticketInfo") != that.arguments.containsKey("ticketInfo")) {
            return false;
        }
        if (getTicketInfo() != null ? !getTicketInfo().equals(that.getTicketInfo()) : that.getTicketInfo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the ticket feeds the hash, which matches equals; for example, a null ticket gives
        // 31 * 1 + 0 = 31.
        result = 31 * result + (getTicketInfo() != null ? getTicketInfo().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("ticketInfo")) {
            TicketInfoDto ticketInfo = (TicketInfoDto) arguments.get("ticketInfo");
            // A null ticket also goes through putParcelable, because casting null to Parcelable
            // succeeds and stores a null entry instead of failing.
            if (Parcelable.class.isAssignableFrom(TicketInfoDto.class) || ticketInfo == null) {
                __result.putParcelable("ticketInfo", (Parcelable) Parcelable.class.cast(ticketInfo));
            } else if (Serializable.class.isAssignableFrom(TicketInfoDto.class)) {
                __result.putSerializable("ticketInfo", (Serializable) Serializable.class.cast(ticketInfo));
            } else {
                throw new UnsupportedOperationException(TicketInfoDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Makes the same Parcelable-or-Serializable choice as toBundle, applied to a
        // SavedStateHandle.
        if (arguments.containsKey("ticketInfo")) {
            TicketInfoDto ticketInfo = (TicketInfoDto) arguments.get("ticketInfo");
            if (Parcelable.class.isAssignableFrom(TicketInfoDto.class) || ticketInfo == null) {
                __result.set("ticketInfo", (Parcelable) Parcelable.class.cast(ticketInfo));
            } else if (Serializable.class.isAssignableFrom(TicketInfoDto.class)) {
                __result.set("ticketInfo", (Serializable) Serializable.class.cast(ticketInfo));
            } else {
                throw new UnsupportedOperationException(TicketInfoDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public String toString() {
        return "TicketInfoFragmentArgs{"
                + "ticketInfo=" + getTicketInfo()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull TicketInfoFragmentArgs original) {
            // Copies the original's map, so setting values on the builder leaves the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull TicketInfoDto ticketInfo) {
            // @NonNull only informs tools; this check is the runtime guard against null.
            if (ticketInfo == null) {
                throw new IllegalArgumentException("Argument \"ticketInfo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ticketInfo", ticketInfo);
        }

        @NonNull
        public TicketInfoFragmentArgs build() {
            // Each build() makes a new instance whose map is a copy of the builder's current map.
            TicketInfoFragmentArgs result = new TicketInfoFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public TicketInfoDto getTicketInfo() {
            return (TicketInfoDto) arguments.get("ticketInfo");
        }

        @NonNull
        public Builder setTicketInfo(@NonNull TicketInfoDto ticketInfo) {
            if (ticketInfo == null) {
                throw new IllegalArgumentException("Argument \"ticketInfo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ticketInfo", ticketInfo);
            // Returns the builder so that calls can be chained.
            return this;
        }
    }
}
