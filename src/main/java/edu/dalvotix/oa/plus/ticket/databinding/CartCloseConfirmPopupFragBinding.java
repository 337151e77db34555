/*
 * Exposes the six views of the cart_close_confirm_popup_frag layout as public final fields and
 * supplies static inflate and bind entry points for it. The overloads without a component look up
 * the default one in DataBindingUtil and delegate to the component overloads. Those overloads call
 * the ViewDataBinding base helpers with the layout id. The concrete subclass supplies the views
 * through the protected constructor, including parent, which it takes from the layout's root slot.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class CartCloseConfirmPopupFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView message;

  /**
   * A CheckBox, so it holds a checked state the caller can read when the popup closes.
   */
  @NonNull
  public final CheckBox neverShowAgain;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive in alphabetical field order. Four of them are TextView, so swapping cancel,
   * confirm, message or title still compiles but wires the wrong view.
   */
  protected CartCloseConfirmPopupFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView confirm, TextView message,
      CheckBox neverShowAgain, ConstraintLayout parent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.message = message;
    this.neverShowAgain = neverShowAgain;
    this.parent = parent;
    this.title = title;
  }

  @NonNull
  public static CartCloseConfirmPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CartCloseConfirmPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout params and the caller adds the view later.
    return ViewDataBinding.<CartCloseConfirmPopupFragBinding>inflateInternal(inflater, ResourceIds.layout.cart_close_confirm_popup_frag, root, attachToRoot, component);
  }

  @NonNull
  public static CartCloseConfirmPopupFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CartCloseConfirmPopupFragBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component, without inflating anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CartCloseConfirmPopupFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CartCloseConfirmPopupFragBinding)bind(component, view, ResourceIds.layout.cart_close_confirm_popup_frag);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CartCloseConfirmPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<CartCloseConfirmPopupFragBinding>inflateInternal(inflater, ResourceIds.layout.cart_close_confirm_popup_frag, null, false, component);
  }
}
