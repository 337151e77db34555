/*
 * Builds the SkipAlertPopupFragBinding for an inflated skip_alert_popup_frag tree. mapBindings
 * fills five slots: the root goes at 0 and the four text views at 1 to 4. Here the root is the
 * public parent field rather than a private view, so there is no mboundView0. With no variables
 * bound, mDirtyFlags only records whether a pass is pending, and executeBindings clears it.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class SkipAlertPopupFragBindingImpl extends SkipAlertPopupFragBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root is not listed here; mapBindings still places it at slot 0, so these ids start at 1.
    sViewsWithIds.put(ResourceIds.id.title, 1);
    sViewsWithIds.put(ResourceIds.id.message, 2);
    sViewsWithIds.put(ResourceIds.id.skip, 3);
    sViewsWithIds.put(ResourceIds.id.cancel, 4);
  }

  public SkipAlertPopupFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 is the root plus the four mapped text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SkipAlertPopupFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, becomes the parent field, and the others are read in argument order; for
    // example, cancel comes from slot 4 and title from slot 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    // The root is reached through parent, whose plain tag is cleared before setRootTag records
    // this binding on it.
    this.parent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets a single bit; anything nonzero means a pass is pending.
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
    // Accepts every id without storing anything, since no variable exists.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending state; there is nothing to write to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
