/*
 * Builds the concrete art_coin_frag binding. One mapBindings walk over the inflated tree fills a
 * seven-slot array indexed by the static id table, and the constructor passes those slots up as
 * typed fields. No variables or observables are tracked, so the binding lifecycle reduces to a
 * dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class ArtCoinFragBindingImpl extends ArtCoinFragBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits start set, so a pass is reported as pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public ArtCoinFragBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // Seven slots: slot 0 holds the root layout and slots 1 to 6 hold the ids listed in the static
    // block.
    this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
  }

  private ArtCoinFragBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // The argument order follows the parent fields, not the slots. For example, backButton comes
    // first but reads bindings[2], and contentList reads bindings[6].
    super(component, root, 0
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root layout's tag after the mapping step has finished with it.
    this.rootLayout.setTag(null);
    // Ties this binding to the root view so it can be looked up from that view.
    setRootTag(root);
    // Forces an initial pass request, even though no values exist to bind.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never asks for a rebind, because no observable fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flag inside the lock keeps it consistent with a concurrent invalidateAll.
        mDirtyFlags = 0;
    }
  }

  static {
    sIncludes = null;
    // Index 0 is not used in this table because mapBindings reserves it for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
    sViewsWithIds.put(ResourceIds.id.backButton, 2);
    sViewsWithIds.put(ResourceIds.id.title, 3);
    sViewsWithIds.put(ResourceIds.id.share, 4);
    sViewsWithIds.put(ResourceIds.id.swipeRefreshLayout, 5);
    sViewsWithIds.put(ResourceIds.id.contentList, 6);
  }
}
