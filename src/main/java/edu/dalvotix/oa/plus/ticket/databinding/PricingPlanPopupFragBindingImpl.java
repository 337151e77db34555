/*
 * Binds the pricing plan popup layout to its root and four views, with no variables or observed
 * fields, so a rebind only clears a dirty flag. The constructor maps the views once, tags the root
 * and calls invalidateAll, which sets the flag and schedules executeBindings.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class PricingPlanPopupFragBindingImpl extends PricingPlanPopupFragBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so
		// five slots are passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResourceIds.id.contentLayout, 1);
		sViewsWithIds.put(ResourceIds.id.pricingPlanTitle, 2);
		sViewsWithIds.put(ResourceIds.id.pricingPlanList, 3);
		sViewsWithIds.put(ResourceIds.id.confirmButton, 4);
	}

	/**
	 * Starts at -1 so that hasPendingBindings reports true before the first bind.
	 */
	private long mDirtyFlags = -1L;

	public PricingPlanPopupFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private PricingPlanPopupFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[4], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (TextView) bindings[2]);
		this.parent.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Nothing is bound, so clearing the flag is all that a rebind does.
			this.mDirtyFlags = 0L;
			return;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
}
