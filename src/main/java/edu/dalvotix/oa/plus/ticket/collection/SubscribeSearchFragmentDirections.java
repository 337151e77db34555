/*
 * Creates NavDirections for two destinations reached from the subscribe search screen. One is a
 * tag screen that takes a String id, and the other is a flagship screen that takes an organizerId
 * and a fromFlagshipList flag. Each direction object keeps its arguments in a HashMap and rejects
 * null strings with IllegalArgumentException in both its constructor and its setter. getArguments
 * turns the map into a Bundle under the same key names. getActionId returns the navigation action
 * resource, and equals and hashCode include it along with the arguments.
 */
package edu.dalvotix.oa.plus.ticket.collection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class SubscribeSearchFragmentDirections {
  private SubscribeSearchFragmentDirections() {
  }

  /**
   * The factory is the only way to create the tag direction, because its constructor is private.
   */
  @NonNull
  public static ActionSubscribeSearchFragmentToTagFragment actionSubscribeSearchFragmentToTagFragment(
      @NonNull String id) {
    return new ActionSubscribeSearchFragmentToTagFragment(id);
  }

  @NonNull
  public static ActionSubscribeSearchFragmentToFlagshipFragment actionSubscribeSearchFragmentToFlagshipFragment(
      @NonNull String organizerId, boolean fromFlagshipList) {
    return new ActionSubscribeSearchFragmentToFlagshipFragment(organizerId, fromFlagshipList);
  }

  public static class ActionSubscribeSearchFragmentToTagFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSubscribeSearchFragmentToTagFragment(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSearchFragmentToTagFragment setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call from the current map, so setters called earlier are
      // reflected.
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action resource the navigator follows from the current destination.
      return edu.dalvotix.oa.plus.ticket.ResourceIds.id.action_subscribeSearchFragment_to_tagFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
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
      ActionSubscribeSearchFragmentToTagFragment that = (ActionSubscribeSearchFragmentToTagFragment) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      // A null-safe string comparison, although the constructor and setter prevent id from being
      // null.
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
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
      // The id's hash comes first, then the action id, using the same 31-multiplier combination as
      // the arguments class.
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Prints the action id and the argument value, for example "…(actionId=N){id=x}".
      return "ActionSubscribeSearchFragmentToTagFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  public static class ActionSubscribeSearchFragmentToFlagshipFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSubscribeSearchFragmentToFlagshipFragment(@NonNull String organizerId,
        boolean fromFlagshipList) {
      // Rejects a null organizerId, because the Bundle value must be a non-null string.
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizerId", organizerId);
      this.arguments.put("fromFlagshipList", fromFlagshipList);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSearchFragmentToFlagshipFragment setOrganizerId(
        @NonNull String organizerId) {
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizerId", organizerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSearchFragmentToFlagshipFragment setFromFlagshipList(
        boolean fromFlagshipList) {
      // The flag is a primitive, so no null check is needed, and it is stored boxed in the map.
      this.arguments.put("fromFlagshipList", fromFlagshipList);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("organizerId")) {
        String organizerId = (String) arguments.get("organizerId");
        __result.putString("organizerId", organizerId);
      }
      if (arguments.containsKey("fromFlagshipList")) {
        // Unboxes the stored Boolean before putting it into the Bundle as a primitive.
        boolean fromFlagshipList = (boolean) arguments.get("fromFlagshipList");
        __result.putBoolean("fromFlagshipList", fromFlagshipList);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return edu.dalvotix.oa.plus.ticket.ResourceIds.id.action_subscribeSearchFragment_to_flagshipFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrganizerId() {
      return (String) arguments.get("organizerId");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromFlagshipList() {
      // Always present, because the constructor stores the flag.
      return (boolean) arguments.get("fromFlagshipList");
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
      ActionSubscribeSearchFragmentToFlagshipFragment that = (ActionSubscribeSearchFragmentToFlagshipFragment) object;
      if (arguments.containsKey("organizerId") != that.arguments.containsKey("organizerId")) {
        return false;
      }
      if (getOrganizerId() != null ? !getOrganizerId().equals(that.getOrganizerId()) : that.getOrganizerId() != null) {
        return false;
      }
      if (arguments.containsKey("fromFlagshipList") != that.arguments.containsKey("fromFlagshipList")) {
        return false;
      }
      // Primitive comparison after the presence check, and the action id is compared last.
      if (getFromFlagshipList() != that.getFromFlagshipList()) {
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
      result = 31 * result + (getOrganizerId() != null ? getOrganizerId().hashCode() : 0);
      // Counts the flag as 1 for true and 0 for false, so the hash is 31*(31*(31+h)+1)+actionId
      // when the flag is true and the organizerId hash is h.
      result = 31 * result + (getFromFlagshipList() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Lists both arguments after the action id, in the same order that getArguments writes them.
      return "ActionSubscribeSearchFragmentToFlagshipFragment(actionId=" + getActionId() + "){"
          + "organizerId=" + getOrganizerId()
          + ", fromFlagshipList=" + getFromFlagshipList()
          + "}";
    }
  }
}
