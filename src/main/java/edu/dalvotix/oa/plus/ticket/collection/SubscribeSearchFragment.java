/*
 * Runs a search screen for either flagships or tags, as picked by the navigation arguments. It
 * shows a popular list until a keyword is entered, then a paged result list. User actions call the
 * activity-scoped CollectViewModel, whose LiveData streams feed four adapters: a popular list and
 * a result list for each kind. currentFlagship and currentTag keep the item chosen in an adapter
 * callback. The option sheet and the later status events act on that item, so the callback must
 * run before either.
 */
package edu.dalvotix.oa.plus.ticket.collection;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.SubscribeSearchFragBinding;
import edu.dalvotix.oa.plus.ticket.flagship.FlagshipFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.FlagshipSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedFlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedTagDto;
import edu.dalvotix.oa.plus.ticket.model.TagSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.tag.TagFragmentArgs;

import java.util.List;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

/**
 * Finds flagships or tags (mode 0 flagship, 1 tag) to subscribe to (action 0 add) or among the
 * user's subscriptions (action 1 search). Before a keyword is entered the popular list shows.
 */
public class SubscribeSearchFragment extends BaseFragment {

    /**
     * Compared with the mode argument. Most branches treat any value other than MODE_FLAGSHIP as
     * tags, while addTags and updateNotify require MODE_TAG exactly.
     */
    private static final int MODE_FLAGSHIP = 0;
    private static final int MODE_TAG = 1;
    private static final int ACTION_ADD = 0;

    private SubscribeSearchFragBinding binding;
    private CollectViewModel viewModel;
    private SubscribeFlagshipAdapter hotFlagshipAdapter;
    private SubscribeFlagshipAdapter flagshipAdapter;
    private SubscribeTagAdapter hotTagAdapter;
    private SubscribeTagAdapter tagAdapter;
    /**
     * The flagship or tag last passed to an adapter callback. Unsubscribe, notify changes and
     * success statuses all apply to this item until another callback replaces it.
     */
    private SubscribedFlagshipDto currentFlagship;
    private SubscribedTagDto currentTag;
    /**
     * The keyword of the last search. Empty means the popular list is showing, and pull-to-refresh
     * uses this to choose what to reload.
     */
    private String keyword = "";

    private int getMode() {
        // Re-reads the arguments bundle on every call rather than caching the value; getAction
        // does the same.
        return SubscribeSearchFragmentArgs.fromBundle(getArguments()).getMode();
    }

    private int getAction() {
        return SubscribeSearchFragmentArgs.fromBundle(getArguments()).getAction();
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
        // Scoped to the activity, so the view-model and its data are shared with other fragments
        // of that activity. The reset calls come before initViewModel because a LiveData observer
        // is handed the current value as soon as it becomes active.
        viewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        viewModel.resetSearchFlagshipResult();
        viewModel.resetSearchTagResult();
        viewModel.resetSubscribeFlagshipResult();
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.subscribe_search_frag, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViewByPreloadData() {
        // Title, hint and popular-list heading come from mode and action. For example, mode 1 with
        // action 0 shows the add-new-tag title and the tag hint.
        boolean isFlagship = getMode() == MODE_FLAGSHIP;
        boolean isAdd = getAction() == ACTION_ADD;
        binding.title.setText(isFlagship ? (isAdd ? R.string.colloect_and_subscribe_add_new_flagship : R.string.colloect_and_subscribe_search_flagship)
                : (isAdd ? R.string.colloect_and_subscribe_add_new_tag : R.string.colloect_and_subscribe_search_tag));
        binding.searchInput.setHint(isFlagship ? R.string.collect_subscribe_search_flagship_hint : R.string.collect_subscribe_search_tag_hint);
        binding.hotType.setText(isFlagship ? R.string.collect_subscribe_recent_flagship : R.string.collect_subscribe_recent_tag);

        // One listener serves both flagship adapters. onSubscribe stores the item before the
        // request, so the success status that comes back later can set its flag.
        SubscribeFlagshipAdapter.SubscribeFlagshipAdapterListener flagshipListener = new SubscribeFlagshipAdapter.SubscribeFlagshipAdapterListener() {
            @Override
            public void onSubscribe(int index, SubscribedFlagshipDto dto) {
                currentFlagship = dto;
                viewModel.subscribeFlagshipById(dto.id, dto.name, false);
            }

            @Override
            public void onOpenSubscribeOptions(int index, SubscribedFlagshipDto dto) {
                currentFlagship = dto;
                binding.subscribeOptionLayout.setVisibility(View.VISIBLE);
            }
        };
        SubscribeTagAdapter.SubscribeTagAdapterListener tagListener = new SubscribeTagAdapter.SubscribeTagAdapterListener() {
            @Override
            public void onOpenSubscribeOptions(int pos, SubscribedTagDto dto) {
                currentTag = dto;
                binding.subscribeOptionLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSubscribe(int pos, SubscribedTagDto dto) {
                currentTag = dto;
                viewModel.subscribeTagById(dto.id, dto.text, false);
            }
        };
        // Popular and result lists get separate adapters, so a search never overwrites the popular
        // list. They share listeners and so share the current item.
        hotFlagshipAdapter = new SubscribeFlagshipAdapter(Lists.newArrayList(), flagshipListener, false);
        flagshipAdapter = new SubscribeFlagshipAdapter(Lists.newArrayList(), flagshipListener, false);
        hotTagAdapter = new SubscribeTagAdapter(Lists.newArrayList(), tagListener);
        tagAdapter = new SubscribeTagAdapter(Lists.newArrayList(), tagListener);
        // Tapping a row in either list opens the detail page for that row's id, but only when
        // safeToNavigation with this screen's id allows it.
        for (SubscribeFlagshipAdapter adapter : Lists.newArrayList(hotFlagshipAdapter, flagshipAdapter)) {
            adapter.setOnItemClickListener((a, view, position) -> {
                if (safeToNavigation(R.id.subscribeSearchFragment)) {
                    FlagshipFragmentArgs args = new FlagshipFragmentArgs.Builder(((SubscribedFlagshipDto) a.getData().get(position)).id, false).build();
                    getNavController().navigate(R.id.action_subscribeSearchFragment_to_flagshipFragment, args.toBundle());
                }
            });
        }
        for (SubscribeTagAdapter adapter : Lists.newArrayList(hotTagAdapter, tagAdapter)) {
            adapter.setOnItemClickListener((a, view, position) -> {
                if (safeToNavigation(R.id.subscribeSearchFragment)) {
                    TagFragmentArgs args = new TagFragmentArgs.Builder(((SubscribedTagDto) a.getData().get(position)).id).build();
                    getNavController().navigate(R.id.action_subscribeSearchFragment_to_tagFragment, args.toBundle());
                }
            });
        }
        // Load-more on either result adapter asks for the page after the one the view-model
        // currently holds for this mode and action.
        flagshipAdapter.setOnLoadMoreListener(() -> loadNextPage(currentResultPage()), binding.searchList);
        tagAdapter.setOnLoadMoreListener(() -> loadNextPage(currentResultPage()), binding.searchList);
        binding.hotSearchList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.hotSearchList.setAdapter(isFlagship ? hotFlagshipAdapter : hotTagAdapter);
        binding.searchList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.searchList.setAdapter(isFlagship ? flagshipAdapter : tagAdapter);

        // The search and done keys both start a fresh search at page 1 with the trimmed text.
        // Other editor actions return false and are left to the system.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(binding.searchInput.getText().toString().trim(), 1);
                return true;
            }
            return false;
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.clearSearch.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        binding.searchIcon.setOnClickListener(v -> search(binding.searchInput.getText().toString().trim(), 1));
        // Clears keyword as well as the field, so a later refresh reloads the popular list instead
        // of the old search.
        binding.clearSearch.setOnClickListener(v -> {
            binding.searchInput.setText("");
            keyword = "";
            showResults(false);
        });
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Stops the spinner at once. Then it reloads the popular items when no keyword is
            // held, or otherwise the first page of the same search.
            binding.swipeRefreshLayout.setRefreshing(false);
            if (keyword.isEmpty()) {
                loadPopular();
            } else {
                search(keyword, 1);
            }
        });
        binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });
        // On each view creation the result list starts hidden and the popular list is requested
        // again.
        initOptionLayout();
        showResults(false);
        loadPopular();
    }

    private void initOptionLayout() {
        // A touch outside the sheet's content closes it. The content consumes its own touches at
        // 727, so taps inside do not reach this handler.
        binding.subscribeOptionLayout.setOnTouchListener((v, event) -> {
            binding.subscribeOptionLayout.setVisibility(View.GONE);
            return true;
        });
        binding.subscribeOptionLayout.findViewById(R.id.content).setOnTouchListener((v, event) -> true);
        binding.subscribeOptionLayout.findViewById(R.id.optionNotify).setOnClickListener(v -> updateNotify(true));
        binding.subscribeOptionLayout.findViewById(R.id.optionNotNotify).setOnClickListener(v -> updateNotify(false));
        binding.subscribeOptionLayout.findViewById(R.id.optionUnsubscribe).setOnClickListener(v -> {
            binding.subscribeOptionLayout.setVisibility(View.GONE);
            // Reads the item saved by the adapter callback that opened the sheet. Its name goes
            // into both the confirm message and the unsubscribe call.
            String name = getMode() == MODE_FLAGSHIP ? currentFlagship.name : currentTag.text;
            showConfirmCancelDialog(getResources().getString(R.string.subscribe_option_unsubscribe), String.format(getString(R.string.subscribe_unsubscribe_confirm_message), name), view -> {
                closeConfirmCancelDialog();
                if (getMode() == MODE_FLAGSHIP) {
                    viewModel.unsubscribeFlagshipById(currentFlagship.id, name, false);
                } else {
                    viewModel.unsubscribeTagById(currentTag.id, name, false);
                }
            }, view -> closeConfirmCancelDialog());
        });
    }

    private void updateNotify(boolean notify) {
        binding.subscribeOptionLayout.setVisibility(View.GONE);
        // A request is sent only when the chosen state differs from the item's current flag.
        // Choosing the state it already has just closes the sheet.
        if (getMode() == MODE_FLAGSHIP && currentFlagship != null && currentFlagship.isNotification != notify) {
            viewModel.updateFlagshipSubscribeNotificationState(currentFlagship.id, new FlagshipSubscribeStateDto(null, notify));
        } else if (getMode() == MODE_TAG && currentTag != null && currentTag.isNotification != notify) {
            viewModel.updateTagSubscribeState(currentTag.id, new TagSubscribeStateDto(notify));
        }
    }

    private void loadPopular() {
        // Requests only the popular list for the current mode; the matching observer in
        // initViewModel fills the popular adapter.
        if (getMode() == MODE_FLAGSHIP) {
            viewModel.getPopularFlagshipList();
        } else {
            viewModel.getPopularTagList();
        }
    }

    private void search(String text, int page) {
        keyword = text;
        // An empty keyword shows the popular list again and sends no request.
        if (keyword.isEmpty()) {
            showResults(false);
            return;
        }
        // Page 1 empties both result adapters so the new pages append to a clean list. Later pages
        // append to what is already shown.
        if (page == 1) {
            flagshipAdapter.setNewData(Lists.newArrayList());
            tagAdapter.setNewData(Lists.newArrayList());
        }
        showResults(true);
        // Action 0 searches all items that can be added. Any other action searches only the user's
        // own subscriptions.
        boolean isAdd = getAction() == ACTION_ADD;
        if (getMode() == MODE_FLAGSHIP) {
            if (isAdd) {
                viewModel.searchFlagship(keyword, page);
            } else {
                viewModel.geSubscribeFlagshipList(keyword, page);
            }
        } else {
            if (isAdd) {
                viewModel.searchTag(keyword, page);
            } else {
                viewModel.getSubscribedTagList(keyword, page);
            }
        }
    }

    /**
     * Returns the last page received on the LiveData this mode and action observe; its nextPage
     * drives load-more. The value is null before any page has arrived.
     */
    private PagingDto currentResultPage() {
        boolean isAdd = getAction() == ACTION_ADD;
        if (getMode() == MODE_FLAGSHIP) {
            return isAdd ? viewModel.getSearchFlagshipResultListLiveData().getValue() : viewModel.getSubscribeFlagshipSearchListLiveData().getValue();
        }
        return isAdd ? viewModel.getSearchTagResultListLiveData().getValue() : viewModel.getSubscribeTagSearchListLiveData().getValue();
    }

    private void loadNextPage(PagingDto page) {
        // For example, a held page with nextPage 3 fetches page 3 of the same keyword. With no
        // page or no next page, both result adapters are marked as having reached the end.
        if (page != null && page.nextPage != null) {
            search(keyword, page.nextPage);
        } else {
            flagshipAdapter.loadMoreEnd(true);
            tagAdapter.loadMoreEnd(true);
        }
    }

    private void showResults(boolean results) {
        binding.hotSearchLayout.setVisibility(results ? View.GONE : View.VISIBLE);
        binding.searchList.setVisibility(results ? View.VISIBLE : View.GONE);
    }

    private void addFlagships(PagingDto<SubscribedFlagshipDto> page) {
        // Both flagship streams are observed even in tag mode, so a page that does not match the
        // mode is ignored. loadMoreComplete runs even when the page has no data, so the load-more
        // state is settled either way.
        if (page == null || flagshipAdapter == null || getMode() != MODE_FLAGSHIP) {
            return;
        }
        if (page.data != null) {
            flagshipAdapter.addData(page.data);
        }
        flagshipAdapter.loadMoreComplete();
    }

    private void addTags(PagingDto<SubscribedTagDto> page) {
        if (page == null || tagAdapter == null || getMode() != MODE_TAG) {
            return;
        }
        if (page.data != null) {
            tagAdapter.addData(page.data);
        }
        tagAdapter.loadMoreComplete();
    }

    private void setFlagshipNotification(Boolean notification) {
        // Sets the flag on the stored item object and refreshes both flagship adapters, because
        // the item may have come from either list. Null marks it as unsubscribed.
        if (currentFlagship != null) {
            currentFlagship.isNotification = notification;
            hotFlagshipAdapter.notifyDataSetChanged();
            flagshipAdapter.notifyDataSetChanged();
        }
    }

    private void setTagNotification(Boolean notification) {
        // Same as setFlagshipNotification, for the tag item and the two tag adapters.
        if (currentTag != null) {
            currentTag.isNotification = notification;
            hotTagAdapter.notifyDataSetChanged();
            tagAdapter.notifyDataSetChanged();
        }
    }

    private void initViewModel() {
        viewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            // Every status first dismisses the busy mask, then PROCESSING shows it again. After
            // each handled success the status is reset in the view-model.
            dismissBusyMask();
            if (dataStatus == null) {
                return;
            }
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    viewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                // A successful subscribe counts as notification on, the same as an explicit notify
                // update, and unsubscribing sets the flag to null.
                case DATA_STATUS_SUBSCRIBE_FLAGSHIP_BY_ID_SUCCESS:
                case DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOTIFICATION_STATUS_NOTIFY_SUCCESS:
                    setFlagshipNotification(true);
                    viewModel.resetDataStatus();
                    break;
                case DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOTIFICATION_STATUS_NOT_NOTIFY_SUCCESS:
                    setFlagshipNotification(false);
                    viewModel.resetDataStatus();
                    break;
                case DATA_STATUS_UNSUBSCRIBE_FLAGSHIP_BY_ID_SUCCESS:
                    setFlagshipNotification(null);
                    viewModel.resetDataStatus();
                    break;
                case DATA_STATUS_SUBSCRIBE_TAG_BY_ID_SUCCESS:
                case DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_NOTIFY_SUCCESS:
                    setTagNotification(true);
                    viewModel.resetDataStatus();
                    break;
                case DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_NOT_NOTIFY_SUCCESS:
                    setTagNotification(false);
                    viewModel.resetDataStatus();
                    break;
                case DATA_STATUS_UNSUBSCRIBE_TAG_BY_ID_SUCCESS:
                    setTagNotification(null);
                    viewModel.resetDataStatus();
                    break;
            }
        });
        viewModel.getErrorMessageLiveData().observe(this, errorData -> {
            dismissBusyMask();
            // The two amount-limit codes, for flagships and for tags, share one dialog and title.
            // Any other code shows the default error, and the error is cleared after either.
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.ACHIVE_SUBSCRIBE_FLAGSHIP_AMOUNT_LIMIT:
                    case ServerErrorCode.ACHIVE_SUBSCRIBE_TAG_AMOUNT_LIMIT:
                        showConfirmDialog(getResources().getString(R.string.subscribe_achive_flagship_amount_limit_title), getResources().getString(R.string.subscribe_achive_flagship_amount_limit_message));
                        break;
                    default:
                        showDefaultErrorMessage();
                        break;
                }
                viewModel.clearErrorMessage();
            }
        });
        viewModel.getPopularFlagshipListLiveData().observe(this, list -> {
            if (list != null && hotFlagshipAdapter != null) {
                hotFlagshipAdapter.setNewData(list);
            }
        });
        viewModel.getPopularTagListLiveData().observe(this, list -> {
            if (list != null && hotTagAdapter != null) {
                hotTagAdapter.setNewData(list);
            }
        });
        // The add-search and subscribed-search streams of each kind feed the same append method,
        // which filters by mode.
        viewModel.getSearchFlagshipResultListLiveData().observe(this, this::addFlagships);
        viewModel.getSubscribeFlagshipSearchListLiveData().observe(this, this::addFlagships);
        viewModel.getSearchTagResultListLiveData().observe(this, this::addTags);
        viewModel.getSubscribeTagSearchListLiveData().observe(this, this::addTags);
    }
}
