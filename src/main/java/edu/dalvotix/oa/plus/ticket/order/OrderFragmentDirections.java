/*
 * Provides the navigation actions that leave the order screen: one without arguments, built as
 * ActionOnlyNavDirections, and three NavDirections classes for the order detail, auth and member
 * attribute sign-up destinations. Each class keeps its arguments in a raw HashMap keyed by
 * argument name. When Navigation navigates, it reads getActionId and getArguments, so the map
 * becomes a Bundle only at that point. Non-null String arguments are checked in both constructors
 * and setters, which throw IllegalArgumentException on null. Setters return the same object, so
 * calls can be chained before navigating.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class OrderFragmentDirections {
  /**
   * Only the static factories are used; the class is never instantiated.
   */
  private OrderFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOrderFragmentToOrderSearchFragment() {
    // The action takes no arguments, so ActionOnlyNavDirections supplies an empty bundle.
    return new ActionOnlyNavDirections(ResourceIds.id.action_orderFragment_to_orderSearchFragment);
  }

  @NonNull
  public static ActionOrderFragmentToOrderDetailFragment actionOrderFragmentToOrderDetailFragment(
      @NonNull String orderId) {
    // The private constructor rejects a null orderId at runtime, because the @NonNull annotation
    // alone does not stop a null from being passed.
    return new ActionOrderFragmentToOrderDetailFragment(orderId);
  }

  @NonNull
  public static ActionOrderFragmentToAuthFragment actionOrderFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    // itemToAdd may be null; the two ints get no range check here.
    return new ActionOrderFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  @NonNull
  public static ActionOrderFragmentToMemberAttributeSignUpFragment actionOrderFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    // All three strings are required and checked in the order code, ac, pd, so the first null
    // found decides which message is thrown.
    return new ActionOrderFragmentToMemberAttributeSignUpFragment(code, ac, pd);
  }

  public static class ActionOrderFragmentToOrderDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderFragmentToOrderDetailFragment(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToOrderDetailFragment setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // orderId is put by the constructor and can only be replaced, never removed, so the key is
      // always present and the bundle always holds it.
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_orderFragment_to_orderDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderFragmentToOrderDetailFragment that = (ActionOrderFragmentToOrderDetailFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      // Null-aware comparison of orderId by equals, followed by the action id.
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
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
      // For orderId "A", whose String hash is 65, the result is 31 * (31 * 1 + 65) + actionId =
      // 2976 + actionId.
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionOrderFragmentToOrderDetailFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }

  /**
   * All three keys are put by the constructor, including itemToAdd when it is null.
   */
  public static class ActionOrderFragmentToAuthFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("destination")) {
        int destination = (int) arguments.get("destination");
        __result.putInt("destination", destination);
      }
      if (arguments.containsKey("comeFrom")) {
        int comeFrom = (int) arguments.get("comeFrom");
        __result.putInt("comeFrom", comeFrom);
      }
      if (arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
        // The write method is chosen from AddCartItem's class: a Parcelable class, or a null item
        // of any class, goes through putParcelable, so a null item still leaves an itemToAdd key
        // holding null; a Serializable-only class uses putSerializable.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __result.putParcelable("itemToAdd", Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __result.putSerializable("itemToAdd", Serializable.class.cast(itemToAdd));
        } else {
          // Reached only for a non-null item whose class is neither Parcelable nor Serializable,
          // and only when getArguments runs, not when the direction is built.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_orderFragment_to_authFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDestination() {
      // Unboxes the stored Integer; the constructor always puts destination, so the cast finds a
      // value.
      return (int) arguments.get("destination");
    }

    @SuppressWarnings("unchecked")
    public int getComeFrom() {
      return (int) arguments.get("comeFrom");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToAdd() {
      return (AddCartItem) arguments.get("itemToAdd");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderFragmentToAuthFragment that = (ActionOrderFragmentToAuthFragment) object;
      // Each argument is compared by presence and then by value: ints with != and itemToAdd
      // through AddCartItem.equals with a null check. The action ids are compared last.
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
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
      // With destination 1, comeFrom 2 and no item: 31 + 1 = 32, 32 * 31 + 2 = 994, 994 * 31 + 0 =
      // 30814, then 30814 * 31 + actionId = 955234 + actionId.
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // itemToAdd is printed through its own toString, or as null.
      return "ActionOrderFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  /**
   * Carries three required strings named code, ac and pd.
   */
  public static class ActionOrderFragmentToMemberAttributeSignUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderFragmentToMemberAttributeSignUpFragment(@NonNull String code,
        @NonNull String ac, @NonNull String pd) {
      // Each argument is checked just before it is stored, so a null ac throws after code is
      // already in the map of an object that is never returned.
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
     * The setters repeat the constructor's null checks, so no key can ever hold null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToMemberAttributeSignUpFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pd", pd);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // All three keys are always present, so the bundle always holds code, ac and pd as strings.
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
      return ResourceIds.id.action_orderFragment_to_memberAttributeSignUpFragment;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderFragmentToMemberAttributeSignUpFragment that = (ActionOrderFragmentToMemberAttributeSignUpFragment) object;
      // Strings are compared with equals, not identity, so two directions built from equal but
      // separate strings are equal.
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
      // Follows the same chain as the other classes: code, ac and pd in that order, then the
      // action id, with the running result multiplied by 31 before each term is added.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getAc() != null ? getAc().hashCode() : 0);
      result = 31 * result + (getPd() != null ? getPd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionOrderFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", ac=" + getAc()
          + ", pd=" + getPd()
          + "}";
    }
  }
}
