/*
 * Carries the single required navigation argument, orderId, for the order detail screen,
 * converting it between a Bundle, a SavedStateHandle and typed access. The value sits in one raw
 * HashMap under the key orderId. The static factories and the Builder are the public ways to fill
 * that map, and each one rejects a missing or null id with IllegalArgumentException.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderDetailFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; every public way of creating an instance stores a non-null
     * String under orderId, which getOrderId casts back.
     */
    private final HashMap arguments = new HashMap();

    private OrderDetailFragmentArgs() {
    }

    /**
     * Copies the entries instead of keeping the builder's map, so later Builder.setOrderId calls
     * do not change an instance already built.
     */
    private OrderDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static OrderDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
        // The class loader is set before any value is read, because unparcelling a Bundle's
        // contents uses it.
        bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
        // Bundle.containsKey is true even for a key stored with a null value, so a bundle given
        // putString("orderId", null) passes this check and fails the null check below, while an
        // absent key fails here.
        if (bundle.containsKey("orderId")) {
            String orderId;
            orderId = bundle.getString("orderId");
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static OrderDetailFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
        // Applies the same rules as fromBundle to a SavedStateHandle, without the class loader
        // step.
        if (savedStateHandle.contains("orderId")) {
            String orderId;
            orderId = savedStateHandle.get("orderId");
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderDetailFragmentArgs that = (OrderDetailFragmentArgs) object;
        // Two instances are equal only when both have or both lack the key and their ids are equal
        // or both null.
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
        return (String) arguments.get("orderId");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the 31-multiplier pattern on the single field: an id of A (hash 65) gives 31 + 65 =
        // 96 and a null id gives 31, so equal instances hash alike.
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only when present; since every public creator sets it, the result
        // always holds orderId.
        if (arguments.containsKey("orderId")) {
            String orderId = (String) arguments.get("orderId");
            __result.putString("orderId", orderId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("orderId")) {
            String orderId = (String) arguments.get("orderId");
            __result.set("orderId", orderId);
        }
        return __result;
    }

    @Override
    public String toString() {
        return "OrderDetailFragmentArgs{"
                + "orderId=" + getOrderId()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's arguments, so setOrderId on this builder
         * leaves the original untouched.
         */
        public Builder(@NonNull OrderDetailFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String orderId) {
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderId", orderId);
        }

        @NonNull
        public OrderDetailFragmentArgs build() {
            OrderDetailFragmentArgs result = new OrderDetailFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOrderId() {
            return (String) arguments.get("orderId");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setOrderId(@NonNull String orderId) {
            // Checks for null at runtime, because the @NonNull annotation alone does not stop a
            // Java caller from passing null.
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderId", orderId);
            return this;
        }
    }
}
