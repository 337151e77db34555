/*
 * Builds Jetpack Navigation NavDirections objects for moving from the flagship screen to eight
 * destinations: auth, cart, flagship search, member attribute sign-up, package, program, topic and
 * article. A caller gets an action from a static factory on the outer class, may adjust values
 * through chained setters, and passes the result to navigation, which reads getActionId and
 * getArguments. Each action class keeps its arguments in its own HashMap keyed by argument name.
 * getArguments copies that map into a fresh Bundle under the same keys, choosing putInt,
 * putBoolean, putString, putParcelable or putSerializable by type. equals, hashCode and toString
 * all read through the same getters, so two actions with the same arguments and action id compare
 * equal and hash equally.
 */
package edu.dalvotix.oa.plus.ticket.flagship;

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
 * Holds only static factories. Each factory passes its parameters, in the same order, to the
 * private constructor of the matching nested action class, so these methods are the only way
 * callers outside the class obtain an action.
 */
public class FlagshipFragmentDirections {
  /**
   * Private with an empty body, so the outer class is never instantiated and serves only as a
   * namespace for the factories and nested classes.
   */
  private FlagshipFragmentDirections() {
  }

  /**
   * destination and comeFrom are primitives, so they can never be null. itemToAdd may be null; the
   * key is still stored and getArguments later writes it to the Bundle as a null Parcelable.
   */
  @NonNull
  public static ActionFlagshipFragmentToAuthFragment actionFlagshipFragmentToAuthFragment(int destination,
      int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionFlagshipFragmentToAuthFragment(destination,comeFrom,itemToAdd);
  }

  /**
   * Both arguments are nullable, so this factory never throws. A call with two nulls still yields
   * an action whose Bundle carries both keys, each holding null.
   */
  @NonNull
  public static ActionFlagshipFragmentToCartFragment actionFlagshipFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionFlagshipFragmentToCartFragment(itemToCart,promotion);
  }

  /**
   * flagship may be null. The key is still stored, and putString then writes null under
   * "flagship", so the receiver sees the key present with a null value.
   */
  @NonNull
  public static ActionFlagshipFragmentToFlagshipSearchFragment actionFlagshipFragmentToFlagshipSearchFragment(
      @Nullable String flagship) {
    return new ActionFlagshipFragmentToFlagshipSearchFragment(flagship);
  }

  /**
   * The constructor checks all three strings, so a null for any of them throws
   * IllegalArgumentException here, before any action object reaches the caller.
   */
  @NonNull
  public static ActionFlagshipFragmentToMemberAttributeSignUpFragment actionFlagshipFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    return new ActionFlagshipFragmentToMemberAttributeSignUpFragment(code,ac,pd);
  }

  /**
   * A null packageId throws IllegalArgumentException in the constructor. isPreview is a primitive
   * and needs no check.
   */
  @NonNull
  public static ActionFlagshipFragmentToPackageFragment actionFlagshipFragmentToPackageFragment(
      @NonNull String packageId, boolean isPreview) {
    return new ActionFlagshipFragmentToPackageFragment(packageId,isPreview);
  }

  /**
   * Only program is checked for null. previewId and previewCode are both String, so the compiler
   * cannot detect them being passed in swapped order; the values would simply land under each
   * other's keys.
   */
  @NonNull
  public static ActionFlagshipFragmentToProgramFragment actionFlagshipFragmentToProgramFragment(
      boolean preview, boolean isCollected, @NonNull ProgramDto program,
      @Nullable PromotionLogData promotion, @Nullable String previewId, @Nullable String previewCode) {
    return new ActionFlagshipFragmentToProgramFragment(preview,isCollected,program,promotion,previewId,previewCode);
  }

  /**
   * A null topicId throws IllegalArgumentException. organizerId may be null and is then stored and
   * sent as a null string.
   */
  @NonNull
  public static ActionFlagshipFragmentToTopicFragment actionFlagshipFragmentToTopicFragment(
      @NonNull String topicId, boolean isFlagship, @Nullable String organizerId) {
    return new ActionFlagshipFragmentToTopicFragment(topicId,isFlagship,organizerId);
  }

  /**
   * A null article throws IllegalArgumentException. isCollected is stored as a boxed Boolean
   * alongside it.
   */
  @NonNull
  public static ActionFlagshipFragmentToArticleFragment actionFlagshipFragmentToArticleFragment(
      @NonNull ArticleDto article, boolean isCollected) {
    return new ActionFlagshipFragmentToArticleFragment(article,isCollected);
  }

  /**
   * Carries the arguments for the move to the auth screen. The constructor fills all three keys
   * and nothing in the class removes a key, so every containsKey test below is true for every
   * instance, and the map is the single store read by all getters, setters and overrides.
   */
  public static class ActionFlagshipFragmentToAuthFragment implements NavDirections {
    /**
     * Raw-typed map from argument name to boxed value. Ints go in as Integer by autoboxing and
     * come out through an (int) cast that unboxes them. The field is final, but the setters still
     * change its contents.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionFlagshipFragmentToAuthFragment. Putting every key
     * here, even a null itemToAdd, is what keeps the containsKey checks in getArguments and equals
     * always true.
     */
    @SuppressWarnings("unchecked")
    private ActionFlagshipFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    /**
     * Overwrites the stored value and returns this so calls chain. For example,
     * actionFlagshipFragmentToAuthFragment(1, 2, null).setComeFrom(5) leaves destination 1 and
     * comeFrom 5. Bundles already returned by getArguments keep their old values, because each
     * call builds a new Bundle.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is made on each call, so whatever the navigation side does with it never
      // reaches back into this action's map.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("destination")) {
        // The int cast unboxes the stored Integer. It would throw NullPointerException if the key
        // held null, which the int-typed constructor and setter rule out.
        int destination = (int) this.arguments.get("destination");
        __outBundle.putInt("destination", destination);
      }
      if (this.arguments.containsKey("comeFrom")) {
        int comeFrom = (int) this.arguments.get("comeFrom");
        __outBundle.putInt("comeFrom", comeFrom);
      }
      if (this.arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) this.arguments.get("itemToAdd");
        // The type test is on the declared class AddCartItem, not on the runtime value, so every
        // non-null value of this class takes the same branch. A null value takes the putParcelable
        // branch whatever the class, since Parcelable.class.cast(null) returns null.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __outBundle.putParcelable("itemToAdd", Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToAdd", Serializable.class.cast(itemToAdd));
        } else {
          // Reached only if AddCartItem implements neither interface. The failure then appears
          // when the Bundle is built, not when the action is created or a setter runs.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Returns the same ResourceIds constant for every instance of this class. Navigation uses it
      // to select the action, and equals and hashCode also fold it in.
      return ResourceIds.id.action_flagshipFragment_to_authFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDestination() {
      // Unboxes the stored Integer. A NullPointerException is not possible here because the key is
      // always set from an int.
      return (int) this.arguments.get("destination");
    }

    @SuppressWarnings({
        "unchecked",
        "GetterOnBuilder"
    })
    public int getComeFrom() {
      return (int) this.arguments.get("comeFrom");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToAdd() {
      return (AddCartItem) this.arguments.get("itemToAdd");
    }

    /**
     * Two actions match only if they are exactly the same class (a subclass instance never
     * matches), each key is present on both sides or absent on both, each value matches, and the
     * action ids agree. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipFragmentToAuthFragment that = (ActionFlagshipFragmentToAuthFragment) object;
      if (this.arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      if (getDestination() != that.getDestination()) {
        return false;
      }
      if (this.arguments.containsKey("comeFrom") != that.arguments.containsKey("comeFrom")) {
        return false;
      }
      if (getComeFrom() != that.getComeFrom()) {
        return false;
      }
      if (this.arguments.containsKey("itemToAdd") != that.arguments.containsKey("itemToAdd")) {
        return false;
      }
      // Null-safe comparison: the values are equal when both are null; otherwise the result comes
      // from AddCartItem.equals, so that class's idea of equality decides this one.
      if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each value into a running total with multiplier 31, in the same field order equals
     * uses, so equal actions hash equally. For destination 2, comeFrom 3 and a null item, the
     * steps are 31+2=33, 33*31+3=1026, 1026*31+0=31806, then 31806*31=985986 plus the action id.
     * Large values wrap in int arithmetic.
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
     * Prints the action id and then every argument through its getter. itemToAdd appears through
     * its own toString, or as "null".
     */
    @Override
    public String toString() {
      return "ActionFlagshipFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination() + ", "
          + "comeFrom=" + getComeFrom() + ", "
          + "itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  /**
   * Carries the optional cart item and promotion record for the move to the cart screen. Both keys
   * are set in the constructor, so containsKey is always true and either value may be null.
   */
  public static class ActionFlagshipFragmentToCartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      // Both keys are stored even when null, which is why the Bundle always contains "itemToCart"
      // and "promotion".
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) this.arguments.get("itemToCart");
        // The declared-class test chooses Parcelable or Serializable once for all AddCartItem
        // values. A null itemToCart goes through putParcelable regardless of the class.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
          __outBundle.putParcelable("itemToCart", Parcelable.class.cast(itemToCart));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToCart", Serializable.class.cast(itemToCart));
        } else {
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Handled on its own, separately from itemToCart, so each nullable value follows its own
      // Parcelable or Serializable path and its own failure message.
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
    @IdRes
    public int getActionId() {
      // The id is constant per class, so two cart actions differ only in their argument values.
      return ResourceIds.id.action_flagshipFragment_to_cartFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToCart() {
      return (AddCartItem) this.arguments.get("itemToCart");
    }

    @SuppressWarnings({
        "unchecked",
        "GetterOnBuilder"
    })
    @Nullable
    public PromotionLogData getPromotion() {
      return (PromotionLogData) this.arguments.get("promotion");
    }

    /**
     * Checks itemToCart, then promotion, then the action id. Each object value is compared
     * null-safely through its own equals.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipFragmentToCartFragment that = (ActionFlagshipFragmentToCartFragment) object;
      if (this.arguments.containsKey("itemToCart") != that.arguments.containsKey("itemToCart")) {
        return false;
      }
      if (getItemToCart() != null ? !getItemToCart().equals(that.getItemToCart()) : that.getItemToCart() != null) {
        return false;
      }
      if (this.arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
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
     * With both values null the steps are 31*1+0=31, then 31*31+0=961, then 961*31=29791 plus the
     * action id. Any non-null value adds its own hashCode at its step.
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
      return "ActionFlagshipFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart() + ", "
          + "promotion=" + getPromotion()
          + "}";
    }
  }

  /**
   * Carries six arguments for the move to the program screen. Only program is required to be
   * non-null; the two booleans are primitives, and promotion, previewId and previewCode may each
   * be null.
   */
  public static class ActionFlagshipFragmentToProgramFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipFragmentToProgramFragment(boolean preview, boolean isCollected,
        @NonNull ProgramDto program, @Nullable PromotionLogData promotion,
        @Nullable String previewId, @Nullable String previewCode) {
      // preview and isCollected are stored before program is checked. A throw there discards the
      // whole object, so no half-filled action ever reaches a caller.
      this.arguments.put("preview", preview);
      this.arguments.put("isCollected", isCollected);
      // Enforces the @NonNull contract at runtime, since the annotation alone does not stop a Java
      // caller from passing null.
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      this.arguments.put("promotion", promotion);
      this.arguments.put("previewId", previewId);
      this.arguments.put("previewCode", previewCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToProgramFragment setPreview(boolean preview) {
      this.arguments.put("preview", preview);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToProgramFragment setIsCollected(boolean isCollected) {
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    /**
     * Repeats the constructor's null guard, so the rule that program is never null still holds
     * after construction.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToProgramFragment setProgram(@NonNull ProgramDto program) {
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToProgramFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    /**
     * previewId accepts null, and putString then writes a null value under its key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToProgramFragment setPreviewId(@Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToProgramFragment setPreviewCode(@Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The two booleans go through putBoolean after unboxing. The stored Boolean is never null
      // because both constructor and setters take primitive values.
      if (this.arguments.containsKey("preview")) {
        boolean preview = (boolean) this.arguments.get("preview");
        __outBundle.putBoolean("preview", preview);
      }
      if (this.arguments.containsKey("isCollected")) {
        boolean isCollected = (boolean) this.arguments.get("isCollected");
        __outBundle.putBoolean("isCollected", isCollected);
      }
      if (this.arguments.containsKey("program")) {
        ProgramDto program = (ProgramDto) this.arguments.get("program");
        // program is never null here, because the constructor and setProgram both reject null.
        // Only the class test on ProgramDto chooses the branch.
        if (Parcelable.class.isAssignableFrom(ProgramDto.class) || program == null) {
          __outBundle.putParcelable("program", Parcelable.class.cast(program));
        } else if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
          __outBundle.putSerializable("program", Serializable.class.cast(program));
        } else {
          throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
      // Strings need no type test. putString writes them directly, including null.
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
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_flagshipFragment_to_programFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getPreview() {
      // Unboxes the stored Boolean; the key always holds a non-null value from a primitive
      // parameter.
      return (boolean) this.arguments.get("preview");
    }

    @SuppressWarnings({
        "unchecked",
        "GetterOnBuilder"
    })
    public boolean getIsCollected() {
      return (boolean) this.arguments.get("isCollected");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProgramDto getProgram() {
      // Never returns null, since every path that stores program checks for null first.
      return (ProgramDto) this.arguments.get("program");
    }

    @SuppressWarnings({
        "unchecked",
        "GetterOnBuilder"
    })
    @Nullable
    public PromotionLogData getPromotion() {
      return (PromotionLogData) this.arguments.get("promotion");
    }

    @SuppressWarnings({
        "unchecked",
        "GetterOnBuilder"
    })
    @Nullable
    public String getPreviewId() {
      return (String) this.arguments.get("previewId");
    }

    @SuppressWarnings({
        "unchecked",
        "GetterOnBuilder"
    })
    @Nullable
    public String getPreviewCode() {
      return (String) this.arguments.get("previewCode");
    }

    /**
     * Compares the booleans with != and the four object values null-safely, in declaration order,
     * and finally the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipFragmentToProgramFragment that = (ActionFlagshipFragmentToProgramFragment) object;
      if (this.arguments.containsKey("preview") != that.arguments.containsKey("preview")) {
        return false;
      }
      if (getPreview() != that.getPreview()) {
        return false;
      }
      if (this.arguments.containsKey("isCollected") != that.arguments.containsKey("isCollected")) {
        return false;
      }
      if (getIsCollected() != that.getIsCollected()) {
        return false;
      }
      if (this.arguments.containsKey("program") != that.arguments.containsKey("program")) {
        return false;
      }
      if (getProgram() != null ? !getProgram().equals(that.getProgram()) : that.getProgram() != null) {
        return false;
      }
      if (this.arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
        return false;
      }
      if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
        return false;
      }
      if (this.arguments.containsKey("previewId") != that.arguments.containsKey("previewId")) {
        return false;
      }
      if (getPreviewId() != null ? !getPreviewId().equals(that.getPreviewId()) : that.getPreviewId() != null) {
        return false;
      }
      if (this.arguments.containsKey("previewCode") != that.arguments.containsKey("previewCode")) {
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
     * Booleans add 1 for true and 0 for false. For example, preview true and isCollected false
     * give 31*1+1=32, then 32*31+0=992, before the four object hashes and the action id are folded
     * in.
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
     * Lists all six arguments in declaration order after the action id, each through its getter.
     */
    @Override
    public String toString() {
      return "ActionFlagshipFragmentToProgramFragment(actionId=" + getActionId() + "){"
          + "preview=" + getPreview() + ", "
          + "isCollected=" + getIsCollected() + ", "
          + "program=" + getProgram() + ", "
          + "promotion=" + getPromotion() + ", "
          + "previewId=" + getPreviewId() + ", "
          + "previewCode=" + getPreviewCode()
          + "}";
    }
  }

  /**
   * Carries one optional string for the move to the flagship search screen. The key is always
   * present, and its value may be null.
   */
  public static class ActionFlagshipFragmentToFlagshipSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipFragmentToFlagshipSearchFragment(@Nullable String flagship) {
      this.arguments.put("flagship", flagship);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToFlagshipSearchFragment setFlagship(@Nullable String flagship) {
      this.arguments.put("flagship", flagship);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is always present, so the Bundle always carries "flagship", possibly null.
      if (this.arguments.containsKey("flagship")) {
        String flagship = (String) this.arguments.get("flagship");
        __outBundle.putString("flagship", flagship);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_flagshipFragment_to_flagshipSearchFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFlagship() {
      return (String) this.arguments.get("flagship");
    }

    /**
     * Matches when both flagship strings are null or equal by String.equals and the action ids
     * agree.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipFragmentToFlagshipSearchFragment that = (ActionFlagshipFragmentToFlagshipSearchFragment) object;
      if (this.arguments.containsKey("flagship") != that.arguments.containsKey("flagship")) {
        return false;
      }
      if (getFlagship() != null ? !getFlagship().equals(that.getFlagship()) : that.getFlagship() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * A null flagship gives 31*1+0=31, then 31*31=961 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFlagship() != null ? getFlagship().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFlagshipFragmentToFlagshipSearchFragment(actionId=" + getActionId() + "){"
          + "flagship=" + getFlagship()
          + "}";
    }
  }

  /**
   * Carries three required strings, code, ac and pd, for the move to the member attribute sign-up
   * screen. The constructor and every setter reject null, so no getter here ever returns null.
   */
  public static class ActionFlagshipFragmentToMemberAttributeSignUpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipFragmentToMemberAttributeSignUpFragment(@NonNull String code,
        @NonNull String ac, @NonNull String pd) {
      // Checks run in order code, ac, pd. The first null one throws, and its message names it; the
      // partly filled map is discarded along with the object.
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
     * Each setter applies the same null guard as the constructor, so the non-null rule holds
     * across any chain of setter calls.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToMemberAttributeSignUpFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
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
      // All three values are non-null strings written through putString under the same names the
      // map uses.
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
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_flagshipFragment_to_memberAttributeSignUpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCode() {
      return (String) this.arguments.get("code");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAc() {
      return (String) this.arguments.get("ac");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPd() {
      return (String) this.arguments.get("pd");
    }

    /**
     * getCode, getAc and getPd never return null here, so each null-safe check reduces to
     * String.equals.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipFragmentToMemberAttributeSignUpFragment that = (ActionFlagshipFragmentToMemberAttributeSignUpFragment) object;
      if (this.arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
        return false;
      }
      if (this.arguments.containsKey("ac") != that.arguments.containsKey("ac")) {
        return false;
      }
      if (getAc() != null ? !getAc().equals(that.getAc()) : that.getAc() != null) {
        return false;
      }
      if (this.arguments.containsKey("pd") != that.arguments.containsKey("pd")) {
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
     * Each string adds its String.hashCode in the order code, ac, pd, followed by the action id.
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
      return "ActionFlagshipFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode() + ", "
          + "ac=" + getAc() + ", "
          + "pd=" + getPd()
          + "}";
    }
  }

  /**
   * Carries a required packageId and a preview flag for the move to the package screen.
   */
  public static class ActionFlagshipFragmentToPackageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipFragmentToPackageFragment(@NonNull String packageId, boolean isPreview) {
      // Rejects null before the map is touched, so a failed construction leaves nothing behind.
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      this.arguments.put("isPreview", isPreview);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToPackageFragment setPackageId(@NonNull String packageId) {
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToPackageFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // packageId is always a non-null string and isPreview a boxed Boolean, so this Bundle always
      // has both keys with non-null values.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("packageId")) {
        String packageId = (String) this.arguments.get("packageId");
        __outBundle.putString("packageId", packageId);
      }
      if (this.arguments.containsKey("isPreview")) {
        boolean isPreview = (boolean) this.arguments.get("isPreview");
        __outBundle.putBoolean("isPreview", isPreview);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_flagshipFragment_to_packageFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPackageId() {
      return (String) this.arguments.get("packageId");
    }

    @SuppressWarnings({
        "unchecked",
        "GetterOnBuilder"
    })
    public boolean getIsPreview() {
      // Unboxes the stored Boolean, which always comes from a primitive and is therefore never
      // null.
      return (boolean) this.arguments.get("isPreview");
    }

    /**
     * packageId is compared by String.equals and isPreview by value, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipFragmentToPackageFragment that = (ActionFlagshipFragmentToPackageFragment) object;
      if (this.arguments.containsKey("packageId") != that.arguments.containsKey("packageId")) {
        return false;
      }
      if (getPackageId() != null ? !getPackageId().equals(that.getPackageId()) : that.getPackageId() != null) {
        return false;
      }
      if (this.arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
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
     * For packageId "a", whose String hashCode is 97, and isPreview true, the steps are
     * 31*1+97=128, then 128*31+1=3969, then 3969*31=123039 plus the action id.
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
      return "ActionFlagshipFragmentToPackageFragment(actionId=" + getActionId() + "){"
          + "packageId=" + getPackageId() + ", "
          + "isPreview=" + getIsPreview()
          + "}";
    }
  }

  /**
   * Carries a required topicId, a flagship flag and an optional organizerId for the move to the
   * topic screen.
   */
  public static class ActionFlagshipFragmentToTopicFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipFragmentToTopicFragment(@NonNull String topicId, boolean isFlagship,
        @Nullable String organizerId) {
      // Only topicId is guarded. organizerId is stored as given, including null.
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      this.arguments.put("isFlagship", isFlagship);
      this.arguments.put("organizerId", organizerId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToTopicFragment setTopicId(@NonNull String topicId) {
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToTopicFragment setIsFlagship(boolean isFlagship) {
      this.arguments.put("isFlagship", isFlagship);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToTopicFragment setOrganizerId(@Nullable String organizerId) {
      this.arguments.put("organizerId", organizerId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes the two strings with putString and the flag with putBoolean. organizerId may be
      // null in the resulting Bundle.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("topicId")) {
        String topicId = (String) this.arguments.get("topicId");
        __outBundle.putString("topicId", topicId);
      }
      if (this.arguments.containsKey("isFlagship")) {
        boolean isFlagship = (boolean) this.arguments.get("isFlagship");
        __outBundle.putBoolean("isFlagship", isFlagship);
      }
      if (this.arguments.containsKey("organizerId")) {
        String organizerId = (String) this.arguments.get("organizerId");
        __outBundle.putString("organizerId", organizerId);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_flagshipFragment_to_topicFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTopicId() {
      return (String) this.arguments.get("topicId");
    }

    @SuppressWarnings({
        "unchecked",
        "GetterOnBuilder"
    })
    public boolean getIsFlagship() {
      return (boolean) this.arguments.get("isFlagship");
    }

    @SuppressWarnings({
        "unchecked",
        "GetterOnBuilder"
    })
    @Nullable
    public String getOrganizerId() {
      return (String) this.arguments.get("organizerId");
    }

    /**
     * Compares topicId, isFlagship and organizerId in that order; organizerId is compared
     * null-safely.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipFragmentToTopicFragment that = (ActionFlagshipFragmentToTopicFragment) object;
      if (this.arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
        return false;
      }
      if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
        return false;
      }
      if (this.arguments.containsKey("isFlagship") != that.arguments.containsKey("isFlagship")) {
        return false;
      }
      if (getIsFlagship() != that.getIsFlagship()) {
        return false;
      }
      if (this.arguments.containsKey("organizerId") != that.arguments.containsKey("organizerId")) {
        return false;
      }
      if (getOrganizerId() != null ? !getOrganizerId().equals(that.getOrganizerId()) : that.getOrganizerId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * The boolean adds 1 or 0 between the two string hashes. A null organizerId contributes 0 at
     * its step.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
      result = 31 * result + (getIsFlagship() ? 1 : 0);
      result = 31 * result + (getOrganizerId() != null ? getOrganizerId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFlagshipFragmentToTopicFragment(actionId=" + getActionId() + "){"
          + "topicId=" + getTopicId() + ", "
          + "isFlagship=" + getIsFlagship() + ", "
          + "organizerId=" + getOrganizerId()
          + "}";
    }
  }

  /**
   * Carries a required article and a collected flag for the move to the article screen. article
   * goes through the same Parcelable-or-Serializable choice as the other object values.
   */
  public static class ActionFlagshipFragmentToArticleFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipFragmentToArticleFragment(@NonNull ArticleDto article,
        boolean isCollected) {
      // Rejects null, so getArticle and the Bundle path never see a null article.
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("article", article);
      this.arguments.put("isCollected", isCollected);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToArticleFragment setArticle(@NonNull ArticleDto article) {
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("article", article);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFlagshipFragmentToArticleFragment setIsCollected(boolean isCollected) {
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("article")) {
        ArticleDto article = (ArticleDto) this.arguments.get("article");
        // article is never null here, so only whether ArticleDto is Parcelable or Serializable
        // picks the branch. If it is neither, getArguments throws UnsupportedOperationException on
        // every call.
        if (Parcelable.class.isAssignableFrom(ArticleDto.class) || article == null) {
          __outBundle.putParcelable("article", Parcelable.class.cast(article));
        } else if (Serializable.class.isAssignableFrom(ArticleDto.class)) {
          __outBundle.putSerializable("article", Serializable.class.cast(article));
        } else {
          throw new UnsupportedOperationException(ArticleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("isCollected")) {
        boolean isCollected = (boolean) this.arguments.get("isCollected");
        __outBundle.putBoolean("isCollected", isCollected);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return ResourceIds.id.action_flagshipFragment_to_articleFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArticleDto getArticle() {
      return (ArticleDto) this.arguments.get("article");
    }

    @SuppressWarnings({
        "unchecked",
        "GetterOnBuilder"
    })
    public boolean getIsCollected() {
      return (boolean) this.arguments.get("isCollected");
    }

    /**
     * Matches when the articles are equal by ArticleDto.equals, the flags match and the action ids
     * agree.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipFragmentToArticleFragment that = (ActionFlagshipFragmentToArticleFragment) object;
      if (this.arguments.containsKey("article") != that.arguments.containsKey("article")) {
        return false;
      }
      if (getArticle() != null ? !getArticle().equals(that.getArticle()) : that.getArticle() != null) {
        return false;
      }
      if (this.arguments.containsKey("isCollected") != that.arguments.containsKey("isCollected")) {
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
     * For a given article hash h and isCollected false, the steps are 31+h, then (31+h)*31+0, then
     * that value times 31 plus the action id, all in wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArticle() != null ? getArticle().hashCode() : 0);
      result = 31 * result + (getIsCollected() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the article through its own toString, then the collected flag.
     */
    @Override
    public String toString() {
      return "ActionFlagshipFragmentToArticleFragment(actionId=" + getActionId() + "){"
          + "article=" + getArticle() + ", "
          + "isCollected=" + getIsCollected()
          + "}";
    }
  }
}
