/*
 * Builds the navigation actions that leave this fragment: one toward a program fragment that
 * carries a program plus preview and promotion details, and one toward a web fragment that carries
 * a URL. Each static factory calls a private constructor. The constructor rejects null for each
 * non-null argument with IllegalArgumentException and stores every argument in a per-instance map.
 * Setters change that map and return the same object. When the action runs, getArguments turns the
 * map into a Bundle, and getActionId supplies a fixed resource id. equals, hashCode and toString
 * read the same map.
 */
package edu.dalvotix.oa.plus.ticket.qrcode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class QRCodeFragmentDirections {
  /**
   * Private, so the class is reached only through its static factories.
   */
  private QRCodeFragmentDirections() {
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ActionQRCodeFragmentToProgramFragment actionQRCodeFragmentToProgramFragment(
      boolean preview, boolean isCollected, @NonNull ProgramDto program,
      @Nullable PromotionLogData promotion, @Nullable String previewId,
      @Nullable String previewCode) {
    return new ActionQRCodeFragmentToProgramFragment(preview, isCollected, program, promotion, previewId, previewCode);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ActionQRCodeFragmentToWebFragment actionQRCodeFragmentToWebFragment(
      @NonNull String url) {
    return new ActionQRCodeFragmentToWebFragment(url);
  }

  @SuppressWarnings("unused")
  public static class ActionQRCodeFragmentToProgramFragment implements NavDirections {
    @SuppressWarnings("squid:S3077")
    private final HashMap arguments = new HashMap<>();

    @SuppressWarnings("unused")
    private ActionQRCodeFragmentToProgramFragment(boolean preview, boolean isCollected,
        @NonNull ProgramDto program, @Nullable PromotionLogData promotion,
        @Nullable String previewId, @Nullable String previewCode) {
      //noinspection ConstantConditions
      this.arguments.put("preview", preview);
      //noinspection ConstantConditions
      this.arguments.put("isCollected", isCollected);
      // @NonNull is not enforced at runtime, so this check is what keeps a null program out of the
      // map.
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      // Nullable arguments are stored even when null, which keeps their keys present for
      // getArguments and equals.
      this.arguments.put("promotion", promotion);
      this.arguments.put("previewId", previewId);
      this.arguments.put("previewCode", previewCode);
    }

    @SuppressWarnings("unused")
    public boolean getPreview() {
      // Unboxing cast. The constructor always puts a primitive boolean here, so the stored Boolean
      // is never null.
      return (boolean) arguments.get("preview");
    }

    @SuppressWarnings("unused")
    public boolean getIsCollected() {
      return (boolean) arguments.get("isCollected");
    }

    @NonNull
    @SuppressWarnings("unused")
    public ProgramDto getProgram() {
      return (ProgramDto) arguments.get("program");
    }

    @Nullable
    @SuppressWarnings("unused")
    public PromotionLogData getPromotion() {
      return (PromotionLogData) arguments.get("promotion");
    }

    @Nullable
    @SuppressWarnings("unused")
    public String getPreviewId() {
      return (String) arguments.get("previewId");
    }

    @Nullable
    @SuppressWarnings("unused")
    public String getPreviewCode() {
      return (String) arguments.get("previewCode");
    }

    @NonNull
    @SuppressWarnings({"unused", "squid:S2248"})
    public ActionQRCodeFragmentToProgramFragment setPreview(boolean preview) {
      // Returns this so calls can be chained, for example the factory result followed by
      // setPreview(true).setPreviewId(id).
      this.arguments.put("preview", preview);
      return this;
    }

    @NonNull
    @SuppressWarnings({"unused", "squid:S2248"})
    public ActionQRCodeFragmentToProgramFragment setIsCollected(boolean isCollected) {
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    @NonNull
    @SuppressWarnings({"unused", "squid:S2248"})
    public ActionQRCodeFragmentToProgramFragment setProgram(@NonNull ProgramDto program) {
      // Same runtime null guard as the constructor, so no path lets a null program into the map.
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      return this;
    }

    @NonNull
    @SuppressWarnings({"unused", "squid:S2248"})
    public ActionQRCodeFragmentToProgramFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @NonNull
    @SuppressWarnings({"unused", "squid:S2248"})
    public ActionQRCodeFragmentToProgramFragment setPreviewId(@Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @NonNull
    @SuppressWarnings({"unused", "squid:S2248"})
    public ActionQRCodeFragmentToProgramFragment setPreviewCode(@Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    @Override
    @SuppressWarnings("unused")
    public int getActionId() {
      // Constant id that navigation uses to pick the destination; it does not depend on any
      // argument value.
      return ResourceIds.id.action_QRCodeFragment_to_programFragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unused")
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so changes made to the returned Bundle do not reach
      // this action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("preview")) {
        boolean preview;
        preview = (boolean) arguments.get("preview");
        __result.putBoolean("preview", preview);
      }
      if (arguments.containsKey("isCollected")) {
        boolean isCollected;
        isCollected = (boolean) arguments.get("isCollected");
        __result.putBoolean("isCollected", isCollected);
      }
      if (arguments.containsKey("program")) {
        ProgramDto program;
        program = (ProgramDto) arguments.get("program");
        // The test is on the declared class ProgramDto, not on the value, so every call takes the
        // same branch. If ProgramDto implements neither Parcelable nor Serializable, every call
        // reaches the throw below. A null program would also take the Parcelable branch, but the
        // constructor and setProgram never allow one.
        if (Parcelable.class.isAssignableFrom(ProgramDto.class) || program == null) {
          __result.putParcelable("program", (Parcelable) Parcelable.class.cast(program));
        } else if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
          __result.putSerializable("program", (Serializable) Serializable.class.cast(program));
        } else {
          throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion;
        promotion = (PromotionLogData) arguments.get("promotion");
        // Here null is possible. A null promotion always takes the Parcelable branch, and
        // Class.cast(null) returns null, so the Bundle keeps the key with a null value instead of
        // dropping it.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __result.putParcelable("promotion", (Parcelable) Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __result.putSerializable("promotion", (Serializable) Serializable.class.cast(promotion));
        } else {
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // putString accepts null, so a null previewId is also kept under its key, and the same holds
      // for previewCode.
      if (arguments.containsKey("previewId")) {
        String previewId;
        previewId = (String) arguments.get("previewId");
        __result.putString("previewId", previewId);
      }
      if (arguments.containsKey("previewCode")) {
        String previewCode;
        previewCode = (String) arguments.get("previewCode");
        __result.putString("previewCode", previewCode);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unused")
    public boolean equals(Object object) {
      if (this == object) {
        @SuppressWarnings("squid:S1126")
        boolean __result = true;

        return __result;
      }
      if (object == null || getClass() != object.getClass()) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      ActionQRCodeFragmentToProgramFragment that = (ActionQRCodeFragmentToProgramFragment) object;
      // Every key is put at construction, so these presence checks pass for any two instances; the
      // value comparisons decide the result.
      if (this.arguments.containsKey("preview") != that.arguments.containsKey("preview")) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      if (getPreview() != that.getPreview()) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      if (this.arguments.containsKey("isCollected") != that.arguments.containsKey("isCollected")) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      if (getIsCollected() != that.getIsCollected()) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      if (this.arguments.containsKey("program") != that.arguments.containsKey("program")) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      // Relies on ProgramDto.equals, so whether two actions are equal follows that class's notion
      // of equal programs.
      if (getProgram() != null ? !getProgram().equals(that.getProgram()) : that.getProgram() != null) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      if (this.arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      if (this.arguments.containsKey("previewId") != that.arguments.containsKey("previewId")) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      if (getPreviewId() != null ? !getPreviewId().equals(that.getPreviewId()) : that.getPreviewId() != null) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      if (this.arguments.containsKey("previewCode") != that.arguments.containsKey("previewCode")) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      if (getPreviewCode() != null ? !getPreviewCode().equals(that.getPreviewCode()) : that.getPreviewCode() != null) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      // The id is a per-class constant, so it matches for any two objects that passed the getClass
      // check.
      if (getActionId() != that.getActionId()) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      @SuppressWarnings("squid:S1126")
      boolean __result = true;

      return __result;
    }

    @Override
    @SuppressWarnings("unused")
    public int hashCode() {
      // Booleans count as 1 or 0. Example: preview true and isCollected false give 31*1+1 = 32,
      // then 31*32+0 = 992. Later steps can exceed the int range and wrap, as int arithmetic does.
      int __result = 1;
      __result = 31 * __result + (getPreview() ? 1 : 0);
      __result = 31 * __result + (getIsCollected() ? 1 : 0);
      __result = 31 * __result + (getProgram() != null ? getProgram().hashCode() : 0);
      __result = 31 * __result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      __result = 31 * __result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
      __result = 31 * __result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    @SuppressWarnings("unused")
    public String toString() {
      // Nullable values print as the text null, and program prints through ProgramDto.toString.
      return "ActionQRCodeFragmentToProgramFragment(actionId=" + getActionId() + "){"
          + "preview=" + getPreview()
          + ", isCollected=" + getIsCollected()
          + ", program=" + getProgram()
          + ", promotion=" + getPromotion()
          + ", previewId=" + getPreviewId()
          + ", previewCode=" + getPreviewCode()
          +  "}";
    }
  }

  @SuppressWarnings("unused")
  public static class ActionQRCodeFragmentToWebFragment implements NavDirections {
    @SuppressWarnings("squid:S3077")
    private final HashMap arguments = new HashMap<>();

    @SuppressWarnings("unused")
    private ActionQRCodeFragmentToWebFragment(@NonNull String url) {
      // Runtime guard: the annotation alone does not stop a null url.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @NonNull
    @SuppressWarnings({"unused", "squid:S2248"})
    public ActionQRCodeFragmentToWebFragment setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @Override
    @SuppressWarnings("unused")
    public int getActionId() {
      // Fixed destination id for the web action, independent of the url.
      return ResourceIds.id.action_QRCodeFragment_to_webFragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unused")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true after construction, because the constructor puts url and setUrl only replaces
      // it.
      if (arguments.containsKey("url")) {
        String url;
        url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unused")
    public boolean equals(Object object) {
      if (this == object) {
        @SuppressWarnings("squid:S1126")
        boolean __result = true;

        return __result;
      }
      if (object == null || getClass() != object.getClass()) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      ActionQRCodeFragmentToWebFragment that = (ActionQRCodeFragmentToWebFragment) object;
      if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      // The null branch is not reached in practice because url is never null, so String.equals
      // decides.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      if (getActionId() != that.getActionId()) {
        @SuppressWarnings("squid:S1126")
        boolean __result = false;

        return __result;
      }
      @SuppressWarnings("squid:S1126")
      boolean __result = true;

      return __result;
    }

    @Override
    @SuppressWarnings("unused")
    public int hashCode() {
      int __result = 1;
      // Example: url "a" has hashCode 97, so 31*1+97 = 128, and the result is 31*128 + actionId =
      // 3968 + actionId.
      __result = 31 * __result + (getUrl() != null ? getUrl().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    @SuppressWarnings("unused")
    public String toString() {
      return "ActionQRCodeFragmentToWebFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          +  "}";
    }
  }
}
