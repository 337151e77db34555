/*
 * Runs a two-tab screen. The first tab lists the user's collected programs, products and articles,
 * and the second lists subscribed flagships and tags, each in its own RecyclerView. Only the
 * selected list is visible at a time. onCreate gets three activity-scoped view models and observes
 * their LiveData. onCreateView inflates the binding, and initViewByPreloadData builds the tabs,
 * the five adapters and the click wiring, then calls showList to pick the visible list and start a
 * first page load. Collected programs and products arrive as paged ids and are resolved into
 * details by a second search request. The currentMode field and the row index fields record which
 * list and row an asynchronous request concerns, so status callbacks can read them back when the
 * result arrives.
 */
package edu.dalvotix.oa.plus.ticket.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.article.ArticleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.CollectFragBinding;
import edu.dalvotix.oa.plus.ticket.flagship.FlagshipFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CollectArticleDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SearchProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SearchProgramsBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SearchResultDataDto;
import edu.dalvotix.oa.plus.ticket.model.SearchResultDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedFlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedTagDto;
import edu.dalvotix.oa.plus.ticket.model.TagSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.search.SearchViewModel;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.tag.TagFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

import java.util.List;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class CollectFragment extends BaseFragment {
    private static final String TAG = "CollectFragment";
    /**
     * Tab positions. They follow the order in which initViewByPreloadData adds the two tabs, so
     * they can be compared directly with TabLayout.Tab.getPosition and passed to getTabAt.
     */
    private static final int TAB_COLLECT = 0;
    private static final int TAB_SUBSCRIBE = 1;
    private CollectFragBinding binding;
    private CollectProgramAdapter collectProgramAdapter;
    private CollectProgramAdapter collectProductAdapter;
    private CollectArticleAdapter collectArticleAdapter;
    private SubscribeFlagshipAdapter subscribeFlagshipAdapter;
    private SubscribeTagAdapter subscribeTagAdapter;
    private CollectViewModel viewModel;
    private SearchViewModel searchViewModel;
    private ProgramViewModel programViewModel;
    /**
     * Records which of the five lists is active. showList sets it, and the refresh, add, search,
     * empty-view and option-sheet handlers all switch on it. It starts at MODE_PROGRAM, so the
     * first layout shows collected programs unless the field already holds another mode when
     * initViewByPreloadData runs.
     */
    private int currentMode = 0;
    /**
     * These values can be switch case labels because each is a final int with a constant
     * initializer. The sub-category tag order is different: MODE_PRODUCT is 1 and MODE_ARTICLE is
     * 2, while the article tag sits at index 1 and the product tag at index 2.
     */
    private final int MODE_PROGRAM = 0;
    private final int MODE_PRODUCT = 1;
    private final int MODE_ARTICLE = 2;
    private final int MODE_FLAGSHIP = 3;
    private final int MODE_TAG = 4;
    /**
     * Row position of an uncollect request that is in flight, or -1 when there is none. The data
     * status observer removes that row on the matching SUCCESS status. It resets the index to -1
     * on both SUCCESS and FAIL, so each tap affects at most one removal.
     */
    private int unCollectProgramIndex = -1;
    private int unCollectProductIndex = -1;
    private int unCollectArticleIndex = -1;
    /**
     * The last sub-category picked on each tab. The tab listener reads these back so that
     * switching tabs and returning restores the earlier choice instead of the first entry.
     */
    private Category currentCollectCategory = Category.PROGRAM;
    private Category currentSubscribeCategory = Category.FLAGSHIP;
    /**
     * The row the notification sheet, a pin toggle or an unsubscribe confirmation acts on, or -1
     * when none. The option buttons and the status observer index adapter data with it. It must
     * therefore still point at the same row when the server reply arrives.
     */
    private int currentSelectFlagshipIndex = -1;
    private int currentSelectTagIndex = -1;

    /**
     * Keys passed to showList and stored in the two current category fields. Their declared order
     * has no link to the MODE values or to the tag indices.
     */
    private enum Category {
        PROGRAM,
        ARTICLE,
        PRODUCT,
        FLAGSHIP,
        TAG
    }

    /**
     * Hides the options sheet and redraws the row it was opened for, so that row shows its current
     * notification state. It then restores the title bar elevation that showNotifyOptionDialog
     * lowered to 0. In collect modes only the sheet and the elevation change. This method does not
     * clear the selected index, because callers that send a request still need it.
     */
    private void closeNotifyOptionDialog(int currentSelectIndex) {
        binding.subscribeOptionLayout.setVisibility(View.GONE);
        switch (currentMode) {
            case MODE_FLAGSHIP:
                subscribeFlagshipAdapter.notifyItemChanged(currentSelectIndex);
                break;
            case MODE_TAG:
                subscribeTagAdapter.notifyItemChanged(currentSelectIndex);
                break;
            default:
                break;
        }
        binding.titleLayout.setElevation(5);
    }

    /**
     * Inflates a new view on each call because a view can have only one parent. Every setEmptyView
     * call in the observers needs its own instance.
     */
    private View getArticleEmptyView() {
        return View.inflate(mContext, R.layout.collection_article_empty_view, null);
    }

    private View getProgramEmptyView() {
        return View.inflate(mContext, R.layout.collection_program_empty_view, null);
    }

    /**
     * Builds the empty view for the subscription lists. Its explore button opens the subscribe
     * search screen. The click handler reads currentMode when clicked, so the target follows
     * whichever subscription list is showing at that moment, and any collect mode does nothing.
     */
    private View getSubscribeEmptyView(int mode) {
        View emptyView = View.inflate(mContext, R.layout.subscribe_empty_view, null);
        emptyView.findViewById(R.id.goExplore).setOnClickListener((View view) -> {
            // Navigation goes ahead only when safeToNavigation accepts this fragment's destination
            // id. The same guard is used before every navigate call made from a click in this
            // class.
            if (safeToNavigation(R.id.collectFragment)) {
                switch (currentMode) {
                    case MODE_FLAGSHIP:
                        // The first builder value is 0 for flagships here and 1 for tags below.
                        // The second value is 0 on this path and on the add button, and 1 when
                        // coming from the search button.
                        SubscribeSearchFragmentArgs args = new SubscribeSearchFragmentArgs.Builder(0, 0).build();
                        getNavController().navigate(R.id.action_collectFragment_to_subscribeSearchFragment, args.toBundle());
                        break;
                    case MODE_TAG:
                        SubscribeSearchFragmentArgs tagArgs = new SubscribeSearchFragmentArgs.Builder(1, 0).build();
                        getNavController().navigate(R.id.action_collectFragment_to_subscribeSearchFragment, tagArgs.toBundle());
                        break;
                }
            }
        });
        return emptyView;
    }

    /**
     * Sets up the collected article list. Tapping a row fetches the full article, and the article
     * observer in onCreate then decides on navigation. The collect icon asks to uncollect the row.
     * Reaching the end of the list asks for the next page.
     */
    private void initCollectArticleAdapter() {
        collectArticleAdapter = new CollectArticleAdapter(Lists.newArrayList());
        collectArticleAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
        collectArticleAdapter.setOnItemClickListener(new CollectArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectArticleAdapter collectArticleAdapter = (CollectArticleAdapter) adapter;
                CollectArticleDto collectArticleDto = collectArticleAdapter.getData().get(position);
                // Only requests the full article by id. The getArticleLiveData observer in
                // onCreate turns the reply into a sign-in check and then navigation.
                viewModel.getCollectArticleWithoutLimit(collectArticleDto.id);
            }
        });
        collectArticleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // nextPage is taken from the last page delivered. null means the server reported
                // no further page, so loading ends and loadMoreEnd(true) hides the end view. This
                // branch reads the LiveData value without the null check the product and program
                // listeners use.
                if (viewModel.getCollectArticleListLiveData().getValue().nextPage != null) {
                    viewModel.getCollectArticleList(viewModel.getCollectArticleListLiveData().getValue().nextPage);
                } else {
                    collectArticleAdapter.loadMoreEnd(true);
                }
            }
        }, binding.articleList);
        collectArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.collect) {
                    // Saved so that the DATA_STATUS_UNCOLLECTED_ARTICLE_SUCCESS handler knows
                    // which row to remove once the server confirms. The row stays visible until
                    // then.
                    unCollectArticleIndex = position;
                    final CollectArticleDto collectArticleDto = collectArticleAdapter.getData().get(position);
                    viewModel.uncollectedArticle(collectArticleDto.id);
                }
            }
        });

        binding.articleList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.articleList.setAdapter(collectArticleAdapter);
    }

    /**
     * Products use the same adapter class and row layout as programs. They have their own view
     * model list, load-more paging and uncollect index, so the two lists never share rows.
     */
    private void initCollectProductAdapter() {
        collectProductAdapter = new CollectProgramAdapter(Lists.newArrayList());
        collectProductAdapter.setOnItemClickListener(new CollectProgramAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectProgramAdapter collectProgramAdapter = (CollectProgramAdapter) adapter;
                SearchProgramDto searchProgramDto = collectProgramAdapter.getData().get(position);
                // Requests the program details marked with the COLLECT program type. Navigation
                // does not happen here; the getProgramLiveData observer in onCreate handles it
                // once details arrive.
                programViewModel.getProgramWithoutLimit(searchProgramDto.id, ProgramViewModel.ProgramStackItem.ProgramType.COLLECT, false);
            }
        });
        collectProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When no product page has arrived yet, or the last page had no nextPage, loading
                // ends with the end view hidden, so no further requests are made from scrolling.
                if (viewModel.getCollectProductListLiveData().getValue() != null) {
                    if (viewModel.getCollectProductListLiveData().getValue().nextPage != null) {
                        viewModel.getCollectProductList(viewModel.getCollectProductListLiveData().getValue().nextPage);
                    } else {
                        collectProductAdapter.loadMoreEnd(true);
                    }
                } else {
                    collectProductAdapter.loadMoreEnd(true);
                }
            }
        }, binding.productList);
        collectProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.collect) {
                    // Saved so that DATA_STATUS_UNCOLLECTED_PRODUCT_SUCCESS can remove this row.
                    // DATA_STATUS_UNCOLLECTED_PRODUCT_FAIL clears it without touching the list.
                    unCollectProductIndex = position;
                    final SearchProgramDto searchProgramDto = collectProductAdapter.getData().get(position);
                    viewModel.uncollectedProduct(searchProgramDto.id);
                }
            }
        });
        collectProductAdapter.setLoadMoreView(new OpenArtsLoadMoreView());

        binding.productList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.productList.setAdapter(collectProductAdapter);
    }

    /**
     * Sets up the collected program list. A row tap loads the program for navigation, the collect
     * icon uncollects it, and load more asks for the page named by the last nextPage. Each page of
     * ids is resolved by the search observer before rows appear.
     */
    private void initCollectProgramAdapter() {
        collectProgramAdapter = new CollectProgramAdapter(Lists.newArrayList());
        collectProgramAdapter.setOnItemClickListener(new CollectProgramAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectProgramAdapter collectProgramAdapter = (CollectProgramAdapter) adapter;
                SearchProgramDto searchProgramDto = collectProgramAdapter.getData().get(position);
                programViewModel.getProgramWithoutLimit(searchProgramDto.id, ProgramViewModel.ProgramStackItem.ProgramType.COLLECT, false);
            }
        });
        collectProgramAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.collect) {
                    // Saved so that DATA_STATUS_UNCOLLECTED_PROGRAM_SUCCESS removes this row and
                    // shows the uncollected toast.
                    unCollectProgramIndex = position;
                    final SearchProgramDto searchProgramDto = collectProgramAdapter.getData().get(position);
                    viewModel.uncollectedProgram(searchProgramDto.id);
                }
            }
        });
        collectProgramAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: the last page delivered had nextPage 3, so getCollectProgramList(3) is
                // called. With nextPage null, or no page yet, load more ends with the end view
                // hidden.
                if (viewModel.getCollectProgramListLiveData().getValue() != null) {
                    if (viewModel.getCollectProgramListLiveData().getValue().nextPage != null) {
                        viewModel.getCollectProgramList(viewModel.getCollectProgramListLiveData().getValue().nextPage);
                    } else {
                        collectProgramAdapter.loadMoreEnd(true);
                    }
                } else {
                    collectProgramAdapter.loadMoreEnd(true);
                }
            }
        }, binding.programList);
        collectProgramAdapter.setLoadMoreView(new OpenArtsLoadMoreView());

        binding.programList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.programList.setAdapter(collectProgramAdapter);
    }

    /**
     * Sets up the subscribed flagship list. Opening a row's options saves its position and opens
     * the notification sheet with the row's current isNotification value. A row tap opens the
     * flagship page, the pin icon toggles pinning, and load more fetches the next page.
     */
    private void initSubscribeFlagshipAdapter() {
        subscribeFlagshipAdapter = new SubscribeFlagshipAdapter(Lists.newArrayList(), new SubscribeFlagshipAdapter.SubscribeFlagshipAdapterListener() {
            @Override
            public void onOpenSubscribeOptions(int position, SubscribedFlagshipDto data) {
                // This position is what the option buttons and the notification status handlers
                // later use to find the row.
                currentSelectFlagshipIndex = position;
                showNotifyOptionDialog(data.isNotification);
            }

            @Override
            public void onSubscribe(int position, SubscribedFlagshipDto data) {
                //Do Nothing
            }
        }, true);
        subscribeFlagshipAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
        subscribeFlagshipAdapter.setOnItemClickListener(new SubscribeFlagshipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (safeToNavigation(R.id.collectFragment)) {
                    SubscribeFlagshipAdapter subscribeFlagshipAdapter = (SubscribeFlagshipAdapter) adapter;
                    SubscribedFlagshipDto subscribedFlagshipDto = subscribeFlagshipAdapter.getData().get(position);
                    // The false passed with the flagship id goes to the flagship page's arguments
                    // as given.
                    FlagshipFragmentArgs args = new FlagshipFragmentArgs.Builder(subscribedFlagshipDto.id, false).build();
                    getNavController().navigate(R.id.action_collectFragment_to_flagshipFragment, args.toBundle());
                }
            }
        });
        subscribeFlagshipAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the nextPage of the last delivered page. The empty first argument matches
                // the one showList and the refresh handler pass for flagship list requests.
                if (viewModel.getSubscribeFlagshipListLiveData().getValue() != null) {
                    viewModel.geSubscribeFlagshipList("", viewModel.getSubscribeFlagshipListLiveData().getValue().nextPage);
                } else {
                    subscribeFlagshipAdapter.loadMoreEnd(true);
                }
            }
        }, binding.flagshipList);
        subscribeFlagshipAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.pin) {
                    // Sends the opposite of the row's current isSticky and keeps isNotification as
                    // it is. The saved index lets the pin status handlers update this row.
                    // Example: for a row with isSticky false, the request carries (true,
                    // isNotification), and DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_PIN_SUCCESS then
                    // sets isSticky to true and redraws the row.
                    currentSelectFlagshipIndex = position;
                    SubscribeFlagshipAdapter subscribeFlagshipAdapter = (SubscribeFlagshipAdapter) adapter;
                    SubscribedFlagshipDto subscribedFlagshipDto = subscribeFlagshipAdapter.getData().get(position);
                    viewModel.updateFlagshipSubscribePinState(subscribedFlagshipDto.id, new FlagshipSubscribeStateDto(!subscribedFlagshipDto.isSticky, subscribedFlagshipDto.isNotification));
                }
            }
        });

        binding.flagshipList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.flagshipList.setAdapter(subscribeFlagshipAdapter);
    }

    /**
     * Sets up the subscribed tag list in the same way as flagships, without a pin action. Option
     * requests save the row index and open the notification sheet, a row tap opens the tag page,
     * and load more fetches the next page of subscribed tags.
     */
    private void initSubscribeTagAdapter() {
        subscribeTagAdapter = new SubscribeTagAdapter(Lists.newArrayList(), new SubscribeTagAdapter.SubscribeTagAdapterListener() {
            @Override
            public void onOpenSubscribeOptions(int position, SubscribedTagDto data) {
                // The tag option buttons and the tag status handlers read the row through this
                // index.
                currentSelectTagIndex = position;
                showNotifyOptionDialog(data.isNotification);
            }

            @Override
            public void onSubscribe(int position, SubscribedTagDto data) {
                //Do nothing
            }
        });
        subscribeTagAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
        subscribeTagAdapter.setOnItemClickListener(new SubscribeTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (safeToNavigation(R.id.collectFragment)) {
                    SubscribeTagAdapter subscribeTagAdapter = (SubscribeTagAdapter) adapter;
                    SubscribedTagDto subscribedTagDto = subscribeTagAdapter.getData().get(position);
                    TagFragmentArgs args = new TagFragmentArgs.Builder(subscribedTagDto.id).build();
                    getNavController().navigate(R.id.action_collectFragment_to_tagFragment, args.toBundle());
                }
            }
        });
        subscribeTagAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (viewModel.getSubscribeTagListLiveData().getValue() != null) {
                    // Uses the nextPage of the last delivered tag page, with the same empty first
                    // argument as the other tag list requests.
                    viewModel.getSubscribedTagList("", viewModel.getSubscribeTagListLiveData().getValue().nextPage);
                } else {
                    subscribeTagAdapter.loadMoreEnd(true);
                }
            }
        }, binding.tagList);

        binding.tagList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.tagList.setAdapter(subscribeTagAdapter);
    }

    /**
     * Shows exactly the one list that matches the category and sets currentMode. The add and
     * search buttons appear only for the two subscription categories. Collect lists load page 1
     * only while their LiveData holds no value, so switching back keeps rows already loaded.
     * Subscription lists are cleared and reloaded from page 1 on every call.
     */
    private void showList(Category category) {
        binding.programList.setVisibility(category == Category.PROGRAM ? View.VISIBLE : View.GONE);
        binding.productList.setVisibility(category == Category.PRODUCT ? View.VISIBLE : View.GONE);
        binding.articleList.setVisibility(category == Category.ARTICLE ? View.VISIBLE : View.GONE);
        binding.flagshipList.setVisibility(category == Category.FLAGSHIP ? View.VISIBLE : View.GONE);
        binding.tagList.setVisibility(category == Category.TAG ? View.VISIBLE : View.GONE);
        switch (category) {
            case PROGRAM:
                currentMode = MODE_PROGRAM;
                binding.addNewSubscribe.setVisibility(View.GONE);
                binding.search.setVisibility(View.GONE);
                // A blank empty view is set while the first page loads. The list observers later
                // install the real empty view once a reply arrives.
                if (collectProgramAdapter != null && viewModel.getCollectProgramListLiveData().getValue() == null) {
                    collectProgramAdapter.setEmptyView(new View(mContext));
                    viewModel.getCollectProgramList(1);
                }
                break;
            case PRODUCT:
                currentMode = MODE_PRODUCT;
                binding.addNewSubscribe.setVisibility(View.GONE);
                binding.search.setVisibility(View.GONE);
                if (collectProductAdapter != null && viewModel.getCollectProductListLiveData().getValue() == null) {
                    collectProductAdapter.setEmptyView(new View(mContext));
                    viewModel.getCollectProductList(1);
                }
                break;
            case ARTICLE:
                currentMode = MODE_ARTICLE;
                binding.addNewSubscribe.setVisibility(View.GONE);
                binding.search.setVisibility(View.GONE);
                if (collectArticleAdapter != null && viewModel.getCollectArticleListLiveData().getValue() == null) {
                    collectArticleAdapter.setEmptyView(new View(mContext));
                    viewModel.getCollectArticleList(1);
                }
                break;
            case FLAGSHIP:
                currentMode = MODE_FLAGSHIP;
                binding.addNewSubscribe.setText(getResources().getString(R.string.colloect_and_subscribe_add_new_flagship));
                binding.addNewSubscribe.setVisibility(View.VISIBLE);
                binding.search.setVisibility(View.VISIBLE);
                // Clearing before the request matters because the flagship observer appends each
                // page with addData. Without the clear, every revisit would add the rows again
                // below the old ones.
                subscribeFlagshipAdapter.setNewData(Lists.newArrayList());
                subscribeFlagshipAdapter.setEmptyView(new View(mContext));
                viewModel.geSubscribeFlagshipList("", 1);
                break;
            case TAG:
                currentMode = MODE_TAG;
                binding.addNewSubscribe.setText(getResources().getString(R.string.colloect_and_subscribe_add_new_tag));
                binding.addNewSubscribe.setVisibility(View.VISIBLE);
                binding.search.setVisibility(View.VISIBLE);
                // Same clearing as for flagships, because the tag observer also appends pages.
                subscribeTagAdapter.setNewData(Lists.newArrayList());
                subscribeTagAdapter.setEmptyView(new View(mContext));
                viewModel.getSubscribedTagList("", 1);
                break;
        }
    }

    /**
     * currentStatus is the selected row's isNotification. The matching option gets the active text
     * color and the selected icon, and the other option gets the primary color and the unselected
     * icon. For example, true highlights the notify option. The sheet is then shown with the title
     * bar elevation at 0 until closeNotifyOptionDialog sets it back to 5.
     */
    private void showNotifyOptionDialog(boolean currentStatus) {
        if (currentStatus) {
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(R.id.optionNotifyButton)).setTextColor(getResources().getColor(R.color.common_active, null));
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(R.id.optionNotNotifyButton)).setTextColor(getResources().getColor(R.color.common_text_primary, null));
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(R.id.optionNotifyButton)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_notification_active_selected, null), null, null, null);
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(R.id.optionNotNotifyButton)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_notification_off, null), null, null, null);
        } else {
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(R.id.optionNotifyButton)).setTextColor(getResources().getColor(R.color.common_text_primary, null));
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(R.id.optionNotNotifyButton)).setTextColor(getResources().getColor(R.color.common_active, null));
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(R.id.optionNotifyButton)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_notification_active, null), null, null, null);
            ((ToggleButton) binding.subscribeOptionLayout.findViewById(R.id.optionNotNotifyButton)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_notification_off_selected, null), null, null, null);
        }
        binding.subscribeOptionLayout.setVisibility(View.VISIBLE);
        binding.titleLayout.setElevation(0);
    }

    /**
     * This screen asks the base fragment to hide its navigation bar.
     */
    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {
        //Collection Page Talk Back
    }

    /**
     * Calls the base first, then adds the two tabs in TAB_COLLECT, TAB_SUBSCRIBE order, creates
     * all five adapters, and selects the tab, sub-category tag and list that match currentMode.
     * The tab and tag listeners are attached after that initial selection. The select and
     * setChecked calls made here therefore do not go through those handlers or overwrite the saved
     * categories.
     */
    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        TabLayout.Tab tabCollect = binding.categoryTabList.newTab();
        tabCollect.setText(getResources().getString(R.string.collect_and_subscribe_tab_collect));
        TabLayout.Tab tabSubscribe = binding.categoryTabList.newTab();
        tabSubscribe.setText(getResources().getString(R.string.collect_and_subscribe_tab_subscribe));
        binding.categoryTabList.addTab(tabCollect);
        binding.categoryTabList.addTab(tabSubscribe);

        // Adapters must exist before the switch below, because showList reads them and sets empty
        // views on them.
        initCollectProgramAdapter();
        initCollectProductAdapter();
        initCollectArticleAdapter();
        initSubscribeFlagshipAdapter();
        initSubscribeTagAdapter();

        // The collect tab's tags are ordered program, article, product, so each case checks the
        // tag index for its category rather than the MODE value. Example: MODE_ARTICLE (2) checks
        // tag 1, and MODE_PRODUCT (1) checks tag 2.
        switch (currentMode) {
            case MODE_PROGRAM:
                binding.subCategoryList.setTags(getResources().getString(R.string.collect_and_subscribe_sub_category_program),
                        getResources().getString(R.string.collect_and_subscribe_sub_category_article),
                        getResources().getString(R.string.collect_and_subscribe_sub_category_product));
                binding.subCategoryList.getTagAt(0).setChecked(true);
                binding.categoryTabList.getTabAt(TAB_COLLECT).select();
                showList(Category.PROGRAM);
                break;
            case MODE_ARTICLE:
                binding.subCategoryList.setTags(getResources().getString(R.string.collect_and_subscribe_sub_category_program),
                        getResources().getString(R.string.collect_and_subscribe_sub_category_article),
                        getResources().getString(R.string.collect_and_subscribe_sub_category_product));
                binding.subCategoryList.getTagAt(1).setChecked(true);
                binding.categoryTabList.getTabAt(TAB_COLLECT).select();
                showList(Category.ARTICLE);
                break;
            case MODE_PRODUCT:
                binding.subCategoryList.setTags(getResources().getString(R.string.collect_and_subscribe_sub_category_program),
                        getResources().getString(R.string.collect_and_subscribe_sub_category_article),
                        getResources().getString(R.string.collect_and_subscribe_sub_category_product));
                binding.subCategoryList.getTagAt(2).setChecked(true);
                binding.categoryTabList.getTabAt(TAB_COLLECT).select();
                showList(Category.PRODUCT);
                break;
            case MODE_FLAGSHIP:
                binding.subCategoryList.setTags(getResources().getString(R.string.collect_and_subscribe_sub_category_flagship),
                        getResources().getString(R.string.collect_and_subscribe_sub_category_tag));
                binding.subCategoryList.getTagAt(0).setChecked(true);
                binding.categoryTabList.getTabAt(TAB_SUBSCRIBE).select();
                showList(Category.FLAGSHIP);
                break;
            case MODE_TAG:
                binding.subCategoryList.setTags(getResources().getString(R.string.collect_and_subscribe_sub_category_flagship),
                        getResources().getString(R.string.collect_and_subscribe_sub_category_tag));
                binding.subCategoryList.getTagAt(1).setChecked(true);
                binding.categoryTabList.getTabAt(TAB_SUBSCRIBE).select();
                showList(Category.TAG);
                break;
        }

        // Rebuilds the sub-category tags for the chosen tab, then restores the category last
        // chosen on that tab from currentCollectCategory or currentSubscribeCategory. Because
        // setTags replaces the tags, the checked tag has to be set again each time.
        binding.categoryTabList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case TAB_COLLECT:
                        binding.subCategoryList.setTags(getResources().getString(R.string.collect_and_subscribe_sub_category_program),
                                getResources().getString(R.string.collect_and_subscribe_sub_category_article),
                                getResources().getString(R.string.collect_and_subscribe_sub_category_product));
                        binding.search.setVisibility(View.GONE);
                        switch (currentCollectCategory) {
                            case PROGRAM:
                                binding.subCategoryList.getTagAt(0).setChecked(true);
                                showList(Category.PROGRAM);
                                currentMode = MODE_PROGRAM;
                                break;
                            case PRODUCT:
                                binding.subCategoryList.getTagAt(2).setChecked(true);
                                showList(Category.PRODUCT);
                                break;
                            case ARTICLE:
                                binding.subCategoryList.getTagAt(1).setChecked(true);
                                showList(Category.ARTICLE);
                                break;
                        }
                        break;
                    case TAB_SUBSCRIBE:
                        binding.subCategoryList.setTags(getResources().getString(R.string.collect_and_subscribe_sub_category_flagship),
                                getResources().getString(R.string.collect_and_subscribe_sub_category_tag));
                        binding.search.setVisibility(View.VISIBLE);
                        switch (currentSubscribeCategory) {
                            case FLAGSHIP:
                                binding.subCategoryList.getTagAt(0).setChecked(true);
                                showList(Category.FLAGSHIP);
                                break;
                            case TAG:
                                binding.subCategoryList.getTagAt(1).setChecked(true);
                                showList(Category.TAG);
                                break;
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //Do Nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //Do Nothing
            }
        });

        // Categories are matched by comparing the tag's text with the localized label strings, so
        // all five labels must be distinct. Besides switching lists, a click saves the choice for
        // the tab that owns it so that tab switches can restore it.
        binding.subCategoryList.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tagView) {
                if (tagView.getText().toString().equals(getResources().getString(R.string.collect_and_subscribe_sub_category_program))) {
                    currentCollectCategory = Category.PROGRAM;
                    showList(Category.PROGRAM);
                } else if (tagView.getText().toString().equals(getResources().getString(R.string.collect_and_subscribe_sub_category_article))) {
                    currentCollectCategory = Category.ARTICLE;
                    showList(Category.ARTICLE);
                } else if (tagView.getText().toString().equals(getResources().getString(R.string.collect_and_subscribe_sub_category_product))) {
                    currentCollectCategory = Category.PRODUCT;
                    showList(Category.PRODUCT);
                } else if (tagView.getText().toString().equals(getResources().getString(R.string.collect_and_subscribe_sub_category_flagship))) {
                    currentSubscribeCategory = Category.FLAGSHIP;
                    showList(Category.FLAGSHIP);
                } else if (tagView.getText().toString().equals(getResources().getString(R.string.collect_and_subscribe_sub_category_tag))) {
                    currentSubscribeCategory = Category.TAG;
                    showList(Category.TAG);
                }
            }
        });

        // Acts only in the two subscription modes. showList hides this button in the collect
        // modes.
        binding.addNewSubscribe.setOnClickListener((View view) -> {
            if (safeToNavigation(R.id.collectFragment)) {
                switch (currentMode) {
                    case MODE_FLAGSHIP:
                        SubscribeSearchFragmentArgs args = new SubscribeSearchFragmentArgs.Builder(0, 0).build();
                        getNavController().navigate(R.id.action_collectFragment_to_subscribeSearchFragment, args.toBundle());
                        break;
                    case MODE_TAG:
                        SubscribeSearchFragmentArgs tagArgs = new SubscribeSearchFragmentArgs.Builder(1, 0).build();
                        getNavController().navigate(R.id.action_collectFragment_to_subscribeSearchFragment, tagArgs.toBundle());
                        break;
                }
            }
        });

        // Opens the same subscribe search screen as the add button, with the second builder value
        // 1 instead of 0. The first value again picks flagships (0) or tags (1).
        binding.search.setOnClickListener((View view) -> {
            if (safeToNavigation(R.id.collectFragment)) {
                switch (currentMode) {
                    case MODE_FLAGSHIP:
                        SubscribeSearchFragmentArgs args = new SubscribeSearchFragmentArgs.Builder(0, 1).build();
                        getNavController().navigate(R.id.action_collectFragment_to_subscribeSearchFragment, args.toBundle());
                        break;
                    case MODE_TAG:
                        SubscribeSearchFragmentArgs tagArgs = new SubscribeSearchFragmentArgs.Builder(1, 1).build();
                        getNavController().navigate(R.id.action_collectFragment_to_subscribeSearchFragment, tagArgs.toBundle());
                        break;
                }
            }
        });
    }

    /**
     * View models come from the activity, so their LiveData values and state outlive this fragment
     * and are shared with any other fragment in that activity that requests the same classes.
     * Every observer uses the fragment as its lifecycle owner and is registered once per fragment
     * instance, here rather than per view. Because the views may not exist yet, the observers
     * touch the binding only through adapters created later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        searchViewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Every status first hides the busy mask, and only PROCESSING shows it again. The
                // mask therefore stays visible only while the latest status is PROCESSING.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // LiveData delivers its latest value to each new observer. The status is
                        // reset before the dialog so that a later observer of this shared view
                        // model does not show the same server error again.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_UNCOLLECTED_PROGRAM_SUCCESS:
                        // The -1 check skips removal when this fragment did not start the
                        // uncollect, for example when a stored status is delivered as the observer
                        // registers. The index is cleared only after a removal.
                        if (unCollectProgramIndex != -1) {
                            // remove changes the adapter data. The full notifyDataSetChanged that
                            // follows redraws every remaining row against the new positions.
                            collectProgramAdapter.remove(unCollectProgramIndex);
                            collectProgramAdapter.notifyDataSetChanged();
                            unCollectProgramIndex = -1;
                            Toast.makeText(mContext, getResources().getString(R.string.uncollected_success), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case DATA_STATUS_UNCOLLECTED_PROGRAM_FAIL:
                        unCollectProgramIndex = -1;
                        break;
                    case DATA_STATUS_UNCOLLECTED_PRODUCT_SUCCESS:
                        if (unCollectProductIndex != -1) {
                            collectProductAdapter.remove(unCollectProductIndex);
                            collectProductAdapter.notifyDataSetChanged();
                            unCollectProductIndex = -1;
                            Toast.makeText(mContext, getResources().getString(R.string.uncollected_success), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case DATA_STATUS_UNCOLLECTED_PRODUCT_FAIL:
                        unCollectProductIndex = -1;
                        break;
                    case DATA_STATUS_UNCOLLECTED_ARTICLE_SUCCESS:
                        if (unCollectArticleIndex != -1) {
                            collectArticleAdapter.remove(unCollectArticleIndex);
                            collectArticleAdapter.notifyDataSetChanged();
                            unCollectArticleIndex = -1;
                            Toast.makeText(mContext, getResources().getString(R.string.uncollected_success), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case DATA_STATUS_UNCOLLECTED_ARTICLE_FAIL:
                        unCollectArticleIndex = -1;
                        break;
                    case DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOTIFICATION_STATUS_NOTIFY_SUCCESS:
                        // Writes the confirmed state into the row object already held by the
                        // adapter and redraws only that row, so no list reload is needed.
                        // currentSelectFlagshipIndex must still hold the row the option sheet was
                        // opened for; the option buttons close the sheet without clearing it.
                        subscribeFlagshipAdapter.getData().get(currentSelectFlagshipIndex).isNotification = true;
                        subscribeFlagshipAdapter.notifyItemChanged(currentSelectFlagshipIndex);
                        currentSelectFlagshipIndex = -1;
                        Snackbar.make(getView(), getResources().getString(R.string.subscribe_state_notify), Snackbar.LENGTH_SHORT).show();
                        viewModel.resetDataStatus();
                        break;
                    case DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOTIFICATION_STATUS_NOT_NOTIFY_SUCCESS:
                        subscribeFlagshipAdapter.getData().get(currentSelectFlagshipIndex).isNotification = false;
                        subscribeFlagshipAdapter.notifyItemChanged(currentSelectFlagshipIndex);
                        currentSelectFlagshipIndex = -1;
                        Snackbar.make(getView(), getResources().getString(R.string.subscribe_state_not_notify), Snackbar.LENGTH_SHORT).show();
                        viewModel.resetDataStatus();
                        break;
                    // Removes the unsubscribed row locally, so the list does not need to be
                    // fetched again.
                    case DATA_STATUS_UNSUBSCRIBE_FLAGSHIP_BY_ID_SUCCESS:
                        subscribeFlagshipAdapter.remove(currentSelectFlagshipIndex);
                        currentSelectFlagshipIndex = -1;
                        Snackbar.make(getView(), getResources().getString(R.string.subscribe_state_unsubscribe_success), Snackbar.LENGTH_SHORT).show();
                        viewModel.resetDataStatus();
                        break;
                    case DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_PIN_SUCCESS:
                        // Example: pinning row 2 sets data[2].isSticky to true, redraws row 2,
                        // clears the index and shows the pin snackbar.
                        subscribeFlagshipAdapter.getData().get(currentSelectFlagshipIndex).isSticky = true;
                        subscribeFlagshipAdapter.notifyItemChanged(currentSelectFlagshipIndex);
                        currentSelectFlagshipIndex = -1;
                        Snackbar.make(getView(), getResources().getString(R.string.subscribe_state_pin), Snackbar.LENGTH_SHORT).show();
                        viewModel.resetDataStatus();
                        break;
                    case DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOT_PIN_SUCCESS:
                        subscribeFlagshipAdapter.getData().get(currentSelectFlagshipIndex).isSticky = false;
                        subscribeFlagshipAdapter.notifyItemChanged(currentSelectFlagshipIndex);
                        currentSelectFlagshipIndex = -1;
                        Snackbar.make(getView(), getResources().getString(R.string.subscribe_state_not_pin), Snackbar.LENGTH_SHORT).show();
                        viewModel.resetDataStatus();
                        break;
                    case DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_NOTIFY_SUCCESS:
                        // The tag notification handlers follow the flagship ones but use
                        // currentSelectTagIndex and the tag adapter.
                        subscribeTagAdapter.getData().get(currentSelectTagIndex).isNotification = true;
                        subscribeTagAdapter.notifyItemChanged(currentSelectTagIndex);
                        currentSelectTagIndex = -1;
                        Snackbar.make(getView(), getResources().getString(R.string.subscribe_state_notify), Snackbar.LENGTH_SHORT).show();
                        viewModel.resetDataStatus();
                        break;
                    case DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_NOT_NOTIFY_SUCCESS:
                        subscribeTagAdapter.getData().get(currentSelectTagIndex).isNotification = false;
                        subscribeTagAdapter.notifyItemChanged(currentSelectTagIndex);
                        currentSelectTagIndex = -1;
                        Snackbar.make(getView(), getResources().getString(R.string.subscribe_state_not_notify), Snackbar.LENGTH_SHORT).show();
                        viewModel.resetDataStatus();
                        break;
                    case DATA_STATUS_UNSUBSCRIBE_TAG_BY_ID_SUCCESS:
                        // Removes the unsubscribed tag row locally and clears the selection.
                        subscribeTagAdapter.remove(currentSelectTagIndex);
                        currentSelectTagIndex = -1;
                        Snackbar.make(getView(), getResources().getString(R.string.subscribe_state_unsubscribe_success), Snackbar.LENGTH_SHORT).show();
                        viewModel.resetDataStatus();
                        break;
                }

            }
        });
        // Reacts only to errors that carry a code. After one of the listed codes or the default
        // case is handled, clearErrorMessage is called on the view model. The busy mask is hidden
        // first in every case, including a null value.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            // Shown only when no confirm dialog is already up, so several requests
                            // failing offline at once produce a single dialog.
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            //Do Nothing
                            break;
                        // The flagship limit and the tag limit both show the flagship limit title
                        // and message.
                        case ServerErrorCode.ACHIVE_SUBSCRIBE_FLAGSHIP_AMOUNT_LIMIT:
                        case ServerErrorCode.ACHIVE_SUBSCRIBE_TAG_AMOUNT_LIMIT:
                            showConfirmDialog(getResources().getString(R.string.subscribe_achive_flagship_amount_limit_title),
                                    getResources().getString(R.string.subscribe_achive_flagship_amount_limit_message));
                            break;
                        case ServerErrorCode.ACHIVE_SUBSCRIBE_FLAGSHIP_PIN_AMOUNT_LIMIT:
                            showConfirmDialog(getResources().getString(R.string.subscribe_achive_flagship_pin_amount_limit_title),
                                    getResources().getString(R.string.subscribe_achive_flagship_pin_amount_limit_message));
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    viewModel.clearErrorMessage();
                }
            }
        });
        // Search requests only drive the busy mask and the maintenance dialog. Other search
        // statuses just hide the mask.
        searchViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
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
        // Program detail requests are handled the same way: the mask is shown only while
        // processing, and the maintenance dialog appears for the maintaining status.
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
                }
            }
        });
        // Unlike the collect error observer, the offline dialog here is shown even if another
        // confirm dialog is already open, and no subscription limit codes are handled.
        programViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                            break;
                        case ServerErrorCode.Unauthorized:
                            //Do Nothing
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    programViewModel.clearErrorMessage();
                }
            }
        });
        // An empty page sets the real empty view at once, because no search result will follow to
        // install it. A null page or null data is ignored.
        viewModel.getCollectProgramListLiveData().observe(this, new Observer<PagingDto<String>>() {
            @Override
            public void onChanged(PagingDto<String> stringPagingDto) {
                if (stringPagingDto != null && stringPagingDto.data != null) {
                    if (stringPagingDto.data.isEmpty()) {
                        collectProgramAdapter.setEmptyView(getProgramEmptyView());
                    } else {
                        // Only program ids are collected; search them to get the program details
                        searchViewModel.getProgramListByIds(new SearchProgramsBodyDto(stringPagingDto.data, "zh-CHT", null));
                    }
                }
            }
        });
        viewModel.getCollectProductListLiveData().observe(this, new Observer<PagingDto<String>>() {
            @Override
            public void onChanged(PagingDto<String> stringPagingDto) {
                if (stringPagingDto != null && stringPagingDto.data != null) {
                    if (stringPagingDto.data.isEmpty()) {
                        collectProductAdapter.setEmptyView(getProgramEmptyView());
                    } else {
                        // Product ids go through getProductListByIds with the same fixed language
                        // string and null third argument as programs. The product search observer
                        // fills the list.
                        searchViewModel.getProductListByIds(new SearchProgramsBodyDto(stringPagingDto.data, "zh-CHT", null));
                    }
                }
            }
        });
        // Appends each delivered page. A null nextPage ends load more, and otherwise
        // loadMoreComplete lets the next scroll request more. The subscription empty view and a
        // footer are set on every page, replacing the blank view from showList or refresh. The
        // adapter null check covers pages delivered before initViewByPreloadData creates it.
        viewModel.getSubscribeFlagshipListLiveData().observe(this, new Observer<PagingDto<SubscribedFlagshipDto>>() {
            @Override
            public void onChanged(PagingDto<SubscribedFlagshipDto> subscribedFlagshipDtoPagingDto) {
                if (subscribedFlagshipDtoPagingDto != null && subscribeFlagshipAdapter != null) {
                    subscribeFlagshipAdapter.addData(subscribedFlagshipDtoPagingDto.data);
                    if (subscribedFlagshipDtoPagingDto.nextPage == null) {
                        subscribeFlagshipAdapter.loadMoreEnd();
                    } else {
                        subscribeFlagshipAdapter.loadMoreComplete();
                    }
                    subscribeFlagshipAdapter.setEmptyView(getSubscribeEmptyView(MODE_FLAGSHIP));
                    subscribeFlagshipAdapter.setFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                }
            }
        });
        viewModel.getSubscribeTagListLiveData().observe(this, new Observer<PagingDto<SubscribedTagDto>>() {
            @Override
            public void onChanged(PagingDto<SubscribedTagDto> subscribedTagDtoPagingDto) {
                // Handles tag pages the same way as flagship pages: append, then end or complete
                // load more depending on nextPage, then set the empty view and footer.
                if (subscribedTagDtoPagingDto != null && subscribeTagAdapter != null) {
                    subscribeTagAdapter.addData(subscribedTagDtoPagingDto.data);
                    if (subscribedTagDtoPagingDto.nextPage == null) {
                        subscribeTagAdapter.loadMoreEnd();
                    } else {
                        subscribeTagAdapter.loadMoreComplete();
                    }
                    subscribeTagAdapter.setEmptyView(getSubscribeEmptyView(MODE_TAG));
                    subscribeTagAdapter.setFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                }
            }
        });
        // Each entry in found carries its program in source, and those programs are appended in
        // order. Only a non-empty result changes the adapter; then the real empty view and the
        // paging footer replace the blank one.
        searchViewModel.getSearchProgramResultLiveData().observe(this, new Observer<SearchResultDto>() {
            @Override
            public void onChanged(SearchResultDto searchResultDto) {
                if (searchResultDto == null) {
                    return;
                }
                List<SearchProgramDto> searchProgramDtos = Lists.newArrayList();
                for (SearchResultDataDto searchResultDataDto : searchResultDto.found) {
                    searchProgramDtos.add(searchResultDataDto.source);
                }
                if (!searchProgramDtos.isEmpty()) {
                    collectProgramAdapter.addData(searchProgramDtos);
                    collectProgramAdapter.notifyDataSetChanged();
                    collectProgramAdapter.loadMoreComplete();
                    collectProgramAdapter.setEmptyView(getProgramEmptyView());
                    collectProgramAdapter.setFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                }
            }
        });
        // Mirrors the program search observer for the product list, which uses the same row type
        // and empty view.
        searchViewModel.getSearchProductsResultLiveData().observe(this, new Observer<SearchResultDto>() {
            @Override
            public void onChanged(SearchResultDto searchResultDto) {
                if (searchResultDto == null) {
                    return;
                }
                List<SearchProgramDto> searchProgramDtos = Lists.newArrayList();
                for (SearchResultDataDto searchResultDataDto : searchResultDto.found) {
                    searchProgramDtos.add(searchResultDataDto.source);
                }
                if (!searchProgramDtos.isEmpty()) {
                    collectProductAdapter.addData(searchProgramDtos);
                    collectProductAdapter.notifyDataSetChanged();
                    collectProductAdapter.loadMoreComplete();
                    collectProductAdapter.setEmptyView(getProgramEmptyView());
                    collectProductAdapter.setFooterView(View.inflate(mContext, R.layout.paging_footer, null));
                }
            }
        });
        // Before the program page opens, a cached sign-in is attempted. On success, the collected
        // state is queried and the isCollected observer navigates with it. On failure, this
        // fragment navigates directly with the collected flag false. Both paths reset viewModel
        // and programViewModel first; LiveData resends its latest value to observers that become
        // active again, so values left in these activity-scoped models would otherwise reach these
        // observers on return.
        programViewModel.getProgramLiveData().observe(this, new Observer<ProgramDto>() {
            @Override
            public void onChanged(ProgramDto programDto) {
                if (programDto == null) {
                    return;
                }
                dismissBusyMask();
                CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String cognitoId) {
                        // The second argument names the kind of id being checked; the article path
                        // passes article instead.
                        viewModel.checkIsCollected(programDto.id, "program");
                    }

                    @Override
                    public void signInFail(Exception ex) {
                        // Navigation happens only while this fragment is visible, attached and
                        // still the current destination, so a sign-in reply that arrives after
                        // leaving the screen does nothing.
                        if (programDto != null && isVisible() && isAdded() && getNavController().getCurrentDestination().getId() == R.id.collectFragment) {
                            // The second builder value is the collected flag. The isCollected
                            // observer passes the checked value in the same position.
                            ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(false, false, programDto, null, null, null).build();
                            viewModel.reset();
                            programViewModel.reset();
                            getNavController().navigate(R.id.action_collectFragment_to_programFragment, args.toBundle());
                        }
                    }

                    @Override
                    public void signOutSuccess() {
                    }

                    @Override
                    public void signOutFail(Exception e) {
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                });
                cognitoServiceUtil.signInByCache(mContext);
            }
        });
        // Handles articles like programs. A cached sign-in decides whether the collected state is
        // checked first (success) or the article page opens with collected false (failure). There
        // is no visibility check and no busy-mask change here.
        viewModel.getArticleLiveData().observe(this, new Observer<ArticleDto>() {
            @Override
            public void onChanged(ArticleDto articleDto) {
                if (articleDto == null) {
                    return;
                }
                CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String cognitoId) {
                        viewModel.checkIsCollected(articleDto.id, "article");
                    }

                    @Override
                    public void signInFail(Exception ex) {
                        // Reads the article again from LiveData instead of using the captured one,
                        // so navigation uses the current value and stops if it has become null.
                        ArticleDto articleDto = viewModel.getArticleLiveData().getValue();
                        if (articleDto == null || !isAdded() || getNavController().getCurrentDestination().getId() != R.id.collectFragment) {
                            return;
                        }
                        ArticleFragmentArgs args = new ArticleFragmentArgs.Builder(articleDto, false).build();
                        viewModel.reset();
                        // Both the general state and the stored article are reset before leaving,
                        // so the article is not handled again if this fragment observes again.
                        viewModel.resetArticle();
                        getNavController().navigate(R.id.action_collectFragment_to_articleFragment, args.toBundle());
                    }

                    @Override
                    public void signOutSuccess() {
                    }

                    @Override
                    public void signOutFail(Exception e) {
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                });
                cognitoServiceUtil.signInByCache(mContext);
            }
        });
        // Chooses the target by which item is stored: a stored program on a visible fragment opens
        // the program page, and otherwise the stored article, if any, opens the article page.
        // Example: after an article tap with no stored program, programDto is null, so the else
        // branch opens the article with isCollected as returned. Every navigation first checks
        // that the fragment is attached and is the current destination.
        viewModel.getIsCollectedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCollected) {
                if (isCollected == null) {
                    return;
                }
                ProgramDto programDto = programViewModel.getProgramLiveData().getValue();
                ArticleDto articleDto = viewModel.getArticleLiveData().getValue();
                if (programDto != null && isVisible()) {
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.collectFragment) {
                        ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(false, isCollected, programDto, null, null, null).build();
                        viewModel.reset();
                        programViewModel.reset();
                        getNavController().navigate(R.id.action_collectFragment_to_programFragment, args.toBundle());
                    }
                } else {
                    if (articleDto == null || !isAdded() || getNavController().getCurrentDestination().getId() != R.id.collectFragment) {
                        return;
                    }
                    ArticleFragmentArgs args = new ArticleFragmentArgs.Builder(articleDto, isCollected).build();
                    viewModel.reset();
                    viewModel.resetArticle();
                    getNavController().navigate(R.id.action_collectFragment_to_articleFragment, args.toBundle());
                }
            }
        });
        // Article pages arrive with full rows, so they are appended directly with no search step.
        // This observer does not check nextPage; the load-more listener checks it on the next
        // scroll. The real empty view and the footer replace the blank one on every page.
        viewModel.getCollectArticleListLiveData().observe(this, new Observer<PagingDto<CollectArticleDto>>() {
            @Override
            public void onChanged(PagingDto<CollectArticleDto> collectArticleDtoPagingDto) {
                if (collectArticleDtoPagingDto == null) {
                    return;
                }
                collectArticleAdapter.addData(collectArticleDtoPagingDto.data);
                collectArticleAdapter.notifyDataSetChanged();
                collectArticleAdapter.loadMoreComplete();
                collectArticleAdapter.setEmptyView(getArticleEmptyView());
                collectArticleAdapter.setFooterView(View.inflate(mContext, R.layout.paging_footer, null));
            }
        });
    }

    /**
     * Inflates the data-binding layout. Every other method that touches views reads binding, so
     * they can only run after this.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.collect_frag, container, false);
        return binding.getRoot();
    }

    /**
     * Resets the collect and search view models, which are activity-scoped and so are not
     * destroyed with this fragment. programViewModel is reset only on the navigation paths.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.reset();
        searchViewModel.reset();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pops the back stack only while the fragment is attached, because getNavController relies
        // on it.
        binding.backButton.setOnClickListener((View pView) -> {
                    if (isAdded()) {
                        getNavController().popBackStack();
                    }
                }
        );
        // Clears the active list, sets the blank empty view and reloads page 1 for the current
        // mode. The refresh spinner is stopped straight away rather than when the page arrives;
        // the busy mask follows the request status instead.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                switch (currentMode) {
                    case MODE_PROGRAM:
                        collectProgramAdapter.setNewData(Lists.newArrayList());
                        collectProgramAdapter.setEmptyView(new View(mContext));
                        viewModel.getCollectProgramList(1);
                        break;
                    case MODE_PRODUCT:
                        collectProductAdapter.setNewData(Lists.newArrayList());
                        collectProductAdapter.setEmptyView(new View(mContext));
                        viewModel.getCollectProductList(1);
                        break;
                    case MODE_ARTICLE:
                        collectArticleAdapter.setNewData(Lists.newArrayList());
                        collectArticleAdapter.setEmptyView(new View(mContext));
                        viewModel.getCollectArticleList(1);
                        break;
                    case MODE_FLAGSHIP:
                        subscribeFlagshipAdapter.setNewData(Lists.newArrayList());
                        subscribeFlagshipAdapter.setEmptyView(new View(mContext));
                        viewModel.geSubscribeFlagshipList("", 1);
                        // Old row positions no longer exist after the list is cleared, so the
                        // flagship and tag selections are dropped to keep pending option state
                        // from landing on different rows.
                        currentSelectFlagshipIndex = -1;
                        break;
                    case MODE_TAG:
                        subscribeTagAdapter.setNewData(Lists.newArrayList());
                        subscribeTagAdapter.setEmptyView(new View(mContext));
                        viewModel.getSubscribedTagList("", 1);
                        currentSelectTagIndex = -1;
                        break;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        // A touch on the sheet outside its content closes it and clears the selected row for the
        // active mode. Returning true consumes the touch so the list underneath does not react.
        binding.subscribeOptionLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (currentMode) {
                    case MODE_FLAGSHIP:
                        closeNotifyOptionDialog(currentSelectFlagshipIndex);
                        currentSelectFlagshipIndex = -1;
                        break;
                    case MODE_TAG:
                        closeNotifyOptionDialog(currentSelectTagIndex);
                        currentSelectTagIndex = -1;
                        break;
                }
                return true;
            }
        });

        // Consumes touches on the sheet's content, so the outer handler above never receives them
        // and the sheet stays open.
        binding.subscribeOptionLayout.findViewById(R.id.content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The sheet closes first, but the selected index is kept because the status observer needs
        // it to update the row. A request is sent only when the row is not already notifying, so
        // choosing the current state makes no network call.
        binding.subscribeOptionLayout.findViewById(R.id.optionNotify).setOnClickListener((View optionView) -> {
            switch (currentMode) {
                case MODE_FLAGSHIP:
                    closeNotifyOptionDialog(currentSelectFlagshipIndex);
                    if (!subscribeFlagshipAdapter.getData().get(currentSelectFlagshipIndex).isNotification) {
                        // null leaves the pin state out of the flagship update. The tag update
                        // carries only the notification flag.
                        viewModel.updateFlagshipSubscribeNotificationState(subscribeFlagshipAdapter.getData().get(currentSelectFlagshipIndex).id, new FlagshipSubscribeStateDto(null, true));
                    }
                    break;
                case MODE_TAG:
                    closeNotifyOptionDialog(currentSelectTagIndex);
                    if (!subscribeTagAdapter.getData().get(currentSelectTagIndex).isNotification) {
                        viewModel.updateTagSubscribeState(subscribeTagAdapter.getData().get(currentSelectTagIndex).id, new TagSubscribeStateDto(true));
                    }
                    break;
            }
        });

        // Mirror image of the notify option: a request is sent only when the row currently
        // notifies, asking to turn notification off.
        binding.subscribeOptionLayout.findViewById(R.id.optionNotNotify).setOnClickListener((View optionView) -> {
            switch (currentMode) {
                case MODE_FLAGSHIP:
                    closeNotifyOptionDialog(currentSelectFlagshipIndex);
                    if (subscribeFlagshipAdapter.getData().get(currentSelectFlagshipIndex).isNotification) {
                        viewModel.updateFlagshipSubscribeNotificationState(subscribeFlagshipAdapter.getData().get(currentSelectFlagshipIndex).id, new FlagshipSubscribeStateDto(null, false));
                    }
                    break;
                case MODE_TAG:
                    closeNotifyOptionDialog(currentSelectTagIndex);
                    if (subscribeTagAdapter.getData().get(currentSelectTagIndex).isNotification) {
                        viewModel.updateTagSubscribeState(subscribeTagAdapter.getData().get(currentSelectTagIndex).id, new TagSubscribeStateDto(false));
                    }
                    break;
            }
        });

        // Closes the sheet and opens a confirm dialog naming the row, using the flagship name or
        // the tag text. The confirm handler reads the row again at click time, so the selected
        // index must still point at the same row until the user confirms. Success arrives as the
        // UNSUBSCRIBE ... BY_ID_SUCCESS status, which removes that row.
        binding.subscribeOptionLayout.findViewById(R.id.optionUnsubscribe).setOnClickListener((View optionView) -> {
            switch (currentMode) {
                case MODE_FLAGSHIP:
                    closeNotifyOptionDialog(currentSelectFlagshipIndex);
                    showConfirmCancelDialog(getResources().getString(R.string.subscribe_option_unsubscribe),
                            String.format(getString(R.string.subscribe_unsubscribe_confirm_message), subscribeFlagshipAdapter.getData().get(currentSelectFlagshipIndex).name),
                            (View pView) -> {
                                closeConfirmCancelDialog();
                                // Both the id and the name of the selected flagship are passed,
                                // together with a trailing false, to the view model's unsubscribe
                                // call.
                                viewModel.unsubscribeFlagshipById(subscribeFlagshipAdapter.getData().get(currentSelectFlagshipIndex).id, subscribeFlagshipAdapter.getData().get(currentSelectFlagshipIndex).name, false);
                            },
                            (View pView) -> {
                                // Cancelling only closes the dialog and keeps the index as it was.
                                closeConfirmCancelDialog();
                            });
                    break;
                case MODE_TAG:
                    closeNotifyOptionDialog(currentSelectTagIndex);
                    showConfirmCancelDialog(getResources().getString(R.string.subscribe_option_unsubscribe),
                            String.format(getString(R.string.subscribe_unsubscribe_confirm_message), subscribeTagAdapter.getData().get(currentSelectTagIndex).text),
                            (View pView) -> {
                                closeConfirmCancelDialog();
                                // Tags pass their text where flagships pass a name.
                                viewModel.unsubscribeTagById(subscribeTagAdapter.getData().get(currentSelectTagIndex).id, subscribeTagAdapter.getData().get(currentSelectTagIndex).text, false);
                            },
                            (View pView) -> {
                                closeConfirmCancelDialog();
                            });
                    break;
            }
        });
    }

    /**
     * Only calls the base implementation; no view state is restored here.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
}
