/*
 * Gives typed access to the four views of the service_frag layout: a back button, a title text,
 * the title bar layout and a web view. An instance comes either from one of the static inflate
 * overloads, which inflate the layout, or from bind, which wraps a tree that is already inflated.
 * Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind and passes the
 * service_frag layout id, and the result is cast to this type. The view fields are final and are
 * set once by the protected constructor.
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

public abstract class ServiceFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass in views they have already found in the inflated tree, and _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected ServiceFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, TextView title, ConstraintLayout titleLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.title = title;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @NonNull
  public static ServiceFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the process-wide component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceFragBinding>inflateInternal(inflater, ResourceIds.layout.service_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree comes back detached, so layout params that
    // depend on a parent are not resolved.
    return ViewDataBinding.<ServiceFragBinding>inflateInternal(inflater, ResourceIds.layout.service_frag, null, false, component);
  }

  public static ServiceFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means the view passed in must be the root of a service_frag layout.
    return (ServiceFragBinding)bind(component, view, ResourceIds.layout.service_frag);
  }
}
