/*
 * Binds the virtual_event_frag layout by holding final references to six of its views and offering
 * inflate and bind factories. Each inflate overload ends in ViewDataBinding.inflateInternal and
 * each bind overload in the base bind, both with the virtual_event_frag id, which decides the
 * concrete binding returned. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class VirtualEventFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final WebView content;

  @NonNull
  public final ConstraintLayout dialogMask;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Views arrive already cast. The subclass passes dialogMessage from slot 6 before dialogTitle
   * from slot 5, which matches this parameter list rather than slot order.
   */
  protected VirtualEventFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, WebView content, ConstraintLayout dialogMask,
      TextView dialogMessage, TextView dialogTitle, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.content = content;
    this.dialogMask = dialogMask;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * attachToRoot true adds the inflated view to root. false uses root only for layout parameters.
   */
  @NonNull
  public static VirtualEventFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false through the component overload.
   */
  @NonNull
  public static VirtualEventFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VirtualEventFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the binding class that is built.
    return ViewDataBinding.<VirtualEventFragBinding>inflateInternal(inflater, ResourceIds.layout.virtual_event_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VirtualEventFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VirtualEventFragBinding>inflateInternal(inflater, ResourceIds.layout.virtual_event_frag, null, false, component);
  }

  /**
   * view must be the root of virtual_event_frag, because the base bind is given that layout id and
   * the result is cast to this type.
   */
  public static VirtualEventFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VirtualEventFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (VirtualEventFragBinding)bind(component, view, ResourceIds.layout.virtual_event_frag);
  }
}
