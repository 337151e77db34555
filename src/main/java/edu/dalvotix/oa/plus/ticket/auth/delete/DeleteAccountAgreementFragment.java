/*
 * Shows the delete-account agreement screen. It renders a header, a footer and a checklist from
 * the agreement in its arguments, and the confirm button is enabled only while the list adapter
 * reports checked. The view model is taken from the activity scope, so it is shared with other
 * fragments of that activity. onCreate observes its status, error and agreement live data against
 * the fragment lifecycle. Confirm moves to the verify-code screen with the phone, mail and country
 * code from this fragment's arguments. Back asks for confirmation, then resets the view model and
 * returns to the member attribute screen.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.DeleteAccountAgreementFragBinding;
import edu.dalvotix.oa.plus.ticket.model.AgreementDetailItemDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountAgreementDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class DeleteAccountAgreementFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; the observers registered in onCreate also write through it when
     * agreement data arrives.
     */
    private DeleteAccountAgreementFragBinding binding;
    /**
     * Activity-scoped, so its state survives navigation between this flow's fragments until reset
     * is called.
     */
    private DeleteAccountViewModel viewModel;

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    public void handleBackPressed() {
        // Confirming closes the dialog, resets the shared view model and leaves the flow;
        // cancelling only closes the dialog.
        showConfirmCancelDialog(getResources().getString(ResourceIds.string.delete_account_cancel_title),
                getResources().getString(ResourceIds.string.delete_account_cancel_message), view -> {
                    closeConfirmCancelDialog();
                    // Reset happens before popping, so the activity-scoped view model starts clean
                    // if the flow is entered again.
                    viewModel.reset();
                    // Passing false keeps memberAttributeFragment and removes every destination
                    // above it.
                    getNavController().popBackStack(ResourceIds.id.memberAttributeFragment, false);
                }, view -> closeConfirmCancelDialog());
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() scope makes every fragment that asks with the same activity receive this
        // same instance.
        viewModel = ViewModelProviders.of(getActivity()).get(DeleteAccountViewModel.class);

        // 处理页面状态
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // 默认先隐藏Loading Dialog
                dismissBusyMask();
                // The mask was just dismissed, so only PROCESSING leaves it visible; any status
                // not listed here leaves the screen with the mask hidden.
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // 重置页面状态
                        viewModel.resetDataStatus();
                        // 显示Server Error Dialog
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closeConfirmDialog();
                                    }
                                });
                        break;
                }
            }
        });

        // 处理错误消息
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Errors lacking a DTO or code skip both the dialogs and the clearing below.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        // Still falls through to clearErrorMessage, so the error is consumed
                        // silently.
                        case ServerErrorCode.Unauthorized:
                            // 401错误不显示提示
                            break;
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            // Prevents a second dialog from stacking on one already showing.
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }

                    // 清除错误状态
                    viewModel.clearErrorMessage();
                }
            }
        });

        // 处理Agreement内容获取, 设置UI
        viewModel.getDeleteAccountAgreementLiveData().observe(this, new Observer<DeleteAccountAgreementDto>() {
            @Override
            public void onChanged(DeleteAccountAgreementDto agreementDto) {
                // A null value leaves the screen as it is.
                if (agreementDto == null) {
                    return;
                }
                binding.header.setText(agreementDto.policyContent.header);
                binding.footer.setText(agreementDto.policyContent.footer);
                // Each emission builds a new adapter, and its check callback drives whether
                // confirm is enabled.
                DeleteAccountAgreementListAdapter agreementListAdapter = new DeleteAccountAgreementListAdapter(agreementDto.policyContent.content, new DeleteAccountAgreementListAdapter.DeleteAccountAgreementListAdapterListener() {
                    @Override
                    public void onCheckChange(boolean checked) {
                        binding.confirmButton.setEnabled(checked);
                    }
                });
                binding.agreementContent.setLayoutManager(new LinearLayoutManager(mContext));
                binding.agreementContent.setAdapter(agreementListAdapter);
            }
        });
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.delete_account_agreement_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.confirmButton.setOnClickListener(v -> {
                    // Navigation proceeds only when safeToNavigation accepts this fragment's
                    // destination id.
                    if (!safeToNavigation(ResourceIds.id.deleteAccountAgreementFragment)) {
                        return;
                    }
                    // The Builder takes phone, mail and country code in that order, each read from
                    // this fragment's arguments.
                    DeleteAccountRequestVerifyCodeFragmentArgs args =
                            new DeleteAccountRequestVerifyCodeFragmentArgs.Builder(DeleteAccountAgreementFragmentArgs.fromBundle(getArguments()).getPhone(), DeleteAccountAgreementFragmentArgs.fromBundle(getArguments()).getMail(), DeleteAccountAgreementFragmentArgs.fromBundle(getArguments()).getCountryCode()).build();
                    // Navigates by action id, passing the built arguments as a Bundle.
                    getNavController().navigate(ResourceIds.id.action_deleteAccountAgreementFragment_to_deleteAccountRequestVerifyCodeFragment, args.toBundle());
                }

        );
        binding.backButton.setOnClickListener(v -> {
            handleBackPressed();
        });
        // 获取Agreement内容，设置UI
        DeleteAccountAgreementDto agreementDto = DeleteAccountAgreementFragmentArgs.fromBundle(getArguments()).getAgreement();
        binding.header.setText(agreementDto.policyContent.header);
        binding.footer.setText(agreementDto.policyContent.footer);
        BaseQuickAdapter<AgreementDetailItemDto, BaseViewHolder> agreementListAdapter = new DeleteAccountAgreementListAdapter(agreementDto.policyContent.content, new DeleteAccountAgreementListAdapter.DeleteAccountAgreementListAdapterListener() {
            @Override
            public void onCheckChange(boolean checked) {
                binding.confirmButton.setEnabled(checked);
            }
        });
        // Item taps do nothing here; checking is reported through onCheckChange.
        agreementListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        binding.agreementContent.setLayoutManager(new LinearLayoutManager(mContext));
        binding.agreementContent.setAdapter(agreementListAdapter);
    }
}
