/*
 * Builds the binding for a layout that has seventeen identified views and a root ConstraintLayout,
 * none of which carry data-binding expressions. The public constructor has mapBindings walk the
 * view tree once into an 18-slot array, and the private constructor casts those slots into the
 * superclass's view fields. After construction the only state is the mDirtyFlags long, read and
 * written under the instance lock: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BindingDetailFragBindingImpl extends BindingDetailFragBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing to
     * expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with values 1 to 17; slot 0 is not
        // in the table because it holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.backButton, 2);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.title, 3);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.cart, 4);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.centerOfCart, 5);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.itemCount, 6);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.bindingInfo, 7);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.bindingImage, 8);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.blur, 9);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.invalidMask, 10);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.light, 11);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider1, 12);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.barcode, 13);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider2, 14);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.duration, 15);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.removeBinding, 16);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.privacyPolicy, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BindingDetailFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is one root slot plus the 17 mapped ids; a smaller count would put the
        // highest index, 17, outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BindingDetailFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. The casts follow the
        // superclass constructor's parameter order, not slot order: the backButton id maps to slot
        // 2, so bindings[2] goes first as an OpentixImageView, while slot 1, the toolbar layout,
        // goes last.
        super(bindingComponent, root, 0
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.ToggleButton) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ToggleButton) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag ties this binding to
        // root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used here; setting it replaces the all-ones start value.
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
        // Accepts any variableId, ignores the value and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions, so only the dirty flags are cleared.
        synchronized(this) {
            // Once this runs, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
