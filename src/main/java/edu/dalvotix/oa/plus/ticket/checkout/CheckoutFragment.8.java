package edu.dalvotix.oa.plus.ticket.checkout;

import keyboardvisibility.KeyboardVisibilityEvents;

import textutils.StringUtils;
import rxandroid.MainThreadScheduler;
import rxfunctions.RunnableAction;
import keyboardvisibility.KeyboardVisibilityListener;
import rxschedulers.IoScheduler;
import rx.Observable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFragBinding;
import edu.dalvotix.oa.plus.ticket.model.AdulthoodCoinDto;
import edu.dalvotix.oa.plus.ticket.model.ArtCoinDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunNextDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunOrderInfoDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunOrderTicketDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.CompanyInvoiceDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceDataDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTypeDto;
import edu.dalvotix.oa.plus.ticket.model.WelfareUnitDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 結帳畫面 .
 */
public class CheckoutFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener, AdulthoodCoinProxyInterface {
    private CheckoutFragBinding binding;

    private PickupOptionAdapter pickupOptionAdapter;

    private PickupOptionAdapter pickupProductOptionAdapter;

    private VehicleAdapter vehicleAdapter;

    private WelfareUnitAdapter welfareUnitAdapter;

    private WelfareUnitDto currentWelfareUnit;

    /**
     * -1 means no ticket pickup type is chosen. It is sent as null, and value 2 is the one that
     * attaches currentTicketContactDto.
     */
    private int currentPickupType;
    /**
     * Set from the page's transactionData callback and cleared when its confirm dialog is
     * cancelled. A non-empty value also counts as an art coin in use.
     */
    private String mergeTransactionId;
    private CheckoutListDto checkoutListDto;

    /**
     * -1 hidden, 0 none, 1 normal, 2 student.
     */
    private int currentArtFunOption;
    private boolean useArtCoin;

    /**
     * Wires every control on the screen. checkoutListDto and the adapters must already be set,
     * because they are used below without null checks.
     */
    @Override
    @RequiresApi(api = 24)
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The position is the invoice vehicle index used across the screen: 0 member vehicle, 1
        // phone barcode, 2 donation, 3 company invoice. The switch at checkout relies on the same
        // mapping.
        vehicleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                vehicle = position;
                binding.invoiceVehicle.setText((String) adapter.getData().get(position));

                // Looks children up by adapter position, so every row must be laid out as a child
                // when an item is clicked.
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
                // Preselects the first welfare unit whenever donation is not the chosen vehicle.
                // It is skipped on an empty list so that index 0 exists.
                if (vehicle != 2 && getWelfareUnitAdapter() != null && getWelfareUnitAdapter().getData().size() > 0) {
                    getWelfareUnitAdapter().setOnItemClick(binding.welfareList, 0);
                }
            }
        });

        // Checked before the donateOption listener is attached, so that listener does not fire for
        // this initial state.
        binding.chooseUnit.setChecked(true);

        binding.pickUpOptionList.setAdapter(pickupOptionAdapter);
        binding.pickUpOptionList.setLayoutManager(new LinearLayoutManager(mContext));

        binding.productDeliverOptionList.setAdapter(pickupProductOptionAdapter);
        binding.productDeliverOptionList.setLayoutManager(new LinearLayoutManager(mContext));

        binding.welfareList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.welfareList.setAdapter(welfareUnitAdapter);

        // The field outlives the view, so a unit picked before the view was rebuilt is shown
        // again.
        if (currentWelfareUnit != null) {
            binding.welfareUnit.setText(currentWelfareUnit.name);
        }

        // Returning to the unit list clears the love-code error look. Only one of the selector and
        // the code input is visible at a time.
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

        binding.invoiceVehicleSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                binding.vehicleList.setVisibility(binding.vehicleList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // The short delay gives the list time to lay out its rows after it becomes
                // visible, so getChildAt can find them. A vehicle of -1 means none has been picked
                // yet, so no radio is checked.
                Observable.complete().observeOn(MainThreadScheduler.get())
                        .delay(100, TimeUnit.MILLISECONDS)
                        .subscribe(new RunnableAction() {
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

        binding.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validators run before the combined test, so each one is evaluated even when
                // an earlier one fails; && alone would stop at the first false.
                if (isAdulthoodCoinAvailable()) {
                    boolean pickUpValid = isPickUpAvailable();
                    new StringBuilder().append("onClick:aa pickUpValid = ").append(pickUpValid);
                    boolean invoiceValid = isInvoiceAvailable();
                    new StringBuilder().append("onClick:aa invoiceValid = ").append(invoiceValid);
                    boolean agreementValid = isAgreementValid();
                    new StringBuilder().append("onClick:aa agreementValid = ").append(agreementValid);
                    boolean artFunValid = isArtFunValid();
                    new StringBuilder().append("onClick:aa artFunValid = ").append(artFunValid);
                    boolean paymentValid = isPaymentValid();
                    if (pickUpValid
                            && invoiceValid
                            && agreementValid
                            && artFunValid
                            && !(binding.ticketDataLayout.getVisibility() == View.VISIBLE
                            && currentPickupType == -1)
                            && paymentValid) {
                        // Only an explicit false asks the user to accept non-continuous seats; a
                        // null isContinuous goes straight to checkout.
                        if (getCheckoutListDto().isContinuous != null && !getCheckoutListDto().isContinuous) {
                            showConfirmCancelDialog(
                                    getResources().getString(R.string.checkout_seat_not_continue_alert_title),
                                    getResources().getString(R.string.checkout_seat_not_continue_alert_message),
                                    (View.OnClickListener) dialogView -> {
                                        closeConfirmCancelDialog();
                                        runConfirmCheckout();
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
                            runConfirmCheckout();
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

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the view model before leaving so this checkout's state is not kept for
                // the next one.
                getViewModel().reset();
                handleBackPressed();
            }
        });

        binding.closeVerify.setOnClickListener(this::onCloseVerifyClicked);

        binding.phoneBarcodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Validates when Done is pressed. Returning true consumes the action so the
                // default handling does not also run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    isPhoneBarcodeValid2();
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
                    isDonateCodeValid();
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
                    isCompanyInvoiceCodeValid();
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    return true;
                }
                return false;
            }
        });

        // Validation runs again on every toggle so its result follows the boxes.
        binding.agreementCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgreementValid();
            }
        });

        binding.agreeProductCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgreementValid();
            }
        });

        binding.agreeMailCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgreementValid();
            }
        });

        binding.agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content is replaced only once the agreement text has loaded; otherwise the popup
                // opens with whatever it held before.
                if (!StringUtils.isEmpty(getViewModel().getShoppingAgreementLiveData().getValue())) {
                    getAgreementPopupFragment().setContent(
                            getResources().getString(R.string.checkout_agreement),
                            getViewModel().getShoppingAgreementLiveData().getValue(),
                            null,
                            getResources().getString(R.string.common_agree)
                    );
                }
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.show(getAgreementPopupFragment());
                transaction.commit();
            }
        });

        binding.paymentOptionList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                if (checkedId == R.id.optionCreditCard) {
                    binding.pay.setVisibility(View.VISIBLE);
                    binding.googlePay.setVisibility(View.GONE);
                    binding.atmNotice.setVisibility(View.GONE);
                    // paymentOption codes are 0 credit card, 1 AE card, 2 Google Pay, 3 ATM. The
                    // art fun confirm button checks for 2.
                    paymentOption = 0;
                } else if (checkedId == R.id.optionAECard) {
                    binding.pay.setVisibility(View.VISIBLE);
                    binding.googlePay.setVisibility(View.GONE);
                    binding.atmNotice.setVisibility(View.GONE);
                    paymentOption = 1;
                } else if (checkedId == R.id.optionGooglePay) {
                    // Google Pay hides the normal pay button.
                    binding.pay.setVisibility(View.GONE);
                    binding.atmNotice.setVisibility(View.GONE);
                    binding.paymentLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    getViewModel().initGooglePay();
                    paymentOption = 2;
                } else if (checkedId == R.id.optionATM) {
                    // Acts only when the ATM button is actually checked at this moment.
                    if (binding.optionATM.isChecked()) {
                        binding.pay.setVisibility(View.VISIBLE);
                        binding.googlePay.setVisibility(View.GONE);

                        getViewModel().checkConfirmCheckoutATMState();

                        // ATM offers every ticket pickup type except value 2. A null ticketTypes
                        // list leaves the pickup options empty.
                        List<TicketTypeDto> list = Lists.g();

                        if (getCheckoutListDto().ticketTypes != null) {
                            for (TicketTypeDto ticketType : getCheckoutListDto().ticketTypes) {
                                if (ticketType.value != 2) {
                                    list.add(ticketType);
                                }
                            }
                        }
                        paymentOption = 3;
                        applyPickupOptionList(list, currentPickupType);
                    }
                }
            }
        });

        binding.googlepayButton.setOnClickListener(this::onGooglePayClicked);

        binding.mailContactDataLayout.setOnClickListener(this::onMailContactDataClicked);

        binding.productMailContactDataLayout.setOnClickListener(this::onProductMailContactDataClicked);

        binding.contactDataLayout.setOnClickListener(this::onContactDataClicked);

        binding.addNewMailAddress.setOnClickListener(this::onAddNewMailAddressClicked);

        binding.addNewProductMailAddress.setOnClickListener(this::onAddNewProductMailAddressClicked);

        binding.addNewAddress.setOnClickListener(this::onAddNewAddressClicked);

        // No cache and a cleared cache make every load fetch the page again. The window settings
        // let the page open popups through MyChrome.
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

        // JavaScript on the page reaches this bridge as "cgift_android". WebView calls these
        // methods off the UI thread, so every view change below is moved to the main scheduler
        // first.
        binding.adulthoodCoinView.addJavascriptInterface(new AdulthoodCoinInterface(new AdulthoodCoinInterface.AdulthoodCoinInterfaceInterface() {
            @Override
            public void onAgreementCheck(Boolean agree) {
                Observable.complete().subscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get()).subscribe(new RunnableAction() {
                    @Override
                    public void run() throws Exception {
                        // Agreeing sends newData as JSON together with its callbackUrl; the
                        // adulthood coin info must already hold a value. Declining only hides the
                        // page.
                        if (agree) {
                            Gson gson = new Gson();
                            new StringBuilder().append("run: api02 = ").append(gson.toJson(getViewModel().getAdulthoodCoinInfoLiveData().getValue().newData));
                            sendOrder(gson.toJson(getViewModel().getAdulthoodCoinInfoLiveData().getValue().newData), getViewModel().getAdulthoodCoinInfoLiveData().getValue().newData.callbackUrl);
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

            @Override
            public void transactionData(String data) {
                new StringBuilder().append("transactionData: data = ").append(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The id is stored before the dialog opens. If data is not JSON or lacks
                    // mergeTransactionId, the JSONException is swallowed and neither the id nor
                    // the dialog changes.
                    mergeTransactionId = jsonObject.getString("mergeTransactionId");
                    new StringBuilder().append("transactionData: mergeTransactionId = ").append(mergeTransactionId);
                    Observable.complete().subscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get()).subscribe(new RunnableAction() {
                        @Override
                        public void run() throws Exception {
                            getAdulthoodCoinConfirmDialog().show();
                            SpannableString hintSpannableString = new SpannableString(
                                    String.format(
                                            getResources().getString(R.string.checkout_adulthood_coin_discount),
                                            getFormatter().format(jsonObject.getInt("amount"))
                                    )
                            );
                            // Colors the text from index 6 to the end, so the string resource must
                            // keep the formatted amount after its first six characters. A
                            // formatted text shorter than six characters makes setSpan throw.
                            hintSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 6, hintSpannableString.length(), 0);
                            ((TextView) getAdulthoodCoinConfirmDialog().getCustomView().findViewById(R.id.discountPrice)).setText(hintSpannableString);
                            String noticeStr = getResources().getString(R.string.checkout_adulthood_coin_notice);
                            SpannableString noticeSpannableString = new SpannableString(noticeStr);
                            // Colors the 12 characters that end just before the last one, so the
                            // notice resource must be at least 13 characters long. For example, a
                            // 40-character notice gets chars 27 to 38 colored and clickable, and
                            // the final character stays plain.
                            noticeSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_active, null)), noticeStr.length() - 13, noticeStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Uses the same range as the color span, so the clickable part and the
                            // colored part always match.
                            noticeSpannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    getViewModel().getArticleById("1645997766229479424");
                                }
                            }, noticeStr.length() - 13, noticeStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((TextView) getAdulthoodCoinConfirmDialog().getCustomView().findViewById(R.id.message)).setText(noticeSpannableString);
                            ((TextView) getAdulthoodCoinConfirmDialog().getCustomView().findViewById(R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
                            // The transaction is unlocked before the id is cleared because the
                            // unlock call needs it. The cleared id makes the art coin count as
                            // unused and sends a null id at checkout.
                            getAdulthoodCoinConfirmDialog().getCustomView().findViewById(R.id.cancel).setOnClickListener(v1 -> {
                                getViewModel().unLockAdulthoodCoin(mergeTransactionId);
                                mergeTransactionId = null;
                                if (dialogSafeToClose(getAdulthoodCoinConfirmDialog())) {
                                    getAdulthoodCoinConfirmDialog().dismiss();
                                }
                                binding.adulthoodPointSelectedLayout.setVisibility(View.GONE);
                                binding.adulthoodPointNotSelectLayout.setVisibility(View.VISIBLE);
                            });
                            // Confirming keeps mergeTransactionId, so the adulthood coin stays
                            // applied and goes into the checkout body.
                            getAdulthoodCoinConfirmDialog().getCustomView().findViewById(R.id.confirm).setOnClickListener(v12 -> {
                                if (dialogSafeToClose(getAdulthoodCoinConfirmDialog())) {
                                    getAdulthoodCoinConfirmDialog().dismiss();
                                }
                                binding.adulthoodPointNotSelectLayout.setVisibility(View.GONE);
                                binding.adulthoodPointSelectedLayout.setVisibility(View.VISIBLE);
                            });
                            // Runs after both buttons are wired, so the recorded id is the one
                            // those listeners act on.
                            getViewModel().addAdulthoodCoinTransactionInfo(mergeTransactionId);
                        }
                    });
                } catch (JSONException ignored) {

                }
            }

            @Override
            public void windowClose() {
                Observable.complete().subscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get()).subscribe(new RunnableAction() {
                    @Override
                    public void run() throws Exception {
                        binding.adulthoodCoinView.setVisibility(View.GONE);
                    }
                });
            }
        }), "cgift_android");

        // Same settings as the adulthood coin page. This page reaches its bridge as
        // "art_fun_android".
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

        binding.artFunView.addJavascriptInterface(new EFunInterface(new EFunInterface.EFunInterfaceInterface() {
            @Override
            public void onAgreementCheck(Boolean agree) {
                new StringBuilder().append("onAgreementCheck: ").append(agree);
                if (agree) {
                    submitArtFunOrder(getViewModel().getArtFunLiveData().getValue());
                } else {
                    Observable.complete().observeOn(MainThreadScheduler.get()).subscribe(new RunnableAction() {
                        @Override
                        public void run() throws Exception {
                            // Declining moves to the hidden option and option -1 unless the user
                            // had chosen none, which is kept.
                            if (!binding.optionNone.isChecked()) {
                                binding.optionInvisible.setChecked(true);
                                setCurrentArtFunOption(-1);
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
                Observable.complete().subscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get()).subscribe(new RunnableAction() {
                    @Override
                    public void run() throws Exception {
                        setArtFunData(data);
                        // The price is the sum of deductAmount over every ticket of every order.
                        // For example, orders holding 100 and 150 + 200 give 450. A null orderInfo
                        // or tickets list throws here.
                        ArtFunNextDto next = new Gson().fromJson(data, ArtFunNextDto.class);
                        int price = 0;
                        for (ArtFunOrderInfoDto item : next.orderInfo) {
                            for (ArtFunOrderTicketDto ticket : item.tickets) {
                                price += ticket.deductAmount;
                            }
                        }
                        SpannableString hintSpannableString = new SpannableString(
                                String.format(
                                        getResources().getString(R.string.checkout_art_fun_discount),
                                        getFormatter().format(price)
                                )
                        );
                        // Same rule as the adulthood coin hint, with an offset of 7: the amount
                        // must come after the first seven characters of the formatted resource.
                        hintSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), 7, hintSpannableString.length(), 0);
                        ((TextView) getArtFunConfirmDialog().getCustomView().findViewById(R.id.discountPrice)).setText(hintSpannableString);
                        // The total and checkout lines are filled only when totalPrice is known.
                        // The checkout price is the total minus the deduction, for example 1200 -
                        // 450 = 750.
                        if (getViewModel().getCheckoutListLiveData().getValue() != null && getViewModel().getCheckoutListLiveData().getValue().totalPrice != null) {
                            ((TextView) getArtFunConfirmDialog().getCustomView().findViewById(R.id.totalPrice)).setText(
                                    String.format(
                                            getResources().getString(R.string.checkout_art_fun_total_price),
                                            getFormatter().format(getViewModel().getCheckoutListLiveData().getValue().totalPrice)
                                    )
                            );
                            ((TextView) getArtFunConfirmDialog().getCustomView().findViewById(R.id.checkoutPrice)).setText(
                                    String.format(
                                            getResources().getString(R.string.checkout_art_fun_checkout_price),
                                            getFormatter().format(getViewModel().getCheckoutListLiveData().getValue().totalPrice - price)
                                    )
                            );
                        }

                        getArtFunConfirmDialog().getCustomView().findViewById(R.id.cancel).setOnClickListener(v1 -> {
                            if (dialogSafeToClose(getArtFunConfirmDialog())) {
                                getArtFunConfirmDialog().dismiss();
                            }
                            // The case is unlocked by caseSeq from the parsed page data.
                            getViewModel().unLockArtFun(next.caseSeq);
                            if (!binding.optionNone.isChecked()) {
                                binding.optionInvisible.setChecked(true);
                                setCurrentArtFunOption(-1);
                            }
                        });
                        // With Google Pay selected, confirming starts the payment request instead
                        // of calling checkout directly.
                        if (getPaymentOption() == 2) {
                            getArtFunConfirmDialog().getCustomView().findViewById(R.id.confirm).setOnClickListener(v12 -> {
                                if (dialogSafeToClose(getArtFunConfirmDialog())) {
                                    getArtFunConfirmDialog().dismiss();
                                }
                                getViewModel().requestPayment(getCheckoutListDto());
                            });
                        } else {
                            getArtFunConfirmDialog().getCustomView().findViewById(R.id.confirm).setOnClickListener(v12 -> {
                                if (dialogSafeToClose(getArtFunConfirmDialog())) {
                                    getArtFunConfirmDialog().dismiss();
                                }
                                InvoiceDataDto invoiceData = null;
                                // InvoiceDataDto takes company number, company name, phone barcode
                                // and love code, in that order. A vehicle outside 0 to 3, such as
                                // -1, leaves invoiceData null.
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
                                        // If the chosen welfare unit is missing or has no love
                                        // code, invoiceData stays null.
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
                                // Only AE card maps to 1; credit card, ATM and anything else are
                                // sent as 0.
                                int paymentType = binding.paymentOptionList.getCheckedRadioButtonId() == R.id.optionCreditCard ?
                                        0
                                        :
                                        (binding.paymentOptionList.getCheckedRadioButtonId() == R.id.optionAECard ?
                                                1
                                                :
                                                0
                                        );
                                checkoutTrace.start();
                                // A note that is empty on the contact is sent as null. Otherwise
                                // the current productMailNote text replaces it, so typed text is
                                // used only when the contact already had a non-empty note.
                                if (StringUtils.isEmpty(getProductContact().note)) {
                                    getProductContact().note = null;
                                } else {
                                    getProductContact().note = binding.productMailNote.getText().toString();
                                }
                                // Pickup types of -1 are sent as null. The ticket contact goes
                                // only with pickup type 2, and the product contact only with
                                // product pickup type 0. mergeTransactionId may be null, and data
                                // is the raw art fun JSON.
                                getViewModel().checkout(
                                        new CheckoutBodyDto(
                                                getCheckoutListDto().confirmationCode,
                                                getViewModel().getIdempotencyKey(),
                                                paymentType,
                                                currentPickupType == -1 ? null : currentPickupType,
                                                currentProductPickupType == -1 ? null : currentProductPickupType,
                                                binding.agreeMailCheck.isChecked(),
                                                CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList,
                                                invoiceData,
                                                currentPickupType == 2 ? currentTicketContactDto : null,
                                                currentProductPickupType == 0 ? getProductContact() : null,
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
                        getArtFunConfirmDialog().show();
                    }
                });
            }
        }), "art_fun_android");
        // Applies the option held in the field, which outlives the view.
        setArtFunNotice(currentArtFunOption);

        // The art fun section is hidden when no availability info was passed. It is shown if
        // either canUse or canUseMarcom is set.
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
            // The normal option needs canUse.
            binding.optionNormal.setVisibility(
                    CheckoutFragmentArgs.fromBundle(getArguments()).getArtFunAvailable().canUse
                            ?
                            View.VISIBLE
                            :
                            View.GONE
            );
            // The student option needs both the showArtFunStudent argument and canUseMarcom.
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

        // The art coin section needs either coin type enabled. An already applied coin always
        // shows it. Otherwise a positive total shows it, except when pickup type is 2 and the
        // total is exactly 50, where only the cultural gift decides. A zero total also leaves it
        // to the cultural gift.
        boolean canUserArtCoin = checkoutListDto.enableCultureCoin || checkoutListDto.enableCulturalGift;
        // A non-empty mergeTransactionId counts as a coin already applied, just like useArtCoin.
        boolean isAvailableArtCoin = useArtCoin || !StringUtils.isEmpty(mergeTransactionId);

        if (canUserArtCoin) {
            if (isAvailableArtCoin) {
                binding.pointLayout.setVisibility(View.VISIBLE);
            } else {
                // For example, a total of 50 with pickup type 2 and only the culture coin enabled
                // hides the section.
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

        // Both states share one listener, so a tap on either layout goes to the same handler.
        binding.adulthoodPointNotSelectLayout.setOnClickListener(getAdulthoodCoinOnClickListener());
        binding.adulthoodPointSelectedLayout.setOnClickListener(getAdulthoodCoinOnClickListener());

        binding.pointNotSelectLayout.setOnClickListener(getArtCoinOnClickListener());
        binding.pointSelectedLayout.setOnClickListener(getArtCoinOnClickListener());

        binding.artFunOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The art coin and art fun options exclude each other. Once an art fun option is
                // set, using the art coin forces the none option and shows the limit dialog.
                if (isUseArtCoin() && currentArtFunOption != -1) {
                    binding.optionNone.setChecked(true);
                    showConfirmDialog(
                            getResources().getString(R.string.checkout_discount_limit_dialog_tilte),
                            getResources().getString(R.string.checkout_discount_limit_dialog_message_artfun)
                    );
                } else {
                    // Option codes are 0 none, 1 normal, 2 student, and -1 for the hidden option,
                    // which also hides the notice.
                    if (checkedId == R.id.optionNone) {
                        setCurrentArtFunOption(0);
                        showArtFunNotice(0);
                    } else if (checkedId == R.id.optionNormal) {
                        setCurrentArtFunOption(1);
                        showArtFunNotice(1);
                    } else if (checkedId == R.id.optionStudent) {
                        setCurrentArtFunOption(2);
                        showArtFunNotice(2);
                    } else {
                        setCurrentArtFunOption(-1);
                        binding.artFunNotice.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.productMailNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.productMailNote.setBackground(
                        hasFocus ?
                                getResources().getDrawable(R.drawable.item_background_error, null)
                                :
                                getResources().getDrawable(R.drawable.gray_background_with_gray_border_10, null)
                );
                // The keyboard is hidden only when focus leaves the note.
                if (!hasFocus) {
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                }
            }
        });

        binding.productMailNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 6 is EditorInfo.IME_ACTION_DONE.
                if (6 == actionId) {
                    binding.productMailNote.clearFocus();
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    return true;
                }
                return false;
            }
        });

        // Drops focus from the note when the keyboard closes, so its focus listener restores the
        // normal background.
        KeyboardVisibilityEvents.setEventListener(getActivity(), new KeyboardVisibilityListener() {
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
                setCurrentScrollY(scrollY);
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
                // The hint is shown only while the field has text.
                binding.companyNameHint.setVisibility(
                        StringUtils.isEmpty(s.toString()) ?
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
                        StringUtils.isEmpty(s.toString()) ?
                                View.GONE
                                :
                                View.VISIBLE
                );
            }
        });

        // A zero total labels the button as complete instead of pay.
        binding.pay.setText(getResources().getString(checkoutListDto.totalPrice == 0 ? R.string.common_complete : R.string.checkout_pay));
    }

}
