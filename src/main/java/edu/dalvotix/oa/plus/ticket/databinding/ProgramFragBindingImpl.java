/*
 * Binds the views of an already inflated program screen layout to typed references held by the
 * superclass, so callers reach each view without searching the tree. The constructor walks the
 * layout once through mapBindings, which fills a 93-slot array using the id-to-slot table built in
 * the static block. It then casts every slot and hands it to the superclass constructor. The
 * layout carries no variables or observed fields, so the flag methods only track one pending bit:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

/**
 * Adds only the view lookup and one dirty bit of bookkeeping; every view reference found here is
 * passed up through the superclass constructor.
 */
public class ProgramFragBindingImpl extends ProgramFragBinding  {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings, so
     * mapBindings treats every view as a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is absent because
     * mapBindings puts the root view there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run without gaps from 1 to 92, so with the root in slot 0 the array needs 93
        // entries, the size passed in the constructor. Adding a view means adding the next slot
        // here, raising that size by one and casting the new slot below.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the parent id lands in slot 1, which the private constructor casts to a
        // ConstraintLayout.
        sViewsWithIds.put(ResourceIds.id.parent, 1);
        sViewsWithIds.put(ResourceIds.id.appbarLayout, 2);
        sViewsWithIds.put(ResourceIds.id.collapseLayout, 3);
        sViewsWithIds.put(ResourceIds.id.toolbar, 4);
        sViewsWithIds.put(ResourceIds.id.titleCollapseLayout, 5);
        sViewsWithIds.put(ResourceIds.id.collapseBackButton, 6);
        sViewsWithIds.put(ResourceIds.id.collapseProgramTitle, 7);
        sViewsWithIds.put(ResourceIds.id.itemCountCollapse, 8);
        sViewsWithIds.put(ResourceIds.id.cartCollapse, 9);
        sViewsWithIds.put(ResourceIds.id.centerOfCartCollapse, 10);
        sViewsWithIds.put(ResourceIds.id.expandLayout, 11);
        sViewsWithIds.put(ResourceIds.id.eventBaseInfoLayout, 12);
        sViewsWithIds.put(ResourceIds.id.expandBackButton, 13);
        sViewsWithIds.put(ResourceIds.id.collectShareLayout, 14);
        sViewsWithIds.put(ResourceIds.id.collect, 15);
        sViewsWithIds.put(ResourceIds.id.collectButon, 16);
        sViewsWithIds.put(ResourceIds.id.official, 17);
        sViewsWithIds.put(ResourceIds.id.officialType, 18);
        sViewsWithIds.put(ResourceIds.id.website, 19);
        // The addMember view lands in slot 20, which is the first view the private constructor
        // passes up.
        sViewsWithIds.put(ResourceIds.id.addMember, 20);
        sViewsWithIds.put(ResourceIds.id.share, 21);
        sViewsWithIds.put(ResourceIds.id.itemCountExpand, 22);
        sViewsWithIds.put(ResourceIds.id.cartExpand, 23);
        sViewsWithIds.put(ResourceIds.id.centerOfCartExpand, 24);
        sViewsWithIds.put(ResourceIds.id.infoLayout, 25);
        sViewsWithIds.put(ResourceIds.id.expandProgramTitle, 26);
        sViewsWithIds.put(ResourceIds.id.expandProgramEnglishTitle, 27);
        sViewsWithIds.put(ResourceIds.id.separateCheckout, 28);
        sViewsWithIds.put(ResourceIds.id.mainCategory, 29);
        sViewsWithIds.put(ResourceIds.id.programDuration, 30);
        sViewsWithIds.put(ResourceIds.id.recommendAge, 31);
        sViewsWithIds.put(ResourceIds.id.organizer, 32);
        sViewsWithIds.put(ResourceIds.id.programImage, 33);
        sViewsWithIds.put(ResourceIds.id.tagGroup, 34);
        sViewsWithIds.put(ResourceIds.id.tabLayout, 35);
        sViewsWithIds.put(ResourceIds.id.scrollView, 36);
        sViewsWithIds.put(ResourceIds.id.normalEventLayout, 37);
        sViewsWithIds.put(ResourceIds.id.eventEmptyView, 38);
        sViewsWithIds.put(ResourceIds.id.ticketConfigSection, 39);
        sViewsWithIds.put(ResourceIds.id.ticketConfigTitle, 40);
        sViewsWithIds.put(ResourceIds.id.ticketConfigSelectVenue, 41);
        sViewsWithIds.put(ResourceIds.id.venueList, 42);
        sViewsWithIds.put(ResourceIds.id.venueAddressLayout, 43);
        sViewsWithIds.put(ResourceIds.id.venueAddress, 44);
        sViewsWithIds.put(ResourceIds.id.addressDivider1, 45);
        sViewsWithIds.put(ResourceIds.id.calendarLayout, 46);
        sViewsWithIds.put(ResourceIds.id.selectDate, 47);
        sViewsWithIds.put(ResourceIds.id.calendarTabLayout, 48);
        sViewsWithIds.put(ResourceIds.id.eventCalendar, 49);
        sViewsWithIds.put(ResourceIds.id.selectEvent, 50);
        sViewsWithIds.put(ResourceIds.id.electronicProvided, 51);
        sViewsWithIds.put(ResourceIds.id.calendarEventList, 52);
        sViewsWithIds.put(ResourceIds.id.ticketConfigSelectEvent, 53);
        sViewsWithIds.put(ResourceIds.id.eventList, 54);
        sViewsWithIds.put(ResourceIds.id.packageSection, 55);
        sViewsWithIds.put(ResourceIds.id.packageTitle, 56);
        sViewsWithIds.put(ResourceIds.id.packageList, 57);
        sViewsWithIds.put(ResourceIds.id.programInfoSection, 58);
        sViewsWithIds.put(ResourceIds.id.introTitle, 59);
        sViewsWithIds.put(ResourceIds.id.introContent, 60);
        sViewsWithIds.put(ResourceIds.id.annotationSection, 61);
        sViewsWithIds.put(ResourceIds.id.annotationTitle, 62);
        sViewsWithIds.put(ResourceIds.id.annotationContent, 63);
        sViewsWithIds.put(ResourceIds.id.pricePlanSection, 64);
        sViewsWithIds.put(ResourceIds.id.pricePlanTitle, 65);
        sViewsWithIds.put(ResourceIds.id.pricePlanContent, 66);
        sViewsWithIds.put(ResourceIds.id.additionalPriceNoticeLayout, 67);
        sViewsWithIds.put(ResourceIds.id.additionPriceNoticeTitle, 68);
        sViewsWithIds.put(ResourceIds.id.additionalPriceNoticeContent, 69);
        sViewsWithIds.put(ResourceIds.id.noticeSection, 70);
        sViewsWithIds.put(ResourceIds.id.noticeTitle, 71);
        sViewsWithIds.put(ResourceIds.id.noticeContent, 72);
        sViewsWithIds.put(ResourceIds.id.additionalNoticeLayout, 73);
        sViewsWithIds.put(ResourceIds.id.additionNoticeTitle, 74);
        sViewsWithIds.put(ResourceIds.id.additionalNoticeContent, 75);
        sViewsWithIds.put(ResourceIds.id.purchaseNotice, 76);
        sViewsWithIds.put(ResourceIds.id.purchaseNoticeTitle, 77);
        sViewsWithIds.put(ResourceIds.id.refundNotice, 78);
        sViewsWithIds.put(ResourceIds.id.refundNoticeTitle, 79);
        sViewsWithIds.put(ResourceIds.id.relateUnitSection, 80);
        sViewsWithIds.put(ResourceIds.id.relateTitle, 81);
        sViewsWithIds.put(ResourceIds.id.unitList, 82);
        sViewsWithIds.put(ResourceIds.id.organizerContent, 83);
        sViewsWithIds.put(ResourceIds.id.recommendSection, 84);
        sViewsWithIds.put(ResourceIds.id.recommendTitle, 85);
        sViewsWithIds.put(ResourceIds.id.recommendList, 86);
        sViewsWithIds.put(ResourceIds.id.recordSection, 87);
        sViewsWithIds.put(ResourceIds.id.recordTitle, 88);
        sViewsWithIds.put(ResourceIds.id.recordList, 89);
        sViewsWithIds.put(ResourceIds.id.purchaseNoticePlaceHolder, 90);
        // successDialog takes slot 91 and successMessage below takes 92, the highest index, which
        // with slot 0 gives the array size of 93.
        sViewsWithIds.put(ResourceIds.id.successDialog, 91);
        sViewsWithIds.put(ResourceIds.id.successMessage, 92);
    }

    /**
     * Runs mapBindings once and passes its result to the private constructor, so the casts there
     * read the same array that was filled from this root.
     */
    public ProgramFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type that the matching superclass parameter expects. If the
     * layout changes a view's type without a matching change here, construction fails with a
     * ClassCastException.
     */
    private ProgramFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting
        // to a change. Arguments follow the superclass parameter order, not slot order: slot 20
        // comes first, and slot 0, the root, sits near the end.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[68]
            , (android.webkit.WebView) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (android.webkit.WebView) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (android.view.View) bindings[45]
            , (android.webkit.WebView) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (com.google.android.material.tabs.TabLayout) bindings[48]
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.ToggleButton) bindings[23]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[24]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ToggleButton) bindings[16]
            , (com.google.android.flexbox.FlexboxLayout) bindings[14]
            , (android.widget.ToggleButton) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.TextView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.webkit.WebView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.webkit.WebView) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ToggleButton) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.webkit.WebView) bindings[83]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.webkit.WebView) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[30]
            , (cn.gavinliu.android.lib.shapedimageview.ShapedImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (android.widget.FrameLayout) bindings[90]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (androidx.recyclerview.widget.RecyclerView) bindings[89]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.core.widget.NestedScrollView) bindings[36]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
            , (android.widget.ToggleButton) bindings[92]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[35]
            , (edu.dalvotix.oa.plus.ticket.widget.TagGroup) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[82]
            , (android.widget.ToggleButton) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (edu.dalvotix.oa.plus.ticket.widget.TagGroup) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            );
        // Clears the root view's plain tag, which mapping has already read; setRootTag attaches
        // the binding to the root next.
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view so a later lookup on that view, such as bind or
        // DataBindingUtil.getBinding, returns this instance instead of mapping again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind; it comes last so every view
        // field is set before any rebind can run.
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1, the only bit this binding uses, then asks for
     * executeBindings to run later.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this 64-bit write from tearing against the read in hasPendingBindings or
        // the clear in executeBindings on another thread, since plain long writes are not atomic
        // in Java.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the rebind pass it triggers ends in executeBindings, which
        // clears the flag.
        requestRebind();
    }

    /**
     * True from construction until the first rebind pass, and again after each invalidateAll. With
     * no included layouts, no child bindings need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout defines no variables, so any id and value are accepted, nothing is stored, no
     * rebind is requested, and the result is always true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Never reports a change, so no observed object can set a dirty bit, in line with the zero
     * field count passed to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind pass only clears the pending flag. Views keep what
     * the layout inflated, and callers set their content directly through the view fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but this initializer runs after the superclass constructor
     * returns and before the rest of the constructor, where invalidateAll overwrites it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
