/*
 * Drives the explore home screen. onCreate takes activity-scoped view models and registers
 * observers on their status, error and data LiveData. onResume rebuilds the suggestion list
 * adapter with a freshly inflated header, then starts loads for the cart, bulletin, explore
 * content, today's tickets and user profile. When explore content arrives, pending deep links, app
 * links and notification extras are dispatched first; then the header banner, topic list, category
 * grid, cover ad and suggestion list are filled. Taps on ads, topics and suggestions request a
 * program or article, the program and article observers sign in from cache and check whether the
 * item is collected, and the collected observer navigates; programListData, nextPage and
 * currentPosition carry the suggestion list across view recreation.
 */
package edu.dalvotix.oa.plus.ticket.explore;

import android.text.TextUtils;

import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.BulletinFragmentArgs;
import edu.dalvotix.oa.plus.ticket.HtmlFragmentArgs;
import edu.dalvotix.oa.plus.ticket.PdfFragmentArgs;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.article.ArticleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.TextPhoneFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ExploreFragBinding;
import edu.dalvotix.oa.plus.ticket.flagship.FlagshipFragmentArgs;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.ServiceFragmentArgs;
import edu.dalvotix.oa.plus.ticket.member.coin.ArtCoinMissionFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.MessageTabStatusDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramBriefDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SearchAllTypeResultDto;
import edu.dalvotix.oa.plus.ticket.model.TopicItemBriefDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListPageDto;
import edu.dalvotix.oa.plus.ticket.notification.NotificationFragmentArgs;
import edu.dalvotix.oa.plus.ticket.notification.NotificationViewModel;
import edu.dalvotix.oa.plus.ticket.order.OrderDetailFragmentArgs;
import edu.dalvotix.oa.plus.ticket.order.OrderFragmentArgs;
import edu.dalvotix.oa.plus.ticket.order.OrderViewModel;
import edu.dalvotix.oa.plus.ticket.pack.PackageFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.search.SearchFragmentArgs;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.tag.TagFragmentArgs;
import edu.dalvotix.oa.plus.ticket.ticket.TicketManageViewModel;
import edu.dalvotix.oa.plus.ticket.topic.TopicFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.ImageBanner;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;
import edu.dalvotix.oa.plus.ticket.widget.WebFragmentArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Inherits the busy mask, confirm dialogs, navigation controller, mContext, the dialog field and
 * the cart countdown and badge helpers that the callbacks below call. The navigation actions used
 * here start from the explore destination, which is why navigations are usually preceded by a
 * check that the current destination is still exploreFragment.
 */
public class ExploreFragment extends BaseCartFragment {
    private static final String TAG = "ExploreFragment";

    /**
     * These view models come from the activity's ViewModelProvider, so they are activity-scoped:
     * another fragment of the same activity that asks for the same class gets the same instance,
     * and their LiveData keeps values after this fragment's view is gone. That is why the
     * observers and onDestroyView reset or clear values once they have been acted on.
     */
    private ExploreViewModel viewModel;
    private MainViewModel mainViewModel;
    private ProgramViewModel programViewModel;
    private CollectViewModel collectViewModel;
    private MemberViewModel memberViewModel;
    private OrderViewModel orderViewModel;
    private NotificationViewModel notificationViewModel;
    private TicketManageViewModel ticketManageViewModel;

    /**
     * Set in onCreateView. Observers registered in onCreate with the fragment as owner receive
     * values only while the fragment is started, which comes after onCreateView, so they can use
     * binding without a null check.
     */
    private ExploreFragBinding binding;
    /**
     * Replaced by initAdapter on every onResume. It is null until the first onResume, so the
     * suggestion page observer and the content observer check it before use.
     */
    private SuggestionAdapter suggestionAdapter;
    /**
     * Header row of the suggestion list holding the banner, topic list, category grid and seek
     * bar. getHeaderView inflates a new one on each onResume; until the first one exists,
     * setTopicList, setBannerData and the content observer return early.
     */
    private View exploreThemeView;
    /**
     * Raised on each onResume and cleared by setTopicList after it adds spacing decorations to the
     * header's topic and category lists. Each new header therefore gets one set of decorations,
     * even though setTopicList runs again on every content delivery.
     */
    private boolean needAddItemDecorate = true;
    /**
     * Last visible adapter position, recorded in onPause. The content observer scrolls back to it
     * when it restores programListData. Starts at 0.
     */
    private int currentPosition = 0;

    /**
     * Snapshot of the suggestion list and its next page. null means the list starts over from the
     * first page in the explore content; a non-null snapshot is restored instead. Written by the
     * suggestion page observer and saveRecyclerviewData, cleared by pull to refresh.
     */
    private ExplorePagingData programListData = null;
    /**
     * Id of the program last requested from a banner, cover ad, topic item, suggestion or program
     * link. The program error observer uses it to retry with getProgramWithoutLimit when
     * getProgramById reports not found. It is set to null just before navigating to the program
     * screen.
     */
    private String openProgramId = null;
    /**
     * Page number to request next for the suggestion list, or null once the last page is known to
     * be loaded. saveRecyclerviewData stores it into the snapshot.
     */
    private Integer nextPage = null;

    // Explore categories
    public static final int CATEGORY_FLAGSHIP = 0;
    /**
     * These category values, starting with CATEGORY_FLAGSHIP above, equal the positions of the
     * items the content observer adds to the category grid, in the same order. That is why the
     * grid click handler switches on the position itself. The same value goes to
     * SearchFragmentArgs as the category, and handleAppLinks maps a category query keyword to one
     * of them, using -1 when nothing matches.
     */
    public static final int CATEGORY_EXHIBITION = 1;
    public static final int CATEGORY_ART_FESTIVAL = 2;
    public static final int CATEGORY_MOVIE = 3;
    public static final int CATEGORY_MUSIC = 4;
    public static final int CATEGORY_LEARN = 5;
    public static final int CATEGORY_DRAMA = 6;
    public static final int CATEGORY_PRODUCT = 7;
    public static final int CATEGORY_DANCE = 8;
    public static final int CATEGORY_ART_CONCERT = 9;
    public static final int CATEGORY_CHILD = 10;
    public static final int CATEGORY_HANDICAP = 11;
    public static final int CATEGORY_OPERA = 12;
    public static final int CATEGORY_ART_OTHER = 13;

    // For top ad item
    private static final int AD_TYPE_PROGRAM = 0;
    /**
     * These ad type values, with AD_TYPE_PROGRAM above, are compared against AdDto.type in the
     * banner and cover ad click handlers. A type outside 0 to 4 matches no case, so the click does
     * nothing beyond the promotion logging done before the switch.
     */
    private static final int AD_TYPE_ARTICLE = 1;
    private static final int AD_TYPE_LINK = 2;
    private static final int AD_TYPE_PACKAGE = 3;
    private static final int AD_TYPE_TOPIC = 4;

    /**
     * Runs once per fragment instance, not once per view. It fetches the shared view models and
     * clears program state. It then registers every observer with the fragment as lifecycle owner,
     * so they stay registered across view recreation. Last, it resets the explore view model and,
     * if a cached sign-in succeeds, asks whether the user has tickets today. The loads themselves
     * start in onResume.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(ExploreViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        orderViewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        notificationViewModel = ViewModelProviders.of(getActivity()).get(NotificationViewModel.class);
        ticketManageViewModel = ViewModelProviders.of(getActivity()).get(TicketManageViewModel.class);

        // Runs before the program observers below are registered, so program state left by another
        // screen is cleared before they can receive it.
        programViewModel.reset();

        // Retries the explore content load when the device comes back online while the loading
        // view is still visible. Only the success status below hides that view, so once content
        // has loaded a reconnect does nothing here.
        CoreSharedHelper.getInstance().getNetworkLiveData().observe(this, (Boolean isOnline) -> {
            if(isOnline && binding.loadingView.getVisibility() == View.VISIBLE) {
                viewModel.getExploreContent();
            }
        });

        // ExploreViewModel
        viewModel.getDataStatusLiveData().observe(this, (dataStatus) -> {
            // Each status first dismisses the mask, and only PROCESSING shows it again, so the
            // mask tracks the latest status. Statuses not listed just leave it dismissed.
            dismissBusyMask();

            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_GET_EXPLORE_CONTENT_SUCCESS:
                    binding.loadingView.setVisibility(View.GONE);
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    // The status is reset before the dialog, so the error is not left in this
                    // activity-scoped LiveData for another observer to report again. Each view
                    // model's SERVER_ERROR_OR_TIMEOUT case below follows the same order.
                    viewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
            }
        });

        // ProgramViewModel
        programViewModel.getDataStatusLiveData().observe(this, (dataStatus -> {
            dismissBusyMask();

            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                // A program that exists only as a draft is reported as not found. The collected
                // and program state is cleared so the collected and program observers have nothing
                // left to open.
                case DATA_STATUS_GET_PROGRAM_BY_ID_FAIL_DRAFT:
                    showConfirmDialog(null, getResources().getString(R.string.common_error_item_not_found));
                    collectViewModel.resetIsCollected();
                    collectViewModel.resetDataStatus();
                    programViewModel.resetProgram();
                    programViewModel.resetDataStatus();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    programViewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
            }
        }));

        // Same status handling as the explore and program observers; only the view model whose
        // status is reset differs. The notification, collect, order, ticket and member status
        // observers below follow the same pattern.
        mainViewModel.getDataStatusLiveData().observe(this, (dataStatus) -> {
            dismissBusyMask();

            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    mainViewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
            }
        });

        // NotificationViewModel
        notificationViewModel.getDataStatusLiveData().observe(this, (dataStatus) -> {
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
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
            }
        });

        // CollectViewModel
        collectViewModel.getDataStatusLiveData().observe(this, (dataStatus -> {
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
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
            }
        }));

        orderViewModel.getDataStatusLiveData().observe(this, (dataStatus) -> {
            dismissBusyMask();

            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    orderViewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
            }
        });

        ticketManageViewModel.getDataStatusLiveData().observe(this, (dataStatus) -> {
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
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
            }
        });

        // Show error message dialog
        orderViewModel.getErrorMessageLiveData().observe(this, (errorData) -> {
            // For order errors, only the data status of a NotFound error decides what happens. A
            // missing bulletin hides the bulletin bar, and a bulletin looked up by id shows the
            // not-found dialog. A NotFound with any other status shows nothing. The error is
            // cleared at the end so it is not reported twice.
            dismissBusyMask();

            // Errors without a DTO or a code are ignored. Because of this early return, they are
            // also not cleared.
            if(errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) { return; }

            switch (errorData.getErrorMessageDto().code) {
                case ServerErrorCode.Unauthorized:
                    // No App behavior
                    break;
                case ServerErrorCode.NO_INTERNET_ERROR:
                    // Skipped while a confirm dialog is already open, so several view models
                    // failing together for lack of network produce one dialog.
                    if(!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                    }
                    break;
                case ServerErrorCode.NotFoundError:
                    switch (errorData.getDataStatus()) {
                        case DATA_STATUS_GET_BULLETIN_FAIL:
                            binding.bulletinLayout.setVisibility(View.GONE);
                            break;
                        case DATA_STATUS_GET_BULLETIN_BY_ID_FAIL:
                            showConfirmDialog(null, getResources().getString(R.string.common_error_item_not_found));
                            break;
                    }
                    break;
                default:
                    showDefaultErrorMessage();
            }

            // Clear the error
            orderViewModel.clearErrorMessage();
        });

        // Show error message dialog
        viewModel.getErrorMessageLiveData().observe(this, (errorData) -> {
            // Explore errors have the widest NotFound handling. Bulletin failures hide the bar,
            // and the without-limit article and program lookups show the link failure message. Any
            // other not-found status shows not found and clears collected and program state, so
            // nothing stale is opened later.
            dismissBusyMask();

            if(errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) { return; }

            switch (errorData.getErrorMessageDto().code) {
                case ServerErrorCode.Unauthorized:
                    // No App behavior
                    break;
                case ServerErrorCode.NO_INTERNET_ERROR:
                    if(!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                    }
                    break;
                case ServerErrorCode.NotFoundError:
                    switch (errorData.getDataStatus()) {
                        case DATA_STATUS_GET_BULLETIN_FAIL:
                            binding.bulletinLayout.setVisibility(View.GONE);
                            break;
                        case DATA_STATUS_GET_BULLETIN_BY_ID_FAIL:
                            binding.bulletinLayout.setVisibility(View.GONE);
                            showConfirmDialog(null, getResources().getString(R.string.common_error_item_not_found));
                            break;
                        // These two statuses are named for the without-limit lookups that
                        // handleDeepLink and handleAppLinks start, so a broken link gets the link
                        // failure message rather than the plain not-found one.
                        case DATA_STATUS_GET_ARTICLE_WITHOUT_LIMIT_FAIL:
                        case DATA_STATUS_GET_PROGRAM_WITHOUT_LIMIT_FAIL:
                            binding.bulletinLayout.setVisibility(View.GONE);
                            showConfirmDialog(null, getResources().getString(R.string.common_error_link_fail));
                            break;
                        default:
                            showConfirmDialog(null, getResources().getString(R.string.common_error_item_not_found));
                            // Make System to resetting the cache.
                            collectViewModel.resetIsCollected();
                            collectViewModel.resetDataStatus();
                            programViewModel.resetProgram();
                            programViewModel.resetDataStatus();
                            break;
                    }
                    break;
                default:
                    showDefaultErrorMessage();
            }

            // Clear the error
            viewModel.clearErrorMessage();
        });

        memberViewModel.getDataStatusLiveData().observe(this, (dataStatus) -> {
            dismissBusyMask();

            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    memberViewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
            }
        });

        // Member errors have no NotFound case, so a NotFound from the member view model falls
        // through to the default message.
        memberViewModel.getErrorMessageLiveData().observe(this, (errorData) -> {
            dismissBusyMask();

            if(errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) { return; }

            switch (errorData.getErrorMessageDto().code) {
                case ServerErrorCode.Unauthorized:
                    // No App behavior
                    break;
                case ServerErrorCode.NO_INTERNET_ERROR:
                    if(!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                    }
                    break;
                default:
                    showDefaultErrorMessage();
            }

            // Clear the error
            memberViewModel.clearErrorMessage();
        });


        // Show error message dialog
        mainViewModel.getErrorMessageLiveData().observe(this, (errorData) -> {
            // Besides Unauthorized, the main view model also ignores ProfileNotCompleteAuthError,
            // as the ticket error observer does; the other error observers show the default
            // message for it.
            dismissBusyMask();

            if(errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) { return; }

            switch (errorData.getErrorMessageDto().code) {
                case ServerErrorCode.Unauthorized:
                    // No App behavior
                    break;
                case ServerErrorCode.ProfileNotCompleteAuthError:
                    // No App behavior
                    break;
                case ServerErrorCode.NO_INTERNET_ERROR:
                    if(!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                    }
                    break;
                default:
                    showDefaultErrorMessage();
            }

            // Clear the error
            mainViewModel.clearErrorMessage();
        });

        // Show error message dialog
        programViewModel.getErrorMessageLiveData().observe(this, (errorData) -> {
            dismissBusyMask();

            if(errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) { return; }

            switch (errorData.getErrorMessageDto().code) {
                case ServerErrorCode.Unauthorized:
                    // No App behavior
                    break;
                case ServerErrorCode.NO_INTERNET_ERROR:
                    if(!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                    }
                    break;
                case ServerErrorCode.NotFoundError:
                    // A NotFound from getProgramById triggers one retry through
                    // getProgramWithoutLimit with the remembered openProgramId, and no dialog is
                    // shown. For example, a suggestion tap sets openProgramId and getProgramById
                    // fails with GET_PROGRAM_BY_ID_FAIL; the same id is then requested without
                    // limit, and on success the program observer takes over. Any other NotFound
                    // status hides the bulletin bar, shows not found and clears collected and
                    // program state.
                    if(errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL) {
                        // With no remembered id there is nothing to retry, and the error is just
                        // cleared.
                        if(!TextUtils.isEmpty(openProgramId)) {
                            programViewModel.getProgramWithoutLimit(openProgramId, ProgramViewModel.ProgramStackItem.ProgramType.EXPLORE, false);
                        }
                    } else {
                        binding.bulletinLayout.setVisibility(View.GONE);
                        showConfirmDialog(null, getResources().getString(R.string.common_error_item_not_found));
                        // Make System to resetting the cache.
                        collectViewModel.resetIsCollected();
                        collectViewModel.resetDataStatus();
                        programViewModel.resetProgram();
                        programViewModel.resetDataStatus();
                    }
                    break;
                default:
                    showDefaultErrorMessage();
            }

            // Clear the error
            programViewModel.clearErrorMessage();
        });

        notificationViewModel.getErrorMessageLiveData().observe(this, (errorData) -> {
            dismissBusyMask();

            if(errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) { return; }

            switch (errorData.getErrorMessageDto().code) {
                case ServerErrorCode.Unauthorized:
                    // No App behavior
                    break;
                case ServerErrorCode.NO_INTERNET_ERROR:
                    if(!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                    }
                    break;
                default:
                    showDefaultErrorMessage();
            }

            // Clear the error
            notificationViewModel.clearErrorMessage();
        });

        // Sets the activity's notification dot when any tab reports something new. For [false,
        // true, false] the loop stops at the second entry with hasNew true, and an empty list
        // gives false. The list is then reset so the same statuses are not applied again.
        notificationViewModel.getMessageTabStatusListLiveData().observe(this, (list) -> {
            if(list == null) { return; }

            boolean hasNew = false;
            for (MessageTabStatusDto tmpObj : list) {
                if(tmpObj.isHasNew) {
                    hasNew = true;
                    break;
                }
            }

            ((MainActivity)getActivity()).setHasNotify(hasNew);

            notificationViewModel.resetMessageTabStatusList();
        });

        // Show error message dialog
        collectViewModel.getErrorMessageLiveData().observe(this, (errorData) -> {
            dismissBusyMask();

            if(errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) { return; }

            switch (errorData.getErrorMessageDto().code) {
                case ServerErrorCode.Unauthorized:
                    // No App behavior
                    break;
                case ServerErrorCode.NO_INTERNET_ERROR:
                    if(!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                    }
                    break;
                default:
                    showDefaultErrorMessage();
            }

            // Clear the error
            collectViewModel.clearErrorMessage();
        });

        // Central handler for explore content. It dispatches pending links and notification extras
        // first, even when the header does not exist yet. It then fills the banner, topic list,
        // category grid, seek bar, suggestion list and cover ad, and finally sets accessibility
        // descriptions. It runs on every delivery, including each reload from onResume, pull to
        // refresh and reconnection.
        viewModel.getExploreContentLiveData().observe(this, (content) -> {
            if(content == null) { return; }

            // Handle earlier push and app link request
            handleDeepLink();
            // handleAppLinks runs whether or not handleDeepLink found a link, so one pending link
            // of each kind can be started in the same pass. handleNotification then reads the
            // activity intent and replaces it with an empty one.
            handleAppLinks();
            handleNotification();

            // Content that arrives before onResume has made the header (the fragment is started
            // but not yet resumed) is left to the load that onResume starts.
            if(exploreThemeView == null) { return; }

            // Explore Banner, ad list
            List<AdDto> adList = content.adList;

            // The shuffle works on the list inside the LiveData value, so later readers of the
            // explore content see the new order. The loop then moves the first sticky ad to the
            // front: shuffled [A, S, C] with S sticky becomes [S, A, C]. Only the first sticky ad
            // found is moved, and the sticky check skips null entries.
            if(adList != null && !adList.isEmpty()) {
                // Shuffled ad list
                Collections.shuffle(content.adList);

                // Top ad for sticky
                for(AdDto ad : content.adList) {
                    if(ad != null && ad.isSticky) {
                        Collections.swap(content.adList, 0, content.adList.indexOf(ad));
                        break;
                    }
                }

                // Show image from ad list
                setBannerData(content.adList);
            }

            // Explore Theme
            TopicListPageDto topicList = content.topicList;
            // The topic list's own more button shows when the first topic page reports a next
            // page.
            if(topicList != null) {
                setTopicList(topicList.nextPage != null, topicList.data);
            }

            // The first page's nextPage is taken only while no later suggestion page has been
            // loaded. Once one has, the page observer owns nextPage, and this delivery must not
            // move it back.
            if(viewModel.getSuggestProgramListLiveData().getValue() == null) {
                nextPage = content.suggestProgramList.nextPage;
            }
            // A new category adapter is built on each delivery, so the grid is rebuilt along with
            // the header. The items must stay in the order of the CATEGORY_ constants, because the
            // click handler maps a position straight to a category.
            ExploreCategoryAdapter categoryAdapter = new ExploreCategoryAdapter(new ArrayList<>());
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_flagship), getResources().getDrawable(R.drawable.category_flagship, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_exhibition), getResources().getDrawable(R.drawable.category_exhibition, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_art_festival), getResources().getDrawable(R.drawable.category_art_festival, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_movie), getResources().getDrawable(R.drawable.category_movie, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_music), getResources().getDrawable(R.drawable.category_music, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_learn), getResources().getDrawable(R.drawable.category_activity, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_drama), getResources().getDrawable(R.drawable.category_drama, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_product), getResources().getDrawable(R.drawable.category_product, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_dance), getResources().getDrawable(R.drawable.category_dance, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_concert), getResources().getDrawable(R.drawable.category_concert, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_child), getResources().getDrawable(R.drawable.category_parent_child, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_handicap), getResources().getDrawable(R.drawable.category_free, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_opera), getResources().getDrawable(R.drawable.category_musical, null)));
            categoryAdapter.addData(new ExploreCategoryAdapter.CategoryItem(getResources().getString(R.string.explore_category_other), getResources().getDrawable(R.drawable.category_others, null)));
            // Flagship and art festival open their own screens. Every other category opens search
            // with an empty keyword and the tapped position as the category filter.
            categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (position) {
                        case CATEGORY_FLAGSHIP:
                            if (!isAdded()) {return;}
                            getNavController().navigate(R.id.action_exploreFragment_to_flagshipListFragment);
                            break;
                        case CATEGORY_EXHIBITION: // 展覽
                        case CATEGORY_MOVIE: // 電影
                        case CATEGORY_MUSIC: // 音樂
                        case CATEGORY_LEARN: // 活動/學習
                        case CATEGORY_DRAMA: // 戲劇
                        case CATEGORY_PRODUCT: // 商品
                        case CATEGORY_DANCE: // 舞蹈
                        case CATEGORY_ART_CONCERT: // 演唱會
                        case CATEGORY_CHILD: // 親子
                        case CATEGORY_HANDICAP: // 免費身障席
                        case CATEGORY_OPERA: // 音樂劇
                        case CATEGORY_ART_OTHER: // 其他
                            // Navigating with an action id throws IllegalArgumentException when
                            // the current destination does not define that action. So a tap is
                            // dropped once another destination is on top, for example when a quick
                            // double tap has already started the search.
                            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                                return;
                            }
                            SearchFragmentArgs args = new SearchFragmentArgs.Builder("", position, SearchAllTypeResultDto.SearchType.NONE.getValue()).build();
                            getNavController().navigate(R.id.action_exploreFragment_to_searchFragment, args.toBundle());
                            break;
                        case CATEGORY_ART_FESTIVAL:
                            if (!isAdded()) {return;}
                            getNavController().navigate(R.id.action_exploreFragment_to_artFestivalFragment);
                            break;
                        default:
                            break;
                    }
                }
            });

            ((RecyclerView)exploreThemeView.findViewById(R.id.category)).setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false));
            ((RecyclerView)exploreThemeView.findViewById(R.id.category)).setAdapter(categoryAdapter);
            ((RecyclerView)exploreThemeView.findViewById(R.id.category)).clearOnScrollListeners();
            ((RecyclerView)exploreThemeView.findViewById(R.id.category)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Only when scrolling stops is the grid's horizontal position turned into a
                    // percentage and mirrored, animated, on the seek bar.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int offset = ((RecyclerView)exploreThemeView.findViewById(R.id.category)).computeHorizontalScrollOffset();
                        int extent = ((RecyclerView)exploreThemeView.findViewById(R.id.category)).computeHorizontalScrollExtent();
                        int range = ((RecyclerView)exploreThemeView.findViewById(R.id.category)).computeHorizontalScrollRange();
                        // Percentage of the scrollable distance already covered. With range 2000,
                        // extent 500 and offset 750 it is 100 * 750 / 1500 = 50. When the grid
                        // fits on screen, range equals extent and offset is 0; the float division
                        // then gives NaN, and the int cast below turns it into 0.
                        float percentage = (100f * offset / (range - extent));

                        new StringBuilder()
                                .append("onScrollStateChanged: percentage = ")
                                .append(percentage);

                        ((SeekBar)exploreThemeView.findViewById(R.id.seekbar)).setProgress((int) percentage, true);
                    }
                }
            });

            ((SeekBar)exploreThemeView.findViewById(R.id.seekbar)).setVisibility(View.VISIBLE);
            // The seek bar only mirrors the scroll position, so touches are consumed
            exploreThemeView.findViewById(R.id.seekbar).setOnTouchListener((touchedView, event) -> {
                return true;
            });

            // Refills the suggestion list only when this delivery carries a suggestion list and an
            // adapter exists. A null next page in it clears nextPage; otherwise nextPage keeps
            // what the lines above or the page observer set.
            if(content.suggestProgramList != null && suggestionAdapter != null) {

                if (content.suggestProgramList.nextPage == null) {
                    nextPage = null;
                }

                // Without a snapshot, the list starts from the first page at the top. With one,
                // the saved items are restored and the list scrolls to the position saved in
                // onPause. For example, after returning from a program screen with 40 items loaded
                // and item 17 last visible, the 40 items come back and position 17 is scrolled
                // into view.
                if (programListData == null) {
                    suggestionAdapter.setNewData(content.suggestProgramList.data);
                    binding.contentList.scrollToPosition(0);
                } else {
                    suggestionAdapter.setNewData(programListData.programListData);
                    binding.contentList.scrollToPosition(currentPosition);
                }

                suggestionAdapter.notifyDataSetChanged();
            }

            // Center poster
            List<AdDto> coverAdList = content.coverAdList;
            if(coverAdList != null && !coverAdList.isEmpty()) {
                new StringBuilder()
                        .append("onChanged: coverAdList size = ")
                        .append(content.coverAdList.size());

                // Chooses one cover ad. The start is a random index from 0 to size - 1, since
                // Math.random is below 1; the first sticky ad's index replaces it if there is one.
                // With four ads and a random value of 0.6 the index is (int) 2.4 = 2, but a sticky
                // ad at index 1 wins.
                int randomNumberIndex = (int)(Math.random() * content.coverAdList.size());

                for(AdDto ad: content.coverAdList) {
                    if(ad.isSticky) {
                        randomNumberIndex = content.coverAdList.indexOf(ad);
                        break;
                    }
                }

                // The activity shows the chosen ad. On a click, the listener logs the promotion
                // with the ad's index in the current cover list, then acts on its type the same
                // way the banner does, without the banner's path logging.
                MainActivity activity = (MainActivity)getActivity();
                activity.showCoverAd(mContext, content.coverAdList.get(randomNumberIndex), new MainActivity.CoverAdListener() {
                    @Override
                    public void onAdClick(AdDto ad) {
                        // The index is looked up again in the LiveData's current cover list. If
                        // the content has been cleared since the ad was shown, the logging is
                        // skipped.
                        if(viewModel.getExploreContentLiveData().getValue() != null && viewModel.getExploreContentLiveData().getValue().coverAdList != null) {
                            viewModel.logSelectPromotion(ExploreViewModel.AD_COVER, ad, viewModel.getExploreContentLiveData().getValue().coverAdList.indexOf(ad));
                        }

                        switch (ad.type) {
                            case AD_TYPE_PROGRAM:
                                // openProgramId is set before the request so the program error
                                // observer can retry the same id without limit.
                                openProgramId = ad.content.id;
                                programViewModel.getProgramById(ad.content.id, ProgramViewModel.ProgramStackItem.ProgramType.EXPLORE, false);
                                break;
                            case AD_TYPE_ARTICLE:
                                // The mask stays up while the article loads. The article
                                // observer's sign-in check then decides how the article screen
                                // opens.
                                showBusyMask();
                                viewModel.getArticleById(ad.content.id);
                                break;
                            case AD_TYPE_LINK:
                                // External links leave the app through an ACTION_VIEW intent. If
                                // no installed app can handle it, the click is ignored.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.content.url));
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // No installed app handles this URL.
                                }
                                break;
                            case AD_TYPE_PACKAGE:
                                if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                                    return;
                                }
                                PackageFragmentArgs packageFragmentArgs = new PackageFragmentArgs.Builder(ad.content.id, false).build();
                                getNavController().navigate(R.id.action_exploreFragment_to_packageFragment, packageFragmentArgs.toBundle());
                                break;
                            case AD_TYPE_TOPIC:
                                if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                                    return;
                                }
                                TopicFragmentArgs args = new TopicFragmentArgs.Builder(ad.content.id, false, null).build();
                                // Program and collected state are cleared before the topic screen
                                // opens, so the program and collected observers here have nothing
                                // pending that could open a program from this screen.
                                programViewModel.resetProgram();
                                collectViewModel.reset();
                                getNavController().navigate(R.id.action_exploreFragment_to_topicFragment, args.toBundle());
                                break;
                        }
                    }
                });

                // Both view events are logged only when a cover ad was shown. The banner event
                // uses the ad list after the shuffle and sticky reordering above.
                viewModel.logViewBannerPromotion(content.adList);
                viewModel.logViewCoverPromotion(content.coverAdList.get(randomNumberIndex), randomNumberIndex);
            }

            // Runs last so the bulletin description uses the bulletin already loaded, and the cart
            // delegate is installed once content is present.
            initTalkBack();
        });

        // A bulletin with an empty title hides the bar instead of showing an empty strip. Null
        // deliveries are ignored, so a reset does not hide the bar.
        viewModel.getBulletinLiveData().observe(this, (bulletin) -> {
            if(bulletin == null) { return; }

            binding.bulletinLayout.setVisibility(TextUtils.isEmpty(bulletin.title) ? View.GONE : View.VISIBLE);
            binding.bulletin.setText(bulletin.title);
        });

        // Appends one loaded page of suggestions and refreshes the snapshot. With 20 items shown
        // and a page of 20 whose nextPage is 3, the adapter holds 40 items and both nextPage and
        // programListData.nextPage become 3. loadMoreComplete lets the adapter ask for the next
        // page on further scrolling.
        viewModel.getSuggestProgramListLiveData().observe(this, (exploreProgramList) -> {
            if(exploreProgramList == null || suggestionAdapter == null) { return; }

            nextPage = exploreProgramList.nextPage;
            suggestionAdapter.addData(exploreProgramList.data);
            programListData = new ExplorePagingData(suggestionAdapter.getData(), exploreProgramList.nextPage);

            suggestionAdapter.loadMoreComplete();
        });

        // Opens a bulletin detail loaded by a bulletin bar tap, an announcement link or a
        // notification. The detail is reset before navigating, so this activity-scoped value is
        // not delivered again and does not open the screen a second time.
        viewModel.getBulletinDetailLiveData().observe(this, (bulletinDetailDto) -> {
            if(bulletinDetailDto == null) { return; }

            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }
            BulletinFragmentArgs bulletinFragmentArgs = new BulletinFragmentArgs.Builder(bulletinDetailDto).build();
            viewModel.resetBulletinDetail();
            getNavController().navigate(R.id.action_exploreFragment_to_bulletinFragment, bulletinFragmentArgs.toBundle());
        });

        // In the article flow, a cached sign-in decides the next step. If it succeeds, the
        // collected check runs and the collected observer opens the article with the result. If it
        // fails, the article opens at once as not collected. The other callbacks do nothing.
        viewModel.getArticleLiveData().observe(this, (articleDto) -> {
            if(articleDto == null) { return; }

            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                @Override
                public void needChangePassword(ChallengeContinuation challengeContinuation) {

                }

                @Override
                public void signInSuccess(String authToken) {
                    collectViewModel.checkIsCollected(articleDto.id, "article");
                }

                @Override
                public void signInFail(Exception ex) {
                    // The article is read from the LiveData again rather than taken from
                    // articleDto, so if it was reset in the meantime nothing opens.
                    ArticleDto dto = viewModel.getArticleLiveData().getValue();
                    if(dto != null) {
                        if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                            return;
                        }

                        ArticleFragmentArgs args = new ArticleFragmentArgs.Builder(dto, false).build();
                        collectViewModel.reset();
                        viewModel.resetArticle();
                        getNavController().navigate(R.id.action_exploreFragment_to_articleFragment, args.toBundle());
                    }
                }

                @Override
                public void signOutFail(Exception e) {}

                @Override
                public void signOutSuccess() {}
            }).signInByCache(mContext);
        });

        // Handles the page id converted from a flagship app link. A link without a tab query, or
        // with tab All_Events or All_Topics, opens the flagship screen for the id. Any other tab
        // value opens a topic screen with the tab as topic id, true and the page id. For example,
        // tab t1 with page id p gives TopicFragmentArgs(t1, true, p).
        viewModel.getPageIdLiveData().observe(this, (tagId) -> {
            if(TextUtils.isEmpty(tagId)) { return; }

            FlagshipFragmentArgs args = new FlagshipFragmentArgs.Builder(tagId, false).build();
            if(CoreSharedHelper.getInstance().getOpenFlagshipAppLinks() == null
                    || TextUtils.isEmpty(CoreSharedHelper.getInstance().getOpenFlagshipAppLinks().getQueryParameter("tab"))
                    || CoreSharedHelper.getInstance().getOpenFlagshipAppLinks().getQueryParameter("tab").equals("All_Events")
                    || CoreSharedHelper.getInstance().getOpenFlagshipAppLinks().getQueryParameter("tab").equals("All_Topics")) {
                // The stored link and page id are cleared before navigating, so neither the next
                // content delivery's handleAppLinks nor this observer handles the same link again.
                CoreSharedHelper.getInstance().setOpenFlagshipAppLinks(null);
                viewModel.resetPageId();
                if (!safeToNavigation(R.id.exploreFragment)) {return;}
                getNavController().navigate(R.id.action_exploreFragment_to_flagshipFragment, args.toBundle());
            } else {
                if (!safeToNavigation(R.id.exploreFragment)) {return;}
                TopicFragmentArgs topicFragmentArgs = new TopicFragmentArgs.Builder(CoreSharedHelper.getInstance().getOpenFlagshipAppLinks().getQueryParameter("tab"), true, tagId).build();
                CoreSharedHelper.getInstance().setOpenFlagshipAppLinks(null);
                getNavController().navigate(R.id.action_exploreFragment_to_topicFragment, topicFragmentArgs.toBundle());
            }
        });

        // Final step of the open-item flow, fired once checkIsCollected reports. Both pending
        // values are read fresh, and a pending article wins over a program. A program opens only
        // while the fragment is visible, and only when its status is 3 or a program or preview
        // link is pending. Otherwise it is reported not found and its state is cleared.
        collectViewModel.getIsCollectedLiveData().observe(this, (isCollected) -> {
            if(isCollected == null) { return; }

            ArticleDto article = viewModel.getArticleLiveData().getValue();
            ProgramDto program = programViewModel.getProgramLiveData().getValue();

            if(article != null) {
                if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                    return;
                }

                ArticleFragmentArgs args = new ArticleFragmentArgs.Builder(article, isCollected).build();
                collectViewModel.reset();
                viewModel.resetArticle();
                getNavController().navigate(R.id.action_exploreFragment_to_articleFragment, args.toBundle());
            } else if (program != null) {
                if(!isVisible()) { return; }

                if(program.status == 3
                        || CoreSharedHelper.getInstance().getOpenProgramAppLinks() != null
                        || CoreSharedHelper.getInstance().getOpenPreviewProgramAppLinks() != null) {
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                        return;
                    }

                    ProgramFragmentArgs.Builder builder;
                    // The preview flag is true only while a preview link is pending. The promotion
                    // data gathered from ad clicks is passed along with the program.
                    builder = new ProgramFragmentArgs.Builder(CoreSharedHelper.getInstance().getOpenPreviewProgramAppLinks() != null, isCollected, program, viewModel.getPromotionData(), null, null);
                    ProgramFragmentArgs args = builder.build();
                    // Before leaving, every piece of state that could reopen this program is
                    // cleared: collected state, the program view model, promotion data, both
                    // pending program links, the cover ad and openProgramId. A pending program
                    // link would otherwise make the next content delivery request the program
                    // again through handleAppLinks.
                    collectViewModel.reset();
                    programViewModel.reset();
                    viewModel.clearPromotionData();
                    programViewModel.resetProgram();
                    CoreSharedHelper.getInstance().setOpenPreviewProgramAppLinks(null);
                    CoreSharedHelper.getInstance().setOpenProgramAppLinks(null);
                    ((MainActivity)getActivity()).closeCoverAD();
                    openProgramId = null;
                    getNavController().navigate(R.id.action_exploreFragment_to_programFragment, args.toBundle());
                } else {
                    showConfirmDialog(null, getResources().getString(R.string.common_error_item_not_found));
                    // Make System to resetting the cache.
                    collectViewModel.resetIsCollected();
                    collectViewModel.resetDataStatus();
                    programViewModel.resetProgram();
                    programViewModel.resetDataStatus();
                }
            }
        });

        // Program flow, run for a non-null program while the fragment is visible. Status 2 is
        // rejected unless a preview link is pending. Otherwise a cached sign-in follows. On
        // success it asks for the collected state, and the collected observer navigates. On
        // failure it applies the same status and link test as that observer and opens the program
        // as not collected.
        programViewModel.getProgramLiveData().observe(this, (program) -> {
            if(program != null && isVisible()) {
                if(program.status == 2 && CoreSharedHelper.getInstance().getOpenPreviewProgramAppLinks() == null) {
                    showConfirmDialog(null, getResources().getString(R.string.common_error_item_not_found));
                    // Make System to resetting the cache.
                    collectViewModel.resetIsCollected();
                    collectViewModel.resetDataStatus();
                    programViewModel.resetProgram();
                    programViewModel.resetDataStatus();
                    return;
                }
                // Dismisses the mask shown by the link handlers or the program request before the
                // sign-in check starts.
                dismissBusyMask();

                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }

                    @Override
                    public void signInSuccess(String authToken) {
                        collectViewModel.checkIsCollected(program.id, "program");
                    }

                    @Override
                    public void signInFail(Exception ex) {
                        if(program == null || !isVisible()) { return; }

                        if(program.status == 3
                                || CoreSharedHelper.getInstance().getOpenProgramAppLinks() != null
                                || CoreSharedHelper.getInstance().getOpenPreviewProgramAppLinks() != null) {
                            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                                return;
                            }

                            ProgramFragmentArgs.Builder builder;
                            builder = new ProgramFragmentArgs.Builder(CoreSharedHelper.getInstance().getOpenPreviewProgramAppLinks() != null, false, program, viewModel.getPromotionData(), null, null);
                            ProgramFragmentArgs args = builder.build();
                            collectViewModel.reset();
                            programViewModel.reset();
                            viewModel.clearPromotionData();
                            programViewModel.resetProgram();
                            CoreSharedHelper.getInstance().setOpenPreviewProgramAppLinks(null);
                            CoreSharedHelper.getInstance().setOpenProgramAppLinks(null);
                            ((MainActivity)getActivity()).closeCoverAD();
                            openProgramId = null;
                            getNavController().navigate(R.id.action_exploreFragment_to_programFragment, args.toBundle());
                        } else {
                            showConfirmDialog(null, getResources().getString(R.string.common_error_item_not_found));
                            // Make System to resetting the cache.
                            collectViewModel.resetIsCollected();
                            collectViewModel.resetDataStatus();
                            programViewModel.resetProgram();
                            programViewModel.resetDataStatus();
                        }
                    }

                    @Override
                    public void signOutFail(Exception e) {}

                    @Override
                    public void signOutSuccess() {}
                }).signInByCache(mContext);
            }
        });

        // Each cart summary restarts the countdown shown on the cart button and updates the item
        // badge.
        mainViewModel.getCartBriefInfoLiveData().observe(this, (cartBriefInfo) -> {
            startCountdown(cartBriefInfo, true, binding.cart);
            setItemCount(cartBriefInfo, binding.itemCount);
        });

        // Event message from a notification. Type 0 first asks the user to accept a disclaimer and
        // opens the PDF screen on confirm. Type 1 opens the HTML screen at once. Any other type
        // does nothing.
        notificationViewModel.getMessageDetailLiveData().observe(this, (bulletinDetailDto) -> {
            if(bulletinDetailDto == null) { return; }

            if(bulletinDetailDto.type == 0) {
                showConfirmCancelDialog(getResources().getString(R.string.common_disclaimer), getResources().getString(R.string.notification_disclaimer_message), (v) -> {
                    closeConfirmCancelDialog();

                    if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                        return;
                    }

                    PdfFragmentArgs pdfFragmentArgs = new PdfFragmentArgs.Builder(bulletinDetailDto).build();
                    getNavController().navigate(R.id.action_exploreFragment_to_pdfFragment, pdfFragmentArgs.toBundle());
                }, (v) -> {
                    closeConfirmCancelDialog();
                });
            } else if(bulletinDetailDto.type == 1) {
                if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                    return;
                }

                HtmlFragmentArgs args = new HtmlFragmentArgs.Builder(bulletinDetailDto).build();
                getNavController().navigate(R.id.action_exploreFragment_to_htmlFragment, args.toBundle());
            }
        });

        // Appends a further topic page to the adapter that setTopicList installed on the header,
        // so that header and adapter must already exist. The more button hides when nextPage is
        // null or 5: nextPage 3 keeps it visible, 5 hides it.
        viewModel.getTopicListPageDtoLiveData().observe(this, (topicList) -> {
            if(topicList == null) { return; }

            exploreThemeView.findViewById(R.id.loadMoreTopic).setVisibility(topicList.nextPage == null || topicList.nextPage == 5 ? View.GONE : View.VISIBLE);
            ((TopicAdapter)((RecyclerView)exploreThemeView.findViewById(R.id.topicList)).getAdapter()).addData(topicList.data);
        });

        // For ticket errors, Unauthorized clears the activity's today-ticket mark, and
        // ProfileNotCompleteAuthError is ignored, as in the main error observer.
        ticketManageViewModel.getErrorMessageLiveData().observe(this, (errorData) -> {
            dismissBusyMask();

            if(errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) { return; }

            switch (errorData.getErrorMessageDto().code) {
                case ServerErrorCode.Unauthorized:
                    ((MainActivity)getActivity()).setHasTodayTicket(false);
                    break;
                case ServerErrorCode.ProfileNotCompleteAuthError:
                    // No App behavior
                    break;
                case ServerErrorCode.NO_INTERNET_ERROR:
                    if(!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                    }
                    break;
                default:
                    showDefaultErrorMessage();
            }

            // Clear the error
            ticketManageViewModel.clearErrorMessage();
        });

        // Passes the today-ticket result to the activity. A null value after a reset is ignored.
        ticketManageViewModel.getHasTodayTicketsLiveData().observe(this, (hasTicket) -> {
            if(hasTicket == null) { return; }

            ((MainActivity)getActivity()).setHasTodayTicket(hasTicket);
        });

        // Clears explore state once per instance, before any load starts in onResume. The cached
        // sign-in that follows checks today's tickets only for a signed-in user; onResume checks
        // again on every resume.
        viewModel.reset();
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation challengeContinuation) {

            }

            @Override
            public void signInSuccess(String authToken) {
                ticketManageViewModel.checkHasTodayTickets();
            }

            @Override
            public void signInFail(Exception ex) {

            }

            @Override
            public void signOutFail(Exception e) {}

            @Override
            public void signOutSuccess() {}
        }).signInByCache(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.explore_frag, container, false);
        return binding.getRoot();
    }

    /**
     * The suggestion list is saved into programListData before viewModel.reset clears the explore
     * state. When the view is recreated, the content observer restores the saved items instead of
     * starting over. Notification and collected state are also reset here, and the member status
     * is cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        saveRecyclerviewData();
        viewModel.reset();
        memberViewModel.resetDataStatus();
        notificationViewModel.reset();
        collectViewModel.reset();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Position of the last visible row, in the RecyclerView's own numbering, which
        // scrollToPosition in the content observer also uses. The cast holds because initAdapter
        // installs a LinearLayoutManager.
        currentPosition = ((LinearLayoutManager)binding.contentList.getLayoutManager()).findLastVisibleItemPosition();
    }

    /**
     * Every resume rebuilds the list adapter and header and reloads the screen's data. initAdapter
     * runs before the loads so exploreThemeView and suggestionAdapter exist when results arrive.
     * The decoration flag is raised first because the new header's lists have no decorations yet.
     */
    @Override
    public void onResume() {
        super.onResume();

        needAddItemDecorate = true;
        initAdapter();
        mainViewModel.getCartBriefInfo();
        viewModel.getBulletin();
        viewModel.getExploreContent();
        // Clears the program view model's stack each time this screen resumes.
        programViewModel.clearProgramStack();
        ticketManageViewModel.checkHasTodayTickets();
        memberViewModel.getUserProfile();
    }

    /**
     * Wires the bulletin bar, pull to refresh, search icon and cart button. These listeners are
     * set once per view, while the list adapter is rebuilt on every onResume.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.closeBulletin.setOnClickListener((v) -> {
            binding.bulletinLayout.setVisibility(View.GONE);
        });

        binding.bulletinLayout.setOnClickListener((v) -> {
            // Loads the detail of the bulletin currently in the bar; the bulletin detail observer
            // then navigates.
            viewModel.getBulletinById(viewModel.getBulletinLiveData().getValue().id);
        });

        // Pull to refresh drops the saved list, the page number and the items, resets topic
        // paging, and reloads content and bulletin. With programListData null, the content
        // observer shows the first page again at the top. The spinner stops at once, and the
        // end-of-list footer is removed so the refreshed list does not start with it.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                programListData = null;
                nextPage = null;
                ((SuggestionAdapter)binding.contentList.getAdapter()).setNewData(new ArrayList<>());
                viewModel.resetTopicListPage();
                viewModel.getExploreContent();
                viewModel.getBulletin();
                binding.swipeRefreshLayout.setRefreshing(false);
                suggestionAdapter.removeAllFooterView();
            }
        });

        // Search opens from the icon whether or not the cached sign-in succeeds. It uses an empty
        // keyword and category -1, the same value handleAppLinks passes when no category keyword
        // matches.
        binding.searchIcon.setOnClickListener((v) -> {
            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                @Override
                public void needChangePassword(ChallengeContinuation challengeContinuation) {

                }

                @Override
                public void signInSuccess(String authToken) {
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                        return;
                    }
                    SearchFragmentArgs args = new SearchFragmentArgs.Builder("", -1, SearchAllTypeResultDto.SearchType.NONE.getValue()).build();
                    getNavController().navigate(R.id.action_exploreFragment_to_searchFragment, args.toBundle());
                }

                @Override
                public void signInFail(Exception ex) {
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                        return;
                    }
                    SearchFragmentArgs args = new SearchFragmentArgs.Builder("", -1, SearchAllTypeResultDto.SearchType.NONE.getValue()).build();
                    getNavController().navigate(R.id.action_exploreFragment_to_searchFragment, args.toBundle());
                }

                @Override
                public void signOutFail(Exception e) {}

                @Override
                public void signOutSuccess() {}
            }).signInByCache(mContext);
        });

        // The cart needs a signed-in user. On success the cart opens; on failure the mask is
        // dismissed and the auth screen opens with CART and PROGRAM_LIST.
        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }

                    @Override
                    public void signInSuccess(String authToken) {
                        if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                            return;
                        }
                        CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                        getNavController().navigate(R.id.action_exploreFragment_to_cartFragment, args.toBundle());
                    }

                    @Override
                    public void signInFail(Exception ex) {
                        if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                            return;
                        }
                        dismissBusyMask();
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.PROGRAM_LIST, null).build();
                        getNavController().navigate(R.id.action_exploreFragment_to_authFragment, args.toBundle());
                    }

                    @Override
                    public void signOutFail(Exception e) {}

                    @Override
                    public void signOutSuccess() {}
                }).signInByCache(mContext);
            }
        });
    }

    /**
     * Installs a new topic adapter on the header's topic list on each call, so any topic pages the
     * page observer added earlier are replaced by data. A tap on an item inside a topic acts on
     * the item's type, while a tap on the topic row opens the topic screen. The more button loads
     * the next topic page.
     */
    public void setTopicList(boolean showLoadMore, List<TopicListDto> data) {
        if(exploreThemeView == null) {return;}

        TopicAdapter topicAdapter = new TopicAdapter(data, new TopicAdapter.TopicAdapterListener() {
            @Override
            public void onItemSelected(TopicItemBriefDto itemDto) {
                // Item types: 0 remembers the id and requests the program, 1 loads the article
                // behind a busy mask, 2 opens the package screen, and 3 opens the url outside the
                // app. Other types do nothing.
                switch (itemDto.type) {
                    case 0:
                        openProgramId = itemDto.id;
                        programViewModel.getProgramById(itemDto.id, ProgramViewModel.ProgramStackItem.ProgramType.EXPLORE, false);
                        break;
                    case 1:
                        showBusyMask();
                        viewModel.getArticleById(itemDto.id);
                        break;
                    case 2:
                        if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                            return;
                        }

                        PackageFragmentArgs packageFragmentArgs = new PackageFragmentArgs.Builder(itemDto.id, false).build();
                        getNavController().navigate(R.id.action_exploreFragment_to_packageFragment, packageFragmentArgs.toBundle());
                        break;
                    case 3:
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(itemDto.url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No installed app handles this URL.
                        }
                        break;
                }
            }
        });

        // The row click takes the topic id from the adapter's current data at the tapped position.
        // It clears program and collected state before opening the topic screen, as the other
        // topic navigations do.
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                    return;
                }
                TopicFragmentArgs args = new TopicFragmentArgs.Builder(((TopicAdapter)adapter).getData().get(position).id, false, null).build();
                programViewModel.resetProgram();
                collectViewModel.reset();
                getNavController().navigate(R.id.action_exploreFragment_to_topicFragment, args.toBundle());
            }
        });

        ((RecyclerView)exploreThemeView.findViewById(R.id.topicList)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView)exploreThemeView.findViewById(R.id.topicList)).setAdapter(topicAdapter);

        // Decorations are added once per resume. Without the flag, every content delivery would
        // stack another set of spacing on the same header lists. The topic list gets 5 dp and the
        // category grid 10 dp.
        if(needAddItemDecorate) {
            needAddItemDecorate = false;
            ((RecyclerView)exploreThemeView.findViewById(R.id.topicList)).addItemDecoration(new OAPlusItemDecoration(0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 5), 0));
            ((RecyclerView)exploreThemeView.findViewById(R.id.category)).addItemDecoration(new OAPlusItemDecoration(0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10), 0));
        }

        // The caller decides the more button's visibility. The click handler is set again on each
        // call, and it reads the LiveData values at press time.
        exploreThemeView.findViewById(R.id.loadMoreTopic).setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
        exploreThemeView.findViewById(R.id.loadMoreTopic).setOnClickListener((v)->{
            // The first press uses the next page from the explore content, since no topic page has
            // been loaded yet; later presses use the last loaded page. For example, content
            // nextPage 2 loads page 2, and if page 2 reports nextPage 3 the next press loads page
            // 3.
            if(viewModel.getTopicListPageDtoLiveData().getValue() == null && viewModel.getExploreContentLiveData().getValue().topicList.nextPage != null) {
                viewModel.getTopicListPage(viewModel.getExploreContentLiveData().getValue().topicList.nextPage);
            } else if(viewModel.getTopicListPageDtoLiveData().getValue().nextPage != null) {
                viewModel.getTopicListPage(viewModel.getTopicListPageDtoLiveData().getValue().nextPage);
            }
        });
    }

    /**
     * Shows the header banner for the ad list, and a null or empty list hides it. Image urls are
     * added in list order, so the index the banner reports on a click is also the index into data.
     * Autoplay runs only when there is more than one image.
     */
    public void setBannerData(List<AdDto> data) {
        if(exploreThemeView == null) { return; }
        if(data == null || data.size() == 0) {
            exploreThemeView.findViewById(R.id.banner).setVisibility(View.GONE);
            return;
        } else {
            exploreThemeView.findViewById(R.id.banner).setVisibility(View.VISIBLE);

            // Log viewed banner items
            viewModel.logViewExploreBannerItemList(data);
        }

        ArrayList<String> imageList = Lists.newArrayList();
        for (AdDto adDto : data) {
            imageList.add(adDto.imageUrl);
        }
        ((ImageBanner)exploreThemeView.findViewById(R.id.banner)).setImageUrlList(imageList);
        ((ImageBanner)exploreThemeView.findViewById(R.id.banner)).setAutoPlay(data.size() > 1);
        ((ImageBanner)exploreThemeView.findViewById(R.id.banner)).setListener((index) -> {
            // Each click logs the promotion, then logs a path built from the type and id, then
            // acts on the type. For example, type 0 with id 42 logs /event/42 and requests program
            // 42.
            viewModel.logSelectPromotion(ExploreViewModel.AD_EXPLORE_BANNER, data.get(index), index);

            switch (data.get(index).type) {
                case AD_TYPE_PROGRAM:
                    viewModel.logBannerItemClicked("/event/" + data.get(index).content.id);

                    openProgramId = data.get(index).content.id;
                    programViewModel.getProgramById(data.get(index).content.id, ProgramViewModel.ProgramStackItem.ProgramType.EXPLORE, false);
                    break;
                case AD_TYPE_ARTICLE:
                    viewModel.logBannerItemClicked("/article/" + data.get(index).content.id);

                    showBusyMask();
                    viewModel.getArticleById(data.get(index).content.id);
                    break;
                case AD_TYPE_LINK:
                    viewModel.logBannerItemClicked(data.get(index).content.url);

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.get(index).content.url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this URL.
                    }
                    break;
                case AD_TYPE_PACKAGE:
                    viewModel.logBannerItemClicked("/ticketpackage/" + data.get(index).content.id);

                    if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                        return;
                    }

                    PackageFragmentArgs packageFragmentArgs = new PackageFragmentArgs.Builder(data.get(index).content.id, false).build();
                    getNavController().navigate(R.id.action_exploreFragment_to_packageFragment, packageFragmentArgs.toBundle());
                    break;
                case AD_TYPE_TOPIC:
                    viewModel.logBannerItemClicked("/topic/" + data.get(index).content.id);
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                        return;
                    }
                    TopicFragmentArgs args = new TopicFragmentArgs.Builder(data.get(index).content.id, false, null).build();
                    programViewModel.resetProgram();
                    collectViewModel.reset();
                    getNavController().navigate(R.id.action_exploreFragment_to_topicFragment, args.toBundle());
                    break;
            }
        });
    }

    /**
     * Inflates a new header with no parent and stores it in exploreThemeView, replacing the
     * previous one. initAdapter calls this on each resume, so later header lookups go to the new
     * view.
     */
    public View getHeaderView() {
        exploreThemeView = LayoutInflater.from(mContext).inflate(R.layout.explore_theme_view, null);
        return exploreThemeView;
    }

    @Override
    public NavBarState getNavBarState() {
        return NavBarState.SHOW;
    }

    /**
     * Called when the cart times out. The local cart is cleared, any open dialog is dismissed and
     * the badge is hidden before the timeout dialog shows. Confirming refreshes the access token
     * and, if that succeeds, loads the expired cart info and closes the dialog. Cancelling
     * refreshes the token and reloads the cart brief.
     */
    @Override
    public void showTimeOutConfirm() {
        mainViewModel.clearShoppingCart();
        if (dialog != null) {
            dialog.dismiss();
        }
        binding.itemCount.setVisibility(View.GONE);
        showConfirmDialog(
                getResources().getString(R.string.cart_timeout_title),
                getResources().getString(R.string.cart_timeout_message),
                (v) -> {
                    CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                        @Override
                        public void needChangePassword(ChallengeContinuation challengeContinuation) {}

                        @Override
                        public void signInSuccess(String authToken) {
                            mainViewModel.getCartExpiredInfo();
                            closeConfirmDialog();
                        }

                        @Override
                        public void signInFail(Exception ex) {}

                        @Override
                        public void signOutFail(Exception e) {}

                        @Override
                        public void signOutSuccess() {}
                    }).updateAccessToken(mContext);
                }
        );
        setConfirmDialogCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }

                    @Override
                    public void signInSuccess(String authToken) {
                        mainViewModel.getCartBriefInfo();
                    }

                    @Override
                    public void signInFail(Exception ex) {}

                    @Override
                    public void signOutFail(Exception e) {}

                    @Override
                    public void signOutSuccess() {}
                }).updateAccessToken(mContext);
            }
        });
    }

    /**
     * Starts at most one pending deep link, checked in the order program, article, accept ticket.
     * The program id comes from the programId query parameter and is stored in openProgramId.
     * Program and article links are cleared once their request has started, and an accept-ticket
     * link switches the activity to the ticket tab.
     */
    public void handleDeepLink() {
        if(CoreSharedHelper.getInstance().getOpenProgramDeepLink() != null) {
            showBusyMask();
            openProgramId = CoreSharedHelper.getInstance().getOpenProgramDeepLink().getQueryParameter("programId");
            programViewModel.getProgramWithoutLimit(CoreSharedHelper.getInstance().getOpenProgramDeepLink().getQueryParameter("programId"), ProgramViewModel.ProgramStackItem.ProgramType.EXPLORE, false);
            CoreSharedHelper.getInstance().setOpenProgramDeepLink(null);
        } else if(CoreSharedHelper.getInstance().getOpenArticleDeepLink() != null) {
            showBusyMask();
            viewModel.getArticleWithoutLimit(CoreSharedHelper.getInstance().getOpenArticleDeepLink().getQueryParameter("articleId"));
            CoreSharedHelper.getInstance().setOpenArticleDeepLink(null);
        } else if(CoreSharedHelper.getInstance().getAcceptTicketDeepLink() != null) {
            dismissBusyMask();
            ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.TICKET);
        }
    }

    /**
     * Starts the first pending app link in a fixed order; links further down wait for a later
     * content delivery, which calls this again. Many links are cleared just before navigating, so
     * a navigation dropped by the destination check leaves the link pending for the next delivery.
     * Program and preview links are not cleared here; the program and collected observers clear
     * them when the program screen opens.
     */
    public void handleAppLinks() {
        if(CoreSharedHelper.getInstance().getOpenProgramAppLinks() != null) {
            showBusyMask();
            // The program id is the last path segment up to the first &. A last segment of
            // 123&ref=x gives 123, and a segment without & is used whole.
            openProgramId = CoreSharedHelper.getInstance().getOpenProgramAppLinks().getLastPathSegment().split("&")[0];
            programViewModel.getProgramWithoutLimit(openProgramId, ProgramViewModel.ProgramStackItem.ProgramType.EXPLORE, false);
        } else if (CoreSharedHelper.getInstance().getOpenPreviewProgramAppLinks() != null) {
            showBusyMask();
            // A preview link's path needs at least three segments. Segment 1 is the program id and
            // segment 2 the preview value passed to getPreviewById; with fewer segments, get
            // throws IndexOutOfBoundsException.
            openProgramId = CoreSharedHelper.getInstance().getOpenPreviewProgramAppLinks().getPathSegments().get(1);
            String preview = CoreSharedHelper.getInstance().getOpenPreviewProgramAppLinks().getPathSegments().get(2);

            programViewModel.getPreviewById(openProgramId, preview, ProgramViewModel.ProgramStackItem.ProgramType.EXPLORE, true);
        } else if(CoreSharedHelper.getInstance().getOpenArticleAppLinks() != null) {
            showBusyMask();
            viewModel.getArticleWithoutLimit(CoreSharedHelper.getInstance().getOpenArticleAppLinks().getLastPathSegment());
            CoreSharedHelper.getInstance().setOpenArticleAppLinks(null);
        } else if(CoreSharedHelper.getInstance().getOpenPackageAppLinks() != null) {
            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }
            PackageFragmentArgs args = new PackageFragmentArgs.Builder(CoreSharedHelper.getInstance().getOpenPackageAppLinks().getLastPathSegment(), false).build();
            CoreSharedHelper.getInstance().setOpenPackageAppLinks(null);
            getNavController().navigate(R.id.action_exploreFragment_to_packageFragment, args.toBundle());
        } else if(CoreSharedHelper.getInstance().getOpenTopicAppLinks() != null) {
            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }
            TopicFragmentArgs args = new TopicFragmentArgs.Builder(CoreSharedHelper.getInstance().getOpenTopicAppLinks().getLastPathSegment(), false, null).build();
            CoreSharedHelper.getInstance().setOpenTopicAppLinks(null);
            programViewModel.resetProgram();
            collectViewModel.reset();
            getNavController().navigate(R.id.action_exploreFragment_to_topicFragment, args.toBundle());
        } else if(CoreSharedHelper.getInstance().getOpenAnnouncementsAppLinks() != null) {
            // The announcement list needs a signed-in user. On success the link is cleared and the
            // notification screen opens with 2. On failure the auth screen opens and the link
            // stays pending.
            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                @Override
                public void needChangePassword(ChallengeContinuation challengeContinuation) {
                }

                @Override
                public void signInSuccess(String authToken) {
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                        return;
                    }
                    NotificationFragmentArgs args = new NotificationFragmentArgs.Builder(2).build();
                    CoreSharedHelper.getInstance().setOpenAnnouncementsAppLinks(null);
                    getNavController().navigate(R.id.action_exploreFragment_to_notificationFragment, args.toBundle());
                }

                @Override
                public void signInFail(Exception ex) {
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                        return;
                    }
                    dismissBusyMask();
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM_LIST, CoreSharedHelper.PROGRAM_LIST, null).build();
                    getNavController().navigate(R.id.action_exploreFragment_to_authFragment, args.toBundle());
                }

                @Override
                public void signOutFail(Exception e) {
                }

                @Override
                public void signOutSuccess() {
                }
            }).signInByCache(mContext);
        } else if(CoreSharedHelper.getInstance().getOpenAnnouncementAppLinks() != null) {
            showBusyMask();
            // Loads the announcement named by the last path segment, and the bulletin detail
            // observer opens it.
            viewModel.getBulletinById(CoreSharedHelper.getInstance().getOpenAnnouncementAppLinks().getLastPathSegment());
            CoreSharedHelper.getInstance().setOpenAnnouncementAppLinks(null);
        } else if(CoreSharedHelper.getInstance().getOpenArtFestivalAppLinks() != null) {
            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }

            CoreSharedHelper.getInstance().setOpenArtFestivalAppLinks(null);
            getNavController().navigate(R.id.action_exploreFragment_to_artFestivalFragment);
        } else if(CoreSharedHelper.getInstance().getOpenFlagshipAppLinks() != null) {
            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }
            new StringBuilder()
                    .append("handleAppLinks: getOpenFlagshipAppLinks = ")
                    .append(CoreSharedHelper.getInstance().getOpenFlagshipAppLinks().getPathSegments());
            // A flagship link ending in o opens the flagship list. Any other last segment is
            // converted to a page id. The page id observer then navigates and clears the link, so
            // the link stays pending until then.
            if(CoreSharedHelper.getInstance().getOpenFlagshipAppLinks().getLastPathSegment().equals("o")) {
                CoreSharedHelper.getInstance().setOpenFlagshipAppLinks(null);
                getNavController().navigate(R.id.action_exploreFragment_to_flagshipListFragment);
            } else {
                viewModel.convertPageId(CoreSharedHelper.getInstance().getOpenFlagshipAppLinks().getLastPathSegment());
            }
        } else if(CoreSharedHelper.getInstance().getOpenTagAppLinks() != null) {
            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }
            new StringBuilder()
                    .append("handleAppLinks: getOpenTagAppLinks = ")
                    .append(CoreSharedHelper.getInstance().getOpenTagAppLinks().getPathSegments());

            if (!safeToNavigation(R.id.exploreFragment)) {return;}
            TagFragmentArgs args = new TagFragmentArgs.Builder(CoreSharedHelper.getInstance().getOpenTagAppLinks().getLastPathSegment()).build();
            CoreSharedHelper.getInstance().setOpenTagAppLinks(null);
            getNavController().navigate(R.id.action_exploreFragment_to_tagFragment, args.toBundle());
        } else if (CoreSharedHelper.getInstance().getOpenTagAppLinks() != null) {
            if (!safeToNavigation(R.id.exploreFragment)) {return;}
            TagFragmentArgs args = new TagFragmentArgs.Builder(CoreSharedHelper.getInstance().getOpenTagAppLinks().getLastPathSegment()).build();
            CoreSharedHelper.getInstance().setOpenTagAppLinks(null);
            getNavController().navigate(R.id.action_exploreFragment_to_tagFragment, args.toBundle());
        } else if(CoreSharedHelper.getInstance().getReceiveTicketAppLinks() != null) {
            dismissBusyMask();
            ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.TICKET);
        } else if(CoreSharedHelper.getInstance().getPointMissionAppLinks() != null) {
            dismissBusyMask();
            // A mission link opens the mission screen only when its path has exactly two segments,
            // the last being the mission id. Other paths only dismiss the mask and leave the link
            // pending.
            if(CoreSharedHelper.getInstance().getPointMissionAppLinks().getPathSegments().size() == 2) {
                if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                    return;
                }
                ArtCoinMissionFragmentArgs args = new ArtCoinMissionFragmentArgs.Builder(CoreSharedHelper.getInstance().getPointMissionAppLinks().getLastPathSegment()).build();
                CoreSharedHelper.getInstance().setPointMissionAppLinks(null);
                getNavController().navigate(R.id.action_exploreFragment_to_artCoinMissionFragment, args.toBundle());
            }
        } else if(CoreSharedHelper.getInstance().getEcouponAppLinks() != null) {
            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }
            CoreSharedHelper.getInstance().setECouponAppLinks(null);
            getNavController().navigate(R.id.action_exploreFragment_to_couponFragment);
        } else if(CoreSharedHelper.getInstance().getMovieFestivalAppLinks() != null) {
            // The movie festival link is cleared before the sign-in, so it is handled once
            // whatever the outcome. Signed in opens the festival screen; otherwise auth opens with
            // MOVIE_PACKAGE.
            CoreSharedHelper.getInstance().setMovieFestivalAppLinks(null);
            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                @Override
                public void needChangePassword(ChallengeContinuation challengeContinuation) {}

                @Override
                public void signInSuccess(String authToken) {
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                        return;
                    }
                    getNavController().navigate(R.id.action_exploreFragment_to_movieFestivalFragment);
                }

                @Override
                public void signInFail(Exception ex) {
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                        return;
                    }
                    dismissBusyMask();
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.MOVIE_PACKAGE, CoreSharedHelper.PROGRAM_LIST, null).build();
                    getNavController().navigate(R.id.action_exploreFragment_to_authFragment, args.toBundle());
                }

                @Override
                public void signOutFail(Exception e) {}

                @Override
                public void signOutSuccess() {}
            }).signInByCache(mContext);
        } else if(CoreSharedHelper.getInstance().getSearchAppLinks() != null) {
            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }

            // Maps the category query to a CATEGORY_ value using the first keyword check that
            // matches, and leaves -1 when there is no query or no match. The music check excludes
            // strings containing the opera keyword, because that keyword begins with the music
            // keyword and would otherwise count as music. A query containing both the drama and
            // dance keywords gives CATEGORY_DRAMA, since drama is tested first.
            int category = -1;
            String categoryString = CoreSharedHelper.getInstance().getSearchAppLinks().getQueryParameter("category");
            if(!TextUtils.isEmpty(categoryString)) {
                if(categoryString.contains("音樂") && !categoryString.contains("音樂劇")) {
                    category = CATEGORY_MUSIC;
                } else if(categoryString.contains("戲劇")) {
                    category = CATEGORY_DRAMA;
                } else if(categoryString.contains("舞蹈")) {
                    category = CATEGORY_DANCE;
                } else if(categoryString.contains("親子")) {
                    category = CATEGORY_CHILD;
                } else if(categoryString.contains("音樂劇")) {
                    category = CATEGORY_OPERA;
                } else if(categoryString.contains("展覽")) {
                    category = CATEGORY_EXHIBITION;
                } else if(categoryString.contains("電影")) {
                    category = CATEGORY_MOVIE;
                } else if(categoryString.contains("活動/學習")) {
                    category = CATEGORY_LEARN;
                } else if(categoryString.contains("商品")) {
                    category = CATEGORY_PRODUCT;
                } else if(categoryString.contains("演唱會")) {
                    category = CATEGORY_ART_CONCERT;
                } else if(categoryString.contains("免費身障席")) {
                    category = CATEGORY_HANDICAP;
                } else if(categoryString.contains("其他")) {
                    category = CATEGORY_ART_OTHER;
                } else {
                    new StringBuilder()
                        .append("handleAppLinks: should not be here ")
                        .append(categoryString);
                }
            }

            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }

            String filterKeyword = "";

            // The keyword is path segment 1 with all spaces removed, so "/search/jazz night" gives
            // "jazznight". A path with fewer than two segments gives no keyword.
            if(CoreSharedHelper.getInstance().getSearchAppLinks().getPathSegments().size() > 1) {
                filterKeyword = CoreSharedHelper.getInstance().getSearchAppLinks().getPathSegments().get(1).replace(" ", "");
            }

            // The link is cleared just before navigating. The destination checks above return
            // earlier and leave it pending.
            SearchFragmentArgs args = new SearchFragmentArgs.Builder(filterKeyword, category, SearchAllTypeResultDto.SearchType.NONE.getValue()).build();
            CoreSharedHelper.getInstance().setSearchAppLinks(null);
            getNavController().navigate(R.id.action_exploreFragment_to_searchFragment, args.toBundle());
        } else if(CoreSharedHelper.getInstance().getArtCoinAppLinks() != null) {
            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }
            CoreSharedHelper.getInstance().setArtCoinAppLinks(null);
            getNavController().navigate(R.id.action_exploreFragment_to_artCoinFragment);
        } else if(CoreSharedHelper.getInstance().getCoinTrackAppLinks() != null) {
            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }
            CoreSharedHelper.getInstance().setCoinTrackAppLinks(null);
            getNavController().navigate(R.id.action_exploreFragment_to_artCoinTrackFragment);
        } else if(CoreSharedHelper.getInstance().getProfileAppLinks() != null) {
            CoreSharedHelper.getInstance().setProfileAppLinks(null);
            MemberAttributeSignUpFragmentArgs memberAttributeSignUpFragmentArgs = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
            getNavController().navigate(R.id.action_exploreFragment_to_memberAttributeSignUpFragment, memberAttributeSignUpFragmentArgs.toBundle());
        } else if(CoreSharedHelper.getInstance().getContactAppLinks() != null) {
            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }
            CoreSharedHelper.getInstance().setContactAppLinks(null);
            WebFragmentArgs webArgs = new WebFragmentArgs.Builder("https://www.ticketing.example/contact").build();
            getNavController().navigate(R.id.action_exploreFragment_to_webFragment, webArgs.toBundle());
        } else if(CoreSharedHelper.getInstance().getPackagePreviewLinks() != null) {
            if(!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) { return; }

            WebFragmentArgs webArgs = new WebFragmentArgs.Builder(CoreSharedHelper.getInstance().getPackagePreviewLinks().toString()).build();
            CoreSharedHelper.getInstance().setPackagePreviewLinks(null);
            getNavController().navigate(R.id.action_exploreFragment_to_webFragment, webArgs.toBundle());
        } else if(CoreSharedHelper.getInstance().getOrderListAppLinks() != null) {
            if(!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) { return; }

            CoreSharedHelper.getInstance().setOrderListAppLinks(null);
            OrderFragmentArgs args = new OrderFragmentArgs.Builder(0).build();
            getNavController().navigate(R.id.action_exploreFragment_to_orderFragment, args.toBundle());
        } else if(CoreSharedHelper.getInstance().getDistributionAppLinks() !=null) {
            if(!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) { return; }

            CoreSharedHelper.getInstance().setDistributionAppLinks(null);
            ServiceFragmentArgs args = new ServiceFragmentArgs.Builder("https://www.ticketing.example/location").build();
            getNavController().navigate(R.id.action_exploreFragment_to_serviceFragment, args.toBundle());
        } else if(CoreSharedHelper.getInstance().getAboutAppLinks() != null) {
            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }
            WebFragmentArgs args = new WebFragmentArgs.Builder("https://www.ticketing.example/about").build();
            CoreSharedHelper.getInstance().setAboutAppLinks(null);
            getNavController().navigate(R.id.action_exploreFragment_to_webFragment, args.toBundle());
        } else if(CoreSharedHelper.getInstance().getRegisterAppLinks() != null) {
            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                return;
            }
            CoreSharedHelper.getInstance().setRegisterAppLinks(null);
            TextPhoneFragmentArgs args = new TextPhoneFragmentArgs.Builder(AuthViewModel.SIGN_UP_MODE).build();
            getNavController().navigate(R.id.action_exploreFragment_to_textPhoneFragment, args.toBundle());
        } else if(CoreSharedHelper.getInstance().getSoldOutAppLinks() !=null) {
            if(!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) { return; }
            WebFragmentArgs webArgs = new WebFragmentArgs.Builder(CoreSharedHelper.getInstance().getSoldOutAppLinks().toString()).build();
            CoreSharedHelper.getInstance().setSoldOutAppLinks(null);
            getNavController().navigate(R.id.action_exploreFragment_to_webFragment, webArgs.toBundle());
        } else if(CoreSharedHelper.getInstance().isOpenTicket()) {
            CoreSharedHelper.getInstance().setOpenTicket(false);
            ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.TICKET);
        }
    }

    /**
     * Reads notification extras from the activity's current intent. A NOTIFICATION_TYPE_KEY extra
     * selects the foreground handler; otherwise the type extra goes to the background handler. The
     * intent is then replaced with an empty one, so the same notification is not handled again on
     * the next content delivery, even when a handler returned early.
     */
    private void handleNotification() {
        if(getActivity() == null) {return;}

        Intent tmpIntent = getActivity().getIntent();

        if (tmpIntent != null && tmpIntent.getExtras() != null) {
            String notificationType = tmpIntent.getExtras().getString("NOTIFICATION_TYPE_KEY");

            if(!TextUtils.isEmpty(notificationType)) {
                handleNotificationForeground(notificationType, tmpIntent);
            } else {
                handleNotificationBackground(tmpIntent.getExtras().getString("type"), tmpIntent);
            }
        }

        getActivity().setIntent(new Intent());
    }

    /**
     * 處理 intent 裡面以 "type" 傳入的通知
     */
    private void handleNotificationBackground(String type, Intent data) {
        new StringBuilder()
                .append("handleNotificationBackground: type = ")
                .append(type);

        // Dispatches on the type string. 0 opens the announcement, 1 loads the article, and 2
        // loads the event message after sign-in. 3, 6, 14 and the virtual account timeout open the
        // order detail, 4 and 5 show a title and content dialog, and 8 and 9 switch to the member
        // tab. 12 opens a flagship screen and 13 a tag screen; anything else is ignored.
        if(TextUtils.isEmpty(type) || data == null)  { return; }

        switch (type) {
            case "0":
                viewModel.getBulletinById(data.getExtras().getString("announcementId"));
                break;
            case "3":
            case "6":
            case "14":
            case "NOTIFICATION_TYPE_VIRTUAL_ACCOUNT_TIMEOUT":
                // In these extras isOriginConsumer is a string, and "0" marks another consumer's
                // order, so only the message is shown. A missing value or any other string opens
                // the order detail for orderId.
                if(data.getExtras().get("isOriginConsumer") != null && data.getExtras().getString("isOriginConsumer").equals("0")) {
                    if(data.getExtras() != null) {
                        for (String key : data.getExtras().keySet()) {
                            Object value = data.getExtras().get(key);

                            new StringBuilder()
                                .append("Key: ")
                                .append(key)
                                .append(", Value: ")
                                .append(value.toString());
                        }
                    }
                    // Do nothing and only show the message for other consumer's order
                    showConfirmDialog(null, getResources().getString(R.string.notification_not_order_origin_owner_message));
                } else {
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                        return;
                    }

                    OrderDetailFragmentArgs args = new OrderDetailFragmentArgs.Builder(data.getExtras().getString("orderId")).build();
                    orderViewModel.reset();
                    getNavController().navigate(R.id.action_exploreFragment_to_orderDetailFragment, args.toBundle());
                }
                break;

            case "1":
                showBusyMask();
                viewModel.getArticleById(data.getExtras().getString("articleId"));
                break;

            case "4":
            case "5":
                // The dialog appears only when both title and content are non-empty.
                if(!TextUtils.isEmpty(data.getExtras().getString("title")) && !TextUtils.isEmpty(data.getExtras().getString("content"))) {
                    showConfirmDialog(data.getExtras().getString("title"), data.getExtras().getString("content"));
                }
                break;

            case "8":
            case "9":
                CoreSharedHelper.getInstance().setGoCoin(true);
                ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.MEMBER);
                break;

            // Flagship and tag notifications navigate straight away with the ids from the extras.
            // If the destination check drops the navigation, the notification is still gone,
            // because handleNotification replaces the intent afterwards.
            case "12":
                if (!safeToNavigation(R.id.exploreFragment)) {return;}
                FlagshipFragmentArgs args = new FlagshipFragmentArgs.Builder(data.getExtras().getString("organizerId"), false).build();
                getNavController().navigate(R.id.action_exploreFragment_to_flagshipFragment, args.toBundle());
                break;
            case "13":
                if (!safeToNavigation(R.id.exploreFragment)) {return;}
                TagFragmentArgs tagFragmentArgs = new TagFragmentArgs.Builder(data.getExtras().getString("tagId")).build();
                getNavController().navigate(R.id.action_exploreFragment_to_tagFragment, tagFragmentArgs.toBundle());
                break;
            // Event messages need a signed-in user. On success the message loads and the message
            // detail observer shows it; on failure the auth screen opens.
            case "2":
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {}

                    @Override
                    public void signInSuccess(String authToken) {
                        notificationViewModel.getProgramMessageById(data.getExtras().getString("eventMessageId"));
                    }

                    @Override
                    public void signInFail(Exception ex) {
                        dismissBusyMask();
                        if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                            return;
                        }
                        dismissBusyMask();
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.PROGRAM_LIST, null).build();
                        getNavController().navigate(R.id.action_exploreFragment_to_authFragment, args.toBundle());
                    }

                    @Override
                    public void signOutFail(Exception e) {}

                    @Override
                    public void signOutSuccess() {}
                }).signInByCache(mContext);
                break;
        }

    }

    /**
     * 處理 intent 裡面以 NOTIFICATION_TYPE_KEY 傳入的通知
     */
    private void handleNotificationForeground(String type, Intent data) {
        new StringBuilder()
                .append("handleNotificationForeground: type = ")
                .append(type);

        // Performs the same actions as the background handler, keyed by the NOTIFICATION_TYPE_
        // names; type 14 is accepted by both handlers.
        if(TextUtils.isEmpty(type) || data == null) { return; }

        switch (type) {
            case "NOTIFICATION_TYPE_TICKET":
                showConfirmDialog(data.getExtras().getString("title"), data.getExtras().getString("content"));
                break;
            case "14":
            case "NOTIFICATION_TYPE_VIRTUAL_ACCOUNT_TIMEOUT":
            case "NOTIFICATION_TYPE_ORDER":
                // Here isOriginConsumer is a boolean. Present and false shows only the not-owner
                // message; absent or true opens the order detail.
                if(data.getExtras().get("isOriginConsumer") != null && !data.getExtras().getBoolean("isOriginConsumer")) {
                    // Do nothing and only show the message for other consumer's order
                    showConfirmDialog(null, getResources().getString(R.string.notification_not_order_origin_owner_message));
                } else {
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                        return;
                    }

                    OrderDetailFragmentArgs args = new OrderDetailFragmentArgs.Builder(data.getExtras().getString("orderId")).build();
                    orderViewModel.reset();
                    getNavController().navigate(R.id.action_exploreFragment_to_orderDetailFragment, args.toBundle());
                }
                break;
            case "NOTIFICATION_TYPE_ARTICLE":
                showBusyMask();
                viewModel.getArticleById(data.getExtras().getString("articleId"));
                break;
            case "NOTIFICATION_TYPE_COIN_ISSUE":
                CoreSharedHelper.getInstance().setGoCoin(true);
                ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.MEMBER);
                break;
            case "NOTIFICATION_TYPE_COIN_EXPIRE":
                CoreSharedHelper.getInstance().setGoCoin(true);
                ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.MEMBER);
                break;
            case "NOTIFICATION_TYPE_ANNOUNCEMENT":
                viewModel.getBulletinById(data.getExtras().getString("announcementId"));
                break;
            case "NOTIFICATION_TYPE_VOUCHER":
                CoreSharedHelper.getInstance().setOpenVoucher(true);
                ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.TICKET);
                break;
            case "NOTIFICATION_TYPE_EVENT_MESSAGE":
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {}

                    @Override
                    public void signInSuccess(String authToken) {
                        notificationViewModel.getProgramMessageById(data.getExtras().getString("eventMessageId"));
                    }

                    @Override
                    public void signInFail(Exception ex) {
                        dismissBusyMask();
                        if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.exploreFragment) {
                            return;
                        }
                        dismissBusyMask();
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.PROGRAM_LIST, null).build();
                        getNavController().navigate(R.id.action_exploreFragment_to_authFragment, args.toBundle());
                    }

                    @Override
                    public void signOutFail(Exception e) {}

                    @Override
                    public void signOutSuccess() {}
                }).signInByCache(mContext);
                break;
            case "NOTIFICATION_TYPE_FLAGSHIP":
                if (!safeToNavigation(R.id.exploreFragment)) {return;}
                FlagshipFragmentArgs args = new FlagshipFragmentArgs.Builder(data.getExtras().getString("organizerId"), false).build();
                getNavController().navigate(R.id.action_exploreFragment_to_flagshipFragment, args.toBundle());
                break;
            case "NOTIFICATION_TYPE_TAG":
                if (!safeToNavigation(R.id.exploreFragment)) {return;}
                TagFragmentArgs tagFragmentArgs = new TagFragmentArgs.Builder(data.getExtras().getString("tagId")).build();
                getNavController().navigate(R.id.action_exploreFragment_to_tagFragment, tagFragmentArgs.toBundle());
                break;
        }
    }

    /**
     * Snapshot of the suggestion list: the items shown and the next page to request. initAdapter's
     * load-more listener reads nextPage from it, and the content observer restores programListData
     * into a new adapter.
     */
    private class ExplorePagingData {

        private List<ProgramBriefDto> programListData;
        private Integer nextPage;

        public ExplorePagingData(List<ProgramBriefDto> programListData, Integer nextPage) {
            Lists.newArrayList();
            this.programListData = programListData;
            this.nextPage = nextPage;
        }

    }

    /**
     * Builds the suggestion list for a new view: a fresh adapter with the custom load-more view,
     * the item click, the paging rule and a new header. Because it runs from onResume, each resume
     * starts with an empty adapter until the content observer fills it from the first page or from
     * the snapshot.
     */
    private void initAdapter() {
        suggestionAdapter = new SuggestionAdapter(new ArrayList<>());
        suggestionAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
        suggestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A suggestion tap remembers its id for the not-found retry and requests the
                // program; the program observer continues from there.
                openProgramId = ((ProgramBriefDto)adapter.getData().get(position)).id;
                programViewModel.getProgramById(((ProgramBriefDto)adapter.getData().get(position)).id, ProgramViewModel.ProgramStackItem.ProgramType.EXPLORE, false);
            }
        });
        suggestionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging rule. Without a snapshot, the next page comes from the last loaded
                // suggestion page if there is one, otherwise from the explore content's first
                // page. With a snapshot, it comes from the snapshot. Whenever no next page exists,
                // the end footer is added and loadMoreEnd(true) stops further requests. For
                // example, content nextPage 2 loads page 2; the page observer then creates the
                // snapshot, and a snapshot nextPage of null ends the list.
                if(programListData == null) {
                    ExploreViewModel.ExploreContent exploreContent = viewModel.getExploreContentLiveData().getValue();
                    if(exploreContent == null || exploreContent.suggestProgramList == null || exploreContent.suggestProgramList.nextPage == null) {
                        suggestionAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        suggestionAdapter.loadMoreEnd(true);
                        return;
                    }

                    if(viewModel.getSuggestProgramListLiveData().getValue() == null) {
                        viewModel.getSuggestProgramListByPage(exploreContent.suggestProgramList.nextPage);
                    } else if(viewModel.getSuggestProgramListLiveData().getValue().nextPage != null) {
                        viewModel.getSuggestProgramListByPage(viewModel.getSuggestProgramListLiveData().getValue().nextPage);
                    } else {
                        suggestionAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        suggestionAdapter.loadMoreEnd(true);
                    }

                } else {
                    if(programListData.nextPage != null) {
                        viewModel.getSuggestProgramListByPage(programListData.nextPage);
                    } else {
                        suggestionAdapter.addFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                        suggestionAdapter.loadMoreEnd(true);
                    }
                }
            }
        }, binding.contentList);
        // The header is inflated here, before the adapter is attached, so exploreThemeView exists
        // before the loads started in onResume deliver.
        suggestionAdapter.setHeaderView(getHeaderView());
        binding.contentList.setAdapter(suggestionAdapter);
        // This must stay a LinearLayoutManager, because onPause casts the layout manager to one.
        binding.contentList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void saveRecyclerviewData() {
        // Nothing is saved when there is no adapter or it holds no items, so an empty list never
        // replaces an earlier snapshot.
        if(binding.contentList.getAdapter() == null || ((SuggestionAdapter)binding.contentList.getAdapter()).getData() == null || ((SuggestionAdapter)binding.contentList.getAdapter()).getData().isEmpty()) { return; }
        programListData = new ExplorePagingData(((SuggestionAdapter)binding.contentList.getAdapter()).getData(), nextPage);
    }

    /**
     * Sets spoken descriptions once content is shown. When the cart button gains accessibility
     * focus with non-empty text and a positive quantity, its text is split at colons into the two
     * values named market and symbol. For example, 12:34 gives 12 and 34, so the text must contain
     * a colon. The bulletin gets a description built from its title.
     */
    @Override
    protected void initTalkBack() {
        binding.cart.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);

                new StringBuilder()
                    .append("onPopulateAccessibilityEvent: event = ")
                    .append(event.toString());

                if(event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    CartBriefDto cartBriefDto = mainViewModel.getCartBriefInfoLiveData().getValue();

                    if(!TextUtils.isEmpty(binding.cart.getText().toString()) && cartBriefDto != null && cartBriefDto.totalQuantity != null && cartBriefDto.totalQuantity > 0) {
                        String market = binding.cart.getText().toString().split(":")[0];
                        String symbol = binding.cart.getText().toString().split(":")[1];

                        binding.cart.setContentDescription(String.format(getResources().getString(R.string.description_cart_with_item), cartBriefDto.totalQuantity, market, symbol));
                    }

                }
            }
        });

        if(viewModel.getBulletinLiveData() != null && viewModel.getBulletinLiveData().getValue() != null && !TextUtils.isEmpty(viewModel.getBulletinLiveData().getValue().title)) {
            binding.bulletin.setContentDescription(String.format(getResources().getString(R.string.description_bulletin), viewModel.getBulletinLiveData().getValue().title));
        }
    }
}
