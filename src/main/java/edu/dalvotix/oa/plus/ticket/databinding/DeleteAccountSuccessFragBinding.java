/*
 * Holds typed references to five views of the delete_account_success_frag layout, plus static
 * entry points that either inflate that layout or wrap a view already inflated from it. The
 * shorter inflate and bind overloads fill in DataBindingUtil's default component and delegate to
 * the longer ones. Those call ViewDataBinding with the same layout resource id, so every path
 * yields a binding for that one layout.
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

public abstract class DeleteAccountSuccessFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView goExplore;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Only stores the views it is given. A subclass finds them in the inflated tree and passes them
   * in this parameter order, and _localFieldCount goes on unchanged to ViewDataBinding.
   */
  protected DeleteAccountSuccessFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goExplore, ImageView icon, TextView notice, TextView title,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goExplore = goExplore;
    this.icon = icon;
    this.notice = notice;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static DeleteAccountSuccessFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteAccountSuccessFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteAccountSuccessFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, if given, supplies layout params to the new tree and becomes its parent when
    // attachToRoot is true, as LayoutInflater does.
    return ViewDataBinding.<DeleteAccountSuccessFragBinding>inflateInternal(inflater, ResourceIds.layout.delete_account_success_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeleteAccountSuccessFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated tree stays detached and gets no layout params
    // from a container.
    return ViewDataBinding.<DeleteAccountSuccessFragBinding>inflateInternal(inflater, ResourceIds.layout.delete_account_success_frag, null, false, component);
  }

  public static DeleteAccountSuccessFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountSuccessFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view. The cast assumes
    // the view came from delete_account_success_frag.
    return (DeleteAccountSuccessFragBinding)bind(component, view, ResourceIds.layout.delete_account_success_frag);
  }
}
