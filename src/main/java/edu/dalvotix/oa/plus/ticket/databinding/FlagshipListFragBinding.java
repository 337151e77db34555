/*
 * Declares typed handles for the seven ids of the list screen layout and static factories that
 * inflate that layout or bind a view already inflated from it. Inflate and bind overloads without
 * a component fill in DataBindingUtil's default component. They forward to the deprecated
 * variants, which pass the list layout id to ViewDataBinding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class FlagshipListFragBinding extends ViewDataBinding {
  /**
   * Each handle is final and set only by the constructor; backButton is typed as OpentixImageView,
   * so the layout must declare that widget for the subclass cast to succeed.
   */
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final RecyclerView flagshipList;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Views arrive by position in the same order as the fields, and a subclass must pass them in
   * exactly that order.
   */
  protected FlagshipListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, ToggleButton cart, View centerOfCart,
      RecyclerView flagshipList, TextView itemCount, SwipeRefreshLayout swipeRefreshLayout,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.flagshipList = flagshipList;
    this.itemCount = itemCount;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FlagshipListFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent using the default component, which is null unless one has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlagshipListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FlagshipListFragBinding>inflateInternal(inflater, ResourceIds.layout.flagship_list_frag, null, false, component);
  }

  @NonNull
  public static FlagshipListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlagshipListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag unchanged, together with the list layout id.
    return ViewDataBinding.<FlagshipListFragBinding>inflateInternal(inflater, ResourceIds.layout.flagship_list_frag, root, attachToRoot, component);
  }

  public static FlagshipListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlagshipListFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the list layout; the cast expects the binding created for
    // that layout id.
    return (FlagshipListFragBinding)bind(component, view, ResourceIds.layout.flagship_list_frag);
  }
}
