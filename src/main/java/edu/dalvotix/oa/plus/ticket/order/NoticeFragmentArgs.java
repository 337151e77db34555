/*
 * Wraps the single required navigation argument "notice", a RefundNoticeDto, in a typed object.
 * fromBundle and fromSavedStateHandle read and validate it, throwing IllegalArgumentException when
 * it is missing or null. toBundle and toSavedStateHandle write it back out, and the Builder
 * creates a new instance or copies an existing one. The value lives in an untyped HashMap keyed by
 * argument name. equals, hashCode and toString depend only on the notice.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;

import java.io.Serializable;
import java.util.HashMap;

public class NoticeFragmentArgs implements NavArgs {
  /**
   * Only the key "notice" is ever stored, and only with a non-null value, since every put in this
   * class follows a null check or copies a map filled that way.
   */
  private final HashMap arguments = new HashMap();

  private NoticeFragmentArgs() {
  }

  private NoticeFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so a Builder that keeps changing its own map after build() does
    // not alter instances it already produced.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NoticeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NoticeFragmentArgs __result = new NoticeFragmentArgs();
    // Setting the class loader lets the Bundle unparcel the app's RefundNoticeDto class when the
    // value is read.
    bundle.setClassLoader(NoticeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("notice")) {
      // Both operands test the declared class, not the value, so the result is the same on every
      // call. If RefundNoticeDto were neither Parcelable nor Serializable, every read would throw
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(RefundNoticeDto.class) || Serializable.class.isAssignableFrom(RefundNoticeDto.class)) {
        RefundNoticeDto notice = (RefundNoticeDto) bundle.get("notice");
        if (notice == null) {
          throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("notice", notice);
      } else {
        throw new UnsupportedOperationException(RefundNoticeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"notice\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NoticeFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    NoticeFragmentArgs __result = new NoticeFragmentArgs();
    // Unlike fromBundle, this sets no class loader and makes no Parcelable or Serializable check.
    // The stored value is cast directly, and a missing key or null value still throws
    // IllegalArgumentException.
    if (savedStateHandle.contains("notice")) {
      RefundNoticeDto notice = (RefundNoticeDto) savedStateHandle.get("notice");
      if (notice == null) {
        throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("notice", notice);
    } else {
      throw new IllegalArgumentException("Required argument \"notice\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RefundNoticeDto getNotice() {
    return (RefundNoticeDto) arguments.get("notice");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Without the key an empty Bundle is returned. Otherwise Parcelable is tried first, so a class
    // implementing both interfaces is written with putParcelable.
    if (arguments.containsKey("notice")) {
      RefundNoticeDto notice = (RefundNoticeDto) arguments.get("notice");
      if (Parcelable.class.isAssignableFrom(RefundNoticeDto.class) || notice == null) {
        __outBundle.putParcelable("notice", (Parcelable) Parcelable.class.cast(notice));
      } else if (Serializable.class.isAssignableFrom(RefundNoticeDto.class)) {
        __outBundle.putSerializable("notice", (Serializable) Serializable.class.cast(notice));
      } else {
        throw new UnsupportedOperationException(RefundNoticeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("notice")) {
      RefundNoticeDto notice = (RefundNoticeDto) arguments.get("notice");
      // Makes the same Parcelable-first type choice as toBundle, but stores into a new
      // SavedStateHandle.
      if (Parcelable.class.isAssignableFrom(RefundNoticeDto.class) || notice == null) {
        __outSavedStateHandle.set("notice", (Parcelable) Parcelable.class.cast(notice));
      } else if (Serializable.class.isAssignableFrom(RefundNoticeDto.class)) {
        __outSavedStateHandle.set("notice", (Serializable) Serializable.class.cast(notice));
      } else {
        throw new UnsupportedOperationException(RefundNoticeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NoticeFragmentArgs that = (NoticeFragmentArgs) object;
    if (arguments.containsKey("notice") != that.arguments.containsKey("notice")) {
      return false;
    }
    // Equality delegates to RefundNoticeDto.equals, so two args objects are equal exactly when
    // their notices are.
    if (getNotice() != null ? !getNotice().equals(that.getNotice()) : that.getNotice() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the notice hash, for example a notice hash of 5 gives 31 * 1 + 5
    // = 36.
    result = 31 * result + (getNotice() != null ? getNotice().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "NoticeFragmentArgs{"
        + "notice=" + getNotice()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setNotice on this builder leaves the original args
     * unchanged.
     */
    public Builder(@NonNull NoticeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RefundNoticeDto notice) {
      if (notice == null) {
        throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("notice", notice);
    }

    @NonNull
    public NoticeFragmentArgs build() {
      // Each build call produces a separate instance holding a copy of the current map.
      NoticeFragmentArgs result = new NoticeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNotice(@NonNull RefundNoticeDto notice) {
      if (notice == null) {
        throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("notice", notice);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefundNoticeDto getNotice() {
      return (RefundNoticeDto) arguments.get("notice");
    }
  }
}
