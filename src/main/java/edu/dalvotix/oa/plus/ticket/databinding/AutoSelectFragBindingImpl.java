/*
 * Fills AutoSelectFragBinding's fields from one inflated layout and keeps an included policy
 * layout's binding in step with this one. mapBindings walks the root and puts the root in slot 0,
 * the included policy_frag binding in slot 1, and the 33 id-tagged views in slots 2 to 34. A
 * two-bit dirty word records pending work: 0x2 marks a full invalidation and 0x1 a change reported
 * by the included binding. Invalidation, pending checks, the lifecycle owner and binding execution
 * are all forwarded to the included binding, so the pair behaves as one unit.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class AutoSelectFragBindingImpl extends AutoSelectFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 matches the slot count given to mapBindings; only slot 0, the root, holds an include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // Inside the root, the include tagged policy_frag goes to slot 1 and is inflated from the
        // policy_frag layout. This is why slot 1 is cast to PolicyFragBinding below.
        sIncludes.setIncludes(0, 
            new String[] {"policy_frag"},
            new int[] {1},
            new int[] {ResourceIds.layout.policy_frag});
        // Slots start at 2 because the root and the include take 0 and 1. The last id lands in
        // slot 34, the final index of a 35-entry array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.toolbar, 2);
        sViewsWithIds.put(ResourceIds.id.backButton, 3);
        sViewsWithIds.put(ResourceIds.id.programName, 4);
        sViewsWithIds.put(ResourceIds.id.cart, 5);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 6);
        sViewsWithIds.put(ResourceIds.id.itemCount, 7);
        sViewsWithIds.put(ResourceIds.id.changeEvent, 8);
        sViewsWithIds.put(ResourceIds.id.venue, 9);
        sViewsWithIds.put(ResourceIds.id.eventTime, 10);
        sViewsWithIds.put(ResourceIds.id.dropDownIcon, 11);
        sViewsWithIds.put(ResourceIds.id.switchMode, 12);
        sViewsWithIds.put(ResourceIds.id.switchModeText, 13);
        sViewsWithIds.put(ResourceIds.id.swipeRefreshLayout, 14);
        sViewsWithIds.put(ResourceIds.id.seatMapLayout, 15);
        sViewsWithIds.put(ResourceIds.id.seatMap, 16);
        sViewsWithIds.put(ResourceIds.id.zoom, 17);
        sViewsWithIds.put(ResourceIds.id.notice, 18);
        sViewsWithIds.put(ResourceIds.id.selectSectionTitle, 19);
        sViewsWithIds.put(ResourceIds.id.sectionList, 20);
        sViewsWithIds.put(ResourceIds.id.previewLayout, 21);
        sViewsWithIds.put(ResourceIds.id.previewImage, 22);
        sViewsWithIds.put(ResourceIds.id.closePreview, 23);
        sViewsWithIds.put(ResourceIds.id.previewNotice, 24);
        sViewsWithIds.put(ResourceIds.id.presaleSoldOutLayout, 25);
        sViewsWithIds.put(ResourceIds.id.presaleSoldOutTitle, 26);
        sViewsWithIds.put(ResourceIds.id.presaleSoldOutMessage, 27);
        sViewsWithIds.put(ResourceIds.id.reloadState, 28);
        sViewsWithIds.put(ResourceIds.id.seatConfigDialogPlaceHolder, 29);
        sViewsWithIds.put(ResourceIds.id.viewMapLayout, 30);
        sViewsWithIds.put(ResourceIds.id.viewMapImage, 31);
        sViewsWithIds.put(ResourceIds.id.zoomIcon, 32);
        sViewsWithIds.put(ResourceIds.id.successDialog, 33);
        sViewsWithIds.put(ResourceIds.id.successMessage, 34);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public AutoSelectFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private AutoSelectFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the included binding, which onFieldChange knows as local field 0.
        // The root in slot 0 becomes the parent field.
        super(bindingComponent, root, 1
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[3]
            , (android.widget.ToggleButton) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (edu.dalvotix.oa.plus.ticket.databinding.PolicyFragBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ToggleButton) bindings[34]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[32]
            );
        // parent is the root view, so this clears the root's tag before setRootTag attaches this
        // binding to it.
        this.parent.setTag(null);
        // Links the included binding to this one as its container. This happens before
        // invalidateAll, which reaches into privacyPolicy.
        setContainedBinding(this.privacyPolicy);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It is assigned rather than ORed in, so any
                // pending 0x1 is dropped, since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so both rebind together.
        privacyPolicy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending here, even when this
        // binding's own flags are 0.
        if (privacyPolicy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so both observe under the same
        // lifecycle.
        privacyPolicy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; any other id falls through to false.
            case 0 :
                return onChangePrivacyPolicy((edu.dalvotix.oa.plus.ticket.databinding.PolicyFragBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrivacyPolicy(edu.dalvotix.oa.plus.ticket.databinding.PolicyFragBinding PrivacyPolicy, int fieldId) {
        // Only field id 0 marks this binding dirty: it ORs in 0x1, keeping any 0x2, and returns
        // true so a rebind is requested. For example, flags of 0x2 become 0x3, while a fieldId of
        // 5 leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included binding runs. A change reported
            // while it runs therefore sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; its only work is letting the included
        // binding execute its pending bindings.
        executeBindingsOn(privacyPolicy);
    }
}
