/*
 * Shows one order's details: payment state, bank-transfer data, prices, discounts, pick-up and
 * mailing info, a per-program list, and downloadable PDF documents. onCreate gets three
 * activity-scoped view models (order, program, collect) and registers observers on their LiveData.
 * onResume requests the order detail, and its observer runs initViewByPreloadData to fill the
 * views. Tapping a program in the list starts a chain: load the program, check whether it is
 * collected, then navigate to the program screen. Refund guide, refund detail and refund notice
 * results from the order view model likewise open a screen or dialog, and invoice or proof files
 * open in an in-page PDF viewer.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.OrderDetailFragBinding;
import edu.dalvotix.oa.plus.ticket.model.BookingOrderDto;
import edu.dalvotix.oa.plus.ticket.model.OrderDetailDto;
import edu.dalvotix.oa.plus.ticket.model.OrderRefundDetailDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.RefundGuideDto;
import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;
import edu.dalvotix.oa.plus.ticket.order.refund.RefundPolicyFragmentArgs;
import edu.dalvotix.oa.plus.ticket.pack.PackageFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.ticket.EventTicketInfoFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import io.reactivex.Completable;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.text.TextUtils;
import io.reactivex.functions.Action;

public class OrderDetailFragment extends BaseFragment {
    /**
     * Values for currentDownloadTarget that choose which document onActivityResult fetches once
     * the storage permission screen returns.
     */
    private static final int DOWNLOAD_PROOF = 0;
    private static final int DOWNLOAD_INVOICE = 1;
    private final static String TAG = OrderDetailFragment.class.getSimpleName();
    private OrderDetailFragBinding binding;
    private OrderViewModel viewModel;
    private ProgramViewModel programViewModel;
    private CollectViewModel collectViewModel;
    private String orderId;
    /**
     * Whole-number formatter with grouping, used for prices and deductions: 12345 gives "12,345"
     * and 1500.0 gives "1,500".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");
    /**
     * Keeps at most one decimal digit for culture coin amounts: 1234.56 gives "1,234.6" and 3.0
     * gives "3", since '#' drops a trailing zero.
     */
    private NumberFormat coinFormatter = new DecimalFormat("#,###.#");
    /**
     * Updated by the scroll listener set in onViewCreated and read back at the end of
     * initViewByPreloadData, so each refresh returns to where the user was.
     */
    private int currentScrollY = 0;
    /**
     * Request code shared by onRequestPermissionsResult and onActivityResult; both compare against
     * it before acting.
     */
    private int REQUEST_FILE_ACCESS_PERMISSION_RESULT_CODE = 3145;
    /**
     * -1 matches neither DOWNLOAD_PROOF nor DOWNLOAD_INVOICE, so while it holds that value the
     * switch in onActivityResult does nothing.
     */
    private int currentDownloadTarget = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.order_detail_frag, container,
                false);
        return binding.getRoot();
    }

    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {
    }

    /**
     * Fills every view from the order detail currently held by the view model, and is run again
     * each time that LiveData changes. Each run creates a new list adapter and registers new click
     * listeners, so the method can be repeated without clearing state first. It reads the binding,
     * so it must run only after onCreateView.
     */
    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        // Hides the loading view that onResume showed, even when no detail is available and the
        // method stops at the next check.
        binding.loadingView.setVisibility(View.GONE);
        OrderDetailDto data = viewModel.getOrderDetailLiveData().getValue();

        // With no detail there is nothing to show, so the rest of the screen keeps whatever an
        // earlier run left in it.
        if (data == null) {
            return;
        }

        // The displayed order id comes from the first ticket of the first program, so each list is
        // checked for null and emptiness before get(0).
        if (data.programs != null &&
                !data.programs.isEmpty() &&
                data.programs.get(0).tickets != null &&
                !data.programs.get(0).tickets.isEmpty()) {
            String orderIDString = String.format(getResources().getString(ResourceIds.string.order_list_order_id), data
                    .programs.get(0).tickets.get(0).orderId);
            binding.orderId.setText(orderIDString);
            // orderId is a two-state button, so the same label is set as the normal, off and on
            // text, and it reads the same whichever state a tap leaves it in.
            binding.orderId.setTextOff(orderIDString);
            binding.orderId.setTextOn(orderIDString);
            // A tap copies only the raw order id, without the text from the format string, to the
            // clipboard and shows a short toast.
            binding.orderId.setOnClickListener(v -> {
                Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("orderSerial", data.programs.get(0).tickets.get(0).orderId);
                cm.setPrimaryClip(myClip);
            });
        }

        // With no serial number the row is hidden, so a value left from an earlier run cannot stay
        // visible.
        if (!TextUtils.isEmpty(data.serialNum)) {
            SpannableString serialAndStatus = new SpannableString(String.format(mContext.getResources().getString(ResourceIds.string
                    .order_serial_number), data.serialNum));
            ForegroundColorSpan foregroundColorSpan =
                    new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_active, null));
            // Colors only the last serialNum.length() characters, which assumes the serial comes
            // at the end of the formatted text. For example, 14 characters of text with a
            // 6-character serial give a span from 8 to 14.
            serialAndStatus.setSpan(foregroundColorSpan, (serialAndStatus.length() - data.serialNum.length()),
                    serialAndStatus.length(), 0);
            binding.serialNumberAndStatus.setText(serialAndStatus);
            binding.serialNumberAndStatus.setVisibility(View.VISIBLE);
        } else {
            binding.serialNumberAndStatus.setVisibility(View.GONE);
        }

        // The visibility and the parenthesised text use the same emptiness test, so a blank note
        // is never shown as "()".
        binding.note.setVisibility(TextUtils.isEmpty(data.ticketTypeNote) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.ticketTypeNote)) {
            binding.note.setText("(" + data.ticketTypeNote + ")");
        }

        // A booking order with a status switches to the payment-status layout. Otherwise the else
        // branch shows the plain purchase time and the function buttons.
        if (data.bookingOrder != null && data.bookingOrder.status != null) {
            // basic info
            switch (data.bookingOrder.status) {
                // Pending and failed bookings show the creation time, while a completed one shows
                // the purchase time. In both cases the same timestamp is passed as start and end
                // of the duration expression, and nothing is set when that time is null.
                case BookingOrderDto.STATUS_PAYING:
                case BookingOrderDto.STATUS_FAIL:
                case BookingOrderDto.STATUS_FAIL_NEED_SUPPORT:
                    if (data.bookingOrder.createdTime != null) {
                        binding.orderCreateTime.setText(String.format(mContext.getString(ResourceIds.string
                                .order_book_time), OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(data
                                .bookingOrder.createdTime.getTime(), data.bookingOrder.createdTime.getTime(), true,
                                null)));
                    }
                    break;
                case BookingOrderDto.STATUS_COMPLETE:
                    if (data.purchaseTime != null) {
                        binding.orderCreateTime.setText(String.format(mContext.getString(ResourceIds.string
                                .order_create_time), OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(data
                                .purchaseTime.getTime(), data.purchaseTime.getTime(), true, null)));
                    }
                    break;
            }

            // One builder is reused for the status and expiration lines; it is cleared after each
            // setText so the next append starts empty.
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            switch (data.bookingOrder.status) {
                case BookingOrderDto.STATUS_PAYING:
                    SpannableString status =
                            new SpannableString(String.format(getResources().getString(ResourceIds.string
                                            .checkout_atm_order_state),
                                    getResources().getString(ResourceIds.string.checkout_atm_order_state_wait_for_pay)));
                    // The error color covers everything from index 5 to the end of the formatted
                    // status line. The same offset is used for all four statuses and for the
                    // expiration line below.
                    status.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color
                                    .common_error,
                            null)), 5, status.length(), 0);
                    ssb.append(status);
                    binding.orderStatus.setText(ssb);
                    ssb.clear();
                    // Paying and complete statuses show the bank code, account and copy button.
                    // The two failure statuses hide them in their own cases.
                    binding.bankCode.setVisibility(View.VISIBLE);
                    binding.account.setVisibility(View.VISIBLE);
                    binding.copyAccount.setVisibility(View.VISIBLE);
                    break;
                case BookingOrderDto.STATUS_COMPLETE:
                    status =
                            new SpannableString(String.format(getResources().getString(ResourceIds.string
                                            .checkout_atm_order_state),
                                    getResources().getString(ResourceIds.string.checkout_atm_order_state_complete)));
                    status.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color
                                    .common_error,
                            null)), 5, status.length(), 0);
                    ssb.append(status);
                    binding.orderStatus.setText(ssb);
                    ssb.clear();
                    binding.bankCode.setVisibility(View.VISIBLE);
                    binding.account.setVisibility(View.VISIBLE);
                    binding.copyAccount.setVisibility(View.VISIBLE);
                    break;
                case BookingOrderDto.STATUS_FAIL:
                    status =
                            new SpannableString(String.format(getResources().getString(ResourceIds.string
                                            .checkout_atm_order_state),
                                    getResources().getString(ResourceIds.string.checkout_atm_order_state_fail)));
                    status.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color
                                    .common_error,
                            null)), 5, status.length(), 0);
                    ssb.append(status);
                    binding.orderStatus.setText(ssb);
                    ssb.clear();
                    binding.bankCode.setVisibility(View.GONE);
                    binding.account.setVisibility(View.GONE);
                    binding.copyAccount.setVisibility(View.GONE);
                    break;
                case BookingOrderDto.STATUS_FAIL_NEED_SUPPORT:
                    status =
                            new SpannableString(String.format(getResources().getString(ResourceIds.string
                                            .checkout_atm_order_state),
                                    getResources().getString(ResourceIds.string
                                            .checkout_atm_order_state_fail_need_support)));
                    binding.bankCode.setVisibility(View.GONE);
                    binding.account.setVisibility(View.GONE);
                    binding.copyAccount.setVisibility(View.GONE);
                    status.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color
                                    .common_error,
                            null)), 5, status.length(), 0);
                    ssb.append(status);
                    binding.orderStatus.setText(ssb);
                    ssb.clear();
                    break;
            }

            // The bank, account and price texts are filled for every booking status, even when a
            // case above hid those views.
            binding.bankCode.setText(
                    String.format(
                            getResources().getString(ResourceIds.string.checkout_atm_order_bank_code),
                            data.bookingOrder.virtualBankName,
                            data.bookingOrder.virtualBankCode)
            );

            binding.account.setText(
                    String.format(
                            getResources().getString(ResourceIds.string.checkout_atm_order_account),
                            data.bookingOrder.virtualBankAccount
                    )
            );

            // totalPrice goes through the grouping formatter, so a total of 2400 shows as "2,400".
            binding.price.setText(
                    String.format(
                            getResources().getString(ResourceIds.string.checkout_atm_order_price),
                            formatter.format(data.bookingOrder.totalPrice)
                    )
            );

            // expiredTime is read here without a null check, unlike createdTime above.
            SpannableString expiration =
                    new SpannableString(String.format(getResources().getString(ResourceIds.string
                                    .checkout_atm_order_expiration),
                            OpenArtsUtil.getInstance().getDateExpression(data.bookingOrder.expiredTime.getTime(),
                                    true, true)));
            expiration.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_error,
                            null)), 5, expiration.length(),
                    0);
            ssb.append(expiration);
            binding.expiration.setText(ssb);
            ssb.clear();

            // Copies only the virtual bank account number, not the bank name or code, to the
            // clipboard.
            binding.copyAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("bank account", data.bookingOrder.virtualBankAccount);
                    cm.setPrimaryClip(myClip);
                }
            });

            // Booking orders hide the function row; the refund button's own visibility is still
            // set by the config query below.
            binding.functionLayout.setVisibility(View.GONE);
            // Reads every document in the Firestore "config" collection and acts only on the one
            // with id "refund". The listener runs later, on completion, so the refund button stays
            // as it was until the query finishes.
            FirebaseFirestore.getInstance()
                    .collection("config")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task != null && task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            if (document.getId().equals("refund")) {
                                // The "enable" field is cast straight to boolean, so the document
                                // must hold that field as a boolean.
                                boolean enable = (boolean) document.getData().get("enable");
                                // For booking orders, refund is offered only when enabled in
                                // config and the status is not STATUS_FAIL.
                                // STATUS_FAIL_NEED_SUPPORT still shows it.
                                binding.refund.setVisibility(enable && data.bookingOrder.status != BookingOrderDto.STATUS_FAIL ? View.VISIBLE : View.GONE);
                            }
                        }
                    } else {
                        task.getException();
                    }
                }
            });

            // The ATM info block stays visible for every status except complete, including the
            // failure states whose bank rows were hidden above.
            binding.atmInfoLayout.setVisibility(data.bookingOrder.status == BookingOrderDto.STATUS_COMPLETE ? View.GONE : View.VISIBLE);
        } else {
            // Orders without booking data, or whose booking has no status, show the purchase time
            // and the function row.
            if (data.purchaseTime != null) {
                binding.orderCreateTime.setText(String.format(mContext.getString(ResourceIds.string.order_create_time),
                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(data.purchaseTime.getTime(),
                                data.purchaseTime.getTime(), true,
                                null)));
            }
            binding.functionLayout.setVisibility(View.VISIBLE);
            // Same config lookup as in the booking branch, but the only condition here is the
            // "enable" flag.
            FirebaseFirestore.getInstance()
                    .collection("config")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task != null && task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            if (document.getId().equals("refund")) {
                                boolean enable = (boolean) document.getData().get("enable");
                                binding.refund.setVisibility(enable ? View.VISIBLE : View.GONE);
                            }
                        }
                    } else {
                        task.getException();
                    }
                }
            });

        }

        // Payment type, pick-up type and product pick-up type rows each hide when their text is
        // null or empty, and otherwise show it in a format string.
        if (TextUtils.isEmpty(data.paymentTypeDetail)) {
            binding.orderPaymentType.setVisibility(View.GONE);
        } else {
            binding.orderPaymentType.setText(
                    String.format(getResources().getString(ResourceIds.string.order_payment_type), data.paymentTypeDetail));
            binding.orderPaymentType.setVisibility(View.VISIBLE);
        }

        // order price
        binding.orderPrice.setText(
                String.format(getResources().getString(ResourceIds.string.order_price), formatter.format(data.totalPrice)));

        if (TextUtils.isEmpty(data.ticketTypeDetail)) {
            binding.orderPickupType.setVisibility(View.GONE);
        } else {
            binding.orderPickupType.setText(
                    String.format(getResources().getString(ResourceIds.string.order_pick_up_type), data.ticketTypeDetail));
            binding.orderPickupType.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(data.merchandiseTicketTypeDetail)) {
            binding.orderProductPickupType.setVisibility(View.GONE);
        } else {
            binding.orderProductPickupType.setText(
                    String.format(getResources().getString(ResourceIds.string.order_product_pick_up_type),
                            data.merchandiseTicketTypeDetail));
            binding.orderProductPickupType.setVisibility(View.VISIBLE);
        }

        // Boxed amounts are checked for null before comparing; a zero or negative deduction hides
        // the row.
        if (data.totalCulturalGiftDeductAmount != null && data.totalCulturalGiftDeductAmount > 0) {
            binding.adulthoodCoin.setText(String.format(mContext.getResources().getString(ResourceIds.string
                    .order_adulthood_coin_discount), formatter.format(data.totalCulturalGiftDeductAmount)));
            binding.adulthoodCoin.setVisibility(View.VISIBLE);
        } else {
            binding.adulthoodCoin.setVisibility(View.GONE);
        }

        // The culture coin row is shown for positive deductions only. Its text depends on whether
        // point tracking is enabled.
        if (data.cultureCoinDeductAmount != null && data.cultureCoinDeductAmount > 0) {
            // With points enabled, the last four characters of the text become a link to the
            // art-coin tracking screen. Otherwise plain text is used from a format string that has
            // no link.
            if (CoreSharedHelper.getInstance().isPointEnable()) {
                SpannableString spannableString = new SpannableString(
                        getResources().getString(
                                ResourceIds.string.order_art_coin_discount, formatter.format(data.cultureCoinDeductAmount))
                );

                // The click navigates only while attached and while this fragment is the current
                // destination, because NavController rejects an action id not defined from the
                // current destination, as can happen with a second tap during a transition.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (isAdded()) {
                            if (getNavController().getCurrentDestination().getId() == ResourceIds.id.orderDetailFragment) {
                                getNavController().navigate(ResourceIds.id.action_orderDetailFragment_to_artCoinTrackFragment);
                            }
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // remove underline and set color
                        ds.setColor(mContext.getResources().getColor(ResourceIds.color.common_active, null));
                        ds.setUnderlineText(false);
                    }
                };

                // The link covers the final four characters of the formatted text. For example, a
                // 20-character string gets a span from 16 to 20.
                spannableString.setSpan(clickableSpan, spannableString.length() - 4, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                binding.orderArtCoin.setMovementMethod(LinkMovementMethod.getInstance());
                binding.orderArtCoin.setText(spannableString);
            } else {
                binding.orderArtCoin.setText(
                        String.format(getResources().getString(ResourceIds.string.order_art_coin_discount_without_point_track),
                                formatter.format(data.cultureCoinDeductAmount)));
            }
            binding.orderArtCoin.setVisibility(View.VISIBLE);
        } else {
            binding.orderArtCoin.setVisibility(View.GONE);
        }

        // The mail detail button needs a purchase time and a pick-up type that contains the mail
        // option string. A null pick-up type also hides the pick-up row.
        if (data.ticketTypeDetail != null) {
            binding.mailDetail.setVisibility(data.purchaseTime != null && data.ticketTypeDetail.contains(getResources()
                    .getString(ResourceIds.string.order_pick_up_type_mail)) ? View.VISIBLE : View.GONE);
        } else {
            binding.orderPickupType.setVisibility(View.GONE);
            binding.mailDetail.setVisibility(View.GONE);
        }

        // The product mail detail appears only for non-empty merchandise pick-up text on orders
        // that have no booking data. The pick-up row visibility repeats the emptiness rule used
        // above.
        if (data.merchandiseTicketTypeDetail != null) {
            binding.orderProductPickupType.setVisibility(TextUtils.isEmpty(data.merchandiseTicketTypeDetail) ? View.GONE :
                    View.VISIBLE);
            binding.productMailDetail.setVisibility(
                    !TextUtils.isEmpty(data.merchandiseTicketTypeDetail) && data.bookingOrder == null ? View.VISIBLE :
                            View.GONE);
        } else {
            binding.orderProductPickupType.setVisibility(View.GONE);
            binding.productMailDetail.setVisibility(View.GONE);
        }

        // totalQuantity is placed into the format string as is, without the grouping formatter.
        binding.orderTicketQuantity.setText(
                String.format(getResources().getString(ResourceIds.string.order_total_ticket_count), data.totalQuantity)
        );

        // A new adapter is built from data.programs on every refresh. Its callbacks either start
        // view-model requests, whose observers in onCreate react, or navigate directly.
        OrderDetailListAdapter adapter = new OrderDetailListAdapter(data.programs,
                new OrderDetailListAdapter.OrderDetailListAdapterListener() {
                    @Override
                    public void onProgramClicked(String programId, Integer programStatus) {
                        // Only a non-null status of 3 or more loads the program. That load starts
                        // the chain: the program observer checks collection state, and the
                        // collection observer navigates.
                        if (programStatus != null && programStatus >= 3) {
                            programViewModel.getProgramWithoutLimit(
                                    programId, ProgramViewModel.ProgramStackItem.ProgramType.ORDER, false
                            );
                        }
                    }

                    @Override
                    public void onPackageClicked(String packageId) {
                        if (isAdded()) {
                            if (getNavController().getCurrentDestination().getId() == ResourceIds.id.orderDetailFragment) {
                                PackageFragmentArgs args = new PackageFragmentArgs.Builder(packageId, false).build();
                                getNavController().navigate(ResourceIds.id.action_orderDetailFragment_to_packageFragment,
                                        args.toBundle());
                            }
                        }
                    }

                    @Override
                    public void onUnavailableProgramClicked() {
                    }

                    @Override
                    public void openRefundDetail(String transCode) {
                        // The order id comes from this fragment's navigation arguments rather than
                        // the loaded detail; the result arrives through the refund-detail observer
                        // as a dialog.
                        viewModel.getRefundDetail(OrderDetailFragmentArgs.fromBundle(getArguments()).getOrderId(), transCode);
                    }

                    @Override
                    public void openRefundNotice(String refundReceiptId) {
                        // The notice is shown by the refund-notice observer, which navigates once
                        // the view model publishes it.
                        viewModel.getRefundNotice(refundReceiptId);
                    }

                    @Override
                    public void openTicket(String ticketId, boolean canEdit) {
                        if (isAdded()) {
                            if (getNavController().getCurrentDestination().getId() == ResourceIds.id.orderDetailFragment) {
                                // The ticket screen gets the ticket id and the inverse of canEdit
                                // as its second builder argument.
                                EventTicketInfoFragmentArgs args = new EventTicketInfoFragmentArgs.Builder(ticketId, !canEdit
                                        , null).build();
                                getNavController().navigate(ResourceIds.id.action_orderDetailFragment_to_eventTicketInfoFragment
                                        , args.toBundle());
                            }
                        }
                    }

                    @Override
                    public void openMailTrack(String trackingId) {
                        // The tracking id is passed straight to Uri.parse and opened with
                        // ACTION_VIEW, so it must already be a URI an installed app can handle.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(trackingId);
                        intent.setData(content_url);
                        try {
                            getActivity().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No installed app handles this link.
                        }
                    }
                });
        // Refreshes reuse the same RecyclerView, so the decoration is added only when none is
        // present. Otherwise each refresh would stack another copy and widen the spacing.
        if (binding.orderDetailList.getItemDecorationCount() == 0) {
            binding.orderDetailList.addItemDecoration(
                    new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10)));
        }
        binding.orderDetailList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.orderDetailList.setAdapter(adapter);

        // Download buttons follow the detail's flags; the click handlers check the same flags
        // again before fetching.
        binding.downloadInvoice.setVisibility(data.hasInvoice ? View.VISIBLE : View.GONE);
        binding.downloadProof.setVisibility(data.hasProofOfPurchase ? View.VISIBLE : View.GONE);

        // restore the previous scroll position on the main thread
        Completable.complete().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Running the scroll through observeOn(mainThread) posts it as a later
                        // main-thread message, after the adapter and visibility changes made in
                        // this pass.
                        binding.scrollView.scrollTo(0, currentScrollY);
                    }
                });
    }

    /**
     * Reads the order id, gets the shared view models, and registers every observer with the
     * fragment itself as lifecycle owner. LiveData delivers to these observers only once the
     * fragment is started, after onCreateView has set binding, so their use of binding is reached
     * only with a view present.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = OrderDetailFragmentArgs.fromBundle(getArguments()).getOrderId();
        // The view models come from the activity, so they and their LiveData values outlive this
        // fragment; onDestroyView and onDestroy call reset on them.
        viewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);

        // The same status handling is repeated for all three view models: hide the busy mask, show
        // it again only while processing, and show a maintenance or server-error dialog.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                // Dismissing first means any status other than processing leaves the mask hidden.
                dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // The status is reset before the dialog appears, so the error is not shown
                        // again when the same status value is delivered again.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_GET_ORDER_INVOICE_FAIL:
                        // Any dialog this fragment already shows is closed before the
                        // invoice-error dialog is built and assigned to the same field.
                        if (dialog != null && dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }

                        dialog = new MaterialDialog.Builder(mContext)
                                .title(getResources().getString(ResourceIds.string.order_invoice_error_title))
                                .content(getResources().getString(ResourceIds.string.order_invoice_error_message))
                                .positiveText(ResourceIds.string.common_confirm).build();
                        dialog.show();
                        break;
                }
            }
        });

        // Errors are handled only when they carry a code; the message is cleared afterwards.
        // Errors without a code are neither shown nor cleared.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData data) {
                dismissBusyMask();
                if (data == null) {
                    return;
                }
                // No-internet shows a confirm dialog unless one is already up, 401 stays silent,
                // and every other code shows the default error message.
                if (data.getErrorMessageDto() != null && data.getErrorMessageDto().code != null) {
                    switch (data.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            // no error dialog for 401
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    viewModel.clearErrorMessage();
                }
            }
        });

        // The invoice and proof observers both load their file into the one PDF view and reveal
        // the overlay; back press or the PDF back button hides it again.
        viewModel.getOrderInvoiceLiveData().observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                if (file == null) {
                    return;
                }
                // Recycling releases the document already loaded before a new file is read into
                // the same view.
                binding.pdfView.recycle();
                binding.pdfView.fromFile(file).load();
                binding.pdfLayout.setVisibility(View.VISIBLE);
            }
        });

        viewModel.getOrderProofLiveData().observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                if (file == null) {
                    return;
                }
                binding.pdfView.recycle();
                binding.pdfView.fromFile(file).load();
                binding.pdfLayout.setVisibility(View.VISIBLE);
            }
        });

        // Each new detail, from onResume's request or any later reload, rebuilds the whole screen
        // through initViewByPreloadData.
        viewModel.getOrderDetailLiveData().observe(this, new Observer<OrderDetailDto>() {
            @Override
            public void onChanged(OrderDetailDto detailDto) {
                if (detailDto == null) {
                    return;
                }

                initViewByPreloadData();
            }
        });

        // A published refund guide opens the refund policy screen with this order's id.
        viewModel.getRefundGuideLiveData().observe(this, new Observer<RefundGuideDto>() {
            @Override
            public void onChanged(RefundGuideDto dto) {
                if (dto == null) {
                    return;
                }

                if (isAdded()) {
                    if (getNavController().getCurrentDestination().getId() == ResourceIds.id.orderDetailFragment) {
                        RefundPolicyFragmentArgs args = new RefundPolicyFragmentArgs.Builder(orderId, dto).build();
                        // The guide is reset before navigating, so its value is not acted on again
                        // on a later delivery.
                        viewModel.resetRefundGuide();
                        dismissBusyMask();
                        getNavController().navigate(ResourceIds.id.action_orderDetailFragment_to_refundPolicyFragment,
                                args.toBundle());
                    }
                }

            }
        });

        // Shows the refund detail in a custom dialog, adding one line for each field that is
        // present, with fees, gifts and coins only when positive.
        viewModel.getRefundDetailLiveData().observe(this, new Observer<OrderRefundDetailDto>() {
            @Override
            public void onChanged(OrderRefundDetailDto dto) {
                if (dto == null) {
                    return;
                }

                // The dialog field is shared with the other dialogs here, so an open one is closed
                // before it is replaced.
                if (dialog != null && dialogSafeToClose(dialog)) {
                    dialog.dismiss();
                }

                View messageView = View.inflate(mContext, ResourceIds.layout.opentix_dialog, null);
                TextView titleTextView = messageView.findViewById(ResourceIds.id.title);
                TextView messageTextView = messageView.findViewById(ResourceIds.id.message);
                // The confirm button closes whatever dialog the field holds when it is tapped,
                // which is the dialog built just below.
                messageView.findViewById(ResourceIds.id.confirmButton).setOnClickListener(v -> dialog.dismiss());

                dialog = new MaterialDialog.Builder(mContext)
                        .customView(messageView, false)
                        .build();
                dialog.show();

                titleTextView.setText(getResources().getString(ResourceIds.string.order_refund_detail_title));

                // Each line except the invoice line ends with the platform line separator, so the
                // text never ends with a trailing break after the invoice.
                StringBuilder sb = new StringBuilder();

                if (!TextUtils.isEmpty(dto.retailerName)) {
                    sb.append(String.format(getResources()
                            .getString(ResourceIds.string.order_refund_detail_staff), dto.retailerName));
                    sb.append(System.lineSeparator());
                }

                // A refund amount of zero still adds a line; only null skips it.
                if (dto.refundAmount != null) {
                    sb.append(String.format(getResources().getString(ResourceIds.string.order_refund_detail_money)
                            , formatter.format(dto.refundAmount)));
                    sb.append(System.lineSeparator());
                }

                if (dto.processingFee != null && dto.processingFee > 0) {
                    sb.append(String.format(getResources().getString(ResourceIds.string.order_refund_detail_fee),
                            formatter.format(dto.processingFee)));
                    sb.append(System.lineSeparator());
                }

                if (dto.refundCulturalGift != null && dto.refundCulturalGift > 0) {
                    sb.append(String.format(getResources()
                                    .getString(ResourceIds.string.order_refund_detail_adulthood_coin),
                            formatter.format(dto.refundCulturalGift)));
                    sb.append(System.lineSeparator());
                }

                // When some coins expired, both the refunded and expired amounts use the
                // one-decimal formatter, for example 12.5 and 3.0 become "12.5" and "3".
                if (dto.totalRefundCultureCoins != null && dto.totalRefundCultureCoins > 0) {
                    if (dto.totalExpiredCultureCoins != null && dto.totalExpiredCultureCoins > 0) {
                        sb.append(String.format(getResources()
                                        .getString(ResourceIds.string.order_refund_detail_point_with_expired),
                                coinFormatter.format(dto.totalRefundCultureCoins),
                                coinFormatter.format(dto.totalExpiredCultureCoins)));
                    } else {
                        // Without expired coins the raw totalRefundCultureCoins value goes into
                        // the format string, with no formatter applied.
                        sb.append(String.format(getResources()
                                .getString(ResourceIds.string.order_refund_detail_point), dto.totalRefundCultureCoins));
                    }
                    sb.append(System.lineSeparator());
                }

                if (!TextUtils.isEmpty(dto.invoiceNumber)) {
                    sb.append(String.format(getResources()
                            .getString(ResourceIds.string.order_refund_detail_invoice), dto.invoiceNumber));
                }

                // The text is set after show(), which works because the views belong to the
                // dialog's custom view and can still be updated.
                messageTextView.setText(sb.toString());
                messageTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
        });

        // A published refund notice opens the notice screen, guarded by the same attached and
        // current-destination checks as the other navigations.
        viewModel.getRefundNoticeLiveData().observe(this, new Observer<RefundNoticeDto>() {
            @Override
            public void onChanged(RefundNoticeDto dto) {
                if (dto == null) {
                    return;
                }

                if (isAdded()) {
                    if (getNavController().getCurrentDestination().getId() == ResourceIds.id.orderDetailFragment) {
                        NoticeFragmentArgs args = new NoticeFragmentArgs.Builder(dto).build();
                        getNavController().navigate(ResourceIds.id.action_orderDetailFragment_to_noticeFragment, args.toBundle());
                    }
                }

            }
        });

        // Program loading uses the same busy-mask and dialog handling as the order view model,
        // without the invoice case.
        programViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        programViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        });

        // Program errors are handled like order errors and cleared on the program view model.
        programViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData data) {
                dismissBusyMask();
                if (data == null) {
                    return;
                }
                if (data.getErrorMessageDto() != null && data.getErrorMessageDto().code != null) {
                    switch (data.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            // no error dialog for 401
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    programViewModel.clearErrorMessage();
                }
            }
        });

        // Second step of the program chain: a loaded program triggers a collection check by its id
        // with the type "program".
        programViewModel.getProgramLiveData().observe(this, new Observer<ProgramDto>() {
            @Override
            public void onChanged(ProgramDto programDto) {
                if (programDto == null) {
                    return;
                }

                collectViewModel.checkIsCollected(programDto.id, "program");
            }
        });

        // Status updates from the collect view model show the busy mask, maintenance dialog or
        // server-error dialog in the same way.
        collectViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        collectViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        });

        // Collect view model errors are routed through the same code switch and cleared on the
        // collect view model.
        collectViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData data) {
                dismissBusyMask();
                if (data == null) {
                    return;
                }
                if (data.getErrorMessageDto() != null && data.getErrorMessageDto().code != null) {
                    switch (data.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            // no error dialog for 401
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    collectViewModel.clearErrorMessage();
                }
            }
        });

        // Final step of the program chain: with the collection flag and the loaded program, it
        // opens the program screen.
        collectViewModel.getIsCollectedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCollected) {
                if (isCollected == null) {
                    return;
                }
                // The program is read from the program view model instead of being passed along,
                // so a collection result with no loaded program ends here.
                ProgramDto programDto = programViewModel.getProgramLiveData().getValue();

                if (programDto == null) {
                    return;
                }

                // isVisible is also required, so a result arriving while this screen is hidden
                // does not navigate.
                if (isVisible() && isAdded()) {
                    if (getNavController().getCurrentDestination().getId() == ResourceIds.id.orderDetailFragment) {
                        // The builder gets false, the collection flag, the program, and three
                        // nulls, in that order.
                        edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs args =
                                new edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs.Builder(false,
                                        isCollected,
                                        programDto, null, null,
                                        null).build();
                        // Both view models are reset before navigating, so the program and
                        // collection values that started this navigation are not acted on a second
                        // time.
                        collectViewModel.reset();
                        programViewModel.resetProgram();
                        dismissBusyMask();
                        getNavController().navigate(ResourceIds.id.action_orderDetailFragment_to_programFragment,
                                args.toBundle());
                    }
                }
            }
        });
    }

    /**
     * After the runtime permission dialog, a granted result fetches the purchase proof into the
     * cache directory, or shows a toast when no proof is available yet.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array, which Android delivers when the request is interrupted, is
        // ignored.
        if (requestCode == REQUEST_FILE_ACCESS_PERMISSION_RESULT_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This path reads the detail without the null check used by the click handlers,
                // and takes the order id from the first ticket of the first program.
                if (viewModel.getOrderDetailLiveData().getValue().hasProofOfPurchase) {
                    viewModel.getOrderProof(
                            mContext.getCacheDir().getPath(),
                            viewModel.getOrderDetailLiveData().getValue()
                                    .programs.get(0).tickets.get(0).orderId);
                } else {
                    Toast.makeText(mContext, "購買證明開立中", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Handles the return from the storage-access settings screen on Android 11 and later, where
     * all-files access is granted outside the runtime permission dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                requestCode == REQUEST_FILE_ACCESS_PERMISSION_RESULT_CODE) {
            // isExternalStorageManager reports whether the app currently holds all-files access;
            // without it only a toast is shown.
            if (Environment.isExternalStorageManager()) {
                // currentDownloadTarget decides which document to fetch; its initial -1 falls
                // through both cases.
                switch (currentDownloadTarget) {
                    case DOWNLOAD_INVOICE:
                        if (viewModel.getOrderDetailLiveData().getValue().hasInvoice) {
                            viewModel.getOrderInvoice(
                                    mContext.getCacheDir().getPath(),
                                    viewModel.getOrderDetailLiveData().getValue()
                                            .programs.get(0).tickets.get(0).orderId);
                        } else {
                            Toast.makeText(mContext, "發票開立中", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case DOWNLOAD_PROOF:
                        if (viewModel.getOrderDetailLiveData().getValue().hasProofOfPurchase) {
                            viewModel.getOrderProof(
                                    mContext.getCacheDir().getPath(),
                                    viewModel.getOrderDetailLiveData().getValue()
                                            .programs.get(0).tickets.get(0).orderId);
                        } else {
                            Toast.makeText(mContext, "購買證明開立中", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            } else {
                Toast.makeText(mContext, "未授予存儲權限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each resume shows the loading view and requests the order again, so returning from ticket,
     * program or refund screens refreshes the data.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.loadingView.setVisibility(View.VISIBLE);
        viewModel.getOrderDetail(orderId);
    }

    /**
     * The order view model is reset as soon as the view is gone, because its observers are tied to
     * the fragment, not the view, and may otherwise deliver to a binding whose view was destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.reset();
    }

    /**
     * All three shared view models are reset when the fragment is destroyed, since the activity
     * keeps them alive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        viewModel.reset();
        collectViewModel.reset();
        programViewModel.reset();
    }

    /**
     * Back first closes an open PDF overlay; only when no overlay is showing does it pop this
     * screen.
     */
    @Override
    public void handleBackPressed() {
        if (binding.pdfLayout.getVisibility() == View.VISIBLE) {
            binding.pdfLayout.setVisibility(View.GONE);
        } else if (isAdded()) {
            getNavController().popBackStack();
        }
    }

    /**
     * Registers click handlers that read the current detail at tap time rather than capturing it,
     * plus a scroll listener that records the position for later refreshes.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    getNavController().popBackStack();
                }
            }
        });

        // The invoice and proof buttons fetch into the app cache directory using the first
        // ticket's order id, or show a toast while the document is not yet available.
        binding.downloadInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the first detail arrives does nothing.
                if (viewModel.getOrderDetailLiveData().getValue() == null) {
                    return;
                }
                if (viewModel.getOrderDetailLiveData().getValue().hasInvoice) {
                    viewModel.getOrderInvoice(
                            mContext.getCacheDir().getPath(),
                            viewModel.getOrderDetailLiveData().getValue()
                                    .programs.get(0).tickets.get(0).orderId);
                } else {
                    Toast.makeText(mContext, "發票開立中", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.downloadProof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.getOrderDetailLiveData().getValue() == null) {
                    return;
                }
                if (viewModel.getOrderDetailLiveData().getValue().hasProofOfPurchase) {
                    viewModel.getOrderProof(
                            mContext.getCacheDir().getPath(),
                            viewModel.getOrderDetailLiveData().getValue()
                                    .programs.get(0).tickets.get(0).orderId);
                } else {
                    Toast.makeText(mContext, "購買證明開立中", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The refund guide result is delivered through the refund-guide observer in onCreate,
        // which handles navigation.
        binding.refund.setOnClickListener(v -> {
            viewModel.getRefundGuide();
        });

        // Shows the ticket mailing contact in the shared dialog. City and area names are looked up
        // from the zip code and joined to the address without separators.
        binding.mailDetail.setOnClickListener(v -> {
            if (dialog != null && dialogSafeToClose(dialog)) {
                dialog.dismiss();
            }

            // The detail and its mailing contact are used without a null check; the button is
            // shown only when the pick-up type contains the mail option and a purchase time
            // exists.
            String city = OpenArtsUtil.getInstance().getCityByZipCode(mContext,
                    viewModel.getOrderDetailLiveData().getValue().mailingTicketContact.zipCode).cityName;
            String area = OpenArtsUtil.getInstance().getAreaByZipCode(mContext,
                    viewModel.getOrderDetailLiveData().getValue().mailingTicketContact.zipCode).name;

            View messageView = View.inflate(mContext, ResourceIds.layout.opentix_dialog, null);
            TextView titleTextView = messageView.findViewById(ResourceIds.id.title);
            TextView messageTextView = messageView.findViewById(ResourceIds.id.message);
            // The confirm button closes whichever dialog the field holds at tap time.
            messageView.findViewById(ResourceIds.id.confirmButton).setOnClickListener(confirmButton -> dialog.dismiss());

            dialog = new MaterialDialog.Builder(mContext)
                    .customView(messageView, false)
                    .build();
            dialog.show();

            titleTextView.setText(getResources().getString(ResourceIds.string.order_mail_detail));
            // The format string takes name, phone and the combined city, area and address in that
            // order.
            messageTextView.setText(String.format(getResources().getString(ResourceIds.string.order_mail_detail_content),
                    viewModel.getOrderDetailLiveData().getValue().mailingTicketContact.name,
                    viewModel.getOrderDetailLiveData().getValue().mailingTicketContact.phoneNumber,
                    (city + area + viewModel.getOrderDetailLiveData().getValue().mailingTicketContact.address)));
            messageTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        });

        // Shows the merchandise receipt contact the same way, choosing a format with a fourth slot
        // when a note is present.
        binding.productMailDetail.setOnClickListener(v -> {
            if (dialog != null && dialogSafeToClose(dialog)) {
                dialog.dismiss();
            }

            String city = OpenArtsUtil.getInstance().getCityByZipCode(mContext,
                    viewModel.getOrderDetailLiveData().getValue().merchandiseReceiptContact.zipCode).cityName;
            String area = OpenArtsUtil.getInstance().getAreaByZipCode(mContext,
                    viewModel.getOrderDetailLiveData().getValue().merchandiseReceiptContact.zipCode).name;

            View messageView = View.inflate(mContext, ResourceIds.layout.opentix_dialog, null);
            TextView titleTextView = messageView.findViewById(ResourceIds.id.title);
            TextView messageTextView = messageView.findViewById(ResourceIds.id.message);
            messageView.findViewById(ResourceIds.id.confirmButton).setOnClickListener(confirmButton -> dialog.dismiss());

            dialog = new MaterialDialog.Builder(mContext)
                    .customView(messageView, false)
                    .build();
            dialog.show();

            titleTextView.setText(getResources().getString(ResourceIds.string.order_product_mail_detail));
            // An empty or null note picks the three-value format, so no blank note slot is shown.
            if (TextUtils.isEmpty(viewModel.getOrderDetailLiveData().getValue().merchandiseReceiptContact.note)) {
                messageTextView.setText(String.format(
                        getResources()
                                .getString(ResourceIds.string.order_product_mail_detail_content),
                        viewModel.getOrderDetailLiveData().getValue().merchandiseReceiptContact.name,
                        viewModel.getOrderDetailLiveData().getValue().merchandiseReceiptContact.phoneNumber,
                        (city + area + viewModel.getOrderDetailLiveData().getValue().merchandiseReceiptContact.address)));
            } else {
                messageTextView.setText(String.format(
                        getResources()
                                .getString(ResourceIds.string.order_product_mail_detail_content_with_note),
                        viewModel.getOrderDetailLiveData().getValue().merchandiseReceiptContact.name,
                        viewModel.getOrderDetailLiveData().getValue().merchandiseReceiptContact.phoneNumber,
                        (city + area + viewModel.getOrderDetailLiveData().getValue().merchandiseReceiptContact.address),
                        viewModel.getOrderDetailLiveData().getValue().merchandiseReceiptContact.note));
            }
            messageTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        });

        // Only the vertical offset is kept; initViewByPreloadData scrolls back to it after each
        // rebuild.
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                currentScrollY = scrollY;
            }
        });

        // Hides the PDF overlay directly, as the back-press path does.
        binding.pdfBackButton.setOnClickListener(v -> binding.pdfLayout.setVisibility(View.GONE));
    }
}
