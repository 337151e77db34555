/*
 * Defines the two navigation actions that leave the binding detail screen, one toward the cart
 * screen and one toward the auth screen. Each static factory returns an action object that keeps
 * its arguments in a raw HashMap; setters change that map in place and return the same object for
 * chaining. When Navigation uses a NavDirections, getArguments turns the map into a Bundle and
 * getActionId supplies the action's id from ResourceIds. equals and hashCode cover each argument
 * together with the action id.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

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

public class BindingDetailFragmentDirections {
  /**
   * Not meant to be instantiated; callers use the static factory methods.
   */
  private BindingDetailFragmentDirections() {
  }

  @NonNull
  public static ActionBindingDetailFragmentToCartFragment actionBindingDetailFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    // Both arguments may be null; they are stored as given.
    return new ActionBindingDetailFragmentToCartFragment(itemToCart, promotion);
  }

  @NonNull
  public static ActionBindingDetailFragmentToAuthFragment actionBindingDetailFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    // destination and comeFrom are passed through unchanged as plain ints.
    return new ActionBindingDetailFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * Holds the cart action's two nullable arguments, itemToCart and promotion.
   */
  public static class ActionBindingDetailFragmentToCartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBindingDetailFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      // Both keys are put even when the value is null, so getArguments always writes both keys and
      // the receiver sees each key present, possibly with null.
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBindingDetailFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      // Replaces the stored value on this same object rather than creating a new action.
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBindingDetailFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present after construction, so this branch is taken on every call.
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        // Parcelable is tested first, and a null value also goes through putParcelable, which
        // stores null under the key.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
          __result.putParcelable("itemToCart", (Parcelable) Parcelable.class.cast(itemToCart));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __result.putSerializable("itemToCart", (Serializable) Serializable.class.cast(itemToCart));
        } else {
          // Reached only if AddCartItem implements neither interface; since the check is on the
          // class, that would happen on every call.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        // Same rule as for itemToCart: Parcelable first, with null stored through putParcelable.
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
      // Navigation uses this id to find the matching action in the navigation graph and, through
      // it, the target screen.
      return ResourceIds.id.action_bindingDetailFragment_to_cartFragment;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionBindingDetailFragmentToCartFragment that = (ActionBindingDetailFragmentToCartFragment) object;
      if (arguments.containsKey("itemToCart") != that.arguments.containsKey("itemToCart")) {
        return false;
      }
      // Null-safe comparison: two nulls are equal, and otherwise AddCartItem.equals decides.
      if (getItemToCart() != null ? !getItemToCart().equals(that.getItemToCart()) : that.getItemToCart() != null) {
        return false;
      }
      if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
        return false;
      }
      // Same null-safe rule for promotion, relying on PromotionLogData.equals.
      if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // Example: with both arguments null, the result goes 1, then 31, then 961, then 29791 plus
      // the action id.
      result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // The action id comes first in the text so the two action types can be told apart in logs.
      return "ActionBindingDetailFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }

  /**
   * Holds the auth action's arguments: two ints and one nullable AddCartItem.
   */
  public static class ActionBindingDetailFragmentToAuthFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBindingDetailFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      // The ints are boxed to Integer in the raw map; the getters and getArguments unbox them with
      // an (int) cast.
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBindingDetailFragmentToAuthFragment setDestination(int destination) {
      // Changes this object in place and returns it, so calls can be chained before navigating.
      this.arguments.put("destination", destination);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBindingDetailFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBindingDetailFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("destination")) {
        // Unboxing is safe here because the constructor and setDestination only ever store a boxed
        // int under this key.
        int destination = (int) arguments.get("destination");
        __result.putInt("destination", destination);
      }
      if (arguments.containsKey("comeFrom")) {
        int comeFrom = (int) arguments.get("comeFrom");
        __result.putInt("comeFrom", comeFrom);
      }
      if (arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
        // Same Parcelable-first rule as in the cart action, with null written through
        // putParcelable.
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
      // The action's id, used by Navigation to look up this action in the navigation graph.
      return ResourceIds.id.action_bindingDetailFragment_to_authFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDestination() {
      // The key is always set by the constructor, so the unboxing never sees null.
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
      ActionBindingDetailFragmentToAuthFragment that = (ActionBindingDetailFragmentToAuthFragment) object;
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      // Compares the unboxed int values directly.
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
      // Null-safe comparison of itemToAdd, delegating to AddCartItem.equals when the value is
      // non-null.
      if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // Example: destination 2, comeFrom 5 and a null itemToAdd give 33, then 1028, then 31868,
      // then 987908 plus the action id; larger values wrap silently in int arithmetic.
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // Lists the action id and every argument, including a null itemToAdd, which prints as
      // "null".
      return "ActionBindingDetailFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }
}
