/*
 * Carries the refund select screen's one argument, a non-null order id string, between a
 * navigation Bundle and typed access. fromBundle checks the value and copies it into the private
 * map, getOrderId reads it back and toBundle writes it out again. Builder fills its own map, which
 * build copies into a new instance.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the one argument of the refund select screen, "orderId", which is required and non-null.
 */
public class RefundSelectFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name. Every instance made by fromBundle or Builder.build holds an
     * "orderId" entry, so getOrderId does not return null for them.
     */
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    private RefundSelectFragmentArgs() {
    }

    @SuppressWarnings("unused")
    private RefundSelectFragmentArgs(HashMap argumentsMap) {
        // The builder's map is copied, so later builds from the same builder give separate
        // instances.
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static RefundSelectFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RefundSelectFragmentArgs __result = new RefundSelectFragmentArgs();
        // Set before reading so that any parcelled value in the bundle is unpacked with this app's
        // class loader.
        bundle.setClassLoader(RefundSelectFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null both throw IllegalArgumentException, so an instance
        // is never built without an order id.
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

    @SuppressWarnings("unused")
    @NonNull
    public String getOrderId() {
        return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unused")
    @SuppressLint("RestrictedApi")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Written only if present, which is always the case for instances from fromBundle or
        // Builder.
        if (arguments.containsKey("orderId")) {
            __result.putString("orderId", (String) arguments.get("orderId"));
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        public Builder(@NonNull String orderId) {
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("orderId", orderId);
        }

        @NonNull
        public RefundSelectFragmentArgs build() {
            RefundSelectFragmentArgs result = new RefundSelectFragmentArgs(arguments);
            return result;
        }
    }
}
