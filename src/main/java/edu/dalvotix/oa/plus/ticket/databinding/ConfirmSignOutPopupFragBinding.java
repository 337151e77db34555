package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

/**
 * Binding for confirm_sign_out_popup_frag. It declares no view fields, so only the root view is reachable through
 * it.
 */
public abstract class ConfirmSignOutPopupFragBinding extends ViewDataBinding {
  /**
   * Uses the default component; the view must be the root of an inflated confirm_sign_out_popup_frag layout.
   */
  public static ConfirmSignOutPopupFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfirmSignOutPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmSignOutPopupFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfirmSignOutPopupFragBinding)bind(component, view, ResourceIds.layout.confirm_sign_out_popup_frag);
  }

  @Deprecated
  @NonNull
  public static ConfirmSignOutPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConfirmSignOutPopupFragBinding)inflateInternal(inflater, ResourceIds.layout.confirm_sign_out_popup_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmSignOutPopupFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmSignOutPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConfirmSignOutPopupFragBinding)inflateInternal(inflater, ResourceIds.layout.confirm_sign_out_popup_frag, null, false, component);
  }

  /**
   * Passes only the root; with no views to expose there are no other parameters.
   */
  protected ConfirmSignOutPopupFragBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
