/*
 * Shows messages, notifications and bulletins as three paged lists under one TabLayout, with data
 * from the activity-scoped NotificationViewModel. onCreate registers every LiveData observer.
 * initViewByPreloadData later builds the three adapters, the tabs and the listeners, then calls
 * loadFirstPages, which clears the lists and requests the first page of each tab plus the tab
 * badge status. The page observers append rows, and load-more asks for the next page while the
 * last page reports one. Tapping a row marks an unread message read and either navigates directly
 * or asks the view model for an article, bulletin or program message whose detail observer
 * navigates.
 */
package edu.dalvotix.oa.plus.ticket.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.BulletinFragmentArgs;
import edu.dalvotix.oa.plus.ticket.HtmlFragmentArgs;
import edu.dalvotix.oa.plus.ticket.PdfFragmentArgs;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.article.ArticleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.NotificationFragBinding;
import edu.dalvotix.oa.plus.ticket.flagship.FlagshipFragmentArgs;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.model.BulletinBriefDto;
import edu.dalvotix.oa.plus.ticket.model.MessageDto;
import edu.dalvotix.oa.plus.ticket.model.MessageTabStatusDto;
import edu.dalvotix.oa.plus.ticket.model.NotificationDto;
import edu.dalvotix.oa.plus.ticket.order.OrderDetailFragmentArgs;
import edu.dalvotix.oa.plus.ticket.tag.TagFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.Date;
import java.util.List;

/**
 * The message centre: messages, notifications and bulletins, one tab each, each list paged.
 * Opening an item marks a message read and opens the detail its type names.
 */
public class NotificationFragment extends BaseFragment {

    /**
     * Tab indices; they match the order in which the tabs are added, and the same values index
     * tabs from MessageTabStatusDto.type.
     */
    private static final int TAB_MESSAGE = 0;
    private static final int TAB_NOTIFICATION = 1;
    private static final int TAB_BULLETIN = 2;

    private NotificationFragBinding binding;
    private NotificationViewModel viewModel;
    private NotificationAdapter messageAdapter;
    private NotificationAdapter notificationAdapter;
    private NotificationAdapter bulletinAdapter;
    /**
     * The unread message opened last; it is marked read locally when the read-status update
     * reports success.
     */
    private MessageDto readingMessage;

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
        // Activity-scoped, so list pages and detail values are kept by the activity rather than by
        // this fragment instance.
        viewModel = ViewModelProviders.of(getActivity()).get(NotificationViewModel.class);
        // Observers are registered here, before the view and adapters exist, so the page observers
        // must cope with null adapters.
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.notification_frag, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViewByPreloadData() {
        messageAdapter = initList(binding.messageList, TAB_MESSAGE);
        notificationAdapter = initList(binding.notificationList, TAB_NOTIFICATION);
        bulletinAdapter = initList(binding.bulletinList, TAB_BULLETIN);

        // Tabs are added in TAB_ order, so a tab's position equals its constant.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.notification_center_option_message));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.notification_center_option_notification));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.notification_center_option_bulletin));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showList(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // showList is called directly as well as through select(). TabLayout selects the first tab
        // added, so selecting index 0 again reaches onTabReselected, not onTabSelected, and would
        // not update the lists.
        int tabIndex = NotificationFragmentArgs.fromBundle(getArguments()).getTabIndex();
        showList(tabIndex);
        binding.tabLayout.getTabAt(tabIndex).select();

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once; progress is shown instead by the busy mask on the
            // processing status.
            binding.swipeRefreshLayout.setRefreshing(false);
            loadFirstPages();
        });
        binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });
        // First load for all three tabs, whichever tab is shown.
        loadFirstPages();
    }

    private NotificationAdapter initList(RecyclerView list, int tab) {
        // Each tab gets its own adapter, starting empty. The click handler casts the row back to
        // NotificationCenterItem, and load-more is bound to the list with this tab's index.
        NotificationAdapter adapter = new NotificationAdapter(Lists.newArrayList());
        adapter.setOnItemClickListener((a, view, position) -> openItem((NotificationCenterItem) a.getData().get(position)));
        adapter.setOnLoadMoreListener(() -> loadNextPage(tab), list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        return adapter;
    }

    private void loadFirstPages() {
        // Lists are emptied first because the page observers append; without this, a refresh would
        // add the first pages after the old rows.
        messageAdapter.setNewData(Lists.newArrayList());
        notificationAdapter.setNewData(Lists.newArrayList());
        bulletinAdapter.setNewData(Lists.newArrayList());
        // The message list pages by key, starting from null, while notifications and bulletins
        // page by number, starting at 1.
        viewModel.getMessageList(null);
        viewModel.getNotificationList(1);
        viewModel.getBulletinList(1);
        viewModel.getAllMessageTabsStatus();
    }

    private void loadNextPage(int tab) {
        // Each tab asks for more only when the last page stored in its LiveData reports a next
        // page; the message tab passes nextPageKey and the others pass nextPage.
        if (tab == TAB_MESSAGE && viewModel.getMessageListLiveData().getValue() != null && viewModel.getMessageListLiveData().getValue().hasNextPage()) {
            viewModel.getMessageList(viewModel.getMessageListLiveData().getValue().nextPageKey);
        } else if (tab == TAB_NOTIFICATION && viewModel.getNotificationListLiveData().getValue() != null && viewModel.getNotificationListLiveData().getValue().hasNextPage()) {
            viewModel.getNotificationList(viewModel.getNotificationListLiveData().getValue().nextPage);
        } else if (tab == TAB_BULLETIN && viewModel.getBulletinListLiveData().getValue() != null && viewModel.getBulletinListLiveData().getValue().hasNextPage()) {
            viewModel.getBulletinList(viewModel.getBulletinListLiveData().getValue().nextPage);
        } else {
            (tab == TAB_MESSAGE ? messageAdapter : tab == TAB_NOTIFICATION ? notificationAdapter : bulletinAdapter).loadMoreEnd(true);
        }
    }

    private void showList(int tab) {
        binding.messageList.setVisibility(tab == TAB_MESSAGE ? View.VISIBLE : View.GONE);
        binding.notificationList.setVisibility(tab == TAB_NOTIFICATION ? View.VISIBLE : View.GONE);
        binding.bulletinList.setVisibility(tab == TAB_BULLETIN ? View.VISIBLE : View.GONE);
    }

    private String time(Date date) {
        // Milliseconds are divided by 1000 before formatting, so 90500 ms becomes 90 s and the
        // remainder is dropped; a null date shows as "".
        return date == null ? "" : OpenArtsUtil.getInstance().getDateExpression(date.getTime() / 1000, false, true);
    }

    private void initViewModel() {
        viewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            // The mask is dismissed for every value, null included, and shown again only for
            // processing, so any other status ends the busy state.
            dismissBusyMask();
            if (dataStatus == null) {
                return;
            }
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    // The status is reset before the dialog so the error is not left in the shared
                    // view model.
                    viewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_UPDATE_MESSAGE_READ_STATUS_SUCCESS:
                    // The row is updated in place instead of reloading the page, then the tab
                    // badge status is requested again.
                    if (readingMessage != null) {
                        readingMessage.readStatus = MessageDto.STATUS_TYPE_READ;
                        messageAdapter.notifyDataSetChanged();
                    }
                    viewModel.getAllMessageTabsStatus();
                    break;
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, errorData -> {
            dismissBusyMask();
            // Only errors carrying a non-null code are shown, and the error is cleared afterwards;
            // other errors only dismiss the mask.
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                showDefaultErrorMessage();
                viewModel.clearErrorMessage();
            }
        });

        viewModel.getMessageListLiveData().observe(this, page -> {
            // Null adapters mean the view is not built yet; a page arriving then is dropped here
            // and not added to any list.
            if (page == null || messageAdapter == null) {
                return;
            }
            List<NotificationCenterItem> items = Lists.newArrayList();
            if (page.data != null) {
                for (MessageDto dto : page.data) {
                    // Rows are built from category name, push title and formatted time, with the
                    // dto kept for opening the item.
                    items.add(new NotificationCenterItem(dto.categoryName, dto.pushTitle, time(dto.time), dto));
                }
            }
            messageAdapter.addData(items);
            messageAdapter.loadMoreComplete();
        });

        viewModel.getNotificationListLiveData().observe(this, page -> {
            if (page == null || notificationAdapter == null) {
                return;
            }
            List<NotificationCenterItem> items = Lists.newArrayList();
            if (page.data != null) {
                for (NotificationDto dto : page.data) {
                    items.add(new NotificationCenterItem(dto.categoryName, dto.pushTitle, time(dto.time), dto));
                }
            }
            notificationAdapter.addData(items);
            notificationAdapter.loadMoreComplete();
        });

        viewModel.getBulletinListLiveData().observe(this, page -> {
            if (page == null || bulletinAdapter == null) {
                return;
            }
            List<NotificationCenterItem> items = Lists.newArrayList();
            if (page.data != null) {
                for (BulletinBriefDto dto : page.data) {
                    items.add(new NotificationCenterItem(dto.categoryName, dto.pushTitle, time(dto.time), dto));
                }
            }
            bulletinAdapter.addData(items);
            bulletinAdapter.loadMoreComplete();
        });

        viewModel.getMessageTabStatusListLiveData().observe(this, statusList -> {
            if (statusList == null || binding == null) {
                return;
            }
            boolean hasNew = false;
            for (MessageTabStatusDto status : statusList) {
                // Entries with a null type or a type outside the tab range are skipped; for
                // example, type 3 with three tabs is ignored.
                if (status.type == null || status.type < 0 || status.type >= binding.tabLayout.getTabCount()) {
                    continue;
                }
                // A null isHasNew counts as false, and hasNew ends true if any valid entry has
                // news. For example, [{0,true},{1,false}] badges tab 0, removes tab 1's badge and
                // reports true to MainActivity.
                boolean isHasNew = status.isHasNew != null && status.isHasNew;
                hasNew |= isHasNew;
                if (isHasNew) {
                    binding.tabLayout.getTabAt(status.type).getOrCreateBadge();
                } else {
                    binding.tabLayout.getTabAt(status.type).removeBadge();
                }
            }
            ((MainActivity) getActivity()).setHasNotify(hasNew);
        });

        viewModel.getMessageDetailLiveData().observe(this, detail -> {
            if (detail == null || !safeToNavigation(R.id.notificationFragment)) {
                return;
            }
            // The detail is reset before navigating, so the value held in the activity-scoped view
            // model is not used for a second navigation.
            viewModel.resetMessageDetail();
            // Type 0 opens the PDF viewer; any other type, null included, opens the HTML view.
            if (detail.type != null && detail.type == 0) {
                PdfFragmentArgs args = new PdfFragmentArgs.Builder(detail).build();
                getNavController().navigate(R.id.action_notificationFragment_to_pdfFragment, args.toBundle());
            } else {
                HtmlFragmentArgs args = new HtmlFragmentArgs.Builder(detail).build();
                getNavController().navigate(R.id.action_notificationFragment_to_htmlFragment, args.toBundle());
            }
        });

        viewModel.getBulletinDetailLiveData().observe(this, detail -> {
            if (detail == null || !safeToNavigation(R.id.notificationFragment)) {
                return;
            }
            // Same reset-then-navigate order as for message details.
            viewModel.resetBulletinDetail();
            BulletinFragmentArgs args = new BulletinFragmentArgs.Builder(detail).build();
            getNavController().navigate(R.id.action_notificationFragment_to_bulletinFragment, args.toBundle());
        });

        viewModel.getArticleLiveData().observe(this, article -> {
            if (article == null || !safeToNavigation(R.id.notificationFragment)) {
                return;
            }
            viewModel.resetArticle();
            ArticleFragmentArgs args = new ArticleFragmentArgs.Builder(article, false).build();
            getNavController().navigate(R.id.action_notificationFragment_to_articleFragment, args.toBundle());
        });
    }

    private void openItem(NotificationCenterItem item) {
        // Taps are ignored when safeToNavigation for this destination returns false.
        if (!safeToNavigation(R.id.notificationFragment)) {
            return;
        }
        switch (item.getType()) {
            case NotificationCenterItem.TYPE_MESSAGE:
                openMessage(item.messageDto);
                break;
            case NotificationCenterItem.TYPE_NOTIFICATION:
                // Notifications and bulletins are fetched by id instead of being opened here; the
                // article and bulletin detail observers in initViewModel do the navigation.
                viewModel.getArticleById(item.notificationDto.id);
                break;
            case NotificationCenterItem.TYPE_BULLETIN:
                viewModel.getBulletinById(item.bulletinBriefDto.id);
                break;
        }
    }

    private void openMessage(MessageDto message) {
        // Only unread messages trigger the read-status update, and readingMessage lets the success
        // status mark this row; the navigation below does not wait for that update.
        if (!message.isRead()) {
            readingMessage = message;
            viewModel.updateMessageReadStatus(message.id);
        }
        // A null type is handled as TYPE_PROGRAM_MESSAGE.
        int type = message.type == null ? MessageDto.TYPE_PROGRAM_MESSAGE : message.type;
        switch (type) {
            case MessageDto.TYPE_ORDER_MESSAGE:
                // Only an explicit false blocks opening the order; null or true opens its detail
                // by orderId.
                if (message.isOriginConsumer != null && !message.isOriginConsumer) {
                    showConfirmDialog(null, getResources().getString(R.string.notification_not_order_origin_owner_message));
                } else {
                    OrderDetailFragmentArgs args = new OrderDetailFragmentArgs.Builder(message.orderId).build();
                    getNavController().navigate(R.id.action_notificationFragment_to_orderDetailFragment, args.toBundle());
                }
                break;
            case MessageDto.TYPE_TICKET_MESSAGE:
                ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.TICKET);
                break;
            case MessageDto.TYPE_ART_COIN:
                getNavController().navigate(R.id.action_notificationFragment_to_artCoinTrackFragment);
                break;
            case MessageDto.TYPE_VOUCHER:
                // The open-voucher flag is set in the shared helper before the bottom destination
                // switches to tickets.
                CoreSharedHelper.getInstance().setOpenVoucher(true);
                ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.TICKET);
                break;
            case MessageDto.TYPE_FLAGSHIP:
                FlagshipFragmentArgs flagshipArgs = new FlagshipFragmentArgs.Builder(message.organizerId, false).build();
                getNavController().navigate(R.id.action_notificationFragment_to_flagshipFragment, flagshipArgs.toBundle());
                break;
            case MessageDto.TYPE_TAG:
                TagFragmentArgs tagArgs = new TagFragmentArgs.Builder(message.tagId).build();
                getNavController().navigate(R.id.action_notificationFragment_to_tagFragment, tagArgs.toBundle());
                break;
            default:
                // Program messages, and any type not listed, request the detail by eventMessageId,
                // falling back to the message id when that is null.
                viewModel.getProgramMessageById(message.eventMessageId != null ? message.eventMessageId : message.id);
                break;
        }
    }
}
