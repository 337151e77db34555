package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * This class holds all view bindings from {@code subscribe_search_frag}
 *
 * <p>This is intended to make it more convenient to bind to views without
 * having to use {@code findViewById}.
 *
 * @see SubscribeSearchFragBinding#inflate
 * @see SubscribeSearchFragBinding#bind
 */
public abstract class SubscribeSearchFragBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set once by the constructor. The subclass casts each one from
   * the bindings array, so a type here must match the view in the layout or construction fails
   * with a ClassCastException.
   */
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ConstraintLayout hotSearchLayout;

  @NonNull
  public final RecyclerView hotSearchList;

  @NonNull
  public final TextView hotType;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final CardView searchLayout;

  @NonNull
  public final RecyclerView searchList;

  /**
   * This is held as a plain View, so callers must cast it to reach anything beyond View methods.
   */
  @NonNull
  public final View subscribeOptionLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Inflates a new view hierarchy from the specified XML resource.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The optional parent view of the new hierarchy.
   * @param attachToRoot True to attach the inflated hierarchy to the root view,
   *             false otherwise.
   */
  @NonNull
  public static SubscribeSearchFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default component, so adapters registered through DataBindingUtil apply. The
    // deprecated overload is only for supplying a different component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a new view hierarchy from the specified XML resource.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The optional parent view of the new hierarchy.
   * @param attachToRoot True to attach the inflated hierarchy to the root view,
   *             false otherwise.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  @NonNull
  public static SubscribeSearchFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixed here selects which generated binding class is built for the inflated
    // views.
    return ViewDataBinding.<SubscribeSearchFragBinding>inflateInternal(inflater, ResourceIds.layout.subscribe_search_frag, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates a new view hierarchy from the specified XML resource.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   */
  @NonNull
  public static SubscribeSearchFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a new view hierarchy from the specified XML resource.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  @NonNull
  public static SubscribeSearchFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false leaves the hierarchy unattached, so the caller must add getRoot() to
    // a parent itself.
    return ViewDataBinding.<SubscribeSearchFragBinding>inflateInternal(inflater, ResourceIds.layout.subscribe_search_frag, null, false, bindingComponent);
  }

  /**
   * Bind a view hierarchy to the specified XML resource.
   *
   * @param view The root view of the inflated hierarchy to find bindings for.
   */
  public static SubscribeSearchFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view hierarchy to the specified XML resource.
   *
   * @param view The root view of the inflated hierarchy to find bindings for.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static SubscribeSearchFragBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of subscribe_search_frag. The layout id is passed so
    // the lookup matches that layout.
    return (SubscribeSearchFragBinding)bind(bindingComponent, view, ResourceIds.layout.subscribe_search_frag);
  }

  /**
   * Parameters run in alphabetical field order, and the subclass passes its array slots in exactly
   * this order. Reordering either side would silently swap views of the same type without any
   * exception. Examples are the two RecyclerViews, two ImageViews, two TextViews or two
   * ConstraintLayouts.
   */
  protected SubscribeSearchFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, ImageView clearSearch, ConstraintLayout hotSearchLayout,
      RecyclerView hotSearchList, TextView hotType, ImageView searchIcon, EditText searchInput,
      CardView searchLayout, RecyclerView searchList, View subscribeOptionLayout,
      SwipeRefreshLayout swipeRefreshLayout, TextView title, ConstraintLayout titleLayout) {
    // _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearSearch = clearSearch;
    this.hotSearchLayout = hotSearchLayout;
    this.hotSearchList = hotSearchList;
    this.hotType = hotType;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.searchList = searchList;
    this.subscribeOptionLayout = subscribeOptionLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }
}
