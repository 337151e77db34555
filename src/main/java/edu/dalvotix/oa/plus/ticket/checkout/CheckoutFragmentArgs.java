/*
 * Holds the six navigation arguments of a checkout screen in one map keyed by argument name, and
 * moves them between that map and an Android Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read all six keys and throw on the first one that is missing. toBundle and
 * toSavedStateHandle write back only the keys the map holds. Builder starts either from an
 * existing instance or from all six values, lets single values be replaced, and build copies its
 * map into a new instance. checkoutList and mappingList may not be null, promotion and
 * artFunAvailable may be, and the two flags are kept as boxed Booleans.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.ArtFunAvailableDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implementing NavArgs lets the navigation library use this as a destination's argument type; the
 * class has no setters, so an instance keeps the values it was built with.
 */
public class CheckoutFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. A key holding null is distinct from an absent key: equals
   * compares key presence, and the to-methods write only present keys.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two from-methods, which fill the empty map one key at a time.
   */
  private CheckoutFragmentArgs() {
  }

  /**
   * Copies the entries so that later setter calls on the Builder that supplied the map do not
   * reach this instance.
   */
  private CheckoutFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CheckoutFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckoutFragmentArgs __result = new CheckoutFragmentArgs();
    // Sets the class loader so that values of this app's own classes can be unparcelled when they
    // are read from the Bundle below.
    bundle.setClassLoader(CheckoutFragmentArgs.class.getClassLoader());
    // Arguments are checked in a fixed order, so the first missing key is the one reported and
    // later keys are not examined.
    if (bundle.containsKey("checkoutList")) {
      // This test depends only on the declared class, so its result is the same on every call. If
      // CheckoutListDto were neither Parcelable nor Serializable, the else branch would throw
      // before the key is read.
      if (Parcelable.class.isAssignableFrom(CheckoutListDto.class) || Serializable.class.isAssignableFrom(CheckoutListDto.class)) {
        // Bundle.get returns whatever object is stored under the key; a value of another type
        // fails here with a ClassCastException rather than an IllegalArgumentException.
        CheckoutListDto checkoutList = (CheckoutListDto) bundle.get("checkoutList");
        // A key that is present but holds null is rejected, so every instance read from a Bundle
        // has a non-null checkoutList.
        if (checkoutList == null) {
          throw new IllegalArgumentException("Argument \"checkoutList\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("checkoutList", checkoutList);
      } else {
        throw new UnsupportedOperationException(CheckoutListDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"checkoutList\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mappingList")) {
      if (Parcelable.class.isAssignableFrom(ECouponMappingListDto.class) || Serializable.class.isAssignableFrom(ECouponMappingListDto.class)) {
        ECouponMappingListDto mappingList = (ECouponMappingListDto) bundle.get("mappingList");
        // Same non-null rule as checkoutList; mappingList is the other argument that may never be
        // null.
        if (mappingList == null) {
          throw new IllegalArgumentException("Argument \"mappingList\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("mappingList", mappingList);
      } else {
        throw new UnsupportedOperationException(ECouponMappingListDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"mappingList\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("promotion")) {
      if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || Serializable.class.isAssignableFrom(PromotionLogData.class)) {
        // Unlike the first two arguments, promotion may be null: the key must exist, but its value
        // is stored as it is.
        PromotionLogData promotion = (PromotionLogData) bundle.get("promotion");
        __result.arguments.put("promotion", promotion);
      } else {
        throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"promotion\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("artFunAvailable")) {
      if (Parcelable.class.isAssignableFrom(ArtFunAvailableDto.class) || Serializable.class.isAssignableFrom(ArtFunAvailableDto.class)) {
        // Like promotion, artFunAvailable is required as a key but may hold null.
        ArtFunAvailableDto artFunAvailable = (ArtFunAvailableDto) bundle.get("artFunAvailable");
        __result.arguments.put("artFunAvailable", artFunAvailable);
      } else {
        throw new UnsupportedOperationException(ArtFunAvailableDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"artFunAvailable\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("showArtFunStudent")) {
      // getBoolean alone would return false for a missing key, so the containsKey check above is
      // what makes this flag required.
      boolean showArtFunStudent = bundle.getBoolean("showArtFunStudent");
      __result.arguments.put("showArtFunStudent", showArtFunStudent);
    } else {
      throw new IllegalArgumentException("Required argument \"showArtFunStudent\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("useNewArtFunUrl")) {
      boolean useNewArtFunUrl = bundle.getBoolean("useNewArtFunUrl");
      __result.arguments.put("useNewArtFunUrl", useNewArtFunUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"useNewArtFunUrl\" is missing and does not have an android:defaultValue");
    }
    // Reaching this point means all six keys were present, so every getter finds its key in the
    // map.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CheckoutFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Applies the same required and non-null rules as fromBundle. There is no class-loader or
    // Parcelable/Serializable test, because values are read from the handle by key directly.
    CheckoutFragmentArgs __result = new CheckoutFragmentArgs();
    if (savedStateHandle.contains("checkoutList")) {
      // The cast is unchecked at compile time; a value of another type under this key throws
      // ClassCastException.
      CheckoutListDto checkoutList = (CheckoutListDto) savedStateHandle.get("checkoutList");
      if (checkoutList == null) {
        throw new IllegalArgumentException("Argument \"checkoutList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("checkoutList", checkoutList);
    } else {
      throw new IllegalArgumentException("Required argument \"checkoutList\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mappingList")) {
      ECouponMappingListDto mappingList = (ECouponMappingListDto) savedStateHandle.get("mappingList");
      if (mappingList == null) {
        throw new IllegalArgumentException("Argument \"mappingList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mappingList", mappingList);
    } else {
      throw new IllegalArgumentException("Required argument \"mappingList\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("promotion")) {
      // promotion may be null here too; only the absence of the key is an error.
      PromotionLogData promotion = (PromotionLogData) savedStateHandle.get("promotion");
      __result.arguments.put("promotion", promotion);
    } else {
      throw new IllegalArgumentException("Required argument \"promotion\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("artFunAvailable")) {
      ArtFunAvailableDto artFunAvailable = (ArtFunAvailableDto) savedStateHandle.get("artFunAvailable");
      __result.arguments.put("artFunAvailable", artFunAvailable);
    } else {
      throw new IllegalArgumentException("Required argument \"artFunAvailable\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("showArtFunStudent")) {
      // The stored value is unboxed, so the key must hold a Boolean.
      boolean showArtFunStudent = (boolean) savedStateHandle.get("showArtFunStudent");
      __result.arguments.put("showArtFunStudent", showArtFunStudent);
    } else {
      throw new IllegalArgumentException("Required argument \"showArtFunStudent\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("useNewArtFunUrl")) {
      boolean useNewArtFunUrl = (boolean) savedStateHandle.get("useNewArtFunUrl");
      __result.arguments.put("useNewArtFunUrl", useNewArtFunUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"useNewArtFunUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ArtFunAvailableDto getArtFunAvailable() {
    // Returns null both when the key holds null and when the key is absent. Instances from the
    // from-methods and from the six-value Builder always contain the key.
    return (ArtFunAvailableDto) arguments.get("artFunAvailable");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CheckoutListDto getCheckoutList() {
    // The NonNull contract holds because every path that fills this key rejects null.
    return (CheckoutListDto) arguments.get("checkoutList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ECouponMappingListDto getMappingList() {
    return (ECouponMappingListDto) arguments.get("mappingList");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public PromotionLogData getPromotion() {
    return (PromotionLogData) arguments.get("promotion");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowArtFunStudent() {
    // Unboxes the stored Boolean. Every way of building an instance puts both flags in the map.
    return (boolean) arguments.get("showArtFunStudent");
  }

  @SuppressWarnings("unchecked")
  public boolean getUseNewArtFunUrl() {
    return (boolean) arguments.get("useNewArtFunUrl");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CheckoutFragmentArgs that = (CheckoutFragmentArgs) object;
    // Each argument is compared in two steps: first whether both maps contain the key, then the
    // values with a null-aware equals. So a key holding null is not equal to a missing key.
    if (arguments.containsKey("checkoutList") != that.arguments.containsKey("checkoutList")) {
      return false;
    }
    // Delegates to CheckoutListDto.equals, so the meaning of equal content is decided by that
    // class.
    if (getCheckoutList() != null ? !getCheckoutList().equals(that.getCheckoutList()) : that.getCheckoutList() != null) {
      return false;
    }
    if (arguments.containsKey("mappingList") != that.arguments.containsKey("mappingList")) {
      return false;
    }
    if (getMappingList() != null ? !getMappingList().equals(that.getMappingList()) : that.getMappingList() != null) {
      return false;
    }
    if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
      return false;
    }
    if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
      return false;
    }
    if (arguments.containsKey("artFunAvailable") != that.arguments.containsKey("artFunAvailable")) {
      return false;
    }
    if (getArtFunAvailable() != null ? !getArtFunAvailable().equals(that.getArtFunAvailable()) : that.getArtFunAvailable() != null) {
      return false;
    }
    if (arguments.containsKey("showArtFunStudent") != that.arguments.containsKey("showArtFunStudent")) {
      return false;
    }
    // The flags are compared as primitives after unboxing.
    if (getShowArtFunStudent() != that.getShowArtFunStudent()) {
      return false;
    }
    if (arguments.containsKey("useNewArtFunUrl") != that.arguments.containsKey("useNewArtFunUrl")) {
      return false;
    }
    if (getUseNewArtFunUrl() != that.getUseNewArtFunUrl()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the six values in the same order as equals, using the multiply-by-31 scheme, with
    // null counted as 0 and the flags as 1 or 0. For example, with all four objects null,
    // showArtFunStudent true and useNewArtFunUrl false, the steps give 31, 961, 29791, 923521,
    // 28629152 and 887503712. Key presence is not hashed, which still agrees with equals.
    int result = 1;
    result = 31 * result + (getCheckoutList() != null ? getCheckoutList().hashCode() : 0);
    result = 31 * result + (getMappingList() != null ? getMappingList().hashCode() : 0);
    result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
    result = 31 * result + (getArtFunAvailable() != null ? getArtFunAvailable().hashCode() : 0);
    result = 31 * result + (getShowArtFunStudent() ? 1 : 0);
    result = 31 * result + (getUseNewArtFunUrl() ? 1 : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys present in the map, so an instance that lacks a key yields a Bundle
    // that fromBundle would reject.
    Bundle __result = new Bundle();
    if (arguments.containsKey("checkoutList")) {
      CheckoutListDto checkoutList = (CheckoutListDto) arguments.get("checkoutList");
      // Parcelable is chosen when the class implements it. A null value also takes this branch:
      // Class.cast(null) returns null and putParcelable accepts it, so the key is kept with a null
      // value.
      if (Parcelable.class.isAssignableFrom(CheckoutListDto.class) || checkoutList == null) {
        __result.putParcelable("checkoutList", (Parcelable) Parcelable.class.cast(checkoutList));
      } else if (Serializable.class.isAssignableFrom(CheckoutListDto.class)) {
        __result.putSerializable("checkoutList", (Serializable) Serializable.class.cast(checkoutList));
      } else {
        // Reached only for a non-null value whose class is neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(CheckoutListDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("mappingList")) {
      ECouponMappingListDto mappingList = (ECouponMappingListDto) arguments.get("mappingList");
      if (Parcelable.class.isAssignableFrom(ECouponMappingListDto.class) || mappingList == null) {
        __result.putParcelable("mappingList", (Parcelable) Parcelable.class.cast(mappingList));
      } else if (Serializable.class.isAssignableFrom(ECouponMappingListDto.class)) {
        __result.putSerializable("mappingList", (Serializable) Serializable.class.cast(mappingList));
      } else {
        throw new UnsupportedOperationException(ECouponMappingListDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    if (arguments.containsKey("artFunAvailable")) {
      ArtFunAvailableDto artFunAvailable = (ArtFunAvailableDto) arguments.get("artFunAvailable");
      if (Parcelable.class.isAssignableFrom(ArtFunAvailableDto.class) || artFunAvailable == null) {
        __result.putParcelable("artFunAvailable", (Parcelable) Parcelable.class.cast(artFunAvailable));
      } else if (Serializable.class.isAssignableFrom(ArtFunAvailableDto.class)) {
        __result.putSerializable("artFunAvailable", (Serializable) Serializable.class.cast(artFunAvailable));
      } else {
        throw new UnsupportedOperationException(ArtFunAvailableDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("showArtFunStudent")) {
      boolean showArtFunStudent = (boolean) arguments.get("showArtFunStudent");
      // Written with putBoolean, which fromBundle reads back with getBoolean.
      __result.putBoolean("showArtFunStudent", showArtFunStudent);
    }
    if (arguments.containsKey("useNewArtFunUrl")) {
      boolean useNewArtFunUrl = (boolean) arguments.get("useNewArtFunUrl");
      __result.putBoolean("useNewArtFunUrl", useNewArtFunUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but stores each value with set. The Parcelable or Serializable casts only
    // check the type before storing; the same precedence and null handling apply.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("checkoutList")) {
      CheckoutListDto checkoutList = (CheckoutListDto) arguments.get("checkoutList");
      if (Parcelable.class.isAssignableFrom(CheckoutListDto.class) || checkoutList == null) {
        __result.set("checkoutList", (Parcelable) Parcelable.class.cast(checkoutList));
      } else if (Serializable.class.isAssignableFrom(CheckoutListDto.class)) {
        __result.set("checkoutList", (Serializable) Serializable.class.cast(checkoutList));
      } else {
        throw new UnsupportedOperationException(CheckoutListDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("mappingList")) {
      ECouponMappingListDto mappingList = (ECouponMappingListDto) arguments.get("mappingList");
      if (Parcelable.class.isAssignableFrom(ECouponMappingListDto.class) || mappingList == null) {
        __result.set("mappingList", (Parcelable) Parcelable.class.cast(mappingList));
      } else if (Serializable.class.isAssignableFrom(ECouponMappingListDto.class)) {
        __result.set("mappingList", (Serializable) Serializable.class.cast(mappingList));
      } else {
        throw new UnsupportedOperationException(ECouponMappingListDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("promotion")) {
      PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
      if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
        __result.set("promotion", (Parcelable) Parcelable.class.cast(promotion));
      } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
        __result.set("promotion", (Serializable) Serializable.class.cast(promotion));
      } else {
        throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("artFunAvailable")) {
      ArtFunAvailableDto artFunAvailable = (ArtFunAvailableDto) arguments.get("artFunAvailable");
      if (Parcelable.class.isAssignableFrom(ArtFunAvailableDto.class) || artFunAvailable == null) {
        __result.set("artFunAvailable", (Parcelable) Parcelable.class.cast(artFunAvailable));
      } else if (Serializable.class.isAssignableFrom(ArtFunAvailableDto.class)) {
        __result.set("artFunAvailable", (Serializable) Serializable.class.cast(artFunAvailable));
      } else {
        throw new UnsupportedOperationException(ArtFunAvailableDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("showArtFunStudent")) {
      boolean showArtFunStudent = (boolean) arguments.get("showArtFunStudent");
      // The flag is boxed again when it is passed to set.
      __result.set("showArtFunStudent", showArtFunStudent);
    }
    if (arguments.containsKey("useNewArtFunUrl")) {
      boolean useNewArtFunUrl = (boolean) arguments.get("useNewArtFunUrl");
      __result.set("useNewArtFunUrl", useNewArtFunUrl);
    }
    return __result;
  }

  @Override
  public String toString() {
    // Uses the getters, so an object argument that is absent or null prints as null.
    return "CheckoutFragmentArgs{"
        + "checkoutList=" + getCheckoutList()
        + ", mappingList=" + getMappingList()
        + ", promotion=" + getPromotion()
        + ", artFunAvailable=" + getArtFunAvailable()
        + ", showArtFunStudent=" + getShowArtFunStudent()
        + ", useNewArtFunUrl=" + getUseNewArtFunUrl()
        + "}";
  }

  /**
   * Collects values in its own map. build may be called more than once, and each call gives an
   * independent instance because the constructor copies the map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CheckoutFragmentArgs original) {
      // Copies the entries of original, which is left unchanged when setters are later called on
      // this builder.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull CheckoutListDto checkoutList, @NonNull ECouponMappingListDto mappingList,
        @Nullable PromotionLogData promotion, @Nullable ArtFunAvailableDto artFunAvailable,
        boolean showArtFunStudent, boolean useNewArtFunUrl) {
      // Null checks run in parameter order, so when both required values are null the error names
      // checkoutList. Once the constructor returns, all six keys are present.
      if (checkoutList == null) {
        throw new IllegalArgumentException("Argument \"checkoutList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("checkoutList", checkoutList);
      if (mappingList == null) {
        throw new IllegalArgumentException("Argument \"mappingList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mappingList", mappingList);
      // Nullable arguments are stored even when null, so the key exists and toBundle and
      // toSavedStateHandle write it.
      this.arguments.put("promotion", promotion);
      this.arguments.put("artFunAvailable", artFunAvailable);
      this.arguments.put("showArtFunStudent", showArtFunStudent);
      this.arguments.put("useNewArtFunUrl", useNewArtFunUrl);
    }

    @NonNull
    public CheckoutFragmentArgs build() {
      // The new instance copies the map, so later calls on this builder do not change it.
      CheckoutFragmentArgs result = new CheckoutFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setArtFunAvailable(@Nullable ArtFunAvailableDto artFunAvailable) {
      // No null check, because artFunAvailable is nullable; storing null keeps the key present.
      this.arguments.put("artFunAvailable", artFunAvailable);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCheckoutList(@NonNull CheckoutListDto checkoutList) {
      // Keeps the constructor's non-null rule, so a builder never holds a null checkoutList. If
      // the check throws, the previous value stays in the map.
      if (checkoutList == null) {
        throw new IllegalArgumentException("Argument \"checkoutList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("checkoutList", checkoutList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMappingList(@NonNull ECouponMappingListDto mappingList) {
      // Same rule as setCheckoutList: a null argument throws and the stored value is left as it
      // was.
      if (mappingList == null) {
        throw new IllegalArgumentException("Argument \"mappingList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mappingList", mappingList);
      return this;
    }

    @NonNull
    public Builder setPromotion(@Nullable PromotionLogData promotion) {
      // null is accepted and stored under the key rather than removing it.
      this.arguments.put("promotion", promotion);
      return this;
    }

    @NonNull
    public Builder setShowArtFunStudent(boolean showArtFunStudent) {
      // Stored as a boxed Boolean, the same form the from-methods and getters use.
      this.arguments.put("showArtFunStudent", showArtFunStudent);
      return this;
    }

    @NonNull
    public Builder setUseNewArtFunUrl(boolean useNewArtFunUrl) {
      this.arguments.put("useNewArtFunUrl", useNewArtFunUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ArtFunAvailableDto getArtFunAvailable() {
      // Builder getters read the builder's current map, so they reflect any setters called since
      // construction.
      return (ArtFunAvailableDto) arguments.get("artFunAvailable");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CheckoutListDto getCheckoutList() {
      // Non-null because both constructors and setCheckoutList keep null out of this key.
      return (CheckoutListDto) arguments.get("checkoutList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ECouponMappingListDto getMappingList() {
      return (ECouponMappingListDto) arguments.get("mappingList");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PromotionLogData getPromotion() {
      return (PromotionLogData) arguments.get("promotion");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowArtFunStudent() {
      // Unboxes the stored Boolean; both constructors make sure the key is present.
      return (boolean) arguments.get("showArtFunStudent");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseNewArtFunUrl() {
      return (boolean) arguments.get("useNewArtFunUrl");
    }
  }
}
