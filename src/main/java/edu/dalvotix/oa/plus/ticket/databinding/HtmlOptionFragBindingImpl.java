/*
 * Concrete binding for html_option_frag. mapBindings fills a 6-slot array from the root's view
 * tree, with slot 0 for the root ConstraintLayout and slots 1 to 5 for the views listed in
 * sViewsWithIds, and the private constructor casts those slots into the base class fields. With no
 * variables or observed fields, a binding pass only clears the dirty flag that invalidateAll sets.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public class HtmlOptionFragBindingImpl extends HtmlOptionFragBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide array positions; for example, content is slot 5 and is read back as
        // bindings[5] for the WebView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.category, 3);
        sViewsWithIds.put(ResourceIds.id.title, 4);
        sViewsWithIds.put(ResourceIds.id.content, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public HtmlOptionFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the largest slot, 5, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HtmlOptionFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OpentixImageView) bindings[2]
            , (TextView) bindings[3]
            , (WebView) bindings[5]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first pass, so hasPendingBindings stays true
        // until executeBindings runs.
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
        // Stores nothing and returns true for any id.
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
            // Clearing the flag to 0 is the whole pass; it ends the pending state started in the
            // constructor.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
