/*
 * Carries two required navigation arguments for CheckoutFailFragment: an int errorCode and a
 * mergeTransactionId string whose key must be present but whose value may be null. Values sit in
 * an untyped HashMap. fromBundle and fromSavedStateHandle read them from saved state, Builder sets
 * them from code, and toBundle and toSavedStateHandle write back only the keys present. Because
 * every creation path sets both keys, a round trip through a Bundle keeps both.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CheckoutFailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unused")
  private CheckoutFailFragmentArgs() {
  }

  private CheckoutFailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CheckoutFailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckoutFailFragmentArgs __result = new CheckoutFailFragmentArgs();
    bundle.setClassLoader(CheckoutFailFragmentArgs.class.getClassLoader());
    // A missing errorCode throws before mergeTransactionId is checked, so the error names the
    // first missing argument.
    if (bundle.containsKey("errorCode")) {
      int errorCode = bundle.getInt("errorCode");
      __result.arguments.put("errorCode", errorCode);
    } else {
      throw new IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mergeTransactionId")) {
      // A null string is stored as is; only the absence of the key is rejected.
      String mergeTransactionId = bundle.getString("mergeTransactionId");
      __result.arguments.put("mergeTransactionId", mergeTransactionId);
    } else {
      throw new IllegalArgumentException("Required argument \"mergeTransactionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CheckoutFailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CheckoutFailFragmentArgs __result = new CheckoutFailFragmentArgs();
    if (savedStateHandle.contains("errorCode")) {
      // The cast unboxes an Integer, so a stored null would throw NullPointerException.
      int errorCode = (int) savedStateHandle.get("errorCode");
      __result.arguments.put("errorCode", errorCode);
    } else {
      throw new IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mergeTransactionId")) {
      String mergeTransactionId = (String) savedStateHandle.get("mergeTransactionId");
      __result.arguments.put("mergeTransactionId", mergeTransactionId);
    } else {
      throw new IllegalArgumentException("Required argument \"mergeTransactionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getErrorCode() {
    // Unboxes the stored Integer; every creation path puts errorCode, so the key is present.
    return (int) arguments.get("errorCode");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMergeTransactionId() {
    return (String) arguments.get("mergeTransactionId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only when present; for instances from the factories or Builder that
    // means both keys are written.
    if (arguments.containsKey("errorCode")) {
      int errorCode = (int) arguments.get("errorCode");
      __result.putInt("errorCode", errorCode);
    }
    if (arguments.containsKey("mergeTransactionId")) {
      String mergeTransactionId = (String) arguments.get("mergeTransactionId");
      __result.putString("mergeTransactionId", mergeTransactionId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("errorCode")) {
      int errorCode = (int) arguments.get("errorCode");
      __result.set("errorCode", errorCode);
    }
    if (arguments.containsKey("mergeTransactionId")) {
      String mergeTransactionId = (String) arguments.get("mergeTransactionId");
      __result.set("mergeTransactionId", mergeTransactionId);
    }
    return __result;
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
    CheckoutFailFragmentArgs that = (CheckoutFailFragmentArgs) object;
    // Compares key presence and value for errorCode, then for mergeTransactionId, where two nulls
    // count as equal.
    if (arguments.containsKey("errorCode") != that.arguments.containsKey("errorCode")) {
      return false;
    }
    if (getErrorCode() != that.getErrorCode()) {
      return false;
    }
    if (arguments.containsKey("mergeTransactionId") != that.arguments.containsKey("mergeTransactionId")) {
      return false;
    }
    if (getMergeTransactionId() != null ? !getMergeTransactionId().equals(that.getMergeTransactionId()) : that.getMergeTransactionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: errorCode 50 and a null id give 31 * 1 + 50 = 81, then 31 * 81 + 0 = 2511.
    result = 31 * result + getErrorCode();
    result = 31 * result + (getMergeTransactionId() != null ? getMergeTransactionId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckoutFailFragmentArgs{"
        + "errorCode=" + getErrorCode()
        + ", mergeTransactionId=" + getMergeTransactionId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Both keys are set even when mergeTransactionId is null, so build yields an instance with
     * both arguments present.
     */
    public Builder(int errorCode, @Nullable String mergeTransactionId) {
      this.arguments.put("errorCode", errorCode);
      this.arguments.put("mergeTransactionId", mergeTransactionId);
    }

    public Builder(@NonNull CheckoutFailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CheckoutFailFragmentArgs build() {
      // The constructor copies the map, so later setter calls on this Builder do not change the
      // built instance.
      CheckoutFailFragmentArgs result = new CheckoutFailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setErrorCode(int errorCode) {
      this.arguments.put("errorCode", errorCode);
      return this;
    }

    @NonNull
    public Builder setMergeTransactionId(@Nullable String mergeTransactionId) {
      this.arguments.put("mergeTransactionId", mergeTransactionId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getErrorCode() {
      return (int) arguments.get("errorCode");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMergeTransactionId() {
      return (String) arguments.get("mergeTransactionId");
    }
  }
}
