/*
 * Holds typed, final references to the thirteen views of the flagship_frag layout. Among them are
 * a SwipeRefreshLayout, a programList RecyclerView, a cart ToggleButton with an itemCount text,
 * and the collapseIcon and collapseTitle views. The inflate overloads create a tree from that
 * layout, and the bind overloads wrap one already inflated from it. Overloads without a component
 * argument insert DataBindingUtil's default component and forward, so every path reaches
 * ViewDataBinding with the same layout id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class FlagshipFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final TextView collapseTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView programList;

  @NonNull
  public final View subscribeOptionLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * Parameters run in alphabetical field order, and a subclass must keep this order. The three
   * plain View parameters (centerOfCart, loadingView, subscribeOptionLayout) and the three
   * ImageViews (backButton, collapseIcon, icon) could be swapped without a compile error.
   */
  protected FlagshipFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ToggleButton cart, View centerOfCart, ImageView collapseIcon,
      TextView collapseTitle, ImageView icon, TextView itemCount, View loadingView,
      ConstraintLayout parent, RecyclerView programList, View subscribeOptionLayout,
      SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.collapseIcon = collapseIcon;
    this.collapseTitle = collapseTitle;
    this.icon = icon;
    this.itemCount = itemCount;
    this.loadingView = loadingView;
    this.parent = parent;
    this.programList = programList;
    this.subscribeOptionLayout = subscribeOptionLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static FlagshipFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlagshipFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False only applies root's layout parameters, and a
    // null root applies none.
    return ViewDataBinding.<FlagshipFragBinding>inflateInternal(inflater, ResourceIds.layout.flagship_frag, root, attachToRoot, component);
  }

  @NonNull
  public static FlagshipFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlagshipFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the tree is returned on its own.
    return ViewDataBinding.<FlagshipFragBinding>inflateInternal(inflater, ResourceIds.layout.flagship_frag, null, false, component);
  }

  public static FlagshipFragBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlagshipFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from flagship_frag.
    return (FlagshipFragBinding)bind(component, view, ResourceIds.layout.flagship_frag);
  }
}
