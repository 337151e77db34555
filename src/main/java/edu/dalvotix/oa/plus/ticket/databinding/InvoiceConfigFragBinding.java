/*
 * Exposes the views of the invoice_config_frag layout as typed final fields, so callers reach them
 * without looking views up by id, and offers static factories that either inflate that layout or
 * attach to a tree already inflated from it. Every factory ends in ViewDataBinding.bind or
 * inflateInternal with the same layout id. The object returned is a subclass whose constructor
 * supplies each located view, and the cast in each factory relies on that. Each field is assigned
 * once in the protected constructor, so a binding stays tied to the one view tree it was built
 * from.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * Abstract because instances come only through the factories; the subclass finds the views and
 * hands them to the constructor, so no lookup logic lives here.
 */
public abstract class InvoiceConfigFragBinding extends ViewDataBinding {
  /**
   * Each field's declared type must match the view class used in the layout, because the subclass
   * casts the located view to this type and a mismatch throws ClassCastException while binding.
   */
  @NonNull
  public final ConstraintLayout address;

  @NonNull
  public final ConstraintLayout addressDataLayout;

  @NonNull
  public final TextView addressHint;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView cancelReturn;

  @NonNull
  public final ConstraintLayout companyDataLayout;

  @NonNull
  public final ConstraintLayout companyInvoice;

  @NonNull
  public final TextView companyInvoiceValue;

  @NonNull
  public final TextView companyInvoiceVehicleHint;

  @NonNull
  public final TextView companyInvoiceVehicleTitle;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final OpentixImageView goAddress;

  @NonNull
  public final OpentixImageView goBarcode;

  @NonNull
  public final OpentixImageView goCompany;

  @NonNull
  public final OpentixImageView goInvoiceReturn;

  @NonNull
  public final TextView hasBarcode;

  @NonNull
  public final TextView hasNoBarcode;

  @NonNull
  public final ConstraintLayout invoiceReturn;

  @NonNull
  public final TextView invoiceReturnHint;

  @NonNull
  public final ConstraintLayout mobileBarcode;

  @NonNull
  public final TextView mobileBarcodeTitle;

  @NonNull
  public final TextView mobileBarcodeValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final ConstraintLayout returnInvoiceLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Uses the default component; the view must be the root of a tree inflated from
   * invoice_config_frag, otherwise binding fails with an exception rather than returning a partial
   * binding.
   */
  public static InvoiceConfigFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; root may be null only when nothing is to
   * be attached.
   */
  @NonNull
  public static InvoiceConfigFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component travels as a plain Object and is cast by the base class, so a non-null value of
   * the wrong type fails there instead of here.
   */
  @Deprecated
  public static InvoiceConfigFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (InvoiceConfigFragBinding)bind(component, view, ResourceIds.layout.invoice_config_frag);
  }

  /**
   * Same path as the three-argument inflate, but with a caller-chosen component instead of the
   * default one.
   */
  @Deprecated
  @NonNull
  public static InvoiceConfigFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InvoiceConfigFragBinding)inflateInternal(inflater, ResourceIds.layout.invoice_config_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (null root, attachToRoot false), so layout_ attributes on the root of
   * the XML are not applied to any parent's layout params.
   */
  @NonNull
  public static InvoiceConfigFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceConfigFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InvoiceConfigFragBinding)inflateInternal(inflater, ResourceIds.layout.invoice_config_frag, null, false, component);
  }

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
   * because nothing in this layout is observed.
   */
  protected InvoiceConfigFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout address, ConstraintLayout addressDataLayout, TextView addressHint,
      TextView addressTitle, TextView addressValue, OpentixImageView backButton,
      TextView cancelReturn, ConstraintLayout companyDataLayout, ConstraintLayout companyInvoice,
      TextView companyInvoiceValue, TextView companyInvoiceVehicleHint,
      TextView companyInvoiceVehicleTitle, TextView companyName, OpentixImageView goAddress,
      OpentixImageView goBarcode, OpentixImageView goCompany, OpentixImageView goInvoiceReturn,
      TextView hasBarcode, TextView hasNoBarcode, ConstraintLayout invoiceReturn,
      TextView invoiceReturnHint, ConstraintLayout mobileBarcode, TextView mobileBarcodeTitle,
      TextView mobileBarcodeValue, TextView name, TextView phoneValue,
      ConstraintLayout returnInvoiceLayout, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressDataLayout = addressDataLayout;
    this.addressHint = addressHint;
    this.addressTitle = addressTitle;
    this.addressValue = addressValue;
    this.backButton = backButton;
    this.cancelReturn = cancelReturn;
    this.companyDataLayout = companyDataLayout;
    this.companyInvoice = companyInvoice;
    this.companyInvoiceValue = companyInvoiceValue;
    this.companyInvoiceVehicleHint = companyInvoiceVehicleHint;
    this.companyInvoiceVehicleTitle = companyInvoiceVehicleTitle;
    this.companyName = companyName;
    this.goAddress = goAddress;
    this.goBarcode = goBarcode;
    this.goCompany = goCompany;
    this.goInvoiceReturn = goInvoiceReturn;
    this.hasBarcode = hasBarcode;
    this.hasNoBarcode = hasNoBarcode;
    this.invoiceReturn = invoiceReturn;
    this.invoiceReturnHint = invoiceReturnHint;
    this.mobileBarcode = mobileBarcode;
    this.mobileBarcodeTitle = mobileBarcodeTitle;
    this.mobileBarcodeValue = mobileBarcodeValue;
    this.name = name;
    this.phoneValue = phoneValue;
    this.returnInvoiceLayout = returnInvoiceLayout;
    this.titleLayout = titleLayout;
  }
}
