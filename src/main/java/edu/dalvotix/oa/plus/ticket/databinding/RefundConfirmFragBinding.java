/*
 * Gives typed access to the fourteen views of the refund_confirm_frag layout. These are a toolbar
 * layout with a back button, category and item count, a cart ToggleButton next to a plain View
 * centerOfCart, and a RecyclerView for refund content. A confirm layout holds total and data1 rows
 * and cancel and confirm texts. Static factories build the binding: each inflate overload ends in
 * ViewDataBinding.inflateInternal with the refund_confirm_frag layout id, and each bind overload
 * ends in ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). All fields are final and are set once by the subclass
 * constructor.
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

public abstract class RefundConfirmFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final TextView category;

  /**
   * Typed only as View, so callers get just the base View API for centerOfCart.
   */
  @NonNull
  public final View centerOfCart;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final TextView data1;

  @NonNull
  public final TextView data1Value;

  @NonNull
  public final TextView itemCount;

  /**
   * The binding only holds this RecyclerView; its adapter and layout manager are not set anywhere
   * in this class.
   */
  @NonNull
  public final RecyclerView refundContentList;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView totalCountValue;

  /**
   * The parameters follow alphabetical field order, not their order in the layout. Eight of them
   * are TextViews, so a misplaced argument still compiles and binds the wrong text to the wrong
   * field.
   */
  protected RefundConfirmFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, TextView cancel, ToggleButton cart, TextView category,
      View centerOfCart, TextView confirm, ConstraintLayout confirmLayout, TextView data1,
      TextView data1Value, TextView itemCount, RecyclerView refundContentList,
      ConstraintLayout toolbarLayout, TextView totalCount, TextView totalCountValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cancel = cancel;
    this.cart = cart;
    this.category = category;
    this.centerOfCart = centerOfCart;
    this.confirm = confirm;
    this.confirmLayout = confirmLayout;
    this.data1 = data1;
    this.data1Value = data1Value;
    this.itemCount = itemCount;
    this.refundContentList = refundContentList;
    this.toolbarLayout = toolbarLayout;
    this.totalCount = totalCount;
    this.totalCountValue = totalCountValue;
  }

  @NonNull
  public static RefundConfirmFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundConfirmFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree comes back detached and its root has no parent layout
    // params.
    return ViewDataBinding.<RefundConfirmFragBinding>inflateInternal(inflater, ResourceIds.layout.refund_confirm_frag, null, false, component);
  }

  @NonNull
  public static RefundConfirmFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at call time, so a component set through DataBindingUtil
    // before this call is the one used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundConfirmFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundConfirmFragBinding>inflateInternal(inflater, ResourceIds.layout.refund_confirm_frag, root, attachToRoot, component);
  }

  public static RefundConfirmFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundConfirmFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The refund_confirm_frag layout id selects what ViewDataBinding.bind builds, and the result
    // is cast to this abstract type.
    return (RefundConfirmFragBinding)bind(component, view, ResourceIds.layout.refund_confirm_frag);
  }
}
