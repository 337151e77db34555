/*
 * Declares the typed view handles for the order search layout, and the static entry points that
 * turn an inflater or an existing view into a binding. inflate creates the views from
 * ResourceIds.layout.order_search_frag, and bind wraps views already inflated from it. Both hand
 * off to ViewDataBinding, which builds the concrete binding and passes the views it located to the
 * constructor. Overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.savvi.rangedatepicker.CalendarPickerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

public abstract class OrderSearchFragBinding extends ViewDataBinding {
  /**
   * Each handle below is marked non-null and is assigned once by the constructor; being final, it
   * cannot be swapped for another view after construction.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ToggleButton date;

  @NonNull
  public final CalendarPickerView datePicker;

  @NonNull
  public final ConstraintLayout datePickerLayout;

  @NonNull
  public final TagGroup dateRangeOptionLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final TextView pickerHint;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields. The
   * view arguments arrive in the order the subclass casts them, and they are stored without any
   * checks.
   */
  protected OrderSearchFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton, ImageView clearSearch, ImageView closeButton, TextView confirmButton,
      ToggleButton date, CalendarPickerView datePicker, ConstraintLayout datePickerLayout,
      TagGroup dateRangeOptionLayout, View divider, ImageView icon, ConstraintLayout optionLayout,
      RecyclerView orderList, TextView pickerHint, EditText searchInput,
      SwipeRefreshLayout swipeRefreshLayout, TextView title, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.clearSearch = clearSearch;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.date = date;
    this.datePicker = datePicker;
    this.datePickerLayout = datePickerLayout;
    this.dateRangeOptionLayout = dateRangeOptionLayout;
    this.divider = divider;
    this.icon = icon;
    this.optionLayout = optionLayout;
    this.orderList = orderList;
    this.pickerHint = pickerHint;
    this.searchInput = searchInput;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Wraps an already inflated view using the default binding component; the view is expected to
   * come from order_search_frag.
   */
  public static OrderSearchFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root only supplies layout params when attachToRoot is false; when it
   * is true, the new views are also added to root.
   */
  @NonNull
  public static OrderSearchFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSearchFragBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing the layout id lets the library pick the binding class for this layout, which is why
    // the cast to OrderSearchFragBinding is expected to hold.
    return (OrderSearchFragBinding)bind(bindingComponent, view, ResourceIds.layout.order_search_frag);
  }

  @Deprecated
  @NonNull
  public static OrderSearchFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (OrderSearchFragBinding)inflateInternal(inflater, ResourceIds.layout.order_search_frag, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the binding's root view to
   * a container itself.
   */
  @NonNull
  public static OrderSearchFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderSearchFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null root and false flag are what give the single-argument inflate its detached result.
    return (OrderSearchFragBinding)inflateInternal(inflater, ResourceIds.layout.order_search_frag, null, false, bindingComponent);
  }
}
