/*
 * Exposes the views of the seat_config_dialog layout, a touch area, the dialog body with seat and
 * preview texts, a confirm button and a plan selector with two icons, as final fields. Static
 * factories inflate that layout or bind a view already inflated from it, all through
 * ViewDataBinding's inflateInternal or bind with this layout id. The concrete subclass finds the
 * views and passes them into the protected constructor. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class SeatConfigDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout configSeatDialogLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView plan;

  @NonNull
  public final ConstraintLayout planSelector;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView seat;

  @NonNull
  public final ImageView selectorIcon;

  /**
   * A second ImageView beside selectorIcon, bound from its own id.
   */
  @NonNull
  public final ImageView selectorIconInvisible;

  /**
   * The subclass fills this from slot 0, the layout's root view, so it is the view returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout touchLayout;

  /**
   * Parameters are in alphabetical order of field name, and the subclass casts array slots into
   * these positions, so changing the views in seat_config_dialog changes this signature and its
   * caller.
   */
  protected SeatConfigDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout configSeatDialogLayout, Button confirmButton, TextView plan,
      ConstraintLayout planSelector, TextView preview, TextView seat, ImageView selectorIcon,
      ImageView selectorIconInvisible, ConstraintLayout touchLayout) {
    // _localFieldCount is 0 from the subclass, so no observed-field slots are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.configSeatDialogLayout = configSeatDialogLayout;
    this.confirmButton = confirmButton;
    this.plan = plan;
    this.planSelector = planSelector;
    this.preview = preview;
    this.seat = seat;
    this.selectorIcon = selectorIcon;
    this.selectorIconInvisible = selectorIconInvisible;
    this.touchLayout = touchLayout;
  }

  @NonNull
  public static SeatConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeatConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view takes root's layout params but is not added to it.
    return ViewDataBinding.<SeatConfigDialogBinding>inflateInternal(inflater, ResourceIds.layout.seat_config_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeatConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeatConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root view with no parent layout params until the caller attaches
    // it.
    return ViewDataBinding.<SeatConfigDialogBinding>inflateInternal(inflater, ResourceIds.layout.seat_config_dialog, null, false, component);
  }

  public static SeatConfigDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeatConfigDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from seat_config_dialog, since the layout id selects
    // which binding class is built.
    return (SeatConfigDialogBinding)bind(component, view, ResourceIds.layout.seat_config_dialog);
  }
}
