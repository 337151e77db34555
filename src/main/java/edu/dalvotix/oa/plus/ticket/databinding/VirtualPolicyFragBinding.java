/*
 * Exposes the views of the virtual_policy_frag layout as final typed fields and provides factories
 * that create the binding, either by inflating that layout or by wrapping a view already built
 * from it. Inflate overloads route to ViewDataBinding.inflateInternal and bind overloads to the
 * base bind, both with the virtual_policy_frag id, which decides the concrete binding returned.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class VirtualPolicyFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  /**
   * Typed as ToggleButton, so the subclass cast fails when the binding is built unless the widget
   * at this id is a ToggleButton or a subclass of it.
   */
  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final TextView category;

  /**
   * Declared as plain View, so any widget type placed at this id passes the subclass cast.
   */
  @NonNull
  public final View centerOfCart;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView goBack;

  @NonNull
  public final TextView itemCount;

  /**
   * A CheckBox, so its checked state is read from the widget itself; the binding stores no copy of
   * it.
   */
  @NonNull
  public final CheckBox policyCheck;

  @NonNull
  public final TextView policyCheckContent;

  @NonNull
  public final WebView policyContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Twelve views arrive already cast, in field order. _localFieldCount comes in as 0 from the
   * subclass.
   */
  protected VirtualPolicyFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, ToggleButton cart, TextView category, View centerOfCart,
      TextView confirm, TextView goBack, TextView itemCount, CheckBox policyCheck,
      TextView policyCheckContent, WebView policyContent, TextView title,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cart = cart;
    this.category = category;
    this.centerOfCart = centerOfCart;
    this.confirm = confirm;
    this.goBack = goBack;
    this.itemCount = itemCount;
    this.policyCheck = policyCheck;
    this.policyCheckContent = policyCheckContent;
    this.policyContent = policyContent;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * attachToRoot true adds the view to root. false only borrows root's layout parameters, and a
   * null root gives none.
   */
  @NonNull
  public static VirtualPolicyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false through the component overload.
   */
  @NonNull
  public static VirtualPolicyFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VirtualPolicyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The virtual_policy_frag id determines which binding class inflateInternal builds.
    return ViewDataBinding.<VirtualPolicyFragBinding>inflateInternal(inflater, ResourceIds.layout.virtual_policy_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VirtualPolicyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VirtualPolicyFragBinding>inflateInternal(inflater, ResourceIds.layout.virtual_policy_frag, null, false, component);
  }

  /**
   * view must be the root of virtual_policy_frag, because the base bind receives that layout id
   * and its result is cast to this type.
   */
  public static VirtualPolicyFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VirtualPolicyFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (VirtualPolicyFragBinding)bind(component, view, ResourceIds.layout.virtual_policy_frag);
  }
}
