/*
 * Lets the user paste a shared ticket link and claim the ticket in two server steps. Pressing
 * confirm sends the link to ticketLinkViewModel to get a ticket id and code. When that LiveData
 * delivers a result, the fragment passes both values to ticketManageViewModel.acceptTicket and
 * shows the transfer overlay. Four status and error observers on the two activity-scoped view
 * models drive the busy mask, the error dialogs, the success animation and the navigation. Before
 * each new dialog is built, the one held in the shared dialog field is dismissed, in some paths
 * only when dialogSafeToClose allows it. Both view models are reset when the view is destroyed.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.TicketDownloadFragBinding;
import edu.dalvotix.oa.plus.ticket.model.GetTransferCodeResultDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.text.TextUtils;
import io.reactivex.functions.Action;
public class TicketDownloadFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; the observers registered in onCreate use it, which works because
     * LiveData only delivers to a fragment owner once it is started, and that comes after the view
     * is created.
     */
    private TicketDownloadFragBinding binding;
    /**
     * First step of the flow: it turns the pasted link into a ticket id and a transfer code.
     */
    private TicketLinkViewModel ticketLinkViewModel;
    /**
     * Second step of the flow: it accepts the ticket by id and code. It also carries the
     * refreshTicketList flag back to the previous screen.
     */
    private TicketManageViewModel ticketManageViewModel;


    @Override
    protected void initTalkBack() {
    }

    /**
     * loading 透通板
     *
     * @param show true顯示 false關閉
     */
    private void showTransferPopupView(boolean show) {
        // GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
        binding.downloadDialog.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Nav bar外型狀態。
     *
     * @return 外型狀態。
     */
    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    /**
     * Fragment 建立時呼叫此生命週期
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 初始化並連結 viewModel
         */
        ticketLinkViewModel = ViewModelProviders.of(getActivity()).get(TicketLinkViewModel.class);
        ticketManageViewModel = ViewModelProviders.of(getActivity()).get(TicketManageViewModel.class);

        /**
         * 用來向 server 取得 ticketId和code 的 viewModel Live Data 觀察者 (ticketLinkViewModel)
         */
        ticketLinkViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // The mask is always hidden first, and only PROCESSING shows it again. For
                // example, a PROCESSING status followed by MAINTAINING leaves the mask hidden and
                // shows the maintenance dialog. Statuses not listed below only hide the mask.
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        ticketManageViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                }
            }
        });

        /**
         * 用來向 server 取得 ticketId和code 失敗的 viewModel Live Data (ticketLinkViewModel)
         */
        ticketLinkViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                // A null value is ignored, so nothing runs while the LiveData holds no error.
                if (errorData != null) {
                    switch (errorData.getDataStatus()) {
                        case DATA_STATUS_ACCEPT_TICKET_SUCCESS:
                            //如果request到server成功(200)
                            break;
                    }

                    // Only errors with both a DTO and a code get a UI response. Without them, only
                    // clearErrorMessage runs and the confirm button keeps its current enabled
                    // state.
                    if (errorData.getErrorMessageDto() != null) {
                        if (errorData.getErrorMessageDto().code != null) {
                            switch (errorData.getErrorMessageDto().code) {
                                case ServerErrorCode.NO_INTERNET_ERROR:
                                    // The previous dialog is closed only when dialogSafeToClose
                                    // agrees; the field is then overwritten with the new dialog
                                    // either way.
                                    if (dialog != null && dialogSafeToClose(dialog)) {
                                        dialog.dismiss();
                                    }
                                    dialog = new MaterialDialog.Builder(mContext)
                                            .title(getResources().getString(R.string.common_command_fail_title))
                                            .content(getResources().getString(R.string.common_command_fail_message))
                                            .positiveText(R.string.common_confirm)
                                            .build();
                                    dialog.show();
                                    break;

                                // This code gets no dialog and no button change here; the error is
                                // still cleared below.
                                case ServerErrorCode.Unauthorized:
                                    break;

                                // The share content was rejected, so the form is reset: overlay
                                // hidden, link cleared and confirm enabled for another try.
                                case ServerErrorCode.InvalidShareTicketContent:
                                    //將透通版隱藏
                                    showTransferPopupView(false);

                                    if (dialog != null && dialogSafeToClose(dialog)) {
                                        dialog.dismiss();
                                    }
                                    dialog = new MaterialDialog.Builder(mContext)
                                            .title(getResources().getString(R.string.ticket_download_invalid_content_title))
                                            .content(getResources().getString(R.string.ticket_download_invalid_content_message))
                                            .positiveText(R.string.common_confirm)
                                            .build();
                                    dialog.show();

                                    //清除內容
                                    binding.inputLink.getText().clear();
                                    //確認鈕恢復啟用狀態
                                    binding.confirmButton.setEnabled(true);
                                    break;

                                default:
                                    // A toast appears only when the server sent a non-empty
                                    // message, but the confirm button is re-enabled either way.
                                    if (!TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                        Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                                    }
                                    //確認鈕恢復啟用狀態
                                    binding.confirmButton.setEnabled(true);
                                    break;
                            }
                        }
                    }
                    // Runs for every non-null error, whatever its code, after the UI has
                    // responded.
                    ticketLinkViewModel.clearErrorMessage();
                }
            }
        });

        /**
         * 用來向 server 取票的 viewModel 狀態觀察者 (ticketManageViewModel)
         */
        ticketManageViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Same mask handling as the link observer: hide first, show again only for
                // PROCESSING.
                dismissBusyMask();

                switch (dataStatus) {

                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        ticketManageViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;

                    // On success the overlay gives way to the success animation. After 1500 ms the
                    // animation hides, refreshTicketList is set and the screen pops back.
                    case DATA_STATUS_ACCEPT_TICKET_SUCCESS:
                        //設定顯示 轉存成功 gif檔
                        binding.acceptTicketSuccessView.setVisibility(View.VISIBLE);
                        //將透通版隱藏
                        showTransferPopupView(false);

                        //gif檔在過1.5秒後自動消失
                        disposables.add(Completable.complete()
                                .delay(1500L, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        //將轉存成功 gif檔設為不顯示
                                        binding.acceptTicketSuccessView.setVisibility(View.GONE);
                                        //回首頁
                                        ticketManageViewModel.refreshTicketList = true;
                                        // The fragment may have been detached during the 1.5 s
                                        // wait; without this check the pop would run on a fragment
                                        // that is no longer added.
                                        if (isAdded()) {
                                            getNavController().popBackStack();
                                        }
                                    }
                                }));
                        // Cleared at once in this callback, while the delayed action is still
                        // pending.
                        ticketManageViewModel.clearDataStatus();
                        break;

                    // This status resets the form but shows no dialog itself.
                    case DATA_STATUS_ACCEPT_TICKET_FAIL:
                        //將透通版隱藏
                        showTransferPopupView(false);
                        //清除內容
                        binding.inputLink.getText().clear();
                        //確認鈕恢復啟用狀態
                        binding.confirmButton.setEnabled(true);
                        break;
                }
            }
        });

        /**
         * 用來向 server 取票失敗的 viewModel Live Data 觀察者 (ticketManageViewModel)
         */
        ticketManageViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData != null) {
                    switch (errorData.getDataStatus()) {
                        case DATA_STATUS_ACCEPT_TICKET_SUCCESS:
                            //如果request到server成功(200)
                            break;
                    }

                    if (errorData.getErrorMessageDto() != null) {
                        if (errorData.getErrorMessageDto().code != null) {
                            switch (errorData.getErrorMessageDto().code) {
                                case ServerErrorCode.NO_INTERNET_ERROR:
                                    if (dialog != null && dialogSafeToClose(dialog)) {
                                        dialog.dismiss();
                                    }
                                    dialog = new MaterialDialog.Builder(mContext)
                                            .title(getResources().getString(R.string.common_command_fail_title))
                                            .content(getResources().getString(R.string.common_command_fail_message))
                                            .positiveText(R.string.common_confirm)
                                            .build();
                                    dialog.show();
                                    break;

                                case ServerErrorCode.Unauthorized:
                                    break;

                                // The transfer was cancelled, so the form is reset and a dialog
                                // tells the user the ticket was taken back. Any current dialog is
                                // dismissed here with no dialogSafeToClose check.
                                case ServerErrorCode.TicketTransferCanceled:
                                    //將透通版隱藏
                                    showTransferPopupView(false);

                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    //顯示票券已被收回
                                    dialog = new MaterialDialog.Builder(mContext)
                                            .title(getResources().getString(R.string.ticket_accept_fail))
                                            .content(getResources().getString(R.string.ticket_accept_fail_has_been_took_back))
                                            .positiveText(R.string.common_confirm)
                                            .build();
                                    dialog.show();
                                    //並清空內容
                                    binding.inputLink.getText().clear();
                                    //確認鈕恢復啟用狀態
                                    binding.confirmButton.setEnabled(true);
                                    break;

                                case ServerErrorCode.ProfileNotCompleteAuthError:
                                    // Acted on only when the error came with an ACCEPT_TICKET_FAIL
                                    // status; otherwise nothing is shown. The dialog cannot be
                                    // cancelled, so the user leaves it only through the go-to
                                    // button. The confirm button is not re-enabled on this path.
                                    if (errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ACCEPT_TICKET_FAIL) {
                                        //跳出訊息視窗，直接導往'完善會員資料'頁
                                        if (dialog != null && dialogSafeToClose(dialog)) {
                                            dialog.dismiss();
                                        }
                                        dialog = new MaterialDialog.Builder(mContext)
                                                .cancelable(false)
                                                .title(getResources().getString(R.string.auth_fill_attribute_title))
                                                .content(getResources().getString(R.string.auth_fill_attribute_message))
                                                .positiveText(R.string.common_go_to)
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        //將透通版隱藏
                                                        showTransferPopupView(false);

                                                        // The current destination id is passed to
                                                        // safeToNavigation before navigating, so the action
                                                        // runs only when that check allows it.
                                                        if (safeToNavigation(R.id.ticketDownloadFragment)) {
                                                            // All three required sign-up arguments are passed as
                                                            // empty strings.
                                                            MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                                            getNavController().navigate(R.id.action_ticketDownloadFragment_to_memberAttributeSignUpFragment, args.toBundle());
                                                        }
                                                    }
                                                })
                                                .build();
                                        dialog.show();

                                    }
                                    break;

                                // Transferring to one's own account is rejected: the overlay
                                // hides, a message-only dialog shows, and the form is reset for
                                // another link.
                                case ServerErrorCode.TicketTransferToSelf:
                                    //將透通版隱藏
                                    showTransferPopupView(false);

                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    //顯示無法轉存自己的票券
                                    dialog = new MaterialDialog.Builder(mContext)
                                            .content(getResources().getString(R.string.ticket_accept_fail_can_not_transfer_own_ticket))
                                            .positiveText(R.string.common_confirm)
                                            .build();
                                    dialog.show();
                                    //清空內容
                                    binding.inputLink.getText().clear();
                                    //確認鈕恢復啟用狀態
                                    binding.confirmButton.setEnabled(true);
                                    break;

                                default:
                                    if (!TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                        Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                                    }
                                    //確認鈕恢復啟用狀態
                                    binding.confirmButton.setEnabled(true);
                                    break;
                            }
                        }
                    }
                    // Runs after every non-null error has been handled, like the clear in the link
                    // error observer.
                    ticketManageViewModel.clearErrorMessage();
                }
            }
        });

        /**
         * 向server 取得ticketId和code成功後的 viewModel Live Data (ticketLinkViewModel)
         */
        ticketLinkViewModel.getTransferCodeLiveData().observe(this, new Observer<GetTransferCodeResultDto>() {
            @Override
            public void onChanged(GetTransferCodeResultDto getTransferCodeResultDto) {
                // A null result is ignored, so no accept request is made and no overlay appears.
                if (getTransferCodeResultDto == null) {
                    return;
                }
                //取得ticketId和code後，開啟透通板並向server取票
                ticketManageViewModel.acceptTicket(getTransferCodeResultDto.ticketId, getTransferCodeResultDto.code);
                showTransferPopupView(true);
            }
        });
    }

    /**
     * 建立 Ui 時呼叫此生命週期
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.ticket_download_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both activity-scoped view models are reset whenever this view goes away, so a later
        // visit does not start from the previous request's state.
        ticketManageViewModel.reset();
        ticketLinkViewModel.reset();
    }

    /**
     * view 元件被完整生成時呼叫此生命週期
     *
     * @param view 此元件所關聯的view
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /**
         * 返回鍵事件監聽
         */
        binding.backButton.setOnClickListener(backButton -> {
            // Navigates back only while the fragment is still added.
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        /**
         * 確定鍵事件監聽
         */
        binding.confirmButton.setOnClickListener(confirmButton -> {
            // TextUtils.isEmpty does not trim, so a link of only spaces, such as "  ", counts as
            // non-empty and is sent.
            String link = binding.inputLink.getText().toString();
            if (!TextUtils.isEmpty(link)) {
                ticketLinkViewModel.getTransferCode(link);
                //送出請求期間停用確認鈕
                binding.confirmButton.setEnabled(false);
            } else {
                // An empty link gets a warning dialog and no request; any current dialog is
                // dismissed first, with no dialogSafeToClose check.
                if (dialog != null) {
                    dialog.dismiss();
                }
                //顯示連結空白的警告
                dialog = new MaterialDialog.Builder(mContext)
                        .title(getResources().getString(R.string.ticket_accept_fail))
                        .content(getResources().getString(R.string.ticket_accept_fail_link_empty))
                        .positiveText(R.string.common_confirm)
                        .build();
                dialog.show();
            }
        });
    }
}
