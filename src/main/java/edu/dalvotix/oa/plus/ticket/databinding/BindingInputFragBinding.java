/*
 * Holds the twelve typed view references of the binding_input_frag layout, among them two EditText
 * inputs, a policy CheckBox and a FrameLayout placeholder, together with static helpers that
 * inflate that layout or attach to an existing view. Overloads that take no component call the
 * matching overload with DataBindingUtil.getDefaultComponent, which then calls ViewDataBinding.
 * The fields are final and are filled once by a subclass, which passes the root view in as parent.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class BindingInputFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView bindingName;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final CheckBox policyConfirm;

  @NonNull
  public final ConstraintLayout policyLayout;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final FrameLayout successPopupPlaceHolder;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * Parameters appear in alphabetical order; a subclass must pass its views in this exact order
   * because several share a type, so swapping two TextViews or the two EditTexts would compile but
   * bind the wrong views.
   */
  protected BindingInputFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, TextView bindingName, TextView confirmButton,
      TextView description, EditText input1, EditText input2, ConstraintLayout parent,
      CheckBox policyConfirm, ConstraintLayout policyLayout, TextView privacyPolicy,
      FrameLayout successPopupPlaceHolder, ConstraintLayout titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bindingName = bindingName;
    this.confirmButton = confirmButton;
    this.description = description;
    this.input1 = input1;
    this.input2 = input2;
    this.parent = parent;
    this.policyConfirm = policyConfirm;
    this.policyLayout = policyLayout;
    this.privacyPolicy = privacyPolicy;
    this.successPopupPlaceHolder = successPopupPlaceHolder;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static BindingInputFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToParent
    // false.
    return BindingInputFragBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindingInputFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, which may be null if none was set.
    return BindingInputFragBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindingInputFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Here parent is the method's ViewGroup argument, not the parent field, since a static method
    // cannot reach instance fields.
    return ViewDataBinding.<BindingInputFragBinding>inflateInternal(inflater, ResourceIds.layout.binding_input_frag, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BindingInputFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with a null parent, so the root is returned unattached.
    return ViewDataBinding.<BindingInputFragBinding>inflateInternal(inflater, ResourceIds.layout.binding_input_frag, null, false, component);
  }

  public static BindingInputFragBinding bind(@NonNull View view) {
    return BindingInputFragBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingInputFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a binding_input_frag layout.
    return (BindingInputFragBinding)bind(component, view, ResourceIds.layout.binding_input_frag);
  }
}
