/*
 * Concrete binding for the seat_frag layout: it walks the inflated tree once, collects 73 views
 * into an array, and hands each slot to the parent constructor as a typed field. Slot 0 is the
 * root, slot 1 is the included policy_frag layout, and slots 2 to 72 come from the id table built
 * in the static block. Apart from the included binding it binds no values, so its work is limited
 * to one dirty-flag word and to passing invalidation, lifecycle and execution on to privacyPolicy.
 * Flag reads and writes happen under a lock on this object.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class SeatFragBindingImpl extends SeatFragBinding  {

    /**
     * Tells mapBindings which included layouts sit under which slot and which slot receives their
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, so that mapBindings can place views it
     * finds by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 73 matches the array length passed to mapBindings in the public constructor; every slot
        // index used below must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(73);
        // Under slot 0, the root, the include tagged policy_frag is inflated with the policy_frag
        // layout and its binding goes into slot 1, which is why the constructor casts slot 1 to
        // PolicyFragBinding.
        sIncludes.setIncludes(0, 
            new String[] {"policy_frag"},
            new int[] {1},
            new int[] {ResourceIds.layout.policy_frag});
        // Slots 2 to 72 follow one per id, and the constructor reads every slot. For example, the
        // view with id seatSelector lands in slot 19, which the constructor casts to WebView and
        // stores as seatSelector. Adding a view means adding an id here and a matching argument in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.toolbar, 2);
        sViewsWithIds.put(ResourceIds.id.backButton, 3);
        sViewsWithIds.put(ResourceIds.id.programName, 4);
        sViewsWithIds.put(ResourceIds.id.cart, 5);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 6);
        sViewsWithIds.put(ResourceIds.id.itemCount, 7);
        sViewsWithIds.put(ResourceIds.id.changeEvent, 8);
        sViewsWithIds.put(ResourceIds.id.venue, 9);
        sViewsWithIds.put(ResourceIds.id.eventTime, 10);
        sViewsWithIds.put(ResourceIds.id.dropDown, 11);
        sViewsWithIds.put(ResourceIds.id.goAuto, 12);
        sViewsWithIds.put(ResourceIds.id.sectionScrollView, 13);
        sViewsWithIds.put(ResourceIds.id.sectionList, 14);
        sViewsWithIds.put(ResourceIds.id.resetSectionLayout, 15);
        sViewsWithIds.put(ResourceIds.id.sectionColorInfo, 16);
        sViewsWithIds.put(ResourceIds.id.sectionInfo, 17);
        sViewsWithIds.put(ResourceIds.id.resetSection, 18);
        sViewsWithIds.put(ResourceIds.id.seatSelector, 19);
        sViewsWithIds.put(ResourceIds.id.viewMapLayout, 20);
        sViewsWithIds.put(ResourceIds.id.viewMapImage, 21);
        sViewsWithIds.put(ResourceIds.id.zoomIcon, 22);
        sViewsWithIds.put(ResourceIds.id.zoomLayout, 23);
        sViewsWithIds.put(ResourceIds.id.zoomInButton, 24);
        sViewsWithIds.put(ResourceIds.id.zoomOutButton, 25);
        sViewsWithIds.put(ResourceIds.id.resetZoom, 26);
        sViewsWithIds.put(ResourceIds.id.guide, 27);
        sViewsWithIds.put(ResourceIds.id.tutorialLayout, 28);
        sViewsWithIds.put(ResourceIds.id.triangle, 29);
        sViewsWithIds.put(ResourceIds.id.closeTutorial, 30);
        sViewsWithIds.put(ResourceIds.id.showGuide, 31);
        sViewsWithIds.put(ResourceIds.id.neverShowAgain, 32);
        sViewsWithIds.put(ResourceIds.id.purchaseLayout, 33);
        sViewsWithIds.put(ResourceIds.id.selectInfoLayout, 34);
        sViewsWithIds.put(ResourceIds.id.selectSeatLabel, 35);
        sViewsWithIds.put(ResourceIds.id.seatCount, 36);
        sViewsWithIds.put(ResourceIds.id.totalPriceLabel, 37);
        sViewsWithIds.put(ResourceIds.id.totalPrice, 38);
        sViewsWithIds.put(ResourceIds.id.unSelectableNotice, 39);
        sViewsWithIds.put(ResourceIds.id.controlLayout, 40);
        sViewsWithIds.put(ResourceIds.id.openConfirmList, 41);
        sViewsWithIds.put(ResourceIds.id.addToCart, 42);
        sViewsWithIds.put(ResourceIds.id.directPurchase, 43);
        sViewsWithIds.put(ResourceIds.id.preSaleInfo, 44);
        sViewsWithIds.put(ResourceIds.id.confirmListLayout, 45);
        sViewsWithIds.put(ResourceIds.id.confirmSelectCount, 46);
        sViewsWithIds.put(ResourceIds.id.confirmSelectCountValue, 47);
        sViewsWithIds.put(ResourceIds.id.confirmSelectCountPost, 48);
        sViewsWithIds.put(ResourceIds.id.closeConfirmSeatList, 49);
        sViewsWithIds.put(ResourceIds.id.confirmList, 50);
        sViewsWithIds.put(ResourceIds.id.configSeatDialogLayout, 51);
        sViewsWithIds.put(ResourceIds.id.closeSeatConfig, 52);
        sViewsWithIds.put(ResourceIds.id.sectionColor, 53);
        sViewsWithIds.put(ResourceIds.id.seat, 54);
        sViewsWithIds.put(ResourceIds.id.preview, 55);
        sViewsWithIds.put(ResourceIds.id.planSelector, 56);
        sViewsWithIds.put(ResourceIds.id.plan, 57);
        sViewsWithIds.put(ResourceIds.id.selectorIcon, 58);
        sViewsWithIds.put(ResourceIds.id.selectorIconInvisible, 59);
        sViewsWithIds.put(ResourceIds.id.previewLayout, 60);
        sViewsWithIds.put(ResourceIds.id.previewImage, 61);
        sViewsWithIds.put(ResourceIds.id.closePreview, 62);
        sViewsWithIds.put(ResourceIds.id.presaleSoldOutLayout, 63);
        sViewsWithIds.put(ResourceIds.id.presaleSoldOutTitle, 64);
        sViewsWithIds.put(ResourceIds.id.presaleSoldOutMessage, 65);
        sViewsWithIds.put(ResourceIds.id.reloadState, 66);
        sViewsWithIds.put(ResourceIds.id.seatConfigDialogPlaceHolder, 67);
        sViewsWithIds.put(ResourceIds.id.previewSeatMapLayout, 68);
        sViewsWithIds.put(ResourceIds.id.previewSeatMapImage, 69);
        sViewsWithIds.put(ResourceIds.id.closePreviewSeatMap, 70);
        sViewsWithIds.put(ResourceIds.id.successDialog, 71);
        sViewsWithIds.put(ResourceIds.id.successMessage, 72);
    }

    /**
     * mapBindings fills the array before the private constructor runs; passing it as an argument
     * to this(...) is what lets the array exist before super is called, since Java requires that
     * call first.
     */
    public SeatFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    private SeatFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; the 1 is the
        // local field count, which covers only privacyPolicy as local field 0.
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
        // Drops the tag the layout placed on the root, since mapBindings has already used the tree
        // to locate the views.
        this.parent.setTag(null);
        // Registers the included binding as a child, so changes it reports arrive at onFieldChange
        // as local field 0.
        setContainedBinding(this.privacyPolicy);
        // Tags the root with this binding, so a later bind on the same view can find it instead of
        // building another.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing that value
        // with the single bit 0x2 and scheduling the first rebind.
        invalidateAll();
    }

    /**
     * Marks this binding dirty with bit 0x2 and the child fully dirty, then asks for a rebind; bit
     * 0x1 is kept for changes reported by the child.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; nothing is lost,
                // because executeBindings does not test single bits.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind request, so that when the rebind runs,
        // executeBindingsOn finds the child pending.
        privacyPolicy.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit set or the included binding has work of its own;
     * only the flag check is done under the lock.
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
     * Nothing is stored; the method reports true for any variable id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so it observes with the lifecycle that
        // this binding uses.
        privacyPolicy.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observed object changes; local field 0 is the only one
     * registered, and any other id returns false, so no rebind is scheduled.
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
     * Field id 0 sets dirty bit 0x1 and returns true, which makes the base class schedule a
     * rebind; any other field id is ignored and returns false.
     */
    private boolean onChangePrivacyPolicy(edu.dalvotix.oa.plus.ticket.databinding.PolicyFragBinding PrivacyPolicy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags before running the child, so hasPendingBindings turns false as soon as this
     * starts unless the child still has work; the only binding work is executing the included
     * binding's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(privacyPolicy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
