package edu.dalvotix.oa.plus.ticket.checkout;

import K0.k_2;
import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.RadioButton;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.invoice.InvoiceConfigViewModel;
import edu.dalvotix.oa.plus.ticket.model.AdulthoodCoinDto;
import edu.dalvotix.oa.plus.ticket.model.ArtCoinDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunNextDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.ContactDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceDataDto;
import edu.dalvotix.oa.plus.ticket.model.PaymentDto;
import edu.dalvotix.oa.plus.ticket.model.PaymentObjectDto;
import edu.dalvotix.oa.plus.ticket.model.PaymentTypeDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTypeDto;
import edu.dalvotix.oa.plus.ticket.model.WelfareUnitDto;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.text.NumberFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Checkout screen for the cart. Several int fields use -1 to mean "nothing chosen": the pickup
 * types are then sent as null, and vehicle yields no invoice data.
 */
public class CheckoutFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener, AdulthoodCoinProxyInterface {

    /**
     * handleActivityResult acts only on results carrying this request code and ignores every other
     * code.
     */
    private static final int GOOGLE_PAY_REQUEST_CODE = 991;

    /**
     * Product contact details go into the checkout body only when the product pickup type equals
     * this value.
     */
    private static final int TICKET_PICKUP_MAILING = 0;

    /**
     * The ticket contact goes into the checkout body only when the ticket pickup type equals this
     * value.
     */
    private static final int TICKET_PICKUP_FAMILY = 2;

    /**
     * Vehicle values pick which InvoiceDataDto fields handleActivityResult fills. Any other value,
     * including the initial -1, sends null invoice data.
     */
    private static final int VEHICLE_BARCODE = 0;

    private static final int VEHICLE_CITIZEN_DIGITAL_CERTIFICATE = 1;

    private static final int VEHICLE_LOVE_CODE = 2;

    private static final int VEHICLE_COMPANY_INFO = 3;

    private CheckoutFragBinding binding;

    private CheckoutViewModel viewModel;
    private MainViewModel mainViewModel;
    private ProgramViewModel programViewModel;
    private InvoiceConfigViewModel invoiceConfigViewModel;
    private CheckoutListDto checkoutListDto;

    private BottomSheetDialog electronicProvidedDialog;

    private PickupOptionAdapter pickupOptionAdapter;
    private PickupOptionAdapter pickupProductOptionAdapter;

    private NumberFormat formatter;

    private int vehicle = -1;

    private WelfareUnitDto currentWelfareUnit;

    /**
     * These match PaymentTypeDto.value and decide which radio button gets each server-supplied
     * label. Value 2 has no button and is handled as the sole-option case.
     */
    private static final int PAYMENT_CREDIT_CARD = 0;
    private static final int PAYMENT_AE = 1;
    private static final int PAYMENT_GOOGLE_PAY = 3;
    private static final int PAYMENT_ATM = 4;
    private int currentPaymentOption;

    private List<RadioButton> ticketTypeOptions;
    private List<RadioButton> productTypeOptions;

    private int currentPickupType;

    private boolean initValue;

    private int currentProductPickupType;

    private int currentArtFunOption;

    private String artFunData;

    private Trace initCreditCartCheckTrace;
    private Trace checkoutTrace;

    private boolean useArtCoin;

    private int useArtCoinAmount;

    /**
     * Set on the first RESULT_OK and cleared two seconds later, so a repeated OK result inside
     * that window does not submit a second checkout.
     */
    private boolean lockGooglePay;

    private ContactDto currentTicketContactDto;

    private ContactDto currentProductContactDto;

    private String mergeTransactionId;

    private boolean popBack;

    private boolean goCheckoutFail;

    /**
     * The checked art-fun radio button selects the sendOrder endpoint, and the order is passed as
     * JSON. When neither the normal nor the student option is checked, an empty script is
     * evaluated.
     */
    private void sendArtFunOrder(ArtFunDto artFunDto) {
        try {
            y3.a_2.d().s(W3.a_2.b()).m(A3.a_2.a()).p(new D3.a_2() {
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
     * Option 1 shows the normal notice, option 2 the student notice, and any other value hides the
     * notice.
     */
    private void setArtFunNotice(int option) {
        switch (option) {
            case 1: {
                binding.artFunNotice.setVisibility(View.VISIBLE);
                SpannableString notice;
                // The link range 128 to 131 is fixed, so the new-URL notice string must be at
                // least 131 characters long or setSpan throws. Editing that text moves the link.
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
                // The string needs at least four characters, or the span start becomes negative
                // and setSpan throws.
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
     * Shows payment choices in three cases. With methods, the built-in options are filtered. A
     * zero total hides the whole section. A non-zero total with no method shows only the no-option
     * annotation, unless the payment notice already occupies that space.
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
                if (!dto.totalHasCreditCardCheck && binding.paymentNotice.getVisibility() != View.VISIBLE) {
                    binding.paymentAnnotation.setText(getResources()
                            .getString(R.string.checkout_payment_annotation_apple_pay_only));
                    binding.paymentAnnotation.setVisibility(View.VISIBLE);
                } else {
                    binding.paymentAnnotation.setVisibility(View.GONE);
                }
            } else {
                binding.paymentAnnotation.setVisibility(View.GONE);
                // Pickup type 2 never offers ATM, even when the server lists it.
                if (pickupType != 2) {
                    binding.optionCreditCard.setVisibility(dto.hasPaymentMethodCreditCard() ? View.VISIBLE : View.GONE);
                    binding.optionAECard.setVisibility(dto.hasPaymentMethodAE() ? View.VISIBLE : View.GONE);
                    binding.optionGooglePay.setVisibility(dto.hasPaymentMethodGooglePay() ? View.VISIBLE : View.GONE);
                    binding.optionATM.setVisibility(dto.hasPaymentMethodATM() ? View.VISIBLE : View.GONE);
                    binding.atmNotice.setVisibility(currentPaymentOption == 3 ? View.VISIBLE : View.GONE);
                } else {
                    binding.optionCreditCard.setVisibility(dto.hasPaymentMethodCreditCard() ? View.VISIBLE : View.GONE);
                    binding.optionAECard.setVisibility(dto.hasPaymentMethodAE() ? View.VISIBLE : View.GONE);
                    binding.optionGooglePay.setVisibility(dto.hasPaymentMethodGooglePay() ? View.VISIBLE : View.GONE);
                    binding.optionATM.setVisibility(View.GONE);
                    binding.atmNotice.setVisibility(View.GONE);
                }
            }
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
        // The switch unboxes value, so a payment type with a null value throws
        // NullPointerException. Unknown values are left unlabelled.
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
     * The cached radio buttons are cleared before the adapter gets new data, so no button from the
     * old list stays in the option list.
     */
    private void updatePickupOptionList(List<TicketTypeDto> list, int selectedValue) {
        ticketTypeOptions.clear();
        pickupOptionAdapter.setNewData(list);
        pickupOptionAdapter.setSelectedValue(selectedValue);
    }

    private void updateProductPickupOptionList(List<TicketTypeDto> list, int selectedValue) {
        productTypeOptions.clear();
        pickupProductOptionAdapter.setNewData(list);
        pickupProductOptionAdapter.setSelectedValue(selectedValue);
    }

    @Override
    public NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {

    }

    /**
     * Only Google Pay results are handled. The button is re-enabled for every result code except a
     * locked duplicate OK, which returns early before that step.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Gson gson = new Gson();
        if (requestCode == GOOGLE_PAY_REQUEST_CODE) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The check and the set happen inside one synchronized block, so two OK
                    // results on this fragment cannot both get past the lock.
                    synchronized (this) {
                        if (lockGooglePay) {
                            return;
                        }
                        lockGooglePay = true;
                    }
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    InvoiceDataDto invoiceDataDto;
                    switch (vehicle) {
                        case VEHICLE_BARCODE:
                            String phoneCarrier = binding.phoneBarcodeInput.getText().toString();
                            invoiceDataDto = new InvoiceDataDto(null, null, phoneCarrier, null);
                            break;
                        case VEHICLE_CITIZEN_DIGITAL_CERTIFICATE:
                            invoiceDataDto = new InvoiceDataDto(null, null, null, null);
                            break;
                        case VEHICLE_LOVE_CODE:
                            // When a listed welfare unit is chosen, currentWelfareUnit must be
                            // non-null here.
                            if (binding.chooseUnit.isChecked()) {
                                invoiceDataDto = new InvoiceDataDto(null, null, null, currentWelfareUnit.loveCode);
                            } else {
                                String loveCode = binding.loveCodeInput.getText().toString();
                                invoiceDataDto = new InvoiceDataDto(null, null, null, loveCode);
                            }
                            break;
                        case VEHICLE_COMPANY_INFO:
                            String invoiceNumber = binding.companyInvoiceNumberInput.getText().toString();
                            String invoiceTitle = binding.companyNameInput.getText().toString();
                            invoiceDataDto = new InvoiceDataDto(invoiceNumber, invoiceTitle, null, null);
                            break;
                        default:
                            invoiceDataDto = null;
                            break;
                    }
                    // The Google Pay result is read through its JSON form, and the token sent to
                    // the server comes from paymentMethodData.tokenizationData.token.
                    PaymentDto payment = gson.fromJson(paymentData.toJson(), PaymentDto.class);
                    checkoutTrace.start();
                    // This becomes true if any event in any ticket package has departmentId 1. The
                    // break leaves only the inner loop, and the result is the same.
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
                    // Product contact is sent only when there is merchandise or a departmentId 1
                    // event, a product contact exists, and product pickup is mailing.
                    ContactDto contactDto = ((checkoutListDto.merchandiseEvents != null && !checkoutListDto.merchandiseEvents.isEmpty()) || hasByBusDelivery) && (currentProductContactDto != null && currentProductPickupType == TICKET_PICKUP_MAILING) ? currentProductContactDto : null;
                    if (contactDto != null) {
                        contactDto.note = k_2.a(contactDto.note) ? null : binding.productMailNote.getText().toString();
                    }
                    // A -1 pickup type becomes null. The ticket contact is included only for
                    // family pickup.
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
                    y3.a_2.d().f(2000L, TimeUnit.MILLISECONDS).p(new D3.a_2() {
                        @Override
                        public void run() throws Exception {
                            synchronized (this) {
                                lockGooglePay = false;
                            }
                        }
                    });
                    break;
                case Activity.RESULT_CANCELED:
                    // Gson returns null for null input, so with no art-fun data no unlock call is
                    // made.
                    ArtFunNextDto next = gson.fromJson(artFunData, ArtFunNextDto.class);
                    if (next != null) {
                        if (next.caseSeq != null) {
                            viewModel.unLockArtFun(next.caseSeq);
                        }
                    }
                    // On cancel, an art-fun choice other than "none" is reset to the hidden
                    // option, and the tracked option goes back to -1.
                    if (!binding.optionNone.isChecked()) {
                        binding.optionInvisible.setChecked(true);
                        currentArtFunOption = -1;
                    }
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    handleError(status.getStatusCode());
            }
            binding.googlepayButton.setClickable(true);
        }
    }

    /**
     * Back closes the innermost layer first: the verification layout, then the adulthood coin
     * view, and only then the screen itself. The back-to-cart event is logged in every case.
     */
    @Override
    public void handleBackPressed() {
        viewModel.logBackToCart();
        if (binding.checkoutVerifyLayout.getVisibility() == View.VISIBLE) {
            binding.checkoutVerifyLayout.setVisibility(View.GONE);
            OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
            // Closing the verification layout also drops the server connection that the view model
            // holds for it.
            viewModel.disconnectToServer();
        } else if (binding.adulthoodCoinView.getVisibility() == View.VISIBLE) {
            binding.adulthoodCoinView.setVisibility(View.GONE);
            OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
        } else {
            viewModel.reset();
            // The isAdded check stops popBackStack from being called on a detached fragment.
            if (k_2.a(mergeTransactionId)) {
                if (isAdded()) {
                    getNavController().popBackStack();
                }
            } else {
                // With a merge transaction, the screen is not popped here. The coin unlock is
                // requested and popBack is set instead.
                viewModel.unLockAdulthoodCoin(mergeTransactionId);
                popBack = true;
            }
        }
    }
}
