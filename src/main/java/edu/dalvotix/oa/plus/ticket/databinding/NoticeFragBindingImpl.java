/*
 * Concrete binding for the notice layout. mapBindings walks the inflated tree once and fills a
 * 13-slot array: the root at 0 and the twelve named views at the indexes registered in the static
 * block. The constructor then casts those slots to the parent's fields. No variables or observed
 * fields exist, so the one dirty flag only marks a pending pass, which the constructor requests
 * and executeBindings clears.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class NoticeFragBindingImpl extends NoticeFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here must match a cast in the private constructor. For example, backButton is
        // registered as 2, so bindings[2] becomes the back button, and toolbarLayout at 1 is
        // passed as the parent's last argument.
        sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.category, 3);
        sViewsWithIds.put(ResourceIds.id.purchaseNoticeSection, 4);
        sViewsWithIds.put(ResourceIds.id.purchaseNoticeTitle, 5);
        sViewsWithIds.put(ResourceIds.id.purchaseNoticeContent, 6);
        sViewsWithIds.put(ResourceIds.id.additionalPurchaseNoticeLayout, 7);
        sViewsWithIds.put(ResourceIds.id.additionPurchaseNoticeTitle, 8);
        sViewsWithIds.put(ResourceIds.id.additionalPurchaseNoticeContent, 9);
        sViewsWithIds.put(ResourceIds.id.refundNoticeSection, 10);
        sViewsWithIds.put(ResourceIds.id.refundNoticeTitle, 11);
        sViewsWithIds.put(ResourceIds.id.refundNoticeContent, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Non-zero from the start, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public NoticeFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 is slot 0 for the root plus twelve mapped views; a smaller size would leave no
        // room for the highest index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NoticeFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.webkit.WebView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the root's layout tag is cleared and setRootTag stores this binding on
        // the root, so the library can find it from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing needs binding, so a pass only clears the flag, and afterwards hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
