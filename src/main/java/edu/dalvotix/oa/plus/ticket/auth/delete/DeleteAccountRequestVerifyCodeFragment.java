/*
 * Shows the account holder's masked phone number and mail address and, on confirm, asks the shared
 * DeleteAccountViewModel to send an account-deletion verification code. The view model is scoped
 * to the hosting activity, and results come back only through its status and error LiveData.
 * onCreate attaches both observers, and their cases choose between a busy mask, a dialog or
 * navigation. A success status moves on to the code-input screen, while back presses and the
 * criteria error unwind the back stack to earlier screens. The phone, mail and country code arrive
 * as navigation arguments read through DeleteAccountRequestVerifyCodeFragmentArgs.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import android.text.TextUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.DeleteAccountRequestVerifyCodeFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class DeleteAccountRequestVerifyCodeFragment extends BaseFragment {
    private DeleteAccountRequestVerifyCodeFragBinding binding;
    /**
     * Set in onCreate from the activity's ViewModelProvider, so other fragments of this activity
     * that ask for DeleteAccountViewModel get the same instance, and the resets called here affect
     * them too.
     */
    private DeleteAccountViewModel viewModel;

    public DeleteAccountRequestVerifyCodeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.delete_account_request_verify_code_frag, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.backButton.setOnClickListener(v -> handleBackPressed());
        // The confirm button only starts the request; its outcome reaches this screen later
        // through the observers registered in onCreate.
        this.binding.confirmButton.setOnClickListener(v -> viewModel.requestDeleteAccountVerifyCode());
    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is the scope owner, so the view model outlives this fragment and keeps its
        // state across the deletion screens.
        this.viewModel = ViewModelProviders.of(getActivity()).get(DeleteAccountViewModel.class);
        this.viewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            // Every emission first clears the mask, so only the PROCESSING case leaves one
            // visible; any other status ends with no mask showing.
            dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;

                case DATA_STATUS_REQUEST_DELETE_ACCOUNT_VERIFY_CODE_SUCCESS:
                    // Navigation to the code-input screen happens only when safeToNavigation
                    // passes for this fragment's own destination id; otherwise the success status
                    // has no effect here.
                    if (safeToNavigation(ResourceIds.id.deleteAccountRequestVerifyCodeFragment)) {
                        getNavController().navigate(ResourceIds.id.action_deleteAccountRequestVerifyCodeFragment_to_deleteAccountVerifyCodeInputFragment);
                    }
                    break;

                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;

                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    viewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                    break;

                default:
                    break;
            }
        });
        this.viewModel.getErrorMessageLiveData().observe(this, errorData -> {
            dismissBusyMask();
            // Errors are handled only when the wrapper, its DTO and the DTO code are all non-null;
            // otherwise no dialog is shown and clearErrorMessage is not called.
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        // Skipped while a confirm dialog is already up, so repeated offline errors
                        // do not open dialog after dialog.
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                        }
                        break;

                    // Unauthorized shows nothing on this screen, but control still reaches
                    // clearErrorMessage after the switch.
                    case ServerErrorCode.Unauthorized:
                        break;

                    case ServerErrorCode.FUNCTION_NOT_ENABLE:
                        // The click handler casts the activity to MainActivity and moves it to the
                        // browse destination, so this case requires MainActivity as the host.
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_error_occur), getResources().getString(ResourceIds.string.delete_account_error_function_not_enable), v -> {
                            closeConfirmDialog();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        });
                        break;

                    case ServerErrorCode.DeleteAccountNotMeetCriteria:
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_error_occur), getResources().getString(ResourceIds.string.delete_account_not_meet_criteria_message), v -> {
                            closeConfirmDialog();
                            // The agreement is reset and the stack is popped back to
                            // deleteAccountFragment, which stays on the stack because inclusive is
                            // false, so the flow resumes from that screen.
                            viewModel.resetAgreement();
                            if (safeToNavigation(ResourceIds.id.deleteAccountRequestVerifyCodeFragment)) {
                                getNavController().popBackStack(ResourceIds.id.deleteAccountFragment, false);
                            }
                        });
                        break;

                    default:
                        // Any other code shows the server's own message when it is non-empty and
                        // falls back to the default error text when it is null or empty.
                        if (!TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                            showConfirmDialog(getResources().getString(ResourceIds.string.common_error_occur), errorData.getErrorMessageDto().message);
                        } else {
                            showDefaultErrorMessage();
                        }
                        break;
                }
                // Runs after every case of the switch once a code is present, including
                // Unauthorized.
                viewModel.clearErrorMessage();
            }
        });
    }

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        // The phone is first joined with the country code and then masked using that same country
        // code. Each fromBundle call re-reads the arguments and throws IllegalArgumentException if
        // phone, mail or countryCode is absent.
        this.binding.phoneValue.setText(OpenArtsUtil.getInstance().maskPhone(mContext, DeleteAccountRequestVerifyCodeFragmentArgs.fromBundle(getArguments()).getCountryCode(), OpenArtsUtil.getInstance().phoneWithCountryCode(DeleteAccountRequestVerifyCodeFragmentArgs.fromBundle(getArguments()).getCountryCode(), DeleteAccountRequestVerifyCodeFragmentArgs.fromBundle(getArguments()).getPhone())));
        // TextUtils.isEmpty treats a null mail like an empty one, so both show the common_no_data
        // text instead of a masked address.
        if (TextUtils.isEmpty(DeleteAccountRequestVerifyCodeFragmentArgs.fromBundle(getArguments()).getMail())) {
            this.binding.mailValue.setText(getResources().getString(ResourceIds.string.common_no_data));
        } else {
            this.binding.mailValue.setText(OpenArtsUtil.getInstance().maskMail(mContext, DeleteAccountRequestVerifyCodeFragmentArgs.fromBundle(getArguments()).getMail()));
        }
    }

    @Override
    public void handleBackPressed() {
        // Confirming resets the shared view model and pops back to memberAttributeFragment,
        // keeping it on the stack; cancelling only closes the dialog. The layout's back button
        // goes through this same method.
        showConfirmCancelDialog(getResources().getString(ResourceIds.string.delete_account_cancel_title), getResources().getString(ResourceIds.string.delete_account_cancel_message), v -> {
            closeConfirmCancelDialog();
            viewModel.reset();
            getNavController().popBackStack(ResourceIds.id.memberAttributeFragment, false);
        }, v -> {
            closeConfirmCancelDialog();
        });
    }
}
