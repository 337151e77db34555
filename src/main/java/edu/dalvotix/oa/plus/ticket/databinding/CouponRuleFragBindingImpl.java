/*
 * Concrete binding for the coupon rule layout: it finds each view that has an id once, at
 * construction, and stores it in the parent's final fields. A static table maps each view id to a
 * slot in the array that mapBindings fills, and the private constructor reads those slots back by
 * index. The class keeps no variables and observes nothing, so its rebind cycle only sets and
 * clears a dirty flag. invalidateAll, hasPendingBindings and executeBindings share that flag under
 * the object's lock.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class CouponRuleFragBindingImpl extends CouponRuleFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null here.
        sIncludes = null;
        // Slots run from 1 to 17 with no gaps, and slot 0 is the root view, so the array size
        // passed to mapBindings is 18. A new view with an id needs a new slot here, a larger count
        // and a new cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.titleBarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.shoppingCart, 3);
        sViewsWithIds.put(ResourceIds.id.couponLayout, 4);
        sViewsWithIds.put(ResourceIds.id.imageBackground, 5);
        sViewsWithIds.put(ResourceIds.id.logo, 6);
        sViewsWithIds.put(ResourceIds.id.invalidMask, 7);
        sViewsWithIds.put(ResourceIds.id.discount, 8);
        sViewsWithIds.put(ResourceIds.id.description, 9);
        sViewsWithIds.put(ResourceIds.id.couponNameTitle, 10);
        sViewsWithIds.put(ResourceIds.id.couponName, 11);
        sViewsWithIds.put(ResourceIds.id.couponDurationTitle, 12);
        sViewsWithIds.put(ResourceIds.id.couponDuration, 13);
        sViewsWithIds.put(ResourceIds.id.couponAgentTitle, 14);
        sViewsWithIds.put(ResourceIds.id.couponAgent, 15);
        sViewsWithIds.put(ResourceIds.id.couponRuleTitle, 16);
        sViewsWithIds.put(ResourceIds.id.couponRule, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the view tree under root once and puts each view whose id appears in
     * sViewsWithIds into its slot.
     */
    public CouponRuleFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CouponRuleFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the parent constructor's parameter order. For example,
        // backButton's id maps to slot 2, so bindings[2] is passed first. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ToggleButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 always holds the root ConstraintLayout, so a different root type in the layout
        // would fail this cast.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty, so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables whose changes need bits of
                // their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId and variable are ignored, and every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values are written. The pass only clears the flags, after which
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
