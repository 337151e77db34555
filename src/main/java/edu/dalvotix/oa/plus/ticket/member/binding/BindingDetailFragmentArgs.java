/*
 * Carries the single required bindingData argument, a MemberBindingDto, for the binding detail
 * screen, held in a raw HashMap under the key "bindingData". Filled instances come from fromBundle
 * or fromSavedStateHandle, which reject a missing key or a null value, or from the nested Builder,
 * which rejects null. toBundle and toSavedStateHandle write the value back under the same key,
 * picking the Parcelable or Serializable form from the DTO's class. equals, hashCode and toString
 * look only at that one argument.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.MemberBindingDto;

import java.io.Serializable;
import java.util.HashMap;

public class BindingDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; the factory methods fill it before returning the instance.
   */
  private BindingDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BindingDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later setBindingData calls on the same Builder do not reach
    // an instance already built; the DTO object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BindingDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BindingDetailFragmentArgs __result = new BindingDetailFragmentArgs();
    // Unmarshalling the app's own MemberBindingDto class needs the app class loader; without it,
    // reading the bundle can fail with a class-not-found error.
    bundle.setClassLoader(BindingDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bindingData")) {
      // The test is on the class, not on the value, so the same branch is taken on every call for
      // a given MemberBindingDto type.
      if (Parcelable.class.isAssignableFrom(MemberBindingDto.class) || Serializable.class.isAssignableFrom(MemberBindingDto.class)) {
        // A value of another type stored under this key fails here with ClassCastException rather
        // than the IllegalArgumentException below.
        MemberBindingDto bindingData = (MemberBindingDto) bundle.get("bindingData");
        if (bindingData == null) {
          throw new IllegalArgumentException("Argument \"bindingData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("bindingData", bindingData);
      } else {
        throw new UnsupportedOperationException(MemberBindingDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so a bundle without the key is an error rather than an empty
      // result.
      throw new IllegalArgumentException("Required argument \"bindingData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BindingDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BindingDetailFragmentArgs __result = new BindingDetailFragmentArgs();
    // Unlike fromBundle, no class loader or Parcelable/Serializable check is needed, since the
    // handle already holds the object itself.
    if (savedStateHandle.contains("bindingData")) {
      MemberBindingDto bindingData = (MemberBindingDto) savedStateHandle.get("bindingData");
      if (bindingData == null) {
        throw new IllegalArgumentException("Argument \"bindingData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bindingData", bindingData);
    } else {
      throw new IllegalArgumentException("Required argument \"bindingData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MemberBindingDto getBindingData() {
    return (MemberBindingDto) arguments.get("bindingData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("bindingData")) {
      MemberBindingDto bindingData = (MemberBindingDto) arguments.get("bindingData");
      // Parcelable is tested first, so a DTO that implements both interfaces is written with
      // putParcelable; a null value also goes this way, and putParcelable stores it as null.
      if (Parcelable.class.isAssignableFrom(MemberBindingDto.class) || bindingData == null) {
        __result.putParcelable("bindingData", (Parcelable) Parcelable.class.cast(bindingData));
      } else if (Serializable.class.isAssignableFrom(MemberBindingDto.class)) {
        __result.putSerializable("bindingData", (Serializable) Serializable.class.cast(bindingData));
      } else {
        throw new UnsupportedOperationException(MemberBindingDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("bindingData")) {
      MemberBindingDto bindingData = (MemberBindingDto) arguments.get("bindingData");
      // Same branch order as toBundle, so both outputs store the value in the same form.
      if (Parcelable.class.isAssignableFrom(MemberBindingDto.class) || bindingData == null) {
        __result.set("bindingData", (Parcelable) Parcelable.class.cast(bindingData));
      } else if (Serializable.class.isAssignableFrom(MemberBindingDto.class)) {
        __result.set("bindingData", (Serializable) Serializable.class.cast(bindingData));
      } else {
        throw new UnsupportedOperationException(MemberBindingDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    BindingDetailFragmentArgs that = (BindingDetailFragmentArgs) object;
    // Key presence is compared as well as the value, so two instances count as equal only when
    // both hold the key or neither does.
    if (arguments.containsKey("bindingData") != that.arguments.containsKey("bindingData")) {
      return false;
    }
    if (getBindingData() != null ? !getBindingData().equals(that.getBindingData()) : that.getBindingData() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Example: with no value the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the DTO's own
    // hash code.
    result = 31 * result + (getBindingData() != null ? getBindingData().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "BindingDetailFragmentArgs{"
        + "bindingData=" + getBindingData()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BindingDetailFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so changes made through this Builder
      // leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MemberBindingDto bindingData) {
      // Guards callers that ignore @NonNull; build assumes the key is present and non-null.
      if (bindingData == null) {
        throw new IllegalArgumentException("Argument \"bindingData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bindingData", bindingData);
    }

    @NonNull
    public BindingDetailFragmentArgs build() {
      // The constructor copies the map, so this Builder can go on being changed and built again
      // without affecting earlier results.
      BindingDetailFragmentArgs result = new BindingDetailFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setBindingData(@NonNull MemberBindingDto bindingData) {
      if (bindingData == null) {
        throw new IllegalArgumentException("Argument \"bindingData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bindingData", bindingData);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public MemberBindingDto getBindingData() {
      return (MemberBindingDto) arguments.get("bindingData");
    }
  }
}
