/*
 * Builds the concrete package_frag binding. It maps the inflated tree into a 29-slot array and
 * passes each slot, cast to its view type, to the parent's constructor. Slot 0 is the root, and
 * the static sViewsWithIds table assigns slots 1 to 28 to layout ids. The methods share one
 * dirty-flag word: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. No view is changed during a rebind.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class PackageFragBindingImpl extends PackageFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null include table means no included layouts are mapped for this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array from mapBindings, and the private
        // constructor must read the same indexes: packageDescription goes in slot 13 and is read
        // back as bindings[13] cast to WebView.
        sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.logo, 3);
        sViewsWithIds.put(ResourceIds.id.packageNameCollapsed, 4);
        sViewsWithIds.put(ResourceIds.id.cart, 5);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 6);
        sViewsWithIds.put(ResourceIds.id.itemCount, 7);
        sViewsWithIds.put(ResourceIds.id.scrollView, 8);
        sViewsWithIds.put(ResourceIds.id.infoLayout, 9);
        sViewsWithIds.put(ResourceIds.id.packageImage, 10);
        sViewsWithIds.put(ResourceIds.id.packageNameExpanded, 11);
        sViewsWithIds.put(ResourceIds.id.packageDuration, 12);
        sViewsWithIds.put(ResourceIds.id.packageDescription, 13);
        sViewsWithIds.put(ResourceIds.id.divider, 14);
        sViewsWithIds.put(ResourceIds.id.tagGroup, 15);
        sViewsWithIds.put(ResourceIds.id.phase1Section, 16);
        sViewsWithIds.put(ResourceIds.id.phase1, 17);
        sViewsWithIds.put(ResourceIds.id.background, 18);
        sViewsWithIds.put(ResourceIds.id.packageQuantityTitle, 19);
        sViewsWithIds.put(ResourceIds.id.remainCount, 20);
        sViewsWithIds.put(ResourceIds.id.plusButton, 21);
        sViewsWithIds.put(ResourceIds.id.countInput, 22);
        sViewsWithIds.put(ResourceIds.id.minusButton, 23);
        sViewsWithIds.put(ResourceIds.id.phaseList, 24);
        sViewsWithIds.put(ResourceIds.id.summarizeSection, 25);
        sViewsWithIds.put(ResourceIds.id.state, 26);
        sViewsWithIds.put(ResourceIds.id.goCart, 27);
        sViewsWithIds.put(ResourceIds.id.loadingView, 28);
    }

    public PackageFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: slot 0 for the root plus the 28 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PackageFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 agrees with onFieldChange, which reacts to nothing. The casts
        // follow the parent's parameter order, not table order, so bindings[18], the background,
        // comes second.
        super(bindingComponent, root, 0
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ToggleButton) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[22]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.webkit.WebView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (cn.gavinliu.android.lib.shapedimageview.ShapedImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (edu.dalvotix.oa.plus.ticket.widget.TagGroup) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Runs after the field initializer, so mDirtyFlags already holds its all-ones start value
        // here. The root's tag is cleared after mapping, and setRootTag then stores this binding
        // on the root view.
        this.parent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Both methods that read the flag take the same instance lock, so they see this write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and does not store the variable.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
