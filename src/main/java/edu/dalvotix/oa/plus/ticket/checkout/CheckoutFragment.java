package edu.dalvotix.oa.plus.ticket.checkout;

import performance.PerformanceProvider;
import android.view.View;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;
import edu.dalvotix.oa.plus.ticket.R_2;
import edu.dalvotix.oa.plus.ticket.cart.CartViewModel;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.coin.ArtCoinViewModel;
import edu.dalvotix.oa.plus.ticket.member.invoice.InvoiceConfigViewModel;
import edu.dalvotix.oa.plus.ticket.model.AdulthoodCoinInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.ContactDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceConfigSettingDto;
import edu.dalvotix.oa.plus.ticket.model.WelfareUnitDto;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Checkout screen. It keeps the user's choices for invoice vehicle, payment, pickup, art fun and
 * coins, and validates them before checkout, outlining each invalid section with the error
 * background.
 */
public class CheckoutFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener, AdulthoodCoinProxyInterface {

    private static final String TAG = "CheckoutFragment" ;
    private CheckoutFragBinding binding ;
    private CheckoutViewModel viewModel ;

    private View cartEmptyView = null ;

    private CartViewModel cartViewModel ;
    private MainViewModel mainViewModel ;
    private ArtCoinViewModel artCoinViewModel ;
    private InvoiceConfigViewModel invoiceConfigViewModel;
    private CollectViewModel collectViewModel;
    private ProgramViewModel programViewModel ;
    private CheckoutListDto checkoutListDto ;

    /**
     * Stays -1 until the user picks a vehicle; otherwise it holds one of the VEHICLE_ constants
     * below.
     */
    private int vehicle = -1 ;
    private final int VEHICLE_MEMBER  = 0 ;
    private final int VEHICLE_PHONE   = 1 ;
    private final int VEHICLE_DONATE  = 2 ;
    private final int VEHICLE_COMPANY = 3 ;

    private VehicleAdapter vehicleAdapter ;

    private final int PAYMENT_VMJ          = 0 ;
    private final int PAYMENT_AE           = 1 ;
    private final int PAYMENT_GOOGLE_PAY   = 2 ;
    private final int PAYMENT_ATM          = 3 ;
    /**
     * -1 means no payment option is chosen; checkPayment treats that as invalid when the order
     * offers payment methods.
     */
    private int currentPaymentOption       = -1 ;
    private BottomSheetDialog electronicProvidedDialog ;
    private View electronicDialogView ;

    private PickupOptionAdapter pickupOptionAdapter ;
    private PickupOptionAdapter pickupProductOptionAdapter ;
    private final int PICK_UP_E_TICKET = 0 ;
    private final int PICK_UP_DISTRIBUTION = 1 ;
    private final int PICK_UP_MAIL = 2 ;
    private final int PRODUCT_PICK_UP_MAIL = 0 ;
    private WelfareUnitAdapter welfareUnitAdapter ;
    private WelfareUnitDto currentWelfareUnit = null ;

    private boolean initValue = true ;
    /**
     * Whole numbers with grouping, e.g. 1234567 shows as "1,234,567".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");
    /**
     * Up to one decimal with a trailing zero dropped: 1234.56 shows as "1,234.6" and 1234.0 as
     * "1,234".
     */
    private NumberFormat coinFormatter = new DecimalFormat("#,###.#");

    private List<RadioButton> ticketTypeOptions = Lists.g();
    private List<RadioButton> productTypeOptions = Lists.g();

    /**
     * Stays -1 until a pickup option is chosen; the invoice check compares it only with
     * PICK_UP_MAIL.
     */
    private int currentPickupType = -1 ;
    private int currentProductPickupType = -1 ;

    private NoticePopupFragment agreementPopupFragment ;

    private static final int OPTION_NONE = 0 ;
    private static final int OPTION_NORMAL = 1 ;
    private static final int OPTION_STUDENT = 2 ;
    private static final String ART_FUN_NORMAL_BULLETIN_ID = "1448887332232003585" ;
    private static final String ART_FUN_STUDENT_ARTICLE_ID = "1470320272376467457" ;
    private static final String INSTRUCTION_ARTICLE_ID = "1485499470468153345" ;
    private static final String ADULTHOOD_ARTICLE_ID = "1645997766229479424" ;
    /**
     * -1 means no art fun option has been picked; checkArtFun relies on this value.
     */
    private int currentArtFunOption = -1 ;
    private String artFunData = null ;

    /**
     * Both traces are created with the fragment under fixed names, one pair per instance.
     */
    private Trace initCreditCartCheckTrace = PerformanceProvider.getInstance().newTrace("CHECKOUT_INIT_VERIFY_CREDIT_CARD_PAGE") ;
    private Trace checkoutTrace = PerformanceProvider.getInstance().newTrace("CHECKOUT_FINISH") ;

    private MaterialDialog artCoinDialog ;
    private MaterialDialog adulthoodCoinConfirmDialog ;

    private boolean useArtCoin = false ;
    private int useArtCoinAmount = 0 ;

    private MaterialDialog artFunConfirmDialog ;

    private static final String ecoWebsiteUrl = "https://eco.example/greenstar" ;
    private boolean lockGooglePay = false ;

    private ContactDto currentTicketContactDto = null ;
    private ContactDto currentProductContactDto = null ;
    private ContactDto currentInvoiceContactDto = null ;

    private final static int MAIL_TYPE_TICKET = 0 ;
    private final static int MAIL_TYPE_PRODUCT = 1 ;
    private final static int MAIL_TYPE_INVOICE = 2 ;

    private int currentConfigMailType = 0 ;
    private int currentScrollY = 0 ;
    private String mergeTransactionId = null ;
    private boolean checkAdulthoodCoin = true ;

    private boolean popBack = false ;

    private boolean goCheckoutFail = false ;

    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    // Static accessors used by nested and anonymous classes
    static int readUseArtCoinAmount(CheckoutFragment fragment) {
        return fragment.useArtCoinAmount ;
    }

    static int readVehicle(CheckoutFragment fragment) {
        return fragment.vehicle ;
    }

    static CheckoutViewModel readViewModel(CheckoutFragment fragment) {
        return fragment.viewModel ;
    }

    static WelfareUnitAdapter readWelfareUnitAdapter(CheckoutFragment fragment) {
        return fragment.welfareUnitAdapter ;
    }

    static void writeArtCoinDialog(CheckoutFragment fragment, MaterialDialog artCoinDialog) {
        fragment.artCoinDialog = artCoinDialog ;
    }

    // Wrappers that rethrow the checked exceptions of the preload handlers unchecked
    public static void invokeSecondPreloadResult(CheckoutFragment fragment, String s) {
        try {
            fragment.handleSecondPreloadResult(s);
        } catch (Throwable thrown) {
            // The throw lets the compiler treat this path as ending, whatever rethrowUnchecked
            // returns.
            throw rethrowUnchecked(thrown);
        }
    }

    static void writeArtFunData(CheckoutFragment fragment, String artFunData) {
        fragment.artFunData = artFunData ;
    }

    static void writeCheckAdulthoodCoin(CheckoutFragment fragment, boolean checkAdulthoodCoin) {
        fragment.checkAdulthoodCoin = checkAdulthoodCoin ;
    }

    static void writeCheckoutListDto(CheckoutFragment fragment, CheckoutListDto checkoutListDto) {
        fragment.checkoutListDto = checkoutListDto ;
    }

    static void writeCurrentArtFunOption(CheckoutFragment fragment, int currentArtFunOption) {
        fragment.currentArtFunOption = currentArtFunOption ;
    }

    /**
     * Static, since the first preload error is handled without a fragment instance.
     */
    public static void invokeFirstPreloadError(Throwable e) {
        try {
            handleFirstPreloadError(e);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static void writeCurrentInvoiceContactDto(CheckoutFragment fragment, ContactDto currentInvoiceContactDto) {
        fragment.currentInvoiceContactDto = currentInvoiceContactDto ;
    }

    static void writeCurrentPaymentOption(CheckoutFragment fragment, int currentPaymentOption) {
        fragment.currentPaymentOption = currentPaymentOption ;
    }

    public static void invokeFirstPreloadResult(CheckoutFragment fragment, String s) {
        try {
            fragment.handleFirstPreloadResult(s);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static void writeCurrentPickupType(CheckoutFragment fragment, int currentPickupType) {
        fragment.currentPickupType = currentPickupType ;
    }

    static void writeCurrentProductContactDto(CheckoutFragment fragment, ContactDto currentProductContactDto) {
        fragment.currentProductContactDto = currentProductContactDto ;
    }

    static void writeCurrentProductPickupType(CheckoutFragment fragment, int currentProductPickupType) {
        fragment.currentProductPickupType = currentProductPickupType ;
    }

    static void writeCurrentScrollY(CheckoutFragment fragment, int currentScrollY) {
        fragment.currentScrollY = currentScrollY ;
    }

    public static void invokeSecondPreloadError(Throwable e) {
        try {
            handleSecondPreloadError(e);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static void writeCurrentTicketContactDto(CheckoutFragment fragment, ContactDto currentTicketContactDto) {
        fragment.currentTicketContactDto = currentTicketContactDto ;
    }

    static void writeCurrentWelfareUnit(CheckoutFragment fragment, WelfareUnitDto currentWelfareUnit) {
        fragment.currentWelfareUnit = currentWelfareUnit ;
    }

    static void writeGoCheckoutFail(CheckoutFragment fragment, boolean goCheckoutFail) {
        fragment.goCheckoutFail = goCheckoutFail ;
    }

    static void writeInitValue(CheckoutFragment fragment, boolean initValue) {
        fragment.initValue = initValue ;
    }

    static void writeLockGooglePay(CheckoutFragment fragment, boolean lockGooglePay) {
        fragment.lockGooglePay = lockGooglePay ;
    }

    static MaterialDialog readAdulthoodCoinConfirmDialog(CheckoutFragment fragment) {
        return fragment.adulthoodCoinConfirmDialog ;
    }

    static void writeMergeTransactionId(CheckoutFragment fragment, String mergeTransactionId) {
        fragment.mergeTransactionId = mergeTransactionId ;
    }

    static NoticePopupFragment readAgreementPopupFragment(CheckoutFragment fragment) {
        return fragment.agreementPopupFragment ;
    }

    static void writePopBack(CheckoutFragment fragment, boolean popBack) {
        fragment.popBack = popBack ;
    }

    static MaterialDialog readArtCoinDialog(CheckoutFragment fragment) {
        return fragment.artCoinDialog ;
    }

    static void writeUseArtCoin(CheckoutFragment fragment, boolean useArtCoin) {
        fragment.useArtCoin = useArtCoin ;
    }

    static ArtCoinViewModel readArtCoinViewModel(CheckoutFragment fragment) {
        return fragment.artCoinViewModel ;
    }

    static void writeUseArtCoinAmount(CheckoutFragment fragment, int useArtCoinAmount) {
        fragment.useArtCoinAmount = useArtCoinAmount ;
    }

    static MaterialDialog readArtFunConfirmDialog(CheckoutFragment fragment) {
        return fragment.artFunConfirmDialog ;
    }

    static void writeVehicle(CheckoutFragment fragment, int vehicle) {
        fragment.vehicle = vehicle ;
    }

    static CheckoutFragBinding readBinding(CheckoutFragment fragment) {
        return fragment.binding ;
    }

    static boolean callCheckAgreement(CheckoutFragment fragment) {
        return fragment.checkAgreement() ;
    }

    static CartViewModel readCartViewModel(CheckoutFragment fragment) {
        return fragment.cartViewModel ;
    }

    static boolean callCheckArtFun(CheckoutFragment fragment) {
        return fragment.checkArtFun() ;
    }

    static boolean readCheckAdulthoodCoin(CheckoutFragment fragment) {
        return fragment.checkAdulthoodCoin ;
    }

    static boolean callCheckCompanyInvoiceCode(CheckoutFragment fragment) {
        return fragment.checkCompanyInvoiceCode() ;
    }

    static CheckoutListDto readCheckoutListDto(CheckoutFragment fragment) {
        return fragment.checkoutListDto ;
    }

    static boolean callCheckDonateCode(CheckoutFragment fragment) {
        return fragment.checkDonateCode() ;
    }

    /**
     * Like checkPayment and the availability checks, this reads checkoutListDto without a null
     * test, so it must be set first.
     */
    private boolean checkAgreement() {
        List<CartEventDto> merchandiseEvents = checkoutListDto.merchandiseEvents ;
        boolean productCheckValid = true ;

        // The product agreement only matters when the order holds merchandise
        if(merchandiseEvents != null && !merchandiseEvents.isEmpty()){
            productCheckValid = binding.agreeProductCheck.isChecked() ;
        }

        // Both boxes share one error outline, so the user is not told which of them is unchecked.
        boolean agreementValid = binding.agreementCheck.isChecked() && productCheckValid ;

        if(agreementValid){
            // The valid state is a plain white fill in place of the error outline.
            binding.agreementCheckLayout.setBackground(null);
            binding.agreementCheckLayout.setBackgroundColor(getResources().getColor(R_2.color.white, null));
        }
        else{
            binding.agreementCheckLayout.setBackground(getResources().getDrawable(R_2.drawable.item_background_error, null));
        }

        return agreementValid ;
    }

    private boolean checkArtFun() {
        // Passes when the art fun section is not visible, whether invisible or gone, or when an
        // option has been picked; -1 means none yet.
        return binding.artFunLayout.getVisibility() != View.VISIBLE || currentArtFunOption != -1 ;
    }

    private boolean checkCompanyInvoiceCode() {
        boolean nameValid ;

        // Only an empty name fails; a name made of spaces counts as filled in.
        if(binding.companyNameInput.getText().length() != 0){
            binding.companyNameInput.setBackground(getResources().getDrawable(R_2.drawable.item_background_not_selected, null));
            nameValid = true ;
        }
        else{
            binding.companyNameInput.setBackground(getResources().getDrawable(R_2.drawable.item_background_error, null));
            nameValid = false ;
        }

        boolean numberValid = OpenArtsUtil.getInstance().isCompanyInvoiceNumberValid(binding.companyInvoiceNumberInput.getText().toString()) ;

        if(numberValid){
            binding.companyInvoiceNumberInput.setBackground(getResources().getDrawable(R_2.drawable.item_background_not_selected, null));
            binding.companyInvoiceNumberInputErrorNotice.setVisibility(View.GONE);
        }
        else{
            binding.companyInvoiceNumberInput.setBackground(getResources().getDrawable(R_2.drawable.item_background_error, null));
            binding.companyInvoiceNumberInputErrorNotice.setVisibility(View.VISIBLE);
        }

        // Both fields are checked before combining, so each shows its own state in one pass
        // instead of stopping at the first failure.
        return nameValid && numberValid ;
    }

    private boolean checkContactAddress() {
        InvoiceConfigSettingDto setting = (InvoiceConfigSettingDto) invoiceConfigViewModel.getInvoiceConfigSettingLiveData().getValue() ;

        // Before the invoice settings arrive, the member vehicle is invalid but the layout keeps
        // its current background, with no error outline.
        if(setting == null){
            return false ;
        }

        boolean contactValid = setting.contact != null ;

        if(contactValid){
            binding.invoiceVehicleLayout.setBackground(getResources().getDrawable(R_2.drawable.item_background_not_selected, null));
        }
        else{
            binding.invoiceVehicleLayout.setBackground(getResources().getDrawable(R_2.drawable.item_background_error, null));
        }

        return contactValid ;
    }

    private boolean checkDonateCode() {
        boolean donateUnitValid = OpenArtsUtil.getInstance().isDonateUnitValid(binding.loveCodeInput.getText().toString()) ;

        if(donateUnitValid){
            binding.loveCodeInput.setBackground(getResources().getDrawable(R_2.drawable.item_background_not_selected, null));
        }
        else{
            binding.loveCodeInput.setBackground(getResources().getDrawable(R_2.drawable.item_background_error, null));
        }

        // The notice follows the result on every call, so a corrected code hides it again.
        binding.donateCodeInputErrorNotice.setVisibility(donateUnitValid ? View.GONE : View.VISIBLE);

        return donateUnitValid ;
    }

    private boolean checkPayment() {
        boolean paymentValid ;

        // A free order needs no payment; otherwise a chosen option or, without options, no pending card check
        if(checkoutListDto.totalPrice.intValue() == 0){
            paymentValid = true ;
        }
        else if(checkoutListDto.hasPaymentMethod()){
            paymentValid = currentPaymentOption != -1 ;
        }
        else{
            // totalHasCreditCardCheck is unboxed here, so it must not be null for an order without
            // payment options.
            paymentValid = !checkoutListDto.totalHasCreditCardCheck.booleanValue() ;
        }

        if(paymentValid){
            binding.paymentLayout.setBackground(null);
            binding.paymentLayout.setBackgroundColor(getResources().getColor(R_2.color.white, null));
        }
        else{
            binding.paymentLayout.setBackground(getResources().getDrawable(R_2.drawable.item_background_error, null));
        }

        return paymentValid ;
    }

    private boolean checkPhoneBarcode() {
        boolean phoneBarcodeValid = OpenArtsUtil.getInstance().isPhoneBarcodeValid(binding.phoneBarcodeInput.getText().toString()) ;

        if(phoneBarcodeValid){
            binding.phoneBarcodeInput.setBackground(getResources().getDrawable(R_2.drawable.item_background_not_selected, null));
        }
        else{
            binding.phoneBarcodeInput.setBackground(getResources().getDrawable(R_2.drawable.item_background_error, null));
        }

        binding.phoneBarcodeInputErrorNotice.setVisibility(phoneBarcodeValid ? View.GONE : View.VISIBLE);

        return phoneBarcodeValid ;
    }

    private boolean checkoutAdulthoodCoinAvailable() {
        // Coins are checked only when the cultural gift is enabled and the order sets a positive
        // minimum; otherwise this check passes.
        if(!checkoutListDto.enableCulturalGift || checkoutListDto.getMinAdulthoodCoin() <= 0){
            return true ;
        }

        AdulthoodCoinInfoDto adulthoodInfo = (AdulthoodCoinInfoDto) viewModel.getAdulthoodCoinInfoLiveData().getValue() ;

        // Any missing level of the coin info counts as not enough coin. Example: with a minimum of
        // 500, a deduct amount of 300 fails and 500 passes.
        return adulthoodInfo != null &&
                adulthoodInfo.oldData != null &&
                adulthoodInfo.oldData.totalDeductAmount != null &&
                adulthoodInfo.oldData.totalDeductAmount.intValue() >= checkoutListDto.getMinAdulthoodCoin() ;
    }

    private boolean checkoutInvoiceAvailable() {
        // An invoice vehicle is only required when an invoice is issued or tickets go by mail
        if(!checkoutListDto.totalIsProvideInvoice && currentPickupType != PICK_UP_MAIL){
            return true ;
        }

        // -1 means no vehicle has been chosen, and this case is marked before any field check
        // runs.
        if(vehicle == -1){
            binding.invoiceVehicleLayout.setBackground(getResources().getDrawable(R_2.drawable.item_background_error, null));
            return false ;
        }

        if(!checkoutListDto.totalIsProvideInvoice && currentPickupType != PICK_UP_MAIL){
            return true ;
        }

        boolean vehicleValid = false ;

        if(vehicle == VEHICLE_MEMBER){
            vehicleValid = checkContactAddress() ;
        }
        else if(vehicle == VEHICLE_PHONE){
            vehicleValid = checkPhoneBarcode() ;
        }
        else if(vehicle == VEHICLE_DONATE){
            // A donation goes either by a typed code or by a picked welfare unit; only the typed
            // code gets field highlighting.
            if(binding.donateOption.getCheckedRadioButtonId() == R_2.id.inputUnit){
                vehicleValid = checkDonateCode() ;
            }
            else{
                vehicleValid = currentWelfareUnit != null ;
            }
        }
        else if(vehicle == VEHICLE_COMPANY){
            vehicleValid = checkCompanyInvoiceCode() ;
        }

        // For the member vehicle this repaints the layout that checkContactAddress just styled, so
        // this branch always decides its final look. A vehicle value outside 0 to 3 matches no
        // branch above and is marked invalid.
        if(vehicleValid){
            binding.invoiceVehicleLayout.setBackgroundColor(getResources().getColor(R_2.color.white, null));
        }
        else{
            binding.invoiceVehicleLayout.setBackground(getResources().getDrawable(R_2.drawable.item_background_error, null));
        }

        return vehicleValid ;
    }

}
