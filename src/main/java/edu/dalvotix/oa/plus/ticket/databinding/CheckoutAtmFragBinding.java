/*
 * Exposes the views of the ATM checkout result layout as typed, non-null fields, and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Each
 * convenience factory fills in the default binding component and forwards to a variant that takes
 * an explicit component. That variant hands the layout id to the data binding layer and casts the
 * binding it returns back to this type. Subclasses pass the located views to the protected
 * constructor, which only stores them.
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
 * Abstract: callers get an instance through the factories below and read the view fields directly
 * instead of looking views up by id.
 */
public abstract class CheckoutAtmFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final ConstraintLayout atmInfoLayout;

  @NonNull
  public final TextView bankCode;

  @NonNull
  public final TextView checkoutSuccessMessage;

  @NonNull
  public final TextView checkoutSuccessTitle;

  @NonNull
  public final OpentixImageView copy;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView goExplore;

  @NonNull
  public final TextView goOrderList;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView price;

  /**
   * The _localFieldCount value goes to the base class, which sizes its table of observed fields
   * from it.
   */
  protected CheckoutAtmFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, ConstraintLayout atmInfoLayout, TextView bankCode,
      TextView checkoutSuccessMessage, TextView checkoutSuccessTitle, OpentixImageView copy,
      TextView expiration, TextView goExplore, TextView goOrderList, TextView notice,
      TextView orderStatus, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.atmInfoLayout = atmInfoLayout;
    this.bankCode = bankCode;
    this.checkoutSuccessMessage = checkoutSuccessMessage;
    this.checkoutSuccessTitle = checkoutSuccessTitle;
    this.copy = copy;
    this.expiration = expiration;
    this.goExplore = goExplore;
    this.goOrderList = goOrderList;
    this.notice = notice;
    this.orderStatus = orderStatus;
    this.price = price;
  }

  /**
   * Binds using the process-wide default component, which may be null when none was set.
   */
  public static CheckoutAtmFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
    * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
    */
  @NonNull
  @Deprecated
  public static CheckoutAtmFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the hierarchy comes back detached. With a root and
    // attachToRoot true, the inflated views are added to root.
    return (CheckoutAtmFragBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.checkout_atm_frag, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutAtmFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
    * @deprecated Use {@link DataBindingUtil#bind(View, androidx.databinding.DataBindingComponent)}
    */
  @Deprecated
  public static CheckoutAtmFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding layer check which layout the view came from and pick the
    // matching concrete binding.
    return (CheckoutAtmFragBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.checkout_atm_frag);
  }

  @NonNull
  public static CheckoutAtmFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
    * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
    */
  @NonNull
  @Deprecated
  public static CheckoutAtmFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false mean the layout parameters are not resolved against a parent, and the caller
    // must attach the returned root.
    return (CheckoutAtmFragBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.checkout_atm_frag, null, false, component);
  }
}
