/*
 * Carries the one required navigation argument of the option screen, a MemberBindingOptionList
 * under the key "memberOptionList". BindingOptionFragment reads it in onCreate with
 * fromBundle(getArguments()). That call throws IllegalArgumentException when the key is missing or
 * maps to null, so the fragment cannot start without a list. In code, an instance is created
 * through Builder. toBundle and toSavedStateHandle write the list back under the same key,
 * parcelled when the class is Parcelable and otherwise serialized.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.MemberBindingOptionList;

import java.io.Serializable;
import java.util.HashMap;

public class BindingOptionFragmentArgs implements NavArgs {
  /**
   * Name-to-value map whose only key is "memberOptionList"; the private constructors mean it is
   * filled only by the static factories or by Builder.build.
   */
  private final HashMap arguments = new HashMap();

  private BindingOptionFragmentArgs() {
  }

  private BindingOptionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BindingOptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BindingOptionFragmentArgs __result = new BindingOptionFragmentArgs();
    // Set before reading so the bundle can resolve the app's list class when it has to unparcel
    // it.
    bundle.setClassLoader(BindingOptionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("memberOptionList")) {
      // This test looks at the declared class, not at the stored value; if the class were neither
      // Parcelable nor Serializable, every call would throw UnsupportedOperationException even
      // with the key present.
      if (Parcelable.class.isAssignableFrom(MemberBindingOptionList.class) || Serializable.class.isAssignableFrom(MemberBindingOptionList.class)) {
        MemberBindingOptionList memberOptionList = (MemberBindingOptionList) bundle.get("memberOptionList");
        if (memberOptionList != null) {
          __result.arguments.put("memberOptionList", memberOptionList);
        } else {
          throw new IllegalArgumentException("Argument \"memberOptionList\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new UnsupportedOperationException(MemberBindingOptionList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"memberOptionList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BindingOptionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BindingOptionFragmentArgs __result = new BindingOptionFragmentArgs();
    if (savedStateHandle.contains("memberOptionList")) {
      // Reads with a plain cast and no type test, unlike fromBundle, and sets no class loader.
      MemberBindingOptionList memberOptionList = (MemberBindingOptionList) savedStateHandle.get("memberOptionList");
      if (memberOptionList != null) {
        __result.arguments.put("memberOptionList", memberOptionList);
      } else {
        throw new IllegalArgumentException("Argument \"memberOptionList\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"memberOptionList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MemberBindingOptionList getMemberOptionList() {
    // Non-null for any instance made through fromBundle, fromSavedStateHandle or the list-taking
    // Builder constructor, since each refuses a missing or null list.
    return (MemberBindingOptionList) arguments.get("memberOptionList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("memberOptionList")) {
      MemberBindingOptionList memberOptionList = (MemberBindingOptionList) arguments.get("memberOptionList");
      // A null list short-circuits into the Parcelable branch and is stored as a null parcelable;
      // when the class is Parcelable this branch always wins, so the Serializable branch serves
      // only a class that is Serializable alone.
      if (Parcelable.class.isAssignableFrom(MemberBindingOptionList.class) || memberOptionList == null) {
        __result.putParcelable("memberOptionList", (Parcelable) Parcelable.class.cast(memberOptionList));
      } else if (Serializable.class.isAssignableFrom(MemberBindingOptionList.class)) {
        __result.putSerializable("memberOptionList", (Serializable) Serializable.class.cast(memberOptionList));
      } else {
        throw new UnsupportedOperationException(MemberBindingOptionList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("memberOptionList")) {
      MemberBindingOptionList memberOptionList = (MemberBindingOptionList) arguments.get("memberOptionList");
      // Mirrors toBundle's choice, writing into a new SavedStateHandle instead of a Bundle.
      if (Parcelable.class.isAssignableFrom(MemberBindingOptionList.class) || memberOptionList == null) {
        __result.set("memberOptionList", (Parcelable) Parcelable.class.cast(memberOptionList));
      } else if (Serializable.class.isAssignableFrom(MemberBindingOptionList.class)) {
        __result.set("memberOptionList", (Serializable) Serializable.class.cast(memberOptionList));
      } else {
        throw new UnsupportedOperationException(MemberBindingOptionList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BindingOptionFragmentArgs that = (BindingOptionFragmentArgs) object;
    // Checked before the values so that an instance with no key and one holding null do not
    // compare equal, since getMemberOptionList returns null for both.
    if (arguments.containsKey("memberOptionList") != that.arguments.containsKey("memberOptionList")) {
      return false;
    }
    if (getMemberOptionList() != null ? !getMemberOptionList().equals(that.getMemberOptionList()) : that.getMemberOptionList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a single argument the hash is 31 plus the list's hash, for example 31 + 10 = 41 for a
    // list hashing to 10, or 31 when there is no list.
    result = 31 * result + (getMemberOptionList() != null ? getMemberOptionList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BindingOptionFragmentArgs{"
        + "memberOptionList=" + getMemberOptionList()
        + "}";
  }

  public static final class Builder {
    /**
     * Holds staged values until build, which copies them into the new args object, so later setter
     * calls leave earlier results untouched.
     */
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull BindingOptionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MemberBindingOptionList memberOptionList) {
      // Rejects null at run time, since the @NonNull annotation alone does not stop a null being
      // passed.
      if (memberOptionList == null) {
        throw new IllegalArgumentException("Argument \"memberOptionList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberOptionList", memberOptionList);
    }

    @NonNull
    public BindingOptionFragmentArgs build() {
      BindingOptionFragmentArgs result = new BindingOptionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMemberOptionList(@NonNull MemberBindingOptionList memberOptionList) {
      if (memberOptionList == null) {
        throw new IllegalArgumentException("Argument \"memberOptionList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberOptionList", memberOptionList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberBindingOptionList getMemberOptionList() {
      // Returns the staged list, which can be null only when the builder was copied from args that
      // had none.
      return (MemberBindingOptionList) arguments.get("memberOptionList");
    }
  }
}
