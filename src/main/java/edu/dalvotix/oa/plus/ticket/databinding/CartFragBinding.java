/*
 * Gives typed access to the 28 views of the cart_frag layout, plus the static inflate and bind
 * entry points that create or attach a binding for it. The views include four RecyclerView lists,
 * several ConstraintLayout sections, two FrameLayout holders, a NestedScrollView, a ToggleButton
 * and many TextView labels. Each overload ends in ViewDataBinding.inflateInternal or bind with
 * ResourceIds.layout.cart_frag, so the returned object is the concrete subclass for that layout.
 * The fields are final and set only in the protected constructor, so a binding never points at a
 * different view later.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class CartFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView checkoutButton;

  @NonNull
  public final TextView clearDeprecateListButton;

  @NonNull
  public final FrameLayout closeConfirmPopupPlaceHolder;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final ConstraintLayout deprecateListLayout;

  @NonNull
  public final TextView deprecateListTitle;

  @NonNull
  public final ConstraintLayout deprecateTitleBar;

  /**
   * Typed only as View, so callers get no widget methods beyond the base class.
   */
  @NonNull
  public final View divider;

  /**
   * One of four RecyclerView fields; each needs an adapter set by its user before it shows any
   * items.
   */
  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final TextView eventListTitle;

  @NonNull
  public final RecyclerView expiredList;

  @NonNull
  public final TextView home;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView noContinueAlert;

  @NonNull
  public final TextView openDeprecateList;

  @NonNull
  public final RecyclerView packageList;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView productListTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A ToggleButton, so it carries a checked state in addition to click handling.
   */
  @NonNull
  public final ToggleButton shoppingCart;

  @NonNull
  public final FrameLayout successPopupPlaceHolder;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView totalCountValue;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceValue;

  /**
   * Takes all 28 views in alphabetical field order. Many share the TextView, ConstraintLayout or
   * RecyclerView types, so a misordered call still compiles and wires the wrong view; swapping
   * totalCount and totalCountValue is one example.
   */
  protected CartFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, TextView checkoutButton, TextView clearDeprecateListButton,
      FrameLayout closeConfirmPopupPlaceHolder, ConstraintLayout confirmLayout,
      ConstraintLayout deprecateListLayout, TextView deprecateListTitle,
      ConstraintLayout deprecateTitleBar, View divider, RecyclerView eventList,
      TextView eventListTitle, RecyclerView expiredList, TextView home, ImageView logo,
      TextView noContinueAlert, TextView openDeprecateList, RecyclerView packageList,
      ConstraintLayout productLayout, RecyclerView productList, TextView productListTitle,
      NestedScrollView scrollView, ToggleButton shoppingCart, FrameLayout successPopupPlaceHolder,
      ConstraintLayout titleBarLayout, TextView totalCount, TextView totalCountValue,
      TextView totalPrice, TextView totalPriceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.checkoutButton = checkoutButton;
    this.clearDeprecateListButton = clearDeprecateListButton;
    this.closeConfirmPopupPlaceHolder = closeConfirmPopupPlaceHolder;
    this.confirmLayout = confirmLayout;
    this.deprecateListLayout = deprecateListLayout;
    this.deprecateListTitle = deprecateListTitle;
    this.deprecateTitleBar = deprecateTitleBar;
    this.divider = divider;
    this.eventList = eventList;
    this.eventListTitle = eventListTitle;
    this.expiredList = expiredList;
    this.home = home;
    this.logo = logo;
    this.noContinueAlert = noContinueAlert;
    this.openDeprecateList = openDeprecateList;
    this.packageList = packageList;
    this.productLayout = productLayout;
    this.productList = productList;
    this.productListTitle = productListTitle;
    this.scrollView = scrollView;
    this.shoppingCart = shoppingCart;
    this.successPopupPlaceHolder = successPopupPlaceHolder;
    this.titleBarLayout = titleBarLayout;
    this.totalCount = totalCount;
    this.totalCountValue = totalCountValue;
    this.totalPrice = totalPrice;
    this.totalPriceValue = totalPriceValue;
  }

  @NonNull
  public static CartFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component from DataBindingUtil and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CartFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // view to the hierarchy.
    return ViewDataBinding.<CartFragBinding>inflateInternal(inflater, ResourceIds.layout.cart_frag, root, attachToRoot, component);
  }

  @NonNull
  public static CartFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params that depend on a parent are not applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CartFragBinding bind(@NonNull View view) {
    // Binds a view already inflated from cart_frag, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CartFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here, so the view must come from cart_frag.
    return (CartFragBinding)bind(component, view, ResourceIds.layout.cart_frag);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CartFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the returned view detached until the caller adds it.
    return ViewDataBinding.<CartFragBinding>inflateInternal(inflater, ResourceIds.layout.cart_frag, null, false, component);
  }
}
