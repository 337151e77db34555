/*
 * Exposes typed references to the twelve views of the refund_policy_frag layout. These are a
 * toolbar layout with a back button, category, item count and a cart ToggleButton beside a plain
 * View centerOfCart, a title, and a WebView for policy content. There are also a FrameLayout, a
 * policy CheckBox with its text, and a goRefund text. Static factories build the binding: each
 * inflate overload ends in ViewDataBinding.inflateInternal with the refund_policy_frag layout id,
 * and each bind overload ends in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and are filled once by a subclass
 * constructor.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class RefundPolicyFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final TextView category;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final TextView goRefund;

  @NonNull
  public final TextView itemCount;

  /**
   * The binding only exposes the CheckBox; nothing in this class reads its checked state or links
   * it to goRefund.
   */
  @NonNull
  public final CheckBox policyCheck;

  @NonNull
  public final TextView policyCheckContent;

  /**
   * The binding only keeps the WebView reference; nothing here loads content into it.
   */
  @NonNull
  public final WebView policyContent;

  @NonNull
  public final FrameLayout refundPolicyPlaceHolder;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * The parameters are in alphabetical field order. Five are TextViews (category, goRefund,
   * itemCount, policyCheckContent, title), so swapping two of them compiles without error and
   * binds the wrong view.
   */
  protected RefundPolicyFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, ToggleButton cart, TextView category, View centerOfCart,
      TextView goRefund, TextView itemCount, CheckBox policyCheck, TextView policyCheckContent,
      WebView policyContent, FrameLayout refundPolicyPlaceHolder, TextView title,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cart = cart;
    this.category = category;
    this.centerOfCart = centerOfCart;
    this.goRefund = goRefund;
    this.itemCount = itemCount;
    this.policyCheck = policyCheck;
    this.policyCheckContent = policyCheckContent;
    this.policyContent = policyContent;
    this.refundPolicyPlaceHolder = refundPolicyPlaceHolder;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static RefundPolicyFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundPolicyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the inflated tree detached, without parent layout params.
    return ViewDataBinding.<RefundPolicyFragBinding>inflateInternal(inflater, ResourceIds.layout.refund_policy_frag, null, false, component);
  }

  @NonNull
  public static RefundPolicyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added under root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundPolicyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the component explicitly overrides the default that the three-argument overload
    // would fetch.
    return ViewDataBinding.<RefundPolicyFragBinding>inflateInternal(inflater, ResourceIds.layout.refund_policy_frag, root, attachToRoot, component);
  }

  public static RefundPolicyFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundPolicyFragBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the refund_policy_frag layout id to build the binding, and the
    // result is cast to this abstract type.
    return (RefundPolicyFragBinding)bind(component, view, ResourceIds.layout.refund_policy_frag);
  }
}
