/*
 * A navigation action from the ticket download screen to the member attribute sign-up screen,
 * carrying three required strings named code, ac and pd. The static factory builds the action, and
 * the setters replace values in place and return the same instance for chaining. getArguments
 * copies the values into a Bundle under the same keys, and getActionId supplies the navigation
 * action id. The constructor and every setter reject null with IllegalArgumentException, so all
 * three keys are present from construction on.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.R;

import java.util.HashMap;

public class TicketDownloadFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only way to get an action.
   */
  private TicketDownloadFragmentDirections() {
  }

  @NonNull
  public static ActionTicketDownloadFragmentToMemberAttributeSignUpFragment actionTicketDownloadFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    return new ActionTicketDownloadFragmentToMemberAttributeSignUpFragment(code, ac, pd);
  }

  public static class ActionTicketDownloadFragmentToMemberAttributeSignUpFragment implements NavDirections {
    /**
     * Untyped map keyed by argument name. Only String values are ever put, which is what makes the
     * unchecked casts in the getters and getArguments hold.
     */
    private final HashMap arguments = new HashMap();

    private ActionTicketDownloadFragmentToMemberAttributeSignUpFragment(@NonNull String code,
        @NonNull String ac, @NonNull String pd) {
      // Arguments are checked one at a time, so a null ac throws after code is already stored; the
      // half-built instance is never returned.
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
    public ActionTicketDownloadFragmentToMemberAttributeSignUpFragment setCode(
        @NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    public ActionTicketDownloadFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    @NonNull
    public ActionTicketDownloadFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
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
      // A fresh Bundle is built on each call, so later setter calls do not change a Bundle already
      // handed out.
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
      return R.id.action_ticketDownloadFragment_to_memberAttributeSignUpFragment;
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTicketDownloadFragmentToMemberAttributeSignUpFragment that = (ActionTicketDownloadFragmentToMemberAttributeSignUpFragment) object;
      // Two actions are equal when each key has the same presence and value and the action ids
      // match. For example, two actions built from ("", "", "") are equal, while a different pd
      // value makes them unequal.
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
      int result = 1;
      // Standard 31-based hash in which a null value counts as 0. It uses the same fields as
      // equals, so equal actions always share a hash.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getAc() != null ? getAc().hashCode() : 0);
      result = 31 * result + (getPd() != null ? getPd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text holds the action id and all three argument values, for logging and debugging.
      return "ActionTicketDownloadFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", ac=" + getAc()
          + ", pd=" + getPd()
          + "}";
    }
  }
}
