/*
 * Declares typed references to the four views of the purchase space item layout, plus static
 * methods that return a binding by inflating that layout or by wrapping an existing view tree.
 * Every overload routes to the four-argument inflate or the two-argument bind, which supply the
 * layout id, so each path yields a binding for the same layout.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class PurchaseSpaceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final ConstraintLayout space;

  @NonNull
  public final TextView spaceName;

  /**
   * space is the layout's root, passed by the subclass from slot 0, while the other three views
   * come from their ids.
   */
  protected PurchaseSpaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cityName, ImageView mapIcon, ConstraintLayout space, TextView spaceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityName = cityName;
    this.mapIcon = mapIcon;
    this.space = space;
    this.spaceName = spaceName;
  }

  @NonNull
  public static PurchaseSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout into root when attachToRoot is true; otherwise root, if given, only
   * supplies layout parameters for the new view.
   */
  @NonNull
  @Deprecated
  public static PurchaseSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, ResourceIds.layout.purchase_space_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PurchaseSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, ResourceIds.layout.purchase_space_item, null, false, component);
  }

  /**
   * Uses the default component; the view must come from this layout for the cast in the
   * two-argument form to hold.
   */
  public static PurchaseSpaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseSpaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PurchaseSpaceItemBinding)bind(component, view, ResourceIds.layout.purchase_space_item);
  }
}
