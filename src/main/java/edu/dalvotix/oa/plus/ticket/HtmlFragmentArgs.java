/*
 * Holds the single required navigation argument, the message detail, under the key "detail". It
 * converts that argument between a Bundle, a SavedStateHandle and typed access. The factories
 * reject a missing or null value with IllegalArgumentException. The Builder creates or copies
 * instances, so once an instance is built it is not changed.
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

public class HtmlFragmentArgs implements NavArgs {
  /**
   * The only key is "detail". Every public path that fills this map stores a non-null message.
   */
  private final HashMap arguments = new HashMap();

  private HtmlFragmentArgs() {
  }

  /**
   * Copies the map, so later builder changes do not reach an instance that has already been built.
   */
  private HtmlFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Sets the class loader before reading, so the bundle can rebuild the app's own message class.
   * The value must be Parcelable or Serializable, and it must be present and non-null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static HtmlFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HtmlFragmentArgs __result = new HtmlFragmentArgs();
    bundle.setClassLoader(HtmlFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("detail")) {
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

  /**
   * Unlike fromBundle, this reads without a type check or class loader, casting whatever the
   * handle holds.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static HtmlFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    HtmlFragmentArgs __result = new HtmlFragmentArgs();
    if (savedStateHandle.contains("detail")) {
      MessageDetailDto detail = (MessageDetailDto) savedStateHandle.get("detail");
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
    return (MessageDetailDto) arguments.get("detail");
  }

  /**
   * Writes the message as Parcelable when the class implements it, and otherwise as Serializable.
   * A null value also takes the Parcelable branch.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("detail")) {
      MessageDetailDto detail = (MessageDetailDto) arguments.get("detail");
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

  /**
   * Uses the same Parcelable-first choice as toBundle, but stores the value in a new
   * SavedStateHandle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("detail")) {
      MessageDetailDto detail = (MessageDetailDto) arguments.get("detail");
      if (Parcelable.class.isAssignableFrom(MessageDetailDto.class) || detail == null) {
        __result.set("detail", Parcelable.class.cast(detail));
      } else if (Serializable.class.isAssignableFrom(MessageDetailDto.class)) {
        __result.set("detail", Serializable.class.cast(detail));
      } else {
        throw new UnsupportedOperationException(MessageDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two instances are equal when both hold or both lack "detail" and their messages are equal,
   * with null equal only to null.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HtmlFragmentArgs that = (HtmlFragmentArgs) object;
    if (arguments.containsKey("detail") != that.arguments.containsKey("detail")) {
      return false;
    }
    if (getDetail() != null ? !getDetail().equals(that.getDetail()) : that.getDetail() != null) {
      return false;
    }
    return true;
  }

  /**
   * Starts at 1 and adds the message hash, so a null message gives 31 * 1 + 0 = 31.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDetail() != null ? getDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HtmlFragmentArgs{"
        + "detail=" + getDetail()
        + "}";
  }

  /**
   * Builds argument sets either from a message or from an existing instance, and rejects null
   * messages.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setDetail on this builder leaves the original unchanged.
     */
    public Builder(@NonNull HtmlFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull MessageDetailDto detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
    }

    @NonNull
    public HtmlFragmentArgs build() {
      HtmlFragmentArgs result = new HtmlFragmentArgs(arguments);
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
