/*
 * Concrete binding for ticket_info_frag with no includes and no observable fields: it looks up the
 * layout's 49 views once and exposes them through the base class fields. mapBindings fills a
 * 49-slot array, with slot 0 holding the root and slots 1 to 48 coming from the id table. The
 * private constructor casts each slot to the type of the matching base parameter. The single dirty
 * bit, shared under the object's lock, is set by invalidateAll and cleared by executeBindings,
 * which has no expressions to evaluate.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TicketInfoFragBindingImpl extends TicketInfoFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved, so every slot holds a plain view rather than a nested
        // binding.
        sIncludes = null;
        // Pairs each id with its slot. Slot 0 stays free for the root, so the highest slot, 48 for
        // taxNotice, requires the array size of 49 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.closeButton, 2);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.title, 3);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ticketInfoLayout, 4);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.programName, 5);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.programNameIcon, 6);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider1, 7);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.eventDate, 8);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.eventDateIcon, 9);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider2, 10);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.eventTime, 11);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.eventTimeIcon, 12);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider3, 13);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ticketType, 14);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ticketTypeIcon, 15);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider4, 16);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.seatInfoLayout, 17);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.seat, 18);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.seatIcon, 19);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider5, 20);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.eventVenue, 21);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.eventVenueIcon, 22);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider6, 23);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.venueLocation, 24);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.venueLocationIcon, 25);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider7, 26);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.parkingInfo, 27);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.parkingInfoIcon, 28);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider8, 29);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderNumber, 30);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderNumberIcon, 31);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider9, 32);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderTime, 33);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderTimeIcon, 34);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider10, 35);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.payment, 36);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.paymentIcon, 37);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider11, 38);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.texCode, 39);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.texCodeIcon, 40);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider12, 41);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.transfer, 42);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.transferIcon, 43);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider13, 44);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ecoupon, 45);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ecouponIcon, 46);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider14, 47);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.taxNotice, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public TicketInfoFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 49 must be at least one more than the highest slot in sViewsWithIds, because index
        // 48 is written.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private TicketInfoFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there are no observable slots for onFieldChange to handle.
        // Arguments follow the base parameter order, which sorts names as text. For example,
        // divider2 comes from slot 10 yet is passed eighth, right after divider14 from slot 47.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            );
        // Slot 0 is the root of the inflated layout. Its marker tag is cleared, and setRootTag
        // stores this binding on root so it can be found from the view later.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a first pass, although executeBindings only clears the
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists; 0x1 is the full-invalidation bit listed in the flag
                // mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only between an invalidateAll and the next executeBindings. The bit is
            // read under the same lock that writes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no slot can report a change, so returning false keeps the base
        // class from scheduling a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: there are no expressions, so no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
