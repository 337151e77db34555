/*
 * Builds the navigation requests that leave the event ticket info screen, one per destination,
 * each pairing a fixed action id from R.id with that destination's arguments. The action types
 * below have private constructors, so from outside this class the static factories are the only
 * way to create them. Each action keeps its arguments in its own HashMap keyed by argument name,
 * and its setters replace entries in place and return the same object for chaining. getArguments
 * copies that map into a fresh Bundle under the same keys, writing object arguments as Parcelable
 * or Serializable depending on their declared class. equals, hashCode and toString all read the
 * map through the getters, so two actions match only when their ids and every argument match.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.MessageDetailDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;
import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTokenDto;

import java.io.Serializable;
import java.util.HashMap;

public class EventTicketInfoFragmentDirections {
  /**
   * Private so that the class acts only as a holder for the static factories and the nested action
   * types.
   */
  private EventTicketInfoFragmentDirections() {
  }

  /**
   * preview and isCollected are autoboxed into the map; program must be non-null, while promotion,
   * previewId and previewCode may be null and are still stored as keys holding null.
   */
  @NonNull
  public static ActionEventTicketInfoFragmentToProgramFragment actionEventTicketInfoFragmentToProgramFragment(
      boolean preview, boolean isCollected, @NonNull ProgramDto program,
      @Nullable PromotionLogData promotion, @Nullable String previewId,
      @Nullable String previewCode) {
    return new ActionEventTicketInfoFragmentToProgramFragment(preview, isCollected, program, promotion, previewId, previewCode);
  }

  /**
   * Uses the library's ActionOnlyNavDirections because this destination takes no arguments; its
   * argument Bundle is empty, so the target screen finds no keys in it.
   */
  @NonNull
  public static NavDirections actionEventTicketInfoFragmentToCouponFragment() {
    return new ActionOnlyNavDirections(R.id.action_eventTicketInfoFragment_to_couponFragment);
  }

  /**
   * Both parameters are nullable, so this factory never throws; passing two nulls still yields an
   * action whose Bundle carries both keys with null values.
   */
  @NonNull
  public static ActionEventTicketInfoFragmentToCartFragment actionEventTicketInfoFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionEventTicketInfoFragmentToCartFragment(itemToCart, promotion);
  }

  /**
   * Only null is rejected for orderId; an empty string passes the check and is sent as is.
   */
  @NonNull
  public static ActionEventTicketInfoFragmentToOrderDetailFragment actionEventTicketInfoFragmentToOrderDetailFragment(
      @NonNull String orderId) {
    return new ActionEventTicketInfoFragmentToOrderDetailFragment(orderId);
  }

  /**
   * mode is not range-checked anywhere in this class; any int, including zero or a negative value,
   * is stored and sent unchanged.
   */
  @NonNull
  public static ActionEventTicketInfoFragmentToQRCodeFragment actionEventTicketInfoFragmentToQRCodeFragment(
      int mode, @Nullable String voucherId) {
    return new ActionEventTicketInfoFragmentToQRCodeFragment(mode, voucherId);
  }

  /**
   * All four arguments are required; the constructor checks them in the order content, token,
   * eventId, ticketId and stops with an exception at the first null.
   */
  @NonNull
  public static ActionEventTicketInfoFragmentToVirtualPolicyFragment actionEventTicketInfoFragmentToVirtualPolicyFragment(
      @NonNull String content, @NonNull TicketTokenDto token, @NonNull String eventId,
      @NonNull String ticketId) {
    return new ActionEventTicketInfoFragmentToVirtualPolicyFragment(content, token, eventId, ticketId);
  }

  /**
   * Uses the same content and token argument names as the virtual policy action but resolves to a
   * different action id, so it has no eventId or ticketId.
   */
  @NonNull
  public static ActionEventTicketInfoFragmentToVirtualEventFragment actionEventTicketInfoFragmentToVirtualEventFragment(
      @NonNull String content, @NonNull TicketTokenDto token) {
    return new ActionEventTicketInfoFragmentToVirtualEventFragment(content, token);
  }

  /**
   * Takes the same single detail argument as the PDF factory below; only the action id, and so the
   * destination, differs.
   */
  @NonNull
  public static ActionEventTicketInfoFragmentToHtmlFragment actionEventTicketInfoFragmentToHtmlFragment(
      @NonNull MessageDetailDto detail) {
    return new ActionEventTicketInfoFragmentToHtmlFragment(detail);
  }

  /**
   * Counterpart of the HTML factory above, with the same argument and null rule but the PDF action
   * id.
   */
  @NonNull
  public static ActionEventTicketInfoFragmentToPdfFragment actionEventTicketInfoFragmentToPdfFragment(
      @NonNull MessageDetailDto detail) {
    return new ActionEventTicketInfoFragmentToPdfFragment(detail);
  }

  /**
   * isPreview is a primitive and so always has a value; only packageId can fail the null check.
   */
  @NonNull
  public static ActionEventTicketInfoFragmentToPackageFragment actionEventTicketInfoFragmentToPackageFragment(
      @NonNull String packageId, boolean isPreview) {
    return new ActionEventTicketInfoFragmentToPackageFragment(packageId, isPreview);
  }

  /**
   * notice must be non-null; departmentId is stored as a plain int without validation.
   */
  @NonNull
  public static ActionEventTicketInfoFragmentToTicketNoticeFragment actionEventTicketInfoFragmentToTicketNoticeFragment(
      @NonNull RefundNoticeDto notice, int departmentId) {
    return new ActionEventTicketInfoFragmentToTicketNoticeFragment(notice, departmentId);
  }

  /**
   * Action to the program destination carrying six arguments: two booleans, one required object,
   * one optional object and two optional strings.
   */
  public static class ActionEventTicketInfoFragmentToProgramFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the constructor fills all six keys and nothing removes
     * them, so every later containsKey test on them is true, even when the value is null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The two boolean puts happen before the program check, but a null program throws out of the
     * constructor, so no half-filled instance is ever returned.
     */
    @SuppressWarnings("unchecked")
    private ActionEventTicketInfoFragmentToProgramFragment(boolean preview, boolean isCollected,
        @NonNull ProgramDto program, @Nullable PromotionLogData promotion,
        @Nullable String previewId, @Nullable String previewCode) {
      this.arguments.put("preview", preview);
      this.arguments.put("isCollected", isCollected);
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      // Nullable values are stored even when null, so the key still exists and getArguments still
      // writes an entry for it.
      this.arguments.put("promotion", promotion);
      this.arguments.put("previewId", previewId);
      this.arguments.put("previewCode", previewCode);
    }

    /**
     * Overwrites the existing entry and returns this, so calls can be chained, for example a
     * factory call followed by setPreview(true) and then setPromotion(p).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToProgramFragment setPreview(boolean preview) {
      this.arguments.put("preview", preview);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToProgramFragment setIsCollected(boolean isCollected) {
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    /**
     * On a null argument it throws before touching the map, so the previously stored program stays
     * in place.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToProgramFragment setProgram(
        @NonNull ProgramDto program) {
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToProgramFragment setPromotion(
        @Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToProgramFragment setPreviewId(
        @Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToProgramFragment setPreviewCode(
        @Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    /**
     * Creates a new Bundle on every call, so later changes to the returned Bundle do not flow back
     * into this action's map; Bundle keys match map keys one for one.
     */
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // These containsKey guards always pass for this type, since each key is stored at
      // construction and none is ever removed.
      if (arguments.containsKey("preview")) {
        // Unboxes the Boolean stored by the autoboxing put; the key always holds a value boxed
        // from a primitive, so this cast never meets null.
        boolean preview = (boolean) arguments.get("preview");
        __result.putBoolean("preview", preview);
      }
      if (arguments.containsKey("isCollected")) {
        boolean isCollected = (boolean) arguments.get("isCollected");
        __result.putBoolean("isCollected", isCollected);
      }
      if (arguments.containsKey("program")) {
        ProgramDto program = (ProgramDto) arguments.get("program");
        // The test is on the declared class, not on the instance, so for a given ProgramDto class
        // the branch never varies; a null value is sent to putParcelable because a null reference
        // casts to any type.
        if (Parcelable.class.isAssignableFrom(ProgramDto.class) || program == null) {
          __result.putParcelable("program", Parcelable.class.cast(program));
        } else if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
          __result.putSerializable("program", Serializable.class.cast(program));
        } else {
          // Raised when the Bundle is built rather than at construction, so an unsupported class
          // only fails once getArguments is called.
          throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        // Same rule as for program; a null promotion takes the putParcelable branch and leaves a
        // null entry under the key.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __result.putParcelable("promotion", Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __result.putSerializable("promotion", Serializable.class.cast(promotion));
        } else {
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // String arguments go into the Bundle with putString, null included.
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

    /**
     * Constant per action type; it selects the navigation action to run and is also mixed into
     * equals and hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_eventTicketInfoFragment_to_programFragment;
    }

    /**
     * Unboxing cast; it cannot meet null only because the constructor always stores a boolean
     * under this key.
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
     * Declared non-null; constructor and setter both reject null, so the stored value is never
     * null.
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
     * Checks the exact class first, so actions of different types, or a subclass, never compare
     * equal; then, for each argument in declaration order, it compares key presence and then
     * value.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEventTicketInfoFragmentToProgramFragment that = (ActionEventTicketInfoFragmentToProgramFragment) object;
      // Presence is checked separately because get returns null for both a missing key and a
      // stored null; for two instances of this type every key is present, so the value checks
      // decide.
      if (arguments.containsKey("preview") != that.arguments.containsKey("preview")) {
          return false;
      }
      // Booleans are compared with != after unboxing; the object arguments below use a null-aware
      // equals.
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
      // Null-aware comparison: two nulls match, a null and a non-null do not, and otherwise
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
      // After the class check both sides return the same constant here, so this test cannot fail
      // by itself.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Folds each argument into a running value with multiplier 31 in declaration order; booleans
     * add 1 or 0 and nulls add 0. For preview=true and isCollected=false: 31*1+1=32, then
     * 31*32+0=992, before the object hashes and the action id are added; int overflow wraps
     * silently.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPreview() ? 1 : 0);
      result = 31 * result + (getIsCollected() ? 1 : 0);
      // Uses the same values that equals compares, so equal actions always produce equal hashes.
      result = 31 * result + (getProgram() != null ? getProgram().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
      result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Builds a debug string from the getters, so program and promotion appear as whatever their
     * own toString returns, or as null.
     */
    @Override
    public String toString() {
      return "ActionEventTicketInfoFragmentToProgramFragment(actionId=" + getActionId() + "){preview=" + getPreview() + ", isCollected=" + getIsCollected() + ", program=" + getProgram() + ", promotion=" + getPromotion() + ", previewId=" + getPreviewId() + ", previewCode=" + getPreviewCode() + "}";
    }
  }

  /**
   * Action to the cart destination with two optional object arguments; nothing in this type
   * rejects null.
   */
  public static class ActionEventTicketInfoFragmentToCartFragment implements NavDirections {
    /**
     * The constructor stores both keys, so both are always present in the map and, through
     * getArguments, in the Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEventTicketInfoFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    /**
     * Accepts null and stores it, replacing any earlier item; returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToCartFragment setItemToCart(
        @Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToCartFragment setPromotion(
        @Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        // The branch depends on whether AddCartItem implements Parcelable; a null item goes
        // through putParcelable, since casting null succeeds for any type.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
          __result.putParcelable("itemToCart", Parcelable.class.cast(itemToCart));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __result.putSerializable("itemToCart", Serializable.class.cast(itemToCart));
        } else {
          // Thrown only if AddCartItem is neither Parcelable nor Serializable, and only when
          // getArguments runs with a non-null item.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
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
      return R.id.action_eventTicketInfoFragment_to_cartFragment;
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
     * Same structure as the program action: exact class check, then per key presence and a
     * null-aware value comparison, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEventTicketInfoFragmentToCartFragment that = (ActionEventTicketInfoFragmentToCartFragment) object;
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
     * With both arguments null: 31*1+0=31, then 31*31+0=961, then 31*961=29791 plus the action id.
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
      return "ActionEventTicketInfoFragmentToCartFragment(actionId=" + getActionId() + "){itemToCart=" + getItemToCart() + ", promotion=" + getPromotion() + "}";
    }
  }

  /**
   * Action to the order detail destination with one required string argument.
   */
  public static class ActionEventTicketInfoFragmentToOrderDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null before storing; any non-null string, including an empty one, is accepted.
     */
    @SuppressWarnings("unchecked")
    private ActionEventTicketInfoFragmentToOrderDetailFragment(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
    }

    /**
     * Throws on null and leaves the earlier id in place.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToOrderDetailFragment setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_eventTicketInfoFragment_to_orderDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEventTicketInfoFragmentToOrderDetailFragment that = (ActionEventTicketInfoFragmentToOrderDetailFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
          return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * For an orderId whose hash is h: 31*1+h=31+h, then 31*(31+h) plus the action id, computed in
     * wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEventTicketInfoFragmentToOrderDetailFragment(actionId=" + getActionId() + "){orderId=" + getOrderId() + "}";
    }
  }

  /**
   * Action to the QR code destination with an int mode and an optional voucher id.
   */
  public static class ActionEventTicketInfoFragmentToQRCodeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEventTicketInfoFragmentToQRCodeFragment(int mode, @Nullable String voucherId) {
      // mode is boxed to Integer in the map; getMode unboxes it, which cannot meet null because
      // this put always runs.
      this.arguments.put("mode", mode);
      this.arguments.put("voucherId", voucherId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToQRCodeFragment setMode(int mode) {
      this.arguments.put("mode", mode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToQRCodeFragment setVoucherId(@Nullable String voucherId) {
      this.arguments.put("voucherId", voucherId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mode")) {
        // Casting the Object to int unboxes the stored Integer before putInt writes it.
        int mode = (int) arguments.get("mode");
        __result.putInt("mode", mode);
      }
      if (arguments.containsKey("voucherId")) {
        String voucherId = (String) arguments.get("voucherId");
        __result.putString("voucherId", voucherId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_eventTicketInfoFragment_to_QRCodeFragment;
    }

    @SuppressWarnings("unchecked")
    public int getMode() {
      return (int) arguments.get("mode");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getVoucherId() {
      return (String) arguments.get("voucherId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEventTicketInfoFragmentToQRCodeFragment that = (ActionEventTicketInfoFragmentToQRCodeFragment) object;
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
          return false;
      }
      // mode is compared as a primitive int, so boxing identity plays no part.
      if (getMode() != that.getMode()) {
          return false;
      }
      if (arguments.containsKey("voucherId") != that.arguments.containsKey("voucherId")) {
          return false;
      }
      if (getVoucherId() != null ? !getVoucherId().equals(that.getVoucherId()) : that.getVoucherId() != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * mode is added as its raw int value. With mode=2 and voucherId null: 31*1+2=33, then
     * 31*33+0=1023, then 31*1023=31713 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getMode();
      result = 31 * result + (getVoucherId() != null ? getVoucherId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEventTicketInfoFragmentToQRCodeFragment(actionId=" + getActionId() + "){mode=" + getMode() + ", voucherId=" + getVoucherId() + "}";
    }
  }

  /**
   * Action to the virtual policy destination; all four arguments are required and none may be
   * null.
   */
  public static class ActionEventTicketInfoFragmentToVirtualPolicyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Each check runs just before its put; a null in a later argument throws after earlier puts,
     * but the exception means the instance is never returned.
     */
    @SuppressWarnings("unchecked")
    private ActionEventTicketInfoFragmentToVirtualPolicyFragment(@NonNull String content,
        @NonNull TicketTokenDto token, @NonNull String eventId, @NonNull String ticketId) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eventId", eventId);
      if (ticketId == null) {
        throw new IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketId", ticketId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToVirtualPolicyFragment setContent(
        @NonNull String content) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
      return this;
    }

    /**
     * Follows the same reject-before-put rule, so a failed call leaves the old token in the map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToVirtualPolicyFragment setToken(
        @NonNull TicketTokenDto token) {
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToVirtualPolicyFragment setEventId(
        @NonNull String eventId) {
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eventId", eventId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToVirtualPolicyFragment setTicketId(
        @NonNull String ticketId) {
      if (ticketId == null) {
        throw new IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketId", ticketId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("content")) {
        String content = (String) arguments.get("content");
        __result.putString("content", content);
      }
      if (arguments.containsKey("token")) {
        TicketTokenDto token = (TicketTokenDto) arguments.get("token");
        // TicketTokenDto takes the Parcelable branch if its class implements Parcelable, else the
        // Serializable branch, else an UnsupportedOperationException; the null checks on the way
        // in keep the value non-null here.
        if (Parcelable.class.isAssignableFrom(TicketTokenDto.class) || token == null) {
          __result.putParcelable("token", Parcelable.class.cast(token));
        } else if (Serializable.class.isAssignableFrom(TicketTokenDto.class)) {
          __result.putSerializable("token", Serializable.class.cast(token));
        } else {
          throw new UnsupportedOperationException(TicketTokenDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("eventId")) {
        String eventId = (String) arguments.get("eventId");
        __result.putString("eventId", eventId);
      }
      if (arguments.containsKey("ticketId")) {
        String ticketId = (String) arguments.get("ticketId");
        __result.putString("ticketId", ticketId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_eventTicketInfoFragment_to_virtualPolicyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContent() {
      return (String) arguments.get("content");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TicketTokenDto getToken() {
      return (TicketTokenDto) arguments.get("token");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEventId() {
      return (String) arguments.get("eventId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTicketId() {
      return (String) arguments.get("ticketId");
    }

    /**
     * Compares content, token, eventId and ticketId in that order and returns false at the first
     * difference.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEventTicketInfoFragmentToVirtualPolicyFragment that = (ActionEventTicketInfoFragmentToVirtualPolicyFragment) object;
      if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
          return false;
      }
      if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
          return false;
      }
      if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
          return false;
      }
      if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
          return false;
      }
      if (arguments.containsKey("eventId") != that.arguments.containsKey("eventId")) {
          return false;
      }
      if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null) {
          return false;
      }
      if (arguments.containsKey("ticketId") != that.arguments.containsKey("ticketId")) {
          return false;
      }
      if (getTicketId() != null ? !getTicketId().equals(that.getTicketId()) : that.getTicketId() != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Order matters: because each step multiplies the prior result by 31, swapping the eventId and
     * ticketId values generally gives a different hash.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
      result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
      result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
      result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEventTicketInfoFragmentToVirtualPolicyFragment(actionId=" + getActionId() + "){content=" + getContent() + ", token=" + getToken() + ", eventId=" + getEventId() + ", ticketId=" + getTicketId() + "}";
    }
  }

  /**
   * Action to the virtual event destination with a required content string and a required token.
   */
  public static class ActionEventTicketInfoFragmentToVirtualEventFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * content is checked and stored before token is checked; a null token still aborts
     * construction.
     */
    @SuppressWarnings("unchecked")
    private ActionEventTicketInfoFragmentToVirtualEventFragment(@NonNull String content,
        @NonNull TicketTokenDto token) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToVirtualEventFragment setContent(
        @NonNull String content) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToVirtualEventFragment setToken(
        @NonNull TicketTokenDto token) {
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("content")) {
        String content = (String) arguments.get("content");
        __result.putString("content", content);
      }
      if (arguments.containsKey("token")) {
        TicketTokenDto token = (TicketTokenDto) arguments.get("token");
        // Same class-based Parcelable-or-Serializable choice for the token as in the virtual
        // policy action.
        if (Parcelable.class.isAssignableFrom(TicketTokenDto.class) || token == null) {
          __result.putParcelable("token", Parcelable.class.cast(token));
        } else if (Serializable.class.isAssignableFrom(TicketTokenDto.class)) {
          __result.putSerializable("token", Serializable.class.cast(token));
        } else {
          throw new UnsupportedOperationException(TicketTokenDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_eventTicketInfoFragment_to_virtualEventFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContent() {
      return (String) arguments.get("content");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TicketTokenDto getToken() {
      return (TicketTokenDto) arguments.get("token");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEventTicketInfoFragmentToVirtualEventFragment that = (ActionEventTicketInfoFragmentToVirtualEventFragment) object;
      if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
          return false;
      }
      if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
          return false;
      }
      if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
          return false;
      }
      if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Computes 31*(31*(31+c)+t)+id, where c and t are the content and token hashes and id is the
     * action id, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
      result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEventTicketInfoFragmentToVirtualEventFragment(actionId=" + getActionId() + "){content=" + getContent() + ", token=" + getToken() + "}";
    }
  }

  /**
   * Action to the HTML destination carrying one required message detail object.
   */
  public static class ActionEventTicketInfoFragmentToHtmlFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * A null detail throws IllegalArgumentException before anything is stored.
     */
    @SuppressWarnings("unchecked")
    private ActionEventTicketInfoFragmentToHtmlFragment(@NonNull MessageDetailDto detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToHtmlFragment setDetail(
        @NonNull MessageDetailDto detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("detail")) {
        MessageDetailDto detail = (MessageDetailDto) arguments.get("detail");
        // If MessageDetailDto implemented both interfaces, Parcelable would win, since that test
        // comes first.
        if (Parcelable.class.isAssignableFrom(MessageDetailDto.class) || detail == null) {
          __result.putParcelable("detail", Parcelable.class.cast(detail));
        } else if (Serializable.class.isAssignableFrom(MessageDetailDto.class)) {
          __result.putSerializable("detail", Serializable.class.cast(detail));
        } else {
          throw new UnsupportedOperationException(MessageDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_eventTicketInfoFragment_to_htmlFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MessageDetailDto getDetail() {
      return (MessageDetailDto) arguments.get("detail");
    }

    /**
     * Two HTML actions match when their details are equal; an HTML and a PDF action with the same
     * detail do not, because their classes differ.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEventTicketInfoFragmentToHtmlFragment that = (ActionEventTicketInfoFragmentToHtmlFragment) object;
      if (arguments.containsKey("detail") != that.arguments.containsKey("detail")) {
          return false;
      }
      if (getDetail() != null ? !getDetail().equals(that.getDetail()) : that.getDetail() != null) {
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
      result = 31 * result + (getDetail() != null ? getDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEventTicketInfoFragmentToHtmlFragment(actionId=" + getActionId() + "){detail=" + getDetail() + "}";
    }
  }

  /**
   * Mirrors the HTML action argument for argument; only the action id differs.
   */
  public static class ActionEventTicketInfoFragmentToPdfFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEventTicketInfoFragmentToPdfFragment(@NonNull MessageDetailDto detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToPdfFragment setDetail(@NonNull MessageDetailDto detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("detail")) {
        MessageDetailDto detail = (MessageDetailDto) arguments.get("detail");
        // Same class-based choice as in the HTML action: Parcelable first, then Serializable,
        // otherwise an exception when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(MessageDetailDto.class) || detail == null) {
          __result.putParcelable("detail", Parcelable.class.cast(detail));
        } else if (Serializable.class.isAssignableFrom(MessageDetailDto.class)) {
          __result.putSerializable("detail", Serializable.class.cast(detail));
        } else {
          throw new UnsupportedOperationException(MessageDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_eventTicketInfoFragment_to_pdfFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MessageDetailDto getDetail() {
      return (MessageDetailDto) arguments.get("detail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEventTicketInfoFragmentToPdfFragment that = (ActionEventTicketInfoFragmentToPdfFragment) object;
      if (arguments.containsKey("detail") != that.arguments.containsKey("detail")) {
          return false;
      }
      if (getDetail() != null ? !getDetail().equals(that.getDetail()) : that.getDetail() != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Same formula as in the HTML action, so for equal details the two hashes differ only through
     * the action id term.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDetail() != null ? getDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEventTicketInfoFragmentToPdfFragment(actionId=" + getActionId() + "){detail=" + getDetail() + "}";
    }
  }

  /**
   * Action to the package destination with a required id string and a boolean preview flag.
   */
  public static class ActionEventTicketInfoFragmentToPackageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * packageId is checked before either put, so a null id leaves no partial state; isPreview
     * cannot be null.
     */
    @SuppressWarnings("unchecked")
    private ActionEventTicketInfoFragmentToPackageFragment(@NonNull String packageId,
        boolean isPreview) {
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      this.arguments.put("isPreview", isPreview);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToPackageFragment setPackageId(
        @NonNull String packageId) {
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToPackageFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("packageId")) {
        String packageId = (String) arguments.get("packageId");
        __result.putString("packageId", packageId);
      }
      // Written with putBoolean after the cast above unboxes the stored Boolean.
      if (arguments.containsKey("isPreview")) {
        boolean isPreview = (boolean) arguments.get("isPreview");
        __result.putBoolean("isPreview", isPreview);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_eventTicketInfoFragment_to_packageFragment;
    }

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
      ActionEventTicketInfoFragmentToPackageFragment that = (ActionEventTicketInfoFragmentToPackageFragment) object;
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

    /**
     * With packageId "p", whose String hash is 112, and isPreview=true: 31*1+112=143, then
     * 31*143+1=4434, then 31*4434=137454 plus the action id.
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
      return "ActionEventTicketInfoFragmentToPackageFragment(actionId=" + getActionId() + "){packageId=" + getPackageId() + ", isPreview=" + getIsPreview() + "}";
    }
  }

  /**
   * Action to the ticket notice destination with a required refund notice object and an int
   * department id.
   */
  public static class ActionEventTicketInfoFragmentToTicketNoticeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * notice is checked first; departmentId has no range check, so zero or negative values pass
     * through unchanged.
     */
    @SuppressWarnings("unchecked")
    private ActionEventTicketInfoFragmentToTicketNoticeFragment(@NonNull RefundNoticeDto notice,
        int departmentId) {
      if (notice == null) {
        throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("notice", notice);
      this.arguments.put("departmentId", departmentId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToTicketNoticeFragment setNotice(
        @NonNull RefundNoticeDto notice) {
      if (notice == null) {
        throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("notice", notice);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEventTicketInfoFragmentToTicketNoticeFragment setDepartmentId(int departmentId) {
      this.arguments.put("departmentId", departmentId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("notice")) {
        RefundNoticeDto notice = (RefundNoticeDto) arguments.get("notice");
        // RefundNoticeDto goes through the same class-based Parcelable-or-Serializable choice as
        // the other object arguments.
        if (Parcelable.class.isAssignableFrom(RefundNoticeDto.class) || notice == null) {
          __result.putParcelable("notice", Parcelable.class.cast(notice));
        } else if (Serializable.class.isAssignableFrom(RefundNoticeDto.class)) {
          __result.putSerializable("notice", Serializable.class.cast(notice));
        } else {
          throw new UnsupportedOperationException(RefundNoticeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("departmentId")) {
        // Unboxes the Integer stored at construction and writes it with putInt.
        int departmentId = (int) arguments.get("departmentId");
        __result.putInt("departmentId", departmentId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_eventTicketInfoFragment_to_ticketNoticeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefundNoticeDto getNotice() {
      return (RefundNoticeDto) arguments.get("notice");
    }

    @SuppressWarnings("unchecked")
    public int getDepartmentId() {
      return (int) arguments.get("departmentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEventTicketInfoFragmentToTicketNoticeFragment that = (ActionEventTicketInfoFragmentToTicketNoticeFragment) object;
      if (arguments.containsKey("notice") != that.arguments.containsKey("notice")) {
          return false;
      }
      if (getNotice() != null ? !getNotice().equals(that.getNotice()) : that.getNotice() != null) {
          return false;
      }
      if (arguments.containsKey("departmentId") != that.arguments.containsKey("departmentId")) {
          return false;
      }
      if (getDepartmentId() != that.getDepartmentId()) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * departmentId is added as its raw int; with notice hash n and departmentId 5 the result is
     * 31*(31*(31+n)+5) plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNotice() != null ? getNotice().hashCode() : 0);
      result = 31 * result + getDepartmentId();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the action id, the notice through its own toString, and the department id.
     */
    @Override
    public String toString() {
      return "ActionEventTicketInfoFragmentToTicketNoticeFragment(actionId=" + getActionId() + "){notice=" + getNotice() + ", departmentId=" + getDepartmentId() + "}";
    }
  }
}
