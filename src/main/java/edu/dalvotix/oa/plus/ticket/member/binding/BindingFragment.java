/*
 * Shows a refreshable list of member bindings, with a header and an empty view that request
 * binding options, and navigates to the option, detail, cart or auth screens. Two activity-scoped
 * view models do the loading. Observers registered in onCreate turn their status, error and data
 * updates into busy masks, dialogs, list contents and navigation. onResume starts the list and
 * cart-summary requests each time the screen returns, and onViewCreated wires the list, header,
 * refresh gesture and buttons. Navigation from callbacks happens only while this fragment is still
 * the current destination, so late callbacks cannot push a screen twice.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.BindingFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingOptionDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingOptionList;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

public class BindingFragment extends BaseCartFragment {
    /**
     * Data-binding handle for the layout, assigned in onCreateView; observers and click handlers
     * reach every view through it.
     */
    private BindingFragBinding binding;

    /**
     * Scoped to the activity, not this fragment, so its state outlives this fragment's view and is
     * shared with any fragment of the same activity that asks for BindingViewModel.
     */
    private BindingViewModel viewModel;

    /**
     * Activity-scoped as well; supplies the cart summary and the shared status and error streams.
     */
    private MainViewModel mainViewModel;

    private static final String TAG = "BindingFragment";


    /**
     * Inflates a fresh empty-state layout with no parent on every call; its button requests the
     * option list, whose observer then opens the option screen.
     */
    private View getEmptyView(){
        View emptyView = View.inflate(mContext, ResourceIds.layout.binding_empty_view, null);
        emptyView.findViewById(ResourceIds.id.goBinding).setOnClickListener(view -> {
            viewModel.getMemberOptionList();
        });
        return emptyView;
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers below are registered with this fragment as lifecycle owner but use binding.
        // LiveData delivers only while the owner is at least started, which is after onCreateView
        // has assigned binding.
        viewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // The mask is cleared on every status change; only PROCESSING brings it back, so a
                // finished or failed request always removes it.
                dismissBusyMask();
                switch (dataStatus){

                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;

                    case DATA_STATUS_GET_HTML_CONTENT_FAIL:
                        showDefaultErrorMessage();
                        break;

                    // Success and failure both install the real empty view, so the button appears
                    // only once a load has ended, never while it is still running.
                    case DATA_STATUS_GET_MEMBER_BINDING_LIST_SUCCESS:
                    case DATA_STATUS_GET_MEMBER_BINDING_LIST_FAIL:
                        BindingAdapter adapter = (BindingAdapter) binding.bindingList.getAdapter();
                        if (adapter != null) {
                            adapter.setEmptyView(getEmptyView());
                        }
                        break;

                    // Swaps in a blank empty view before reloading, so the empty-state button does
                    // not flash while the list is refetched after a removal.
                    case DATA_STATUS_REMOVE_MEMBER_BINDING_SUCCESS:
                        ((BindingAdapter) binding.bindingList.getAdapter()).setEmptyView(new View(mContext));
                        viewModel.getMemberList();
                        break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Each null level means there is nothing to show; returning skips
                // clearErrorMessage as well.
                if (errorData == null) {
                    return;
                }
                if (errorData.getErrorMessageDto() == null) {
                    return;
                }
                if (errorData.getErrorMessageDto().code == null) {
                    return;
                }
                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        // Skipped while a confirm dialog is already open, so repeated offline
                        // errors do not stack dialogs.
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                        }
                        break;

                    // Unauthorized is consumed silently here: no message, but the error is still
                    // cleared below.
                    case ServerErrorCode.Unauthorized:
                        break;

                    default:
                        showDefaultErrorMessage();
                        break;
                }
                // Clearing the error keeps LiveData from redelivering the same error, and its
                // dialog, when this fragment becomes active again.
                viewModel.clearErrorMessage();
            }
        });


        viewModel.getMemberBindingOptionListLiveData().observe(this, new Observer<List<MemberBindingOptionDto>>() {
            @Override
            public void onChanged(List<MemberBindingOptionDto> memberBindingOptionDtos) {
                // A null value lets the list be cleared without triggering navigation.
                if (memberBindingOptionDtos == null) {
                    return;
                }
                // Navigation throws if the current destination lacks the action, so this guard
                // drops deliveries that arrive after the user has already left this screen.
                if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.bindingFragment) {
                    BindingOptionFragmentArgs args = new BindingOptionFragmentArgs.Builder(new MemberBindingOptionList(memberBindingOptionDtos)).build();
                    // Reset before navigating: LiveData redelivers its latest value when this
                    // fragment is active again, so an uncleared list would reopen the option
                    // screen on every return.
                    viewModel.resetMemberOptionList();
                    getNavController().navigate(ResourceIds.id.action_bindingFragment_to_bindingOptionFragment, args.toBundle());
                }
            }
        });

        viewModel.getMemberBindingListLiveData().observe(this, new Observer<List<MemberBindingDto>>() {
            @Override
            public void onChanged(List<MemberBindingDto> memberBindingDtos) {
                // A null list leaves the current rows in place.
                if(memberBindingDtos == null) {
                    return;
                }
                ((BindingAdapter) binding.bindingList.getAdapter()).setNewData(memberBindingDtos);
                ((BindingAdapter) binding.bindingList.getAdapter()).setEmptyView(getEmptyView());
            }
        });

        // Handles the shared view model's status the same way as above, minus the binding-specific
        // list cases.
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus){

                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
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
                if (errorData.getErrorMessageDto() == null) {
                    return;
                }
                if (errorData.getErrorMessageDto().code == null) {
                    return;
                }
                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                        }
                        break;
                    // An incomplete-profile error is ignored here and gets no message, like
                    // Unauthorized.
                    case ServerErrorCode.ProfileNotCompleteAuthError:
                        break;
                    case ServerErrorCode.Unauthorized:
                        break;

                    default:
                        showDefaultErrorMessage();
                        break;
                }
                mainViewModel.clearErrorMessage();
            }
        });

        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                // Each new cart summary goes to the base-class helpers with the cart button and
                // the item-count view; a null summary is passed through unchecked.
                startCountdown(cartBriefDto, true, binding.cart);
                setItemCount(cartBriefDto, binding.itemCount);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =  DataBindingUtil.inflate(inflater, ResourceIds.layout.binding_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity-scoped view model outlives this view, so it is reset when the view goes
        // away, before any later view is created for it.
        viewModel.reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the option, detail and cart screens, so the
        // list and cart reflect changes made there.
        mainViewModel.getCartBriefInfo();
        viewModel.getMemberList();
        // The adapter is null only if onViewCreated has not set it. A blank empty view hides the
        // empty-state button until the member-list status reports the load as done.
        if (binding.bindingList.getAdapter() != null) {
            ((BindingAdapter) binding.bindingList.getAdapter()).setEmptyView(new View(mContext));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getMemberList();
                // The spinner is stopped straight away, not when the list arrives.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        binding.cart.setOnClickListener(v -> {
            // A sign-in from cached credentials decides the target: success opens the cart,
            // failure opens the auth screen. The sign-out and password-change callbacks do
            // nothing.
            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                @Override
                public void signOutSuccess() {

                }

                @Override
                public void signOutFail(Exception e) {

                }

                @Override
                public void signInSuccess(String s) {
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.bindingFragment) {
                        // Both cart arguments are null for an entry from this screen.
                        CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                        getNavController().navigate(ResourceIds.id.action_bindingFragment_to_cartFragment, args.toBundle());
                    }
                }

                @Override
                public void signInFail(Exception e) {
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.bindingFragment) {
                        // The mask is cleared before leaving, so it does not stay over the auth
                        // screen.
                        dismissBusyMask();
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.SEAT, CoreSharedHelper.SEAT, null).build();
                        getNavController().navigate(ResourceIds.id.action_bindingFragment_to_authFragment, args.toBundle());
                    }
                }

                @Override
                public void needChangePassword(ChallengeContinuation challengeContinuation) {

                }
            }).signInByCache(mContext);
        });

        // isAdded guards against a tap that arrives after the fragment is detached, when
        // getNavController cannot be used.
        binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });


        // Starts empty; rows arrive through setNewData in the member-list observer.
        BindingAdapter bindingAdapter = new BindingAdapter(Lists.newArrayList());

        View headerView = View.inflate(mContext, ResourceIds.layout.add_binging_header_view, null);
        // Uses the same request as the empty view's button, so both entry points open the option
        // screen through the option-list observer.
        headerView.findViewById(ResourceIds.id.goBinding).setOnClickListener(v -> {
            viewModel.getMemberOptionList();
        });
        bindingAdapter.addHeaderView(headerView);
        bindingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.bindingFragment) {

                    // The tapped row's DTO is taken from the adapter's data at the reported
                    // position and passed to the detail screen.
                    BindingDetailFragmentArgs args = new BindingDetailFragmentArgs.Builder((MemberBindingDto) adapter.getData().get(position)).build();
                    getNavController().navigate(ResourceIds.id.action_bindingFragment_to_bindingDetailFragment, args.toBundle());
                }
            }
        });

        binding.bindingList.setLayoutManager(new LinearLayoutManager(mContext));
        // 15 dp is converted to pixels for the device density and passed as the third spacing
        // value; the other three are zero.
        binding.bindingList.addItemDecoration(new OAPlusItemDecoration(0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 15), 0));
        binding.bindingList.setAdapter(bindingAdapter);
    }



    @Override
    protected NavBarState getNavBarState() {
        // This screen hides the navigation bar.
        return NavBarState.HIDE;
    }

    @Override
    protected void showTimeOutConfirm() {
        // Any earlier dialog is dismissed first, but only when dialogSafeToClose allows it, before
        // the field is replaced with the timeout dialog.
        if (dialog != null) {
            if (dialogSafeToClose(dialog)) {
                dialog.dismiss();
            }
        }
        dialog = new MaterialDialog.Builder(mContext).title(ResourceIds.string.cart_timeout_title).content(ResourceIds.string.cart_timeout_message).positiveText(ResourceIds.string.common_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Confirming refreshes the access token; on success the cart summary is fetched
                // again, which feeds the countdown through the cart observer.
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signOutSuccess() {
                    }

                    @Override
                    public void signOutFail(Exception e) {
                    }

                    @Override
                    public void signInSuccess(String s) {
                        mainViewModel.getCartBriefInfo();
                    }

                    @Override
                    public void signInFail(Exception e) {
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }
                }).updateAccessToken(mContext);
            }
        }).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog, for example with back or an outside tap, runs the same
                // token refresh and cart reload as confirming, so both ways out behave alike.
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signOutSuccess() {
                    }

                    @Override
                    public void signOutFail(Exception e) {
                    }

                    @Override
                    public void signInSuccess(String s) {
                        mainViewModel.getCartBriefInfo();
                    }

                    @Override
                    public void signInFail(Exception e) {
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }
                }).updateAccessToken(mContext);
            }
        }).build();
        dialog.show();
        // The item-count view is made visible after the dialog is shown; the cart reload after a
        // token refresh updates its value.
        binding.itemCount.setVisibility(View.VISIBLE);
    }
}
