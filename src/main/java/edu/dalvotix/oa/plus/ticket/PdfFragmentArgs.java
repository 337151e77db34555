/*
 * Carries the one required navigation argument, a MessageDetailDto under the key "detail", in a
 * map, and converts it to and from a Bundle and a SavedStateHandle. The two factory methods throw
 * IllegalArgumentException when the key is absent or its value is null, and the Builder rejects
 * null too, so instances built by these paths always hold a non-null detail. Equality, hash and
 * text form depend only on that value.
 */
package edu.dalvotix.oa.plus.ticket;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.MessageDetailDto;

import java.io.Serializable;
import java.util.HashMap;

public class PdfFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; getters cast the value back to its type.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private PdfFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PdfFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PdfFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PdfFragmentArgs __result = new PdfFragmentArgs();
    // The app's class loader is needed to unmarshal the stored detail object from the bundle.
    bundle.setClassLoader(PdfFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("detail")) {
      // A runtime check on the class: detail can only travel in a bundle as Parcelable or
      // Serializable, and any other type ends in UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(MessageDetailDto.class) || Serializable.class.isAssignableFrom(MessageDetailDto.class)) {
        MessageDetailDto detail = (MessageDetailDto) bundle.get("detail");
        if (detail == null) {
          throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("detail", detail);
      } else {
        throw new UnsupportedOperationException(MessageDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PdfFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PdfFragmentArgs __result = new PdfFragmentArgs();
    // The handle hands back the stored value through a generic cast, so no class loader or type
    // check is done here.
    if (savedStateHandle.contains("detail")) {
      MessageDetailDto detail = savedStateHandle.get("detail");
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("detail", detail);
    } else {
      throw new IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MessageDetailDto getDetail() {
    // Returns null only if the map has no detail, which the factories and Builder do not allow.
    return (MessageDetailDto) arguments.get("detail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("detail")) {
      MessageDetailDto detail = (MessageDetailDto) arguments.get("detail");
      // Parcelable is preferred when MessageDetailDto implements it; a null detail also takes this
      // branch, since casting null succeeds, and is stored as a null Parcelable. Serializable is
      // the fallback.
      if (Parcelable.class.isAssignableFrom(MessageDetailDto.class) || detail == null) {
        __result.putParcelable("detail", (Parcelable) Parcelable.class.cast(detail));
      } else if (Serializable.class.isAssignableFrom(MessageDetailDto.class)) {
        __result.putSerializable("detail", (Serializable) Serializable.class.cast(detail));
      } else {
        throw new UnsupportedOperationException(MessageDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("detail")) {
      MessageDetailDto detail = (MessageDetailDto) arguments.get("detail");
      if (Parcelable.class.isAssignableFrom(MessageDetailDto.class) || detail == null) {
        __result.set("detail", (Parcelable) Parcelable.class.cast(detail));
      } else if (Serializable.class.isAssignableFrom(MessageDetailDto.class)) {
        __result.set("detail", (Serializable) Serializable.class.cast(detail));
      } else {
        throw new UnsupportedOperationException(MessageDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PdfFragmentArgs that = (PdfFragmentArgs) object;
    // Presence of the key must match before the values are compared, null-safely, with equals.
    if (arguments.containsKey("detail") != that.arguments.containsKey("detail")) {
      return false;
    }
    if (getDetail() != null ? !getDetail().equals(that.getDetail()) : that.getDetail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With result starting at 1, the hash is 31 plus the detail's hash: a detail hashing to 5
    // gives 36, and a null one gives 31.
    result = 31 * result + (getDetail() != null ? getDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PdfFragmentArgs{"
        + "detail=" + getDetail()
        + "}";
  }

  /**
   * Builds new arguments or edits a copy of existing ones; it keeps its own map, so changes never
   * affect the instance it was copied from.
   */
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PdfFragmentArgs original) {
      // putAll copies the entries, not the detail objects, so both share the same
      // MessageDetailDto.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull MessageDetailDto detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
    }

    @NonNull
    public PdfFragmentArgs build() {
      // The constructor copies the builder's map, so later setDetail calls on this builder leave
      // the built instance unchanged.
      PdfFragmentArgs result = new PdfFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDetail(@NonNull MessageDetailDto detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MessageDetailDto getDetail() {
      return (MessageDetailDto) arguments.get("detail");
    }
  }
}
