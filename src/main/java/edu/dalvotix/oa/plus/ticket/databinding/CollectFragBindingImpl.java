/*
 * Connects the collect_frag view tree to CollectFragBinding. A static table maps fifteen view ids
 * to slot numbers, ViewDataBinding.mapBindings fills a 16-slot array from the root, and the
 * private constructor casts each slot and hands it to the parent's constructor. The class binds no
 * variables and watches no fields, so its rebind cycle only sets and clears the mDirtyFlags word
 * under this object's lock: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class CollectFragBindingImpl extends CollectFragBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is kept for the root, so the ids take slots 1 to 15; each number must match the
    // bindings index read in the private constructor, e.g. backButton is put at 3 and read from
    // bindings[3].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.id.subscribeOptionLayout, 1);
    sViewsWithIds.put(ResourceIds.id.titleLayout, 2);
    sViewsWithIds.put(ResourceIds.id.backButton, 3);
    sViewsWithIds.put(ResourceIds.id.addNewSubscribe, 4);
    sViewsWithIds.put(ResourceIds.id.toolbarLayout, 5);
    sViewsWithIds.put(ResourceIds.id.categoryTabList, 6);
    sViewsWithIds.put(ResourceIds.id.divider, 7);
    sViewsWithIds.put(ResourceIds.id.subCategoryList, 8);
    sViewsWithIds.put(ResourceIds.id.search, 9);
    sViewsWithIds.put(ResourceIds.id.swipeRefreshLayout, 10);
    sViewsWithIds.put(ResourceIds.id.programList, 11);
    sViewsWithIds.put(ResourceIds.id.productList, 12);
    sViewsWithIds.put(ResourceIds.id.articleList, 13);
    sViewsWithIds.put(ResourceIds.id.flagshipList, 14);
    sViewsWithIds.put(ResourceIds.id.tagList, 15);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CollectFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array size: the root at slot 0 plus the fifteen ids in sViewsWithIds, so adding an
    // id needs both a new slot and a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private CollectFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: addNewSubscribe comes first
    // but is read from slot 4, and toolbarLayout comes last from slot 5. The 0 is the local field
    // count, matching onFieldChange having nothing to watch.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (android.view.View) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.ToggleButton) bindings[9]
        , (edu.dalvotix.oa.plus.ticket.widget.TagGroup) bindings[8]
        , (android.view.View) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
    // Slot 0 is the root as a ConstraintLayout; its tag is cleared before setRootTag records this
    // binding on the root view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so a rebind is requested only after every field has been assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this class sets; hasPendingBindings treats any nonzero value as
        // pending.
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
    // Stores nothing and checks no id, so every call, including one with a null value, yields
    // true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view is written here; clearing the flags under the lock makes hasPendingBindings return
    // false until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
