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

/**
 * This class holds all view bindings from {@code tag_frag}
 *
 * <p>This is intended to make it more convenient to bind to views without
 * having to use {@code findViewById}.
 *
 * @see TagFragBinding#inflate
 * @see TagFragBinding#bind
 */
public abstract class TagFragBinding extends ViewDataBinding {
  /**
   * Every field is final and set once by the constructor. Each type must match the view in
   * tag_frag, or the subclass's cast fails while constructing.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ToggleButton cart;

  /**
   * This is held as a plain View, so only View methods are available without a cast.
   */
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

  /**
   * This receives slot 0 of the bindings array, which is the layout's root, so it is the same view
   * getRoot() returns.
   */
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
   * Inflates a new view hierarchy from the specified XML resource.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The optional parent view of the new hierarchy.
   * @param attachToRoot True to attach the inflated hierarchy to the root view,
   *             false otherwise.
   */
  @NonNull
  public static TagFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default component so adapters registered through DataBindingUtil apply.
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
  public static TagFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixed here selects which generated binding class is built for the inflated
    // views.
    return ViewDataBinding.<TagFragBinding>inflateInternal(inflater, ResourceIds.layout.tag_frag, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates a new view hierarchy from the specified XML resource.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   */
  @NonNull
  public static TagFragBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static TagFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false leaves the hierarchy unattached, so the caller adds getRoot() to a
    // parent.
    return ViewDataBinding.<TagFragBinding>inflateInternal(inflater, ResourceIds.layout.tag_frag, null, false, bindingComponent);
  }

  /**
   * Bind a view hierarchy to the specified XML resource.
   *
   * @param view The root view of the inflated hierarchy to find bindings for.
   */
  public static TagFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view hierarchy to the specified XML resource.
   *
   * @param view The root view of the inflated hierarchy to find bindings for.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static TagFragBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of tag_frag, and the layout id is passed so the lookup
    // matches it.
    return (TagFragBinding)bind(bindingComponent, view, ResourceIds.layout.tag_frag);
  }

  /**
   * The subclass passes slots in exactly this parameter order. Swapping views of the same type
   * would compile and run without error, such as the three ImageViews, two TextViews, two Views or
   * two ConstraintLayouts.
   */
  protected TagFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ToggleButton cart, View centerOfCart, ImageView collapseIcon,
      TextView collapseTitle, ImageView icon, TextView itemCount, ConstraintLayout parent,
      RecyclerView programList, View subscribeOptionLayout, SwipeRefreshLayout swipeRefreshLayout,
      ConstraintLayout titleBarLayout) {
    // _localFieldCount sizes the base class's observed-field table, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.collapseIcon = collapseIcon;
    this.collapseTitle = collapseTitle;
    this.icon = icon;
    this.itemCount = itemCount;
    this.parent = parent;
    this.programList = programList;
    this.subscribeOptionLayout = subscribeOptionLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBarLayout = titleBarLayout;
  }
}
