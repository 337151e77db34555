/*
 * Binds the checkout screen's view tree to typed fields without any data expressions. A static
 * table maps each view id to a slot in a 155-entry array. The public constructor has the data
 * binding runtime's mapBindings fill that array from the root view. The private constructor then
 * casts each slot to its widget type and passes the results to the superclass in parameter order.
 * Slots 0 and 1 are found through binding tags rather than ids, and those tags are cleared
 * afterwards. A single dirty-flag long, guarded by the instance lock, records whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it. No view is ever updated from data,
 * because the class declares no variables and observes no fields.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The concrete binding only supplies the id-to-slot table, the casts and an empty rebind cycle,
 * while every view reference is held by the superclass.
 */
public class CheckoutFragBindingImpl extends CheckoutFragBinding {

    /**
     * Null because the layout binds no included layouts, so each slot is filled either by a
     * binding tag or by the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. It is built once, when the
     * class loads, and every instance then reads it without changing it. SparseIntArray keeps the
     * int keys unboxed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbering starts at 2 because slot 0 (the root, later the parent field) and slot 1
        // (the googlePay field) are located by binding tags, not ids. If two entries below shared
        // the same resource id, put would keep only the later slot and the earlier slot would stay
        // empty.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is cast to a plain View in the constructor, so any view type with this id
        // satisfies the cast.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.googlepay_button, 2);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.titleBarLayout, 3);
        // The constructor casts slot 4 to OpentixImageView and slot 5 to ToggleButton. If either
        // view's type changes in the layout, construction fails with a ClassCastException.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.backButton, 4);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.shoppingCart, 5);
        // Slot 6 is cast to NestedScrollView. Slots 7 to 21 cover the package and ticket blocks,
        // where slots 9, 13 and 18 must be RecyclerViews and slots 8, 11 and 21 can be any View.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.scrollView, 6);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.packageLayout, 7);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider1, 8);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.shoppingPackageList, 9);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ticketDataLayout, 10);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider2, 11);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ticketTitle, 12);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.shoppingList, 13);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subtotalLayout, 14);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subtotalTitle, 15);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.subtotalValue, 16);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ticketTypeLayout, 17);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pickUpOptionList, 18);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.noPickupOption, 19);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ticketTypeTitle, 20);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.ticketTypeDivider, 21);
        // Slot 22 must be a WebView. Slots 23 to 32 form the ticket mail block, in which slots 25,
        // 28 and 23 are ConstraintLayouts and slot 29 is an OpentixImageView.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pickUpNotice, 22);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailLayout, 23);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailAddressTitle, 24);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailAddressEmptyLayout, 25);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailAddressHint, 26);
        // Slot 27 is a ToggleButton, like the product counterpart at slot 48 and the address
        // counterpart at slot 101.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.addNewMailAddress, 27);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailContactDataLayout, 28);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailGoAddress, 29);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailPhone, 30);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailAddress, 31);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailName, 32);
        // Slots 33 to 56 repeat the ticket structure for products. Slots 35 and 42 are
        // RecyclerViews, slot 43 is a WebView and slot 56 is the only EditText in this range.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productDataLayout, 33);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productTitle, 34);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productList, 35);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productSubtotalLayout, 36);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productSubtotalTitle, 37);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productSubtotalValue, 38);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productDeliverTypeLayout, 39);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productDeliverTypeTitle, 40);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productDeliverTypeDivider, 41);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productDeliverOptionList, 42);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productPickUpNotice, 43);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productMailLayout, 44);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productMailAddressTitle, 45);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productMailAddressEmptyLayout, 46);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productMailAddressHint, 47);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.addNewProductMailAddress, 48);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productMailContactDataLayout, 49);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productMailGoAddress, 50);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productMailName, 51);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productMailPhone, 52);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productMailAddress, 53);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productMailNoteLayout, 54);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productDeliverNoteTitle, 55);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.productMailNote, 56);
        // Slots 57 to 73 cover the point section. Slots 64 and 70 are cast to ToggleButton, slots
        // 65 and 71 to plain View, and the rest to ConstraintLayout or TextView.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pointLayout, 57);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pointTitle, 58);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pointSubtitle, 59);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pointSelectLayout, 60);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.adulthoodCoinLayout, 61);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.adulthoodPointNotSelectLayout, 62);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.adulthoodPointSelectedLayout, 63);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.selectedAdulthoodPoint, 64);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.adulthoodPointDivider, 65);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.adulthoodPointDiscount, 66);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.artCoinLayout, 67);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pointNotSelectLayout, 68);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pointSelectedLayout, 69);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.selectedPoint, 70);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pointDivider, 71);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.artPointDiscount, 72);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.coinInstruction, 73);
        // Slots 74 to 82 form the art fun block. Slot 77 is a RadioGroup and slots 78 to 81 are
        // its RadioButtons, so all four option views must stay RadioButtons.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.artFunLayout, 74);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.artFunTitle, 75);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.artFunSubTitle, 76);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.artFunOption, 77);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.optionNone, 78);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.optionNormal, 79);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.optionStudent, 80);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.optionInvisible, 81);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.artFunNotice, 82);
        // Slots 83 to 92 form the payment block. Slot 85 is a RadioGroup and slots 86 to 89 are
        // RadioButtons; the remaining slots are ConstraintLayout or TextView.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.paymentLayout, 83);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.paymentTitle, 84);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.paymentOptionList, 85);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.optionCreditCard, 86);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.optionAECard, 87);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.optionGooglePay, 88);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.optionATM, 89);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.paymentAnnotation, 90);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.paymentNotice, 91);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.atmNotice, 92);
        // Slots 93 to 113 cover the invoice vehicle and member vehicle areas. Slot 103 is an
        // OpentixImageView, slot 111 an EditText and slot 110 a CheckBox.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.invoiceVehicleLayout, 93);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.invoiceVehicleTitle, 94);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.invoiceVehicleSelector, 95);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.invoiceVehicle, 96);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.memberVehicleLayout, 97);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.memberVehicleTitle, 98);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.contactDataEmptyLayout, 99);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.addressHint, 100);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.addNewAddress, 101);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.contactDataLayout, 102);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.goAddress, 103);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.phone, 104);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.address, 105);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.name, 106);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.addAddressNotice, 107);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.memberVehicleHint, 108);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.phoneBarcodeLayout, 109);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.savePhoneBarcode, 110);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.phoneBarcodeInput, 111);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.phoneBarcodeInputErrorNotice, 112);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.phoneBarcodeTitle, 113);
        // Slots 114 to 123 form the donation block. Slot 115 is an EditText, slot 116 a
        // RadioGroup, slots 117 and 118 RadioButtons, slot 121 an ImageView and slot 123 a
        // RecyclerView.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.donateLayout, 114);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.love_code_input, 115);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.donateOption, 116);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.chooseUnit, 117);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.inputUnit, 118);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.donateCodeInputErrorNotice, 119);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.welfareUnitSelector, 120);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.dropdownIcon, 121);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.welfareUnit, 122);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.welfareList, 123);
        // Slots 124 to 132 form the company invoice block, where slots 127 and 129 are EditTexts
        // and slot 131 is a CheckBox. Slot 133 is a RecyclerView.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.companyInvoiceLayout, 124);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.companyTitle, 125);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.companyNameHint, 126);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.companyNameInput, 127);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.companyInvoiceNumberHint, 128);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.companyInvoiceNumberInput, 129);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.companyInvoiceNumberInputErrorNotice, 130);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.saveCompanyInvoiceNumber, 131);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.companyInvoiceNotice, 132);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.vehicleList, 133);
        // Slots 134 to 140 cover the agreement area. Slots 136, 139 and 140 are cast to CheckBox.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.agreementCheckLayout, 134);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.agreementLayout, 135);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.agreementCheck, 136);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.agreement, 137);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.agreementPostfix, 138);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.agreeProductCheck, 139);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.agreeMailCheck, 140);
        // Slots 141 to 146 hold the totals and the pay control, and every one of them is cast to
        // TextView.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.totalCountValue, 141);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.finalPrice, 142);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.finalPriceValue, 143);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.totalCount, 144);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.noContinueAlert, 145);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.pay, 146);
        // Slots 147 to 152 form the verify overlay: slot 148 is a WebView, slot 150 an ImageView,
        // and slots 151 and 152 are FrameLayouts.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.checkoutVerifyLayout, 147);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.checkoutVerifyView, 148);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.checkoutVerifyTitleBar, 149);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.closeVerify, 150);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.agreementPlaceHolder, 151);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.verifyViewPlaceHolder, 152);
        // Slots 153 and 154 are WebViews that sit after the verify block, out of the order of
        // their sections.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.artFunView, 153);
        // The highest slot is 154, so mapBindings is asked for 155 entries. Adding another id
        // needs slot 155, a larger count passed to mapBindings, and a matching cast at the correct
        // superclass parameter position.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.adulthoodCoinView, 154);
    }

    /**
     * mapBindings walks the tree under root and returns an array in which each entry is the view
     * whose id or tag maps to that slot. The mapping runs inside the this(...) argument because
     * Java requires that call to come first.
     */
    public CheckoutFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 155, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order follows the superclass constructor's parameter list, not the slot numbers.
     * For example, the first argument is slot 107, the second is slot 101, and slot 0 appears far
     * down the list.
     */
    private CheckoutFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes nothing, which agrees with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[107]
            , (android.widget.ToggleButton) bindings[101]
            , (android.widget.ToggleButton) bindings[27]
            , (android.widget.ToggleButton) bindings[48]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[100]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.webkit.WebView) bindings[154]
            , (android.widget.TextView) bindings[66]
            , (android.view.View) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.CheckBox) bindings[140]
            , (android.widget.CheckBox) bindings[139]
            , (android.widget.TextView) bindings[137]
            , (android.widget.CheckBox) bindings[136]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[134]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[135]
            , (android.widget.FrameLayout) bindings[151]
            , (android.widget.TextView) bindings[138]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (android.widget.TextView) bindings[82]
            , (android.widget.RadioGroup) bindings[77]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (android.webkit.WebView) bindings[153]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[92]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[147]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[149]
            , (android.webkit.WebView) bindings[148]
            , (android.widget.RadioButton) bindings[117]
            , (android.widget.ImageView) bindings[150]
            , (android.widget.TextView) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[124]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[128]
            , (android.widget.EditText) bindings[129]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[126]
            , (android.widget.EditText) bindings[127]
            , (android.widget.TextView) bindings[125]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[99]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[102]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[119]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[114]
            , (android.widget.RadioGroup) bindings[116]
            , (android.widget.ImageView) bindings[121]
            , (android.widget.TextView) bindings[142]
            , (android.widget.TextView) bindings[143]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[103]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.RadioButton) bindings[118]
            , (android.widget.TextView) bindings[96]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[93]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[95]
            , (android.widget.TextView) bindings[94]
            , (android.widget.EditText) bindings[115]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[108]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[97]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[145]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RadioButton) bindings[87]
            , (android.widget.RadioButton) bindings[89]
            , (android.widget.RadioButton) bindings[86]
            , (android.widget.RadioButton) bindings[88]
            , (android.widget.RadioButton) bindings[81]
            , (android.widget.RadioButton) bindings[78]
            , (android.widget.RadioButton) bindings[79]
            , (android.widget.RadioButton) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[146]
            , (android.widget.TextView) bindings[90]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (android.widget.TextView) bindings[91]
            , (android.widget.RadioGroup) bindings[85]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[104]
            , (android.widget.EditText) bindings[111]
            , (android.widget.TextView) bindings[112]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[109]
            , (android.widget.TextView) bindings[113]
            , (android.webkit.WebView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.view.View) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[51]
            , (android.widget.EditText) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.TextView) bindings[52]
            , (android.webkit.WebView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.CheckBox) bindings[131]
            , (android.widget.CheckBox) bindings[110]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ToggleButton) bindings[64]
            , (android.widget.ToggleButton) bindings[70]
            , (android.widget.ToggleButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[144]
            , (android.widget.TextView) bindings[141]
            , (androidx.recyclerview.widget.RecyclerView) bindings[133]
            , (android.widget.FrameLayout) bindings[152]
            , (androidx.recyclerview.widget.RecyclerView) bindings[123]
            , (android.widget.TextView) bindings[122]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[120]
            );
        // googlePay is slot 1, which mapBindings found through its binding tag. The tag is cleared
        // here because it is only needed to locate the view.
        this.googlePay.setTag(null);
        // parent is slot 0, the root view of the layout, and its binding tag is cleared the same
        // way as slot 1's.
        this.parent.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for root
        // returns this instance instead of creating another.
        setRootTag(root);
        // The mDirtyFlags field initializer runs after the super call returns, so the flag is all
        // ones at this point. invalidateAll replaces that value with 1, and the pending first
        // executeBindings then clears it.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules a rebind. Because executeBindings writes no views, the
     * only effect is that hasPendingBindings reports true until the rebind runs.
     */
    @Override
    public void invalidateAll() {
        // Writes to the flag happen under the instance lock so that hasPendingBindings and
        // executeBindings, which may run on other threads, see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so posting the rebind never happens while this
        // binding's monitor is held.
        requestRebind();
    }

    /**
     * For example, after invalidateAll mDirtyFlags is 0x1, so this returns true; after
     * executeBindings it is 0, so this returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        // The read takes the same lock as the writers, so a value set on another thread is visible
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The class declares no binding variables, so this stores nothing and returns true for any
     * variableId and any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero local fields registered, no observable can call in with a real change, and this
     * never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A rebind only resets the dirty flag, because there are no expressions to evaluate and no
     * views to write.
     */
    @Override
    protected void executeBindings() {
        // Clearing to 0 under the lock is what makes hasPendingBindings switch to false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
