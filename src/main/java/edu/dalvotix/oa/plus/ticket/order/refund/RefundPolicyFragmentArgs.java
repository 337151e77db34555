/*
 * Holds the two required arguments of the refund-policy screen as one typed object: an order id
 * string under the key "oderId" and a RefundGuideDto under "guide". Instances come from fromBundle
 * or fromSavedStateHandle, which demand both keys with non-null values, or from the nested
 * Builder. toBundle and toSavedStateHandle write the values back out under the same literal keys,
 * so a value written by one side can be read by the other only while those strings match.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.RefundGuideDto;

import java.io.Serializable;
import java.util.HashMap;

public class RefundPolicyFragmentArgs implements NavArgs {

    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    private RefundPolicyFragmentArgs() {
    }

    @SuppressWarnings("unused")
    private RefundPolicyFragmentArgs(HashMap argumentsMap) {
        // Copies the entries into this instance's own map, so Builder setter calls made after
        // build do not change an object already returned; the values themselves are shared.
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static RefundPolicyFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RefundPolicyFragmentArgs __result = new RefundPolicyFragmentArgs();
        // Sets the class loader before any read so the bundle can unmarshal the app's own
        // RefundGuideDto class when it is fetched below.
        bundle.setClassLoader(RefundPolicyFragmentArgs.class.getClassLoader());
        // A missing key and a present-but-null value both throw IllegalArgumentException. For
        // example, a bundle holding only "oderId" passes the first check and then fails at the
        // "guide" check.
        if (bundle.containsKey("oderId")) {
            String oderId;
            oderId = bundle.getString("oderId");
            if (oderId == null) {
                throw new IllegalArgumentException("Argument \"oderId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("oderId", oderId);
        } else {
            throw new IllegalArgumentException("Required argument \"oderId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("guide")) {
            RefundGuideDto guide;
            // The check tests the declared class, not the stored value, so for RefundGuideDto it
            // gives the same outcome on every call, whatever the bundle holds.
            if (Parcelable.class.isAssignableFrom(RefundGuideDto.class) || Serializable.class.isAssignableFrom(RefundGuideDto.class)) {
                guide = (RefundGuideDto) bundle.get("guide");
            } else {
                throw new UnsupportedOperationException(RefundGuideDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (guide == null) {
                throw new IllegalArgumentException("Argument \"guide\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("guide", guide);
        } else {
            throw new IllegalArgumentException("Required argument \"guide\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static RefundPolicyFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        RefundPolicyFragmentArgs __result = new RefundPolicyFragmentArgs();
        // Applies the same presence and null rules as fromBundle, but reads through
        // SavedStateHandle.get without the class-loader step or the Parcelable/Serializable check.
        if (savedStateHandle.contains("oderId")) {
            String oderId;
            oderId = savedStateHandle.get("oderId");
            if (oderId == null) {
                throw new IllegalArgumentException("Argument \"oderId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("oderId", oderId);
        } else {
            throw new IllegalArgumentException("Required argument \"oderId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("guide")) {
            RefundGuideDto guide;
            guide = savedStateHandle.get("guide");
            if (guide == null) {
                throw new IllegalArgumentException("Argument \"guide\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("guide", guide);
        } else {
            throw new IllegalArgumentException("Required argument \"guide\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getOderId() {
        return (String) arguments.get("oderId");
    }

    @SuppressWarnings("unused")
    @NonNull
    public RefundGuideDto getGuide() {
        return (RefundGuideDto) arguments.get("guide");
    }

    @SuppressWarnings("unused")
    @SuppressLint("RestrictedApi")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Each key is written only if present in the map. Instances from the factories or the
        // Builder hold both keys, so the resulting bundle passes fromBundle again.
        if (arguments.containsKey("oderId")) {
            __result.putString("oderId", (String) arguments.get("oderId"));
        }
        if (arguments.containsKey("guide")) {
            RefundGuideDto guide = (RefundGuideDto) arguments.get("guide");
            // Parcelable is tried first, so a type implementing both interfaces is stored as
            // Parcelable. A null value also takes this branch, because casting null succeeds.
            if (Parcelable.class.isAssignableFrom(RefundGuideDto.class) || guide == null) {
                __result.putParcelable("guide", Parcelable.class.cast(guide));
            } else if (Serializable.class.isAssignableFrom(RefundGuideDto.class)) {
                __result.putSerializable("guide", Serializable.class.cast(guide));
            } else {
                throw new UnsupportedOperationException(RefundGuideDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressLint("RestrictedApi")
    @SuppressWarnings("unused")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("oderId")) {
            // Mirrors toBundle, setting the same keys with the same Parcelable-before-Serializable
            // choice, so fromSavedStateHandle can read the result back.
            __result.set("oderId", (String) arguments.get("oderId"));
        }
        if (arguments.containsKey("guide")) {
            RefundGuideDto guide = (RefundGuideDto) arguments.get("guide");
            if (Parcelable.class.isAssignableFrom(RefundGuideDto.class) || guide == null) {
                __result.set("guide", Parcelable.class.cast(guide));
            } else if (Serializable.class.isAssignableFrom(RefundGuideDto.class)) {
                __result.set("guide", Serializable.class.cast(guide));
            } else {
                throw new UnsupportedOperationException(RefundGuideDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {;
        if (this == object) {
             return true; 
        }
        if (object == null || getClass() != object.getClass()) {
             return false; 
        }
        RefundPolicyFragmentArgs that = (RefundPolicyFragmentArgs) object;
        // Key presence is compared before the value, so an instance lacking "oderId" never equals
        // one that holds it.
        if (arguments.containsKey("oderId") != that.arguments.containsKey("oderId")) {
             return false; 
        }
        if (getOderId() != null ? !getOderId().equals(that.getOderId()) : that.getOderId() != null) {
             return false; 
        }
        if (arguments.containsKey("guide") != that.arguments.containsKey("guide")) {
             return false; 
        }
        if (getGuide() != null ? !getGuide().equals(that.getGuide()) : that.getGuide() != null) {
             return false; 
        }
        return true;
    }

    @Override
    public int hashCode() {;
        int __result = 1;
        // Folds in each value with multiplier 31, counting null as 0, and wraps on int overflow.
        // With both values null the result is 31*(31*1+0)+0 = 961. Key presence is left out, which
        // still agrees with equals, since differing presence only makes objects unequal.
        __result = 31 * __result + (getOderId() != null ? getOderId().hashCode() : 0);
        __result = 31 * __result + (getGuide() != null ? getGuide().hashCode() : 0);
        return __result;
    }

    @NonNull
    @Override
    public String toString() {;
        return "RefundPolicyFragmentArgs{"
            + "oderId=" + getOderId()
            + ", guide=" + getGuide()
            + "}";
    }

    @SuppressWarnings("unused")
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so edits made through this Builder leave the original
         * unchanged.
         */
        public Builder(@NonNull RefundPolicyFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        /**
         * Both arguments are required up front and null-checked at runtime, so any instance built
         * from this Builder holds both keys.
         */
        public Builder(@NonNull String oderId, @NonNull RefundGuideDto guide) {
            if (oderId == null) {
                throw new IllegalArgumentException("Argument \"oderId\" is marked as non-null but was passed a null value.");
            }
            if (guide == null) {
                throw new IllegalArgumentException("Argument \"guide\" is marked as non-null but was passed a null value.");
            }
            arguments.put("oderId", oderId);
            arguments.put("guide", guide);
        }

        @NonNull
        public RefundPolicyFragmentArgs build() {
            RefundPolicyFragmentArgs result = new RefundPolicyFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setOderId(@NonNull String oderId) {
            if (oderId == null) {
                throw new IllegalArgumentException("Argument \"oderId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("oderId", oderId);
            return this;
        }

        @NonNull
        public Builder setGuide(@NonNull RefundGuideDto guide) {
            if (guide == null) {
                throw new IllegalArgumentException("Argument \"guide\" is marked as non-null but was passed a null value.");
            }
            arguments.put("guide", guide);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getOderId() {
            return (String) arguments.get("oderId");
        }

        @SuppressWarnings("unused")
        @NonNull
        public RefundGuideDto getGuide() {
            return (RefundGuideDto) arguments.get("guide");
        }
    }
}
