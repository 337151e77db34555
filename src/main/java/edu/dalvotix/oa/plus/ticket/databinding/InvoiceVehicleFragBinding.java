/*
 * Gives typed, final access to the seven id'd views of the invoice_vehicle_frag layout, including
 * one EditText for the barcode input, next to TextViews, two ConstraintLayouts and an image view.
 * Static factories inflate the layout or bind an existing tree, and each one funnels into the base
 * class with this layout's id. A subclass locates the views and passes them to the protected
 * constructor.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * Abstract because only the factories create instances, through the subclass that supplies the
 * located views.
 */
public abstract class InvoiceVehicleFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The only editable view here; its declared EditText type must match the layout, or the
   * subclass's cast fails during binding.
   */
  @NonNull
  public final EditText mobileBarcodeInput;

  @NonNull
  public final TextView mobileBarcodeInputErrorNotice;

  @NonNull
  public final ConstraintLayout mobileBarcodeLayout;

  @NonNull
  public final TextView remove;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Requires a view inflated from invoice_vehicle_frag; binding a view from another layout throws
   * instead of returning null fields.
   */
  public static InvoiceVehicleFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InvoiceVehicleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is an untyped Object and is checked by the base class when cast.
   */
  @Deprecated
  public static InvoiceVehicleFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (InvoiceVehicleFragBinding)bind(component, view, ResourceIds.layout.invoice_vehicle_frag);
  }

  @Deprecated
  @NonNull
  public static InvoiceVehicleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InvoiceVehicleFragBinding)inflateInternal(inflater, ResourceIds.layout.invoice_vehicle_frag, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attach, so the root's layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  public static InvoiceVehicleFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceVehicleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InvoiceVehicleFragBinding)inflateInternal(inflater, ResourceIds.layout.invoice_vehicle_frag, null, false, component);
  }

  /**
   * Fields are set once here and are final, so a binding never switches to another view tree.
   */
  protected InvoiceVehicleFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, TextView confirmButton, EditText mobileBarcodeInput,
      TextView mobileBarcodeInputErrorNotice, ConstraintLayout mobileBarcodeLayout,
      TextView remove, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.mobileBarcodeInput = mobileBarcodeInput;
    this.mobileBarcodeInputErrorNotice = mobileBarcodeInputErrorNotice;
    this.mobileBarcodeLayout = mobileBarcodeLayout;
    this.remove = remove;
    this.titleLayout = titleLayout;
  }
}
