/*
 * Concrete binding for ticket_detail_frag: it finds the views once, keeps the root in its own
 * field, and tracks a dirty flag even though the layout binds no variables. The constructor runs
 * mapBindings over root with sViewsWithIds to fill a 24-slot array, casts 23 slots into the base
 * constructor, and keeps slot 0 as mboundView0. invalidateAll sets the flag and requests a rebind.
 * executeBindings clears the flag, and hasPendingBindings reports whether it is set.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class TicketDetailFragBindingImpl extends TicketDetailFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 1 to 23, one per view id. Two ids sharing a slot would make the later view
        // overwrite the earlier one in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.closeButton, 2);
        sViewsWithIds.put(ResourceIds.id.programDate, 3);
        sViewsWithIds.put(ResourceIds.id.programTime, 4);
        sViewsWithIds.put(ResourceIds.id.programName, 5);
        sViewsWithIds.put(ResourceIds.id.ticketBanner, 6);
        sViewsWithIds.put(ResourceIds.id.functionLayout, 7);
        sViewsWithIds.put(ResourceIds.id.functionTicketInfo, 8);
        sViewsWithIds.put(ResourceIds.id.functionEventInfo, 9);
        sViewsWithIds.put(ResourceIds.id.functionComment, 10);
        sViewsWithIds.put(ResourceIds.id.functionGift, 11);
        sViewsWithIds.put(ResourceIds.id.divider1, 12);
        sViewsWithIds.put(ResourceIds.id.programVenueIcon, 13);
        sViewsWithIds.put(ResourceIds.id.programVenue, 14);
        sViewsWithIds.put(ResourceIds.id.divider2, 15);
        sViewsWithIds.put(ResourceIds.id.venueLocationIcon, 16);
        sViewsWithIds.put(ResourceIds.id.venueLocation, 17);
        sViewsWithIds.put(ResourceIds.id.divider3, 18);
        sViewsWithIds.put(ResourceIds.id.parkingInfoIcon, 19);
        sViewsWithIds.put(ResourceIds.id.parkingInfo, 20);
        sViewsWithIds.put(ResourceIds.id.takeBackSuccessView, 21);
        sViewsWithIds.put(ResourceIds.id.takeBackIcon, 22);
        sViewsWithIds.put(ResourceIds.id.takeBackResult, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TicketDetailFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 views with ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TicketDetailFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order. For example, divider1, divider2 and divider3 come
        // from slots 12, 15 and 18, and closeButton comes from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.ToggleButton) bindings[10]
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.ToggleButton) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.zhouwei.mzbanner.MZBannerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            );
        // The base class has no root field, so the root ConstraintLayout from slot 0 is kept here,
        // and its tag is cleared after mapBindings has used it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit, since no variable needs its own bit; any nonzero value
                // means a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock as the writers, so a flag set by invalidateAll on
            // another thread is seen.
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
        // No observable fields are registered (the base was given 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing the flag is all a pass does;
            // after that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
