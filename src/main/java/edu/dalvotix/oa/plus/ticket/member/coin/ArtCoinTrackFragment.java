/*
 * Shows the signed-in user's art-coin balance, any pending amount, an expiry notice and a paged
 * list of coin records that the tabs filter by type. The fragment asks the activity-scoped
 * ArtCoinViewModel for data, and LiveData observers registered once in onCreate push each result
 * into the views, appending record pages to the list adapter. Tapping the instruction button
 * fetches an article, asks CollectViewModel whether it is collected, and only then navigates to
 * it. A refund-detail dialog is built on first use and pages its own list. The record list and its
 * scroll position are kept in fields when the view is destroyed, and onViewCreated rebuilds the
 * list from them.
 */
package edu.dalvotix.oa.plus.ticket.member.coin;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.article.ArticleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.ArtCoinTrackFragBinding;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CoinExpireInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRecordDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRecordPageDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRemainDto;
import edu.dalvotix.oa.plus.ticket.model.CoinReturnInfoDto;
import edu.dalvotix.oa.plus.ticket.order.OrderDetailFragmentArgs;
import edu.dalvotix.oa.plus.ticket.order.OrderFragmentArgs;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import android.text.TextUtils;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

/**
 * Screen for the coin history. It relies on BaseFragment for the busy mask, the dialogs, the
 * navigation controller and mContext.
 */
public class ArtCoinTrackFragment extends BaseFragment {

    private ArtCoinTrackFragBinding binding;

    private static final String TAG = "ArtCoinTrackFragment";

    /**
     * Identifier of the article opened by the instruction button, passed unchanged to
     * getArticleById.
     */
    private static final String INSTRUCTION_ARTICLE_ID = "1485499470468153345";

    /**
     * Record filters sent to getCoinRecord. Their values match the tab positions because the tabs
     * are added in the order all, got, used.
     */
    private static final int RECORD_TYPE_ALL = 0;

    private static final int RECORD_TYPE_GOT = 1;

    private static final int RECORD_TYPE_USED = 2;

    /**
     * Both view models are scoped to the activity, so their LiveData values outlive this fragment
     * and must be reset wherever a stale value would be delivered again.
     */
    private ArtCoinViewModel viewModel;

    private CollectViewModel collectViewModel;

    /**
     * Created lazily by initAdapter the first time refund details arrive, then reused for later
     * openings.
     */
    private MaterialDialog returnDetailDialog;

    /**
     * Groups thousands and keeps at most one decimal digit; for example 12345.67 becomes
     * "12,345.7" and 1500 becomes "1,500".
     */
    private NumberFormat formatter = new DecimalFormat("#,###.#");

    /**
     * Filter of the list currently shown. It stays in the field across view recreation, so the
     * restored tab matches the saved rows.
     */
    private int currentType = RECORD_TYPE_ALL;

    private ArtMissionTrackAdapter adapter = null;

    /**
     * Backing list handed to each new adapter. saveRecyclerviewData replaces it with the adapter's
     * rows so a recreated view shows them again without a new request.
     */
    private List<CoinRecordDto> data = Lists.newArrayList();

    /**
     * First visible row saved when the view is destroyed. -1 means no position was saved, which
     * also matches the value the layout manager returns when no row is visible.
     */
    private int currentIndex = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false for attach leaves adding the root to the container to the fragment
        // framework.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.art_coin_track_frag, container, false);

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are registered here rather than in onViewCreated so that each LiveData gets
        // only one observer per fragment instance, even when the view is recreated. They are tied
        // to the fragment lifecycle and only receive values once the fragment is started, which is
        // after onCreateView has set binding.
        viewModel = ViewModelProviders.of(getActivity()).get(ArtCoinViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);

        viewModel.getDataStatusLiveData()
                .observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
                    @Override
                    public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                        // The mask is cleared on every status change, so only PROCESSING leaves it
                        // showing.
                        dismissBusyMask();

                        switch (status) {
                            case DATA_STATUS_PROCESSING:
                                showBusyMask();
                                break;
                            case DATA_STATUS_MAINTAINING:
                                showMaintainDialog();
                                break;
                            case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                                // The status is reset before the dialog is shown, so the shared
                                // LiveData does not deliver the same error again when this
                                // observer becomes active again.
                                viewModel.resetDataStatus();
                                showConfirmDialog(getResources()
                                                .getString(ResourceIds.string.common_server_side_error_title),
                                        getResources()
                                                .getString(ResourceIds.string.common_server_side_error_message));
                        }
                    }
                });

        viewModel.getErrorMessageLiveData()
                .observe(this, new Observer<BaseViewModel.ErrorData>() {
                    @Override
                    public void onChanged(BaseViewModel.ErrorData errorData) {
                        dismissBusyMask();

                        if ((errorData != null) && (errorData.getErrorMessageDto() != null)
                                && (errorData.getErrorMessageDto().code != null)) {
                            switch (errorData.getErrorMessageDto().code) {
                                // Unauthorized errors are ignored here and produce no dialog.
                                case(ServerErrorCode.Unauthorized) :
                                    break;
                                case(ServerErrorCode.NotFoundError) :
                                    // Any dialog already held in the shared dialog field is closed
                                    // first, when that is allowed, so two not-found prompts never
                                    // stack.
                                    if ((dialog != null) && (dialogSafeToClose(dialog))) {
                                        dialog.dismiss();
                                    }

                                    dialog = new MaterialDialog.Builder(mContext)
                                            .content(getResources().getString(ResourceIds.string.common_error_item_not_found))
                                            .positiveText(ResourceIds.string.common_confirm)
                                            .build();
                                    dialog.show();
                                    break;
                                case(ServerErrorCode.NO_INTERNET_ERROR) :
                                    // A second no-connection prompt is skipped while a confirm
                                    // dialog is already open.
                                    if (!isConfirmDialogShowing()) {
                                        showConfirmDialog(getResources()
                                                        .getString(ResourceIds.string.common_command_fail_title),
                                                getResources()
                                                        .getString(ResourceIds.string.common_command_fail_message));
                                    }
                                    break;
                                default:
                                    showDefaultErrorMessage();
                            }

                            // Clearing the error after handling it keeps the retained LiveData
                            // value from being shown again later.
                            viewModel.clearErrorMessage();
                        }
                    }
                });

        viewModel.getCoinRecordLiveData()
                .observe(this, new Observer<CoinRecordPageDto>() {
                    @Override
                    public void onChanged(CoinRecordPageDto coinRecordPageDto) {
                        // Pages arriving before onViewCreated has built the adapter are dropped.
                        // Each page is appended, so callers must clear the list themselves before
                        // asking for page 1.
                        if (coinRecordPageDto != null && adapter != null) {
                            adapter.addData(coinRecordPageDto.data);

                            // A null nextPage marks the last page, and paging stops. Otherwise the
                            // loading footer is released so the next scroll can request more.
                            if (coinRecordPageDto.nextPage == null) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                });

        viewModel.getRemainCoinAmountLiveData()
                .observe(this, new Observer<CoinRemainDto>() {
                    @Override
                    public void onChanged(CoinRemainDto coinRemain) {
                        if (coinRemain == null) {
                            return;
                        }

                        // The text is set for both toggle states as well as the current text, so
                        // the balance label reads the same whichever state the view is in. A zero
                        // balance is written as a literal "0".
                        binding.remainCoin
                                .setTextOn(coinRemain.remainingAmount == 0 ?
                                        "0" : formatter.format(coinRemain.remainingAmount));

                        binding.remainCoin
                                .setTextOff(coinRemain.remainingAmount == 0 ?
                                        "0" : formatter.format(coinRemain.remainingAmount));

                        binding.remainCoin
                                .setText(coinRemain.remainingAmount == 0 ?
                                        "0" : formatter.format(coinRemain.remainingAmount));

                        // The pending amount and its link appear only when the amount is positive.
                        // A null or zero amount hides the view.
                        if (coinRemain.payingAmount != null && coinRemain.payingAmount > 0) {
                            binding.payingCoin
                                    .setText(String.format(
                                            getResources().getString(ResourceIds.string.art_coin_paying_point),
                                            coinRemain.payingAmount == 0 ? "0"
                                                    : formatter.format(coinRemain.payingAmount)));

                            binding.payingCoin
                                    .setOnClickListener(view -> {
                                        // Navigation happens only while this fragment is still the
                                        // current destination. This keeps a repeated tap or late
                                        // click from firing the action from another screen, where
                                        // its id would not resolve.
                                        if (isAdded() && getNavController().getCurrentDestination().getId()
                                                == ResourceIds.id.artCoinTrackFragment) {
                                            OrderFragmentArgs args = new OrderFragmentArgs
                                                    .Builder(1)
                                                    .build();

                                            getNavController().navigate(ResourceIds.id.action_artCoinTrackFragment_to_orderFragment,
                                                    args.toBundle());
                                        }
                                    });

                            binding.payingCoin.setVisibility(View.VISIBLE);
                        } else {
                            binding.payingCoin.setVisibility(View.GONE);
                        }
                    }
                });

        viewModel.getCoinReturnDetailLiveData()
                .observe(this, new Observer<CoinReturnInfoDto>() {
                    @Override
                    public void onChanged(CoinReturnInfoDto returnInfo) {
                        if (returnInfo == null) {
                            return;
                        }

                        // The dialog and its adapter are built on the first result only. Later
                        // results reuse the RecyclerView found inside the dialog's custom view.
                        if (returnDetailDialog == null) {
                            initAdapter();
                        }

                        RecyclerView recyclerView = (RecyclerView) returnDetailDialog.findViewById(ResourceIds.id.dataList);
                        ArtCoinReturnAdapter adapter = (ArtCoinReturnAdapter) recyclerView.getAdapter();

                        // Pages are appended here. The dialog's dismiss listener empties the list,
                        // so each new opening starts from page 1 with no leftover rows.
                        adapter.addData(returnInfo.data);

                        if (returnInfo.nextPage == null) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }

                        returnDetailDialog.show();
                    }
                });

        viewModel.getExpireInfoLiveData()
                .observe(this, new Observer<CoinExpireInfoDto>() {
                    @Override
                    public void onChanged(CoinExpireInfoDto expireInfo) {
                        if (expireInfo == null) {
                            return;
                        }

                        // The notice needs both an amount and an expiry. If either is missing the
                        // view is hidden.
                        if (expireInfo.expiry != null && expireInfo.amount != null) {
                            binding.expireInfo.setVisibility(View.VISIBLE);
                            // The format string receives the formatted amount first and the expiry
                            // date second.
                            binding.expireInfo
                                    .setText(String.format(getResources()
                                                    .getString(ResourceIds.string.art_coin_expired_message),
                                            formatter.format(expireInfo.amount),
                                            OpenArtsUtil.getInstance().getDateExpression(
                                                    expireInfo.expiry.getTime(),
                                                    false,
                                                    false)));
                        } else {
                            binding.expireInfo.setVisibility(View.GONE);
                        }
                    }
                });

        // Mirrors the coin view model's status handling, so requests from either view model show
        // the same mask and maintenance or server-error dialogs.
        collectViewModel.getDataStatusLiveData()
                .observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
                    @Override
                    public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                        dismissBusyMask();

                        switch (status) {
                            case DATA_STATUS_PROCESSING:
                                showBusyMask();
                                break;
                            case DATA_STATUS_MAINTAINING:
                                showMaintainDialog();
                                break;
                            case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                                collectViewModel.resetDataStatus();
                                showConfirmDialog(getResources()
                                                .getString(ResourceIds.string.common_server_side_error_title),
                                        getResources()
                                                .getString(ResourceIds.string.common_server_side_error_message));
                        }
                    }
                });

        collectViewModel.getErrorMessageLiveData()
                .observe(this, new Observer<BaseViewModel.ErrorData>() {
                    @Override
                    public void onChanged(BaseViewModel.ErrorData errorData) {
                        dismissBusyMask();

                        if ((errorData != null) && (errorData.getErrorMessageDto() != null)
                                && (errorData.getErrorMessageDto().code != null)) {
                            // Unlike the coin view model's error handler there is no not-found
                            // case here, so that code falls through to the default message.
                            switch (errorData.getErrorMessageDto().code) {
                                case(ServerErrorCode.Unauthorized) :
                                    break;
                                case(ServerErrorCode.NO_INTERNET_ERROR) :
                                    if (!isConfirmDialogShowing()) {
                                        showConfirmDialog(getResources()
                                                        .getString(ResourceIds.string.common_command_fail_title),
                                                getResources()
                                                        .getString(ResourceIds.string.common_command_fail_message));
                                    }
                                    break;
                                default:
                                    showDefaultErrorMessage();
                            }

                            collectViewModel.clearErrorMessage();
                        }
                    }
                });

        // First step of opening the instruction article: once the article has loaded, ask whether
        // it is in the user's collection.
        viewModel.getArticleLiveData()
                .observe(this, new Observer<ArticleDto>() {
                    @Override
                    public void onChanged(ArticleDto article) {
                        if (article == null) {
                            return;
                        }

                        // The second argument tags the item kind for the collection check.
                        collectViewModel.checkIsCollected(article.id, "article");
                    }
                });

        collectViewModel.getIsCollectedLiveData()
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isCollected) {
                        if (isCollected == null) {
                            return;
                        }

                        // Second step: the collected flag arrives here and is combined with the
                        // article still held by the coin view model.
                        ArticleDto article = viewModel.getArticleLiveData().getValue();

                        if (article != null) {
                            if (isAdded() && getNavController().getCurrentDestination().getId()
                                    == ResourceIds.id.artCoinTrackFragment) {
                                ArticleFragmentArgs args = new ArticleFragmentArgs
                                        .Builder(article, isCollected)
                                        .build();
                                // Both view models are reset before navigating. Otherwise their
                                // retained article and flag would be delivered again on return and
                                // would immediately open the article a second time.
                                collectViewModel.reset();
                                viewModel.resetArticle();
                                getNavController().navigate(ResourceIds.id.action_artCoinTrackFragment_to_articleFragment,
                                        args.toBundle());
                            }
                        }
                    }
                });

        viewModel.getExpireInfoLiveData()
                .observe(this, new Observer<CoinExpireInfoDto>() {
                    @Override
                    public void onChanged(CoinExpireInfoDto expireInfo) {
                        if (expireInfo == null) {
                            return;
                        }

                        if (expireInfo != null && expireInfo.expiry != null && expireInfo.amount != null) {
                            binding.expireInfo.setText(String.format(getResources().getString(ResourceIds.string.art_coin_expired_message),
                                    formatter.format(expireInfo.amount),
                                    OpenArtsUtil.getInstance().getDateExpression(
                                            expireInfo.expiry.getTime(),
                                            false,
                                            false)));
                        } else {
                            binding.expireInfo.setVisibility(View.GONE);
                        }
                    }
                });

        // Clears any paging state left in the shared view model by an earlier visit, then loads
        // page 1 for the current filter.
        viewModel.resetCoinRecordPage();

        viewModel.getCoinRecord(1, currentType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets paging again when the fragment is gone, so the next instance starts clean even if
        // this one is recreated with the same activity.
        viewModel.resetCoinRecordPage();
    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The rows and scroll position are captured while the binding still holds the list, so
        // onViewCreated can restore them when the user comes back.
        saveRecyclerviewData();
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the cached balance at once, before the fresh request below completes, so the
        // label is not empty while it loads.
        if (viewModel.getRemainCoinAmountLiveData().getValue() != null) {
            binding.remainCoin
                    .setTextOn(viewModel.getRemainCoinAmountLiveData().getValue().remainingAmount == 0 ?
                            "0" : formatter.format(viewModel.getRemainCoinAmountLiveData().getValue().remainingAmount));

            binding.remainCoin
                    .setTextOff(viewModel.getRemainCoinAmountLiveData().getValue().remainingAmount == 0 ?
                            "0" : formatter.format(viewModel.getRemainCoinAmountLiveData().getValue().remainingAmount));

            binding.remainCoin
                    .setText(viewModel.getRemainCoinAmountLiveData().getValue().remainingAmount == 0 ?
                            "0" : formatter.format(viewModel.getRemainCoinAmountLiveData().getValue().remainingAmount));
        }

        // Expiry info and balance are requested again on every resume, so they reflect changes
        // made on other screens.
        viewModel.getCoinExpireInfo();
        viewModel.getCoinAmount();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These first loads are requested only when nothing is cached. onResume refreshes both
        // anyway right after this.
        if (viewModel.getRemainCoinAmountLiveData().getValue() == null) {
            viewModel.getCoinAmount();
        }

        if (viewModel.getExpireInfoLiveData().getValue() == null) {
            viewModel.getCoinExpireInfo();
        }

        binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        TabLayout.Tab all = binding.tabLayout.newTab();
        all.setText(getResources().getString(ResourceIds.string.art_coin_mission_track_tab_all));
        TabLayout.Tab got = binding.tabLayout.newTab();
        got.setText(getResources().getString(ResourceIds.string.art_coin_mission_track_tab_got));
        TabLayout.Tab used = binding.tabLayout.newTab();
        used.setText(getResources().getString(ResourceIds.string.art_coin_mission_track_tab_used));
        // The tabs must be added in this order for positions 0 to 2 to match the RECORD_TYPE
        // constants.
        binding.tabLayout.addTab(all);
        binding.tabLayout.addTab(got);
        binding.tabLayout.addTab(used);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Returns early when the tab already matches the filter. For example, after the
                // view is recreated with currentType 1, the select call below fires this with
                // position 1, and the saved rows are kept instead of being fetched again.
                if (currentType == tab.getPosition()) {
                    return;
                }

                ((ArtMissionTrackAdapter) binding.contentList.getAdapter()).setNewData(Lists.newArrayList());

                currentType = tab.getPosition();

                viewModel.getCoinRecord(1, currentType);
                // Expanding the app bar also re-enables pull-to-refresh through the offset
                // listener below.
                binding.appbarLayout.setExpanded(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Restores the tab for the saved filter after the listener is attached.
        binding.tabLayout.getTabAt(currentType).select();

        binding.instruction.setOnClickListener(view1 -> {
            // Starts the article, collection check and navigation chain handled by the observers
            // in onCreate.
            viewModel.getArticleById(INSTRUCTION_ARTICLE_ID);
        });

        // The adapter is built on the saved list, so rows kept from the previous view reappear
        // without a new request.
        adapter = new ArtMissionTrackAdapter(data, new ArtMissionTrackAdapter.ArtMissionTrackAdapterListener() {
            @Override
            public void onOrderIdClicked(String orderId) {
                // Records with no order id do not navigate.
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }

                if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artCoinTrackFragment) {
                    OrderDetailFragmentArgs args = new OrderDetailFragmentArgs
                            .Builder(orderId)
                            .build();
                    getNavController().navigate(ResourceIds.id.action_artCoinTrackFragment_to_orderDetailFragment,
                            args.toBundle());
                }
            }

            @Override
            public void onReturnDetailClicked(CoinRecordDto coin) {
                // Only records flagged with refund details open the dialog, starting at page 1 for
                // that order and sub number.
                if (coin.hasRefundDetail) {
                    viewModel.getCoinReturnDetail(coin.orderId, coin.subNumber, 1);
                }
            }
        });
        adapter.setLoadMoreView(new OpenArtsLoadMoreView());
        adapter.addFooterView(View.inflate(mContext, ResourceIds.layout.paging_footer, null));
        // The empty view is shown when the list has no rows, for example right after a tab change
        // until the first page arrives.
        adapter.setEmptyView(View.inflate(mContext, ResourceIds.layout.art_mission_empty_view, null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Does nothing until a first page has been received. Afterwards it requests the
                // page named by the last response, or ends paging when there is none.
                if (viewModel.getCoinRecordLiveData().getValue() == null) {
                    return;
                }

                if (viewModel.getCoinRecordLiveData().getValue().nextPage != null) {
                    viewModel.getCoinRecord(viewModel.getCoinRecordLiveData().getValue().nextPage, currentType);
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        }, binding.contentList);

        binding.contentList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.contentList.setAdapter(adapter);

        // Restores the first visible row saved in saveRecyclerviewData.
        if (currentIndex != -1) {
            binding.contentList.scrollToPosition(currentIndex);
        }

        binding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A zero offset means the app bar is fully expanded. Refresh is allowed only then,
                // so a downward drag on a collapsed bar expands the bar instead of reloading the
                // list.
                if (verticalOffset >= 0) {
                    binding.swipeRefreshLayout.setEnabled(true);
                } else {
                    binding.swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once. Progress is shown by the busy mask that the
                // data-status observer drives.
                binding.swipeRefreshLayout.setRefreshing(false);

                // The list is cleared before page 1 is requested because pages are appended, and
                // the balance is refreshed along with it.
                if (adapter == null) {
                    return;
                }

                adapter.setNewData(Lists.newArrayList());
                viewModel.getCoinRecord(1, currentType);
                viewModel.getCoinAmount();
            }
        });
    }

    /**
     * Builds the refund-detail dialog, with its own adapter and paging, inside a custom view. The
     * observer that calls this then fills the list and shows the dialog.
     */
    private void initAdapter() {
        View view = View.inflate(mContext, ResourceIds.layout.art_coin_return_detail_dialog, null);
        // This local adapter shadows the field of the same name. Only this dialog's list uses it.
        ArtCoinReturnAdapter adapter = new ArtCoinReturnAdapter(Lists.newArrayList());
        adapter.setLoadMoreView(new OpenArtsLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging reuses the order id and sub number from the last response, together with
                // its next page number.
                if (viewModel.getCoinReturnDetailLiveData().getValue() == null) {
                    return;
                }

                if (viewModel.getCoinReturnDetailLiveData().getValue().nextPage == null) {
                    adapter.loadMoreEnd(true);
                } else {
                    viewModel.getCoinReturnDetail(viewModel.getCoinReturnDetailLiveData().getValue().orderId,
                            viewModel.getCoinReturnDetailLiveData().getValue().subNum,
                            viewModel.getCoinReturnDetailLiveData().getValue().nextPage);
                }
            }
        }, (RecyclerView) view.findViewById(ResourceIds.id.dataList));

        view.findViewById(ResourceIds.id.confirmButton)
                .setOnClickListener(v -> returnDetailDialog.dismiss());

        ((RecyclerView) view.findViewById(ResourceIds.id.dataList))
                .setLayoutManager(new LinearLayoutManager(mContext));

        ((RecyclerView) view.findViewById(ResourceIds.id.dataList))
                .setAdapter(adapter);

        // Any earlier dialog is closed before the field is replaced.
        if (returnDetailDialog != null) {
            returnDetailDialog.dismiss();
        }

        returnDetailDialog = new MaterialDialog.Builder(mContext)
                .customView(view, false)
                .build();
        // On dismiss the view model's return info is reset, the rows are cleared and the list is
        // scrolled back to the top, so the next record opened starts fresh.
        returnDetailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                viewModel.resetCoinReturnInfo();
                adapter.setNewData(Lists.newArrayList());
                ((RecyclerView) view.findViewById(ResourceIds.id.dataList)).scrollToPosition(0);
            }
        });
        returnDetailDialog.show();
    }

    /**
     * Stores the adapter's rows and the first visible position for the next onViewCreated. The
     * check skips this when no adapter was ever attached.
     */
    private void saveRecyclerviewData() {
        if (binding.contentList.getAdapter() != null) {
            // The field now refers to the adapter's own row list, and the next adapter is built on
            // that list.
            data = adapter.getData();
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.contentList.getLayoutManager();
            currentIndex = layoutManager.findFirstVisibleItemPosition();
        }
    }
}
