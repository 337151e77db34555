/*
 * Fills the article_frag references. mapBindings walks the inflated tree into 15 slots, and the
 * private constructor casts them into the parent's fields, with the root ConstraintLayout at slot
 * 0. The binding holds one dirty flag: construction sets it and requests a rebind, and
 * executeBindings only clears it, since no variables or observables drive the views.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ArticleFragBindingImpl extends ArticleFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 14, so the array needs 15 entries once slot 0 is kept for the root.
        // Any new id must raise that size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.backButton, 2);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.category, 3);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.itemCount, 4);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.cart, 5);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.centerOfCart, 6);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.scrollView, 7);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.image, 8);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.title, 9);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.collectShareLayout, 10);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.collect, 11);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.collectButon, 12);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.share, 13);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.content, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ArticleFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size is 15: the root plus 14 ids. sIncludes is null because nothing is included from
        // another layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ArticleFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observables are tracked. Arguments follow the parent's parameter order: for
        // example, collectButon was mapped to slot 12, so bindings[12] sits in its sixth position.
        // Swapping entries would throw ClassCastException or assign the wrong view.
        super(bindingComponent, root, 0
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ToggleButton) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.webkit.WebView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the tag used to find the root during mapping. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit replaces the all-ones start value. requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero from invalidation until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered with zero local fields, so nothing can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view receives a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
