/*
 * Concrete binding for virtual_event_frag. A static table assigns each of six view ids a slot from
 * 1 to 6, mapBindings fills a seven-slot array with the root in slot 0, and the constructor hands
 * the cast views to the parent. The root is held in a private field rather than exposed. A dirty
 * flag guarded by the instance lock tracks a pending rebind: invalidateAll sets it and
 * executeBindings clears it without writing to any view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class VirtualEventFragBindingImpl extends VirtualEventFragBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
    sViewsWithIds.put(ResourceIds.id.backButton, 2);
    sViewsWithIds.put(ResourceIds.id.content, 3);
    sViewsWithIds.put(ResourceIds.id.dialogMask, 4);
    sViewsWithIds.put(ResourceIds.id.dialogTitle, 5);
    sViewsWithIds.put(ResourceIds.id.dialogMessage, 6);
  }
  /**
   * Root ConstraintLayout from slot 0, used here only to reset its tag.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public VirtualEventFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is root slot 0 plus six ids. For example, ResourceIds.id.content lands in bindings[3] and
    // is cast to WebView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private VirtualEventFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the number of observed local fields. The views follow the parent's parameter order.
    super(bindingComponent, root, 0
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
        , (android.webkit.WebView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view after its plain tag is cleared above.
    setRootTag(root);
    // Sets the flag to 1 and schedules the first pass, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means pending, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // false means no observed field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Shares the lock with invalidateAll, so the reset and a concurrent invalidate do not
    // interleave.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
