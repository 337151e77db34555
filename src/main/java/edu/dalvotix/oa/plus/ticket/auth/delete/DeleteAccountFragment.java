/*
 * Shows the checks run before an account is deleted and lets the user open each blocking item or
 * go on to the agreement. The view model is scoped to the activity, so it outlives this fragment,
 * and all of its LiveData observers are registered in onCreate. onResume asks for the checklist,
 * and its observer fills the user line, builds the adapter and shows the next button only when
 * deletion is allowed. The next button asks for the agreement, whose observer navigates on with
 * the phone, mail and country code taken from this fragment's arguments.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.DeleteAccountFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountAgreementDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountCheckListDto;
import edu.dalvotix.oa.plus.ticket.order.OrderFragmentArgs;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class DeleteAccountFragment extends BaseFragment {
    private DeleteAccountFragBinding binding;
    private DeleteAccountViewModel viewModel;
    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void handleBackPressed() {
        super.handleBackPressed();
        viewModel.resetCheckList();
        if (safeToNavigation(R.id.deleteAccountFragment))
            getNavController().popBackStack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() scopes the view model to the activity, so other fragments there that ask
        // for DeleteAccountViewModel get the same instance. Observers use the fragment as
        // lifecycle owner, so they are delivered to only once it is started, after onCreateView
        // has set binding.
        viewModel = ViewModelProviders.of(getActivity()).get(DeleteAccountViewModel.class);
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // The mask is dismissed on every status and shown again only for PROCESSING, so it
                // stays up only while a request is in progress.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        // The status is reset in the view model before the server-error dialog
                        // opens, and that dialog's button only closes it.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmDialog();
                                    }
                                });
                    }
                    break;
                    default:
                        break;
                }
            }
        });
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Data without an error code is ignored. clearErrorMessage runs after any coded
                // error, including codes that fall to the default message.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR: {
                            // The no-internet dialog is skipped if a confirm dialog is already
                            // showing, so repeated failures don't stack dialogs.
                            if (!isConfirmDialogShowing())
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                        case ServerErrorCode.Unauthorized: {

                        }
                        break;
                        case ServerErrorCode.FUNCTION_NOT_ENABLE: {
                            // The view model is reset, and closing the dialog switches the main
                            // activity's bottom navigation to the browse destination.
                            viewModel.reset();
                            showConfirmDialog(getResources().getString(R.string.common_error_occur), getResources().getString(R.string.delete_account_error_function_not_enable),
                                    view -> {
                                        closeConfirmDialog();
                                        ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                                    });
                        }
                        break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    viewModel.clearErrorMessage();
                }
            }
        });
        viewModel.getDeleteAccountAgreementLiveData().observe(this, new Observer<DeleteAccountAgreementDto>() {
            @Override
            public void onChanged(DeleteAccountAgreementDto deleteAccountAgreementDto) {
                // A null agreement is skipped. When a value arrives, resetAgreement is called
                // before navigate, and the agreement screen gets the DTO plus phone, mail and
                // country code from this fragment's arguments.
                if (deleteAccountAgreementDto == null) return;
                if (safeToNavigation(R.id.deleteAccountFragment)) {
                    DeleteAccountAgreementFragmentArgs fragmentArgs = new DeleteAccountAgreementFragmentArgs.Builder(deleteAccountAgreementDto,
                            DeleteAccountFragmentArgs.fromBundle(getArguments()).getPhone(),
                            DeleteAccountFragmentArgs.fromBundle(getArguments()).getMail(),
                            DeleteAccountFragmentArgs.fromBundle(getArguments()).getCountryCode())
                            .build();
                    viewModel.resetAgreement();
                    getNavController().navigate(R.id.action_deleteAccountFragment_to_deleteAccountAgreementFragment, fragmentArgs.toBundle());
                }
            }
        });
        viewModel.getDeleteAccountCheckListLiveData().observe(DeleteAccountFragment.this, new Observer<DeleteAccountCheckListDto>() {
            @Override
            public void onChanged(DeleteAccountCheckListDto deleteAccountCheckListDto) {
                // Emissions are dropped when the fragment is detached, the value is null, or
                // another destination is current. This way a reload that arrives while an order,
                // cart or other screen is on top does not rebuild this list.
                if (isDetached() ||
                        deleteAccountCheckListDto == null ||
                        getNavController() == null ||
                        getNavController().getCurrentDestination().getId() != R.id.deleteAccountFragment)
                    return;
                // Without a name, the line is empty if there is also no phone, and otherwise shows
                // the phone, joined with its country code and masked. With a name, it shows the
                // masked name, two spaces and the masked phone.
                binding.userInfo.setText((TextUtils.isEmpty(DeleteAccountFragmentArgs.fromBundle(getArguments()).getName())) ?
                        ((TextUtils.isEmpty(DeleteAccountFragmentArgs.fromBundle(getArguments()).getPhone())) ?
                                "" :
                                (OpenArtsUtil.getInstance().maskPhone(
                                        mContext,
                                        DeleteAccountFragmentArgs.fromBundle(getArguments()).getCountryCode(),
                                        OpenArtsUtil.getInstance().phoneWithCountryCode(
                                                DeleteAccountFragmentArgs.fromBundle(getArguments()).getCountryCode(),
                                                DeleteAccountFragmentArgs.fromBundle(getArguments()).getPhone())))) :
                        (OpenArtsUtil.getInstance().maskName(mContext, DeleteAccountFragmentArgs.fromBundle(getArguments()).getName()) + "  " + OpenArtsUtil.getInstance().maskPhone(
                                mContext,
                                DeleteAccountFragmentArgs.fromBundle(getArguments()).getCountryCode(),
                                OpenArtsUtil.getInstance().phoneWithCountryCode(
                                        DeleteAccountFragmentArgs.fromBundle(getArguments()).getCountryCode(),
                                        DeleteAccountFragmentArgs.fromBundle(getArguments()).getPhone()))));
                // A new adapter is built for each emission, and toList must order its values to
                // match the adapter's five positions.
                DeleteAccountCheckListAdapter adapter = new DeleteAccountCheckListAdapter(deleteAccountCheckListDto.toList());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The click guard uses isAdded rather than isDetached and also requires
                        // this destination to be current, so a tap during navigation does nothing.
                        if (!isAdded() || getNavController() == null ||
                                getNavController().getCurrentDestination().getId() != R.id.deleteAccountFragment)
                            return;
                        switch (position) {
                            case 0: {
                                // redirectTarget is read from the LiveData's current value.
                                // "orders" opens the order screen with argument 2, "tickets"
                                // switches the main navigation to the ticket tab, and any other
                                // value does nothing.
                                if (viewModel.getDeleteAccountCheckListLiveData().getValue().redirectTarget.equals("orders")) {
                                    OrderFragmentArgs fragmentArgs = new OrderFragmentArgs.Builder(2).build();
                                    getNavController().navigate(R.id.action_deleteAccountFragment_to_orderFragment, fragmentArgs.toBundle());
                                } else if (viewModel.getDeleteAccountCheckListLiveData().getValue().redirectTarget.equals("tickets")) {
                                    ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.TICKET);
                                }
                            }
                            break;
                            case 1: {
                                getNavController().navigate(R.id.action_deleteAccountFragment_to_bindingFragment);
                            }
                            break;
                            case 2: {
                                // Position 2 also opens the order screen, but with argument 1,
                                // while position 0 passes 2.
                                OrderFragmentArgs fragmentArgs = new OrderFragmentArgs.Builder(1).build();
                                getNavController().navigate(R.id.action_deleteAccountFragment_to_orderFragment, fragmentArgs.toBundle());
                            }
                            break;
                            case 3: {
                                getNavController().navigate(R.id.action_deleteAccountFragment_to_artCoinFragment);
                            }
                            break;
                            case 4: {
                                CartFragmentArgs fragmentArgs = new CartFragmentArgs.Builder(null, null).build();
                                getNavController().navigate(R.id.action_deleteAccountFragment_to_cartFragment, fragmentArgs.toBundle());
                            }
                            break;
                        }
                    }
                });

                binding.checkList.setLayoutManager(new LinearLayoutManager(mContext));
                binding.checkList.setAdapter(adapter);
                // The next button is visible only when canAccountBeDeleted is true. Otherwise it
                // is GONE and the agreement cannot be requested from this screen.
                binding.nextButton.setVisibility((deleteAccountCheckListDto.canAccountBeDeleted()) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container. The binding is kept in a
        // field because the checklist observer and onViewCreated both use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.delete_account_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The checklist is requested on every resume, so coming back from a screen opened from a
        // row requests it again.
        viewModel.getDeleteAccountCheckList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The back button and the user info line both run handleBackPressed, so either one resets
        // the checklist and leaves.
        binding.backButton.setOnClickListener(view1 -> {
            handleBackPressed();
        });

        binding.nextButton.setOnClickListener(view1 -> {
            // Only the request is made here. The agreement observer in onCreate does the
            // navigation once the DTO arrives.
            viewModel.getDeleteAccountAgreement();
        });

        binding.userInfo.setOnClickListener(view1 -> {
            handleBackPressed();
        });
    }
}
