/*
 * Gives typed access to each identified view of the checkout_frag layout, so screen code reads and
 * updates widgets through named fields instead of searching the view tree. The static inflate
 * overloads build a new view tree from that layout through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a tree that already exists. The shorter overload in each group forwards
 * with DataBindingUtil.getDefaultComponent() to the deprecated one that takes an explicit
 * component. Both paths end in the protected constructor, which stores each view once in a final
 * field, so the views a binding refers to stay fixed for its lifetime.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * Abstract, with a protected constructor, so callers get an instance only through the static
 * inflate or bind methods. The superclass keeps the root view and the binding component passed to
 * the constructor.
 */
public abstract class CheckoutFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addAddressNotice;

  /**
   * A ToggleButton flips its checked state on each click, so a click handler that reads
   * isChecked() sees the state after the click, not before it.
   */
  @NonNull
  public final ToggleButton addNewAddress;

  @NonNull
  public final ToggleButton addNewMailAddress;

  @NonNull
  public final ToggleButton addNewProductMailAddress;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressHint;

  @NonNull
  public final ConstraintLayout adulthoodCoinLayout;

  /**
   * A WebView shows content loaded as markup or a URL, not through setText. The same holds for
   * artFunView, checkoutVerifyView, pickUpNotice and productPickUpNotice.
   */
  @NonNull
  public final WebView adulthoodCoinView;

  @NonNull
  public final TextView adulthoodPointDiscount;

  @NonNull
  public final View adulthoodPointDivider;

  @NonNull
  public final ConstraintLayout adulthoodPointNotSelectLayout;

  @NonNull
  public final ConstraintLayout adulthoodPointSelectedLayout;

  /**
   * Each CheckBox here keeps its own checked state, read with isChecked(). Checking this one does
   * not change agreeProductCheck or agreementCheck.
   */
  @NonNull
  public final CheckBox agreeMailCheck;

  @NonNull
  public final CheckBox agreeProductCheck;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final ConstraintLayout agreementCheckLayout;

  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final FrameLayout agreementPlaceHolder;

  @NonNull
  public final TextView agreementPostfix;

  @NonNull
  public final ConstraintLayout artCoinLayout;

  @NonNull
  public final ConstraintLayout artFunLayout;

  @NonNull
  public final TextView artFunNotice;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked. getCheckedRadioButtonId()
   * reports that child and returns -1 when none is checked, so code reading the choice must handle
   * -1.
   */
  @NonNull
  public final RadioGroup artFunOption;

  @NonNull
  public final TextView artFunSubTitle;

  @NonNull
  public final TextView artFunTitle;

  @NonNull
  public final WebView artFunView;

  @NonNull
  public final TextView artPointDiscount;

  @NonNull
  public final TextView atmNotice;

  /**
   * Typed as OpentixImageView, so that class's own methods are reachable without a cast.
   * goAddress, mailGoAddress and productMailGoAddress share this type.
   */
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ConstraintLayout checkoutVerifyLayout;

  @NonNull
  public final ConstraintLayout checkoutVerifyTitleBar;

  @NonNull
  public final WebView checkoutVerifyView;

  /**
   * A RadioButton is exclusive only with its siblings in the same RadioGroup. Outside a group,
   * once checked it stays checked until code calls setChecked(false).
   */
  @NonNull
  public final RadioButton chooseUnit;

  @NonNull
  public final ImageView closeVerify;

  @NonNull
  public final TextView coinInstruction;

  @NonNull
  public final ConstraintLayout companyInvoiceLayout;

  @NonNull
  public final TextView companyInvoiceNotice;

  @NonNull
  public final TextView companyInvoiceNumberHint;

  /**
   * getText() on an EditText returns a live Editable, so call toString() before storing the value.
   * Otherwise later typing changes what was stored. The same applies to companyNameInput,
   * loveCodeInput, phoneBarcodeInput and productMailNote.
   */
  @NonNull
  public final EditText companyInvoiceNumberInput;

  @NonNull
  public final TextView companyInvoiceNumberInputErrorNotice;

  @NonNull
  public final TextView companyNameHint;

  @NonNull
  public final EditText companyNameInput;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final ConstraintLayout contactDataEmptyLayout;

  @NonNull
  public final ConstraintLayout contactDataLayout;

  /**
   * Fields typed as plain View, like this one and divider2, offer only View methods such as
   * setVisibility unless the caller casts them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView donateCodeInputErrorNotice;

  @NonNull
  public final ConstraintLayout donateLayout;

  /**
   * Another RadioGroup. As with artFunOption, a result of -1 from getCheckedRadioButtonId() means
   * nothing is selected.
   */
  @NonNull
  public final RadioGroup donateOption;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final TextView finalPriceValue;

  @NonNull
  public final OpentixImageView goAddress;

  /**
   * A FrameLayout draws its children stacked at the same position, so what shows depends on which
   * children are added and visible.
   */
  @NonNull
  public final FrameLayout googlePay;

  /**
   * Declared as View rather than a button type. Clicks are wired with View.setOnClickListener, and
   * any button-specific call needs a cast.
   */
  @NonNull
  public final View googlepayButton;

  @NonNull
  public final RadioButton inputUnit;

  @NonNull
  public final TextView invoiceVehicle;

  @NonNull
  public final ConstraintLayout invoiceVehicleLayout;

  @NonNull
  public final ConstraintLayout invoiceVehicleSelector;

  @NonNull
  public final TextView invoiceVehicleTitle;

  @NonNull
  public final EditText loveCodeInput;

  @NonNull
  public final TextView mailAddress;

  @NonNull
  public final ConstraintLayout mailAddressEmptyLayout;

  @NonNull
  public final TextView mailAddressHint;

  @NonNull
  public final TextView mailAddressTitle;

  @NonNull
  public final ConstraintLayout mailContactDataLayout;

  @NonNull
  public final OpentixImageView mailGoAddress;

  @NonNull
  public final ConstraintLayout mailLayout;

  @NonNull
  public final TextView mailName;

  @NonNull
  public final TextView mailPhone;

  @NonNull
  public final TextView memberVehicleHint;

  @NonNull
  public final ConstraintLayout memberVehicleLayout;

  @NonNull
  public final TextView memberVehicleTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noContinueAlert;

  @NonNull
  public final TextView noPickupOption;

  /**
   * optionAECard, optionATM, optionCreditCard and optionGooglePay are separate fields. Whether
   * they exclude one another depends on sharing a RadioGroup, not on this class.
   */
  @NonNull
  public final RadioButton optionAECard;

  @NonNull
  public final RadioButton optionATM;

  @NonNull
  public final RadioButton optionCreditCard;

  @NonNull
  public final RadioButton optionGooglePay;

  @NonNull
  public final RadioButton optionInvisible;

  @NonNull
  public final RadioButton optionNone;

  @NonNull
  public final RadioButton optionNormal;

  @NonNull
  public final RadioButton optionStudent;

  @NonNull
  public final ConstraintLayout packageLayout;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView paymentAnnotation;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final TextView paymentNotice;

  /**
   * Despite its name this is a RadioGroup, not an adapter-backed list. The chosen entry comes from
   * getCheckedRadioButtonId() rather than from an adapter position.
   */
  @NonNull
  public final RadioGroup paymentOptionList;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView phone;

  @NonNull
  public final EditText phoneBarcodeInput;

  @NonNull
  public final TextView phoneBarcodeInputErrorNotice;

  @NonNull
  public final ConstraintLayout phoneBarcodeLayout;

  @NonNull
  public final TextView phoneBarcodeTitle;

  @NonNull
  public final WebView pickUpNotice;

  /**
   * A RecyclerView shows rows only once it has an adapter and a layout manager; the layout manager
   * can come from layout attributes or from code. This applies to all seven RecyclerView fields:
   * pickUpOptionList, productDeliverOptionList, productList, shoppingList, shoppingPackageList,
   * vehicleList and welfareList.
   */
  @NonNull
  public final RecyclerView pickUpOptionList;

  @NonNull
  public final View pointDivider;

  @NonNull
  public final ConstraintLayout pointLayout;

  @NonNull
  public final ConstraintLayout pointNotSelectLayout;

  @NonNull
  public final ConstraintLayout pointSelectLayout;

  @NonNull
  public final ConstraintLayout pointSelectedLayout;

  @NonNull
  public final TextView pointSubtitle;

  @NonNull
  public final TextView pointTitle;

  @NonNull
  public final ConstraintLayout productDataLayout;

  @NonNull
  public final TextView productDeliverNoteTitle;

  @NonNull
  public final RecyclerView productDeliverOptionList;

  @NonNull
  public final View productDeliverTypeDivider;

  @NonNull
  public final ConstraintLayout productDeliverTypeLayout;

  @NonNull
  public final TextView productDeliverTypeTitle;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView productMailAddress;

  @NonNull
  public final ConstraintLayout productMailAddressEmptyLayout;

  @NonNull
  public final TextView productMailAddressHint;

  @NonNull
  public final TextView productMailAddressTitle;

  @NonNull
  public final ConstraintLayout productMailContactDataLayout;

  @NonNull
  public final OpentixImageView productMailGoAddress;

  @NonNull
  public final ConstraintLayout productMailLayout;

  @NonNull
  public final TextView productMailName;

  /**
   * Unlike the TextView fields around it, this EditText takes user input. Read it with
   * getText().toString() at the moment of use.
   */
  @NonNull
  public final EditText productMailNote;

  @NonNull
  public final ConstraintLayout productMailNoteLayout;

  @NonNull
  public final TextView productMailPhone;

  @NonNull
  public final WebView productPickUpNotice;

  @NonNull
  public final ConstraintLayout productSubtotalLayout;

  @NonNull
  public final TextView productSubtotalTitle;

  @NonNull
  public final TextView productSubtotalValue;

  @NonNull
  public final TextView productTitle;

  /**
   * Its checked state is separate from the text in companyInvoiceNumberInput. Reading one never
   * changes the other.
   */
  @NonNull
  public final CheckBox saveCompanyInvoiceNumber;

  @NonNull
  public final CheckBox savePhoneBarcode;

  /**
   * A NestedScrollView accepts exactly one direct child and throws if given more. Calling scrollTo
   * or smoothScrollTo on it moves that whole child.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Calling setChecked from code also fires any OnCheckedChangeListener on this button. Restoring
   * state in code can therefore run the same handler as a user tap, and code must allow for that.
   * selectedPoint and shoppingCart behave the same.
   */
  @NonNull
  public final ToggleButton selectedAdulthoodPoint;

  @NonNull
  public final ToggleButton selectedPoint;

  @NonNull
  public final ToggleButton shoppingCart;

  @NonNull
  public final RecyclerView shoppingList;

  @NonNull
  public final RecyclerView shoppingPackageList;

  @NonNull
  public final ConstraintLayout subtotalLayout;

  @NonNull
  public final TextView subtotalTitle;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final ConstraintLayout ticketDataLayout;

  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final View ticketTypeDivider;

  @NonNull
  public final ConstraintLayout ticketTypeLayout;

  @NonNull
  public final TextView ticketTypeTitle;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView totalCountValue;

  @NonNull
  public final RecyclerView vehicleList;

  /**
   * Like agreementPlaceHolder and googlePay, this is a FrameLayout. Anything added to it overlaps
   * its existing children at the same position.
   */
  @NonNull
  public final FrameLayout verifyViewPlaceHolder;

  @NonNull
  public final RecyclerView welfareList;

  @NonNull
  public final TextView welfareUnit;

  /**
   * Last field in the alphabetical order that the constructor's parameter list follows.
   */
  @NonNull
  public final ConstraintLayout welfareUnitSelector;

  /**
   * The unchecked-warning suppression is kept to match the overloads below. This overload has no
   * cast of its own.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static CheckoutFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers that never set one get the same
    // behaviour as the deprecated overload called with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes the component explicitly. It remains because the other inflate
   * overload with a root forwards here.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static CheckoutFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument on inflateInternal fixes the return type, so no cast is needed. root and
    // attachToRoot follow LayoutInflater rules: with attachToRoot true the new tree is added to
    // root; with false, root only supplies layout params for the top element.
    return ViewDataBinding.<CheckoutFragBinding>inflateInternal(inflater, ResourceIds.layout.checkout_frag, root, attachToRoot, component);
  }

  /**
   * Overload for inflating without a parent. The caller must add the returned root view to a
   * container itself.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static CheckoutFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument deprecated overload, not the four-argument one, so the
    // null-root path below is the one used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated for the same reason as the other component-taking overloads. It stays because the
   * one-argument inflate depends on it.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static CheckoutFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the top element without parent-generated layout
    // params. Sizes set in the layout root may then be replaced when the view is later added to a
    // parent.
    return ViewDataBinding.<CheckoutFragBinding>inflateInternal(inflater, ResourceIds.layout.checkout_frag, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one. The passed view must be
   * the root of a checkout_frag tree.
   */
  public static CheckoutFragBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads, so bound and inflated instances behave the
    // same.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The only path to the superclass's protected static bind. The shorter bind overload relies on
   * it.
   */
  @Deprecated
  public static CheckoutFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to produce for this view. It returns
    // the general ViewDataBinding type, so the cast narrows it to this class. The cast assumes the
    // view really came from checkout_frag.
    return (CheckoutFragBinding)bind(component, view, ResourceIds.layout.checkout_frag);
  }

  /**
   * Parameters follow the field order exactly, and many share a type, such as the many TextView
   * and ConstraintLayout parameters. Swapping two of the same type still compiles but binds the
   * wrong view to a field, so callers must keep this order.
   */
  protected CheckoutFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addAddressNotice, ToggleButton addNewAddress,
      ToggleButton addNewMailAddress, ToggleButton addNewProductMailAddress, TextView address,
      TextView addressHint, ConstraintLayout adulthoodCoinLayout, WebView adulthoodCoinView,
      TextView adulthoodPointDiscount, View adulthoodPointDivider,
      ConstraintLayout adulthoodPointNotSelectLayout,
      ConstraintLayout adulthoodPointSelectedLayout, CheckBox agreeMailCheck,
      CheckBox agreeProductCheck, TextView agreement, CheckBox agreementCheck,
      ConstraintLayout agreementCheckLayout, ConstraintLayout agreementLayout,
      FrameLayout agreementPlaceHolder, TextView agreementPostfix,
      ConstraintLayout artCoinLayout, ConstraintLayout artFunLayout,
      TextView artFunNotice, RadioGroup artFunOption, TextView artFunSubTitle,
      TextView artFunTitle, WebView artFunView, TextView artPointDiscount, TextView atmNotice,
      OpentixImageView backButton, ConstraintLayout checkoutVerifyLayout,
      ConstraintLayout checkoutVerifyTitleBar, WebView checkoutVerifyView, RadioButton chooseUnit,
      ImageView closeVerify, TextView coinInstruction,
      ConstraintLayout companyInvoiceLayout, TextView companyInvoiceNotice,
      TextView companyInvoiceNumberHint, EditText companyInvoiceNumberInput,
      TextView companyInvoiceNumberInputErrorNotice, TextView companyNameHint,
      EditText companyNameInput, TextView companyTitle,
      ConstraintLayout contactDataEmptyLayout, ConstraintLayout contactDataLayout, View divider1,
      View divider2, TextView donateCodeInputErrorNotice, ConstraintLayout donateLayout,
      RadioGroup donateOption, ImageView dropdownIcon, TextView finalPrice,
      TextView finalPriceValue, OpentixImageView goAddress, FrameLayout googlePay,
      View googlepayButton, RadioButton inputUnit, TextView invoiceVehicle,
      ConstraintLayout invoiceVehicleLayout, ConstraintLayout invoiceVehicleSelector,
      TextView invoiceVehicleTitle, EditText loveCodeInput, TextView mailAddress,
      ConstraintLayout mailAddressEmptyLayout, TextView mailAddressHint,
      TextView mailAddressTitle, ConstraintLayout mailContactDataLayout,
      OpentixImageView mailGoAddress, ConstraintLayout mailLayout, TextView mailName, TextView mailPhone,
      TextView memberVehicleHint, ConstraintLayout memberVehicleLayout,
      TextView memberVehicleTitle, TextView name, TextView noContinueAlert, TextView noPickupOption,
      RadioButton optionAECard, RadioButton optionATM, RadioButton optionCreditCard,
      RadioButton optionGooglePay, RadioButton optionInvisible,
      RadioButton optionNone, RadioButton optionNormal, RadioButton optionStudent,
      ConstraintLayout packageLayout, ConstraintLayout parent, TextView pay,
      TextView paymentAnnotation, ConstraintLayout paymentLayout, TextView paymentNotice,
      RadioGroup paymentOptionList, TextView paymentTitle, TextView phone,
      EditText phoneBarcodeInput, TextView phoneBarcodeInputErrorNotice,
      ConstraintLayout phoneBarcodeLayout, TextView phoneBarcodeTitle,
      WebView pickUpNotice, RecyclerView pickUpOptionList, View pointDivider,
      ConstraintLayout pointLayout, ConstraintLayout pointNotSelectLayout,
      ConstraintLayout pointSelectLayout, ConstraintLayout pointSelectedLayout,
      TextView pointSubtitle, TextView pointTitle, ConstraintLayout productDataLayout,
      TextView productDeliverNoteTitle, RecyclerView productDeliverOptionList,
      View productDeliverTypeDivider, ConstraintLayout productDeliverTypeLayout,
      TextView productDeliverTypeTitle, RecyclerView productList, TextView productMailAddress,
      ConstraintLayout productMailAddressEmptyLayout, TextView productMailAddressHint,
      TextView productMailAddressTitle, ConstraintLayout productMailContactDataLayout,
      OpentixImageView productMailGoAddress, ConstraintLayout productMailLayout,
      TextView productMailName, EditText productMailNote,
      ConstraintLayout productMailNoteLayout, TextView productMailPhone,
      WebView productPickUpNotice, ConstraintLayout productSubtotalLayout,
      TextView productSubtotalTitle, TextView productSubtotalValue, TextView productTitle,
      CheckBox saveCompanyInvoiceNumber, CheckBox savePhoneBarcode, NestedScrollView scrollView,
      ToggleButton selectedAdulthoodPoint, ToggleButton selectedPoint, ToggleButton shoppingCart,
      RecyclerView shoppingList, RecyclerView shoppingPackageList, ConstraintLayout subtotalLayout,
      TextView subtotalTitle, TextView subtotalValue, ConstraintLayout ticketDataLayout,
      TextView ticketTitle, View ticketTypeDivider, ConstraintLayout ticketTypeLayout,
      TextView ticketTypeTitle, ConstraintLayout titleBarLayout, TextView totalCount,
      TextView totalCountValue, RecyclerView vehicleList, FrameLayout verifyViewPlaceHolder,
      RecyclerView welfareList, TextView welfareUnit, ConstraintLayout welfareUnitSelector) {
    // Must run first, as Java requires. The superclass stores the component and root and uses
    // _localFieldCount to size its tracking of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here. Adding a field therefore needs a matching
    // parameter and assignment, or the class will not compile.
    this.addAddressNotice = addAddressNotice;
    this.addNewAddress = addNewAddress;
    this.addNewMailAddress = addNewMailAddress;
    this.addNewProductMailAddress = addNewProductMailAddress;
    this.address = address;
    this.addressHint = addressHint;
    this.adulthoodCoinLayout = adulthoodCoinLayout;
    this.adulthoodCoinView = adulthoodCoinView;
    this.adulthoodPointDiscount = adulthoodPointDiscount;
    this.adulthoodPointDivider = adulthoodPointDivider;
    this.adulthoodPointNotSelectLayout = adulthoodPointNotSelectLayout;
    this.adulthoodPointSelectedLayout = adulthoodPointSelectedLayout;
    this.agreeMailCheck = agreeMailCheck;
    this.agreeProductCheck = agreeProductCheck;
    this.agreement = agreement;
    this.agreementCheck = agreementCheck;
    this.agreementCheckLayout = agreementCheckLayout;
    this.agreementLayout = agreementLayout;
    this.agreementPlaceHolder = agreementPlaceHolder;
    this.agreementPostfix = agreementPostfix;
    this.artCoinLayout = artCoinLayout;
    this.artFunLayout = artFunLayout;
    this.artFunNotice = artFunNotice;
    this.artFunOption = artFunOption;
    this.artFunSubTitle = artFunSubTitle;
    this.artFunTitle = artFunTitle;
    this.artFunView = artFunView;
    this.artPointDiscount = artPointDiscount;
    this.atmNotice = atmNotice;
    this.backButton = backButton;
    this.checkoutVerifyLayout = checkoutVerifyLayout;
    this.checkoutVerifyTitleBar = checkoutVerifyTitleBar;
    this.checkoutVerifyView = checkoutVerifyView;
    this.chooseUnit = chooseUnit;
    this.closeVerify = closeVerify;
    this.coinInstruction = coinInstruction;
    this.companyInvoiceLayout = companyInvoiceLayout;
    this.companyInvoiceNotice = companyInvoiceNotice;
    this.companyInvoiceNumberHint = companyInvoiceNumberHint;
    this.companyInvoiceNumberInput = companyInvoiceNumberInput;
    this.companyInvoiceNumberInputErrorNotice = companyInvoiceNumberInputErrorNotice;
    this.companyNameHint = companyNameHint;
    this.companyNameInput = companyNameInput;
    this.companyTitle = companyTitle;
    this.contactDataEmptyLayout = contactDataEmptyLayout;
    this.contactDataLayout = contactDataLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.donateCodeInputErrorNotice = donateCodeInputErrorNotice;
    this.donateLayout = donateLayout;
    this.donateOption = donateOption;
    this.dropdownIcon = dropdownIcon;
    this.finalPrice = finalPrice;
    this.finalPriceValue = finalPriceValue;
    this.goAddress = goAddress;
    this.googlePay = googlePay;
    this.googlepayButton = googlepayButton;
    this.inputUnit = inputUnit;
    this.invoiceVehicle = invoiceVehicle;
    this.invoiceVehicleLayout = invoiceVehicleLayout;
    this.invoiceVehicleSelector = invoiceVehicleSelector;
    this.invoiceVehicleTitle = invoiceVehicleTitle;
    this.loveCodeInput = loveCodeInput;
    this.mailAddress = mailAddress;
    this.mailAddressEmptyLayout = mailAddressEmptyLayout;
    this.mailAddressHint = mailAddressHint;
    this.mailAddressTitle = mailAddressTitle;
    this.mailContactDataLayout = mailContactDataLayout;
    this.mailGoAddress = mailGoAddress;
    this.mailLayout = mailLayout;
    this.mailName = mailName;
    this.mailPhone = mailPhone;
    this.memberVehicleHint = memberVehicleHint;
    this.memberVehicleLayout = memberVehicleLayout;
    this.memberVehicleTitle = memberVehicleTitle;
    this.name = name;
    this.noContinueAlert = noContinueAlert;
    this.noPickupOption = noPickupOption;
    this.optionAECard = optionAECard;
    this.optionATM = optionATM;
    this.optionCreditCard = optionCreditCard;
    this.optionGooglePay = optionGooglePay;
    this.optionInvisible = optionInvisible;
    this.optionNone = optionNone;
    this.optionNormal = optionNormal;
    this.optionStudent = optionStudent;
    this.packageLayout = packageLayout;
    this.parent = parent;
    this.pay = pay;
    this.paymentAnnotation = paymentAnnotation;
    this.paymentLayout = paymentLayout;
    this.paymentNotice = paymentNotice;
    this.paymentOptionList = paymentOptionList;
    this.paymentTitle = paymentTitle;
    this.phone = phone;
    this.phoneBarcodeInput = phoneBarcodeInput;
    this.phoneBarcodeInputErrorNotice = phoneBarcodeInputErrorNotice;
    this.phoneBarcodeLayout = phoneBarcodeLayout;
    this.phoneBarcodeTitle = phoneBarcodeTitle;
    this.pickUpNotice = pickUpNotice;
    this.pickUpOptionList = pickUpOptionList;
    this.pointDivider = pointDivider;
    this.pointLayout = pointLayout;
    this.pointNotSelectLayout = pointNotSelectLayout;
    this.pointSelectLayout = pointSelectLayout;
    this.pointSelectedLayout = pointSelectedLayout;
    this.pointSubtitle = pointSubtitle;
    this.pointTitle = pointTitle;
    this.productDataLayout = productDataLayout;
    this.productDeliverNoteTitle = productDeliverNoteTitle;
    this.productDeliverOptionList = productDeliverOptionList;
    this.productDeliverTypeDivider = productDeliverTypeDivider;
    this.productDeliverTypeLayout = productDeliverTypeLayout;
    this.productDeliverTypeTitle = productDeliverTypeTitle;
    this.productList = productList;
    this.productMailAddress = productMailAddress;
    this.productMailAddressEmptyLayout = productMailAddressEmptyLayout;
    this.productMailAddressHint = productMailAddressHint;
    this.productMailAddressTitle = productMailAddressTitle;
    this.productMailContactDataLayout = productMailContactDataLayout;
    this.productMailGoAddress = productMailGoAddress;
    this.productMailLayout = productMailLayout;
    this.productMailName = productMailName;
    this.productMailNote = productMailNote;
    this.productMailNoteLayout = productMailNoteLayout;
    this.productMailPhone = productMailPhone;
    this.productPickUpNotice = productPickUpNotice;
    this.productSubtotalLayout = productSubtotalLayout;
    this.productSubtotalTitle = productSubtotalTitle;
    this.productSubtotalValue = productSubtotalValue;
    this.productTitle = productTitle;
    this.saveCompanyInvoiceNumber = saveCompanyInvoiceNumber;
    this.savePhoneBarcode = savePhoneBarcode;
    this.scrollView = scrollView;
    this.selectedAdulthoodPoint = selectedAdulthoodPoint;
    this.selectedPoint = selectedPoint;
    this.shoppingCart = shoppingCart;
    this.shoppingList = shoppingList;
    this.shoppingPackageList = shoppingPackageList;
    this.subtotalLayout = subtotalLayout;
    this.subtotalTitle = subtotalTitle;
    this.subtotalValue = subtotalValue;
    this.ticketDataLayout = ticketDataLayout;
    this.ticketTitle = ticketTitle;
    this.ticketTypeDivider = ticketTypeDivider;
    this.ticketTypeLayout = ticketTypeLayout;
    this.ticketTypeTitle = ticketTypeTitle;
    this.titleBarLayout = titleBarLayout;
    this.totalCount = totalCount;
    this.totalCountValue = totalCountValue;
    this.vehicleList = vehicleList;
    this.verifyViewPlaceHolder = verifyViewPlaceHolder;
    this.welfareList = welfareList;
    this.welfareUnit = welfareUnit;
    // After this last assignment every final field is set, so the finished binding can be handed
    // out.
    this.welfareUnitSelector = welfareUnitSelector;
  }
}
