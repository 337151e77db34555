/*
 * Gives typed access to six named views of the art_coin_frag layout: a toolbar ConstraintLayout,
 * back and share image views, a title TextView, a SwipeRefreshLayout and a RecyclerView. Static
 * factories either inflate art_coin_frag or bind to a tree already inflated from it. Every path
 * passes that layout id to ViewDataBinding, which supplies the concrete subclass. The view fields
 * are final and assigned only in the constructor, so a binding never points at views from another
 * tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class ArtCoinFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final OpentixImageView share;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Receives the views that a subclass has already found, in field order. _localFieldCount is
   * forwarded unchanged to ViewDataBinding.
   */
  protected ArtCoinFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, RecyclerView contentList, OpentixImageView share,
      SwipeRefreshLayout swipeRefreshLayout, TextView title, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentList = contentList;
    this.share = share;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ArtCoinFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArtCoinFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root for layout parameters and adds the tree to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArtCoinFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate variants call inflateInternal directly, and the others reach it
    // through them.
    return ViewDataBinding.<ArtCoinFragBinding>inflateInternal(inflater, ResourceIds.layout.art_coin_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArtCoinFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached tree with no parent, so the caller must place getRoot() into a container.
    return ViewDataBinding.<ArtCoinFragBinding>inflateInternal(inflater, ResourceIds.layout.art_coin_frag, null, false, component);
  }

  public static ArtCoinFragBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate factories.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArtCoinFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view comes from art_coin_frag, since the layout id given here
    // selects the binding class.
    return (ArtCoinFragBinding)bind(component, view, ResourceIds.layout.art_coin_frag);
  }
}
