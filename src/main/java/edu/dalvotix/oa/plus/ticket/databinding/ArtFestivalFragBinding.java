/*
 * Declares typed, final references to the views of the art_festival_frag layout, plus static ways
 * to create or attach a binding for it. Every inflate overload ends in inflateInternal with that
 * layout id. Both bind overloads end in the base bind, which yields the subclass that fills these
 * fields through the protected constructor.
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

public abstract class ArtFestivalFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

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

  @NonNull
  public final RecyclerView topicList;

  /**
   * Each field is set exactly once here. A subclass passes the views already cast, in this
   * parameter order, and _localFieldCount tells the base class how many observables it will track.
   */
  protected ArtFestivalFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, ToggleButton cart, View centerOfCart, TextView itemCount,
      SwipeRefreshLayout swipeRefreshLayout, TextView title, ConstraintLayout toolbarLayout,
      RecyclerView topicList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.itemCount = itemCount;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.topicList = topicList;
  }

  @NonNull
  public static ArtFestivalFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArtFestivalFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArtFestivalFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params. The binding's root is always
    // the inflated view, so the caller still adds it to the container.
    return ViewDataBinding.<ArtFestivalFragBinding>inflateInternal(inflater, ResourceIds.layout.art_festival_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArtFestivalFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so the caller must add the root view to a container
    // itself.
    return ViewDataBinding.<ArtFestivalFragBinding>inflateInternal(inflater, ResourceIds.layout.art_festival_frag, null, false, component);
  }

  public static ArtFestivalFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArtFestivalFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an art_festival_frag layout, otherwise the cast to this type
    // cannot hold.
    return (ArtFestivalFragBinding)bind(component, view, ResourceIds.layout.art_festival_frag);
  }
}
