/*
 * Concrete binding for the ticket management layout. A static table assigns each view id a slot,
 * ViewDataBinding.mapBindings walks the view tree once to fill a 28-slot array, and the
 * constructor hands those slots, cast to their view types, to the parent constructor. No variables
 * or observed fields are handled, so the only state is mDirtyFlags, read and written under the
 * instance lock. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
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

public class TicketManageFragBindingImpl extends TicketManageFragBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 (the root) and slot 1
     * (bottomBannerLayout) are not listed here; mapBindings finds them through their view tags
     * instead, which is why the constructor clears those two tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id bottomBanner lands in bindings[2], and the constructor passes
        // bindings[2] as the bottomBanner argument. The slot numbers here must agree with the
        // indexes the constructor reads.
        sViewsWithIds.put(ResourceIds.id.bottomBanner, 2);
        sViewsWithIds.put(ResourceIds.id.title, 3);
        sViewsWithIds.put(ResourceIds.id.cart, 4);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 5);
        sViewsWithIds.put(ResourceIds.id.itemCount, 6);
        sViewsWithIds.put(ResourceIds.id.downloadTicket, 7);
        sViewsWithIds.put(ResourceIds.id.tabLayout, 8);
        sViewsWithIds.put(ResourceIds.id.extraControlLayout, 9);
        sViewsWithIds.put(ResourceIds.id.filterLayout, 10);
        sViewsWithIds.put(ResourceIds.id.hint, 11);
        sViewsWithIds.put(ResourceIds.id.filterUnprint, 12);
        sViewsWithIds.put(ResourceIds.id.historyTabLayout, 13);
        sViewsWithIds.put(ResourceIds.id.historyGroup, 14);
        sViewsWithIds.put(ResourceIds.id.swipeRefreshLayout, 15);
        sViewsWithIds.put(ResourceIds.id.upcomingTicketList, 16);
        sViewsWithIds.put(ResourceIds.id.upcomingUnprintedTicketList, 17);
        sViewsWithIds.put(ResourceIds.id.upcomingVoucherList, 18);
        sViewsWithIds.put(ResourceIds.id.historyTicketList, 19);
        sViewsWithIds.put(ResourceIds.id.historyVoucherList, 20);
        sViewsWithIds.put(ResourceIds.id.ticketInfoPopupPlaceHolder, 21);
        sViewsWithIds.put(ResourceIds.id.acceptTicketSuccessView, 22);
        sViewsWithIds.put(ResourceIds.id.takeBackIcon, 23);
        sViewsWithIds.put(ResourceIds.id.takeBackResult, 24);
        sViewsWithIds.put(ResourceIds.id.transferPopupPlaceHolder, 25);
        sViewsWithIds.put(ResourceIds.id.successDialog, 26);
        sViewsWithIds.put(ResourceIds.id.successMessage, 27);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public TicketManageFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 28 is the array length, one entry for each slot from 0 to 27; a slot index at or above
        // it would not fit.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    private TicketManageFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here means no local fields are observed, which agrees with onFieldChange always
        // returning false. Each cast must match the view class in the layout XML, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[22]
                , (android.view.View) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ToggleButton) bindings[4]
                , (android.view.View) bindings[5]
                , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.Switch) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (com.addisonelliott.segmentedbutton.SegmentedButtonGroup) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (android.widget.ToggleButton) bindings[27]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
                , (com.google.android.material.tabs.TabLayout) bindings[8]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[25]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        );
        // mapBindings located this view through its tag; clearing that tag afterwards leaves it
        // unset.
        this.bottomBannerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones. It replaces that
        // value with 1 and then schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is only one thing to refresh; any non-zero
            // value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it now, and is called
        // after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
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
