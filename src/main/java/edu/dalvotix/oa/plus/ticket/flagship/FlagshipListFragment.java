/*
 * Shows a list of flagship items and a cart shortcut, fed by two view models scoped to the host
 * activity: FlagshipViewModel supplies the list and its load status, and MainViewModel supplies
 * the cart summary and its own status. Observers registered in onCreate turn each LiveData change
 * into a busy mask, a dialog, a rebuilt list adapter, or a cart countdown and item count. onResume
 * starts both loads each time the screen becomes visible. Item taps and the cart button lead to
 * other destinations, with guards against stale navigation, and the cart timeout dialog refreshes
 * the access token and then reloads the cart summary.
 */
package edu.dalvotix.oa.plus.ticket.flagship;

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

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.FlagshipListFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipBriefDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

import java.util.List;

/**
 * Cart countdown, busy mask, confirm dialogs and the shared dialog field come from
 * BaseCartFragment; this class wires them to its view models and views.
 */
public class FlagshipListFragment extends BaseCartFragment {
    private static final String TAG = "FlagshipListFragment";
    /**
     * Obtained from the activity's ViewModelProvider, so the instance and its LiveData outlive
     * this fragment's recreation and are shared with other fragments of the same activity.
     */
    private FlagshipViewModel viewModel;
    private MainViewModel mainViewModel;
    /**
     * Assigned in onCreateView and null before it; observers that touch it rely on LiveData
     * delivering only once the fragment is started, which is after the view exists.
     */
    private FlagshipListFragBinding binding;

    @Override
    protected void initTalkBack() {
        // TalkBack 控制在這裡, 各 Fragment 分別 override
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because onCreate runs only while the fragment is
        // attached.
        viewModel = ViewModelProviders.of(getActivity()).get(FlagshipViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        // Observers use the fragment itself as lifecycle owner, so they are removed on destroy and
        // not per view; each is registered once per fragment instance.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // The mask is dismissed first on every status, so any status other than PROCESSING
                // leaves it hidden, and PROCESSING shows it again.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // The status is reset before the error dialog is shown; unlike the
                        // no-internet path below, this dialog is shown even if a confirm dialog is
                        // already open.
                        viewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        });
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorMessageDto) {
                dismissBusyMask();
                // Any null level, whether the wrapper, its DTO or the code, skips handling
                // entirely, including the clearErrorMessage call.
                if (errorMessageDto != null
                        && errorMessageDto.getErrorMessageDto() != null
                        && errorMessageDto.getErrorMessageDto().code != null) {
                    int code = errorMessageDto.getErrorMessageDto().code;
                    if (code == ServerErrorCode.NO_INTERNET_ERROR) {
                        // Several failed requests while offline would each report
                        // NO_INTERNET_ERROR; the check keeps a single confirm dialog on screen.
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(
                                    getResources().getString(ResourceIds.string.common_command_fail_title),
                                    getResources().getString(ResourceIds.string.common_command_fail_message));
                        }
                    } else {
                        showDefaultErrorMessage();
                    }
                    // Clearing after handling keeps an activity-scoped error from being shown
                    // again to an observer that attaches later.
                    viewModel.clearErrorMessage();
                }
            }
        });
        // Same handling as the flagship status observer, but without a server-error case, so that
        // status from MainViewModel only hides the mask.
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                }
            }
        });
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorMessageDto) {
                dismissBusyMask();
                if (errorMessageDto != null
                        && errorMessageDto.getErrorMessageDto() != null
                        && errorMessageDto.getErrorMessageDto().code != null) {
                    int code = errorMessageDto.getErrorMessageDto().code;
                    // Unauthorized and ProfileNotCompleteAuthError produce no dialog on this
                    // screen, yet still fall through to clearErrorMessage below.
                    switch (code) {
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            break;
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        default:
                            showDefaultErrorMessage();
                    }
                    mainViewModel.clearErrorMessage();
                }
            }
        });
        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                // Each cart summary restarts the countdown on the cart view and refreshes the item
                // badge, so reloading the summary is how the countdown is renewed.
                startCountdown(cartBriefDto, true, binding.cart);
                setItemCount(cartBriefDto, binding.itemCount);
            }
        });
        viewModel.getFlagshipListLiveData().observe(this, new Observer<List<FlagshipBriefDto>>() {
            @Override
            public void onChanged(List<FlagshipBriefDto> programBriefDtos) {
                // A null list is ignored, leaving whatever adapter is already attached in place.
                if (programBriefDtos == null) {
                    return;
                }
                // Every non-null emission builds a fresh adapter and layout manager and replaces
                // the old ones rather than updating data in place.
                FlagshipAdapter adapter = new FlagshipAdapter(programBriefDtos);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tap that arrives after detaching, or after navigation has already left
                        // this destination (for example a quick double tap), is dropped;
                        // navigating with this action from another destination would throw.
                        if (!isAdded()) {
                            return;
                        }
                        if (getNavController().getCurrentDestination().getId() != ResourceIds.id.flagshipListFragment) {
                            return;
                        }
                        // The id is read from the adapter's own data at the tapped position, so it
                        // matches the rows currently shown.
                        FlagshipFragmentArgs args =
                                new FlagshipFragmentArgs.Builder(((FlagshipAdapter) adapter).getData().get(position).id, true).build();
                        getNavController().navigate(ResourceIds.id.action_flagshipListFragment_to_flagshipFragment, args.toBundle());
                    }
                });
                // The empty view is inflated without a parent; the adapter shows it when the list
                // is empty.
                adapter.setEmptyView(View.inflate(mContext, ResourceIds.layout.program_list_empty_view, null));

                // Setting a new adapter also resets the list to the top after each reload.
                binding.flagshipList.setLayoutManager(new LinearLayoutManager(mContext));
                binding.flagshipList.setAdapter(adapter);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.flagship_list_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume instead of onCreate refreshes both the cart badge and the list
        // whenever the user comes back from a later screen.
        mainViewModel.getCartBriefInfo();
        viewModel.getFlagshipList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /**
         * 返回鈕
         */
        binding.backButton.setOnClickListener(event -> {
            // Guarded so a click delivered after detaching does not reach a nav controller the
            // fragment no longer owns.
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });


        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // signInByCache reports through the listener; only signInSuccess and signInFail
                // act, and each repeats the attached and current-destination guards used for item
                // taps.
                CognitoServiceUtil.newInstance(
                        new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {
                                // do nothing
                            }

                            @Override
                            public void signInSuccess(String username) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (getNavController().getCurrentDestination().getId() != ResourceIds.id.flagshipListFragment) {
                                    return;
                                }
                                // Both builder arguments are null when the cart is opened from
                                // this list.
                                CartFragmentArgs args =
                                        new CartFragmentArgs.Builder(null, null).build();
                                getNavController().navigate(ResourceIds.id.action_flagshipListFragment_to_cartFragment, args.toBundle());
                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signInFail(Exception error) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (getNavController().getCurrentDestination().getId() != ResourceIds.id.flagshipListFragment) {
                                    return;
                                }
                                // On failure the mask is cleared and the user is sent to the auth
                                // screen with CART and FLAGSHIP_LIST passed as its two builder
                                // values.
                                dismissBusyMask();
                                // 失敗轉為未登入
                                AuthFragmentArgs args =
                                        new AuthFragmentArgs.Builder(CoreSharedHelper.CART,
                                                CoreSharedHelper.FLAGSHIP_LIST,
                                                null).build();
                                getNavController().navigate(ResourceIds.id.action_flagshipListFragment_to_authFragment, args.toBundle());
                            }

                            @Override
                            public void signOutFail(Exception error) {
                                // do nothing
                            }
                        })
                        .signInByCache(mContext);
            }
        });

        /**
         * 下拉重新整理
         */
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is stopped at once rather than when loading ends; any further
                // progress display comes from the status observer.
                binding.swipeRefreshLayout.setRefreshing(false);
                // Only the list is reloaded on pull; the cart summary is refreshed in onResume and
                // after the timeout dialog.
                viewModel.getFlagshipList();
            }
        });
    }

    @Override
    protected void showTimeOutConfirm() {
        // Any dialog held in the shared field is dismissed first so that only the new one stays
        // referenced and visible.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Confirming and cancelling (back key or outside tap) run the same token refresh, so
        // leaving the dialog either way leads to the same result.
        dialog = new MaterialDialog
                .Builder(mContext)
                .title(ResourceIds.string.cart_timeout_title)
                .content(ResourceIds.string.cart_timeout_message)
                .positiveText(ResourceIds.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // 刷新 access token
                        CognitoServiceUtil.newInstance(
                                new CognitoServiceUtil.CognitoServiceUtilListener() {
                                    @Override
                                    public void needChangePassword(ChallengeContinuation continuation) {
                                        // do nothing
                                    }

                                    @Override
                                    public void signInSuccess(String username) {
                                        // After a successful refresh the cart summary is reloaded,
                                        // which reaches the cart observer and restarts the
                                        // countdown; a failed refresh changes nothing on screen.
                                        mainViewModel.getCartBriefInfo();
                                    }

                                    @Override
                                    public void signOutSuccess() {
                                        // do nothing
                                    }

                                    @Override
                                    public void signInFail(Exception error) {
                                        // do nothing
                                    }

                                    @Override
                                    public void signOutFail(Exception error) {
                                        // do nothing
                                    }
                                })
                                .updateAccessToken(mContext);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // 刷新 access token
                        CognitoServiceUtil.newInstance(
                                new CognitoServiceUtil.CognitoServiceUtilListener() {
                                    @Override
                                    public void needChangePassword(ChallengeContinuation continuation) {
                                        // do nothing
                                    }

                                    @Override
                                    public void signInSuccess(String username) {
                                        // Same as the confirm path: a new summary restarts the
                                        // countdown, while failure leaves the cart display as it
                                        // was.
                                        mainViewModel.getCartBriefInfo();
                                    }

                                    @Override
                                    public void signOutSuccess() {
                                        // do nothing
                                    }

                                    @Override
                                    public void signInFail(Exception error) {
                                        // do nothing
                                    }

                                    @Override
                                    public void signOutFail(Exception error) {
                                        // do nothing
                                    }
                                })
                                .updateAccessToken(mContext);
                    }
                })
                .build();
        // Shown immediately; the builder is tied to mContext, so this runs while the fragment
        // still has a context.
        dialog.show();
    }

    /**
     * 此畫面不顯示導覽列
     */
    @Override
    protected NavBarState getNavBarState() {
        // The base class reads this value to decide whether the navigation bar is visible while
        // this screen is shown.
        return NavBarState.HIDE;
    }
}
