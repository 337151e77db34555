/*
 * Binds the favorite_config_frag layout by collecting its eleven views into an array in one pass
 * and passing them, cast to their types, to the parent constructor. The static sViewsWithIds table
 * numbers the ten views with ids from 1 to 10, and mapBindings fills slot 0 with the root. No
 * variables exist, so the dirty flag just marks a pending pass: invalidateAll sets it and
 * executeBindings clears it without touching any view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class FavoriteConfigFragBindingImpl extends FavoriteConfigFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.titleLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.favoriteLocationLayout, 3);
        sViewsWithIds.put(ResourceIds.id.favoriteLocationTitle, 4);
        sViewsWithIds.put(ResourceIds.id.locations, 5);
        sViewsWithIds.put(ResourceIds.id.goLocation, 6);
        sViewsWithIds.put(ResourceIds.id.favoriteCategoryLayout, 7);
        sViewsWithIds.put(ResourceIds.id.favoriteCategoryTitle, 8);
        sViewsWithIds.put(ResourceIds.id.categories, 9);
        sViewsWithIds.put(ResourceIds.id.goCategory, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FavoriteConfigFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 11: slot 0 for the root plus the ten ids above. sIncludes is null because
        // the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FavoriteConfigFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order: slot 2 (backButton)
        // first, then slot 9 (categories), down to slot 1 (titleLayout) last. The 0 says no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a bind pass pending, so the first frame or an executePendingBindings call
        // runs executeBindings once.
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
            // Any nonzero flag value counts as pending. After construction, the only nonzero value
            // ever written is 0x1.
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
        // No observable fields are registered, so a field change never asks for a rebind.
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
