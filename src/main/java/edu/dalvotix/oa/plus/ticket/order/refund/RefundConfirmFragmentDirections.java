/*
 * Packages the arguments for three navigation actions out of the refund confirmation screen. The
 * auth action carries a destination, an origin code and an optional cart item. The contact address
 * action carries a change-default flag. The cart action carries an optional item and an optional
 * promotion. A caller picks an action through a static factory, may adjust values with the chained
 * setters, and hands the object to the navigation library, which reads getActionId and
 * getArguments. Each action keeps its values in a private map under the same names later written
 * into the Bundle, and equals, hashCode and toString all read back through that map.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

public class RefundConfirmFragmentDirections {
  /**
   * Private, so the class is reached only through its static factories and nested action types.
   */
  private RefundConfirmFragmentDirections() {
  }

  /**
   * Every factory passes all of its parameters to the matching private constructor, so each
   * returned action already holds a value under every one of its keys.
   */
  @NonNull
  public static ActionRefundConfirmFragmentToAuthFragment actionRefundConfirmFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionRefundConfirmFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  @NonNull
  public static ActionRefundConfirmFragmentToContactAddressFragment actionRefundConfirmFragmentToContactAddressFragment(
      boolean changeDefault) {
    return new ActionRefundConfirmFragmentToContactAddressFragment(changeDefault);
  }

  @NonNull
  public static ActionRefundConfirmFragmentToCartFragment actionRefundConfirmFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionRefundConfirmFragmentToCartFragment(itemToCart, promotion);
  }

  public static class ActionRefundConfirmFragmentToAuthFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; ints are stored as Integer and unboxed by the
     * getters and by getArguments, so they depend on the key having been stored, which the
     * constructor always does.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores all three keys up front; itemToAdd may be null and its key is still present, which
     * later makes getArguments write an explicit null entry.
     */
    private ActionRefundConfirmFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    /**
     * Setters overwrite the stored value and return this, so calls can be chained before
     * navigating, as in action.setDestination(d).setComeFrom(c).
     */
    @NonNull
    public ActionRefundConfirmFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @NonNull
    public ActionRefundConfirmFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @NonNull
    public ActionRefundConfirmFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, copying only keys present in the map; since the
     * constructor sets all three, every key is written.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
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
        // A null item, or any item when AddCartItem implements Parcelable, goes through
        // putParcelable, so a null value becomes an explicit null entry. Otherwise the class must
        // be Serializable, and a non-null item of a class that is neither makes this call throw.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __result.putParcelable("itemToAdd", (Parcelable) Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __result.putSerializable("itemToAdd", (Serializable) Serializable.class.cast(itemToAdd));
        } else {
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Names the navigation action resource that the navigation library follows together with the
      // Bundle above.
      return ResourceIds.id.action_refundConfirmFragment_to_authFragment;
    }

    /**
     * Unboxes the stored Integer, relying on the constructor having stored the key.
     */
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
      return (AddCartItem) arguments.get("itemToAdd");
    }

    /**
     * Two actions are equal when they are of the same class, agree on which keys are present, hold
     * equal values for each key and share the action id. The item is compared with its own equals,
     * and two nulls count as equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRefundConfirmFragmentToAuthFragment that = (ActionRefundConfirmFragmentToAuthFragment) object;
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

    /**
     * Mixes the same fields equals compares using the 31-multiplier scheme, so equal actions hash
     * alike, and a null item adds 0. For destination 2, comeFrom 5 and no item: 31*1+2 = 33,
     * 31*33+5 = 1028, 31*1028+0 = 31868, and the result is 31*31868 = 987908 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id and each argument through the getters; a null item prints as null.
     */
    @Override
    public String toString() {
      return "ActionRefundConfirmFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  /**
   * Same map-backed pattern as the auth action, with a single boolean argument written through
   * putBoolean.
   */
  public static class ActionRefundConfirmFragmentToContactAddressFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRefundConfirmFragmentToContactAddressFragment(boolean changeDefault) {
      this.arguments.put("changeDefault", changeDefault);
    }

    @NonNull
    public ActionRefundConfirmFragmentToContactAddressFragment setChangeDefault(
        boolean changeDefault) {
      this.arguments.put("changeDefault", changeDefault);
      return this;
    }

    /**
     * Writes changeDefault as a boolean entry whenever the key exists, which the constructor
     * ensures.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("changeDefault")) {
        boolean changeDefault = (boolean) arguments.get("changeDefault");
        __result.putBoolean("changeDefault", changeDefault);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_refundConfirmFragment_to_contactAddressFragment;
    }

    /**
     * Unboxes the stored Boolean that the constructor or setter placed in the map.
     */
    @SuppressWarnings("unchecked")
    public boolean getChangeDefault() {
      return (boolean) arguments.get("changeDefault");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRefundConfirmFragmentToContactAddressFragment that = (ActionRefundConfirmFragmentToContactAddressFragment) object;
      if (arguments.containsKey("changeDefault") != that.arguments.containsKey("changeDefault")) {
        return false;
      }
      if (getChangeDefault() != that.getChangeDefault()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Maps true to 1 and false to 0 before mixing. With changeDefault true the result is 31*1+1 =
     * 32, then 32*31 = 992 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getChangeDefault() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRefundConfirmFragmentToContactAddressFragment(actionId=" + getActionId() + "){"
          + "changeDefault=" + getChangeDefault()
          + "}";
    }
  }

  /**
   * Carries two independently nullable objects, each converted for the Bundle by the same
   * Parcelable-or-Serializable choice as the auth action's item.
   */
  public static class ActionRefundConfirmFragmentToCartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both keys are always stored, even when their values are null, so both always appear in the
     * Bundle.
     */
    private ActionRefundConfirmFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    @NonNull
    public ActionRefundConfirmFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @NonNull
    public ActionRefundConfirmFragmentToCartFragment setPromotion(
        @Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
          __result.putParcelable("itemToCart", (Parcelable) Parcelable.class.cast(itemToCart));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __result.putSerializable("itemToCart", (Serializable) Serializable.class.cast(itemToCart));
        } else {
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        // PromotionLogData gets its own class check, so the two arguments can land in the Bundle
        // through different put methods.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __result.putParcelable("promotion", (Parcelable) Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __result.putSerializable("promotion", (Serializable) Serializable.class.cast(promotion));
        } else {
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_refundConfirmFragment_to_cartFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToCart() {
      return (AddCartItem) arguments.get("itemToCart");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PromotionLogData getPromotion() {
      return (PromotionLogData) arguments.get("promotion");
    }

    /**
     * Compares item and promotion with null-aware equals after checking that both sides hold the
     * same keys, then compares the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRefundConfirmFragmentToCartFragment that = (ActionRefundConfirmFragmentToCartFragment) object;
      if (arguments.containsKey("itemToCart") != that.arguments.containsKey("itemToCart")) {
        return false;
      }
      if (getItemToCart() != null ? !getItemToCart().equals(that.getItemToCart()) : that.getItemToCart() != null) {
        return false;
      }
      if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
        return false;
      }
      if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * A null item or promotion contributes 0 at its step, matching equals treating two nulls as
     * equal.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRefundConfirmFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }
}
