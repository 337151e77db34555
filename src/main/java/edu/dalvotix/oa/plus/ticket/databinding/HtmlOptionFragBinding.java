/*
 * Holds references to the views of the html_option_frag layout, namely a ConstraintLayout, a back
 * button view, two TextViews and a WebView, and creates bindings through static factories. Inflate
 * overloads end in ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind,
 * both with that layout id; the non-deprecated forms only add the default component.
 * HtmlOptionFragBindingImpl resolves the views and passes them to the constructor, which sets each
 * final field once.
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

public abstract class HtmlOptionFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView category;

  @NonNull
  public final WebView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Parameters follow alphabetical field order; category and title are both TextView, so swapping
   * their arguments would compile but wire the wrong view.
   */
  protected HtmlOptionFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, TextView category, WebView content, TextView title,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.category = category;
    this.content = content;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static HtmlOptionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *@deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  @NonNull
  public static HtmlOptionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HtmlOptionFragBinding>inflateInternal(inflater, ResourceIds.layout.html_option_frag, root, attachToRoot, component);
  }

  @NonNull
  public static HtmlOptionFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *@deprecated use {@link #inflate(LayoutInflater)} 
   */
  @Deprecated
  @NonNull
  public static HtmlOptionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the view is inflated with no parent and nothing is
    // attached.
    return ViewDataBinding.<HtmlOptionFragBinding>inflateInternal(inflater, ResourceIds.layout.html_option_frag, null, false, component);
  }

  public static HtmlOptionFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *@deprecated use {@link #bind(View)} 
   */
  @Deprecated
  public static HtmlOptionFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding, and it holds only when
    // view is the root of an html_option_frag inflation.
    return (HtmlOptionFragBinding)bind(component, view, ResourceIds.layout.html_option_frag);
  }
}
