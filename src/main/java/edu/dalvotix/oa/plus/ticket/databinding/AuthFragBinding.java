/*
 * Declares typed, final references to the twenty views of the auth_frag layout and the static ways
 * to inflate it or bind an existing view tree. The inflate overloads without a component pass the
 * default component to their deprecated counterparts. Those counterparts call inflateInternal with
 * the auth_frag layout id, which yields a subclass that supplies every view through the protected
 * constructor. The bind overloads take the same route to resolve a binding for an already inflated
 * auth_frag view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class AuthFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ToggleButton biometricButton;

  @NonNull
  public final ToggleButton countryCode;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ConstraintLayout passwordInputLayout;

  @NonNull
  public final ImageView passwordVisible;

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
  public final TextView signInButton;

  @NonNull
  public final ToggleButton signUpButton;

  @NonNull
  public final ConstraintLayout successDialog;

  @NonNull
  public final ToggleButton successMessage;

  /**
   * A subclass passes all twenty views already cast, in this alphabetical order. Each final field
   * is assigned exactly once. _localFieldCount goes to the base class, which sizes observable
   * tracking from it.
   */
  protected AuthFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, OpentixImageView backButton, ToggleButton biometricButton,
      ToggleButton countryCode, View divider, TextView forgetPassword, Guideline guideline,
      EditText passwordInput, ConstraintLayout passwordInputLayout, ImageView passwordVisible,
      EditText phoneInput, ConstraintLayout phoneInputLayout, CheckBox policyConfirm,
      ConstraintLayout policyLayout, FrameLayout policyPlaceHolder, TextView privacyPolicy,
      TextView signInButton, ToggleButton signUpButton, ConstraintLayout successDialog,
      ToggleButton successMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.backButton = backButton;
    this.biometricButton = biometricButton;
    this.countryCode = countryCode;
    this.divider = divider;
    this.forgetPassword = forgetPassword;
    this.guideline = guideline;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordVisible = passwordVisible;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.policyConfirm = policyConfirm;
    this.policyLayout = policyLayout;
    this.policyPlaceHolder = policyPlaceHolder;
    this.privacyPolicy = privacyPolicy;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.successDialog = successDialog;
    this.successMessage = successMessage;
  }

  @NonNull
  public static AuthFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless the app has set one through DataBindingUtil, and
    // that null is what gets passed on here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AuthFragBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and not attached, so the caller must place the root
    // view in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params, and the binding's root is the
    // inflated view. When it is true, the view is also added to root.
    return ViewDataBinding.<AuthFragBinding>inflateInternal(inflater, ResourceIds.layout.auth_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AuthFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent means the root view gets no layout params from a container. The
    // caller attaches it later.
    return ViewDataBinding.<AuthFragBinding>inflateInternal(inflater, ResourceIds.layout.auth_frag, null, false, component);
  }

  public static AuthFragBinding bind(@NonNull View view) {
    // The view must be the root of an auth_frag layout for the lookup to produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for the auth_frag layout id, and the cast then narrows it.
    // A view from another layout cannot pass this cast.
    return (AuthFragBinding)bind(component, view, ResourceIds.layout.auth_frag);
  }
}
