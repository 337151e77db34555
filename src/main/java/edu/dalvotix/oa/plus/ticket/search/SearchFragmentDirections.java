/*
 * Builds one NavDirections object for each of seven navigation actions that start from the search
 * screen. Each object pairs a fixed action id from ResourceIds.id with a HashMap of named
 * arguments. Setters can change those arguments after construction, and getArguments copies them
 * into an Android Bundle. Required arguments are checked for null in both the constructor and the
 * setter, which throw IllegalArgumentException. Object arguments are written to the Bundle as
 * Parcelable or Serializable depending on their declared class, and equals, hashCode and toString
 * all cover every argument plus the action id.
 */
package edu.dalvotix.oa.plus.ticket.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factory methods and the nested direction classes. Each factory passes its
 * parameters straight to the matching private constructor, so the factory is the only way to get
 * an instance from outside.
 */
public class SearchFragmentDirections {
  /**
   * Private, so the outer class is never instantiated and callers go through the static factories.
   */
  private SearchFragmentDirections() {
  }

  /**
   * A null program makes the constructor throw IllegalArgumentException, so nothing is returned.
   * The other three object parameters may be null and are stored as null entries.
   */
  @NonNull
  public static ActionSearchFragmentToProgramFragment actionSearchFragmentToProgramFragment(
      boolean preview, boolean isCollected, @NonNull ProgramDto program,
      @Nullable PromotionLogData promotion, @Nullable String previewId,
      @Nullable String previewCode) {
    return new ActionSearchFragmentToProgramFragment(preview, isCollected, program, promotion,
        previewId, previewCode);
  }

  /**
   * Both arguments may be null. They are still stored under their keys, so the Bundle built later
   * carries both keys even when the values are null.
   */
  @NonNull
  public static ActionSearchFragmentToCartFragment actionSearchFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionSearchFragmentToCartFragment(itemToCart, promotion);
  }

  /**
   * The two ints are boxed into the map as Integer with no range check, so zero, negative or any
   * other int value is accepted as given.
   */
  @NonNull
  public static ActionSearchFragmentToAuthFragment actionSearchFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionSearchFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * Only null is rejected for packageId; an empty string passes the check and is stored as is.
   */
  @NonNull
  public static ActionSearchFragmentToPackageFragment actionSearchFragmentToPackageFragment(
      @NonNull String packageId, boolean isPreview) {
    return new ActionSearchFragmentToPackageFragment(packageId, isPreview);
  }

  /**
   * topicId must be non-null while organizerId is optional; the flag is stored as a boxed Boolean.
   */
  @NonNull
  public static ActionSearchFragmentToTopicFragment actionSearchFragmentToTopicFragment(
      @NonNull String topicId, boolean isFlagship, @Nullable String organizerId) {
    return new ActionSearchFragmentToTopicFragment(topicId, isFlagship, organizerId);
  }

  /**
   * A null article throws IllegalArgumentException from the constructor before the object escapes.
   */
  @NonNull
  public static ActionSearchFragmentToArticleFragment actionSearchFragmentToArticleFragment(
      @NonNull ArticleDto article, boolean isCollected) {
    return new ActionSearchFragmentToArticleFragment(article, isCollected);
  }

  /**
   * Here organizerId is mandatory, unlike the topic action where an argument of the same name may
   * be null.
   */
  @NonNull
  public static ActionSearchFragmentToFlagshipFragment actionSearchFragmentToFlagshipFragment(
      @NonNull String organizerId, boolean fromFlagshipList) {
    return new ActionSearchFragmentToFlagshipFragment(organizerId, fromFlagshipList);
  }

  /**
   * Direction with six arguments. It is mutable through its setters, so reusing one instance after
   * a setter call carries the new values into the next Bundle.
   */
  public static class ActionSearchFragmentToProgramFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. Its keys are the same strings written to the
     * Bundle, and the constructor fills all six so every getter finds its key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so every caller comes through the outer factory and the same null check.
     */
    private ActionSearchFragmentToProgramFragment(boolean preview, boolean isCollected,
        @NonNull ProgramDto program, @Nullable PromotionLogData promotion,
        @Nullable String previewId, @Nullable String previewCode) {
      // The boolean is autoboxed to Boolean. getPreview casts it back, which works only because a
      // non-null Boolean is always stored under this key.
      this.arguments.put("preview", preview);
      this.arguments.put("isCollected", isCollected);
      // Throws before the constructor returns, so no caller can ever hold an instance whose
      // program is null.
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      // Null is kept as a real entry, so containsKey("promotion") stays true and the Bundle gets
      // the key with a null value.
      this.arguments.put("promotion", promotion);
      this.arguments.put("previewId", previewId);
      this.arguments.put("previewCode", previewCode);
    }

    /**
     * Returns this so setters chain, for example
     * actionSearchFragmentToProgramFragment(...).setPreview(true).setPromotion(p).
     */
    @NonNull
    public ActionSearchFragmentToProgramFragment setPreview(boolean preview) {
      this.arguments.put("preview", preview);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToProgramFragment setIsCollected(boolean isCollected) {
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    /**
     * Repeats the constructor's null check so the non-null rule on program still holds after
     * construction.
     */
    @NonNull
    public ActionSearchFragmentToProgramFragment setProgram(@NonNull ProgramDto program) {
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      return this;
    }

    /**
     * Passing null clears the promotion but leaves the key in the map.
     */
    @NonNull
    public ActionSearchFragmentToProgramFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToProgramFragment setPreviewId(@Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToProgramFragment setPreviewCode(@Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    /**
     * Creates a new Bundle on every call, so arguments changed afterwards only show up in Bundles
     * built later.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Only keys present in the map are written, so the Bundle ends up with the same key set as
      // the map.
      if (arguments.containsKey("preview")) {
        boolean preview = (boolean) arguments.get("preview");
        __outBundle.putBoolean("preview", preview);
      }
      if (arguments.containsKey("isCollected")) {
        boolean isCollected = (boolean) arguments.get("isCollected");
        __outBundle.putBoolean("isCollected", isCollected);
      }
      if (arguments.containsKey("program")) {
        ProgramDto program = (ProgramDto) arguments.get("program");
        // The branch is chosen from the declared class, not the runtime object. If ProgramDto
        // implements Parcelable, or the value is null, putParcelable is used; Class.cast(null)
        // returns null, so a null value is stored under the key.
        if (Parcelable.class.isAssignableFrom(ProgramDto.class) || program == null) {
          __outBundle.putParcelable("program", Parcelable.class.cast(program));
        } else if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
          __outBundle.putSerializable("program", Serializable.class.cast(program));
        } else {
          // The type problem surfaces when the Bundle is built at navigation time, not when the
          // direction is constructed.
          throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Uses the same Parcelable or Serializable choice as program. With promotion null, the first
      // branch stores a null under "promotion".
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __outBundle.putParcelable("promotion", Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __outBundle.putSerializable("promotion", Serializable.class.cast(promotion));
        } else {
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Strings go straight into the Bundle; a null previewId still appears as a key with a null
      // value.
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

    /**
     * The id comes from a resource constant and is the same for every instance of this class,
     * whatever the arguments.
     */
    @Override
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_searchFragment_to_programFragment;
    }

    /**
     * Casts the stored Boolean back to boolean. A missing key would give null and a
     * NullPointerException on unboxing, but the constructor always stores one.
     */
    @SuppressWarnings("unchecked")
    public boolean getPreview() {
      return (boolean) arguments.get("preview");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCollected() {
      return (boolean) arguments.get("isCollected");
    }

    /**
     * Never null, because both the constructor and setProgram reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ProgramDto getProgram() {
      return (ProgramDto) arguments.get("program");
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

    /**
     * Two directions are equal when they are of the same class, hold the same keys, have equal
     * values for each key and share the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses a getClass comparison rather than instanceof, so an instance of a subclass never
      // equals an instance of this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToProgramFragment that = (ActionSearchFragmentToProgramFragment) object;
      // Key presence is compared before values so that a key stored with null is told apart from a
      // key never stored.
      if (arguments.containsKey("preview") != that.arguments.containsKey("preview")) {
        return false;
      }
      if (getPreview() != that.getPreview()) {
        return false;
      }
      if (arguments.containsKey("isCollected") != that.arguments.containsKey("isCollected")) {
        return false;
      }
      if (getIsCollected() != that.getIsCollected()) {
        return false;
      }
      if (arguments.containsKey("program") != that.arguments.containsKey("program")) {
        return false;
      }
      // Null-safe comparison: two null programs match, a null and a non-null do not, and otherwise
      // ProgramDto.equals decides.
      if (getProgram() != null ? !getProgram().equals(that.getProgram()) : that.getProgram() != null) {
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
      // Checked last; it is the only part not held in the map.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each argument and the action id into one int with the multiplier 31, counting booleans
     * as 1 or 0 and nulls as 0. Equal directions therefore always hash alike. Example: preview
     * true gives 31*1+1=32, isCollected false gives 31*32+0=992, and a null program then gives
     * 31*992=30752. Overflow wraps silently, which only changes the hash value.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPreview() ? 1 : 0);
      result = 31 * result + (getIsCollected() ? 1 : 0);
      result = 31 * result + (getProgram() != null ? getProgram().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
      result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id and every argument. Objects appear through their own toString and nulls
     * as the text null.
     */
    @Override
    public String toString() {
      return "ActionSearchFragmentToProgramFragment(actionId=" + getActionId() + "){"
          + "preview=" + getPreview()
          + ", isCollected=" + getIsCollected()
          + ", program=" + getProgram()
          + ", promotion=" + getPromotion()
          + ", previewId=" + getPreviewId()
          + ", previewCode=" + getPreviewCode()
          + "}";
    }
  }

  /**
   * Direction with two optional object arguments, neither of which is checked for null.
   */
  public static class ActionSearchFragmentToCartFragment implements NavDirections {
    /**
     * The constructor puts both keys, so the map always holds exactly these two.
     */
    private final HashMap arguments = new HashMap();

    /**
     * No validation: either argument may be null and still occupies its key.
     */
    private ActionSearchFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    /**
     * Chainable; null clears the item but keeps the key in the map.
     */
    @NonNull
    public ActionSearchFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    /**
     * Each object argument is written as Parcelable or Serializable according to its declared
     * class. A class that is neither makes this method throw UnsupportedOperationException.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        // With itemToCart null this branch runs whatever the class, and the key is stored with a
        // null value.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
          __outBundle.putParcelable("itemToCart", Parcelable.class.cast(itemToCart));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToCart", Serializable.class.cast(itemToCart));
        } else {
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Uses the same branch order as itemToCart: Parcelable or null first, then Serializable,
      // then the exception.
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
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

    /**
     * Constant for this class, independent of which item or promotion is set.
     */
    @Override
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_searchFragment_to_cartFragment;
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
     * Same rule as the program action: class, key set, each value and the action id must all
     * match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToCartFragment that = (ActionSearchFragmentToCartFragment) object;
      if (arguments.containsKey("itemToCart") != that.arguments.containsKey("itemToCart")) {
        return false;
      }
      // Two null items compare equal; otherwise AddCartItem.equals decides.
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
     * Example: with both arguments null, result goes from 1 to 31 to 961, and the last step adds
     * 31*961=29791 to the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Object arguments print through their toString, so the output depends on how AddCartItem and
     * PromotionLogData render themselves.
     */
    @Override
    public String toString() {
      return "ActionSearchFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }

  /**
   * Direction with two int arguments and one optional item. The ints become Bundle ints and the
   * item goes through the Parcelable or Serializable choice.
   */
  public static class ActionSearchFragmentToAuthFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both ints are autoboxed to Integer and stored with no range check; itemToAdd may be null.
     */
    private ActionSearchFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    /**
     * Replaces the stored Integer and returns this for chaining.
     */
    @NonNull
    public ActionSearchFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    /**
     * The ints are written with putInt; only itemToAdd can reach the UnsupportedOperationException
     * path.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("destination")) {
        // The cast unboxes the stored Integer. The constructor always stores one, so no null
        // reaches the unboxing.
        int destination = (int) arguments.get("destination");
        __outBundle.putInt("destination", destination);
      }
      if (arguments.containsKey("comeFrom")) {
        int comeFrom = (int) arguments.get("comeFrom");
        __outBundle.putInt("comeFrom", comeFrom);
      }
      if (arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
        // A null itemToAdd takes this branch and is stored as a null value under its key.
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
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_searchFragment_to_authFragment;
    }

    /**
     * Returns the value given to the factory or to the last setDestination call.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToAuthFragment that = (ActionSearchFragmentToAuthFragment) object;
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      // The ints compare by value after unboxing.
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
      // Null-safe: a null on both sides matches, and otherwise AddCartItem.equals decides.
      if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * The ints enter the hash by their raw value. Example: destination 5 and comeFrom 2 give
     * 31*1+5=36, then 31*36+2=1118, before itemToAdd and the action id are folded in.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The ints print as decimal numbers, and itemToAdd through its toString or as null.
     */
    @Override
    public String toString() {
      return "ActionSearchFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  /**
   * Direction carrying a required id string and a boolean flag. Both are written as plain Bundle
   * entries with no Parcelable or Serializable step.
   */
  public static class ActionSearchFragmentToPackageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The null check comes before any put, so a rejected call stores nothing and returns no
     * object.
     */
    private ActionSearchFragmentToPackageFragment(@NonNull String packageId, boolean isPreview) {
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      this.arguments.put("isPreview", isPreview);
    }

    @NonNull
    public ActionSearchFragmentToPackageFragment setPackageId(@NonNull String packageId) {
      // Keeps the non-null rule after construction, throwing the same IllegalArgumentException as
      // the constructor.
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToPackageFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    /**
     * Only String and boolean values are involved, so this Bundle build has no exception path.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("packageId")) {
        String packageId = (String) arguments.get("packageId");
        __outBundle.putString("packageId", packageId);
      }
      if (arguments.containsKey("isPreview")) {
        boolean isPreview = (boolean) arguments.get("isPreview");
        __outBundle.putBoolean("isPreview", isPreview);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_searchFragment_to_packageFragment;
    }

    /**
     * Never null, because the constructor and setPackageId both reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getPackageId() {
      return (String) arguments.get("packageId");
    }

    @SuppressWarnings("unchecked")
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
      ActionSearchFragmentToPackageFragment that = (ActionSearchFragmentToPackageFragment) object;
      if (arguments.containsKey("packageId") != that.arguments.containsKey("packageId")) {
        return false;
      }
      // String.equals compares contents, so two different String objects with the same text count
      // as equal.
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

    /**
     * With h as the id's hash, the first step gives 31+h. isPreview true then gives 31*(31+h)+1,
     * and the action id is added after one more multiplication by 31.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPackageId() != null ? getPackageId().hashCode() : 0);
      result = 31 * result + (getIsPreview() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the id string as is, so an empty id shows as nothing between the equals sign and
      // the comma.
      return "ActionSearchFragmentToPackageFragment(actionId=" + getActionId() + "){"
          + "packageId=" + getPackageId()
          + ", isPreview=" + getIsPreview()
          + "}";
    }
  }

  /**
   * Direction with a required topic id, a flag and an optional organizer id, all written as String
   * or boolean Bundle entries.
   */
  public static class ActionSearchFragmentToTopicFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToTopicFragment(@NonNull String topicId, boolean isFlagship,
        @Nullable String organizerId) {
      // Only topicId is required; organizerId may be null and is still stored under its key.
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      this.arguments.put("isFlagship", isFlagship);
      this.arguments.put("organizerId", organizerId);
    }

    @NonNull
    public ActionSearchFragmentToTopicFragment setTopicId(@NonNull String topicId) {
      // Repeats the constructor check so that getTopicId can never return null.
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToTopicFragment setIsFlagship(boolean isFlagship) {
      this.arguments.put("isFlagship", isFlagship);
      return this;
    }

    /**
     * Null is allowed and keeps the key, so the Bundle later holds "organizerId" with a null
     * value.
     */
    @NonNull
    public ActionSearchFragmentToTopicFragment setOrganizerId(@Nullable String organizerId) {
      this.arguments.put("organizerId", organizerId);
      return this;
    }

    /**
     * Values go in through putString and putBoolean only; no Parcelable or Serializable check is
     * needed here.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("topicId")) {
        String topicId = (String) arguments.get("topicId");
        __outBundle.putString("topicId", topicId);
      }
      if (arguments.containsKey("isFlagship")) {
        boolean isFlagship = (boolean) arguments.get("isFlagship");
        __outBundle.putBoolean("isFlagship", isFlagship);
      }
      if (arguments.containsKey("organizerId")) {
        String organizerId = (String) arguments.get("organizerId");
        // A null organizerId is written as a key with a null value rather than being left out.
        __outBundle.putString("organizerId", organizerId);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_searchFragment_to_topicFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTopicId() {
      return (String) arguments.get("topicId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFlagship() {
      // Unboxes the Boolean that the constructor always stores, so this getter does not hit a
      // null.
      return (boolean) arguments.get("isFlagship");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrganizerId() {
      return (String) arguments.get("organizerId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToTopicFragment that = (ActionSearchFragmentToTopicFragment) object;
      if (arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
        return false;
      }
      // Strings compare by content; a null here would need both sides null, though the constructor
      // prevents it.
      if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
        return false;
      }
      if (arguments.containsKey("isFlagship") != that.arguments.containsKey("isFlagship")) {
        return false;
      }
      if (getIsFlagship() != that.getIsFlagship()) {
        return false;
      }
      if (arguments.containsKey("organizerId") != that.arguments.containsKey("organizerId")) {
        return false;
      }
      // organizerId may be null on either side, so this null-safe comparison is needed.
      if (getOrganizerId() != null ? !getOrganizerId().equals(that.getOrganizerId()) : that.getOrganizerId() != null) {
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
      // The id's String hash goes in first, then the flag as 1 or 0, then the organizer id's hash
      // or 0, then the action id.
      result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
      result = 31 * result + (getIsFlagship() ? 1 : 0);
      result = 31 * result + (getOrganizerId() != null ? getOrganizerId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToTopicFragment(actionId=" + getActionId() + "){"
          + "topicId=" + getTopicId()
          + ", isFlagship=" + getIsFlagship()
          + ", organizerId=" + getOrganizerId()
          + "}";
    }
  }

  /**
   * Direction with a required article object and a flag. The article goes through the Parcelable
   * or Serializable choice when the Bundle is built.
   */
  public static class ActionSearchFragmentToArticleFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToArticleFragment(@NonNull ArticleDto article,
        boolean isCollected) {
      // Rejects null before the object escapes, so getArticle never returns null.
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("article", article);
      this.arguments.put("isCollected", isCollected);
    }

    @NonNull
    public ActionSearchFragmentToArticleFragment setArticle(@NonNull ArticleDto article) {
      // Same non-null rule as the constructor, enforced again for changes after construction.
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("article", article);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToArticleFragment setIsCollected(boolean isCollected) {
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    /**
     * Only the article can trigger UnsupportedOperationException here, and only if ArticleDto is
     * neither Parcelable nor Serializable.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("article")) {
        ArticleDto article = (ArticleDto) arguments.get("article");
        // The class test is on ArticleDto itself, so the branch is the same for every non-null
        // article.
        if (Parcelable.class.isAssignableFrom(ArticleDto.class) || article == null) {
          __outBundle.putParcelable("article", Parcelable.class.cast(article));
        } else if (Serializable.class.isAssignableFrom(ArticleDto.class)) {
          __outBundle.putSerializable("article", Serializable.class.cast(article));
        } else {
          throw new UnsupportedOperationException(ArticleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The flag is always present because the constructor stores it.
      if (arguments.containsKey("isCollected")) {
        boolean isCollected = (boolean) arguments.get("isCollected");
        __outBundle.putBoolean("isCollected", isCollected);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_searchFragment_to_articleFragment;
    }

    /**
     * Non-null because both the constructor and setArticle reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ArticleDto getArticle() {
      return (ArticleDto) arguments.get("article");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCollected() {
      return (boolean) arguments.get("isCollected");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToArticleFragment that = (ActionSearchFragmentToArticleFragment) object;
      if (arguments.containsKey("article") != that.arguments.containsKey("article")) {
        return false;
      }
      // Relies on ArticleDto.equals, so equality here is only as precise as that method.
      if (getArticle() != null ? !getArticle().equals(that.getArticle()) : that.getArticle() != null) {
        return false;
      }
      if (arguments.containsKey("isCollected") != that.arguments.containsKey("isCollected")) {
        return false;
      }
      if (getIsCollected() != that.getIsCollected()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * The article's own hashCode starts the fold. Equal articles and flags therefore give the same
     * hash for two instances of this class.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArticle() != null ? getArticle().hashCode() : 0);
      result = 31 * result + (getIsCollected() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The article appears through its own toString, which may be long if ArticleDto prints all
      // its fields.
      return "ActionSearchFragmentToArticleFragment(actionId=" + getActionId() + "){"
          + "article=" + getArticle()
          + ", isCollected=" + getIsCollected()
          + "}";
    }
  }

  /**
   * Direction with a required organizer id string and a flag, both written as plain Bundle
   * entries.
   */
  public static class ActionSearchFragmentToFlagshipFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToFlagshipFragment(@NonNull String organizerId,
        boolean fromFlagshipList) {
      // Here organizerId is mandatory; null throws IllegalArgumentException, unlike in the topic
      // action.
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizerId", organizerId);
      this.arguments.put("fromFlagshipList", fromFlagshipList);
    }

    @NonNull
    public ActionSearchFragmentToFlagshipFragment setOrganizerId(@NonNull String organizerId) {
      // Keeps getOrganizerId non-null after construction as well.
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizerId", organizerId);
      return this;
    }

    /**
     * Replaces the stored flag and returns this for chaining.
     */
    @NonNull
    public ActionSearchFragmentToFlagshipFragment setFromFlagshipList(boolean fromFlagshipList) {
      this.arguments.put("fromFlagshipList", fromFlagshipList);
      return this;
    }

    /**
     * String and boolean only, so building this Bundle has no exception path.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("organizerId")) {
        String organizerId = (String) arguments.get("organizerId");
        __outBundle.putString("organizerId", organizerId);
      }
      if (arguments.containsKey("fromFlagshipList")) {
        boolean fromFlagshipList = (boolean) arguments.get("fromFlagshipList");
        __outBundle.putBoolean("fromFlagshipList", fromFlagshipList);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_searchFragment_to_flagshipFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrganizerId() {
      // The cast never sees a non-String, because only setOrganizerId and the constructor write
      // this key.
      return (String) arguments.get("organizerId");
    }

    @SuppressWarnings("unchecked")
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
      ActionSearchFragmentToFlagshipFragment that = (ActionSearchFragmentToFlagshipFragment) object;
      if (arguments.containsKey("organizerId") != that.arguments.containsKey("organizerId")) {
        return false;
      }
      // Compares organizer ids by content; both sides are non-null given the constructor and
      // setter checks.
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
      // Example: with id hash h and fromFlagshipList false, result is 31+h, then 31*(31+h)+0,
      // before the action id step.
      result = 31 * result + (getOrganizerId() != null ? getOrganizerId().hashCode() : 0);
      result = 31 * result + (getFromFlagshipList() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the organizer id and the flag after the action id, in the same order the
      // constructor stores them.
      return "ActionSearchFragmentToFlagshipFragment(actionId=" + getActionId() + "){"
          + "organizerId=" + getOrganizerId()
          + ", fromFlagshipList=" + getFromFlagshipList()
          + "}";
    }
  }
}
