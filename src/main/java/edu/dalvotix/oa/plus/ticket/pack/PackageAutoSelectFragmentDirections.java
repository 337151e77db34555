/*
 * Builds the navigation requests that leave the package auto-select screen for four destinations:
 * auth, cart, package seat and member attribute sign-up. Each static factory calls a private
 * constructor, which stores every argument in a per-instance map. Fluent setters can overwrite
 * those values before use. When the request is used, getArguments copies the map into a Bundle,
 * and getActionId supplies the matching action resource id. Those two methods are the request's
 * whole contract with the NavDirections interface. equals, hashCode and toString read through the
 * same getters, so two requests with the same action and equal argument values compare equal.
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
 * Only a holder for the factories and nested request types. The private constructor below keeps it
 * from being instantiated.
 */
public class PackageAutoSelectFragmentDirections {
  private PackageAutoSelectFragmentDirections() {
  }

  /**
   * Returns a fresh request holding all three values. itemToAdd may be null, and a null is stored
   * as a real entry under its key.
   */
  @NonNull
  public static ActionPackageAutoSelectFragmentToAuthFragment actionPackageAutoSelectFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionPackageAutoSelectFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * Both arguments are optional. Null values are still recorded as present keys, so getArguments
   * later writes them into the Bundle as null entries.
   */
  @NonNull
  public static ActionPackageAutoSelectFragmentToCartFragment actionPackageAutoSelectFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionPackageAutoSelectFragmentToCartFragment(itemToCart, promotion);
  }

  /**
   * currentConfigCombineId and packageId are checked by the constructor. A null for either throws
   * IllegalArgumentException instead of returning a request.
   */
  @NonNull
  public static ActionPackageAutoSelectFragmentToPackageSeatFragment actionPackageAutoSelectFragmentToPackageSeatFragment(
      boolean isPreview, @NonNull String currentConfigCombineId, int packageNumber,
      @NonNull String packageId, @Nullable PackageSelectEventDto currentSelectEvent) {
    return new ActionPackageAutoSelectFragmentToPackageSeatFragment(isPreview, currentConfigCombineId, packageNumber, packageId, currentSelectEvent);
  }

  /**
   * All three strings must be non-null. The constructor throws IllegalArgumentException on the
   * first null it meets.
   */
  @NonNull
  public static ActionPackageAutoSelectFragmentToMemberAttributeSignUpFragment actionPackageAutoSelectFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    return new ActionPackageAutoSelectFragmentToMemberAttributeSignUpFragment(code, ac, pd);
  }

  /**
   * Request for the cart screen carrying an optional cart item and optional promotion data.
   */
  public static class ActionPackageAutoSelectFragmentToCartFragment implements NavDirections {
    /**
     * Keys are the argument names and values are stored as Object, so every getter casts on the
     * way out. The raw HashMap type is why the accessors carry unchecked suppressions.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPackageAutoSelectFragmentToCartFragment setItemToCart(
        @Nullable AddCartItem itemToCart) {
      // Replaces any earlier value under the same key, and null is accepted. Returning this lets
      // calls be chained onto the factory result.
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPackageAutoSelectFragmentToCartFragment setPromotion(
        @Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    /**
     * Writes both keys unconditionally. As a result, containsKey is true for each of them on every
     * instance, and the presence checks in getArguments and equals always pass.
     */
    private ActionPackageAutoSelectFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so changes to the request after a call are not
      // reflected in a Bundle already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        // A null value always takes the Parcelable branch, because Parcelable.class.cast(null)
        // returns null. This means a null is stored even when the type is only Serializable. A
        // non-null value is stored as Parcelable when the type implements it, and as Serializable
        // otherwise.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
          __result.putParcelable("itemToCart", (Parcelable) Parcelable.class.cast(itemToCart));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __result.putSerializable("itemToCart", (Serializable) Serializable.class.cast(itemToCart));
        } else {
          // Reached only for a non-null value whose type implements neither interface. In that
          // case the request cannot be turned into a Bundle at all.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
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
      // Identifies the navigation action. It is the one value equals and hashCode compare besides
      // the arguments themselves.
      return ResourceIds.id.action_packageAutoSelectFragment_to_cartFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToCart() {
      // Returns null both when the stored value is null and when the key is absent. Callers cannot
      // tell those two cases apart from this getter.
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
      ActionPackageAutoSelectFragmentToCartFragment that = (ActionPackageAutoSelectFragmentToCartFragment) object;
      // Key presence is compared before values, so a request missing a key never equals one
      // holding null under that key.
      if (arguments.containsKey("itemToCart") != that.arguments.containsKey("itemToCart")) {
        return false;
      }
      // Null-tolerant comparison: two nulls match, while a null and a non-null never do. Otherwise
      // the item type's own equals decides.
      if (getItemToCart() != null ? !getItemToCart().equals(that.getItemToCart()) : that.getItemToCart() != null) {
        return false;
      }
      if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
        return false;
      }
      if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
        return false;
      }
      // Both requests are always this same class by this point. That makes the action id the same
      // constant on both sides, so this check only matters if getActionId is changed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-multiplier fold with null counted as 0. With both arguments null: 1 becomes
      // 31, then 961, then 29791 plus the action id.
      result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Output depends on each argument type's toString, and a null prints as the text "null".
      return "ActionPackageAutoSelectFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }

  /**
   * Request for the auth screen. It carries two ints and an optional cart item.
   */
  public static class ActionPackageAutoSelectFragmentToAuthFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPackageAutoSelectFragmentToAuthFragment setDestination(int destination) {
      // The int is boxed to Integer on the way into the map and unboxed again by the getters and
      // getArguments.
      this.arguments.put("destination", destination);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPackageAutoSelectFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPackageAutoSelectFragmentToAuthFragment setItemToAdd(
        @Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    private ActionPackageAutoSelectFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("destination")) {
        // Casting the stored Object to int unboxes the Integer. This is safe only because the key
        // is present, and the constructor always writes it.
        int destination = (int) arguments.get("destination");
        __result.putInt("destination", destination);
      }
      if (arguments.containsKey("comeFrom")) {
        int comeFrom = (int) arguments.get("comeFrom");
        __result.putInt("comeFrom", comeFrom);
      }
      if (arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
        // Same rule as in the cart request: a null item is written through putParcelable as a null
        // entry, whatever interfaces the item type implements.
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
      return ResourceIds.id.action_packageAutoSelectFragment_to_authFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDestination() {
      // No null guard is needed here, since the constructor stores a boxed int under this key and
      // nothing removes it. Unboxing would only fail if the key were missing.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageAutoSelectFragmentToAuthFragment that = (ActionPackageAutoSelectFragmentToAuthFragment) object;
      // Presence is compared first, and then the unboxed ints are compared directly with !=.
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      // Both sides unbox, so this compares values, not Integer identity.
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
      int result = 1;
      // The int values enter the hash directly. With destination 2, comeFrom 3 and a null item: 1
      // becomes 33, then 1026, then 31806, then 985986 plus the action id.
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPackageAutoSelectFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  /**
   * Class-level suppression covers every cast from the raw map in this class. The other request
   * types instead put the suppression on each member.
   */
  @SuppressWarnings("unchecked")
  public static class ActionPackageAutoSelectFragmentToPackageSeatFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @NonNull
    public ActionPackageAutoSelectFragmentToPackageSeatFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @NonNull
    public ActionPackageAutoSelectFragmentToPackageSeatFragment setCurrentConfigCombineId(
        @NonNull String currentConfigCombineId) {
      // The check runs before put, so a rejected null leaves the previously stored id in place.
      if (currentConfigCombineId == null) {
        throw new IllegalArgumentException("Argument \"currentConfigCombineId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentConfigCombineId", currentConfigCombineId);
      return this;
    }

    @NonNull
    public ActionPackageAutoSelectFragmentToPackageSeatFragment setPackageNumber(int packageNumber) {
      this.arguments.put("packageNumber", packageNumber);
      return this;
    }

    @NonNull
    public ActionPackageAutoSelectFragmentToPackageSeatFragment setPackageId(
        @NonNull String packageId) {
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      return this;
    }

    @NonNull
    public ActionPackageAutoSelectFragmentToPackageSeatFragment setCurrentSelectEvent(
        @Nullable PackageSelectEventDto currentSelectEvent) {
      this.arguments.put("currentSelectEvent", currentSelectEvent);
      return this;
    }

    /**
     * Values are stored in parameter order, and a null string throws partway through. The
     * half-filled instance never reaches the caller, because the exception aborts construction.
     */
    private ActionPackageAutoSelectFragmentToPackageSeatFragment(boolean isPreview,
        @NonNull String currentConfigCombineId, int packageNumber, @NonNull String packageId,
        @Nullable PackageSelectEventDto currentSelectEvent) {
      this.arguments.put("isPreview", isPreview);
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

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isPreview")) {
        // Casting the stored Object to boolean unboxes the Boolean written by the constructor or
        // by setIsPreview.
        boolean isPreview = (boolean) arguments.get("isPreview");
        __result.putBoolean("isPreview", isPreview);
      }
      if (arguments.containsKey("currentConfigCombineId")) {
        String currentConfigCombineId = (String) arguments.get("currentConfigCombineId");
        __result.putString("currentConfigCombineId", currentConfigCombineId);
      }
      if (arguments.containsKey("packageNumber")) {
        int packageNumber = (int) arguments.get("packageNumber");
        __result.putInt("packageNumber", packageNumber);
      }
      if (arguments.containsKey("packageId")) {
        String packageId = (String) arguments.get("packageId");
        __result.putString("packageId", packageId);
      }
      if (arguments.containsKey("currentSelectEvent")) {
        PackageSelectEventDto currentSelectEvent = (PackageSelectEventDto) arguments.get("currentSelectEvent");
        // The optional event follows the same Parcelable-first rule as the other object arguments.
        // A null event is written as a null Parcelable entry.
        if (Parcelable.class.isAssignableFrom(PackageSelectEventDto.class) || currentSelectEvent == null) {
          __result.putParcelable("currentSelectEvent", (Parcelable) Parcelable.class.cast(currentSelectEvent));
        } else if (Serializable.class.isAssignableFrom(PackageSelectEventDto.class)) {
          __result.putSerializable("currentSelectEvent", (Serializable) Serializable.class.cast(currentSelectEvent));
        } else {
          throw new UnsupportedOperationException(PackageSelectEventDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_packageAutoSelectFragment_to_packageSeatFragment;
    }

    public boolean getIsPreview() {
      // Safe to unbox because the constructor always stores a boolean under this key.
      return (boolean) arguments.get("isPreview");
    }

    @NonNull
    public String getCurrentConfigCombineId() {
      return (String) arguments.get("currentConfigCombineId");
    }

    public int getPackageNumber() {
      return (int) arguments.get("packageNumber");
    }

    @NonNull
    public String getPackageId() {
      return (String) arguments.get("packageId");
    }

    @Nullable
    public PackageSelectEventDto getCurrentSelectEvent() {
      return (PackageSelectEventDto) arguments.get("currentSelectEvent");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackageAutoSelectFragmentToPackageSeatFragment that = (ActionPackageAutoSelectFragmentToPackageSeatFragment) object;
      if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
        return false;
      }
      if (getIsPreview() != that.getIsPreview()) {
        return false;
      }
      if (arguments.containsKey("currentConfigCombineId") != that.arguments.containsKey("currentConfigCombineId")) {
        return false;
      }
      // The constructor and the setter both reject null, so the null branch of this comparison is
      // never taken for these instances.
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

    @Override
    public int hashCode() {
      int result = 1;
      // The boolean contributes 1 or 0, which matches the Boolean-free fold used for the other
      // fields. For example, true with an empty string id gives 1 and then 32 before packageNumber
      // is folded in.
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
      return "ActionPackageAutoSelectFragmentToPackageSeatFragment(actionId=" + getActionId() + "){"
          + "isPreview=" + getIsPreview()
          + ", currentConfigCombineId=" + getCurrentConfigCombineId()
          + ", packageNumber=" + getPackageNumber()
          + ", packageId=" + getPackageId()
          + ", currentSelectEvent=" + getCurrentSelectEvent()
          + "}";
    }
  }

  /**
   * Request for the member attribute sign-up screen. It carries three required strings named code,
   * ac and pd.
   */
  @SuppressWarnings("unchecked")
  public static class ActionPackageAutoSelectFragmentToMemberAttributeSignUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @NonNull
    public ActionPackageAutoSelectFragmentToMemberAttributeSignUpFragment setCode(
        @NonNull String code) {
      // Rejects null before the put, so the earlier value under "code" survives a failed call.
      // setAc and setPd follow the same pattern.
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    public ActionPackageAutoSelectFragmentToMemberAttributeSignUpFragment setAc(
        @NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    @NonNull
    public ActionPackageAutoSelectFragmentToMemberAttributeSignUpFragment setPd(
        @NonNull String pd) {
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pd", pd);
      return this;
    }

    private ActionPackageAutoSelectFragmentToMemberAttributeSignUpFragment(@NonNull String code,
        @NonNull String ac, @NonNull String pd) {
      // Each string is validated just before it is stored. The first null among the three stops
      // construction with an IllegalArgumentException naming that argument.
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

    @Override
    @NonNull
    public Bundle getArguments() {
      // All three values are plain strings, so each goes in with putString and needs no Parcelable
      // or Serializable choice.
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
      // Action id constant that distinguishes this request from the other three in equals and
      // hashCode.
      return ResourceIds.id.action_packageAutoSelectFragment_to_memberAttributeSignUpFragment;
    }

    @NonNull
    public String getCode() {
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
      ActionPackageAutoSelectFragmentToMemberAttributeSignUpFragment that = (ActionPackageAutoSelectFragmentToMemberAttributeSignUpFragment) object;
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      // The getters are typed non-null, but comparison still uses the null-tolerant form. Because
      // of that, equals stays consistent with hashCode, which also maps null to 0.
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
      // Folds the three string hashes in declaration order, then the action id. Swapping two
      // values, for example ac and pd, therefore usually changes the hash.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getAc() != null ? getAc().hashCode() : 0);
      result = 31 * result + (getPd() != null ? getPd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the three raw string values exactly as stored in the map.
      return "ActionPackageAutoSelectFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + ", ac=" + getAc()
          + ", pd=" + getPd()
          + "}";
    }
  }
}
