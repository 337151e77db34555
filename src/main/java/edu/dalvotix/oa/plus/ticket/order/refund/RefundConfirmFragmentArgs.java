/*
 * Holds the three navigation arguments of the refund confirmation screen and converts them to and
 * from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read each key and
 * throw when any of the three is missing. Only confirmList is also rejected when its value is
 * null; welfares and invoiceConfig may hold null. toBundle and toSavedStateHandle write back every
 * key that is present, storing each value as Parcelable or Serializable. Builder copies or fills a
 * map and hands it to the private map constructor, which copies it again, so a built instance is
 * unaffected by later Builder calls.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.InvoiceConfigSettingDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmListDto;
import edu.dalvotix.oa.plus.ticket.model.WelfareList;

import java.io.Serializable;
import java.util.HashMap;

public class RefundConfirmFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; a key may be present with a null value, which differs
   * from an absent key in equals.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static readers, which then fill the map key by key.
   */
  private RefundConfirmFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RefundConfirmFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RefundConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RefundConfirmFragmentArgs __result = new RefundConfirmFragmentArgs();
    // The class loader is set before reading so the Bundle can rebuild the app's own Parcelable
    // and Serializable types.
    bundle.setClassLoader(RefundConfirmFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("confirmList")) {
      RefundConfirmListDto confirmList;
      // The check is on the declared class, not the stored value, so it passes or fails the same
      // way every time.
      if (Parcelable.class.isAssignableFrom(RefundConfirmListDto.class) || Serializable.class.isAssignableFrom(RefundConfirmListDto.class)) {
        confirmList = (RefundConfirmListDto) bundle.get("confirmList");
      } else {
        throw new UnsupportedOperationException(RefundConfirmListDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Only confirmList forbids null; a present key with a null value fails here.
      if (confirmList == null) {
        throw new IllegalArgumentException("Argument \"confirmList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("confirmList", confirmList);
    } else {
      throw new IllegalArgumentException("Required argument \"confirmList\" is missing and does not have an android:defaultValue");
    }
    // The key must exist even though its value may be null.
    if (bundle.containsKey("welfares")) {
      WelfareList welfares;
      if (Parcelable.class.isAssignableFrom(WelfareList.class) || Serializable.class.isAssignableFrom(WelfareList.class)) {
        welfares = (WelfareList) bundle.get("welfares");
      } else {
        throw new UnsupportedOperationException(WelfareList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A null welfares value is stored as is, keeping the key present.
      __result.arguments.put("welfares", welfares);
    } else {
      throw new IllegalArgumentException("Required argument \"welfares\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("invoiceConfig")) {
      InvoiceConfigSettingDto invoiceConfig;
      if (Parcelable.class.isAssignableFrom(InvoiceConfigSettingDto.class) || Serializable.class.isAssignableFrom(InvoiceConfigSettingDto.class)) {
        invoiceConfig = (InvoiceConfigSettingDto) bundle.get("invoiceConfig");
      } else {
        throw new UnsupportedOperationException(InvoiceConfigSettingDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("invoiceConfig", invoiceConfig);
    } else {
      throw new IllegalArgumentException("Required argument \"invoiceConfig\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RefundConfirmFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RefundConfirmFragmentArgs __result = new RefundConfirmFragmentArgs();
    if (savedStateHandle.contains("confirmList")) {
      RefundConfirmListDto confirmList;
      confirmList = (RefundConfirmListDto) savedStateHandle.get("confirmList");
      if (confirmList == null) {
        throw new IllegalArgumentException("Argument \"confirmList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("confirmList", confirmList);
    } else {
      throw new IllegalArgumentException("Required argument \"confirmList\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("welfares")) {
      WelfareList welfares;
      // A null value is accepted and stored, as in fromBundle.
      welfares = (WelfareList) savedStateHandle.get("welfares");
      __result.arguments.put("welfares", welfares);
    } else {
      throw new IllegalArgumentException("Required argument \"welfares\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("invoiceConfig")) {
      InvoiceConfigSettingDto invoiceConfig;
      invoiceConfig = (InvoiceConfigSettingDto) savedStateHandle.get("invoiceConfig");
      __result.arguments.put("invoiceConfig", invoiceConfig);
    } else {
      throw new IllegalArgumentException("Required argument \"invoiceConfig\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RefundConfirmListDto getConfirmList() {
    // Non-null when built through fromBundle, fromSavedStateHandle or the Builder, since each
    // rejects a null confirmList.
    return (RefundConfirmListDto) arguments.get("confirmList");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public WelfareList getWelfares() {
    // Returns null either when the key holds null or when it is absent.
    return (WelfareList) arguments.get("welfares");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public InvoiceConfigSettingDto getInvoiceConfig() {
    return (InvoiceConfigSettingDto) arguments.get("invoiceConfig");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("confirmList")) {
      RefundConfirmListDto confirmList = (RefundConfirmListDto) arguments.get("confirmList");
      // Parcelable is tried first, so a type implementing both interfaces is stored as Parcelable;
      // a null value also takes this branch, because casting null never fails.
      if (Parcelable.class.isAssignableFrom(RefundConfirmListDto.class) || confirmList == null) {
        __result.putParcelable("confirmList", (Parcelable) Parcelable.class.cast(confirmList));
      } else if (Serializable.class.isAssignableFrom(RefundConfirmListDto.class)) {
        __result.putSerializable("confirmList", (Serializable) Serializable.class.cast(confirmList));
      } else {
        throw new UnsupportedOperationException(RefundConfirmListDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Same branch order as confirmList, with null going through putParcelable.
    if (arguments.containsKey("welfares")) {
      WelfareList welfares = (WelfareList) arguments.get("welfares");
      if (Parcelable.class.isAssignableFrom(WelfareList.class) || welfares == null) {
        __result.putParcelable("welfares", (Parcelable) Parcelable.class.cast(welfares));
      } else if (Serializable.class.isAssignableFrom(WelfareList.class)) {
        __result.putSerializable("welfares", (Serializable) Serializable.class.cast(welfares));
      } else {
        throw new UnsupportedOperationException(WelfareList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("invoiceConfig")) {
      // Same branch order again for the invoice settings.
      InvoiceConfigSettingDto invoiceConfig = (InvoiceConfigSettingDto) arguments.get("invoiceConfig");
      if (Parcelable.class.isAssignableFrom(InvoiceConfigSettingDto.class) || invoiceConfig == null) {
        __result.putParcelable("invoiceConfig", (Parcelable) Parcelable.class.cast(invoiceConfig));
      } else if (Serializable.class.isAssignableFrom(InvoiceConfigSettingDto.class)) {
        __result.putSerializable("invoiceConfig", (Serializable) Serializable.class.cast(invoiceConfig));
      } else {
        throw new UnsupportedOperationException(InvoiceConfigSettingDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("confirmList")) {
      RefundConfirmListDto confirmList = (RefundConfirmListDto) arguments.get("confirmList");
      if (Parcelable.class.isAssignableFrom(RefundConfirmListDto.class) || confirmList == null) {
        __result.set("confirmList", (Parcelable) Parcelable.class.cast(confirmList));
      } else if (Serializable.class.isAssignableFrom(RefundConfirmListDto.class)) {
        __result.set("confirmList", (Serializable) Serializable.class.cast(confirmList));
      } else {
        throw new UnsupportedOperationException(RefundConfirmListDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("welfares")) {
      WelfareList welfares = (WelfareList) arguments.get("welfares");
      // A null welfares value is set through the Parcelable branch, keeping the key present in the
      // handle.
      if (Parcelable.class.isAssignableFrom(WelfareList.class) || welfares == null) {
        __result.set("welfares", (Parcelable) Parcelable.class.cast(welfares));
      } else if (Serializable.class.isAssignableFrom(WelfareList.class)) {
        __result.set("welfares", (Serializable) Serializable.class.cast(welfares));
      } else {
        throw new UnsupportedOperationException(WelfareList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("invoiceConfig")) {
      InvoiceConfigSettingDto invoiceConfig = (InvoiceConfigSettingDto) arguments.get("invoiceConfig");
      if (Parcelable.class.isAssignableFrom(InvoiceConfigSettingDto.class) || invoiceConfig == null) {
        __result.set("invoiceConfig", (Parcelable) Parcelable.class.cast(invoiceConfig));
      } else if (Serializable.class.isAssignableFrom(InvoiceConfigSettingDto.class)) {
        __result.set("invoiceConfig", (Serializable) Serializable.class.cast(invoiceConfig));
      } else {
        throw new UnsupportedOperationException(InvoiceConfigSettingDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RefundConfirmFragmentArgs that = (RefundConfirmFragmentArgs) object;
    if (arguments.containsKey("confirmList") != that.arguments.containsKey("confirmList")) {
      return false;
    }
    if (getConfirmList() != null ? !getConfirmList().equals(that.getConfirmList()) : that.getConfirmList() != null) {
      return false;
    }
    if (arguments.containsKey("welfares") != that.arguments.containsKey("welfares")) {
      return false;
    }
    if (getWelfares() != null ? !getWelfares().equals(that.getWelfares()) : that.getWelfares() != null) {
      return false;
    }
    if (arguments.containsKey("invoiceConfig") != that.arguments.containsKey("invoiceConfig")) {
      return false;
    }
    if (getInvoiceConfig() != null ? !getInvoiceConfig().equals(that.getInvoiceConfig()) : that.getInvoiceConfig() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getConfirmList() != null ? getConfirmList().hashCode() : 0);
    result = 31 * result + (getWelfares() != null ? getWelfares().hashCode() : 0);
    result = 31 * result + (getInvoiceConfig() != null ? getInvoiceConfig().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RefundConfirmFragmentArgs{"
        + "confirmList=" + getConfirmList()
        + ", welfares=" + getWelfares()
        + ", invoiceConfig=" + getInvoiceConfig()
        + "}";
  }

  /**
   * Collects arguments in its own map; build hands that map to the private constructor, which
   * copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RefundConfirmFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RefundConfirmListDto confirmList, @Nullable WelfareList welfares,
        @Nullable InvoiceConfigSettingDto invoiceConfig) {
      if (confirmList == null) {
        throw new IllegalArgumentException("Argument \"confirmList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirmList", confirmList);
      this.arguments.put("welfares", welfares);
      this.arguments.put("invoiceConfig", invoiceConfig);
    }

    @NonNull
    public RefundConfirmFragmentArgs build() {
      // The constructor copies the map, so setters called after build do not alter the returned
      // instance.
      RefundConfirmFragmentArgs result = new RefundConfirmFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setConfirmList(@NonNull RefundConfirmListDto confirmList) {
      if (confirmList == null) {
        throw new IllegalArgumentException("Argument \"confirmList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirmList", confirmList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setWelfares(@Nullable WelfareList welfares) {
      this.arguments.put("welfares", welfares);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setInvoiceConfig(@Nullable InvoiceConfigSettingDto invoiceConfig) {
      this.arguments.put("invoiceConfig", invoiceConfig);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefundConfirmListDto getConfirmList() {
      return (RefundConfirmListDto) arguments.get("confirmList");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public WelfareList getWelfares() {
      return (WelfareList) arguments.get("welfares");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public InvoiceConfigSettingDto getInvoiceConfig() {
      return (InvoiceConfigSettingDto) arguments.get("invoiceConfig");
    }
  }
}
