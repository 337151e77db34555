/*
 * Shows the member's tickets in up to three tabs: upcoming (all, or unprinted only), vouchers, and
 * history split into tickets and vouchers. Each list has its own paged adapter, fed by LiveData
 * from activity-scoped view models. onCreate registers the observers and starts a cached sign-in,
 * which loads the first upcoming page and offers any pending ticket-transfer link. onViewCreated
 * builds the adapters, reads a Firestore config flag that decides whether a voucher tab exists,
 * and wires tabs, filters and scroll tracking. List contents, offsets and paging state are saved
 * when the view is destroyed and replayed into new adapters when the view is restored.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.TicketManageFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.BaseRecyclerViewData;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.EventTicketListDto;
import edu.dalvotix.oa.plus.ticket.model.MessageTabStatusDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.TicketContentDto;
import edu.dalvotix.oa.plus.ticket.notification.NotificationViewModel;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.apache.commons.codec.binary.Hex;
import io.reactivex.Completable;
import io.reactivex.functions.Action;

/**
 * Field values outlive the fragment's view, but the binding and the five adapters are replaced
 * each time a view is created. The BaseRecyclerViewData holders and the scroll totals carry list
 * state from one view to the next. The observers registered in onCreate stay attached to the
 * fragment, not the view, so they always write into whichever adapters are current.
 */
public class TicketManageFragment extends BaseCartFragment {

    private static final String TAG = "TicketManageFragment";
    private static final String ARG_UPCOMING_TICKET_DATA = "ARG_UPCOMING_TICKET_DATA";
    private static final String ARG_UPCOMING_UNPRINTED_DATA = "ARG_UPCOMING_UNPRINTED_DATA";
    private static final String ARG_UPCOMING_VOUCHER_DATA = "ARG_UPCOMING_VOUCHER_DATA";
    private static final String ARG_HISTORY_TICKET_DATA = "ARG_HISTORY_TICKET_DATA";
    private static final String ARG_HISTORY_VOUCHER_DATA = "ARG_HISTORY_VOUCHER_DATA";

    /**
     * Tab positions when the voucher tab exists: 0 upcoming, 1 voucher, 2 history. They are
     * compared with TabLayout.Tab.getPosition() and stored in currentPage.
     */
    private final int UPCOMING = 0;
    private final int VOUCHER = 1;
    private final int HISTORY = 2;
    /**
     * Position of the history tab when no voucher tab is built. It shares the value 1 with
     * VOUCHER, so currentPage 1 means vouchers or history depending on voucherEnable; refresh and
     * onResume resolve which.
     */
    private final int HISTORY_VOUCHER_DISABLE = 1;

    /**
     * HISTORY_TICKET and HISTORY_VOUCHER are both positions in the historyGroup segmented buttons
     * and values of currentHistoryPage. UPCOMING_TOTAL and UPCOMING_UNPRINTED are only passed to
     * getEmptyView, as the subType for the upcoming tab.
     */
    private final int HISTORY_TICKET = 0;
    private final int HISTORY_VOUCHER = 1;
    private final int UPCOMING_TOTAL = 2;
    private final int UPCOMING_UNPRINTED = 3;
    /**
     * Pair of ids that CoreSharedHelper keeps for a shared ticket still to be opened. While one is
     * pending, the upcoming-list observer requests that event's ticket list. The event-ticket
     * observer then finds the ticketId there, opens the detail page and clears the pair. The outer
     * class reads the private fields directly, which Java allows for a nested class.
     */
    public static class DeprecateShareTicket {


        private String eventId;
        private String ticketId;

        public DeprecateShareTicket(String eventId, String ticketId) {
            this.eventId = eventId;
            this.ticketId = ticketId;
        }

        public String getEventId() {
            return eventId;
        }

        public String getTicketId() {
            return ticketId;
        }
    }

    /**
     * currentPage set 0 upcoming ticket page
     * set 1 upcoming voucher page (the history tab when vouchers are disabled)
     * set 2 history page
     */
    private int currentPage = 0;
    /**
     * currentHistoryPage set 0 history ticket page
     * set 1 history voucher page
     */
    private int currentHistoryPage = 0;

    private int index = 0;
    private TicketManageFragBinding binding;

    private TicketManageViewModel viewModel;
    private MainViewModel mainViewModel;
    private NotificationViewModel notificationViewModel;

    /**
     * Built by initAdapter for each new view. The list observers return early while an adapter is
     * still null, so a page that arrives before the adapters exist is not shown.
     */
    private TicketAdapter upcomingTicketAdapter = null;
    private TicketAdapter upcomingUnprintedTicketAdapter = null;
    private TicketAdapter upcomingVoucherAdapter = null;
    private TicketAdapter historyTicketAdapter = null;
    private TicketAdapter historyVoucherAdapter = null;

    /**
     * Holds the upcoming list's rows, scroll offset and load-more flag from onDestroyView until
     * the next onViewStateRestored. Its data stays null until the first save, which is how the
     * restore step knows there is nothing to replay.
     */
    private BaseRecyclerViewData<TicketSection> upcomingTicketListData = new BaseRecyclerViewData<>();

    private BaseRecyclerViewData<TicketSection> upcomingUnprintedTicketListData = new BaseRecyclerViewData<>();
    private BaseRecyclerViewData<TicketSection> upcomingVoucherListData = new BaseRecyclerViewData<>();

    private BaseRecyclerViewData<TicketSection> historyTicketListData = new BaseRecyclerViewData<>();

    private BaseRecyclerViewData<TicketSection> historyVoucherListData = new BaseRecyclerViewData<>();

    /**
     * Running vertical scroll totals in pixels, one per list. The scroll listeners add to them,
     * saveRecyclerviewData copies them into the holders, and refresh sets the reloaded list's
     * total back to 0.
     */
    private int upcomingTicketOffset;

    private int upcomingUnprintedTicketOffset;
    private int upcomingVoucherOffset;

    private int historyTicketOffset;
    private int historyVoucherOffset;

    /**
     * Stays false until the Firestore config answers. Tab positions, the history mapping in
     * refresh and the clamp in onResume all depend on it.
     */
    private boolean voucherEnable = false;
    /**
     * Child fragment attached hidden in onCreateView and toggled by showTransferPopupView while a
     * transferred ticket is being accepted.
     */
    private TransferPopupFragment transferPopupFragment;

    /**
     * Set just before the system notification settings are opened. onResume reads and clears it to
     * tell whether the user has just come back from there.
     */
    private boolean goSetting = false;

    /**
     * Decodes pairs of hex digits into bytes with commons-codec, then builds a String with the
     * platform default charset. Any failure yields the empty string, because the exception is
     * swallowed: an odd digit count, a non-hex character or a null argument. Used only on the
     * sender parameter of an accept-ticket deep link, before the name is masked.
     */
    public static String convertHexToUTF8String(String hex) {
        String utf8String = "";

        try {
            byte[] bytes = Hex.decodeHex(hex.toCharArray());
            utf8String = new String(bytes);
        } catch (Exception e) {
        }

        return utf8String;
    }

    /**
     * Empty public constructor, which the framework needs to recreate the fragment by reflection.
     */
    public TicketManageFragment() {}

    /**
     * Tells the base class to keep the bottom navigation bar visible on this screen.
     */
    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.SHOW;
    }

    /**
     * The three view models come from the activity, so their LiveData and flags are shared with
     * other screens of MainActivity. The observers use `this` as lifecycle owner, so they are
     * registered once per fragment instance. LiveData only delivers while the fragment is at least
     * started, and by then binding and the adapters exist. The method ends by showing a blocking
     * mask and starting a cached sign-in; its result drives the first data load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(TicketManageViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        notificationViewModel = ViewModelProviders.of(getActivity()).get(NotificationViewModel.class);

        // Reacts to each status the ticket view model posts. The mask is dismissed first and only
        // the PROCESSING case shows it again, so it stays up only while the latest status is
        // PROCESSING.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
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
                    // When a page load fails, the list is emptied and given its empty view. Its
                    // footers are rebuilt, the eco-badge notice first and then the paging footer,
                    // and the swipe spinner is stopped. The next four cases do the same for the
                    // unprinted, voucher, history-ticket and history-voucher adapters.
                    case DATA_STATUS_GET_UPCOMING_TICKET_LIST_FAIL:
                        upcomingTicketAdapter.setNewData(Lists.newArrayList());
                        upcomingTicketAdapter.setEmptyView(getEmptyView(UPCOMING, UPCOMING_TOTAL));
                        upcomingTicketAdapter.removeAllFooterView();
                        upcomingTicketAdapter.addFooterView(getEcoBadgeNoticeFooter());
                        upcomingTicketAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        binding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    // Failure of the unprinted-only upcoming list, which is shown while
                    // filterUnprint is checked.
                    case DATA_STATUS_GET_UPCOMING_UNPRINTED_TICKET_LIST_FAIL:
                        upcomingUnprintedTicketAdapter.setNewData(Lists.newArrayList());
                        upcomingUnprintedTicketAdapter.setEmptyView(getEmptyView(UPCOMING, UPCOMING_UNPRINTED));
                        upcomingUnprintedTicketAdapter.removeAllFooterView();
                        upcomingUnprintedTicketAdapter.addFooterView(getEcoBadgeNoticeFooter());
                        upcomingUnprintedTicketAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        binding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    // The voucher empty view takes no subType, so null is passed.
                    case DATA_STATUS_GET_UPCOMING_VOUCHER_LIST_FAIL:
                        upcomingVoucherAdapter.setNewData(Lists.newArrayList());
                        upcomingVoucherAdapter.setEmptyView(getEmptyView(VOUCHER, null));
                        upcomingVoucherAdapter.removeAllFooterView();
                        upcomingVoucherAdapter.addFooterView(getEcoBadgeNoticeFooter());
                        upcomingVoucherAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        binding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    // History lists pass HISTORY as the type and the sub-page constant as the
                    // subType, so the matching empty message is chosen.
                    case DATA_STATUS_GET_HISTORY_TICKET_LIST_FAIL:
                        historyTicketAdapter.setNewData(Lists.newArrayList());
                        historyTicketAdapter.setEmptyView(getEmptyView(HISTORY, HISTORY_TICKET));
                        historyTicketAdapter.removeAllFooterView();
                        historyTicketAdapter.addFooterView(getEcoBadgeNoticeFooter());
                        historyTicketAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        binding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    case DATA_STATUS_GET_HISTORY_VOUCHER_LIST_FAIL:
                        historyVoucherAdapter.setNewData(Lists.newArrayList());
                        historyVoucherAdapter.setEmptyView(getEmptyView(HISTORY, HISTORY_VOUCHER));
                        historyVoucherAdapter.removeAllFooterView();
                        historyVoucherAdapter.addFooterView(getEcoBadgeNoticeFooter());
                        historyVoucherAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        binding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    // A failed accept only hides the transfer popup here. Any dialog for the cause
                    // comes from the error observer below.
                    case DATA_STATUS_ACCEPT_TICKET_FAIL:
                        showTransferPopupView(false);
                        break;
                    case DATA_STATUS_ACCEPT_TICKET_SUCCESS:
                        // Shows the success banner, hides the popup and schedules the banner to
                        // hide 1500 ms later on the main thread. The subscription goes into the
                        // base class's disposables.
                        binding.acceptTicketSuccessView.setVisibility(View.VISIBLE);
                        showTransferPopupView(false);
                        disposables.add(
                                Completable.complete()
                                        .delay(1500, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                new Action() {
                                                    @Override
                                                    public void run() throws Exception {
                                                        binding.acceptTicketSuccessView.setVisibility(View.GONE);
                                                    }
                                                }));
                        // Resets the view model status, then refresh reloads the visible tab from
                        // page 1.
                        viewModel.clearDataStatus();
                        refresh();
                        break;
                    // Success statuses only stop the spinner; the matching list observers fill the
                    // adapters themselves.
                    case DATA_STATUS_GET_UPCOMING_TICKET_LIST_SUCCESS:
                    case DATA_STATUS_GET_UPCOMING_VOUCHER_LIST_SUCCESS:
                    case DATA_STATUS_GET_HISTORY_TICKET_LIST_SUCCESS:
                    case DATA_STATUS_GET_HISTORY_VOUCHER_LIST_SUCCESS:
                        binding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    case DATA_STATUS_UPDATE_TOKEN_FAIL:
                        showDefaultErrorMessage();
                        break;
                    // A failed today-ticket check clears MainActivity's today-ticket mark. The
                    // cast assumes the host activity is MainActivity.
                    case DATA_STATUS_CHECK_HAS_TODAY_TICKETS_FAIL:
                        ((MainActivity) getActivity()).setHasTodayTicket(false);
                        break;
                    // Server errors, timeouts and client errors reset the status before showing
                    // the same server-error dialog. The client case below appends "(400)" to the
                    // message.
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        viewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_CLIENT_ERROR:
                        viewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message) + "(400)");
                        break;
                    default:
                        break;
                }
            }
        });

        // Passes the today-ticket flag on to MainActivity. A null value is ignored, so the mark
        // keeps its last state.
        viewModel.getHasTodayTicketsLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasTicket) {
                if (hasTicket == null) {
                    return;
                }
                ((MainActivity) getActivity()).setHasTodayTicket(hasTicket);
            }
        });


        // Handles an error in two steps. First, the failed list named by the status in ErrorData
        // is reset exactly as the status observer does. Then the server error code picks a dialog
        // or a navigation. A null ErrorData returns at once; on any other path, clearErrorMessage
        // runs at the end.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData == null) {
                    return;
                }

                switch (errorData.getDataStatus()) {
                    case DATA_STATUS_GET_UPCOMING_TICKET_LIST_FAIL:
                        upcomingTicketAdapter.setNewData(Lists.newArrayList());
                        upcomingTicketAdapter.setEmptyView(getEmptyView(UPCOMING, UPCOMING_TOTAL));
                        upcomingTicketAdapter.removeAllFooterView();
                        upcomingTicketAdapter.addFooterView(getEcoBadgeNoticeFooter());
                        upcomingTicketAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        binding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    case DATA_STATUS_GET_UPCOMING_UNPRINTED_TICKET_LIST_FAIL:
                        upcomingUnprintedTicketAdapter.setNewData(Lists.newArrayList());
                        upcomingUnprintedTicketAdapter.setEmptyView(getEmptyView(UPCOMING, UPCOMING_UNPRINTED));
                        upcomingUnprintedTicketAdapter.removeAllFooterView();
                        upcomingUnprintedTicketAdapter.addFooterView(getEcoBadgeNoticeFooter());
                        upcomingUnprintedTicketAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        binding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    case DATA_STATUS_GET_UPCOMING_VOUCHER_LIST_FAIL:
                        upcomingVoucherAdapter.setNewData(Lists.newArrayList());
                        upcomingVoucherAdapter.setEmptyView(getEmptyView(VOUCHER, null));
                        upcomingVoucherAdapter.removeAllFooterView();
                        upcomingVoucherAdapter.addFooterView(getEcoBadgeNoticeFooter());
                        upcomingVoucherAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        binding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    case DATA_STATUS_GET_HISTORY_TICKET_LIST_FAIL:
                        historyTicketAdapter.setNewData(Lists.newArrayList());
                        historyTicketAdapter.setEmptyView(getEmptyView(HISTORY, HISTORY_TICKET));
                        historyTicketAdapter.removeAllFooterView();
                        historyTicketAdapter.addFooterView(getEcoBadgeNoticeFooter());
                        historyTicketAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        binding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    case DATA_STATUS_GET_HISTORY_VOUCHER_LIST_FAIL:
                        historyVoucherAdapter.setNewData(Lists.newArrayList());
                        historyVoucherAdapter.setEmptyView(getEmptyView(HISTORY, HISTORY_VOUCHER));
                        historyVoucherAdapter.removeAllFooterView();
                        historyVoucherAdapter.addFooterView(getEcoBadgeNoticeFooter());
                        historyVoucherAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        binding.swipeRefreshLayout.setRefreshing(false);
                        break;
                    default:
                        break;
                }


                // If there is no ErrorMessageDto or no code, the generic error is shown. Codes not
                // listed below show nothing beyond the list reset above.
                if (errorData.getErrorMessageDto() != null
                        && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        // Shown only when no confirm dialog is open, so failures from several
                        // lists at once give a single dialog.
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources()
                                                .getString(R.string.common_command_fail_title),
                                        getResources()
                                                .getString(R.string.common_command_fail_message));
                            }
                            break;
                        // Acts only while the fragment is attached and the navigation controller's
                        // current destination is this screen. This stops a late error from
                        // navigating away from another screen or navigating twice. The view model
                        // is reset and auth opens with TICKET_LIST as both builder arguments. The
                        // break inside the guard leaves the switch, so the error is still cleared.
                        case ServerErrorCode.Unauthorized:
                            if (!isAdded()
                                    || getNavController().getCurrentDestination().getId()
                                    != R.id.ticketManageFragment) {
                                break;
                            }
                            dismissBusyMask();
                            viewModel.reset();
                            AuthFragmentArgs authFragmentArgs =
                                    new AuthFragmentArgs.Builder(CoreSharedHelper.TICKET_LIST, CoreSharedHelper.TICKET_LIST, null).build();
                            dismissBusyMask();
                            getNavController()
                                    .navigate(
                                            R.id.action_ticketManageFragment_to_authFragment,
                                            authFragmentArgs.toBundle());
                            break;
                        // Acts only when the failure came from accepting a transferred ticket. The
                        // dialog cannot be cancelled, and its button, labelled as a go-to action,
                        // hides the popup, closes the dialog and opens member attribute sign-up
                        // with three empty strings. setConfirmText and setConfirmDialogCancelable
                        // run after showConfirmDialog and change the dialog just shown.
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            if (errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ACCEPT_TICKET_FAIL) {
                                showConfirmDialog(
                                        getResources()
                                                .getString(R.string.auth_fill_attribute_title),
                                        getResources()
                                                .getString(R.string.auth_fill_attribute_message),
                                        view -> {
                                            showTransferPopupView(false);
                                            closeConfirmDialog();
                                            if (safeToNavigation(R.id.ticketManageFragment)) {
                                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder(
                                                        "",
                                                        "",
                                                        "").build();
                                                getNavController()
                                                        .navigate(
                                                                R.id.action_ticketManageFragment_to_memberAttributeSignUpFragment,
                                                                args.toBundle());
                                            }
                                        });
                                setConfirmText(getResources().getString(R.string.common_go_to));
                                setConfirmDialogCancelable(false);
                            }
                            break;
                        // Replaces any open dialog: the old one is dismissed when
                        // dialogSafeToClose allows, then the shared dialog field holds the new
                        // one. The popup is hidden first.
                        case ServerErrorCode.TicketTransferToSelf:
                            showTransferPopupView(false);
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog =
                                    new MaterialDialog.Builder(mContext)
                                            .content(
                                                    getResources()
                                                            .getString(
                                                                    R.string
                                                                            .ticket_accept_fail_can_not_transfer_own_ticket))
                                            .positiveText(R.string.common_confirm)
                                            .build();
                            dialog.show();
                            break;
                        // Same replacement as the transfer-to-self case, but with a title and the
                        // taken-back message.
                        case ServerErrorCode.TicketTransferCanceled:
                            showTransferPopupView(false);
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog =
                                    new MaterialDialog.Builder(mContext)
                                            .title(
                                                    getResources()
                                                            .getString(R.string.ticket_accept_fail))
                                            .content(
                                                    getResources()
                                                            .getString(
                                                                    R.string
                                                                            .ticket_accept_fail_has_been_took_back))
                                            .positiveText(R.string.common_confirm)
                                            .build();
                            dialog.show();
                            break;
                        default:
                            break;
                    }
                } else {
                    showDefaultErrorMessage();
                }
                viewModel.clearErrorMessage();
            }
        });

        // Each emission is one page and is appended with addData, which is why refresh empties the
        // adapter before asking for page 1. The footers are removed and added again on each page,
        // so the same two stay at the end. loadMoreComplete lets the adapter request the next page
        // when the user scrolls to the bottom.
        viewModel.getUpcomingTicketListLiveData().observe(this, new Observer<PagingDto<TicketSection>>() {
            @Override
            public void onChanged(PagingDto<TicketSection> pagingDto) {
                if (upcomingTicketAdapter == null || pagingDto == null) {
                    return;
                }
                // Grouping by date is applied to this page alone, before it is appended. Passing
                // true marks every entry valid.
                upcomingTicketAdapter.addData(getTicketSectionList(pagingDto.data, true));
                upcomingTicketAdapter.setEmptyView(getEmptyView(UPCOMING, UPCOMING_TOTAL));
                upcomingTicketAdapter.removeAllFooterView();
                upcomingTicketAdapter.addFooterView(getEcoBadgeNoticeFooter());
                upcomingTicketAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                upcomingTicketAdapter.loadMoreComplete();

                // While a shared ticket is pending, its event's ticket list is requested on each
                // upcoming page. The event-ticket observer completes the hand-off.
                if (CoreSharedHelper.getInstance().getDeprecateShareTicket() != null) {
                    viewModel.getEventTicketList(
                            CoreSharedHelper.getInstance().getDeprecateShareTicket().eventId,
                            true);
                }
            }
        });

        // Same page handling as the full upcoming list, for the unprinted-only list. It does not
        // look for a pending shared ticket.
        viewModel.getUpcomingUnprintedTicketListLiveData().observe(this, new Observer<PagingDto<TicketSection>>() {
            @Override
            public void onChanged(PagingDto<TicketSection> pagingDto) {
                if (upcomingUnprintedTicketAdapter == null || pagingDto == null) {
                    return;
                }
                upcomingUnprintedTicketAdapter.addData(getTicketSectionList(pagingDto.data, true));
                upcomingUnprintedTicketAdapter.setEmptyView(getEmptyView(UPCOMING, UPCOMING_UNPRINTED));
                upcomingUnprintedTicketAdapter.removeAllFooterView();
                upcomingUnprintedTicketAdapter.addFooterView(getEcoBadgeNoticeFooter());
                upcomingUnprintedTicketAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                upcomingUnprintedTicketAdapter.loadMoreComplete();
            }
        });

        // Upcoming voucher pages, grouped with valid set to true like the other upcoming lists.
        viewModel.getUpcomingVoucherListLiveData().observe(this, new Observer<PagingDto<TicketSection>>() {
            @Override public void onChanged(PagingDto<TicketSection> pagingDto) {
                if (upcomingVoucherAdapter == null || pagingDto == null) {
                    return;
                }
                upcomingVoucherAdapter.addData(getTicketSectionList(pagingDto.data, true));
                upcomingVoucherAdapter.setEmptyView(getEmptyView(VOUCHER, null));
                upcomingVoucherAdapter.removeAllFooterView();
                upcomingVoucherAdapter.addFooterView(getEcoBadgeNoticeFooter());
                upcomingVoucherAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                upcomingVoucherAdapter.loadMoreComplete();
            }
        });

        // History pages are grouped with valid set to false, so every entry is marked through
        // setValid(false) before grouping.
        viewModel.getHistoryTicketListLiveData().observe(this, new Observer<PagingDto<TicketSection>>() {
            @Override
            public void onChanged(PagingDto<TicketSection> pagingDto) {
                if (historyTicketAdapter == null || pagingDto == null) {
                    return;
                }
                historyTicketAdapter.addData(getTicketSectionList(pagingDto.data, false));
                historyTicketAdapter.setEmptyView(getEmptyView(HISTORY, HISTORY_TICKET));
                historyTicketAdapter.removeAllFooterView();
                historyTicketAdapter.addFooterView(getEcoBadgeNoticeFooter());
                historyTicketAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                historyTicketAdapter.loadMoreComplete();

            }
        });

        // History voucher pages use the same date grouping as history tickets.
        // getHistoryVoucherSectionList is used only for this adapter's initial empty list.
        viewModel.getHistoryVoucherListLiveData().observe(this, new Observer<PagingDto<TicketSection>>() {
            @Override
            public void onChanged(PagingDto<TicketSection> pagingDto) {
                if (historyVoucherAdapter == null || pagingDto == null) {
                    return;
                }
                historyVoucherAdapter.addData(getTicketSectionList(pagingDto.data, false));
                historyVoucherAdapter.setEmptyView(getEmptyView(HISTORY, HISTORY_VOUCHER));
                historyVoucherAdapter.removeAllFooterView();
                historyVoucherAdapter.addFooterView(getEcoBadgeNoticeFooter());
                historyVoucherAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                historyVoucherAdapter.loadMoreComplete();
            }
        });

        // Searches the upcoming tickets first, then the history tickets, for the pending ticketId.
        // On a match it opens the event detail page with true or false for upcoming, plus the
        // event and ticket ids. The pending pair is cleared only if that navigation ran, which
        // needs this screen to be the current destination. The first match returns either way. If
        // nothing matches, the pair stays pending.
        viewModel.getEventTicketListLiveData().observe(this, new Observer<EventTicketListDto>() {
            @Override
            public void onChanged(EventTicketListDto eventTicketListDto) {
                if (eventTicketListDto != null && CoreSharedHelper.getInstance().getDeprecateShareTicket() != null) {
                    for (TicketContentDto ticketContentDto : eventTicketListDto.upcomingTickets) {

                        if (ticketContentDto.id.equals(CoreSharedHelper.getInstance().getDeprecateShareTicket().ticketId)) {
                            //The tickets is upcoming ticket
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.ticketManageFragment) {
                                EventTicketInfoFragmentArgs eventTicketInfoFragmentArgs =
                                        new EventTicketInfoFragmentArgs.Builder(
                                                CoreSharedHelper.getInstance().getDeprecateShareTicket().eventId,
                                                true,
                                                CoreSharedHelper.getInstance().getDeprecateShareTicket().ticketId).build();
                                getNavController().navigate(
                                        R.id.action_ticketManageFragment_to_eventTicketInfoFragment,
                                        eventTicketInfoFragmentArgs.toBundle());
                                CoreSharedHelper.getInstance().setDeprecateShareTicket(null);
                            }
                            return;
                        }

                    }

                    for (TicketContentDto ticketContentDto : eventTicketListDto.historyTickets) {

                        if (ticketContentDto.id.equals(CoreSharedHelper.getInstance().getDeprecateShareTicket().ticketId)) {
                            //The tickets is history ticket
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.ticketManageFragment) {
                                EventTicketInfoFragmentArgs eventTicketInfoFragmentArgs =
                                        new EventTicketInfoFragmentArgs.Builder(
                                                CoreSharedHelper.getInstance().getDeprecateShareTicket().eventId,
                                                false,
                                                CoreSharedHelper.getInstance().getDeprecateShareTicket().ticketId).build();
                                getNavController().navigate(
                                        R.id.action_ticketManageFragment_to_eventTicketInfoFragment,
                                        eventTicketInfoFragmentArgs.toBundle());
                                CoreSharedHelper.getInstance().setDeprecateShareTicket(null);
                            }
                            return;
                        }

                    }
                }
            }
        });

        // Every cart summary restarts the base class countdown on the cart button and updates the
        // item badge.
        mainViewModel
                .getCartBriefInfoLiveData()
                .observe(this, new Observer<CartBriefDto>() {
                    @Override
                    public void onChanged(CartBriefDto cartBriefDto) {
                        startCountdown(cartBriefDto, true, binding.cart);
                        setItemCount(cartBriefDto, binding.itemCount);
                    }
                });

        // Same mask and dialog handling as the ticket status observer, for the notification view
        // model. Its other statuses are ignored.
        notificationViewModel.getDataStatusLiveData()
                .observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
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
                                notificationViewModel.resetDataStatus();
                                showConfirmDialog(
                                        getResources().getString(R.string.common_server_side_error_title),
                                        getResources().getString(R.string.common_server_side_error_message));
                                break;
                            default:
                                break;
                        }
                    }
                });

        // For the notification view model: with a code, NO_INTERNET shows the command-fail dialog
        // only if none is open, Unauthorized does nothing, and any other code shows the generic
        // message. The error is cleared only when a code was present.
        notificationViewModel.getErrorMessageLiveData()
                .observe(this, new Observer<BaseViewModel.ErrorData>() {
                    @Override
                    public void onChanged(BaseViewModel.ErrorData errorData) {
                        dismissBusyMask();
                        if (errorData == null) {
                            return;
                        }
                        if (errorData.getErrorMessageDto() != null
                                && errorData.getErrorMessageDto().code != null) {
                            switch (errorData.getErrorMessageDto().code) {
                                case ServerErrorCode.NO_INTERNET_ERROR:
                                    if (!isConfirmDialogShowing()) {
                                        showConfirmDialog(
                                                getResources()
                                                        .getString(R.string.common_command_fail_title),
                                                getResources()
                                                        .getString(R.string.common_command_fail_message));
                                    }
                                    break;
                                case ServerErrorCode.Unauthorized:
                                    break;
                                default:
                                    showDefaultErrorMessage();
                                    break;
                            }
                            notificationViewModel.clearErrorMessage();
                        }
                    }
                });

        // Sets MainActivity's notification mark if at least one tab reports new messages; the loop
        // stops at the first such tab. An empty list clears the mark.
        notificationViewModel.getMessageTabStatusListLiveData()
                .observe(this, new Observer<List<MessageTabStatusDto> >() {
                    @Override
                    public void onChanged(List<MessageTabStatusDto> messageTabStatusDtos) {
                        if (messageTabStatusDtos == null) {
                            return;
                        }
                        boolean hasNew = false;
                        for (MessageTabStatusDto tabStatusDto : messageTabStatusDtos) {
                            if (tabStatusDto.isHasNew) {
                                hasNew = true;
                                break;
                            }
                        }
                        ((MainActivity) getActivity()).setHasNotify(hasNew);
                    }
                });

        // The forced mask blocks the screen while the cached session is checked. signInSuccess and
        // signInFail both dismiss it.
        showForceBusyMask();
        CognitoServiceUtil.newInstance(
                new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) { }

                    // A valid cached session loads the first upcoming page, then offers any stored
                    // transfer link as an accept dialog.
                    @Override
                    public void signInSuccess(String userId) {
                        dismissForceBusyMask();
                        viewModel.getUpcomingTicketList(1);

                        // Completable.complete().observeOn(main thread) runs the dialog code on
                        // the main thread, whatever thread delivered this callback. The sender
                        // parameter is hex-decoded with convertHexToUTF8String and masked before
                        // it is formatted into the message. Accepting calls acceptTicket with the
                        // link's ticketId and code, clears the stored link and shows the transfer
                        // popup. Cancelling only clears the link.
                        if (CoreSharedHelper.getInstance().getAcceptTicketDeepLink() != null) {
                            Completable.complete()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            new Action() {
                                                @Override
                                                public void run() throws Exception {
                                                    String message =
                                                            getResources()
                                                                    .getString(
                                                                            R.string
                                                                                    .ticket_accept_message);
                                                    if (dialog != null && dialogSafeToClose(dialog)) {
                                                        dialog.dismiss();
                                                    }
                                                    dialog =
                                                            new MaterialDialog.Builder(mContext)
                                                                    .title(
                                                                            R.string
                                                                                    .ticket_accept_title)
                                                                    .content(
                                                                            String.format(
                                                                                    message,
                                                                                    OpenArtsUtil.getInstance()
                                                                                            .maskName(
                                                                                                    mContext,
                                                                                                    convertHexToUTF8String(
                                                                                                            CoreSharedHelper
                                                                                                                    .getInstance()
                                                                                                                    .getAcceptTicketDeepLink()
                                                                                                                    .getQueryParameter(
                                                                                                                            "sender")))))
                                                                    .positiveText(R.string.ticket_accept)
                                                                    .onPositive(
                                                                            new MaterialDialog.SingleButtonCallback() {
                                                                                @Override
                                                                                public void onClick(
                                                                                        @NonNull MaterialDialog dialog2,
                                                                                        @NonNull DialogAction which) {
                                                                                    viewModel.acceptTicket(
                                                                                            CoreSharedHelper
                                                                                                    .getInstance()
                                                                                                    .getAcceptTicketDeepLink()
                                                                                                    .getQueryParameter(
                                                                                                            "ticketId"),
                                                                                            CoreSharedHelper
                                                                                                    .getInstance()
                                                                                                    .getAcceptTicketDeepLink()
                                                                                                    .getQueryParameter(
                                                                                                            "code"));
                                                                                    CoreSharedHelper.getInstance()
                                                                                            .setAcceptTicketDeepLink(
                                                                                                    null);
                                                                                    showTransferPopupView(true);
                                                                                }
                                                                            })
                                                                    .cancelListener(
                                                                            new DialogInterface
                                                                                    .OnCancelListener() {
                                                                                @Override
                                                                                public void onCancel(
                                                                                        DialogInterface
                                                                                                dialogInterface) {
                                                                                    CoreSharedHelper.getInstance()
                                                                                            .setAcceptTicketDeepLink(
                                                                                                    null);
                                                                                }
                                                                            })
                                                                    .negativeText(getResources().getString(R.string.common_cancel))
                                                                    .build();

                                                    dialog.show();
                                                }
                                            });
                        }

                        // Same accept dialog for a stored app link. Here the sender name is read
                        // from the doner parameter as plain text, without hex decoding, and the
                        // link is cleared with setReceiveTicketAppLinks.
                        if (CoreSharedHelper.getInstance().getReceiveTicketAppLinks() != null) {
                            Completable.complete()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            new Action() {
                                                @Override
                                                public void run() throws Exception {
                                                    String message =
                                                            getResources()
                                                                    .getString(
                                                                            R.string
                                                                                    .ticket_accept_message);
                                                    if (dialog != null && dialogSafeToClose(dialog)) {
                                                        dialog.dismiss();
                                                    }
                                                    dialog =
                                                            new MaterialDialog.Builder(mContext)
                                                                    .title(
                                                                            R.string
                                                                                    .ticket_accept_title)
                                                                    .content(
                                                                            String.format(
                                                                                    message,
                                                                                    OpenArtsUtil.getInstance()
                                                                                            .maskName(
                                                                                                    mContext,
                                                                                                    CoreSharedHelper
                                                                                                            .getInstance()
                                                                                                            .getReceiveTicketAppLinks()
                                                                                                            .getQueryParameter(
                                                                                                                    "doner"))))
                                                                    .positiveText(R.string.ticket_accept)
                                                                    .onPositive(
                                                                            new MaterialDialog.SingleButtonCallback() {
                                                                                @Override
                                                                                public void onClick(
                                                                                        @NonNull MaterialDialog dialog2,
                                                                                        @NonNull DialogAction which) {
                                                                                    viewModel.acceptTicket(
                                                                                            CoreSharedHelper
                                                                                                    .getInstance()
                                                                                                    .getReceiveTicketAppLinks()
                                                                                                    .getQueryParameter(
                                                                                                            "ticketId"),
                                                                                            CoreSharedHelper
                                                                                                    .getInstance()
                                                                                                    .getReceiveTicketAppLinks()
                                                                                                    .getQueryParameter(
                                                                                                            "code"));
                                                                                    CoreSharedHelper
                                                                                            .getInstance()
                                                                                            .setReceiveTicketAppLinks(
                                                                                                    null);
                                                                                    showTransferPopupView(true);
                                                                                }
                                                                            })
                                                                    .cancelListener(
                                                                            new DialogInterface
                                                                                    .OnCancelListener() {
                                                                                @Override
                                                                                public void onCancel(
                                                                                        DialogInterface
                                                                                                dialogInterface) {
                                                                                    CoreSharedHelper
                                                                                            .getInstance()
                                                                                            .setReceiveTicketAppLinks(
                                                                                                    null);
                                                                                }
                                                                            })
                                                                    .negativeText(getResources().getString(R.string.common_cancel))
                                                                    .build();

                                                    dialog.show();
                                                }
                                            });
                        }
                    }

                    // Does nothing once the view is gone or detached from the window. A
                    // CognitoInternalErrorException still loads the first upcoming page.
                    // UserNotSignInException opens auth, with the same attached and
                    // current-destination guard as other navigations. SSL handshake or protocol
                    // errors show the command-fail dialog unless one is open. Any other exception
                    // is dropped.
                    @Override
                    public void signInFail(Exception e) {
                        dismissForceBusyMask();
                        if (getView() == null || !requireView().isAttachedToWindow()) {
                            return;
                        }
                        if (e instanceof CognitoInternalErrorException) {
                            viewModel.getUpcomingTicketList(1);
                            return;
                        } else if (e instanceof UserNotSignInException) {
                            if (!isAdded()
                                    || getNavController().getCurrentDestination().getId()
                                    != R.id.ticketManageFragment) {
                                return;
                            }
                            AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                                    CoreSharedHelper.TICKET_LIST,
                                    CoreSharedHelper.TICKET_LIST,
                                    null).build();
                            dismissBusyMask();
                            getNavController()
                                    .navigate(
                                            R.id.action_ticketManageFragment_to_authFragment,
                                            authFragmentArgs.toBundle());
                            return;
                        } else if (e instanceof SSLHandshakeException
                                || e instanceof SSLProtocolException
                                || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources()
                                                .getString(R.string.common_command_fail_title),
                                        getResources()
                                                .getString(R.string.common_command_fail_message));
                            }
                            return;
                        } else {
                            return;
                        }
                    }

                    @Override
                    public void signOutSuccess() {}

                    @Override
                    public void signOutFail(Exception e) {}
                })
                .signInByCache(mContext);
    }

    /**
     * Inflates the data-binding layout. A new TransferPopupFragment is added as a child into
     * transferPopupPlaceHolder and hidden in the same transaction, so it is never drawn visible at
     * first. A fresh popup is created for each new view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.ticket_manage_frag, container, false);

        try{
            transferPopupFragment = TransferPopupFragment.newInstance();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.transferPopupPlaceHolder, transferPopupFragment);
            fragmentTransaction.hide(transferPopupFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {}
        return binding.getRoot();
    }

    /**
     * Runs after onViewCreated has built new adapters and replays what saveRecyclerviewData stored
     * for the previous view. On first creation every holder's data is null, so nothing happens.
     * For each saved list it sets the rows, restores the paging state, rebuilds the empty view and
     * footers, and scrolls back. Example: a saved offset of 480 gives
     * scrollToPositionWithOffset(0, -480), placing item 0 480 px above the top.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (upcomingTicketListData.data != null) {
            // If another screen marked an event as read, the first non-header row with that
            // eventId loses its new mark. The flag and id are cleared inside the first list block
            // that has saved data, so the later blocks see readMessage false and skip the search.
            if (viewModel.readMessage) {
                String selectEventId = viewModel.selectEventId;
                viewModel.selectEventId = null;
                viewModel.readMessage = false;
                for (TicketSection ticketSection : upcomingTicketListData.data) {
                    if (!ticketSection.isHeader && ticketSection.t.eventId.equals(selectEventId)) {
                        ticketSection.t.isHasNew = false;
                        break;
                    }
                }
            }

            upcomingTicketAdapter.setNewData(upcomingTicketListData.data);
            // loadMoreEnable was taken from hasNextPage when the list was saved. It decides
            // whether the adapter may request more pages or shows its end state.
            if (upcomingTicketListData.loadMoreEnable) {
                upcomingTicketAdapter.loadMoreComplete();
            } else {
                upcomingTicketAdapter.loadMoreEnd();
            }
            upcomingTicketAdapter.setEmptyView(getEmptyView(UPCOMING, UPCOMING_TOTAL));
            upcomingTicketAdapter.removeAllFooterView();
            upcomingTicketAdapter.addFooterView(getEcoBadgeNoticeFooter());
            upcomingTicketAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
            ((LinearLayoutManager) binding.upcomingTicketList.getLayoutManager()).scrollToPositionWithOffset(0, -upcomingTicketListData.scrollOffset);
        }
        // Same restore for the unprinted-only upcoming list and its own scroll total.
        if (upcomingUnprintedTicketListData.data != null) {
            if (viewModel.readMessage) {
                String selectEventId = viewModel.selectEventId;
                viewModel.selectEventId = null;
                viewModel.readMessage = false;
                for (TicketSection ticketSection : upcomingUnprintedTicketListData.data) {
                    if (!ticketSection.isHeader && ticketSection.t.eventId.equals(selectEventId)) {
                        ticketSection.t.isHasNew = false;
                        break;
                    }
                }
            }
            upcomingUnprintedTicketAdapter.setNewData(upcomingUnprintedTicketListData.data);
            if (upcomingUnprintedTicketListData.loadMoreEnable) {
                upcomingUnprintedTicketAdapter.loadMoreComplete();
            } else {
                upcomingUnprintedTicketAdapter.loadMoreEnd();
            }
            upcomingUnprintedTicketAdapter.setEmptyView(getEmptyView(UPCOMING, UPCOMING_UNPRINTED));
            upcomingUnprintedTicketAdapter.removeAllFooterView();
            upcomingUnprintedTicketAdapter.addFooterView(getEcoBadgeNoticeFooter());
            upcomingUnprintedTicketAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
            ((LinearLayoutManager) binding.upcomingUnprintedTicketList.getLayoutManager()).scrollToPositionWithOffset(0, -upcomingUnprintedTicketListData.scrollOffset);
        }
        // Same restore for the upcoming voucher list, whose empty view takes no subType.
        if (upcomingVoucherListData.data != null) {
            if (viewModel.readMessage) {
                String selectEventId = viewModel.selectEventId;
                viewModel.selectEventId = null;
                viewModel.readMessage = false;
                for (TicketSection ticketSection : upcomingVoucherListData.data) {
                    if (!ticketSection.isHeader && ticketSection.t.eventId.equals(selectEventId)) {
                        ticketSection.t.isHasNew = false;
                        break;
                    }
                }
            }
            upcomingVoucherAdapter.setNewData(upcomingVoucherListData.data);
            if (upcomingVoucherListData.loadMoreEnable) {
                upcomingVoucherAdapter.loadMoreComplete();
            } else {
                upcomingVoucherAdapter.loadMoreEnd();
            }
            upcomingVoucherAdapter.setEmptyView(getEmptyView(VOUCHER, null));
            upcomingVoucherAdapter.removeAllFooterView();
            upcomingVoucherAdapter.addFooterView(getEcoBadgeNoticeFooter());
            upcomingVoucherAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
            ((LinearLayoutManager) binding.upcomingVoucherList.getLayoutManager()).scrollToPositionWithOffset(0, -upcomingVoucherListData.scrollOffset);
        }
        // Same restore for history tickets, with the HISTORY_TICKET empty message.
        if (historyTicketListData.data != null) {
            if (viewModel.readMessage) {
                String selectEventId = viewModel.selectEventId;
                viewModel.selectEventId = null;
                viewModel.readMessage = false;
                for (TicketSection ticketSection : historyTicketListData.data) {
                    if (!ticketSection.isHeader && ticketSection.t.eventId.equals(selectEventId)) {
                        ticketSection.t.isHasNew = false;
                        break;
                    }
                }
            }
            historyTicketAdapter.setNewData(historyTicketListData.data);
            if (historyTicketListData.loadMoreEnable) {
                historyTicketAdapter.loadMoreComplete();
            } else {
                historyTicketAdapter.loadMoreEnd();
            }
            historyTicketAdapter.setEmptyView(getEmptyView(HISTORY, HISTORY_TICKET));
            historyTicketAdapter.removeAllFooterView();
            historyTicketAdapter.addFooterView(getEcoBadgeNoticeFooter());
            historyTicketAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
            ((LinearLayoutManager) binding.historyTicketList.getLayoutManager()).scrollToPositionWithOffset(0, -historyTicketListData.scrollOffset);
        }

        // Same restore for history vouchers, with the HISTORY_VOUCHER empty message.
        if (historyVoucherListData.data != null) {

            if (viewModel.readMessage) {
                String selectEventId = viewModel.selectEventId;
                viewModel.selectEventId = null;
                viewModel.readMessage = false;
                for (TicketSection ticketSection : historyVoucherListData.data) {
                    if (!ticketSection.isHeader && ticketSection.t.eventId.equals(selectEventId)) {
                        ticketSection.t.isHasNew = false;
                        break;
                    }
                }
            }
            historyVoucherAdapter.setNewData(historyVoucherListData.data);
            if (historyVoucherListData.loadMoreEnable) {
                historyVoucherAdapter.loadMoreComplete();
            } else {
                historyVoucherAdapter.loadMoreEnd();
            }
            historyVoucherAdapter.setEmptyView(getEmptyView(HISTORY, HISTORY_VOUCHER));
            historyVoucherAdapter.removeAllFooterView();
            historyVoucherAdapter.addFooterView(getEcoBadgeNoticeFooter());
            historyVoucherAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
            ((LinearLayoutManager) binding.historyVoucherList.getLayoutManager()).scrollToPositionWithOffset(0, -historyVoucherListData.scrollOffset);
        }
    }

    /**
     * Base class hook for an expired cart: replaces any open dialog with a timeout notice.
     * Confirming and cancelling do the same thing: refresh the access token, then fetch the cart
     * summary again on success. A token failure does nothing, so the cart display keeps its last
     * state.
     */
    @Override
    public void showTimeOutConfirm() {
        if (dialog != null && dialogSafeToClose(dialog)) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog.Builder(mContext)
                .title(R.string.cart_timeout_title)
                .content(R.string.cart_timeout_message)
                .positiveText(R.string.common_confirm)
                .onPositive(
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                    @Override
                                    public void needChangePassword(ChallengeContinuation challengeContinuation) { }

                                    @Override
                                    public void signInSuccess(String userId) {
                                        mainViewModel.getCartBriefInfo();
                                    }

                                    @Override
                                    public void signInFail(Exception e) { }

                                    @Override
                                    public void signOutSuccess() { }

                                    @Override
                                    public void signOutFail(Exception e) { }
                                }).updateAccessToken(mContext);
                            }
                        })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void needChangePassword(ChallengeContinuation challengeContinuation) { }

                            @Override
                            public void signInSuccess(String userId) {
                                mainViewModel.getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception e) { }

                            @Override
                            public void signOutSuccess() { }

                            @Override
                            public void signOutFail(Exception e) { }
                        }).updateAccessToken(mContext);
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Runs only when the fragment itself is destroyed, not just its view. The activity-scoped view
     * model outlives this fragment, so its status and stored lists are reset through reset and
     * resetList.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.reset();
        viewModel.resetList();
    }

    /**
     * Captures list rows, scroll totals and paging state before the binding and adapters are
     * replaced by the next view. It then resets the main view model's status and error.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveRecyclerviewData();
        mainViewModel.resetDataStatus();
        mainViewModel.clearErrorMessage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshTicketList is a one-time flag on the shared view model. It is cleared before
        // refresh, so the reload happens once per setting.
        if (viewModel.refreshTicketList) {
            viewModel.refreshTicketList = false;
            refresh();
        }

        // The banner shows only while the reminder is still wanted and notifications are turned
        // off for the app.
        binding.bottomBannerLayout.setVisibility(
                CoreSharedHelper.getInstance().getCheckIsNotificationEnable()
                        && !OpenArtsUtil.getInstance().isNotificationPermissionEnabled(mContext)
                        ? View.VISIBLE
                        : View.GONE);

        // Coming back from the settings opened by the banner with notifications now allowed shows
        // successDialog for about one second. Completable.create shows it when subscribed here on
        // the main thread, delay completes later on a timer thread, and observeOn hides it on the
        // main thread.
        if (goSetting) {
            goSetting = false;
            if (OpenArtsUtil.getInstance().isNotificationPermissionEnabled(mContext)) {
                Completable.create(
                        emitter -> {
                            binding.successDialog.setVisibility(View.VISIBLE);
                            emitter.onComplete();
                        })
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        binding.successDialog.setVisibility(View.GONE);
                                    }
                                });
            }
        }

        // The cart summary and the today-ticket check are fetched again on every resume.
        mainViewModel.getCartBriefInfo();
        viewModel.checkHasTodayTickets();

        // With no voucher tab there is no position 2, so a saved history page 2 becomes 1, the
        // history tab's position in that layout.
        if (!voucherEnable && currentPage == 2) {
            currentPage = 1;
        }
    }

    /**
     * initAdapter runs first because the Firestore callback and the list observers both use the
     * adapters. The tabs are built only after the config collection loads, because their number
     * depends on the voucher flag. Because this runs for every new view, the query and the tabs
     * are redone each time.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();

        FirebaseFirestore.getInstance().collection("config").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>(){

            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                // The result is ignored once the fragment is detached. Only the document with id
                // "voucher" is used, and the loop stops after it. If no such document exists, no
                // tabs are added.
                if (task.isSuccessful() && isAdded()) {
                    for (QueryDocumentSnapshot document : task.getResult()) {

                        if(document.getId().equals("voucher")) {
                            // The enable field is cast to Boolean and unboxed into voucherEnable.
                            voucherEnable = (Boolean) document.getData().get("enable");
                            new StringBuilder().append("onComplete: enable voucher = ").append(voucherEnable);
                            TabLayout.Tab tab_ready = binding.tabLayout.newTab();
                            tab_ready.setContentDescription(getResources().getString(R.string.ticket_manage_ready_to_start));
                            tab_ready.setText(getResources().getString(R.string.ticket_manage_ready_to_start));
                            TabLayout.Tab tab_history = binding.tabLayout.newTab();
                            tab_history.setContentDescription(getResources().getString(R.string.ticket_manage_history));
                            tab_history.setText(getResources().getString(R.string.ticket_manage_history));
                            // Tabs are added in the order ready, optional voucher, history. That
                            // gives positions 0, 1 and 2 with vouchers and 0 and 1 without, which
                            // the listener's switch depends on.
                            binding.tabLayout.addTab(tab_ready);

                            if (voucherEnable) {
                                TabLayout.Tab tab_voucher = binding.tabLayout.newTab();
                                tab_voucher.setContentDescription(getResources().getString(R.string.ticket_manage_voucher));
                                tab_voucher.setText(getResources().getString(R.string.ticket_manage_voucher));
                                binding.tabLayout.addTab(tab_voucher);
                            }

                            binding.tabLayout.addTab(tab_history);
                            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            // A selected tab shows its list and hides the others. It requests page
                            // 1 only if that list's LiveData has no value yet, so switching back
                            // to a loaded tab does not reload it.
                            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    if (voucherEnable) {
                                        switch (tab.getPosition()) {
                                            // The filter checkbox picks the full or the unprinted
                                            // list, and both the filter and the extra controls are
                                            // shown.
                                            case UPCOMING:
                                                currentPage = UPCOMING;
                                                binding.upcomingTicketList.setVisibility(binding.filterUnprint.isChecked() ? View.GONE : View.VISIBLE);
                                                binding.upcomingUnprintedTicketList.setVisibility(binding.filterUnprint.isChecked() ? View.VISIBLE : View.GONE);
                                                binding.upcomingVoucherList.setVisibility(View.GONE);
                                                binding.historyTicketList.setVisibility(View.GONE);
                                                binding.historyVoucherList.setVisibility(View.GONE);
                                                binding.extraControlLayout.setVisibility(View.VISIBLE);
                                                binding.filterLayout.setVisibility(View.VISIBLE);
                                                binding.historyTabLayout.setVisibility(View.GONE);
                                                if (binding.filterUnprint.isChecked()) {
                                                    if (viewModel.getUpcomingUnprintedTicketListLiveData().getValue() == null) {
                                                        viewModel.getUpcomingUnprintedTicketList(1);
                                                    }
                                                } else {
                                                    if (viewModel.getUpcomingTicketListLiveData().getValue() == null) {
                                                        viewModel.getUpcomingTicketList(1);
                                                    }
                                                }
                                                break;
                                            // The voucher tab hides the filter and the extra
                                            // controls and shows only the voucher list.
                                            case VOUCHER:
                                                currentPage = VOUCHER;
                                                binding.upcomingTicketList.setVisibility(View.GONE);
                                                binding.upcomingUnprintedTicketList.setVisibility(View.GONE);
                                                binding.upcomingVoucherList.setVisibility(View.VISIBLE);
                                                binding.historyTicketList.setVisibility(View.GONE);
                                                binding.historyVoucherList.setVisibility(View.GONE);
                                                binding.filterLayout.setVisibility(View.GONE);
                                                binding.extraControlLayout.setVisibility(View.GONE);
                                                if (viewModel.getUpcomingVoucherListLiveData().getValue() == null) {
                                                    viewModel.getUpcomingVoucherList(1);
                                                }
                                                break;
                                            // historyTabLayout holds the ticket and voucher
                                            // segmented buttons and is shown only when vouchers
                                            // are enabled. The list shown follows
                                            // currentHistoryPage.
                                            case HISTORY:
                                                currentPage = HISTORY;
                                                binding.upcomingTicketList.setVisibility(View.GONE);
                                                binding.upcomingUnprintedTicketList.setVisibility(View.GONE);
                                                binding.upcomingVoucherList.setVisibility(View.GONE);
                                                binding.filterLayout.setVisibility(View.GONE);
                                                binding.extraControlLayout.setVisibility(View.VISIBLE);
                                                binding.historyTabLayout.setVisibility(voucherEnable ? View.VISIBLE : View.GONE);

                                                switch (currentHistoryPage) {
                                                    case HISTORY_TICKET:
                                                        binding.historyTicketList.setVisibility(View.VISIBLE);
                                                        binding.historyVoucherList.setVisibility(View.GONE);
                                                        if (viewModel.getHistoryTicketListLiveData().getValue() == null) {
                                                            viewModel.getHistoryTicketList(1);
                                                        }

                                                        break;
                                                    case HISTORY_VOUCHER:
                                                        binding.historyTicketList.setVisibility(View.GONE);
                                                        binding.historyVoucherList.setVisibility(View.VISIBLE);
                                                        if (viewModel.getHistoryVoucherListLiveData().getValue() == null) {
                                                            viewModel.getHistoryVoucherList(1);
                                                        }
                                                        break;
                                                }

                                                break;
                                        }
                                    } else {
                                        // Without vouchers only positions 0 and 1 exist. Position
                                        // 1 is handled like the history branch above, and
                                        // historyTabLayout stays hidden because voucherEnable is
                                        // false.
                                        switch (tab.getPosition()) {
                                            case UPCOMING:
                                                currentPage = UPCOMING;
                                                binding.upcomingTicketList.setVisibility(binding.filterUnprint.isChecked() ? View.GONE : View.VISIBLE);
                                                binding.upcomingUnprintedTicketList.setVisibility(binding.filterUnprint.isChecked() ? View.VISIBLE : View.GONE);
                                                binding.upcomingVoucherList.setVisibility(View.GONE);
                                                binding.historyTicketList.setVisibility(View.GONE);
                                                binding.historyVoucherList.setVisibility(View.GONE);
                                                binding.extraControlLayout.setVisibility(View.VISIBLE);
                                                binding.filterLayout.setVisibility(View.VISIBLE);
                                                binding.historyTabLayout.setVisibility(View.GONE);
                                                if (binding.filterUnprint.isChecked()) {
                                                    if (viewModel.getUpcomingUnprintedTicketListLiveData().getValue() == null) {
                                                        viewModel.getUpcomingUnprintedTicketList(1);
                                                    }
                                                } else {
                                                    if (viewModel.getUpcomingTicketListLiveData().getValue() == null) {
                                                        viewModel.getUpcomingTicketList(1);
                                                    }
                                                }
                                                break;
                                            case HISTORY_VOUCHER_DISABLE:
                                                // Without vouchers the history tab sits at index 1
                                                currentPage = HISTORY_VOUCHER_DISABLE;
                                                binding.upcomingTicketList.setVisibility(View.GONE);
                                                binding.upcomingUnprintedTicketList.setVisibility(View.GONE);
                                                binding.upcomingVoucherList.setVisibility(View.GONE);
                                                binding.filterLayout.setVisibility(View.GONE);
                                                binding.extraControlLayout.setVisibility(View.VISIBLE);
                                                binding.historyTabLayout.setVisibility(voucherEnable ? View.VISIBLE : View.GONE);

                                                switch (currentHistoryPage) {
                                                    case HISTORY_TICKET:
                                                        binding.historyTicketList.setVisibility(View.VISIBLE);
                                                        binding.historyVoucherList.setVisibility(View.GONE);
                                                        if (viewModel.getHistoryTicketListLiveData().getValue() == null) {
                                                            viewModel.getHistoryTicketList(1);
                                                        }

                                                        break;
                                                    case HISTORY_VOUCHER:
                                                        binding.historyTicketList.setVisibility(View.GONE);
                                                        binding.historyVoucherList.setVisibility(View.VISIBLE);
                                                        if (viewModel.getHistoryVoucherListLiveData().getValue() == null) {
                                                            viewModel.getHistoryVoucherList(1);
                                                        }
                                                        break;
                                                }
                                                break;
                                        }
                                    }
                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {

                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {

                                }
                            });

                            // Chooses the tab to open. With vouchers off, a saved page 2 maps to 1
                            // and the history sub-page resets to tickets. With vouchers on,
                            // CoreSharedHelper's openVoucher flag opens the voucher tab. The flag
                            // is then cleared either way, so one config load uses it.
                            if (!voucherEnable && currentPage == 2) {
                                currentPage = 1;
                                currentHistoryPage = 0;
                            } else if (voucherEnable && CoreSharedHelper.getInstance().isOpenVoucher()) {
                                currentPage = 1;
                            }

                            CoreSharedHelper.getInstance().setOpenVoucher(false);

                            // TabLayout selected the first tab by itself when it was added, before
                            // the listener existed. select() on a different tab fires
                            // onTabSelected above.
                            binding.tabLayout.getTabAt(currentPage).select();
                            break;
                        }
                    }
                } else if (isAdded()) {
                    // On failure, a retry dialog runs the same query again with this same
                    // listener, so a later success builds the tabs as above.
                    task.getException();
                    showConfirmDialog(
                            getResources().getString(R.string.common_command_fail_title),
                            getResources().getString(R.string.common_command_fail_message),
                            retryView -> {
                                closeConfirmDialog();
                                FirebaseFirestore.getInstance().collection("config").get().addOnCompleteListener(this);
                            });
                }
            }
        });

        viewModel.clearEventTicketList();
        binding.cart.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CognitoServiceUtil.newInstance(
                                new CognitoServiceUtil.CognitoServiceUtilListener() {
                                    @Override
                                    public void needChangePassword(ChallengeContinuation challengeContinuation) { }

                                    @Override
                                    public void signInSuccess(String userId) {
                                        if (!isAdded()
                                                || getNavController().getCurrentDestination().getId()
                                                != R.id.ticketManageFragment) {
                                            return;
                                        }
                                        CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                                        getNavController()
                                                .navigate(
                                                        R.id.action_ticketManageFragment_to_cartFragment,
                                                        args.toBundle());
                                    }

                                    @Override
                                    public void signInFail(Exception e) {
                                        if (!isAdded()
                                                || getNavController().getCurrentDestination().getId()
                                                != R.id.ticketManageFragment) {
                                            return;
                                        }
                                        AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                                                CoreSharedHelper.CART,
                                                CoreSharedHelper.TICKET_LIST,
                                                null).build();
                                        dismissBusyMask();
                                        getNavController()
                                                .navigate(
                                                        R.id.action_ticketManageFragment_to_authFragment,
                                                        authFragmentArgs.toBundle());
                                    }

                                    @Override
                                    public void signOutSuccess() { }

                                    @Override
                                    public void signOutFail(Exception e) { }
                                })
                                .signInByCache(mContext);
                    }
                });

        // Checks the cached session first. If signed in, the cart opens with null arguments;
        // otherwise auth opens with CART as the first argument and TICKET_LIST as the second. Both
        // navigations are skipped when the fragment is detached or no longer the current
        // destination. After the first navigation the destination has changed, so a second quick
        // tap does not navigate again.
        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) { }

                    @Override
                    public void signInSuccess(String userId) {
                        if (!isAdded()
                                || getNavController().getCurrentDestination().getId()
                                != R.id.ticketManageFragment) {
                            return;
                        }
                        CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                        getNavController()
                                .navigate(
                                        R.id.action_ticketManageFragment_to_cartFragment,
                                        args.toBundle());
                    }

                    @Override
                    public void signInFail(Exception e) {
                        if (!isAdded()
                                || getNavController().getCurrentDestination().getId()
                                != R.id.ticketManageFragment) {
                            return;
                        }
                        AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                                CoreSharedHelper.CART,
                                CoreSharedHelper.TICKET_LIST,
                                null).build();
                        dismissBusyMask();
                        getNavController()
                                .navigate(
                                        R.id.action_ticketManageFragment_to_authFragment,
                                        authFragmentArgs.toBundle());
                    }

                    @Override
                    public void signOutSuccess() { }

                    @Override
                    public void signOutFail(Exception e) { }
                }).signInByCache(mContext);
            }
        });

        // The spinner is stopped at once, and refresh empties and reloads only the visible list.
        binding.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        refresh();
                    }
                });

        // Same session check as the cart button. A signed-in user goes to the ticket download
        // screen; otherwise auth opens with the same CART and TICKET_LIST arguments.
        binding.downloadTicket.setOnClickListener(
                downloadView -> {
                            CognitoServiceUtil.newInstance(
                                    new CognitoServiceUtil.CognitoServiceUtilListener() {
                                        @Override
                                        public void needChangePassword(ChallengeContinuation challengeContinuation) { }

                                        @Override
                                        public void signInSuccess(String userId) {
                                            if (!isAdded()
                                                    || getNavController().getCurrentDestination().getId()
                                                    != R.id.ticketManageFragment) {
                                                return;
                                            }
                                            getNavController()
                                                    .navigate(R.id.action_ticketManageFragment_to_ticketDownloadFragment);
                                        }

                                        @Override
                                        public void signInFail(Exception e) {
                                            if (!isAdded()
                                                    || getNavController().getCurrentDestination().getId()
                                                    != R.id.ticketManageFragment) {
                                                return;
                                            }
                                            AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                                                    CoreSharedHelper.CART,
                                                    CoreSharedHelper.TICKET_LIST,
                                                    null).build();
                                            dismissBusyMask();
                                            getNavController()
                                                    .navigate(
                                                            R.id.action_ticketManageFragment_to_authFragment,
                                                            authFragmentArgs.toBundle());
                                        }

                                        @Override
                                        public void signOutSuccess() { }

                                        @Override
                                        public void signOutFail(Exception e) { }
                                    })
                                    .signInByCache(mContext);
                        });

        // Each of the five lists gets the same OAPlusItemDecoration: zeros for the first three
        // arguments and 10 dp converted to pixels for the fourth.
        binding.upcomingTicketList.addItemDecoration(
                new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10)));

        binding.upcomingUnprintedTicketList.addItemDecoration(
                new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10)));

        binding.upcomingVoucherList.addItemDecoration(
                new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10)));

        binding.historyTicketList.addItemDecoration(
                new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10)));

        binding.historyVoucherList.addItemDecoration(
                new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10)));

        // Swaps between the full and the unprinted upcoming lists. The unprinted list is fetched
        // the first time it is shown, while its LiveData is still empty.
        binding.filterUnprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                binding.upcomingTicketList.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                binding.upcomingUnprintedTicketList.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                if (isChecked && viewModel.getUpcomingUnprintedTicketListLiveData().getValue() == null) {
                    viewModel.getUpcomingUnprintedTicketList(1);
                }
            }
        }
        );

        // A 1 ms selection animation makes the segment switch effectively instant.
        binding.historyGroup.setSelectionAnimationDuration(1);

        // Acts only while currentPage is HISTORY (2); that needs vouchers on, the only case where
        // historyTabLayout is visible. It records the sub-page used by refresh and tab switches,
        // shows that list, and loads page 1 if it has no data yet.
        binding.historyGroup.setOnPositionChangedListener(
                new SegmentedButtonGroup.OnPositionChangedListener() {
                    @Override
                    public void onPositionChanged(int position) {
                        if(currentPage != HISTORY)
                            return;
                        switch (position) {
                            case HISTORY_TICKET:
                                currentHistoryPage = HISTORY_TICKET;
                                binding.historyTicketList.setVisibility(View.VISIBLE);
                                binding.historyVoucherList.setVisibility(View.GONE);
                                if (viewModel.getHistoryTicketListLiveData().getValue() == null) {
                                    viewModel.getHistoryTicketList(1);
                                }
                                break;
                            case HISTORY_VOUCHER:
                                currentHistoryPage = HISTORY_VOUCHER;
                                binding.historyTicketList.setVisibility(View.GONE);
                                binding.historyVoucherList.setVisibility(View.VISIBLE);
                                if (viewModel.getHistoryVoucherListLiveData().getValue() == null) {
                                    viewModel.getHistoryVoucherList(1);
                                }
                                break;
                        }
                    }
                });

        // Adds each vertical scroll step to a running total, with downward scrolling positive.
        // Example: scrolling down 300 px and then up 120 px leaves 180, which saveRecyclerviewData
        // stores and the restore scrolls back to.
        binding.upcomingTicketList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                upcomingTicketOffset += dy;
            }
        });

        // Same running total for the unprinted list.
        binding.upcomingUnprintedTicketList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                upcomingUnprintedTicketOffset += dy;
            }
        });

        // Same running total for the voucher list.
        binding.upcomingVoucherList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                upcomingVoucherOffset += dy;
            }
        });

        // Same running total for the history ticket list.
        binding.historyTicketList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                historyTicketOffset += dy;
            }
        });

        // Same running total for the history voucher list.
        binding.historyVoucherList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                historyVoucherOffset += dy;
            }
        });

        // Closing the banner turns the reminder off in CoreSharedHelper, so onResume keeps it
        // hidden from then on.
        binding.bottomBanner.findViewById(R.id.closeButton).setOnClickListener(
                v -> {
                    CoreSharedHelper.getInstance().setCheckIsNotificationEnable(false);
                    binding.bottomBannerLayout.setVisibility(View.GONE);
                }
        );

        ((TextView) binding.bottomBanner.findViewById(R.id.message))
                .setText(getResources().getString(R.string.bottom_banner_open_notification_ticket_message));

        // Asks first. On confirm, goSetting is set before the settings activity starts, so
        // onResume knows the user came back from there. EXTRA_APP_PACKAGE carries this app's
        // package name, which opens this app's notification page. The two button labels are
        // changed after the dialog is shown.
        binding.bottomBanner.findViewById(R.id.goSetting).setOnClickListener(
                v -> {
                            showConfirmCancelDialog(
                                    getResources().getString(R.string.subscribe_open_notification_permission_title),
                                    getResources().getString(R.string.subscribe_open_notification_permission_message),
                                    view1 -> {
                                        closeConfirmCancelDialog();
                                        Intent intent =
                                                new Intent(
                                                                Settings
                                                                        .ACTION_APP_NOTIFICATION_SETTINGS)
                                                        .putExtra(
                                                                Settings
                                                                        .EXTRA_APP_PACKAGE,
                                                                getActivity()
                                                                        .getPackageName());
                                        goSetting = true;
                                        getActivity().startActivity(intent);
                                    },
                                    view1 -> closeConfirmCancelDialog());

                            setDialogConfirmCancelText(
                                    getResources().getString(R.string.common_go_setting),
                                    getResources().getString(R.string.common_think));
                });
    }

    /**
     * Inflates a new footer on each call, because a view can have only one parent and each adapter
     * needs its own.
     */
    private View getEcoBadgeNoticeFooter() {
        return View.inflate(mContext, R.layout.eco_badge_notice_footer, null);
    }

    /**
     * Builds a new empty-state view whose action button switches MainActivity's bottom bar to
     * BROWSE. The message follows type and subType: upcoming uses UPCOMING_TOTAL or
     * UPCOMING_UNPRINTED, VOUCHER ignores subType, and HISTORY uses HISTORY_TICKET or
     * HISTORY_VOUCHER. A null history subType or an unknown type leaves the layout's default text.
     */
    private View getEmptyView(final int type, final Integer subType) {
        View emptyView = View.inflate(mContext, R.layout.common_empty_view, null);

        emptyView.findViewById(R.id.action)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((MainActivity) getActivity())
                                        .setNavBarDestination(
                                                MainActivity.NavBarDestination.BROWSE);
                            }
                        });
        TextView textView = emptyView.findViewById(R.id.message);
        switch (type) {
            default:
                break;
            case UPCOMING:
                switch (subType) {
                    case UPCOMING_TOTAL:
                        textView.setText(R.string.ticket_manage_upcoming_ticket_empty_message);
                        break;
                    case UPCOMING_UNPRINTED:
                        textView.setText(R.string.ticket_manage_upcoming_unprint_ticket_empty_message);
                        break;
                }
                break;
            case VOUCHER:
                textView.setText(R.string.ticket_manage_upcoming_voucher_empty_message);
                break;
            case HISTORY:
                if (subType == null) {
                    break;
                }
                switch (subType) {
                    case HISTORY_TICKET:
                        textView.setText(R.string.ticket_manage_history_ticket_empty_message);
                        break;
                    case HISTORY_VOUCHER:
                        textView.setText(R.string.ticket_manage_history_voucher_empty_message);
                        break;
                }
                break;
        }

        return emptyView;
    }

    /**
     * Called from onDestroyView. For each list it stores the adapter's rows, the running scroll
     * total, and whether the latest page in LiveData reports a next page. No value, or no next
     * page, stores false. Example: if the last history page had hasNextPage true, the restored
     * history list still loads more when scrolled to the end.
     */
    private void saveRecyclerviewData() {

        upcomingTicketListData.scrollOffset = upcomingTicketOffset;
        upcomingTicketListData.data = upcomingTicketAdapter.getData();
        if (viewModel.getUpcomingTicketListLiveData().getValue() != null
                && viewModel.getUpcomingTicketListLiveData().getValue().hasNextPage()) {
            upcomingTicketListData.loadMoreEnable = true;
        } else {
            upcomingTicketListData.loadMoreEnable = false;
        }

        upcomingUnprintedTicketListData.scrollOffset = upcomingUnprintedTicketOffset;
        upcomingUnprintedTicketListData.data = upcomingUnprintedTicketAdapter.getData();
        if (viewModel.getUpcomingUnprintedTicketListLiveData().getValue() != null
                && viewModel.getUpcomingUnprintedTicketListLiveData().getValue().hasNextPage()) {
            upcomingUnprintedTicketListData.loadMoreEnable = true;
        } else {
            upcomingUnprintedTicketListData.loadMoreEnable = false;
        }

        upcomingVoucherListData.scrollOffset = upcomingVoucherOffset;
        upcomingVoucherListData.data = upcomingVoucherAdapter.getData();
        if (viewModel.getUpcomingVoucherListLiveData().getValue() != null
                && viewModel.getUpcomingVoucherListLiveData().getValue().hasNextPage()) {
            upcomingVoucherListData.loadMoreEnable = true;
        } else {
            upcomingVoucherListData.loadMoreEnable = false;
        }

        historyTicketListData.scrollOffset = historyTicketOffset;
        historyTicketListData.data = historyTicketAdapter.getData();
        if (viewModel.getHistoryTicketListLiveData().getValue() != null
                && viewModel.getHistoryTicketListLiveData().getValue().hasNextPage()) {
            historyTicketListData.loadMoreEnable = true;
        } else {
            historyTicketListData.loadMoreEnable = false;
        }

        historyVoucherListData.scrollOffset = historyVoucherOffset;
        historyVoucherListData.data = historyVoucherAdapter.getData();
        if (viewModel.getHistoryVoucherListLiveData().getValue() != null
                && viewModel.getHistoryVoucherListLiveData().getValue().hasNextPage()) {
            historyVoucherListData.loadMoreEnable = true;
        } else {
            historyVoucherListData.loadMoreEnable = false;
        }
    }

    /**
     * Base class timeout hook, skipped once the fragment is detached. Every list with an adapter
     * is emptied and shows the timeout view, whose action calls refresh. The adapters are read
     * from the RecyclerViews rather than the fields.
     */
    @Override
    protected void handleRequestTimeout() {
        if (!isAdded()) {
            return;
        }
        if (binding.upcomingTicketList.getAdapter() != null) {
            (
                    (TicketAdapter) binding.upcomingTicketList.getAdapter()
            ).setNewData(
                    Lists.newArrayList()
            );
            (
                    (TicketAdapter) binding.upcomingTicketList.getAdapter()
            ).setEmptyView(
                    getTimeoutView()
            );
        }
        if (binding.upcomingUnprintedTicketList.getAdapter() != null) {
            (
                    (TicketAdapter) binding.upcomingUnprintedTicketList.getAdapter()
            ).setNewData(
                    Lists.newArrayList()
            );
            (
                    (TicketAdapter) binding.upcomingUnprintedTicketList.getAdapter()
            ).setEmptyView(
                    getTimeoutView()
            );
        }
        if (binding.upcomingVoucherList.getAdapter() != null) {
            (
                    (TicketAdapter) binding.upcomingVoucherList.getAdapter()
            ).setNewData(
                    Lists.newArrayList()
            );
            (
                    (TicketAdapter) binding.upcomingVoucherList.getAdapter()
            ).setEmptyView(
                    getTimeoutView()
            );
        }
        if (binding.historyTicketList.getAdapter() != null) {
            (
                    (TicketAdapter) binding.historyTicketList.getAdapter()
            ).setNewData(
                    Lists.newArrayList()
            );
            (
                    (TicketAdapter) binding.historyTicketList.getAdapter()
            ).setEmptyView(
                    getTimeoutView()
            );
        }

        if (binding.historyVoucherList.getAdapter() != null) {
            (
                    (TicketAdapter) binding.historyVoucherList.getAdapter()
            ).setNewData(
                    Lists.newArrayList()
            );
            (
                    (TicketAdapter) binding.historyVoucherList.getAdapter()
            ).setEmptyView(
                    getTimeoutView()
            );
        }
    }

    @Override
    protected void initTalkBack() { }

    /**
     * Reuses the common empty layout with timeout message and action texts. The action reloads the
     * visible tab through refresh.
     */
    private View getTimeoutView() {
        View timeoutView = View.inflate(mContext, R.layout.common_empty_view, null);
        timeoutView
                .findViewById(R.id.action)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                refresh();
                            }
                        });
        ((TextView) timeoutView.findViewById(R.id.message))
                .setText(getResources().getString(R.string.common_timeout_message));
        ((TextView) timeoutView.findViewById(R.id.action))
                .setText(getResources().getString(R.string.common_timeout_confirm));
        return timeoutView;
    }

    /**
     * Reloads only the list of the visible tab and sub-tab, from page 1. That list's scroll total
     * is reset, its adapter emptied and the request sent. Blank empty and footer views are set so
     * no empty message shows while loading, and the list observer then appends the page. Example:
     * vouchers off, currentPage 1 and currentHistoryPage 0 select case 2 and reload history
     * tickets.
     */
    private void refresh() {
        viewModel.checkHasTodayTickets();
        // currentPage 0 is upcoming, 1 vouchers, 2 history (with vouchers off, 1 is history and is
        // handled as 2); history then branches on currentHistoryPage, 0 for tickets and 1 for vouchers.
        switch (!voucherEnable && currentPage == HISTORY_VOUCHER_DISABLE ? HISTORY : currentPage) {
            case 0:
                if (binding.filterUnprint.isChecked()) {
                    upcomingUnprintedTicketOffset = 0;
                    upcomingUnprintedTicketAdapter.setNewData(Lists.newArrayList());
                    viewModel.getUpcomingUnprintedTicketList(1);
                    upcomingUnprintedTicketAdapter.setEmptyView(new View(mContext));
                    upcomingUnprintedTicketAdapter.setFooterView(new View(mContext));
                } else {
                    upcomingTicketOffset = 0;
                    upcomingTicketAdapter.setNewData(Lists.newArrayList());
                    viewModel.getUpcomingTicketList(1);
                    upcomingTicketAdapter.setEmptyView(new View(mContext));
                    upcomingTicketAdapter.setFooterView(new View(mContext));
                }
                break;
            case 1:
                upcomingVoucherOffset = 0;
                upcomingVoucherAdapter.setNewData(Lists.newArrayList());
                viewModel.getUpcomingVoucherList(1);
                upcomingVoucherAdapter.setEmptyView(new View(mContext));
                upcomingVoucherAdapter.setFooterView(new View(mContext));
                break;
            case 2:
                switch (currentHistoryPage) {
                    case 0:
                        historyTicketOffset = 0;
                        historyTicketAdapter.setNewData(Lists.newArrayList());
                        viewModel.getHistoryTicketList(1);
                        historyTicketAdapter.setEmptyView(new View(mContext));
                        historyTicketAdapter.setFooterView(new View(mContext));
                        break;

                    case 1:
                        historyVoucherOffset = 0;
                        historyVoucherAdapter.setNewData(Lists.newArrayList());
                        viewModel.getHistoryVoucherList(1);
                        historyVoucherAdapter.setFooterView(new View(mContext));
                        historyVoucherAdapter.setEmptyView(new View(mContext));
                        break;
                }
                break;
        }
    }

    /**
     * Creates the five adapters on the current binding. Each click listener ignores header rows
     * and is guarded by the attached and current-destination check. It opens the event detail page
     * with the event id, true for upcoming lists or false for history lists, and no ticket id.
     * Each load-more listener ends paging when the LiveData has no page or no next page; otherwise
     * it requests that page's nextPage.
     */
    private void initAdapter() {
        upcomingTicketAdapter = new TicketAdapter(Lists.newArrayList());
        upcomingTicketAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            BaseQuickAdapter adapter, View view, int position) {
                        if (((TicketSection) adapter.getData().get(position)).isHeader) {
                            return;
                        }
                        if (!isAdded()
                                || getNavController().getCurrentDestination().getId()
                                != R.id.ticketManageFragment) {
                            return;
                        }
                        EventTicketInfoFragmentArgs args =
                                new EventTicketInfoFragmentArgs.Builder(
                                        ((TicketSection) adapter.getData().get(position))
                                                .t
                                                .eventId,
                                        true,
                                        null)
                                        .build();
                        getNavController()
                                .navigate(
                                        R.id.action_ticketManageFragment_to_eventTicketInfoFragment,
                                        args.toBundle());
                    }
                });

        upcomingTicketAdapter.setLoadMoreView(new OpenArtsLoadMoreView());

        binding.upcomingTicketList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.upcomingTicketList.setAdapter(upcomingTicketAdapter);

        upcomingTicketAdapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // A missing page or a page with no next one ends paging. Otherwise the
                        // next request appends through the upcoming observer. Example: a page with
                        // nextPage 3 requests getUpcomingTicketList(3).
                        if (viewModel.getUpcomingTicketListLiveData().getValue() == null
                                || !viewModel.getUpcomingTicketListLiveData().getValue().hasNextPage()) {
                            upcomingTicketAdapter.loadMoreEnd();
                        } else {
                            viewModel.getUpcomingTicketList(
                                    viewModel.getUpcomingTicketListLiveData().getValue().nextPage);
                        }
                    }
                },
                binding.upcomingTicketList);

        upcomingUnprintedTicketAdapter = new TicketAdapter(Lists.newArrayList());
        upcomingUnprintedTicketAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            BaseQuickAdapter adapter, View view, int position) {
                        if (((TicketSection) adapter.getData().get(position)).isHeader) {
                            return;
                        }
                        if (!isAdded()
                                || getNavController().getCurrentDestination().getId()
                                != R.id.ticketManageFragment) {
                            return;
                        }
                        EventTicketInfoFragmentArgs args =
                                new EventTicketInfoFragmentArgs.Builder(
                                        ((TicketSection) adapter.getData().get(position))
                                                .t
                                                .eventId, true, null)
                                        .build();
                        getNavController()
                                .navigate(
                                        R.id.action_ticketManageFragment_to_eventTicketInfoFragment,
                                        args.toBundle());
                    }
                });
        upcomingUnprintedTicketAdapter.setLoadMoreView(new OpenArtsLoadMoreView());

        binding.upcomingUnprintedTicketList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.upcomingUnprintedTicketList.setAdapter(upcomingUnprintedTicketAdapter);

        upcomingUnprintedTicketAdapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        if (viewModel.getUpcomingUnprintedTicketListLiveData().getValue() == null
                                || !viewModel.getUpcomingUnprintedTicketListLiveData().getValue().hasNextPage()) {
                            upcomingUnprintedTicketAdapter.loadMoreEnd();
                        } else {
                            viewModel.getUpcomingUnprintedTicketList(
                                    viewModel.getUpcomingUnprintedTicketListLiveData().getValue().nextPage);
                        }
                    }
                },
                binding.upcomingUnprintedTicketList);

        // getTicketSectionList on an empty list returns an empty list, so this adapter also starts
        // empty.
        upcomingVoucherAdapter = new TicketAdapter(getTicketSectionList(Lists.newArrayList(), true));
        upcomingVoucherAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            BaseQuickAdapter adapter, View view, int position) {
                        if (((TicketSection) adapter.getData().get(position)).isHeader) {
                            return;
                        }
                        if (!isAdded()
                                || getNavController().getCurrentDestination().getId()
                                != R.id.ticketManageFragment) {
                            return;
                        }
                        EventTicketInfoFragmentArgs args =
                                new EventTicketInfoFragmentArgs.Builder(
                                        ((TicketSection) adapter.getData().get(position))
                                                .t.eventId, true, null)
                                        .build();
                        getNavController()
                                .navigate(
                                        R.id.action_ticketManageFragment_to_eventTicketInfoFragment,
                                        args.toBundle());
                    }
                });
        upcomingVoucherAdapter.setLoadMoreView(new OpenArtsLoadMoreView());

        binding.upcomingVoucherList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.upcomingVoucherList.setAdapter(upcomingVoucherAdapter);

        upcomingVoucherAdapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        if (viewModel.getUpcomingVoucherListLiveData().getValue() == null
                                || !viewModel.getUpcomingVoucherListLiveData().getValue().hasNextPage()) {
                            upcomingVoucherAdapter.loadMoreEnd();
                        } else {
                            viewModel.getUpcomingVoucherList(
                                    viewModel.getUpcomingVoucherListLiveData().getValue().nextPage);
                        }
                    }
                },
                binding.upcomingVoucherList);
        historyTicketAdapter = new TicketAdapter(getTicketSectionList(Lists.newArrayList(), false));
        historyTicketAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            BaseQuickAdapter adapter, View view, int position) {
                        if (((TicketSection) adapter.getData().get(position)).isHeader) {
                            return;
                        }
                        if (!isAdded()
                                || getNavController().getCurrentDestination().getId()
                                != R.id.ticketManageFragment) {
                            return;
                        }
                        EventTicketInfoFragmentArgs args =
                                new EventTicketInfoFragmentArgs.Builder(
                                        ((TicketSection) adapter.getData().get(position))
                                                .t
                                                .eventId, false, null)
                                        .build();
                        getNavController()
                                .navigate(
                                        R.id.action_ticketManageFragment_to_eventTicketInfoFragment,
                                        args.toBundle());
                    }
                });

        // History load-more follows the same rule as the upcoming lists, using the history ticket
        // LiveData's nextPage.
        historyTicketAdapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        if (viewModel.getHistoryTicketListLiveData().getValue() == null
                                || !viewModel.getHistoryTicketListLiveData().getValue().hasNextPage()) {
                            historyTicketAdapter.loadMoreEnd();
                        } else {
                            viewModel.getHistoryTicketList(
                                    viewModel.getHistoryTicketListLiveData().getValue().nextPage);
                        }
                    }
                },
                binding.historyTicketList);
        historyTicketAdapter.setLoadMoreView(new OpenArtsLoadMoreView());

        binding.historyTicketList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.historyTicketList.setAdapter(historyTicketAdapter);

        // getHistoryVoucherSectionList only marks entries invalid; with empty input it returns
        // that same empty list.
        historyVoucherAdapter = new TicketAdapter(getHistoryVoucherSectionList(Lists.newArrayList()));
        historyVoucherAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            BaseQuickAdapter adapter, View view, int position) {
                        if (((TicketSection) adapter.getData().get(position)).isHeader) {
                            return;
                        }
                        if (!isAdded()
                                || getNavController().getCurrentDestination().getId()
                                != R.id.ticketManageFragment) {
                            return;
                        }
                        EventTicketInfoFragmentArgs args =
                                new EventTicketInfoFragmentArgs.Builder(
                                        ((TicketSection) adapter.getData().get(position))
                                                .t.eventId, false, null)
                                        .build();
                        getNavController()
                                .navigate(
                                        R.id.action_ticketManageFragment_to_eventTicketInfoFragment,
                                        args.toBundle());
                    }
                });

        historyVoucherAdapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        if (viewModel.getHistoryVoucherListLiveData().getValue() == null
                                || !viewModel.getHistoryVoucherListLiveData().getValue().hasNextPage()) {
                            historyVoucherAdapter.loadMoreEnd();
                        } else {
                            viewModel.getHistoryVoucherList(
                                    viewModel.getHistoryVoucherListLiveData().getValue().nextPage);
                        }
                    }
                },
                binding.historyVoucherList);
        historyVoucherAdapter.setLoadMoreView(new OpenArtsLoadMoreView());

        binding.historyVoucherList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.historyVoucherList.setAdapter(historyVoucherAdapter);
    }

    /**
     * Marks every entry invalid with setValid(false) and returns the same list, without grouping
     * or header rows. A null input becomes a new empty list.
     */
    private List<TicketSection> getHistoryVoucherSectionList(List<TicketSection> ticketSections) {
        if (ticketSections == null) {
            ticketSections = Lists.newArrayList();
        }

        for (TicketSection ticketSection : ticketSections) {
            ticketSection.t.setValid(false);
        }

        return ticketSections;
    }

    /**
     * Groups tickets by getDateGroupKey, with one header row at the start of each new group. Every
     * ticket is marked with setValid(valid), the view model sorts each group, and the groups are
     * joined in order of first appearance. Example: keys B, A, B give the key list [B, A] and
     * groups A: header, t2 and B: header, t1, t3, so the output is B's group then A's group. A
     * null input gives an empty list.
     */
    private List<TicketSection> getTicketSectionList(
            List<TicketSection> ticketSections, boolean valid) {

        if (ticketSections == null) {
            ticketSections = Lists.newArrayList();
        }

        TreeMap<String, List<TicketSection>> ticketMap = Maps.newTreeMap();
        List<String> dateGroupKeyList = Lists.newArrayList();
        for (TicketSection ticketSection : ticketSections) {
            ticketSection.t.setValid(valid);
            List<TicketSection> targetGroup;
            // The first ticket with a key creates its group with a header row and records the key;
            // later tickets with that key go into the same group.
            if ((targetGroup = ticketMap.get(ticketSection.t.getDateGroupKey())) == null) {
                dateGroupKeyList.add(ticketSection.t.getDateGroupKey());
                targetGroup =
                        Lists.newArrayList(
                                new TicketSection(true, ticketSection.t.getDateGroupKey()));
            }
            targetGroup.add(ticketSection);
            ticketMap.put(ticketSection.t.getDateGroupKey(), targetGroup);
        }

        /*
            The map does not keep the order in which keys were inserted,
            so the key list records the order in which the date groups first appear.
         */
        List<TicketSection> upcomingSectionList = Lists.newArrayList();
        // sortTicket gets the whole map, a key and the valid flag. The lists are read back from
        // the map only after every key has been passed to it.
        for (String key : ticketMap.keySet()) {
            viewModel.sortTicket(ticketMap, key, valid);
        }
        for (String dateGroupKey : dateGroupKeyList) {
            upcomingSectionList.addAll(ticketMap.get(dateGroupKey));
        }

        return upcomingSectionList;
    }

    /**
     * Does nothing unless both the popup child and this fragment are attached. Showing the popup
     * hides the cart button, and hiding it brings the button back; the visibility change goes
     * through one child transaction. An exception from the transaction is caught, so the call has
     * no effect in that case.
     */
    private void showTransferPopupView(boolean isShow) {
        if (transferPopupFragment == null
                || !transferPopupFragment.isAdded()
                || !isAdded()) {
            return;
        }
        if (getChildFragmentManager() != null) {
            try{
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if(isShow){
                    transaction.show(transferPopupFragment);
                    if (binding != null && binding.cart != null){
                        binding.cart.setVisibility(View.GONE);
                    }
                } else {
                    transaction.hide(transferPopupFragment);
                    if (binding != null && binding.cart != null){
                        binding.cart.setVisibility(View.VISIBLE);
                    }
                }
                transaction.commit();
            }catch (Exception e){
            }
        }
    }
}
