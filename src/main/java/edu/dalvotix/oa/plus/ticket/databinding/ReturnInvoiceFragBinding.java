/*
 * Exposes the three named views of the return_invoice_frag layout as final fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding's inflateInternal or bind with this layout id, and the
 * concrete subclass then finds the views and passes them into the protected constructor. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class ReturnInvoiceFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final WebView content;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Called by the subclass with views already located in the tree; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ReturnInvoiceFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, WebView content, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.content = content;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ReturnInvoiceFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReturnInvoiceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view takes layout params from root but is not added to
    // it.
    return ViewDataBinding.<ReturnInvoiceFragBinding>inflateInternal(inflater, ResourceIds.layout.return_invoice_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ReturnInvoiceFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReturnInvoiceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root view with no parent layout
    // params.
    return ViewDataBinding.<ReturnInvoiceFragBinding>inflateInternal(inflater, ResourceIds.layout.return_invoice_frag, null, false, component);
  }

  public static ReturnInvoiceFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReturnInvoiceFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from return_invoice_frag, because the layout id decides
    // which binding class is built.
    return (ReturnInvoiceFragBinding)bind(component, view, ResourceIds.layout.return_invoice_frag);
  }
}
