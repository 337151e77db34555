/*
 * Shows one topic as a paged list of programs, articles, packages and links, and routes each
 * tapped item to its own screen. onCreate registers observers on four activity-scoped view models
 * and asks the topic view model for page 1, using the flagship request when the navigation
 * arguments say so. Each topic response is appended to the adapter, and the load-more listener
 * asks for the page number that the last response named. Tapping a program or article first
 * fetches it, then tries a cached sign-in, asks whether the user collected it, and navigates with
 * that flag, or with false when sign-in fails. The items and scroll position are kept in fields
 * across view recreation: onDestroyView saves them and onResume builds a new adapter on the same
 * items.
 */
package edu.dalvotix.oa.plus.ticket.topic;

import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import edu.dalvotix.oa.plus.ticket.article.ArticleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.TopicFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.TopicDto;
import edu.dalvotix.oa.plus.ticket.model.TopicItemDto;
import edu.dalvotix.oa.plus.ticket.pack.PackageFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;
import edu.dalvotix.oa.plus.ticket.widget.WebFragmentArgs;

import java.util.List;

/**
 * Extends the cart base fragment, which supplies mContext, the shared dialog field and the busy
 * mask, countdown, badge and navigation helpers called below.
 */
public class TopicFragment extends BaseCartFragment {
    /**
     * These view models come from the activity, so their LiveData values outlive this fragment and
     * are shared with other screens of that activity; this is why every navigating callback checks
     * that the current destination is still the topic screen.
     */
    private MainViewModel mainViewModel;
    private ProgramViewModel programViewModel;
    private TopicViewModel viewModel;
    /**
     * Replaced each time onCreateView runs; the observers registered once in onCreate read this
     * field, so they always reach the widgets of the view that currently exists.
     */
    private TopicFragBinding binding;
    /**
     * Null until the first onResume calls initAdapter; the topic observer returns early while it
     * is null, and because adapter and header are set together, a non-null adapter also means a
     * header exists.
     */
    private TopicAdapter adapter;
    private CollectViewModel collectViewModel;
    /**
     * Items behind the adapter. saveRecyclerviewData stores the adapter's list here so a rebuilt
     * adapter starts with every page already loaded, and pull-to-refresh swaps in an empty list.
     */
    private List<TopicItemEntity> data = Lists.newArrayList();
    /**
     * First visible adapter position saved when the view is destroyed; -1 means nothing was saved,
     * in which case initAdapter neither scrolls nor hides the loading view.
     */
    private int currentIndex = -1;
    /**
     * Header row holding the topic name and description; initAdapter inflates a new one each time,
     * and both the topic observer and onResume write its texts.
     */
    private View header;

    @Override
    protected void initTalkBack() {

    }

    @Override
    protected void initViewByPreloadData() {
        // The isAdded check skips the pop when a click arrives after the fragment has left its
        // activity.
        binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and handed to the adapter before page 1 is requested, so the
                // response is appended to nothing instead of after the pages already shown.
                data = Lists.newArrayList();
                adapter.setNewData(data);
                // Flagship topics need the organizer id as well as the topic id; onCreate and the
                // load-more listener make the same choice from the same arguments.
                if (TopicFragmentArgs.fromBundle(getArguments()).getIsFlagship()) {
                    viewModel.getFlagshipTopicById(TopicFragmentArgs.fromBundle(getArguments()).getOrganizerId(), TopicFragmentArgs.fromBundle(getArguments()).getTopicId(), 1);
                } else {
                    viewModel.getTopicById(TopicFragmentArgs.fromBundle(getArguments()).getTopicId(), 1);
                }

                // The swipe spinner is stopped at once; any progress shown after this comes from
                // the busy mask driven by the status observers.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String currentSession) {
                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.topicFragment) {
                            CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                            getNavController().navigate(ResourceIds.id.action_topicFragment_to_cartFragment, args.toBundle());
                        }
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.topicFragment) {
                            dismissBusyMask();
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.PROGRAM_LIST, null).build();
                            getNavController().navigate(ResourceIds.id.action_topicFragment_to_authFragment, args.toBundle());
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception exception) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                });
                cognitoServiceUtil.signInByCache(mContext);
            }
        });


        // A cart tap tries a cached sign-in. Success opens the cart with empty arguments; failure
        // closes the busy mask and opens the sign-in screen with the CART and PROGRAM_LIST
        // constants as its arguments.
        binding.cart.setOnClickListener(v -> {
            CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                @Override
                public void signInSuccess(String currentSession) {
                    // The destination check stops a late callback from navigating once the user is
                    // on another screen, where the Navigation library would reject this action id.
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.topicFragment) {
                        CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                        getNavController().navigate(ResourceIds.id.action_topicFragment_to_cartFragment, args.toBundle());
                    }
                }

                @Override
                public void signInFail(Exception exception) {
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.topicFragment) {
                        dismissBusyMask();
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.PROGRAM_LIST, null).build();
                        getNavController().navigate(ResourceIds.id.action_topicFragment_to_authFragment, args.toBundle());
                    }
                }

                @Override
                public void signOutSuccess() {

                }

                @Override
                public void signOutFail(Exception exception) {

                }

                @Override
                public void needChangePassword(ChallengeContinuation continuation) {

                }
            });
            cognitoServiceUtil.signInByCache(mContext);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers below use this fragment as their lifecycle owner, so they stay registered
        // while the view is destroyed and recreated and are removed only when the fragment itself
        // is destroyed.
        viewModel = ViewModelProviders.of(getActivity()).get(TopicViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        // Each status first closes the busy mask, so the mask stays up only while the latest
        // status is processing. Maintenance opens the maintenance dialog; a server error or
        // timeout resets the status and then shows the server error dialog.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                    default:
                        break;
                }
            }
        });

        // Same handling as the topic status observer, here for requests of the main view model
        // such as the cart brief.
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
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
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                    default:
                        break;
                }
            }
        });

        // Same handling again, for the program fetches started by tapping a program row.
        programViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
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
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                    default:
                        break;
                }
            }
        });

        // Same handling again, for the collected-state checks made before opening a program or
        // article.
        collectViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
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
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                    default:
                        break;
                }
            }
        });

        // Errors without a code are ignored and not cleared; any error with a code is handled by
        // code and then cleared, so it is not handled a second time.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            // The no-internet dialog is shown only when no confirm dialog is up,
                            // so several failing requests lead to one dialog.
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.NotFoundError:
                            // The dialog field is shared with showTimeOutConfirm, so an open
                            // dialog is closed before being replaced. The not-found dialog's
                            // confirm button leaves this screen, since the topic or article it
                            // points to does not exist.
                            if (dialog != null) {
                                if (dialogSafeToClose(dialog)) {
                                    dialog.dismiss();
                                }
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
                                    })
                                    .build();
                            dialog.show();
                            break;
                        default:
                            // Any other code falls back to the base-class default error message.
                            showDefaultErrorMessage();
                            break;
                    }
                    viewModel.clearErrorMessage();
                }
            }
        });

        // Unlike the other error observers, the main view model also ignores an incomplete-profile
        // error; other unknown codes still get the default message.
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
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
        });

        // Program fetch errors: no-internet gets the confirm dialog, Unauthorized is ignored,
        // anything else gets the default message.
        programViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    programViewModel.clearErrorMessage();
                }
            }
        });

        // Collection check errors, handled the same way as program fetch errors.
        collectViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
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
        });

        // A fetched program opens only once its collected state is known. With a cached sign-in,
        // the collection check runs and the isCollected observer navigates; without one, the
        // program screen opens at once with collected set to false.
        programViewModel.getProgramLiveData().observe(this, new Observer<ProgramDto>() {
            @Override
            public void onChanged(ProgramDto programDto) {
                if (programDto == null) {
                    return;
                }

                dismissBusyMask();
                CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String currentSession) {
                        collectViewModel.checkIsCollected(programDto.id, "program");
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        // This path, unlike the article one, also needs the fragment to be
                        // visible, so a program delivered while the screen is hidden does not
                        // navigate.
                        if (programDto != null && isVisible() && isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.topicFragment) {
                            ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(false, false, programDto, null, null, null).build();
                            // LiveData hands its latest value to observers again when this
                            // fragment starts, so the collection state and program are reset
                            // before leaving; the null checks at the top of these observers then
                            // skip the cleared values.
                            collectViewModel.reset();
                            programViewModel.resetProgram();
                            getNavController().navigate(ResourceIds.id.action_topicFragment_to_programFragment, args.toBundle());
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception exception) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                });
                cognitoServiceUtil.signInByCache(mContext);
            }
        });

        // Same flow as for programs, with the collection check made for type article.
        viewModel.getArticleLiveData().observe(this, new Observer<ArticleDto>() {
            @Override
            public void onChanged(ArticleDto articleDto) {
                if (articleDto == null) {
                    return;
                }
                CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String currentSession) {
                        collectViewModel.checkIsCollected(articleDto.id, "article");
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        // The article is read back from the view model rather than from the
                        // delivered value, so an article reset in the meantime stops this
                        // navigation.
                        ArticleDto currentArticle = viewModel.getArticleLiveData().getValue();
                        if (currentArticle != null && isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.topicFragment) {
                            ArticleFragmentArgs articleFragmentArgs = new ArticleFragmentArgs.Builder(currentArticle, false).build();
                            collectViewModel.reset();
                            viewModel.resetArticle();
                            getNavController().navigate(ResourceIds.id.action_topicFragment_to_articleFragment, articleFragmentArgs.toBundle());
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception exception) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                });
                cognitoServiceUtil.signInByCache(mContext);
            }
        });

        collectViewModel.getIsCollectedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCollect) {
                // Null, the value after a reset, is skipped. When both an article and a program
                // are held, the article is opened; only the program branch also requires the
                // fragment to be visible.
                if (isCollect == null) {
                    return;
                }
                ArticleDto articleDto = viewModel.getArticleLiveData().getValue();
                ProgramDto programDto = programViewModel.getProgramLiveData().getValue();
                if (articleDto != null) {
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.topicFragment) {
                        // The collected flag received here goes into the article screen's
                        // arguments, next to the article itself.
                        ArticleFragmentArgs articleFragmentArgs = new ArticleFragmentArgs.Builder(articleDto, isCollect).build();
                        collectViewModel.reset();
                        viewModel.resetArticle();
                        getNavController().navigate(ResourceIds.id.action_topicFragment_to_articleFragment, articleFragmentArgs.toBundle());
                    }
                } else if (programDto != null && isVisible() && isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.topicFragment) {
                    ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(false, isCollect, programDto, null, null, null).build();
                    collectViewModel.reset();
                    programViewModel.resetProgram();
                    getNavController().navigate(ResourceIds.id.action_topicFragment_to_programFragment, args.toBundle());
                }
            }
        });

        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                // Each cart brief is passed to startCountdown with the cart button and to
                // setItemCount with the badge view.
                startCountdown(cartBriefDto, true, binding.cart);
                setItemCount(cartBriefDto, binding.itemCount);
            }
        });

        viewModel.getTopicLiveData().observe(this, new Observer<TopicDto>() {
            @Override
            public void onChanged(TopicDto topicDto) {
                // Nothing is shown for a null topic or content list, or before an adapter exists.
                if (topicDto == null || topicDto.contentData == null || adapter == null) {
                    return;
                }
                List<TopicItemEntity> topicItemEntities = Lists.newArrayList();
                for (TopicItemDto topicItemDto : topicDto.contentData) {
                    topicItemEntities.add(new TopicItemEntity(topicItemDto));
                }
                // Pages are appended: page 2 follows page 1 in the same list. Only refresh empties
                // the list first.
                adapter.addData(topicItemEntities);
                binding.itemList.getAdapter().notifyDataSetChanged();

                ((TextView) header.findViewById(ResourceIds.id.topic)).setText(topicDto.name);
                ((TextView) header.findViewById(ResourceIds.id.topicDescription)).setText(topicDto.description);
                // A null next page means the last page has arrived, so load-more is ended;
                // otherwise the footer goes back to idle until the user reaches the end again.
                // Example: responses naming 2, then 3, then null give three pages and then the end
                // view.
                if (topicDto.contentNextPage == null) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                binding.loadingView.setVisibility(View.GONE);
            }
        });

        // The first page is requested in onCreate, not in onResume, so coming back from another
        // screen keeps the pages loaded so far instead of fetching page 1 again.
        if (TopicFragmentArgs.fromBundle(getArguments()).getIsFlagship()) {
            viewModel.getFlagshipTopicById(TopicFragmentArgs.fromBundle(getArguments()).getOrganizerId(), TopicFragmentArgs.fromBundle(getArguments()).getTopicId(), 1);
        } else {
            viewModel.getTopicById(TopicFragmentArgs.fromBundle(getArguments()).getTopicId(), 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new binding is inflated each time the view is created; its list starts with no
        // adapter, which is how onResume knows to build one.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.topic_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The topic view model belongs to the activity, so it is reset only when this fragment is
        // destroyed. A view recreated on return still finds the topic value that onResume and
        // initAdapter read.
        viewModel.reset();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Items and scroll position are saved before the binding is replaced, for initAdapter to
        // restore.
        saveRecyclerviewData();
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart brief is requested on every resume, so the countdown and badge follow changes
        // made on other screens.
        mainViewModel.getCartBriefInfo();
        // A new adapter and header are built when the view has no adapter yet, on top of the saved
        // list. The header texts therefore have to be applied again here.
        if (binding.itemList.getAdapter() == null) {
            initAdapter();
        }
        if (header != null && viewModel.getTopicLiveData().getValue() != null) {
            ((TextView) header.findViewById(ResourceIds.id.topic)).setText(viewModel.getTopicLiveData().getValue().name);
            ((TextView) header.findViewById(ResourceIds.id.topicDescription)).setText(viewModel.getTopicLiveData().getValue().description);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Closes any open dialog, hides the cart badge and shows the timeout dialog. Confirming or
     * cancelling refreshes the access token and, on success, requests the cart brief again, which
     * reaches startCountdown through the cart observer; a failed refresh does nothing.
     */
    @Override
    public void showTimeOutConfirm() {
        if (dialog != null) {
            if (dialogSafeToClose(dialog)) {
                dialog.dismiss();
            }
        }
        binding.itemCount.setVisibility(View.GONE);
        dialog = new MaterialDialog.Builder(mContext)
                .title(ResourceIds.string.cart_timeout_title)
                .content(ResourceIds.string.cart_timeout_message)
                .positiveText(ResourceIds.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String currentSession) {
                                mainViewModel.getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception exception) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception exception) {

                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }
                        });
                        cognitoServiceUtil.updateAccessToken(mContext);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    // Cancelling, for example with back or a tap outside the dialog, takes the
                    // same token refresh path as confirming.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String currentSession) {
                                mainViewModel.getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception exception) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception exception) {

                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }
                        });
                        cognitoServiceUtil.updateAccessToken(mContext);
                    }
                })
                .build();
        dialog.show();
    }

    @Override
    public BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.HIDE;
    }

    /**
     * Builds a new adapter on the saved items with a fresh header and paging footer, attaches the
     * click and load-more listeners, and, when a position was saved, scrolls back to it and
     * restores the header texts.
     */
    private void initAdapter() {
        header = View.inflate(mContext, ResourceIds.layout.topic_frag_header, null);
        adapter = new TopicAdapter(data);
        adapter.setHeaderView(header);
        adapter.setFooterView(View.inflate(mContext, ResourceIds.layout.paging_footer, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into the adapter's data list. Type 0 fetches a
                // program, 1 an article, 2 opens a package and 3 opens a link; any other type does
                // nothing.
                TopicItemDto topicItemDto = ((TopicAdapter) adapter).getData().get(position).getTopicItemDto();
                switch (topicItemDto.type) {
                    case 0:
                        // Only the fetch starts here; navigation happens in the program observer
                        // once the result arrives.
                        programViewModel.getProgramById(topicItemDto.id, ProgramViewModel.ProgramStackItem.ProgramType.TOPIC, false);
                        break;
                    case 1:
                        // Same as for programs: the article observer navigates once the article
                        // arrives.
                        viewModel.getArticleById(topicItemDto.id);
                        break;
                    case 2:
                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.topicFragment) {
                            // Packages need no fetch, so the package screen gets the id directly,
                            // together with false as its second argument.
                            PackageFragmentArgs args = new PackageFragmentArgs.Builder(topicItemDto.id, false).build();
                            getNavController().navigate(ResourceIds.id.action_topicFragment_to_packageFragment, args.toBundle());
                        }
                        break;
                    case 3:
                        // Own site opens in the in-app web view, other links in an external app
                        if (topicItemDto.url.startsWith("https://www.ticketing.example")) {
                            if (safeToNavigation(ResourceIds.id.topicFragment)) {
                                WebFragmentArgs args = new WebFragmentArgs.Builder(topicItemDto.url).build();
                                getNavController().navigate(ResourceIds.id.action_topicFragment_to_webFragment, args.toBundle());
                            }
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(topicItemDto.url));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No installed app handles this link.
                            }
                        }
                        break;
                }
            }
        });
        adapter.setLoadMoreView(new OpenArtsLoadMoreView());
        // The listener is bound to the item list so the adapter can detect when the user scrolls
        // to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page number comes from the last topic response: after a response naming
                // page 4, this asks for page 4. With no response or no next page, load-more is
                // ended instead of requested.
                if (viewModel.getTopicLiveData().getValue() != null && viewModel.getTopicLiveData().getValue().contentNextPage != null) {
                    if (TopicFragmentArgs.fromBundle(getArguments()).getIsFlagship()) {
                        viewModel.getFlagshipTopicById(TopicFragmentArgs.fromBundle(getArguments()).getOrganizerId(), TopicFragmentArgs.fromBundle(getArguments()).getTopicId(), viewModel.getTopicLiveData().getValue().contentNextPage);
                    } else {
                        viewModel.getTopicById(TopicFragmentArgs.fromBundle(getArguments()).getTopicId(), viewModel.getTopicLiveData().getValue().contentNextPage);
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, binding.itemList);

        // A new layout manager is set each time because the binding, and so the list, are new.
        binding.itemList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.itemList.setAdapter(adapter);
        // A saved position means this view replaces one that already showed items, so the loading
        // view is hidden here and the header is filled from the topic held in the view model.
        if (currentIndex != -1) {
            binding.itemList.scrollToPosition(currentIndex);
            if (header != null && viewModel.getTopicLiveData().getValue() != null) {
                ((TextView) header.findViewById(ResourceIds.id.topic)).setText(viewModel.getTopicLiveData().getValue().name);
                ((TextView) header.findViewById(ResourceIds.id.topicDescription)).setText(viewModel.getTopicLiveData().getValue().description);
            }
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    private void saveRecyclerviewData() {
        // The adapter's current list, with every appended page, becomes the list that the next
        // adapter starts from.
        data = adapter.getData();
        // findFirstVisibleItemPosition returns -1 when no row is visible, which initAdapter reads
        // as nothing saved. The position counts the header row, and scrollToPosition uses the same
        // numbering, so the same row comes back to the top.
        currentIndex = ((LinearLayoutManager) binding.itemList.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
