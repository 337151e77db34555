/*
 * Concrete binding for contact_address_frag. It walks the inflated tree once, stores each view
 * that has an id in a numbered slot, passes those slots to the superclass fields, and keeps the
 * root layout itself. The layout binds no variables, so the rebind cycle only moves a dirty flag.
 * The constructor schedules a rebind, executeBindings clears the flag, and hasPendingBindings
 * reports whether that has happened yet.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public class ContactAddressFragBindingImpl extends ContactAddressFragBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
    // slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.id.backButton, 1);
    sViewsWithIds.put(ResourceIds.id.addressList, 2);
    sViewsWithIds.put(ResourceIds.id.addNewAddress, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ContactAddressFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 4 is the root plus the three mapped ids; it has to cover the highest slot number
    // used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ContactAddressFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not the slot numbers: addNewAddress
    // sits in slot 3 but is passed first.
    super(bindingComponent, root, 0
        , (ToggleButton) bindings[3]
        , (RecyclerView) bindings[2]
        , (OpentixImageView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that the tree walk read, so setRootTag can store this binding on the root for
    // later lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
