/*
 * Shows one organizer's flagship page. A header (logo, names, maintenance notice, ads, topics and
 * a subscribe control) sits as the header row of a paged program list. Four activity-scoped view
 * models supply data: the fragment starts loads and reacts to their LiveData, appending each page
 * to an adapter. onCreate resets state and registers observers, and initViewByPreloadData wires
 * the views and calls loadContent. Actions that need an account first check a cached Cognito
 * sign-in. The subscription state held in isNotify decides what a tap on the subscribe button
 * does.
 */
package edu.dalvotix.oa.plus.ticket.flagship;

import android.content.Context;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;
import com.ocnyang.pagetransformerhelp.BannerItemBean;
import com.ocnyang.pagetransformerhelp.ImageLoaderInterface;
import com.ocnyang.pagetransformerhelp.transformer.ZoomOutPageTransformer;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.article.ArticleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.FlagshipFragBinding;
import edu.dalvotix.oa.plus.ticket.databinding.FlagshipFragHeaderBinding;
import edu.dalvotix.oa.plus.ticket.explore.SuggestionAdapter;
import edu.dalvotix.oa.plus.ticket.explore.TopicAdapter;
import edu.dalvotix.oa.plus.ticket.flagship.search.FlagshipSearchFragmentArgs;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramBriefDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.TopicItemBriefDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListDto;
import edu.dalvotix.oa.plus.ticket.pack.PackageFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.topic.TopicFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;

import java.util.List;

/**
 * A flagship (organizer) page: its header with ads, topics and the subscribe control, and its
 * programs page by page. Reached with FlagshipFragmentArgs(organizerId, fromFlagshipList).
 */
public class FlagshipFragment extends BaseCartFragment {

    /**
     * Content type codes carried by ads and topic items and matched in openContent; a code outside
     * these five is ignored.
     */
    private static final int AD_TYPE_PROGRAM = 0;
    private static final int AD_TYPE_ARTICLE = 1;
    private static final int AD_TYPE_LINK = 2;
    private static final int AD_TYPE_PACKAGE = 3;
    private static final int AD_TYPE_TOPIC = 4;

    private FlagshipFragBinding binding;
    /**
     * Inflated on its own in onCreateView and added as the program adapter's header, so the header
     * scrolls with the programs.
     */
    private FlagshipFragHeaderBinding header;
    private SuggestionAdapter adapter;
    private TopicAdapter topicAdapter;
    private FlagshipViewModel viewModel;
    private CollectViewModel collectViewModel;
    private MainViewModel mainViewModel;
    private ProgramViewModel programViewModel;

    /**
     * null: not subscribed (or not known yet); true: subscribed with notifications; false:
     * subscribed without.
     */
    private Boolean isNotify = null;
    /**
     * Vertical scroll of programList in pixels summed since loadContent last reset it; it is
     * compared with the logo section height to switch to the collapsed toolbar.
     */
    private int offset = 0;

    /**
     * Read from the arguments on every call; the id is never cached in a field.
     */
    private String getOrganizerId() {
        return FlagshipFragmentArgs.fromBundle(getArguments()).getOrganizerId();
    }

    @Override
    protected void initTalkBack() {
    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four view models are scoped to the activity, so they outlive this fragment and can
        // hold values from an earlier page.
        viewModel = ViewModelProviders.of(getActivity()).get(FlagshipViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        // reset runs before initViewModel registers its observers, so whatever reset clears is not
        // delivered to them.
        viewModel.reset();
        // Observers are registered with the fragment as owner before onCreateView has run, which
        // is why several of them check header and the adapters for null.
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.flagship_frag, container, false);
        // Inflated without a parent; initViewByPreloadData attaches it as the program adapter's
        // header.
        header = FlagshipFragHeaderBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    protected void initViewByPreloadData() {
        adapter = new SuggestionAdapter(Lists.newArrayList());
        adapter.setHeaderView(header.getRoot());
        // Keeps the header visible together with the empty view when no programs have loaded.
        adapter.setHeaderAndEmpty(true);
        adapter.setOnItemClickListener((a, view, position) -> openProgram(((ProgramBriefDto) a.getData().get(position)).id));
        // Asks for the next program page only when the last delivered page has a nextPage;
        // otherwise paging is marked as finished.
        adapter.setOnLoadMoreListener(() -> {
            if (viewModel.getProgramListLiveData().getValue() != null && viewModel.getProgramListLiveData().getValue().nextPage != null) {
                viewModel.getOrganizerProgramList(getOrganizerId(), viewModel.getProgramListLiveData().getValue().nextPage);
            } else {
                adapter.loadMoreEnd(true);
            }
        }, binding.programList);
        binding.programList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.programList.setAdapter(adapter);

        // A click on an item inside a topic goes to openTopicItem, while a click on the topic row
        // opens the topic screen scoped to this organizer.
        topicAdapter = new TopicAdapter(Lists.newArrayList(), this::openTopicItem);
        topicAdapter.setOnItemClickListener((a, view, position) -> {
            if (!safeToNavigation(R.id.flagshipFragment)) {
                return;
            }
            TopicFragmentArgs args = new TopicFragmentArgs.Builder(((TopicListDto) a.getData().get(position)).id, true, getOrganizerId()).build();
            getNavController().navigate(R.id.action_flagshipFragment_to_topicFragment, args.toBundle());
        });
        header.topicList.setLayoutManager(new LinearLayoutManager(mContext));
        header.topicList.setAdapter(topicAdapter);
        // Fetches the next topic page, which the topic observer appends; with no nextPage the
        // click does nothing.
        header.topicLoadMoreView.setOnClickListener(v -> {
            if (viewModel.getTopicListLiveData().getValue() != null && viewModel.getTopicListLiveData().getValue().nextPage != null) {
                viewModel.getFlagshipTopicList(getOrganizerId(), viewModel.getTopicListLiveData().getValue().nextPage);
            }
        });

        // The refresh spinner is stopped at once; any progress shown afterwards comes from the
        // busy mask that the data status observer controls.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            loadContent();
        });
        binding.programList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // offset adds up dy, so it measures the distance from the top of the list.
                // Example: with a logo section 300 px tall, scrolling down 320 px in total shows
                // the collapsed icon and title and hides the large icon; scrolling back under 300
                // px reverses that.
                offset += dy;
                boolean collapsed = offset > header.logoSection.getHeight();
                binding.collapseIcon.setVisibility(collapsed ? View.VISIBLE : View.GONE);
                binding.collapseTitle.setVisibility(collapsed ? View.VISIBLE : View.GONE);
                binding.icon.setVisibility(collapsed ? View.GONE : View.VISIBLE);
            }
        });
        binding.backButton.setOnClickListener(v -> {
            if (safeToNavigation(R.id.flagshipFragment)) {
                getNavController().popBackStack();
            }
        });
        // The cart opens only for a cached sign-in; otherwise the sign-in screen receives the CART
        // and PROGRAM_LIST codes.
        binding.cart.setOnClickListener(v -> withSignIn(() -> {
            if (safeToNavigation(R.id.flagshipFragment)) {
                getNavController().navigate(R.id.action_flagshipFragment_to_cartFragment, new CartFragmentArgs.Builder(null, null).build().toBundle());
            }
        }, CoreSharedHelper.CART, CoreSharedHelper.PROGRAM_LIST));
        // One listener serves both header search controls, and each opens the search screen scoped
        // to this organizer.
        View.OnClickListener search = v -> {
            if (safeToNavigation(R.id.flagshipFragment)) {
                FlagshipSearchFragmentArgs args = new FlagshipSearchFragmentArgs.Builder(getOrganizerId()).build();
                getNavController().navigate(R.id.action_flagshipFragment_to_flagshipSearchFragment, args.toBundle());
            }
        };
        header.searchView.setOnClickListener(search);
        header.searchFlagship.setOnClickListener(search);
        // Does nothing until the flagship content has loaded.
        header.about.setOnClickListener(v -> {
            FlagshipDto flagship = currentFlagship();
            if (flagship != null) {
                showConfirmDialog(flagship.name, flagship.aboutUs);
            }
        });
        header.addMember.setOnClickListener(v -> {
            FlagshipDto flagship = currentFlagship();
            // The member link is opened only when it is non-empty; if no app can handle it, the
            // exception is caught and the tap has no effect.
            if (flagship != null && !TextUtils.isEmpty(flagship.memberUrl)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(flagship.memberUrl)));
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
            }
        });
        // With no known subscription (isNotify null), a tap subscribes with notifications on; once
        // subscribed, the tap opens the option overlay instead. Both paths first require a cached
        // sign-in.
        header.subscribeButton.setOnClickListener(v -> withSignIn(() -> {
            FlagshipDto flagship = currentFlagship();
            if (isNotify == null) {
                if (flagship != null) {
                    collectViewModel.subscribeFlagshipById(getOrganizerId(), flagship.name, true);
                }
            } else {
                showNotifyOptionDialog(isNotify);
            }
        }, CoreSharedHelper.PROGRAM_TAG, CoreSharedHelper.PROGRAM_TAG));
        // A touch anywhere on the overlay's backdrop hides it and consumes the event; the content
        // panel consumes its own touches, so taps inside the panel do not close it.
        binding.subscribeOptionLayout.setOnTouchListener((v, event) -> {
            binding.subscribeOptionLayout.setVisibility(View.GONE);
            return true;
        });
        binding.subscribeOptionLayout.findViewById(R.id.content).setOnTouchListener((v, event) -> true);
        binding.subscribeOptionLayout.findViewById(R.id.optionNotify).setOnClickListener(v -> {
            binding.subscribeOptionLayout.setVisibility(View.GONE);
            // isNotify is unboxed here. The overlay is shown only from showNotifyOptionDialog,
            // which is reached only when isNotify is non-null, and a request is sent only when the
            // choice changes the current setting.
            if (!isNotify) {
                collectViewModel.updateFlagshipSubscribeNotificationState(getOrganizerId(), new FlagshipSubscribeStateDto(null, true));
            }
        });
        binding.subscribeOptionLayout.findViewById(R.id.optionNotNotify).setOnClickListener(v -> {
            binding.subscribeOptionLayout.setVisibility(View.GONE);
            if (isNotify) {
                collectViewModel.updateFlagshipSubscribeNotificationState(getOrganizerId(), new FlagshipSubscribeStateDto(null, false));
            }
        });
        // Unsubscribing asks for confirmation first; the overlay is hidden before the dialog
        // appears.
        binding.subscribeOptionLayout.findViewById(R.id.optionUnsubscribe).setOnClickListener(v -> {
            binding.subscribeOptionLayout.setVisibility(View.GONE);
            FlagshipDto flagship = currentFlagship();
            // An empty name is used if the content has not loaded, so the confirm message still
            // formats.
            String name = flagship == null ? "" : flagship.name;
            showConfirmCancelDialog(getResources().getString(R.string.subscribe_option_unsubscribe), String.format(getString(R.string.subscribe_unsubscribe_confirm_message), name), view -> {
                closeConfirmCancelDialog();
                // The result comes back through collectViewModel's data status, whose unsubscribe
                // case sets isNotify back to null.
                collectViewModel.unsubscribeFlagshipById(getOrganizerId(), name, true);
            }, view -> closeConfirmCancelDialog());
        });
        loadContent();
    }

    /**
     * Resets the scroll offset and empties both adapters before refetching, because the list
     * observers append rather than replace; without this step a refresh would duplicate rows.
     * Programs restart at page 1.
     */
    private void loadContent() {
        offset = 0;
        adapter.setNewData(Lists.newArrayList());
        topicAdapter.setNewData(Lists.newArrayList());
        viewModel.getFlagshipContent(getOrganizerId());
        viewModel.getOrganizerProgramList(getOrganizerId(), 1);
    }

    /**
     * Null until the flagship content LiveData holds a value.
     */
    private FlagshipDto currentFlagship() {
        return viewModel.getFlagshipContentLiveData().getValue() == null ? null : viewModel.getFlagshipContentLiveData().getValue().flagshipDto;
    }

    /**
     * Runs action when a cached sign-in exists; otherwise opens the sign-in screen with the given
     * destination and origin codes.
     */
    private void withSignIn(Runnable action, int destination, int comeFrom) {
        // signInByCache reports through the listener and only the success and failure callbacks
        // act here; on failure the busy mask is cleared before the sign-in screen opens.
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String userId) {
                action.run();
            }

            @Override
            public void signInFail(Exception exception) {
                if (safeToNavigation(R.id.flagshipFragment)) {
                    dismissBusyMask();
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(destination, comeFrom, null).build();
                    getNavController().navigate(R.id.action_flagshipFragment_to_authFragment, args.toBundle());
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

    /**
     * Only requests the program; navigation happens later, when programViewModel reports
     * DATA_STATUS_GET_PROGRAM_BY_ID_SUCCESS.
     */
    private void openProgram(String programId) {
        programViewModel.getProgramById(programId, ProgramViewModel.ProgramStackItem.ProgramType.FLAGSHIP, false);
    }

    private void openTopicItem(TopicItemBriefDto itemDto) {
        openContent(itemDto.type, itemDto.id, itemDto.url);
    }

    /**
     * Shared by ads and topic items. A null type or an unknown code does nothing. Example: type 2
     * opens the url in an external app, while type 1 only fetches the article, and the article
     * observer then navigates.
     */
    private void openContent(Integer type, String id, String url) {
        if (type == null) {
            return;
        }
        switch (type) {
            case AD_TYPE_PROGRAM:
                openProgram(id);
                break;
            case AD_TYPE_ARTICLE:
                viewModel.getArticleById(id);
                break;
            case AD_TYPE_LINK:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                break;
            case AD_TYPE_PACKAGE:
                if (safeToNavigation(R.id.flagshipFragment)) {
                    getNavController().navigate(R.id.action_flagshipFragment_to_packageFragment, new PackageFragmentArgs.Builder(id, false).build().toBundle());
                }
                break;
            case AD_TYPE_TOPIC:
                if (safeToNavigation(R.id.flagshipFragment)) {
                    getNavController().navigate(R.id.action_flagshipFragment_to_topicFragment, new TopicFragmentArgs.Builder(id, true, getOrganizerId()).build().toBundle());
                }
                break;
        }
    }

    /**
     * Fills the header from the flagship and picks one of three ad layouts: with no ads the banner
     * section is hidden, with exactly one a static image is shown, and with two or more an
     * auto-playing carousel is used.
     */
    private void showFlagship(FlagshipDto flagship, List<AdDto> adList) {
        header.name.setText(flagship.name);
        header.nameEn.setText(flagship.enName);
        binding.collapseTitle.setText(flagship.name);
        GlideApp.with(mContext).load(flagship.logoUrl).into(header.logo);
        // isSustainabilityLabel is a Boolean, so null counts as false.
        header.ecoBadge.setVisibility(flagship.isSustainabilityLabel != null && flagship.isSustainabilityLabel ? View.VISIBLE : View.GONE);
        header.maintainSection.setVisibility(TextUtils.isEmpty(flagship.maintenanceMessage) ? View.GONE : View.VISIBLE);
        header.maintainMessage.setText(flagship.maintenanceMessage);
        header.addMember.setVisibility(TextUtils.isEmpty(flagship.memberUrl) ? View.GONE : View.VISIBLE);
        header.bannerSection.setVisibility(adList == null || adList.isEmpty() ? View.GONE : View.VISIBLE);
        if (adList == null || adList.isEmpty()) {
            return;
        }
        if (adList.size() == 1) {
            header.banner.setVisibility(View.GONE);
            header.singleAdView.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(adList.get(0).imageUrl).into(header.singleAdView);
            // The click listener captures this call's adList, so it opens the ad that was shown
            // when the listener was set.
            header.singleAdView.setOnClickListener(v -> openAd(adList.get(0)));
            return;
        }
        header.banner.setVisibility(View.VISIBLE);
        header.singleAdView.setVisibility(View.GONE);
        // bannerItems keeps the order of adList, so a carousel position indexes straight into
        // adList when clicked.
        List<BannerItemBean> bannerItems = Lists.newArrayList();
        for (AdDto ad : adList) {
            bannerItems.add(new BannerItemBean(ad.imageUrl));
        }
        // The carousel advances every 2500 ms with no indicator; a click at position n opens
        // adList.get(n).
        header.banner.setData(bannerItems, new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideApp.with(context).load(path).into(imageView);
            }
        }).setPageTransformer(new ZoomOutPageTransformer()).setAutoPlay(true).setShowIndicator(false).setDelayedTime(2500)
                .setOnBannerClickListener((view, position) -> openAd(adList.get(position)));
    }

    private void openAd(AdDto ad) {
        // An ad with no content does nothing when clicked.
        if (ad.content != null) {
            openContent(ad.type, ad.content.id, ad.content.url);
        }
    }

    /**
     * The active colour marks the current choice: when notifyEnabled is true the notify button is
     * highlighted, otherwise the not-notify button is.
     */
    private void showNotifyOptionDialog(boolean notifyEnabled) {
        ((ToggleButton) binding.subscribeOptionLayout.findViewById(R.id.optionNotifyButton)).setTextColor(getResources().getColor(notifyEnabled ? R.color.common_active : R.color.common_text_primary, null));
        ((ToggleButton) binding.subscribeOptionLayout.findViewById(R.id.optionNotNotifyButton)).setTextColor(getResources().getColor(notifyEnabled ? R.color.common_text_primary : R.color.common_active, null));
        binding.subscribeOptionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps isNotify and the header in step. null shows the follow icon and the not-subscribed
     * text and hides the drop arrow; true or false shows the subscribed text with the
     * notification-on or notification-off icon.
     */
    private void setSubscribeState(Boolean notify) {
        isNotify = notify;
        header.subscribeIcon.setImageDrawable(getResources().getDrawable(notify == null ? R.mipmap.icn_follow_default : notify ? R.mipmap.icn_notification_active_selected : R.mipmap.icn_notification_off_selected, null));
        header.subscribeState.setText(getResources().getString(notify == null ? R.string.subscribe_state_not_subscribe : R.string.subscribe_state_subscribed));
        header.subscribeState.setTextColor(getResources().getColor(notify == null ? R.color.common_text_primary : R.color.common_active, null));
        header.drop.setVisibility(notify == null ? View.GONE : View.VISIBLE);
    }

    private void snack(int stringId) {
        // getView is null once the view has been destroyed, and the message is then dropped.
        if (getView() != null) {
            Snackbar.make(getView(), getResources().getString(stringId), Snackbar.LENGTH_SHORT).show();
        }
    }

    private void initViewModel() {
        // Every status first clears the busy mask and PROCESSING then shows it again, so the mask
        // follows only the latest status.
        viewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            dismissBusyMask();
            if (dataStatus == null) {
                return;
            }
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    // The status is reset before the dialog appears, so the same error is not
                    // shown again if this value is delivered once more.
                    viewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
            }
        });
        viewModel.getErrorMessageLiveData().observe(this, errorData -> {
            dismissBusyMask();
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                // For NotFoundError the page closes after the dialog is dismissed, and isAdded
                // guards the case where the fragment has already been detached. Any other code
                // shows the default error message.
                if (errorData.getErrorMessageDto().code == ServerErrorCode.NotFoundError) {
                    showConfirmDialog(null, getResources().getString(R.string.common_error_item_not_found), v -> {
                        closeConfirmDialog();
                        if (isAdded()) {
                            getNavController().popBackStack();
                        }
                    });
                } else {
                    showDefaultErrorMessage();
                }
                // Cleared so that each error is handled once.
                viewModel.clearErrorMessage();
            }
        });
        viewModel.getFlagshipContentLiveData().observe(this, content -> {
            if (content == null || header == null) {
                return;
            }
            // The header is refilled every time new content arrives, including after a pull to
            // refresh.
            showFlagship(content.flagshipDto, content.adList);
        });
        viewModel.getTopicListLiveData().observe(this, topicList -> {
            if (topicList == null || topicAdapter == null) {
                return;
            }
            // Pages are appended. The section title hides when no topics exist at all, and the
            // load-more link hides when there is no nextPage.
            if (topicList.data != null) {
                topicAdapter.addData(topicList.data);
            }
            header.suggestTitle.setVisibility(topicAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
            header.topicLoadMoreView.setVisibility(topicList.nextPage == null ? View.GONE : View.VISIBLE);
        });
        viewModel.getProgramListLiveData().observe(this, programList -> {
            if (programList == null || adapter == null) {
                return;
            }
            if (programList.data != null) {
                adapter.addData(programList.data);
            }
            // Ends the current loading state, so the adapter can ask for the next page again when
            // the user scrolls.
            adapter.loadMoreComplete();
            adapter.setLoadMoreView(new OpenArtsLoadMoreView());
        });
        viewModel.getArticleLiveData().observe(this, article -> {
            if (article == null || !safeToNavigation(R.id.flagshipFragment)) {
                return;
            }
            // The article is reset before navigating, so the same value is not acted on again if
            // it is delivered once more.
            viewModel.resetArticle();
            getNavController().navigate(R.id.action_flagshipFragment_to_articleFragment, new ArticleFragmentArgs.Builder(article, false).build().toBundle());
        });
        mainViewModel.getCartBriefInfoLiveData().observe(this, cartBriefDto -> {
            // Each cart update restarts the cart countdown and refreshes the item badge.
            startCountdown(cartBriefDto, true, binding.cart);
            setItemCount(cartBriefDto, binding.itemCount);
        });

        // Each success case updates the subscribe header, shows a snackbar and resets the status
        // so it is not handled twice.
        collectViewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            dismissBusyMask();
            if (dataStatus == null) {
                return;
            }
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_SUBSCRIBE_FLAGSHIP_BY_ID_SUCCESS:
                    setSubscribeState(true);
                    snack(R.string.subscribe_state_success);
                    collectViewModel.resetDataStatus();
                    break;
                case DATA_STATUS_UNSUBSCRIBE_FLAGSHIP_BY_ID_SUCCESS:
                    setSubscribeState(null);
                    snack(R.string.subscribe_state_unsubscribe_success);
                    collectViewModel.resetDataStatus();
                    break;
                // Success of the notify update maps to true and success of the not-notify update
                // maps to false, matching the states setSubscribeState shows.
                case DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOTIFICATION_STATUS_NOTIFY_SUCCESS:
                    setSubscribeState(true);
                    snack(R.string.subscribe_state_notify);
                    collectViewModel.resetDataStatus();
                    break;
                case DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOTIFICATION_STATUS_NOT_NOTIFY_SUCCESS:
                    setSubscribeState(false);
                    snack(R.string.subscribe_state_not_notify);
                    collectViewModel.resetDataStatus();
                    break;
            }
        });
        collectViewModel.getErrorMessageLiveData().observe(this, errorData -> {
            dismissBusyMask();
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.ACHIVE_SUBSCRIBE_FLAGSHIP_AMOUNT_LIMIT:
                    case ServerErrorCode.ACHIVE_SUBSCRIBE_TAG_AMOUNT_LIMIT:
                        showConfirmDialog(getResources().getString(R.string.subscribe_achive_flagship_amount_limit_title), getResources().getString(R.string.subscribe_achive_flagship_amount_limit_message));
                        break;
                    case ServerErrorCode.ACHIVE_SUBSCRIBE_FLAGSHIP_PIN_AMOUNT_LIMIT:
                        showConfirmDialog(getResources().getString(R.string.subscribe_achive_flagship_pin_amount_limit_title), getResources().getString(R.string.subscribe_achive_flagship_pin_amount_limit_message));
                        break;
                    default:
                        // A failed subscribe-state fetch is not reported. That fetch runs on every
                        // resume with a cached sign-in, so an error message there would appear on
                        // each return.
                        if (errorData.getDataStatus() != edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_SUBSCRIBE_STATE_FAIL) {
                            showDefaultErrorMessage();
                        }
                        break;
                }
                collectViewModel.clearErrorMessage();
            }
        });
        collectViewModel.getFlagshipSubscribeStateLiveData().observe(this, state -> {
            if (state == null || header == null) {
                return;
            }
            // Any non-null state sets isNotify to true or false and never back to null; a null
            // isNotification counts as false.
            setSubscribeState(state.isNotification != null && state.isNotification);
        });

        programViewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            if (dataStatus == null) {
                return;
            }
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_GET_PROGRAM_BY_ID_SUCCESS:
                    dismissBusyMask();
                    if (!safeToNavigation(R.id.flagshipFragment)) {
                        return;
                    }
                    // A signed-in user first has the program's collected flag checked, and the
                    // isCollected observer then navigates; without a cached sign-in the program
                    // opens at once with isCollected false.
                    CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                        @Override
                        public void signInSuccess(String userId) {
                            collectViewModel.checkIsCollected(programViewModel.getCurrentProgram().id, "program");
                        }

                        @Override
                        public void signInFail(Exception exception) {
                            navigateToProgram(programViewModel.getCurrentProgram(), false);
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
                default:
                    dismissBusyMask();
                    break;
            }
        });
        // Navigates only when both the collected flag and the loaded program are present.
        collectViewModel.getIsCollectedLiveData().observe(this, isCollected -> {
            ProgramDto program = programViewModel.getProgramLiveData().getValue();
            if (isCollected != null && program != null) {
                navigateToProgram(program, isCollected);
            }
        });
    }

    private void navigateToProgram(ProgramDto program, boolean isCollected) {
        if (program == null || !safeToNavigation(R.id.flagshipFragment)) {
            return;
        }
        // A program with status 2 does not open; a failure dialog is shown instead.
        if (program.status != null && program.status == 2) {
            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
            return;
        }
        ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(false, isCollected, program, null, null, null).build();
        // Both view models are reset before navigating, so their collected flag and program are
        // not delivered again to this page's observers.
        collectViewModel.reset();
        programViewModel.resetProgram();
        getNavController().navigate(R.id.action_flagshipFragment_to_programFragment, args.toBundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscribe state is refreshed on each resume, but only with a cached sign-in; the
        // cart summary is refreshed either way.
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String userId) {
                collectViewModel.getFlagshipSubscribeState(getOrganizerId());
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
        mainViewModel.getCartBriefInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity-scoped view models outlive this fragment, so their state is reset when it
        // is destroyed.
        viewModel.reset();
        collectViewModel.reset();
    }

    @Override
    protected void showTimeOutConfirm() {
        // Any earlier dialog is dismissed before a new one replaces it. Confirming and cancelling
        // both refetch the cart summary.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog.Builder(mContext)
                .title(R.string.cart_timeout_title)
                .content(R.string.cart_timeout_message)
                .positiveText(R.string.common_confirm)
                .onPositive((d, which) -> mainViewModel.getCartBriefInfo())
                .cancelListener((DialogInterface d) -> mainViewModel.getCartBriefInfo())
                .build();
        dialog.show();
    }
}
