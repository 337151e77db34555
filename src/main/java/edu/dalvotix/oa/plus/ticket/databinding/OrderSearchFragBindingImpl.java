/*
 * Concrete binding for the order search layout: it locates its eighteen views in one pass over the
 * inflated tree and hands them to the abstract parent. It keeps no variables or observed fields,
 * so the dirty flag only records whether a binding pass is pending. Construction marks a pass as
 * pending, and executeBindings clears that mark without touching any view.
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

public class OrderSearchFragBindingImpl extends OrderSearchFragBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * The root ConstraintLayout from slot 0, kept only so that its tag can be cleared in the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set; invalidateAll in the constructor replaces it with the single pending
   * bit 0x1, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    // There are no include tags, so mapBindings receives null for includes.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is not listed here; it holds the
    // root layout, which is read back as mboundView0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.id.titleLayout, 1);
    sViewsWithIds.put(ResourceIds.id.closeButton, 2);
    sViewsWithIds.put(ResourceIds.id.icon, 3);
    sViewsWithIds.put(ResourceIds.id.searchInput, 4);
    sViewsWithIds.put(ResourceIds.id.clearSearch, 5);
    sViewsWithIds.put(ResourceIds.id.optionLayout, 6);
    sViewsWithIds.put(ResourceIds.id.date, 7);
    sViewsWithIds.put(ResourceIds.id.swipeRefreshLayout, 8);
    sViewsWithIds.put(ResourceIds.id.orderList, 9);
    sViewsWithIds.put(ResourceIds.id.datePickerLayout, 10);
    sViewsWithIds.put(ResourceIds.id.title, 11);
    sViewsWithIds.put(ResourceIds.id.divider, 12);
    sViewsWithIds.put(ResourceIds.id.cancelButton, 13);
    sViewsWithIds.put(ResourceIds.id.dateRangeOptionLayout, 14);
    sViewsWithIds.put(ResourceIds.id.pickerHint, 15);
    sViewsWithIds.put(ResourceIds.id.datePicker, 16);
    sViewsWithIds.put(ResourceIds.id.confirmButton, 17);
  }

  public OrderSearchFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root and fills an 18-slot array: the root in slot 0, and
    // ids 1 through 17 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private OrderSearchFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0 because nothing is observed. Slots are cast in the parent's parameter
    // order, so slot 13 becomes cancelButton and slot 1 becomes titleLayout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ToggleButton) bindings[7]
        , (com.savvi.rangedatepicker.CalendarPickerView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (edu.dalvotix.oa.plus.ticket.widget.TagGroup) bindings[14]
        , (android.view.View) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.EditText) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag once mapping is done, and setRootTag then records this binding
    // on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind request is made only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Reads and writes of the flag lock on this binding, so hasPendingBindings and executeBindings
    // see a consistent value.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending bit; there are no expressions to evaluate, so the views keep
    // whatever state callers set on them.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
