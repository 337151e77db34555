/*
 * Binds the ticket download screen: it resolves the screen's views and one nested popup binding
 * into the fields its base class declares, and passes invalidation, the lifecycle owner and
 * pending-binding checks on to that nested binding. mapBindings fills a 12-slot array from the two
 * static tables. The private constructor then casts each slot to its field. Later rebinds run
 * through invalidateAll, requestRebind and executeBindings, which share mDirtyFlags under the
 * object's lock.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TicketDownloadFragBindingImpl extends TicketDownloadFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the array size passed to mapBindings. setIncludes records that the
        // view in slot 0, the root, holds an include of transfer_popup_frag whose binding lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"transfer_popup_frag"},
            new int[] {1},
            new int[] {edu.dalvotix.oa.plus.ticket.ResourceIds.layout.transfer_popup_frag});
        // Maps each view id to its array slot, from 2 to 11, so the constructor can read each view
        // back by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.toolbarLayout, 2);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.backButton, 3);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.title, 4);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.message, 5);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.confirmButton, 6);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.inputLink, 7);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.acceptTicketSuccessView, 8);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.takeBackIcon, 9);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.takeBackResult, 10);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.transferPopupPlaceHolder, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Bit 0x1 marks a change reported by the nested popup binding and bit 0x2 marks a full
     * invalidation. Starting at -1L sets every bit until the constructor's invalidateAll replaces
     * the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public TicketDownloadFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TicketDownloadFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, slot 0, which onFieldChange routes to the
        // popup binding. Arguments must keep the base constructor's order: for example, the
        // backButton id maps to slot 3, so bindings[3] is cast to OpentixImageView and passed
        // second.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[8]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (edu.dalvotix.oa.plus.ticket.databinding.TransferPopupFragBinding) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Registers this binding as the container of the popup binding, so rebind requests from
        // the popup are forwarded here.
        setContainedBinding(this.downloadDialog);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag on the root, then setRootTag stores this binding on root so
        // it can be looked up from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any 0x1 bit, but 0x2 alone still makes
                // hasPendingBindings true. The popup is invalidated as well, and then a rebind is
                // scheduled.
                mDirtyFlags = 0x2L;
        }
        downloadDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are read under the lock, and the popup's state is checked
            // afterwards without holding it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (downloadDialog.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the popup binding observe data with the same lifecycle.
        downloadDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadDialog((edu.dalvotix.oa.plus.ticket.databinding.TransferPopupFragBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadDialog(edu.dalvotix.oa.plus.ticket.databinding.TransferPopupFragBinding DownloadDialog, int fieldId) {
        // field id 0 means "all fields"
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending 0x2 full invalidation, and returning true makes the base
                    // class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the popup runs, so a change reported during that run sets a
            // bit again and is not lost.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so the only work is running the popup's pending
        // bindings.
        executeBindingsOn(downloadDialog);
    }
    /* flag mapping
        flag 0 (0x1L): downloadDialog
        flag 1 (0x2L): null
    flag mapping end*/
}
