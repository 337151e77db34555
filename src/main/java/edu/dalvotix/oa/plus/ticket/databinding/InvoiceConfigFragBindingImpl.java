/*
 * Concrete binding for invoice_config_frag. A static table maps 28 view ids to slots 1 through 28,
 * and mapBindings walks the inflated tree once to fill a 29-slot array with the root at slot 0.
 * The private constructor then casts each slot into the parent's fields. The layout declares no
 * variables or observables, so the only binding state is a dirty flag: the constructor marks it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether that
 * has happened yet. Every read and write of the flag locks on the binding itself.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class InvoiceConfigFragBindingImpl extends InvoiceConfigFragBinding  {

    /**
     * Null means no included layouts are mapped as nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are the array indexes mapBindings fills; they must stay unique, stay within
        // 1 to 28 and match the casts in the private constructor, since slot 0 is reserved for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.titleLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.mobileBarcode, 3);
        sViewsWithIds.put(ResourceIds.id.mobileBarcodeTitle, 4);
        sViewsWithIds.put(ResourceIds.id.mobileBarcodeValue, 5);
        sViewsWithIds.put(ResourceIds.id.goBarcode, 6);
        sViewsWithIds.put(ResourceIds.id.companyInvoice, 7);
        sViewsWithIds.put(ResourceIds.id.companyInvoiceVehicleTitle, 8);
        sViewsWithIds.put(ResourceIds.id.companyInvoiceVehicleHint, 9);
        sViewsWithIds.put(ResourceIds.id.companyDataLayout, 10);
        sViewsWithIds.put(ResourceIds.id.companyName, 11);
        sViewsWithIds.put(ResourceIds.id.companyInvoiceValue, 12);
        sViewsWithIds.put(ResourceIds.id.goCompany, 13);
        sViewsWithIds.put(ResourceIds.id.address, 14);
        sViewsWithIds.put(ResourceIds.id.addressTitle, 15);
        sViewsWithIds.put(ResourceIds.id.addressHint, 16);
        sViewsWithIds.put(ResourceIds.id.addressDataLayout, 17);
        sViewsWithIds.put(ResourceIds.id.name, 18);
        sViewsWithIds.put(ResourceIds.id.phoneValue, 19);
        sViewsWithIds.put(ResourceIds.id.addressValue, 20);
        sViewsWithIds.put(ResourceIds.id.goAddress, 21);
        sViewsWithIds.put(ResourceIds.id.invoiceReturn, 22);
        sViewsWithIds.put(ResourceIds.id.invoiceReturnHint, 23);
        sViewsWithIds.put(ResourceIds.id.goInvoiceReturn, 24);
        sViewsWithIds.put(ResourceIds.id.returnInvoiceLayout, 25);
        sViewsWithIds.put(ResourceIds.id.hasBarcode, 26);
        sViewsWithIds.put(ResourceIds.id.hasNoBarcode, 27);
        sViewsWithIds.put(ResourceIds.id.cancelReturn, 28);
    }
    /**
     * The root ConstraintLayout from slot 0; it is held only here and is not exposed through the
     * parent's fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InvoiceConfigFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root slot 0 plus the 28 ids in sViewsWithIds; a smaller count would make the
        // array too short for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private InvoiceConfigFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // address is the first parameter and its id was put at slot 14, so bindings[14] is passed
        // first. The 0 means no local observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[21]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[6]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[13]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's tag once mapping has read it, so the root no longer carries that
        // marker.
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so later lookups from that view return it.
        setRootTag(root);
        // Starts out dirty so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    /**
     * Sets the flag to the single bit 0x1 rather than OR-ing bits, since there is only one piece
     * of state; requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag: a flag of 0x1 gives true, and
     * after the pass a flag of 0 gives false. There are no child bindings to ask as well.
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
     * Ignores both arguments and reports success for any id; nothing is stored, because the layout
     * declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields nothing is observed, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only clears the flag; with no binding expressions, the views keep whatever values other code
     * sets on them directly.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
