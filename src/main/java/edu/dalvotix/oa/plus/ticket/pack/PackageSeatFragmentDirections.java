/*
 * Builds navigation requests that leave the package-seat screen for four destinations, each a
 * NavDirections object that pairs a fixed action id with a set of named arguments. A caller picks
 * one of the static factory methods, may chain setters to overwrite single arguments, and hands
 * the result to the Navigation library, which reads getActionId and getArguments. Each action
 * class keeps its arguments in its own raw HashMap keyed by argument name, and getArguments copies
 * that map into a fresh Bundle under the same keys. Non-null String arguments are checked at
 * construction and in every setter, so a null never enters the map for them.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Static holder for the factory methods and the four action classes; it carries no state of its
 * own.
 */
public class PackageSeatFragmentDirections {
  /**
   * The private constructor means callers only use the static factories and never an instance of
   * this outer class.
   */
  private PackageSeatFragmentDirections() {
  }

  /**
   * Every argument of this action is required at the call site, though itemToAdd may be null; the
   * returned object already holds all three keys, so a later getArguments writes all three.
   */
  @NonNull
  public static ActionPackageSeatFragmentToAuthFragment actionPackageSeatFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionPackageSeatFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * Both arguments may be null, and a null is still stored under its key, so the destination
   * receives the key with a null value rather than no key at all.
   */
  @NonNull
  public static ActionPackageSeatFragmentToCartFragment actionPackageSeatFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionPackageSeatFragmentToCartFragment(itemToCart, promotion);
  }

  /**
   * Passing null for any of the three strings makes the constructor throw IllegalArgumentException
   * before any object is returned.
   */
  @NonNull
  public static ActionPackageSeatFragmentToMemberAttributeSignUpFragment actionPackageSeatFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    return new ActionPackageSeatFragmentToMemberAttributeSignUpFragment(code, ac, pd);
  }

  /**
   * packageId and packageCombineId must be non-null and are checked in the constructor; promotion
   * and currentSelectEvent may be null, and the two primitives are boxed when stored.
   */
  @NonNull
  public static ActionPackageSeatFragmentToPackageAutoSelectFragment actionPackageSeatFragmentToPackageAutoSelectFragment(
      boolean isPreview, @Nullable PromotionLogData promotion, @NonNull String packageId,
      @NonNull String packageCombineId, int packageCount, @Nullable PackageSelectEventDto currentSelectEvent) {
    return new ActionPackageSeatFragmentToPackageAutoSelectFragment(isPreview, promotion, packageId, packageCombineId, packageCount, currentSelectEvent);
  }

  /**
   * Carries two int arguments and one nullable AddCartItem to the auth destination.
   */
  public static class ActionPackageSeatFragmentToAuthFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the constructor fills every key and no method
     * removes one, so each key stays present for the object's whole life and setters only replace
     * values.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPackageSeatFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      // The int is autoboxed to Integer; the getters and getArguments unbox it again with an (int)
      // cast.
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    /**
     * Returns this so calls can be chained, for example setDestination(2).setComeFrom(3).
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    /**
     * Builds a new Bundle on each call, so changes made through the setters after one call show up
     * only in the next call.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each key is copied only if present in the map; since the constructor puts all keys, every
      // key reaches the Bundle.
      if (arguments.containsKey("destination")) {
        int destination = (int) arguments.get("destination");
        __outBundle.putInt("destination", destination);
      }
      if (arguments.containsKey("comeFrom")) {
        int comeFrom = (int) arguments.get("comeFrom");
        __outBundle.putInt("comeFrom", comeFrom);
      }
      if (arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
        // The type test runs on the declared class, not on the value: if AddCartItem implements
        // Parcelable the value goes in as a Parcelable, and a null value always takes this branch
        // too, so null is stored with putParcelable whatever the class implements.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __outBundle.putParcelable("itemToAdd", (Parcelable) Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToAdd", (Serializable) Serializable.class.cast(itemToAdd));
        } else {
          // Reached only when the value is non-null and AddCartItem is neither Parcelable nor
          // Serializable; the failure happens when the Bundle is built, not when the argument is
          // set.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    /**
     * The id comes from ResourceIds and is the same for every instance of this class, whatever the
     * arguments.
     */
    @Override
    public int getActionId() {
      return ResourceIds.id.action_packageSeatFragment_to_authFragment;
    }

    /**
     * Unboxes the stored Integer; the map always holds this key because the constructor puts it.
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
     * Two instances are equal when, key by key, both have the same presence in their maps and
     * equal values, checked in field order with the action id last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageSeatFragmentToAuthFragment that = (ActionPackageSeatFragmentToAuthFragment) object;
      // Presence is compared before value so that an instance lacking a key never matches one that
      // holds it.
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
      // Null-aware comparison: two null items count as equal, and otherwise AddCartItem.equals
      // decides.
      if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
        return false;
      }
      // Both sides are the same class here, so this check always passes once the class test above
      // has passed.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Uses the usual multiply-by-31 scheme over the same fields equals compares, so equal
     * instances give equal hashes. With destination 2, comeFrom 3 and a null item: 1 becomes 33,
     * then 1026, then 31806, and the result is 985986 plus the action id, with int overflow simply
     * wrapping.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      // A null item adds 0, matching the null handling in equals.
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Intended for logs and debugging; a null object argument prints as the text null.
     */
    @Override
    public String toString() {
      return "ActionPackageSeatFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  /**
   * Carries a nullable AddCartItem and a nullable PromotionLogData to the cart destination.
   */
  public static class ActionPackageSeatFragmentToCartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both values may be null and are stored as is, so both keys are always present in the map.
     */
    @SuppressWarnings("unchecked")
    private ActionPackageSeatFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    /**
     * Writes the two object arguments in the same order as they were put; each picks Parcelable or
     * Serializable from its declared class, with a null value always going through putParcelable.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        // The check uses AddCartItem.class, so all non-null items take the same branch; the
        // instance's own runtime class is never looked at.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
          __outBundle.putParcelable("itemToCart", (Parcelable) Parcelable.class.cast(itemToCart));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToCart", (Serializable) Serializable.class.cast(itemToCart));
        } else {
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Same rule as above, applied to PromotionLogData.
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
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
      return ResourceIds.id.action_packageSeatFragment_to_cartFragment;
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
     * Compares the item and then the promotion, each with null-aware equals, and finally the
     * action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageSeatFragmentToCartFragment that = (ActionPackageSeatFragmentToCartFragment) object;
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
     * Starts from 1 and folds in the item hash, the promotion hash and the action id; two null
     * arguments give 961 plus the action id.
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
      return "ActionPackageSeatFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }

  /**
   * Carries three required strings to the member attribute sign-up destination.
   */
  public static class ActionPackageSeatFragmentToMemberAttributeSignUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Each argument is checked and stored in turn, so a null code throws before ac or pd is looked
     * at.
     */
    private ActionPackageSeatFragmentToMemberAttributeSignUpFragment(@NonNull String code,
        @NonNull String ac, @NonNull String pd) {
      // The @NonNull annotation is only a hint to tools, so this runtime check is what keeps null
      // out of the map.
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
     * The setters repeat the constructor's null check, so no route can put a null string into this
     * map.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToMemberAttributeSignUpFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pd", pd);
      return this;
    }

    /**
     * All three values go in with putString, because strings need no Parcelable or Serializable
     * branch.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is always present here because the constructor stores all three strings.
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
      return ResourceIds.id.action_packageSeatFragment_to_memberAttributeSignUpFragment;
    }

    /**
     * Never returns null, because both the constructor and setCode reject null.
     */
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

    /**
     * The null branches in these comparisons never fire for this class, because the strings cannot
     * be null, but equals still treats two nulls as equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageSeatFragmentToMemberAttributeSignUpFragment that = (ActionPackageSeatFragmentToMemberAttributeSignUpFragment) object;
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      // String.equals compares content, so two distinct string objects with the same characters
      // count as equal.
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

    /**
     * Folds the three string hashes and the action id in that order; swapping two values changes
     * the hash, because each step multiplies by 31.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getAc() != null ? getAc().hashCode() : 0);
      result = 31 * result + (getPd() != null ? getPd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPackageSeatFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", ac=" + getAc()
          + ", pd=" + getPd()
          + "}";
    }
  }

  /**
   * Carries six arguments to the package auto-select destination: a boolean, two required strings,
   * an int and two nullable objects.
   */
  public static class ActionPackageSeatFragmentToPackageAutoSelectFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Arguments are stored in declaration order, and the null checks fall between them, so a null
     * packageId throws after isPreview and promotion have already gone into a map that is then
     * discarded.
     */
    @SuppressWarnings("unchecked")
    private ActionPackageSeatFragmentToPackageAutoSelectFragment(boolean isPreview,
        @Nullable PromotionLogData promotion, @NonNull String packageId,
        @NonNull String packageCombineId, int packageCount,
        @Nullable PackageSelectEventDto currentSelectEvent) {
      this.arguments.put("isPreview", isPreview);
      this.arguments.put("promotion", promotion);
      // Throws IllegalArgumentException, not NullPointerException, so callers catching either type
      // must allow for this one.
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      if (packageCombineId == null) {
        throw new IllegalArgumentException("Argument \"packageCombineId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageCombineId", packageCombineId);
      // packageCount is stored without any range check; zero or negative counts pass through
      // unchanged.
      this.arguments.put("packageCount", packageCount);
      this.arguments.put("currentSelectEvent", currentSelectEvent);
    }

    /**
     * Like every setter here, it changes only its own key and returns the same instance for
     * chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToPackageAutoSelectFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToPackageAutoSelectFragment setPromotion(
        @Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToPackageAutoSelectFragment setPackageId(
        @NonNull String packageId) {
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToPackageAutoSelectFragment setPackageCombineId(
        @NonNull String packageCombineId) {
      if (packageCombineId == null) {
        throw new IllegalArgumentException("Argument \"packageCombineId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageCombineId", packageCombineId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToPackageAutoSelectFragment setPackageCount(int packageCount) {
      this.arguments.put("packageCount", packageCount);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPackageSeatFragmentToPackageAutoSelectFragment setCurrentSelectEvent(
        @Nullable PackageSelectEventDto currentSelectEvent) {
      this.arguments.put("currentSelectEvent", currentSelectEvent);
      return this;
    }

    /**
     * Writes the six arguments in declaration order, using putBoolean, putString and putInt for
     * the simple types and the Parcelable or Serializable rule for the two object types.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The Boolean stored by the constructor is unboxed with a (boolean) cast before putBoolean.
      if (arguments.containsKey("isPreview")) {
        boolean isPreview = (boolean) arguments.get("isPreview");
        __outBundle.putBoolean("isPreview", isPreview);
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        // A null promotion is stored with putParcelable whatever PromotionLogData implements, so
        // the destination sees the key with a null value.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __outBundle.putParcelable("promotion", (Parcelable) Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __outBundle.putSerializable("promotion", (Serializable) Serializable.class.cast(promotion));
        } else {
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // packageId is never null here, because both the constructor and setPackageId reject null.
      if (arguments.containsKey("packageId")) {
        String packageId = (String) arguments.get("packageId");
        __outBundle.putString("packageId", packageId);
      }
      if (arguments.containsKey("packageCombineId")) {
        String packageCombineId = (String) arguments.get("packageCombineId");
        __outBundle.putString("packageCombineId", packageCombineId);
      }
      // Unboxes the stored Integer; any int value, including zero, is written as is.
      if (arguments.containsKey("packageCount")) {
        int packageCount = (int) arguments.get("packageCount");
        __outBundle.putInt("packageCount", packageCount);
      }
      // Follows the same rule as promotion, keyed on the declared class PackageSelectEventDto
      // rather than on the value's runtime class.
      if (arguments.containsKey("currentSelectEvent")) {
        PackageSelectEventDto currentSelectEvent = (PackageSelectEventDto) arguments.get("currentSelectEvent");
        if (Parcelable.class.isAssignableFrom(PackageSelectEventDto.class) || currentSelectEvent == null) {
          __outBundle.putParcelable("currentSelectEvent", (Parcelable) Parcelable.class.cast(currentSelectEvent));
        } else if (Serializable.class.isAssignableFrom(PackageSelectEventDto.class)) {
          __outBundle.putSerializable("currentSelectEvent", (Serializable) Serializable.class.cast(currentSelectEvent));
        } else {
          throw new UnsupportedOperationException(PackageSelectEventDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_packageSeatFragment_to_packageAutoSelectFragment;
    }

    /**
     * Unboxes the stored Boolean; the key is always present because the constructor puts it.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsPreview() {
      return (boolean) arguments.get("isPreview");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PromotionLogData getPromotion() {
      return (PromotionLogData) arguments.get("promotion");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPackageId() {
      return (String) arguments.get("packageId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPackageCombineId() {
      return (String) arguments.get("packageCombineId");
    }

    /**
     * Unboxes the stored Integer set by the constructor or by setPackageCount.
     */
    @SuppressWarnings("unchecked")
    public int getPackageCount() {
      return (int) arguments.get("packageCount");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PackageSelectEventDto getCurrentSelectEvent() {
      return (PackageSelectEventDto) arguments.get("currentSelectEvent");
    }

    /**
     * Compares all six arguments in declaration order, presence before value for each, then the
     * action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageSeatFragmentToPackageAutoSelectFragment that = (ActionPackageSeatFragmentToPackageAutoSelectFragment) object;
      // The presence test on each key comes before the value test, the same pattern the other
      // action classes use.
      if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
        return false;
      }
      // Primitive values are compared with != after unboxing, while the object arguments below use
      // null-aware equals.
      if (getIsPreview() != that.getIsPreview()) {
        return false;
      }
      if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
        return false;
      }
      if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
        return false;
      }
      if (arguments.containsKey("packageId") != that.arguments.containsKey("packageId")) {
        return false;
      }
      if (getPackageId() != null ? !getPackageId().equals(that.getPackageId()) : that.getPackageId() != null) {
        return false;
      }
      if (arguments.containsKey("packageCombineId") != that.arguments.containsKey("packageCombineId")) {
        return false;
      }
      if (getPackageCombineId() != null ? !getPackageCombineId().equals(that.getPackageCombineId()) : that.getPackageCombineId() != null) {
        return false;
      }
      if (arguments.containsKey("packageCount") != that.arguments.containsKey("packageCount")) {
        return false;
      }
      if (getPackageCount() != that.getPackageCount()) {
        return false;
      }
      if (arguments.containsKey("currentSelectEvent") != that.arguments.containsKey("currentSelectEvent")) {
        return false;
      }
      if (getCurrentSelectEvent() != null ? !getCurrentSelectEvent().equals(that.getCurrentSelectEvent()) : that.getCurrentSelectEvent() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Folds in six argument hashes and the action id. With isPreview true, every object argument
     * null and a packageCount of 0, each step multiplies by 31 and adds 1 for true, a string hash,
     * 0 for each null or the count.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // A boolean adds 1 for true and 0 for false.
      result = 31 * result + (getIsPreview() ? 1 : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + (getPackageId() != null ? getPackageId().hashCode() : 0);
      result = 31 * result + (getPackageCombineId() != null ? getPackageCombineId().hashCode() : 0);
      result = 31 * result + getPackageCount();
      result = 31 * result + (getCurrentSelectEvent() != null ? getCurrentSelectEvent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists every argument in declaration order after the action id, for logging and debugging.
     */
    @Override
    public String toString() {
      return "ActionPackageSeatFragmentToPackageAutoSelectFragment(actionId=" + getActionId() + "){"
          + "isPreview=" + getIsPreview()
          + ", promotion=" + getPromotion()
          + ", packageId=" + getPackageId()
          + ", packageCombineId=" + getPackageCombineId()
          + ", packageCount=" + getPackageCount()
          + ", currentSelectEvent=" + getCurrentSelectEvent()
          + "}";
    }
  }
}
