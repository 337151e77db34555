/*
 * Gives typed access to one space list item: a ToggleButton named cityName, the space
 * ConstraintLayout and a spaceName text. Static inflate overloads create the space_item layout,
 * and bind wraps an existing item root. All of them delegate to the ViewDataBinding helpers with
 * that layout id and cast the result to this type. An adapter can inflate it with a parent and
 * attachToRoot false, then fill the texts directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class SpaceItemBinding extends ViewDataBinding {
  /**
   * A ToggleButton, so it carries a checked state as well as text.
   */
  @NonNull
  public final ToggleButton cityName;

  @NonNull
  public final ConstraintLayout space;

  @NonNull
  public final TextView spaceName;

  /**
   * Views arrive in field order from the subclass, and _localFieldCount passes through unchanged.
   */
  protected SpaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton cityName, ConstraintLayout space, TextView spaceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityName = cityName;
    this.space = space;
    this.spaceName = spaceName;
  }

  @NonNull
  public static SpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the item gets that parent's layout params but is not
    // added to it.
    return ViewDataBinding.<SpaceItemBinding>inflateInternal(inflater, ResourceIds.layout.space_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item's own root layout params are not resolved against any
    // container.
    return ViewDataBinding.<SpaceItemBinding>inflateInternal(inflater, ResourceIds.layout.space_item, null, false, component);
  }

  public static SpaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of a space_item layout.
    return (SpaceItemBinding)bind(component, view, ResourceIds.layout.space_item);
  }
}
