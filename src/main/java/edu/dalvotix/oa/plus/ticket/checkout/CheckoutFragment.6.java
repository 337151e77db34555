package edu.dalvotix.oa.plus.ticket.checkout;

import strings.StringUtils;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.BulletinFragmentArgs;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.article.ArticleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartViewModel;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.coin.ArtCoinViewModel;
import edu.dalvotix.oa.plus.ticket.member.invoice.InvoiceConfigViewModel;
import edu.dalvotix.oa.plus.ticket.model.ArtCoinInfoDto;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.ContactDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.EcouponMappingBodyDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceConfigSettingDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanAreaDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanCityDto;
import edu.dalvotix.oa.plus.ticket.model.WelfareUnitDto;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.util.concurrent.TimeUnit;
import reactive.Observable;
import mainthread.MainThreadScheduler;
import functions.RunnableAction;
import schedulers.IoScheduler;

/**
 * Checkout screen: watches several activity-scoped ViewModels and drives payment, adulthood coin,
 * contact and invoice UI from their LiveData. These ViewModels outlive this fragment, so each exit
 * path calls reset() on them explicitly.
 */
public class CheckoutFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener, AdulthoodCoinProxyInterface {
    private CheckoutViewModel viewModel;
    private MainViewModel mainViewModel;
    private InvoiceConfigViewModel invoiceConfigViewModel;
    private ProgramViewModel programViewModel;
    private CollectViewModel collectViewModel;
    private ArtCoinViewModel artCoinViewModel;
    private CartViewModel cartViewModel;
    private CheckoutListDto checkoutListDto;

    private MaterialDialog adulthoodCoinConfirmDialog;
    private String mergeTransactionId;
    private boolean checkAdulthoodCoin;

    private MaterialDialog artFunConfirmDialog;
    private PickupOptionAdapter pickupOptionAdapter;
    private PickupOptionAdapter pickupProductOptionAdapter;
    private VehicleAdapter vehicleAdapter;
    private WelfareUnitAdapter welfareUnitAdapter;

    /**
     * All observers are registered in onCreate with the fragment as owner, so each one is
     * registered once per fragment instance. The final block starts the first requests and builds
     * the adapters and dialogs that later callbacks reuse.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts true so the first adulthood coin info response, from the request sent at the end
        // of onCreate, only clears this flag. It does not open the confirm dialog or load the gift
        // page.
        checkAdulthoodCoin = true;
        // ViewModelProviders.of(activity) returns instances shared with other fragments of the
        // same activity. That is why the success, fail and ATM paths reset them before navigating
        // away.
        viewModel = ViewModelProviders.of(getActivity()).get(CheckoutViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        invoiceConfigViewModel = ViewModelProviders.of(getActivity()).get(InvoiceConfigViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        artCoinViewModel = ViewModelProviders.of(getActivity()).get(ArtCoinViewModel.class);
        cartViewModel = ViewModelProviders.of(getActivity()).get(CartViewModel.class);

        // Initial list from the navigation arguments. Inside the checkout-list observer below, the
        // name checkoutListDto refers to the lambda parameter, not this field.
        checkoutListDto = CheckoutFragmentArgs.fromBundle(getArguments()).getCheckoutList();

        viewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            // Runs first on every status change, so the busy mask stays only while the status is
            // DATA_STATUS_PROCESSING.
            dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    // Status is reset before the dialog is shown, so this error is not shown again
                    // when the observer becomes active again.
                    viewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
                case DATA_STATUS_ADD_ADULTHOOD_COIN_TRANSACTION_INFO_SUCCESS:
                    // Rearmed so the info response requested next refreshes the discount row
                    // silently instead of reopening the confirm dialog.
                    checkAdulthoodCoin = true;
                    viewModel.getAdulthoodCoinInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
                    // The boolean is true only for pickup type 2. The same rule is used wherever
                    // the checkout list is refetched.
                    viewModel.getCheckoutList(new ECouponMappingListDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList, new ArtCoinInfoDto(getUseArtCoinAmount(CheckoutFragment.this)), getPickupType(CheckoutFragment.this) == 2 ? true : false));
                    break;
                case DATA_STATUS_START_CTBC_PAY:
                    // If a verification page is already showing, this returns without resetting
                    // the status, so the page on screen is not replaced.
                    if (binding.checkoutVerifyLayout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (viewModel.checkoutSocketRespondDto != null) {
                        // The page is built only when formActionUrl, merID and URLEnc are all
                        // non-empty. Otherwise the default error is shown and nothing is loaded.
                        String html = "";
                        String formActionUrl = viewModel.checkoutSocketRespondDto.formActionUrl;
                        String merID = viewModel.checkoutSocketRespondDto.paymentData.merID;
                        String urlEnc = viewModel.checkoutSocketRespondDto.paymentData.URLEnc;
                        if (StringUtils.isEmpty(formActionUrl) || StringUtils.isEmpty(merID) || StringUtils.isEmpty(urlEnc)) {
                            showDefaultErrorMessage();
                        } else {
                            // Self-submitting page: the body's onload posts the hidden merID and
                            // URLEnc fields to formActionUrl. It therefore needs JavaScript, which
                            // is enabled just below.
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
                            // No cache mode plus clearCache(true) makes each payment attempt fetch
                            // fresh pages.
                            binding.checkoutVerifyView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                            binding.checkoutVerifyView.clearCache(true);
                            binding.checkoutVerifyView.setWebChromeClient(new MyChrome());
                            binding.checkoutVerifyView.setWebViewClient(new WebViewClient() {
                                // Every navigation is reloaded in this same WebView and true is
                                // returned, so redirects during payment stay inside the
                                // verification layout.
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                    binding.checkoutVerifyView.loadUrl(request.getUrl().toString());
                                    return true;
                                }
                            });
                            // The HTML is passed base64-encoded with an explicit UTF-8 charset,
                            // which is how loadData expects it when the encoding argument is
                            // "base64".
                            binding.checkoutVerifyView.loadData(OpenArtsUtil.getInstance().encodeBase64(html), "text/html; charset=UTF-8", "base64");
                            binding.checkoutVerifyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Reached whether or not a page was loaded, so the start-payment status is
                    // handled once.
                    viewModel.resetDataStatus();
                    break;
                case DATA_STATUS_START_TRUST_PAY:
                    if (binding.checkoutVerifyLayout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (viewModel.checkoutSocketRespondDto != null) {
                        if (StringUtils.isEmpty(viewModel.checkoutSocketRespondDto.trustPayUrl)) {
                            showDefaultErrorMessage();
                        } else {
                            /** 啟用Java腳本 */
                            WebSettings webSettings = binding.checkoutVerifyView.getSettings();
                            // The trust-pay page is loaded from its URL rather than built locally,
                            // with JavaScript and DOM storage on and a fresh cache.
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
                                    // Any certificate error cancels the load; the page is never
                                    // shown past an SSL error.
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
                case DATA_STATUS_CHECK_OUT_SUCCESS:
                    // Refreshing cart info feeds the cart observer, which restarts the countdown
                    // on the shopping cart view.
                    getMainViewModel(CheckoutFragment.this).getCartInfo();
                    break;
                case DATA_STATUS_CHECK_OUT_UNKNOWN_BANK_ID:
                    showDefaultErrorMessage();
                    break;
                case DATA_STATUS_CHECK_CONFIRM_CHECKOUT_ATM_STATE_SUCCESS:
                    // Value 3 matches the ATM entry in the option-to-radio mapping used when the
                    // ATM check fails.
                    currentPaymentOption = 3;
                    viewModel.resetDataStatus();
                    binding.atmNotice.setVisibility(View.VISIBLE);
                    break;
                case DATA_STATUS_CHECK_CONFIRM_CHECKOUT_ATM_STATE_FAIL:
                    // The ATM check failed, so the radio group goes back to the option from
                    // getPaymentOption. The mapping is 0 credit card, 1 AE card, 2 Google Pay, 3
                    // ATM; any other value clears the selection.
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
                    String type = "";
                    // Pickup types 0, 1 and 2 get a label for the purchase log. Any other type
                    // keeps the initial value.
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
                            // Logged only when a checkout list and its totalPrice exist. The
                            // second argument is 0.0 for pickup type 2 and 50.0 for every other
                            // type.
                            viewModel.logPurchase(type, getPickupType(CheckoutFragment.this) == 2 ? 0.0 : 50.0, "unknown", viewModel.getCheckoutListLiveData().getValue().totalPrice.doubleValue(), CheckoutFragmentArgs.fromBundle(getArguments()).getPromotion());
                        }
                    }
                    // Order: drop the socket, refresh the cart, reset the shared ViewModels and
                    // clear the stored coupon mapping, then leave. The next checkout then starts
                    // with no leftover state.
                    viewModel.disconnectToServer();
                    getMainViewModel(CheckoutFragment.this).getCartInfo();
                    viewModel.reset();
                    getProgramViewModel(CheckoutFragment.this).reset();
                    getArtCoinViewModel(CheckoutFragment.this).reset();
                    CoreSharedHelper.getInstance().clearCouponMapping();

                    getCartViewModel(CheckoutFragment.this).reset();

                    // Navigates only if the fragment is attached and still at checkoutFragment.
                    // NavController rejects an action that does not belong to the current
                    // destination, and a repeated status must not navigate twice.
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
                        getCheckoutTrace(CheckoutFragment.this).stop();
                        getNavController().navigate(R.id.action_checkoutFragment_to_checkoutSuccessFragment);
                    }
                    break;
                case DATA_STATUS_PAYMENT_STATE_FAIL:
                    // Hides the verification page and the keyboard and closes the socket before
                    // leaving for the fail screen.
                    binding.checkoutVerifyLayout.setVisibility(View.GONE);
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    viewModel.disconnectToServer();

                    // Read before viewModel.reset(). Falls back to 0 when the response or its
                    // paymentStatus is null.
                    int paymentStatus = viewModel.getCheckoutSocketRespondDto() != null && viewModel.getCheckoutSocketRespondDto().paymentStatus != null ? viewModel.getCheckoutSocketRespondDto().paymentStatus.intValue() : 0;

                    viewModel.reset();
                    // Tells the next adulthood coin info response to scroll to the bottom instead
                    // of showing the confirm dialog.
                    goCheckoutFail = true;

                    CheckoutFailFragmentArgs checkoutFailFragmentArgs = new CheckoutFailFragmentArgs.Builder(paymentStatus, mergeTransactionId).build();

                    if (isAdded()) {
                        getNavController().navigate(R.id.action_checkoutFragment_to_checkoutFailFragment, checkoutFailFragmentArgs.toBundle());
                    }
                    break;
                case DATA_STATUS_WEB_SOCKET_FAIL:
                    // Runs the dialog work through an empty completable observed on the main
                    // thread, so this status may be posted from a socket thread.
                    Observable.complete().observeOn(MainThreadScheduler.mainThread()).subscribe(new RunnableAction() {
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
                case DATA_STATUS_UNLOCK_ADULTHOOD_COIN_SUCCESS:
                    // When a back navigation is pending, a successful unlock completes it.
                    // Otherwise the list is refetched without the released coins.
                    if (isPopBack) {
                        isPopBack = false;
                        if (isAdded()) {
                            getNavController().popBackStack();
                        }
                    } else {
                        viewModel.resetDataStatus();
                        // The refetch waits 500 ms after the unlock succeeds.
                        Observable.complete().delay(500, TimeUnit.MILLISECONDS).subscribe(new RunnableAction() {
                            @Override
                            public void run() throws Exception {
                                viewModel.getCheckoutList(new ECouponMappingListDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList, new ArtCoinInfoDto(getUseArtCoinAmount(CheckoutFragment.this)), getPickupType(CheckoutFragment.this) == 2));
                                // Cleared once the refetch is issued, since the coins tied to this
                                // id were released.
                                mergeTransactionId = null;
                            }
                        });
                    }

                    break;
                case DATA_STATUS_GET_ADULTHOOD_COIN_INFO_FAIL:
                    // Without coin info there is no held transaction to keep, so the id is
                    // dropped. A pending back navigation is carried out here.
                    mergeTransactionId = null;
                    if (isAdded() && isPopBack) {
                        isPopBack = false;
                        getNavController().popBackStack();
                    }
                    break;
            }
        });
        viewModel.getErrorMessageLiveData().observe(this, errorMessage -> {

            dismissBusyMask();
            // Errors without a DTO or without a code are ignored and not cleared.
            if (errorMessage != null && errorMessage.getErrorMessageDto() != null) {
                if (errorMessage.getErrorMessageDto().code != null) {
                    switch (errorMessage.getDataStatus()) {
                        // Errors from loading adulthood coin info show no dialog here; that status
                        // is handled in the status observer.
                        case DATA_STATUS_GET_ADULTHOOD_COIN_INFO_FAIL:
                            break;
                        default:
                            switch (errorMessage.getErrorMessageDto().code) {
                                case -1:
                                    showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                                    break;
                                case 2102:
                                    showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), getResources().getString(R.string.common_error_item_not_found), v -> {
                                        closeConfirmDialog();
                                        viewModel.reset();
                                        viewModel.clearErrorMessage();
                                        if (isAdded()) {
                                            getNavController().popBackStack();
                                        }
                                    }, false);
                                    break;
                                case 1200:
                                // 1200 and 1924 hide the art fun section and then fall into 401,
                                // which shows nothing.
                                case 1924:
                                    binding.artFunLayout.setVisibility(View.GONE);
                                    // falls through
                                case 401:
                                    break;
                                case 1904:
                                    // Held coins are released first when an id exists. The dialog
                                    // cannot be cancelled, so the user can only reset and go back.
                                    if (!StringUtils.isEmpty(mergeTransactionId)) {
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
                                    if (!StringUtils.isEmpty(errorMessage.getErrorMessageDto().message)) {
                                        showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), errorMessage.getErrorMessageDto().message);
                                    } else {
                                        showDefaultErrorMessage();
                                    }
                                    break;
                            }
                            break;
                    }
                    // Cleared only when a code was present, after any dialog was queued.
                    viewModel.clearErrorMessage();
                }
            }
        });

        viewModel.getArtFunLiveData().observe(this, artFunDto -> {
            if (artFunDto == null) {
                return;
            }
            // The art fun page depends on the checked radio button and, for the normal option, on
            // the getUseNewArtFunUrl argument. No page loads if neither button is checked.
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

        // Same busy-mask and error handling as the main status observer, minus PROCESSING, so this
        // ViewModel never shows the mask.
        invoiceConfigViewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            dismissBusyMask();

            switch (dataStatus) {
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    getInvoiceConfigViewModel(CheckoutFragment.this).resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
            }
        });

        invoiceConfigViewModel.getErrorMessageLiveData().observe(this, errorMessage -> {
            dismissBusyMask();
            if (errorMessage != null && errorMessage.getErrorMessageDto() != null) {
                if (errorMessage.getErrorMessageDto().code != null) {
                    switch (errorMessage.getErrorMessageDto().code) {
                        case -1:
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            break;
                        case 401:
                            break;
                        default:
                            if (!StringUtils.isEmpty(errorMessage.getErrorMessageDto().message)) {
                                // Messages from the invoice ViewModel appear as a toast rather
                                // than a dialog, and only when non-empty.
                                Toast.makeText(mContext, errorMessage.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                    invoiceConfigViewModel.clearErrorMessage();
                }
            }
        });

        viewModel.getCheckoutListLiveData().observe(this, checkoutListDto -> {
            if (checkoutListDto == null) {
                return;
            }
            // Kept in the base class so later steps read the latest list instead of the navigation
            // argument.
            setCheckoutListDto(CheckoutFragment.this, checkoutListDto);
            Observable.complete().observeOn(MainThreadScheduler.mainThread()).subscribe(new RunnableAction() {
                @Override
                public void run() throws Exception {
                    // The invoice and vehicle section shows when the order provides invoices or
                    // the pickup type is 2.
                    binding.invoiceVehicleLayout.setVisibility(checkoutListDto.totalIsProvideInvoice || getPickupType(CheckoutFragment.this) == 2 ? View.VISIBLE : View.GONE);
                    binding.finalPriceValue.setText("$" + getFormatter(CheckoutFragment.this).format(checkoutListDto.totalPrice));
                    // Points section rule. With coin or gift enabled, it shows when the user
                    // already applies coins or holds a merged transaction. Otherwise it depends on
                    // price. For example, with pickup type 2, a total of 50 hides it and a total
                    // of 120 shows it. A total of 0 shows it only if getMinAdulthoodCoin() is
                    // above 0.
                    boolean hasPoint = checkoutListDto.enableCultureCoin || checkoutListDto.enableCulturalGift.booleanValue();
                    boolean needPoint = isUseArtCoin(CheckoutFragment.this) || !StringUtils.isEmpty(mergeTransactionId);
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
                    // Without a payment method the Google Pay button is hidden and the plain pay
                    // button is shown in its place.
                    if (!checkoutListDto.hasPaymentMethod()) {
                        binding.googlePay.setVisibility(View.GONE);
                        binding.pay.setVisibility(View.VISIBLE);
                    }
                    // A total of 0 turns the button into a complete action and hides the whole
                    // payment section.
                    binding.pay.setText(checkoutListDto.totalPrice == 0 ? getResources().getString(R.string.common_complete) : getResources().getString(R.string.checkout_pay));
                    binding.paymentLayout.setVisibility(checkoutListDto.totalPrice == 0 ? View.GONE : View.VISIBLE);
                    applyPaymentOptionVisibility(getPickupType(CheckoutFragment.this), checkoutListDto);
                }
            });
            // Every new checkout list triggers a fresh coin amount request.
            getArtCoinViewModel(CheckoutFragment.this).getCheckoutCoinAmount(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
        });

        viewModel.getShoppingAgreementLiveData().observe(this, agreement -> {
            if (StringUtils.isEmpty(agreement)) {
                return;
            }
            getAgreementPopupFragment(CheckoutFragment.this).setContent(getResources().getString(R.string.checkout_agreement), agreement, null, getResources().getString(R.string.common_agree));
        });

        viewModel.getWelfareUnitListLiveData().observe(this, welfareUnitList -> {
            if (welfareUnitList == null) {
                return;
            }
            getWelfareUnitAdapter(CheckoutFragment.this).setNewData(welfareUnitList);
            if (welfareUnitList.size() > 0) {
                // The first welfare unit is preselected. An empty list leaves the current
                // selection and label unchanged.
                setCurrentWelfareUnit(CheckoutFragment.this, welfareUnitList.get(0));
                binding.welfareUnit.setText(welfareUnitList.get(0).name);
            }
        });

        viewModel.getCheckoutResultLiveData().observe(this, checkoutResultDto -> {
            if (checkoutResultDto == null) {
                return;
            }
            // A socket URL means the result arrives over the socket, and the busy mask stays up
            // until a status comes back. Without one, the order moves to the ATM screen after the
            // stored coupon mapping and shared ViewModels are cleared.
            if (!StringUtils.isEmpty(checkoutResultDto.socketServerUrl)) {
                showBusyMask();
                viewModel.connectToServer(checkoutResultDto.socketServerUrl, checkoutResultDto.queryId, CoreSharedHelper.getInstance().getAccessToken(), checkoutResultDto.creditCardCheckUrl);
                getCheckoutResultTrace(CheckoutFragment.this).start();
            } else if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
                CoreSharedHelper.getInstance().clearCouponMapping();

                getCartViewModel(CheckoutFragment.this).reset();
                getMainViewModel(CheckoutFragment.this).reset();
                getProgramViewModel(CheckoutFragment.this).reset();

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
            // Reset before navigating so LiveData does not redeliver the same bulletin and
            // navigate again when this fragment becomes active.
            viewModel.resetBulletin();
            if (isAdded()) {
                getNavController().navigate(R.id.action_checkoutFragment_to_bulletinFragment, bulletinFragmentArgs.toBundle());
            }
        });

        mainViewModel.getCartInfoLiveData().observe(this, cartDto -> {
            // Each cart refresh restarts the countdown shown on the shopping cart view.
            startCountdown(cartDto, false, binding.shoppingCart);
        });

        viewModel.getIsReadyToPayLiveData().observe(this, isReadyToPay -> {
            if (isReadyToPay == null) {
                return;
            }
            if (isReadyToPay) {
                binding.googlePay.setVisibility(View.VISIBLE);
            } else {
                // Google Pay stays hidden when not ready; only a toast is shown.
                Toast.makeText(mContext, "無法使用Google pay", Toast.LENGTH_SHORT).show();
            }
        });

        viewModel.getPaymentDataRequestLiveData().observe(this, paymentDataRequest -> {
            if (paymentDataRequest == null) {
                return;
            }
            // The payment sheet result goes to the host activity's onActivityResult under request
            // code 991.
            AutoResolveHelper.resolveTask(viewModel.getPaymentsClient().loadPaymentData(paymentDataRequest), getActivity(), 991);
        });

        viewModel.getArticleLiveData().observe(this, article -> {
            if (article == null) {
                return;
            }

            // Fetching an article only starts the collection check. Navigation to the article
            // happens in the isCollected observer.
            collectViewModel.checkIsCollected(article.id, "article");
        });

        viewModel.getAdulthoodCoinInfoLiveData().observe(this, adulthoodCoinInfoDto -> {
            if (adulthoodCoinInfoDto == null) {
                return;
            } else if (adulthoodCoinInfoDto.oldData != null) {
                // oldData means a merged coin transaction already exists for this cart. Its id is
                // kept so it can be unlocked later.
                mergeTransactionId = adulthoodCoinInfoDto.oldData.mergeTransactionId;
                // UI updates run on the main thread through observeOn.
                Observable.complete().subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(new RunnableAction() {
                    @Override
                    public void run() throws Exception {
                        binding.adulthoodPointNotSelectLayout.setVisibility(View.GONE);

                        binding.adulthoodPointSelectedLayout.setVisibility(View.VISIBLE);
                        binding.adulthoodPointDiscount.setText("-$" + formatter.format(adulthoodCoinInfoDto.oldData.totalDeductAmount));

                        // Three outcomes: the first response after creation or after adding coin
                        // info only clears the flag. A return from the fail screen scrolls to the
                        // bottom. Any other response opens the confirm dialog.
                        if (checkAdulthoodCoin) {
                            checkAdulthoodCoin = false;

                        } else if (goCheckoutFail) {
                            goCheckoutFail = false;
                            binding.scrollView.fullScroll(View.FOCUS_DOWN);
                        } else {
                            getAdulthoodCoinConfirmDialog(CheckoutFragment.this).show();
                            SpannableString spannableString = new SpannableString(String.format(getResources().getString(R.string.checkout_adulthood_coin_discount), formatter.format(adulthoodCoinInfoDto.oldData.totalDeductAmount)));
                            // The color covers character 6 to the end of the formatted text, so
                            // changing the resource's wording moves the highlight.
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 6, spannableString.length(), 0);
                            ((TextView) getAdulthoodCoinConfirmDialog(CheckoutFragment.this).j().findViewById(R.id.discountPrice)).setText(spannableString);

                            String text = getResources().getString(R.string.checkout_adulthood_coin_notice);
                            SpannableString spannableString1 = new SpannableString(text);
                            // The link covers the last 13 characters except the final one. For a
                            // 40-character text that is indices 27 to 39. A resource shorter than
                            // 13 characters gives a negative start, and setSpan rejects it.
                            int startIndex = text.length() - 13;
                            int endIndex = text.length() - 1;
                            spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_active, null)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The clickable span only receives taps because the message TextView
                            // is given LinkMovementMethod below.
                            spannableString1.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    viewModel.getArticleById("1645997766229479424");
                                }
                            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            ((TextView) getAdulthoodCoinConfirmDialog(CheckoutFragment.this).j().findViewById(R.id.message)).setText(spannableString1);
                            ((TextView) getAdulthoodCoinConfirmDialog(CheckoutFragment.this).j().findViewById(R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

                            // Cancel releases the held coins and clears the id, then swaps back to
                            // the not-selected row. Confirm only closes the dialog.
                            getAdulthoodCoinConfirmDialog(CheckoutFragment.this).j().findViewById(R.id.cancel).setOnClickListener(v -> {
                                viewModel.unLockAdulthoodCoin(mergeTransactionId);
                                mergeTransactionId = null;
                                // The dialog is dismissed only when dialogSafeToClose allows it.
                                if (dialogSafeToClose(getAdulthoodCoinConfirmDialog(CheckoutFragment.this))) {
                                    getAdulthoodCoinConfirmDialog(CheckoutFragment.this).dismiss();
                                }

                                binding.adulthoodPointSelectedLayout.setVisibility(View.GONE);
                                binding.adulthoodPointNotSelectLayout.setVisibility(View.VISIBLE);
                            });
                            getAdulthoodCoinConfirmDialog(CheckoutFragment.this).j().findViewById(R.id.confirm).setOnClickListener(v -> {
                                if (dialogSafeToClose(getAdulthoodCoinConfirmDialog(CheckoutFragment.this))) {
                                    getAdulthoodCoinConfirmDialog(CheckoutFragment.this).dismiss();
                                }
                            });
                        }
                    }
                });

            } else if (adulthoodCoinInfoDto.newData != null) {
                // For a new transaction, the first response only clears the flag. Later responses
                // open the gift page in the coin WebView.
                if (checkAdulthoodCoin) {
                    checkAdulthoodCoin = false;
                } else {
                    binding.adulthoodCoinView.setVisibility(View.VISIBLE);
                    binding.adulthoodCoinView.loadUrl("https://www.ticketing.example/app/cgift/");
                }
            }

        });

        // Same status and error handling pattern as the other ViewModels, applied to collection
        // requests.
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
                        case -1:
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            break;
                        case 401:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getCollectViewModel(CheckoutFragment.this).clearErrorMessage();
                }
            }
        });

        // Fires after checkIsCollected and opens the article with its collected state.
        collectViewModel.getIsCollectedLiveData().observe(this, isCollected -> {
            if (isCollected == null) {
                return;
            }

            ArticleDto articleDto = viewModel.getArticleLiveData().getValue();
            if (articleDto != null) {
                // Navigates only from the checkout destination. Both the collect state and the
                // article are reset first, so a redelivered value cannot navigate twice.
                if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
                    ArticleFragmentArgs articleFragmentArgs = new ArticleFragmentArgs.Builder(articleDto, isCollected).build();
                    getCollectViewModel(CheckoutFragment.this).reset();
                    viewModel.resetArticle();
                    getNavController().navigate(R.id.action_checkoutFragment_to_articleFragment, articleFragmentArgs.toBundle());
                }
            }
        });

        invoiceConfigViewModel.getMailContactResultLiveData().observe(this, new Observer<ContactDto>() {
            @Override
            public void onChanged(ContactDto contactDto) {
                Observable.complete().observeOn(MainThreadScheduler.mainThread()).subscribe(new RunnableAction() {
                    @Override
                    public void run() throws Exception {
                        if (contactDto != null) {
                            // Once any contact is set, only the slot chosen by getConfigMailType
                            // is updated: 0 ticket mail, 1 product mail, 2 invoice. Without any
                            // contact, the first one seeds all three slots.
                            if (getCurrentTicketContactDto(CheckoutFragment.this) != null || getProductContact(CheckoutFragment.this) != null || getInvoiceContact(CheckoutFragment.this) != null) {
                                switch (getConfigMailType(CheckoutFragment.this)) {
                                    case 0:
                                        setCurrentTicketContactDto(CheckoutFragment.this, contactDto);
                                        binding.mailAddressEmptyLayout.setVisibility(View.GONE);
                                        binding.mailContactDataLayout.setVisibility(View.VISIBLE);
                                        binding.mailName.setText(OpenArtsUtil.getInstance().maskName(mContext, contactDto.name));
                                        TaiwanCityDto cityDto = OpenArtsUtil.getInstance().getCityByZipCode(mContext, contactDto.zipCode);
                                        TaiwanAreaDto areaDto = OpenArtsUtil.getInstance().getAreaFromCity(mContext, cityDto, contactDto.zipCode);
                                        // The displayed address is city name + area name + street
                                        // address, built from the zip code lookups, then masked.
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
                                        TaiwanCityDto cityDto2 = OpenArtsUtil.getInstance().getCityByZipCode(mContext, contactDto.zipCode);
                                        TaiwanAreaDto areaDto2 = OpenArtsUtil.getInstance().getAreaFromCity(mContext, cityDto2, contactDto.zipCode);
                                        String city2 = cityDto2.cityName;
                                        String area2 = areaDto2.name;
                                        String address2 = contactDto.address;
                                        String fullAddress2 = city2 + area2 + address2;
                                        binding.productMailAddress.setText(OpenArtsUtil.getInstance().maskAddress(mContext, fullAddress2));
                                        binding.productMailPhone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, contactDto.phoneNumber));
                                        break;
                                    case 2:
                                        setCurrentInvoiceContactDto(CheckoutFragment.this, contactDto);
                                        binding.contactDataEmptyLayout.setVisibility(View.GONE);
                                        binding.contactDataLayout.setVisibility(View.VISIBLE);
                                        binding.name.setText(OpenArtsUtil.getInstance().maskName(mContext, contactDto.name));
                                        TaiwanCityDto cityDto3 = OpenArtsUtil.getInstance().getCityByZipCode(mContext, contactDto.zipCode);
                                        TaiwanAreaDto areaDto3 = OpenArtsUtil.getInstance().getAreaFromCity(mContext, cityDto3, contactDto.zipCode);
                                        String city3 = cityDto3.cityName;
                                        String area3 = areaDto3.name;
                                        String address3 = contactDto.address;
                                        String fullAddress3 = city3 + area3 + address3;
                                        binding.address.setText(OpenArtsUtil.getInstance().maskAddress(mContext, fullAddress3));
                                        binding.phone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, contactDto.phoneNumber));
                                        break;
                                }
                            } else {
                                // A blank note is stored as null before the contact is shared
                                // across the three slots.
                                if (StringUtils.isEmpty(contactDto.note)) {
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
                                binding.productMailAddress.setText(OpenArtsUtil.getInstance().maskAddress(mContext, fullAddress));
                                binding.productMailPhone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, contactDto.phoneNumber));

                                setCurrentInvoiceContactDto(CheckoutFragment.this, contactDto);
                                binding.contactDataEmptyLayout.setVisibility(View.GONE);
                                binding.name.setText(OpenArtsUtil.getInstance().maskName(mContext, contactDto.name));
                                binding.address.setText(OpenArtsUtil.getInstance().maskAddress(mContext, fullAddress));
                                binding.phone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, contactDto.phoneNumber));
                            }
                        } else {
                            // A null result shows the empty layout only for slots that are still
                            // unset; filled slots keep their data.
                            if (getCurrentTicketContactDto(CheckoutFragment.this) == null) {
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
                        // Invoice settings seed the mail contact only when none exists yet, so a
                        // contact already chosen is not overwritten. The note comes from the
                        // product mail note field, with an empty field giving null.
                        if (invoiceConfigViewModel.getMailContactResultLiveData().getValue() == null) {
                            invoiceConfigViewModel.setMailContact(new ContactDto(invoiceConfigSettingDto.contact.name, invoiceConfigSettingDto.contact.phoneNumber, invoiceConfigSettingDto.contact.zipCode, invoiceConfigSettingDto.contact.address, StringUtils.isEmpty(binding.productMailNote.getText().toString()) ? null : binding.productMailNote.getText().toString()));
                        }
                    }
                    if (invoiceConfigSettingDto.mobileBarcode != null) {
                        // The saved barcode and company are prefilled only on the first non-null
                        // settings. setInitValue(false) below turns this off, so later updates
                        // keep what the user typed.
                        if (isInitValue(CheckoutFragment.this)) {
                            binding.phoneBarcodeInput.setText(invoiceConfigSettingDto.mobileBarcode);
                            binding.savePhoneBarcode.setChecked(true);
                        }
                    }
                    if (invoiceConfigSettingDto.company != null) {
                        if (isInitValue(CheckoutFragment.this)) {
                            binding.companyNameInput.setText(invoiceConfigSettingDto.company.letterhead);
                            binding.companyInvoiceNumberInput.setText(invoiceConfigSettingDto.company.taxId);
                            binding.saveCompanyInvoiceNumber.setChecked(true);

                        }
                    }
                    setInitValue(CheckoutFragment.this, false);
                }
            }
        });

        // Status handling for coin requests mirrors the main observer, including the busy mask for
        // PROCESSING.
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
                        case -1:
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            break;
                        case 401:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getArtCoinViewModel(CheckoutFragment.this).clearErrorMessage();
                }
            }
        });

        // Initial coin amount request; each later checkout list repeats it.
        artCoinViewModel.getCheckoutCoinAmount(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));

        vehicleAdapter = new VehicleAdapter(Lists.newArrayList(getResources().getStringArray(R.array.invoice_vehicle_option)));
        viewModel.getShoppingAgreement();
        viewModel.getWelfareUnitList();
        viewModel.getGooglePayConfig();
        // The first info response is absorbed by checkAdulthoodCoin set at the top of this method.
        viewModel.getAdulthoodCoinInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
        pickupOptionAdapter = new PickupOptionAdapter(Lists.g(), new PickupSelectListener(this), 0);
        pickupProductOptionAdapter = new PickupOptionAdapter(Lists.g(), new PickupProductSelectListener(this), 1);
        welfareUnitAdapter = new WelfareUnitAdapter(Lists.g());
        // Choosing a unit stores it, shows its name and collapses the list.
        welfareUnitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentWelfareUnit(CheckoutFragment.this, (WelfareUnitDto) adapter.getData().get(position));
                binding.welfareUnit.setText(getCurrentWelfareUnit(CheckoutFragment.this).name);
                binding.welfareList.setVisibility(View.GONE);
            }
        });
        // Both dialogs are built once here and reused by every callback that shows them.
        artFunConfirmDialog = new MaterialDialog.Builder(mContext).customView(R.layout.art_fun_confirm_dialog, false).c(false).a();
        adulthoodCoinConfirmDialog = new MaterialDialog.Builder(mContext).customView(R.layout.adulthood_coin_confirm_dialog, false).c(false).a();
        initElectronicProvidedDialog();
    }

}
