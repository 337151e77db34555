package edu.dalvotix.oa.plus.ticket.ticket;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.HtmlFragmentArgs;
import edu.dalvotix.oa.plus.ticket.PdfFragmentArgs;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.EventTicketInfoFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CheckVirtualEventDto;
import edu.dalvotix.oa.plus.ticket.model.EventTicketListDto;
import edu.dalvotix.oa.plus.ticket.model.MessageDetailDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramInfoOptionDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramInfoOptionPageDto;
import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;
import edu.dalvotix.oa.plus.ticket.model.TakeBackTicketDto;
import edu.dalvotix.oa.plus.ticket.model.TicketContentDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTokenDto;
import edu.dalvotix.oa.plus.ticket.model.UseVoucherBodyDto;
import edu.dalvotix.oa.plus.ticket.model.UseVoucherResultDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyVoucherBodyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyVoucherResultDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventLinkDto;
import edu.dalvotix.oa.plus.ticket.order.OrderDetailFragmentArgs;
import edu.dalvotix.oa.plus.ticket.pack.PackageFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.qrcode.QRCodeFragmentArgs;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.ticket.virtual.VirtualEventFragmentArgs;
import edu.dalvotix.oa.plus.ticket.ticket.virtual.VirtualPolicyFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;

import io.reactivex.CompletableEmitter;
import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;


import io.reactivex.android.schedulers.AndroidSchedulers;
import android.text.TextUtils;
import io.reactivex.functions.Action;
/**
 * Acts as the TicketBannerPlaceHolder listener, so each banner page calls back into onNextClicked,
 * onPreviousClicked, onOpenCamera, onOpenVerifyCode and onTakeBackTicket here. The cart countdown,
 * the item count badge and the cart time-out dialog come from BaseCartFragment.
 */
public class EventTicketInfoFragment extends BaseCartFragment implements TicketBannerPlaceHolder.TicketBannerPlaceHolderListener {
    private static final String TAG = "EventTicketInfoFragment";


    /**
     * Request code for the share chooser opened by the transfer-link observer. onActivityResult
     * matches only this code and refetches the list whatever the result code is, so a cancelled
     * share also refreshes.
     */
    private static final int REQUEST_CODE_MY_PICK                             = 7788;

    /**
     * getHeaderView's map click checks this package with isPackageInstalled, then launches Maps
     * explicitly by this package and class name.
     */
    private static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
    private static final String GOOGLE_MAP_CLASS_NAME = "com.google.android.maps.MapsActivity";
    private static final String GOOGLE_MAP_URL = "https://www.google.com/maps/search/?api=1";

    /**
     * Program states in which the program page can't be opened. The introduction row is appended
     * only when programStatus is neither of these values and is at least 3.
     */
    private static final int PROGRAM_STATE_DRAFT = 1;
    private static final int PROGRAM_STATE_SCHEDULE = 2;

    /**
     * These values serve as tab positions in the header TabLayout, as values of currentTabIndex
     * and as item types of MultipleEventContentItem, so tab 0 holds ticket rows and tab 1 holds
     * message rows.
     */
    private static final int TICKET_LIST = 0;
    private static final int PROGRAM_MESSAGE = 1;


    /**
     * Inflated in onCreateView. The observers registered in onCreate use it, and LiveData delivers
     * to them only once the fragment is started, which is after the view exists.
     */
    private EventTicketInfoFragBinding binding;
    /**
     * Created in onCreate and registered on the application context in onCreateView. onDestroy
     * unregisters it and sets it to null, and isReceiverRegistered stops a second registration
     * when the view is created again.
     */
    private BroadcastReceiver broadcastReceiver;

    private TicketManageViewModel viewModel;
    private MainViewModel mainViewModel;
    private ProgramViewModel programViewModel;
    private CollectViewModel collectViewModel;

    /**
     * Rebuilt by initAdapter on every view creation, so any state it holds (header, load-more
     * listener, rows) has to be restored by onViewStateRestored or by the next ticket list
     * emission.
     */
    private EventContentAdapter contentAdapter;

    /**
     * Replaced by getHeaderView on each ticket list emission and on view restore. The message page
     * observer looks up messageListNotice in whichever header is current.
     */
    private View headerView;

    /**
     * Header child views, reassigned by getHeaderView each time a new header is inflated. They
     * always point at the most recently built header.
     */
    private ImageView programImage;
    private TextView programName;
    private TextView venue;
    private TextView description;
    private TextView status;
    private TextView venueAddress;
    private ToggleButton addToCalendar;
    private ToggleButton showNotice;
    private ImageView mapIcon;
    private TextView duration;
    private LinearLayout tagLayout;
    private ConstraintLayout todayTab;
    private TextView onlineTab;
    private ConstraintLayout programInfoLayout;
    private ConstraintLayout venueAddressLayout;

    /**
     * Rebuilt by showTicketDetailDialog on each detail tap. It is kept in a field so onResume can
     * show it again after the package page, when toPackage is set.
     */
    private BottomSheetDialog ticketDetailDialog;
    private View ticketDetailDialogView;

    private TicketBannerPlaceHolder ticketBannerPlaceHolder;


    /**
     * Groups thousands for prices in the detail sheet, so 12500 is shown as "12,500" and 800 as
     * "800".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    /**
     * Taken from the arguments in onCreateView. When true the screen works on upcomingTickets and
     * shows the clock and screenshot warning on the overlay; when false it works on historyTickets
     * and shows the stamp instead.
     */
    private boolean valid;
    /**
     * Banner position. The ticket list observer sets it from the ticketId argument, onPageScrolled
     * updates it, setTicketBanner applies it, and the cancel button of the voucher confirm dialog
     * uses it as an index into upcomingTickets.
     */
    private int currentIndex = 0;
    /**
     * Ticket to preselect in the banner, from the arguments. The list observer looks it up in both
     * ticket lists to set currentIndex.
     */
    private String ticketId = null;
    /**
     * Stays -1 until a transfer is confirmed or a cancel-transfer is tapped. The transfer-link
     * observer opens the share sheet only when this is not -1.
     */
    private int transferIndex = -1;

    private boolean addItemDecoration = true;
    private boolean addMessageItemDecoration = false;

    /**
     * Kept on the fragment instance, so it outlives view recreation. It decides which header tab
     * is selected, whether list emissions replace the rows, and whether onViewStateRestored
     * rebuilds the message tab.
     */
    private int currentTabIndex = TICKET_LIST;

    /**
     * The code-entry dialog stays open while the code is checked, so an invalid-code error can be
     * written into it. The verify result observer closes both dialogs before it builds a new
     * confirm dialog.
     */
    private MaterialDialog reimburseInputDialog;
    private MaterialDialog reimburseConfirmDialog;
    /**
     * Holds the two-second delay before the voucher confirm dialog appears. onDestroyView disposes
     * it so the dialog is not shown on a view that is gone.
     */
    private Disposable voucherConfirmDisposable;

    /**
     * Ticket chosen by the enterVirtualEvent row button. The check-virtual and virtual-link
     * observers read its id, token and isUsed flag.
     */
    private TicketContentDto currentTicket = null;

    /**
     * Set by onOpenCamera and onOpenVerifyCode. useVoucher and the scanned-code check in onResume
     * read it, so the voucher chosen before leaving for the scanner is still known on return.
     */
    private String currentVerifyVoucherId;

    /**
     * Set just before navigating to the package page. onResume clears it and reopens
     * ticketDetailDialog, so the user comes back to the same detail sheet.
     */
    private boolean toPackage = false;

    private int listIndex = -1;

    /**
     * Copy of the adapter rows saved in onDestroyView while the message tab is active.
     * onViewStateRestored puts it back so returning from a message page doesn't reload from page
     * 1.
     */
    private List<MultipleEventContentItem> currentMessageList = com.google.common.collect.Lists.newArrayList();
    /**
     * Running sum of vertical scroll on the message tab, which is the distance from the top. For
     * example, scrolling 300 px down and then 120 px up leaves 180. It is reset on tab switch and
     * on pull-to-refresh.
     */
    private int messageScrollOffset = 0;

    private final RecyclerView.OnScrollListener messageScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Counts only on the message tab, so scrolling the ticket rows doesn't change the
            // saved message offset.
            if (currentTabIndex == PROGRAM_MESSAGE) {
                messageScrollOffset += dy;
            }
        }
    };

    private boolean isReceiverRegistered = false;

    /**
     * Observers are tied to the fragment's lifecycle, not the view's. They are added once per
     * fragment instance and stay in place across view recreation, while their bodies use the
     * current binding and adapter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every view model is scoped to the activity, so its values, such as scanVoucherCode or
        // the last ticket list, outlive navigation away from this destination and back.
        viewModel = ViewModelProviders.of(getActivity()).get(TicketManageViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {

                // Dismisses the mask before each status so that only the processing status leaves
                // it shown. Every other status hides it, and some of them also show a dialog.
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
                    case DATA_STATUS_TICKET_CHANGE_COUPON_SUCCESS:
                        // Exchange succeeded. The list is refetched for the event id of the last
                        // emitted list, so it assumes a list has already arrived, and a success
                        // dialog replaces whatever dialog is open.
                        viewModel.getEventTicketList(viewModel.getEventTicketListLiveData().getValue().eventId, valid);

                        if (dialog != null) {
                            // Closes the current dialog only when dialogSafeToClose allows,
                            // because the new one takes over the shared dialog field and would
                            // otherwise leave the old one unreachable.
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        }

                        View dialogView = View.inflate(mContext, R.layout.opentix_pos_neg_dialog, null);

                        TextView title = dialogView.findViewById(R.id.title);
                        TextView message = dialogView.findViewById(R.id.message);
                        TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                        negativeButton.setOnClickListener(v -> dialog.dismiss());
                        TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
                        positiveButton.setOnClickListener(v -> {
                            dialog.dismiss();
                            if (isAdded()) {
                                // Navigates only from this destination. A navigate action declared
                                // for eventTicketInfoFragment throws when the current destination
                                // is another one, such as after a double tap.
                                if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                                    getNavController().navigate(R.id.action_eventTicketInfoFragment_to_couponFragment);
                                }
                            }

                        });

                        dialog = new MaterialDialog.Builder(mContext)
                                .customView(dialogView, false)
                                .build();

                        dialog.show();

                        // Texts are set after show(); they live in the custom view, so changing
                        // them afterwards still updates what is on screen.
                        title.setText(getResources().getString(R.string.ticket_exchange_success_title));
                        message.setText(getResources().getString(R.string.ticket_exchange_success_message));

                        negativeButton.setText(getResources().getString(R.string.common_close));
                        positiveButton.setText(getResources().getString(R.string.common_go_to));

                        break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                // Null arrives after clearErrorMessage and on first observation. It is skipped,
                // which keeps the mask as it was.
                if (errorData == null) {
                    return;
                }

                dismissBusyMask();

                // A response without an error DTO or code falls through to the generic failure
                // dialog, whose button pops back off this screen.
                if (errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        /***
                         * VirtualErrorCode
                         */
                        case ServerErrorCode.TicketIsTransferring:
                        // The ticket state doesn't allow entry. The server message is shown, and
                        // confirming refetches the list so the rows show the ticket's current
                        // state.
                        case ServerErrorCode.TicketInvalidSignatureError:
                        case ServerErrorCode.NotFoundError:
                            if (dialog != null) {
                                if (dialogSafeToClose(dialog)) {
                                    dialog.dismiss();
                                }
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .title(R.string.virtual_can_not_enter_title)
                                    .content(errorData.getErrorMessageDto().message)
                                    .positiveText(R.string.common_confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            viewModel.getEventTicketList(EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId(), valid);
                                        }
                                    })
                                    .build();

                            dialog.show();
                            break;
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            // Shows nothing when a confirm dialog is already up, so a burst of
                            // offline errors leaves one dialog on screen.
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(mContext.getString(R.string.common_command_fail_title), mContext.getResources().getString(R.string.common_command_fail_message),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                getNavController().popBackStack();
                                            }
                                        });
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            // An unauthorized error leaves the screen without a dialog, and only
                            // while the fragment is attached.
                            if (isAdded()) {
                                getNavController().popBackStack();
                            }
                            break;
                        case ServerErrorCode.TicketAlreadyTransferred:
                            if (dialog != null) {
                                if (dialogSafeToClose(dialog)) {
                                    dialog.dismiss();
                                }
                            }

                            // Take-back failed because the ticket was already accepted. This
                            // dialog only informs; the list is not refetched here.
                            dialog = new MaterialDialog.Builder(mContext)
                                    .title(R.string.ticket_take_back_fail_title)
                                    .content(R.string.ticket_take_back_fail_already_took)
                                    .positiveText(R.string.common_confirm)
                                    .build();

                            dialog.show();
                            break;
                        case ServerErrorCode.TicketWrongOwnerError:
                            if (dialog != null) {
                                if (dialogSafeToClose(dialog)) {
                                    dialog.dismiss();
                                }
                            }

                            dialog = new MaterialDialog.Builder(mContext)
                                    .content(getResources().getString(R.string.ticket_take_back_error_not_owner))
                                    .positiveText(R.string.common_confirm)
                                    .build();

                            dialog.show();

                            // Refetches at once, without waiting for the dialog, so the rows show
                            // who owns the ticket now.
                            viewModel.getEventTicketList(EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId(), valid);
                            break;
                        case ServerErrorCode.TicketNotTransferring:
                            if (dialog != null) {
                                if (dialogSafeToClose(dialog)) {
                                    dialog.dismiss();
                                }
                            }

                            dialog = new MaterialDialog.Builder(mContext)
                                    .content(getResources().getString(R.string.ticket_take_back_error_not_been_transfer))
                                    .positiveText(R.string.common_confirm)
                                    .build();

                            dialog.show();

                            viewModel.getEventTicketList(EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId(), valid);
                            break;
                        // Shown inside the code-entry dialog so the user can correct the code in
                        // place. Without an open code-entry dialog the message is shown as a toast.
                        case ServerErrorCode.NOT_VALID_VOUCHER_CODE:
                            if (reimburseInputDialog != null && reimburseInputDialog.isShowing()) {
                                ((TextView)reimburseInputDialog.findViewById(R.id.errorMessage)).setText(errorData.getErrorMessageDto().message);
                                reimburseInputDialog.findViewById(R.id.verifyCodeInput).setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
                                reimburseInputDialog.findViewById(R.id.errorMessage).setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        // Codes not listed above are told apart by the data status of the failed
                        // request. Unknown cases with a message end as a toast, and those without
                        // one show nothing.
                        default:
                            if (errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_TAKE_BACK_TICKET_FAIL) {
                                // Take-back failed for a reason other than the listed codes. The
                                // generic failure dialog pops back off this screen when confirmed.
                                showConfirmDialog(mContext.getString(R.string.common_command_fail_title), mContext.getResources().getString(R.string.common_command_fail_message),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                getNavController().popBackStack();
                                            }
                                        });
                            } else if (errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_TICKET_CHANGE_COUPON_FAIL) {
                                if (dialog != null) {
                                    if (dialogSafeToClose(dialog)) {
                                        dialog.dismiss();
                                    }
                                }
                                // Coupon exchange failed. Confirming closes the dialog and
                                // refetches the list for the last emitted event id.
                                View dialogView = View.inflate(mContext, R.layout.opentix_dialog, null);

                                TextView title = dialogView.findViewById(R.id.title);
                                TextView message = dialogView.findViewById(R.id.message);
                                View confirmButton = dialogView.findViewById(R.id.confirmButton);

                                title.setText(getResources().getString(R.string.common_error_dialog_title));
                                message.setText(errorData.getErrorMessageDto().message);
                                confirmButton.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    viewModel.getEventTicketList(viewModel.getEventTicketListLiveData().getValue().eventId, valid);
                                });

                                dialog = new MaterialDialog.Builder(mContext)
                                        .customView(dialogView, false)
                                        .build();

                                dialog.show();
                            } else if (errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_USE_VOUCHER_FAIL) {
                                // Using the voucher failed, so the confirm dialog that started the
                                // request is closed before the error dialog opens. An empty server
                                // message is shown as the time-out text instead.
                                reimburseConfirmDialog.dismiss();

                                if (TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    dialog = new MaterialDialog.Builder(mContext)
                                            .title(R.string.common_error_dialog_title)
                                            .content(R.string.common_error_time_out)
                                            .positiveText(R.string.common_confirm)
                                            .build();

                                    dialog.show();
                                } else {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    dialog = new MaterialDialog.Builder(mContext)
                                            .title(R.string.common_error_dialog_title)
                                            .content(errorData.getErrorMessageDto().message)
                                            .positiveText(R.string.common_confirm)
                                            .build();

                                    dialog.show();
                                }
                            }

                            else if (!TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                } else {
                    showConfirmDialog(mContext.getString(R.string.common_command_fail_title), mContext.getResources().getString(R.string.common_command_fail_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getNavController().popBackStack();
                                }
                            });
                }
                // Runs after every handled branch, so each error is shown once even though the
                // LiveData keeps its last value.
                viewModel.clearErrorMessage();
            }
        });

        viewModel.getVerifyVoucherResultLiveData().observe(this, new Observer<VerifyVoucherResultDto>() {
            @Override
            public void onChanged(VerifyVoucherResultDto resultDto) {
                // Builds the confirm dialog from the verify result. It closes the code-entry
                // dialog, which stays open during verification, and any older confirm dialog.
                if (resultDto == null) {
                    return;
                }

                if (reimburseInputDialog != null) {
                    reimburseInputDialog.dismiss();
                }

                if (reimburseConfirmDialog != null) {
                    reimburseConfirmDialog.dismiss();
                }

                View confirmDialogView = View.inflate(mContext, R.layout.reimburse_confirm_dialog, null);

                View negativeButton = confirmDialogView.findViewById(R.id.negativeButton);
                View positiveButton = confirmDialogView.findViewById(R.id.positiveButton);

                TextView productName = confirmDialogView.findViewById(R.id.productName);
                TextView voucherName = confirmDialogView.findViewById(R.id.voucherName);
                TextView verifyCode = confirmDialogView.findViewById(R.id.inspectionCode);
                TextView orderSerial = confirmDialogView.findViewById(R.id.orderSerial);

                SpannableString productSpannableString = new SpannableString(String.format(mContext.getString(R.string.voucher_confirm_product_name), resultDto.programName));
                // Colours from index 3 to the end, so the first three characters of the formatted
                // line stay in the default colour and the rest is highlighted. setSpan throws if
                // the formatted text is shorter than three characters.
                productSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), 3, productSpannableString.length(), 0);
                productName.setText(productSpannableString);

                SpannableString voucherSpannableString = new SpannableString(String.format(mContext.getString(R.string.voucher_confirm_voucher_name), resultDto.sectionName));
                voucherSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), 3, voucherSpannableString.length(), 0);
                voucherName.setText(voucherSpannableString);

                verifyCode.setText(String.format(mContext.getString(R.string.voucher_confirm_inspection_code), resultDto.inspectionCode));
                // The order serial joins orderId and subNumber through one format string. The same
                // pattern is used in the success dialog and the ticket detail sheet.
                orderSerial.setText(String.format(mContext.getString(R.string.voucher_confirm_order_serial), resultDto.orderId, resultDto.subNumber));

                // Cancel closes the confirm dialog and, if the overlay is hidden, reopens the QR
                // overlay for upcomingTickets at currentIndex. The banner moves to the entry with
                // the same id in electronicTicketList. getQRCode can throw WriterException, which
                // is why this block sits in a try.
                negativeButton.setOnClickListener(v -> {
                    reimburseConfirmDialog.dismiss();

                    if (binding.QRCodeLayout.getVisibility() != View.VISIBLE) {
                        try {
                            TicketContentDto ticketContentDto = viewModel.getEventTicketListLiveData().getValue().upcomingTickets.get(currentIndex);
                            for (TicketContentDto contentDto : viewModel.electronicTicketList) {
                                if (ticketContentDto.id.equals(contentDto.id)) {
                                    binding.ticketBanner.getViewPager().setCurrentItem(viewModel.electronicTicketList.indexOf(contentDto), true);
                                    break;
                                }
                            }
                            GlideApp.with(mContext)
                                    .load(getQRCode(ticketContentDto.token))
                                    .into(binding.qrcode);

                            binding.ticketUsed.setVisibility(ticketContentDto.isUsed ? View.VISIBLE : View.GONE);

                            if (valid) {
                                binding.screenshotWarning.setVisibility(View.VISIBLE);
                                binding.clock.setVisibility(View.VISIBLE);
                                binding.stamp.setVisibility(View.GONE);
                            } else {
                                binding.screenshotWarning.setVisibility(View.GONE);
                                binding.clock.setVisibility(View.GONE);
                                binding.stamp.setVisibility(View.VISIBLE);
                            }

                            binding.QRCodeLayout.setVisibility(View.VISIBLE);

                            setNeedVerify(ticketContentDto.needIdentify);

                            if (ticketContentDto.isTransferring) {
                                binding.qrcode.setVisibility(View.INVISIBLE);
                                binding.transferIcon.setVisibility(View.VISIBLE);
                            } else {
                                binding.qrcode.setVisibility(View.VISIBLE);
                                binding.transferIcon.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                positiveButton.setOnClickListener(v -> {
                    // Submits the voucher id saved when the code was entered or scanned, together
                    // with the inspection code from the verify result. The answer arrives through
                    // the use-voucher result observer or an error with
                    // DATA_STATUS_USE_VOUCHER_FAIL.
                    viewModel.useVoucher(new UseVoucherBodyDto(currentVerifyVoucherId, 1, resultDto.inspectionCode));
                });

                reimburseConfirmDialog = new MaterialDialog.Builder(mContext)
                        .customView(confirmDialogView, false)
                        .build();

                // The mask is shown as soon as the Completable is subscribed. delay runs its timer
                // on RxJava's computation scheduler, and observeOn brings completion back to the
                // main thread, where the mask is hidden and the confirm dialog opens two seconds
                // later.
                voucherConfirmDisposable = Completable.create(new CompletableOnSubscribe() {
                    @Override
                    public void subscribe(@NonNull CompletableEmitter emitter) throws Exception {
                        showBusyMask();
                        emitter.onComplete();
                    }
                }).delay(2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissBusyMask();
                                reimburseConfirmDialog.show();
                            }
                        });
            }
        });

        viewModel.getUseVoucherResultLiveData().observe(this, new Observer<UseVoucherResultDto>() {
            @Override
            public void onChanged(UseVoucherResultDto resultDto) {
                if (resultDto == null) {
                    return;
                }

                // Redemption succeeded, so the confirm dialog is replaced by a success dialog. It
                // shows the same program, voucher, inspection code and serial lines plus the time
                // of use.
                reimburseConfirmDialog.dismiss();

                View successDialogView = View.inflate(mContext, R.layout.reimburse_success_dialog, null);

                View confirmButton = successDialogView.findViewById(R.id.confirmButton);

                TextView productName = successDialogView.findViewById(R.id.productName);
                TextView voucherName = successDialogView.findViewById(R.id.voucherName);
                TextView useTime = successDialogView.findViewById(R.id.useTime);
                TextView verifyCode = successDialogView.findViewById(R.id.inspectionCode);
                TextView orderSerial = successDialogView.findViewById(R.id.orderSerial);

                SpannableString productSpannableString = new SpannableString(String.format(mContext.getString(R.string.voucher_confirm_product_name), resultDto.programName));
                productSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), 3, productSpannableString.length(), 0);
                productName.setText(productSpannableString);

                SpannableString voucherSpannableString = new SpannableString(String.format(mContext.getString(R.string.voucher_confirm_voucher_name), resultDto.sectionName));
                voucherSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), 3, voucherSpannableString.length(), 0);
                voucherName.setText(voucherSpannableString);

                // usedTime is passed as both start and end of the date expression, giving a single
                // point in time. This span starts at index 5 to skip the longer label of this
                // line.
                SpannableString useTimeSpannableString = new SpannableString(String.format(mContext.getString(R.string.voucher_success_use_time), OpenArtsUtil.getInstance().getDateExpression(resultDto.usedTime.getTime(), resultDto.usedTime.getTime(), true, true, true)));
                useTimeSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), 5, useTimeSpannableString.length(), 0);
                useTime.setText(useTimeSpannableString);

                verifyCode.setText(String.format(mContext.getString(R.string.voucher_confirm_inspection_code), resultDto.inspectionCode));
                orderSerial.setText(String.format(mContext.getString(R.string.voucher_confirm_order_serial), resultDto.orderId, resultDto.subNumber));

                // Confirm hides the QR overlay and refetches through updateTicketList, so the used
                // voucher's row shows its new state.
                confirmButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    binding.QRCodeLayout.setVisibility(View.GONE);
                    updateTicketList();
                });

                dialog = new MaterialDialog.Builder(mContext)
                        .customView(successDialogView, false)
                        .build();

                dialog.show();
            }
        });

        viewModel.getEventTicketListLiveData().observe(this, new Observer<EventTicketListDto>() {
            @Override
            public void onChanged(EventTicketListDto eventTicketListDto) {
                if (eventTicketListDto == null) {
                    return;
                }

                // On the upcoming screen an empty upcoming list means nothing is left to show, so
                // the fragment pops back. The rest still runs, because popping doesn't stop this
                // call.
                if (valid) {
                    if (eventTicketListDto.upcomingTickets != null) {
                        if (eventTicketListDto.upcomingTickets.size() == 0) {
                            if (isAdded()) {
                                getNavController().popBackStack();
                            }
                        }
                    }
                }

                if (contentAdapter != null) {
                    // Finds the preselected ticket in both lists. The history loop runs second, so
                    // a match there overrides a match in upcoming.
                    for (TicketContentDto ticketContentDto : eventTicketListDto.upcomingTickets) {
                        if (ticketContentDto.id.equals(ticketId)) {
                            currentIndex = eventTicketListDto.upcomingTickets.indexOf(ticketContentDto);
                        }
                    }

                    for (TicketContentDto ticketContentDto : eventTicketListDto.historyTickets) {
                        if (ticketContentDto.id.equals(ticketId)) {
                            currentIndex = eventTicketListDto.historyTickets.indexOf(ticketContentDto);
                        }
                    }

                    setTicketBanner(eventTicketListDto);

                    // Rows are replaced only on the ticket tab. On the message tab a list emission
                    // refreshes the banner and the header but leaves the message rows alone.
                    if (currentTabIndex == TICKET_LIST) {
                        contentAdapter.setNewData(viewModel.ticketToEventContent(valid, eventTicketListDto.isVirtualVenue, eventTicketListDto.endDateTime, valid ? eventTicketListDto.upcomingTickets : eventTicketListDto.historyTickets));

                        contentAdapter.setFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                    }
                }

                // A new header is inflated on every emission, so the tab listener below is
                // attached to that new TabLayout each time. getHeaderView selects the tab before
                // the listener exists, so that selection doesn't run the switching code.
                headerView = getHeaderView(eventTicketListDto);

                TabLayout tabLayout = headerView.findViewById(R.id.tabLayout);
                TabLayout.Tab tab = tabLayout.getTabAt(1);

                // The badge on the message tab (position 1) shows when the event has new messages.
                // It is hidden again when the user goes back to the ticket tab.
                BadgeDrawable badgeDrawable = tab.getOrCreateBadge();
                badgeDrawable.setBackgroundColor(getResources().getColor(R.color.common_error, null));
                badgeDrawable.setVisible(eventTicketListDto.isHasNew);

                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        switch (tab.getPosition()) {
                            case TICKET_LIST:
                                // Switching back to tickets turns off paging, hides the message
                                // notice and the badge, and rebuilds the ticket rows from this
                                // emission's list.
                                if (currentTabIndex != TICKET_LIST) {
                                    currentTabIndex = TICKET_LIST;

                                    headerView.findViewById(R.id.messageListNotice).setVisibility(View.GONE);

                                    contentAdapter.setOnLoadMoreListener(null, binding.contentList);

                                    tabLayout.getTabAt(1).getOrCreateBadge().setVisible(false);

                                    contentAdapter.setNewData(viewModel.ticketToEventContent(valid, eventTicketListDto.isVirtualVenue, eventTicketListDto.endDateTime, valid ? eventTicketListDto.upcomingTickets : eventTicketListDto.historyTickets));

                                    contentAdapter.setEmptyView(new View(mContext));
                                }
                                break;
                            case PROGRAM_MESSAGE:
                                if (currentTabIndex != PROGRAM_MESSAGE) {
                                    // Records on the view model which event's messages are being
                                    // read before the first page is requested.
                                    viewModel.selectEventId = EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId();
                                    viewModel.readMessage = true;

                                    currentTabIndex = PROGRAM_MESSAGE;

                                    messageScrollOffset = 0;

                                    // Removes before adding, so repeated switches to this tab
                                    // leave exactly one copy of the scroll listener on the list.
                                    binding.contentList.removeOnScrollListener(messageScrollListener);
                                    binding.contentList.addOnScrollListener(messageScrollListener);

                                    contentAdapter.setLoadMoreView(new OpenArtsLoadMoreView());

                                    contentAdapter.setFooterView(new View(mContext));
                                    contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                        @Override
                                        public void onLoadMoreRequested() {
                                            // Asks for the next page only while the last loaded
                                            // page reports one. Otherwise paging ends and the
                                            // footer is added; the introduction row comes from the
                                            // page observer when it sees the last page.
                                            if (viewModel.getProgramInfoOptionListLiveData().getValue().hasNextPage()) {
                                                viewModel.getProgramInfoOptionList(EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId(), viewModel.getProgramInfoOptionListLiveData().getValue().nextPage);
                                            } else {
                                                contentAdapter.loadMoreEnd();
                                                contentAdapter.setFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                                            }
                                        }
                                    }, binding.contentList);

                                    // Clears the rows so the first page starts from empty. The
                                    // page observer then appends with addData.
                                    contentAdapter.setNewData(Lists.newArrayList());
                                    contentAdapter.setEmptyView(new View(mContext));

                                    viewModel.getProgramInfoOptionList(EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId(), 1);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                // Set after the listener is attached. The adapter shows this header above the
                // rows, and above the empty view as well, since initAdapter turns
                // setHeaderAndEmpty on.
                contentAdapter.setHeaderView(headerView);
            }
        });

        viewModel.getVirtualLinkLiveData().observe(this, new Observer<VirtualEventLinkDto>() {
            @Override
            public void onChanged(VirtualEventLinkDto virtualEventLinkDto) {
                if (virtualEventLinkDto == null) {
                    return;
                }

                // Needs the last list for its event id. The entry URL is the link URL, a slash and
                // the event id, and the ticket token goes along as the second argument.
                if (viewModel.getEventTicketListLiveData().getValue() == null) {
                    return;
                }

                VirtualEventFragmentArgs virtualEventFragmentArgs = new VirtualEventFragmentArgs.Builder(virtualEventLinkDto.url + "/" + viewModel.getEventTicketListLiveData().getValue().eventId, new TicketTokenDto(currentTicket.token)).build();

                // Resets before navigating, so the same link doesn't open the virtual event page
                // again when this screen is shown again.
                viewModel.resetVirtualLink();

                if (isAdded()) {
                    getNavController().navigate(R.id.action_eventTicketInfoFragment_to_virtualEventFragment, virtualEventFragmentArgs.toBundle());
                }
            }
        });

        viewModel.getCheckVirtualEventLiveData().observe(this, new Observer<CheckVirtualEventDto>() {
            @Override
            public void onChanged(CheckVirtualEventDto checkVirtualEventDto) {
                if (checkVirtualEventDto == null) {
                    return;
                }

                // When entry is allowed, a ticket that is already in the stored virtual ticket ids
                // or already used gets the link at once. Any other ticket first goes to the policy
                // page, which receives the access description, token, event id and ticket id.
                if (checkVirtualEventDto.canCheckIn) {
                    if (isAdded()) {
                        if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                            if (CoreSharedHelper.getInstance().getVirtualTickets().contains(currentTicket.id) || currentTicket.isUsed) {
                                viewModel.getVirtualEventLink(viewModel.getEventTicketListLiveData().getValue().eventId, new TicketTokenDto(currentTicket.token));
                            } else {
                                VirtualPolicyFragmentArgs virtualPolicyFragmentArgs = new VirtualPolicyFragmentArgs.Builder(checkVirtualEventDto.accessDescription, new TicketTokenDto(currentTicket.token), viewModel.getEventTicketListLiveData().getValue().eventId, currentTicket.id).build();

                                if (isAdded()) {
                                    getNavController().navigate(R.id.action_eventTicketInfoFragment_to_virtualPolicyFragment, virtualPolicyFragmentArgs.toBundle());
                                }
                            }
                        }
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // Entry refused. Whether the now-time counts as past openingEndTime, according
                    // to isExpired, picks between the "event over" text (opening start and end)
                    // and the "not started" text (opening start and event start).
                    DateTime dateTime = new DateTime();

                    if (OpenArtsUtil.getInstance().isExpired(dateTime.toDate(), checkVirtualEventDto.openingEndTime)) {
                        dialog = new MaterialDialog.Builder(mContext)
                                .title(getResources().getString(R.string.virtual_event_over_title))
                                .content(String.format(getResources().getString(R.string.virtual_event_over_notice),
                                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(checkVirtualEventDto.openingStartTime.getTime(), checkVirtualEventDto.openingStartTime.getTime(), true, null),
                                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(checkVirtualEventDto.openingEndTime.getTime(), checkVirtualEventDto.openingEndTime.getTime(), true, null)))
                                .positiveText(R.string.common_confirm)
                                .build();
                    } else {
                        dialog = new MaterialDialog.Builder(mContext)
                                .title(getResources().getString(R.string.virtual_event_not_start_yet_title))
                                .content(String.format(getResources().getString(R.string.virtual_event_not_start_yet_notice),
                                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(checkVirtualEventDto.openingStartTime.getTime(), checkVirtualEventDto.openingStartTime.getTime(), true, null),
                                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(checkVirtualEventDto.startDateTime.getTime(), checkVirtualEventDto.startDateTime.getTime(), true, null)))
                                .positiveText(R.string.common_confirm)
                                .build();
                    }

                    dialog.show();
                }
            }
        });

        viewModel.getTakeBackTicketLiveData().observe(this, new Observer<TakeBackTicketDto>() {
            @Override
            public void onChanged(TakeBackTicketDto takeBackTicketDto) {
                if (takeBackTicketDto == null) {
                    return;
                }

                // Both this observer and a later one react to the same take-back value. This one
                // requests a fresh list, and the later one rebuilds the banner at its current
                // position and clears the value.
                viewModel.getEventTicketList(viewModel.getEventTicketListLiveData().getValue().eventId, valid);
            }
        });

        viewModel.getMessageLiveData().observe(this, new Observer<MessageDetailDto>() {
            @Override
            public void onChanged(MessageDetailDto messageDetailDto) {
                if (messageDetailDto == null) {
                    return;
                }

                // A PDF message first asks the user to accept a disclaimer and opens the PDF page
                // only on confirm. An HTML message opens at once. Other types do nothing.
                switch (messageDetailDto.type) {
                    case MessageDetailDto.TYPE_PDF:
                        showConfirmCancelDialog(getResources().getString(R.string.common_disclaimer), getResources().getString(R.string.notification_disclaimer_message), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();

                                        if (isAdded()) {
                                            if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                                                PdfFragmentArgs pdfFragmentArgs = new PdfFragmentArgs.Builder(messageDetailDto).build();
                                                getNavController().navigate(R.id.action_eventTicketInfoFragment_to_pdfFragment, pdfFragmentArgs.toBundle());
                                            }
                                        }
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case MessageDetailDto.TYPE_HTML:
                        if (isAdded()) {
                            if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                                HtmlFragmentArgs htmlFragmentArgs = new HtmlFragmentArgs.Builder(messageDetailDto).build();
                                getNavController().navigate(R.id.action_eventTicketInfoFragment_to_htmlFragment, htmlFragmentArgs.toBundle());
                            }
                        }
                        break;
                }
            }
        });

        viewModel.getTakeBackTicketLiveData().observe(this, new Observer<TakeBackTicketDto>() {
            @Override
            public void onChanged(TakeBackTicketDto takeBackTicketDto) {
                if (takeBackTicketDto == null) {
                    return;
                }

                // Saves the banner position, because setPages resets the pager, and puts it back
                // after rebuilding the banner from the last list.
                int index = binding.ticketBanner.getViewPager().getCurrentItem();

                setTicketBanner(viewModel.getEventTicketListLiveData().getValue());

                binding.ticketBanner.getViewPager().setCurrentItem(index);

                viewModel.clearTakeBackTicket();
            }
        });

        viewModel.getProgramInfoOptionListLiveData().observe(this, new Observer<ProgramInfoOptionPageDto>() {
            @Override
            public void onChanged(ProgramInfoOptionPageDto programInfoOptionPageDto) {
                if (programInfoOptionPageDto == null) {
                    return;
                }

                // Each page's messages are appended after the rows already loaded, so paging
                // builds one growing list.
                contentAdapter.addData(viewModel.messageToEventContent(programInfoOptionPageDto.data));

                // On the last page, a program with status 3 or more gets an extra introduction
                // row. Department 3 uses the voucher wording and others use the program wording,
                // and tapping the row opens the program page.
                if (!programInfoOptionPageDto.hasNextPage()) {
                    if (viewModel.getEventTicketListLiveData().getValue() != null) {
                        if (viewModel.getEventTicketListLiveData().getValue().programStatus != null) {
                            if (viewModel.getEventTicketListLiveData().getValue().programStatus != PROGRAM_STATE_DRAFT &&
                                viewModel.getEventTicketListLiveData().getValue().programStatus != PROGRAM_STATE_SCHEDULE) {
                                if (viewModel.getEventTicketListLiveData().getValue().programStatus >= 3) {
                                    ProgramInfoOptionDto programInfoOptionDto = new ProgramInfoOptionDto();

                                    if (viewModel.getEventTicketListLiveData().getValue().departmentId == 3) {
                                        programInfoOptionDto.categoryName = getResources().getString(R.string.voucher_info_list_option_introduction);
                                    } else {
                                        programInfoOptionDto.categoryName = getResources().getString(R.string.ticket_program_info_list_option_introduction);
                                    }

                                    MultipleEventContentItem multipleEventContentItem = new MultipleEventContentItem(programInfoOptionDto);

                                    contentAdapter.addData(multipleEventContentItem);
                                }
                            }
                        }
                    }
                }

                contentAdapter.loadMoreComplete();
                // The empty layout is set only after the first page arrives, so an empty view is
                // not shown while page 1 is still loading. The notice above the list shows only
                // when there are rows.
                contentAdapter.setEmptyView(View.inflate(mContext, R.layout.event_message_empty_view, null));

                headerView.findViewById(R.id.messageListNotice).setVisibility(contentAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });

        viewModel.getRefundNoticeLiveData().observe(this, new Observer<RefundNoticeDto>() {
            @Override
            public void onChanged(RefundNoticeDto refundNoticeDto) {
                // Opens the notice page with the refund notice and the department id. The notice
                // is cleared before navigating so it doesn't trigger again on return.
                if (refundNoticeDto != null) {
                    if (viewModel.getEventTicketListLiveData().getValue() != null) {
                        if (isAdded()) {
                            if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                                TicketNoticeFragmentArgs ticketNoticeFragmentArgs = new TicketNoticeFragmentArgs.Builder(refundNoticeDto, viewModel.getEventTicketListLiveData().getValue().departmentId).build();

                                viewModel.clearRefundNotice();

                                getNavController().navigate(R.id.action_eventTicketInfoFragment_to_ticketNoticeFragment, ticketNoticeFragmentArgs.toBundle());
                            }
                        }
                    }
                }
            }
        });

        viewModel.getTransferLinkLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String link) {
                if (TextUtils.isEmpty(link)) {
                    return;
                }

                // Shares only after a transfer was started from a row. The share text is the
                // department's format filled with program name, time and link. Department 3 shows
                // the end time alone; others show the start-to-end duration with weekdays.
                if (transferIndex != -1) {
                    String sportingContent = null;
                    String time = null;

                    if (viewModel.getEventTicketListLiveData().getValue().departmentId == 3) {
                        sportingContent = getResources().getString(R.string.voucher_share_link_prefix);
                        time = OpenArtsUtil.getInstance().getDateExpression(viewModel.getEventTicketListLiveData().getValue().endDateTime.getTime(), viewModel.getEventTicketListLiveData().getValue().endDateTime.getTime(), true, true, true);
                    } else {
                        sportingContent = getResources().getString(R.string.ticket_share_link_prefix);
                        time = OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(viewModel.getEventTicketListLiveData().getValue().startDateTime.getTime(), viewModel.getEventTicketListLiveData().getValue().endDateTime.getTime(), true, null);
                    }

                    String shareText = String.format(sportingContent, viewModel.getEventTicketListLiveData().getValue().programName, time, link);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                    Intent chooseShareIntent = Intent.createChooser(shareIntent, null);
                    // Uses startActivityForResult so onActivityResult can refetch the list once
                    // the chooser closes.
                    startActivityForResult(chooseShareIntent, REQUEST_CODE_MY_PICK);
                }
            }
        });

        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {

                // Same handling as the ticket view model's status observer, here for cart
                // requests.
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        mainViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                }
            }
        });

        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData == null) {
                    return;
                }

                // An error without a code is not cleared here, while an error with a code is
                // cleared after its dialog. Incomplete-profile and unauthorized errors from the
                // main view model show nothing.
                if (errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(mContext.getString(R.string.common_command_fail_title), mContext.getResources().getString(R.string.common_command_fail_message),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                getNavController().popBackStack();
                                            }
                                        });
                            }
                            break;
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showConfirmDialog(mContext.getString(R.string.common_command_fail_title), mContext.getResources().getString(R.string.common_command_fail_message),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getNavController().popBackStack();
                                        }
                                    });
                            break;
                    }

                    mainViewModel.clearErrorMessage();
                }
            }
        });

        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                // Feeds the cart countdown on the cart button and the item count badge from the
                // latest cart brief, which onResume requests each time.
                startCountdown(cartBriefDto, true, binding.cart);

                setItemCount(cartBriefDto, binding.itemCount);
            }
        });

        programViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {

                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        programViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                }
            }
        });

        programViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData == null) {
                    return;
                }

                // Program and collection errors follow one pattern: offline and other codes show
                // the failure dialog that pops back, and unauthorized shows nothing.
                if (errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            showConfirmDialog(mContext.getString(R.string.common_command_fail_title), mContext.getResources().getString(R.string.common_command_fail_message),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getNavController().popBackStack();
                                        }
                                    });
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showConfirmDialog(mContext.getString(R.string.common_command_fail_title), mContext.getResources().getString(R.string.common_command_fail_message),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getNavController().popBackStack();
                                        }
                                    });
                            break;
                    }

                    programViewModel.clearErrorMessage();
                }
            }
        });

        programViewModel.getProgramLiveData().observe(this, new Observer<ProgramDto>() {
            @Override
            public void onChanged(ProgramDto programDto) {
                if (programDto == null) {
                    return;
                }

                dismissBusyMask();

                // Opening the program page takes two steps. A cached sign-in succeeds and asks
                // whether the program is collected, and the collected-state observer navigates. A
                // failed sign-in navigates at once with collected false.
                CognitoServiceUtil.CognitoServiceUtilListener listener = new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String userId) {
                        collectViewModel.checkIsCollected(programDto.id, "program");
                    }

                    @Override
                    public void signInFail(Exception e) {
                        if (programDto != null) {
                            if (isVisible()) {
                                if (isAdded()) {
                                    if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                                        ProgramFragmentArgs programFragmentArgs = new ProgramFragmentArgs.Builder(false, false, programDto, null, null, null).build();

                                        collectViewModel.reset();

                                        programViewModel.resetProgram();

                                        getNavController().navigate(R.id.action_eventTicketInfoFragment_to_programFragment, programFragmentArgs.toBundle());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                };

                CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(listener);

                // signInByCache answers through the listener above. Nothing navigates until one of
                // its callbacks runs.
                cognitoServiceUtil.signInByCache(mContext);
            }
        });

        collectViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        collectViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                }
            }
        });

        collectViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData == null) {
                    return;
                }

                if (errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            showConfirmDialog(mContext.getString(R.string.common_command_fail_title), mContext.getResources().getString(R.string.common_command_fail_message),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getNavController().popBackStack();
                                        }
                                    });
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showConfirmDialog(mContext.getString(R.string.common_command_fail_title), mContext.getResources().getString(R.string.common_command_fail_message),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getNavController().popBackStack();
                                        }
                                    });
                            break;
                    }

                    collectViewModel.clearErrorMessage();
                }
            }
        });

        collectViewModel.getIsCollectedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCollected) {
                if (isCollected == null) {
                    return;
                }

                // Reads the program loaded earlier. It navigates only while the fragment is
                // visible and on this destination, so a collected-state value arriving on another
                // screen is ignored.
                ProgramDto programDto = programViewModel.getProgramLiveData().getValue();

                if (programDto != null) {
                    if (isVisible()) {
                        if (isAdded()) {
                            if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                                ProgramFragmentArgs programFragmentArgs = new ProgramFragmentArgs.Builder(false, isCollected, programDto, null, null, null).build();

                                // Both view models are reset before navigating, so the values that
                                // started this navigation don't start it again.
                                collectViewModel.reset();

                                programViewModel.resetProgram();

                                getNavController().navigate(R.id.action_eventTicketInfoFragment_to_programFragment, programFragmentArgs.toBundle());
                            }
                        }
                    }
                }
            }
        });

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing inspectStatus extra counts as 1, and only 0 marks the ticket as used.
                // For example, an intent with the displayed ticket's id and inspectStatus 0 shows
                // the used mark at once.
                String id = intent.getStringExtra("ticketId");
                int inspectStatus = intent.getIntExtra("inspectStatus", 1);

                for (TicketContentDto ticketContentDto : viewModel.electronicTicketList) {
                    if (ticketContentDto.id.equals(id)) {
                        ticketContentDto.setInspectStatus(inspectStatus);

                        // The used mark and isUsed change only when the matched ticket is the
                        // banner page on screen; other tickets get only the new inspect status.
                        if (binding.ticketBanner.getViewPager().getCurrentItem() == viewModel.electronicTicketList.indexOf(ticketContentDto)) {
                            binding.ticketUsed.setVisibility(ticketContentDto.getInspectStatus() != null ? ticketContentDto.getInspectStatus() == 0 ? View.VISIBLE : View.GONE : View.GONE);

                            ticketContentDto.isUsed = inspectStatus == 0;
                        }

                        break;
                    }
                }

                // Refetches unless the QR overlay is open, so a scan update doesn't rebuild the
                // banner under a QR code the user is showing.
                if (binding.QRCodeLayout.getVisibility() != View.VISIBLE) {
                    viewModel.getEventTicketList(EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId(), valid);
                }
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.event_ticket_info_frag, container, false);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NOTIFY_TICKET_STATE");

        // Registered on the application context so it outlives the view; onDestroy undoes it. From
        // Tiramisu on, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (!isReceiverRegistered && broadcastReceiver != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().getApplicationContext().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);
            }

            isReceiverRegistered = true;
        }

        // One holder instance for the banner. setTicketBanner's creator returns this same object
        // for every page.
        ticketBannerPlaceHolder = new TicketBannerPlaceHolder();

        ticketBannerPlaceHolder.setListener(this);

        // Arguments are read on each view creation before the list request, so valid and ticketId
        // are set before the first list emission reaches the observer.
        valid = EventTicketInfoFragmentArgs.fromBundle(getArguments()).getValid();
        ticketId = EventTicketInfoFragmentArgs.fromBundle(getArguments()).getTicketId();

        // Requests the list each time the view is created, including when the user comes back from
        // another destination.
        viewModel.getEventTicketList(EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId(), valid);

        addItemDecoration = true;
        addMessageItemDecoration = true;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter has to exist before the list observer runs, since that observer sets rows
        // and the header on it.
        initAdapter();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    getNavController().popBackStack();
                }
            }
        });

        // Loads the first page of collected programs.
        collectViewModel.getCollectProgramList(1);

        binding.ticketBanner.setIndicatorVisible(false);

        binding.ticketBanner.start();

        binding.ticketBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the page at the left edge during a scroll and the settled
                // page at the end, so currentIndex follows the page on screen.
                currentIndex = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // Hides every overlay part while a page is dragged, so the previous ticket's
                    // QR code and marks are not seen over the next ticket.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        binding.qrcode.setVisibility(View.GONE);
                        binding.clock.setVisibility(View.GONE);
                        binding.screenshotWarning.setVisibility(View.GONE);
                        binding.transferIcon.setVisibility(View.GONE);
                        binding.ticketUsed.setVisibility(View.GONE);
                        binding.stamp.setVisibility(View.GONE);
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Once the pager settles, the overlay is redrawn for the
                        // electronicTicketList entry at the current page. A transferring ticket
                        // shows the transfer icon instead of a QR code and no clock or warning.
                        try {
                            if (viewModel.electronicTicketList == null) {
                                break;
                            }

                            if (viewModel.electronicTicketList.isEmpty()) {
                                break;
                            }

                            TicketContentDto ticketContentDto = viewModel.electronicTicketList.get(binding.ticketBanner.getViewPager().getCurrentItem());

                            if (ticketContentDto.isTransferring) {
                                binding.qrcode.setVisibility(View.INVISIBLE);
                                binding.transferIcon.setVisibility(View.VISIBLE);
                            } else {
                                GlideApp.with(mContext)
                                        .load(getQRCode(ticketContentDto.token))
                                        .into(binding.qrcode);

                                binding.qrcode.setVisibility(View.VISIBLE);
                                binding.transferIcon.setVisibility(View.INVISIBLE);
                            }

                            if (valid) {
                                if (!ticketContentDto.isTransferring) {
                                    binding.clock.setVisibility(View.VISIBLE);
                                    binding.screenshotWarning.setVisibility(View.VISIBLE);
                                }
                            } else {
                                binding.stamp.setVisibility(View.VISIBLE);
                            }
                            setNeedVerify(ticketContentDto.needIdentify);

                            binding.ticketUsed.setVisibility(viewModel.electronicTicketList.get(binding.ticketBanner.getViewPager().getCurrentItem()).isUsed ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        });

        // Any touch on the overlay closes it and refetches the list. Returning true consumes the
        // touch so it doesn't reach the list underneath.
        binding.QRCodeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                viewModel.getEventTicketList(EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId(), valid);
                binding.QRCodeLayout.setVisibility(View.GONE);

                return true;
            }
        });

        binding.cart.setOnClickListener(v -> {
            if (isAdded()) {
                if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                    // Opens the cart with no arguments set.
                    CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null, null).build();
                    getNavController().navigate(R.id.action_eventTicketInfoFragment_to_cartFragment, cartFragmentArgs.toBundle());
                }
            }
        });

        // Clears the rows and requests the ticket list, and message page 1 on the message tab. The
        // spinner is stopped at once.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                contentAdapter.setNewData(Lists.newArrayList());
                contentAdapter.setFooterView(new View(mContext));
                messageScrollOffset = 0;
                viewModel.getEventTicketList(EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId(), valid);
                if (currentTabIndex == PROGRAM_MESSAGE) {
                    viewModel.getProgramInfoOptionList(EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId(), 1);
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * When the view comes back on the message tab, the header, the saved rows, the scroll position
     * and paging are rebuilt by hand. Without this the new adapter would hold only ticket rows.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (currentTabIndex == PROGRAM_MESSAGE) {
            // Passing a null list gives a bare header layout with no tabs, because getHeaderView
            // returns early.
            headerView = getHeaderView(viewModel.getEventTicketListLiveData().getValue());

            contentAdapter.setHeaderView(headerView);
            contentAdapter.setNewData(currentMessageList);

            // Restores the saved scroll position (a RecyclerView ignores scrollTo) and keeps
            // counting on the new list, so the offset stays the distance from the top.
            ((LinearLayoutManager) binding.contentList.getLayoutManager()).scrollToPositionWithOffset(0, -messageScrollOffset);
            binding.contentList.addOnScrollListener(messageScrollListener);

            contentAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
            contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (viewModel.getProgramInfoOptionListLiveData().getValue().hasNextPage()) {
                        viewModel.getProgramInfoOptionList(EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId(), viewModel.getProgramInfoOptionListLiveData().getValue().nextPage);
                    } else {
                        // Unlike the page observer, this path checks hasIntroductionItem, because
                        // the restored rows may already end with the introduction row.
                        if (!hasIntroductionItem() && viewModel.getEventTicketListLiveData().getValue() != null &&
                                viewModel.getEventTicketListLiveData().getValue().programStatus != null &&
                                viewModel.getEventTicketListLiveData().getValue().programStatus != PROGRAM_STATE_DRAFT &&
                                viewModel.getEventTicketListLiveData().getValue().programStatus != PROGRAM_STATE_SCHEDULE &&
                                viewModel.getEventTicketListLiveData().getValue().programStatus >= 3) {
                            ProgramInfoOptionDto programInfoOptionDto = new ProgramInfoOptionDto();

                            if (viewModel.getEventTicketListLiveData().getValue().departmentId == 3) {
                                programInfoOptionDto.categoryName = getResources().getString(R.string.voucher_info_list_option_introduction);
                            } else {
                                programInfoOptionDto.categoryName = getResources().getString(R.string.ticket_program_info_list_option_introduction);
                            }

                            contentAdapter.addData(new MultipleEventContentItem(programInfoOptionDto));
                        }

                        contentAdapter.loadMoreEnd();
                        contentAdapter.setFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                    }
                }
            }, binding.contentList);

            // Puts back the paging state of the last loaded page: more pages leave loading armed,
            // and none ends paging and shows the footer.
            if (viewModel.getProgramInfoOptionListLiveData().getValue() != null && viewModel.getProgramInfoOptionListLiveData().getValue().hasNextPage()) {
                contentAdapter.loadMoreComplete();
            } else {
                contentAdapter.loadMoreEnd();
                contentAdapter.setFooterView(View.inflate(mContext, R.layout.paging_footer, null));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_MY_PICK) {
            updateTicketList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs once the fragment itself is destroyed, not on view recreation, so the program and
        // message-page state lasts while this screen is on the back stack.
        programViewModel.reset();

        viewModel.resetProgramInfoOptionList();

        // Unregisters from the same application context it was registered on, and clears the flag
        // and the reference.
        if (broadcastReceiver != null && isReceiverRegistered) {
            getActivity().getApplicationContext().unregisterReceiver(broadcastReceiver);
            isReceiverRegistered = false;
            broadcastReceiver = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Ticket and collection state is reset each time the view goes away, so returning starts
        // from a fresh list request.
        viewModel.reset();
        collectViewModel.reset();

        // Disposing the pending delay stops the confirm dialog from opening later, so the mask it
        // showed is hidden here.
        if (voucherConfirmDisposable != null && !voucherConfirmDisposable.isDisposed()) {
            voucherConfirmDisposable.dispose();
            dismissBusyMask();
        }

        // Saves the message rows while they still exist. onViewStateRestored uses them together
        // with messageScrollOffset.
        if (currentTabIndex == PROGRAM_MESSAGE) {
            currentMessageList = contentAdapter.getData();
        }
    }

    @Override
    public void onNextClicked() {
        // Clears the overlay before moving to the next page. The idle branch of the page listener
        // draws the new ticket once the pager settles.
        binding.qrcode.setVisibility(View.GONE);
        binding.clock.setVisibility(View.GONE);
        binding.transferIcon.setVisibility(View.GONE);
        binding.screenshotWarning.setVisibility(View.GONE);
        binding.ticketUsed.setVisibility(View.GONE);
        binding.stamp.setVisibility(View.GONE);

        binding.ticketBanner.getViewPager().setCurrentItem(binding.ticketBanner.getViewPager().getCurrentItem() + 1);
    }

    @Override
    public void onOpenCamera(String id) {
        // With the camera permission already granted, it goes straight to the scanner. Otherwise
        // it asks, and a denial shows a toast; an error from the request is ignored.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            if (isAdded()) {
                if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                    // Saves the voucher id before leaving, because the scanned code is checked in
                    // onResume against this id.
                    currentVerifyVoucherId = id;
                    QRCodeFragmentArgs qrCodeFragmentArgs = new QRCodeFragmentArgs.Builder(1, id).build();
                    getNavController().navigate(R.id.action_eventTicketInfoFragment_to_QRCodeFragment, qrCodeFragmentArgs.toBundle());
                }
            }
        } else {
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(
                            aBoolean -> {
                                if (aBoolean) {
                                    if (isAdded()) {
                                        if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                                            currentVerifyVoucherId = id;
                                            QRCodeFragmentArgs qrCodeFragmentArgs = new QRCodeFragmentArgs.Builder(1, id).build();
                                            getNavController().navigate(R.id.action_eventTicketInfoFragment_to_QRCodeFragment, qrCodeFragmentArgs.toBundle());
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "欲使用QR code請開啟相機權限", Toast.LENGTH_SHORT).show();
                                }
                            },
                            throwable -> {
                            });
        }
    }

    @Override
    public void onOpenVerifyCode(String id) {
        // Saved so the confirm dialog's use request can send the same voucher id.
        currentVerifyVoucherId = id;

        if (reimburseInputDialog != null) {
            reimburseInputDialog.dismiss();
        }

        View inputDialogView = View.inflate(mContext, R.layout.reimburse_input_dialog, null);

        EditText verifyCodeInput = inputDialogView.findViewById(R.id.verifyCodeInput);
        View negativeButton = inputDialogView.findViewById(R.id.negativeButton);
        View positiveButton = inputDialogView.findViewById(R.id.positiveButton);

        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only for exactly five characters: "1234" keeps it
                // off and "12345" turns it on.
                positiveButton.setEnabled(!TextUtils.isEmpty(s.toString()) && s.toString().length() == 5);
            }
        });

        negativeButton.setOnClickListener(v -> {
            reimburseInputDialog.dismiss();
        });

        positiveButton.setOnClickListener(v -> {
            // The dialog stays open while the code is checked. An invalid code comes back as
            // NOT_VALID_VOUCHER_CODE and is shown inside it, and a valid one closes it through the
            // verify result observer.
            viewModel.verifyVoucher(new VerifyVoucherBodyDto(id, verifyCodeInput.getText().toString()));

        });

        reimburseInputDialog = new MaterialDialog.Builder(mContext)
                .customView(inputDialogView, false)
                .build();

        reimburseInputDialog.show();
    }

    @Override
    public void onPreviousClicked() {
        binding.qrcode.setVisibility(View.GONE);
        binding.clock.setVisibility(View.GONE);
        binding.transferIcon.setVisibility(View.GONE);
        binding.screenshotWarning.setVisibility(View.GONE);
        binding.ticketUsed.setVisibility(View.GONE);
        binding.stamp.setVisibility(View.GONE);

        // Mirror of onNextClicked, one page back.
        binding.ticketBanner.getViewPager().setCurrentItem(binding.ticketBanner.getViewPager().getCurrentItem() - 1);
    }

    @Override
    public BaseFragment.NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the cart brief each time the screen returns, which restarts the cart countdown
        // through its observer.
        mainViewModel.getCartBriefInfo();

        if (toPackage) {
            toPackage = false;
            ticketDetailDialog.show();
        }

        // A code scanned on the scanner page is checked here once and then cleared, so coming back
        // again doesn't check it twice.
        if (!TextUtils.isEmpty(viewModel.scanVoucherCode)) {
            viewModel.verifyVoucher(new VerifyVoucherBodyDto(currentVerifyVoucherId, viewModel.scanVoucherCode));
            viewModel.scanVoucherCode = null;
        }
    }

    @Override
    protected void initTalkBack() {

    }

    /**
     * Uses the in-layout confirm overlay instead of a dialog. The positive button takes the ticket
     * back, and a touch on the background hides the overlay.
     */
    @Override
    public void onTakeBackTicket(final String ticketId) {
        ((TextView)binding.confirmDialog.findViewById(R.id.title)).setText(getResources().getString(R.string.ticket_take_back_confirm_title));
        ((TextView)binding.confirmDialog.findViewById(R.id.message)).setText(getResources().getString(R.string.ticket_take_back_confirm_message));
        ((TextView)binding.confirmDialog.findViewById(R.id.positiveButton)).setText(getResources().getString(R.string.ticket_take_back));
        binding.confirmDialog.findViewById(R.id.positiveButton).setOnClickListener(v -> viewModel.takeBackTicket(ticketId));

        binding.confirmDialog.findViewById(R.id.background).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.confirmDialog.setVisibility(View.GONE);

                return true;
            }
        });

        binding.confirmDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Marks tickets that need identity checks by switching the overlay background colour.
     */
    private void setNeedVerify(boolean needVerify) {
        binding.QRCodeLayout.setBackgroundColor(needVerify ? getResources().getColor(R.color.ticket_verify_identity_background, null):getResources().getColor(R.color.ticket_background, null));
    }

    /**
     * Finds an introduction row among the message rows by comparing its category name with both
     * introduction strings, so it works for either department.
     */
    private boolean hasIntroductionItem() {
        for (MultipleEventContentItem item : contentAdapter.getData()) {
            if (item.getItemType() == PROGRAM_MESSAGE && item.programInfoOptionDto != null
                    && (getResources().getString(R.string.voucher_info_list_option_introduction).equals(item.programInfoOptionDto.categoryName)
                    || getResources().getString(R.string.ticket_program_info_list_option_introduction).equals(item.programInfoOptionDto.categoryName))) {
                return true;
            }
        }
        return false;
    }

    private void initAdapter() {
        contentAdapter = new EventContentAdapter(Lists.newArrayList());

        // Keeps the header visible when the list is empty and the empty view is showing.
        contentAdapter.setHeaderAndEmpty(true);

        binding.contentList.setAdapter(contentAdapter);
        binding.contentList.setLayoutManager(new LinearLayoutManager(mContext));

        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventContentAdapter eventContentAdapter = (EventContentAdapter)adapter;

                // Ticket rows ignore whole-row taps. A message row opens the program page if it is
                // the introduction row and the status is 3 or more; any other message row is
                // fetched by id, and the message observer opens it.
                switch (((MultipleEventContentItem)eventContentAdapter.getData().get(position)).getItemType()) {
                    case TICKET_LIST:
                        break;
                    case PROGRAM_MESSAGE:
                        if (viewModel.getEventTicketListLiveData().getValue().programStatus != null) {
                            if (((MultipleEventContentItem)eventContentAdapter.getData().get(position)).programInfoOptionDto.categoryName.equals(getResources().getString(R.string.voucher_info_list_option_introduction)) ||
                                    ((MultipleEventContentItem)eventContentAdapter.getData().get(position)).programInfoOptionDto.categoryName.equals(getResources().getString(R.string.ticket_program_info_list_option_introduction))) {
                                if (viewModel.getEventTicketListLiveData().getValue().programStatus >= 3) {
                                    programViewModel.getProgramWithoutLimit(viewModel.getEventTicketListLiveData().getValue().programId, ProgramViewModel.ProgramStackItem.ProgramType.TICKET, false);
                                }
                            } else {
                                viewModel.getMessageById(((MultipleEventContentItem)eventContentAdapter.getData().get(position)).programInfoOptionDto.id);
                            }

                            ((MultipleEventContentItem) eventContentAdapter.getData().get(position)).programInfoOptionDto.readStatus = 1;

                            // The row is marked read locally by setting readStatus to 1 and
                            // redrawing, without fetching the list again.
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        contentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // For ticket rows the adapter position is used as an index into upcomingTickets or
                // historyTickets, so the rows must keep the same order as the list they came from.
                if (((EventContentAdapter)adapter).getData().get(position).getItemType() == TICKET_LIST) {
                    if (view.getId() == R.id.showQRCode || view.getId() == R.id.useVoucher) {
                        try {
                            // Opens the QR overlay for the tapped upcoming ticket and moves the
                            // banner to the entry with the same id. getQRCode may throw, so the
                            // block sits in a try.
                            TicketContentDto ticketContentDto = viewModel.getEventTicketListLiveData().getValue().upcomingTickets.get(position);
                            for (TicketContentDto contentDto : viewModel.electronicTicketList) {
                                if (ticketContentDto.id.equals(contentDto.id)) {
                                    binding.ticketBanner.getViewPager().setCurrentItem(viewModel.electronicTicketList.indexOf(contentDto), true);
                                    break;
                                }
                            }
                            GlideApp.with(mContext)
                                    .load(getQRCode(ticketContentDto.token))
                                    .into(binding.qrcode);

                            binding.ticketUsed.setVisibility(ticketContentDto.isUsed ? View.VISIBLE : View.GONE);

                            if (valid) {
                                binding.screenshotWarning.setVisibility(View.VISIBLE);
                                binding.clock.setVisibility(View.VISIBLE);
                                binding.stamp.setVisibility(View.GONE);
                            } else {
                                binding.screenshotWarning.setVisibility(View.GONE);
                                binding.clock.setVisibility(View.GONE);
                                binding.stamp.setVisibility(View.VISIBLE);
                            }

                            binding.QRCodeLayout.setVisibility(View.VISIBLE);

                            // Records which row was first on screen when the overlay opened.
                            listIndex = ((LinearLayoutManager)binding.contentList.getLayoutManager()).findFirstVisibleItemPosition();

                            setNeedVerify(ticketContentDto.needIdentify);

                            if (ticketContentDto.isTransferring) {
                                binding.qrcode.setVisibility(View.INVISIBLE);
                                binding.transferIcon.setVisibility(View.VISIBLE);
                            } else {
                                binding.qrcode.setVisibility(View.VISIBLE);
                                binding.transferIcon.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {

                        }
                    } else if (view.getId() == R.id.transfer) {
                        // Asks before transferring. Confirming saves the row position in
                        // transferIndex and requests a transfer link, and the link observer then
                        // opens the share sheet.
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        View confirmDialogView = View.inflate(mContext, R.layout.opentix_pos_neg_dialog, null);

                        TextView title = confirmDialogView.findViewById(R.id.title);
                        TextView message = confirmDialogView.findViewById(R.id.message);
                        TextView negativeButton = confirmDialogView.findViewById(R.id.negativeButton);
                        negativeButton.setOnClickListener(v -> dialog.dismiss());
                        TextView positiveButton = confirmDialogView.findViewById(R.id.positiveButton);
                        positiveButton.setOnClickListener(v -> {
                            dialog.dismiss();
                            transferIndex = position;
                            viewModel.getTransferLink(viewModel.getEventTicketListLiveData().getValue().upcomingTickets.get(position).id);
                        });

                        dialog = new MaterialDialog.Builder(mContext)
                                .customView(confirmDialogView, false)
                                .build();

                        dialog.show();

                        title.setText(getResources().getString(R.string.ticket_confirm_transfer_title));
                        message.setText(getResources().getString(R.string.ticket_confirm_transfer_message));
                        message.setPadding(OpenArtsUtil.getInstance().dpToPx(mContext, 10), OpenArtsUtil.getInstance().dpToPx(mContext, 20), OpenArtsUtil.getInstance().dpToPx(mContext, 10), OpenArtsUtil.getInstance().dpToPx(mContext, 20));

                        negativeButton.setText(getResources().getString(R.string.common_cancel));
                        positiveButton.setText(getResources().getString(R.string.ticket_transfer));

                        confirmDialogView.findViewById(R.id.message).setBackground(getResources().getDrawable(R.drawable.addition_notice_background, null));
                    } else if (view.getId() == R.id.cancelTransfer) {
                        // Asks before taking back a transfer in the in-layout overlay. Confirming
                        // sends the take-back request for this row's ticket id and hides the
                        // overlay.
                        transferIndex = position;

                        ((TextView)binding.confirmDialog.findViewById(R.id.title)).setText(getResources().getString(R.string.ticket_take_back_confirm_title));
                        ((TextView)binding.confirmDialog.findViewById(R.id.message)).setText(getResources().getString(R.string.ticket_take_back_confirm_message));
                        ((TextView)binding.confirmDialog.findViewById(R.id.positiveButton)).setText(getResources().getString(R.string.ticket_take_back));
                        binding.confirmDialog.findViewById(R.id.positiveButton).setOnClickListener(v -> {
                            viewModel.takeBackTicket(((EventContentAdapter)adapter).getData().get(position).ticketContentDto.id);
                            binding.confirmDialog.setVisibility(View.GONE);
                        });
                        binding.confirmDialog.findViewById(R.id.negativeButton).setOnClickListener(v -> {
                            binding.confirmDialog.setVisibility(View.GONE);
                        });
                        binding.confirmDialog.findViewById(R.id.background).setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                binding.confirmDialog.setVisibility(View.GONE);

                                return true;
                            }
                        });

                        // Consumes touches on the dialog box itself so they don't reach the
                        // background, which closes the overlay.
                        binding.confirmDialog.findViewById(R.id.content).setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });

                        binding.confirmDialog.setVisibility(View.VISIBLE);
                    } else if (view.getId() == R.id.detail) {
                        // The local copy mirrors the field; on true the row's ticket comes from
                        // upcomingTickets, on false from historyTickets.
                        boolean valid = EventTicketInfoFragment.this.valid;
                        EventTicketListDto eventTicketListDto = viewModel.getEventTicketListLiveData().getValue();
                        showTicketDetailDialog(valid ? eventTicketListDto.upcomingTickets.get(position):eventTicketListDto.historyTickets.get(position));
                    } else if (view.getId() == R.id.enterVirtualEvent) {
                        if (valid) {
                            // Saves the ticket before checking access, because the check result
                            // arrives later through its observer, which needs this ticket's id,
                            // token and used state.
                            currentTicket = viewModel.getEventTicketListLiveData().getValue().upcomingTickets.get(position);
                        } else {
                            currentTicket = viewModel.getEventTicketListLiveData().getValue().historyTickets.get(position);
                        }

                        viewModel.checkVirtualEventAvailable(viewModel.getEventTicketListLiveData().getValue().eventId, new TicketTokenDto(currentTicket.token));
                    } else if (view.getId() == R.id.showExpiredQRCode) {
                        try {
                            // Same overlay as for upcoming tickets, but the ticket comes from
                            // historyTickets and the banner jumps without smooth scrolling.
                            TicketContentDto ticketContentDto = viewModel.getEventTicketListLiveData().getValue().historyTickets.get(position);
                            for (TicketContentDto contentDto : viewModel.electronicTicketList) {
                                if (ticketContentDto.id.equals(contentDto.id)) {
                                    binding.ticketBanner.getViewPager().setCurrentItem(viewModel.electronicTicketList.indexOf(contentDto), false);
                                    break;
                                }
                            }
                            GlideApp.with(mContext)
                                    .load(getQRCode(ticketContentDto.token))
                                    .into(binding.qrcode);

                            binding.ticketUsed.setVisibility(ticketContentDto.isUsed ? View.VISIBLE : View.GONE);

                            if (valid) {
                                binding.screenshotWarning.setVisibility(View.VISIBLE);
                                binding.clock.setVisibility(View.VISIBLE);
                                binding.stamp.setVisibility(View.GONE);
                            } else {
                                binding.screenshotWarning.setVisibility(View.GONE);
                                binding.clock.setVisibility(View.GONE);
                                binding.stamp.setVisibility(View.VISIBLE);
                            }

                            binding.QRCodeLayout.setVisibility(View.VISIBLE);

                            listIndex = ((LinearLayoutManager)binding.contentList.getLayoutManager()).findFirstVisibleItemPosition();

                            setNeedVerify(ticketContentDto.needIdentify);

                            if (ticketContentDto.isTransferring) {
                                binding.qrcode.setVisibility(View.INVISIBLE);
                                binding.transferIcon.setVisibility(View.VISIBLE);
                            } else {
                                binding.qrcode.setVisibility(View.VISIBLE);
                                binding.transferIcon.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {

                        }
                    } else if (view.getId() == R.id.exchangeCoupon) {
                        // Asks before exchanging the ticket for a coupon. The result arrives as
                        // DATA_STATUS_TICKET_CHANGE_COUPON_SUCCESS or as an error with
                        // DATA_STATUS_TICKET_CHANGE_COUPON_FAIL.
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        View confirmDialogView = View.inflate(mContext, R.layout.opentix_pos_neg_dialog, null);

                        TextView title = confirmDialogView.findViewById(R.id.title);
                        TextView message = confirmDialogView.findViewById(R.id.message);
                        TextView negativeButton = confirmDialogView.findViewById(R.id.negativeButton);
                        negativeButton.setOnClickListener(v -> dialog.dismiss());
                        TextView positiveButton = confirmDialogView.findViewById(R.id.positiveButton);
                        positiveButton.setOnClickListener(v -> {
                            dialog.dismiss();
                            viewModel.ticketExchangeCoupon(((EventContentAdapter)adapter).getData().get(position).ticketContentDto.id);
                        });

                        dialog = new MaterialDialog.Builder(mContext)
                                .customView(confirmDialogView, false)
                                .build();

                        dialog.show();

                        title.setText(getResources().getString(R.string.ticket_exchange_coupon_title));
                        message.setText(getResources().getString(R.string.ticket_exchange_coupon_message));

                        negativeButton.setText(getResources().getString(R.string.common_cancel));
                        positiveButton.setText(getResources().getString(R.string.common_confirm));
                    } else if (view.getId() == R.id.showCoupon){
                        if (isAdded()) {
                            if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                                getNavController().navigate(R.id.action_eventTicketInfoFragment_to_couponFragment);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds banner pages from entries with ticketType 0 in the list chosen by valid. For three
     * such tickets the labels read 1/3, 2/3 and 3/3, the first is marked head and the third foot;
     * a single ticket is marked single and head but not foot.
     */
    private void setTicketBanner(EventTicketListDto eventTicketContentDto) {
        if (valid) {
            if (eventTicketContentDto.upcomingTickets != null) {
                List<TicketContentDto> electronicTickets = com.google.common.collect.Lists.newArrayList();

                for (TicketContentDto ticketContentDto : eventTicketContentDto.upcomingTickets) {
                    if (ticketContentDto.ticketType == 0) {
                        electronicTickets.add(ticketContentDto);
                    }
                }

                // Single is set only for exactly one ticket. With zero tickets the banner gets an
                // empty page list.
                if (electronicTickets.size() == 1) {
                    electronicTickets.get(0).setSingle(true);
                }

                for (TicketContentDto ticketContentDto : electronicTickets) {
                    ticketContentDto.setIndexOfTicket(electronicTickets.indexOf(ticketContentDto) + 1 + "/" + electronicTickets.size());
                    ticketContentDto.setValid(valid);
                    ticketContentDto.setImgUrl(eventTicketContentDto.imageUrl);

                    if (electronicTickets.indexOf(ticketContentDto) == 0) {
                        ticketContentDto.setHead(true);
                    } else if (electronicTickets.indexOf(ticketContentDto) == electronicTickets.size() - 1) {
                        ticketContentDto.setFoot(true);
                    }
                }

                binding.ticketBanner.setPages(electronicTickets, new MZHolderCreator() {
                    @Override
                    public MZViewHolder createViewHolder() {
                        return ticketBannerPlaceHolder;
                    }
                });

                // currentIndex is applied to the filtered banner list as it stands.
                binding.ticketBanner.getViewPager().setCurrentItem(currentIndex);
            }
        } else {
            if (eventTicketContentDto.historyTickets != null) {
                List<TicketContentDto> electronicTickets = com.google.common.collect.Lists.newArrayList();

                for (TicketContentDto ticketContentDto : eventTicketContentDto.historyTickets) {
                    if (ticketContentDto.ticketType == 0) {
                        electronicTickets.add(ticketContentDto);
                    }
                }

                if (electronicTickets.size() == 1) {
                    electronicTickets.get(0).setSingle(true);
                }

                for (TicketContentDto ticketContentDto : electronicTickets) {
                    ticketContentDto.setIndexOfTicket(electronicTickets.indexOf(ticketContentDto) + 1 + "/" + electronicTickets.size());
                    ticketContentDto.setValid(valid);
                    ticketContentDto.setImgUrl(eventTicketContentDto.imageUrl);

                    if (electronicTickets.indexOf(ticketContentDto) == 0) {
                        ticketContentDto.setHead(true);
                    } else if (electronicTickets.indexOf(ticketContentDto) == electronicTickets.size() - 1) {
                        ticketContentDto.setFoot(true);
                    }
                }

                binding.ticketBanner.setPages(electronicTickets, new MZHolderCreator() {
                    @Override
                    public MZViewHolder createViewHolder() {
                        return ticketBannerPlaceHolder;
                    }
                });

                binding.ticketBanner.getViewPager().setCurrentItem(currentIndex);
            }
        }
    }

    /**
     * Inflates a new header every call. A null list returns the bare layout without tabs or
     * listeners, and everything below relies on the view model holding a list.
     */
    private View getHeaderView(EventTicketListDto eventTicketListDto) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.event_ticket_info_header, null);

        if (eventTicketListDto == null) {
            return v;
        }

        programImage = v.findViewById(R.id.programImage);

        programName = v.findViewById(R.id.programName);

        venue = v.findViewById(R.id.venue);

        description = v.findViewById(R.id.description);

        status = v.findViewById(R.id.status);

        venueAddress = v.findViewById(R.id.venueAddress);

        addToCalendar = v.findViewById(R.id.addToCalendar);

        showNotice = v.findViewById(R.id.showNotice);

        mapIcon = v.findViewById(R.id.mapIcon);

        duration = v.findViewById(R.id.duration);

        tagLayout = v.findViewById(R.id.tagLayout);
        todayTab = v.findViewById(R.id.todayTab);
        onlineTab = v.findViewById(R.id.onlineTab);

        programInfoLayout = v.findViewById(R.id.programInfoLayout);

        venueAddressLayout = v.findViewById(R.id.venueAddressLayout);

        TabLayout tabLayout = v.findViewById(R.id.tabLayout);

        if (viewModel.getEventTicketListLiveData().getValue() != null) {
            GlideApp.with(mContext)
                    .load(eventTicketListDto.imageUrl)
                    .into(programImage);

            // Image and name open the program page only when the status is 3 or more, through the
            // same program-loading path as the introduction row.
            programImage.setOnClickListener(v1 -> {
                if (viewModel.getEventTicketListLiveData().getValue().programStatus != null && viewModel.getEventTicketListLiveData().getValue().programStatus >= 3) {
                    programViewModel.getProgramWithoutLimit(viewModel.getEventTicketListLiveData().getValue().programId, ProgramViewModel.ProgramStackItem.ProgramType.TICKET, false);
                }
            });

            programName.setOnClickListener(v1 -> {
                if (viewModel.getEventTicketListLiveData().getValue().programStatus != null && viewModel.getEventTicketListLiveData().getValue().programStatus >= 3) {
                    programViewModel.getProgramWithoutLimit(viewModel.getEventTicketListLiveData().getValue().programId, ProgramViewModel.ProgramStackItem.ProgramType.TICKET, false);
                }
            });

            programName.setText(eventTicketListDto.programName);
            venue.setText(eventTicketListDto.venue.name);
            description.setVisibility(TextUtils.isEmpty(eventTicketListDto.eventDescription) ? View.GONE:View.VISIBLE);

            // Upcoming and history screens use different backgrounds for the program and address
            // blocks.
            programInfoLayout.setBackground(this.valid?getResources().getDrawable(R.drawable.event_incoming_ticket_background, null):getResources().getDrawable(R.drawable.event_history_ticket_background, null));
            venueAddressLayout.setBackground(this.valid?getResources().getDrawable(R.drawable.event_incoming_ticket_background, null):getResources().getDrawable(R.drawable.event_history_ticket_background, null));

            if (!TextUtils.isEmpty(eventTicketListDto.eventDescription)) {
                description.setText(eventTicketListDto.eventDescription);
            }

            // The status line shows for any nonzero status, but only status 2 sets its text (event
            // cancelled).
            status.setVisibility(eventTicketListDto.eventStatus != null && eventTicketListDto.eventStatus != 0 ? View.VISIBLE : View.GONE);

            if (eventTicketListDto.eventStatus != null) {
                switch (eventTicketListDto.eventStatus) {
                    case 2:
                        status.setText(getResources().getString(R.string.event_status_cancel));
                        break;
                }
            }

            // Department 3 has no venue address block. The address line joins city, area and
            // address inside the format string.
            if (eventTicketListDto.departmentId == 3) {
                venueAddressLayout.setVisibility(View.GONE);
            } else {
                venueAddress.setText(String.format(getResources().getString(R.string.program_venue_address), eventTicketListDto.venue.city + eventTicketListDto.venue.area + eventTicketListDto.venue.address));
                venueAddressLayout.setVisibility(View.VISIBLE);
            }

            duration.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(eventTicketListDto.startDateTime.getTime(), eventTicketListDto.endDateTime.getTime(), true, null));

            if (eventTicketListDto.isToday || eventTicketListDto.isVirtualVenue) {
                tagLayout.setVisibility(View.VISIBLE);
                todayTab.setVisibility(eventTicketListDto.isToday ? View.VISIBLE:View.GONE);
                onlineTab.setVisibility(eventTicketListDto.isVirtualVenue ? View.VISIBLE:View.GONE);
            } else {
                tagLayout.setVisibility(View.GONE);
            }

            // INVISIBLE keeps the button's space for department 3, so the layout doesn't shift.
            addToCalendar.setVisibility(eventTicketListDto.departmentId == 3 ? View.INVISIBLE : View.VISIBLE);

            // The map icon appears only when city, area and address are all present, while the
            // address block stays tappable with any one of them.
            if (!TextUtils.isEmpty(eventTicketListDto.venue.city) && !TextUtils.isEmpty(eventTicketListDto.venue.area) && !TextUtils.isEmpty(eventTicketListDto.venue.address)) {
                mapIcon.setVisibility(View.VISIBLE);
            } else {
                mapIcon.setVisibility(View.GONE);
            }
        }

        // Fills a calendar insert intent with title, venue plus address and the event's start and
        // end, and starts it through startActivityExcludingOwnApp.
        addToCalendar.setOnClickListener(view -> {
            Intent calendarIntent = new Intent(Intent.ACTION_INSERT);
            calendarIntent.setData(CalendarContract.Events.CONTENT_URI);
            calendarIntent.putExtra(CalendarContract.Events.TITLE, viewModel.getEventTicketListLiveData().getValue().programName);
            calendarIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, viewModel.getEventTicketListLiveData().getValue().venue.name + "-" + viewModel.getEventTicketListLiveData().getValue().venue.city + viewModel.getEventTicketListLiveData().getValue().venue.area + viewModel.getEventTicketListLiveData().getValue().venue.address);
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, viewModel.getEventTicketListLiveData().getValue().startDateTime.getTime() * 1000);
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, viewModel.getEventTicketListLiveData().getValue().endDateTime.getTime() * 1000);
            OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, calendarIntent, "");
        });

        // On, off and current text are all set to the same title, so the toggle's label doesn't
        // change when it is tapped.
        showNotice.setTextOn(viewModel.getEventTicketListLiveData().getValue().departmentId == 3 ? getResources().getString(R.string.voucher_notice_title):getResources().getString(R.string.ticket_notice_title));
        showNotice.setTextOff(viewModel.getEventTicketListLiveData().getValue().departmentId == 3 ? getResources().getString(R.string.voucher_notice_title):getResources().getString(R.string.ticket_notice_title));
        showNotice.setText(viewModel.getEventTicketListLiveData().getValue().departmentId == 3 ? getResources().getString(R.string.voucher_notice_title):getResources().getString(R.string.ticket_notice_title));
        showNotice.setOnClickListener(view -> {
            viewModel.getRefundNotice(EventTicketInfoFragmentArgs.fromBundle(getArguments()).getEventId());
        });

        venueAddressLayout.setOnClickListener(view -> {
            // Coordinates take priority: with Maps installed a geo URI centred on them is opened
            // in Maps; without Maps a toast is shown and a web search for the text address is
            // opened instead.
            if (viewModel.getEventTicketListLiveData().getValue().venue.lat != null && viewModel.getEventTicketListLiveData().getValue().venue.lng != null) {
                if (isPackageInstalled(mContext, GOOGLE_MAP_PACKAGE_NAME)) {
                    Uri gmmIntentUri = Uri.parse("geo:" + viewModel.getEventTicketListLiveData().getValue().venue.lat + "," + viewModel.getEventTicketListLiveData().getValue().venue.lng + "?q=" + viewModel.getEventTicketListLiveData().getValue().venue.lat + "," + viewModel.getEventTicketListLiveData().getValue().venue.lng);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setClassName(GOOGLE_MAP_PACKAGE_NAME, GOOGLE_MAP_CLASS_NAME);
                    startActivity(mapIntent);
                } else {
                    Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();
                    String urlenceAddress = null;
                    try {
                        // UTF-8 is a charset every Java platform must support, so this exception
                        // does not occur in practice.
                        urlenceAddress = URLEncoder.encode(viewModel.getEventTicketListLiveData().getValue().venue.city + viewModel.getEventTicketListLiveData().getValue().venue.area + viewModel.getEventTicketListLiveData().getValue().venue.address, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Uri uri = Uri.parse("http://www.google.com/#q=" + urlenceAddress);

                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(marketIntent);

                }
            } else if (!TextUtils.isEmpty(viewModel.getEventTicketListLiveData().getValue().venue.city) || !TextUtils.isEmpty(viewModel.getEventTicketListLiveData().getValue().venue.area) || !TextUtils.isEmpty(viewModel.getEventTicketListLiveData().getValue().venue.address)) {
                if (isPackageInstalled(mContext, GOOGLE_MAP_PACKAGE_NAME)) {
                    // The address is encoded before it is appended to the query.
                    String search = "&query=" + Uri.encode(viewModel.getEventTicketListLiveData().getValue().venue.city + viewModel.getEventTicketListLiveData().getValue().venue.area + viewModel.getEventTicketListLiveData().getValue().venue.address);
                    Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1" + search);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setClassName(GOOGLE_MAP_PACKAGE_NAME, GOOGLE_MAP_CLASS_NAME);
                    startActivity(mapIntent);
                } else {
                    Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();
                    String urlenceAddress = null;
                    try {
                        urlenceAddress = URLEncoder.encode(viewModel.getEventTicketListLiveData().getValue().venue.city + viewModel.getEventTicketListLiveData().getValue().venue.area + viewModel.getEventTicketListLiveData().getValue().venue.address, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Uri uri = Uri.parse("http://www.google.com/#q=" + urlenceAddress);

                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(marketIntent);
                }
            }
        });

        // Tabs are created here, on every header build, so each new header has its own two tabs.
        // Department 3 names the second tab for vouchers.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setContentDescription(getResources().getString(R.string.ticket_info_tab_ticket_list));
        tab.setText(getResources().getString(R.string.ticket_info_tab_ticket_list));
        tabLayout.addTab(tab);

        TabLayout.Tab tab2 = tabLayout.newTab();
        if (viewModel.getEventTicketListLiveData().getValue().departmentId == 3) {
            tab2.setContentDescription(getResources().getString(R.string.voucher_info_tab_voucher_message));
            tab2.setText(getResources().getString(R.string.voucher_info_tab_voucher_message));
        } else {
            tab2.setContentDescription(getResources().getString(R.string.ticket_info_tab_program_message));
            tab2.setText(getResources().getString(R.string.ticket_info_tab_program_message));
        }
        tabLayout.addTab(tab2);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Restores the active tab on the new header. The first addTab already selected tab 0, so
        // the message tab needs selecting here.
        switch (currentTabIndex) {
            case TICKET_LIST:
                tabLayout.selectTab(tab);
                break;
            case PROGRAM_MESSAGE:
                tabLayout.selectTab(tab2);
                break;
        }

        return v;
    }

    /**
     * Counts the package as installed when it has a launch intent that resolves to at least one
     * activity. A package without a launcher activity counts as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        Intent appStartIntent = pm.getLaunchIntentForPackage(packagename);
        if (null == appStartIntent) {
            return false;
        } else {
            List<ResolveInfo> piList = pm.queryIntentActivities(appStartIntent, PackageManager.MATCH_DEFAULT_ONLY);
            return (piList.size() > 0);
        }
    }

    /**
     * Encodes the token as a 1024 by 1024 QR matrix and paints it pixel by pixel, black for set
     * cells and white for the rest, into an RGB_565 bitmap. That is over a million setPixel calls
     * on the calling thread.
     */
    private Bitmap getQRCode(String answer) throws WriterException {
        BitMatrix bitMatrix = new MultiFormatWriter().encode(answer, BarcodeFormat.QR_CODE, 1024, 1024);

        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        for (int x = 0; x < width; x++) {

            for (int y = 0; y < height; y++) {
                bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }

        }

        return bmp;
    }

    public void updateTicketList() {
        // Refetches only once a list with an event id has arrived. The other refresh paths take
        // the event id from the arguments instead.
        if (viewModel.getEventTicketListLiveData().getValue() != null && !TextUtils.isEmpty(viewModel.getEventTicketListLiveData().getValue().eventId)) {
            viewModel.getEventTicketList(viewModel.getEventTicketListLiveData().getValue().eventId, valid);
        }
    }

    private void showTicketDetailDialog(TicketContentDto ticketContentDto) {
        if (ticketContentDto == null) {
            return;
        }

        // A new sheet and view are built on each call, replacing the fields, so the package page's
        // return path reopens the last sheet built.
        ticketDetailDialog = new BottomSheetDialog(mContext);

        ticketDetailDialogView = View.inflate(mContext, R.layout.ticket_detail_dialog, null);
        ticketDetailDialog.setContentView(ticketDetailDialogView);

        TextView ticketState = ticketDetailDialogView.findViewById(R.id.ticketState);
        ticketState.setText(ticketContentDto.ticketStatusDetail2);

        ticketDetailDialogView.findViewById(R.id.closeButton).setOnClickListener(v -> {
            ticketDetailDialog.dismiss();
        });

        if (TextUtils.isEmpty(ticketContentDto.taxCodeDescription)) {
            ticketDetailDialogView.findViewById(R.id.taxCodeDescription).setVisibility(View.GONE);
        } else {
            ticketDetailDialogView.findViewById(R.id.taxCodeDescription).setVisibility(View.VISIBLE);
            ((TextView)ticketDetailDialogView.findViewById(R.id.taxCodeDescription)).setText(ticketContentDto.taxCodeDescription);
        }

        List<String> stringList = com.google.common.collect.Lists.newArrayList();
        // Lines are added in a fixed order. Seat needs floor, row and number all present; the
        // e-coupon line needs its name and a discount; package and tax code lines need their text.
        stringList.add(String.format(getResources().getString(R.string.ticket_detail_order_number), ticketContentDto.orderId, ticketContentDto.subNumber));

        if (!TextUtils.isEmpty(ticketContentDto.floorId) && !TextUtils.isEmpty(ticketContentDto.rowId) && !TextUtils.isEmpty(ticketContentDto.number)) {
            stringList.add(String.format(getResources().getString(R.string.ticket_detail_seat), ticketContentDto.floorId, ticketContentDto.rowId, ticketContentDto.number));
        }

        stringList.add(String.format(getResources().getString(R.string.ticket_detail_section_price), ticketContentDto.sectionName, formatter.format(ticketContentDto.listedPrice)));
        stringList.add(String.format(getResources().getString(R.string.ticket_detail_plan), ticketContentDto.pricePlanName));

        if (!TextUtils.isEmpty(ticketContentDto.ecouponRoundDisplayName) && ticketContentDto.discountPrice != null) {
            stringList.add(String.format(getResources().getString(R.string.ticket_detail_ecoupon), ticketContentDto.ecouponRoundDisplayName, formatter.format(ticketContentDto.discountPrice)));
        }

        if (!TextUtils.isEmpty(ticketContentDto.ticketPackageName)) {
            stringList.add(String.format(getResources().getString(R.string.ticket_detail_package), ticketContentDto.ticketPackageName));
        }

        stringList.add(String.format(mContext.getResources().getString(R.string.ticket_sale_price_info), formatter.format(ticketContentDto.price)));

        if (!TextUtils.isEmpty(ticketContentDto.taxCode)) {
            stringList.add(String.format(getResources().getString(R.string.ticket_detail_tax_code), ticketContentDto.taxCode));
        }

        RecyclerView detailList = ticketDetailDialogView.findViewById(R.id.detailList);

        // The adapter's package callback sets toPackage and closes the sheet before navigating, so
        // onResume reopens the sheet when the user returns.
        detailList.setAdapter(new TicketDetailAdapter(stringList, new TicketDetailAdapter.TicketDetailAdapterListener() {
            @Override
            public void onPackageClicked() {
                if (isAdded()) {
                    if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                        toPackage = true;
                        ticketDetailDialog.dismiss();

                        PackageFragmentArgs packageFragmentArgs = new PackageFragmentArgs.Builder(ticketContentDto.ticketPackageId, false).build();

                        getNavController().navigate(R.id.action_eventTicketInfoFragment_to_packageFragment, packageFragmentArgs.toBundle());
                    }
                }
            }
        }));

        detailList.setLayoutManager(new LinearLayoutManager(mContext));

        ticketDetailDialog.show();

        // Expands after show(), so the sheet opens at full height rather than the default peek
        // height.
        BottomSheetBehavior.from((View) ticketDetailDialogView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);

        // Reads the Firestore "config" collection on each open. The refund button's visibility
        // changes when the "refund" document's enable flag arrives, and stays at its layout
        // default if the read fails.
        FirebaseFirestore.getInstance().collection("config").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        if (document.getId().equals("refund")) {
                            ticketDetailDialogView.findViewById(R.id.goRefund).setVisibility(((Boolean) document.getData().get("enable")) ? View.VISIBLE:View.GONE);
                        }
                    }
                } else {
                    task.getException();
                }
            }
        });

        ticketDetailDialogView.findViewById(R.id.goRefund).setOnClickListener(view -> {
            // Only the first owner can go to the order page to refund. Anyone else gets an
            // explanation dialog in the shared dialog field.
            if (ticketContentDto.isFirstOwner) {
                if (isAdded()) {
                    if (getNavController().getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                        ticketDetailDialog.dismiss();
                        OrderDetailFragmentArgs orderDetailFragmentArgs = new OrderDetailFragmentArgs.Builder(ticketContentDto.orderId).build();
                        getNavController().navigate(R.id.action_eventTicketInfoFragment_to_orderDetailFragment, orderDetailFragmentArgs.toBundle());
                    }
                }
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }

                dialog = new MaterialDialog.Builder(mContext)
                        .title(getResources().getString(R.string.refund_not_owner_title))
                        .content(getResources().getString(R.string.refund_not_owner_message))
                        .positiveText(R.string.common_confirm)
                        .build();

                dialog.show();
            }
        });
    }


    /**
     * Cart hold timed out. The item count badge is hidden, and both confirming and cancelling the
     * dialog refresh the access token and then request the cart brief again.
     */
    @Override
    public void showTimeOutConfirm() {
        if (dialog != null) {
            dialog.dismiss();
        }

        binding.itemCount.setVisibility(View.GONE);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);

        builder.title(R.string.cart_timeout_title).content(R.string.cart_timeout_message).positiveText(R.string.common_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                CognitoServiceUtil.CognitoServiceUtilListener listener = new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String userId) {
                        mainViewModel.getCartBriefInfo();
                    }

                    @Override
                    public void signInFail(Exception e) {

                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                };

                // The cart brief is requested only after the token update reports success through
                // signInSuccess; the other callbacks do nothing.
                CognitoServiceUtil.newInstance(listener).updateAccessToken(mContext);
            }
        }).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                CognitoServiceUtil.CognitoServiceUtilListener listener = new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String userId) {
                        mainViewModel.getCartBriefInfo();
                    }

                    @Override
                    public void signInFail(Exception e) {

                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                };

                CognitoServiceUtil.newInstance(listener).updateAccessToken(mContext);
            }
        });

        dialog = builder.build();

        dialog.show();
    }
}
