/*
 * Holds typed, final references to the views of the binding_frag layout and offers static ways to
 * inflate that layout or attach to an already inflated view. Each inflate or bind overload without
 * a component argument passes DataBindingUtil.getDefaultComponent to the overload that takes one,
 * which then calls into ViewDataBinding. The fields are set once by a subclass through the
 * protected constructor, so they never change for the life of the binding.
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

public abstract class BindingFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final RecyclerView bindingList;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Stores the view references handed in by the subclass; _localFieldCount tells the
   * ViewDataBinding base how many observable fields it tracks.
   */
  protected BindingFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, RecyclerView bindingList, ToggleButton cart,
      View centerOfCart, TextView itemCount, SwipeRefreshLayout swipeRefreshLayout,
      TextView title, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bindingList = bindingList;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.itemCount = itemCount;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static BindingFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToParent false, so the returned root is
    // not added to any container.
    return BindingFragBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindingFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return BindingFragBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindingFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates binding_frag; parent supplies layout parameters and, when attachToParent is true,
    // is the container the new root is added to.
    return ViewDataBinding.<BindingFragBinding>inflateInternal(inflater, ResourceIds.layout.binding_frag, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BindingFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BindingFragBinding>inflateInternal(inflater, ResourceIds.layout.binding_frag, null, false, component);
  }

  public static BindingFragBinding bind(@NonNull View view) {
    return BindingFragBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a binding_frag layout.
    return (BindingFragBinding)bind(component, view, ResourceIds.layout.binding_frag);
  }
}
