/*
 * Holds typed, final references to fourteen named views of the art_coin_track_frag layout. These
 * include a CoordinatorLayout with an AppBarLayout, a header ConstraintLayout, a TabLayout, a
 * RecyclerView inside a SwipeRefreshLayout, a ToggleButton, several TextViews, a plain View
 * divider and a toolbar ConstraintLayout. Static factories either inflate art_coin_track_frag or
 * bind to an existing tree of it. Every route passes that layout id to ViewDataBinding, which
 * supplies the concrete subclass, so callers never need findViewById for these views.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class ArtCoinTrackFragBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView expireInfo;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final TextView payingCoin;

  @NonNull
  public final ToggleButton remainCoin;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * A subclass must pass its views in field-declaration order. The four TextViews here share one
   * type, so swapping instruction and payingCoin would compile but bind the wrong views. divider
   * is typed only as View, so any view type fits that slot. _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ArtCoinTrackFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, OpentixImageView backButton, CoordinatorLayout contentLayout,
      RecyclerView contentList, View divider, TextView expireInfo, ConstraintLayout headerLayout,
      TextView instruction, TextView payingCoin, ToggleButton remainCoin,
      SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, TextView title,
      ConstraintLayout toolbarLayout) {
    // The base class must be initialized before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.contentList = contentList;
    this.divider = divider;
    this.expireInfo = expireInfo;
    this.headerLayout = headerLayout;
    this.instruction = instruction;
    this.payingCoin = payingCoin;
    // remainCoin is a ToggleButton rather than a TextView, so callers can read and change its
    // checked state.
    this.remainCoin = remainCoin;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ArtCoinTrackFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArtCoinTrackFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root only provides layout parameters unless attachToRoot is
    // true, in which case the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArtCoinTrackFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument and two-argument inflate variants both call inflateInternal with the
    // art_coin_track_frag id. The other overloads reach it through them.
    return ViewDataBinding.<ArtCoinTrackFragBinding>inflateInternal(inflater, ResourceIds.layout.art_coin_track_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArtCoinTrackFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the tree is created detached, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ArtCoinTrackFragBinding>inflateInternal(inflater, ResourceIds.layout.art_coin_track_frag, null, false, component);
  }

  public static ArtCoinTrackFragBinding bind(@NonNull View view) {
    // Binds with the same default component used by the inflate factories, so both paths produce
    // comparable bindings.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArtCoinTrackFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from art_coin_track_frag, because the layout id
    // passed here selects which binding class is built.
    return (ArtCoinTrackFragBinding)bind(component, view, ResourceIds.layout.art_coin_track_frag);
  }
}
