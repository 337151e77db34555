/*
 * Holds typed references to the views of the verify_phone_frag layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload ends in the base bind, each
 * given the verify_phone_frag layout id, which decides the concrete binding returned. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Fields are final and set once in
 * the constructor, so they point at the same views for the life of the binding.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class VerifyPhoneFragBinding extends ViewDataBinding {
  /**
   * Each field is marked NonNull, so its id must exist in the layout. The subclass casts each
   * looked-up view to the declared type, and a different widget at that id fails with a
   * ClassCastException when the binding is built.
   */
  @NonNull
  public final TextView authComplete;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final ConstraintLayout confirmPasswordInputLayout;

  @NonNull
  public final TextView confirmPasswordNotice;

  @NonNull
  public final ImageView confirmPasswordVisible;

  @NonNull
  public final TextView help;

  /**
   * parent is the layout's root view rather than a child found by id; the subclass passes slot 0
   * of its lookup array here.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ConstraintLayout passwordInputLayout;

  @NonNull
  public final TextView passwordNotice;

  @NonNull
  public final ImageView passwordVisible;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView resendVerifyCode;

  @NonNull
  public final FrameLayout successPopupPlaceHolder;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final EditText verifyCodeInput;

  /**
   * Views arrive already looked up and cast, in the order of the parameter list. _localFieldCount
   * is the number of observed local fields the base class tracks, and the subclass passes 0.
   */
  protected VerifyPhoneFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authComplete, OpentixImageView backButton, EditText confirmPasswordInput,
      ConstraintLayout confirmPasswordInputLayout, TextView confirmPasswordNotice,
      ImageView confirmPasswordVisible, TextView help, ConstraintLayout parent,
      EditText passwordInput, ConstraintLayout passwordInputLayout, TextView passwordNotice,
      ImageView passwordVisible, TextView phoneNumber, TextView resendVerifyCode,
      FrameLayout successPopupPlaceHolder, TextView title, ConstraintLayout titleBarLayout,
      EditText verifyCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authComplete = authComplete;
    this.backButton = backButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.confirmPasswordNotice = confirmPasswordNotice;
    this.confirmPasswordVisible = confirmPasswordVisible;
    this.help = help;
    this.parent = parent;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordNotice = passwordNotice;
    this.passwordVisible = passwordVisible;
    this.phoneNumber = phoneNumber;
    this.resendVerifyCode = resendVerifyCode;
    this.successPopupPlaceHolder = successPopupPlaceHolder;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
    this.verifyCodeInput = verifyCodeInput;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static VerifyPhoneFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false through the component overload, so the root view
   * gets no layout parameters until it is added to a container.
   */
  @NonNull
  public static VerifyPhoneFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyPhoneFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the binding class that is built, and the type parameter casts the
    // result to this type.
    return ViewDataBinding.<VerifyPhoneFragBinding>inflateInternal(inflater, ResourceIds.layout.verify_phone_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VerifyPhoneFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VerifyPhoneFragBinding>inflateInternal(inflater, ResourceIds.layout.verify_phone_frag, null, false, component);
  }

  /**
   * view must be the root of verify_phone_frag, since the base bind is given that layout id and
   * its result is cast to this type.
   */
  public static VerifyPhoneFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyPhoneFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (VerifyPhoneFragBinding)bind(component, view, ResourceIds.layout.verify_phone_frag);
  }
}
