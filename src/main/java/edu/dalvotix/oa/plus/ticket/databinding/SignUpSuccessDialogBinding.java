/*
 * Gives typed access to the two views of the sign-up success dialog layout: a check image and a
 * message text. Static inflate overloads create the layout, and bind wraps an existing root. Both
 * paths go through the ViewDataBinding helpers with the sign_up_success_dialog layout id and cast
 * the result to this type, so callers set the message text straight on the view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class SignUpSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView message;

  /**
   * The subclass supplies both views already found in the tree, and _localFieldCount passes
   * through to ViewDataBinding.
   */
  protected SignUpSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.message = message;
  }

  @NonNull
  public static SignUpSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignUpSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload does the inflation for the one above, passing root and attachToRoot on
    // unchanged.
    return ViewDataBinding.<SignUpSuccessDialogBinding>inflateInternal(inflater, ResourceIds.layout.sign_up_success_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SignUpSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignUpSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the dialog root is returned detached.
    return ViewDataBinding.<SignUpSuccessDialogBinding>inflateInternal(inflater, ResourceIds.layout.sign_up_success_dialog, null, false, component);
  }

  public static SignUpSuccessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpSuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a sign_up_success_dialog layout for this cast to
    // succeed.
    return (SignUpSuccessDialogBinding)bind(component, view, ResourceIds.layout.sign_up_success_dialog);
  }
}
