/*
 * Declares the typed view fields of the checkout success layout, together with the static entry
 * points that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the checkout_success_frag layout id, and both bind
 * overloads reach the base bind with the same id. When no component is given, the default
 * DataBindingUtil component is passed. The runtime then creates the concrete subclass, which fills
 * the eight final fields through the protected constructor.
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
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutSuccessFragBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBanner;

  @NonNull
  public final ConstraintLayout bottomBannerLayout;

  @NonNull
  public final ImageView checkoutSuccessIcon;

  @NonNull
  public final TextView checkoutSuccessTitle;

  @NonNull
  public final TextView goExplore;

  @NonNull
  public final TextView goOrderList;

  @NonNull
  public final ConstraintLayout successDialog;

  @NonNull
  public final ToggleButton successMessage;

  /**
   * Only a subclass constructor can call this. Each field is final and is assigned once here, so
   * the argument order must match the field meaning.
   */
  protected CheckoutSuccessFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBanner, ConstraintLayout bottomBannerLayout, ImageView checkoutSuccessIcon,
      TextView checkoutSuccessTitle, TextView goExplore, TextView goOrderList,
      ConstraintLayout successDialog, ToggleButton successMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBanner = bottomBanner;
    this.bottomBannerLayout = bottomBannerLayout;
    this.checkoutSuccessIcon = checkoutSuccessIcon;
    this.checkoutSuccessTitle = checkoutSuccessTitle;
    this.goExplore = goExplore;
    this.goOrderList = goOrderList;
    this.successDialog = successDialog;
    this.successMessage = successMessage;
  }

  @NonNull
  public static CheckoutSuccessFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent, through the overload that takes a
    // component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckoutSuccessFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as they do in LayoutInflater.inflate: when attachToRoot is
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutSuccessFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CheckoutSuccessFragBinding>inflateInternal(inflater, edu.dalvotix.oa.plus.ticket.ResourceIds.layout.checkout_success_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CheckoutSuccessFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view receives no layout params from a
    // parent.
    return ViewDataBinding.<CheckoutSuccessFragBinding>inflateInternal(inflater, edu.dalvotix.oa.plus.ticket.ResourceIds.layout.checkout_success_frag, null, false, component);
  }

  public static CheckoutSuccessFragBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutSuccessFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from checkout_success_frag, because the base
    // bind picks the binding class from that layout id.
    return (CheckoutSuccessFragBinding)bind(component, view, edu.dalvotix.oa.plus.ticket.ResourceIds.layout.checkout_success_frag);
  }
}
