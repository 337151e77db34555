/*
 * Concrete binding for the notice layout. The static id table gives each named view a slot, and
 * ViewDataBinding.mapBindings fills a 19-slot array from the view tree. The private constructor
 * then casts the slots and passes them in the parent's alphabetical parameter order. No variables
 * or observed fields are handled, so the only state is mDirtyFlags, guarded by the instance lock:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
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

public class TicketNoticeFragmentBindingImpl extends TicketNoticeFragmentBinding {

    /**
     * Nothing is included from other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 18 are keyed by view id. Only slot 0, the root, is absent here and is found by
     * its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Example: toolbarLayout gets slot 1, and bindings[1] is the last argument to the parent
        // constructor, matching toolbarLayout's last place in that parameter list.
        sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.title, 3);
        sViewsWithIds.put(ResourceIds.id.programNoticeSection, 4);
        sViewsWithIds.put(ResourceIds.id.purchaseNoticeTitle, 5);
        sViewsWithIds.put(ResourceIds.id.purchaseNoticeContent, 6);
        sViewsWithIds.put(ResourceIds.id.additionalPurchaseNoticeLayout, 7);
        sViewsWithIds.put(ResourceIds.id.additionPurchaseNoticeTitle, 8);
        sViewsWithIds.put(ResourceIds.id.additionalPurchaseNoticeContent, 9);
        sViewsWithIds.put(ResourceIds.id.ticketNoticeSection, 10);
        sViewsWithIds.put(ResourceIds.id.ticketNoticeTitle, 11);
        sViewsWithIds.put(ResourceIds.id.ticketNoticeContent, 12);
        sViewsWithIds.put(ResourceIds.id.additionalTicketNoticeLayout, 13);
        sViewsWithIds.put(ResourceIds.id.additionTicketNoticeTitle, 14);
        sViewsWithIds.put(ResourceIds.id.additionalTicketNoticeContent, 15);
        sViewsWithIds.put(ResourceIds.id.refundNoticeSection, 16);
        sViewsWithIds.put(ResourceIds.id.refundNoticeTitle, 17);
        sViewsWithIds.put(ResourceIds.id.refundNoticeContent, 18);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public TicketNoticeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 19 covers slots 0 to 18, so adding a view to the table needs a larger count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private TicketNoticeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts follows the parent's parameter names, so the slot numbers are
        // not in sequence. A cast that does not match the layout's view class throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.webkit.WebView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.webkit.WebView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.webkit.WebView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.webkit.WebView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.webkit.WebView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Changes the dirty flag from its initial all-ones value to 1 and asks for a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the binding has a single thing to refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero from construction until executeBindings runs, and again after each
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
