/*
 * Concrete binding for cart_frag that walks the inflated tree once and collects the root and 28
 * identified views into a 29-slot array. It then passes those views to the parent constructor.
 * sViewsWithIds gives each view id its slot, and the constructor reads those slots back by number,
 * so the table and the casts must agree. The layout carries no variables or expressions, so the
 * dirty-flag cycle runs but executeBindings changes no view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class CartFragBindingImpl extends CartFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 28 follow the order in which views are listed here, and slot 0 is the root,
        // so mapBindings is asked for 29 slots. Adding a view needs a new entry here, a larger
        // count in the constructor call and a matching cast.
        sViewsWithIds.put(ResourceIds.id.titleBarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.logo, 3);
        sViewsWithIds.put(ResourceIds.id.shoppingCart, 4);
        sViewsWithIds.put(ResourceIds.id.divider, 5);
        sViewsWithIds.put(ResourceIds.id.scrollView, 6);
        sViewsWithIds.put(ResourceIds.id.packageList, 7);
        sViewsWithIds.put(ResourceIds.id.eventListTitle, 8);
        sViewsWithIds.put(ResourceIds.id.eventList, 9);
        sViewsWithIds.put(ResourceIds.id.productLayout, 10);
        sViewsWithIds.put(ResourceIds.id.productListTitle, 11);
        sViewsWithIds.put(ResourceIds.id.productList, 12);
        sViewsWithIds.put(ResourceIds.id.deprecateListLayout, 13);
        sViewsWithIds.put(ResourceIds.id.deprecateTitleBar, 14);
        sViewsWithIds.put(ResourceIds.id.deprecateListTitle, 15);
        sViewsWithIds.put(ResourceIds.id.clearDeprecateListButton, 16);
        sViewsWithIds.put(ResourceIds.id.openDeprecateList, 17);
        sViewsWithIds.put(ResourceIds.id.expiredList, 18);
        sViewsWithIds.put(ResourceIds.id.confirmLayout, 19);
        sViewsWithIds.put(ResourceIds.id.totalCount, 20);
        sViewsWithIds.put(ResourceIds.id.totalCountValue, 21);
        sViewsWithIds.put(ResourceIds.id.totalPrice, 22);
        sViewsWithIds.put(ResourceIds.id.totalPriceValue, 23);
        sViewsWithIds.put(ResourceIds.id.noContinueAlert, 24);
        sViewsWithIds.put(ResourceIds.id.home, 25);
        sViewsWithIds.put(ResourceIds.id.checkoutButton, 26);
        sViewsWithIds.put(ResourceIds.id.closeConfirmPopupPlaceHolder, 27);
        sViewsWithIds.put(ResourceIds.id.successPopupPlaceHolder, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CartFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CartFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in field order. For example, checkoutButton's id maps to slot 26 above, so
        // bindings[26] becomes checkoutButton. A table entry whose view has another type fails
        // here with a ClassCastException.
        super(bindingComponent, root, 0
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // The root is kept in a private field, because the parent class declares no public field
        // for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's layout tag once mapping has read it, then tags the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock, then schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flag is nonzero, that is, between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, because there are no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the local field count is 0, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there is no expression to apply to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
