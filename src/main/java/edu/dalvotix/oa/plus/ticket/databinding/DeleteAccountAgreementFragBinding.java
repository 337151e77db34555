/*
 * Holds typed references to the eight views of the delete-account agreement layout, among them a
 * RecyclerView, a NestedScrollView and a confirm TextView, and offers static ways to inflate or
 * bind that layout. Each path calls ViewDataBinding.bind or inflateInternal with
 * ResourceIds.layout.delete_account_agreement_frag and casts the result to this type. The views
 * arrive through the protected constructor and stay fixed for the life of the binding.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * The class is abstract; a subclass maps the inflated views and passes them up.
 */
public abstract class DeleteAccountAgreementFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView agreementContent;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Arguments come in alphabetical field order, which is why agreementContent comes before
   * backButton. A subclass must match this order exactly, because five TextView parameters would
   * accept each other's views without any compile error.
   */
  protected DeleteAccountAgreementFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView agreementContent, OpentixImageView backButton,
      TextView confirmButton, NestedScrollView content, TextView footer, TextView header,
      TextView title, ConstraintLayout toolbarLayout) {
    // The count of locally observed fields goes straight to the base class;
    // DeleteAccountAgreementFragBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementContent = agreementContent;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * view must be the root of a delete_account_agreement_frag layout; a binding of another class
   * for it makes the cast throw ClassCastException.
   */
  public static DeleteAccountAgreementFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the caller gets the detached root and must add it to root or another
   * parent itself.
   */
  @NonNull
  public static DeleteAccountAgreementFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null-allowed component is passed on as is; the overloads without a component land here or
   * in the inflate variants with DataBindingUtil's default.
   */
  @Deprecated
  public static DeleteAccountAgreementFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeleteAccountAgreementFragBinding)bind(component, view, ResourceIds.layout.delete_account_agreement_frag);
  }

  @Deprecated
  @NonNull
  public static DeleteAccountAgreementFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DeleteAccountAgreementFragBinding)inflateInternal(inflater, ResourceIds.layout.delete_account_agreement_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static DeleteAccountAgreementFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteAccountAgreementFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument overload with root null and attachToRoot false.
    return (DeleteAccountAgreementFragBinding)inflateInternal(inflater, ResourceIds.layout.delete_account_agreement_frag, null, false, component);
  }
}
