/*
 * Builds the concrete binding for the order detail layout: it locates the views once, keeps them,
 * and runs a binding cycle with nothing to evaluate. The public constructor calls mapBindings to
 * walk the root into a 38-slot array. The private constructor casts those slots into the
 * superclass fields in parameter order, clears the tags on the two views held here, and calls
 * invalidateAll. After that, invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear mDirtyFlags under the object's lock.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderDetailFragBindingImpl extends OrderDetailFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot, covering slots 2 through 37. Slots 0 and 1 are
        // absent because mapBindings fills them from the views' binding tags. For example, orderId
        // goes to slot 6, which the private constructor casts to ToggleButton for the orderId
        // parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.titleLayout, 2);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.backButton, 3);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.scrollView, 4);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderTitleLayout, 5);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderId, 6);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.serialNumberAndStatus, 7);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.note, 8);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderInfoLayout, 9);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderCreateTime, 10);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderPrice, 11);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderPaymentType, 12);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.atmInfoLayout, 13);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderStatus, 14);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.bankCode, 15);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.account, 16);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.copyAccount, 17);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.price, 18);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.expiration, 19);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.notice, 20);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.adulthoodCoin, 21);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderArtCoin, 22);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderPickupType, 23);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailDetail, 24);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderProductPickupType, 25);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productMailDetail, 26);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderTicketQuantity, 27);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.functionLayout, 28);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.downloadProof, 29);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.downloadInvoice, 30);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.refund, 31);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.orderDetailList, 32);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pdfLayout, 33);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pdfTitleLayout, 34);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pdfBackButton, 35);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pdfView, 36);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.loadingView, 37);
    }
    /**
     * The root view in slot 0, kept here because the superclass has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1, a tagged container that the superclass does not expose either.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public OrderDetailFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 gives slots 0 through 37, so the highest slot, 37 (loadingView), fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private OrderDetailFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: account is slot 16 but
        // comes first. A slot whose view has a different class from its cast throws
        // ClassCastException here. Passing 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.ToggleButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags on both held views so the tags are free for other use.
        // setRootTag then stores this binding on the root, so the binding can be found from the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks a bind as pending and schedules it, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class sets; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because mDirtyFlags starts
            // nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, so no call changes what the next
        // bind does.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags. There are no expressions here to evaluate, so a bind leaves
            // every view as it is.
            mDirtyFlags = 0;
        }
    }

    /**
     * With all bits set at the start, the object reports pending bindings even before
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
