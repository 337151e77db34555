/*
 * Holds typed references to eight views of the company_invoice_frag layout: an OpentixImageView,
 * two EditText fields, four TextViews and a ConstraintLayout. Its static factories either inflate
 * that layout or bind a view already inflated from it, each ending in a ViewDataBinding call keyed
 * by ResourceIds.layout.company_invoice_frag whose result is cast to this type.
 * CompanyInvoiceFragBindingImpl supplies the views through the protected constructor, and the
 * final fields never change afterwards.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class CompanyInvoiceFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  /**
   * companyNameInput and companyNumberInput share the EditText type, and four fields share
   * TextView, so a swapped constructor argument still compiles.
   */
  @NonNull
  public final EditText companyNameInput;

  @NonNull
  public final EditText companyNumberInput;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView inputNameErrorNotice;

  @NonNull
  public final TextView inputNumberErrorNotice;

  @NonNull
  public final TextView remove;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * For a view tree inflated from company_invoice_frag elsewhere; the default data binding
   * component is passed on.
   */
  public static CompanyInvoiceFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CompanyInvoiceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyInvoiceFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (CompanyInvoiceFragBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.company_invoice_frag);
  }

  @Deprecated
  @NonNull
  public static CompanyInvoiceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CompanyInvoiceFragBinding)ViewDataBinding.inflateInternal(inflater,
        ResourceIds.layout.company_invoice_frag, root, attachToRoot, component);
  }

  /**
   * Ends in the overload that passes a null parent and attachToRoot false, so the caller attaches
   * the returned root view itself.
   */
  @NonNull
  public static CompanyInvoiceFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompanyInvoiceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CompanyInvoiceFragBinding)ViewDataBinding.inflateInternal(inflater,
        ResourceIds.layout.company_invoice_frag, null, false, component);
  }

  /**
   * Protected, so reached from subclasses such as CompanyInvoiceFragBindingImpl; each view
   * argument lands in the field of the same name, in the order the parameters are declared.
   */
  protected CompanyInvoiceFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, EditText companyNameInput, EditText companyNumberInput,
      TextView confirmButton, TextView inputNameErrorNotice, TextView inputNumberErrorNotice,
      TextView remove, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.companyNameInput = companyNameInput;
    this.companyNumberInput = companyNumberInput;
    this.confirmButton = confirmButton;
    this.inputNameErrorNotice = inputNameErrorNotice;
    this.inputNumberErrorNotice = inputNumberErrorNotice;
    this.remove = remove;
    this.titleLayout = titleLayout;
  }
}
