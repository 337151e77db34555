/*
 * Shows a paged list of festival topics and routes taps on them to program, article, package,
 * topic, web or cart screens. Four activity-scoped view models feed it through LiveData: the
 * festival list model delivers pages and article details, the program model delivers program
 * details, the collect model reports whether an item is collected, and the main model delivers
 * cart info. Observers registered once in onCreate handle busy masks, error dialogs and
 * navigation. The list survives view recreation because onDestroyView saves the adapter data and
 * scroll position, and onResume rebuilds the adapter from them when the new RecyclerView has none.
 * Before each navigation the shared view models are reset so their stored values do not trigger it
 * again later.
 */
package edu.dalvotix.oa.plus.ticket.festival;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import edu.dalvotix.oa.plus.ticket.article.ArticleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.ArtFestivalFragBinding;
import edu.dalvotix.oa.plus.ticket.explore.TopicAdapter;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.TopicItemBriefDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListPageDto;
import edu.dalvotix.oa.plus.ticket.pack.PackageFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.topic.TopicFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;
import edu.dalvotix.oa.plus.ticket.widget.WebFragmentArgs;

import java.util.List;

/**
 * Extends the cart base fragment, which supplies the shared dialog field, the busy mask, the cart
 * countdown and item-count helpers, and the navigation guards used throughout.
 */
public class ArtFestivalFragment extends BaseCartFragment {

    private static final String TAG = "ArtFestivalFragment";
    /**
     * Values of TopicItemBriefDto.type that onItemSelected matches: 0 loads a program and 1 loads
     * an article; types 2 and 3 are matched as bare literals below.
     */
    private static final int TOPIC_ITEM_TYPE_PROGRAM = 0;
    private static final int TOPIC_ITEM_TYPE_ARTICLE = 1;
    /**
     * Ensures the spacing decoration is added only once per adapter build, so decorations do not
     * stack on the same RecyclerView.
     */
    private boolean needAddItemDecorate = true;
    /**
     * Holds the list items between a view being destroyed and the next adapter build, so the
     * rebuilt list keeps every page already loaded.
     */
    private List<TopicListDto> data = Lists.newArrayList();
    /**
     * First visible row saved in onDestroyView; -1 means there is no position to restore. For
     * example, if row 7 was at the top when the view was destroyed, the rebuilt list scrolls back
     * to row 7.
     */
    private int currentIndex = -1;

    private ArtFestivalFragBinding binding;
    private TopicAdapter adapter;
    private ArtFestivalViewModel viewModel;
    private ProgramViewModel programViewModel;
    private CollectViewModel collectViewModel;
    private MainViewModel mainViewModel;

    @Override
    protected void initTalkBack() {

    }

    /**
     * Builds a new adapter over the saved data when onResume finds the RecyclerView without one,
     * because the RecyclerView may belong to a freshly inflated view.
     */
    public void initAdapter() {

        // The listener handles taps on individual topic items inside a row, while the row itself
        // is handled by the item click listener set below.
        adapter = new TopicAdapter(this.data, new TopicAdapter.TopicAdapterListener() {
            @Override
            public void onItemSelected(TopicItemBriefDto dto) {
                // Program and article taps only start a load; the navigation happens later in the
                // program, article or collected-state observers once the data arrives.
                switch (dto.type) {
                    case TOPIC_ITEM_TYPE_PROGRAM:
                        programViewModel.getProgramById(dto.id, ProgramViewModel.ProgramStackItem.ProgramType.ART_FESTIVAL, false);
                        break;
                    case TOPIC_ITEM_TYPE_ARTICLE:
                        // The mask is shown here because article loads go through the view model,
                        // whose status observer dismisses it on the next status change.
                        showBusyMask();
                        viewModel.getArticleById(dto.id);
                        break;
                    // Type 2 opens the package screen directly with the item id, guarded so that
                    // it only navigates while this fragment is the current destination.
                    case 2:
                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artFestivalFragment) {
                            PackageFragmentArgs args = new PackageFragmentArgs.Builder(dto.id, false).build();
                            getNavController().navigate(ResourceIds.id.action_artFestivalFragment_to_packageFragment, args.toBundle());
                        }
                        break;
                    case 3:
                        // URLs with this fixed prefix open inside the app's web fragment. Any
                        // other URL is handed to an external app through an ACTION_VIEW intent.
                        if (dto.url.startsWith("https://www.tickets.example")) {
                            if(safeToNavigation(ResourceIds.id.artFestivalFragment)) {
                                WebFragmentArgs args = new WebFragmentArgs.Builder(dto.url).build();
                                getNavController().navigate(ResourceIds.id.action_artFestivalFragment_to_webFragment, args.toBundle());
                            }
                        }else {
                            // The intent uses the raw action string, which has the same value as
                            // Intent.ACTION_VIEW.
                            Intent viewIntent =
                                    new Intent("android.intent.action.VIEW", Uri.parse(dto.url));
                            try {
                                startActivity(viewIntent);
                            } catch (ActivityNotFoundException e) {
                                // No installed app handles this URL.
                            }
                        }
                        break;
                }
            }
        });
        // Shows the custom footer while the next page loads.
        adapter.setLoadMoreView(new OpenArtsLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The destination check matters because navigating with an action that the current
                // destination lacks throws, which can happen after a fast double tap.
                if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artFestivalFragment) {
                    // Reads the topic id from the adapter's live data at the tapped position, so
                    // positions stay correct after pages are appended.
                    TopicFragmentArgs args = new TopicFragmentArgs.Builder(((TopicAdapter) adapter).getData().get(position).id, false, null).build();
                    getNavController().navigate(ResourceIds.id.action_artFestivalFragment_to_topicFragment, args.toBundle());
                }
            }
        });
        // The listener is bound to topicList so the adapter can tell when the user scrolls near
        // the end. The next page number is taken from the most recently delivered page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (viewModel.getArtFestivalLiveData().getValue().nextPage != null) {
                    viewModel.getArtFestivalList(viewModel.getArtFestivalLiveData().getValue().nextPage);
                } else {
                    // A null nextPage means the last page is already shown, so the footer switches
                    // to its end state and stops asking for more.
                    adapter.loadMoreEnd();
                }
            }
        }, binding.topicList);
        // A new layout manager is needed because the view and RecyclerView were just re-inflated.
        binding.topicList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.topicList.setAdapter(adapter);
        if (needAddItemDecorate) {
            needAddItemDecorate = false;
            // Adds 5 dp of space, converted to pixels for the current display, in the third slot
            // of the decoration's four values.
            binding.topicList.addItemDecoration(new OAPlusItemDecoration(0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 5), 0));
        }
        // findFirstVisibleItemPosition returns -1 when nothing is visible, so an empty list also
        // skips the scroll.
        if (currentIndex != -1) {
            binding.topicList.scrollToPosition(currentIndex);
        }
    }

    /**
     * Called from onDestroyView, while the binding still refers to the old view, to capture the
     * data and scroll position before that view goes away.
     */
    private void saveRecyclerviewData() {
        // Keeps the adapter's own list, including every appended page, for the next initAdapter
        // call.
        data = adapter.getData();
        currentIndex = ((LinearLayoutManager)binding.topicList.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view models are scoped to the activity, so they are shared with other fragments in
        // it, and their values outlive this fragment's view and the fragment itself.
        viewModel = ViewModelProviders.of(getActivity()).get(ArtFestivalViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);

        // Observers are tied to the fragment's lifecycle, not the view's, so they are registered
        // once per fragment and stay active across view recreation.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Clears any mask first, so that only DATA_STATUS_PROCESSING leaves one showing.
                // Every other status, including unlisted ones, ends with the mask hidden.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // This status is reset before the dialog is shown, so the same error is
                        // not raised again later. The other view models' server-error branches
                        // reset their status in the same way.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        });
        // The error observers for all four view models follow one pattern: ignore empty errors,
        // show a dialog for the error code, then clear the error.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // A null error, an error without a message object, or an error without a code
                // counts as nothing to show. This also covers the null value posted by
                // clearErrorMessage.
                if(errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }
                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        // Any dialog already open is dismissed first, so only one error dialog is
                        // on screen at a time.
                        if(dialog != null) {
                            dialog.dismiss();
                        }
                        dialog = new MaterialDialog.Builder(mContext)
                                .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                .positiveText(ResourceIds.string.common_confirm)
                                .build();
                        dialog.show();
                        break;
                    default:
                        showDefaultErrorMessage();
                        break;
                }
                // Clearing the error after handling stops the same error from being shown again
                // when the LiveData delivers its stored value to an observer.
                viewModel.clearErrorMessage();
            }
        });

        // Each delivered page is appended, not replaced, so the list grows one page at a time.
        // Refresh empties the adapter before asking for page 1 again.
        viewModel.getArtFestivalLiveData().observe(this, new Observer<TopicListPageDto>() {
            @Override
            public void onChanged(TopicListPageDto topicListPageDto) {
                if(topicListPageDto == null || topicListPageDto.data == null){
                    return;
                }
                // Pages that arrive while no adapter exists are not added here. The list then
                // shows whatever the saved data held when initAdapter ran.
                if(adapter != null) {
                    adapter.addData(topicListPageDto.data);
                    // The footer state follows the page just received: a null nextPage ends
                    // loading, otherwise the footer returns to idle, ready for the next scroll.
                    if (topicListPageDto.nextPage == null) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            }
        });

        viewModel.getArticleLiveData().observe(this, new Observer<ArticleDto>() {
            @Override
            public void onChanged(ArticleDto articleDto) {
                if(articleDto == null) {
                    return;
                }
                // Uses a cached sign-in attempt to choose the route. A signed-in user first gets a
                // collected-state check, and the isCollected observer then navigates. Otherwise
                // the article opens at once as not collected.
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String accessToken) {
                        //check if has collected
                        collectViewModel.checkIsCollected(articleDto.id, "article");
                    }

                    @Override
                    public void signInFail(Exception e) {
                        // Open the article only while this fragment is the current destination
                        ArticleDto articleDto = viewModel.getArticleLiveData().getValue();
                        if (articleDto != null) {
                            if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artFestivalFragment) {
                                ArticleFragmentArgs args = new ArticleFragmentArgs.Builder(articleDto, false).build();
                                // Both view models are reset before navigating so the stored
                                // article and collected flag do not reopen the article when this
                                // fragment observes them again.
                                collectViewModel.reset();
                                viewModel.resetArticle();
                                getNavController().navigate(ResourceIds.id.action_artFestivalFragment_to_articleFragment, args.toBundle());
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }
                }).signInByCache(mContext);
            }
        });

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
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        });
        // Unauthorized errors are skipped without a dialog but are still cleared below.
        // NotFoundError gets its own item-not-found dialog.
        programViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if(errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }
                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.Unauthorized:
                        break;
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        if(dialog != null) {
                            dialog.dismiss();
                        }
                        dialog = new MaterialDialog.Builder(mContext)
                                .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                .positiveText(ResourceIds.string.common_confirm)
                                .build();
                        dialog.show();
                        break;
                    case ServerErrorCode.NotFoundError:
                        if(dialog != null) {
                            dialog.dismiss();
                        }
                        dialog = new MaterialDialog.Builder(mContext)
                                .content(getResources().getString(ResourceIds.string.common_error_item_not_found))
                                .positiveText(ResourceIds.string.common_confirm)
                                .build();
                        dialog.show();
                        break;
                    default:
                        showDefaultErrorMessage();
                        break;
                }
                programViewModel.clearErrorMessage();
            }
        });
        // Mirrors the article observer. A signed-in user goes through the collected-state check,
        // and any other user opens the program directly as not collected.
        programViewModel.getProgramLiveData().observe(this, new Observer<ProgramDto>() {
            @Override
            public void onChanged(ProgramDto programDto) {
                // Programs delivered while this fragment is not visible are ignored, so a program
                // loaded for another screen through the shared view model does not open from here.
                if (programDto == null || !isVisible()) {
                    return;
                }
                // The mask is dismissed here because the program model's status may not change
                // again after the program arrives.
                dismissBusyMask();

                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String accessToken) {
                        //check if has collected
                        collectViewModel.checkIsCollected(programDto.id, "program");
                    }

                    @Override
                    public void signInFail(Exception e) {
                        // Open the program only while this fragment is visible and the current destination
                        if (programDto != null && isVisible() && isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artFestivalFragment) {
                            // The first two flags are passed as false, meaning not collected for a
                            // user who is not signed in.
                            ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(false, false, programDto, null, null, null).build();
                            collectViewModel.reset();
                            // Resetting the shared program model keeps this program from being
                            // delivered again and reopening it when the user comes back.
                            programViewModel.reset();
                            getNavController().navigate(ResourceIds.id.action_artFestivalFragment_to_programFragment, args.toBundle());
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }
                }).signInByCache(mContext);
            }
        });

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
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        });
        collectViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if(errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }
                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.Unauthorized:
                        break;
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        if(dialog != null) {
                            dialog.dismiss();
                        }
                        dialog = new MaterialDialog.Builder(mContext)
                                .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                .positiveText(ResourceIds.string.common_confirm)
                                .build();
                        dialog.show();
                        break;
                    default:
                        showDefaultErrorMessage();
                        break;
                }
                collectViewModel.clearErrorMessage();
            }
        });
        // Runs after checkIsCollected finishes, for either an article or a program. The article is
        // checked first, so if both are stored, the article wins.
        collectViewModel.getIsCollectedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCollected) {
                // A null value means no check is pending, for example after
                // collectViewModel.reset(), so nothing happens.
                if (isCollected == null) {
                    return;
                }
                ArticleDto articleDto = viewModel.getArticleLiveData().getValue();
                ProgramDto programDto = programViewModel.getProgramLiveData().getValue();
                if (articleDto != null) {
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artFestivalFragment) {
                        ArticleFragmentArgs args = new ArticleFragmentArgs.Builder(articleDto, isCollected).build();
                        collectViewModel.reset();
                        viewModel.resetArticle();
                        getNavController().navigate(ResourceIds.id.action_artFestivalFragment_to_articleFragment, args.toBundle());
                    }
                } else if (programDto != null && isVisible()) {
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artFestivalFragment) {
                        // Unlike the not-signed-in path, the collected result from the server is
                        // passed to the program screen.
                        ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(false, isCollected, programDto, null, null, null).build();
                        collectViewModel.reset();
                        programViewModel.reset();
                        getNavController().navigate(ResourceIds.id.action_artFestivalFragment_to_programFragment, args.toBundle());
                    }
                }
            }
        });
        // The main model's status handling has no server-error branch, so that status only
        // dismisses the mask.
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
                }
            }
        });
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if(errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }
                switch (errorData.getErrorMessageDto().code) {
                    // Both authorization errors are deliberately silent here, but they are still
                    // cleared below like every other code.
                    case ServerErrorCode.Unauthorized:
                    case ServerErrorCode.ProfileNotCompleteAuthError:
                        break;
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        if(dialog != null) {
                            dialog.dismiss();
                        }
                        dialog = new MaterialDialog.Builder(mContext)
                                .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                .positiveText(ResourceIds.string.common_confirm)
                                .build();
                        dialog.show();
                        break;
                    default:
                        showDefaultErrorMessage();
                        break;
                }
                mainViewModel.clearErrorMessage();
            }
        });
        // Each cart refresh restarts the countdown on the cart button and updates the item badge
        // from the same data.
        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                //update countdown
                startCountdown(cartBriefDto, true, binding.cart);
                //update item count
                setItemCount(cartBriefDto, binding.itemCount);

            }
        });

        // Requests the first page once per fragment instance. The list observer appends it when it
        // arrives.
        viewModel.getArtFestivalList(1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is replaced on each view creation, so references to it always target the
        // latest view.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.art_festival_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the activity-scoped list model when the fragment itself is destroyed, so a later
        // instance, which shares it, starts from the reset state and not from stale pages.
        viewModel.reset();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The data is saved here, not in onDestroy, because the fragment can lose its view while
        // it stays on the back stack.
        saveRecyclerviewData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes cart info on every resume, so the countdown and item badge reflect changes
        // made on other screens.
        mainViewModel.getCartBriefInfo();
        // A freshly inflated view has a RecyclerView with no adapter, so this check is true after
        // each onCreateView. The flag is set back to true because the new view has no decorations
        // either.
        if (binding.topicList.getAdapter() == null) {
            needAddItemDecorate = true;
            initAdapter();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isAdded avoids using the nav controller after the fragment has been detached.
        binding.backButton.setOnClickListener(v -> {
            if(isAdded()) {
                getNavController().popBackStack();
            }
        });
        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signs in from cache before opening the cart. A user who is not signed in goes to
                // the auth screen, whose arguments record the cart as the target and this screen
                // as the origin.
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String accessToken) {
                        if(isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artFestivalFragment) {
                            CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                            getNavController().navigate(ResourceIds.id.action_artFestivalFragment_to_cartFragment, args.toBundle());
                        }
                    }

                    @Override
                    public void signInFail(Exception e) {
                        if(isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artFestivalFragment) {
                            dismissBusyMask();
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.ART_FESTIVAL, null).build();
                            getNavController().navigate(ResourceIds.id.action_artFestivalFragment_to_authFragment, args.toBundle());
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }
                }).signInByCache(mContext);
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the list before requesting page 1, because the list observer appends
                // pages rather than replacing them.
                adapter.setNewData(Lists.newArrayList());
                viewModel.getArtFestivalList(1);
                // The spinner stops at once; progress is shown instead by the busy mask that the
                // status observer raises.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public NavBarState getNavBarState() {
        // This screen hides the app's navigation bar.
        return NavBarState.HIDE;
    }

    @Override
    public void showTimeOutConfirm() {
        // Closes any dialog already shown through the shared field before the timeout dialog
        // replaces it.
        if(dialog != null) {
            dialog.dismiss();
        }
        // The dialog has only a positive button. Confirming and cancelling both run the same token
        // refresh, and a failed refresh does nothing, so the cart display is not updated.
        dialog = new MaterialDialog.Builder(mContext)
                .title(ResourceIds.string.cart_timeout_title)
                .content(ResourceIds.string.cart_timeout_message)
                .positiveText(ResourceIds.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //update token
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String accessToken) {
                                // Reloads cart info with the refreshed token. The cart observer
                                // then restarts the countdown and updates the item count.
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

                            @Override
                            public void needChangePassword(ChallengeContinuation challengeContinuation) {

                            }
                        }).updateAccessToken(mContext);
                    }
                })//ボタンをクリックしてからトークンをリフレッシュし、カートブリーフを更新する。
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        //set listener to get cartBriefInfo again.ボタン以外の領域をクリックしてから、トークンをリフレッシュし、カートブリーフを更新する。
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String accessToken) {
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

                            @Override
                            public void needChangePassword(ChallengeContinuation challengeContinuation) {

                            }
                        }).updateAccessToken(mContext);
                    }
                })
                .build();
        dialog.show();
    }
}
