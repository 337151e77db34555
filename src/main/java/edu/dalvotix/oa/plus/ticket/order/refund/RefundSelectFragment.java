/*
 * Lets the user choose tickets from one order to refund, keeps a running count and price of the
 * choice, and asks the server for a refund confirmation list before moving to the confirm screen.
 * onCreate takes four view models shared through the host activity, registers observers for their
 * status, errors, refund data, invoice settings and cart summary, then requests the welfare unit
 * list and the refund data for the order id in the arguments. setRefundList builds the ticket
 * list, whose click listener updates selectedList and currentPrice, with at most 15 tickets. The
 * confirm button sends the numerically sorted selection, and the arriving confirmation list
 * triggers navigation. onDestroy clears the selection and the shared view model data so the next
 * visit starts fresh.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.checkout.CheckoutViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseSensitiveViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel.ErrorData;
import edu.dalvotix.oa.plus.ticket.databinding.RefundSelectFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.invoice.InvoiceConfigViewModel;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.ContactDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceConfigSettingDto;
import edu.dalvotix.oa.plus.ticket.model.OrderRefundTicketDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmListDto;
import edu.dalvotix.oa.plus.ticket.model.RefundOrderDto;
import edu.dalvotix.oa.plus.ticket.model.RefundOrderProgramDto;
import edu.dalvotix.oa.plus.ticket.model.WelfareList;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Comparator;
import java.util.List;
import android.text.TextUtils;

/**
 * Busy mask, dialog, mContext, cart countdown and navigation helpers used below are inherited
 * rather than declared here.
 */
public class RefundSelectFragment extends BaseCartFragment {
    private static final String TAG = "RefundSelectFragment";
    private RefundSelectFragBinding binding;
    private RefundViewModel viewModel;
    private InvoiceConfigViewModel invoiceConfigViewModel;
    private CheckoutViewModel checkoutViewModel;
    private MainViewModel mainViewModel;
    /**
     * Groups thousands with commas and shows no decimals, so a total of 12500 is shown as
     * "12,500".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");
    /**
     * Holds the subNumber of each selected ticket. Clicking toggles an entry, so no value appears
     * twice, and the click listener never lets it grow past 15. Every entry must parse as an int,
     * because the confirm button sorts it with Integer.parseInt.
     */
    private List<String> selectedList = Lists.newArrayList();
    /**
     * Sum of the prices of the tickets in selectedList, kept in step by the click listener:
     * selecting 800 and 1200 gives 2000, and then deselecting 800 leaves 1200.
     */
    private int currentPrice = 0;

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to getActivity() shares these view models with other fragments of the same
        // activity and keeps them alive after this fragment goes, which is why onDestroy resets
        // their data.
        viewModel = ViewModelProviders.of(getActivity()).get(RefundViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        checkoutViewModel = ViewModelProviders.of(getActivity()).get(CheckoutViewModel.class);
        invoiceConfigViewModel = ViewModelProviders.of(getActivity()).get(InvoiceConfigViewModel.class);

        final Observer<DataStatus> dataStatusObserver = new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                // The mask is always dismissed first and shown again only for the processing
                // state, so any other status clears it.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        //顯示讀取中畫面
                        showBusyMask();
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        //顯示系統異常訊息
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        };
        viewModel.getDataStatusLiveData().observe(this, dataStatusObserver);

        final Observer<ErrorData> errorMessageDtoObserver = new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                // Errors without a code are ignored and left uncleared. For coded errors, a
                // missing network shows one "command failed" dialog unless a confirm dialog is
                // already up, Unauthorized shows nothing, and any other code shows the server's
                // message when it is non-empty or the default error otherwise.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                //顯示"查詢失敗"訊息
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;

                        default:
                            if (errorData.getErrorMessageDto() != null && !TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                //顯示錯誤訊息
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_notice_title), errorData.getErrorMessageDto().message);
                            } else {
                                //顯示系統異常訊息
                                showDefaultErrorMessage();
                            }
                            break;
                    }
                    // Cleared after every coded error, including the silent Unauthorized case, so
                    // the same error is not handled twice.
                    viewModel.clearErrorMessage();
                }
            }
        };
        viewModel.getErrorMessageLiveData().observe(this, errorMessageDtoObserver);

        final Observer<RefundConfirmListDto> refundConfirmListDtoObserver = new Observer<RefundConfirmListDto>() {
            @Override
            public void onChanged(RefundConfirmListDto result) {
                // A null value is what resetRefundConfirmList leaves behind, so it must not
                // navigate.
                if (result == null) {
                    return;
                }

                // NavController.navigate with an action id throws when the current destination
                // does not define that action, so the callback must stop if another screen is
                // already showing.
                if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.refundSelectFragment) {
                    //防止非目前介面但因為lifecycle還沒關閉而觸發動作
                    return;
                }

                // Passes the confirmation list together with the latest welfare unit list and
                // invoice settings held by the other view models.
                RefundConfirmFragmentArgs args = new RefundConfirmFragmentArgs.Builder(viewModel.getRefundConfirmListsLiveData().getValue(), new WelfareList(checkoutViewModel.getWelfareUnitListLiveData().getValue()), invoiceConfigViewModel.getInvoiceConfigSettingLiveData().getValue()).build();
                // Cleared before navigating so that, on return to this screen, the observer
                // receives null instead of the old list and does not navigate again.
                viewModel.resetRefundConfirmList();
                getNavController().navigate(ResourceIds.id.action_refundSelectFragment_to_refundConfirmFragment, args.toBundle());
            }
        };
        viewModel.getRefundConfirmListsLiveData().observe(this, refundConfirmListDtoObserver);

        final Observer<RefundOrderDto> refundOrderResponseTabObserver = new Observer<RefundOrderDto>() {
            @Override
            public void onChanged(RefundOrderDto refundOrderDto) {
                // Rebuilds the whole ticket list whenever refund data arrives; setRefundList
                // ignores null.
                setRefundList(refundOrderDto);
            }
        };
        viewModel.getRefundOrderLiveData().observe(this, refundOrderResponseTabObserver);

        //折抵發票觀察者
        final Observer<DataStatus> invoiceConfigVmDataStatusObserver = new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                // Same handling as the refund status observer, but the reset goes to the invoice
                // view model.
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        //顯示讀取中畫面
                        showBusyMask();
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        //顯示系統異常訊息
                        invoiceConfigViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        };
        invoiceConfigViewModel.getDataStatusLiveData().observe(this, invoiceConfigVmDataStatusObserver);

        //折抵發票錯誤訊息
        final Observer<BaseSensitiveViewModel.ErrorData> invoiceConfigVmErrorDataObserver = new Observer<BaseSensitiveViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseSensitiveViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Unlike the refund error observer, any other code shows the default error message
                // even when the server sent its own text.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                //顯示"查詢失敗"訊息
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;

                        default:
                            //顯示系統異常訊息
                            showDefaultErrorMessage();
                            break;
                    }
                    invoiceConfigViewModel.clearErrorMessage();
                }
            }
        };
        invoiceConfigViewModel.getErrorMessageLiveData().observe(this, invoiceConfigVmErrorDataObserver);

        //折抵發票使用郵寄方式
        final Observer<InvoiceConfigSettingDto> invoiceConfigSettingDtoObserver = new Observer<InvoiceConfigSettingDto>() {
            @Override
            public void onChanged(InvoiceConfigSettingDto result) {
                // The mail contact is filled from the settings only while none is set, so a
                // contact already chosen is not overwritten. It copies name, phone number, zip
                // code and address.
                if ((result != null) && (result.contact != null) && (invoiceConfigViewModel.getMailContactResultLiveData().getValue() == null)) {
                    invoiceConfigViewModel.setMailContact(new ContactDto(result.contact.name, result.contact.phoneNumber, result.contact.zipCode, result.contact.address, ""));
                }

            }
        };
        invoiceConfigViewModel.getInvoiceConfigSettingLiveData().observe(this, invoiceConfigSettingDtoObserver);


        //checkoutViewModel
        final Observer<DataStatus> checkoutVmDataStatusObserver = new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                // Same status handling, applied to the checkout view model.
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        //顯示讀取中畫面
                        showBusyMask();
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        //顯示系統異常訊息
                        checkoutViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        };
        checkoutViewModel.getDataStatusLiveData().observe(this, checkoutVmDataStatusObserver);

        final Observer<ErrorData> checkoutVmErrorDataObserver = new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    // Same coded-error handling as the invoice observer, cleared on the checkout
                    // view model.
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                //顯示"查詢失敗"訊息
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;

                        default:
                            //顯示系統異常訊息
                            showDefaultErrorMessage();
                            break;
                    }
                    checkoutViewModel.clearErrorMessage();
                }
            }
        };
        checkoutViewModel.getErrorMessageLiveData().observe(this, checkoutVmErrorDataObserver);

        final Observer<DataStatus> mainVmDataStatusObserver = new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                // Same status handling, applied to the main view model.
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        //顯示讀取中畫面
                        showBusyMask();
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        //顯示系統異常訊息
                        mainViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        };
        mainViewModel.getDataStatusLiveData().observe(this, mainVmDataStatusObserver);

        //取得購物車資訊
        final Observer<CartBriefDto> cartBriefDtoObserver = new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto result) {
                // Binding is only assigned in onCreateView, but LiveData delivers values only once
                // the lifecycle is started, which comes after the view exists.
                startCountdown(result, true, binding.cart);
                setItemCount(result, binding.itemCount);
            }
        };
        mainViewModel.getCartBriefInfoLiveData().observe(this, cartBriefDtoObserver);

        //mainViewModel
        final Observer<ErrorData> mainVmErrorDataObserver = new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    // For a missing network, this observer replaces any closable dialog with its
                    // own instead of checking isConfirmDialogShowing. Unauthorized and
                    // ProfileNotCompleteAuthError both show nothing.
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            //顯示"操作失敗"訊息
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                    .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                    .positiveText(ResourceIds.string.common_confirm)
                                    .build();
                            dialog.show();
                            break;

                        case ServerErrorCode.Unauthorized:
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            break;

                        default:
                            //顯示系統異常訊息
                            showDefaultErrorMessage();
                            break;
                    }
                    mainViewModel.clearErrorMessage();
                }
            }
        };
        mainViewModel.getErrorMessageLiveData().observe(this, mainVmErrorDataObserver);

        //取得福利喵福利單位列表
        checkoutViewModel.getWelfareUnitList();

        // Requested after all observers are registered so the response reaches setRefundList. The
        // welfare list is requested first so it can already be held when the confirm screen's
        // arguments are built.
        viewModel.getRefundList(RefundSelectFragmentArgs.fromBundle(getArguments()).getOrderId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.refund_select_frag, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //點擊返回
        binding.backButton.setOnClickListener((v) -> {
            // Guards against a click that arrives after the fragment has been detached, when
            // getNavController would have no host.
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });
        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries a sign-in from cached credentials. Failure sends the user to the auth
                // screen and success opens the cart. Both callbacks may arrive after the user has
                // left, hence the destination checks.
                CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInFail(Exception error) {
                        if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.refundSelectFragment) {
                            return;
                        }

                        dismissBusyMask();
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.REFUND, CoreSharedHelper.REFUND, null).build();
                        getNavController().navigate(ResourceIds.id.action_refundSelectFragment_to_authFragment, args.toBundle());
                    }

                    @Override
                    public void signInSuccess(String idToken) {
                        if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.refundSelectFragment) {
                            return;
                        }

                        CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                        getNavController().navigate(ResourceIds.id.action_refundSelectFragment_to_cartFragment, args.toBundle());
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception error) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                });
                cognitoServiceUtil.signInByCache(mContext);
            }
        });
        // Pops back to the order detail screen without removing it, so any screens between it and
        // this one are removed as well.
        binding.cancel.setOnClickListener((v) -> {
            if (isAdded()) {
                getNavController().popBackStack(ResourceIds.id.orderDetailFragment, false);
            }
        });
        binding.confirm.setOnClickListener((v) -> {
            // Sorts in place by numeric value, so "10", "9", "2" becomes "2", "9", "10", where
            // plain string order would give "10", "2", "9". A non-numeric subNumber makes parseInt
            // throw a NumberFormatException.
            selectedList.sort(new Comparator<String>() {
                @Override
                public int compare(String 資料1, String 資料2) {
                    if (Integer.parseInt(資料1) > Integer.parseInt(資料2))
                        return 1;
                    else if (Integer.parseInt(資料1) < Integer.parseInt(資料2))
                        return -1;
                    else
                        return 0;
                }
            });

            RefundConfirmBodyDto policy = new RefundConfirmBodyDto(selectedList);
            // The response arrives through the confirm list observer registered in onCreate, which
            // performs the navigation.
            viewModel.getRefundConfirmList(RefundSelectFragmentArgs.fromBundle(getArguments()).getOrderId(), policy);
        });
    }

    /**
     * Casts the list's adapter, so setRefundList must have run first. For each event it reverts
     * the first SELECTED ticket missing from selectedList and then breaks out of the inner loop
     * only, so at most one ticket per event is reset on each call.
     */
    private void refreshList() {
        RefundDetailListAdapter adapter = (RefundDetailListAdapter) binding.refundContentList.getAdapter();

        for (RefundOrderProgramDto event : adapter.getData()) {
            for (OrderRefundTicketDto ticket : event.tickets) {
                if (ticket.status == OrderRefundTicketDto.RefundItemUIStatus.SELECTED) {
                    if (!selectedList.contains(ticket.subNumber)) {
                        ticket.status = OrderRefundTicketDto.RefundItemUIStatus.NOT_SELECTED;
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Runs both when refund data arrives and on every onResume, creating a new adapter each time.
     * The ticket status stored in each DTO is what keeps the selection visible across rebuilds.
     */
    private void setRefundList(RefundOrderDto refundOrderDto) {
        if (refundOrderDto == null) return;

        RefundDetailListAdapter adapter = new RefundDetailListAdapter(refundOrderDto.orderData, new RefundDetailListAdapter.RefundDetailListAdapterListener() {
            @Override
            public void onTicketClicked(OrderRefundTicketDto dto, Integer price) {
                // A ticket without a price is neither selected nor counted, so currentPrice never
                // goes out of step with selectedList.
                if (price == null) {
                    return;
                }

                // Clicking a selected ticket removes it and subtracts its price. Otherwise it is
                // added only while fewer than 15 are chosen, so a 16th click opens the limit
                // dialog and changes nothing.
                if (selectedList.contains(dto.subNumber)) {
                    selectedList.remove(dto.subNumber);
                    currentPrice -= price;
                } else if (selectedList.size() == 15) {
                    // The previous dialog is dismissed only when dialogSafeToClose allows it, and
                    // is then replaced by the limit notice.
                    if (dialog != null && dialogSafeToClose(dialog)) {
                        dialog.dismiss();
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                            .title(getResources().getString(ResourceIds.string.refund_select_count_limit_title))
                            .content(getResources().getString(ResourceIds.string.refund_select_count_limit_message))
                            .positiveText(ResourceIds.string.common_confirm)
                            .build();
                    dialog.show();

                    //由於跳出dialog後會變成selected狀態(但實際上並不是selected)，所以要刷新列表
                    refreshList();

                    // Returning here skips the button and summary updates, because the selection
                    // did not change.
                    return;
                } else {
                    selectedList.add(dto.subNumber);
                    currentPrice += price;
                }

                // The confirm button is both highlighted and enabled only while at least one
                // ticket is chosen.
                binding.confirm.setSelected(!selectedList.isEmpty());
                binding.confirm.setEnabled(!selectedList.isEmpty());
                updateSummarize();
            }
        });
        View headerView = View.inflate(mContext, ResourceIds.layout.refund_select_header_view, null);

        // Counts every ticket across all events. The header's titlePost line stays visible only
        // when the order holds at least as many tickets as the selection cap: 14 tickets hide it,
        // 15 show it.
        int totalCount = 0;
        if (refundOrderDto.orderData != null) {
            for (RefundOrderProgramDto event : refundOrderDto.orderData) {
                totalCount += event.tickets.size();
            }
        }
        if (totalCount < 15) {
            headerView.findViewById(ResourceIds.id.titlePost).setVisibility(View.GONE);
        }
        adapter.addHeaderView(headerView);

        // Because this method runs repeatedly, the decoration is added only once; otherwise each
        // rebuild would add another 10 dp of spacing.
        if (binding.refundContentList.getItemDecorationCount() == 0) {
            binding.refundContentList.addItemDecoration(new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10)));
        }
        binding.refundContentList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.refundContentList.setAdapter(adapter);

        // If either deduction amount is present, the label shows the refund-price text; otherwise
        // it shows the variant without points.
        if (refundOrderDto.cultureCoinDeductAmount != null || refundOrderDto.totalCulturalGiftDeductAmount != null) {
            binding.totalPrice.setText(getResources().getString(ResourceIds.string.refund_price));
        } else {
            binding.totalPrice.setText(getResources().getString(ResourceIds.string.refund_price_without_point));
        }
    }

    private void updateSummarize() {
        // Shows the number of chosen tickets and the formatted total, for example 3 and "$2,400".
        binding.totalCountValue.setText(String.valueOf(selectedList.size()));
        binding.totalPriceValue.setText("$" + formatter.format(currentPrice));
    }

    @Override
    protected NavBarState getNavBarState() {
        // The bottom navigation bar is hidden on this screen.
        return NavBarState.HIDE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart summary and invoice settings on every return to this screen.
        mainViewModel.getCartBriefInfo();
        invoiceConfigViewModel.getInvoiceSetting();

        // selectedList and currentPrice outlive the view, so the button state and summary are
        // restored from them when coming back from the confirm screen.
        binding.confirm.setSelected(!selectedList.isEmpty());
        binding.confirm.setEnabled(!selectedList.isEmpty());
        updateSummarize();
        // Rebuilds the list from the cached refund data, so going back shows the tickets again
        // without a new request.
        setRefundList(viewModel.getRefundOrderLiveData().getValue());
    }

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
    }

    @Override
    protected void showTimeOutConfirm() {
        // Whether the user confirms or cancels the timeout dialog, the access token is renewed and
        // the cart summary is reloaded on success. A failed renewal does nothing further.
        if (dialog != null && dialogSafeToClose(dialog)) {
            dialog.dismiss();
        }

        dialog = new MaterialDialog.Builder(mContext).title(ResourceIds.string.cart_timeout_title).content(ResourceIds.string.cart_timeout_message).positiveText(ResourceIds.string.common_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                //使用者選擇"確認"，依照refreshToken更新accessToken，並呼叫getCartBriefInfo來更新購物車資訊
                CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInFail(Exception error) {

                    }

                    @Override
                    public void signInSuccess(String idToken) {
                        mainViewModel.getCartBriefInfo();
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception error) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                });
                cognitoServiceUtil.updateAccessToken(mContext);
            }
        }).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //使用者取消對話框，根據refreshToken更新accessToken，呼叫getCartBriefInfo進行購物車資訊更新
                CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInFail(Exception error) {

                    }

                    @Override
                    public void signInSuccess(String idToken) {
                        mainViewModel.getCartBriefInfo();
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception error) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                });
                cognitoServiceUtil.updateAccessToken(mContext);
            }
        }).build();
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The ticket DTOs live in the activity-scoped view model, so their statuses are reset
        // here. Otherwise a later visit would show tickets as selected while selectedList is
        // empty.
        selectedList.clear();
        if (viewModel.getRefundOrderLiveData().getValue() != null && viewModel.getRefundOrderLiveData().getValue().orderData != null) {
            for (RefundOrderProgramDto event : viewModel.getRefundOrderLiveData().getValue().orderData) {
                for (OrderRefundTicketDto ticket : event.tickets) {
                    ticket.status = OrderRefundTicketDto.RefundItemUIStatus.NOT_SELECTED;
                }
            }
        }
        // Resets the shared invoice and refund order data so the next refund flow does not start
        // from this order's values.
        invoiceConfigViewModel.reset();
        viewModel.resetRefundOrder();
    }
}
