/*
 * Holds typed references to the eight views of the coupon_frag layout that have ids: three titles
 * (available, used and unavailable), their three lists, a back button and a swipe-refresh
 * container. The fields are final and filled only by the subclass constructor. The static inflate
 * and bind methods fill in DataBindingUtil's default component and delegate to deprecated
 * overloads. Those overloads pass the coupon_frag layout id to the data binding library, which
 * chooses the concrete binding.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * Typed view holder for the coupon_frag layout. Each field holds a view with an id in that
 * layout.
 */
public abstract class CouponFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView available;

  @NonNull
  public final RecyclerView availableList;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView unavailable;

  @NonNull
  public final RecyclerView unavailableList;

  @NonNull
  public final TextView used;

  @NonNull
  public final RecyclerView usedList;

  /**
   * The three TextView parameters and the three RecyclerView parameters share types, so their
   * order is the only thing that keeps each field on the right view.
   */
  protected CouponFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView available, RecyclerView availableList, OpentixImageView backButton,
      SwipeRefreshLayout swipeRefreshLayout, TextView unavailable, RecyclerView unavailableList,
      TextView used, RecyclerView usedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.available = available;
    this.availableList = availableList;
    this.backButton = backButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.unavailable = unavailable;
    this.unavailableList = unavailableList;
    this.used = used;
    this.usedList = usedList;
  }

  /**
   * Requires the root view of an inflated coupon_frag layout.
   */
  public static CouponFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the library returns a binding for coupon_frag.
    return (CouponFragBinding)bind(component, view, ResourceIds.layout.coupon_frag);
  }

  @Deprecated
  @NonNull
  public static CouponFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return (CouponFragBinding)inflateInternal(inflater, ResourceIds.layout.coupon_frag, root, attachToRoot, component);
  }
}
