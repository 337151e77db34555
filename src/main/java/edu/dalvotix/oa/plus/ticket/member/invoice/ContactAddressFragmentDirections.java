/*
 * Builds the navigation action that leads from the contact-address screen to the
 * address-configuration screen, together with its four arguments. The static factory creates the
 * action object, and its setters overwrite entries in one private map. getArguments turns that map
 * into the Bundle that the destination receives, and getActionId names the navigation action to
 * follow. The getters read the same map back, and equals, hashCode and toString are built on those
 * getters, so two actions holding equal arguments compare equal.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.ContactAddressDto;

import java.io.Serializable;
import java.util.HashMap;

public class ContactAddressFragmentDirections {
  /**
   * Private so that instances of the action come only from the static factory method.
   */
  private ContactAddressFragmentDirections() {
  }

  /**
   * All four arguments are required here, so every key is present in the map from construction
   * onward and the unboxing getters never see a missing entry.
   */
  @NonNull
  public static ActionContactAddressFragmentToConfigAddressFragment actionContactAddressFragmentToConfigAddressFragment(
      @Nullable ContactAddressDto address, int mode, @Nullable String id, boolean isDefault) {
    return new ActionContactAddressFragmentToConfigAddressFragment(address, mode, id, isDefault);
  }

  public static class ActionContactAddressFragmentToConfigAddressFragment implements NavDirections {
    /**
     * Raw map keyed by the same strings later used as Bundle keys; mode and isDefault are stored
     * boxed as Integer and Boolean and unboxed by their getters.
     */
    private final HashMap arguments = new HashMap();

    private ActionContactAddressFragmentToConfigAddressFragment(
        @Nullable ContactAddressDto address, int mode, @Nullable String id, boolean isDefault) {
      this.arguments.put("address", address);
      this.arguments.put("mode", mode);
      this.arguments.put("id", id);
      this.arguments.put("isDefault", isDefault);
    }

    /**
     * Each setter replaces the value under an existing key and returns this, so calls can be
     * chained on the object the factory returned.
     */
    @NonNull
    public ActionContactAddressFragmentToConfigAddressFragment setAddress(
        @Nullable ContactAddressDto address) {
      this.arguments.put("address", address);
      return this;
    }

    @NonNull
    public ActionContactAddressFragmentToConfigAddressFragment setMode(int mode) {
      this.arguments.put("mode", mode);
      return this;
    }

    @NonNull
    public ActionContactAddressFragmentToConfigAddressFragment setId(@Nullable String id) {
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public ActionContactAddressFragmentToConfigAddressFragment setIsDefault(boolean isDefault) {
      this.arguments.put("isDefault", isDefault);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("address")) {
        ContactAddressDto address = (ContactAddressDto) arguments.get("address");
        // The check is made on the declared class, not on the value; a null address also takes the
        // Parcelable branch, so the Bundle still gets the key with a null value. A non-null
        // address of a class that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(ContactAddressDto.class) || address == null) {
          __outBundle.putParcelable("address", (Parcelable) Parcelable.class.cast(address));
        } else if (Serializable.class.isAssignableFrom(ContactAddressDto.class)) {
          __outBundle.putSerializable("address", (Serializable) Serializable.class.cast(address));
        } else {
          throw new UnsupportedOperationException(ContactAddressDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("mode")) {
        // The cast to Integer cannot meet null here because the constructor and setMode always
        // store a boxed int under this key.
        int mode = (Integer) arguments.get("mode");
        __outBundle.putInt("mode", mode);
      }
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __outBundle.putString("id", id);
      }
      if (arguments.containsKey("isDefault")) {
        boolean isDefault = (Boolean) arguments.get("isDefault");
        __outBundle.putBoolean("isDefault", isDefault);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Identifier of the navigation action, taken from the app's generated resource ids.
      return R.id.action_contactAddressFragment_to_configAddressFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ContactAddressDto getAddress() {
      return (ContactAddressDto) arguments.get("address");
    }

    @SuppressWarnings("unchecked")
    public int getMode() {
      // Casting to int unboxes the stored Integer; this holds because mode is always present from
      // construction.
      return (int) arguments.get("mode");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getId() {
      return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDefault() {
      return (boolean) arguments.get("isDefault");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionContactAddressFragmentToConfigAddressFragment that = (ActionContactAddressFragmentToConfigAddressFragment) object;
      // Key presence is compared first, then the value, for each argument in turn, and the action
      // id last; any single difference returns false.
      if (arguments.containsKey("address") != that.arguments.containsKey("address")) {
        return false;
      }
      if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
        return false;
      }
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != that.getMode()) {
        return false;
      }
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (arguments.containsKey("isDefault") != that.arguments.containsKey("isDefault")) {
        return false;
      }
      if (getIsDefault() != that.getIsDefault()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier combination; a null address or id adds 0 and isDefault adds 1 or 0.
      // Example: with address null, mode 0, id null and isDefault false the steps give 31, 961,
      // 29791, 923521 and finally 28629151 plus the action id, with int overflow wrapping silently
      // for larger values.
      int result = 1;
      result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
      result = 31 * result + getMode();
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + (getIsDefault() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionContactAddressFragmentToConfigAddressFragment(actionId=" + getActionId() + "){"
          + "address=" + getAddress()
          + ", mode=" + getMode()
          + ", id=" + getId()
          + ", isDefault=" + getIsDefault()
          + "}";
    }
  }
}
