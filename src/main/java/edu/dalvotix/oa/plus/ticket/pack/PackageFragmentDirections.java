/*
 * Builds navigation requests that lead away from the package screen toward seven destinations:
 * auth, cart, member attribute sign-up, package auto select, package seat, search and seat. Each
 * static factory passes its parameters to a private constructor, which stores them in a raw
 * HashMap keyed by argument name. Setters overwrite map entries and return the same object, so
 * calls can chain. getArguments copies the map into a new Bundle, picking the typed put method
 * from each argument's type, and getActionId names the action resource. equals, hashCode and
 * toString read the same map plus the action id, so requests with equal arguments for the same
 * action compare equal.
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
 * Namespace for the factories; each is a thin entry point that hands its parameters unchanged to
 * the matching action's private constructor, so callers can obtain action objects only through
 * these methods.
 */
public class PackageFragmentDirections {
   /**
    * Private so the holder itself cannot be instantiated; only its static methods and nested
    * classes are meant for use.
    */
   private PackageFragmentDirections() {
  }

  /**
   * Neither destination nor comeFrom is range-checked, and itemToAdd may be null, in which case it
   * is later written into the Bundle as a null Parcelable entry.
   */
  @NonNull
  public static ActionPackageFragmentToAuthFragment actionPackageFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionPackageFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * Both arguments are nullable, so (null, null) is accepted and yields a Bundle holding two keys
   * with null values rather than an empty Bundle.
   */
  @NonNull
  public static ActionPackageFragmentToCartFragment actionPackageFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionPackageFragmentToCartFragment(itemToCart, promotion);
  }

  /**
   * All three strings are required; a null in any of them makes the constructor throw
   * IllegalArgumentException, and no object is returned.
   */
  @NonNull
  public static ActionPackageFragmentToMemberAttributeSignUpFragment actionPackageFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    return new ActionPackageFragmentToMemberAttributeSignUpFragment(code, ac, pd);
  }

  /**
   * packageId is checked before packageCombineId, so when both are null the exception message
   * names packageId; packageCount passes through unchecked, including zero or negative values.
   */
  @NonNull
  public static ActionPackageFragmentToPackageAutoSelectFragment actionPackageFragmentToPackageAutoSelectFragment(
      boolean isPreview, @Nullable PromotionLogData promotion, @NonNull String packageId,
      @NonNull String packageCombineId, int packageCount, @Nullable PackageSelectEventDto currentSelectEvent) {
    return new ActionPackageFragmentToPackageAutoSelectFragment(isPreview, promotion, packageId, packageCombineId, packageCount, currentSelectEvent);
  }

  /**
   * currentConfigCombineId and packageId must be non-null, while packageNumber is any int and
   * currentSelectEvent may be null.
   */
  @NonNull
  public static ActionPackageFragmentToPackageSeatFragment actionPackageFragmentToPackageSeatFragment(
      boolean isPreview, @NonNull String currentConfigCombineId, int packageNumber,
      @NonNull String packageId, @Nullable PackageSelectEventDto currentSelectEvent) {
    return new ActionPackageFragmentToPackageSeatFragment(isPreview, currentConfigCombineId, packageNumber, packageId, currentSelectEvent);
  }

  /**
   * key may be null and is then stored as a null String; categoryType and searchType are accepted
   * without validation.
   */
  @NonNull
  public static ActionPackageFragmentToSearchFragment actionPackageFragmentToSearchFragment(
      @Nullable String key, int categoryType, int searchType) {
    return new ActionPackageFragmentToSearchFragment(key, categoryType, searchType);
  }

  /**
   * previewId and previewCode are stored even when isPreview is false; nothing here ties their
   * presence to the flag.
   */
  @NonNull
  public static ActionPackageFragmentToSeatFragment actionPackageFragmentToSeatFragment(
      boolean isPreview, @Nullable String previewId, @Nullable String previewCode) {
    return new ActionPackageFragmentToSeatFragment(isPreview, previewId, previewCode);
  }

  /**
   * Holds its three arguments in a map so they can be replaced through setters after the factory
   * call and read back by getArguments, equals, hashCode and toString.
   */
  public static class ActionPackageFragmentToAuthFragment implements NavDirections {
    /**
     * Raw-typed map from argument name to value; ints are stored autoboxed as Integer and unboxed
     * by the getters, so each int key must stay present or its getter throws NullPointerException
     * on unboxing.
     */
    private final HashMap arguments = new HashMap();

    private ActionPackageFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      // Every key is written even when its value is null, so containsKey holds for all three
      // arguments of any object built by the factory.
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    /**
     * Overwrites the stored entry and returns this; e.g. actionPackageFragmentToAuthFragment(1, 2,
     * null).setDestination(5) ends with destination 5 and comeFrom 2.
     */
    @NonNull
    public ActionPackageFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @NonNull
    public ActionPackageFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @NonNull
    public ActionPackageFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    /**
     * Builds a new Bundle on every call from the current map, so a setter called afterward does
     * not alter a Bundle that was already returned.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Only keys present in the map reach the Bundle; since the constructor stores all three, all
      // three are copied.
      if (arguments.containsKey("destination")) {
        // Casting the Object straight to int unboxes the stored Integer.
        int destination = (int) arguments.get("destination");
        __outBundle.putInt("destination", destination);
      }
      if (arguments.containsKey("comeFrom")) {
        int comeFrom = (int) arguments.get("comeFrom");
        __outBundle.putInt("comeFrom", comeFrom);
      }
      if (arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
        // The Parcelable test is on the declared class, not the instance, so its outcome is fixed;
        // a null value takes this branch whatever the class implements, because Class.cast passes
        // null through and putParcelable stores a null entry.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __outBundle.putParcelable("itemToAdd", (Parcelable) Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToAdd", (Serializable) Serializable.class.cast(itemToAdd));
        } else {
          // The type check happens when the Bundle is built, not at construction, so an
          // unsupported class only fails when getArguments runs.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    /**
     * Part of equals and hashCode as well, alongside the arguments.
     */
    @Override
    public int getActionId() {
      return ResourceIds.id.action_packageFragment_to_authFragment;
    }

    /**
     * The constructor always stores this key, so for factory-built objects the unboxing always
     * finds a value.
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
     * Checks key presence and then value for each argument in declaration order, then the action
     * id, and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so an object of a subclass never equals an object of
      // this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageFragmentToAuthFragment that = (ActionPackageFragmentToAuthFragment) object;
      // Presence is compared before value so an object lacking a key cannot match one that holds
      // it; for factory-built objects both sides hold every key.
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
      // Null-safe comparison: two nulls match, a null and a non-null differ, and otherwise
      // AddCartItem.equals decides.
      if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each argument into a running value by multiplying by 31 and adding, in the same order
     * as equals; e.g. destination 2, comeFrom 3, null itemToAdd gives 1, 33, 1026, 31806, then
     * 985986 plus the action id, with overflow wrapping silently in int arithmetic.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      // A null item contributes 0, matching equals, which treats two nulls as equal.
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id, then each argument; null values appear as "null" through string
     * concatenation.
     */
    @Override
    public String toString() {
      return "ActionPackageFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  /**
   * Both arguments are nullable, so neither the constructor nor the setters reject anything.
   */
  public static class ActionPackageFragmentToCartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both entries are stored even when null, keeping both keys present for getArguments and
     * equals.
     */
    private ActionPackageFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    /**
     * Replaces the cart item and returns this for chaining; passing null is allowed and keeps the
     * key present.
     */
    @NonNull
    public ActionPackageFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @NonNull
    public ActionPackageFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    /**
     * Writes itemToCart and then promotion; an UnsupportedOperationException on the first stops
     * before the second is examined.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        // A null itemToCart goes through putParcelable as a null entry, so a reader sees the key
        // present with a null value.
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
        // Same rule for promotion, decided from PromotionLogData's own interfaces, which need not
        // match AddCartItem's.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __outBundle.putParcelable("promotion", (Parcelable) Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __outBundle.putSerializable("promotion", (Serializable) Serializable.class.cast(promotion));
        } else {
          // Only a non-null promotion whose class is neither Parcelable nor Serializable gets
          // here.
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_packageFragment_to_cartFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToCart() {
      // Returns null when null was passed to the factory or setter.
      return (AddCartItem) arguments.get("itemToCart");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PromotionLogData getPromotion() {
      return (PromotionLogData) arguments.get("promotion");
    }

    /**
     * Compares itemToCart, then promotion, then the action id, each null-safe.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageFragmentToCartFragment that = (ActionPackageFragmentToCartFragment) object;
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
     * e.g. both arguments null gives 1, 31, 961, then 29791 plus the action id.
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
      return "ActionPackageFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }

  /**
   * All three arguments are non-null strings, enforced in the constructor and in each setter, so
   * the getters can be marked non-null.
   */
  public static class ActionPackageFragmentToMemberAttributeSignUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPackageFragmentToMemberAttributeSignUpFragment(@NonNull String code,
        @NonNull String ac, @NonNull String pd) {
      // Checks are interleaved with the puts, so a null ac throws after code is already stored;
      // the exception escapes the constructor and the half-filled object is never returned.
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
     * Rejects null before writing, so a failed call leaves the earlier code in place.
     */
    @NonNull
    public ActionPackageFragmentToMemberAttributeSignUpFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    /**
     * Same guard as setCode, applied to the "ac" entry; on failure the old value remains.
     */
    @NonNull
    public ActionPackageFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    /**
     * Same guard for the "pd" entry; a null throws and the map is left unchanged.
     */
    @NonNull
    public ActionPackageFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pd", pd);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Strings go in through putString, so no Parcelable or Serializable choice is needed here.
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
      return ResourceIds.id.action_packageFragment_to_memberAttributeSignUpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCode() {
      // Non-null because the constructor and setCode refuse null.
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
     * Compares code, ac and pd with String.equals, so equal text held in different String objects
     * still matches.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageFragmentToMemberAttributeSignUpFragment that = (ActionPackageFragmentToMemberAttributeSignUpFragment) object;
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

    /**
     * e.g. code "a", ac "b", pd "c" (String hashes 97, 98, 99) gives 1, 128, 4066, 126145, then
     * 3910495 plus the action id.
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
      return "ActionPackageFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", ac=" + getAc()
          + ", pd=" + getPd()
          + "}";
    }
  }

  /**
   * Takes six arguments mixing a boolean, two nullable objects, two required strings and an int.
   */
  public static class ActionPackageFragmentToPackageAutoSelectFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPackageFragmentToPackageAutoSelectFragment(boolean isPreview,
        @Nullable PromotionLogData promotion, @NonNull String packageId,
        @NonNull String packageCombineId, int packageCount,
        @Nullable PackageSelectEventDto currentSelectEvent) {
      // isPreview and promotion are stored before the null checks run; if a check throws, the
      // partly filled object is discarded.
      this.arguments.put("isPreview", isPreview);
      this.arguments.put("promotion", promotion);
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      if (packageCombineId == null) {
        throw new IllegalArgumentException("Argument \"packageCombineId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageCombineId", packageCombineId);
      // packageCount is autoboxed to Integer; zero and negative counts are stored unchanged.
      this.arguments.put("packageCount", packageCount);
      this.arguments.put("currentSelectEvent", currentSelectEvent);
    }

    /**
     * Replaces the preview flag and returns this; the boolean is stored autoboxed.
     */
    @NonNull
    public ActionPackageFragmentToPackageAutoSelectFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @NonNull
    public ActionPackageFragmentToPackageAutoSelectFragment setPromotion(
        @Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    /**
     * Null is rejected before the put, so the previous packageId survives a failed call.
     */
    @NonNull
    public ActionPackageFragmentToPackageAutoSelectFragment setPackageId(@NonNull String packageId) {
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      return this;
    }

    /**
     * Same guard for packageCombineId; a null throws and leaves the old entry.
     */
    @NonNull
    public ActionPackageFragmentToPackageAutoSelectFragment setPackageCombineId(
        @NonNull String packageCombineId) {
      if (packageCombineId == null) {
        throw new IllegalArgumentException("Argument \"packageCombineId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageCombineId", packageCombineId);
      return this;
    }

    @NonNull
    public ActionPackageFragmentToPackageAutoSelectFragment setPackageCount(int packageCount) {
      this.arguments.put("packageCount", packageCount);
      return this;
    }

    /**
     * Nullable; storing null keeps the key and later writes a null Parcelable entry.
     */
    @NonNull
    public ActionPackageFragmentToPackageAutoSelectFragment setCurrentSelectEvent(
        @Nullable PackageSelectEventDto currentSelectEvent) {
      this.arguments.put("currentSelectEvent", currentSelectEvent);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Writes arguments in declaration order; each object argument picks Parcelable or
      // Serializable from its own class, while the boolean, strings and int use the typed put
      // methods.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isPreview")) {
        // Unboxes the stored Boolean.
        boolean isPreview = (boolean) arguments.get("isPreview");
        __outBundle.putBoolean("isPreview", isPreview);
      }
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
      // Non-null here because the constructor and setter rejected null.
      if (arguments.containsKey("packageId")) {
        String packageId = (String) arguments.get("packageId");
        __outBundle.putString("packageId", packageId);
      }
      if (arguments.containsKey("packageCombineId")) {
        String packageCombineId = (String) arguments.get("packageCombineId");
        __outBundle.putString("packageCombineId", packageCombineId);
      }
      if (arguments.containsKey("packageCount")) {
        // Copied as-is with no range check.
        int packageCount = (int) arguments.get("packageCount");
        __outBundle.putInt("packageCount", packageCount);
      }
      if (arguments.containsKey("currentSelectEvent")) {
        PackageSelectEventDto currentSelectEvent = (PackageSelectEventDto) arguments.get("currentSelectEvent");
        // A null currentSelectEvent takes this branch and is stored as a null Parcelable entry.
        if (Parcelable.class.isAssignableFrom(PackageSelectEventDto.class) || currentSelectEvent == null) {
          __outBundle.putParcelable("currentSelectEvent", (Parcelable) Parcelable.class.cast(currentSelectEvent));
        } else if (Serializable.class.isAssignableFrom(PackageSelectEventDto.class)) {
          __outBundle.putSerializable("currentSelectEvent", (Serializable) Serializable.class.cast(currentSelectEvent));
        } else {
          // Reached only for a non-null event whose class is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(PackageSelectEventDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_packageFragment_to_packageAutoSelectFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPreview() {
      // Unboxing is safe for factory-built objects because isPreview is always stored.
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

    @SuppressWarnings("unchecked")
    public int getPackageCount() {
      // Unboxes the stored Integer; no default is applied.
      return (int) arguments.get("packageCount");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PackageSelectEventDto getCurrentSelectEvent() {
      return (PackageSelectEventDto) arguments.get("currentSelectEvent");
    }

    /**
     * Primitives are compared with !=, object arguments null-safe with equals, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageFragmentToPackageAutoSelectFragment that = (ActionPackageFragmentToPackageAutoSelectFragment) object;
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
     * A true isPreview adds 1 and false adds 0, so the first step gives 32 or 31; later steps fold
     * in each argument in the fixed order shown, regardless of the order the setters were called.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsPreview() ? 1 : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + (getPackageId() != null ? getPackageId().hashCode() : 0);
      result = 31 * result + (getPackageCombineId() != null ? getPackageCombineId().hashCode() : 0);
      result = 31 * result + getPackageCount();
      result = 31 * result + (getCurrentSelectEvent() != null ? getCurrentSelectEvent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPackageFragmentToPackageAutoSelectFragment(actionId=" + getActionId() + "){"
          + "isPreview=" + getIsPreview()
          + ", promotion=" + getPromotion()
          + ", packageId=" + getPackageId()
          + ", packageCombineId=" + getPackageCombineId()
          + ", packageCount=" + getPackageCount()
          + ", currentSelectEvent=" + getCurrentSelectEvent()
          + "}";
    }
  }

  /**
   * Takes five arguments; packageNumber sits between the two required strings, and
   * currentSelectEvent is optional.
   */
  public static class ActionPackageFragmentToPackageSeatFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPackageFragmentToPackageSeatFragment(boolean isPreview,
        @NonNull String currentConfigCombineId, int packageNumber, @NonNull String packageId,
        @Nullable PackageSelectEventDto currentSelectEvent) {
      this.arguments.put("isPreview", isPreview);
      // currentConfigCombineId is checked before packageId, after isPreview is already stored.
      if (currentConfigCombineId == null) {
        throw new IllegalArgumentException("Argument \"currentConfigCombineId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentConfigCombineId", currentConfigCombineId);
      this.arguments.put("packageNumber", packageNumber);
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      this.arguments.put("currentSelectEvent", currentSelectEvent);
    }

    /**
     * Replaces the flag and returns this for chaining.
     */
    @NonNull
    public ActionPackageFragmentToPackageSeatFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    /**
     * Rejects null before writing, leaving the old value on failure.
     */
    @NonNull
    public ActionPackageFragmentToPackageSeatFragment setCurrentConfigCombineId(
        @NonNull String currentConfigCombineId) {
      if (currentConfigCombineId == null) {
        throw new IllegalArgumentException("Argument \"currentConfigCombineId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentConfigCombineId", currentConfigCombineId);
      return this;
    }

    /**
     * Any int is accepted, including zero and negatives.
     */
    @NonNull
    public ActionPackageFragmentToPackageSeatFragment setPackageNumber(int packageNumber) {
      this.arguments.put("packageNumber", packageNumber);
      return this;
    }

    /**
     * Same null guard as the constructor, applied before the put.
     */
    @NonNull
    public ActionPackageFragmentToPackageSeatFragment setPackageId(@NonNull String packageId) {
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      return this;
    }

    @NonNull
    public ActionPackageFragmentToPackageSeatFragment setCurrentSelectEvent(
        @Nullable PackageSelectEventDto currentSelectEvent) {
      this.arguments.put("currentSelectEvent", currentSelectEvent);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Copies the five arguments in declaration order, using putBoolean, putString and putInt for
      // the simple types.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isPreview")) {
        boolean isPreview = (boolean) arguments.get("isPreview");
        __outBundle.putBoolean("isPreview", isPreview);
      }
      if (arguments.containsKey("currentConfigCombineId")) {
        String currentConfigCombineId = (String) arguments.get("currentConfigCombineId");
        __outBundle.putString("currentConfigCombineId", currentConfigCombineId);
      }
      if (arguments.containsKey("packageNumber")) {
        int packageNumber = (int) arguments.get("packageNumber");
        __outBundle.putInt("packageNumber", packageNumber);
      }
      if (arguments.containsKey("packageId")) {
        String packageId = (String) arguments.get("packageId");
        __outBundle.putString("packageId", packageId);
      }
      if (arguments.containsKey("currentSelectEvent")) {
        PackageSelectEventDto currentSelectEvent = (PackageSelectEventDto) arguments.get("currentSelectEvent");
        // Null or Parcelable values go through putParcelable; the class test is on
        // PackageSelectEventDto, not the instance.
        if (Parcelable.class.isAssignableFrom(PackageSelectEventDto.class) || currentSelectEvent == null) {
          __outBundle.putParcelable("currentSelectEvent", (Parcelable) Parcelable.class.cast(currentSelectEvent));
        } else if (Serializable.class.isAssignableFrom(PackageSelectEventDto.class)) {
          __outBundle.putSerializable("currentSelectEvent", (Serializable) Serializable.class.cast(currentSelectEvent));
        } else {
          // Only a non-null event of a class that is neither Parcelable nor Serializable fails
          // here.
          throw new UnsupportedOperationException(PackageSelectEventDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_packageFragment_to_packageSeatFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPreview() {
      return (boolean) arguments.get("isPreview");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCurrentConfigCombineId() {
      return (String) arguments.get("currentConfigCombineId");
    }

    @SuppressWarnings("unchecked")
    public int getPackageNumber() {
      // Unboxes the stored Integer; the constructor always provides it.
      return (int) arguments.get("packageNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPackageId() {
      return (String) arguments.get("packageId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PackageSelectEventDto getCurrentSelectEvent() {
      return (PackageSelectEventDto) arguments.get("currentSelectEvent");
    }

    /**
     * Compares each of the five arguments with its presence check, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageFragmentToPackageSeatFragment that = (ActionPackageFragmentToPackageSeatFragment) object;
      if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
        return false;
      }
      if (getIsPreview() != that.getIsPreview()) {
        return false;
      }
      if (arguments.containsKey("currentConfigCombineId") != that.arguments.containsKey("currentConfigCombineId")) {
        return false;
      }
      if (getCurrentConfigCombineId() != null ? !getCurrentConfigCombineId().equals(that.getCurrentConfigCombineId()) : that.getCurrentConfigCombineId() != null) {
        return false;
      }
      if (arguments.containsKey("packageNumber") != that.arguments.containsKey("packageNumber")) {
        return false;
      }
      if (getPackageNumber() != that.getPackageNumber()) {
        return false;
      }
      if (arguments.containsKey("packageId") != that.arguments.containsKey("packageId")) {
        return false;
      }
      if (getPackageId() != null ? !getPackageId().equals(that.getPackageId()) : that.getPackageId() != null) {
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
     * Folds isPreview, currentConfigCombineId, packageNumber, packageId, currentSelectEvent and
     * the action id in that fixed order, each multiplied into the running value by 31.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsPreview() ? 1 : 0);
      result = 31 * result + (getCurrentConfigCombineId() != null ? getCurrentConfigCombineId().hashCode() : 0);
      result = 31 * result + getPackageNumber();
      result = 31 * result + (getPackageId() != null ? getPackageId().hashCode() : 0);
      result = 31 * result + (getCurrentSelectEvent() != null ? getCurrentSelectEvent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPackageFragmentToPackageSeatFragment(actionId=" + getActionId() + "){"
          + "isPreview=" + getIsPreview()
          + ", currentConfigCombineId=" + getCurrentConfigCombineId()
          + ", packageNumber=" + getPackageNumber()
          + ", packageId=" + getPackageId()
          + ", currentSelectEvent=" + getCurrentSelectEvent()
          + "}";
    }
  }

  /**
   * key is nullable and the two ints are free-form, so every combination of inputs is accepted.
   */
  public static class ActionPackageFragmentToSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPackageFragmentToSearchFragment(@Nullable String key, int categoryType,
        int searchType) {
      // A null key is stored as an entry, not omitted.
      this.arguments.put("key", key);
      this.arguments.put("categoryType", categoryType);
      this.arguments.put("searchType", searchType);
    }

    /**
     * setKey(null) keeps the key present with a null value, so getArguments still writes a "key"
     * entry.
     */
    @NonNull
    public ActionPackageFragmentToSearchFragment setKey(@Nullable String key) {
      this.arguments.put("key", key);
      return this;
    }

    @NonNull
    public ActionPackageFragmentToSearchFragment setCategoryType(int categoryType) {
      this.arguments.put("categoryType", categoryType);
      return this;
    }

    @NonNull
    public ActionPackageFragmentToSearchFragment setSearchType(int searchType) {
      this.arguments.put("searchType", searchType);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // A null key is still written via putString, so the Bundle holds the key with a null value.
      if (arguments.containsKey("key")) {
        String key = (String) arguments.get("key");
        __outBundle.putString("key", key);
      }
      if (arguments.containsKey("categoryType")) {
        int categoryType = (int) arguments.get("categoryType");
        __outBundle.putInt("categoryType", categoryType);
      }
      if (arguments.containsKey("searchType")) {
        int searchType = (int) arguments.get("searchType");
        __outBundle.putInt("searchType", searchType);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_packageFragment_to_searchFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getKey() {
      return (String) arguments.get("key");
    }

    @SuppressWarnings("unchecked")
    public int getCategoryType() {
      // Unboxes the stored Integer; categoryType is always present for factory-built objects.
      return (int) arguments.get("categoryType");
    }

    @SuppressWarnings("unchecked")
    public int getSearchType() {
      return (int) arguments.get("searchType");
    }

    /**
     * key is compared null-safe, the two ints with !=, and then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageFragmentToSearchFragment that = (ActionPackageFragmentToSearchFragment) object;
      if (arguments.containsKey("key") != that.arguments.containsKey("key")) {
        return false;
      }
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
     * e.g. null key, categoryType 1, searchType 2 gives 1, 31, 962, 29824, then 924544 plus the
     * action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
      result = 31 * result + getCategoryType();
      result = 31 * result + getSearchType();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * A null key prints as "null".
     */
    @Override
    public String toString() {
      return "ActionPackageFragmentToSearchFragment(actionId=" + getActionId() + "){"
          + "key=" + getKey()
          + ", categoryType=" + getCategoryType()
          + ", searchType=" + getSearchType()
          + "}";
    }
  }

  /**
   * Only the boolean is required in practice; both preview strings are optional.
   */
  public static class ActionPackageFragmentToSeatFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPackageFragmentToSeatFragment(boolean isPreview, @Nullable String previewId,
        @Nullable String previewCode) {
      // All three keys are stored even when the strings are null.
      this.arguments.put("isPreview", isPreview);
      this.arguments.put("previewId", previewId);
      this.arguments.put("previewCode", previewCode);
    }

    @NonNull
    public ActionPackageFragmentToSeatFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    /**
     * Nullable; passing null keeps the key with a null value.
     */
    @NonNull
    public ActionPackageFragmentToSeatFragment setPreviewId(@Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @NonNull
    public ActionPackageFragmentToSeatFragment setPreviewCode(@Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Writes the flag with putBoolean and both strings with putString.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isPreview")) {
        boolean isPreview = (boolean) arguments.get("isPreview");
        __outBundle.putBoolean("isPreview", isPreview);
      }
      // A null previewId is written as a null string entry rather than left out.
      if (arguments.containsKey("previewId")) {
        String previewId = (String) arguments.get("previewId");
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
      return ResourceIds.id.action_packageFragment_to_seatFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPreview() {
      // Unboxes the stored Boolean.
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

    /**
     * Compares isPreview, previewId and previewCode in order, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageFragmentToSeatFragment that = (ActionPackageFragmentToSeatFragment) object;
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

    /**
     * e.g. false flag with both strings null gives 1, 31, 961, 29791, then 923521 plus the action
     * id.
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

    /**
     * Null preview strings print as "null".
     */
    @Override
    public String toString() {
      return "ActionPackageFragmentToSeatFragment(actionId=" + getActionId() + "){"
          + "isPreview=" + getIsPreview()
          + ", previewId=" + getPreviewId()
          + ", previewCode=" + getPreviewCode()
          + "}";
    }
  }
}
