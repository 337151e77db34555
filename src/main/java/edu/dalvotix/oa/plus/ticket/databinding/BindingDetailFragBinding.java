/*
 * Holds typed references to the seventeen views of the binding_detail_frag layout and provides the
 * static inflate and bind factories that produce an instance through ViewDataBinding. Callers get
 * the concrete subclass from the library, which passes each located view into the protected
 * constructor; the fields then stay fixed for the binding's life. Overloads without a component
 * argument use DataBindingUtil's default component, and the deprecated ones take the component
 * from the caller.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class BindingDetailFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ToggleButton barcode;

  @NonNull
  public final ImageView bindingImage;

  @NonNull
  public final TextView bindingInfo;

  @NonNull
  public final View blur;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView invalidMask;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView light;

  /**
   * Here privacyPolicy is a plain TextView, not an included binding as it is in
   * AutoSelectFragBinding.
   */
  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ConstraintLayout removeBinding;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Views arrive in the same order as the fields. Swapping two parameters of the same type, such
   * as divider1 and divider2, would compile but wire the wrong views.
   */
  protected BindingDetailFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, ToggleButton barcode, ImageView bindingImage,
      TextView bindingInfo, View blur, ToggleButton cart, View centerOfCart, View divider1,
      View divider2, TextView duration, TextView invalidMask, TextView itemCount, ImageView light,
      TextView privacyPolicy, ConstraintLayout removeBinding, TextView title,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.barcode = barcode;
    this.bindingImage = bindingImage;
    this.bindingInfo = bindingInfo;
    this.blur = blur;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.duration = duration;
    this.invalidMask = invalidMask;
    this.itemCount = itemCount;
    this.light = light;
    this.privacyPolicy = privacyPolicy;
    this.removeBinding = removeBinding;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static BindingDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent; with false, parent is used
    // only for layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindingDetailFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindingDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindingDetailFragBinding>inflateInternal(inflater, ResourceIds.layout.binding_detail_frag, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BindingDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding class the library returns.
    return ViewDataBinding.<BindingDetailFragBinding>inflateInternal(inflater, ResourceIds.layout.binding_detail_frag, parent, attachToParent, component);
  }

  public static BindingDetailFragBinding bind(@NonNull View view) {
    // Use this for a view already inflated from binding_detail_frag; it applies the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingDetailFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result for this layout id to this type.
    return (BindingDetailFragBinding)bind(component, view, ResourceIds.layout.binding_detail_frag);
  }
}
