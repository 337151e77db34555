/*
 * Binds the views of a screen layout to typed fields by finding twelve id-tagged views plus the
 * root-level view. It tracks a single dirty flag that the binding library's rebind cycle checks
 * and clears. The constructor maps the view tree once, hands the views to the superclass, marks
 * itself dirty and schedules a rebind. executeBindings then only resets the flag, since no
 * variables or observed fields are bound.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class FlagshipFragBindingImpl extends FlagshipFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included sub-layouts exist, so mapBindings receives null for them; each id below is
        // paired with the array slot it fills, e.g. backButton lands in slot 4 and is later cast
        // to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.subscribeOptionLayout, 1);
        sViewsWithIds.put(ResourceIds.id.loadingView, 2);
        sViewsWithIds.put(ResourceIds.id.titleBarLayout, 3);
        sViewsWithIds.put(ResourceIds.id.backButton, 4);
        sViewsWithIds.put(ResourceIds.id.icon, 5);
        sViewsWithIds.put(ResourceIds.id.collapseIcon, 6);
        sViewsWithIds.put(ResourceIds.id.collapseTitle, 7);
        sViewsWithIds.put(ResourceIds.id.itemCount, 8);
        sViewsWithIds.put(ResourceIds.id.cart, 9);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 10);
        sViewsWithIds.put(ResourceIds.id.swipeRefreshLayout, 11);
        sViewsWithIds.put(ResourceIds.id.programList, 12);
    }

    public FlagshipFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: slot 0 for the root-level view and slots 1 to 12 for the ids
        // registered above; an id absent from the inflated layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FlagshipFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ToggleButton) bindings[9]
            , (View) bindings[10]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[8]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[12]
            , (View) bindings[1]
            , (SwipeRefreshLayout) bindings[11]
            , (ConstraintLayout) bindings[3]
            );
        // Clears the tag on the superclass's parent view; setRootTag then stores this binding on
        // root so the library can find it for that view later.
        this.parent.setTag(null);
        setRootTag(root);
        // Instance field initializers have already run, so the all-ones starting flag is replaced
        // by 1 here and a first rebind is requested.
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
            // Any nonzero bit, including the all-ones starting value, counts as pending; only
            // executeBindings sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared for this layout, so every id is reported as accepted and
            // nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so clearing the flag is the whole rebind and
            // makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
