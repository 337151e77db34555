/*
 * Connects the config_address_frag view tree to ConfigAddressFragBinding. Twenty-one view ids are
 * mapped to slots 1 to 21, ViewDataBinding.mapBindings fills a 22-slot array from the root, and
 * the private constructor casts each slot in the parent's parameter order. The class binds no
 * variables and watches no fields, so invalidateAll, executeBindings and hasPendingBindings only
 * set, clear and test the mDirtyFlags word under this object's lock.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class ConfigAddressFragBindingImpl extends ConfigAddressFragBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is kept for the root. Resource ids with underscores feed fields with camel-case names
    // through the slot number, e.g. til_recipient_name at 5 becomes tilRecipientName via
    // bindings[5].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.id.titleLayout, 1);
    sViewsWithIds.put(ResourceIds.id.backButton, 2);
    sViewsWithIds.put(ResourceIds.id.title, 3);
    sViewsWithIds.put(ResourceIds.id.contentLayout, 4);
    sViewsWithIds.put(ResourceIds.id.til_recipient_name, 5);
    sViewsWithIds.put(ResourceIds.id.nameInput, 6);
    sViewsWithIds.put(ResourceIds.id.nameNotice, 7);
    sViewsWithIds.put(ResourceIds.id.nameError, 8);
    sViewsWithIds.put(ResourceIds.id.til_phone_number, 9);
    sViewsWithIds.put(ResourceIds.id.phoneInput, 10);
    sViewsWithIds.put(ResourceIds.id.phoneNotice, 11);
    sViewsWithIds.put(ResourceIds.id.phoneError, 12);
    sViewsWithIds.put(ResourceIds.id.til_city, 13);
    sViewsWithIds.put(ResourceIds.id.dropdown_city, 14);
    sViewsWithIds.put(ResourceIds.id.til_district, 15);
    sViewsWithIds.put(ResourceIds.id.dropdown_district, 16);
    sViewsWithIds.put(ResourceIds.id.til_address_details, 17);
    sViewsWithIds.put(ResourceIds.id.addressDetailsInput, 18);
    sViewsWithIds.put(ResourceIds.id.addressDetailError, 19);
    sViewsWithIds.put(ResourceIds.id.confirmButton, 20);
    sViewsWithIds.put(ResourceIds.id.remove, 21);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ConfigAddressFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the root plus the twenty-one ids in sViewsWithIds; adding an id needs both a new slot
    // and a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ConfigAddressFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order, not slot order: addressDetailError comes first from slot 19, and titleLayout
    // last from slot 1. The 0 is the local field count.
    super(bindingComponent, root, 0
        , (android.widget.ToggleButton) bindings[19]
        , (com.google.android.material.textfield.TextInputEditText) bindings[18]
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
        , (android.widget.TextView) bindings[20]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.AutoCompleteTextView) bindings[14]
        , (android.widget.AutoCompleteTextView) bindings[16]
        , (android.widget.ToggleButton) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ToggleButton) bindings[12]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[21]
        , (com.google.android.material.textfield.TextInputLayout) bindings[17]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[15]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // Slot 0 is the root as a ConstraintLayout; its tag is cleared before setRootTag records this
    // binding on the root view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so a rebind is requested only once every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this class sets; any nonzero value counts as pending.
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
    // Stores nothing and checks no id, so every call yields true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view is written; clearing the flags makes hasPendingBindings return false until the next
    // invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
