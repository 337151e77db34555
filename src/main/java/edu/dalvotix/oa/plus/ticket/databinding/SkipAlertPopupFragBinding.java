/*
 * Gives typed access to the skip alert popup layout: title, message, skip and cancel texts and the
 * parent ConstraintLayout. Static inflate overloads create the layout, and bind wraps an inflated
 * root. Both delegate to the ViewDataBinding helpers with the skip_alert_popup_frag layout id and
 * cast the result to this type. Callers attach click handling to the skip and cancel texts
 * directly, because the binding carries no variables.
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

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class SkipAlertPopupFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  /**
   * In the shown subclass this is the layout root itself, not a child view.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView title;

  /**
   * Arguments come in field order, and the subclass maps each tree slot into the matching
   * parameter.
   */
  protected SkipAlertPopupFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView message, ConstraintLayout parent, TextView skip, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.message = message;
    this.parent = parent;
    this.skip = skip;
    this.title = title;
  }

  @NonNull
  public static SkipAlertPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkipAlertPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so with attachToRoot true the popup tree
    // is added under root.
    return ViewDataBinding.<SkipAlertPopupFragBinding>inflateInternal(inflater, ResourceIds.layout.skip_alert_popup_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SkipAlertPopupFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkipAlertPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent-based layout params.
    return ViewDataBinding.<SkipAlertPopupFragBinding>inflateInternal(inflater, ResourceIds.layout.skip_alert_popup_frag, null, false, component);
  }

  public static SkipAlertPopupFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkipAlertPopupFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a skip_alert_popup_frag layout.
    return (SkipAlertPopupFragBinding)bind(component, view, ResourceIds.layout.skip_alert_popup_frag);
  }
}
