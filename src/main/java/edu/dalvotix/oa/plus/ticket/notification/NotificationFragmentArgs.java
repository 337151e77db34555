/*
 * Carries one required int argument, tabIndex, through the Navigation library's NavArgs contract.
 * Values live in an untyped HashMap keyed by argument name. fromBundle and fromSavedStateHandle
 * fill the map from saved state and throw if tabIndex is absent, while the Builder fills it
 * directly. toBundle and toSavedStateHandle copy the map back out, and equals, hashCode and
 * toString all read the value through getTabIndex.
 */
package edu.dalvotix.oa.plus.ticket.notification;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class NotificationFragmentArgs implements NavArgs {
    /**
     * A raw map from argument name to boxed value. The int is autoboxed to Integer on put and
     * unboxed by the (int) casts on read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the two factories or Builder.build. Each of these paths
     * puts tabIndex or throws.
     */
    private NotificationFragmentArgs() {
    }

    /**
     * Copies the builder's map, so later Builder changes do not alter args that are already built.
     */
    private NotificationFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NotificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NotificationFragmentArgs __result = new NotificationFragmentArgs();
        bundle.setClassLoader(NotificationFragmentArgs.class.getClassLoader());
        // A missing key throws instead of falling back to a default, since tabIndex has none.
        // getInt returns 0 if the key holds a value of another type.
        if (bundle.containsKey("tabIndex")) {
            int tabIndex;
            tabIndex = bundle.getInt("tabIndex");
            __result.arguments.put("tabIndex", tabIndex);
        } else {
            throw new IllegalArgumentException("Required argument \"tabIndex\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NotificationFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        NotificationFragmentArgs __result = new NotificationFragmentArgs();
        if (savedStateHandle.contains("tabIndex")) {
            int tabIndex;
            // The returned Object is unboxed into an int. A null value under the key throws
            // NullPointerException, and a non-Integer value throws ClassCastException.
            tabIndex = savedStateHandle.get("tabIndex");
            __result.arguments.put("tabIndex", tabIndex);
        } else {
            throw new IllegalArgumentException("Required argument \"tabIndex\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getTabIndex() {
        // Every construction path stores tabIndex, so this unboxing finds a value.
        return (int) arguments.get("tabIndex");
    }

    @SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType"})
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The check keeps the bundle empty instead of throwing if the key were ever absent.
        if (arguments.containsKey("tabIndex")) {
            int tabIndex = (int) arguments.get("tabIndex");
            __result.putInt("tabIndex", tabIndex);
        }
        return __result;
    }

    @SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType"})
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("tabIndex")) {
            int tabIndex = (int) arguments.get("tabIndex");
            __result.set("tabIndex", tabIndex);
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
        NotificationFragmentArgs that = (NotificationFragmentArgs) object;
        // Compares presence of the key first, so two args differ if only one holds tabIndex; then
        // it compares the values themselves.
        if (arguments.containsKey("tabIndex") != that.arguments.containsKey("tabIndex")) {
            return false;
        }
        return getTabIndex() == that.getTabIndex();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A 31-based fold over the single field. For example, tabIndex 2 gives 31 * 1 + 2 = 33,
        // which stays consistent with equals.
        result = 31 * result + getTabIndex();
        return result;
    }

    @Override
    public String toString() {
        return "NotificationFragmentArgs{"
                + "tabIndex=" + getTabIndex()
                + "}";
    }

    /**
     * Mutable builder. Start from an existing args object or a tabIndex, adjust with setTabIndex,
     * then call build to get a separate NotificationFragmentArgs.
     */
    @SuppressWarnings("unused")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull NotificationFragmentArgs original) {
            // Copies the original's map, so changes made here leave the original untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder(int tabIndex) {
            this.arguments.put("tabIndex", tabIndex);
        }

        @NonNull
        public NotificationFragmentArgs build() {
            NotificationFragmentArgs result = new NotificationFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTabIndex(int tabIndex) {
            // Replaces any earlier value and returns this for chaining. For example, new
            // Builder(0).setTabIndex(2).build() yields tabIndex 2.
            this.arguments.put("tabIndex", tabIndex);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getTabIndex() {
            return (int) arguments.get("tabIndex");
        }
    }
}
