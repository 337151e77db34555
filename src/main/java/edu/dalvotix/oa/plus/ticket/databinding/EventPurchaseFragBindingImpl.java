/*
 * Connects the event purchase layout's 38 id'd views and its root to the fields of
 * EventPurchaseFragBinding. The static table assigns each id a slot from 1 to 38, mapBindings
 * fills a 39-entry array while walking the inflated tree, and the private constructor casts the
 * slots into the superclass's alphabetical argument order. With no variables or observed fields,
 * binding state is one dirty bit. It is set on construction and by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, and each access is locked on this object.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class EventPurchaseFragBindingImpl extends EventPurchaseFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers here follow the table's own order, not the field order; slot 0 is absent
     * because the root is read from it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.toolbar, 1);
        sViewsWithIds.put(ResourceIds.id.cancelButton, 2);
        sViewsWithIds.put(ResourceIds.id.programName, 3);
        sViewsWithIds.put(ResourceIds.id.cart, 4);
        sViewsWithIds.put(ResourceIds.id.countdownLayout, 5);
        sViewsWithIds.put(ResourceIds.id.cartCountDown, 6);
        sViewsWithIds.put(ResourceIds.id.itemCount, 7);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 8);
        sViewsWithIds.put(ResourceIds.id.scrollView, 9);
        sViewsWithIds.put(ResourceIds.id.spaceSelectorLayout, 10);
        sViewsWithIds.put(ResourceIds.id.spaceTitle, 11);
        sViewsWithIds.put(ResourceIds.id.spaceSelector, 12);
        sViewsWithIds.put(ResourceIds.id.spaceCity, 13);
        sViewsWithIds.put(ResourceIds.id.spaceName, 14);
        sViewsWithIds.put(ResourceIds.id.selectIcon, 15);
        sViewsWithIds.put(ResourceIds.id.sessionSelectorLayout, 16);
        sViewsWithIds.put(ResourceIds.id.eventSelectorTitle, 17);
        sViewsWithIds.put(ResourceIds.id.eventList, 18);
        sViewsWithIds.put(ResourceIds.id.ticketSectionSelectorLayout, 19);
        sViewsWithIds.put(ResourceIds.id.ticketSectionSelectorTitle, 20);
        sViewsWithIds.put(ResourceIds.id.ticketSectionList, 21);
        sViewsWithIds.put(ResourceIds.id.ticketTypeSelectorLayout, 22);
        sViewsWithIds.put(ResourceIds.id.ticketTypeSelectorTitle, 23);
        sViewsWithIds.put(ResourceIds.id.ticketTypeList, 24);
        sViewsWithIds.put(ResourceIds.id.purchaseLayout, 25);
        sViewsWithIds.put(ResourceIds.id.confirmLayout, 26);
        // This id uses an underscore while the field it fills is addToCart; only the slot number,
        // 27, links them.
        sViewsWithIds.put(ResourceIds.id.add_to_cart, 27);
        sViewsWithIds.put(ResourceIds.id.purchase, 28);
        sViewsWithIds.put(ResourceIds.id.manualLayout, 29);
        sViewsWithIds.put(ResourceIds.id.priceTitle, 30);
        sViewsWithIds.put(ResourceIds.id.priceIndicator, 31);
        sViewsWithIds.put(ResourceIds.id.plusCountButton, 32);
        sViewsWithIds.put(ResourceIds.id.minusCountButton, 33);
        sViewsWithIds.put(ResourceIds.id.ticketCount, 34);
        sViewsWithIds.put(ResourceIds.id.countdownNoticeLayout, 35);
        sViewsWithIds.put(ResourceIds.id.triangle, 36);
        sViewsWithIds.put(ResourceIds.id.closeNotice, 37);
        // The highest slot is 38, one below the array size 39 passed to mapBindings. Adding a view
        // needs a new slot here, a larger size there and a matching constructor argument.
        sViewsWithIds.put(ResourceIds.id.spaceSelectorPlaceHolder, 38);
    }

    /**
     * mapBindings returns 39 entries: slot i holds the view whose id maps to i, and slot 0 holds
     * the root.
     */
    public EventPurchaseFragBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Trace: add_to_cart has slot 27, so bindings[27] is cast to TextView and passed first,
     * landing in addToCart. Likewise toolbar has slot 1 and goes second to last. A cast throws
     * ClassCastException if the layout's view type changes.
     */
    private EventPurchaseFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ToggleButton) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ToggleButton) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[36]
            );
        // parent is the root ConstraintLayout from bindings[0]; its tag is cleared before root
        // receives this binding as its tag.
        parent.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this object.
        setRootTag(root);
        // Forces the first pass: mDirtyFlags drops from its all-ones initial value to 0x1 and a
        // rebind is scheduled.
        invalidateAll();
    }

    /**
     * The lock guards only the write; requestRebind is called after it is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports whether a rebind is still due, reading the bit under the same lock as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id is accepted and ignored, and every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so every notification reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the bit; no expression depends on any value, so no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
