/*
 * Concrete binding for seat_config_dialog. mapBindings fills a nine-slot array from the id table,
 * and the private constructor casts the slots into the parent's fields. Because the root, slot 0,
 * is itself a named field, touchLayout, no separate root field is kept. The dirty flag only
 * records whether a rebind is pending, as there are no variables or observed fields.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class SeatConfigDialogBindingImpl extends SeatConfigDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 8; slot 0 is the root, so mapBindings gets 9 entries.
        sViewsWithIds.put(ResourceIds.id.configSeatDialogLayout, 1);
        sViewsWithIds.put(ResourceIds.id.seat, 2);
        sViewsWithIds.put(ResourceIds.id.preview, 3);
        sViewsWithIds.put(ResourceIds.id.confirmButton, 4);
        sViewsWithIds.put(ResourceIds.id.planSelector, 5);
        sViewsWithIds.put(ResourceIds.id.plan, 6);
        sViewsWithIds.put(ResourceIds.id.selectorIcon, 7);
        sViewsWithIds.put(ResourceIds.id.selectorIconInvisible, 8);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public SeatConfigDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SeatConfigDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order: configSeatDialogLayout reads slot 1,
        // plan reads slot 6, and touchLayout, the last, reads the root slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // touchLayout is the root, so this clears the tag that mapBindings read before setRootTag
        // records this binding on root.
        this.touchLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks a rebind as pending; requestRebind schedules executeBindings.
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
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only clears the flags and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
