/*
 * Builds the navigation actions that leave the flagship list screen, one nested class per target:
 * auth, cart and flagship. Each class implements NavDirections and keeps its arguments in a
 * private HashMap keyed by argument name. getArguments copies that map into a Bundle, and
 * getActionId supplies a fixed id from ResourceIds. Instances come from the static factory methods
 * because the constructors are private. Setters overwrite map entries and return this for
 * chaining, while getters, equals, hashCode and toString all read back from the same map.
 */
package edu.dalvotix.oa.plus.ticket.flagship;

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

public class FlagshipListFragmentDirections {
  /**
   * Private, so the class only holds the static factories and the nested action types and is never
   * instantiated from outside.
   */
  private FlagshipListFragmentDirections() {
  }

  /**
   * Every argument is passed by position, and itemToAdd may be null.
   */
  @NonNull
  public static ActionFlagshipListFragmentToAuthFragment actionFlagshipListFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionFlagshipListFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  @NonNull
  public static ActionFlagshipListFragmentToCartFragment actionFlagshipListFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionFlagshipListFragmentToCartFragment(itemToCart, promotion);
  }

  /**
   * A null organizerId is rejected by the constructor with IllegalArgumentException before any
   * action object exists.
   */
  @NonNull
  public static ActionFlagshipListFragmentToFlagshipFragment actionFlagshipListFragmentToFlagshipFragment(
      @NonNull String organizerId, boolean fromFlagshipList) {
    return new ActionFlagshipListFragmentToFlagshipFragment(organizerId, fromFlagshipList);
  }

  public static class ActionFlagshipListFragmentToAuthFragment implements NavDirections {
    /**
     * Raw map whose values are boxed Integer, Boolean, String or model objects. Its keys are the
     * same strings later used as Bundle keys, so renaming one must be done in every method of the
     * class.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipListFragmentToAuthFragment(int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipListFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipListFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipListFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setter changes made after an earlier call show up
      // in the next one.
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
        // The test is on the declared class, not on the instance. A null item takes this branch
        // whatever AddCartItem implements, so the key is still written, holding a null parcelable.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __result.putParcelable("itemToAdd", Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __result.putSerializable("itemToAdd", Serializable.class.cast(itemToAdd));
        } else {
          // Reached only for a non-null item whose class implements neither interface; since the
          // check depends on the class alone, that outcome is the same for every non-null item.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_flagshipListFragment_to_authFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDestination() {
      // Unboxing cast; it relies on the key always being present, which the constructor
      // guarantees.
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
      // Requires the exact same class, not merely a compatible type.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipListFragmentToAuthFragment that = (ActionFlagshipListFragmentToAuthFragment) object;
      // Presence of each key is compared first, then its value, for every argument in turn.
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
      // Null-safe comparison: two null items count as equal, and a null and a non-null item do
      // not.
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
      // Combines the values with the usual 31 multiplier. For destination 5, comeFrom 2 and a null
      // item: 31*1+5=36, 36*31+2=1118, 1118*31+0=34658, then 34658*31 plus the action id.
      int result = 1;
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so a null item prints as "null".
      return "ActionFlagshipListFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  public static class ActionFlagshipListFragmentToCartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipListFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      // Both keys are stored even when their values are null, so getArguments always writes both
      // Bundle entries.
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipListFragmentToCartFragment setItemToCart(
        @Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipListFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Each argument is converted on its own, with a separate Parcelable or Serializable check
      // for each declared type.
      Bundle __result = new Bundle();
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
        // Same rule as for the item: a null promotion always goes through putParcelable, and only
        // a non-null one depends on PromotionLogData's interfaces.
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

    @Override
    public int getActionId() {
      return ResourceIds.id.action_flagshipListFragment_to_cartFragment;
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
      ActionFlagshipListFragmentToCartFragment that = (ActionFlagshipListFragmentToCartFragment) object;
      if (arguments.containsKey("itemToCart") != that.arguments.containsKey("itemToCart")) {
        return false;
      }
      // Both object arguments are compared null-safely with equals, so two null promotions match.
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
      // With both arguments null: 31*1+0=31, 31*31+0=961, then 961*31 = 29791 plus the action id.
      result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFlagshipListFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }

  public static class ActionFlagshipListFragmentToFlagshipFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipListFragmentToFlagshipFragment(@NonNull String organizerId,
        boolean fromFlagshipList) {
      // The annotation alone does not stop a null at runtime, so this check enforces it and keeps
      // getOrganizerId non-null.
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizerId", organizerId);
      this.arguments.put("fromFlagshipList", fromFlagshipList);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipListFragmentToFlagshipFragment setOrganizerId(
        @NonNull String organizerId) {
      // Same guard as the constructor, so the non-null rule holds after any later change too.
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizerId", organizerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipListFragmentToFlagshipFragment setFromFlagshipList(
        boolean fromFlagshipList) {
      this.arguments.put("fromFlagshipList", fromFlagshipList);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("organizerId")) {
        String organizerId = (String) arguments.get("organizerId");
        // Stored with putString; the value is never null because both the constructor and the
        // setter reject null.
        __result.putString("organizerId", organizerId);
      }
      if (arguments.containsKey("fromFlagshipList")) {
        // Unboxes the stored Boolean, which is always present after construction.
        boolean fromFlagshipList = (boolean) arguments.get("fromFlagshipList");
        __result.putBoolean("fromFlagshipList", fromFlagshipList);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_flagshipListFragment_to_flagshipFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrganizerId() {
      // Cast without a null check; the guards in the constructor and setter are what back the
      // NonNull annotation.
      return (String) arguments.get("organizerId");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromFlagshipList() {
      return (boolean) arguments.get("fromFlagshipList");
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
      ActionFlagshipListFragmentToFlagshipFragment that = (ActionFlagshipListFragmentToFlagshipFragment) object;
      if (arguments.containsKey("organizerId") != that.arguments.containsKey("organizerId")) {
        return false;
      }
      // Written null-safe, although organizerId cannot be null here because of the guards above.
      if (getOrganizerId() != null ? !getOrganizerId().equals(that.getOrganizerId()) : that.getOrganizerId() != null) {
        return false;
      }
      if (arguments.containsKey("fromFlagshipList") != that.arguments.containsKey("fromFlagshipList")) {
        return false;
      }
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
      // The boolean counts as 1 or 0. For organizerId "a" (hash 97) and true: 31+97=128,
      // 128*31+1=3969, then 3969*31 = 123039 plus the action id.
      result = 31 * result + (getFromFlagshipList() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFlagshipListFragmentToFlagshipFragment(actionId=" + getActionId() + "){"
          + "organizerId=" + getOrganizerId()
          + ", fromFlagshipList=" + getFromFlagshipList()
          + "}";
    }
  }
}
