/*
 * Declares the typed view references for the policy layout, plus static helpers that bind an
 * existing view or inflate policy_frag. The shorter overloads add DataBindingUtil's default
 * component and delegate to the component-taking ones, which cast the base result to this type.
 * This type is also the declared type of the included policy binding in the package seat screen's
 * binding.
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

public abstract class PolicyFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  /**
   * The body view is a WebView, so any content shown there is loaded through WebView methods.
   */
  @NonNull
  public final WebView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Calls the base constructor first, then stores the four views; a subclass supplies them in this
   * parameter order.
   */
  protected PolicyFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, WebView content, TextView title, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.content = content;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Binds a view already inflated from policy_frag, using the default component.
   */
  public static PolicyFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates policy_frag into the given root; attachToRoot decides whether the root view is added
   * to it.
   */
  @NonNull
  public static PolicyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PolicyFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (PolicyFragBinding)bind(component, view, ResourceIds.layout.policy_frag);
  }

  @Deprecated
  @NonNull
  public static PolicyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PolicyFragBinding)inflateInternal(inflater, ResourceIds.layout.policy_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, leaving the caller to place the returned root view.
   */
  @NonNull
  public static PolicyFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PolicyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PolicyFragBinding)inflateInternal(inflater, ResourceIds.layout.policy_frag, null, false, component);
  }
}
