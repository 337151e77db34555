/*
 * Holds typed references to twelve views of the delete_account_verify_code_input_frag layout,
 * along with static methods that inflate that layout or wrap a view already inflated from it. The
 * inflate and bind overloads without a component use DataBindingUtil's default component and call
 * the overloads that take one. Those overloads hand ViewDataBinding the same layout id, so a
 * subclass registered for that layout fills in the fields.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class DeleteAccountVerifyCodeInputFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView content;

  /**
   * Typed as ToggleButton, not TextView, so the view in the layout must be a ToggleButton or the
   * cast in the subclass constructor fails.
   */
  @NonNull
  public final ToggleButton errorMessage;

  @NonNull
  public final TextView help;

  /**
   * An EditText, unlike the read-only TextView fields, so callers can read entered text from it.
   */
  @NonNull
  public final EditText inputVerifyCode;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView resendVerifyCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Parameters are in alphabetical field order. Seven of them are TextView, so a subclass that
   * swaps two still compiles but fills the wrong fields.
   */
  protected DeleteAccountVerifyCodeInputFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout agreementLayout, OpentixImageView backButton,
      CheckBox check, TextView confirmButton, TextView content, ToggleButton errorMessage,
      TextView help, EditText inputVerifyCode, TextView notice, TextView resendVerifyCode,
      TextView title, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLayout = agreementLayout;
    this.backButton = backButton;
    this.check = check;
    this.confirmButton = confirmButton;
    this.content = content;
    this.errorMessage = errorMessage;
    this.help = help;
    this.inputVerifyCode = inputVerifyCode;
    this.notice = notice;
    this.resendVerifyCode = resendVerifyCode;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static DeleteAccountVerifyCodeInputFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and the attached or detached result depends on
    // attachToRoot and root as LayoutInflater defines them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteAccountVerifyCodeInputFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteAccountVerifyCodeInputFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next method, both naming
    // delete_account_verify_code_input_frag.
    return ViewDataBinding.<DeleteAccountVerifyCodeInputFragBinding>inflateInternal(inflater, ResourceIds.layout.delete_account_verify_code_input_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeleteAccountVerifyCodeInputFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is not attached and gets no parent layout
    // params.
    return ViewDataBinding.<DeleteAccountVerifyCodeInputFragBinding>inflateInternal(inflater, ResourceIds.layout.delete_account_verify_code_input_frag, null, false, component);
  }

  public static DeleteAccountVerifyCodeInputFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountVerifyCodeInputFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds, and the cast assumes the view
    // was inflated from that layout.
    return (DeleteAccountVerifyCodeInputFragBinding)bind(component, view, ResourceIds.layout.delete_account_verify_code_input_frag);
  }
}
