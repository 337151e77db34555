/*
 * Builds the navigation action from the option screen to the binding input screen, together with
 * its required MemberBindingRequestDataDto. The static factory returns an action object whose
 * getArguments turns the stored DTO into a Bundle under "requestData", the key
 * BindingInputFragmentArgs.fromBundle reads. Its getActionId supplies the matching action resource
 * id, and passing the object to a NavController's navigate hands both to the navigation component.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;

import java.io.Serializable;
import java.util.HashMap;

public class BindingOptionFragmentDirections {
  /**
   * Private, so the class serves only as a holder for the static factory.
   */
  private BindingOptionFragmentDirections() {
  }

  @NonNull
  public static ActionBindingOptionFragmentToBindingInputFragment actionBindingOptionFragmentToBindingInputFragment(
      @NonNull MemberBindingRequestDataDto requestData) {
    return new ActionBindingOptionFragmentToBindingInputFragment(requestData);
  }

  @SuppressWarnings("unchecked")
  public static class ActionBindingOptionFragmentToBindingInputFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBindingOptionFragmentToBindingInputFragment(
        @NonNull MemberBindingRequestDataDto requestData) {
      if (requestData == null) {
        throw new IllegalArgumentException("Argument \"requestData\" is marked as non-null but was passed a null value.");
      }
      // Both this constructor and setRequestData refuse null, so the key is always present with a
      // non-null value.
      this.arguments.put("requestData", requestData);
    }

    @NonNull
    public ActionBindingOptionFragmentToBindingInputFragment setRequestData(
        @NonNull MemberBindingRequestDataDto requestData) {
      if (requestData == null) {
        throw new IllegalArgumentException("Argument \"requestData\" is marked as non-null but was passed a null value.");
      }
      // Replaces the DTO on this same object and returns it for chaining; a Bundle already
      // obtained from getArguments keeps the old value, since each call builds a new one.
      this.arguments.put("requestData", requestData);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestData")) {
        MemberBindingRequestDataDto requestData = (MemberBindingRequestDataDto) arguments.get("requestData");
        // Parcelable is preferred over Serializable, as in BindingInputFragmentArgs.toBundle, so
        // both sides store the DTO the same way.
        if (Parcelable.class.isAssignableFrom(MemberBindingRequestDataDto.class) || requestData == null) {
          __result.putParcelable("requestData", (Parcelable) Parcelable.class.cast(requestData));
        } else if (Serializable.class.isAssignableFrom(MemberBindingRequestDataDto.class)) {
          __result.putSerializable("requestData", (Serializable) Serializable.class.cast(requestData));
        } else {
          throw new UnsupportedOperationException(MemberBindingRequestDataDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_bindingOptionFragment_to_bindingInputFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberBindingRequestDataDto getRequestData() {
      return (MemberBindingRequestDataDto) arguments.get("requestData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBindingOptionFragmentToBindingInputFragment that = (ActionBindingOptionFragmentToBindingInputFragment) object;
      if (arguments.containsKey("requestData") != that.arguments.containsKey("requestData")) {
        return false;
      }
      if (getRequestData() != null ? !getRequestData().equals(that.getRequestData()) : that.getRequestData() != null) {
        return false;
      }
      // The action id takes part in equality, but getActionId returns a fixed resource id, so
      // between two instances of this class this test never decides the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRequestData() != null ? getRequestData().hashCode() : 0);
      // Folds in the DTO hash and then the action id: for a DTO hashing to 2 and an id of 100, (31
      // * 1 + 2) * 31 + 100 = 1123.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBindingOptionFragmentToBindingInputFragment(actionId=" + getActionId() + "){"
          + "requestData=" + getRequestData()
          + "}";
    }
  }
}
