/*
 * Builds typed navigation actions that leave the coupon screen. Each static factory returns a
 * NavDirections object that checks its arguments for null and stores them by name in a map.
 * getArguments copies them into a Bundle under the same keys, and getActionId names the graph
 * action to follow. One action carries a rule and a coupon object; the other carries three
 * strings. equals, hashCode and toString all use the stored arguments plus the action id, so two
 * actions with equal arguments are interchangeable.
 */
package edu.dalvotix.oa.plus.ticket.coupon;

import io.reactivex.functions.Action;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.CouponDto;
import edu.dalvotix.oa.plus.ticket.model.CouponRuleDto;

import java.io.Serializable;
import java.util.HashMap;

public class CouponFragmentDirections {
  /**
   * Private constructor; callers only use the static factories.
   */
  private CouponFragmentDirections() {
  }

  /**
   * Both objects are required; a null value throws IllegalArgumentException before any action
   * exists.
   */
  @NonNull
  public static ActionCouponFragmentToCouponRuleFragment actionCouponFragmentToCouponRuleFragment(
      @NonNull CouponRuleDto rule, @NonNull CouponDto coupon) {
    return new ActionCouponFragmentToCouponRuleFragment(rule, coupon);
  }

  @NonNull
  public static ActionCouponFragmentToMemberAttributeSignUpFragment actionCouponFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    return new ActionCouponFragmentToMemberAttributeSignUpFragment(code, ac, pd);
  }

  public static class ActionCouponFragmentToCouponRuleFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The getters cast values back to their declared types.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Arguments are checked in order, so a null rule throws before coupon is looked at.
     */
    private ActionCouponFragmentToCouponRuleFragment(@NonNull CouponRuleDto rule,
        @NonNull CouponDto coupon) {
      if (rule == null) {
        throw new IllegalArgumentException("Argument \"rule\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rule", rule);
      if (coupon == null) {
        throw new IllegalArgumentException("Argument \"coupon\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coupon", coupon);
    }

    /**
     * Replaces the stored rule and returns this, so setters can be chained.
     */
    @NonNull
    public ActionCouponFragmentToCouponRuleFragment setRule(@NonNull CouponRuleDto rule) {
      if (rule == null) {
        throw new IllegalArgumentException("Argument \"rule\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rule", rule);
      return this;
    }

    @NonNull
    public ActionCouponFragmentToCouponRuleFragment setCoupon(@NonNull CouponDto coupon) {
      if (coupon == null) {
        throw new IllegalArgumentException("Argument \"coupon\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coupon", coupon);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing it does not affect the stored arguments.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("rule")) {
        CouponRuleDto rule = (CouponRuleDto) arguments.get("rule");
        // The Parcelable test is made on the class, not the instance. A null value also takes this
        // branch, and Class.cast(null) returns null, so null is stored without a cast failure.
        if (Parcelable.class.isAssignableFrom(CouponRuleDto.class) || rule == null) {
          __outBundle.putParcelable("rule", (Parcelable) Parcelable.class.cast(rule));
        } else if (Serializable.class.isAssignableFrom(CouponRuleDto.class)) {
          __outBundle.putSerializable("rule", (Serializable) Serializable.class.cast(rule));
        } else {
          throw new UnsupportedOperationException(CouponRuleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("coupon")) {
        // Same class-based choice between Parcelable and Serializable as for rule, applied to the
        // coupon.
        CouponDto coupon = (CouponDto) arguments.get("coupon");
        if (Parcelable.class.isAssignableFrom(CouponDto.class) || coupon == null) {
          __outBundle.putParcelable("coupon", (Parcelable) Parcelable.class.cast(coupon));
        } else if (Serializable.class.isAssignableFrom(CouponDto.class)) {
          __outBundle.putSerializable("coupon", (Serializable) Serializable.class.cast(coupon));
        } else {
          throw new UnsupportedOperationException(CouponDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Identifies the graph action leading to the coupon rule screen.
      return R.id.action_couponFragment_to_couponRuleFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CouponRuleDto getRule() {
      // Casts the stored value back to its type; the constructor and setters keep it non-null.
      return (CouponRuleDto) arguments.get("rule");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CouponDto getCoupon() {
      return (CouponDto) arguments.get("coupon");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCouponFragmentToCouponRuleFragment that = (ActionCouponFragmentToCouponRuleFragment) object;
      // For each key, the presence flags are compared first and then the values, with null-safe
      // equality; the action id is compared last.
      if (arguments.containsKey("rule") != that.arguments.containsKey("rule")) {
        return false;
      }
      if (getRule() != null ? !getRule().equals(that.getRule()) : that.getRule() != null) {
        return false;
      }
      if (arguments.containsKey("coupon") != that.arguments.containsKey("coupon")) {
        return false;
      }
      if (getCoupon() != null ? !getCoupon().equals(that.getCoupon()) : that.getCoupon() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the same values that equals compares, each multiplied through by 31, so equal
      // actions always give equal hashes.
      int result = 1;
      result = 31 * result + (getRule() != null ? getRule().hashCode() : 0);
      result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and both arguments for debugging.
      return "ActionCouponFragmentToCouponRuleFragment(actionId=" + getActionId() + "){"
          + "rule=" + getRule()
          + ", coupon=" + getCoupon()
          + "}";
    }
  }

  /**
   * Action to the member attribute sign-up screen carrying three string arguments named code, ac
   * and pd.
   */
  public static class ActionCouponFragmentToMemberAttributeSignUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checked in the order code, ac, pd; the first null throws IllegalArgumentException and stops
     * construction.
     */
    private ActionCouponFragmentToMemberAttributeSignUpFragment(@NonNull String code,
        @NonNull String ac, @NonNull String pd) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pd", pd);
    }

    @NonNull
    public ActionCouponFragmentToMemberAttributeSignUpFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    public ActionCouponFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    @NonNull
    public ActionCouponFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pd", pd);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Strings go into the Bundle directly with putString under the same names; no type test is
      // needed.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __outBundle.putString("code", code);
      }
      if (arguments.containsKey("ac")) {
        String ac = (String) arguments.get("ac");
        __outBundle.putString("ac", ac);
      }
      if (arguments.containsKey("pd")) {
        String pd = (String) arguments.get("pd");
        __outBundle.putString("pd", pd);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Identifies the graph action leading to the member attribute sign-up screen.
      return R.id.action_couponFragment_to_memberAttributeSignUpFragment;
    }

    @NonNull
    public String getCode() {
      return (String) arguments.get("code");
    }

    @NonNull
    public String getAc() {
      return (String) arguments.get("ac");
    }

    @NonNull
    public String getPd() {
      return (String) arguments.get("pd");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCouponFragmentToMemberAttributeSignUpFragment that = (ActionCouponFragmentToMemberAttributeSignUpFragment) object;
      // Same presence-then-value comparison for each of the three strings, then the action id.
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
        return false;
      }
      if (arguments.containsKey("ac") != that.arguments.containsKey("ac")) {
        return false;
      }
      if (getAc() != null ? !getAc().equals(that.getAc()) : that.getAc() != null) {
        return false;
      }
      if (arguments.containsKey("pd") != that.arguments.containsKey("pd")) {
        return false;
      }
      if (getPd() != null ? !getPd().equals(that.getPd()) : that.getPd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hash built from the three strings and the action id in the same order that equals checks
      // them.
      int result = 1;
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getAc() != null ? getAc().hashCode() : 0);
      result = 31 * result + (getPd() != null ? getPd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCouponFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", ac=" + getAc()
          + ", pd=" + getPd()
          + "}";
    }
  }
}
