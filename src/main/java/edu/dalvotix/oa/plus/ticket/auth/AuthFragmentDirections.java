/*
 * Builds the navigation requests the authentication screen can issue, one static factory per
 * target. Targets that take no values return ActionOnlyNavDirections with only an action id. The
 * rest return a nested class that keeps its values in a string-keyed map, and its getArguments
 * packs them into a Bundle under the same names. Each nested class pairs that Bundle with a fixed
 * action id from ResourceIds.id, and its equals and hashCode cover both the values and the id.
 * Setters on those classes overwrite a value and return the same object, so the values can be
 * adjusted before the request is handed to navigation.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.CountryCodeDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

public class AuthFragmentDirections {
  private AuthFragmentDirections() {
  }

  /**
   * Passes the list straight to the constructor, which throws IllegalArgumentException for null.
   */
  @NonNull
  public static ActionAuthFragmentToCountryCodeFragment actionAuthFragmentToCountryCodeFragment(
      @NonNull CountryCodeDto countryCodeList) {
    return new ActionAuthFragmentToCountryCodeFragment(countryCodeList);
  }

  /**
   * Carries no values, so the Bundle it reports holds nothing beyond the action id.
   */
  @NonNull
  public static NavDirections actionAuthFragmentToMovieFestivalFragment() {
    return new ActionOnlyNavDirections(ResourceIds.id.action_authFragment_to_movieFestivalFragment);
  }

  @NonNull
  public static NavDirections actionAuthFragmentToCollectFragment() {
    return new ActionOnlyNavDirections(ResourceIds.id.action_authFragment_to_collectFragment);
  }

  @NonNull
  public static NavDirections actionAuthFragmentToInvoiceConfigFragment() {
    return new ActionOnlyNavDirections(ResourceIds.id.action_authFragment_to_invoiceConfigFragment);
  }

  /**
   * Any int is accepted for mode; no range is checked here.
   */
  @NonNull
  public static ActionAuthFragmentToTextPhoneFragment actionAuthFragmentToTextPhoneFragment(
      int mode) {
    return new ActionAuthFragmentToTextPhoneFragment(mode);
  }

  /**
   * Both values may be null and are still stored, so the Bundle will contain both keys even when
   * they are empty.
   */
  @NonNull
  public static ActionAuthFragmentToCartFragment actionAuthFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionAuthFragmentToCartFragment(itemToCart, promotion);
  }

  @NonNull
  public static ActionAuthFragmentToNotificationFragment actionAuthFragmentToNotificationFragment(
      int tabIndex) {
    return new ActionAuthFragmentToNotificationFragment(tabIndex);
  }

  @NonNull
  public static ActionAuthFragmentToOrderFragment actionAuthFragmentToOrderFragment(int tabIndex) {
    return new ActionAuthFragmentToOrderFragment(tabIndex);
  }

  public static class ActionAuthFragmentToCountryCodeFragment implements NavDirections {
    /**
     * Holds the single key countryCodeList. The constructor and the setter both refuse null, so
     * after construction the key is always present and non-null.
     */
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionAuthFragmentToCountryCodeFragment(@NonNull CountryCodeDto countryCodeList) {
      // The annotation alone does not stop a null at runtime, so the check rejects it before it
      // reaches the map.
      if (countryCodeList == null) {
        throw new IllegalArgumentException("Argument \"countryCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCodeList", countryCodeList);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAuthFragmentToCountryCodeFragment setCountryCodeList(
        @NonNull CountryCodeDto countryCodeList) {
      if (countryCodeList == null) {
        throw new IllegalArgumentException("Argument \"countryCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCodeList", countryCodeList);
      return this;
    }

    /**
     * Builds a fresh Bundle on every call, so changing the returned Bundle does not change this
     * object.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("countryCodeList")) {
        CountryCodeDto countryCodeList = (CountryCodeDto) arguments.get("countryCodeList");
        // Uses the Parcelable branch when CountryCodeDto is Parcelable or the value is null.
        // Otherwise it falls back to Serializable, and a type that is neither fails with
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CountryCodeDto.class) || countryCodeList == null) {
          __result.putParcelable("countryCodeList", (Parcelable) Parcelable.class.cast(countryCodeList));
        } else if (Serializable.class.isAssignableFrom(CountryCodeDto.class)) {
          __result.putSerializable("countryCodeList", (Serializable) Serializable.class.cast(countryCodeList));
        } else {
          throw new UnsupportedOperationException(CountryCodeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * The fixed resource id that tells navigation which action to run, independent of the argument
     * values.
     */
    @Override
    public int getActionId() {
      return ResourceIds.id.action_authFragment_to_countryCodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CountryCodeDto getCountryCodeList() {
      return (CountryCodeDto) arguments.get("countryCodeList");
    }

    /**
     * Also compares action ids, although two instances of this class always report the same id.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAuthFragmentToCountryCodeFragment that = (ActionAuthFragmentToCountryCodeFragment) object;
      if (arguments.containsKey("countryCodeList") != that.arguments.containsKey("countryCodeList")) {
        return false;
      }
      if (getCountryCodeList() != null ? !getCountryCodeList().equals(that.getCountryCodeList()) : that.getCountryCodeList() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the list's hash and the action id with multiplier 31. A null list contributes 0, a
     * case the non-null checks keep from arising.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCountryCodeList() != null ? getCountryCodeList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAuthFragmentToCountryCodeFragment(actionId=" + getActionId() + "){"
          + "countryCodeList=" + getCountryCodeList()
          + "}";
    }
  }

  /**
   * Holds the single int key mode, set by the constructor and replaced by setMode.
   */
  public static class ActionAuthFragmentToTextPhoneFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionAuthFragmentToTextPhoneFragment(int mode) {
      this.arguments.put("mode", mode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAuthFragmentToTextPhoneFragment setMode(int mode) {
      this.arguments.put("mode", mode);
      return this;
    }

    /**
     * The containsKey test always passes, because the constructor stores mode. The result is a
     * one-entry Bundle with mode as an int.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mode")) {
        int mode = (int) arguments.get("mode");
        __result.putInt("mode", mode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_authFragment_to_textPhoneFragment;
    }

    @SuppressWarnings("unchecked")
    public int getMode() {
      return (int) arguments.get("mode");
    }

    /**
     * Equal when both store the same mode and report the same action id.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAuthFragmentToTextPhoneFragment that = (ActionAuthFragmentToTextPhoneFragment) object;
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != that.getMode()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For mode 1 the value is (1*31+1)*31 + actionId, that is 992 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getMode();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAuthFragmentToTextPhoneFragment(actionId=" + getActionId() + "){"
          + "mode=" + getMode()
          + "}";
    }
  }

  /**
   * Holds itemToCart and promotion. Both are nullable and stored even when null, so both keys are
   * always present.
   */
  public static class ActionAuthFragmentToCartFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Stores nulls as real entries rather than leaving keys out, which keeps getArguments writing
     * both names.
     */
    private ActionAuthFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAuthFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAuthFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    /**
     * Writes itemToCart first and promotion second, each through its own
     * Parcelable-or-Serializable choice.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        // A null item takes the Parcelable branch, so the receiver finds the key with a null
        // value.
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
        // Same choice as for itemToCart, applied to PromotionLogData. If that type can be neither
        // parceled nor serialized, this throws even when itemToCart was written.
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

    /**
     * Fixed resource id of the action to the cart screen.
     */
    @Override
    public int getActionId() {
      return ResourceIds.id.action_authFragment_to_cartFragment;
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
     * Compares key presence, then each value with null-tolerant equals, then the action id. Two
     * instances whose values are both null are equal.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAuthFragmentToCartFragment that = (ActionAuthFragmentToCartFragment) object;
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
     * Each null value contributes 0, so an item-only request and a promotion-only request with
     * equal hashes can still differ under equals.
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
      return "ActionAuthFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }

  /**
   * Holds the int key tabIndex. The number is passed through without bounds checking.
   */
  public static class ActionAuthFragmentToNotificationFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Storing the value here guarantees getTabIndex and getArguments always find the key.
     */
    private ActionAuthFragmentToNotificationFragment(int tabIndex) {
      this.arguments.put("tabIndex", tabIndex);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAuthFragmentToNotificationFragment setTabIndex(int tabIndex) {
      this.arguments.put("tabIndex", tabIndex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabIndex")) {
        int tabIndex = (int) arguments.get("tabIndex");
        __result.putInt("tabIndex", tabIndex);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_authFragment_to_notificationFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTabIndex() {
      return (int) arguments.get("tabIndex");
    }

    /**
     * Equal when both store the same tabIndex and report the same action id.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAuthFragmentToNotificationFragment that = (ActionAuthFragmentToNotificationFragment) object;
      if (arguments.containsKey("tabIndex") != that.arguments.containsKey("tabIndex")) {
        return false;
      }
      if (getTabIndex() != that.getTabIndex()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds tabIndex and then the action id with multiplier 31, starting from 1.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getTabIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAuthFragmentToNotificationFragment(actionId=" + getActionId() + "){"
          + "tabIndex=" + getTabIndex()
          + "}";
    }
  }

  /**
   * Same shape as the notification request, but reports the order screen's action id. Two requests
   * with equal tabIndex therefore differ under equals.
   */
  public static class ActionAuthFragmentToOrderFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionAuthFragmentToOrderFragment(int tabIndex) {
      this.arguments.put("tabIndex", tabIndex);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAuthFragmentToOrderFragment setTabIndex(int tabIndex) {
      this.arguments.put("tabIndex", tabIndex);
      return this;
    }

    /**
     * Always yields a one-entry Bundle, because the constructor stores tabIndex.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabIndex")) {
        int tabIndex = (int) arguments.get("tabIndex");
        __result.putInt("tabIndex", tabIndex);
      }
      return __result;
    }

    /**
     * This id is what separates it from the notification request that carries the same argument.
     */
    @Override
    public int getActionId() {
      return ResourceIds.id.action_authFragment_to_orderFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTabIndex() {
      return (int) arguments.get("tabIndex");
    }

    /**
     * The action-id comparison matches the one in the sibling classes even though it cannot differ
     * within this class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAuthFragmentToOrderFragment that = (ActionAuthFragmentToOrderFragment) object;
      if (arguments.containsKey("tabIndex") != that.arguments.containsKey("tabIndex")) {
        return false;
      }
      if (getTabIndex() != that.getTabIndex()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For tabIndex 0 the value is 31*31 plus the action id, that is 961 plus the id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getTabIndex();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Includes the action id so log output distinguishes this request from the notification one
     * with the same tabIndex.
     */
    @Override
    public String toString() {
      return "ActionAuthFragmentToOrderFragment(actionId=" + getActionId() + "){"
          + "tabIndex=" + getTabIndex()
          + "}";
    }
  }
}
