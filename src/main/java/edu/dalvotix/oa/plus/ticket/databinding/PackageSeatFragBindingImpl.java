/*
 * Wires the package seat screen's layout to typed view references. A static table maps each view
 * id to a slot in a 73-entry array, and mapBindings fills that array from the inflated tree. The
 * constructor then passes each slot, cast to its view type, to the superclass. The root in slot 0
 * hosts a policy_frag include whose binding lands in slot 1 and is kept as privacyPolicy. With no
 * variables or expressions of its own, the dirty-flag methods only track when that included
 * binding needs rebinding, and each bind pass clears the flags and runs its pending work.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PackageSeatFragBindingImpl extends PackageSeatFragBinding {

    /**
     * Tells mapBindings which view hosts an included layout and which array slot receives the
     * included binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot, so mapBindings can place views found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 73 is the bindings array length: slot 0 is the root, slot 1 the included policy binding,
        // and slots 2 to 72 the id-mapped views. The same count is passed to mapBindings in the
        // public constructor, so the two must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(73);
        // The view in slot 0 hosts one policy_frag include, whose binding is stored at slot 1 and
        // inflated from the policy_frag layout resource. The three arrays are parallel, so another
        // include would need one entry in each.
        sIncludes.setIncludes(0, 
            new String[] {"policy_frag"},
            new int[] {1},
            new int[] {edu.dalvotix.oa.plus.ticket.ResourceIds.layout.policy_frag});
        // Each put pairs a view id with a slot from 2 upward, and the private constructor reads
        // views back by those slot numbers. For example, the backButton id maps to slot 3, which
        // is cast to OpentixImageView as the second view argument. Renumbering an entry here
        // without changing the matching constructor index would pass the wrong view or fail its
        // cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.toolbar, 2);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.backButton, 3);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.programName, 4);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.cart, 5);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.centerOfCart, 6);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.itemCount, 7);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.changeEvent, 8);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.venue, 9);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.eventTime, 10);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.dropDown, 11);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.goAuto, 12);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.sectionScrollView, 13);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.sectionList, 14);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.resetSectionLayout, 15);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.sectionColorInfo, 16);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.sectionInfo, 17);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.resetSection, 18);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.seatSelector, 19);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.viewMapLayout, 20);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.viewMapImage, 21);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.zoomIcon, 22);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.zoomLayout, 23);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.zoomInButton, 24);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.zoomOutButton, 25);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.resetZoom, 26);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.guide, 27);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.tutorialLayout, 28);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.triangle, 29);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.closeTutorial, 30);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.showGuide, 31);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.neverShowAgain, 32);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.purchaseLayout, 33);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.selectInfoLayout, 34);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.selectSeatLabel, 35);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.seatCount, 36);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.totalPriceLabel, 37);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.totalPrice, 38);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.unSelectableNotice, 39);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.controlLayout, 40);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.openConfirmList, 41);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.addToCart, 42);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.directPurchase, 43);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.preSaleInfo, 44);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.confirmListLayout, 45);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.confirmSelectCount, 46);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.confirmSelectCountValue, 47);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.confirmSelectCountPost, 48);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.closeConfirmSeatList, 49);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.confirmList, 50);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.configSeatDialogLayout, 51);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.closeSeatConfig, 52);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.sectionColor, 53);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.seat, 54);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.preview, 55);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.planSelector, 56);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.plan, 57);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.selectorIcon, 58);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.selectorIconInvisible, 59);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.previewLayout, 60);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.previewImage, 61);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.closePreview, 62);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.presaleSoldOutLayout, 63);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.presaleSoldOutTitle, 64);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.presaleSoldOutMessage, 65);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.reloadState, 66);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.seatConfigDialogPlaceHolder, 67);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.previewSeatMapLayout, 68);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.previewSeatMapImage, 69);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.closePreviewSeatMap, 70);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.successDialog, 71);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.successMessage, 72);
    }

    /**
     * mapBindings walks the inflated root once, filling a 73-entry array with the root, the
     * included binding and the id-mapped views; the private constructor then unpacks that array.
     */
    public PackageSeatFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes the views in its own parameter order, not slot order, so each argument
     * names its slot explicitly. The 1 is the count of local observable fields, matching the
     * single id 0 handled in onFieldChange.
     */
    private PackageSeatFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[42]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[3]
            , (android.widget.ToggleButton) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[55]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (edu.dalvotix.oa.plus.ticket.databinding.PolicyFragBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[54]
            , (android.widget.FrameLayout) bindings[67]
            , (android.widget.TextView) bindings[36]
            , (android.webkit.WebView) bindings[19]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (android.widget.ToggleButton) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[25]
            );
        // Clears the tag on the parent view once mapBindings has read it.
        this.parent.setTag(null);
        // Marks the included policy binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.privacyPolicy);
        // Stores this binding on the root view, so a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        // Sets the initial dirty state and schedules the first bind pass, which also runs the
        // included binding.
        invalidateAll();
    }

    /**
     * Sets only flag 1 (0x2), invalidates the included binding, and then schedules a rebind. The
     * lock is needed because onChangePrivacyPolicy also writes mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        privacyPolicy.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any own flag is set, or otherwise if the included binding still has pending
     * work; the included binding keeps its own flags, so zero here alone is not enough.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (privacyPolicy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Holds no variables: the value is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner to the included binding, so both bindings observe under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        privacyPolicy.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 is handled, with the object cast to the included PolicyFragBinding; any
     * other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrivacyPolicy((edu.dalvotix.oa.plus.ticket.databinding.PolicyFragBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets flag 0 (0x1) and returns true, which tells the base class a rebind is
     * needed; other field ids return false and leave the flags untouched.
     */
    private boolean onChangePrivacyPolicy(edu.dalvotix.oa.plus.ticket.databinding.PolicyFragBinding PrivacyPolicy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before the work runs, so a change arriving mid-pass sets
     * fresh flags for another pass. The only work is running the included policy binding's pending
     * bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(privacyPolicy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privacyPolicy
        flag 1 (0x2L): null
    flag mapping end*/
}
