/*
 * Holds two navigation arguments, an int mode and a nullable String voucherId, in one untyped map
 * keyed by argument name. Instances come from fromBundle or fromSavedStateHandle, which throw
 * IllegalArgumentException if either key is absent, or from Builder.build, which copies the
 * builder's map. Getters cast map values back to their types, and toBundle and toSavedStateHandle
 * write the values back under the same keys. equals and hashCode compare the two values, so args
 * rebuilt from the same bundle contents are equal.
 */
package edu.dalvotix.oa.plus.ticket.qrcode;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class QRCodeFragmentArgs implements NavArgs {
  @SuppressWarnings("squid:S3077")
  private final HashMap arguments = new HashMap<>();

  /**
   * Used only by the two factories, which fill the map or throw before returning.
   */
  private QRCodeFragmentArgs() {
  }

  @SuppressWarnings("squid:S3077")
  private QRCodeFragmentArgs(@SuppressWarnings("rawtypes") HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder that passed this map do not change
    // the new instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static QRCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    QRCodeFragmentArgs __result = new QRCodeFragmentArgs();
    // Sets the class loader before any value is read, so values unparceled from the bundle resolve
    // against this app's classes.
    bundle.setClassLoader(QRCodeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mode")) {
      int mode;
      mode = bundle.getInt("mode");
      __result.arguments.put("mode", mode);
    } else {
      throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("voucherId")) {
      String voucherId;
      // containsKey tests presence only, so a key stored with a null value yields a null voucherId
      // rather than an exception.
      voucherId = bundle.getString("voucherId");
      __result.arguments.put("voucherId", voucherId);
    } else {
      throw new IllegalArgumentException("Required argument \"voucherId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static QRCodeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    QRCodeFragmentArgs __result = new QRCodeFragmentArgs();
    if (savedStateHandle.contains("mode")) {
      int mode;
      //noinspection ConstantConditions
      mode = savedStateHandle.get("mode");
      __result.arguments.put("mode", mode);
    } else {
      throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("voucherId")) {
      String voucherId;
      //noinspection ConstantConditions
      voucherId = savedStateHandle.get("voucherId");
      __result.arguments.put("voucherId", voucherId);
    } else {
      throw new IllegalArgumentException("Required argument \"voucherId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  public int getMode() {
    // The unboxing cast never meets a missing key, because every way of building an instance puts
    // "mode".
    return (int) arguments.get("mode");
  }

  @Nullable
  @SuppressWarnings("unused")
  public String getVoucherId() {
    return (String) arguments.get("voucherId");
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
    QRCodeFragmentArgs that = (QRCodeFragmentArgs) object;
    // Both keys are always present, so this presence check and the one for voucherId pass for any
    // two instances; the value comparisons decide.
    if (this.arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
      @SuppressWarnings("squid:S1126")
      boolean __result = false;

      return __result;
    }
    if (getMode() != that.getMode()) {
      @SuppressWarnings("squid:S1126")
      boolean __result = false;

      return __result;
    }
    if (this.arguments.containsKey("voucherId") != that.arguments.containsKey("voucherId")) {
      @SuppressWarnings("squid:S1126")
      boolean __result = false;

      return __result;
    }
    // Null-safe comparison: two null voucherIds count as equal, while a null and a non-null
    // voucherId do not.
    if (getVoucherId() != null ? !getVoucherId().equals(that.getVoucherId()) : that.getVoucherId() != null) {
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
    // Example: mode 2 and a null voucherId give 31*1+2 = 33, then 31*33+0 = 1023.
    int __result = 1;
    __result = 31 * __result + getMode();
    __result = 31 * __result + (getVoucherId() != null ? getVoucherId().hashCode() : 0);
    return __result;
  }

  @NonNull
  @SuppressWarnings("unused")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A null voucherId is written as a null String under its key, so fromBundle on the result
    // finds the key and restores null instead of throwing.
    if (arguments.containsKey("mode")) {
      int mode;
      mode = (int) arguments.get("mode");
      __result.putInt("mode", mode);
    }
    if (arguments.containsKey("voucherId")) {
      String voucherId;
      voucherId = (String) arguments.get("voucherId");
      __result.putString("voucherId", voucherId);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unused")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, so fromSavedStateHandle on this handle rebuilds equal args.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mode")) {
      int mode;
      mode = (int) arguments.get("mode");
      __result.set("mode", mode);
    }
    if (arguments.containsKey("voucherId")) {
      String voucherId;
      voucherId = (String) arguments.get("voucherId");
      __result.set("voucherId", voucherId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unused")
  public String toString() {
    return "QRCodeFragmentArgs{"
        + "mode=" + getMode()
        + ", voucherId=" + getVoucherId()
        +  "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    @SuppressWarnings("squid:S3077")
    private final HashMap arguments = new HashMap<>();

    @SuppressWarnings("unused")
    public Builder(@NonNull QRCodeFragmentArgs original) {
      // Copies the map, so setters on this builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unused")
    public Builder(int mode, @Nullable String voucherId) {
      this.arguments.put("mode", mode);
      this.arguments.put("voucherId", voucherId);
    }

    @NonNull
    @SuppressWarnings("unused")
    public QRCodeFragmentArgs build() {
      // The constructor copies the map again, so args already built do not change when this
      // builder is changed afterwards.
      QRCodeFragmentArgs __result = new QRCodeFragmentArgs(arguments);
      return __result;
    }

    @NonNull
    @SuppressWarnings("unused")
    public Builder setMode(int mode) {
      this.arguments.put("mode", mode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unused")
    public Builder setVoucherId(@Nullable String voucherId) {
      this.arguments.put("voucherId", voucherId);
      return this;
    }

    @SuppressWarnings("unused")
    public int getMode() {
      return (int) arguments.get("mode");
    }

    @Nullable
    @SuppressWarnings("unused")
    public String getVoucherId() {
      return (String) arguments.get("voucherId");
    }
  }
}
