/*
 * Holds the flagship search screen's single navigation argument, "flagship", in a private map, and
 * converts it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle need
 * the key to be present, though its value may be null, and throw IllegalArgumentException when it
 * is missing. toBundle and toSavedStateHandle write the key only if the map holds it. Builder
 * starts from a copy of an existing instance's map or from a given value, and build() copies that
 * map into a new instance.
 */
package edu.dalvotix.oa.plus.ticket.flagship.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FlagshipSearchFragmentArgs implements NavArgs {
  /**
   * A key stored with a null value is distinct from an absent key, and equals checks presence
   * separately.
   */
  private final HashMap arguments = new HashMap();

  private FlagshipSearchFragmentArgs() {
  }

  private FlagshipSearchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FlagshipSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FlagshipSearchFragmentArgs __result = new FlagshipSearchFragmentArgs();
    bundle.setClassLoader(FlagshipSearchFragmentArgs.class.getClassLoader());
    // containsKey is true even when the stored value is null, so a null flagship passes this check
    // and is kept.
    if (bundle.containsKey("flagship")) {
      String flagship;
      flagship = bundle.getString("flagship");
      __result.arguments.put("flagship", flagship);
    } else {
      throw new IllegalArgumentException("Required argument \"flagship\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FlagshipSearchFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FlagshipSearchFragmentArgs __result = new FlagshipSearchFragmentArgs();
    if (savedStateHandle.contains("flagship")) {
      String flagship;
      flagship = savedStateHandle.get("flagship");
      __result.arguments.put("flagship", flagship);
    } else {
      throw new IllegalArgumentException("Required argument \"flagship\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every construction path shown puts the key, so in practice this check does not skip the
    // write.
    if (arguments.containsKey("flagship")) {
      String flagship = (String) arguments.get("flagship");
      __result.putString("flagship", flagship);
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("flagship")) {
      String flagship = (String) arguments.get("flagship");
      __result.set("flagship", flagship);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getFlagship() {
    return (String) arguments.get("flagship");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FlagshipSearchFragmentArgs that = (FlagshipSearchFragmentArgs) object;
    // Presence is compared first, so an absent key and a key mapped to null are not equal.
    if (arguments.containsKey("flagship") != that.arguments.containsKey("flagship")) {
      return false;
    }
    // Null-safe comparison: two null flagships are equal, and null against a non-null value is
    // not.
    if (getFlagship() != null ? !getFlagship().equals(that.getFlagship()) : that.getFlagship() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a null flagship the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getFlagship() != null ? getFlagship().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FlagshipSearchFragmentArgs{"
        + "flagship=" + getFlagship()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * putAll copies the entries, so setFlagship on this builder leaves the original unchanged.
     */
    public Builder(@NonNull FlagshipSearchFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@Nullable String flagship) {
      this.arguments.put("flagship", flagship);
    }

    @NonNull
    public FlagshipSearchFragmentArgs build() {
      // The constructor copies the map, so later builder changes do not reach instances already
      // built.
      FlagshipSearchFragmentArgs result = new FlagshipSearchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlagship(@Nullable String flagship) {
      this.arguments.put("flagship", flagship);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFlagship() {
      return (String) arguments.get("flagship");
    }
  }
}
