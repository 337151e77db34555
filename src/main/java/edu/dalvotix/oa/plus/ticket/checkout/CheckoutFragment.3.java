package edu.dalvotix.oa.plus.ticket.checkout;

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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFragBinding;
import edu.dalvotix.oa.plus.ticket.member.invoice.ConfigAddressFragmentArgs;
import edu.dalvotix.oa.plus.ticket.member.invoice.ContactAddressFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.ArtCoinInfoDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRemainDto;
import edu.dalvotix.oa.plus.ticket.model.ContactDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTypeDto;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.NumberTextWatcher;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;

/**
 * Checkout screen: collects pickup, contact, invoice, agreement, art fun and art coin choices, and
 * only moves on to Google Pay once every required one is set.
 */
public class CheckoutFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener, AdulthoodCoinProxyInterface {

    private CheckoutViewModel viewModel;

    private CheckoutFragBinding binding;
    private NoticePopupFragment agreementPopupFragment;

    private CheckoutListDto checkoutListDto;

    // dialog
    private BottomSheetDialog electronicProvidedDialog;

    private View electronicDialogView;

    /**
     * Option and pickup values use -1 for nothing selected; onCheckoutClick and the art coin
     * button both test for it.
     */
    private int currentPaymentOption;
    private int currentPickupType;
    private int currentProductPickupType;
    private int currentArtFunOption;

    private ContactDto currentTicketContactDto;
    private ContactDto currentProductContactDto;
    private ContactDto currentInvoiceContactDto;

    /**
     * Which contact an address edit is for: 0 ticket, 1 product, 2 invoice.
     */
    private int currentConfigMailType;

    private View.OnClickListener getArtCoinOnClickListener() {
        return v -> {
            // Art coins cannot be combined with an art fun option; only -1 or 0 let the coin
            // dialog open.
            if (getArtFunOption(CheckoutFragment.this) != -1 && getArtFunOption(CheckoutFragment.this) != 0) {
                showConfirmDialog(getResources().getString(R.string.checkout_discount_limit_dialog_tilte),
                        getResources().getString(R.string.checkout_discount_limit_dialog_message_point));
            } else {
                CoinRemainDto coinRemainDto = getArtCoinViewModel(CheckoutFragment.this).getRemainCoinAmountLiveData().getValue();
                if (coinRemainDto == null) {
                    return;
                }
                // Below one whole point there is nothing to spend, so the input dialog is never
                // shown.
                if (coinRemainDto.remainingAmount < 1.0F) {
                    showConfirmDialog(getResources().getString(R.string.checkout_art_coin_no_remain_dialog_title),
                            getResources().getString(R.string.checkout_art_coin_no_remain_dialog_message), v6 -> {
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
                    // Makes the last 12 characters except the final one clickable, so the string
                    // needs at least 12 characters. With length 40 the span is [28, 39).
                    sb.setSpan(clickableSpan, sb.length() - 12, sb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    noticeView.setMovementMethod(LinkMovementMethod.getInstance());
                    noticeView.setText(sb);
                    text.addTextChangedListener(new NumberTextWatcher(text));

                    subTitleView.setText(String.format(getResources().getString(R.string.checkout_art_point_remain), getCoinFormatter(CheckoutFragment.this).format(coinRemainDto.remainingAmount)));
                    // maxUseAmount is the ceiling for this order. The field starts at the amount
                    // already applied, or at this ceiling if none is applied.
                    int validPoint = coinRemainDto.maxUseAmount;
                    if (isUseArtCoin(CheckoutFragment.this)) {
                        text.setText(Integer.toString(getUseArtCoinAmount(CheckoutFragment.this)));
                    } else {
                        text.setText(Integer.toString(validPoint));
                    }

                    positiveButton.setOnClickListener(
                            v5 -> {
                                // Commas are stripped so grouped input such as 1,200 parses as
                                // 1200.
                                int point = Integer.parseInt(text.getText().toString().replace(",", ""));
                                // An amount above the ceiling only shows the error and keeps the
                                // dialog open. An amount equal to the ceiling is accepted.
                                if (point > validPoint) {
                                    text.setBackground(getResources().getDrawable(R.drawable.gray_background_with_active_border_10, null));
                                    errorMessageButton.setTextOff(String.format(getResources().getString(R.string.checkout_art_coin_error_message_exceed_order), getCoinFormatter(CheckoutFragment.this).format(validPoint)));
                                    errorMessageButton.setTextOn(String.format(getResources().getString(R.string.checkout_art_coin_error_message_exceed_order), getCoinFormatter(CheckoutFragment.this).format(validPoint)));
                                    errorMessageButton.setText(String.format(getResources().getString(R.string.checkout_art_coin_error_message_exceed_order), getCoinFormatter(CheckoutFragment.this).format(validPoint)));
                                    errorMessageButton.setVisibility(View.VISIBLE);
                                } else {
                                    // The amount must be stored before the request below, because
                                    // the request reads it back through getUseArtCoinAmount.
                                    setUseArtCoin(CheckoutFragment.this, true);
                                    setUseArtCoinAmount(CheckoutFragment.this, point);

                                    getViewModel(CheckoutFragment.this).getCheckoutList(new ECouponMappingListDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList, new ArtCoinInfoDto(getUseArtCoinAmount(CheckoutFragment.this)), getPickupType(CheckoutFragment.this) == 2));
                                    getBinding(CheckoutFragment.this).artPointDiscount.setText(String.format(getResources().getString(R.string.common_discount), getFormatter(CheckoutFragment.this).format(getUseArtCoinAmount(CheckoutFragment.this))));
                                    getArtCoinDialog(CheckoutFragment.this).dismiss();
                                    // Selecting optionNone clears any art fun choice, keeping the
                                    // two discounts exclusive.
                                    getBinding(CheckoutFragment.this).optionNone.setChecked(true);
                                    getBinding(CheckoutFragment.this).pointSelectedLayout.setVisibility(View.VISIBLE);
                                    getBinding(CheckoutFragment.this).pointNotSelectLayout.setVisibility(View.GONE);
                                }
                            });

                    negativeButton.setOnClickListener(
                            v4 -> {
                                getArtCoinDialog(CheckoutFragment.this).dismiss();
                                setUseArtCoin(CheckoutFragment.this, false);
                                setUseArtCoinAmount(CheckoutFragment.this, 0);

                                getArtCoinDialog(CheckoutFragment.this).dismiss();
                                getBinding(CheckoutFragment.this).pointSelectedLayout.setVisibility(View.GONE);
                                getBinding(CheckoutFragment.this).pointNotSelectLayout.setVisibility(View.VISIBLE);
                                // Runs after the amount is reset to 0, so the list is recalculated
                                // with no coins applied.
                                getViewModel(CheckoutFragment.this).getCheckoutList(new ECouponMappingListDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList, new ArtCoinInfoDto(getUseArtCoinAmount(CheckoutFragment.this)), getPickupType(CheckoutFragment.this) == 2));
                            });

                    // A new dialog is built on every tap and stored, so the button handlers above
                    // can dismiss it through getArtCoinDialog.
                    setArtCoinDialog(CheckoutFragment.this, new MaterialDialog.Builder(mContext)
                            .customView(dialogView, false)
                            .build());
                    getArtCoinDialog(CheckoutFragment.this).show();
                }
            }
        };
    }

    /**
     * Package-level static accessors that expose this fragment's private state and actions to code
     * outside the instance.
     */
    static int getConfigMailType(CheckoutFragment fragment) {
        return fragment.currentConfigMailType;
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
        // Makes the last 13 characters clickable through the end, so the subtitle needs at least
        // 13 characters. With length 30 the span is [17, 30).
        sb.setSpan(clickableSpan, sourceText.length() - 13, sourceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subTitleView.setText(sb);
        subTitleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reports whether a finger lifted over a ClickableSpan. Other actions always return false. The
     * view must be a TextView holding Spannable text with a laid-out Layout, or the cast or lookup
     * fails.
     */
    private boolean isTouchOnSpan(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                TextView widget = (TextView) view;
                Spanned spanned = (Spannable) widget.getText();

                // Converts the touch into text coordinates: subtract padding, then add scroll. For
                // example, x 50 with left padding 10 and scrollX 0 gives 40.
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Equal start and end return only spans that cover that one character offset.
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
        // Dismisses only when dialogSafeToClose agrees; otherwise the tap is ignored.
        if (dialogSafeToClose(electronicProvidedDialog)) {
            electronicProvidedDialog.dismiss();
        }
    }

    private boolean isSelectedPickupType(TicketTypeDto ticketTypeDto) {
        return ticketTypeDto.value == currentPickupType;
    }

    private void showPickUpNotice(String s) throws Exception {
        binding.pickUpNotice.setVisibility(View.VISIBLE);
        // The notice is HTML text with no base URL, so relative links inside it have nothing to
        // resolve against.
        binding.pickUpNotice.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
    }

    /**
     * Does nothing, so a failed notice load leaves the notice view as it was.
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

    /**
     * Does nothing, so a failed load leaves the product notice as it was.
     */
    private static void ignoreProductPickUpNoticeError(Throwable throwable) throws Exception {
    }

    private void onCheckoutVerifyCloseClick(View view) {
        binding.checkoutVerifyLayout.setVisibility(View.GONE);
        OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
        viewModel.disconnectToServer();
        // Unless optionNone is already chosen, closing falls back to optionInvisible and -1, the
        // value that lets art coins be used again.
        if (!binding.optionNone.isChecked()) {
            binding.optionInvisible.setChecked(true);
            currentArtFunOption = -1;
        }
    }

    private void onSeatNotContinueConfirm(View view) {
        closeConfirmDialog();

        confirmGooglePay();
    }

    /**
     * Art coin rules are checked first; the other checks apply only once those pass.
     */
    private void onCheckoutClick(View view) {
        if (checkoutAdulthoodCoinAvailable()) {
            // Each check is called up front, so all of them run even when an earlier one fails.
            boolean isPickUpAvailable = checkoutPickUpAvailable();
            boolean isInvoiceAvailable = checkoutInvoiceAvailable();
            boolean isAgreeChecked = checkAgreement();
            boolean isArtFunChecked = checkArtFun();
            boolean isPaymentChecked = checkPayment();

            if (isPickUpAvailable
                    && isInvoiceAvailable
                    && isAgreeChecked
                    && isArtFunChecked
                    && (!(binding.ticketDataLayout.getVisibility() == View.VISIBLE)
                    || currentPickupType != -1)
                    && isPaymentChecked) {

                // A null isContinuous counts as continuous. Only an explicit false asks the user
                // to confirm split seats before paying.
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

    private void onEditTicketContactClick(View view) {
        // Navigates only while attached and still on this destination, so a repeated tap cannot
        // fire the action from another screen, where it would not exist.
        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
            // Stored before navigating so getConfigMailType tells which contact the chosen address
            // belongs to.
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

    private void onRemoveTicketAddressClick(View view) {
        // The contact is cleared even when the navigation below is skipped.
        currentTicketContactDto = null;

        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
            ConfigAddressFragmentArgs args = new ConfigAddressFragmentArgs.Builder(null, 0, null, true).build();
            getNavController().navigate(R.id.action_checkoutFragment_to_configAddressFragment, args.toBundle());
        }
    }

    private void onRemoveProductAddressClick(View view) {
        currentProductContactDto = null;

        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
            ConfigAddressFragmentArgs args = new ConfigAddressFragmentArgs.Builder(null, 0, null, true).build();
            getNavController().navigate(R.id.action_checkoutFragment_to_configAddressFragment, args.toBundle());
        }
    }

    private void onRemoveInvoiceAddressClick(View view) {
        currentInvoiceContactDto = null;

        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
            ConfigAddressFragmentArgs args = new ConfigAddressFragmentArgs.Builder(null, 0, null, true).build();
            getNavController().navigate(R.id.action_checkoutFragment_to_configAddressFragment, args.toBundle());
        }
    }

    private void onTimeOutConfirm(View v) {
        // The agreement popup is hidden before the token refresh starts.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(agreementPopupFragment);
        transaction.commit();

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String token) {
                // After a successful refresh the cart is reloaded and checkout state is reset
                // before leaving the screen. The failure callbacks do nothing, so the user stays
                // here.
                getMainViewModel(CheckoutFragment.this).getCartInfo();
                getViewModel(CheckoutFragment.this).reset();
                closeConfirmDialog();

                // The callback can arrive after the fragment has been detached, when navigating is
                // no longer possible.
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
}
