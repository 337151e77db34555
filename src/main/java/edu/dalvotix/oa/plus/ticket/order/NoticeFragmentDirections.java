/*
 * Defines the single navigation action from this screen to the member attribute sign-up screen,
 * carrying three required strings named code, ac and pd. A static factory creates the action
 * object, which keeps the values in an untyped HashMap. The constructor and every setter reject
 * null with IllegalArgumentException. getArguments copies the values into a Bundle for the
 * navigation call, and getActionId supplies the action's resource id. equals and hashCode cover
 * all three strings plus the action id.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.R;

import java.util.HashMap;

/**
 * The private constructor keeps this class from being instantiated; actions come only from the
 * static factory method.
 */
public class NoticeFragmentDirections {
  private NoticeFragmentDirections() {
  }

  @NonNull
  public static ActionNoticeFragmentToMemberAttributeSignUpFragment actionNoticeFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    return new ActionNoticeFragmentToMemberAttributeSignUpFragment(code, ac, pd);
  }

  public static class ActionNoticeFragmentToMemberAttributeSignUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Each argument is checked right before it is stored. A null in any of the three throws
     * IllegalArgumentException, so no action object is returned.
     */
    private ActionNoticeFragmentToMemberAttributeSignUpFragment(@NonNull String code,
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

    /**
     * Setters replace the value in place and return this so calls can be chained. They apply the
     * same null check as the constructor.
     */
    @NonNull
    public ActionNoticeFragmentToMemberAttributeSignUpFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    public ActionNoticeFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    @NonNull
    public ActionNoticeFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pd", pd);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing it afterwards does not affect this
      // action's stored values.
      Bundle __result = new Bundle();
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __result.putString("code", code);
      }
      if (arguments.containsKey("ac")) {
        String ac = (String) arguments.get("ac");
        __result.putString("ac", ac);
      }
      if (arguments.containsKey("pd")) {
        String pd = (String) arguments.get("pd");
        __result.putString("pd", pd);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A fixed resource id that is the same for every instance of this class.
      return R.id.action_noticeFragment_to_memberAttributeSignUpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCode() {
      return (String) arguments.get("code");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAc() {
      return (String) arguments.get("ac");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPd() {
      return (String) arguments.get("pd");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNoticeFragmentToMemberAttributeSignUpFragment that = (ActionNoticeFragmentToMemberAttributeSignUpFragment) object;
      // For each key in turn, presence and then value are compared, and the first mismatch returns
      // false.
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Folds each hash in with multiplier 31, overflowing int silently. For example, if each
      // string's hashCode were 0 and the action id 7, the result goes 31, 961, 29791, then 31 *
      // 29791 + 7 = 923528.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getAc() != null ? getAc().hashCode() : 0);
      result = 31 * result + (getPd() != null ? getPd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionNoticeFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", ac=" + getAc()
          + ", pd=" + getPd()
          + "}";
    }
  }
}
