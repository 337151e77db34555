/*
 * Builds navigation requests for leaving the program screen through the androidx Navigation
 * `NavDirections` interface. Each static factory in the outer class creates one nested action
 * object for one target screen. That object keeps its arguments in a private map, which chainable
 * setters can overwrite. When navigation calls `getArguments()`, the map is copied into a fresh
 * `Bundle` under the same string keys, and `getActionId()` supplies the resource id of the action.
 * Every action class also defines value equality, hashing and a readable `toString` over its
 * arguments plus that id.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holder for the static factories below; each one forwards its parameters unchanged to the private
 * constructor of the matching nested class, so that is the only way callers outside this file can
 * obtain an action object.
 */
public class ProgramFragmentDirections {
  /**
   * Private so the holder itself is never instantiated; only its static factories and nested
   * classes are used.
   */
  private ProgramFragmentDirections() {
  }

  /**
   * `itemToAdd` may be null, and the null is carried through to the bundle rather than dropped, as
   * traced in `getArguments()` below.
   */
  @NonNull
  public static ActionProgramFragmentToAuthFragment actionProgramFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionProgramFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * Both arguments are optional; passing null for either still records the key, so the receiving
   * side sees the key present with a null value.
   */
  @NonNull
  public static ActionProgramFragmentToCartFragment actionProgramFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionProgramFragmentToCartFragment(itemToCart, promotion);
  }

  /**
   * `key` is nullable while the two type codes are plain ints; the factory does no range checking,
   * so any int value reaches the bundle unchanged.
   */
  @NonNull
  public static ActionProgramFragmentToSearchFragment actionProgramFragmentToSearchFragment(
      @Nullable String key, int categoryType, int searchType) {
    return new ActionProgramFragmentToSearchFragment(key, categoryType, searchType);
  }

  /**
   * Unlike the nullable factories above, this path fails fast: the constructor throws
   * `IllegalArgumentException` if either `title` or `policy` is null, so a bad call surfaces here
   * rather than on the receiving screen.
   */
  @NonNull
  public static ActionProgramFragmentToPolicyFragment actionProgramFragmentToPolicyFragment(
      @NonNull String title, @NonNull PolicyDto policy) {
    return new ActionProgramFragmentToPolicyFragment(title, policy);
  }

  /**
   * Takes the same three arguments as the next factory; the two differ only in the action id their
   * objects report, so they lead along different navigation actions.
   */
  @NonNull
  public static ActionProgramFragmentToSeatFragment actionProgramFragmentToSeatFragment(
      boolean isPreview, @Nullable String previewId, @Nullable String previewCode) {
    return new ActionProgramFragmentToSeatFragment(isPreview, previewId, previewCode);
  }

  @NonNull
  public static ActionProgramFragmentToSeatFragment2 actionProgramFragmentToSeatFragment2(
      boolean isPreview, @Nullable String previewId, @Nullable String previewCode) {
    return new ActionProgramFragmentToSeatFragment2(isPreview, previewId, previewCode);
  }

  /**
   * `packageId` is required and null-checked in the constructor; `isPreview` is a primitive and so
   * always has a value.
   */
  @NonNull
  public static ActionProgramFragmentToPackageFragment actionProgramFragmentToPackageFragment(
      @NonNull String packageId, boolean isPreview) {
    return new ActionProgramFragmentToPackageFragment(packageId, isPreview);
  }

  /**
   * `organizerId` is required and checked for null in the constructor; `fromFlagshipList` is
   * stored as a boxed `Boolean` and unboxed again on read.
   */
  @NonNull
  public static ActionProgramFragmentToFlagshipFragment actionProgramFragmentToFlagshipFragment(
      @NonNull String organizerId, boolean fromFlagshipList) {
    return new ActionProgramFragmentToFlagshipFragment(organizerId, fromFlagshipList);
  }

  /**
   * The parameter order here (flag, promotion, id, code) differs from the seat factories, so
   * positional calls must be kept in this order.
   */
  @NonNull
  public static ActionProgramFragmentToAutoSelectFragment actionProgramFragmentToAutoSelectFragment(
      boolean isPreview, @Nullable PromotionLogData promotion, @Nullable String previewId,
      @Nullable String previewCode) {
    return new ActionProgramFragmentToAutoSelectFragment(isPreview, promotion, previewId, previewCode);
  }

  /**
   * Single required string; null throws `IllegalArgumentException` from the constructor before any
   * object is returned.
   */
  @NonNull
  public static ActionProgramFragmentToTagFragment actionProgramFragmentToTagFragment(
      @NonNull String id) {
    return new ActionProgramFragmentToTagFragment(id);
  }

  /**
   * All three strings are required; the constructor checks them in the order `code`, `ac`, `pd`
   * and reports the first null it meets.
   */
  @NonNull
  public static ActionProgramFragmentToMemberAttributeSignUpFragment actionProgramFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    return new ActionProgramFragmentToMemberAttributeSignUpFragment(code, ac, pd);
  }

  /**
   * Action toward the auth screen carrying two int arguments and an optional cart item; mutable
   * through its setters until its bundle is read.
   */
  public static class ActionProgramFragmentToAuthFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; ints go in as `Integer`, booleans as `Boolean`,
     * and the getters cast back, so a value stored under a key must keep the type its getter
     * expects or the cast fails at run time.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores every key up front, so each key is present from construction on even when its value
     * is null.
     */
    private ActionProgramFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    /**
     * Overwrites the stored value in place and returns the same object for chaining; a bundle
     * already produced by `getArguments()` keeps the old value, because each call builds a new
     * `Bundle`.
     */
    @NonNull
    public ActionProgramFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    /**
     * Copies the map into a new `Bundle` on every call, so two calls give independent bundles and
     * later setter calls affect only later bundles.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("destination")) {
        // Unboxes the stored `Integer`; the key is always set with a primitive int, so the value
        // here is never null.
        int destination = (Integer) arguments.get("destination");
        __result.putInt("destination", destination);
      }
      if (arguments.containsKey("comeFrom")) {
        int comeFrom = (Integer) arguments.get("comeFrom");
        __result.putInt("comeFrom", comeFrom);
      }
      // The optional cart item needs a serialisation choice, because a `Bundle` takes only
      // parcelable, serializable or primitive-like values.
      if (arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
        // The test is on the declared class, not on the instance, so the branch taken is fixed by
        // the type of `AddCartItem`. A null item always takes this first branch:
        // `Class.cast(null)` returns null, so a null entry is written under the key.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __result.putParcelable("itemToAdd", Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __result.putSerializable("itemToAdd", Serializable.class.cast(itemToAdd));
        } else {
          // Raised at bundle time, not at construction, so an unsupported non-null item is only
          // reported when navigation asks for the arguments.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The value comes from the app's resource id table and ties this object to one specific
      // action; `equals` and `hashCode` both include it.
      return ResourceIds.id.action_programFragment_to_authFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDestination() {
      // Casting the `Object` to `int` unboxes through `Integer`; a non-`Integer` value under this
      // key would throw `ClassCastException`.
      return (int) arguments.get("destination");
    }

    public int getComeFrom() {
      return (int) arguments.get("comeFrom");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToAdd() {
      // Returns the stored reference itself, so changes made to the returned item are seen by
      // later bundles and comparisons.
      return (AddCartItem) arguments.get("itemToAdd");
    }

    /**
     * Two actions are equal when they are the same class, agree on which keys are present, hold
     * equal values under each key and share the action id; any mismatch returns false at its first
     * check.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing exact classes means objects of different action classes are never equal, even
      // with matching keys and values.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProgramFragmentToAuthFragment that = (ActionProgramFragmentToAuthFragment) object;
      // Key presence is compared before values so that a key missing on one side cannot match a
      // key holding null on the other.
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
      // Null-safe comparison: two nulls match, a null and a non-null do not, otherwise the item's
      // own `equals` decides.
      if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each argument and the action id into a 31-based running hash, in the order the
     * arguments are declared, so equal objects give equal hashes. Example with `destination` 2,
     * `comeFrom` 5 and a null item: 1, then 31+2=33, then 33*31+5=1028, then 1028*31+0=31868, then
     * 31868*31+actionId = 987908+actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDestination());
      result = 31 * result + (getComeFrom());
      // A null item contributes 0, so an absent item and a null one hash the same, just as
      // `equals` treats two nulls as equal.
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      // Int arithmetic wraps on overflow, so large hashes from the arguments silently wrap rather
      // than fail.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Null arguments print as the text `null` through string concatenation; the item's own
     * `toString` is used otherwise.
     */
    @Override
    public String toString() {
      return "ActionProgramFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  /**
   * Action toward the cart screen with two optional parcel-or-serializable arguments; both keys
   * are stored at construction, and the same null-to-`putParcelable` path applies to each.
   */
  public static class ActionProgramFragmentToCartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProgramFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      // Keys are inserted even for null values so that `getArguments()` always emits both entries.
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    @NonNull
    public ActionProgramFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    /**
     * Handles the two object arguments in turn with the same type test; if the item's type is
     * unsupported, the exception is thrown before the promotion is examined.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        // A null item writes a null parcelable entry whatever the type of `AddCartItem`, because
        // the null test short-circuits the type checks that follow.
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
        // The same choice for `PromotionLogData`: parcelable when its class allows or when the
        // value is null, serializable otherwise, and an exception when neither applies.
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
      return ResourceIds.id.action_programFragment_to_cartFragment;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Items and promotions are compared with their own `equals`, so equality here is only as
      // precise as those types define it.
      ActionProgramFragmentToCartFragment that = (ActionProgramFragmentToCartFragment) object;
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
     * Example with both arguments null: 1, then 31*1+0=31, then 31*31+0=961, then 961*31+actionId
     * = 29791+actionId.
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
      return "ActionProgramFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }

  /**
   * Action toward the search screen with an optional text key and two int type codes, all written
   * as plain bundle entries with no serialisation branch.
   */
  public static class ActionProgramFragmentToSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProgramFragmentToSearchFragment(@Nullable String key, int categoryType,
        int searchType) {
      // A null key is still recorded, so `getArguments()` emits a `key` entry whose value is null
      // rather than omitting it.
      this.arguments.put("key", key);
      this.arguments.put("categoryType", categoryType);
      this.arguments.put("searchType", searchType);
    }

    @NonNull
    public ActionProgramFragmentToSearchFragment setKey(@Nullable String key) {
      this.arguments.put("key", key);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToSearchFragment setCategoryType(int categoryType) {
      this.arguments.put("categoryType", categoryType);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToSearchFragment setSearchType(int searchType) {
      this.arguments.put("searchType", searchType);
      return this;
    }

    /**
     * Strings and ints go straight into the bundle; no type test is needed because `Bundle`
     * supports both directly.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("key")) {
        String key = (String) arguments.get("key");
        __result.putString("key", key);
      }
      if (arguments.containsKey("categoryType")) {
        // Safe to unbox because every write to this key passes a primitive int.
        int categoryType = (Integer) arguments.get("categoryType");
        __result.putInt("categoryType", categoryType);
      }
      if (arguments.containsKey("searchType")) {
        int searchType = (Integer) arguments.get("searchType");
        __result.putInt("searchType", searchType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_programFragment_to_searchFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getKey() {
      return (String) arguments.get("key");
    }

    public int getCategoryType() {
      return (int) arguments.get("categoryType");
    }

    public int getSearchType() {
      return (int) arguments.get("searchType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProgramFragmentToSearchFragment that = (ActionProgramFragmentToSearchFragment) object;
      if (arguments.containsKey("key") != that.arguments.containsKey("key")) {
        return false;
      }
      // Null-safe string comparison; strings compare by content, not by reference.
      if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
        return false;
      }
      if (arguments.containsKey("categoryType") != that.arguments.containsKey("categoryType")) {
        return false;
      }
      if (getCategoryType() != that.getCategoryType()) {
        return false;
      }
      if (arguments.containsKey("searchType") != that.arguments.containsKey("searchType")) {
        return false;
      }
      if (getSearchType() != that.getSearchType()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example with a null key, `categoryType` 1 and `searchType` 2: 1, then 31+0=31, then
     * 31*31+1=962, then 962*31+2=29824, then 29824*31+actionId = 924544+actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
      result = 31 * result + (getCategoryType());
      result = 31 * result + (getSearchType());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProgramFragmentToSearchFragment(actionId=" + getActionId() + "){"
          + "key=" + getKey()
          + ", categoryType=" + getCategoryType()
          + ", searchType=" + getSearchType()
          + "}";
    }
  }

  /**
   * Action toward the policy screen; both arguments are required and the null checks are repeated
   * in every setter, so no path can store null through this class.
   */
  public static class ActionProgramFragmentToPolicyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProgramFragmentToPolicyFragment(@NonNull String title,
        @NonNull PolicyDto policy) {
      // `title` is checked and stored before `policy` is checked; if `policy` is null the
      // constructor still throws, so a half-filled object is never returned.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (policy == null) {
        throw new IllegalArgumentException("Argument \"policy\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("policy", policy);
    }

    @NonNull
    public ActionProgramFragmentToPolicyFragment setTitle(@NonNull String title) {
      // Rejecting null here keeps the non-null contract of `getTitle()` true for the life of the
      // object.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToPolicyFragment setPolicy(@NonNull PolicyDto policy) {
      if (policy == null) {
        throw new IllegalArgumentException("Argument \"policy\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("policy", policy);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("policy")) {
        PolicyDto policy = (PolicyDto) arguments.get("policy");
        // `policy` is never null here, so the branch depends only on whether `PolicyDto` is
        // parcelable or serializable; if it is neither, bundling throws.
        if (Parcelable.class.isAssignableFrom(PolicyDto.class) || policy == null) {
          __result.putParcelable("policy", Parcelable.class.cast(policy));
        } else if (Serializable.class.isAssignableFrom(PolicyDto.class)) {
          __result.putSerializable("policy", Serializable.class.cast(policy));
        } else {
          throw new UnsupportedOperationException(PolicyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_programFragment_to_policyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PolicyDto getPolicy() {
      return (PolicyDto) arguments.get("policy");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProgramFragmentToPolicyFragment that = (ActionProgramFragmentToPolicyFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // The null branches cannot be reached through this class, since the constructor and setters
      // refuse null, but the comparison is still written in the null-safe form.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("policy") != that.arguments.containsKey("policy")) {
        return false;
      }
      if (getPolicy() != null ? !getPolicy().equals(that.getPolicy()) : that.getPolicy() != null) {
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
      // Because `title` and `policy` are never null, both terms always come from their own
      // `hashCode`.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getPolicy() != null ? getPolicy().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProgramFragmentToPolicyFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", policy=" + getPolicy()
          + "}";
    }
  }

  /**
   * Action toward the seat screen with a preview flag and two optional strings; the same argument
   * set as the next class but a different action id.
   */
  public static class ActionProgramFragmentToSeatFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProgramFragmentToSeatFragment(boolean isPreview, @Nullable String previewId,
        @Nullable String previewCode) {
      // The boolean is boxed to `Boolean` here and unboxed by `getIsPreview()` and
      // `getArguments()`.
      this.arguments.put("isPreview", isPreview);
      this.arguments.put("previewId", previewId);
      this.arguments.put("previewCode", previewCode);
    }

    @NonNull
    public ActionProgramFragmentToSeatFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToSeatFragment setPreviewId(@Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToSeatFragment setPreviewCode(@Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isPreview")) {
        // Never null, because every write to `isPreview` passes a primitive boolean.
        boolean isPreview = (Boolean) arguments.get("isPreview");
        __result.putBoolean("isPreview", isPreview);
      }
      if (arguments.containsKey("previewId")) {
        String previewId = (String) arguments.get("previewId");
        __result.putString("previewId", previewId);
      }
      if (arguments.containsKey("previewCode")) {
        String previewCode = (String) arguments.get("previewCode");
        __result.putString("previewCode", previewCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_programFragment_to_seatFragment;
    }

    public boolean getIsPreview() {
      // Casting the `Object` to `boolean` unboxes a `Boolean`; a different stored type would raise
      // `ClassCastException`.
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
      ActionProgramFragmentToSeatFragment that = (ActionProgramFragmentToSeatFragment) object;
      if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
        return false;
      }
      // Booleans compare by value after unboxing.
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

    /**
     * The flag adds 1 or 0. Example with `isPreview` true and both strings null: 1, then 31+1=32,
     * then 32*31+0=992, then 992*31+0=30752, then 30752*31+actionId = 953312+actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsPreview() ? 1 : 0);
      result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
      result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProgramFragmentToSeatFragment(actionId=" + getActionId() + "){"
          + "isPreview=" + getIsPreview()
          + ", previewId=" + getPreviewId()
          + ", previewCode=" + getPreviewCode()
          + "}";
    }
  }

  /**
   * Same arguments and behaviour as the previous seat action; only `getActionId()` differs, and
   * the exact-class test in `equals` keeps the two apart.
   */
  public static class ActionProgramFragmentToSeatFragment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProgramFragmentToSeatFragment2(boolean isPreview, @Nullable String previewId,
        @Nullable String previewCode) {
      this.arguments.put("isPreview", isPreview);
      this.arguments.put("previewId", previewId);
      this.arguments.put("previewCode", previewCode);
    }

    @NonNull
    public ActionProgramFragmentToSeatFragment2 setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToSeatFragment2 setPreviewId(@Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToSeatFragment2 setPreviewCode(@Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isPreview")) {
        boolean isPreview = (Boolean) arguments.get("isPreview");
        __result.putBoolean("isPreview", isPreview);
      }
      if (arguments.containsKey("previewId")) {
        String previewId = (String) arguments.get("previewId");
        __result.putString("previewId", previewId);
      }
      if (arguments.containsKey("previewCode")) {
        String previewCode = (String) arguments.get("previewCode");
        __result.putString("previewCode", previewCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id is the only thing that routes this object differently from the previous seat
      // action.
      return ResourceIds.id.action_programFragment_to_seatFragment2;
    }

    public boolean getIsPreview() {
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
      ActionProgramFragmentToSeatFragment2 that = (ActionProgramFragmentToSeatFragment2) object;
      if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
        return false;
      }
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
      // Hashes exactly as the previous class does, so the two can share a hash code, yet they are
      // never equal to each other.
      result = 31 * result + (getIsPreview() ? 1 : 0);
      result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
      result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProgramFragmentToSeatFragment2(actionId=" + getActionId() + "){"
          + "isPreview=" + getIsPreview()
          + ", previewId=" + getPreviewId()
          + ", previewCode=" + getPreviewCode()
          + "}";
    }
  }

  /**
   * Action toward the package screen with a required id and a preview flag.
   */
  public static class ActionProgramFragmentToPackageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProgramFragmentToPackageFragment(@NonNull String packageId, boolean isPreview) {
      // The null check runs before the map is touched, so a rejected call leaves no entry behind.
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      this.arguments.put("isPreview", isPreview);
    }

    @NonNull
    public ActionProgramFragmentToPackageFragment setPackageId(@NonNull String packageId) {
      // Repeating the constructor's check keeps `getPackageId()` non-null after any sequence of
      // setter calls.
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToPackageFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both values are of types `Bundle` stores directly, so no serialisation choice is made.
      if (arguments.containsKey("packageId")) {
        String packageId = (String) arguments.get("packageId");
        __result.putString("packageId", packageId);
      }
      if (arguments.containsKey("isPreview")) {
        boolean isPreview = (Boolean) arguments.get("isPreview");
        __result.putBoolean("isPreview", isPreview);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_programFragment_to_packageFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPackageId() {
      return (String) arguments.get("packageId");
    }

    public boolean getIsPreview() {
      return (boolean) arguments.get("isPreview");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProgramFragmentToPackageFragment that = (ActionProgramFragmentToPackageFragment) object;
      if (arguments.containsKey("packageId") != that.arguments.containsKey("packageId")) {
        return false;
      }
      if (getPackageId() != null ? !getPackageId().equals(that.getPackageId()) : that.getPackageId() != null) {
        return false;
      }
      if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
        return false;
      }
      if (getIsPreview() != that.getIsPreview()) {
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
      // `packageId` is never null here, so its term always comes from the string's hash.
      result = 31 * result + (getPackageId() != null ? getPackageId().hashCode() : 0);
      result = 31 * result + (getIsPreview() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProgramFragmentToPackageFragment(actionId=" + getActionId() + "){"
          + "packageId=" + getPackageId()
          + ", isPreview=" + getIsPreview()
          + "}";
    }
  }

  /**
   * Action toward the flagship screen with a required organizer id and a flag recording whether it
   * is reached from a list.
   */
  public static class ActionProgramFragmentToFlagshipFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProgramFragmentToFlagshipFragment(@NonNull String organizerId,
        boolean fromFlagshipList) {
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizerId", organizerId);
      this.arguments.put("fromFlagshipList", fromFlagshipList);
    }

    @NonNull
    public ActionProgramFragmentToFlagshipFragment setOrganizerId(@NonNull String organizerId) {
      // Rejects null so that `getOrganizerId()` can keep its non-null guarantee.
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizerId", organizerId);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToFlagshipFragment setFromFlagshipList(boolean fromFlagshipList) {
      this.arguments.put("fromFlagshipList", fromFlagshipList);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("organizerId")) {
        String organizerId = (String) arguments.get("organizerId");
        __result.putString("organizerId", organizerId);
      }
      if (arguments.containsKey("fromFlagshipList")) {
        // The unboxing is safe because the flag is only ever written as a primitive.
        boolean fromFlagshipList = (Boolean) arguments.get("fromFlagshipList");
        __result.putBoolean("fromFlagshipList", fromFlagshipList);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_programFragment_to_flagshipFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrganizerId() {
      return (String) arguments.get("organizerId");
    }

    public boolean getFromFlagshipList() {
      return (boolean) arguments.get("fromFlagshipList");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProgramFragmentToFlagshipFragment that = (ActionProgramFragmentToFlagshipFragment) object;
      if (arguments.containsKey("organizerId") != that.arguments.containsKey("organizerId")) {
        return false;
      }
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
      // The flag adds 1 when true and 0 when false.
      result = 31 * result + (getFromFlagshipList() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProgramFragmentToFlagshipFragment(actionId=" + getActionId() + "){"
          + "organizerId=" + getOrganizerId()
          + ", fromFlagshipList=" + getFromFlagshipList()
          + "}";
    }
  }

  /**
   * Action toward the auto-select screen; it combines the preview arguments of the seat actions
   * with the optional promotion of the cart action.
   */
  public static class ActionProgramFragmentToAutoSelectFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProgramFragmentToAutoSelectFragment(boolean isPreview,
        @Nullable PromotionLogData promotion, @Nullable String previewId,
        @Nullable String previewCode) {
      // All four keys are stored at construction, nulls included, so the bundle always has four
      // entries.
      this.arguments.put("isPreview", isPreview);
      this.arguments.put("promotion", promotion);
      this.arguments.put("previewId", previewId);
      this.arguments.put("previewCode", previewCode);
    }

    @NonNull
    public ActionProgramFragmentToAutoSelectFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToAutoSelectFragment setPromotion(
        @Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToAutoSelectFragment setPreviewId(@Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToAutoSelectFragment setPreviewCode(@Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isPreview")) {
        boolean isPreview = (Boolean) arguments.get("isPreview");
        __result.putBoolean("isPreview", isPreview);
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        // A null promotion takes the parcelable path whatever its type, so clearing it with
        // `setPromotion(null)` never triggers the exception.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __result.putParcelable("promotion", Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __result.putSerializable("promotion", Serializable.class.cast(promotion));
        } else {
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("previewId")) {
        String previewId = (String) arguments.get("previewId");
        __result.putString("previewId", previewId);
      }
      if (arguments.containsKey("previewCode")) {
        String previewCode = (String) arguments.get("previewCode");
        __result.putString("previewCode", previewCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_programFragment_to_autoSelectFragment;
    }

    public boolean getIsPreview() {
      return (boolean) arguments.get("isPreview");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PromotionLogData getPromotion() {
      return (PromotionLogData) arguments.get("promotion");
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
      // Checks run from flag to promotion to strings and return false at the first difference.
      ActionProgramFragmentToAutoSelectFragment that = (ActionProgramFragmentToAutoSelectFragment) object;
      if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
        return false;
      }
      if (getIsPreview() != that.getIsPreview()) {
        return false;
      }
      if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
        return false;
      }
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
      int result = 1;
      // Example with `isPreview` false and all three objects null: 1, then 31, then 961, then
      // 29791, then 29791*31+actionId = 923521+actionId.
      result = 31 * result + (getIsPreview() ? 1 : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
      result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProgramFragmentToAutoSelectFragment(actionId=" + getActionId() + "){"
          + "isPreview=" + getIsPreview()
          + ", promotion=" + getPromotion()
          + ", previewId=" + getPreviewId()
          + ", previewCode=" + getPreviewCode()
          + "}";
    }
  }

  /**
   * Action toward the tag screen with a single required string.
   */
  public static class ActionProgramFragmentToTagFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProgramFragmentToTagFragment(@NonNull String id) {
      // Null throws, so the `id` entry always holds a real string.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @NonNull
    public ActionProgramFragmentToTagFragment setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Yields a bundle with exactly one entry, the `id` string.
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_programFragment_to_tagFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Two tag actions are equal exactly when their ids have equal content.
      ActionProgramFragmentToTagFragment that = (ActionProgramFragmentToTagFragment) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: 1, then 31+h where h is the id's hash, then (31+h)*31+actionId =
      // 961+31*h+actionId, with int wraparound for large h.
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProgramFragmentToTagFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  /**
   * Action toward the member-attribute sign-up screen with three required strings, `code`, `ac`
   * and `pd`, each null-checked on every write.
   */
  public static class ActionProgramFragmentToMemberAttributeSignUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProgramFragmentToMemberAttributeSignUpFragment(@NonNull String code,
        @NonNull String ac, @NonNull String pd) {
      // Each argument is checked just before it is stored, so the first null met aborts
      // construction and no object is returned.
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
    public ActionProgramFragmentToMemberAttributeSignUpFragment setCode(@NonNull String code) {
      // Every setter repeats its constructor check, so all three getters keep their non-null
      // contracts.
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    @NonNull
    public ActionProgramFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pd", pd);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Writes all three strings under their own names; the receiving screen must read them with
      // the same keys.
      Bundle __result = new Bundle();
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
      return ResourceIds.id.action_programFragment_to_memberAttributeSignUpFragment;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Compares `code`, then `ac`, then `pd`, then the action id, returning false at the first
      // mismatch.
      ActionProgramFragmentToMemberAttributeSignUpFragment that = (ActionProgramFragmentToMemberAttributeSignUpFragment) object;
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
      // Each required string contributes its own hash in declaration order, so swapping two of the
      // values normally changes the result.
      int result = 1;
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getAc() != null ? getAc().hashCode() : 0);
      result = 31 * result + (getPd() != null ? getPd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // All three strings are included in full in the output, so the text form of this object
      // reveals every argument it carries.
      return "ActionProgramFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", ac=" + getAc()
          + ", pd=" + getPd()
          + "}";
    }
  }
}
