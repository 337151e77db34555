/*
 * Finds the ten identified views of ticket_share_frag in an inflated tree, passes them to the
 * abstract binding, and keeps the dirty-flag bookkeeping that ViewDataBinding drives. The layout
 * declares no variables and observes no fields, so a rebind only clears the flag. invalidateAll
 * marks the binding dirty and schedules a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports whether that clear has happened yet.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class TicketShareFragBindingImpl extends TicketShareFragBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root, so
   * these run 1 to 10 and the array size is 11.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
    sViewsWithIds.put(ResourceIds.id.closeButton, 2);
    sViewsWithIds.put(ResourceIds.id.title, 3);
    sViewsWithIds.put(ResourceIds.id.programName, 4);
    sViewsWithIds.put(ResourceIds.id.divider1, 5);
    sViewsWithIds.put(ResourceIds.id.shareTicketList, 6);
    sViewsWithIds.put(ResourceIds.id.nextButton, 7);
    sViewsWithIds.put(ResourceIds.id.takeBackSuccessView, 8);
    sViewsWithIds.put(ResourceIds.id.takeBackIcon, 9);
    sViewsWithIds.put(ResourceIds.id.takeBackResult, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public TicketShareFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root once and returns the 11-slot array. It must run in
    // this delegating call so that the views exist when the private constructor hands them to
    // super.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private TicketShareFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means no observable is registered. The arguments follow the abstract
    // constructor's order, not slot order: closeButton comes from slot 2, and toolbarLayout from
    // slot 1 comes last.
    super(bindingComponent, root, 0
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
        , (android.view.View) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the layout tag from the root view. setRootTag then stores this binding on root so the
    // binding can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts the binding dirty, so the first scheduled pass runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one bit is used, since there are no variables; any nonzero value counts as pending.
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
    // No variables are declared, so nothing is stored, and every variableId gets true back.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a pass only resets the flags to zero; after it, hasPendingBindings
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
