/*
 * Runs the checkout screen for the current cart. It lists the ticket packages, events and
 * merchandise being bought, and lets the user choose ticket and merchandise pickup, mailing
 * contacts, an invoice vehicle, a payment option and optional discounts (art coins, an adulthood
 * coin transaction made in a web page, and art-fun coupons from another web page). It then
 * validates those choices and submits them as a CheckoutBodyDto through CheckoutViewModel.
 * onCreate gets the activity-scoped view models, reads the preloaded CheckoutListDto from the
 * navigation arguments and registers LiveData observers; their data-status cases drive the rest of
 * the flow, such as the card verification page, the ATM result, the success and fail screens and
 * the discount dialogs. onCreateView adds the agreement popup hidden, onViewCreated wires the
 * listeners and both JavaScript bridges, and onResume restores selections kept in fields, which
 * are read back when the request body is built.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.view.View;
import android.widget.RadioButton;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.perf.FirebasePerformance;
import android.text.TextUtils;
import com.google.common.base.Strings;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;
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
import edu.dalvotix.oa.plus.ticket.model.AdulthoodCoinDto;
import edu.dalvotix.oa.plus.ticket.model.ArtCoinDto;
import edu.dalvotix.oa.plus.ticket.model.ArtCoinInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CompanyInvoiceDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.EcouponMappingBodyDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceDataDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import java.util.Objects;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.fragment.app.FragmentTransaction;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.member.invoice.ConfigAddressFragment;
import edu.dalvotix.oa.plus.ticket.member.invoice.ConfigAddressFragmentArgs;
import edu.dalvotix.oa.plus.ticket.member.invoice.ContactAddressFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.ArtFunDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRemainDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTypeDto;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.NumberTextWatcher;
import android.app.Activity;
import android.webkit.ValueCallback;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.gson.Gson;
import edu.dalvotix.oa.plus.ticket.model.ArtFunNextDto;
import edu.dalvotix.oa.plus.ticket.model.PaymentDto;
import edu.dalvotix.oa.plus.ticket.model.PaymentObjectDto;
import edu.dalvotix.oa.plus.ticket.model.PaymentTypeDto;
import java.util.concurrent.TimeUnit;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import edu.dalvotix.oa.plus.ticket.model.TaiwanAreaDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanCityDto;
import edu.dalvotix.oa.plus.ticket.order.OrderFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.MyWebChromeClient;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.widget.Toast;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import edu.dalvotix.oa.plus.ticket.BulletinFragmentArgs;
import edu.dalvotix.oa.plus.ticket.article.ArticleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import androidx.annotation.RequiresApi;
import edu.dalvotix.oa.plus.ticket.model.ArtFunOrderInfoDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunOrderTicketDto;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatRadioButton;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class CheckoutFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener, AdulthoodCoinProxyInterface {

    private static final String TAG = "CheckoutFragment" ;
    /**
     * Set in onCreateView. The observers registered in onCreate use the fragment as lifecycle
     * owner, so LiveData only delivers to them once the fragment is started, and by then binding
     * has been assigned.
     */
    private CheckoutFragBinding binding ;
    /**
     * Taken from the activity, so its LiveData values outlive this fragment. reset() is called on
     * success, on back and in onDestroy so a later checkout starts clean.
     */
    private CheckoutViewModel viewModel ;

    private View cartEmptyView = null ;

    private CartViewModel cartViewModel ;
    private MainViewModel mainViewModel ;
    private ArtCoinViewModel artCoinViewModel ;
    private InvoiceConfigViewModel invoiceConfigViewModel;
    private CollectViewModel collectViewModel;
    private ProgramViewModel programViewModel ;
    /**
     * Starts as the navigation argument in onCreate and is replaced by every non-null emission of
     * getCheckoutListLiveData. The validators and body builders always read the latest copy,
     * including the server's recalculated totalPrice after a discount.
     */
    private CheckoutListDto checkoutListDto ;

    /**
     * -1 until an invoice vehicle is picked. After that it holds the clicked position in
     * vehicleAdapter, so the order of R.array.invoice_vehicle_option must match the VEHICLE_*
     * values below (0 member, 1 phone barcode, 2 donate, 3 company).
     */
    private int vehicle = -1 ;
    private final int VEHICLE_MEMBER  = 0 ;
    private final int VEHICLE_PHONE   = 1 ;
    private final int VEHICLE_DONATE  = 2 ;
    private final int VEHICLE_COMPANY = 3 ;

    private VehicleAdapter vehicleAdapter ;

    /**
     * Values for currentPaymentOption, which records the radio checked on screen. They are not the
     * payment types sent to the server: for example option 3 (ATM) is sent as payment type 4, and
     * option 2 (Google Pay) as PAYMENT_GOOGLE_PAY, which is 3.
     */
    private final int PAYMENT_OPTION_VMJ          = 0 ;
    private final int PAYMENT_OPTION_AE           = 1 ;
    private final int PAYMENT_OPTION_GOOGLE_PAY   = 2 ;
    private final int PAYMENT_OPTION_ATM          = 3 ;
    /**
     * -1 while no payment radio is checked. The paymentOptionList listener and the ATM-state
     * success case set it, and onResume uses it to check the matching radio again after the view
     * is rebuilt.
     */
    private int currentPaymentOption       = -1 ;
    /**
     * Built once by initElectronicProvidedDialog at the end of onCreate; its close button
     * dismisses it through dialogSafeToClose.
     */
    private BottomSheetDialog electronicProvidedDialog ;
    private View electronicDialogView ;

    /**
     * Both adapters come from the same class; the last constructor argument (0 for tickets, 1 for
     * merchandise) tells them apart, and each has its own listener object that receives this
     * fragment.
     */
    private PickupOptionAdapter pickupOptionAdapter ;
    private PickupOptionAdapter pickupProductOptionAdapter ;
    /**
     * Values held in currentPickupType. Only 2 needs a ticket mailing contact; it also forces the
     * invoice vehicle section open and hides the ATM option.
     */
    private final int PICK_UP_E_TICKET = 0 ;
    private final int PICK_UP_DISTRIBUTION = 1 ;
    private final int PICK_UP_MAIL = 2 ;
    /**
     * The only merchandise delivery value that checkoutPickUpAvailable accepts, and it requires
     * currentProductContactDto.
     */
    private final int PRODUCT_PICK_UP_MAIL = 0 ;
    private WelfareUnitAdapter welfareUnitAdapter ;
    /**
     * Donation unit picked from the welfare list. When the list arrives it defaults to the first
     * entry, and its loveCode is sent when the chooseUnit radio is checked.
     */
    private WelfareUnitDto currentWelfareUnit = null ;

    /**
     * True until the first non-null invoice setting has been applied. This lets the saved phone
     * barcode and company data fill the inputs once, without overwriting what the user typed when
     * later setting emissions arrive.
     */
    private boolean initValue = true ;
    /**
     * Whole numbers with thousands grouping: 12345 formats as 12,345. It is used for every price
     * and discount shown on the screen.
     */
    private NumberFormat formatter = new DecimalFormat("#,###");
    /**
     * Keeps at most one decimal and drops a trailing zero: 1234.56 shows as 1,234.6 (DecimalFormat
     * rounds half-even by default) and 1234.0 shows as 1,234. It is used for remaining art coin
     * amounts.
     */
    private NumberFormat coinFormatter = new DecimalFormat("#,###.#");

    private List<RadioButton> ticketTypeOptions = Lists.newArrayList();
    private List<RadioButton> productTypeOptions = Lists.newArrayList();

    /**
     * -1 until the user picks an option. While still -1 it is sent as null in the checkout body;
     * onResume and initViewByPreloadData pass it back to the pickup adapters.
     */
    private int currentPickupType = -1 ;
    private int currentProductPickupType = -1 ;

    /**
     * Child fragment added hidden in onCreateView; the agreement link, the agreement span and the
     * timeout paths show or hide it with fragment transactions.
     */
    private NoticePopupFragment agreementPopupFragment ;

    /**
     * Named values of currentArtFunOption (0 none, 1 normal, 2 student); the code compares against
     * the literals.
     */
    private static final int OPTION_NONE = 0 ;
    private static final int OPTION_NORMAL = 1 ;
    private static final int OPTION_STUDENT = 2 ;
    /**
     * Identifiers passed to getBulletinById and getArticleById; the same values also appear as
     * string literals at the span click handlers.
     */
    private static final String ART_FUN_NORMAL_BULLETIN_ID = "1448887332232003585" ;
    private static final String ART_FUN_STUDENT_ARTICLE_ID = "1470320272376467457" ;
    private static final String INSTRUCTION_ARTICLE_ID = "1485499470468153345" ;
    private static final String ADULTHOOD_ARTICLE_ID = "1645997766229479424" ;
    /**
     * -1 means the hidden optionInvisible radio is checked, so no real choice has been made, and
     * checkArtFun fails while the section is visible. Every cancel path of the art-fun flow puts
     * it back to -1.
     */
    private int currentArtFunOption = -1 ;
    /**
     * Raw JSON from the art-fun page's onGetSerialNumbers. It is sent as the last body field in
     * the Google Pay checkout, and on a cancelled payment it is parsed for caseSeq so that case
     * can be unlocked.
     */
    private String artFunData = null ;

    /**
     * Both traces are created with the fragment under fixed names. A stopped trace cannot be started
     * again, so each checkout replaces checkoutTrace with a new one before starting it.
     */
    private Trace initCreditCartCheckTrace = FirebasePerformance.getInstance().newTrace("CHECKOUT_INIT_VERIFY_CREDIT_CARD_PAGE") ;
    private Trace checkoutTrace = FirebasePerformance.getInstance().newTrace("CHECKOUT_FINISH") ;

    /**
     * Rebuilt on every tap of a coin row in getArtCoinOnClickListener and stored here so the
     * dialog's buttons can dismiss it.
     */
    private MaterialDialog artCoinDialog ;
    /**
     * Built once in onCreate as a non-cancelable dialog; the adulthood coin observer and the
     * cgift_android bridge set its text and buttons before each show.
     */
    private MaterialDialog adulthoodCoinConfirmDialog ;

    /**
     * Set together by the art coin dialog. The amount goes into ArtCoinDto and into every
     * getCheckoutList request, so the server's totalPrice already includes the deduction. It is 0
     * when no coins are used.
     */
    private boolean useArtCoin = false ;
    private int useArtCoinAmount = 0 ;

    /**
     * Built once in onCreate and not cancelable, so only its cancel and confirm buttons, set in
     * onGetSerialNumbers, close it.
     */
    private MaterialDialog artFunConfirmDialog ;

    /**
     * The same address is repeated as a literal in the span handler of
     * initElectronicProvidedDialog.
     */
    private static final String ecoWebsiteUrl = "https://eco.example/greenstar" ;
    /**
     * Stops a second RESULT_OK from submitting the same payment. It is set inside
     * synchronized(this) and cleared two seconds later by a timer.
     */
    private boolean lockGooglePay = false ;

    /**
     * Mailing contacts for tickets, merchandise and the invoice. They are filled from the mail
     * contact LiveData and shown masked; the ticket one is sent only with pickup type 2 and the
     * product one only with delivery type 0.
     */
    private ContactDto currentTicketContactDto = null ;
    private ContactDto currentProductContactDto = null ;
    private ContactDto currentInvoiceContactDto = null ;

    /**
     * Named values of currentConfigMailType, which records which contact the contact address
     * screen was opened for. The mail contact observer stores the returned ContactDto in the
     * matching field.
     */
    private final static int MAIL_TYPE_TICKET = 0 ;
    private final static int MAIL_TYPE_PRODUCT = 1 ;
    private final static int MAIL_TYPE_INVOICE = 2 ;

    private int currentConfigMailType = 0 ;
    /**
     * Updated by the scroll listener and applied with scrollTo in onResume, so the user returns to
     * the same place after visiting another screen.
     */
    private int currentScrollY = 0 ;
    /**
     * Non-empty while an adulthood coin transaction is held. It is sent in AdulthoodCoinDto and
     * released with unLockAdulthoodCoin on back, on cancel in the confirm dialog, on a cart
     * mismatch and in onDestroy (unless the fail screen took it over).
     */
    private String mergeTransactionId = null ;
    /**
     * When true, the next adulthood-coin info emission that carries oldData or newData only
     * records the data. It does not open the confirm dialog or the cultural gift page, and that
     * emission clears the flag. onCreate and the add-transaction success case set it.
     */
    private boolean checkAdulthoodCoin = true ;

    /**
     * Set when back is pressed while a transaction is held. The unlock-success status then pops
     * the back stack instead of reloading the checkout list.
     */
    private boolean popBack = false ;

    /**
     * Set just before navigating to the fail screen. It keeps onDestroy from unlocking the
     * transaction passed to that screen, and it makes the next oldData emission scroll to the
     * bottom instead of showing the confirm dialog.
     */
    private boolean goCheckoutFail = false ;

    /**
     * Both constants hold 991. The payment-data observer passes the literal 991 to
     * AutoResolveHelper, and handleActivityResult matches it through GOOGLE_PAY_REQUEST_CODE.
     */
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    private static final int GOOGLE_PAY_REQUEST_CODE = 991;

    /**
     * Used only in handleActivityResult: TICKET_PICKUP_MAILING is compared with
     * currentProductPickupType (0 needs a product contact), and TICKET_PICKUP_FAMILY with
     * currentPickupType (2 needs a ticket contact).
     */
    private static final int TICKET_PICKUP_MAILING = 0;

    private static final int TICKET_PICKUP_FAMILY = 2;

    /**
     * Payment type values from the server's paymentTypeInfo. setPaymentOptionVisibility uses them
     * to put server names on the radios. Type 2 has no radio here: an order offering only type 2
     * hides all four radios.
     */
    private static final int PAYMENT_CREDIT_CARD = 0;
    private static final int PAYMENT_AE = 1;
    private static final int PAYMENT_GOOGLE_PAY = 3;
    private static final int PAYMENT_ATM = 4;

    // Static accessors used by nested and anonymous classes
    static int getUseArtCoinAmount(CheckoutFragment fragment) {
        return fragment.useArtCoinAmount ;
    }

    static int readVehicle(CheckoutFragment fragment) {
        return fragment.vehicle ;
    }

    static CheckoutViewModel getViewModel(CheckoutFragment fragment) {
        return fragment.viewModel ;
    }

    static WelfareUnitAdapter getWelfareUnitAdapter(CheckoutFragment fragment) {
        return fragment.welfareUnitAdapter ;
    }

    static void setArtCoinDialog(CheckoutFragment fragment, MaterialDialog artCoinDialog) {
        fragment.artCoinDialog = artCoinDialog ;
    }

    // Wrappers that rethrow the checked exceptions of the preload handlers unchecked
    public static void invokeSecondPreloadResult(CheckoutFragment fragment, String s) {
        try {
            fragment.showProductPickUpNotice(s);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void writeArtFunData(CheckoutFragment fragment, String artFunData) {
        fragment.artFunData = artFunData ;
    }

    static void writeCheckAdulthoodCoin(CheckoutFragment fragment, boolean checkAdulthoodCoin) {
        fragment.checkAdulthoodCoin = checkAdulthoodCoin ;
    }

    static void setCheckoutListDto(CheckoutFragment fragment, CheckoutListDto checkoutListDto) {
        fragment.checkoutListDto = checkoutListDto ;
    }

    static void setCurrentArtFunOption(CheckoutFragment fragment, int currentArtFunOption) {
        fragment.currentArtFunOption = currentArtFunOption ;
    }

    /**
     * Error consumer of the ticket notice subscription. ignorePickUpNoticeError has an empty body,
     * so a failed HTML build is dropped and the notice keeps its earlier state.
     */
    public static void invokeFirstPreloadError(Throwable e) {
        try {
            ignorePickUpNoticeError(e);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void setCurrentInvoiceContactDto(CheckoutFragment fragment, ContactDto currentInvoiceContactDto) {
        fragment.currentInvoiceContactDto = currentInvoiceContactDto ;
    }

    static void writeCurrentPaymentOption(CheckoutFragment fragment, int currentPaymentOption) {
        fragment.currentPaymentOption = currentPaymentOption ;
    }

    /**
     * Success consumer of the ticket notice subscription; it makes the pickUpNotice web view
     * visible with the CSS-wrapped HTML.
     */
    public static void invokeFirstPreloadResult(CheckoutFragment fragment, String s) {
        try {
            fragment.showPickUpNotice(s);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void setCurrentPickupType(CheckoutFragment fragment, int currentPickupType) {
        fragment.currentPickupType = currentPickupType ;
    }

    static void setCurrentProductContactDto(CheckoutFragment fragment, ContactDto currentProductContactDto) {
        fragment.currentProductContactDto = currentProductContactDto ;
    }

    static void setCurrentProductPickupType(CheckoutFragment fragment, int currentProductPickupType) {
        fragment.currentProductPickupType = currentProductPickupType ;
    }

    static void writeCurrentScrollY(CheckoutFragment fragment, int currentScrollY) {
        fragment.currentScrollY = currentScrollY ;
    }

    /**
     * Error consumer of the merchandise notice subscription; like the ticket one, it drops the
     * error.
     */
    public static void invokeSecondPreloadError(Throwable e) {
        try {
            ignoreProductPickUpNoticeError(e);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void setCurrentTicketContactDto(CheckoutFragment fragment, ContactDto currentTicketContactDto) {
        fragment.currentTicketContactDto = currentTicketContactDto ;
    }

    static void setCurrentWelfareUnit(CheckoutFragment fragment, WelfareUnitDto currentWelfareUnit) {
        fragment.currentWelfareUnit = currentWelfareUnit ;
    }

    static void writeGoCheckoutFail(CheckoutFragment fragment, boolean goCheckoutFail) {
        fragment.goCheckoutFail = goCheckoutFail ;
    }

    static void setInitValue(CheckoutFragment fragment, boolean initValue) {
        fragment.initValue = initValue ;
    }

    static void writeLockGooglePay(CheckoutFragment fragment, boolean lockGooglePay) {
        fragment.lockGooglePay = lockGooglePay ;
    }

    static MaterialDialog getAdulthoodCoinConfirmDialog(CheckoutFragment fragment) {
        return fragment.adulthoodCoinConfirmDialog ;
    }

    static void writeMergeTransactionId(CheckoutFragment fragment, String mergeTransactionId) {
        fragment.mergeTransactionId = mergeTransactionId ;
    }

    static NoticePopupFragment getAgreementPopupFragment(CheckoutFragment fragment) {
        return fragment.agreementPopupFragment ;
    }

    static void writePopBack(CheckoutFragment fragment, boolean popBack) {
        fragment.popBack = popBack ;
    }

    static MaterialDialog getArtCoinDialog(CheckoutFragment fragment) {
        return fragment.artCoinDialog ;
    }

    static void setUseArtCoin(CheckoutFragment fragment, boolean useArtCoin) {
        fragment.useArtCoin = useArtCoin ;
    }

    static ArtCoinViewModel getArtCoinViewModel(CheckoutFragment fragment) {
        return fragment.artCoinViewModel ;
    }

    static void setUseArtCoinAmount(CheckoutFragment fragment, int useArtCoinAmount) {
        fragment.useArtCoinAmount = useArtCoinAmount ;
    }

    static MaterialDialog readArtFunConfirmDialog(CheckoutFragment fragment) {
        return fragment.artFunConfirmDialog ;
    }

    static void writeVehicle(CheckoutFragment fragment, int vehicle) {
        fragment.vehicle = vehicle ;
    }

    static CheckoutFragBinding getBinding(CheckoutFragment fragment) {
        return fragment.binding ;
    }

    /**
     * Calling a validator also paints its section's background, so code that only wants the
     * boolean still changes the screen.
     */
    static boolean callCheckAgreement(CheckoutFragment fragment) {
        return fragment.checkAgreement() ;
    }

    static CartViewModel getCartViewModel(CheckoutFragment fragment) {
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

    static CheckoutListDto getCheckoutListDto(CheckoutFragment fragment) {
        return fragment.checkoutListDto ;
    }

    static boolean callCheckDonateCode(CheckoutFragment fragment) {
        return fragment.checkDonateCode() ;
    }

    /**
     * Returns true when agreementCheck is ticked and, if the order holds merchandise,
     * agreeProductCheck too. agreeMailCheck does not affect the result. It runs on each toggle of
     * the three agreement boxes and from both submit paths, repainting agreementCheckLayout each
     * time.
     */
    private boolean checkAgreement() {
        List<CartEventDto> merchandiseEvents = checkoutListDto.merchandiseEvents ;
        boolean productCheckValid = true ;

        // The product agreement only matters when the order holds merchandise
        if(merchandiseEvents != null && !merchandiseEvents.isEmpty()){
            productCheckValid = binding.agreeProductCheck.isChecked() ;
        }

        boolean agreementValid = binding.agreementCheck.isChecked() && productCheckValid ;

        if(agreementValid){
            // The background is set to null first to drop the error drawable, then filled with
            // plain white; without that step the error border would stay after the user fixes the
            // input.
            binding.agreementCheckLayout.setBackground(null);
            binding.agreementCheckLayout.setBackgroundColor(getResources().getColor(R.color.white, null));
        }
        else{
            binding.agreementCheckLayout.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
        }

        return agreementValid ;
    }

    /**
     * Passes when the art-fun section is hidden. When it is visible a choice is required, so -1
     * (the hidden placeholder radio) fails, while 0 (none) passes.
     */
    private boolean checkArtFun() {
        return binding.artFunLayout.getVisibility() != View.VISIBLE || currentArtFunOption != -1 ;
    }

    /**
     * The name and the tax number are tested separately and both are painted, so both errors
     * appear at once even when the first check fails. The tax-number rule is in
     * OpenArtsUtil.isCompanyInvoiceNumberValid.
     */
    private boolean checkCompanyInvoiceCode() {
        boolean nameValid ;

        // Only emptiness is tested for the company name: a single character passes.
        if(binding.companyNameInput.getText().length() != 0){
            binding.companyNameInput.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
            nameValid = true ;
        }
        else{
            binding.companyNameInput.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
            nameValid = false ;
        }

        boolean numberValid = OpenArtsUtil.getInstance().isCompanyInvoiceNumberValid(binding.companyInvoiceNumberInput.getText().toString()) ;

        if(numberValid){
            binding.companyInvoiceNumberInput.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
            binding.companyInvoiceNumberInputErrorNotice.setVisibility(View.GONE);
        }
        else{
            binding.companyInvoiceNumberInput.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
            binding.companyInvoiceNumberInputErrorNotice.setVisibility(View.VISIBLE);
        }

        return nameValid && numberValid ;
    }

    /**
     * Used for the member vehicle. It reads the last invoice setting held by
     * InvoiceConfigViewModel; with no setting loaded yet it returns false without repainting
     * anything.
     */
    private boolean checkContactAddress() {
        InvoiceConfigSettingDto setting = invoiceConfigViewModel.getInvoiceConfigSettingLiveData().getValue() ;

        if(setting == null){
            return false ;
        }

        boolean contactValid = setting.contact != null ;

        if(contactValid){
            binding.invoiceVehicleLayout.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
        }
        else{
            binding.invoiceVehicleLayout.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
        }

        return contactValid ;
    }

    /**
     * The love-code rule is in OpenArtsUtil.isDonateUnitValid. The error notice and the border are
     * updated together so they always agree.
     */
    private boolean checkDonateCode() {
        boolean donateUnitValid = OpenArtsUtil.getInstance().isDonateUnitValid(binding.loveCodeInput.getText().toString()) ;

        if(donateUnitValid){
            binding.loveCodeInput.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
        }
        else{
            binding.loveCodeInput.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
        }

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
            // A null totalHasCreditCardCheck counts as false, as in the payment notice.
            paymentValid = !Boolean.TRUE.equals(checkoutListDto.totalHasCreditCardCheck) ;
        }

        // Example: a 1,000 total with payment options offered and currentPaymentOption still -1
        // fails and gets the error border; the same order with a 0 total passes even though no
        // radio is checked.
        if(paymentValid){
            binding.paymentLayout.setBackground(null);
            binding.paymentLayout.setBackgroundColor(getResources().getColor(R.color.white, null));
        }
        else{
            binding.paymentLayout.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
        }

        return paymentValid ;
    }

    /**
     * Validates the typed mobile barcode with OpenArtsUtil.isPhoneBarcodeValid, painting the input
     * and toggling its error notice. It also runs when the keyboard's done action is pressed.
     */
    private boolean checkPhoneBarcode() {
        boolean phoneBarcodeValid = OpenArtsUtil.getInstance().isPhoneBarcodeValid(binding.phoneBarcodeInput.getText().toString()) ;

        if(phoneBarcodeValid){
            binding.phoneBarcodeInput.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
        }
        else{
            binding.phoneBarcodeInput.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
        }

        binding.phoneBarcodeInputErrorNotice.setVisibility(phoneBarcodeValid ? View.GONE : View.VISIBLE);

        return phoneBarcodeValid ;
    }

    /**
     * Enforces a minimum adulthood coin deduction. When cultural gifts are enabled and
     * getMinAdulthoodCoin() is above zero, the held transaction's totalDeductAmount must reach it.
     * Example: a minimum of 500 with 300 deducted fails and 500 passes; with no info loaded it
     * fails.
     */
    private boolean checkoutAdulthoodCoinAvailable() {
        if(!checkoutListDto.enableCulturalGift || checkoutListDto.getMinAdulthoodCoin() <= 0){
            return true ;
        }

        AdulthoodCoinInfoDto adulthoodInfo = viewModel.getAdulthoodCoinInfoLiveData().getValue() ;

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

        // -1 means no vehicle has been picked. This fails before any per-vehicle check, so the
        // error border shows on the whole section.
        if(vehicle == -1){
            binding.invoiceVehicleLayout.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
            return false ;
        }

        if(!checkoutListDto.totalIsProvideInvoice && currentPickupType != PICK_UP_MAIL){
            return true ;
        }

        // Each vehicle has its own validator, which paints its own input; the section background
        // is then painted from the result. For donation, the typed code is checked only when the
        // inputUnit radio is checked; otherwise a selected welfare unit is enough.
        boolean vehicleValid = false ;

        if(vehicle == VEHICLE_MEMBER){
            vehicleValid = checkContactAddress() ;
        }
        else if(vehicle == VEHICLE_PHONE){
            vehicleValid = checkPhoneBarcode() ;
        }
        else if(vehicle == VEHICLE_DONATE){
            if(binding.donateOption.getCheckedRadioButtonId() == R.id.inputUnit){
                vehicleValid = checkDonateCode() ;
            }
            else{
                vehicleValid = currentWelfareUnit != null ;
            }
        }
        else if(vehicle == VEHICLE_COMPANY){
            vehicleValid = checkCompanyInvoiceCode() ;
        }

        if(vehicleValid){
            binding.invoiceVehicleLayout.setBackgroundColor(getResources().getColor(R.color.white, null));
        }
        else{
            binding.invoiceVehicleLayout.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
        }

        return vehicleValid ;
    }



    /**
     * Only sections that are visible are checked. Ticket pickup 0 or 1 needs nothing more, 2 needs
     * a ticket contact, and -1 or any other value fails. Merchandise delivery must be 0 with a
     * product contact. Example: tickets shown, pickup 2 and no contact gives false and marks
     * ticketTypeLayout.
     */
    private boolean checkoutPickUpAvailable() {
        boolean ticketValidate = true, productValidate = true;
        if (binding.ticketDataLayout.getVisibility() == View.VISIBLE) {
            switch (currentPickupType) {
                case 0:
                case 1:
                    ticketValidate = true;
                    binding.ticketTypeLayout.setBackgroundColor(getResources().getColor(R.color.white, null));
                    break ;
                case 2:
                    ticketValidate = Objects.nonNull(currentTicketContactDto);
                    if (!ticketValidate) {
                        binding.ticketTypeLayout.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
                    } else {
                        binding.ticketTypeLayout.setBackgroundColor(getResources().getColor(R.color.white, null));
                    }
                    break ;
                default:
                    binding.ticketTypeLayout.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
                    ticketValidate = false;
            }
        }

        if (binding.productDataLayout.getVisibility() == View.VISIBLE) {
            if (currentProductPickupType == 0) {
                productValidate = Objects.nonNull(currentProductContactDto);
                if (Objects.isNull(currentProductContactDto)) binding.productDeliverTypeLayout.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
                else binding.productDeliverTypeLayout.setBackgroundColor(getResources().getColor(R.color.white, null));
            } else {
                binding.productDeliverTypeLayout.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
                productValidate = false;
            }
        }
        // Same as ticketValidate && productValidate; a hidden section leaves its flag true.
        return !(!ticketValidate || !productValidate);
    }

    /**
     * Common final step of the card and ATM path. It builds invoice data from the vehicle and maps
     * the checked radio to a payment type. Then it either starts the art-fun coupon lookup or
     * submits the order. With an art-fun choice, the order is sent later from the confirm dialog
     * opened by the art-fun page's onGetSerialNumbers callback.
     */
    private void confirmCheckout() {
        InvoiceDataDto invoiceData = null;

        // With vehicle -1, invoiceData stays null and is sent that way. For donation with a chosen
        // unit that has no loveCode it also stays null; with the inputUnit radio the typed code is
        // sent unvalidated here, because checkDonateCode already ran in the click handler.
        switch (vehicle) {
            case 0 :
                invoiceData = new InvoiceDataDto(null, null, null, null);
                break;
            case 1 :
                invoiceData = new InvoiceDataDto(null, null, binding.phoneBarcodeInput.getText().toString(), null);
                // The barcode is saved to the member's invoice settings in parallel with the
                // checkout; the result of that update is not awaited.
                if (binding.savePhoneBarcode.isChecked()) {
                    MobileBarcodeDto mobileBarcodeDto = new MobileBarcodeDto(binding.phoneBarcodeInput.getText().toString());
                    invoiceConfigViewModel.updateMobileBarcode(mobileBarcodeDto);
                }
                break;
            case 2 :
                if (!binding.chooseUnit.isChecked()) invoiceData = new InvoiceDataDto(null, null, null, binding.loveCodeInput.getText().toString());
                else if (Objects.nonNull(currentWelfareUnit) && (Objects.nonNull(currentWelfareUnit.loveCode))) invoiceData = new InvoiceDataDto(null, null, null, currentWelfareUnit.loveCode);
                break;
            case 3 :
                invoiceData = new InvoiceDataDto(binding.companyInvoiceNumberInput.getText().toString(), binding.companyNameInput.getText().toString(), null, null);
                if (binding.saveCompanyInvoiceNumber.isChecked()) {
                    CompanyInvoiceDto companyInvoiceDto = new CompanyInvoiceDto(binding.companyNameInput.getText().toString(), binding.companyInvoiceNumberInput.getText().toString());
                    invoiceConfigViewModel.updateCompanyInvoiceData(companyInvoiceDto);
                }
                break ;
        }

        // Maps the checked radio to server types 0, 1 or 4. Any other radio, including Google Pay,
        // or no radio at all keeps 0. Example: with optionATM checked, currentPaymentOption is 3
        // but 4 is sent.
        int paymentType = 0;
        if (binding.paymentOptionList.getCheckedRadioButtonId() == R.id.optionCreditCard) {
            paymentType = 0;
        } else if (binding.paymentOptionList.getCheckedRadioButtonId() == R.id.optionAECard) {
            paymentType = 1;
        } else if (binding.paymentOptionList.getCheckedRadioButtonId() == R.id.optionATM) {
            paymentType = 4;
        }

        // The art-fun info result makes the artFun observer load the coupon page in artFunView;
        // the checkout body is built later from that page's callback.
        if (binding.artFunOption.getCheckedRadioButtonId() == R.id.optionNormal || binding.artFunOption.getCheckedRadioButtonId() == R.id.optionStudent) {
            viewModel.getArtFunInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
        } else {
            viewModel.logConfirmCheckout();
            checkoutTrace = FirebasePerformance.getInstance().newTrace("CHECKOUT_FINISH");
            checkoutTrace.start();
            // departmentId becomes 1 when any event of any package has department 1. The break
            // leaves only the inner loop, but the flag is never reset, so the result does not
            // change.
            int departmentId = 0;
            if (Objects.nonNull(checkoutListDto.ticketPackages)) {
                for (CartTicketPackageDto ticketPackage : checkoutListDto.ticketPackages) {
                    for (CartEventDto event : ticketPackage.events) {
                        if (event.departmentId == 1) {
                            departmentId = 1;
                            break;
                        }
                    }
                }
            }
            // A product contact is sent only when there is merchandise or a department-1 event, a
            // contact is set and delivery type 0 is chosen. Its note comes from productMailNote,
            // and an empty field is sent as null.
            boolean isContainProduct = Objects.nonNull(checkoutListDto.merchandiseEvents) && !checkoutListDto.merchandiseEvents.isEmpty();
            ContactDto productContactDto = null;
            if ((isContainProduct || departmentId == 1) && Objects.nonNull(currentProductContactDto) && currentProductPickupType == 0) {
                currentProductContactDto.note = TextUtils.isEmpty(binding.productMailNote.getText().toString()) ? null : binding.productMailNote.getText().toString();
                productContactDto = currentProductContactDto;
            }
            // The body carries the view model's idempotency key, null for unset pickup types, the
            // ticket contact only for pickup 2, the held adulthood transaction id (which may be
            // null) and the art coin amount. The art-fun field is null on this path.
            viewModel.checkout(new CheckoutBodyDto(
                    checkoutListDto.confirmationCode,
                    viewModel.getIdempotencyKey(),
                    paymentType,
                    currentPickupType == -1 ? null : currentPickupType,
                    currentProductPickupType == -1 ? null : currentProductPickupType,
                    binding.agreeMailCheck.isChecked(),
                    CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList,
                    invoiceData,
                    currentPickupType == 2 ? currentTicketContactDto : null,
                    productContactDto,
                    new AdulthoodCoinDto(this.mergeTransactionId),
                    new ArtCoinDto(this.useArtCoinAmount)
                    ,null));
        }
    }

    /**
     * Final step of the Google Pay path. It saves the barcode or company data if asked, then
     * either starts the art-fun lookup or asks the view model for a payment request. The checkout
     * body is built later in handleActivityResult from the values on screen at that time.
     */
    private void confirmGooglePay() {
        switch(vehicle) {
            case 1 :
                if (binding.savePhoneBarcode.isChecked()) {
                    MobileBarcodeDto mobileBarcodeDto = new MobileBarcodeDto(binding.phoneBarcodeInput.getText().toString());
                    invoiceConfigViewModel.updateMobileBarcode(mobileBarcodeDto);
                }
                break;
            case 3 :
                if (binding.saveCompanyInvoiceNumber.isChecked()) {
                    CompanyInvoiceDto companyInvoiceDto = new CompanyInvoiceDto(binding.companyNameInput.getText().toString(), binding.companyInvoiceNumberInput.getText().toString());
                    invoiceConfigViewModel.updateCompanyInvoiceData(companyInvoiceDto);
                }
                break ;
        }
        // Blocks repeat taps until the payment sheet returns. handleActivityResult makes it
        // clickable again, as do cancelling or closing a window that a page opened through
        // MyChrome.
        binding.googlepayButton.setClickable(false);
        if (binding.artFunOption.getCheckedRadioButtonId() == R.id.optionNormal || binding.artFunOption.getCheckedRadioButtonId() == R.id.optionStudent) {
            viewModel.getArtFunInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
        } else {
            viewModel.requestPayment(checkoutListDto);
        }
    }

    // Static accessors for the listeners and callbacks of this fragment
    static Trace getCheckoutTrace(CheckoutFragment fragment) {
        return fragment.checkoutTrace;
    }

    static boolean callCheckPayment(CheckoutFragment fragment) {
        return fragment.checkPayment();
    }

    static NumberFormat getCoinFormatter(CheckoutFragment fragment) {
        return fragment.coinFormatter;
    }

    static boolean callCheckPhoneBarcode(CheckoutFragment fragment) {
        return fragment.checkPhoneBarcode();
    }

    static CollectViewModel getCollectViewModel(CheckoutFragment fragment) {
        return fragment.collectViewModel;
    }

    static boolean callCheckoutAdulthoodCoinAvailable(CheckoutFragment fragment) {
        return fragment.checkoutAdulthoodCoinAvailable();
    }

    static int getCurrentArtFunOption(CheckoutFragment fragment) {
        return fragment.currentArtFunOption;
    }

    static boolean callCheckoutInvoiceAvailable(CheckoutFragment fragment) {
        return fragment.checkoutInvoiceAvailable();
    }

    /**
     * Shared by both adulthood coin rows. While art coins are used and no transaction is held, the
     * user must drop the coins first. If any event or merchandise disallows cultural gifts, those
     * rows are flagged and the user must confirm. Otherwise the coin info is requested, and its
     * observer opens the page or the confirm dialog.
     */
    private View.OnClickListener getAdulthoodCoinOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isContainNotCulturalGift = false;
                // Neither loop checks events or merchandiseEvents for null; every event with
                // isEnabledCulturalGift false sets the flag, and one is enough.
                for (CartEventDto eventDto : getCheckoutListDto(CheckoutFragment.this).events) {
                    if (!eventDto.isEnabledCulturalGift) isContainNotCulturalGift = true;
                }
                for (CartEventDto eventDto : getCheckoutListDto(CheckoutFragment.this).merchandiseEvents) {
                    if (!eventDto.isEnabledCulturalGift) isContainNotCulturalGift = true;
                }
                // A held transaction (non-empty mergeTransactionId) skips both prompts, so tapping
                // the selected row again goes straight to getAdulthoodCoinInfo.
                if (useArtCoin && TextUtils.isEmpty(mergeTransactionId)) {
                    showConfirmCancelDialog(CheckoutFragment.this.getResources().getString(R.string.common_error_dialog_title), CheckoutFragment.this.getResources().getString(R.string.checkout_select_adulthood_coin_first_message), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming drops the art coins: the amount goes to 0, the art coin
                            // row is shown unselected, and the totals are reloaded without the
                            // deduction before the user taps the adulthood row again.
                            closeConfirmCancelDialog();
                            setUseArtCoin(CheckoutFragment.this, false);
                            setUseArtCoinAmount(CheckoutFragment.this, 0);
                            getBinding(CheckoutFragment.this).pointSelectedLayout.setVisibility(View.GONE);
                            getBinding(CheckoutFragment.this).pointNotSelectLayout.setVisibility(View.VISIBLE);
                            getViewModel(CheckoutFragment.this).getCheckoutList(new ECouponMappingListDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList,
                                    new ArtCoinInfoDto(getUseArtCoinAmount(CheckoutFragment.this)),
                                    getPickupType(CheckoutFragment.this) == 2));
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmCancelDialog();
                        }
                    });
                    setDialogConfirmCancelText(getResources().getString(R.string.common_yes), getResources().getString(R.string.common_no));
                    return;
                }
                // The three adapters mark the rows that cannot use the coin, and these marks stay
                // on after the dialog closes.
                if (isContainNotCulturalGift && TextUtils.isEmpty(mergeTransactionId)) {
                    ((CheckoutListAdapter) getBinding(CheckoutFragment.this).shoppingList.getAdapter()).setShowCanNotUseAdulthoodCoinNotice(true);
                    ((CheckoutProductListAdapter) getBinding(CheckoutFragment.this).productList.getAdapter()).setShowCanNotUseAdulthoodCoinNotice(true);
                    ((CheckoutPackageAdapter) getBinding(CheckoutFragment.this).shoppingPackageList.getAdapter()).setShowCanNotUseAdulthoodCoinNotice(true);
                    showConfirmCancelDialog(CheckoutFragment.this.getResources().getString(R.string.program_additional_notice), CheckoutFragment.this.getResources().getString(R.string.checkout_contain_not_use_adulthood_item_alert_message), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmCancelDialog();
                            getViewModel(CheckoutFragment.this).getAdulthoodCoinInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmCancelDialog();
                        }
                    });
                    setDialogConfirmCancelText(getResources().getString(R.string.common_confirm), getResources().getString(R.string.common_back));
                    return;
                }
                getViewModel(CheckoutFragment.this).getAdulthoodCoinInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
            }
        };
    }


    /**
     * Art coins and art-fun coupons cannot be combined: with option 1 or 2 chosen, only the limit
     * dialog appears. Otherwise the remaining-coin data decides: below 1 coin the user is told
     * none remain, and otherwise an amount dialog opens with the current amount, or maxUseAmount
     * when coins are not used yet.
     */
    private View.OnClickListener getArtCoinOnClickListener() {
        return v -> {
            if (getCurrentArtFunOption(CheckoutFragment.this) != -1 && getCurrentArtFunOption(CheckoutFragment.this) != 0) {
                showConfirmDialog(getResources().getString(R.string.checkout_discount_limit_dialog_tilte),
                        getResources().getString(R.string.checkout_discount_limit_dialog_message_point));
            } else {
                CoinRemainDto coinRemainDto = getArtCoinViewModel(CheckoutFragment.this).getRemainCoinAmountLiveData().getValue();
                if (coinRemainDto == null) {
                    // With no remaining-coin data fetched yet, the tap is ignored.
                    return;
                }
                if (coinRemainDto.remainingAmount < 1.0F) {
                    showConfirmDialog(getResources().getString(R.string.checkout_art_coin_no_remain_dialog_title),
                            getResources().getString(R.string.checkout_art_coin_no_remain_dialog_message), view -> {
                                closeConfirmDialog();
                            });
                } else {
                    View dialogView = View.inflate(mContext, R.layout.art_coin_checkout_dialog, null);
                    TextView subTitleView = dialogView.findViewById(R.id.subTitle);
                    TextView noticeView = dialogView.findViewById(R.id.notice);
                    EditText text = dialogView.findViewById(R.id.inputPoint);
                    View positiveButton = dialogView.findViewById(R.id.positiveButton);
                    View negativeButton = dialogView.findViewById(R.id.negativeButton);
                    ToggleButton errorMessageButton = dialogView.findViewById(R.id.errorMessage);

                    SpannableString sb = new SpannableString(getResources().getString(R.string.checkout_art_coin_instruction));
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.common_active, null));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            getViewModel(CheckoutFragment.this).getArticleById("1485499470468153345");
                        }
                    };
                    // The link stops one character before the end, so the last character stays
                    // plain. Example: for a 40-character instruction the link covers indices 28 to
                    // 38.
                    sb.setSpan(clickableSpan, sb.length() - 12, sb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    noticeView.setMovementMethod(LinkMovementMethod.getInstance());
                    noticeView.setText(sb);
                    text.addTextChangedListener(new NumberTextWatcher(text));

                    subTitleView.setText(String.format(getResources().getString(R.string.checkout_art_point_remain), getCoinFormatter(CheckoutFragment.this).format(coinRemainDto.remainingAmount)));
                    // maxUseAmount is the most the server allows for this order; the entered
                    // amount is checked against it, not against remainingAmount.
                    int validPoint = coinRemainDto.maxUseAmount;
                    if (useArtCoin) {
                        text.setText(Integer.toString(getUseArtCoinAmount(CheckoutFragment.this)));
                    } else {
                        text.setText(Integer.toString(validPoint));
                    }

                    positiveButton.setOnClickListener(
                            view -> {
                                // Grouping commas are removed before parsing, so "1,200" becomes
                                // 1200. An empty field leaves the dialog open and does nothing
                                // else.
                                String pointText = text.getText().toString().replace(",", "");
                                if (pointText.isEmpty()) {
                                    return;
                                }
                                int point = Integer.parseInt(pointText);
                                // Amounts above maxUseAmount keep the dialog open and show the
                                // limit on every text state of the ToggleButton. Example: a limit
                                // of 300 with 500 typed is refused with 300 in the message.
                                if (point > validPoint) {
                                    text.setBackground(getResources().getDrawable(R.drawable.gray_background_with_active_border_10, null));
                                    errorMessageButton.setTextOff(String.format(getResources().getString(R.string.checkout_art_coin_error_message_exceed_order), getCoinFormatter(CheckoutFragment.this).format(validPoint)));
                                    errorMessageButton.setTextOn(String.format(getResources().getString(R.string.checkout_art_coin_error_message_exceed_order), getCoinFormatter(CheckoutFragment.this).format(validPoint)));
                                    errorMessageButton.setText(String.format(getResources().getString(R.string.checkout_art_coin_error_message_exceed_order), getCoinFormatter(CheckoutFragment.this).format(validPoint)));
                                    errorMessageButton.setVisibility(View.VISIBLE);
                                } else {
                                    // An accepted amount is stored, the totals are reloaded with
                                    // the deduction and the selected row shows it. Checking
                                    // optionNone runs the artFunOption listener while useArtCoin
                                    // is already true.
                                    setUseArtCoin(CheckoutFragment.this, true);
                                    setUseArtCoinAmount(CheckoutFragment.this, point);

                                    getViewModel(CheckoutFragment.this).getCheckoutList(new ECouponMappingListDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList, new ArtCoinInfoDto(getUseArtCoinAmount(CheckoutFragment.this)), getPickupType(CheckoutFragment.this) == 2));
                                    getBinding(CheckoutFragment.this).artPointDiscount.setText(String.format(getResources().getString(R.string.common_discount), formatter.format(getUseArtCoinAmount(CheckoutFragment.this))));
                                    getArtCoinDialog(CheckoutFragment.this).dismiss();
                                    getBinding(CheckoutFragment.this).optionNone.setChecked(true);
                                    getBinding(CheckoutFragment.this).pointSelectedLayout.setVisibility(View.VISIBLE);
                                    getBinding(CheckoutFragment.this).pointNotSelectLayout.setVisibility(View.GONE);
                                }
                            });

                    // Cancel clears the art coin use and reloads the totals without a deduction,
                    // so the row goes back to the unselected state.
                    negativeButton.setOnClickListener(
                            view -> {
                                getArtCoinDialog(CheckoutFragment.this).dismiss();
                                setUseArtCoin(CheckoutFragment.this, false);
                                setUseArtCoinAmount(CheckoutFragment.this, 0);

                                getArtCoinDialog(CheckoutFragment.this).dismiss();
                                getBinding(CheckoutFragment.this).pointSelectedLayout.setVisibility(View.GONE);
                                getBinding(CheckoutFragment.this).pointNotSelectLayout.setVisibility(View.VISIBLE);
                                getViewModel(CheckoutFragment.this).getCheckoutList(new ECouponMappingListDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList, new ArtCoinInfoDto(getUseArtCoinAmount(CheckoutFragment.this)), getPickupType(CheckoutFragment.this) == 2));
                            });

                    // A fresh dialog is built on every tap and stored so the button handlers above
                    // can dismiss this instance.
                    setArtCoinDialog(CheckoutFragment.this, new MaterialDialog.Builder(mContext)
                            .customView(dialogView, false)
                            .build());
                    getArtCoinDialog(CheckoutFragment.this).show();
                }
            }
        };
    }

    static int getConfigMailType(CheckoutFragment fragment) {
        return fragment.currentConfigMailType;
    }

    static int getCurrentProductPickupType(CheckoutFragment fragment) {
        return fragment.currentProductPickupType;
    }

    static BottomSheetDialog getElectronicProvidedDialog(CheckoutFragment fragment) {
        return fragment.electronicProvidedDialog;
    }

    static boolean isPickUpAvailable(CheckoutFragment fragment) {
        return fragment.checkoutPickUpAvailable();
    }

    // Formats the error code; the result is not used.
    private void handleError(int i) {
        String.format("Error code: %d", i);
    }

    static ContactDto getInvoiceContact(CheckoutFragment fragment) {
        return fragment.currentInvoiceContactDto;
    }

    static void runConfirmCheckout(CheckoutFragment fragment) {
        fragment.confirmCheckout();
    }

    /**
     * Built once in onCreate. The subtitle's last 13 characters become an underlined link that
     * opens a fixed web address through ACTION_VIEW, and the close button dismisses the sheet
     * through onElectronicDialogCloseClick.
     */
    private void initElectronicProvidedDialog() {
        electronicProvidedDialog = new BottomSheetDialog(mContext);
        electronicDialogView = View.inflate(mContext, R.layout.electronic_provided_dialog, null);
        electronicProvidedDialog.setContentView(electronicDialogView);
        electronicDialogView.findViewById(R.id.closeButton).setOnClickListener(
                view -> onElectronicDialogCloseClick(view));

        TextView subTitleView = electronicDialogView.findViewById(R.id.subTitle);
        String sourceText = getResources().getString(R.string.eco_badge_dialog_subtitle);
        SpannableString sb = new SpannableString(sourceText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.common_active_secondary, null));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eco.example/greenstar"));
                mContext.startActivity(myIntent);
            }
        };
        sb.setSpan(clickableSpan, sourceText.length() - 13, sourceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subTitleView.setText(sb);
        subTitleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Maps a finger-up position to a character offset. It subtracts the padding, adds the scroll,
     * finds the layout line for y and the offset for x on that line, then looks for a
     * ClickableSpan at that offset. Any other touch action returns false.
     */
    private boolean isTouchOnSpan(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                TextView widget = (TextView) view;
                Spanned spanned = (Spannable) widget.getText();

                // Example: a tap at (120, 40) on a view with 16 px left padding, 8 px top padding
                // and no scroll is looked up at layout point (104, 32).
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = spanned.getSpans(off, off, ClickableSpan.class);

                if (link.length > 0) {
                    return true;
                }
                break;
        }
        return false;
    }

    static int getPaymentOption(CheckoutFragment fragment) {
        return fragment.currentPaymentOption;
    }

    static boolean hasTouchedSpan(CheckoutFragment fragment, View view, MotionEvent event) {
        return fragment.isTouchOnSpan(view, event);
    }

    static int getPickupType(CheckoutFragment fragment) {
        return fragment.currentPickupType;
    }

    static void submitArtFunOrder(CheckoutFragment fragment, ArtFunDto artFunDto) {
        fragment.sendArtFunOrder(artFunDto);
    }

    static ContactDto getProductContact(CheckoutFragment fragment) {
        return fragment.currentProductContactDto;
    }

    static void showArtFunNotice(CheckoutFragment fragment, int i) {
        fragment.setArtFunNotice(i);
    }

    private void onElectronicDialogCloseClick(View view) {
        // dialogSafeToClose is checked first so dismiss is only called when the base class
        // considers the dialog closable.
        if (dialogSafeToClose(electronicProvidedDialog)) {
            electronicProvidedDialog.dismiss();
        }
    }

    /**
     * Filter for the stream in initViewByPreloadData that finds the TicketTypeDto whose value
     * equals the remembered ticket pickup choice.
     */
    private boolean isSelectedPickupType(TicketTypeDto ticketTypeDto) {
        return ticketTypeDto.value == currentPickupType;
    }

    /**
     * Loads the CSS-wrapped detail HTML with a null base URL; JavaScript and the link handling for
     * this view are set up in initViewByPreloadData.
     */
    private void showPickUpNotice(String s) throws Exception {
        binding.pickUpNotice.setVisibility(View.VISIBLE);
        binding.pickUpNotice.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
    }

    /**
     * Empty on purpose for the Rx error path: a failed notice build leaves the web view as it was.
     */
    private static void ignorePickUpNoticeError(Throwable throwable) throws Exception {
    }

    private boolean isSelectedProductPickupType(TicketTypeDto ticketTypeDto) {
        return ticketTypeDto.value == currentProductPickupType;
    }

    private void showProductPickUpNotice(String s) throws Exception {
        binding.productPickUpNotice.setVisibility(View.VISIBLE);
        binding.productPickUpNotice.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
    }

    private static void ignoreProductPickUpNoticeError(Throwable throwable) throws Exception {
    }

    /**
     * Closing the verification page drops the socket and hides the keyboard. Any art-fun choice
     * other than none goes back to the hidden placeholder, so it must be chosen again.
     */
    private void onCheckoutVerifyCloseClick(View view) {
        binding.checkoutVerifyLayout.setVisibility(View.GONE);
        OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
        viewModel.disconnectToServer();
        if (!binding.optionNone.isChecked()) {
            binding.optionInvisible.setChecked(true);
            currentArtFunOption = -1;
        }
    }

    /**
     * Runs after the user accepts non-contiguous seats on the Google Pay path.
     */
    private void onSeatNotContinueConfirm(View view) {
        closeConfirmDialog();

        confirmGooglePay();
    }

    /**
     * Listener of googlepayButton. The adulthood minimum is checked first. Then every validator
     * runs and is stored before the condition, so each section shows its error state at once. A
     * visible ticket section also needs a pickup choice. Seats marked not contiguous must be
     * confirmed before confirmGooglePay.
     */
    private void onCheckoutClick(View view) {
        if (checkoutAdulthoodCoinAvailable()) {
            boolean isPickUpAvailable = checkoutPickUpAvailable();
            boolean isInvoiceAvailable = checkoutInvoiceAvailable();
            boolean isAgreeChecked = checkAgreement();
            boolean isArtFunChecked = checkArtFun();
            boolean isPaymentChecked = checkPayment();

            // The pickup term reads: the ticket section is hidden or a pickup type is chosen.
            // Example: tickets shown and currentPickupType -1 makes the whole check fail even when
            // every validator passed.
            if (isPickUpAvailable
                    && isInvoiceAvailable
                    && isAgreeChecked
                    && isArtFunChecked
                    && (!(binding.ticketDataLayout.getVisibility() == View.VISIBLE)
                    || currentPickupType != -1)
                    && isPaymentChecked) {

                // isContinuous is a Boolean: only an explicit false asks for confirmation, and
                // null counts as contiguous.
                if (checkoutListDto.isContinuous != null && !checkoutListDto.isContinuous) {
                    showConfirmDialog(getResources().getString(R.string.checkout_seat_not_continue_alert_title),
                            getResources().getString(R.string.checkout_seat_not_continue_alert_message),
                            v -> onSeatNotContinueConfirm(v));
                } else {
                    confirmGooglePay();
                }
            } else {
                showConfirmDialog(null,
                        getResources().getString(R.string.checkout_data_not_complete_warning));
            }
        } else {
            showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                    getResources().getString(R.string.checkout_discount_must_use_adulthood_coin));
        }
    }

    /**
     * currentConfigMailType tells the mail contact observer which slot the returned contact fills.
     * Navigation happens only while checkout is the current destination, because the action id
     * belongs to that destination.
     */
    private void onEditTicketContactClick(View view) {
        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
            currentConfigMailType = 0;
            ContactAddressFragmentArgs args = new ContactAddressFragmentArgs.Builder(false).build();
            getNavController().navigate(R.id.action_checkoutFragment_to_contactAddressFragment, args.toBundle());
        }
    }

    private void onEditProductContactClick(View view) {
        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
            currentConfigMailType = 1;
            ContactAddressFragmentArgs args = new ContactAddressFragmentArgs.Builder(false).build();
            getNavController().navigate(R.id.action_checkoutFragment_to_contactAddressFragment, args.toBundle());
        }
    }

    private void onEditInvoiceContactClick(View view) {
        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
            currentConfigMailType = 2;
            ContactAddressFragmentArgs args = new ContactAddressFragmentArgs.Builder(false).build();
            getNavController().navigate(R.id.action_checkoutFragment_to_contactAddressFragment, args.toBundle());
        }
    }

    /**
     * Clears the ticket contact and opens the address form in create mode. currentConfigMailType
     * is left unchanged, so if another contact is still set, the new contact goes to the slot of
     * the last edit type; if all three are null it fills all three.
     */
    private void onRemoveTicketAddressClick(View view) {
        currentTicketContactDto = null;

        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
            ConfigAddressFragmentArgs args = new ConfigAddressFragmentArgs.Builder(null, ConfigAddressFragment.MODE_CREATE, null, true).build();
            getNavController().navigate(R.id.action_checkoutFragment_to_configAddressFragment, args.toBundle());
        }
    }

    private void onRemoveProductAddressClick(View view) {
        currentProductContactDto = null;

        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
            ConfigAddressFragmentArgs args = new ConfigAddressFragmentArgs.Builder(null, ConfigAddressFragment.MODE_CREATE, null, true).build();
            getNavController().navigate(R.id.action_checkoutFragment_to_configAddressFragment, args.toBundle());
        }
    }

    private void onRemoveInvoiceAddressClick(View view) {
        currentInvoiceContactDto = null;

        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
            ConfigAddressFragmentArgs args = new ConfigAddressFragmentArgs.Builder(null, ConfigAddressFragment.MODE_CREATE, null, true).build();
            getNavController().navigate(R.id.action_checkoutFragment_to_configAddressFragment, args.toBundle());
        }
    }

    /**
     * Hides the agreement popup and refreshes the access token. Only signInSuccess reloads the
     * cart, resets the checkout state, closes the dialog and pops back; the other callbacks are
     * empty.
     */
    private void onTimeOutConfirm(View v) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(agreementPopupFragment);
        transaction.commit();

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String token) {
                mainViewModel.getCartInfo();
                getViewModel(CheckoutFragment.this).reset();
                closeConfirmDialog();

                if (isAdded()) {
                    getNavController().popBackStack();
                }
            }

            @Override
            public void signInFail(Exception ex) {
            }

            @Override
            public void signOutSuccess() {
            }

            @Override
            public void signOutFail(Exception ex) {
            }

            @Override
            public void needChangePassword(ChallengeContinuation continuation) {
            }
        }).updateAccessToken(mContext);
    }


    /**
     * A JavaScript bridge calls this method off the main thread, so the work is moved to the main
     * thread, where WebView calls must run. It calls the page's sendOrder with the ArtFunDto as
     * JSON and a target address chosen by the art-fun radio and the useNewArtFunUrl argument. With
     * neither radio checked the script is empty.
     */
    private void sendArtFunOrder(ArtFunDto artFunDto) {
        try {
            Completable.complete().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                @Override
                public void run() throws Exception {
                    String script;
                    if (binding.artFunOption.getCheckedRadioButtonId() == R.id.optionNormal) {
                        if (CheckoutFragmentArgs.fromBundle(getArguments()).getUseNewArtFunUrl()) {
                            script = "javascript:sendOrder('" + new Gson().toJson(artFunDto)
                                    + "','https://www.ticketing.example/app/efun/5twe')";
                        } else {
                            script = "javascript:sendOrder('" + new Gson().toJson(artFunDto)
                                    + "','https://www.ticketing.example/app/efun/')";
                        }
                    } else if (binding.artFunOption.getCheckedRadioButtonId() == R.id.optionStudent) {
                        script = "javascript:sendOrder('" + new Gson().toJson(artFunDto)
                                + "','https://www.ticketing.example/app/efun/5twoe')";
                    } else {
                        script = "";
                    }
                    binding.artFunView.evaluateJavascript(script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            new StringBuilder().append("onReceiveValue: ").append(value);
                        }
                    });
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Shows the notice for option 1 (normal) or 2 (student) with a tappable tail that opens a
     * bulletin or an article; any other option hides it. The new-URL normal text links the fixed
     * indices 128 to 131, so that string must be at least 131 characters long or setSpan throws
     * IndexOutOfBoundsException.
     */
    private void setArtFunNotice(int option) {
        switch (option) {
            case 1: {
                binding.artFunNotice.setVisibility(View.VISIBLE);
                SpannableString notice;
                if (CheckoutFragmentArgs.fromBundle(getArguments()).getUseNewArtFunUrl()) {
                    notice = new SpannableString(getResources()
                            .getString(R.string.checkout_art_fun_option_normal_notice));
                    notice.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            viewModel.getBulletinById("1448887332232003585");
                        }

                        @Override
                        public void updateDrawState(TextPaint paint) {
                            super.updateDrawState(paint);
                            paint.setColor(mContext.getResources().getColor(R.color.common_active, null));
                            paint.setUnderlineText(false);
                        }
                    }, 128, 131, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    notice = new SpannableString(getResources()
                            .getString(R.string.checkout_art_fun_option_normal_notice_old));
                    // The last three characters of the notice act as the link
                    notice.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            viewModel.getBulletinById("1448887332232003585");
                        }

                        @Override
                        public void updateDrawState(TextPaint paint) {
                            super.updateDrawState(paint);
                            paint.setColor(mContext.getResources().getColor(R.color.common_active, null));
                            paint.setUnderlineText(false);
                        }
                    }, notice.length() - 3, notice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.artFunNotice.setMovementMethod(LinkMovementMethod.getInstance());
                binding.artFunNotice.setText(notice);
                break;
            }
            case 2: {
                binding.artFunNotice.setVisibility(View.VISIBLE);
                SpannableString notice = new SpannableString(getResources()
                        .getString(R.string.checkout_art_fun_option_student_notice));
                // The last four characters of the notice act as the link
                notice.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        viewModel.getArticleById("1470320272376467457");
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        super.updateDrawState(paint);
                        paint.setColor(mContext.getResources().getColor(R.color.common_active, null));
                        paint.setUnderlineText(false);
                    }
                }, notice.length() - 4, notice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.artFunNotice.setMovementMethod(LinkMovementMethod.getInstance());
                binding.artFunNotice.setText(notice);
                break;
            }
            default:
                binding.artFunNotice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Three cases. When the server lists payment methods, the radios follow the has* flags, except
     * that pickup 2 hides ATM and a single type-2 option hides every radio. A zero total with no
     * methods hides the section. Otherwise all radios are hidden and a no-option note appears,
     * unless the card-check notice is already showing.
     */
    private void setPaymentOptionVisibility(int pickupType, CheckoutListDto dto) {
        if (dto.hasPaymentMethod()) {
            // Only payment type 2 is offered
            if (dto.paymentTypeInfo.options.size() == 1 && dto.paymentTypeInfo.options.get(0).value.intValue() == 2) {
                binding.optionCreditCard.setVisibility(View.GONE);
                binding.optionAECard.setVisibility(View.GONE);
                binding.optionGooglePay.setVisibility(View.GONE);
                binding.optionATM.setVisibility(View.GONE);
                binding.atmNotice.setVisibility(View.GONE);
                // The type-2-only note shows only without a pending card check and while
                // paymentNotice is hidden, so the two notes never show together.
                if (!Boolean.TRUE.equals(dto.totalHasCreditCardCheck) && binding.paymentNotice.getVisibility() != View.VISIBLE) {
                    binding.paymentAnnotation.setText(getResources()
                            .getString(R.string.checkout_payment_annotation_apple_pay_only));
                    binding.paymentAnnotation.setVisibility(View.VISIBLE);
                } else {
                    binding.paymentAnnotation.setVisibility(View.GONE);
                }
            } else {
                binding.paymentAnnotation.setVisibility(View.GONE);
                // Pickup type 2 and ATM exclude each other: here ATM disappears for pickup 2, and
                // the ATM radio's listener removes type 2 from the pickup list.
                if (pickupType != 2) {
                    binding.optionCreditCard.setVisibility(dto.hasPaymentMethodCreditCard() ? View.VISIBLE : View.GONE);
                    binding.optionAECard.setVisibility(dto.hasPaymentMethodAE() ? View.VISIBLE : View.GONE);
                    binding.optionGooglePay.setVisibility(dto.hasPaymentMethodGooglePay() ? View.VISIBLE : View.GONE);
                    binding.optionATM.setVisibility(dto.hasPaymentMethodATM() ? View.VISIBLE : View.GONE);
                    // The ATM notice follows the radio state kept in currentPaymentOption, where 3
                    // means ATM.
                    binding.atmNotice.setVisibility(currentPaymentOption == 3 ? View.VISIBLE : View.GONE);
                } else {
                    binding.optionCreditCard.setVisibility(dto.hasPaymentMethodCreditCard() ? View.VISIBLE : View.GONE);
                    binding.optionAECard.setVisibility(dto.hasPaymentMethodAE() ? View.VISIBLE : View.GONE);
                    binding.optionGooglePay.setVisibility(dto.hasPaymentMethodGooglePay() ? View.VISIBLE : View.GONE);
                    binding.optionATM.setVisibility(View.GONE);
                    binding.atmNotice.setVisibility(View.GONE);
                }
            }
            // Shown even when every radio is hidden, so the payment annotation stays visible.
            binding.paymentLayout.setVisibility(View.VISIBLE);
        } else if (dto.totalPrice.intValue() == 0) {
            binding.paymentLayout.setVisibility(View.GONE);
        } else {
            binding.optionCreditCard.setVisibility(View.GONE);
            binding.optionAECard.setVisibility(View.GONE);
            binding.optionGooglePay.setVisibility(View.GONE);
            binding.optionATM.setVisibility(View.GONE);
            binding.atmNotice.setVisibility(View.GONE);
            if (binding.paymentNotice.getVisibility() != View.VISIBLE) {
                binding.paymentAnnotation.setText(getResources()
                        .getString(R.string.checkout_payment_annotation_no_option));
                binding.paymentAnnotation.setVisibility(View.VISIBLE);
            }
            binding.paymentLayout.setVisibility(View.VISIBLE);
        }
        // Each server option names its radio; a type 2 option falls to default and names none.
        if (dto.paymentTypeInfo != null && dto.paymentTypeInfo.options != null) {
            for (PaymentTypeDto paymentType : dto.paymentTypeInfo.options) {
                switch (paymentType.value) {
                    case PAYMENT_CREDIT_CARD:
                        binding.optionCreditCard.setText(paymentType.name);
                        break;
                    case PAYMENT_AE:
                        binding.optionAECard.setText(paymentType.name);
                        break;
                    case PAYMENT_GOOGLE_PAY:
                        binding.optionGooglePay.setText(paymentType.name);
                        break;
                    case PAYMENT_ATM:
                        binding.optionATM.setText(paymentType.name);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Replaces the adapter rows and applies the selection again. It is called with the server list
     * at setup and by the ATM listener with type 2 removed.
     */
    private void updatePickupOptionList(List<TicketTypeDto> list, int selectedValue) {
        ticketTypeOptions.clear();
        pickupOptionAdapter.setNewData(list);
        pickupOptionAdapter.setSelectedValue(selectedValue);
    }

    /**
     * Merchandise version of updatePickupOptionList, fed from merchandiseTicketTypes.
     */
    private void updateProductPickupOptionList(List<TicketTypeDto> list, int selectedValue) {
        productTypeOptions.clear();
        pickupProductOptionAdapter.setNewData(list);
        pickupProductOptionAdapter.setSelectedValue(selectedValue);
    }

    @Override
    public NavBarState getNavBarState() {
        // Hides the app's navigation bar while checkout is shown.
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {

    }

    /**
     * Receives the Google Pay sheet result. RESULT_OK reads the token and submits the order with
     * payment type 3. RESULT_CANCELED releases any art-fun case and resets the art-fun choice.
     * RESULT_ERROR reads the status. googlepayButton is made clickable again afterwards, except
     * when a locked RESULT_OK returns early.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Gson gson = new Gson();
        if (requestCode == GOOGLE_PAY_REQUEST_CODE) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The lock is read and set in one synchronized block on the fragment, so two
                    // results arriving close together cannot both pass; the second returns before
                    // parsing anything.
                    synchronized (this) {
                        if (lockGooglePay) {
                            return;
                        }
                        lockGooglePay = true;
                    }
                    // PaymentData is read from the result intent and its JSON is mapped with Gson
                    // onto PaymentDto to reach paymentMethodData.tokenizationData.token.
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    InvoiceDataDto invoiceDataDto;
                    // Invoice data is built again from the current inputs, as in confirmCheckout.
                    // A vehicle of -1 sends null. The donation branch reads
                    // currentWelfareUnit.loveCode directly when chooseUnit is checked.
                    switch (vehicle) {
                        case VEHICLE_PHONE:
                            String phoneCarrier = binding.phoneBarcodeInput.getText().toString();
                            invoiceDataDto = new InvoiceDataDto(null, null, phoneCarrier, null);
                            break;
                        case VEHICLE_MEMBER:
                            invoiceDataDto = new InvoiceDataDto(null, null, null, null);
                            break;
                        case VEHICLE_DONATE:
                            if (binding.chooseUnit.isChecked()) {
                                invoiceDataDto = new InvoiceDataDto(null, null, null, currentWelfareUnit.loveCode);
                            } else {
                                String loveCode = binding.loveCodeInput.getText().toString();
                                invoiceDataDto = new InvoiceDataDto(null, null, null, loveCode);
                            }
                            break;
                        case VEHICLE_COMPANY:
                            String invoiceNumber = binding.companyInvoiceNumberInput.getText().toString();
                            String invoiceTitle = binding.companyNameInput.getText().toString();
                            invoiceDataDto = new InvoiceDataDto(invoiceNumber, invoiceTitle, null, null);
                            break;
                        default:
                            invoiceDataDto = null;
                            break;
                    }
                    PaymentDto payment = gson.fromJson(paymentData.toJson(), PaymentDto.class);
                    // The trace is created and started just before the request; it is stopped when
                    // PAYMENT_STATE_COMPLETE navigates to the success screen.
                    checkoutTrace = FirebasePerformance.getInstance().newTrace("CHECKOUT_FINISH");
                    checkoutTrace.start();
                    // Same department-1 scan as in confirmCheckout; the break leaves only the
                    // inner loop, and the flag stays true once set.
                    boolean hasByBusDelivery = false;
                    if (checkoutListDto.ticketPackages != null) {
                        for (CartTicketPackageDto packageDto : checkoutListDto.ticketPackages) {
                            for (CartEventDto event : packageDto.events) {
                                if (event.departmentId == 1) {
                                    hasByBusDelivery = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Same product-contact rule as confirmCheckout: merchandise or a department-1
                    // event must be present, a contact set and delivery type 0 chosen. The note
                    // typed in productMailNote is written onto that contact before sending.
                    ContactDto contactDto = ((checkoutListDto.merchandiseEvents != null && !checkoutListDto.merchandiseEvents.isEmpty()) || hasByBusDelivery) && (currentProductContactDto != null && currentProductPickupType == TICKET_PICKUP_MAILING) ? currentProductContactDto : null;
                    if (contactDto != null) {
                        contactDto.note = Strings.isNullOrEmpty(binding.productMailNote.getText().toString()) ? null : binding.productMailNote.getText().toString();
                    }
                    // Unlike confirmCheckout, this constructor call also carries the Google Pay
                    // token in PaymentObjectDto and sends artFunData, the coupon JSON from the
                    // art-fun page, which is null without a coupon.
                    viewModel.checkout(new CheckoutBodyDto(checkoutListDto.confirmationCode,
                            viewModel.getIdempotencyKey(),
                            PAYMENT_GOOGLE_PAY,
                            currentPickupType == -1 ? null : currentPickupType,
                            currentProductPickupType == -1 ? null : currentProductPickupType,
                            binding.agreeMailCheck.isChecked(),
                            new PaymentObjectDto(payment.paymentMethodData.tokenizationData.token),
                            CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList,
                            invoiceDataDto,
                            currentPickupType == TICKET_PICKUP_FAMILY ? currentTicketContactDto : null,
                            contactDto,
                            new AdulthoodCoinDto(mergeTransactionId),
                            new ArtCoinDto(useArtCoinAmount),
                            artFunData));
                    // Release the Google Pay lock after two seconds
                    Completable.complete().delay(2000L, TimeUnit.MILLISECONDS).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            synchronized (CheckoutFragment.this) {
                                lockGooglePay = false;
                            }
                        }
                    });
                    break;
                case Activity.RESULT_CANCELED:
                    // Gson returns null for a null string, so without art-fun data next is null
                    // and nothing is unlocked.
                    ArtFunNextDto next = gson.fromJson(artFunData, ArtFunNextDto.class);
                    if (next != null) {
                        if (next.caseSeq != null) {
                            viewModel.unLockArtFun(next.caseSeq);
                        }
                    }
                    // A cancelled sheet drops the art-fun choice back to the placeholder, because
                    // its coupon case was just released.
                    if (!binding.optionNone.isChecked()) {
                        binding.optionInvisible.setChecked(true);
                        currentArtFunOption = -1;
                    }
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    // Only the status code is passed on; the user sees no message for this case.
                    handleError(status.getStatusCode());
            }
            binding.googlepayButton.setClickable(true);
        }
    }

    /**
     * Closes overlays first: an open verification page (which also disconnects the socket), then
     * the adulthood coin page. Only after that does it leave. With a transaction held, it unlocks
     * first and sets popBack, so the pop happens when the unlock-success status arrives.
     */
    @Override
    public void handleBackPressed() {
        viewModel.logBackToCart();
        if (binding.checkoutVerifyLayout.getVisibility() == View.VISIBLE) {
            binding.checkoutVerifyLayout.setVisibility(View.GONE);
            OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
            viewModel.disconnectToServer();
        } else if (binding.adulthoodCoinView.getVisibility() == View.VISIBLE) {
            binding.adulthoodCoinView.setVisibility(View.GONE);
            OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
        } else {
            viewModel.reset();
            if (Strings.isNullOrEmpty(mergeTransactionId)) {
                if (isAdded()) {
                    getNavController().popBackStack();
                }
            } else {
                viewModel.unLockAdulthoodCoin(mergeTransactionId);
                popBack = true;
            }
        }
    }


    // Fills the checkout views from the preloaded checkout data.
    @Override
    protected void initViewByPreloadData() {
        // super runs first so the base cart setup is done before the lists are filled.
        super.initViewByPreloadData();

        // Each list is hidden when its data is empty; the event list also hides its subtotal and
        // divider, and the merchandise list its subtotal.
        BaseQuickAdapter<CartTicketPackageDto, BaseViewHolder> checkoutPackageAdapter = new CheckoutPackageAdapter(checkoutListDto.ticketPackages);
        binding.shoppingPackageList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.shoppingPackageList.setAdapter(checkoutPackageAdapter);
        binding.shoppingPackageList.addItemDecoration(new OAPlusItemDecoration(0, 0, 0, 0));
        binding.shoppingPackageList.setVisibility(checkoutPackageAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);

        // The event and merchandise adapters also receive the ecoupons list.
        BaseQuickAdapter<CartEventDto, BaseViewHolder> checkoutListAdapter = new CheckoutListAdapter(checkoutListDto.events, checkoutListDto.ecoupons);
        binding.shoppingList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.shoppingList.setAdapter(checkoutListAdapter);
        binding.shoppingList.setVisibility(checkoutListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        binding.subtotalLayout.setVisibility(checkoutListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        binding.divider2.setVisibility(checkoutListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);

        BaseQuickAdapter<CartEventDto, BaseViewHolder> checkoutProductListAdapter = new CheckoutProductListAdapter(checkoutListDto.merchandiseEvents, checkoutListDto.ecoupons);
        binding.productList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.productList.setAdapter(checkoutProductListAdapter);
        binding.productList.setVisibility(checkoutProductListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        binding.productSubtotalLayout.setVisibility(checkoutProductListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);

        binding.totalCountValue.setText(checkoutListDto.totalQuantity.toString());
        binding.finalPriceValue.setText("$" + formatter.format(checkoutListDto.totalPrice));
        // The invoice vehicle section is needed when the order issues an invoice or tickets are
        // mailed (pickup 2).
        binding.invoiceVehicleLayout.setVisibility(checkoutListDto.totalIsProvideInvoice || currentPickupType == 2 ? View.VISIBLE : View.GONE);
        binding.subtotalValue.setText("$" + formatter.format(checkoutListDto.eventsTotalPrice));
        binding.productSubtotalValue.setText("$" + formatter.format(checkoutListDto.merchandiseEventsTotalPrice));
        List<TicketTypeDto> ticketTypes = checkoutListDto.ticketTypes;
        // The ticket pickup notice web view is set up only when the server offers ticket pickup
        // types; otherwise the noPickupOption message shows. Long presses are consumed so no
        // selection menu appears, and tapped links open in another app.
        if (ticketTypes != null && ticketTypes.size() > 0) {
            updatePickupOptionList(checkoutListDto.ticketTypes, currentPickupType);
            binding.pickUpNotice.setWebChromeClient(new MyWebChromeClient(getActivity()));
            binding.pickUpNotice.getSettings().setLoadWithOverviewMode(true);
            binding.pickUpNotice.getSettings().setJavaScriptEnabled(true);
            binding.pickUpNotice.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            binding.pickUpNotice.clearCache(true);
            binding.pickUpNotice.setBackgroundColor(getResources().getColor(R.color.transparent, null));
            binding.pickUpNotice.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.pickUpNotice.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            binding.pickUpNotice.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link.
                    }
                    return true;
                }
            });

            if (currentPickupType != -1) {
                // Finds the option matching the remembered pickup choice; orElse(null) gives null
                // when that value is not among the offered types.
                TicketTypeDto curTicketType = checkoutListDto.ticketTypes.stream()
                        .filter(t -> isSelectedPickupType(t)).findFirst().orElse(null);

                if (Strings.isNullOrEmpty(curTicketType.detail)) {
                    binding.pickUpNotice.setVisibility(View.GONE);
                } else {
                    // The detail is wrapped with CSS off the main thread and shown on the main
                    // thread. The subscription is added to disposables.
                    disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), curTicketType.detail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(html -> invokeFirstPreloadResult(this, html),
                                    throwable -> invokeFirstPreloadError(throwable)));
                }
            }
            binding.noPickupOption.setVisibility(View.GONE);
        } else {
            binding.noPickupOption.setVisibility(View.VISIBLE);
        }

        // When the order needs a card check, Google Pay is hidden and paymentNotice is shown;
        // setPaymentOptionVisibility later reads paymentNotice's visibility to decide which
        // annotation to show.
        if (checkoutListDto.totalHasCreditCardCheck != null && checkoutListDto.totalHasCreditCardCheck) {
            binding.optionGooglePay.setVisibility(View.GONE);
            binding.paymentNotice.setVisibility(View.VISIBLE);
        } else {
            binding.optionGooglePay.setVisibility(View.VISIBLE);
            binding.paymentNotice.setVisibility(View.GONE);
        }

        // The ATM notice follows currentPaymentOption, so it reappears when the view is rebuilt
        // with ATM still chosen.
        binding.atmNotice.setVisibility(currentPaymentOption == 3 ? View.VISIBLE : View.GONE);

        List<TicketTypeDto> merchandiseTicketTypes = checkoutListDto.merchandiseTicketTypes;
        if (merchandiseTicketTypes != null && merchandiseTicketTypes.size() > 0) {

            // Merchandise notice set up like the ticket one, except that links to the order list
            // stay in the app and open the order screen.
            updateProductPickupOptionList(checkoutListDto.merchandiseTicketTypes, currentProductPickupType);
            binding.productPickUpNotice.setWebChromeClient(new MyWebChromeClient(getActivity()));
            binding.productPickUpNotice.getSettings().setLoadWithOverviewMode(true);
            binding.productPickUpNotice.getSettings().setJavaScriptEnabled(true);
            binding.productPickUpNotice.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            binding.productPickUpNotice.clearCache(true);
            binding.productPickUpNotice.setBackgroundColor(getResources().getColor(R.color.transparent, null));
            binding.productPickUpNotice.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.productPickUpNotice.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            binding.productPickUpNotice.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Links to the order list open the order screen inside the app
                    if (request.getUrl().toString().contains("order-list")) {
                        new StringBuilder().append("shouldOverrideUrlLoading: ").append(request.getUrl().toString());
                        OrderFragmentArgs arguments = new OrderFragmentArgs.Builder(0).build();
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
                            getNavController().navigate(R.id.action_checkoutFragment_to_orderFragment, arguments.toBundle());
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No installed app handles this link.
                        }
                    }
                    return true;
                }
            });

            if (currentProductPickupType != -1) {
                TicketTypeDto curTicketType = checkoutListDto.merchandiseTicketTypes.stream()
                        .filter(t -> isSelectedProductPickupType(t)).findFirst().orElse(null);

                if (Strings.isNullOrEmpty(curTicketType.detail)) {
                    binding.productPickUpNotice.setVisibility(View.GONE);
                } else {
                    disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), curTicketType.detail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(html -> invokeSecondPreloadResult(this, html),
                                    throwable -> invokeSecondPreloadError(throwable)));
                }
            }
        }

        // Each remembered contact is shown masked. The address is the city name and the area name
        // looked up from the zip code, followed by the street text.
        if (currentTicketContactDto != null) {
            binding.mailAddressEmptyLayout.setVisibility(View.GONE);
            binding.mailContactDataLayout.setVisibility(View.VISIBLE);

            String name = currentTicketContactDto.name;
            binding.mailName.setText(OpenArtsUtil.getInstance().maskName(mContext, name));

            TaiwanCityDto cityDto = OpenArtsUtil.getInstance().getCityByZipCode(mContext, currentTicketContactDto.zipCode);
            TaiwanAreaDto areaDto = OpenArtsUtil.getInstance().getAreaFromCity(mContext, cityDto, currentTicketContactDto.zipCode);
            // Example: a zip code that resolves to city A and area B, with street text C, shows
            // the masked form of "ABC".
            String address = cityDto.cityName + areaDto.name + currentTicketContactDto.address;
            binding.mailAddress.setText(OpenArtsUtil.getInstance().maskAddress(mContext, address));
            binding.mailPhone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, currentTicketContactDto.phoneNumber));
        } else {
            binding.mailAddressEmptyLayout.setVisibility(View.VISIBLE);
            binding.mailContactDataLayout.setVisibility(View.GONE);
        }

        if (currentProductContactDto != null) {
            binding.productMailAddressEmptyLayout.setVisibility(View.GONE);
            binding.productMailContactDataLayout.setVisibility(View.VISIBLE);

            String name = currentProductContactDto.name;
            binding.productMailName.setText(OpenArtsUtil.getInstance().maskName(mContext, name));

            TaiwanCityDto cityDto = OpenArtsUtil.getInstance().getCityByZipCode(mContext, currentProductContactDto.zipCode);
            TaiwanAreaDto areaDto = OpenArtsUtil.getInstance().getAreaFromCity(mContext, cityDto, currentProductContactDto.zipCode);
            String address = cityDto.cityName + areaDto.name + currentProductContactDto.address;
            binding.productMailAddress.setText(OpenArtsUtil.getInstance().maskAddress(mContext, address));
            binding.productMailPhone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, currentProductContactDto.phoneNumber));
        } else {
            binding.productMailAddressEmptyLayout.setVisibility(View.VISIBLE);
            binding.productMailContactDataLayout.setVisibility(View.GONE);
        }

        if (currentInvoiceContactDto != null) {
            binding.contactDataEmptyLayout.setVisibility(View.GONE);
            binding.contactDataLayout.setVisibility(View.VISIBLE);

            String name = currentInvoiceContactDto.name;
            binding.name.setText(OpenArtsUtil.getInstance().maskName(mContext, name));

            TaiwanCityDto cityDto = OpenArtsUtil.getInstance().getCityByZipCode(mContext, currentInvoiceContactDto.zipCode);
            TaiwanAreaDto areaDto = OpenArtsUtil.getInstance().getAreaFromCity(mContext, cityDto, currentInvoiceContactDto.zipCode);
            String address = cityDto.cityName + areaDto.name + currentInvoiceContactDto.address;
            binding.address.setText(OpenArtsUtil.getInstance().maskAddress(mContext, address));
            binding.phone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, currentInvoiceContactDto.phoneNumber));
        } else {
            binding.contactDataEmptyLayout.setVisibility(View.VISIBLE);
            binding.contactDataLayout.setVisibility(View.GONE);
        }

        // Ticket mailing layout only for pickup 2; merchandise mailing layout and note only for
        // delivery type 0.
        binding.mailLayout.setVisibility(currentPickupType == 2 ? View.VISIBLE : View.GONE);
        binding.productMailLayout.setVisibility(currentProductPickupType==0 ? View.VISIBLE : View.GONE);
        binding.productMailNoteLayout.setVisibility(currentProductPickupType==0 ? View.VISIBLE : View.GONE);

        setPaymentOptionVisibility(currentPickupType, checkoutListDto);

        // Applies the same server labels that the last loop of setPaymentOptionVisibility already
        // set.
        if (checkoutListDto.paymentTypeInfo != null && checkoutListDto.paymentTypeInfo.options != null) {
            for (PaymentTypeDto option : checkoutListDto.paymentTypeInfo.options) {
                switch (option.value) {
                    case 0:
                        binding.optionCreditCard.setText(option.name);
                        break;
                    case 1:
                        binding.optionAECard.setText(option.name);
                        break;
                    case 3:
                        binding.optionGooglePay.setText(option.name);
                        break;
                    case 4:
                        binding.optionATM.setText(option.name);
                        break;
                }
            }
        }

        // Changes both the adulthood coin row and the explanation text depending on
        // enableCulturalGift.
        if (checkoutListDto.enableCulturalGift) {
            binding.adulthoodCoinLayout.setVisibility(View.VISIBLE);
            binding.coinInstruction.setText(getResources().getString(R.string.checkout_discount_notice));
        } else {
            binding.adulthoodCoinLayout.setVisibility(View.GONE);
            binding.coinInstruction.setText(getResources().getString(R.string.checkout_discount_without_adulthood_coin_notice));
        }

        // Restores the art-fun radio from the field; -1 checks the hidden placeholder radio.
        switch (currentArtFunOption) {
            case 0:
                binding.optionNone.setChecked(true);
                break;
            case 1:
                binding.optionNormal.setChecked(true);
                break;
            case 2:
                binding.optionStudent.setChecked(true);
                break;
            default:
                binding.optionInvisible.setChecked(true);
                break;
        }

        binding.artFunSubTitle.setVisibility(CheckoutFragmentArgs.fromBundle(getArguments()).getUseNewArtFunUrl() ? View.VISIBLE : View.GONE);

        // Department 1 events count toward the merchandise section and its agreement, and
        // departments 0, 2 and 3 toward the ticket section. Example: packages whose only event has
        // department 1 show the delivery section but not the ticket section, unless standalone
        // events exist.
        boolean hasTicketPackages = checkoutListDto.ticketPackages != null && !checkoutListDto.ticketPackages.isEmpty();
        boolean hasDepartmentOne = false;
        boolean hasDepartmentZeroTwoThree = false;
        if (hasTicketPackages) {
            for(CartTicketPackageDto ticketPackageDto: checkoutListDto.ticketPackages) {
                for (CartEventDto eventDto : ticketPackageDto.events) {
                    if (eventDto.departmentId == 1) {
                        hasDepartmentOne = true;
                        break;
                    }
                }
            }
            for(CartTicketPackageDto ticketPackageDto: checkoutListDto.ticketPackages) {
                for (CartEventDto eventDto : ticketPackageDto.events) {
                    if (eventDto.departmentId == 0 || eventDto.departmentId == 2 || eventDto.departmentId == 3) {
                        hasDepartmentZeroTwoThree = true;
                        break;
                    }
                }
            }
        }
        boolean hasEvents = checkoutListDto.events != null && !checkoutListDto.events.isEmpty();
        boolean hasProductTickets = checkoutListDto.merchandiseEvents != null && !checkoutListDto.merchandiseEvents.isEmpty();

        binding.ticketDataLayout.setVisibility(hasEvents || hasDepartmentZeroTwoThree ? View.VISIBLE : View.GONE);
        binding.productDataLayout.setVisibility(hasProductTickets || hasDepartmentOne ? View.VISIBLE : View.GONE);
        binding.productTitle.setVisibility(hasProductTickets ? View.VISIBLE : View.GONE);
        binding.ticketTitle.setVisibility(checkoutListDto.events != null && !checkoutListDto.events.isEmpty() ? View.VISIBLE : View.GONE);
        binding.shoppingList.setVisibility(checkoutListDto.events != null && !checkoutListDto.events.isEmpty() ? View.VISIBLE : View.GONE);
        binding.agreeProductCheck.setVisibility(hasProductTickets || hasDepartmentOne ? View.VISIBLE : View.GONE);
        // The seat warning shows only when isContinuous is explicitly false, which matches both
        // submit paths.
        binding.noContinueAlert.setVisibility(checkoutListDto.isContinuous != null && !checkoutListDto.isContinuous ? View.VISIBLE : View.GONE);
        // The subtitle shows only when a minimum adulthood deduction applies;
        // checkoutAdulthoodCoinAvailable uses the same condition.
        binding.pointSubtitle.setVisibility(checkoutListDto.enableCulturalGift && checkoutListDto.getMinAdulthoodCoin() > 0 ? View.VISIBLE : View.GONE);

        // The last four characters of the statement act as the agreement link
        String agreeText = getResources().getString(R.string.checkout_mail_agreement_statement);
        SpannableString agreeStringBuilder = new SpannableString(agreeText);
        // Example: a 20-character statement gets colour and link on indices 16 to 19.
        int start = agreeText.length() - 4;
        int end = agreeText.length();
        agreeStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_active, null)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (!Strings.isNullOrEmpty(getViewModel(CheckoutFragment.this).getShoppingAgreementLiveData().getValue())) {
                            getAgreementPopupFragment(CheckoutFragment.this).setContent(getResources().getString(R.string.checkout_agreement), getViewModel(CheckoutFragment.this).getShoppingAgreementLiveData().getValue(), null, getResources().getString(R.string.common_agree));
                        }
                        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                        fragmentTransaction.show(getAgreementPopupFragment(CheckoutFragment.this));
                        fragmentTransaction.commit();
                    }

                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                },
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.agreeMailCheck.setText(agreeStringBuilder);
        binding.agreeMailCheck.setMovementMethod(LinkMovementMethod.getInstance());
        // The touch listener runs before LinkMovementMethod. A finger-up on the span shows the
        // terms dialog and consumes the event, so the checkbox does not toggle and the span's own
        // onClick is not reached this way. Agreeing in the dialog checks the box.
        binding.agreeMailCheck.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (hasTouchedSpan(CheckoutFragment.this, view, event)) {
                    showConfirmDialog(getResources().getString(R.string.auth_terms_of_use), getResources().getString(R.string.checkout_mail_agreement), v -> {
                        closeConfirmDialog();
                        getBinding(CheckoutFragment.this).agreeMailCheck.setChecked(true);
                    });
                    setConfirmText(getResources().getString(R.string.common_agree));
                    return true;
                } else {
                    return false;
                }
            }
        });
    }



    /**
     * Runs before any view exists: it gets the view models, reads checkoutListDto and registers
     * the observers. It fires the first requests and builds the adapters and dialogs that
     * onViewCreated attaches. checkAdulthoodCoin is set true so the first coin info reply is
     * silent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkAdulthoodCoin = true;
        viewModel = ViewModelProviders.of(getActivity()).get(CheckoutViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        invoiceConfigViewModel = ViewModelProviders.of(getActivity()).get(InvoiceConfigViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        artCoinViewModel = ViewModelProviders.of(getActivity()).get(ArtCoinViewModel.class);
        cartViewModel = ViewModelProviders.of(getActivity()).get(CartViewModel.class);

        checkoutListDto = CheckoutFragmentArgs.fromBundle(getArguments()).getCheckoutList();

        // Each status first dismisses the busy mask; in this observer only PROCESSING shows it
        // again. Several cases call resetDataStatus so LiveData does not redeliver a handled
        // status when the observer is attached again.
        viewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    viewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
                // After a transaction is registered, the coin info is fetched again silently and
                // the totals are reloaded with the deduction.
                case DATA_STATUS_ADD_ADULTHOOD_COIN_TRANSACTION_INFO_SUCCESS:
                    checkAdulthoodCoin = true;
                    viewModel.getAdulthoodCoinInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
                    viewModel.getCheckoutList(new ECouponMappingListDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList, new ArtCoinInfoDto(getUseArtCoinAmount(CheckoutFragment.this)), getPickupType(CheckoutFragment.this) == 2 ? true : false));
                    break;
                // Ignored while the verification overlay is open. It needs the form action URL,
                // merID and URLEnc; if any is empty the default error shows. Otherwise the values
                // go into an HTML form that submits itself on load to the action URL, and later
                // links load in the same view.
                case DATA_STATUS_START_CTBC_PAY:
                    if (binding.checkoutVerifyLayout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (viewModel.checkoutSocketRespondDto != null) {
                        String html = "";
                        String formActionUrl = viewModel.checkoutSocketRespondDto.formActionUrl;
                        String merID = viewModel.checkoutSocketRespondDto.paymentData.merID;
                        String urlEnc = viewModel.checkoutSocketRespondDto.paymentData.URLEnc;
                        if (TextUtils.isEmpty(formActionUrl) || TextUtils.isEmpty(merID) || TextUtils.isEmpty(urlEnc)) {
                            showDefaultErrorMessage();
                        } else {
                            html = "<!DOCTYPE html>" +
                                    "<html>" +
                                    "<body onload='document.forms[0].submit();' bgcolor='#FFFFFF'>" +
                                    "<form method='POST' action='" + formActionUrl + "'>" +
                                    "<input type='hidden' name='merID' value='" + merID + "'/>" +
                                    "<input type='hidden' name='URLEnc' value='" + urlEnc + "'/>" +
                                    "</form>" +
                                    "</body>" +
                                    "</html>";
                            binding.checkoutVerifyView.getSettings().setJavaScriptEnabled(true);
                            binding.checkoutVerifyView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                            binding.checkoutVerifyView.clearCache(true);
                            binding.checkoutVerifyView.setWebChromeClient(new MyChrome());
                            binding.checkoutVerifyView.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                    binding.checkoutVerifyView.loadUrl(request.getUrl().toString());
                                    return true;
                                }
                            });
                            // Passing the page as base64 avoids the percent-encoding that plain
                            // loadData would need for the characters in the HTML.
                            binding.checkoutVerifyView.loadData(OpenArtsUtil.getInstance().encodeBase64(html), "text/html; charset=UTF-8", "base64");
                            binding.checkoutVerifyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    viewModel.resetDataStatus();
                    break;
                // Second verification style: the view is set up for modern pages (DOM storage,
                // wide viewport, images, file access, mixed content) and loads trustPayUrl
                // directly. The same empty-value and open-overlay checks apply.
                case DATA_STATUS_START_TRUST_PAY:
                    if (binding.checkoutVerifyLayout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (viewModel.checkoutSocketRespondDto != null) {
                        if (TextUtils.isEmpty(viewModel.checkoutSocketRespondDto.trustPayUrl)) {
                            showDefaultErrorMessage();
                        } else {
                            /** 啟用Java腳本 */
                            WebSettings webSettings = binding.checkoutVerifyView.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            /** 設置適應Html5的一些方法 */
                            webSettings.setDomStorageEnabled(true);
                            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                            webSettings.setLoadWithOverviewMode(true);
                            webSettings.setUseWideViewPort(true);
                            webSettings.setLoadsImagesAutomatically(true);
                            webSettings.setBlockNetworkImage(false);
                            webSettings.setAllowFileAccess(true);
                            webSettings.setAllowContentAccess(true);

                            // 增加Android 5.0以後 WebView 和 HTTPS 站台點 HTTP 圖片串混合瀏覽的支援
                            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                            binding.checkoutVerifyView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                            binding.checkoutVerifyView.clearCache(true);
                            binding.checkoutVerifyView.setWebChromeClient(new MyChrome());
                            binding.checkoutVerifyView.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                    // A certificate error cancels the load instead of continuing.
                                    handler.cancel();
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                    binding.checkoutVerifyView.loadUrl(request.getUrl().toString());
                                    return true;
                                }
                            });
                            binding.checkoutVerifyView.loadUrl(viewModel.checkoutSocketRespondDto.trustPayUrl);
                            binding.checkoutVerifyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    viewModel.resetDataStatus();
                    break;
                // Only the cart is refreshed here; leaving the screen waits for
                // PAYMENT_STATE_COMPLETE from the socket.
                case DATA_STATUS_CHECK_OUT_SUCCESS:
                    mainViewModel.getCartInfo();
                    break;
                case DATA_STATUS_CHECK_OUT_UNKNOWN_BANK_ID:
                    showDefaultErrorMessage();
                    break;
                // The server allowed ATM: option 3 is recorded and its notice shown.
                case DATA_STATUS_CHECK_CONFIRM_CHECKOUT_ATM_STATE_SUCCESS:
                    currentPaymentOption = 3;
                    viewModel.resetDataStatus();
                    binding.atmNotice.setVisibility(View.VISIBLE);
                    break;
                // ATM refused: the radio matching currentPaymentOption is checked again, and with
                // -1 the group is cleared.
                case DATA_STATUS_CHECK_CONFIRM_CHECKOUT_ATM_STATE_FAIL:
                    switch (getPaymentOption(CheckoutFragment.this)) {
                        case 0:
                            binding.paymentOptionList.check(R.id.optionCreditCard);
                            break;
                        case 1:
                            binding.paymentOptionList.check(R.id.optionAECard);
                            break;
                        case 2:
                            binding.paymentOptionList.check(R.id.optionGooglePay);
                            break;
                        case 3:
                            binding.paymentOptionList.check(R.id.optionATM);
                            break;
                        default:
                            binding.paymentOptionList.clearCheck();
                    }
                    viewModel.resetDataStatus();
                    break;
                case DATA_STATUS_PAYMENT_STATE_COMPLETE:
                    // Pickup label for the purchase log; a pickup type outside 0 to 2 logs an
                    // empty label.
                    String type = "";
                    switch (getPickupType(CheckoutFragment.this)) {
                        case 0:
                            type = "電子票";
                            break;
                        case 1:
                            type = "紙本票";
                            break;
                        case 2:
                            type = "郵寄取票";
                            break;
                    }
                    if (viewModel.getCheckoutListLiveData().getValue() != null) {
                        if (viewModel.getCheckoutListLiveData().getValue().totalPrice != null) {
                            // Logs the label, a fee figure (0.0 for pickup 2, otherwise 50.0), the
                            // string "unknown", the latest total and the promotion argument;
                            // nothing is logged without a total.
                            viewModel.logPurchase(type, getPickupType(CheckoutFragment.this) == 2 ? 0.0 : 50.0, "unknown", viewModel.getCheckoutListLiveData().getValue().totalPrice.doubleValue(), CheckoutFragmentArgs.fromBundle(getArguments()).getPromotion());
                        }
                    }
                    // Clears everything that would leak into the next purchase: socket, checkout,
                    // program, art coin and cart view models, plus the stored coupon mapping.
                    viewModel.disconnectToServer();
                    mainViewModel.getCartInfo();
                    viewModel.reset();
                    programViewModel.reset();
                    getArtCoinViewModel(CheckoutFragment.this).reset();
                    CoreSharedHelper.getInstance().clearCouponMapping();

                    getCartViewModel(CheckoutFragment.this).reset();

                    // Stopping the trace and navigating both require checkout to still be the
                    // current destination.
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
                        getCheckoutTrace(CheckoutFragment.this).stop();
                        getNavController().navigate(R.id.action_checkoutFragment_to_checkoutSuccessFragment);
                    }
                    break;
                case DATA_STATUS_PAYMENT_STATE_FAIL:
                    binding.checkoutVerifyLayout.setVisibility(View.GONE);
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    viewModel.disconnectToServer();

                    // paymentStatus defaults to 0 when there is no socket response or no status in
                    // it.
                    int paymentStatus = viewModel.getCheckoutSocketRespondDto() != null && viewModel.getCheckoutSocketRespondDto().paymentStatus != null ? viewModel.getCheckoutSocketRespondDto().paymentStatus.intValue() : 0;

                    viewModel.reset();
                    // Set before navigating so onDestroy keeps the transaction that the fail
                    // screen receives in its arguments.
                    goCheckoutFail = true;

                    CheckoutFailFragmentArgs checkoutFailFragmentArgs = new CheckoutFailFragmentArgs.Builder(paymentStatus, mergeTransactionId).build();

                    if (isAdded()) {
                        getNavController().navigate(R.id.action_checkoutFragment_to_checkoutFailFragment, checkoutFailFragmentArgs.toBundle());
                    }
                    break;
                case DATA_STATUS_WEB_SOCKET_FAIL:
                    // Deferred to a later turn of the main thread, after the busy mask handling at
                    // the top of this observer.
                    Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            dismissBusyMask();
                            showConfirmDialog(getResources().getString(R.string.checkout_state_unknown_title), getResources().getString(R.string.checkout_state_unknown_message));
                        }
                    });
                    break;
                case DATA_STATUS_SOCKET_DISCONNECTED:
                    binding.checkoutVerifyLayout.setVisibility(View.GONE);
                    break;
                case DATA_STATUS_GET_GOOGLE_PAY_CONFIG_FAIL:
                    binding.optionGooglePay.setVisibility(View.GONE);
                    break;
                // After a successful unlock, it leaves if popBack was set by handleBackPressed.
                // Otherwise, after 500 ms on RxJava's computation scheduler, it reloads the
                // checkout list and only then clears mergeTransactionId.
                case DATA_STATUS_UNLOCK_ADULTHOOD_COIN_SUCCESS:
                    if (popBack) {
                        popBack = false;
                        if (isAdded()) {
                            getNavController().popBackStack();
                        }
                    } else {
                        viewModel.resetDataStatus();
                        Completable.complete().delay(500, TimeUnit.MILLISECONDS).subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                viewModel.getCheckoutList(new ECouponMappingListDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList, new ArtCoinInfoDto(getUseArtCoinAmount(CheckoutFragment.this)), getPickupType(CheckoutFragment.this) == 2));
                                mergeTransactionId = null;
                            }
                        });
                    }

                    break;
                // A failed coin lookup drops the held id; if the user was leaving, the pop happens
                // here instead of waiting for an unlock status.
                case DATA_STATUS_GET_ADULTHOOD_COIN_INFO_FAIL:
                    mergeTransactionId = null;
                    if (isAdded() && popBack) {
                        popBack = false;
                        getNavController().popBackStack();
                    }
                    break;
            }
        });
        // Only messages with a code are handled, and then cleared. Failures of the coin info
        // lookup are silent. An art-fun not-open or unsupported-items error hides the art-fun
        // section, and the fall-through shows nothing more. A cart mismatch unlocks any held
        // transaction and shows a non-cancelable dialog that leaves the screen.
        viewModel.getErrorMessageLiveData().observe(this, errorMessage -> {

            dismissBusyMask();
            if (errorMessage != null && errorMessage.getErrorMessageDto() != null) {
                if (errorMessage.getErrorMessageDto().code != null) {
                    switch (errorMessage.getDataStatus()) {
                        case DATA_STATUS_GET_ADULTHOOD_COIN_INFO_FAIL:
                            break;
                        default:
                            switch (errorMessage.getErrorMessageDto().code) {
                                case ServerErrorCode.NO_INTERNET_ERROR:
                                    showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                                    break;
                                case ServerErrorCode.CartItemRequired:
                                    showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), getResources().getString(R.string.common_error_item_not_found), v -> {
                                        closeConfirmDialog();
                                        viewModel.reset();
                                        viewModel.clearErrorMessage();
                                        if (isAdded()) {
                                            getNavController().popBackStack();
                                        }
                                    }, false);
                                    break;
                                case ServerErrorCode.ART_FUN_NOT_OPEN:
                                case ServerErrorCode.ART_FUN_NO_SUPPORT_ITEMS:
                                    binding.artFunLayout.setVisibility(View.GONE);
                                    // falls through
                                case ServerErrorCode.Unauthorized:
                                    break;
                                case ServerErrorCode.CartItemIsDifferentWithServerError:
                                    if (!TextUtils.isEmpty(mergeTransactionId)) {
                                        viewModel.unLockAdulthoodCoin(mergeTransactionId);
                                    }
                                    showConfirmDialog(
                                            getResources().getString(R.string.common_error_dialog_title),
                                            getResources().getString(R.string.checkout_cart_item_is_different_with_server_error),
                                            view -> {
                                                viewModel.reset();
                                                if (isAdded()) {
                                                    getNavController().popBackStack();
                                                }
                                            }
                                    );
                                    setConfirmDialogCancelable(false);
                                    break;
                                default:
                                    if (!TextUtils.isEmpty(errorMessage.getErrorMessageDto().message)) {
                                        showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), errorMessage.getErrorMessageDto().message);
                                    } else {
                                        showDefaultErrorMessage();
                                    }
                                    break;
                            }
                            break;
                    }
                    viewModel.clearErrorMessage();
                }
            }
        });

        // Non-null art-fun info loads the page matching the checked radio; that page answers
        // through the art_fun_android bridge registered in onViewCreated.
        viewModel.getArtFunLiveData().observe(this, artFunDto -> {
            if (artFunDto == null) {
                return;
            }
            if (binding.artFunOption.getCheckedRadioButtonId() == R.id.optionNormal) {
                if (CheckoutFragmentArgs.fromBundle(getArguments()).getUseNewArtFunUrl()) {
                    binding.artFunView.loadUrl("https://www.ticketing.example/app/efun/5twe");
                } else {
                    binding.artFunView.loadUrl("https://www.ticketing.example/app/efun/");
                }
            } else if (binding.artFunOption.getCheckedRadioButtonId() == R.id.optionStudent) {
                binding.artFunView.loadUrl("https://www.ticketing.example/app/efun/5twoe");
            }
        });

        invoiceConfigViewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            dismissBusyMask();

            switch (dataStatus) {
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    invoiceConfigViewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
            }
        });

        // Invoice-setting errors other than no-internet and unauthorized are shown as a toast when
        // they carry a message.
        invoiceConfigViewModel.getErrorMessageLiveData().observe(this, errorMessage -> {
            dismissBusyMask();
            if (errorMessage != null && errorMessage.getErrorMessageDto() != null) {
                if (errorMessage.getErrorMessageDto().code != null) {
                    switch (errorMessage.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            if (!TextUtils.isEmpty(errorMessage.getErrorMessageDto().message)) {
                                Toast.makeText(mContext, errorMessage.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                    invoiceConfigViewModel.clearErrorMessage();
                }
            }
        });

        // Replaces checkoutListDto, updates totals, the point row, the pay button and the payment
        // section on the next main-thread turn, then fetches coin amounts again. The point row
        // hides when neither coin applies and shows while a discount is in use. Otherwise it shows
        // for a positive total, except exactly 50 with pickup 2. With a zero total it shows only
        // if a minimum deduction exists.
        viewModel.getCheckoutListLiveData().observe(this, checkoutListDto -> {
            if (checkoutListDto == null) {
                return;
            }
            // The lambda parameter hides the field of the same name, so the field is written
            // through the static setter.
            setCheckoutListDto(CheckoutFragment.this, checkoutListDto);
            Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                @Override
                public void run() throws Exception {
                    binding.invoiceVehicleLayout.setVisibility(checkoutListDto.totalIsProvideInvoice || getPickupType(CheckoutFragment.this) == 2 ? View.VISIBLE : View.GONE);
                    binding.finalPriceValue.setText("$" + formatter.format(checkoutListDto.totalPrice));
                    boolean hasPoint = checkoutListDto.enableCultureCoin || checkoutListDto.enableCulturalGift.booleanValue();
                    boolean needPoint = useArtCoin || !TextUtils.isEmpty(mergeTransactionId);
                    if (hasPoint) {
                        if (needPoint) {
                            binding.pointLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (checkoutListDto.totalPrice > 0) {
                                if (getPickupType(CheckoutFragment.this) == 2) {
                                    if (checkoutListDto.totalPrice == 50) {
                                        binding.pointLayout.setVisibility(View.GONE);
                                    } else {
                                        binding.pointLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    binding.pointLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if(checkoutListDto.getMinAdulthoodCoin() > 0){
                                    binding.pointLayout.setVisibility(View.VISIBLE);
                                }else {
                                    binding.pointLayout.setVisibility(View.GONE);
                                }

                            }
                        }
                    } else {
                        binding.pointLayout.setVisibility(View.GONE);
                    }
                    // Without payment methods there is no Google Pay choice, so the plain pay
                    // button is shown.
                    if (!checkoutListDto.hasPaymentMethod()) {
                        binding.googlePay.setVisibility(View.GONE);
                        binding.pay.setVisibility(View.VISIBLE);
                    }
                    // A zero total turns the pay button into a complete button and hides the
                    // payment section.
                    binding.pay.setText(checkoutListDto.totalPrice == 0 ? getResources().getString(R.string.common_complete) : getResources().getString(R.string.checkout_pay));
                    binding.paymentLayout.setVisibility(checkoutListDto.totalPrice == 0 ? View.GONE : View.VISIBLE);
                    setPaymentOptionVisibility(getPickupType(CheckoutFragment.this), checkoutListDto);
                }
            });
            getArtCoinViewModel(CheckoutFragment.this).getCheckoutCoinAmount(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
        });

        viewModel.getShoppingAgreementLiveData().observe(this, agreement -> {
            if (TextUtils.isEmpty(agreement)) {
                return;
            }
            getAgreementPopupFragment(CheckoutFragment.this).setContent(getResources().getString(R.string.checkout_agreement), agreement, null, getResources().getString(R.string.common_agree));
        });

        // The first unit becomes the default donation target as soon as the list arrives.
        viewModel.getWelfareUnitListLiveData().observe(this, welfareUnitList -> {
            if (welfareUnitList == null) {
                return;
            }
            getWelfareUnitAdapter(CheckoutFragment.this).setNewData(welfareUnitList);
            if (welfareUnitList.size() > 0) {
                setCurrentWelfareUnit(CheckoutFragment.this, welfareUnitList.get(0));
                binding.welfareUnit.setText(welfareUnitList.get(0).name);
            }
        });

        // A socket URL means card verification is needed: it connects with the query id, access
        // token and card-check URL, keeps the busy mask up and starts the verification trace.
        // Otherwise, while checkout is current, coupon mapping and the cart, main and program view
        // models are reset and the ATM screen opens with the result.
        viewModel.getCheckoutResultLiveData().observe(this, checkoutResultDto -> {
            if (checkoutResultDto == null) {
                return;
            }
            if (!TextUtils.isEmpty(checkoutResultDto.socketServerUrl)) {
                showBusyMask();
                viewModel.connectToServer(checkoutResultDto.socketServerUrl, checkoutResultDto.queryId, CoreSharedHelper.getInstance().getAccessToken(), checkoutResultDto.creditCardCheckUrl);
                initCreditCartCheckTrace.start();
            } else if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
                CoreSharedHelper.getInstance().clearCouponMapping();

                getCartViewModel(CheckoutFragment.this).reset();
                mainViewModel.reset();
                programViewModel.reset();

                CheckoutAtmFragmentArgs checkoutAtmFragmentArgs = new CheckoutAtmFragmentArgs.Builder(checkoutResultDto).build();

                dismissBusyMask();
                getNavController().navigate(R.id.action_checkoutFragment_to_checkoutAtmFragment, checkoutAtmFragmentArgs.toBundle());
            }
        });

        viewModel.getBulletinDetailLiveData().observe(this, bulletinDetailDto -> {
            if (bulletinDetailDto == null) {
                return;
            }
            BulletinFragmentArgs bulletinFragmentArgs = new BulletinFragmentArgs.Builder(bulletinDetailDto).build();
            viewModel.resetBulletin();
            if (isAdded()) {
                getNavController().navigate(R.id.action_checkoutFragment_to_bulletinFragment, bulletinFragmentArgs.toBundle());
            }
        });

        mainViewModel.getCartInfoLiveData().observe(this, cartDto -> {
            startCountdown(cartDto, false, binding.shoppingCart);
        });

        // Readiness only shows the Google Pay button; a false value shows a short toast and leaves
        // the button as it was.
        viewModel.getIsReadyToPayLiveData().observe(this, isReadyToPay -> {
            if (isReadyToPay == null) {
                return;
            }
            if (isReadyToPay) {
                binding.googlePay.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(mContext, "無法使用Google pay", Toast.LENGTH_SHORT).show();
            }
        });

        viewModel.getPaymentDataRequestLiveData().observe(this, paymentDataRequest -> {
            if (paymentDataRequest == null) {
                return;
            }
            // Opens the Google Pay sheet; the request code 991 equals GOOGLE_PAY_REQUEST_CODE, so
            // handleActivityResult's check matches.
            AutoResolveHelper.resolveTask(viewModel.getPaymentsClient().loadPaymentData(paymentDataRequest), getActivity(), 991);
        });

        viewModel.getArticleLiveData().observe(this, article -> {
            if (article == null) {
                return;
            }

            // An article first goes through the collected check; the isCollected observer then
            // opens it with that flag.
            collectViewModel.checkIsCollected(article.id, "article");
        });

        // oldData means a transaction is held: its id is kept and the selected row shows the
        // deduction. The confirm dialog opens only when neither checkAdulthoodCoin nor
        // goCheckoutFail is set. newData means none is held yet: unless the reply is silent, the
        // cultural gift page opens in adulthoodCoinView and answers through the cgift_android
        // bridge.
        viewModel.getAdulthoodCoinInfoLiveData().observe(this, adulthoodCoinInfoDto -> {
            if (adulthoodCoinInfoDto == null) {
                return;
            } else if (adulthoodCoinInfoDto.oldData != null) {
                mergeTransactionId = adulthoodCoinInfoDto.oldData.mergeTransactionId;
                Completable.complete().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        binding.adulthoodPointNotSelectLayout.setVisibility(View.GONE);

                        binding.adulthoodPointSelectedLayout.setVisibility(View.VISIBLE);
                        binding.adulthoodPointDiscount.setText("-$" + formatter.format(adulthoodCoinInfoDto.oldData.totalDeductAmount));

                        if (checkAdulthoodCoin) {
                            checkAdulthoodCoin = false;

                        } else if (goCheckoutFail) {
                            goCheckoutFail = false;
                            binding.scrollView.fullScroll(View.FOCUS_DOWN);
                        } else {
                            getAdulthoodCoinConfirmDialog(CheckoutFragment.this).show();
                            SpannableString spannableString = new SpannableString(String.format(getResources().getString(R.string.checkout_adulthood_coin_discount), formatter.format(adulthoodCoinInfoDto.oldData.totalDeductAmount)));
                            // Colour starts at character 6, so the first six characters of the
                            // formatted message stay plain.
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 6, spannableString.length(), 0);
                            ((TextView) getAdulthoodCoinConfirmDialog(CheckoutFragment.this).getCustomView().findViewById(R.id.discountPrice)).setText(spannableString);

                            String text = getResources().getString(R.string.checkout_adulthood_coin_notice);
                            SpannableString noticeSpannableString = new SpannableString(text);
                            // Example: a 30-character notice colours and links indices 17 to 28,
                            // leaving the last character plain.
                            int startIndex = text.length() - 13;
                            int endIndex = text.length() - 1;
                            noticeSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_active, null)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            noticeSpannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    viewModel.getArticleById("1645997766229479424");
                                }
                            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            ((TextView) getAdulthoodCoinConfirmDialog(CheckoutFragment.this).getCustomView().findViewById(R.id.message)).setText(noticeSpannableString);
                            ((TextView) getAdulthoodCoinConfirmDialog(CheckoutFragment.this).getCustomView().findViewById(R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

                            // Cancel releases the transaction right away and shows the row
                            // unselected; confirm only closes the dialog.
                            getAdulthoodCoinConfirmDialog(CheckoutFragment.this).getCustomView().findViewById(R.id.cancel).setOnClickListener(v -> {
                                viewModel.unLockAdulthoodCoin(mergeTransactionId);
                                mergeTransactionId = null;
                                if (dialogSafeToClose(getAdulthoodCoinConfirmDialog(CheckoutFragment.this))) {
                                    getAdulthoodCoinConfirmDialog(CheckoutFragment.this).dismiss();
                                }

                                binding.adulthoodPointSelectedLayout.setVisibility(View.GONE);
                                binding.adulthoodPointNotSelectLayout.setVisibility(View.VISIBLE);
                            });
                            getAdulthoodCoinConfirmDialog(CheckoutFragment.this).getCustomView().findViewById(R.id.confirm).setOnClickListener(v -> {
                                if (dialogSafeToClose(getAdulthoodCoinConfirmDialog(CheckoutFragment.this))) {
                                    getAdulthoodCoinConfirmDialog(CheckoutFragment.this).dismiss();
                                }
                            });
                        }
                    }
                });

            } else if (adulthoodCoinInfoDto.newData != null) {
                if (checkAdulthoodCoin) {
                    checkAdulthoodCoin = false;
                } else {
                    binding.adulthoodCoinView.setVisibility(View.VISIBLE);
                    binding.adulthoodCoinView.loadUrl("https://www.ticketing.example/app/cgift/");
                }
            }

        });

        collectViewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    getCollectViewModel(CheckoutFragment.this).resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
            }
        });

        collectViewModel.getErrorMessageLiveData().observe(this, errorMessage -> {
            dismissBusyMask();
            if (errorMessage != null && errorMessage.getErrorMessageDto() != null) {
                if (errorMessage.getErrorMessageDto().code != null) {
                    switch (errorMessage.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getCollectViewModel(CheckoutFragment.this).clearErrorMessage();
                }
            }
        });

        // The collected flag goes into the article arguments; both view models are reset before
        // navigating, so the same article is not opened again when LiveData redelivers.
        collectViewModel.getIsCollectedLiveData().observe(this, isCollected -> {
            if (isCollected == null) {
                return;
            }

            ArticleDto articleDto = viewModel.getArticleLiveData().getValue();
            if (articleDto != null) {
                if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
                    ArticleFragmentArgs articleFragmentArgs = new ArticleFragmentArgs.Builder(articleDto, isCollected).build();
                    getCollectViewModel(CheckoutFragment.this).reset();
                    viewModel.resetArticle();
                    getNavController().navigate(R.id.action_checkoutFragment_to_articleFragment, articleFragmentArgs.toBundle());
                }
            }
        });

        // Receives the contact chosen on the address screens. If any contact is set already, only
        // the slot named by currentConfigMailType is replaced. If none is set, the same contact
        // fills the ticket, merchandise and invoice slots at once. A null result shows the empty
        // layouts only for slots that are still unset.
        invoiceConfigViewModel.getMailContactResultLiveData().observe(this, new Observer<ContactDto>() {
            @Override
            public void onChanged(ContactDto contactDto) {
                Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (contactDto != null) {
                            if (currentTicketContactDto != null || getProductContact(CheckoutFragment.this) != null || getInvoiceContact(CheckoutFragment.this) != null) {
                                switch (getConfigMailType(CheckoutFragment.this)) {
                                    case 0:
                                        setCurrentTicketContactDto(CheckoutFragment.this, contactDto);
                                        binding.mailAddressEmptyLayout.setVisibility(View.GONE);
                                        binding.mailContactDataLayout.setVisibility(View.VISIBLE);
                                        binding.mailName.setText(OpenArtsUtil.getInstance().maskName(mContext, contactDto.name));
                                        TaiwanCityDto cityDto = OpenArtsUtil.getInstance().getCityByZipCode(mContext, contactDto.zipCode);
                                        TaiwanAreaDto areaDto = OpenArtsUtil.getInstance().getAreaFromCity(mContext, cityDto, contactDto.zipCode);
                                        String city = cityDto.cityName;
                                        String area = areaDto.name;
                                        String address = contactDto.address;
                                        String fullAddress = city + area + address;
                                        binding.mailAddress.setText(OpenArtsUtil.getInstance().maskAddress(mContext, fullAddress));
                                        binding.mailPhone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, contactDto.phoneNumber));
                                        break;
                                    case 1:
                                        setCurrentProductContactDto(CheckoutFragment.this, contactDto);
                                        binding.productMailAddressEmptyLayout.setVisibility(View.GONE);
                                        binding.productMailContactDataLayout.setVisibility(View.VISIBLE);
                                        binding.productMailName.setText(OpenArtsUtil.getInstance().maskName(mContext, contactDto.name));
                                        TaiwanCityDto productCityDto = OpenArtsUtil.getInstance().getCityByZipCode(mContext, contactDto.zipCode);
                                        TaiwanAreaDto productAreaDto = OpenArtsUtil.getInstance().getAreaFromCity(mContext, productCityDto, contactDto.zipCode);
                                        String productCity = productCityDto.cityName;
                                        String productArea = productAreaDto.name;
                                        String productAddress = contactDto.address;
                                        String productFullAddress = productCity + productArea + productAddress;
                                        binding.productMailAddress.setText(OpenArtsUtil.getInstance().maskAddress(mContext, productFullAddress));
                                        binding.productMailPhone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, contactDto.phoneNumber));
                                        break;
                                    case 2:
                                        setCurrentInvoiceContactDto(CheckoutFragment.this, contactDto);
                                        binding.contactDataEmptyLayout.setVisibility(View.GONE);
                                        binding.contactDataLayout.setVisibility(View.VISIBLE);
                                        binding.name.setText(OpenArtsUtil.getInstance().maskName(mContext, contactDto.name));
                                        TaiwanCityDto invoiceCityDto = OpenArtsUtil.getInstance().getCityByZipCode(mContext, contactDto.zipCode);
                                        TaiwanAreaDto invoiceAreaDto = OpenArtsUtil.getInstance().getAreaFromCity(mContext, invoiceCityDto, contactDto.zipCode);
                                        String invoiceCity = invoiceCityDto.cityName;
                                        String invoiceArea = invoiceAreaDto.name;
                                        String invoiceAddress = contactDto.address;
                                        String invoiceFullAddress = invoiceCity + invoiceArea + invoiceAddress;
                                        binding.address.setText(OpenArtsUtil.getInstance().maskAddress(mContext, invoiceFullAddress));
                                        binding.phone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, contactDto.phoneNumber));
                                        break;
                                }
                            } else {
                                // For the first fill, an empty note is stored as null, matching
                                // how the body builders send an empty productMailNote.
                                if (TextUtils.isEmpty(contactDto.note)) {
                                    contactDto.note = null;
                                }
                                setCurrentTicketContactDto(CheckoutFragment.this, contactDto);
                                binding.mailAddressEmptyLayout.setVisibility(View.GONE);
                                binding.mailContactDataLayout.setVisibility(View.VISIBLE);
                                binding.mailName.setText(OpenArtsUtil.getInstance().maskName(mContext, contactDto.name));
                                TaiwanCityDto cityDto = OpenArtsUtil.getInstance().getCityByZipCode(mContext, contactDto.zipCode);
                                TaiwanAreaDto areaDto = OpenArtsUtil.getInstance().getAreaFromCity(mContext, cityDto, contactDto.zipCode);
                                String city = cityDto.cityName;
                                String area = areaDto.name;
                                String address = contactDto.address;
                                String fullAddress = city + area + address;
                                binding.mailAddress.setText(OpenArtsUtil.getInstance().maskAddress(mContext, fullAddress));
                                binding.mailPhone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, contactDto.phoneNumber));

                                setCurrentProductContactDto(CheckoutFragment.this, contactDto);
                                binding.productMailAddressEmptyLayout.setVisibility(View.GONE);
                                binding.productMailContactDataLayout.setVisibility(View.VISIBLE);
                                binding.productMailName.setText(OpenArtsUtil.getInstance().maskName(mContext, contactDto.name));
                                // The merchandise and invoice slots reuse the address already
                                // built for the ticket slot, since it is the same contact.
                                binding.productMailAddress.setText(OpenArtsUtil.getInstance().maskAddress(mContext, fullAddress));
                                binding.productMailPhone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, contactDto.phoneNumber));

                                setCurrentInvoiceContactDto(CheckoutFragment.this, contactDto);
                                binding.contactDataEmptyLayout.setVisibility(View.GONE);
                                binding.contactDataLayout.setVisibility(View.VISIBLE);
                                binding.name.setText(OpenArtsUtil.getInstance().maskName(mContext, contactDto.name));
                                binding.address.setText(OpenArtsUtil.getInstance().maskAddress(mContext, fullAddress));
                                binding.phone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, contactDto.phoneNumber));
                            }
                        } else {
                            if (currentTicketContactDto == null) {
                                binding.mailAddressEmptyLayout.setVisibility(View.VISIBLE);
                                binding.mailContactDataLayout.setVisibility(View.GONE);
                            }
                            if (getProductContact(CheckoutFragment.this) == null) {
                                binding.productMailAddressEmptyLayout.setVisibility(View.VISIBLE);
                                binding.productMailContactDataLayout.setVisibility(View.GONE);
                            }
                            if (getInvoiceContact(CheckoutFragment.this) == null) {
                                binding.contactDataEmptyLayout.setVisibility(View.VISIBLE);
                                binding.contactDataLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });

            }
        });

        // A saved contact fills the mail contact LiveData only while it is still empty, and that
        // fills the contact slots through the observer above. The saved barcode and company data
        // reach the inputs only on the first setting, guarded by initValue.
        invoiceConfigViewModel.getInvoiceConfigSettingLiveData().observe(this, new Observer<InvoiceConfigSettingDto>() {
            @Override
            public void onChanged(InvoiceConfigSettingDto invoiceConfigSettingDto) {
                if (invoiceConfigSettingDto == null) {
                    binding.contactDataEmptyLayout.setVisibility(View.VISIBLE);
                    binding.contactDataLayout.setVisibility(View.GONE);
                } else {
                    if (invoiceConfigSettingDto.contact == null) {
                        binding.contactDataEmptyLayout.setVisibility(View.VISIBLE);
                        binding.contactDataLayout.setVisibility(View.GONE);
                    } else {
                        binding.contactDataEmptyLayout.setVisibility(View.GONE);
                        binding.contactDataLayout.setVisibility(View.VISIBLE);
                        if (invoiceConfigViewModel.getMailContactResultLiveData().getValue() == null) {
                            invoiceConfigViewModel.setMailContact(new ContactDto(invoiceConfigSettingDto.contact.name, invoiceConfigSettingDto.contact.phoneNumber, invoiceConfigSettingDto.contact.zipCode, invoiceConfigSettingDto.contact.address, TextUtils.isEmpty(binding.productMailNote.getText().toString()) ? null : binding.productMailNote.getText().toString()));
                        }
                    }
                    if (invoiceConfigSettingDto.mobileBarcode != null) {
                        if (initValue) {
                            binding.phoneBarcodeInput.setText(invoiceConfigSettingDto.mobileBarcode);
                            binding.savePhoneBarcode.setChecked(true);
                        }
                    }
                    if (invoiceConfigSettingDto.company != null) {
                        if (initValue) {
                            binding.companyNameInput.setText(invoiceConfigSettingDto.company.letterhead);
                            binding.companyInvoiceNumberInput.setText(invoiceConfigSettingDto.company.taxId);
                            binding.saveCompanyInvoiceNumber.setChecked(true);

                        }
                    }
                    // Cleared only after a non-null setting, so a null first emission does not use
                    // up the one-time fill.
                    setInitValue(CheckoutFragment.this, false);
                }
            }
        });

        artCoinViewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    getArtCoinViewModel(CheckoutFragment.this).resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
            }
        });

        artCoinViewModel.getErrorMessageLiveData().observe(this, errorMessage -> {
            dismissBusyMask();
            if (errorMessage != null && errorMessage.getErrorMessageDto() != null) {
                if (errorMessage.getErrorMessageDto().code != null) {
                    switch (errorMessage.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getArtCoinViewModel(CheckoutFragment.this).clearErrorMessage();
                }
            }
        });

        // Fetches the coin amounts for these coupon mappings; the checkout list observer asks
        // again after every reload.
        artCoinViewModel.getCheckoutCoinAmount(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));

        // The row labels come from the string array, and a clicked position becomes vehicle
        // directly.
        vehicleAdapter = new VehicleAdapter(Lists.newArrayList(getResources().getStringArray(R.array.invoice_vehicle_option)));
        viewModel.getShoppingAgreement();
        viewModel.getWelfareUnitList();
        viewModel.getGooglePayConfig();
        // The first coin info request runs while checkAdulthoodCoin is still true, so its reply
        // only records an existing transaction.
        viewModel.getAdulthoodCoinInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
        pickupOptionAdapter = new PickupOptionAdapter(Lists.newArrayList(), new CheckoutFragmentPickupListener(this), 0);
        pickupProductOptionAdapter = new PickupOptionAdapter(Lists.newArrayList(), new CheckoutFragmentProductPickupListener(this), 1);
        welfareUnitAdapter = new WelfareUnitAdapter(Lists.newArrayList());
        // Picking a unit stores it, shows its name and collapses the list.
        welfareUnitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentWelfareUnit(CheckoutFragment.this, (WelfareUnitDto) adapter.getData().get(position));
                binding.welfareUnit.setText(currentWelfareUnit.name);
                binding.welfareList.setVisibility(View.GONE);
            }
        });
        // Both dialogs are built non-cancelable here and filled with data each time before they
        // are shown.
        artFunConfirmDialog = new MaterialDialog.Builder(mContext).customView(R.layout.art_fun_confirm_dialog, false).cancelable(false).build();
        adulthoodCoinConfirmDialog = new MaterialDialog.Builder(mContext).customView(R.layout.adulthood_coin_confirm_dialog, false).cancelable(false).build();
        initElectronicProvidedDialog();
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each view creation adds a new popup instance to agreementPlaceHolder, hidden at first,
        // and replaces the field; later transactions only show or hide it.
        binding = DataBindingUtil.inflate(inflater, R.layout.checkout_frag, container, false);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        agreementPopupFragment = NoticePopupFragment.newInstance();
        ft.add(R.id.agreementPlaceHolder, agreementPopupFragment);
        ft.hide(agreementPopupFragment);
        ft.commit();
        return binding.getRoot();
    }

    /**
     * The view models belong to the activity, so their state is cleared here. A held transaction
     * is unlocked unless the fail screen took it over through goCheckoutFail.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.disconnectToServer();
        viewModel.reset();
        mainViewModel.resetDataStatus();
        mainViewModel.clearErrorMessage();
        invoiceConfigViewModel.reset();
        invoiceConfigViewModel.resetMailContact();
        if (!TextUtils.isEmpty(mergeTransactionId) && !goCheckoutFail) {
            viewModel.unLockAdulthoodCoin(mergeTransactionId);
        }
        if (dialogSafeToClose(adulthoodCoinConfirmDialog)) {
            adulthoodCoinConfirmDialog.dismiss();
        }
    }

    /**
     * Agreeing in the popup checks agreementCheck, whose listener runs checkAgreement and clears
     * the error border.
     */
    @Override
    public void onNoticeConfirm() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.hide(agreementPopupFragment);
        ft.commit();
        binding.agreementCheck.setChecked(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the view model the app went to the background; onResume sets it back.
        viewModel.setAppInBackground(true);
    }

    /**
     * Restores what the rebuilt view lost: countdown, invoice settings (fetched again on every
     * resume), payment radio, pickup selections, art coin row, scroll position and vehicle
     * section. Checking a payment radio here can run its listener again, so the ATM radio asks the
     * server for ATM approval again.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.setAppInBackground(false);
        startCountdown(mainViewModel.getCartInfoLiveData().getValue(), false, this.binding.shoppingCart);
        invoiceConfigViewModel.getInvoiceSetting();
        switch (currentPaymentOption) {
            case 3:
                binding.paymentOptionList.check(R.id.optionATM);
                break;
            case 2:
                binding.paymentOptionList.check(R.id.optionGooglePay);
                break;
            case 1:
                binding.paymentOptionList.check(R.id.optionAECard);
                break;
            case 0:
                binding.paymentOptionList.check(R.id.optionCreditCard);
                break;
        }
        if (checkoutListDto.ticketTypes != null) {
            pickupOptionAdapter.setSelectedValue(currentPickupType);
        }
        if (checkoutListDto.merchandiseTicketTypes != null) {
            pickupProductOptionAdapter.setSelectedValue(currentProductPickupType);
        }
        // Restores the art coin row only when an amount is in use; an unused row keeps its layout
        // state.
        if (useArtCoinAmount > 0) {
            binding.artPointDiscount.setText(String.format(getResources().getString(R.string.common_discount), formatter.format(useArtCoinAmount)));
            binding.pointSelectedLayout.setVisibility(View.VISIBLE);
        }
        binding.scrollView.scrollTo(0, currentScrollY);
        if (vehicle != -1) {
            // Shows the saved vehicle's label and only that vehicle's input section, and clears
            // any error styling.
            binding.invoiceVehicle.setText(((VehicleAdapter) binding.vehicleList.getAdapter()).getData().get(vehicle));
            binding.memberVehicleLayout.setVisibility(vehicle == 0 ? View.VISIBLE : View.GONE);
            binding.memberVehicleHint.setVisibility(vehicle == 0 ? View.VISIBLE : View.GONE);
            binding.addAddressNotice.setVisibility(vehicle == 0 ? View.VISIBLE : View.GONE);
            binding.phoneBarcodeLayout.setVisibility(vehicle == 1 ? View.VISIBLE : View.GONE);
            binding.donateLayout.setVisibility(vehicle == 2 ? View.VISIBLE : View.GONE);
            binding.companyInvoiceLayout.setVisibility(vehicle == 3 ? View.VISIBLE : View.GONE);
            binding.invoiceVehicleTitle.setTextColor(getResources().getColor(R.color.checkout_text_primary, null));
            binding.invoiceVehicleLayout.setBackground(null);
            binding.invoiceVehicleLayout.setBackgroundColor(getResources().getColor(R.color.white));

            // Except for donation, the adapter's setOnItemClick is applied to the first welfare
            // row.
            if (vehicle != 2) {
                if (welfareUnitAdapter != null && !welfareUnitAdapter.getData().isEmpty()) {
                    welfareUnitAdapter.setOnItemClick(binding.welfareList, 0);
                }
            }
        }
        // With a transaction held, the coin info is fetched again. If neither checkAdulthoodCoin
        // nor goCheckoutFail is set, that reply reopens the confirm dialog.
        if (!TextUtils.isEmpty(mergeTransactionId)) {
            viewModel.getAdulthoodCoinInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs
                    .fromBundle(getArguments())
                    .getMappingList()
                    .mappingList));
        }
    }


    @Override
    @RequiresApi(api = 24)
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // position is stored as vehicle, so the list order must match the VEHICLE_* values. The
        // radios are updated through the list's child views, which reach only rows that are laid
        // out.
        vehicleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                vehicle = position;
                binding.invoiceVehicle.setText((String) adapter.getData().get(position));

                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((RadioButton) binding.vehicleList.getChildAt(i).findViewById(R.id.radioButton)).setChecked(i == position);
                }

                binding.vehicleList.setVisibility(View.GONE);
                binding.memberVehicleLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                binding.memberVehicleHint.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                binding.addAddressNotice.setVisibility(vehicle == 0 ? View.VISIBLE : View.GONE);

                binding.phoneBarcodeLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                binding.donateLayout.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                binding.companyInvoiceLayout.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                binding.invoiceVehicleTitle.setTextColor(getResources().getColor(R.color.checkout_text_primary, null));
                binding.invoiceVehicleLayout.setBackground(null);
                binding.invoiceVehicleLayout.setBackgroundColor(getResources().getColor(R.color.white));
                if (vehicle != 2 && welfareUnitAdapter != null && welfareUnitAdapter.getData().size() > 0) {
                    welfareUnitAdapter.setOnItemClick(binding.welfareList, 0);
                }
            }
        });

        // Donation defaults to choosing a welfare unit instead of typing a love code.
        binding.chooseUnit.setChecked(true);

        binding.pickUpOptionList.setAdapter(pickupOptionAdapter);
        binding.pickUpOptionList.setLayoutManager(new LinearLayoutManager(mContext));

        binding.productDeliverOptionList.setAdapter(pickupProductOptionAdapter);
        binding.productDeliverOptionList.setLayoutManager(new LinearLayoutManager(mContext));

        binding.welfareList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.welfareList.setAdapter(welfareUnitAdapter);

        if (currentWelfareUnit != null) {
            binding.welfareUnit.setText(currentWelfareUnit.name);
        }

        // Switching to a chosen unit clears the typed-code error; the selector and the input swap
        // visibility with the radio.
        binding.donateOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.chooseUnit.getId()) {
                    binding.donateCodeInputErrorNotice.setVisibility(View.GONE);
                    binding.loveCodeInput.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
                }
                binding.welfareUnitSelector.setVisibility(
                        checkedId == binding.chooseUnit.getId() ? View.VISIBLE : View.GONE
                );
                binding.loveCodeInput.setVisibility(
                        checkedId == binding.inputUnit.getId() ? View.VISIBLE : View.GONE
                );
            }
        });

        binding.vehicleList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.vehicleList.setAdapter(vehicleAdapter);

        binding.welfareUnitSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                binding.welfareList.setVisibility(binding.welfareList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // Toggles the vehicle list. getChildAt sees only rows already laid out, so the saved
        // vehicle's radio is checked 100 ms after the list is made visible, on the main thread.
        binding.invoiceVehicleSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                binding.vehicleList.setVisibility(binding.vehicleList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                Completable.complete().delay(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                if (binding.vehicleList.getVisibility() == View.VISIBLE) {
                                    if (vehicle != -1) {
                                        for (int i = 0; i < ((VehicleAdapter) binding.vehicleList.getAdapter()).getData().size(); i++) {
                                            ((RadioButton) binding.vehicleList.getChildAt(i).findViewById(R.id.radioButton)).setChecked(i == vehicle);
                                        }
                                    }
                                }
                            }
                        });
            }
        });

        // Card and ATM path, with the same checks as onCheckoutClick. Non-contiguous seats use a
        // confirm/cancel dialog ending in confirmCheckout. The pickup term !(visible && type ==
        // -1) is equal to onCheckoutClick's (hidden || type != -1).
        binding.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkoutAdulthoodCoinAvailable()) {
                    boolean pickUpValid = checkoutPickUpAvailable();
                    new StringBuilder().append("onClick:aa pickUpValid = ").append(pickUpValid);
                    boolean invoiceValid = checkoutInvoiceAvailable();
                    new StringBuilder().append("onClick:aa invoiceValid = ").append(invoiceValid);
                    boolean agreementValid = checkAgreement();
                    new StringBuilder().append("onClick:aa agreementValid = ").append(agreementValid);
                    boolean artFunValid = checkArtFun();
                    new StringBuilder().append("onClick:aa artFunValid = ").append(artFunValid);
                    boolean paymentValid = checkPayment();
                    if (pickUpValid
                            && invoiceValid
                            && agreementValid
                            && artFunValid
                            && !(binding.ticketDataLayout.getVisibility() == View.VISIBLE
                            && currentPickupType == -1)
                            && paymentValid) {
                        if (checkoutListDto.isContinuous != null && !checkoutListDto.isContinuous) {
                            showConfirmCancelDialog(
                                    getResources().getString(R.string.checkout_seat_not_continue_alert_title),
                                    getResources().getString(R.string.checkout_seat_not_continue_alert_message),
                                    (View.OnClickListener) dialogView -> {
                                        closeConfirmCancelDialog();
                                        confirmCheckout();
                                    },
                                    (View.OnClickListener) dialogView -> {
                                        closeConfirmCancelDialog();
                                    }
                            );
                            setDialogConfirmCancelText(
                                    getResources().getString(R.string.common_confirm),
                                    getResources().getString(R.string.common_cancel)
                            );
                        } else {
                            confirmCheckout();
                        }
                    } else {
                        showConfirmDialog(
                                null,
                                getResources().getString(R.string.checkout_data_not_complete_warning)
                        );
                    }
                } else {
                    showConfirmDialog(
                            getResources().getString(R.string.common_error_dialog_title),
                            getResources().getString(R.string.checkout_discount_must_use_adulthood_coin),
                            (View.OnClickListener) dialogView -> {
                                closeConfirmDialog();
                            }
                    );
                }
            }
        });

        // Resets the view model and then uses the same exits as the system back button.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.reset();
                handleBackPressed();
            }
        });

        binding.closeVerify.setOnClickListener(this::onCheckoutVerifyCloseClick);

        // Pressing done validates the field at once, so the error shows before submitting.
        binding.phoneBarcodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkPhoneBarcode();
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    return true;
                }
                return false;
            }
        });

        binding.loveCodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkDonateCode();
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    return true;
                }
                return false;
            }
        });

        binding.companyInvoiceNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkCompanyInvoiceCode();
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    return true;
                }
                return false;
            }
        });

        // Toggling agreementCheck updates the section's error border through checkAgreement.
        binding.agreementCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkAgreement();
            }
        });

        binding.agreeProductCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkAgreement();
            }
        });

        binding.agreeMailCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkAgreement();
            }
        });

        // The popup gets text only after the agreement has loaded; it is shown either way.
        binding.agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(viewModel.getShoppingAgreementLiveData().getValue())) {
                    agreementPopupFragment.setContent(
                            getResources().getString(R.string.checkout_agreement),
                            viewModel.getShoppingAgreementLiveData().getValue(),
                            null,
                            getResources().getString(R.string.common_agree)
                    );
                }
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.show(agreementPopupFragment);
                transaction.commit();
            }
        });

        // Picking a radio swaps the pay and googlePay buttons and records currentPaymentOption.
        // Google Pay asks the view model to set up payments, and readiness then shows the
        // googlePay button. ATM first asks the server whether ATM is allowed and removes pickup
        // type 2 from the ticket list.
        binding.paymentOptionList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                if (checkedId == R.id.optionCreditCard) {
                    binding.pay.setVisibility(View.VISIBLE);
                    binding.googlePay.setVisibility(View.GONE);
                    binding.atmNotice.setVisibility(View.GONE);
                    currentPaymentOption = 0;
                } else if (checkedId == R.id.optionAECard) {
                    binding.pay.setVisibility(View.VISIBLE);
                    binding.googlePay.setVisibility(View.GONE);
                    binding.atmNotice.setVisibility(View.GONE);
                    currentPaymentOption = 1;
                } else if (checkedId == R.id.optionGooglePay) {
                    binding.pay.setVisibility(View.GONE);
                    binding.atmNotice.setVisibility(View.GONE);
                    binding.paymentLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    viewModel.initGooglePay();
                    currentPaymentOption = 2;
                } else if (checkedId == R.id.optionATM) {
                    if (binding.optionATM.isChecked()) {
                        binding.pay.setVisibility(View.VISIBLE);
                        binding.googlePay.setVisibility(View.GONE);

                        // The server's answer arrives as an ATM state status and either keeps ATM
                        // or checks the earlier radio again.
                        viewModel.checkConfirmCheckoutATMState();

                        List<TicketTypeDto> list = Lists.newArrayList();

                        if (checkoutListDto.ticketTypes != null) {
                            for (TicketTypeDto ticketType : checkoutListDto.ticketTypes) {
                                if (ticketType.value != 2) {
                                    list.add(ticketType);
                                }
                            }
                        }
                        currentPaymentOption = 3;
                        // The selection passed is unchanged, so a previous choice of 2 stays in
                        // currentPickupType although it is no longer listed.
                        updatePickupOptionList(list, currentPickupType);
                    }
                }
            }
        });

        // The Google Pay button runs onCheckoutClick, which ends in confirmGooglePay.
        binding.googlepayButton.setOnClickListener(this::onCheckoutClick);

        binding.mailContactDataLayout.setOnClickListener(this::onEditTicketContactClick);

        binding.productMailContactDataLayout.setOnClickListener(this::onEditProductContactClick);

        binding.contactDataLayout.setOnClickListener(this::onEditInvoiceContactClick);

        // These add-new buttons clear the matching contact before opening the empty address form.
        binding.addNewMailAddress.setOnClickListener(this::onRemoveTicketAddressClick);

        binding.addNewProductMailAddress.setOnClickListener(this::onRemoveProductAddressClick);

        binding.addNewAddress.setOnClickListener(this::onRemoveInvoiceAddressClick);

        // Multiple windows are enabled so pages can open popups, which MyChrome.onCreateWindow
        // shows in a dialog.
        binding.adulthoodCoinView.setWebChromeClient(new MyChrome());
        binding.adulthoodCoinView.getSettings().setLoadWithOverviewMode(true);
        binding.adulthoodCoinView.getSettings().setJavaScriptEnabled(true);
        binding.adulthoodCoinView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.adulthoodCoinView.clearCache(true);
        binding.adulthoodCoinView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.adulthoodCoinView.getSettings().setSupportMultipleWindows(true);
        binding.adulthoodCoinView.getSettings().setDomStorageEnabled(true);
        binding.adulthoodCoinView.getSettings().setAllowFileAccess(true);
        binding.adulthoodCoinView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // The page calls these methods on a background thread, so UI work moves to the main
        // thread. Agreement sends the newData order and its callback URL to the page.
        // transactionData keeps the merge id, shows the confirm dialog and registers the
        // transaction. windowClose hides the view.
        binding.adulthoodCoinView.addJavascriptInterface(new AdulthoodCoinInterface(new AdulthoodCoinInterface.AdulthoodCoinInterfaceInterface() {
            @Override
            public void onAgreementCheck(Boolean agree) {
                Completable.complete().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (agree) {
                            Gson gson = new Gson();
                            new StringBuilder().append("run: api02 = ").append(gson.toJson(viewModel.getAdulthoodCoinInfoLiveData().getValue().newData));
                            sendOrder(gson.toJson(viewModel.getAdulthoodCoinInfoLiveData().getValue().newData), viewModel.getAdulthoodCoinInfoLiveData().getValue().newData.callbackUrl);
                        } else {
                            binding.adulthoodCoinView.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorData) {
                new Throwable(errorData);
            }

            // Reads mergeTransactionId and amount from the page's JSON; a JSON error drops the
            // message and nothing changes.
            @Override
            public void transactionData(String data) {
                new StringBuilder().append("transactionData: data = ").append(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    mergeTransactionId = jsonObject.getString("mergeTransactionId");
                    new StringBuilder().append("transactionData: mergeTransactionId = ").append(mergeTransactionId);
                    Completable.complete().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            adulthoodCoinConfirmDialog.show();
                            SpannableString hintSpannableString = new SpannableString(
                                    String.format(
                                            getResources().getString(R.string.checkout_adulthood_coin_discount),
                                            formatter.format(jsonObject.getInt("amount"))
                                    )
                            );
                            hintSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 6, hintSpannableString.length(), 0);
                            ((TextView) adulthoodCoinConfirmDialog.getCustomView().findViewById(R.id.discountPrice)).setText(hintSpannableString);
                            String noticeStr = getResources().getString(R.string.checkout_adulthood_coin_notice);
                            SpannableString noticeSpannableString = new SpannableString(noticeStr);
                            noticeSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_active, null)), noticeStr.length() - 13, noticeStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            noticeSpannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    viewModel.getArticleById("1645997766229479424");
                                }
                            }, noticeStr.length() - 13, noticeStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((TextView) adulthoodCoinConfirmDialog.getCustomView().findViewById(R.id.message)).setText(noticeSpannableString);
                            ((TextView) adulthoodCoinConfirmDialog.getCustomView().findViewById(R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
                            adulthoodCoinConfirmDialog.getCustomView().findViewById(R.id.cancel).setOnClickListener(v -> {
                                viewModel.unLockAdulthoodCoin(mergeTransactionId);
                                mergeTransactionId = null;
                                if (dialogSafeToClose(adulthoodCoinConfirmDialog)) {
                                    adulthoodCoinConfirmDialog.dismiss();
                                }
                                binding.adulthoodPointSelectedLayout.setVisibility(View.GONE);
                                binding.adulthoodPointNotSelectLayout.setVisibility(View.VISIBLE);
                            });
                            adulthoodCoinConfirmDialog.getCustomView().findViewById(R.id.confirm).setOnClickListener(v -> {
                                if (dialogSafeToClose(adulthoodCoinConfirmDialog)) {
                                    adulthoodCoinConfirmDialog.dismiss();
                                }
                                // Confirming shows the selected row; the registration below leads
                                // to the add-transaction status, which reloads the totals.
                                binding.adulthoodPointNotSelectLayout.setVisibility(View.GONE);
                                binding.adulthoodPointSelectedLayout.setVisibility(View.VISIBLE);
                            });
                            viewModel.addAdulthoodCoinTransactionInfo(mergeTransactionId);
                        }
                    });
                } catch (JSONException ignored) {

                }
            }

            @Override
            public void windowClose() {
                Completable.complete().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        binding.adulthoodCoinView.setVisibility(View.GONE);
                    }
                });
            }
        }), "cgift_android");

        binding.artFunView.setWebChromeClient(new MyChrome());
        binding.artFunView.getSettings().setLoadWithOverviewMode(true);
        binding.artFunView.getSettings().setJavaScriptEnabled(true);
        binding.artFunView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.artFunView.clearCache(true);
        binding.artFunView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.artFunView.getSettings().setSupportMultipleWindows(true);
        binding.artFunView.getSettings().setDomStorageEnabled(true);
        binding.artFunView.getSettings().setAllowFileAccess(true);
        binding.artFunView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // The art-fun page's bridge. Agreement sends the ArtFunDto to the page, and refusal resets
        // the choice. onGetSerialNumbers keeps the coupon data, sums its deductions for the
        // confirm dialog and, on confirm, either requests Google Pay or submits the card/ATM
        // checkout with that data.
        binding.artFunView.addJavascriptInterface(new EFunInterface(new EFunInterface.EFunInterfaceInterface() {
            @Override
            public void onAgreementCheck(Boolean agree) {
                new StringBuilder().append("onAgreementCheck: ").append(agree);
                if (agree) {
                    sendArtFunOrder(viewModel.getArtFunLiveData().getValue());
                } else {
                    Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            if (!binding.optionNone.isChecked()) {
                                binding.optionInvisible.setChecked(true);
                                currentArtFunOption = -1;
                                binding.artFunNotice.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String errorData) {
                new Throwable(errorData);
            }

            @Override
            public void onGetSerialNumbers(String data) {
                new StringBuilder().append("onGetSerialNumbers: ").append(data);
                Completable.complete().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        artFunData = data;
                        ArtFunNextDto next = new Gson().fromJson(data, ArtFunNextDto.class);
                        int price = 0;
                        // Example: tickets deducting 100, 200 and 150 across two order items give
                        // a price of 450; with a total of 1,000 the dialog shows 550 to pay.
                        for (ArtFunOrderInfoDto item : next.orderInfo) {
                            for (ArtFunOrderTicketDto ticket : item.tickets) {
                                price += ticket.deductAmount;
                            }
                        }
                        SpannableString hintSpannableString = new SpannableString(
                                String.format(
                                        getResources().getString(R.string.checkout_art_fun_discount),
                                        formatter.format(price)
                                )
                        );
                        // Colour starts at character 7, leaving the first seven characters of the
                        // discount text plain.
                        hintSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), 7, hintSpannableString.length(), 0);
                        ((TextView) artFunConfirmDialog.getCustomView().findViewById(R.id.discountPrice)).setText(hintSpannableString);
                        if (viewModel.getCheckoutListLiveData().getValue() != null && viewModel.getCheckoutListLiveData().getValue().totalPrice != null) {
                            ((TextView) artFunConfirmDialog.getCustomView().findViewById(R.id.totalPrice)).setText(
                                    String.format(
                                            getResources().getString(R.string.checkout_art_fun_total_price),
                                            formatter.format(viewModel.getCheckoutListLiveData().getValue().totalPrice)
                                    )
                            );
                            ((TextView) artFunConfirmDialog.getCustomView().findViewById(R.id.checkoutPrice)).setText(
                                    String.format(
                                            getResources().getString(R.string.checkout_art_fun_checkout_price),
                                            formatter.format(viewModel.getCheckoutListLiveData().getValue().totalPrice - price)
                                    )
                            );
                        }

                        // Cancel releases the coupon case on the server and resets the art-fun
                        // choice.
                        artFunConfirmDialog.getCustomView().findViewById(R.id.cancel).setOnClickListener(v -> {
                            if (dialogSafeToClose(artFunConfirmDialog)) {
                                artFunConfirmDialog.dismiss();
                            }
                            viewModel.unLockArtFun(next.caseSeq);
                            if (!binding.optionNone.isChecked()) {
                                binding.optionInvisible.setChecked(true);
                                currentArtFunOption = -1;
                            }
                        });
                        // Option 2 is Google Pay: confirm only opens the payment sheet, and
                        // handleActivityResult builds the body with artFunData.
                        if (currentPaymentOption == 2) {
                            artFunConfirmDialog.getCustomView().findViewById(R.id.confirm).setOnClickListener(v -> {
                                if (dialogSafeToClose(artFunConfirmDialog)) {
                                    artFunConfirmDialog.dismiss();
                                }
                                viewModel.requestPayment(checkoutListDto);
                            });
                        } else {
                            artFunConfirmDialog.getCustomView().findViewById(R.id.confirm).setOnClickListener(v -> {
                                if (dialogSafeToClose(artFunConfirmDialog)) {
                                    artFunConfirmDialog.dismiss();
                                }
                                InvoiceDataDto invoiceData = null;
                                switch (vehicle) {
                                    case 0:
                                        invoiceData = new InvoiceDataDto(null, null, null, null);
                                        break;
                                    case 1:
                                        invoiceData = new InvoiceDataDto(null, null, binding.phoneBarcodeInput.getText().toString(), null);
                                        if (binding.savePhoneBarcode.isChecked()) {
                                            invoiceConfigViewModel.updateMobileBarcode(new MobileBarcodeDto(binding.phoneBarcodeInput.getText().toString()));
                                        }
                                        break;
                                    case 2:
                                        if (binding.chooseUnit.isChecked()) {
                                            if (currentWelfareUnit != null && currentWelfareUnit.loveCode != null) {
                                                invoiceData = new InvoiceDataDto(
                                                        null,
                                                        null,
                                                        null,
                                                        currentWelfareUnit.loveCode
                                                );
                                            }
                                        } else {
                                            invoiceData = new InvoiceDataDto(null, null, null, binding.loveCodeInput.getText().toString());
                                        }
                                        break;
                                    case 3:
                                        invoiceData = new InvoiceDataDto(binding.companyInvoiceNumberInput.getText().toString(), binding.companyNameInput.getText().toString(), null, null);
                                        if (binding.saveCompanyInvoiceNumber.isChecked()) {
                                            invoiceConfigViewModel.updateCompanyInvoiceData(new CompanyInvoiceDto(binding.companyNameInput.getText().toString(), binding.companyInvoiceNumberInput.getText().toString()));
                                        }
                                        break;
                                }
                                // Only the AE radio maps to 1; every other radio, including ATM,
                                // sends type 0 on this path.
                                int paymentType = binding.paymentOptionList.getCheckedRadioButtonId() == R.id.optionCreditCard ?
                                        0
                                        :
                                        (binding.paymentOptionList.getCheckedRadioButtonId() == R.id.optionAECard ?
                                                1
                                                :
                                                0
                                        );
                                checkoutTrace = FirebasePerformance.getInstance().newTrace("CHECKOUT_FINISH");
                                checkoutTrace.start();
                                // The typed productMailNote text becomes the contact's note; an
                                // empty field is sent as null. There may be no product contact.
                                if (currentProductContactDto != null) {
                                    currentProductContactDto.note = TextUtils.isEmpty(binding.productMailNote.getText().toString()) ? null : binding.productMailNote.getText().toString();
                                }
                                // Here the product contact is sent whenever delivery type 0 is
                                // chosen, and the coupon data is the last field.
                                viewModel.checkout(
                                        new CheckoutBodyDto(
                                                checkoutListDto.confirmationCode,
                                                viewModel.getIdempotencyKey(),
                                                paymentType,
                                                currentPickupType == -1 ? null : currentPickupType,
                                                currentProductPickupType == -1 ? null : currentProductPickupType,
                                                binding.agreeMailCheck.isChecked(),
                                                CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList,
                                                invoiceData,
                                                currentPickupType == 2 ? currentTicketContactDto : null,
                                                currentProductPickupType == 0 ? currentProductContactDto : null,
                                                new AdulthoodCoinDto(
                                                        mergeTransactionId
                                                ),
                                                new ArtCoinDto(
                                                        useArtCoinAmount
                                                ),
                                                data
                                        )
                                );
                            });
                        }
                        artFunConfirmDialog.show();
                    }
                });
            }
        }), "art_fun_android");
        // Shows the notice for the choice remembered in the field, which matters when the view is
        // rebuilt.
        setArtFunNotice(currentArtFunOption);

        // Without availability data the section is hidden. Otherwise it shows if canUse or
        // canUseMarcom is set; the normal radio follows canUse, and the student radio needs both
        // showArtFunStudent and canUseMarcom.
        if (CheckoutFragmentArgs.fromBundle(getArguments()).getArtFunAvailable() == null) {
            binding.artFunLayout.setVisibility(View.GONE);
        } else {
            binding.artFunLayout.setVisibility(
                    CheckoutFragmentArgs.fromBundle(getArguments()).getArtFunAvailable().canUse
                            ||
                            CheckoutFragmentArgs.fromBundle(getArguments()).getArtFunAvailable().canUseMarcom
                            ?
                            View.VISIBLE
                            :
                            View.GONE
            );
            binding.optionNormal.setVisibility(
                    CheckoutFragmentArgs.fromBundle(getArguments()).getArtFunAvailable().canUse
                            ?
                            View.VISIBLE
                            :
                            View.GONE
            );
            if (CheckoutFragmentArgs.fromBundle(getArguments()).getShowArtFunStudent()) {
                binding.optionStudent.setVisibility(
                        CheckoutFragmentArgs.fromBundle(getArguments()).getArtFunAvailable().canUseMarcom
                                ?
                                View.VISIBLE
                                :
                                View.GONE
                );
            } else {
                binding.optionStudent.setVisibility(View.GONE);
            }
        }

        // Same point-row rule as the checkout list observer, except the special cases test
        // enableCulturalGift. Example: total 50 with pickup 2 and nothing used shows the row only
        // when cultural gifts are enabled.
        boolean canUserArtCoin = checkoutListDto.enableCultureCoin || checkoutListDto.enableCulturalGift;
        boolean isAvailableArtCoin = useArtCoin || !TextUtils.isEmpty(mergeTransactionId);

        if (canUserArtCoin) {
            if (isAvailableArtCoin) {
                binding.pointLayout.setVisibility(View.VISIBLE);
            } else {
                if (checkoutListDto.totalPrice > 0) {
                    if (currentPickupType == 2 && checkoutListDto.totalPrice == 50) {
                        binding.pointLayout.setVisibility(
                                checkoutListDto.enableCulturalGift ?
                                        View.VISIBLE
                                        :
                                        View.GONE
                        );
                    } else {
                        binding.pointLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.pointLayout.setVisibility(
                            checkoutListDto.enableCulturalGift ?
                                    View.VISIBLE
                                    :
                                    View.GONE
                    );
                }
            }
        } else {
            binding.pointLayout.setVisibility(View.GONE);
        }

        // Both states of each row share one handler, so tapping a selected row reopens the same
        // flow.
        binding.adulthoodPointNotSelectLayout.setOnClickListener(getAdulthoodCoinOnClickListener());
        binding.adulthoodPointSelectedLayout.setOnClickListener(getAdulthoodCoinOnClickListener());

        binding.pointNotSelectLayout.setOnClickListener(getArtCoinOnClickListener());
        binding.pointSelectedLayout.setOnClickListener(getArtCoinOnClickListener());

        // While art coins are in use, art-fun is refused with a dialog and optionNone is checked
        // again. Otherwise the option is recorded and its notice shown, and the hidden placeholder
        // radio maps to -1. The test reads the option held before this change, so with -1 still
        // held a new choice is recorded.
        binding.artFunOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (useArtCoin && currentArtFunOption != -1) {
                    binding.optionNone.setChecked(true);
                    showConfirmDialog(
                            getResources().getString(R.string.checkout_discount_limit_dialog_tilte),
                            getResources().getString(R.string.checkout_discount_limit_dialog_message_artfun)
                    );
                } else {
                    if (checkedId == R.id.optionNone) {
                        currentArtFunOption = 0;
                        setArtFunNotice(0);
                    } else if (checkedId == R.id.optionNormal) {
                        currentArtFunOption = 1;
                        setArtFunNotice(1);
                    } else if (checkedId == R.id.optionStudent) {
                        currentArtFunOption = 2;
                        setArtFunNotice(2);
                    } else {
                        currentArtFunOption = -1;
                        binding.artFunNotice.setVisibility(View.GONE);
                    }
                }
            }
        });

        // While the note has focus, the item_background_error drawable is its border; losing focus
        // restores the grey border and hides the keyboard.
        binding.productMailNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.productMailNote.setBackground(
                        hasFocus ?
                                getResources().getDrawable(R.drawable.item_background_error, null)
                                :
                                getResources().getDrawable(R.drawable.gray_background_with_gray_border_10, null)
                );
                if (!hasFocus) {
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                }
            }
        });

        binding.productMailNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (6 == actionId) {
                    binding.productMailNote.clearFocus();
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    return true;
                }
                return false;
            }
        });

        // Hiding the keyboard also removes focus from the note, so its highlighted border goes
        // away.
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (binding.productMailNote.isFocused()) {
                    if (!visible) {
                        binding.productMailNote.clearFocus();
                    }
                }
            }
        });

        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                currentScrollY = scrollY;
            }
        });

        binding.companyNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.companyNameHint.setVisibility(
                        TextUtils.isEmpty(s.toString()) ?
                                View.GONE
                                :
                                View.VISIBLE
                );
            }
        });
        binding.companyInvoiceNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.companyInvoiceNumberHint.setVisibility(
                        TextUtils.isEmpty(s.toString()) ?
                                View.GONE
                                :
                                View.VISIBLE
                );
            }
        });

        // Sets the button text from the preloaded total; the checkout list observer updates it on
        // every reload.
        binding.pay.setText(getResources().getString(checkoutListDto.totalPrice == 0 ? R.string.common_complete : R.string.checkout_pay));
    }



    /**
     * The adulthood coin proxy: passes the order JSON and callback URL to the page's sendOrder,
     * and does nothing for a null orderNo or an empty callbackUrl.
     */
    @Override
    public void sendOrder(String orderNo, String callbackUrl) {
        new StringBuilder().append("sendOrder: orderNo ").append(orderNo);
        new StringBuilder().append("sendOrder: callbackUrl = ").append(callbackUrl);
        if (orderNo == null) return;

        if (TextUtils.isEmpty(callbackUrl)) return;

        // Escape backslashes and quotes so the values stay inside the JavaScript string literals
        String safeOrderNo = orderNo.replace("\\", "\\\\").replace("'", "\\'");
        String safeCallbackUrl = callbackUrl.replace("\\", "\\\\").replace("'", "\\'");
        String js = "javascript:sendOrder('" + safeOrderNo + "', '" + safeCallbackUrl + "')";

        binding.adulthoodCoinView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }

    /**
     * The cart is cleared even when the screen is not visible; the dialog shows only when it is.
     * Confirming goes through onTimeOutConfirm, and cancelling hides the agreement popup, reloads
     * the cart, resets the checkout state and leaves the screen.
     */
    @Override
    public void showTimeOutConfirm() {
        mainViewModel.clearShoppingCart();
        if (!isVisible()) return;

        showConfirmDialog(
            getResources().getString(R.string.cart_timeout_title),
            getResources().getString(R.string.checkout_timeout_message),
            CheckoutFragment.this::onTimeOutConfirm
        );

        setConfirmDialogCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.hide(getAgreementPopupFragment(CheckoutFragment.this));
                ft.commit();
                mainViewModel.getCartInfo();
                getViewModel(CheckoutFragment.this).reset();
                if (isAdded()) {
                    getNavController().popBackStack();
                }
            }
        });
    }

    /**
     * Writes fileContents to fileName in the shared Downloads directory; an IOException is
     * ignored.
     */
    public void writeStringAsFile(String fileContents, String fileName) {
        try {
            FileWriter out = new FileWriter(new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), fileName));
            out.write(fileContents);
            out.close();
        } catch (IOException e) {
        }
    }

    // Throws any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callback for CustomRadioButton taps that land on its right-hand drawable.
     */
    public interface DrawableClickListener {
        void onClick();
    }

    /**
     * Chrome client for the verification, coin and art-fun web views. It shows fullscreen custom
     * views over the activity's decor view and restores the saved system UI flags when they are
     * hidden. It shows windows opened by page script in a full-size dialog.
     */
    private class MyChrome extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }

        /**
         * Returning false leaves alerts to the default WebView handling.
         */
        public boolean onJsAlert(WebView view, String url, String messaage, JsResult result) {
            return false;
        }

        /**
         * No poster while no custom view is shown.
         */
        public Bitmap getDefaultVideoPoster() {
            if (this.mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getActivity().getApplicationContext().getResources(), 0);
        }

        /**
         * A second show request while one is up hides the current view instead of stacking
         * another.
         */
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mCustomViewCallback = callback;
            CheckoutFragment.this.getActivity().setRequestedOrientation(4);
            ((FrameLayout) CheckoutFragment.this.getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            CheckoutFragment.this.getActivity().getWindow().getDecorView().setSystemUiVisibility(1024);
        }

        /**
         * Removes the view, restores the saved system UI flags and orientation, then tells WebView
         * the custom view is gone and drops the callback.
         */
        public void onHideCustomView() {
            ((FrameLayout) CheckoutFragment.this.getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            CheckoutFragment.this.getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            CheckoutFragment.this.getActivity().setRequestedOrientation(1);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        /**
         * Creates a WebView inside a full-size dialog and hands it to the opener through
         * WebViewTransport. Cancelling the dialog destroys that view, re-enables googlepayButton
         * and resets the art-fun choice. A page closing the window dismisses the dialog and hides
         * adulthoodCoinView.
         */
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, final Message resultMsg) {
            final WebView newWebView = new WebView(mContext);
            newWebView.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Hide the adulthood coin view on the main thread
                        Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                            public void run() throws Exception {
                                getBinding(CheckoutFragment.this).adulthoodCoinView.setVisibility(View.GONE);
                            }
                        });
                    }
                    // Returning false lets the back key also reach the dialog, which then cancels.
                    return false;
                }
            });
            WebSettings webSettings = newWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            final Dialog webDialog = new Dialog(mContext);
            webDialog.setContentView(newWebView);
            webDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    newWebView.destroy();
                    getBinding(CheckoutFragment.this).googlepayButton.setClickable(true);
                    if (!getBinding(CheckoutFragment.this).optionNone.isChecked()) {
                        getBinding(CheckoutFragment.this).optionInvisible.setChecked(true);
                        setCurrentArtFunOption(CheckoutFragment.this, -1);
                    }
                }
            });
            webDialog.show();
            webDialog.getWindow().setLayout(-1, -1);
            newWebView.setWebViewClient(new WebViewClient());
            newWebView.setWebChromeClient(new WebChromeClient() {
                public void onCloseWindow(WebView window) {
                    if (dialogSafeToClose(webDialog)) {
                        webDialog.dismiss();
                    }
                    getBinding(CheckoutFragment.this).adulthoodCoinView.setVisibility(View.GONE);
                    getBinding(CheckoutFragment.this).googlepayButton.setClickable(true);
                }
            });
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
            // The message must be sent only after setWebView, so the opener receives the new view.
            resultMsg.sendToTarget();
            return true;
        }
    }

    /**
     * Radio button whose right-hand drawable acts as a separate tap target, reported through
     * DrawableClickListener.
     */
    public class CustomRadioButton extends AppCompatRadioButton {
        private DrawableClickListener drawableClickListener;

        public CustomRadioButton(Context context) {
            super(context);
        }

        public CustomRadioButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public void setDrawableClickListener(DrawableClickListener drawableClickListener) {
            this.drawableClickListener = drawableClickListener;
        }

        // Touches on the right compound drawable go to the drawable click listener
        public boolean onTouchEvent(MotionEvent event) {
            if (this.drawableClickListener != null) {
                // Hit area: the right drawable's width measured leftwards from the right padding
                // edge, centred vertically. Example: a 200×60 button with 16 px right padding and
                // a 24×24 drawable accepts x from 160 to 184 and y from 18 to 42. Each touch
                // inside is consumed, but only ACTION_UP fires the listener.
                Drawable drawableRight = getCompoundDrawables()[2];
                if (drawableRight != null) {
                     Rect bounds = drawableRight.getBounds();
                     int x = (int) event.getX();
                     int y = (int) event.getY();
                     int bWidth = bounds.width();
                    int bHeight = bounds.height();
                    int right = getWidth() - getPaddingRight();
                    int drawX = right - bWidth;
                    int centerVSpace = (getHeight() - bHeight) / 2;
                    if (x >= drawX && x <= drawX + bWidth && y >= centerVSpace && y <= centerVSpace + bHeight) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            this.drawableClickListener.onClick();
                        }
                        return true;
                    }
                }
            }
            return super.onTouchEvent(event);
        }
    }
}
