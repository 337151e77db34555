/*
 * Binds the event space selector layout. Three view ids map to slots 1 to 3, mapBindings fills a
 * four-entry array with the root in slot 0, and the private constructor passes the views to
 * EventSpaceSelectorBinding. There are no variables, so the only state is one dirty bit, set by
 * invalidateAll and cleared by executeBindings under this object's lock.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class EventSpaceSelectorBindingImpl extends EventSpaceSelectorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Trace: selectorTitle takes slot 1, spaceList 2 and cancelButton 3. The constructor
        // reorders them to 3, 0, 1, 2 to match the superclass's argument order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.selectorTitle, 1);
        sViewsWithIds.put(ResourceIds.id.spaceList, 2);
        sViewsWithIds.put(ResourceIds.id.cancelButton, 3);
    }

    public EventSpaceSelectorBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 4 covers slots 0 to 3; a new view needs a new slot and a larger size.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EventSpaceSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the root's tag; setRootTag then stores this binding there.
        parent.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from all ones to 0x1 and schedules executeBindings.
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
        // Locked read, true until executeBindings has run.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass, since no view depends on a value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
