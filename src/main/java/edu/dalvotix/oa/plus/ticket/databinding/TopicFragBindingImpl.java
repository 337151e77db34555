/*
 * Locates the views of topic_frag, hands them to the abstract binding and tracks a single dirty
 * flag. With no variables or observed fields, a rebind does no view work: invalidateAll sets the
 * flag and schedules the pass, and executeBindings just clears it. All flag reads and writes
 * synchronize on the binding, so an invalidate from another thread and the bind pass do not race.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class TopicFragBindingImpl extends TopicFragBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots start at 2 because slot 1 belongs to loadingView. loadingView has no entry here, so
    // mapBindings finds it through its binding tag rather than its id.
    sViewsWithIds.put(ResourceIds.id.toolbarLayout, 2);
    sViewsWithIds.put(ResourceIds.id.backButton, 3);
    sViewsWithIds.put(ResourceIds.id.actionBar, 4);
    sViewsWithIds.put(ResourceIds.id.cart, 5);
    sViewsWithIds.put(ResourceIds.id.centerOfCart, 6);
    sViewsWithIds.put(ResourceIds.id.itemCount, 7);
    sViewsWithIds.put(ResourceIds.id.swipeRefreshLayout, 8);
    sViewsWithIds.put(ResourceIds.id.itemList, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public TopicFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 10 slots: the root at 0, loadingView at 1, and the eight ids in this table at
    // 2 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TopicFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's order. For example, actionBar comes from slot
    // 4 but is passed first, and loadingView comes from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[3]
        , (android.widget.ToggleButton) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    // Clears the binding tag that let mapBindings find loadingView; from here on the view is
    // reached through the field.
    this.loadingView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag bit is enough, because the only change ever recorded is "rebind everything".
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
    // No variables exist, so the value is ignored, and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bind pass has no expressions to apply; clearing the flags is all that marks it done.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
