/*
 * Concrete binding for the event ticket info layout: it finds the layout's views, passes them to
 * the parent's fields, and keeps a dirty flag that the data binding runtime checks and clears. On
 * construction, mapBindings walks the root and fills an array indexed by the numbers in
 * sViewsWithIds. Each slot is then cast into the parent constructor, the root is tagged, and
 * invalidateAll is called. executeBindings sets no view state, so a rebind only resets the flag.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class EventTicketInfoFragBindingImpl extends EventTicketInfoFragBinding  {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // 18 ids use slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.confirmDialog, 1);
        sViewsWithIds.put(ResourceIds.id.toolbarLayout, 2);
        sViewsWithIds.put(ResourceIds.id.backButton, 3);
        sViewsWithIds.put(ResourceIds.id.cart, 4);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 5);
        sViewsWithIds.put(ResourceIds.id.itemCount, 6);
        sViewsWithIds.put(ResourceIds.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(ResourceIds.id.contentList, 8);
        sViewsWithIds.put(ResourceIds.id.QRCodeLayout, 9);
        sViewsWithIds.put(ResourceIds.id.closeQRCode, 10);
        sViewsWithIds.put(ResourceIds.id.ticketBanner, 11);
        sViewsWithIds.put(ResourceIds.id.qrcode, 12);
        sViewsWithIds.put(ResourceIds.id.ticketUsed, 13);
        sViewsWithIds.put(ResourceIds.id.transferIcon, 14);
        sViewsWithIds.put(ResourceIds.id.verifyNotice, 15);
        sViewsWithIds.put(ResourceIds.id.screenshotWarning, 16);
        sViewsWithIds.put(ResourceIds.id.clock, 17);
        sViewsWithIds.put(ResourceIds.id.stamp, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EventTicketInfoFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root at index 0 plus the 18 ids mapped above. A new view id
        // needs its own slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private EventTicketInfoFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of index order to match the parent's alphabetical parameters:
        // QRCodeLayout comes from slot 9, and clock, the fifth argument, from slot 17. A local
        // field count of 0 means nothing observable is watched, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[3]
            , (android.widget.ToggleButton) bindings[4]
            , (android.view.View) bindings[5]
            , (net.imknown.bettertextclockbackportlibrary.TextClock) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (com.zhouwei.mzbanner.MZBannerView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial all-ones value of mDirtyFlags keeps the binding pending until this
                // narrows it to a single bit. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and reports success.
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
            // Once this runs, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
