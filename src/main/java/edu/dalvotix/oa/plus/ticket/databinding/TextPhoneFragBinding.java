/*
 * Gives typed, final references to the views of the text_phone_frag layout, along with the static
 * entry points that produce them. Each inflate overload without a component argument forwards to
 * its deprecated twin with DataBindingUtil.getDefaultComponent(). That twin hands the layout id to
 * ViewDataBinding.inflateInternal. bind does the same for a view that is already inflated. A
 * concrete subclass finds the views and passes them to the protected constructor, so the fields
 * are set once and never change.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

public abstract class TextPhoneFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ToggleButton countryCode;

  @NonNull
  public final View divider;

  /**
   * Root of the layout: the subclass fills it from slot 0 of its bindings array rather than from a
   * view id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ConstraintLayout phoneInputLayout;

  @NonNull
  public final CheckBox policyConfirm;

  @NonNull
  public final ConstraintLayout policyLayout;

  @NonNull
  public final FrameLayout policyPlaceHolder;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView resetPasswordMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView verifyPhone;

  /**
   * Only subclasses call this. _localFieldCount goes to ViewDataBinding as the number of observed
   * fields, and every view argument must already be located, since the fields are final.
   */
  protected TextPhoneFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, ToggleButton countryCode, View divider, ConstraintLayout parent,
      EditText phoneInput, ConstraintLayout phoneInputLayout, CheckBox policyConfirm,
      ConstraintLayout policyLayout, FrameLayout policyPlaceHolder, TextView privacyPolicy,
      TextView resetPasswordMessage, TextView title, ConstraintLayout titleBarLayout,
      TextView verifyPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.countryCode = countryCode;
    this.divider = divider;
    this.parent = parent;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.policyConfirm = policyConfirm;
    this.policyLayout = policyLayout;
    this.policyPlaceHolder = policyPlaceHolder;
    this.privacyPolicy = privacyPolicy;
    this.resetPasswordMessage = resetPasswordMessage;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
    this.verifyPhone = verifyPhone;
  }

  @NonNull
  public static TextPhoneFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextPhoneFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.text_phone_frag, null, false, component);
  }

  @NonNull
  public static TextPhoneFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot, so when attachToRoot is true the inflated tree is added to root
    // before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextPhoneFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.text_phone_frag, root, attachToRoot, component);
  }

  public static TextPhoneFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextPhoneFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind returns a plain ViewDataBinding; the layout id
    // tells it which binding to build for view.
    return (TextPhoneFragBinding)bind(component, view, ResourceIds.layout.text_phone_frag);
  }
}
