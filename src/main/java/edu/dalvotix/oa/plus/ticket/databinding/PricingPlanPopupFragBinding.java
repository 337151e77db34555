/*
 * Declares the typed view references for the pricing plan popup layout and static helpers that
 * bind an existing view or inflate pricing_plan_popup_frag. The shorter overloads supply
 * DataBindingUtil's default component and delegate to the component-taking overloads. Those
 * overloads cast the base class's result to this type. A subclass passes in the five views through
 * the protected constructor.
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

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class PricingPlanPopupFragBinding extends ViewDataBinding {
  /**
   * confirmButton is a TextView, not a Button; any click handling is attached to it like any other
   * view.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout parent;

  /**
   * RecyclerView listing the pricing plans; it still needs an adapter and layout manager set
   * before it shows rows.
   */
  @NonNull
  public final RecyclerView pricingPlanList;

  @NonNull
  public final TextView pricingPlanTitle;

  /**
   * Calls the base constructor first, then stores each view; _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected PricingPlanPopupFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton, ConstraintLayout contentLayout, ConstraintLayout parent,
      RecyclerView pricingPlanList, TextView pricingPlanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.parent = parent;
    this.pricingPlanList = pricingPlanList;
    this.pricingPlanTitle = pricingPlanTitle;
  }

  /**
   * Binds a view already inflated from pricing_plan_popup_frag, using the default component.
   */
  public static PricingPlanPopupFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates into the given root; with attachToRoot false, the root only supplies layout
   * parameters and the view stays detached.
   */
  @NonNull
  public static PricingPlanPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PricingPlanPopupFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (PricingPlanPopupFragBinding)bind(component, view, ResourceIds.layout.pricing_plan_popup_frag);
  }

  @Deprecated
  @NonNull
  public static PricingPlanPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PricingPlanPopupFragBinding)inflateInternal(inflater, ResourceIds.layout.pricing_plan_popup_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root view itself.
   */
  @NonNull
  public static PricingPlanPopupFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that inflates with no parent and no attach, casting the result to this
   * type.
   */
  @Deprecated
  @NonNull
  public static PricingPlanPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PricingPlanPopupFragBinding)inflateInternal(inflater, ResourceIds.layout.pricing_plan_popup_frag, null, false, component);
  }
}
