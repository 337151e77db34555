/*
 * Carries the mobile barcode screen's single string argument under the key "barcode" in a HashMap.
 * fromBundle requires the key but accepts a null value, Builder always puts the key, and toBundle
 * writes it back when present.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Argument of the mobile barcode screen: the saved barcode, or null when none is set.
 */
public class InvoiceVehicleFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to String; the "barcode" value may be null.
   */
  private final HashMap arguments = new HashMap();

  private InvoiceVehicleFragmentArgs() {
  }

  /**
   * Copies the builder's entries rather than sharing its map.
   */
  private InvoiceVehicleFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static InvoiceVehicleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InvoiceVehicleFragmentArgs __result = new InvoiceVehicleFragmentArgs();
    bundle.setClassLoader(InvoiceVehicleFragmentArgs.class.getClassLoader());
    // Only the key's presence is required: a key mapped to null is accepted, and getBarcode then
    // returns null.
    if (bundle.containsKey("barcode")) {
      String barcode;
      barcode = bundle.getString("barcode");
      __result.arguments.put("barcode", barcode);
    } else {
      throw new IllegalArgumentException("Required argument \"barcode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getBarcode() {
    return (String) arguments.get("barcode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("barcode")) {
      String barcode = (String) arguments.get("barcode");
      __result.putString("barcode", barcode);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String barcode) {
      // The key is put even for a null barcode, so fromBundle on the receiving side finds it.
      this.arguments.put("barcode", barcode);
    }

    @NonNull
    public InvoiceVehicleFragmentArgs build() {
      InvoiceVehicleFragmentArgs result = new InvoiceVehicleFragmentArgs(arguments);
      return result;
    }
  }
}
