/*
 * Gives typed access to the sign-in layout's views: account and password edit texts, a back
 * button, a forget-password text, a login button and the title bar layout. The inflate overloads
 * create the tree, and bind wraps a tree that is already inflated. All of them delegate to the
 * ViewDataBinding helpers with the sign_in_frag layout id and cast the result to this type.
 * Callers read input from the two edit texts and hook listeners onto the button and text fields
 * directly, since the binding holds no variables of its own.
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

public abstract class SignInFragBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * The parameters follow field order, not the order of the views in the layout; the subclass has
   * to pass each view into the matching slot.
   */
  protected SignInFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, OpentixImageView backButton, TextView forgetPassword, Button loginButton,
      EditText password, ConstraintLayout titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.backButton = backButton;
    this.forgetPassword = forgetPassword;
    this.loginButton = loginButton;
    this.password = password;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static SignInFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, but the binding still refers to the
    // inflated layout's own views.
    return ViewDataBinding.<SignInFragBinding>inflateInternal(inflater, ResourceIds.layout.sign_in_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SignInFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and has no parent-derived layout
    // params.
    return ViewDataBinding.<SignInFragBinding>inflateInternal(inflater, ResourceIds.layout.sign_in_frag, null, false, component);
  }

  public static SignInFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of a sign_in_frag layout.
    return (SignInFragBinding)bind(component, view, ResourceIds.layout.sign_in_frag);
  }
}
