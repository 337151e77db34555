/*
 * Exposes the views of the checkout failure layout as typed, non-null fields, with static
 * factories that inflate the layout or bind a view already inflated from it. Convenience factories
 * add the default binding component and forward to variants that pass the layout id to the data
 * binding layer. Those variants cast the binding it returns to this type. Subclasses pass the
 * located views to the protected constructor, which only stores them.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class CheckoutFailFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView backToCart;

  /**
   * Declared as a plain ImageView, unlike backButton, so the view found for this id must be at
   * least an ImageView for the subclass cast to succeed.
   */
  @NonNull
  public final ImageView checkoutSuccessIcon;

  @NonNull
  public final TextView checkoutSuccessTitle;

  @NonNull
  public final TextView failMessage;

  @NonNull
  public final TextView goExplore;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Stores each view as given. The base class uses _localFieldCount to size its table of observed
   * fields.
   */
  protected CheckoutFailFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, TextView backToCart, ImageView checkoutSuccessIcon,
      TextView checkoutSuccessTitle, TextView failMessage, TextView goExplore,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backToCart = backToCart;
    this.checkoutSuccessIcon = checkoutSuccessIcon;
    this.checkoutSuccessTitle = checkoutSuccessTitle;
    this.failMessage = failMessage;
    this.goExplore = goExplore;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Relies on the default component, which may be null when none was set.
   */
  public static CheckoutFailFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
    * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
    */
  @NonNull
  @Deprecated
  public static CheckoutFailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates checkout_fail_frag into root when attachToRoot is true. Otherwise it only uses
    // root, if any, to resolve layout parameters.
    return (CheckoutFailFragBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.checkout_fail_frag, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutFailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
    * @deprecated Use {@link DataBindingUtil#bind(View, androidx.databinding.DataBindingComponent)}
    */
  @Deprecated
  public static CheckoutFailFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding layer confirm the view's origin and return the matching
    // concrete binding.
    return (CheckoutFailFragBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.checkout_fail_frag);
  }

  @NonNull
  public static CheckoutFailFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the variant below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
    * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
    */
  @NonNull
  @Deprecated
  public static CheckoutFailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root stays detached until the caller adds it.
    return (CheckoutFailFragBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.checkout_fail_frag, null, false, component);
  }
}
