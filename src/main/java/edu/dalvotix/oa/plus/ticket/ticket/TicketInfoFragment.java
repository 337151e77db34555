/*
 * Shows the details of one purchased ticket and reacts to status and error updates from a view
 * model shared with the host activity. The ticket arrives as a navigation argument, and
 * initViewByPreloadData copies its fields into the inflated data-binding layout. It formats times
 * in the Asia/Shanghai zone and hides rows whose data is absent. onCreate registers observers for
 * busy, maintenance, server-error and network-error states. onCreateView inflates the binding that
 * the other methods write to, and onViewCreated wires the close button to pop the navigation back
 * stack.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.TicketInfoFragBinding;
import edu.dalvotix.oa.plus.ticket.model.TicketInfoDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import android.text.TextUtils;

public class TicketInfoFragment extends BaseFragment {

    private final static String TAG = TicketInfoFragment.class.getSimpleName();

    /**
     * Set in onCreateView; the view-filling code and the click handler both use it, so they must
     * run after inflation.
     */
    private TicketInfoFragBinding binding;
    /**
     * Obtained from the activity scope in onCreate, so it is the same instance that other
     * fragments of that activity receive.
     */
    private TicketManageViewModel viewModel;

    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {
    }

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();

        // fromBundle throws IllegalArgumentException when the bundle has no ticketInfo entry or
        // that entry is null, so this screen cannot be filled without a ticket.
        TicketInfoDto ticketInfo = TicketInfoFragmentArgs.fromBundle(getArguments()).getTicketInfo();

        binding.programName.setText(ticketInfo.programName);
        binding.eventVenue.setText(ticketInfo.venue.name);
        binding.venueLocation.setText(ticketInfo.venue.address);

        String eventDate = OpenArtsUtil.getInstance()
                .getDurationExpressionWithWeekDay(ticketInfo.startDateTime.getTime(), ticketInfo.endDateTime.getTime(), false, null);
        binding.eventDate.setText(eventDate);

        // The stored value is multiplied by 1000 because Joda's DateTime takes milliseconds. The
        // zone is fixed to Asia/Shanghai rather than the device zone, so the shown hours do not
        // follow the phone's setting.
        DateTime startTime = new DateTime(ticketInfo.startDateTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai"));
        DateTime endTime = new DateTime(ticketInfo.endDateTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai"));
        // Pads each part to two digits: hour 9 and minute 5 become 09:05, so the range reads like
        // 09:05 - 11:30.
        NumberFormat formatter = new DecimalFormat("00");
        String start = formatter.format(startTime.hourOfDay().get()) + ":" + formatter.format(startTime.minuteOfHour().get());
        String end = formatter.format(endTime.hourOfDay().get()) + ":" + formatter.format(endTime.minuteOfHour().get());
        binding.eventTime.setText(start + " - " + end);

        binding.ticketType.setText(ticketInfo.pricePlanName);
        // The label is followed by orderId, a hyphen and subNumber, so order 123 with sub number 2
        // shows as 123-2 after the label.
        binding.orderNumber.setText(getResources().getString(R.string.order_id) + " " + ticketInfo.orderId + "-" + ticketInfo.subNumber);

        // Uses the same seconds-to-milliseconds scaling and fixed zone as the event times.
        DateTime orderDateTime = new DateTime(ticketInfo.purchaseTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai"));
        // Year, month and day are not padded, while the time parts are: month 3, day 7 at 9 h 5
        // min 2 s appear as .../3/7 09:05:02.
        binding.orderTime.setText(getResources().getString(R.string.order_time) + " " + orderDateTime.getYear()
                + "/" + orderDateTime.getMonthOfYear() + "/" + orderDateTime.getDayOfMonth() + " " + formatter.format(orderDateTime.getHourOfDay())
                + ":" + formatter.format(orderDateTime.minuteOfHour().get()) + ":" + formatter.format(orderDateTime.getSecondOfMinute()));

        // A price of 120 paid by a type named CARD shows as "$ 120 - CARD".
        binding.payment.setText("$ " + ticketInfo.price + " - " + ticketInfo.paymentType);

        binding.transfer.setText(ticketInfo.transferee);

        // The coupon text is set only when both the display name and the discount exist; the same
        // condition decides the coupon row's visibility further down.
        if (!TextUtils.isEmpty(ticketInfo.ecouponRoundDisplayName) && ticketInfo.discountPrice != null) {
            binding.ecoupon.setText(ticketInfo.ecouponRoundDisplayName + " -$" + ticketInfo.discountPrice);
        }

        // All three seat parts must be non-empty; if any one is missing, the whole seat block is
        // hidden instead of showing a partial seat.
        if (!TextUtils.isEmpty(ticketInfo.floorId) && !TextUtils.isEmpty(ticketInfo.rowId) && !TextUtils.isEmpty(ticketInfo.number)) {
            binding.seat.setText(String.format(mContext.getResources().getString(R.string.purchase_seat), ticketInfo.floorId, ticketInfo.rowId, ticketInfo.number));
        } else {
            binding.seatInfoLayout.setVisibility(View.GONE);
        }

        // The tax code text, its icon and divider12 share one test, so the row appears or
        // disappears as a unit; taxNotice follows the same test below.
        binding.texCode.setVisibility(TextUtils.isEmpty(ticketInfo.taxCode) ? View.GONE : View.VISIBLE);
        binding.texCodeIcon.setVisibility(TextUtils.isEmpty(ticketInfo.taxCode) ? View.GONE : View.VISIBLE);
        binding.divider12.setVisibility(TextUtils.isEmpty(ticketInfo.taxCode) ? View.GONE : View.VISIBLE);

        // The transfer row, its icon and its divider are shown only when a transferee name exists.
        binding.transfer.setVisibility(TextUtils.isEmpty(ticketInfo.transferee) ? View.GONE : View.VISIBLE);
        binding.transferIcon.setVisibility(TextUtils.isEmpty(ticketInfo.transferee) ? View.GONE : View.VISIBLE);
        binding.divider13.setVisibility(TextUtils.isEmpty(ticketInfo.transferee) ? View.GONE : View.VISIBLE);

        binding.ecoupon.setVisibility(!TextUtils.isEmpty(ticketInfo.ecouponRoundDisplayName) && ticketInfo.discountPrice != null ? View.VISIBLE : View.GONE);
        binding.ecouponIcon.setVisibility(!TextUtils.isEmpty(ticketInfo.ecouponRoundDisplayName) && ticketInfo.discountPrice != null ? View.VISIBLE : View.GONE);
        binding.divider14.setVisibility(!TextUtils.isEmpty(ticketInfo.ecouponRoundDisplayName) && ticketInfo.discountPrice != null ? View.VISIBLE : View.GONE);

        binding.taxNotice.setVisibility(!TextUtils.isEmpty(ticketInfo.taxCode) ? View.VISIBLE : View.GONE);

        // Text is set only when the row is visible; with an empty tax code the hidden views keep
        // whatever the layout gave them.
        if (!TextUtils.isEmpty(ticketInfo.taxCode)) {
            binding.texCode.setText(getResources().getString(R.string.ticket_info_tax_code) + " " + ticketInfo.taxCode);
            binding.taxNotice.setText(ticketInfo.taxCodeDescription);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(TicketManageViewModel.class);

        // The observers are tied to the fragment's lifecycle. Every status first clears the busy
        // mask, so only the processing state leaves it shown and any other status removes it.
        viewModel.getDataStatusLiveData().observe(this, status -> {
            dismissBusyMask();
            switch (status) {
                case DATA_STATUS_PROCESSING: {
                    showBusyMask();
                }
                break;
                case DATA_STATUS_MAINTAINING: {
                    showMaintainDialog();
                }
                break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                    // The status is reset before the dialog appears. LiveData hands its latest
                    // value to each new observer, so an error status left in place would also
                    // reach the next observer.
                    viewModel.resetDataStatus();
                    showConfirmDialog(
                            getResources().getString(R.string.common_server_side_error_title),
                            getResources().getString(R.string.common_server_side_error_message));
                }
                break;
                default:
                    break;
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, errorData -> {
            dismissBusyMask();
            // Only errors that carry a numeric code are handled and cleared; an error without a
            // code is ignored and left in place.
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                int errorCode = errorData.getErrorMessageDto().code;
                switch (errorCode) {
                    case ServerErrorCode.NO_INTERNET_ERROR: {
                        // An earlier dialog is closed first, when dialogSafeToClose allows it, so
                        // repeated network failures do not stack dialogs.
                        if (dialog != null && dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                        // Not cancelable: back press and outside touches do not close it, and the
                        // user must press confirm.
                        dialog = new MaterialDialog.Builder(mContext)
                                .cancelable(false)
                                .title(getResources().getString(R.string.common_command_fail_title))
                                .content(getResources().getString(R.string.common_command_fail_message))
                                .positiveText(R.string.common_confirm)
                                .build();
                        dialog.show();
                    }
                    break;
                    // Unauthorized shows nothing here, but it still reaches clearErrorMessage
                    // below.
                    case ServerErrorCode.Unauthorized:
                        break;
                    default: {
                        showDefaultErrorMessage();
                    }
                    break;
                }
                // Clearing after handling keeps the same error from being shown again on a later
                // delivery.
                viewModel.clearErrorMessage();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.ticket_info_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.closeButton.setOnClickListener(v -> {
            // The check avoids navigating once the fragment is no longer added, for example on a
            // tap arriving during removal.
            if (this.isAdded()) {
                getNavController().popBackStack();
            }
        });
    }
}
