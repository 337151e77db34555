/*
 * Builds typed navigation requests that leave the seat screen for four destinations: auto-select,
 * member attribute sign-up, auth and cart. Each static factory calls a private constructor that
 * stores every argument, null or not, in a raw HashMap keyed by the argument name; chained setters
 * overwrite entries and return the same object. At navigation time getArguments copies the map
 * into a new Bundle under the same keys, and getActionId supplies the action resource id from
 * ResourceIds.id. equals, hashCode and toString all read through the typed getters, so two
 * requests match only when the action id and every argument agree.
 */
package edu.dalvotix.oa.plus.ticket.seat;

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

/**
 * Holder of static factories only; the private constructor keeps it from being instantiated, and
 * each nested class can be created only through its matching factory.
 */
public class SeatFragmentDirections {
  private SeatFragmentDirections() {
  }

  /**
   * All four values are stored as given, so a null promotion or preview id still yields a Bundle
   * entry whose value is null rather than a missing key.
   */
  @NonNull
  public static ActionSeatFragmentToAutoSelectFragment actionSeatFragmentToAutoSelectFragment(
      boolean isPreview, @Nullable PromotionLogData promotion, @Nullable String previewId,
      @Nullable String previewCode) {
    return new ActionSeatFragmentToAutoSelectFragment(isPreview, promotion, previewId, previewCode);
  }

  /**
   * The three strings are checked in the order code, ac, pd; the first null one makes the
   * constructor throw IllegalArgumentException and no object is returned.
   */
  @NonNull
  public static ActionSeatFragmentToMemberAttributeSignUpFragment actionSeatFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    return new ActionSeatFragmentToMemberAttributeSignUpFragment(code, ac, pd);
  }

  /**
   * destination and comeFrom are plain ints with no range check here; they are boxed to Integer in
   * the map and unboxed again by the getters.
   */
  @NonNull
  public static ActionSeatFragmentToAuthFragment actionSeatFragmentToAuthFragment(int destination,
      int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionSeatFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * Both arguments may be null; each is later written to the Bundle as Parcelable or Serializable
   * depending on the declared model class.
   */
  @NonNull
  public static ActionSeatFragmentToCartFragment actionSeatFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionSeatFragmentToCartFragment(itemToCart, promotion);
  }

  public static class ActionSeatFragmentToAutoSelectFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. Every key is put by the constructor and none is
     * ever removed, so the containsKey checks below are always true for instances built through
     * the factory.
     */
    private final HashMap arguments = new HashMap();

    private ActionSeatFragmentToAutoSelectFragment(boolean isPreview,
        @Nullable PromotionLogData promotion, @Nullable String previewId,
        @Nullable String previewCode) {
      this.arguments.put("isPreview", isPreview);
      this.arguments.put("promotion", promotion);
      this.arguments.put("previewId", previewId);
      this.arguments.put("previewCode", previewCode);
    }

    /**
     * Overwrites the value the factory stored and returns this, so several setters can be chained
     * before the request is used.
     */
    @NonNull
    public ActionSeatFragmentToAutoSelectFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @NonNull
    public ActionSeatFragmentToAutoSelectFragment setPromotion(
        @Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @NonNull
    public ActionSeatFragmentToAutoSelectFragment setPreviewId(@Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @NonNull
    public ActionSeatFragmentToAutoSelectFragment setPreviewCode(@Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so setters applied after one call only show up in
      // later calls.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("isPreview")) {
        boolean isPreview = (boolean) this.arguments.get("isPreview");
        __outBundle.putBoolean("isPreview", isPreview);
      }
      if (this.arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) this.arguments.get("promotion");
        // The test is on the declared class PromotionLogData, not on the runtime object, so the
        // branch taken is fixed for the build; a null value always takes the Parcelable path and
        // stores a null entry. Only a non-null value of a class that is neither Parcelable nor
        // Serializable reaches the throw, and then at Bundle time rather than at construction.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __outBundle.putParcelable("promotion", Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __outBundle.putSerializable("promotion", Serializable.class.cast(promotion));
        } else {
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("previewId")) {
        String previewId = (String) this.arguments.get("previewId");
        __outBundle.putString("previewId", previewId);
      }
      if (this.arguments.containsKey("previewCode")) {
        String previewCode = (String) this.arguments.get("previewCode");
        __outBundle.putString("previewCode", previewCode);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Identifies which navigation action in the graph this request triggers; equals and hashCode
      // both include it.
      return ResourceIds.id.action_seatFragment_to_autoSelectFragment;
    }

    public boolean getIsPreview() {
      // Casting the stored Boolean back to boolean unboxes it, which depends on the constructor
      // having put a value under this key.
      return (boolean) this.arguments.get("isPreview");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PromotionLogData getPromotion() {
      // Returns the same reference the factory or setPromotion last stored, possibly null; the
      // object is not copied.
      return (PromotionLogData) this.arguments.get("promotion");
    }

    @Nullable
    public String getPreviewId() {
      return (String) this.arguments.get("previewId");
    }

    @Nullable
    public String getPreviewCode() {
      return (String) this.arguments.get("previewCode");
    }

    /**
     * Argument by argument, presence of the key is compared first and then the value; the getClass
     * test means a request of another action class is never equal, even with matching values.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSeatFragmentToAutoSelectFragment that = (ActionSeatFragmentToAutoSelectFragment) object;
      if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
        return false;
      }
      if (getIsPreview() != that.getIsPreview()) {
        return false;
      }
      if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
        return false;
      }
      // Null-safe comparison: two nulls are equal, null against non-null is not, otherwise the
      // model class's own equals decides.
      if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
        return false;
      }
      if (arguments.containsKey("previewId") != that.arguments.containsKey("previewId")) {
        return false;
      }
      if (getPreviewId() != null ? !getPreviewId().equals(that.getPreviewId()) : that.getPreviewId() != null) {
        return false;
      }
      if (arguments.containsKey("previewCode") != that.arguments.containsKey("previewCode")) {
        return false;
      }
      if (getPreviewCode() != null ? !getPreviewCode().equals(that.getPreviewCode()) : that.getPreviewCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds fields with multiplier 31 in the same order as equals, wrapping silently on int
      // overflow. For isPreview true, three null objects and action id A: 1*31+1=32, then 992,
      // 30752, 953312, and finally 953312*31+A = 29552672+A.
      int result = 1;
      result = 31 * result + (getIsPreview() ? 1 : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
      result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // String concatenation prints a null argument as the text null.
      return "ActionSeatFragmentToAutoSelectFragment(actionId=" + getActionId() + "){"
          + "isPreview=" + getIsPreview()
          + ", promotion=" + getPromotion()
          + ", previewId=" + getPreviewId()
          + ", previewCode=" + getPreviewCode()
          + "}";
    }
  }

  public static class ActionSeatFragmentToMemberAttributeSignUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSeatFragmentToMemberAttributeSignUpFragment(@NonNull String code,
        @NonNull String ac, @NonNull String pd) {
      // Each check runs just before its put, so a null ac throws after code is already stored, but
      // the object is discarded anyway because the constructor fails.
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
     * Same null check as the constructor, so chaining setters cannot break the non-null rule; a
     * rejected call leaves the previous value in place.
     */
    @NonNull
    public ActionSeatFragmentToMemberAttributeSignUpFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    public ActionSeatFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    @NonNull
    public ActionSeatFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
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
      // Strings go straight into the Bundle with putString, so no Parcelable or Serializable
      // branch is needed.
      Bundle __outBundle = new Bundle();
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
      return ResourceIds.id.action_seatFragment_to_memberAttributeSignUpFragment;
    }

    @NonNull
    public String getCode() {
      return (String) this.arguments.get("code");
    }

    @NonNull
    public String getAc() {
      return (String) this.arguments.get("ac");
    }

    @NonNull
    public String getPd() {
      return (String) this.arguments.get("pd");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSeatFragmentToMemberAttributeSignUpFragment that = (ActionSeatFragmentToMemberAttributeSignUpFragment) object;
      // Because all three values are kept non-null, only the equals branch of each null-safe test
      // is ever taken here.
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
      // Same 31-based fold as the other requests: code, ac, pd, then the action id.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getAc() != null ? getAc().hashCode() : 0);
      result = 31 * result + (getPd() != null ? getPd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSeatFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", ac=" + getAc()
          + ", pd=" + getPd()
          + "}";
    }
  }

  /**
   * Request for the auth destination carrying two ints and an optional AddCartItem.
   */
  public static class ActionSeatFragmentToAuthFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSeatFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    @NonNull
    public ActionSeatFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @NonNull
    public ActionSeatFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @NonNull
    public ActionSeatFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("destination")) {
        // The (int) cast on an Object unboxes the stored Integer; putInt then stores the
        // primitive.
        int destination = (int) this.arguments.get("destination");
        __outBundle.putInt("destination", destination);
      }
      if (this.arguments.containsKey("comeFrom")) {
        int comeFrom = (int) this.arguments.get("comeFrom");
        __outBundle.putInt("comeFrom", comeFrom);
      }
      if (this.arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) this.arguments.get("itemToAdd");
        // Same declared-class test as for promotion: null always goes through putParcelable, and
        // only a non-null item of an unsupported class throws.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __outBundle.putParcelable("itemToAdd", Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToAdd", Serializable.class.cast(itemToAdd));
        } else {
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_seatFragment_to_authFragment;
    }

    /**
     * Unboxes the stored Integer; a value set through setDestination replaces the one from the
     * factory.
     */
    public int getDestination() {
      return (int) this.arguments.get("destination");
    }

    public int getComeFrom() {
      return (int) this.arguments.get("comeFrom");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToAdd() {
      return (AddCartItem) this.arguments.get("itemToAdd");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSeatFragmentToAuthFragment that = (ActionSeatFragmentToAuthFragment) object;
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      // ints are compared with !=, unlike the object argument below, which needs a null-safe
      // equals.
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
      // ints enter the fold directly. For destination 2, comeFrom 0, a null item and action id A:
      // 1*31+2=33, 33*31+0=1023, 1023*31+0=31713, then 31713*31+A = 983103+A.
      int result = 1;
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSeatFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  /**
   * Cart request with two nullable model arguments, both written through the same
   * Parcelable-or-Serializable choice.
   */
  public static class ActionSeatFragmentToCartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSeatFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    @NonNull
    public ActionSeatFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @NonNull
    public ActionSeatFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // itemToCart is written before promotion; if either class supports neither interface and its
      // value is non-null, the exception ends the whole call and no Bundle is returned.
      if (this.arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) this.arguments.get("itemToCart");
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
          __outBundle.putParcelable("itemToCart", Parcelable.class.cast(itemToCart));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToCart", Serializable.class.cast(itemToCart));
        } else {
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) this.arguments.get("promotion");
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __outBundle.putParcelable("promotion", Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __outBundle.putSerializable("promotion", Serializable.class.cast(promotion));
        } else {
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_seatFragment_to_cartFragment;
    }

    /**
     * Same reference that was passed to the factory or setItemToCart, possibly null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToCart() {
      return (AddCartItem) this.arguments.get("itemToCart");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PromotionLogData getPromotion() {
      return (PromotionLogData) this.arguments.get("promotion");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Compares itemToCart then promotion with the same presence-then-value pattern, finishing
      // with the action id.
      ActionSeatFragmentToCartFragment that = (ActionSeatFragmentToCartFragment) object;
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
      // Action id is folded last, after the two nullable arguments, each of which contributes 0
      // when null.
      int result = 1;
      result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSeatFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }
}
