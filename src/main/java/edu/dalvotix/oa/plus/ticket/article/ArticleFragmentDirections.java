/*
 * Describes two navigation actions leaving the article screen, one toward an auth screen and one
 * toward a cart screen. Each is a NavDirections object pairing a resource action id with a Bundle
 * of arguments. The constructors are private, so the static factories are the only way to create
 * them. Setters then overwrite single values in place and return the same object for chaining.
 * Arguments stay in a string-keyed map until getArguments copies them into a new Bundle, using
 * putParcelable or putSerializable depending on each object's type. equals and hashCode cover the
 * action id as well as every argument.
 */
package edu.dalvotix.oa.plus.ticket.article;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

public class ArticleFragmentDirections {
  /**
   * Private, so the class serves only as a holder for the static factories.
   */
  private ArticleFragmentDirections() {
  }

  /**
   * All three values are stored even when itemToAdd is null, so the receiving screen always gets
   * the itemToAdd key.
   */
  @NonNull
  public static ActionArticleFragmentToAuthFragment actionArticleFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionArticleFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * Both values may be null, and each is still stored under its key.
   */
  @NonNull
  public static ActionArticleFragmentToCartFragment actionArticleFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionArticleFragmentToCartFragment(itemToCart, promotion);
  }

  public static class ActionArticleFragmentToAuthFragment implements NavDirections {
    /**
     * Keys are "destination", "comeFrom" and "itemToAdd". Because the constructor puts all three,
     * the unboxing casts in the int getters never see a missing key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionArticleFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      arguments.put("destination", destination);
      arguments.put("comeFrom", comeFrom);
      arguments.put("itemToAdd", itemToAdd);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentToAuthFragment setDestination(int destination) {
      // Mutates this object rather than copying it, so a shared instance changes for every holder.
      arguments.put("destination", destination);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentToAuthFragment setComeFrom(int comeFrom) {
      arguments.put("comeFrom", comeFrom);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action. The navigation component uses it to find the target
      // destination in the graph.
      return R.id.action_articleFragment_to_authFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changing the returned Bundle does not change this
      // object's arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("destination")) {
        // Unboxes the stored Integer into the int the Bundle expects.
        int destination = (int) arguments.get("destination");
        __result.putInt("destination", destination);
      }
      if (arguments.containsKey("comeFrom")) {
        int comeFrom = (int) arguments.get("comeFrom");
        __result.putInt("comeFrom", comeFrom);
      }
      if (arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
        // A null itemToAdd takes this branch because casting null succeeds. The Bundle then holds
        // the key with a null value rather than lacking it.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __result.putParcelable("itemToAdd", Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __result.putSerializable("itemToAdd", Serializable.class.cast(itemToAdd));
        } else {
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getDestination() {
      // The cast unboxes, and the key is always present from the constructor.
      return (int) arguments.get("destination");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getComeFrom() {
      return (int) arguments.get("comeFrom");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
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
      ActionArticleFragmentToAuthFragment that = (ActionArticleFragmentToAuthFragment) object;
      // For each argument, the key's presence must match before the values are compared, then the
      // values must match. Ints are compared with != and the item with equals.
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
      // Both sides are the same class, so this constant comparison only keeps equals in step with
      // hashCode, which also includes the action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: destination 2, comeFrom 3, null item and action id A give 1, then 33, then 1026,
      // then 31806, then 985986 + A. Int arithmetic wraps silently on overflow, which is expected
      // for large resource ids.
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and all argument values, calling each item's own toString.
      return "ActionArticleFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  /**
   * Carries two nullable values to the cart screen, stored the same way as the auth action's
   * arguments.
   */
  public static class ActionArticleFragmentToCartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionArticleFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      // Both keys are always stored, so getArguments always writes both, possibly as null.
      arguments.put("itemToCart", itemToCart);
      arguments.put("promotion", promotion);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      // Changes the value in place, like the auth action's setters.
      arguments.put("itemToCart", itemToCart);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionArticleFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      arguments.put("promotion", promotion);
      return this;
    }

    @Override
    public int getActionId() {
      // Resource id of the action to the cart destination.
      return R.id.action_articleFragment_to_cartFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each object picks putParcelable first. A null value also goes through putParcelable.
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
          __result.putParcelable("itemToCart", Parcelable.class.cast(itemToCart));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __result.putSerializable("itemToCart", Serializable.class.cast(itemToCart));
        } else {
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        // Same rule as itemToCart, checked against PromotionLogData's own type.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __result.putParcelable("promotion", Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __result.putSerializable("promotion", Serializable.class.cast(promotion));
        } else {
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public AddCartItem getItemToCart() {
      // May return null, either because null was passed or because a setter cleared it.
      return (AddCartItem) arguments.get("itemToCart");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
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
      ActionArticleFragmentToCartFragment that = (ActionArticleFragmentToCartFragment) object;
      // Checks key presence and then value equality for each argument, with null-aware equals on
      // both objects.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Null objects contribute 0, so two actions whose arguments are both null hash alike.
      result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionArticleFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }
}
