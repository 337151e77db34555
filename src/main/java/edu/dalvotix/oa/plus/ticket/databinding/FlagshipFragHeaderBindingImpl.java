/*
 * Fills the header binding's view fields by walking the inflated header tree once, matching 32
 * view ids to fixed array slots. Each slot is then cast to its view type and passed in the order
 * the parent constructor expects. The root-level view in slot 0 is kept in a private field. A
 * dirty flag, guarded by the instance lock, records whether a rebind is pending: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.ocnyang.pagetransformerhelp.BannerViewPager;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class FlagshipFragHeaderBindingImpl extends FlagshipFragHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 32 in registration order, and each must match the bindings index
        // read in the constructor; e.g. logo at 2 is read back as bindings[2] and cast to
        // RoundedImageView.
        sViewsWithIds.put(ResourceIds.id.logoSection, 1);
        sViewsWithIds.put(ResourceIds.id.logo, 2);
        sViewsWithIds.put(ResourceIds.id.nomeLayout, 3);
        sViewsWithIds.put(ResourceIds.id.name, 4);
        sViewsWithIds.put(ResourceIds.id.ecoBadge, 5);
        sViewsWithIds.put(ResourceIds.id.nameEn, 6);
        sViewsWithIds.put(ResourceIds.id.functionLayout, 7);
        sViewsWithIds.put(ResourceIds.id.subscribeAndAddMemberLayout, 8);
        sViewsWithIds.put(ResourceIds.id.subscribeButton, 9);
        sViewsWithIds.put(ResourceIds.id.subscribeIcon, 10);
        sViewsWithIds.put(ResourceIds.id.subscribeState, 11);
        sViewsWithIds.put(ResourceIds.id.drop, 12);
        sViewsWithIds.put(ResourceIds.id.addMember, 13);
        sViewsWithIds.put(ResourceIds.id.websiteAndAboutLayout, 14);
        sViewsWithIds.put(ResourceIds.id.about, 15);
        sViewsWithIds.put(ResourceIds.id.share, 16);
        sViewsWithIds.put(ResourceIds.id.divider1, 17);
        sViewsWithIds.put(ResourceIds.id.bannerSection, 18);
        sViewsWithIds.put(ResourceIds.id.singleAdView, 19);
        sViewsWithIds.put(ResourceIds.id.banner, 20);
        sViewsWithIds.put(ResourceIds.id.searchLayout, 21);
        sViewsWithIds.put(ResourceIds.id.searchView, 22);
        sViewsWithIds.put(ResourceIds.id.searchIcon, 23);
        sViewsWithIds.put(ResourceIds.id.searchFlagship, 24);
        sViewsWithIds.put(ResourceIds.id.divider2, 25);
        sViewsWithIds.put(ResourceIds.id.topicList, 26);
        sViewsWithIds.put(ResourceIds.id.topicLoadMoreView, 27);
        sViewsWithIds.put(ResourceIds.id.suggestTitle, 28);
        sViewsWithIds.put(ResourceIds.id.maintainSection, 29);
        sViewsWithIds.put(ResourceIds.id.maintainIcon, 30);
        sViewsWithIds.put(ResourceIds.id.maintainMessage, 31);
        sViewsWithIds.put(ResourceIds.id.goExplore, 32);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FlagshipFragHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 33 slots cover the root at 0 plus the 32 mapped ids; an id absent from the inflated
        // layout leaves its slot null, and the casts below pass that null through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FlagshipFragHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent constructor in its parameter order, not slot order: about comes
        // from slot 15, addMember from slot 13, banner from slot 20, and so on; the 0 is the
        // number of locally observed fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[13]
            , (BannerViewPager) bindings[20]
            , (ConstraintLayout) bindings[18]
            , (View) bindings[17]
            , (View) bindings[25]
            , (ImageView) bindings[12]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[32]
            , (RoundedImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[30]
            , (TextView) bindings[31]
            , (ConstraintLayout) bindings[29]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[24]
            , (ImageView) bindings[23]
            , (ConstraintLayout) bindings[21]
            , (CardView) bindings[22]
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[28]
            , (RecyclerView) bindings[26]
            , (ConstraintLayout) bindings[27]
            , (LinearLayout) bindings[14]
            );
        // Slot 0 holds the root of the header layout, which has no id in the map and no public
        // field, so it is kept only here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read; setRootTag then stores this binding on root so the
        // library can return it for that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so the all-ones starting value becomes 1 and a
        // first rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flag to the single bit 1 rather than all ones; either value is
                // nonzero, so both count as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling never runs while this binding's monitor
        // is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every variableId is answered true without storing the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification ever marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need evaluating, so clearing the flag is the whole rebind;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
