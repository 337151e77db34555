/*
 * Carries two required navigation arguments, a coupon rule and a coupon, in a private map keyed
 * "rule" and "coupon". Instances are read from a Bundle or a SavedStateHandle by the static
 * readers, or assembled by the nested Builder, and are written back out by toBundle and
 * toSavedStateHandle under the same key strings, so readers and writers must keep those keys
 * identical. Every entry point rejects a missing key or a null value with
 * IllegalArgumentException, so a finished instance holds both entries. The outer class has no
 * setters, so changes go through Builder, which works on its own copy of the map.
 */
package edu.dalvotix.oa.plus.ticket.coupon;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.CouponDto;
import edu.dalvotix.oa.plus.ticket.model.CouponRuleDto;

import java.io.Serializable;
import java.util.HashMap;

public class CouponRuleFragmentArgs implements NavArgs {
    /**
     * Raw map holding the two entries; the getters cast on the way out, which is why they suppress
     * unchecked warnings.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance that the static readers fill themselves.
     */
    private CouponRuleFragmentArgs() {
    }

    /**
     * Copies the given map, so later changes to a Builder's map do not reach an instance already
     * built.
     */
    private CouponRuleFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static CouponRuleFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CouponRuleFragmentArgs __result = new CouponRuleFragmentArgs();
        // Setting the class loader lets the bundle rebuild the stored objects with this app's
        // classes when the values are read.
        bundle.setClassLoader(CouponRuleFragmentArgs.class.getClassLoader());
        // "rule" is checked first, so a bundle lacking both keys reports only the missing rule.
        if (bundle.containsKey("rule")) {
            // The check is on the declared class, not on the value; a type that is neither
            // Parcelable nor Serializable fails here with UnsupportedOperationException before any
            // cast.
            if (Parcelable.class.isAssignableFrom(CouponRuleDto.class) || Serializable.class.isAssignableFrom(CouponRuleDto.class)) {
                CouponRuleDto rule = (CouponRuleDto) bundle.get("rule");
                // A key that is present but maps to null is rejected as well, so presence alone is
                // not enough.
                if (rule == null) {
                    throw new IllegalArgumentException("Argument \"rule\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("rule", rule);
                }
            } else {
                throw new UnsupportedOperationException(CouponRuleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"rule\" is missing and does not have an android:defaultValue");
        }
        // Same steps as for "rule", applied to "coupon".
        if (bundle.containsKey("coupon")) {
            if (Parcelable.class.isAssignableFrom(CouponDto.class) || Serializable.class.isAssignableFrom(CouponDto.class)) {
                CouponDto coupon = (CouponDto) bundle.get("coupon");
                if (coupon == null) {
                    throw new IllegalArgumentException("Argument \"coupon\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("coupon", coupon);
                }
            } else {
                throw new UnsupportedOperationException(CouponDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"coupon\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static CouponRuleFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        // Unlike fromBundle there is no class loader setup or type check; the cast throws
        // ClassCastException if the handle holds a value of another type.
        CouponRuleFragmentArgs __result = new CouponRuleFragmentArgs();
        if (savedStateHandle.contains("rule")) {
            CouponRuleDto rule = (CouponRuleDto) savedStateHandle.get("rule");
            if (rule == null) {
                throw new IllegalArgumentException("Argument \"rule\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("rule", rule);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"rule\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("coupon")) {
            CouponDto coupon = (CouponDto) savedStateHandle.get("coupon");
            if (coupon == null) {
                throw new IllegalArgumentException("Argument \"coupon\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("coupon", coupon);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"coupon\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CouponRuleDto getRule() {
        // No null check here; this relies on every construction path having stored a non-null
        // value.
        return (CouponRuleDto) arguments.get("rule");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CouponDto getCoupon() {
        return (CouponDto) arguments.get("coupon");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Only entries present in the map are written, so an absent key stays absent in the
        // bundle.
        Bundle __result = new Bundle();
        if (arguments.containsKey("rule")) {
            CouponRuleDto rule = (CouponRuleDto) arguments.get("rule");
            // Parcelable is tested first, so a type implementing both interfaces goes through
            // putParcelable; a null value also takes this branch because casting null succeeds.
            if (Parcelable.class.isAssignableFrom(CouponRuleDto.class) || rule == null) {
                __result.putParcelable("rule", (Parcelable) Parcelable.class.cast(rule));
            } else if (Serializable.class.isAssignableFrom(CouponRuleDto.class)) {
                __result.putSerializable("rule", (Serializable) Serializable.class.cast(rule));
            } else {
                throw new UnsupportedOperationException(CouponRuleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("coupon")) {
            CouponDto coupon = (CouponDto) arguments.get("coupon");
            if (Parcelable.class.isAssignableFrom(CouponDto.class) || coupon == null) {
                __result.putParcelable("coupon", (Parcelable) Parcelable.class.cast(coupon));
            } else if (Serializable.class.isAssignableFrom(CouponDto.class)) {
                __result.putSerializable("coupon", (Serializable) Serializable.class.cast(coupon));
            } else {
                throw new UnsupportedOperationException(CouponDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Follows the same branch order as toBundle; the casts only choose which static type is
        // passed to set.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("rule")) {
            CouponRuleDto rule = (CouponRuleDto) arguments.get("rule");
            if (Parcelable.class.isAssignableFrom(CouponRuleDto.class) || rule == null) {
                __result.set("rule", (Parcelable) Parcelable.class.cast(rule));
            } else if (Serializable.class.isAssignableFrom(CouponRuleDto.class)) {
                __result.set("rule", (Serializable) Serializable.class.cast(rule));
            } else {
                throw new UnsupportedOperationException(CouponRuleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("coupon")) {
            CouponDto coupon = (CouponDto) arguments.get("coupon");
            if (Parcelable.class.isAssignableFrom(CouponDto.class) || coupon == null) {
                __result.set("coupon", (Parcelable) Parcelable.class.cast(coupon));
            } else if (Serializable.class.isAssignableFrom(CouponDto.class)) {
                __result.set("coupon", (Serializable) Serializable.class.cast(coupon));
            } else {
                throw new UnsupportedOperationException(CouponDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals one of this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CouponRuleFragmentArgs that = (CouponRuleFragmentArgs) object;
        // Key presence is compared before values, so an instance lacking "rule" differs from one
        // holding null under it, even though getRule returns null for both.
        if (arguments.containsKey("rule") != that.arguments.containsKey("rule")) {
            return false;
        }
        if (getRule() != null ? !getRule().equals(that.getRule()) : that.getRule() != null) {
            return false;
        }
        if (arguments.containsKey("coupon") != that.arguments.containsKey("coupon")) {
            return false;
        }
        // Null-safe comparison: the coupons match when both are null or when equals holds.
        return !(getCoupon() != null ? !getCoupon().equals(that.getCoupon()) : that.getCoupon() != null);
    }

    @Override
    public int hashCode() {
        // Seed 1 multiplied by 31 per field; for example, a rule hash of 5 and a coupon hash of 7
        // give 31*(31*1+5)+7 = 1123. Key presence is not hashed, which still keeps equal objects
        // hashing equal.
        int result = 1;
        result = 31 * result + (getRule() != null ? getRule().hashCode() : 0);
        result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Goes through the getters, so a missing entry prints as "null".
        return "CouponRuleFragmentArgs{" +
                "rule=" + getRule() +
                ", coupon=" + getCoupon() +
                "}";
    }

    /**
     * Mutable counterpart used to create or modify arguments before building an immutable-looking
     * instance.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so setters on this builder leave the original unchanged.
         */
        public Builder(@NonNull CouponRuleFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * If coupon is null the constructor throws after rule was stored, but the builder is never
         * returned, so no half-filled builder escapes.
         */
        public Builder(@NonNull CouponRuleDto rule, @NonNull CouponDto coupon) {
            if (rule == null) {
                throw new IllegalArgumentException("Argument \"rule\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("rule", rule);
            if (coupon == null) {
                throw new IllegalArgumentException("Argument \"coupon\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("coupon", coupon);
        }

        @NonNull
        public CouponRuleFragmentArgs build() {
            // The private constructor copies the map, so this builder can be changed and built
            // again without affecting instances already returned.
            CouponRuleFragmentArgs result = new CouponRuleFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setRule(@NonNull CouponRuleDto rule) {
            if (rule == null) {
                throw new IllegalArgumentException("Argument \"rule\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("rule", rule);
            return this;
        }

        @NonNull
        public Builder setCoupon(@NonNull CouponDto coupon) {
            // Same contract as setRule, applied to the coupon entry.
            if (coupon == null) {
                throw new IllegalArgumentException("Argument \"coupon\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("coupon", coupon);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CouponRuleDto getRule() {
            // Reads the builder's own map, so it reflects every setter call made since
            // construction.
            return (CouponRuleDto) arguments.get("rule");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CouponDto getCoupon() {
            return (CouponDto) arguments.get("coupon");
        }
    }
}
