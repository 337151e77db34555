/*
 * Holds typed references to the explore_frag layout's toolbar, search icon, cart toggle, bulletin
 * area, refresh container, content list and loading image. It can build itself from an existing
 * view or by inflating that layout. Each short factory supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that names the
 * layout id explicitly.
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
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * The fields are final and assigned only in the constructor, so a subclass must resolve all eleven
 * views before calling it.
 */
public abstract class ExploreFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView bulletin;

  @NonNull
  public final ConstraintLayout bulletinLayout;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final ImageView closeBulletin;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final OpentixImageView searchIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Arguments are ordered alphabetically by field name, so a subclass maps its array slots onto
   * these positions rather than passing views in layout order.
   */
  protected ExploreFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bulletin, ConstraintLayout bulletinLayout, ToggleButton cart, View centerOfCart,
      ImageView closeBulletin, RecyclerView contentList, TextView itemCount, ImageView loadingView,
      OpentixImageView searchIcon, SwipeRefreshLayout swipeRefreshLayout,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletin = bulletin;
    this.bulletinLayout = bulletinLayout;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.closeBulletin = closeBulletin;
    this.contentList = contentList;
    this.itemCount = itemCount;
    this.loadingView = loadingView;
    this.searchIcon = searchIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Expects a root view inflated from explore_frag.
   */
  public static ExploreFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreFragBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast succeeds only while this layout id leads the base lookup to a binding of this type.
    return (ExploreFragBinding)bind(bindingComponent, view, ResourceIds.layout.explore_frag);
  }

  @Deprecated
  @NonNull
  public static ExploreFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a null root, attachToRoot is ignored and the inflated tree is returned detached.
    return (ExploreFragBinding)inflateInternal(inflater, ResourceIds.layout.explore_frag, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExploreFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, so both paths inflate with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExploreFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent means no parent layout params are applied to the returned root.
    return (ExploreFragBinding)inflateInternal(inflater, ResourceIds.layout.explore_frag, null, false, bindingComponent);
  }
}
