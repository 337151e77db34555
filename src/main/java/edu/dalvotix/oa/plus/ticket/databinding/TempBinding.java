package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * This class holds all view bindings from {@code temp}
 *
 * <p>This is intended to make it more convenient to bind to views without
 * having to use {@code findViewById}.
 *
 * @see TempBinding#inflate
 * @see TempBinding#bind
 */
public abstract class TempBinding extends ViewDataBinding {
  /**
   * Every field is final and set once by the constructor. Each type must match the view in the
   * temp layout, or the subclass's cast fails while constructing.
   */
  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ToggleButton cart;

  /**
   * This is held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View centerOfCart;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout infoSection;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ConstraintLayout logoSection;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView programList;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ImageView websiteIcon;

  /**
   * Inflates a new view hierarchy from the specified XML resource.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The optional parent view of the new hierarchy.
   * @param attachToRoot True to attach the inflated hierarchy to the root view,
   *             false otherwise.
   */
  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
  public static TempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixed here selects which generated binding class is built for the inflated
    // views.
    return ViewDataBinding.<TempBinding>inflateInternal(inflater, ResourceIds.layout.temp, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates a new view hierarchy from the specified XML resource.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   */
  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static TempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false leaves the hierarchy unattached, so the caller adds getRoot() to a
    // parent.
    return ViewDataBinding.<TempBinding>inflateInternal(inflater, ResourceIds.layout.temp, null, false, bindingComponent);
  }

  /**
   * Bind a view hierarchy to the specified XML resource.
   *
   * @param view The root view of the inflated hierarchy to find bindings for.
   */
  public static TempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view hierarchy to the specified XML resource.
   *
   * @param view The root view of the inflated hierarchy to find bindings for.
   * @param bindingComponent The DataBindingComponent or null.
   */
  @Deprecated
  public static TempBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of the temp layout, and the layout id is passed so the
    // lookup matches it.
    return (TempBinding)bind(bindingComponent, view, ResourceIds.layout.temp);
  }

  /**
   * The subclass passes slots in exactly this parameter order. No field here holds the root, so
   * use getRoot(). Swapping the three ImageViews, two TextViews or two ConstraintLayouts would
   * compile and run without error.
   */
  protected TempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutIcon, OpentixImageView backButton, ToggleButton cart, View centerOfCart,
      ImageView icon, LinearLayout infoSection, TextView itemCount, ConstraintLayout logoSection,
      TextView name, RecyclerView programList, ConstraintLayout toolbarLayout,
      ImageView websiteIcon) {
    // _localFieldCount sizes the base class's observed-field table, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutIcon = aboutIcon;
    this.backButton = backButton;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.icon = icon;
    this.infoSection = infoSection;
    this.itemCount = itemCount;
    this.logoSection = logoSection;
    this.name = name;
    this.programList = programList;
    this.toolbarLayout = toolbarLayout;
    this.websiteIcon = websiteIcon;
  }
}
