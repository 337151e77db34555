/*
 * Binds a refund-policy layout whose root is a ConstraintLayout. The public constructor has the
 * data binding library's mapBindings walk the inflated tree and collect views into a 13-slot
 * array, using the indices in sViewsWithIds. The private constructor then passes those views to
 * the superclass in its parameter order. Nothing is bound to variables or observable fields, so
 * the dirty flag is the only state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings only clears it.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class RefundPolicyFragBindingImpl extends RefundPolicyFragBinding  {

    /**
     * Null because the layout has no include tags for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets its own slot in the bindings array. Slot 0 is kept for the root, so
        // the 12 ids take slots 1 to 12, and the array size passed to mapBindings is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.category, 3);
        sViewsWithIds.put(ResourceIds.id.itemCount, 4);
        sViewsWithIds.put(ResourceIds.id.cart, 5);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 6);
        sViewsWithIds.put(ResourceIds.id.title, 7);
        sViewsWithIds.put(ResourceIds.id.policyContent, 8);
        sViewsWithIds.put(ResourceIds.id.policyCheck, 9);
        sViewsWithIds.put(ResourceIds.id.policyCheckContent, 10);
        sViewsWithIds.put(ResourceIds.id.goRefund, 11);
        sViewsWithIds.put(ResourceIds.id.refundPolicyPlaceHolder, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RefundPolicyFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 13 is one root slot plus the 12 mapped ids; a new id in the map needs this
        // number raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RefundPolicyFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot from the map above. For example, backButton was put at 2, so
        // bindings[2] becomes the first view argument. If an index changes here without the
        // matching map entry, the wrong view is handed over or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.webkit.WebView) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root, then setRootTag stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flag.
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
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flag, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
