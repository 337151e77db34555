/*
 * Exposes typed views of the password-reset email-entry layout and static factories that produce
 * the binding for it. Each inflate overload ends in the library's inflateInternal with
 * ResourceIds.layout.reset_password_input_mail_frag, and each bind overload ends in the base
 * class's bind with the same layout id. The protected constructor stores the five views it
 * receives. The overloads without a component argument fill it in from DataBindingUtil's default
 * component.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class ResetPasswordInputMailFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView inputMailMessage;

  @NonNull
  public final EditText mail;

  @NonNull
  public final Button sentRestMail;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * The five view parameters are assigned by position. The concrete subclass must pass them in
   * this order, or, for example, the email EditText would not be the one held in mail.
   */
  protected ResetPasswordInputMailFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OpentixImageView backButton, TextView inputMailMessage, EditText mail,
      Button sentRestMail, ConstraintLayout titleBarLayout) {
    // The base class takes the root and the count of observable fields, which must be set before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.inputMailMessage = inputMailMessage;
    this.mail = mail;
    this.sentRestMail = sentRestMail;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * Passes the parent and attach choice through with the default component.
   */
  @NonNull
  public static ResetPasswordInputMailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetPasswordInputMailFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResetPasswordInputMailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates reset_password_input_mail_frag and returns the binding typed by the
    // generic argument.
    return ViewDataBinding.<ResetPasswordInputMailFragBinding>inflateInternal(inflater, ResourceIds.layout.reset_password_input_mail_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ResetPasswordInputMailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<ResetPasswordInputMailFragBinding>inflateInternal(inflater, ResourceIds.layout.reset_password_input_mail_frag, null, false, component);
  }

  /**
   * Binds an already inflated view tree using the default component.
   */
  public static ResetPasswordInputMailFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordInputMailFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of this layout.
    return (ResetPasswordInputMailFragBinding)bind(component, view, ResourceIds.layout.reset_password_input_mail_frag);
  }
}
