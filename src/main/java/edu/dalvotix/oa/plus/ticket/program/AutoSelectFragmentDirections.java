/*
 * Holds one static factory for each of four navigation actions out of the auto-select screen. Each
 * factory returns an object implementing the androidx NavDirections interface. A caller gets one
 * from a factory, may chain setters to replace values, and hands it to androidx Navigation, which
 * reads getActionId and getArguments. Each object keeps its argument values in its own map, keyed
 * by the argument name. getArguments copies those values into a new Bundle under the same names.
 * Equality and hashing use those values plus the action id.
 */
package edu.dalvotix.oa.plus.ticket.program;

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

public class AutoSelectFragmentDirections {
  /**
   * The private constructor blocks instances, so callers only ever use the static factories and
   * nested classes.
   */
  private AutoSelectFragmentDirections() {
  }

  /**
   * itemToAdd may be null; the two ints are stored boxed and are always present.
   */
  @NonNull
  public static ActionAutoSelectFragmentToAuthFragment actionAutoSelectFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionAutoSelectFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * Null checks for the three strings happen in the nested constructor, which throws
   * IllegalArgumentException, not here.
   */
  @NonNull
  public static ActionAutoSelectFragmentToMemberAttributeSignUpFragment actionAutoSelectFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    return new ActionAutoSelectFragmentToMemberAttributeSignUpFragment(code, ac, pd);
  }

  /**
   * Both arguments may be null, and either can be replaced later through the returned object's
   * setters.
   */
  @NonNull
  public static ActionAutoSelectFragmentToCartFragment actionAutoSelectFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionAutoSelectFragmentToCartFragment(itemToCart, promotion);
  }

  /**
   * isPreview is a primitive, so it always has a value; previewId and previewCode may be null.
   */
  @NonNull
  public static ActionAutoSelectFragmentToSeatFragment actionAutoSelectFragmentToSeatFragment(
      boolean isPreview, @Nullable String previewId, @Nullable String previewCode) {
    return new ActionAutoSelectFragmentToSeatFragment(isPreview, previewId, previewCode);
  }

  /**
   * Holds the action id and argument values for the move to the auth screen. Setters change the
   * same map that getArguments and equals read, so state is shared across all its methods.
   */
  public static class ActionAutoSelectFragmentToAuthFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the constructor fills all three keys and nothing
     * removes them, so containsKey is true for every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAutoSelectFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    /**
     * Overwrites the stored value and returns this, so calls chain, e.g. factory(1, 2,
     * null).setDestination(5) leaves destination 5.
     */
    @NonNull
    public ActionAutoSelectFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @NonNull
    public ActionAutoSelectFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @NonNull
    public ActionAutoSelectFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so setter changes made after one call show up in the
      // next.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("destination")) {
        // The map holds an Integer from autoboxing; this cast unboxes it back to int.
        int destination = (int) arguments.get("destination");
        __outBundle.putInt("destination", destination);
      }
      if (arguments.containsKey("comeFrom")) {
        int comeFrom = (int) arguments.get("comeFrom");
        __outBundle.putInt("comeFrom", comeFrom);
      }
      if (arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
        // Parcelable is tried first, and a null item also takes this branch because
        // Class.cast(null) returns null, so the key is still written with a null value.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __outBundle.putParcelable("itemToAdd", (Parcelable) Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToAdd", (Serializable) Serializable.class.cast(itemToAdd));
        } else {
          // This failure surfaces only when getArguments runs, not when the object is built.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Constant id from ResourceIds, the same for every instance of this class.
      return ResourceIds.id.action_autoSelectFragment_to_authFragment;
    }

    public int getDestination() {
      // Unboxing is safe here because the constructor always stores a non-null Integer under this
      // key.
      return (int) arguments.get("destination");
    }

    public int getComeFrom() {
      return (int) arguments.get("comeFrom");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToAdd() {
      // May return null, since null items are stored as given.
      return (AddCartItem) arguments.get("itemToAdd");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass is compared rather than instanceof, so only objects of exactly this class can be
      // equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAutoSelectFragmentToAuthFragment that = (ActionAutoSelectFragmentToAuthFragment) object;
      // Key presence is compared before values, so an absent key never matches a present one.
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
      // Null-safe comparison: two null items are equal, and a null item never equals a non-null
      // one.
      if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
        return false;
      }
      // The action id is constant for this class, so after the class check this test always
      // passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier hash; e.g. destination 2, comeFrom 3, null item gives 1, then 33,
      // then 1026, then 31806, and finally 985986 plus the action id, with int overflow wrapping
      // silently.
      int result = 1;
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and all three arguments in a fixed order for logs.
      return "ActionAutoSelectFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  /**
   * Holds three required strings for the move to the member-attribute sign-up screen; none of them
   * may ever be null.
   */
  public static class ActionAutoSelectFragmentToMemberAttributeSignUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAutoSelectFragmentToMemberAttributeSignUpFragment(@NonNull String code,
        @NonNull String ac, @NonNull String pd) {
      // Each argument is checked just before it is stored. If code is valid but ac is null, code
      // is already in the map, but the constructor throws and the object is never returned.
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

    @NonNull
    public ActionAutoSelectFragmentToMemberAttributeSignUpFragment setCode(@NonNull String code) {
      // A null value throws before the put, so the earlier value stays in place.
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    public ActionAutoSelectFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    @NonNull
    public ActionAutoSelectFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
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
      // Every value is stored with putString under its own name; none of them can be null, because
      // every put path rejects null.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __outBundle.putString("code", code);
      }
      if (arguments.containsKey("ac")) {
        String ac = (String) arguments.get("ac");
        __outBundle.putString("ac", ac);
      }
      if (arguments.containsKey("pd")) {
        String pd = (String) arguments.get("pd");
        __outBundle.putString("pd", pd);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_autoSelectFragment_to_memberAttributeSignUpFragment;
    }

    @NonNull
    public String getCode() {
      // The @NonNull contract holds because the constructor and every setter refuse null.
      return (String) arguments.get("code");
    }

    @NonNull
    public String getAc() {
      return (String) arguments.get("ac");
    }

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
      ActionAutoSelectFragmentToMemberAttributeSignUpFragment that = (ActionAutoSelectFragmentToMemberAttributeSignUpFragment) object;
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      // The null branch cannot occur for valid objects, but the null-safe form still gives a
      // defined result.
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
      // The strings are hashed in the order code, ac, pd, then the action id; equal objects give
      // equal hashes because equals checks the same fields.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getAc() != null ? getAc().hashCode() : 0);
      result = 31 * result + (getPd() != null ? getPd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the raw string values in full.
      return "ActionAutoSelectFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", ac=" + getAc()
          + ", pd=" + getPd()
          + "}";
    }
  }

  /**
   * Carries an optional cart item and optional promotion data for the move to the cart screen;
   * both default to whatever the factory was given.
   */
  public static class ActionAutoSelectFragmentToCartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAutoSelectFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    @NonNull
    public ActionAutoSelectFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @NonNull
    public ActionAutoSelectFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        // Same rule as elsewhere: Parcelable first, null treated as Parcelable, then Serializable,
        // otherwise an exception.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
          __outBundle.putParcelable("itemToCart", (Parcelable) Parcelable.class.cast(itemToCart));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToCart", (Serializable) Serializable.class.cast(itemToCart));
        } else {
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        // Each argument is checked on its own. If promotion fails, itemToCart has already been
        // written, but the whole Bundle is lost with the exception.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __outBundle.putParcelable("promotion", (Parcelable) Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __outBundle.putSerializable("promotion", (Serializable) Serializable.class.cast(promotion));
        } else {
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_autoSelectFragment_to_cartFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToCart() {
      // Returns the stored reference, which may be null.
      return (AddCartItem) arguments.get("itemToCart");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PromotionLogData getPromotion() {
      return (PromotionLogData) arguments.get("promotion");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAutoSelectFragmentToCartFragment that = (ActionAutoSelectFragmentToCartFragment) object;
      if (arguments.containsKey("itemToCart") != that.arguments.containsKey("itemToCart")) {
        return false;
      }
      // Delegates to AddCartItem.equals, so equality of two directions depends on that class's own
      // equals.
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
      // Relies on AddCartItem and PromotionLogData having hashCode consistent with their equals.
      result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses each object's own toString, which may be the default identity form.
      return "ActionAutoSelectFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }

  /**
   * Carries a preview flag and two optional preview strings for the move to the seat screen.
   */
  public static class ActionAutoSelectFragmentToSeatFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAutoSelectFragmentToSeatFragment(boolean isPreview, @Nullable String previewId,
        @Nullable String previewCode) {
      // The boolean is autoboxed to Boolean, so a later unboxing cast never meets null.
      this.arguments.put("isPreview", isPreview);
      this.arguments.put("previewId", previewId);
      this.arguments.put("previewCode", previewCode);
    }

    @NonNull
    public ActionAutoSelectFragmentToSeatFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @NonNull
    public ActionAutoSelectFragmentToSeatFragment setPreviewId(@Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @NonNull
    public ActionAutoSelectFragmentToSeatFragment setPreviewCode(@Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isPreview")) {
        // Unboxes the Boolean stored by the constructor or setIsPreview.
        boolean isPreview = (boolean) arguments.get("isPreview");
        __outBundle.putBoolean("isPreview", isPreview);
      }
      if (arguments.containsKey("previewId")) {
        String previewId = (String) arguments.get("previewId");
        // A null previewId is still written, so the key exists in the Bundle with a null value.
        __outBundle.putString("previewId", previewId);
      }
      if (arguments.containsKey("previewCode")) {
        String previewCode = (String) arguments.get("previewCode");
        __outBundle.putString("previewCode", previewCode);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_autoSelectFragment_to_seatFragment;
    }

    public boolean getIsPreview() {
      // The key is always present with a Boolean, so this cast never throws.
      return (boolean) arguments.get("isPreview");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPreviewId() {
      return (String) arguments.get("previewId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPreviewCode() {
      return (String) arguments.get("previewCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAutoSelectFragmentToSeatFragment that = (ActionAutoSelectFragmentToSeatFragment) object;
      if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
        return false;
      }
      // Primitive comparison, so no null handling is needed, unlike the string fields below.
      if (getIsPreview() != that.getIsPreview()) {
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
      int result = 1;
      // true adds 1 and false adds 0; e.g. true with both strings null gives 32, then 992, then
      // 30752, and finally 953312 plus the action id.
      result = 31 * result + (getIsPreview() ? 1 : 0);
      result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
      result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the preview flag and both strings; null strings appear as the text "null".
      return "ActionAutoSelectFragmentToSeatFragment(actionId=" + getActionId() + "){"
          + "isPreview=" + getIsPreview()
          + ", previewId=" + getPreviewId()
          + ", previewCode=" + getPreviewCode()
          + "}";
    }
  }
}
