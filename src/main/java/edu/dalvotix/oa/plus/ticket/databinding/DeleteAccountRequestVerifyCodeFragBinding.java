/*
 * Holds typed references to the nine views of the delete-account verification-code request layout:
 * a toolbar with back button and title, a message, paired label and value TextViews for mail and
 * phone, and a confirm TextView. It also offers static factories that inflate or bind that layout.
 * Each factory hands ResourceIds.layout.delete_account_request_verify_code_frag to
 * ViewDataBinding.bind or inflateInternal and casts the result to this type. The views are fixed
 * once, through the protected constructor.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * The class is abstract; a subclass locates the nine views and passes them to the constructor.
 */
public abstract class DeleteAccountRequestVerifyCodeFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView mail;

  @NonNull
  public final TextView mailValue;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Arguments are in alphabetical field order, so mail and mailValue, like phone and phoneValue,
   * sit next to each other. Seven parameters accept a TextView or its subtypes, so swapped
   * arguments would compile and fill the wrong fields.
   */
  protected DeleteAccountRequestVerifyCodeFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OpentixImageView backButton, TextView confirmButton, TextView mail,
      TextView mailValue, TextView message, TextView phone, TextView phoneValue, TextView title,
      ConstraintLayout toolbarLayout) {
    // The count of observed fields goes to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.mail = mail;
    this.mailValue = mailValue;
    this.message = message;
    this.phone = phone;
    this.phoneValue = phoneValue;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * view must be the root of a delete_account_request_verify_code_frag layout; a binding of
   * another class for it makes the cast throw ClassCastException.
   */
  public static DeleteAccountRequestVerifyCodeFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned view to a parent.
   */
  @NonNull
  public static DeleteAccountRequestVerifyCodeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The nullable component is passed through as is; the overloads without a component reach here
   * or the inflate variants with DataBindingUtil's default.
   */
  @Deprecated
  public static DeleteAccountRequestVerifyCodeFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeleteAccountRequestVerifyCodeFragBinding)bind(component, view, ResourceIds.layout.delete_account_request_verify_code_frag);
  }

  @Deprecated
  @NonNull
  public static DeleteAccountRequestVerifyCodeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DeleteAccountRequestVerifyCodeFragBinding)inflateInternal(inflater, ResourceIds.layout.delete_account_request_verify_code_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the view detached and the root element's layout attributes
   * unresolved against any container.
   */
  @NonNull
  public static DeleteAccountRequestVerifyCodeFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteAccountRequestVerifyCodeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is equivalent to the four-argument overload with root null and attachToRoot false.
    return (DeleteAccountRequestVerifyCodeFragBinding)inflateInternal(inflater, ResourceIds.layout.delete_account_request_verify_code_frag, null, false, component);
  }
}
