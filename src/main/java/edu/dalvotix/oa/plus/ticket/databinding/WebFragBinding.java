/*
 * Gives typed access to three views of the web_frag layout, plus static factories that inflate the
 * layout or wrap an existing view of it. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in the base bind, each given the web_frag
 * layout id, which decides the concrete binding built. Overloads with no component supply
 * DataBindingUtil.getDefaultComponent(). The fields are final and fixed when the binding is
 * constructed.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class WebFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final WebView content;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Views are expected to be already found and cast by the subclass. _localFieldCount goes to the
   * base class for its observed-field tracking.
   */
  protected WebFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, WebView content, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.content = content;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * attachToRoot true adds the inflated view to root. false uses root only for layout parameters.
   */
  @NonNull
  public static WebFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with a null parent and attachToRoot false.
   */
  @NonNull
  public static WebFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The web_frag id chooses the binding class that inflateInternal builds.
    return ViewDataBinding.<WebFragBinding>inflateInternal(inflater, ResourceIds.layout.web_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WebFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebFragBinding>inflateInternal(inflater, ResourceIds.layout.web_frag, null, false, component);
  }

  /**
   * view must be the root of web_frag, because the base bind is given that layout id and the
   * result is cast to this type.
   */
  public static WebFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebFragBinding)bind(component, view, ResourceIds.layout.web_frag);
  }
}
