/*
 * Runs the member tab of the main activity: a profile header, a sectioned option list, a cart
 * countdown toggle with an item badge, a sign-out button and the app version. onCreate subscribes
 * to LiveData on seven view models scoped to the activity. It turns their data-status and error
 * events into dialogs, and turns profile, policy, favorite, mission and notification updates into
 * header text, row badges or navigation. onViewCreated builds the list and restores a cached
 * Cognito session. Each row click goes through MemberOptionClickListener, which signs in by cache
 * for protected rows and hands off to a listener class that either navigates after a
 * profile-completeness check or routes to the auth screen. Most navigation first checks that the
 * fragment is added and that the nav controller still sits on the member destination.
 */
package edu.dalvotix.oa.plus.ticket.member;

import android.text.TextUtils;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.PolicyFragmentArgs;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.MemberFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.coin.ArtCoinViewModel;
import edu.dalvotix.oa.plus.ticket.member.favorite.AreaList;
import edu.dalvotix.oa.plus.ticket.member.favorite.CategoryList;
import edu.dalvotix.oa.plus.ticket.member.favorite.FavoriteConfigFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.FavoriteConfigDto;
import edu.dalvotix.oa.plus.ticket.model.MessageTabStatusDto;
import edu.dalvotix.oa.plus.ticket.model.MissionStateDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.ProfileDto;
import edu.dalvotix.oa.plus.ticket.notification.NotificationViewModel;
import edu.dalvotix.oa.plus.ticket.order.OrderFragmentArgs;
import edu.dalvotix.oa.plus.ticket.search.SearchViewModel;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.ticket.TicketManageViewModel;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import android.Manifest;
import androidx.navigation.NavDirections;
import com.tbruyelle.rxpermissions2.RxPermissions;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.qrcode.QRCodeFragmentArgs;
import edu.dalvotix.oa.plus.ticket.widget.WebFragmentArgs;
import edu.dalvotix.oa.plus.ticket.notification.NotificationFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class MemberFragment extends BaseCartFragment {
    private static final String TAG = "MemberFragment";

    /**
     * Mission status value compared with MissionStateDto.status. When they match, the art-coin row
     * shows the in-progress message, both when setOptionList builds the list and when the
     * mission-state observer runs later.
     */
    private static final int MISSION_STATE_IN_PROGRESS = 1;

    /**
     * Inflated anew in onCreateView. The nested listener classes read it through getBinding and
     * treat null as a sign that the view is gone, so they return without touching the UI.
     */
    private MemberFragBinding binding;
    /**
     * Holds the profile, privacy-policy and favorite-config LiveData. The header, the policy
     * screen and the favorite screen are all driven from these values.
     */
    private MemberViewModel viewModel;
    /**
     * Carries the cart brief, the sign-out result and the general data status. The sign-out
     * teardown in onCreate is triggered by its DATA_STATUS_SIGN_OUT_SUCCESS value.
     */
    private MainViewModel mainViewModel;
    private SearchViewModel searchViewModel;
    private CollectViewModel collectViewModel;
    private TicketManageViewModel ticketManageViewModel;
    private ArtCoinViewModel artCoinViewModel;
    private NotificationViewModel notificationViewModel;
    /**
     * Rebuilt by setOptionList each time the view is created. Observers find rows in it by
     * comparing title text, and some of them test it for null because their LiveData can deliver a
     * value before the first build.
     */
    private MemberOptionAdapter adapter;

    /**
     * Keeps the bottom navigation bar shown while this screen is on top.
     */
    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.SHOW;
    }

    /**
     * Registers every observer once per fragment instance, with the fragment itself as lifecycle
     * owner. They therefore keep receiving values across view recreation until the fragment is
     * destroyed. The method also handles a pending jump to the art-coin track screen at the end.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders.of(getActivity()) scopes each model to the hosting activity. Their
        // values outlive this fragment and are visible to other fragments that use the same
        // models, which is why onDestroyView resets several of them.
        viewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        searchViewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        ticketManageViewModel = ViewModelProviders.of(getActivity()).get(TicketManageViewModel.class);
        artCoinViewModel = ViewModelProviders.of(getActivity()).get(ArtCoinViewModel.class);
        notificationViewModel = ViewModelProviders.of(getActivity()).get(NotificationViewModel.class);

        // Each DataStatus observer dismisses the busy mask first. A maintenance status opens the
        // maintenance dialog; a server-error or timeout status opens a confirm dialog whose button
        // runs timeoutRefresh and then closes it. Statuses not listed fall through the switch and
        // change nothing.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // The status is reset before the dialog is shown, so the model no longer
                        // holds the error value once the dialog is up.
                        viewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retries the sign-in check, today-ticket check and coin
                                        // mission fetch, then closes the dialog. The retry does
                                        // not repeat the specific request that timed out.
                                        timeoutRefresh();

                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;
                }
            }
        });

        // Each error observer ignores data whose dto or code is null, and does not clear it. For a
        // set code: no-internet shows a single command-fail dialog, skipped if a confirm dialog is
        // already open; Unauthorized is dropped silently; any other code shows the default error
        // message.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData != null && errorData.getErrorMessageDto() != null) {
                    if (errorData.getErrorMessageDto().code != null) {
                        switch (errorData.getErrorMessageDto().code) {
                            case ServerErrorCode.NO_INTERNET_ERROR:
                                if (!isConfirmDialogShowing()) {
                                    showConfirmDialog(
                                            getResources().getString(R.string.common_command_fail_title),
                                            getResources().getString(R.string.common_command_fail_message)
                                    );
                                }
                                break;

                            case ServerErrorCode.Unauthorized:
                                break;

                            default:
                                showDefaultErrorMessage();
                                break;
                        }

                        // Clearing happens only after a code has been handled, so a handled error
                        // is not shown again when LiveData redelivers its last value.
                        viewModel.clearErrorMessage();
                    }
                }
            }
        });

        // Same status handling as the member model, applied to the collection model. Its retry
        // button also runs the shared timeoutRefresh.
        collectViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        collectViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        timeoutRefresh();

                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;
                }
            }
        });

        // Same error handling as the member model, with Unauthorized ignored and the error cleared
        // afterwards.
        collectViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData != null && errorData.getErrorMessageDto() != null) {
                    if (errorData.getErrorMessageDto().code != null) {
                        switch (errorData.getErrorMessageDto().code) {
                            case ServerErrorCode.NO_INTERNET_ERROR:
                                if (!isConfirmDialogShowing()) {
                                    showConfirmDialog(
                                            getResources().getString(R.string.common_command_fail_title),
                                            getResources().getString(R.string.common_command_fail_message)
                                    );
                                }
                                break;

                            case ServerErrorCode.Unauthorized:
                                break;

                            default:
                                showDefaultErrorMessage();
                                break;
                        }

                        collectViewModel.clearErrorMessage();
                    }
                }
            }
        });

        // A null profile, as before sign-in or after reset, leaves the header untouched. An empty
        // name shows the no-name placeholder and a prompt to finish sign-up. Otherwise the name is
        // masked by OpenArtsUtil.maskName and formatted into member_name, and the message invites
        // editing.
        viewModel.getProfileLiveData().observe(this, new Observer<ProfileDto>() {
            @Override
            public void onChanged(ProfileDto profileDto) {
                if (profileDto == null) {
                    return;
                }

                if (TextUtils.isEmpty(profileDto.name)) {
                    binding.userName.setText(getResources().getString(R.string.member_no_name_message));
                    // The message text also serves as state: the message click handler compares it
                    // with member_suggest_sign_in to choose between the sign-in screen and the
                    // profile form.
                    binding.message.setText(getResources().getString(R.string.member_suggest_finish_sign_up));
                } else {
                    binding.userName.setText(String.format(getResources().getString(R.string.member_name), OpenArtsUtil.getInstance().maskName(mContext, profileDto.name)));
                    binding.message.setText(getResources().getString(R.string.member_edit_profile));
                }

                // Shown in both branches, because sign-out and a failed cache sign-in hide the
                // name view.
                binding.userName.setVisibility(View.VISIBLE);
            }
        });

        // Delivers the policy fetched when the policy row is tapped. The destination check matters
        // because action_memberFragment_to_policyFragment is defined from the member destination,
        // and navigating by that action from another destination makes the Navigation component
        // throw.
        viewModel.getPrivacyPolicyLiveData().observe(this, new Observer<PolicyDto>() {
            @Override
            public void onChanged(PolicyDto policyDto) {
                if (policyDto == null) {
                    return;
                }

                if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.memberFragment) {
                    // The row title doubles as the policy screen title, and the fetched PolicyDto
                    // is passed along in the arguments.
                    PolicyFragmentArgs policyFragmentArgs = new PolicyFragmentArgs.Builder(
                            getResources().getString(R.string.member_option_policy),
                            policyDto
                    ).build();

                    getNavController().navigate(R.id.action_memberFragment_to_policyFragment, policyFragmentArgs.toBundle());
                }
            }
        });

        // The favorite config is one of three inputs. checkFavoriteDataReady opens the favorite
        // screen only when the config, the area list and the category list are all present, so
        // whichever input arrives last does the navigation.
        viewModel.getFavoriteConfigLiveData().observe(this, new Observer<FavoriteConfigDto>() {
            @Override
            public void onChanged(FavoriteConfigDto favoriteConfigDto) {
                if (favoriteConfigDto == null) {
                    return;
                }

                checkFavoriteDataReady();
            }
        });

        // Handles the search model's general statuses plus the area and category list results
        // requested by FavoriteSignInListener.
        searchViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        searchViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        timeoutRefresh();

                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;

                    // Area and category success share one branch through fall-through, so each
                    // arrival re-checks whether all three favorite inputs are ready.
                    case DATA_STATUS_GET_AREA_LIST_SUCCESS:

                    case DATA_STATUS_GET_CATEGORY_LIST_SUCCESS:
                        checkFavoriteDataReady();
                        break;

                    // Either list failure shows the same fixed toast. The failed list stays null,
                    // so checkFavoriteDataReady cannot pass and the favorite screen is not opened.
                    case DATA_STATUS_GET_AREA_LIST_FAIL:

                    case DATA_STATUS_GET_CATEGORY_LIST_FAIL:
                        Toast.makeText(mContext, "取得喜好設定失敗", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });

        // The main model adds two statuses the others lack: no-internet, and sign-out success,
        // which tears down all signed-in UI and local session state.
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        mainViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        timeoutRefresh();

                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;

                    // Unlike the per-model error observers, this branch shows the command-fail
                    // dialog without checking whether a confirm dialog is already open.
                    case DATA_STATUS_NO_INTERNET:
                        showConfirmDialog(
                                getResources().getString(R.string.common_command_fail_title),
                                getResources().getString(R.string.common_command_fail_message)
                        );
                        break;

                    // Reached after the sign-out dialog's positive button calls
                    // unsubscribeDeviceAndSignOut and the model reports success.
                    case DATA_STATUS_SIGN_OUT_SUCCESS:
                        // Reset the signed-in state on the main thread
                        io.reactivex.Completable.complete().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Action() {
                            @Override
                            public void run() throws Exception {
                                dismissBusyMask();

                                // Local state is cleared in order: the value set through
                                // setCurrentAC, the header, the shopping cart, the member and
                                // ticket models, the cached Cognito session, the access token, the
                                // coupon mapping and the MainActivity flags.
                                CoreSharedHelper.getInstance().setCurrentAC(null);

                                binding.userName.setVisibility(View.GONE);

                                mainViewModel.clearShoppingCart();

                                // Resetting the member model drops the cached profile. A later tap
                                // on the message then goes to sign-in instead of the profile form,
                                // and checkProfileCompleted fails until a new profile loads.
                                viewModel.reset();
                                ticketManageViewModel.reset();

                                // Ends the cached Cognito session, so later signInByCache calls
                                // fail and protected rows route to the auth screen.
                                CognitoServiceUtil.newInstance().signOut(mContext);

                                CoreSharedHelper.getInstance().setAccessToken(null);

                                binding.signOut.setVisibility(View.GONE);
                                binding.message.setText(getResources().getString(R.string.member_suggest_sign_in));

                                CoreSharedHelper.getInstance().clearCouponMapping();

                                ((MainActivity) getActivity()).setHasTodayTicket(false);
                                ((MainActivity) getActivity()).setHasNotify(false);

                                // Stops the countdown that the cart observer started. The cart
                                // toggle's text in every state is then blanked and its content
                                // description set to the empty-cart text.
                                stopCountDown();

                                binding.cart.setText("");
                                binding.cart.setTextOn("");
                                binding.cart.setTextOff("");
                                binding.cart.setContentDescription(getResources().getString(R.string.description_cart_empty));

                                // The item badge is emptied and hidden, matching the cleared
                                // shopping cart.
                                binding.itemCount.setText("");
                                binding.itemCount.setVisibility(View.GONE);

                                // Finds the notification row by its title and clears its badge.
                                // The loop breaks after the first match, and rows with a null
                                // title would not reach equals because headers are skipped first.
                                for (final MemberSectionEntity item : adapter.getData()) {
                                    if (!item.isHeader) {
                                        if (item.t.title.equals(getResources().getString(R.string.member_option_notification_and_bulletin))) {
                                            item.t.notify = false;

                                            adapter.notifyItemChanged(adapter.getData().indexOf(item));
                                            break;
                                        }
                                    }
                                }

                                // 清除Analytics的UserId (不登入)
                                AnalyticsLogger.getInstance().clearUserId();
                            }
                        });
                        break;
                }
            }
        });

        // Each cart brief update restarts the countdown on the cart toggle and refreshes the item
        // badge through the inherited startCountdown and setItemCount helpers.
        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBrief) {
                startCountdown(cartBrief, true, binding.cart);

                setItemCount(cartBrief, binding.itemCount);
            }
        });

        // Same error handling as the member model. ProfileNotCompleteAuthError is also dropped
        // silently here, alongside Unauthorized.
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData != null && errorData.getErrorMessageDto() != null) {
                    if (errorData.getErrorMessageDto().code != null) {
                        switch (errorData.getErrorMessageDto().code) {
                            case ServerErrorCode.NO_INTERNET_ERROR:
                                if (!isConfirmDialogShowing()) {
                                    showConfirmDialog(
                                            getResources().getString(R.string.common_command_fail_title),
                                            getResources().getString(R.string.common_command_fail_message)
                                    );
                                }
                                break;

                            case ServerErrorCode.Unauthorized:
                            case ServerErrorCode.ProfileNotCompleteAuthError:
                                break;

                            default:
                                showDefaultErrorMessage();
                                break;
                        }

                        mainViewModel.clearErrorMessage();
                    }
                }
            }
        });

        // Same status handling for the ticket-manage model, with its own reset before the retry
        // dialog.
        ticketManageViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        ticketManageViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        timeoutRefresh();

                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;
                }
            }
        });

        // Same error handling as the main model: both Unauthorized and ProfileNotCompleteAuthError
        // are ignored, and other codes are shown and then cleared.
        ticketManageViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData != null && errorData.getErrorMessageDto() != null) {
                    if (errorData.getErrorMessageDto().code != null) {
                        switch (errorData.getErrorMessageDto().code) {
                            case ServerErrorCode.NO_INTERNET_ERROR:
                                if (!isConfirmDialogShowing()) {
                                    showConfirmDialog(
                                            getResources().getString(R.string.common_command_fail_title),
                                            getResources().getString(R.string.common_command_fail_message)
                                    );
                                }
                                break;

                            case ServerErrorCode.Unauthorized:
                            case ServerErrorCode.ProfileNotCompleteAuthError:
                                break;

                            default:
                                showDefaultErrorMessage();
                                break;
                        }

                        ticketManageViewModel.clearErrorMessage();
                    }
                }
            }
        });

        // Pushes the today-ticket flag to MainActivity whenever checkHasTodayTickets, called from
        // onResume and timeoutRefresh, publishes a value. A null value means no answer yet and
        // changes nothing.
        ticketManageViewModel.getHasTodayTicketsLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasTodayTickets) {
                if (hasTodayTickets == null) {
                    return;
                }

                ((MainActivity) getActivity()).setHasTodayTicket(hasTodayTickets);
            }
        });

        // Same status handling for the art-coin model.
        artCoinViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        artCoinViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        timeoutRefresh();

                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;
                }
            }
        });

        // Same error handling as the member model, applied to the art-coin model.
        artCoinViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData != null && errorData.getErrorMessageDto() != null) {
                    if (errorData.getErrorMessageDto().code != null) {
                        switch (errorData.getErrorMessageDto().code) {
                            case ServerErrorCode.NO_INTERNET_ERROR:
                                if (!isConfirmDialogShowing()) {
                                    showConfirmDialog(
                                            getResources().getString(R.string.common_command_fail_title),
                                            getResources().getString(R.string.common_command_fail_message)
                                    );
                                }
                                break;

                            case ServerErrorCode.Unauthorized:
                                break;

                            default:
                                showDefaultErrorMessage();
                                break;
                        }

                        artCoinViewModel.clearErrorMessage();
                    }
                }
            }
        });

        // Only the in-progress status writes the art-coin row's message. Any other status leaves
        // the row as it is, so a message set earlier is not cleared here.
        artCoinViewModel.getMissionStateLiveData().observe(this, new Observer<MissionStateDto>() {
            @Override
            public void onChanged(MissionStateDto missionStateDto) {
                if (missionStateDto == null) {
                    return;
                }

                // The art-coin row exists only when points are enabled, so finding no matching row
                // is a normal outcome and nothing happens.
                if (adapter != null && !adapter.getData().isEmpty()) {
                    for (final MemberSectionEntity item : adapter.getData()) {
                        if (!item.isHeader) {
                            if (item.t.title.equals(mContext.getString(R.string.member_option_art_coin))) {
                                if (missionStateDto.status == MISSION_STATE_IN_PROGRESS) {
                                    item.t.message = getString(R.string.art_coin_mission_in_progress);

                                    adapter.notifyItemChanged(adapter.getData().indexOf(item));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });

        // Same status handling for the notification model.
        notificationViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        notificationViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        timeoutRefresh();

                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;
                }
            }
        });

        // Same error handling as the member model, applied to the notification model.
        notificationViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData != null && errorData.getErrorMessageDto() != null) {
                    if (errorData.getErrorMessageDto().code != null) {
                        switch (errorData.getErrorMessageDto().code) {
                            case ServerErrorCode.NO_INTERNET_ERROR:
                                if (!isConfirmDialogShowing()) {
                                    showConfirmDialog(
                                            getResources().getString(R.string.common_command_fail_title),
                                            getResources().getString(R.string.common_command_fail_message)
                                    );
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
            }
        });

        // Fed by getAllMessageTabsStatus in onViewStateRestored. A null list is ignored.
        notificationViewModel.getMessageTabStatusListLiveData().observe(this, new Observer<List<MessageTabStatusDto>>() {
            @Override
            public void onChanged(List<MessageTabStatusDto> messageTabStatusDtoList) {
                if (messageTabStatusDtoList == null) {
                    return;
                }

                // Any tab with isHasNew lights the badge, and an empty list or a list with no new
                // tabs clears it. For example, tabs [false, true, false] stop at the second tab
                // with notify true.
                boolean notify = false;

                for (final MessageTabStatusDto messageTabStatusDto : messageTabStatusDtoList) {
                    if (messageTabStatusDto.isHasNew) {
                        notify = true;
                        break;
                    }
                }

                // The badge is written to the notification row when the adapter exists, and to
                // MainActivity in every case past the null check, so the activity's indicator
                // stays in step with the list.
                if (adapter != null) {
                    for (final MemberSectionEntity item : adapter.getData()) {
                        if (!item.isHeader) {
                            if (item.t.title.equals(getResources().getString(R.string.member_option_notification_and_bulletin))) {
                                item.t.notify = notify;

                                adapter.notifyItemChanged(adapter.getData().indexOf(item));
                                break;
                            }
                        }
                    }
                }

                ((MainActivity) getActivity()).setHasNotify(notify);
            }
        });

        // A one-shot request held in CoreSharedHelper to open the art-coin track screen. It is
        // cleared before the navigation attempt, so it fires at most once. Because it is checked
        // in onCreate, it applies only when a new fragment instance is created.
        if (CoreSharedHelper.getInstance().isGoCoin()) {
            CoreSharedHelper.getInstance().setGoCoin(false);

            dismissBusyMask();

            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.memberFragment) {
                getNavController().navigate(R.id.action_memberFragment_to_artCoinTrackFragment);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as Fragment.onCreateView requires. The
        // binding field is replaced each time the view is recreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.member_frag, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A one-shot request to open the order list. Unlike the coin flag, it is cleared only when
        // navigation actually happens, so it stays set if another destination is current.
        // OrderFragmentArgs gets 0 as its only argument.
        if (CoreSharedHelper.getInstance().isGoOrderList()) {
            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.memberFragment) {
                dismissBusyMask();

                CoreSharedHelper.getInstance().setGoOrderList(false);

                OrderFragmentArgs orderFragmentArgs = new OrderFragmentArgs.Builder(
                        0
                ).build();

                getNavController().navigate(R.id.action_memberFragment_to_orderFragment, orderFragmentArgs.toBundle());
            }
        }

        // The list is built before the sign-in check, so observers that look up rows by title find
        // an adapter in place.
        setOptionList();

        // Restores a cached session. Success shows sign-out and loads the profile, which fills the
        // header through the profile observer. Failure either shows the sign-in prompt or, for TLS
        // and Cognito internal errors, a command-fail dialog. Other exception types change
        // nothing.
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String token) {
                binding.signOut.setVisibility(View.VISIBLE);

                viewModel.getUserProfile();
            }

            @Override
            public void signInFail(Exception e) {
                // The callback can arrive after the view or activity has gone, so it returns
                // before touching binding or resources.
                if (!isAdded() || getActivity() == null || isDetached() || binding == null) {
                    return;
                }

                dismissBusyMask();

                if (e instanceof UserNotSignInException) {
                    binding.userName.setVisibility(View.GONE);
                    binding.message.setText(getResources().getString(R.string.member_suggest_sign_in));
                } else if ((e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) && !isConfirmDialogShowing()) {
                    showConfirmDialog(
                            getResources().getString(R.string.common_command_fail_title),
                            getResources().getString(R.string.common_command_fail_message)
                    );
                }
            }

            // Only the sign-in result matters for signInByCache, so the password-challenge and
            // sign-out callbacks do nothing.
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception e) {

            }
        }).signInByCache(mContext);

        binding.optionList.setLayoutManager(new LinearLayoutManager(mContext));

        // The cart opens only with a valid cached session; CartFragmentArgs gets two nulls.
        // Without one, the user is sent to auth with the CART and PROGRAM_LIST markers as
        // AuthFragmentArgs values.
        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String token) {
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.memberFragment) {
                            CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(
                                    null,
                                    null
                            ).build();

                            getNavController().navigate(R.id.action_memberFragment_to_cartFragment, cartFragmentArgs.toBundle());
                        }
                    }

                    @Override
                    public void signInFail(Exception e) {
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.memberFragment) {
                            dismissBusyMask();

                            AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                                    CoreSharedHelper.CART,
                                    CoreSharedHelper.PROGRAM_LIST,
                                    null
                            ).build();

                            getNavController().navigate(R.id.action_memberFragment_to_authFragment, authFragmentArgs.toBundle());
                        }
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }
                }).signInByCache(mContext);
            }
        });

        // Chooses by the current message text. The sign-in prompt goes to auth with MEMBER as both
        // markers. Otherwise, if a profile is cached, it opens the attribute form.
        binding.message.setOnClickListener(v -> {
            if (binding.message.getText().equals(getResources().getString(R.string.member_suggest_sign_in))) {
                if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.memberFragment) {
                    dismissBusyMask();

                    AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                            CoreSharedHelper.MEMBER,
                            CoreSharedHelper.MEMBER,
                            null
                    ).build();

                    getNavController().navigate(R.id.action_memberFragment_to_authFragment, authFragmentArgs.toBundle());
                }
            } else {
                if (isAdded() && viewModel.getProfileLiveData().getValue() != null && getNavController().getCurrentDestination().getId() == R.id.memberFragment) {
                    final ProfileDto profileDto = viewModel.getProfileLiveData().getValue();

                    String gender;

                    // An empty name opens a partly filled form: only phone number, country code
                    // and the deletion flag are passed, notification is false and the other fields
                    // are null.
                    if (TextUtils.isEmpty(profileDto.name)) {
                        MemberAttributeFragmentArgs memberAttributeFragmentArgs = new MemberAttributeFragmentArgs.Builder(
                                null,
                                null,
                                profileDto.phoneNumber,
                                profileDto.countryCode,
                                false,
                                null,
                                null,
                                profileDto.isDeleteFunctionEnabled
                        ).build();

                        getNavController().navigate(R.id.action_memberFragment_to_memberAttributeFragment, memberAttributeFragmentArgs.toBundle());
                    } else {
                        // Gender codes map to gender_option entries as 1 to index 1, 2 to index 2
                        // and 3 to index 0; for example, code 3 yields the first array entry. A
                        // null gender uses the hint string, and any other code passes null.
                        if (profileDto.gender == null) {
                            gender = getResources().getString(R.string.auth_fill_attribute_gender_hint);
                        } else {
                            switch (profileDto.gender) {
                                case 1:
                                    gender = mContext.getResources().getStringArray(R.array.gender_option)[1];
                                    break;

                                case 2:
                                    gender = mContext.getResources().getStringArray(R.array.gender_option)[2];
                                    break;

                                case 3:
                                    gender = mContext.getResources().getStringArray(R.array.gender_option)[0];
                                    break;

                                default:
                                    gender = null;
                                    break;
                            }
                        }

                        // A named profile pre-fills every field of the attribute form, including
                        // the mapped gender label.
                        MemberAttributeFragmentArgs memberAttributeFragmentArgs = new MemberAttributeFragmentArgs.Builder(
                                profileDto.name,
                                profileDto.email,
                                profileDto.phoneNumber,
                                profileDto.countryCode,
                                profileDto.isNotification,
                                profileDto.birthday,
                                gender,
                                profileDto.isDeleteFunctionEnabled
                        ).build();

                        getNavController().navigate(R.id.action_memberFragment_to_memberAttributeFragment, memberAttributeFragmentArgs.toBundle());
                    }
                }
            }
        });

        // Stays empty if the package lookup fails, so the version view shows blank instead of a
        // malformed string.
        String version = "";

        try {
            PackageInfo packageInfo = mContext.getApplicationContext().getPackageManager().getPackageInfo(mContext.getPackageName(), 0);

            version = String.format(getResources().getString(R.string.member_version), packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException ignored) {

        }

        binding.version.setText(version);

        // Dismisses an earlier dialog only when dialogSafeToClose allows it, then asks for
        // confirmation. The positive button calls unsubscribeDeviceAndSignOut with the current
        // access token, and its success arrives later as DATA_STATUS_SIGN_OUT_SUCCESS in the main
        // status observer.
        binding.signOut.setOnClickListener(v -> {
            if (dialog != null && dialogSafeToClose(dialog)) {
                dialog.dismiss();
            }

            dialog = new MaterialDialog.Builder(mContext)
                    .content(getResources().getString(R.string.member_confirm_sign_out))
                    .positiveText(R.string.common_confirm)
                    .negativeText(R.string.common_cancel)
                    .onPositive((dialog, which) -> {
                        // UnSubscribe and sign out
                        mainViewModel.unsubscribeDeviceAndSignOut(CoreSharedHelper.getInstance().getAccessToken());
                    })
                    .build();

            dialog.show();
        });
    }

    /**
     * No accessibility setup is done for this screen.
     */
    @Override
    protected void initTalkBack() {
    }

    /**
     * Runs on every return to the screen. It checks point enablement on the activity, reloads the
     * cart brief, re-checks today tickets and fetches the coin mission state; each result arrives
     * through its observer.
     */
    @Override
    public void onResume() {
        super.onResume();

        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.checkEnablePoint();

        mainViewModel.getCartBriefInfo();

        ticketManageViewModel.checkHasTodayTickets();

        artCoinViewModel.getCoinMissionState();
    }

    /**
     * Fragments call this after onViewCreated even when no state was saved, so the notification
     * tab status is fetched on every view creation.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        notificationViewModel.getAllMessageTabsStatus();
    }

    /**
     * Records the member destination as the back-stack id, then resets the main status and error
     * and the member, search and collection models. The next view therefore does not replay
     * leftover values such as a policy or favorite config that would navigate again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        CoreSharedHelper.getInstance().setNavBackStackId(R.id.memberFragment);

        mainViewModel.resetDataStatus();
        mainViewModel.clearErrorMessage();
        viewModel.reset();
        searchViewModel.reset();
        collectViewModel.reset();
    }

    /**
     * Builds three sections with header entries, (true, title). Each option row holds an icon,
     * title, message and a flag; the flag is true only on the last row of each section, namely
     * scan, membership and contact.
     */
    private void setOptionList() {
        List<MemberSectionEntity> optionList = Lists.newArrayList();

        optionList.add(new MemberSectionEntity(true, mContext.getResources().getString(R.string.member_option_section_mine)));
        optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_orderlist_default, mContext.getString(R.string.member_option_record), null, false)));

        // The art-coin row appears only when points are enabled. Its message is pre-filled when an
        // in-progress mission state is already cached, which covers state that arrived before the
        // list was built.
        if (CoreSharedHelper.getInstance().isPointEnable()) {
            if (artCoinViewModel.getMissionStateLiveData().getValue() != null
                    && artCoinViewModel.getMissionStateLiveData().getValue().status == MISSION_STATE_IN_PROGRESS) {
                optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_point, mContext.getString(R.string.member_option_art_coin), getResources().getString(R.string.art_coin_mission_in_progress), false)));
            } else {
                optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_point, mContext.getString(R.string.member_option_art_coin), null, false)));
            }
        }

        optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_coupons_default, mContext.getString(R.string.member_option_coupon), null, false)));
        optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_notification_default, mContext.getString(R.string.member_option_notification_and_bulletin), null, false)));
        optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_like_default_ci, mContext.getString(R.string.member_option_collection_and_subscribe), null, false)));
        // The favourite row opens the favourite settings through MemberOptionClickListener (sign-in, then config, areas and categories).
        optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_like_default_ci, mContext.getString(R.string.member_option_favorite), null, false)));
        optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_scan_ci, mContext.getString(R.string.member_option_scan), null, true)));
        optionList.add(new MemberSectionEntity(true, mContext.getResources().getString(R.string.member_option_section_account)));
        optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_invoice_default, mContext.getString(R.string.member_option_invoice), null, false)));
        optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_memberships, mContext.getString(R.string.member_option_member), null, true)));
        optionList.add(new MemberSectionEntity(true, mContext.getResources().getString(R.string.member_option_section_system)));
        optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_help_center_ci, mContext.getString(R.string.member_option_service), null, false)));
        optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_branch, mContext.getString(R.string.member_option_order_distribution), null, false)));
        optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_terms_ci, mContext.getString(R.string.member_option_policy), null, false)));
        optionList.add(new MemberSectionEntity(new MemberOption(R.mipmap.icn_contact, mContext.getString(R.string.member_option_contact), null, true)));

        // A new adapter replaces any earlier one. Its click listener holds this fragment and
        // reaches private state through the static accessors below.
        adapter = new MemberOptionAdapter(optionList);
        binding.optionList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MemberOptionClickListener(this));
    }

    /**
     * Overrides the base cart timeout prompt. Confirming and cancelling both refresh the access
     * token and, on success, reload the cart brief; failures do nothing.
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
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }

                            @Override
                            public void signInSuccess(String userName) {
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
                        }).updateAccessToken(mContext);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }

                            @Override
                            public void signInSuccess(String userName) {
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
                        }).updateAccessToken(mContext);
                    }
                })
                .build();

        dialog.show();

        // The cart toggle ends invisible after this pair of calls.
        binding.cart.setVisibility(View.VISIBLE);
        binding.cart.setVisibility(View.INVISIBLE);
    }

    /**
     * Navigates only when the config, areas and categories are all non-null and the member
     * destination is current. For example, config arrives first and returns, areas arrive and
     * return, then categories arrive and navigate.
     */
    private void checkFavoriteDataReady() {
        if (viewModel.getFavoriteConfigLiveData().getValue() != null && searchViewModel.getAreasLiveData().getValue() != null && searchViewModel.getCategoriesLiveData().getValue() != null &&
                isAdded() && getNavController().getCurrentDestination().getId() == R.id.memberFragment) {
            // The area and category lists are wrapped in AreaList and CategoryList for the
            // argument bundle.
            FavoriteConfigFragmentArgs favoriteConfigFragmentArgs = new FavoriteConfigFragmentArgs.Builder(
                    viewModel.getFavoriteConfigLiveData().getValue(),
                    new AreaList(searchViewModel.getAreasLiveData().getValue()),
                    new CategoryList(searchViewModel.getCategoriesLiveData().getValue())
            ).build();

            // The three inputs are cleared before navigating, so returning to this screen cannot
            // re-trigger the favorite screen from stale values.
            viewModel.reset();
            searchViewModel.resetAreaList();
            searchViewModel.resetCategoryList();

            getNavController().navigate(R.id.action_memberFragment_to_favoriteConfigFragment, favoriteConfigFragmentArgs.toBundle());
        }
    }

    /**
     * Returns true only when a cached profile has a non-empty name. A null context returns false
     * quietly; every other failing case, including any exception, shows the profile-required
     * dialog and returns false.
     */
    private boolean checkProfileCompleted() {
        try {
            if (mContext == null) {
                return false;
            }

            if (viewModel == null) {
                showProfileRequiredDialog();
                return false;
            }

            LiveData<ProfileDto> profileLiveData = viewModel.getProfileLiveData();
            if (profileLiveData == null) {
                showProfileRequiredDialog();
                return false;
            }

            ProfileDto profile = profileLiveData.getValue();
            if (profile == null) {
                showProfileRequiredDialog();
                return false;
            }

            if (TextUtils.isEmpty(profile.name)) {
                showProfileRequiredDialog();
                return false;
            }

            return true;
        } catch (Exception e) {
            showProfileRequiredDialog();
            return false;
        }
    }

    /**
     * Shows a custom bottom dialog that fades and scales in over 300 ms. After 1000 ms it fades
     * out over another 300 ms, then dismisses itself and opens the attribute form, so navigation
     * happens about 1300 ms after showing.
     */
    private void showProfileRequiredDialog() {
        try {
            // Skipped when there is no context or activity, or the activity is finishing, since a
            // Dialog cannot be shown there.
            if (mContext == null || getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            final android.app.Dialog bottomAlert = new android.app.Dialog(mContext);
            bottomAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomAlert.setContentView(R.layout.dialog_profile_required);

            android.view.Window window = bottomAlert.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape show, and a 0.5 dim
                // darkens the screen behind it.
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                window.setDimAmount(0.5f);
            }

            android.view.View dialogContainer = bottomAlert.findViewById(R.id.dialog_container);
            if (dialogContainer != null) {
                // The container starts invisible at 80% size so the entrance animation grows it to
                // full size.
                dialogContainer.setAlpha(0f);
                dialogContainer.setScaleX(0.8f);
                dialogContainer.setScaleY(0.8f);
            }

            bottomAlert.show();

            if (dialogContainer != null) {
                dialogContainer.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300)
                        .setInterpolator(new android.view.animation.DecelerateInterpolator())
                        .start();
            }

            // After a second, fade the dialog out and open the profile form
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                // If the user dismissed the dialog within the first second, or the layout has no
                // dialog_container, nothing further happens and no navigation occurs.
                if (bottomAlert.isShowing() && dialogContainer != null) {
                    dialogContainer.animate()
                            .alpha(0f)
                            .scaleX(0.8f)
                            .scaleY(0.8f)
                            .setDuration(300)
                            .setInterpolator(new android.view.animation.DecelerateInterpolator())
                            .setListener(new android.animation.AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(android.animation.Animator animation) {
                                    try {
                                        if (bottomAlert.isShowing()) {
                                            bottomAlert.dismiss();
                                        }

                                        // Reads the cached profile again for the partial form.
                                        // When no profile is cached, the resulting exception is
                                        // caught below and no navigation happens.
                                        MemberAttributeFragmentArgs memberAttributeFragmentArgs = new MemberAttributeFragmentArgs.Builder(
                                                null,
                                                null,
                                                viewModel.getProfileLiveData().getValue().phoneNumber,
                                                viewModel.getProfileLiveData().getValue().countryCode,
                                                false,
                                                null,
                                                null,
                                                viewModel.getProfileLiveData().getValue().isDeleteFunctionEnabled
                                        ).build();

                                        getNavController().navigate(R.id.action_memberFragment_to_memberAttributeFragment, memberAttributeFragmentArgs.toBundle());
                                    } catch (Exception e) {
                                    }
                                }
                            })
                            .start();
                }
            }, 1000);

        } catch (Exception e) {
        }
    }

    /**
     * Retry action for the server-error dialogs. It repeats the today-ticket and mission checks
     * and re-runs the cached sign-in with the same handling as onViewCreated; a successful sign-in
     * reloads the profile.
     */
    private void timeoutRefresh() {
        ticketManageViewModel.checkHasTodayTickets();

        artCoinViewModel.getCoinMissionState();

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInSuccess(String userName) {
                binding.signOut.setVisibility(View.VISIBLE);

                viewModel.getUserProfile();
            }

            @Override
            public void signInFail(Exception e) {
                // Same guard as onViewCreated: the retry's callback may arrive after the view is
                // gone.
                if (!isAdded() || getActivity() == null || isDetached() || binding == null) {
                    return;
                }

                dismissBusyMask();

                if (e instanceof UserNotSignInException) {
                    binding.userName.setVisibility(View.GONE);
                    binding.message.setText(getResources().getString(R.string.member_suggest_sign_in));
                } else if ((e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) && !isConfirmDialogShowing()) {
                    showConfirmDialog(
                            getResources().getString(R.string.common_command_fail_title),
                            getResources().getString(R.string.common_command_fail_message)
                    );
                }
            }

            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception e) {

            }
        }).signInByCache(mContext);
    }

    /**
     * Package-level accessors let the static nested listener classes read the fragment's private
     * fields and call its private check, without holding an implicit outer reference.
     */
    static MemberFragBinding getBinding(MemberFragment fragment) {
        return fragment.binding;
    }

    static MemberViewModel getViewModel(MemberFragment fragment) {
        return fragment.viewModel;
    }

    static SearchViewModel getSearchViewModel(MemberFragment fragment) {
        return fragment.searchViewModel;
    }

    static NotificationViewModel getNotificationViewModel(MemberFragment fragment) {
        return fragment.notificationViewModel;
    }

    static boolean invokeCheckProfileCompleted(MemberFragment fragment) {
        return fragment.checkProfileCompleted();
    }

/**
 * Dispatches row taps by comparing the row title with each option string. Rows needing a session
 * go through signInByCache with a listener class that performs the follow-up; the other rows
 * navigate directly.
 */
static class MemberOptionClickListener implements BaseQuickAdapter.OnItemClickListener{
	final MemberFragment fragment;
	MemberOptionClickListener(MemberFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Section headers carry no option in t, so tapping one returns here.
		MemberSectionEntity item = ((MemberOptionAdapter)adapter).getData().get(position);
		if (item == null || item.t == null) {
			return;
		}
		MemberSectionEntity option = ((MemberOptionAdapter)adapter).getData().get(position);
		String option_string = option.t.title;
		if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_record))) {
			// The order row needs a session; OrderSignInListener navigates or routes to auth.
			CognitoServiceUtil.newInstance(new OrderSignInListener(this)).signInByCache(fragment.mContext);
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_art_coin))) {
			// The art-coin row skips the session check and only requires a completed profile
			// before navigating.
			if (fragment.isAdded()) {
				if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
					if (!MemberFragment.invokeCheckProfileCompleted(fragment)) {
						return;
					}
					fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_artCoinFragment);
				} 
			} 
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_notification_and_bulletin))) {
			CognitoServiceUtil.newInstance(new NotificationSignInListener(this)).signInByCache(fragment.mContext);
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_collection_and_subscribe))) {	
			CognitoServiceUtil.newInstance(new CollectSignInListener(this)).signInByCache(fragment.mContext);
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_favorite))) {
			CognitoServiceUtil.newInstance(new FavoriteSignInListener(this)).signInByCache(fragment.mContext);
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_coupon))) {
			CognitoServiceUtil.newInstance(new CouponSignInListener(this)).signInByCache(fragment.mContext);
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_scan))) {
			// Scanning needs camera permission. If it is already granted, the QR screen opens with
			// arguments (0, null); otherwise permission is requested and the screen opens if
			// granted, a toast is shown if denied, and request errors are ignored.
			RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
			if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
				if (fragment.isAdded()) {
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						QRCodeFragmentArgs args = new QRCodeFragmentArgs.Builder(0, null).build();
						fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_QRCodeFragment, args.toBundle());
					}
				} 
			} else {
				rxPermissions.request(Manifest.permission.CAMERA)
					.subscribe(permissionGranted->{
						if (permissionGranted) {
							if (fragment.isAdded()) {
								if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
									QRCodeFragmentArgs args = new QRCodeFragmentArgs.Builder(0, null).build();
									fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_QRCodeFragment, args.toBundle());
								}
							} 
						} else {
							Toast.makeText(fragment.mContext, "欲使用QR code請開啟相機權限", Toast.LENGTH_SHORT).show();
						} 
					}, throwable->{});
			} 
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_profile))) {
			// With no cached profile, the user goes to auth with MEMBER as both markers. With a
			// profile, an empty name opens the partial form and a named profile opens the filled
			// form, as in the header message handler.
			if (MemberFragment.getViewModel(fragment).getProfileLiveData().getValue() == null) {
				if (fragment.isAdded()) {
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						fragment.dismissBusyMask();
						AuthFragmentArgs arg_auth_fragment = new AuthFragmentArgs.Builder(CoreSharedHelper.MEMBER, CoreSharedHelper.MEMBER, null).build();
						fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_authFragment, arg_auth_fragment.toBundle());
					}
				} 
			} else {
				if (fragment.isAdded()) {
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						ProfileDto profile = MemberFragment.getViewModel(fragment).getProfileLiveData().getValue();
						if (TextUtils.isEmpty(profile.name)) {
							MemberAttributeFragmentArgs member_attribute_args = new MemberAttributeFragmentArgs.Builder(
								null, null, profile.phoneNumber, profile.countryCode, false, null, null, profile.isDeleteFunctionEnabled
							).build();
							fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_memberAttributeFragment, member_attribute_args.toBundle());
						} else {
							String gender_string = null;
							// Codes 1 to 3 map as in the message handler; any other code leaves
							// gender_string null.
							switch (profile.gender) {
							case 1:
								gender_string = fragment.mContext.getResources().getStringArray(ResourceIds.array.gender_option)[1];
								break;
							case 2:
								gender_string = fragment.mContext.getResources().getStringArray(ResourceIds.array.gender_option)[2];
								break;
							case 3:
								gender_string = fragment.mContext.getResources().getStringArray(ResourceIds.array.gender_option)[0];
								break;
							}
							MemberAttributeFragmentArgs member_attribute_args = new MemberAttributeFragmentArgs.Builder(
								profile.name, profile.email, profile.phoneNumber, profile.countryCode, profile.isNotification, profile.birthday, gender_string, profile.isDeleteFunctionEnabled
							).build();
							fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_memberAttributeFragment, member_attribute_args.toBundle());
						}
					} 
				}
			}
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_invoice))) {		
			// The invoice and membership rows both need a session. Membership goes through
			// BindingSignInListener.
			CognitoServiceUtil.newInstance(new InvoiceConfigSignInListener(this)).signInByCache(fragment.mContext);	
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_member))) {	
			CognitoServiceUtil.newInstance(new BindingSignInListener(this)).signInByCache(fragment.mContext);
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_service))) {		
			if(fragment.isAdded()) {
				if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
					// The service and distribution rows open ServiceFragment with fixed addresses
					// and need no session.
					ServiceFragmentArgs args = new ServiceFragmentArgs.Builder("https://service.tickets.example/faq/").build();
					fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_serviceFragment, args.toBundle());
				}
			}
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_order_distribution))) {		
			if(fragment.isAdded()) {
				if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
					ServiceFragmentArgs args = new ServiceFragmentArgs.Builder("https://www.tickets.example/location").build();
					fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_serviceFragment, args.toBundle());
				}
			}
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_policy))) {
			// Only requests the policy. The privacy-policy observer in onCreate performs the
			// navigation when the result arrives.
			MemberFragment.getViewModel(fragment).getPrivacyPolicy();
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_contact))) {			
			if(fragment.isAdded()) {
				if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
					// The contact row opens the general web fragment with a fixed address.
					WebFragmentArgs args = new WebFragmentArgs.Builder("https://www.tickets.example/contact").build();
					fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_webFragment, args.toBundle());
				}
			}
		}
	}
}

/**
 * Follow-up for the order row. Success opens the order list with argument 0 after the profile
 * check. A missing session goes to auth with the ORDER and MEMBER markers, TLS and Cognito
 * internal errors show a single command-fail dialog, and other exceptions are ignored.
 */
static class OrderSignInListener implements CognitoServiceUtil.CognitoServiceUtilListener {
    private final MemberOptionClickListener outer;

    OrderSignInListener(MemberOptionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void signInSuccess(final String username) {
        if (!outer.fragment.isAdded()) {
            return;
        }

        if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
            outer.fragment.dismissBusyMask();
            // A failed check has already shown the profile-required dialog, which leads to the
            // attribute form, so this path just stops.
            if (!MemberFragment.invokeCheckProfileCompleted(outer.fragment)) {
                return;
            }

            OrderFragmentArgs orderArgs = new OrderFragmentArgs.Builder(0)
                    .build();
            outer.fragment.getNavController().navigate(
                    ResourceIds.id.action_memberFragment_to_orderFragment, orderArgs.toBundle());
        }
    }

    @Override
    public void signInFail(final Exception exp) {
        // The fragment may be detached or its view destroyed by the time the asynchronous failure
        // arrives, so the UI is left untouched.
        if (!outer.fragment.isAdded()
                || outer.fragment.getActivity() == null
                || outer.fragment.isDetached()
                || MemberFragment.getBinding(outer.fragment) == null) return;
        outer.fragment.dismissBusyMask();

        if (exp instanceof UserNotSignInException) {
            if (!outer.fragment.isAdded()) return;

            if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
                outer.fragment.dismissBusyMask();

                //
                // navigate to signIn to do the action
                //
                AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                        CoreSharedHelper.ORDER, CoreSharedHelper.MEMBER, null)
                        .build();

                outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_authFragment,
                        authFragmentArgs.toBundle());
            }
        }
        else {
            if (exp instanceof SSLHandshakeException
                    || exp instanceof SSLProtocolException
                    || exp instanceof CognitoInternalErrorException) {

                // Avoids stacking a second confirm dialog over one that is already open.
                if (outer.fragment.isConfirmDialogShowing()) return;

                outer.fragment.showConfirmDialog(
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_title),
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_message));
            }
        }
    }

    @Override
    public void signOutSuccess() {
    }

    @Override
    public void signOutFail(Exception exp) {
    }

    @Override
    public void needChangePassword(final ChallengeContinuation challengeContinuation) {
    }
}

/**
 * Follow-up for the notification row. It mirrors the order listener but uses the NOTIFICATION
 * marker for auth, and it resets the notification model before opening the notification screen
 * with argument 0.
 */
static class NotificationSignInListener implements CognitoServiceUtil.CognitoServiceUtilListener {
    private final MemberOptionClickListener outer;

    NotificationSignInListener(MemberOptionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void signInSuccess(final String username) {
        if (!outer.fragment.isAdded()) {
            return;
        }

        if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {

            if (!MemberFragment.invokeCheckProfileCompleted(outer.fragment)) {
                return;
            }

            NotificationFragmentArgs notificationFragmentArgs =
                    new NotificationFragmentArgs.Builder(0)
                            .build();

            // Resetting first means the notification screen does not start with this model's
            // earlier values.
            MemberFragment.getNotificationViewModel(outer.fragment).reset();
            outer.fragment.getNavController().navigate(
                    ResourceIds.id.action_memberFragment_to_notificationFragment,
                    notificationFragmentArgs.toBundle());
        }
    }

    @Override
    public void signInFail(final Exception exp) {
        if (!outer.fragment.isAdded()
                || outer.fragment.getActivity() == null
                || outer.fragment.isDetached()
                || MemberFragment.getBinding(outer.fragment) == null) return;
        outer.fragment.dismissBusyMask();

        if (exp instanceof UserNotSignInException) {
            if (!outer.fragment.isAdded()) return;

            if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
                outer.fragment.dismissBusyMask();

                //
                // navigate
                //
                AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                        CoreSharedHelper.NOTIFICATION, CoreSharedHelper.MEMBER, null)
                        .build();

                outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_authFragment,
                        authFragmentArgs.toBundle());
            }
        }
        else {
            if (exp instanceof SSLHandshakeException
                    || exp instanceof SSLProtocolException
                    || exp instanceof CognitoInternalErrorException) {

                if (outer.fragment.isConfirmDialogShowing()) return;

                outer.fragment.showConfirmDialog(
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_title),
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_message));
            }
        }
    }

    @Override
    public void signOutSuccess() {
    }

    @Override
    public void signOutFail(Exception exp) {
    }

    @Override
    public void needChangePassword(final ChallengeContinuation challengeContinuation) {
    }
}

/**
 * Follow-up for the collection row. It mirrors the order listener, opens the collect screen
 * without arguments and uses the COLLECT marker for auth.
 */
static class CollectSignInListener implements CognitoServiceUtil.CognitoServiceUtilListener {
    private final MemberOptionClickListener outer;

    CollectSignInListener(MemberOptionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void signInSuccess(final String username) {
        if (!outer.fragment.isAdded()) {
            return;
        }

        if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {

            if (!MemberFragment.invokeCheckProfileCompleted(outer.fragment)) {
                return;
            }

            //
            // navigate to the collection fragment
            //
            outer.fragment.getNavController().navigate(
                    ResourceIds.id.action_memberFragment_to_collectFragment);
        }
    }

    @Override
    public void signInFail(final Exception exp) {
        if (!outer.fragment.isAdded()
                || outer.fragment.getActivity() == null
                || outer.fragment.isDetached()
                || MemberFragment.getBinding(outer.fragment) == null) return;

        outer.fragment.dismissBusyMask();

        if (exp instanceof UserNotSignInException) {
            if (!outer.fragment.isAdded()) return;

            if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
                outer.fragment.dismissBusyMask();

                //
                // navigate to signIn to do the action
                //
                AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                        CoreSharedHelper.COLLECT, CoreSharedHelper.MEMBER, null)
                        .build();

                outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_authFragment,
                        authFragmentArgs.toBundle());
            }
        }
        else {
            if (exp instanceof SSLHandshakeException
                    || exp instanceof SSLProtocolException
                    || exp instanceof CognitoInternalErrorException) {

                if (outer.fragment.isConfirmDialogShowing()) return;

                outer.fragment.showConfirmDialog(
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_title),
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_message));
            }
        }
    }

    @Override
    public void signOutSuccess() {
    }

    @Override
    public void signOutFail(Exception exp) {
    }

    @Override
    public void needChangePassword(final ChallengeContinuation challengeContinuation) {
    }
}

/**
 * Follow-up for the favorite row. Success starts three independent fetches and navigates nothing
 * itself; the favorite-config and search observers call checkFavoriteDataReady as each result
 * lands.
 */
static class FavoriteSignInListener implements CognitoServiceUtil.CognitoServiceUtilListener {
    private final MemberOptionClickListener outer;

    FavoriteSignInListener(MemberOptionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void signInSuccess(final String username) {
        //
        // Get the favorite settings
        //
        MemberFragment.getViewModel(outer.fragment).getFavoriteConfig();

        //
        // Get the area list
        //
        MemberFragment.getSearchViewModel(outer.fragment).getAreaList();

        //
        // Get the category list
        //
        MemberFragment.getSearchViewModel(outer.fragment).getCategoryList();
    }

    @Override
    public void signInFail(final Exception exp) {
        // Failure handling matches the other listeners, but auth receives MEMBER as both markers.
        if (!outer.fragment.isAdded()
                || outer.fragment.getActivity() == null
                || outer.fragment.isDetached()
                || MemberFragment.getBinding(outer.fragment) == null) return;
        outer.fragment.dismissBusyMask();

        if (exp instanceof UserNotSignInException) {
            if (!outer.fragment.isAdded()) return;

            if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
                outer.fragment.dismissBusyMask();

                //
                // navigate
                //
                AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                        CoreSharedHelper.MEMBER, CoreSharedHelper.MEMBER, null)
                        .build();

                outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_authFragment,
                        authFragmentArgs.toBundle());
            }
        }
        else {
            if (exp instanceof SSLHandshakeException
                    || exp instanceof SSLProtocolException
                    || exp instanceof CognitoInternalErrorException) {

                if (outer.fragment.isConfirmDialogShowing()) return;

                outer.fragment.showConfirmDialog(
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_title),
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_message));
            }
        }
    }

    @Override
    public void signOutSuccess() {
    }

    @Override
    public void signOutFail(Exception exp) {
    }

    @Override
    public void needChangePassword(final ChallengeContinuation challengeContinuation) {
    }
}

/**
 * Follow-up for the coupon row. Its success path folds the added and destination checks into one
 * early return before the profile check. Auth failures use MEMBER as both markers.
 */
static class CouponSignInListener implements CognitoServiceUtil.CognitoServiceUtilListener {
    private final MemberOptionClickListener outer;

    CouponSignInListener(MemberOptionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void signInSuccess(final String username) {
        if (!outer.fragment.isAdded()
                || outer.fragment.getNavController().getCurrentDestination().getId() != ResourceIds.id.memberFragment) {
            return;
        }

        if (!MemberFragment.invokeCheckProfileCompleted(outer.fragment)) {
            return;
        }

        //
        // navigate to the coupon fragment
        //
        outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_couponFragment);
    }

    @Override
    public void signInFail(final Exception exp) {
        if (!outer.fragment.isAdded()
                || outer.fragment.getActivity() == null
                || outer.fragment.isDetached()
                || MemberFragment.getBinding(outer.fragment) == null) return;
        outer.fragment.dismissBusyMask();

        if (exp instanceof UserNotSignInException) {
            if (!outer.fragment.isAdded()) return;

            if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
                outer.fragment.dismissBusyMask();
                AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                        CoreSharedHelper.MEMBER, CoreSharedHelper.MEMBER, null)
                        .build();

                outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_authFragment,
                        authFragmentArgs.toBundle());
            }
        }
        else {
            if (exp instanceof SSLHandshakeException
                    || exp instanceof SSLProtocolException
                    || exp instanceof CognitoInternalErrorException) {

                if (outer.fragment.isConfirmDialogShowing()) return;

                outer.fragment.showConfirmDialog(
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_title),
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_message));
            }
        }
    }

    @Override
    public void signOutSuccess() {
    }

    @Override
    public void signOutFail(Exception exp) {
    }

    @Override
    public void needChangePassword(final ChallengeContinuation challengeContinuation) {
    }
}

/**
 * Follow-up for the invoice row. It opens the invoice config screen after the profile check and
 * uses the INVOICE marker for auth.
 */
static class InvoiceConfigSignInListener implements CognitoServiceUtil.CognitoServiceUtilListener {
    private final MemberOptionClickListener outer;

    InvoiceConfigSignInListener(MemberOptionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void signInSuccess(final String username) {

        if (!outer.fragment.isAdded()) {
            return;
        }

        if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {

            if (!MemberFragment.invokeCheckProfileCompleted(outer.fragment)) {
                return;
            }

            //
            // navigate to the invoice config fragment
            //
            outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_invoiceConfigFragment);
        }
    }

    @Override
    public void signInFail(final Exception exp) {
        if (!outer.fragment.isAdded()
                || outer.fragment.getActivity() == null
                || outer.fragment.isDetached()
                || MemberFragment.getBinding(outer.fragment) == null) return;
        outer.fragment.dismissBusyMask();

        if (exp instanceof UserNotSignInException) {
            if (!outer.fragment.isAdded()) return;

            if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
                outer.fragment.dismissBusyMask();
                AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                        CoreSharedHelper.INVOICE, CoreSharedHelper.MEMBER,
                        null)
                        .build();

                outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_authFragment,
                        authFragmentArgs.toBundle());
            }
        }
        else {
            if (exp instanceof SSLHandshakeException
                    || exp instanceof SSLProtocolException
                    || exp instanceof CognitoInternalErrorException) {

                if (outer.fragment.isConfirmDialogShowing()) return;

                outer.fragment.showConfirmDialog(
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_title),
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_message));
            }
        }
    }

    @Override
    public void signOutSuccess() {
    }

    @Override
    public void signOutFail(Exception exp) {
    }

    @Override
    public void needChangePassword(final ChallengeContinuation challengeContinuation) {
    }
}

/**
 * Follow-up for the membership row. It opens the binding screen after the profile check and uses
 * MEMBER as both auth markers.
 */
static class BindingSignInListener implements CognitoServiceUtil.CognitoServiceUtilListener {
    private final MemberOptionClickListener outer;

    BindingSignInListener(MemberOptionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void signInSuccess(final String username) {

        if (!outer.fragment.isAdded()) {
            return;
        }

        if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {

            if (!MemberFragment.invokeCheckProfileCompleted(outer.fragment)) {
                return;
            }

            //
            // navigate to the binding fragment
            //
            outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_bindingFragment);
        }
    }

    @Override
    public void signInFail(final Exception exp) {
        if (!outer.fragment.isAdded()
                || outer.fragment.getActivity() == null
                || outer.fragment.isDetached()
                || MemberFragment.getBinding(outer.fragment) == null) return;
        outer.fragment.dismissBusyMask();

        if (exp instanceof UserNotSignInException) {
            if (!outer.fragment.isAdded()) return;

            if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
                outer.fragment.dismissBusyMask();
                AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                        CoreSharedHelper.MEMBER, CoreSharedHelper.MEMBER, null)
                        .build();

                outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_authFragment,
                        authFragmentArgs.toBundle());
            }
        }
        else {
            if (exp instanceof SSLHandshakeException
                    || exp instanceof SSLProtocolException
                    || exp instanceof CognitoInternalErrorException) {

                if (outer.fragment.isConfirmDialogShowing()) return;

                outer.fragment.showConfirmDialog(
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_title),
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_message));
            }
        }
    }

    @Override
    public void signOutSuccess() {
    }

    @Override
    public void signOutFail(Exception exp) {
    }

    @Override
    public void needChangePassword(final ChallengeContinuation challengeContinuation) {
    }
}
}
