/*
 * Builds the navigation actions that leave the tag screen for the auth, cart and program screens,
 * each as a NavDirections object that carries its own action id and arguments. A static factory
 * creates an action with every argument it takes, and chained setters can then overwrite single
 * values before the action is handed to navigation. Each action keeps its values in a map keyed by
 * argument name, and getArguments copies that map into a Bundle under the same names, so the
 * receiving screen must read the same keys with matching types. equals, hashCode and toString all
 * read that same map through the typed getters.
 */
package edu.dalvotix.oa.plus.ticket.tag;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and the nested action types; the private constructor keeps it from
 * being instantiated.
 */
public class TagFragmentDirections {
  private TagFragmentDirections() {
  }

  /**
   * Returns a new action on each call, so two callers never share an argument map; itemToAdd may
   * be null and is then still written to the bundle as a null value.
   */
  @NonNull
  public static ActionTagFragmentToAuthFragment actionTagFragmentToAuthFragment(int destination,
      int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionTagFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * Both arguments may be null, and both keys are still stored, so the cart screen always finds
   * itemToCart and promotion in its bundle.
   */
  @NonNull
  public static ActionTagFragmentToCartFragment actionTagFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionTagFragmentToCartFragment(itemToCart, promotion);
  }

  /**
   * program is the only required value: a null program makes the constructor throw
   * IllegalArgumentException before any action is returned, while promotion and both preview
   * strings may be null.
   */
  @NonNull
  public static ActionTagFragmentToProgramFragment actionTagFragmentToProgramFragment(
      boolean preview, boolean isCollected, @NonNull ProgramDto program,
      @Nullable PromotionLogData promotion, @Nullable String previewId,
      @Nullable String previewCode) {
    return new ActionTagFragmentToProgramFragment(preview, isCollected, program, promotion, previewId, previewCode);
  }

  /**
   * Action to the auth screen carrying two ints and an optional cart item.
   */
  public static class ActionTagFragmentToAuthFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the constructor puts all three keys and nothing
     * removes one, so every containsKey check in this class is true for instances built here, and
     * the getters cast each value back to its key's type.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTagFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      // The int is boxed to Integer here and unboxed again by the getters and by getArguments.
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    /**
     * Overwrites the stored value and returns this, so calls chain, e.g.
     * action.setDestination(1).setComeFrom(2).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so setter calls made later show up in the next call
      // but not in a Bundle already returned.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("destination")) {
        int destination = (int) this.arguments.get("destination");
        __outBundle.putInt("destination", destination);
      }
      if (this.arguments.containsKey("comeFrom")) {
        int comeFrom = (int) this.arguments.get("comeFrom");
        __outBundle.putInt("comeFrom", comeFrom);
      }
      if (this.arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) this.arguments.get("itemToAdd");
        // A null item always goes through putParcelable, storing the key with a null value
        // whatever AddCartItem implements; a non-null item is stored as Parcelable if the class is
        // one, otherwise as Serializable.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __outBundle.putParcelable("itemToAdd", Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToAdd", Serializable.class.cast(itemToAdd));
        } else {
          // Reached only for a non-null item whose class is neither Parcelable nor Serializable,
          // so the failure appears when the arguments are read, not when the action is built.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed for this class; it is also compared in equals and mixed into hashCode.
      return ResourceIds.id.action_tagFragment_to_authFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDestination() {
      // Unboxing would throw on null, which cannot happen here because the constructor always
      // stores an int.
      return (int) this.arguments.get("destination");
    }

    @SuppressWarnings("unchecked")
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
      // getClass rather than instanceof, so an instance of a subclass never equals one of this
      // class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTagFragmentToAuthFragment that = (ActionTagFragmentToAuthFragment) object;
      // Key presence is compared before values so a missing key and a key holding null are told
      // apart; for instances built here both sides hold every key.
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
      // Null-aware compare: two null items are equal, null against non-null is not, otherwise
      // AddCartItem.equals decides.
      if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
        return false;
      }
      // The id is constant per class, so once getClass has matched this test always passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes the same fields equals compares with the multiplier 31, so equal actions hash alike.
      // With destination 2, comeFrom 3 and a null item: 31*1+2=33, 33*31+3=1026, 1026*31+0=31806,
      // then 31806*31=985986 plus the action id.
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // String concatenation calls toString on the item, and a null item prints as null.
      return "ActionTagFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination()
          + ", comeFrom=" + getComeFrom()
          + ", itemToAdd=" + getItemToAdd()
          + "}";
    }
  }

  /**
   * Action to the cart screen carrying an optional item and optional promotion data.
   */
  public static class ActionTagFragmentToCartFragment implements NavDirections {
    /**
     * The constructor puts both keys and nothing removes them, so containsKey holds for both on
     * every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTagFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each object argument goes through its own Parcelable-or-Serializable test, so either one
      // alone can throw UnsupportedOperationException.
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
      // Handled like itemToCart: null is stored as a null Parcelable, while a non-null value needs
      // PromotionLogData to be Parcelable or Serializable.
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
      return ResourceIds.id.action_tagFragment_to_cartFragment;
    }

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
      ActionTagFragmentToCartFragment that = (ActionTagFragmentToCartFragment) object;
      if (this.arguments.containsKey("itemToCart") != that.arguments.containsKey("itemToCart")) {
        return false;
      }
      // Null-aware compare, so two actions with null items and equal promotions are equal.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Null values add 0, so with both arguments null the result is 31*1+0=31, 31*31+0=961, then
      // 961*31=29791 plus the action id.
      result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTagFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart()
          + ", promotion=" + getPromotion()
          + "}";
    }
  }

  /**
   * Action to the program screen with two flags, a required program and optional promotion and
   * preview strings.
   */
  public static class ActionTagFragmentToProgramFragment implements NavDirections {
    /**
     * The constructor puts all six keys and nothing removes one, so each containsKey test below is
     * true for instances built here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTagFragmentToProgramFragment(boolean preview, boolean isCollected,
        @NonNull ProgramDto program, @Nullable PromotionLogData promotion,
        @Nullable String previewId, @Nullable String previewCode) {
      this.arguments.put("preview", preview);
      this.arguments.put("isCollected", isCollected);
      // Checked at run time because the @NonNull annotation alone does not stop a null; the two
      // flags are stored before the throw, but the object is never returned.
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
    public ActionTagFragmentToProgramFragment setPreview(boolean preview) {
      this.arguments.put("preview", preview);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToProgramFragment setIsCollected(boolean isCollected) {
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToProgramFragment setProgram(@NonNull ProgramDto program) {
      // Same check as the constructor, so the program key never holds null; the stored program is
      // left as it was when this throws.
      if (program == null) {
          throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToProgramFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToProgramFragment setPreviewId(@Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToProgramFragment setPreviewCode(@Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Booleans and strings go straight into the Bundle; only program and promotion need the
      // Parcelable-or-Serializable choice.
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
        // program is never null here, so the branch taken depends only on the interfaces
        // ProgramDto implements.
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
      if (this.arguments.containsKey("previewId")) {
        String previewId = (String) this.arguments.get("previewId");
        // A null previewId is stored as a null string under the key, not skipped.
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
      return ResourceIds.id.action_tagFragment_to_programFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getPreview() {
      // Unboxes the stored Boolean; the constructor always stores one, so this does not throw.
      return (boolean) this.arguments.get("preview");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCollected() {
      return (boolean) this.arguments.get("isCollected");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProgramDto getProgram() {
      // Never null, because both the constructor and setProgram reject null.
      return (ProgramDto) this.arguments.get("program");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PromotionLogData getPromotion() {
      return (PromotionLogData) this.arguments.get("promotion");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPreviewId() {
      return (String) this.arguments.get("previewId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPreviewCode() {
      return (String) this.arguments.get("previewCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTagFragmentToProgramFragment that = (ActionTagFragmentToProgramFragment) object;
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
      // Compared with ProgramDto.equals; program is never null on this side.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Each flag adds 1 when true and 0 when false, e.g. preview true and isCollected false give
      // 31*1+1=32, then 32*31+0=992, before the object fields are mixed in.
      result = 31 * result + (getPreview() ? 1 : 0);
      result = 31 * result + (getIsCollected() ? 1 : 0);
      result = 31 * result + (getProgram() != null ? getProgram().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
      result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints every argument, including both preview strings, in the same order the factory takes
      // them.
      return "ActionTagFragmentToProgramFragment(actionId=" + getActionId() + "){"
          + "preview=" + getPreview()
          + ", isCollected=" + getIsCollected()
          + ", program=" + getProgram()
          + ", promotion=" + getPromotion()
          + ", previewId=" + getPreviewId()
          + ", previewCode=" + getPreviewCode()
          + "}";
    }
  }
}
