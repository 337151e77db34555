/*
 * Shows a member's e-coupons in three tabbed lists (available, used and unavailable), each a paged
 * RecyclerView fed by an activity-scoped CouponViewModel. onCreate registers the observers and
 * requests the first load. The view model reports progress through a data-status LiveData, and the
 * observer copies the page held in the matching list LiveData into its adapter, ending paging when
 * nextPage is null. Scrolling to a list's end asks for the next page, and tapping a coupon's rule
 * fetches that rule so the rule observer can navigate to the rule screen. Because the view can be
 * destroyed while the fragment stays on the back stack, adapter contents, the current tab and the
 * scroll position are kept in fields and restored when the view is rebuilt.
 */
package edu.dalvotix.oa.plus.ticket.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.CouponFragBinding;
import edu.dalvotix.oa.plus.ticket.model.CouponDto;
import edu.dalvotix.oa.plus.ticket.model.CouponListDto;
import edu.dalvotix.oa.plus.ticket.model.CouponRuleDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;

import java.util.List;

/**
 * Relies on BaseFragment for mContext, the busy mask, the dialogs and getNavController, all used
 * below.
 */
public class CouponFragment extends BaseFragment {
    private static final String TAG = "CouponFragment";
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with that activity's other
     * fragments and keeps its LiveData values after this view, or this fragment, is gone;
     * onDestroy resets it.
     */
    private CouponViewModel viewModel;
    private CouponFragBinding binding;
    /**
     * Coupon whose rule was last requested; the item click sets it before calling
     * getCouponRuleById so the rule observer can pass it to the rule screen along with the fetched
     * rule.
     */
    private CouponDto couponToOpen = null;
    /**
     * Visible tab; it outlives the view, so onResume re-applies it, and initAdapter may overwrite
     * it from a pending app link.
     */
    private CouponDto.Category currentCategory = CouponDto.Category.AVAILABLE;
    /**
     * First visible row of the current tab's list, saved in onDestroyView and scrolled to in
     * initAdapter; -1 is RecyclerView.NO_POSITION, which findFirstVisibleItemPosition also returns
     * for an empty list.
     */
    private int currentIndex = -1;
    /**
     * Adapter contents captured in saveRecyclerviewData so the rebuilt view can show already
     * loaded pages; onCreate requests the list only once per fragment instance, not once per view.
     */
    private List<CouponDto> availableECoupons = Lists.newArrayList();
    private List<CouponDto> usedECoupons = Lists.newArrayList();
    private List<CouponDto> unavailableECoupons = Lists.newArrayList();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The observers take the fragment as lifecycle owner, so they stay registered while only
        // the view is destroyed and rebuilt; they reach the lists through binding, which each
        // onCreateView reassigns.
        viewModel = ViewModelProviders.of(getActivity()).get(CouponViewModel.class);
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                // The mask is dismissed for every status first, so only the PROCESSING branch
                // leaves it showing.
                dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    // Full reload, as from onCreate or pull-to-refresh: each list whose LiveData
                    // or data is null, or whose nextPage is null, is marked ended so no further
                    // page is requested. The no-argument loadMoreEnd keeps the end view visible,
                    // unlike the true form used when paging.
                    case DATA_STATUS_GET_COUPON_LIST_SUCCESS:
                        CouponAdapter availableAdapter = (CouponAdapter) binding.availableList.getAdapter();
                        CouponAdapter usedAdapter = (CouponAdapter) binding.usedList.getAdapter();
                        CouponAdapter unavailableAdapter = (CouponAdapter) binding.unavailableList.getAdapter();

                        // Emptying first stops a reload from appending page one after pages
                        // already shown; for example, two loaded pages become just the fresh first
                        // page.
                        availableAdapter.setNewData(Lists.newArrayList());
                        usedAdapter.setNewData(Lists.newArrayList());
                        unavailableAdapter.setNewData(Lists.newArrayList());

                        if(viewModel.getAvailableCouponListLiveData().getValue() == null || viewModel.getAvailableCouponListLiveData().getValue().data == null){
                            availableAdapter.loadMoreEnd();
                        }
                        else{
                            availableAdapter.addData(viewModel.getAvailableCouponListLiveData().getValue().data);
                            if(viewModel.getAvailableCouponListLiveData().getValue().nextPage == null){
                                availableAdapter.loadMoreEnd();
                            }
                        }

                        if(viewModel.getUsedCouponListLiveData().getValue() == null || viewModel.getUsedCouponListLiveData().getValue().data == null){
                            usedAdapter.loadMoreEnd();
                        }
                        else{
                            ((CouponAdapter)(binding.usedList.getAdapter())).addData(viewModel.getUsedCouponListLiveData().getValue().data);
                            if(viewModel.getUsedCouponListLiveData().getValue().nextPage == null){
                                usedAdapter.loadMoreEnd();
                            }
                        }

                        if(viewModel.getUnavailabeCouponListLiveData().getValue() == null || viewModel.getUnavailabeCouponListLiveData().getValue().data == null){
                            unavailableAdapter.loadMoreEnd();
                        }
                        else{
                            unavailableAdapter.addData(viewModel.getUnavailabeCouponListLiveData().getValue().data);
                            if(viewModel.getUnavailabeCouponListLiveData().getValue().nextPage == null){
                                unavailableAdapter.loadMoreEnd();
                            }
                        }

                        break;

                    // Next page for the available tab: its rows are appended to those shown.
                    // loadMoreComplete re-arms the trigger for the following page, while
                    // loadMoreEnd(true) stops paging once nextPage is null and hides the load-more
                    // view.
                    case DATA_STATUS_GET_AVAILABLE_COUPON_LIST_SUCCESS:
                        if(viewModel.getAvailableCouponListLiveData().getValue() != null){
                            availableAdapter = (CouponAdapter) binding.availableList.getAdapter();
                            if(viewModel.getAvailableCouponListLiveData().getValue().data != null){
                                availableAdapter.addData(viewModel.getAvailableCouponListLiveData().getValue().data);
                            }

                            if(viewModel.getAvailableCouponListLiveData().getValue().nextPage == null){
                                availableAdapter.loadMoreEnd(true);
                            }
                            else{
                                availableAdapter.loadMoreComplete();
                            }

                        }
                        break;
                    // Same paging step for the used tab.
                    case DATA_STATUS_GET_USED_COUPON_LIST_SUCCESS:
                        if(viewModel.getUsedCouponListLiveData().getValue() != null){
                            usedAdapter = (CouponAdapter) binding.usedList.getAdapter();
                            if(viewModel.getUsedCouponListLiveData().getValue().data != null){
                                usedAdapter.addData(viewModel.getUsedCouponListLiveData().getValue().data);
                            }

                            if(viewModel.getUsedCouponListLiveData().getValue().nextPage == null){
                                usedAdapter.loadMoreEnd(true);
                            }
                            else{
                                usedAdapter.loadMoreComplete();
                            }

                        }
                        break;

                    // Same paging step for the unavailable tab.
                    case DATA_STATUS_GET_UNAVAILABLE_COUPON_LIST_SUCCESS:
                        if(viewModel.getUnavailabeCouponListLiveData().getValue() != null){
                            unavailableAdapter = (CouponAdapter)binding.unavailableList.getAdapter();
                            if(viewModel.getUnavailabeCouponListLiveData().getValue().data != null){
                                unavailableAdapter.addData(viewModel.getUnavailabeCouponListLiveData().getValue().data);
                            }

                            if(viewModel.getUnavailabeCouponListLiveData().getValue().nextPage == null){
                                unavailableAdapter.loadMoreEnd(true);
                            }
                            else{
                                unavailableAdapter.loadMoreComplete();
                            }

                        }
                        break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // An error with a null code skips both the handling and clearErrorMessage, so it
                // stays in the LiveData untouched.
                if(errorData != null && errorData.getErrorMessageDto() != null) {
                    if (errorData.getErrorMessageDto().code != null) {
                        switch (errorData.getErrorMessageDto().code) {
                            // Incomplete profile: the server message is toasted and, when
                            // safeToNavigation allows it for this fragment's destination, the
                            // member-attribute sign-up screen opens with three empty arguments.
                            case ServerErrorCode.ProfileNotCompleteAuthError:
                                Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                                if (safeToNavigation(ResourceIds.id.couponFragment)) {
                                    MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                    getNavController().navigate(ResourceIds.id.action_couponFragment_to_memberAttributeSignUpFragment, args.toBundle());
                                }
                                break;
                            // Unauthorized shows nothing here but is still cleared below.
                            case ServerErrorCode.Unauthorized:
                                break;
                            case ServerErrorCode.NO_INTERNET_ERROR:
                                // Checking for an open dialog keeps repeated offline errors from
                                // stacking dialogs.
                                if(isConfirmDialogShowing() == false) {
                                    showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                                }
                                break;
                            default:
                                showDefaultErrorMessage();
                                break;
                        }
                        // Clearing after handling keeps the same error from being handled a second
                        // time.
                        viewModel.clearErrorMessage();
                    }
                }
            }
        });

        viewModel.getCouponRuleLiveData().observe(this, new Observer<CouponRuleDto>() {
            @Override
            public void onChanged(CouponRuleDto couponRuleDto) {
                // A null rule carries nothing to show and is skipped.
                if (couponRuleDto == null) {
                    return;
                }

                // Navigation happens only while this fragment is attached and is the current
                // destination, so a rule that arrives after the user has moved on does not trigger
                // navigation from another screen.
                if (CouponFragment.this.isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.couponFragment) {
                    CouponRuleFragmentArgs args = (new CouponRuleFragmentArgs.Builder(couponRuleDto, couponToOpen)).build();
                    // The held rule is cleared before navigating so the activity-scoped LiveData
                    // does not hand the same rule to a later observer, which would reopen the rule
                    // screen.
                    viewModel.resetCouponRule();
                    getNavController().navigate(ResourceIds.id.action_couponFragment_to_couponRuleFragment, args.toBundle());
                }
            }
        });

        // First load for all three tabs; its result arrives as
        // DATA_STATUS_GET_COUPON_LIST_SUCCESS.
        viewModel.getCouponList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new binding comes with every view; initAdapter must follow it because it attaches
        // fresh adapters to these lists.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.coupon_frag, container, false);

        // Adapters are recreated with each view and refilled from the saved lists, so the
        // observers always reach the current adapters through binding.
        initAdapter();

        binding.availableList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.usedList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.unavailableList.setLayoutManager(new LinearLayoutManager(mContext));

        // All three lists get the same spacing: four dp values converted to pixels for the current
        // screen density.
        binding.availableList.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 15), OpenArtsUtil.getInstance().dpToPx(mContext, 15), OpenArtsUtil.getInstance().dpToPx(mContext, 7), OpenArtsUtil.getInstance().dpToPx(mContext, 8)));
        binding.usedList.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 15), OpenArtsUtil.getInstance().dpToPx(mContext, 15), OpenArtsUtil.getInstance().dpToPx(mContext, 7), OpenArtsUtil.getInstance().dpToPx(mContext, 8)));
        binding.unavailableList.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 15), OpenArtsUtil.getInstance().dpToPx(mContext, 15), OpenArtsUtil.getInstance().dpToPx(mContext, 7), OpenArtsUtil.getInstance().dpToPx(mContext, 8)));

        return binding.getRoot();
    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model lives as long as the activity, so its coupon state is reset here and is
        // not carried into later use of the shared view model.
        viewModel.reset();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Captures list contents and scroll position before the view is gone, since the next
        // onCreateView builds fresh adapters.
        saveRecyclerviewData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the remembered or app-link tab to the new view, because list visibility and
        // tab colours are set on views that were rebuilt.
        switchCategory(currentCategory);

        // The rebuilt adapters start with paging open, so a list whose last page is already loaded
        // is marked ended again; otherwise scrolling to its bottom would fire another request. A
        // null LiveData value leaves the adapter as it is.
        if(viewModel.getAvailableCouponListLiveData().getValue() != null && viewModel.getAvailableCouponListLiveData().getValue().nextPage == null){
            ((CouponAdapter)(binding.availableList.getAdapter())).loadMoreEnd();
        }

        if(viewModel.getUsedCouponListLiveData().getValue() != null && viewModel.getUsedCouponListLiveData().getValue().nextPage == null){
            ((CouponAdapter)(binding.usedList.getAdapter())).loadMoreEnd();
        }

        if(viewModel.getUnavailabeCouponListLiveData().getValue() != null && viewModel.getUnavailabeCouponListLiveData().getValue().nextPage == null){
            ((CouponAdapter)(binding.unavailableList.getAdapter())).loadMoreEnd();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.backButton.setOnClickListener((v)->{
            if(isAdded()){
                getNavController().popBackStack();
            }
        });

        binding.available.setOnClickListener((v)->{
            switchCategory(CouponDto.Category.AVAILABLE);
        });

        binding.used.setOnClickListener((v)->{
            switchCategory(CouponDto.Category.USED);
        });

        binding.unavailable.setOnClickListener((v)->{
            switchCategory(CouponDto.Category.UNAVAILABLE);
        });

        // The refresh spinner stops at once; the reload reaches the lists through
        // DATA_STATUS_GET_COUPON_LIST_SUCCESS, which empties and refills all three.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getCouponList();
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        ((CouponAdapter)(binding.availableList.getAdapter())).setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The adapter calls this when the list is scrolled to its end. If there is a
                // nextPage, that page is requested and its rows arrive through
                // DATA_STATUS_GET_AVAILABLE_COUPON_LIST_SUCCESS; without one, paging is closed and
                // the load-more view hidden.
                if (viewModel.getAvailableCouponListLiveData().getValue().nextPage != null) {
                    viewModel.getAvailableCouponList(viewModel.getAvailableCouponListLiveData().getValue().nextPage);
                } else {
                    ((CouponAdapter)(binding.availableList.getAdapter())).loadMoreEnd(true);
                }
            }
        }, binding.availableList);

        ((CouponAdapter)(binding.usedList.getAdapter())).setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same paging request for the used list, answered by
                // DATA_STATUS_GET_USED_COUPON_LIST_SUCCESS.
                if (viewModel.getUsedCouponListLiveData().getValue().nextPage != null) {
                    viewModel.getUsedCouponList(viewModel.getUsedCouponListLiveData().getValue().nextPage);
                } else {
                    ((CouponAdapter)(binding.usedList.getAdapter())).loadMoreEnd(true);
                }
            }
        }, binding.usedList);

        ((CouponAdapter)(binding.unavailableList.getAdapter())).setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same paging request for the unavailable list, answered by
                // DATA_STATUS_GET_UNAVAILABLE_COUPON_LIST_SUCCESS.
                if (viewModel.getUnavailabeCouponListLiveData().getValue().nextPage != null) {
                    viewModel.getUnavailableCouponList(viewModel.getUnavailabeCouponListLiveData().getValue().nextPage);
                } else {
                    ((CouponAdapter)(binding.unavailableList.getAdapter())).loadMoreEnd(true);
                }
            }
        }, binding.unavailableList);
    }

    /**
     * Inflates a new empty-state view on each call, because a View can have only one parent and
     * each adapter needs its own; the message matches the given tab.
     */
    private View getEmptyView(CouponDto.Category category) {
        View emptyView = View.inflate(mContext, ResourceIds.layout.coupon_list_empty_view, null);
        TextView emptyMsg = emptyView.findViewById(ResourceIds.id.emptyMessage);

        switch(category){
            case AVAILABLE:
                emptyMsg.setText(getResources().getString(ResourceIds.string.ecoupon_avialable_list_empty));
                break;
            case USED:
                emptyMsg.setText(getResources().getString(ResourceIds.string.ecoupon_used_list_empty));
                break;
            case UNAVAILABLE:
                emptyMsg.setText(getResources().getString(ResourceIds.string.ecoupon_unavialable_list_empty));
                break;
        }

        return emptyView;
    }

    /**
     * Builds one adapter per tab, restores saved rows, wires rule taps, load-more, empty and
     * footer views, then applies a pending app link and the saved scroll position. Runs on every
     * onCreateView.
     */
    private void initAdapter(){
        CouponAdapter availableAdapter = new CouponAdapter(Lists.newArrayList());
        CouponAdapter usedAdapter =  new CouponAdapter(Lists.newArrayList());
        CouponAdapter unavailableAdapter =  new CouponAdapter(Lists.newArrayList());

        // Saved lists are used only when they hold rows; on the first view all three are empty, so
        // the adapters stay empty until the first load returns.
        if(availableECoupons.isEmpty() == false) {
            availableAdapter.setNewData(availableECoupons);
            availableAdapter.notifyDataSetChanged();
        }

        if(usedECoupons.isEmpty() == false) {
            usedAdapter.setNewData(usedECoupons);
            usedAdapter.notifyDataSetChanged();
        }

        if(unavailableECoupons.isEmpty() == false) {
            unavailableAdapter.setNewData(unavailableECoupons);
            unavailableAdapter.notifyDataSetChanged();
        }

        // Only a tap on the rule child view reacts: the tapped coupon is stored before its rule is
        // requested, because the rule observer later reads it.
        availableAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == ResourceIds.id.rule){
                    couponToOpen = (CouponDto) adapter.getData().get(position);
                    viewModel.getCouponRuleById(couponToOpen.ecouponId);
                }
            }
        });

        // Same rule-tap handling for used coupons.
        usedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == ResourceIds.id.rule){
                    couponToOpen = (CouponDto) adapter.getData().get(position);
                    viewModel.getCouponRuleById(couponToOpen.ecouponId);
                }
            }
        });

        // Same rule-tap handling for unavailable coupons.
        unavailableAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == ResourceIds.id.rule){
                    couponToOpen = (CouponDto) adapter.getData().get(position);
                    viewModel.getCouponRuleById(couponToOpen.ecouponId);
                }
            }
        });

        availableAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
        usedAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
        unavailableAdapter.setLoadMoreView(new OpenArtsLoadMoreView());

        // Each adapter gets its own empty view and its own inflated paging footer, since one View
        // cannot sit in two lists.
        availableAdapter.setEmptyView(getEmptyView(CouponDto.Category.AVAILABLE));
        availableAdapter.addFooterView(View.inflate(mContext, ResourceIds.layout.paging_footer, null));
        usedAdapter.setEmptyView(getEmptyView(CouponDto.Category.USED));
        usedAdapter.addFooterView(View.inflate(mContext, ResourceIds.layout.paging_footer, null));
        unavailableAdapter.setEmptyView(getEmptyView(CouponDto.Category.UNAVAILABLE));
        unavailableAdapter.addFooterView(View.inflate(mContext, ResourceIds.layout.paging_footer, null));

        binding.availableList.setAdapter(availableAdapter);
        binding.usedList.setAdapter(usedAdapter);
        binding.unavailableList.setAdapter(unavailableAdapter);

        // Select the tab requested by a pending e-coupon app link, then consume the link
        if (CoreSharedHelper.getInstance().getEcouponAppLinks() != null) {
            // Any other tab value leaves currentCategory unchanged, but the link is still cleared
            // below.
            if ("TAB1".equals(CoreSharedHelper.getInstance().getEcouponAppLinks().getQueryParameter("tab"))) {
                currentCategory = CouponDto.Category.AVAILABLE;
            } else if ("TAB2".equals(CoreSharedHelper.getInstance().getEcouponAppLinks().getQueryParameter("tab"))) {
                currentCategory = CouponDto.Category.USED;
            } else if ("TAB3".equals(CoreSharedHelper.getInstance().getEcouponAppLinks().getQueryParameter("tab"))) {
                currentCategory = CouponDto.Category.UNAVAILABLE;
            }
            CoreSharedHelper.getInstance().setECouponAppLinks(null);
        }

        // Only the current tab's list is scrolled, matching saveRecyclerviewData, which saves the
        // index for that tab alone.
        switch(currentCategory){
            case AVAILABLE:
                binding.availableList.scrollToPosition(currentIndex);
                break;
            case USED:
                binding.usedList.scrollToPosition(currentIndex);
                break;
            case UNAVAILABLE:
                binding.unavailableList.scrollToPosition(currentIndex);
                break;
        }

    }

    /**
     * Runs from onDestroyView while binding still points at the old view. The index is read only
     * from the visible tab's list, so the other tabs reopen at their top.
     */
    private void saveRecyclerviewData() {
        availableECoupons = ((CouponAdapter)binding.availableList.getAdapter()).getData();
        usedECoupons = ((CouponAdapter)binding.usedList.getAdapter()).getData();
        unavailableECoupons = ((CouponAdapter)binding.unavailableList.getAdapter()).getData();

        switch(currentCategory){
            case AVAILABLE:
                currentIndex = ((LinearLayoutManager)binding.availableList.getLayoutManager()).findFirstVisibleItemPosition();
                break;
            case USED:
                currentIndex = ((LinearLayoutManager)binding.usedList.getLayoutManager()).findFirstVisibleItemPosition();
                break;
            case UNAVAILABLE:
                currentIndex = ((LinearLayoutManager)binding.unavailableList.getLayoutManager()).findFirstVisibleItemPosition();
                break;
        }

    }

    /**
     * Shows exactly one list and gives its tab label the active colour, the other two labels
     * getting the secondary colour; it also records the choice in currentCategory so it survives a
     * view rebuild.
     */
    private void switchCategory(CouponDto.Category category) {
        switch(category){
            case AVAILABLE:
                currentCategory = CouponDto.Category.AVAILABLE;
                binding.availableList.setVisibility(View.VISIBLE);
                binding.usedList.setVisibility(View.GONE);
                binding.unavailableList.setVisibility(View.GONE);

                binding.available.setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
                binding.used.setTextColor(getResources().getColor(ResourceIds.color.common_text_secondary, null));
                binding.unavailable.setTextColor(getResources().getColor(ResourceIds.color.common_text_secondary, null));
                break;

            case USED:
                currentCategory = CouponDto.Category.USED;
                binding.availableList.setVisibility(View.GONE);
                binding.usedList.setVisibility(View.VISIBLE);
                binding.unavailableList.setVisibility(View.GONE);

                binding.available.setTextColor(getResources().getColor(ResourceIds.color.common_text_secondary, null));
                binding.used.setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
                binding.unavailable.setTextColor(getResources().getColor(ResourceIds.color.common_text_secondary, null));
                break;

            case UNAVAILABLE:
                currentCategory = CouponDto.Category.UNAVAILABLE;
                binding.availableList.setVisibility(View.GONE);
                binding.usedList.setVisibility(View.GONE);
                binding.unavailableList.setVisibility(View.VISIBLE);

                binding.available.setTextColor(getResources().getColor(ResourceIds.color.common_text_secondary, null));
                binding.used.setTextColor(getResources().getColor(ResourceIds.color.common_text_secondary, null));
                binding.unavailable.setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
                break;
        }
    }
}
