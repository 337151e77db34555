/*
 * Shows the screen for one program tag: a header with the tag name and a subscribe control, a
 * paged list of the tag's programs, and a cart badge. Four view models scoped to the activity do
 * the work: TagViewModel loads tag content page by page, CollectViewModel reads and changes the
 * subscribe state, MainViewModel supplies the cart summary, and ProgramViewModel fetches a tapped
 * program before the screen moves to it. Observers are registered once in onCreate against the
 * fragment's lifecycle, while the views are rebuilt in onViewCreated. The list, title and scroll
 * offset are stored in onDestroyView and put back in onViewStateRestored. The nullable isNotify
 * field carries the subscribe state between the handlers.
 */
package edu.dalvotix.oa.plus.ticket.tag;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.TagFragBinding;
import edu.dalvotix.oa.plus.ticket.explore.SuggestionAdapter;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramBriefDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.TagContentDto;
import edu.dalvotix.oa.plus.ticket.model.TagSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits the busy mask, dialog helpers, the shared dialog field, navigation helpers, the cart
 * countdown and the saveData bundle from BaseCartFragment. This fragment overrides the timeout
 * dialog and hides the navigation bar.
 */
public class TagFragment extends BaseCartFragment {

    /**
     * These keys name the entries in the inherited saveData bundle. onDestroyView writes them and
     * onViewStateRestored reads them back when the view is rebuilt.
     */
    private static final String ARG_PROGRAM_LIST = "ARG_PROGRAM_LIST";
    private static final String ARG_NAME = "ARG_NAME";
    private static final String ARG_OFFSET = "ARG_OFFSET";
    /**
     * The binding, the adapter and the header view are replaced each time the view is inflated.
     * The four view models come from the activity, so other screens of the same activity share
     * them.
     */
    private TagFragBinding binding;
    private SuggestionAdapter adapter;
    private TagViewModel viewModel;
    private CollectViewModel collectViewModel;
    private MainViewModel mainViewModel;
    private ProgramViewModel programViewModel;

    /**
     * Holds three states. Null means the tag is not subscribed, true means subscribed with
     * notifications, and false means subscribed without them. The subscribe button uses null to
     * choose between sending a subscribe request and opening the option panel.
     */
    private Boolean isNotify = null;
    /**
     * The vertical scroll distance in pixels, summed from each onScrolled dy since the list was
     * last at the top. It decides whether the collapsed title shows, and it is saved so the scroll
     * position can be put back.
     */
    private int offset = 0;
    /**
     * The list header inflated in getHeaderView. The tag content observer, the subscribe observers
     * and the click handlers all find the tag title, subscribe button and background view through
     * it, so initAdapter must run before any of them touch it.
     */
    private View headerView = null;

    /**
     * Builds a fresh empty-list view with the tag's empty message. Each call inflates a new view,
     * because the adapter takes ownership of the view it is handed.
     */
    private View getEmptyView() {
        View emptyView = View.inflate(mContext, ResourceIds.layout.common_text_round_10_gray_empty_view, null);
        ((TextView) emptyView.findViewById(ResourceIds.id.emptyMessage)).setText(getResources().getString(ResourceIds.string.tag_program_empty));
        return emptyView;
    }

    private View getFooter() {
        return View.inflate(mContext, ResourceIds.layout.paging_footer, null);
    }

    /**
     * Inflating the header also stores it in headerView. That stored reference is the only way the
     * rest of the class reaches the header's children.
     */
    private View getHeaderView() {
        headerView = View.inflate(mContext, ResourceIds.layout.tag_program_list_header, null);
        return headerView;
    }

    /**
     * Creates the list adapter with an empty list and adds the header. It also wires item taps to
     * the program lookup and load-more requests to the next content page, then attaches the
     * adapter to the RecyclerView.
     */
    private void initAdapter() {
        adapter = new SuggestionAdapter(Lists.newArrayList());
        adapter.setHeaderView(getHeaderView());
        // Keeps the header, with the tag name and subscribe button, visible when the list is
        // empty, so subscribing still works for a tag with no programs.
        adapter.setHeaderAndEmpty(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row does not navigate directly. It asks ProgramViewModel for the full
                // program, and the program data-status observer continues the flow once
                // DATA_STATUS_GET_PROGRAM_BY_ID_SUCCESS arrives.
                ProgramBriefDto program = (ProgramBriefDto) adapter.getData().get(position);
                programViewModel.getProgramById(program.id, ProgramViewModel.ProgramStackItem.ProgramType.TAG, false);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging relies on the last loaded content. The next request asks for its
                // programs.nextPage, and the tag content observer appends that page's rows. If no
                // content, no programs block or no next page exists yet, nothing is requested.
                if (viewModel.getTagContentLiveData().getValue() != null
                        && viewModel.getTagContentLiveData().getValue().programs != null
                        && viewModel.getTagContentLiveData().getValue().programs.nextPage != null) {
                    viewModel.getTagContent(TagFragmentArgs.fromBundle(getArguments()).getId(), viewModel.getTagContentLiveData().getValue().programs.nextPage);
                } else {
                    // Ends load-more for good; the true argument hides the "no more" footer.
                    // Loading can start again after a refresh, because setNewData replaces the
                    // list.
                    adapter.loadMoreEnd(true);
                }
            }
        }, binding.programList);
        binding.programList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.programList.setAdapter(adapter);
    }

    /**
     * Gets the four view models from the activity and registers every observer against the
     * fragment's own lifecycle. onCreate calls this once per fragment instance, so rebuilding only
     * the view never adds duplicate observers. LiveData reaches an observer only while the
     * fragment is at least started, which is after onViewCreated, so binding and headerView
     * already exist when these callbacks run.
     */
    private void initViewModel() {
        // Scoping to the activity means these instances outlive this fragment and are shared with
        // other screens. That is why handled statuses and errors are reset below, and why
        // onDestroy resets two of them.
        viewModel = ViewModelProviders.of(getActivity()).get(TagViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);

        // Each data-status observer first removes the busy mask and shows it again only for
        // DATA_STATUS_PROCESSING. Any other status therefore ends the busy state.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(@Nullable OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // The status is reset before the dialog is shown, so a later observer of
                        // this shared view model does not see the same server error again.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                }
            }
        });

        // The four error observers handle a coded error in the same order. A missing connection
        // shows one command-fail dialog unless one is already open. Not-found replaces the current
        // dialog with one that leaves this screen on confirm. Any other code shows the default
        // message.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Errors without a body or a code are ignored entirely and are not cleared.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.NotFoundError:
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .content(getResources().getString(ResourceIds.string.common_error_item_not_found))
                                    .positiveText(ResourceIds.string.common_confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            if (isAdded()) {
                                                getNavController().popBackStack();
                                            }
                                        }
                                    }).build();
                            dialog.show();
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    // Clearing after handling keeps the same error from being handled again, by
                    // this observer or by another screen sharing the activity-scoped view model.
                    viewModel.clearErrorMessage();
                }
            }
        });

        // Besides the common statuses, this observer applies the results of subscribe, unsubscribe
        // and notification-setting requests. Each result updates isNotify and the header button,
        // shows a snackbar, and resets the status so it is applied once.
        collectViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(@Nullable OpenArtsTicketCacheService.DataStatus dataStatus) {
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
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    // A new subscription is created with notifications on, so the button moves to
                    // the notify state and isNotify becomes true.
                    case DATA_STATUS_SUBSCRIBE_TAG_BY_ID_SUCCESS:
                        isNotify = true;
                        setSubscribeButtonState(headerView.findViewById(ResourceIds.id.subscribeButton), SubScribeState.SUBSCRIBE_NOTIFICATION_CLOSE);
                        Snackbar.make(getView(), getResources().getString(ResourceIds.string.subscribe_state_success), Snackbar.LENGTH_SHORT).show();
                        // The settings prompt needs both conditions: the app's system notification
                        // permission is off, and the stored check flag is still set. Clearing the
                        // flag first means the prompt is not shown again after later subscribes,
                        // even if the user chooses the cancel button.
                        if (!OpenArtsUtil.getInstance().isNotificationPermissionEnabled(mContext) && CoreSharedHelper.getInstance().getCheckIsNotificationEnable()) {
                            CoreSharedHelper.getInstance().setCheckIsNotificationEnable(false);
                            showConfirmCancelDialog(getResources().getString(ResourceIds.string.subscribe_open_notification_permission_title), getResources().getString(ResourceIds.string.subscribe_open_notification_permission_message), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    closeConfirmCancelDialog();
                                    // Settings.ACTION_APP_NOTIFICATION_SETTINGS with
                                    // EXTRA_APP_PACKAGE opens this app's notification page in
                                    // system settings.
                                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                            .putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                                    getActivity().startActivity(intent);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    closeConfirmCancelDialog();
                                }
                            });
                            setDialogConfirmCancelText(getResources().getString(ResourceIds.string.common_go_setting), getResources().getString(ResourceIds.string.common_think));
                        }
                        // This reset sits outside the permission branch, so it runs whether or not
                        // the prompt appeared.
                        collectViewModel.resetDataStatus();
                        break;
                    // Unsubscribing takes the button back to its plain follow state. It also
                    // returns isNotify to null, so the next tap on the button sends a new
                    // subscribe request instead of opening the options.
                    case DATA_STATUS_UNSUBSCRIBE_TAG_BY_ID_SUCCESS:
                        setSubscribeButtonState(headerView.findViewById(ResourceIds.id.subscribeButton), SubScribeState.NOT_SUBSCRIBE);
                        isNotify = null;
                        Snackbar.make(getView(), getResources().getString(ResourceIds.string.subscribe_state_unsubscribe_success), Snackbar.LENGTH_SHORT).show();
                        collectViewModel.resetDataStatus();
                        break;
                    // The two notification-update results set the button and isNotify to match.
                    // The "CLOSE" state variants show the dropdown arrow for a closed option
                    // panel.
                    case DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_NOTIFY_SUCCESS:
                        setSubscribeButtonState(headerView.findViewById(ResourceIds.id.subscribeButton), SubScribeState.SUBSCRIBE_NOTIFICATION_CLOSE);
                        isNotify = true;
                        Snackbar.make(getView(), getResources().getString(ResourceIds.string.subscribe_state_notify), Snackbar.LENGTH_SHORT).show();
                        collectViewModel.resetDataStatus();
                        break;
                    // Turning notifications off keeps the subscription, so isNotify becomes false,
                    // not null, and the button keeps its subscribed label.
                    case DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_NOT_NOTIFY_SUCCESS:
                        setSubscribeButtonState(headerView.findViewById(ResourceIds.id.subscribeButton), SubScribeState.SUBSCRIBE_NOT_NOTIFICATION_CLOSE);
                        isNotify = false;
                        Snackbar.make(getView(), getResources().getString(ResourceIds.string.subscribe_state_not_notify), Snackbar.LENGTH_SHORT).show();
                        collectViewModel.resetDataStatus();
                        break;
                }
            }
        });

        collectViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.NotFoundError:
                            // A not-found error raised while reading the subscribe state produces
                            // no dialog and no back navigation. Not-found errors from other
                            // collect requests still show the dialog that leaves this screen.
                            if (errorData.getDataStatus() != OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TAG_SUBSCRIBE_STATE_FAIL) {
                                if (dialog != null && dialogSafeToClose(dialog)) {
                                    dialog.dismiss();
                                }
                                dialog = new MaterialDialog.Builder(mContext)
                                        .content(getResources().getString(ResourceIds.string.common_error_item_not_found))
                                        .positiveText(ResourceIds.string.common_confirm)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                if (isAdded()) {
                                                    getNavController().popBackStack();
                                                }
                                            }
                                        }).build();
                                dialog.show();
                            }
                            break;
                        // The two subscribe amount limits share one limit dialog; the pin limit has its own.
                        case ServerErrorCode.ACHIVE_SUBSCRIBE_FLAGSHIP_AMOUNT_LIMIT:
                        case ServerErrorCode.ACHIVE_SUBSCRIBE_TAG_AMOUNT_LIMIT:
                            showConfirmDialog(getResources().getString(ResourceIds.string.subscribe_achive_flagship_amount_limit_title), getResources().getString(ResourceIds.string.subscribe_achive_flagship_amount_limit_message));
                            break;
                        case ServerErrorCode.ACHIVE_SUBSCRIBE_FLAGSHIP_PIN_AMOUNT_LIMIT:
                            showConfirmDialog(getResources().getString(ResourceIds.string.subscribe_achive_flagship_pin_amount_limit_title), getResources().getString(ResourceIds.string.subscribe_achive_flagship_pin_amount_limit_message));
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    collectViewModel.clearErrorMessage();
                }
            }
        });

        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(@Nullable OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        mainViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                }
            }
        });

        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.NotFoundError:
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .content(getResources().getString(ResourceIds.string.common_error_item_not_found))
                                    .positiveText(ResourceIds.string.common_confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            if (isAdded()) {
                                                getNavController().popBackStack();
                                            }
                                        }
                                    }).build();
                            dialog.show();
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    mainViewModel.clearErrorMessage();
                }
            }
        });

        // Each new cart summary restarts the cart countdown on the cart view and refreshes the
        // item count badge. onResume requests a new summary every time the screen is shown.
        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(@Nullable CartBriefDto cartBriefDto) {
                startCountdown(cartBriefDto, true, binding.cart);
                setItemCount(cartBriefDto, binding.itemCount);
            }
        });

        // Drives opening a program. When the program fetch succeeds, a cached sign-in is tried. A
        // signed-in user first has the program's collected state looked up. Otherwise the screen
        // moves to the program page with collected set to false.
        programViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(@Nullable OpenArtsTicketCacheService.DataStatus dataStatus) {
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
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    // Only signed-in users go on to the collected check. Its answer arrives in the
                    // isCollected observer, which is what finally navigates.
                    case DATA_STATUS_GET_PROGRAM_BY_ID_SUCCESS:
                        dismissBusyMask();
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String userId) {
                                // The "program" argument selects the kind of item checked. The
                                // program id comes from the program ProgramViewModel just loaded.
                                collectViewModel.checkIsCollected(programViewModel.getCurrentProgram().id, "program");
                            }

                            @Override
                            public void signInFail(Exception exception) {
                                if (programViewModel.getCurrentProgram() != null) {
                                    // A current program with status equal to 2 shows the
                                    // command-fail dialog instead of opening the program page. The
                                    // isCollected observer makes the same check for signed-in
                                    // users.
                                    if (programViewModel.getCurrentProgram().status == 2) {
                                        if (dialog != null && dialogSafeToClose(dialog)) {
                                            dialog.dismiss();
                                        }
                                        dialog = new MaterialDialog.Builder(mContext)
                                                .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                                .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                                .positiveText(ResourceIds.string.common_confirm)
                                                .build();
                                        dialog.show();
                                    } else {
                                        // The action is defined from the tag destination. The
                                        // check keeps it from firing after the user has already
                                        // left this screen or while the fragment is detached.
                                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.tagFragment) {
                                            final ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(false, false, programViewModel.getCurrentProgram(), null, null, null).build();
                                            // Both view models are reset before navigating.
                                            // Otherwise the leftover collected flag and program
                                            // would trigger the isCollected observer, or this
                                            // status, again when the screen returns.
                                            collectViewModel.reset();
                                            programViewModel.resetProgram();
                                            dismissBusyMask();
                                            getNavController().navigate(ResourceIds.id.action_tagFragment_to_programFragment, args.toBundle());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {
                            }

                            @Override
                            public void signOutSuccess() {
                            }

                            @Override
                            public void signOutFail(Exception exception) {
                            }
                        }).signInByCache(mContext);
                        break;
                }
            }
        });

        programViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.NotFoundError:
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .content(getResources().getString(ResourceIds.string.common_error_item_not_found))
                                    .positiveText(ResourceIds.string.common_confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            if (isAdded()) {
                                                getNavController().popBackStack();
                                            }
                                        }
                                    }).build();
                            dialog.show();
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    programViewModel.clearErrorMessage();
                }
            }
        });

        // The second half of opening a program for a signed-in user. It runs only when both the
        // collected flag and the loaded program are present, and it passes the flag to the program
        // page so that page starts with the right state.
        collectViewModel.getIsCollectedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isCollected) {
                final ProgramDto program = programViewModel.getProgramLiveData().getValue();
                // The reset before navigation sets these values back, which is what stops this
                // observer from navigating again on return.
                if (isCollected != null && program != null) {
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.tagFragment) {
                        // The status check reads getCurrentProgram, while the navigation arguments
                        // use getProgramLiveData's value.
                        if (programViewModel.getCurrentProgram().status == 2) {
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                    .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                    .positiveText(ResourceIds.string.common_confirm)
                                    .build();
                            dialog.show();
                        } else {
                            // The first builder argument is false on both navigation paths. The
                            // second is the collected flag, which the sign-in-failure path always
                            // passes as false.
                            final ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(false, isCollected, program, null, null, null).build();
                            collectViewModel.reset();
                            programViewModel.resetProgram();
                            dismissBusyMask();
                            if (isAdded()) {
                                // safeToNavigation is checked here on top of the destination check
                                // above, just before navigate runs.
                                if (safeToNavigation(ResourceIds.id.tagFragment)) {
                                    getNavController().navigate(ResourceIds.id.action_tagFragment_to_programFragment, args.toBundle());
                                }
                            }
                        }
                    }
                }
            }
        });

        // Applies each loaded page: sets the tag name in the header and the collapsed bar, appends
        // the page's programs, and ends the load-more spinner. The empty view is first installed
        // here, after content arrives, so the empty message never shows before the first response.
        viewModel.getTagContentLiveData().observe(this, new Observer<TagContentDto>() {
            @Override
            public void onChanged(@Nullable TagContentDto tagContentDto) {
                if (tagContentDto == null) {
                    return;
                }
                TextView title = headerView.findViewById(ResourceIds.id.tag);
                title.setText(tagContentDto.programTag.text);
                // The "suggest" heading appears only when the page has at least one program. An
                // empty page or a missing list hides it.
                headerView.findViewById(ResourceIds.id.suggestTitle).setVisibility(tagContentDto.programs != null && tagContentDto.programs.data != null && !tagContentDto.programs.data.isEmpty() ? View.VISIBLE : View.GONE);
                binding.collapseTitle.setText(tagContentDto.programTag.text);
                if (tagContentDto.programs != null && tagContentDto.programs.data != null) {
                    // Rows are appended, not replaced, so pages build up in order. A refresh
                    // clears the list through setNewData before page 1 is requested again.
                    adapter.addData(tagContentDto.programs.data);
                }
                adapter.loadMoreComplete();
                adapter.setLoadMoreView(new OpenArtsLoadMoreView());
                adapter.setFooterView(getFooter());
                // The load-more view, the footer and the empty view are installed again on every
                // page; each call passes newly inflated views.
                adapter.setEmptyView(getEmptyView());

            }
        });

        // Loads the subscribe state from the server into the button. A null value means no state
        // has been loaded yet and leaves both the button and isNotify unchanged.
        collectViewModel.getTagSubscribeStateLiveData().observe(this, new Observer<TagSubscribeStateDto>() {
            @Override
            public void onChanged(@Nullable TagSubscribeStateDto tagSubscribeStateDto) {
                if (tagSubscribeStateDto == null) {
                    return;
                }
                if (tagSubscribeStateDto.isNotification) {
                    setSubscribeButtonState(headerView.findViewById(ResourceIds.id.subscribeButton), SubScribeState.SUBSCRIBE_NOTIFICATION_CLOSE);
                } else {
                    setSubscribeButtonState(headerView.findViewById(ResourceIds.id.subscribeButton), SubScribeState.SUBSCRIBE_NOT_NOTIFICATION_CLOSE);
                }
                // From here on isNotify is non-null, so the next tap on the button opens the
                // option panel instead of subscribing.
                isNotify = tagSubscribeStateDto.isNotification;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is replaced whenever the view is rebuilt. Observers registered in onCreate
        // read the current binding field, so they always update the live views.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.tag_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAdapter runs first because it creates headerView, and the subscribe button listener
        // below is set on that header.
        initAdapter();
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list puts it back at the top, so the scroll sum restarts at 0. The
                // spinner is stopped at once, then page 1 and the subscribe state are requested
                // again.
                offset = 0;
                binding.swipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(Lists.newArrayList());
                viewModel.getTagContent(TagFragmentArgs.fromBundle(getArguments()).getId(), 1);
                collectViewModel.getTagSubscribeState(TagFragmentArgs.fromBundle(getArguments()).getId());
            }
        });

        binding.programList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sums scroll deltas into the distance from the top. For example, with a header
                // background 400 px tall, scrolling down 250 then 200 gives 450 > 400, so the
                // compact title and icon appear. Scrolling back up 100 gives 350, which brings the
                // large icon back.
                offset += dy;

                if (offset > headerView.findViewById(ResourceIds.id.background).getHeight()) {
                    binding.collapseIcon.setVisibility(View.VISIBLE);
                    binding.collapseTitle.setVisibility(View.VISIBLE);
                    binding.icon.setVisibility(View.GONE);
                } else {
                    binding.collapseIcon.setVisibility(View.GONE);
                    binding.collapseTitle.setVisibility(View.GONE);
                    binding.icon.setVisibility(View.VISIBLE);
                }
            }
        });

        // Back and cart navigation both go through safeToNavigation first. Repeated taps then
        // cannot fire the tag destination's actions once it is no longer current.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (safeToNavigation(ResourceIds.id.tagFragment)) {
                    getNavController().popBackStack();
                }
            }
        });

        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (safeToNavigation(ResourceIds.id.tagFragment)) {
                    getNavController().navigate(ResourceIds.id.action_tagFragment_to_cartFragment, new CartFragmentArgs.Builder(null, null).build().toBundle());
                }
            }
        });

        // A tap needs a signed-in user. With no subscription it subscribes with notifications on.
        // With a subscription it opens the option panel with the arrow turned up. Without a cached
        // sign-in it opens the auth screen.
        headerView.findViewById(ResourceIds.id.subscribeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String userId) {
                        // Subscribing needs the tag name from the loaded content. Before the first
                        // page arrives, a tap on an unsubscribed tag does nothing.
                        if (isNotify == null) {
                            if (viewModel.getTagContentLiveData().getValue() != null) {
                                collectViewModel.subscribeTagById(TagFragmentArgs.fromBundle(getArguments()).getId(), viewModel.getTagContentLiveData().getValue().programTag.text, true);
                            }
                        } else {
                            // isNotify is non-null in this branch. It picks which option is
                            // highlighted and which icon the opened button shows.
                            setSubscribeButtonState(headerView.findViewById(ResourceIds.id.subscribeButton), isNotify ? SubScribeState.SUBSCRIBE_NOTIFICATION_OPEN : SubScribeState.SUBSCRIBE_NOT_NOTIFICATION_OPEN);
                            showNotifyOptionDialog(isNotify);
                        }
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.tagFragment) {
                            dismissBusyMask();
                            // PROGRAM_TAG is passed as both source arguments of the auth screen.
                            // onResume reloads the subscribe state when the user comes back from
                            // it.
                            final AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM_TAG, CoreSharedHelper.PROGRAM_TAG, null).build();
                            getNavController().navigate(ResourceIds.id.action_tagFragment_to_authFragment, args.toBundle());
                        }
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {
                    }

                    @Override
                    public void signOutSuccess() {
                    }

                    @Override
                    public void signOutFail(Exception exception) {
                    }
                }).signInByCache(mContext);
            }
        });

        // Touching the dimmed area outside the panel closes it. If subscribed, the button's arrow
        // returns to its closed state. The touch is consumed so nothing under the overlay receives
        // it.
        binding.subscribeOptionLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isNotify != null) {
                    setSubscribeButtonState(headerView.findViewById(ResourceIds.id.subscribeButton), isNotify ? SubScribeState.SUBSCRIBE_NOTIFICATION_CLOSE : SubScribeState.SUBSCRIBE_NOT_NOTIFICATION_CLOSE);
                }
                binding.subscribeOptionLayout.setVisibility(View.GONE);
                return true;
            }
        });
        // Consumes touches on the panel's content so they do not reach the outer layout's
        // close-on-touch listener. The option buttons inside still receive their clicks.
        binding.subscribeOptionLayout.findViewById(ResourceIds.id.content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The panel is only shown from the branch where isNotify is non-null, and these option
        // handlers unbox it on that basis. Each one closes the panel first and restores the
        // button's closed state.
        binding.subscribeOptionLayout.findViewById(ResourceIds.id.optionNotify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubscribeButtonState(headerView.findViewById(ResourceIds.id.subscribeButton), isNotify ? SubScribeState.SUBSCRIBE_NOTIFICATION_CLOSE : SubScribeState.SUBSCRIBE_NOT_NOTIFICATION_CLOSE);
                binding.subscribeOptionLayout.setVisibility(View.GONE);
                // A request is sent only when the choice changes the setting. Picking the option
                // that is already active just closes the panel.
                if (!isNotify) {
                    collectViewModel.updateTagSubscribeState(TagFragmentArgs.fromBundle(getArguments()).getId(), new TagSubscribeStateDto(true));
                }
            }
        });
        binding.subscribeOptionLayout.findViewById(ResourceIds.id.optionNotNotify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubscribeButtonState(headerView.findViewById(ResourceIds.id.subscribeButton), isNotify ? SubScribeState.SUBSCRIBE_NOTIFICATION_CLOSE : SubScribeState.SUBSCRIBE_NOT_NOTIFICATION_CLOSE);
                binding.subscribeOptionLayout.setVisibility(View.GONE);
                // This mirrors the notify option. A request goes out only when notifications are
                // currently on.
                if (isNotify) {
                    collectViewModel.updateTagSubscribeState(TagFragmentArgs.fromBundle(getArguments()).getId(), new TagSubscribeStateDto(false));
                }
            }
        });
        // Unsubscribing asks for confirmation first. The tag name is formatted into the message,
        // and the unsubscribe request is sent only from the confirm button.
        binding.subscribeOptionLayout.findViewById(ResourceIds.id.optionUnsubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubscribeButtonState(headerView.findViewById(ResourceIds.id.subscribeButton), isNotify ? SubScribeState.SUBSCRIBE_NOTIFICATION_CLOSE : SubScribeState.SUBSCRIBE_NOT_NOTIFICATION_CLOSE);
                binding.subscribeOptionLayout.setVisibility(View.GONE);
                // Reads the tag name from the loaded content, which must be present by now because
                // the panel opens only after a subscribed state has been shown.
                showConfirmCancelDialog(getResources().getString(ResourceIds.string.subscribe_option_unsubscribe), String.format(getString(ResourceIds.string.subscribe_unsubscribe_confirm_message), viewModel.getTagContentLiveData().getValue().programTag.text), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeConfirmCancelDialog();
                        collectViewModel.unsubscribeTagById(TagFragmentArgs.fromBundle(getArguments()).getId(), viewModel.getTagContentLiveData().getValue().programTag.text, true);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeConfirmCancelDialog();
                    }
                });
            }
        });
    }

    // Highlights the currently selected notify option and shows the option layout
    private void showNotifyOptionDialog(boolean notifyEnabled) {
        // The selected option gets the active text color and the "selected" icon, and the other
        // option gets the primary color and the plain icon. The panel then becomes visible over
        // the screen.
        if (notifyEnabled) {
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(ResourceIds.id.optionNotifyButton)).setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(ResourceIds.id.optionNotNotifyButton)).setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(ResourceIds.id.optionNotifyButton)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(ResourceIds.mipmap.icn_notification_active_selected, null), null, null, null);
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(ResourceIds.id.optionNotNotifyButton)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(ResourceIds.mipmap.icn_notification_off, null), null, null, null);
        } else {
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(ResourceIds.id.optionNotifyButton)).setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(ResourceIds.id.optionNotNotifyButton)).setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(ResourceIds.id.optionNotifyButton)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(ResourceIds.mipmap.icn_notification_active, null), null, null, null);
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(ResourceIds.id.optionNotNotifyButton)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(ResourceIds.mipmap.icn_notification_off_selected, null), null, null, null);
        }
        binding.subscribeOptionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initTalkBack() {

    }

    /**
     * Renders one of five button states from SubScribeState. NOT_SUBSCRIBE shows the follow icon
     * and hides the dropdown arrow. The four subscribed states pair a notification-on or
     * notification-off icon with the arrow for a closed or an open panel.
     */
    public void setSubscribeButtonState(View view, SubScribeState state) {
        switch (state) {
            case NOT_SUBSCRIBE:
                ((ImageView) view.findViewById(ResourceIds.id.subscribeIcon)).setImageDrawable(getResources().getDrawable(ResourceIds.mipmap.icn_follow_default, null));
                ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setText(getResources().getString(ResourceIds.string.subscribe_state_not_subscribe));
                ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
                // Only the unsubscribed state hides the dropdown arrow, since the option panel
                // cannot open without a subscription.
                view.findViewById(ResourceIds.id.drop).setVisibility(View.GONE);
                break;
            case SUBSCRIBE_NOTIFICATION_CLOSE:
                ((ImageView) view.findViewById(ResourceIds.id.subscribeIcon)).setImageDrawable(getResources().getDrawable(ResourceIds.mipmap.icn_notification_active_selected, null));
                ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setText(getResources().getString(ResourceIds.string.subscribe_state_subscribed));
                ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
                view.findViewById(ResourceIds.id.drop).setVisibility(View.VISIBLE);
                // The CLOSE variants use the plain dropdown drawable, and the OPEN variants use
                // the up drawable while the option panel is visible.
                view.findViewById(ResourceIds.id.drop).setBackground(getResources().getDrawable(ResourceIds.mipmap.icn_dropdown_dark, null));
                break;
            case SUBSCRIBE_NOTIFICATION_OPEN:
                ((ImageView) view.findViewById(ResourceIds.id.subscribeIcon)).setImageDrawable(getResources().getDrawable(ResourceIds.mipmap.icn_notification_active_selected, null));
                ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setText(getResources().getString(ResourceIds.string.subscribe_state_subscribed));
                ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
                view.findViewById(ResourceIds.id.drop).setVisibility(View.VISIBLE);
                view.findViewById(ResourceIds.id.drop).setBackground(getResources().getDrawable(ResourceIds.mipmap.icn_dropdown_up_dark, null));
                break;
            case SUBSCRIBE_NOT_NOTIFICATION_CLOSE:
                ((ImageView) view.findViewById(ResourceIds.id.subscribeIcon)).setImageDrawable(getResources().getDrawable(ResourceIds.mipmap.icn_notification_off_selected, null));
                ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setText(getResources().getString(ResourceIds.string.subscribe_state_subscribed));
                ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
                view.findViewById(ResourceIds.id.drop).setVisibility(View.VISIBLE);
                view.findViewById(ResourceIds.id.drop).setBackground(getResources().getDrawable(ResourceIds.mipmap.icn_dropdown_dark, null));
                break;
            case SUBSCRIBE_NOT_NOTIFICATION_OPEN:
                ((ImageView) view.findViewById(ResourceIds.id.subscribeIcon)).setImageDrawable(getResources().getDrawable(ResourceIds.mipmap.icn_notification_off_selected, null));
                ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setText(getResources().getString(ResourceIds.string.subscribe_state_subscribed));
                ((TextView) view.findViewById(ResourceIds.id.subscribeState)).setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
                view.findViewById(ResourceIds.id.drop).setVisibility(View.VISIBLE);
                view.findViewById(ResourceIds.id.drop).setBackground(getResources().getDrawable(ResourceIds.mipmap.icn_dropdown_up_dark, null));
                break;
        }
    }

    /**
     * Replaces the current dialog with a cart-timeout notice. Confirming it and cancelling it both
     * refresh the access token, then reload the cart summary, so the badge and countdown update
     * however the dialog is closed.
     */
    @Override
    protected void showTimeOutConfirm() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog.Builder(mContext)
                .title(ResourceIds.string.cart_timeout_title)
                .content(ResourceIds.string.cart_timeout_message)
                .positiveText(ResourceIds.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The cart summary is requested only after the token refresh reports
                        // success. A failed refresh leaves the badge as it is.
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String userId) {
                                mainViewModel.getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception exception) {

                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception exception) {

                            }
                        }).updateAccessToken(mContext);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    // Cancelling, for example with back or an outside tap, takes the same
                    // token-refresh path as the confirm button.
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String userId) {
                                mainViewModel.getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception exception) {

                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception exception) {

                            }
                        }).updateAccessToken(mContext);
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * initViewModel must run before the first page request so that its result has an observer.
     * This runs once per fragment instance, so page 1 is not requested again when only the view is
     * rebuilt; the saved list covers that case.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        viewModel.getTagContent(TagFragmentArgs.fromBundle(getArguments()).getId(), 1);
    }

    /**
     * Runs after onViewCreated, so the new adapter and header exist. It puts back the title, the
     * list rows and the scroll position that onDestroyView stored. On the first creation these
     * entries are absent and nothing changes.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The tag name is restored directly, because no new content is delivered when only the
        // view is rebuilt.
        if (saveData.get(ARG_NAME) != null) {
            String name = saveData.getString(ARG_NAME);
            TextView title = headerView.findViewById(ResourceIds.id.tag);
            title.setText(name);
            binding.collapseTitle.setText(name);
        }

        if (saveData.get(ARG_PROGRAM_LIST) != null) {
            // The saved rows replace the new empty adapter's data. The load-more, footer and empty
            // views are installed again as the content observer would install them.
            List<ProgramBriefDto> list = saveData.getParcelableArrayList(ARG_PROGRAM_LIST);
            adapter.setNewData(list);
            adapter.setLoadMoreView(new OpenArtsLoadMoreView());
            adapter.setFooterView(getFooter());
            adapter.setEmptyView(getEmptyView());
        }

        // The local offset shadows the field, which keeps its old value in the same fragment
        // instance. Scrolling to item 0 with a negative offset brings the header back; a saved 300
        // gives scrollToPositionWithOffset(0, -300), i.e. 300 px scrolled down.
        if (saveData.get(ARG_OFFSET) != null) {
            final int offset = saveData.getInt(ARG_OFFSET);
            ((LinearLayoutManager) binding.programList.getLayoutManager()).scrollToPositionWithOffset(0, -offset);
        }
    }

    /**
     * Each time the screen resumes, the subscribe state is read again for a signed-in user and the
     * cart summary is refreshed. That includes coming back from the auth or cart screens this
     * fragment opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String userId) {
                collectViewModel.getTagSubscribeState(TagFragmentArgs.fromBundle(getArguments()).getId());
            }

            @Override
            public void signInFail(Exception exception) {

            }

            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception exception) {

            }
        }).signInByCache(mContext);
        // Requested without checking sign-in. The cart observer starts the countdown and sets the
        // badge from whatever summary arrives.
        mainViewModel.getCartBriefInfo();
    }

    /**
     * The collect and tag view models belong to the activity, so they are reset when this fragment
     * is destroyed. Otherwise the next tag screen would receive this tag's content and subscribe
     * state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        collectViewModel.reset();
        viewModel.reset();
    }

    /**
     * Saves the visible state before the view goes away, so onViewStateRestored can rebuild it
     * without fetching again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveData.putString(ARG_NAME, ((TextView) headerView.findViewById(ResourceIds.id.tag)).getText().toString());
        // The adapter's rows are copied into a new ArrayList, because putParcelableArrayList needs
        // an ArrayList.
        saveData.putParcelableArrayList(ARG_PROGRAM_LIST, new ArrayList<>(adapter.getData()));
        // The field's value is saved. When restored, it scrolls the list back to the same distance
        // from the top.
        saveData.putInt(ARG_OFFSET, offset);
    }

    /**
     * Hides the bottom navigation bar while this screen is shown.
     */
    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.HIDE;
    }

    /**
     * Button states for setSubscribeButtonState. OPEN and CLOSE refer to the option panel's
     * dropdown arrow, and NOTIFICATION or NOT_NOTIFICATION to the notify setting of a
     * subscription.
     */
    private enum SubScribeState {
        NOT_SUBSCRIBE,
        SUBSCRIBE_NOTIFICATION_CLOSE,
        SUBSCRIBE_NOTIFICATION_OPEN,
        SUBSCRIBE_NOT_NOTIFICATION_CLOSE,
        SUBSCRIBE_NOT_NOTIFICATION_OPEN
    }
}
