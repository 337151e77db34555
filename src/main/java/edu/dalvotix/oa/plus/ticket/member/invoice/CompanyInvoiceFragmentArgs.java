/*
 * Carries the company invoice screen's two string arguments in a HashMap keyed "companyName" and
 * "companyNumber". fromBundle reads them from a fragment's argument Bundle and requires both keys,
 * Builder sets both when navigating to the screen, and toBundle writes back each key present in
 * the map.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the company invoice screen: the saved company name and number.
 */
public class CompanyInvoiceFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to String; a value may be null even though its key is present.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private; instances come only from fromBundle or Builder.build.
   */
  private CompanyInvoiceFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so the built args do not share the builder's map.
   */
  private CompanyInvoiceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CompanyInvoiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CompanyInvoiceFragmentArgs __result = new CompanyInvoiceFragmentArgs();
    bundle.setClassLoader(CompanyInvoiceFragmentArgs.class.getClassLoader());
    // Only the key's presence is checked: a key mapped to null passes and is stored as null, so
    // getCompanyName may return null.
    if (bundle.containsKey("companyName")) {
      String companyName;
      companyName = bundle.getString("companyName");
      __result.arguments.put("companyName", companyName);
    } else {
      throw new IllegalArgumentException("Required argument \"companyName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("companyNumber")) {
      String companyNumber;
      companyNumber = bundle.getString("companyNumber");
      __result.arguments.put("companyNumber", companyNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"companyNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCompanyName() {
    return (String) arguments.get("companyName");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCompanyNumber() {
    return (String) arguments.get("companyNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys are written only if present; an args object from fromBundle or Builder holds both, so
    // both are written.
    if (arguments.containsKey("companyName")) {
      String companyName = (String) arguments.get("companyName");
      __result.putString("companyName", companyName);
    }
    if (arguments.containsKey("companyNumber")) {
      String companyNumber = (String) arguments.get("companyNumber");
      __result.putString("companyNumber", companyNumber);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String companyName, @Nullable String companyNumber) {
      // Both keys are put even when the value is null, which keeps fromBundle's presence check
      // satisfied on the receiving side.
      this.arguments.put("companyName", companyName);
      this.arguments.put("companyNumber", companyNumber);
    }

    @NonNull
    public CompanyInvoiceFragmentArgs build() {
      CompanyInvoiceFragmentArgs result = new CompanyInvoiceFragmentArgs(arguments);
      return result;
    }
  }
}
