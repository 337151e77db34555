/*
 * Holds typed handles to the views of the refund selection layout and offers static factories that
 * inflate or bind that layout. Each inflate and bind overload ends in the library's
 * inflateInternal or bind, called with ResourceIds.layout.refund_select_frag, and those calls
 * create the concrete binding. The constructor only stores the views it receives, so the
 * subclass's super call must pass them in parameter order. Overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class RefundSelectFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final TextView category;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final RecyclerView refundContentList;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView totalCountValue;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceValue;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views are
   * assigned by parameter position, so the caller's argument order, not the layout, decides which
   * view lands in which field; for example, swapping the totalCount and totalPrice arguments would
   * silently swap the two fields.
   */
  protected RefundSelectFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, TextView cancel, ToggleButton cart, TextView category,
      View centerOfCart, TextView confirm, ConstraintLayout confirmLayout, TextView itemCount,
      RecyclerView refundContentList, ConstraintLayout toolbarLayout, TextView totalCount,
      TextView totalCountValue, TextView totalPrice, TextView totalPriceValue) {
    // The base class must be set up before the fields are assigned, as Java requires super first.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cancel = cancel;
    this.cart = cart;
    this.category = category;
    this.centerOfCart = centerOfCart;
    this.confirm = confirm;
    this.confirmLayout = confirmLayout;
    this.itemCount = itemCount;
    this.refundContentList = refundContentList;
    this.toolbarLayout = toolbarLayout;
    this.totalCount = totalCount;
    this.totalCountValue = totalCountValue;
    this.totalPrice = totalPrice;
    this.totalPriceValue = totalPriceValue;
  }

  /**
   * Passes the optional parent and attach choice through; with attachToRoot true the new tree is
   * added to root.
   */
  @NonNull
  public static RefundSelectFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundSelectFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundSelectFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates refund_select_frag and returns the binding created for it, typed by
    // the generic argument.
    return ViewDataBinding.<RefundSelectFragBinding>inflateInternal(inflater, ResourceIds.layout.refund_select_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefundSelectFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefundSelectFragBinding>inflateInternal(inflater, ResourceIds.layout.refund_select_frag, null, false, component);
  }

  /**
   * Uses the default component, so callers need not pass one.
   */
  public static RefundSelectFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundSelectFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a refund_select_frag tree.
    return (RefundSelectFragBinding)bind(component, view, ResourceIds.layout.refund_select_frag);
  }
}
