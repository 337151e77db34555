/*
 * Exposes the views of the topic_frag layout as final fields, including a toggle, a swipe-refresh
 * container, a list and a loading overlay. bind wraps an existing tree and inflate creates one.
 * The simpler overloads substitute DataBindingUtil's default component and forward to the
 * deprecated ones, which reach ViewDataBinding with the topic_frag layout id. The subclass that
 * locates the views supplies them through the protected constructor in its parameter order.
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

public abstract class TopicFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBar;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Wraps a tree that was already inflated from topic_frag. No new views are created; the existing
   * ones are looked up and stored in the fields.
   */
  @NonNull
  public static TopicFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in. If attachToRoot is
    // true, the tree is added to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TopicFragBinding)bind(component, view, ResourceIds.layout.topic_frag);
  }

  @Deprecated
  @NonNull
  public static TopicFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the generic result of inflateInternal to this type for the topic_frag layout id; the
    // component is passed along untouched.
    return (TopicFragBinding)inflateInternal(inflater, ResourceIds.layout.topic_frag, root, attachToRoot, component);
  }

  @NonNull
  public static TopicFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TopicFragBinding)inflateInternal(inflater, ResourceIds.layout.topic_frag, null, false, component);
  }

  /**
   * Each view parameter maps to the field of the same name. Both loadingView and toolbarLayout are
   * ConstraintLayouts, so swapping those two arguments would still compile but would bind the
   * wrong views.
   */
  protected TopicFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBar, OpentixImageView backButton, ToggleButton cart, View centerOfCart,
      TextView itemCount, RecyclerView itemList, ConstraintLayout loadingView,
      SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.itemCount = itemCount;
    this.itemList = itemList;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }
}
