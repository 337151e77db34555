/*
 * Connects the company_invoice_frag view tree to CompanyInvoiceFragBinding. Eight view ids are
 * mapped to slots 1 to 8, ViewDataBinding.mapBindings fills a 9-slot array from the root, and the
 * private constructor casts the slots in the parent's parameter order. With no variables or
 * watched fields, the rebind cycle only sets, clears and tests the mDirtyFlags word under this
 * object's lock.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class CompanyInvoiceFragBindingImpl extends CompanyInvoiceFragBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root; each number here must match the bindings index the constructor
    // reads, e.g. companyNameInput at 3.
    sViewsWithIds.put(ResourceIds.id.titleLayout, 1);
    sViewsWithIds.put(ResourceIds.id.backButton, 2);
    sViewsWithIds.put(ResourceIds.id.companyNameInput, 3);
    sViewsWithIds.put(ResourceIds.id.inputNameErrorNotice, 4);
    sViewsWithIds.put(ResourceIds.id.companyNumberInput, 5);
    sViewsWithIds.put(ResourceIds.id.inputNumberErrorNotice, 6);
    sViewsWithIds.put(ResourceIds.id.confirmButton, 7);
    sViewsWithIds.put(ResourceIds.id.remove, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CompanyInvoiceFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root plus the eight ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CompanyInvoiceFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order, not slot order: backButton comes first from slot 2, and confirmButton fourth
    // from slot 7. The 0 is the local field count.
    super(bindingComponent, root, 0
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // Slot 0 is the root as a ConstraintLayout; its tag is cleared before setRootTag records this
    // binding on it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so a rebind is requested only once all fields are set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is written to the views; clearing the flags is the whole of a rebind here.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
