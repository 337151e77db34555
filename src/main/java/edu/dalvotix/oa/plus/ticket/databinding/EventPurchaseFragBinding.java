/*
 * Declares typed handles for the event purchase layout's views, plus static ways to obtain them.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the event_purchase_frag
 * layout id, and bind looks up an existing view by the same id. Either way, the concrete subclass
 * the data binding library picks for that layout collects the views and calls the protected
 * constructor. The constructor assigns 39 final fields once, and they then stay fixed for the
 * binding's lifetime.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Abstract, so instances come only from a subclass that supplies the views.
 */
public abstract class EventPurchaseFragBinding extends ViewDataBinding {
  /**
   * Its layout id is spelled add_to_cart, unlike the camel-case ids of the other views; the
   * subclass links the two through a slot number.
   */
  @NonNull
  public final TextView addToCart;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView cart;

  @NonNull
  public final ToggleButton cartCountDown;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View centerOfCart;

  @NonNull
  public final ImageView closeNotice;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final ConstraintLayout countdownLayout;

  @NonNull
  public final ConstraintLayout countdownNoticeLayout;

  /**
   * One of three RecyclerViews in this binding; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final TextView eventSelectorTitle;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ConstraintLayout manualLayout;

  @NonNull
  public final OpentixImageView minusCountButton;

  /**
   * Root of the layout; the subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final OpentixImageView plusCountButton;

  @NonNull
  public final TextView priceIndicator;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView purchase;

  @NonNull
  public final ConstraintLayout purchaseLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ConstraintLayout sessionSelectorLayout;

  @NonNull
  public final ToggleButton spaceCity;

  @NonNull
  public final TextView spaceName;

  @NonNull
  public final ConstraintLayout spaceSelector;

  @NonNull
  public final ConstraintLayout spaceSelectorLayout;

  @NonNull
  public final FrameLayout spaceSelectorPlaceHolder;

  @NonNull
  public final TextView spaceTitle;

  /**
   * The only EditText in this binding.
   */
  @NonNull
  public final EditText ticketCount;

  @NonNull
  public final RecyclerView ticketSectionList;

  @NonNull
  public final ConstraintLayout ticketSectionSelectorLayout;

  @NonNull
  public final TextView ticketSectionSelectorTitle;

  @NonNull
  public final RecyclerView ticketTypeList;

  @NonNull
  public final ConstraintLayout ticketTypeSelectorLayout;

  @NonNull
  public final TextView ticketTypeSelectorTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView triangle;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass must pass views in
   * exactly this order. Swapping two of the same type, such as priceIndicator and priceTitle,
   * still compiles but wires the wrong views. _localFieldCount is the number of observable fields
   * the subclass watches.
   */
  protected EventPurchaseFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addToCart, TextView cancelButton, ImageView cart, ToggleButton cartCountDown,
      View centerOfCart, ImageView closeNotice, ConstraintLayout confirmLayout,
      ConstraintLayout countdownLayout, ConstraintLayout countdownNoticeLayout,
      RecyclerView eventList, TextView eventSelectorTitle, TextView itemCount,
      ConstraintLayout manualLayout, OpentixImageView minusCountButton, ConstraintLayout parent,
      OpentixImageView plusCountButton, TextView priceIndicator, TextView priceTitle,
      TextView programName, TextView purchase, ConstraintLayout purchaseLayout,
      NestedScrollView scrollView, ImageView selectIcon, ConstraintLayout sessionSelectorLayout,
      ToggleButton spaceCity, TextView spaceName, ConstraintLayout spaceSelector,
      ConstraintLayout spaceSelectorLayout, FrameLayout spaceSelectorPlaceHolder,
      TextView spaceTitle, EditText ticketCount, RecyclerView ticketSectionList,
      ConstraintLayout ticketSectionSelectorLayout, TextView ticketSectionSelectorTitle,
      RecyclerView ticketTypeList, ConstraintLayout ticketTypeSelectorLayout,
      TextView ticketTypeSelectorTitle, ConstraintLayout toolbar, ImageView triangle) {
    // Runs before any field is assigned; ViewDataBinding records the component and root and sizes
    // its observer table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCart = addToCart;
    this.cancelButton = cancelButton;
    this.cart = cart;
    this.cartCountDown = cartCountDown;
    this.centerOfCart = centerOfCart;
    this.closeNotice = closeNotice;
    this.confirmLayout = confirmLayout;
    this.countdownLayout = countdownLayout;
    this.countdownNoticeLayout = countdownNoticeLayout;
    this.eventList = eventList;
    this.eventSelectorTitle = eventSelectorTitle;
    this.itemCount = itemCount;
    this.manualLayout = manualLayout;
    this.minusCountButton = minusCountButton;
    this.parent = parent;
    this.plusCountButton = plusCountButton;
    this.priceIndicator = priceIndicator;
    this.priceTitle = priceTitle;
    this.programName = programName;
    this.purchase = purchase;
    this.purchaseLayout = purchaseLayout;
    this.scrollView = scrollView;
    this.selectIcon = selectIcon;
    this.sessionSelectorLayout = sessionSelectorLayout;
    this.spaceCity = spaceCity;
    this.spaceName = spaceName;
    this.spaceSelector = spaceSelector;
    this.spaceSelectorLayout = spaceSelectorLayout;
    this.spaceSelectorPlaceHolder = spaceSelectorPlaceHolder;
    this.spaceTitle = spaceTitle;
    this.ticketCount = ticketCount;
    this.ticketSectionList = ticketSectionList;
    this.ticketSectionSelectorLayout = ticketSectionSelectorLayout;
    this.ticketSectionSelectorTitle = ticketSectionSelectorTitle;
    this.ticketTypeList = ticketTypeList;
    this.ticketTypeSelectorLayout = ticketTypeSelectorLayout;
    this.ticketTypeSelectorTitle = ticketTypeSelectorTitle;
    this.toolbar = toolbar;
    this.triangle = triangle;
  }

  /**
   * Uses the library's default component, which is null unless the app set one through
   * DataBindingUtil.setDefaultComponent. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static EventPurchaseFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component-taking overload; inflateInternal inflates event_purchase_frag and returns the
   * binding for its root.
   */
  @Deprecated
  @NonNull
  public static EventPurchaseFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<EventPurchaseFragBinding>inflateInternal(inflater, ResourceIds.layout.event_purchase_frag, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static EventPurchaseFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument overload with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static EventPurchaseFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<EventPurchaseFragBinding>inflateInternal(inflater, ResourceIds.layout.event_purchase_frag, null, false, bindingComponent);
  }

  /**
   * Meant for a view already inflated from event_purchase_frag.
   */
  public static EventPurchaseFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventPurchaseFragBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the subclass the library builds, so the cast matches views from this
    // layout.
    return (EventPurchaseFragBinding)bind(bindingComponent, view, ResourceIds.layout.event_purchase_frag);
  }
}
