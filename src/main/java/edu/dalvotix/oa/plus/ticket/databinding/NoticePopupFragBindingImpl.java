/*
 * Concrete binding for the notice popup layout. mapBindings fills nine slots in one pass over the
 * view tree. Slot 0 is the root ConstraintLayout, which becomes the parent field, so this class
 * keeps no separate root reference. The layout binds no variables, so the dirty flag only records
 * a pending pass: the constructor requests one and executeBindings marks it done.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class NoticePopupFragBindingImpl extends NoticePopupFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes start at 1 because slot 0 is reserved for the root. Each number must match a
        // cast in the private constructor, for example confirmButton at 8.
        sViewsWithIds.put(ResourceIds.id.contentLayout, 1);
        sViewsWithIds.put(ResourceIds.id.noticeTitle, 2);
        sViewsWithIds.put(ResourceIds.id.scrollView, 3);
        sViewsWithIds.put(ResourceIds.id.noticeContent, 4);
        sViewsWithIds.put(ResourceIds.id.additionalNoticeLayout, 5);
        sViewsWithIds.put(ResourceIds.id.additionalNoticeTitle, 6);
        sViewsWithIds.put(ResourceIds.id.additionalNoticeContent, 7);
        sViewsWithIds.put(ResourceIds.id.confirmButton, 8);
    }
    private long mDirtyFlags = -1L;

    public NoticePopupFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NoticePopupFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.webkit.WebView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            );
        // Clears the layout tag on that root after mapping, then setRootTag stores this binding on
        // it for later lookup.
        this.parent.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
