/*
 * Locates the spinner and the message view of transfer_popup_frag and passes them to the abstract
 * binding. It keeps a dirty flag that invalidateAll sets and schedules, and that executeBindings
 * clears. The layout has no variables or observed fields, so no pass writes to any view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class TransferPopupFragBindingImpl extends TransferPopupFragBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The spinner takes slot 1 and the message takes slot 2; slot 0 is the root.
    sViewsWithIds.put(ResourceIds.id.spin_kit, 1);
    sViewsWithIds.put(ResourceIds.id.mMessage, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public TransferPopupFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A slot count of 3 covers the root plus the two ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TransferPopupFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent constructor takes the message first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.github.ybq.android.spinkit.SpinKitView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so that later lookups from the view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag under the lock keeps it consistent with executeBindings, which clears
        // it under the same lock.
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
    // There are no variables to set, so every variableId is answered with true and nothing is
    // kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound; clearing the flags marks the pass as finished.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
