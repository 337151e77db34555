/*
 * Provides typed views of the password-reset confirmation layout and static factories that inflate
 * or bind it. Each inflate overload ends in inflateInternal with
 * ResourceIds.layout.reset_password_success_frag, and each bind overload ends in bind with the
 * same layout id. The constructor stores the views in the order the subclass passes them. The
 * no-component overloads use DataBindingUtil's default component.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class ResetPasswordSuccessFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView mail;

  @NonNull
  public final TextView mailSentMessage;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * Views are stored by argument position, so a subclass passing mail and mailSentMessage in
   * swapped order would swap the two TextView fields without any error.
   */
  protected ResetPasswordSuccessFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OpentixImageView backButton, Button confirm, TextView mail,
      TextView mailSentMessage, ConstraintLayout titleBarLayout) {
    // Base setup comes first, with the root and the observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirm = confirm;
    this.mail = mail;
    this.mailSentMessage = mailSentMessage;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * Delegates with the default component, keeping the given parent and attach choice.
   */
  @NonNull
  public static ResetPasswordSuccessFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetPasswordSuccessFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResetPasswordSuccessFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates reset_password_success_frag and returns the binding typed by the
    // generic argument.
    return ViewDataBinding.<ResetPasswordSuccessFragBinding>inflateInternal(inflater, ResourceIds.layout.reset_password_success_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ResetPasswordSuccessFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ResetPasswordSuccessFragBinding>inflateInternal(inflater, ResourceIds.layout.reset_password_success_frag, null, false, component);
  }

  /**
   * Wraps an already inflated tree using the default component.
   */
  public static ResetPasswordSuccessFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordSuccessFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so view should be the root of reset_password_success_frag.
    return (ResetPasswordSuccessFragBinding)bind(component, view, ResourceIds.layout.reset_password_success_frag);
  }
}
