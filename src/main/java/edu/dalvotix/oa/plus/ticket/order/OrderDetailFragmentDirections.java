/*
 * Builds the navigation requests that leave the order detail screen, one factory method per
 * destination, each returning an object the androidx Navigation library accepts as NavDirections.
 * Each action class keeps its arguments in a private map keyed by argument name. Its constructor
 * and chainable setters write to that map, and getArguments copies the map into a fresh Bundle.
 * getActionId returns the resource id that names the action. Required object arguments are checked
 * for null when they are stored, so a bad value fails at the call that sets it rather than when
 * the destination reads the Bundle. equals, hashCode and toString all read through the getters, so
 * each one sees the current map contents.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;
import edu.dalvotix.oa.plus.ticket.model.RefundGuideDto;
import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailFragmentDirections {
  /**
   * The private constructor blocks instances; the outer class only groups the static factories and
   * the nested action types.
   */
  private OrderDetailFragmentDirections() {
  }

  /**
   * Returns the concrete type rather than NavDirections so callers can chain setters, e.g.
   * actionOrderDetailFragmentToEventTicketInfoFragment(null, true, id).setValid(false). Both
   * strings may be null.
   */
  @NonNull
  public static ActionOrderDetailFragmentToEventTicketInfoFragment actionOrderDetailFragmentToEventTicketInfoFragment(
      @Nullable String eventId, boolean valid, @Nullable String ticketId) {
    return new ActionOrderDetailFragmentToEventTicketInfoFragment(eventId, valid, ticketId);
  }

  /**
   * This destination takes no arguments, so a plain ActionOnlyNavDirections carrying just the
   * action id is enough and no nested class is needed.
   */
  @NonNull
  public static NavDirections actionOrderDetailFragmentToArtCoinTrackFragment() {
    return new ActionOnlyNavDirections(ResourceIds.id.action_orderDetailFragment_to_artCoinTrackFragment);
  }

  /**
   * A null notice is rejected by the constructor with IllegalArgumentException, so a failure
   * surfaces here, at the call site.
   */
  @NonNull
  public static ActionOrderDetailFragmentToNoticeFragment actionOrderDetailFragmentToNoticeFragment(
      @NonNull RefundNoticeDto notice) {
    return new ActionOrderDetailFragmentToNoticeFragment(notice);
  }

  /**
   * Both arguments are required. oderId is checked first, so if both are null the exception
   * message names oderId.
   */
  @NonNull
  public static ActionOrderDetailFragmentToRefundPolicyFragment actionOrderDetailFragmentToRefundPolicyFragment(
      @NonNull String oderId, @NonNull RefundGuideDto guide) {
    return new ActionOrderDetailFragmentToRefundPolicyFragment(oderId, guide);
  }

  /**
   * packageId must be non-null. isPreview is a primitive and is always present.
   */
  @NonNull
  public static ActionOrderDetailFragmentToPackageFragment actionOrderDetailFragmentToPackageFragment(
      @NonNull String packageId, boolean isPreview) {
    return new ActionOrderDetailFragmentToPackageFragment(packageId, isPreview);
  }

  /**
   * Only program is required. The four nullable values are stored even when null, so their keys
   * are still present and the Bundle carries explicit null entries for them.
   */
  @NonNull
  public static ActionOrderDetailFragmentToProgramFragment actionOrderDetailFragmentToProgramFragment(
      boolean preview, boolean isCollected, @NonNull ProgramDto program,
      @Nullable PromotionLogData promotion, @Nullable String previewId,
      @Nullable String previewCode) {
    return new ActionOrderDetailFragmentToProgramFragment(preview, isCollected, program, promotion, previewId, previewCode);
  }

  /**
   * Carries an optional event id, a validity flag and an optional ticket id. All three keys are
   * set at construction, so each containsKey check below is true for every instance.
   */
  @SuppressWarnings("unused")
  public static class ActionOrderDetailFragmentToEventTicketInfoFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the boolean is stored boxed. The map is private and
     * only this class writes to it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Null strings are stored as values, not skipped, so the key exists and getArguments writes
     * the key with a null String.
     */
    private ActionOrderDetailFragmentToEventTicketInfoFragment(@Nullable String eventId, boolean valid,
        @Nullable String ticketId) {
      arguments.put("eventId", eventId);
      arguments.put("valid", valid);
      arguments.put("ticketId", ticketId);
    }

    /**
     * Overwrites the stored value and returns this, so several setters can be chained before
     * navigating.
     */
    @NonNull
    public ActionOrderDetailFragmentToEventTicketInfoFragment setEventId(@Nullable String eventId) {
      this.arguments.put("eventId", eventId);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToEventTicketInfoFragment setValid(boolean valid) {
      this.arguments.put("valid", valid);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToEventTicketInfoFragment setTicketId(@Nullable String ticketId) {
      this.arguments.put("ticketId", ticketId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call. A Bundle returned earlier does not change if a setter
      // runs afterwards.
      Bundle __result = new Bundle();
      if (arguments.containsKey("eventId")) {
        @SuppressWarnings("unchecked")
        String eventId = (String) arguments.get("eventId");
        __result.putString("eventId", eventId);
      }
      if (arguments.containsKey("valid")) {
        // The cast unboxes the stored Boolean. The constructor always stores a primitive here, so
        // the value is never null.
        boolean valid = (boolean) arguments.get("valid");
        __result.putBoolean("valid", valid);
      }
      if (arguments.containsKey("ticketId")) {
        @SuppressWarnings("unchecked")
        String ticketId = (String) arguments.get("ticketId");
        __result.putString("ticketId", ticketId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed per class, and part of equals and hashCode, so two action types holding identical
      // arguments still compare unequal.
      return ResourceIds.id.action_orderDetailFragment_to_eventTicketInfoFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEventId() {
      return (String) arguments.get("eventId");
    }

    @SuppressWarnings("unchecked")
    public boolean getValid() {
      // Unboxes directly. This relies on the key having been set, which the constructor
      // guarantees.
      return (boolean) arguments.get("valid");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTicketId() {
      return (String) arguments.get("ticketId");
    }

    /**
     * Equal when the other object is the same class, each argument has the same key presence and
     * an equal value, and the action ids match. Two instances built with the same three values are
     * equal even if setters were called in between.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailFragmentToEventTicketInfoFragment that = (ActionOrderDetailFragmentToEventTicketInfoFragment) object;
      if (arguments.containsKey("eventId") != that.arguments.containsKey("eventId")) {
        return false;
      }
      // Null-tolerant comparison: two null ids count as equal, while null against a non-null id
      // does not.
      if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null) {
        return false;
      }
      if (arguments.containsKey("valid") != that.arguments.containsKey("valid")) {
        return false;
      }
      if (getValid() != that.getValid()) {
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
     * Folds each argument with the usual 31 multiplier, so equal instances give equal hashes. With
     * eventId null, valid true and ticketId null the steps are 1, 31, 962, 29822, and the result
     * is 924482 plus the action id. Larger values wrap in int arithmetic.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
      result = 31 * result + (getValid() ? 1 : 0);
      result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads through the getters, so null arguments print as the text null.
     */
    @Override
    public String toString() {
      return "ActionOrderDetailFragmentToEventTicketInfoFragment(actionId=" + getActionId() + "){"
          + "eventId=" + getEventId()
          + ", valid=" + getValid()
          + ", ticketId=" + getTicketId()
          + "}";
    }
  }

  /**
   * Carries one required refund notice object, passed in the Bundle as a Parcelable or a
   * Serializable depending on its class.
   */
  @SuppressWarnings("unused")
  public static class ActionOrderDetailFragmentToNoticeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailFragmentToNoticeFragment(@NonNull RefundNoticeDto notice) {
      // Rejecting null here, and again in the setter, means the stored notice is never null, so
      // getNotice can be marked non-null.
      if (notice == null) {
        throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
      }
      arguments.put("notice", notice);
    }

    @NonNull
    public ActionOrderDetailFragmentToNoticeFragment setNotice(@NonNull RefundNoticeDto notice) {
      if (notice == null) {
        throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("notice", notice);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Fresh Bundle per call, filled only with the notice entry.
      Bundle __result = new Bundle();
      if (arguments.containsKey("notice")) {
        RefundNoticeDto notice = (RefundNoticeDto) arguments.get("notice");
        // The choice depends on whether the declared class implements Parcelable, not on the
        // runtime object. A null value would also go down this branch, because Class.cast returns
        // null for null.
        if (Parcelable.class.isAssignableFrom(RefundNoticeDto.class) || notice == null) {
          __result.putParcelable("notice", Parcelable.class.cast(notice));
        } else if (Serializable.class.isAssignableFrom(RefundNoticeDto.class)) {
          __result.putSerializable("notice", Serializable.class.cast(notice));
        } else {
          // Construction succeeds regardless, but every getArguments call throws if the class
          // implements neither interface.
          throw new UnsupportedOperationException(RefundNoticeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id tied to this destination, used by equals and hashCode.
      return ResourceIds.id.action_orderDetailFragment_to_noticeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefundNoticeDto getNotice() {
      // Non-null because both the constructor and setNotice reject null.
      return (RefundNoticeDto) arguments.get("notice");
    }

    /**
     * Compares key presence, then the notice using its own equals, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailFragmentToNoticeFragment that = (ActionOrderDetailFragmentToNoticeFragment) object;
      if (arguments.containsKey("notice") != that.arguments.containsKey("notice")) {
        return false;
      }
      if (getNotice() != null ? !getNotice().equals(that.getNotice()) : that.getNotice() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1, adds the notice hash (0 for null), then the action id, each time after
      // multiplying by 31.
      int result = 1;
      result = 31 * result + (getNotice() != null ? getNotice().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailFragmentToNoticeFragment(actionId=" + getActionId() + "){"
          + "notice=" + getNotice()
          + "}";
    }
  }

  /**
   * Carries an order id string stored under the key oderId and a required refund guide object.
   * Both are checked for null.
   */
  @SuppressWarnings("unused")
  public static class ActionOrderDetailFragmentToRefundPolicyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * oderId is validated and stored before guide is checked. A null guide still throws, so no
     * half-built instance escapes.
     */
    private ActionOrderDetailFragmentToRefundPolicyFragment(@NonNull String oderId,
        @NonNull RefundGuideDto guide) {
      if (oderId == null) {
        throw new IllegalArgumentException("Argument \"oderId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("oderId", oderId);
      if (guide == null) {
        throw new IllegalArgumentException("Argument \"guide\" is marked as non-null but was passed a null value.");
      }
      arguments.put("guide", guide);
    }

    @NonNull
    public ActionOrderDetailFragmentToRefundPolicyFragment setOderId(@NonNull String oderId) {
      if (oderId == null) {
        throw new IllegalArgumentException("Argument \"oderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("oderId", oderId);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToRefundPolicyFragment setGuide(@NonNull RefundGuideDto guide) {
      if (guide == null) {
        throw new IllegalArgumentException("Argument \"guide\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guide", guide);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes oderId as a String and guide through the Parcelable or Serializable choice below.
      // Both keys are always present.
      Bundle __result = new Bundle();
      if (arguments.containsKey("oderId")) {
        @SuppressWarnings("unchecked")
        String oderId = (String) arguments.get("oderId");
        __result.putString("oderId", oderId);
      }
      if (arguments.containsKey("guide")) {
        RefundGuideDto guide = (RefundGuideDto) arguments.get("guide");
        // As for the notice, the class test decides the Bundle method. Since guide is never null
        // here, only the declared type matters.
        if (Parcelable.class.isAssignableFrom(RefundGuideDto.class) || guide == null) {
          __result.putParcelable("guide", Parcelable.class.cast(guide));
        } else if (Serializable.class.isAssignableFrom(RefundGuideDto.class)) {
          __result.putSerializable("guide", Serializable.class.cast(guide));
        } else {
          // Reached on every call if RefundGuideDto implements neither interface.
          throw new UnsupportedOperationException(RefundGuideDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the refund policy action.
      return ResourceIds.id.action_orderDetailFragment_to_refundPolicyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOderId() {
      // Returns the value as stored. The setters and constructor keep it non-null.
      return (String) arguments.get("oderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefundGuideDto getGuide() {
      return (RefundGuideDto) arguments.get("guide");
    }

    /**
     * Checks both arguments in declaration order, then the action id. The first mismatch returns
     * false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailFragmentToRefundPolicyFragment that = (ActionOrderDetailFragmentToRefundPolicyFragment) object;
      if (arguments.containsKey("oderId") != that.arguments.containsKey("oderId")) {
        return false;
      }
      if (getOderId() != null ? !getOderId().equals(that.getOderId()) : that.getOderId() != null) {
        return false;
      }
      if (arguments.containsKey("guide") != that.arguments.containsKey("guide")) {
        return false;
      }
      if (getGuide() != null ? !getGuide().equals(that.getGuide()) : that.getGuide() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the oderId hash, the guide hash and the action id with the 31 multiplier.
      int result = 1;
      result = 31 * result + (getOderId() != null ? getOderId().hashCode() : 0);
      result = 31 * result + (getGuide() != null ? getGuide().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailFragmentToRefundPolicyFragment(actionId=" + getActionId() + "){"
          + "oderId=" + getOderId()
          + ", guide=" + getGuide()
          + "}";
    }
  }

  /**
   * Carries a required package id and a preview flag. The flag defaults to whatever the factory
   * was given.
   */
  @SuppressWarnings("unused")
  public static class ActionOrderDetailFragmentToPackageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only packageId needs a null check. The primitive flag is boxed into the map.
     */
    private ActionOrderDetailFragmentToPackageFragment(@NonNull String packageId, boolean isPreview) {
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("packageId", packageId);
      arguments.put("isPreview", isPreview);
    }

    @NonNull
    public ActionOrderDetailFragmentToPackageFragment setPackageId(@NonNull String packageId) {
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToPackageFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always present, so the Bundle always holds packageId and isPreview.
      Bundle __result = new Bundle();
      if (arguments.containsKey("packageId")) {
        @SuppressWarnings("unchecked")
        String packageId = (String) arguments.get("packageId");
        __result.putString("packageId", packageId);
      }
      if (arguments.containsKey("isPreview")) {
        // Unboxes the stored Boolean, which the constructor always sets.
        boolean isPreview = (boolean) arguments.get("isPreview");
        __result.putBoolean("isPreview", isPreview);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the package action.
      return ResourceIds.id.action_orderDetailFragment_to_packageFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPackageId() {
      return (String) arguments.get("packageId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPreview() {
      // Unboxes directly. The key is guaranteed by the constructor.
      return (boolean) arguments.get("isPreview");
    }

    /**
     * Compares the package id null-tolerantly and the flag by value, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailFragmentToPackageFragment that = (ActionOrderDetailFragmentToPackageFragment) object;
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
      // With packageId hash p and isPreview true, the result is 31 * (31 + p) + 1, then multiplied
      // by 31 once more and added to the action id.
      int result = 1;
      result = 31 * result + (getPackageId() != null ? getPackageId().hashCode() : 0);
      result = 31 * result + (getIsPreview() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailFragmentToPackageFragment(actionId=" + getActionId() + "){"
          + "packageId=" + getPackageId()
          + ", isPreview=" + getIsPreview()
          + "}";
    }
  }

  /**
   * Carries two flags, a required program object, an optional promotion object and two optional
   * preview strings. This is the largest argument set in this class.
   */
  @SuppressWarnings("unused")
  public static class ActionOrderDetailFragmentToProgramFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The flags are stored first. The program check runs before any nullable values are stored, so
     * a null program throws with the map only partly filled.
     */
    private ActionOrderDetailFragmentToProgramFragment(boolean preview, boolean isCollected,
        @NonNull ProgramDto program, @Nullable PromotionLogData promotion, @Nullable String previewId,
        @Nullable String previewCode) {
      arguments.put("preview", preview);
      arguments.put("isCollected", isCollected);
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      arguments.put("program", program);
      // The promotion is stored even when null, so getArguments writes an explicit null entry for
      // it.
      arguments.put("promotion", promotion);
      arguments.put("previewId", previewId);
      arguments.put("previewCode", previewCode);
    }

    @NonNull
    public ActionOrderDetailFragmentToProgramFragment setPreview(boolean preview) {
      this.arguments.put("preview", preview);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToProgramFragment setIsCollected(boolean isCollected) {
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToProgramFragment setProgram(@NonNull ProgramDto program) {
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToProgramFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToProgramFragment setPreviewId(@Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @NonNull
    public ActionOrderDetailFragmentToProgramFragment setPreviewCode(@Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // All six keys are set at construction, so each block below runs and the Bundle always has
      // six entries.
      Bundle __result = new Bundle();
      if (arguments.containsKey("preview")) {
        boolean preview = (boolean) arguments.get("preview");
        __result.putBoolean("preview", preview);
      }
      if (arguments.containsKey("isCollected")) {
        boolean isCollected = (boolean) arguments.get("isCollected");
        __result.putBoolean("isCollected", isCollected);
      }
      if (arguments.containsKey("program")) {
        ProgramDto program = (ProgramDto) arguments.get("program");
        // program is never null here, so the declared class alone decides between Parcelable and
        // Serializable.
        if (Parcelable.class.isAssignableFrom(ProgramDto.class) || program == null) {
          __result.putParcelable("program", Parcelable.class.cast(program));
        } else if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
          __result.putSerializable("program", Serializable.class.cast(program));
        } else {
          throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        // A null promotion takes the putParcelable path whatever its class, storing a null under
        // promotion. A non-null one goes through the same class test as program.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __result.putParcelable("promotion", Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __result.putSerializable("promotion", Serializable.class.cast(promotion));
        } else {
          // Thrown only for a non-null promotion whose class implements neither interface. A null
          // promotion never reaches it.
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("previewId")) {
        @SuppressWarnings("unchecked")
        String previewId = (String) arguments.get("previewId");
        // Null preview strings are written as null String entries rather than left out.
        __result.putString("previewId", previewId);
      }
      if (arguments.containsKey("previewCode")) {
        @SuppressWarnings("unchecked")
        String previewCode = (String) arguments.get("previewCode");
        __result.putString("previewCode", previewCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the program action.
      return ResourceIds.id.action_orderDetailFragment_to_programFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getPreview() {
      // Both flag getters unbox values the constructor always stores.
      return (boolean) arguments.get("preview");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCollected() {
      return (boolean) arguments.get("isCollected");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProgramDto getProgram() {
      // Non-null under the constructor and setter checks.
      return (ProgramDto) arguments.get("program");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PromotionLogData getPromotion() {
      // May return null, since the promotion is optional.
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
     * Walks the six arguments in declaration order, checking key presence and then value, and
     * compares the action id last. Object values use their own equals.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailFragmentToProgramFragment that = (ActionOrderDetailFragmentToProgramFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the six arguments in declaration order, then the action id. With preview false and
      // isCollected true, the first two steps give 31 and then 962, before the program hash is
      // added. Overflow wraps silently.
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

    @Override
    public String toString() {
      // Lists every argument through its getter. Object values use their own toString, and null
      // prints as null.
      return "ActionOrderDetailFragmentToProgramFragment(actionId=" + getActionId() + "){"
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
