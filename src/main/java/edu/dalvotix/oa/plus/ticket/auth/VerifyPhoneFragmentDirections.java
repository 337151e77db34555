/*
 * Builds navigation requests that leave the phone-verification screen. Two static factories each
 * create a NavDirections object that pairs a fixed action id with its argument values. Each
 * direction keeps its arguments in a raw HashMap keyed by argument name. Setters overwrite entries
 * and return the same object for chaining, and getArguments copies the map into a fresh Bundle
 * under the same keys for the navigation controller. The signup direction takes three strings and
 * rejects null with IllegalArgumentException, while the auth direction takes two ints and an
 * optional cart item. equals and hashCode cover every argument value plus the action id.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;

import java.io.Serializable;
import java.util.HashMap;

public class VerifyPhoneFragmentDirections {
  /**
   * Private so the class is never instantiated; callers use only the static factory methods.
   */
  private VerifyPhoneFragmentDirections() {
  }

  /**
   * itemToAdd may be null; the null is still stored under its key and is later written into the
   * Bundle.
   */
  @NonNull
  public static ActionVerifyPhoneFragmentToAuthFragment actionVerifyPhoneFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionVerifyPhoneFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * Any null argument makes the constructor throw IllegalArgumentException, so a returned object
   * always holds three non-null strings.
   */
  @NonNull
  public static ActionVerifyPhoneFragmentToMemberAttributeSignUpFragment actionVerifyPhoneFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    return new ActionVerifyPhoneFragmentToMemberAttributeSignUpFragment(code, ac, pd);
  }

  public static class ActionVerifyPhoneFragmentToMemberAttributeSignUpFragment implements NavDirections {
    /**
     * Raw map holding values as Object; each key is also the Bundle key, and getters cast the
     * values back, which is why the unchecked warnings are suppressed.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVerifyPhoneFragmentToMemberAttributeSignUpFragment(@NonNull String code,
        @NonNull String ac, @NonNull String pd) {
      // Checks run in order code, ac, pd; the first null throws, and the half-filled object is
      // never returned.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVerifyPhoneFragmentToMemberAttributeSignUpFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVerifyPhoneFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVerifyPhoneFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pd", pd);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so later setter calls are not reflected in Bundles
      // already handed out.
      Bundle __outBundle = new Bundle();
      // The constructor always puts all three keys and nothing removes them, so each of these
      // branches always runs here.
      if (this.arguments.containsKey("code")) {
        String code = (String) this.arguments.get("code");
        __outBundle.putString("code", code);
      }
      if (this.arguments.containsKey("ac")) {
        String ac = (String) this.arguments.get("ac");
        __outBundle.putString("ac", ac);
      }
      if (this.arguments.containsKey("pd")) {
        String pd = (String) this.arguments.get("pd");
        __outBundle.putString("pd", pd);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed per class; the navigation controller uses this id to choose the target destination.
      return ResourceIds.id.action_verifyPhoneFragment_to_memberAttributeSignUpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCode() {
      // Cannot return null, because the constructor and setCode both refuse null values.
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
      ActionVerifyPhoneFragmentToMemberAttributeSignUpFragment that = (ActionVerifyPhoneFragmentToMemberAttributeSignUpFragment) object;
      // Key presence is compared before values, so a missing key and a stored null are told apart.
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
      // The action id is the same for every instance of this class, so in practice the string
      // values decide equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier hash over code, ac, pd and the action id, the same fields equals
      // compares, so equal objects hash equally.
      int result = 1;
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getAc() != null ? getAc().hashCode() : 0);
      result = 31 * result + (getPd() != null ? getPd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and all three argument values; only meant for logging and debugging.
      return "ActionVerifyPhoneFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", ac=" + getAc()
          + ", pd=" + getPd()
          + "}";
    }
  }

  /**
   * Direction back to the auth screen carrying two int values and an optional AddCartItem.
   */
  public static class ActionVerifyPhoneFragmentToAuthFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVerifyPhoneFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      // The ints are boxed to Integer in the map; a null itemToAdd is stored as a null value, so
      // containsKey still reports the key.
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVerifyPhoneFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVerifyPhoneFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVerifyPhoneFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("destination")) {
        // Unboxing cast; the stored value is never null because only int arguments are put under
        // this key.
        int destination = (int) this.arguments.get("destination");
        __outBundle.putInt("destination", destination);
      }
      if (this.arguments.containsKey("comeFrom")) {
        int comeFrom = (int) this.arguments.get("comeFrom");
        __outBundle.putInt("comeFrom", comeFrom);
      }
      if (this.arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) this.arguments.get("itemToAdd");
        // The choice rests on AddCartItem's declared type, not on the instance, so every non-null
        // item takes the same branch; a null item is written with putParcelable whatever the type.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __outBundle.putParcelable("itemToAdd", (Parcelable) Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToAdd", (Serializable) Serializable.class.cast(itemToAdd));
        } else {
          // Reached only when AddCartItem implements neither interface and the item is non-null,
          // so the failure surfaces when arguments are read, not at construction.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_verifyPhoneFragment_to_authFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDestination() {
      return (int) arguments.get("destination");
    }

    @SuppressWarnings("unchecked")
    public int getComeFrom() {
      return (int) arguments.get("comeFrom");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToAdd() {
      // May return null when no cart item was supplied.
      return (AddCartItem) arguments.get("itemToAdd");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVerifyPhoneFragmentToAuthFragment that = (ActionVerifyPhoneFragmentToAuthFragment) object;
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      // Primitive ints, so plain != is enough and no null handling is needed.
      if (getDestination() != that.getDestination()) {
        return false;
      }
      if (arguments.containsKey("comeFrom") != that.arguments.containsKey("comeFrom")) {
        return false;
      }
      if (getComeFrom() != that.getComeFrom()) {
        return false;
      }
      if (arguments.containsKey("itemToAdd") != that.arguments.containsKey("itemToAdd")) {
        return false;
      }
      // Null-safe comparison that relies on AddCartItem.equals for non-null items.
      if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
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
      // Ints enter the hash directly. Example: destination 2, comeFrom 3, null item gives 1 → 33 →
      // 1026 → 31806, then 31806 × 31 plus the action id.
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerifyPhoneFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }
}
