/*
 * Shows orders in four tabbed lists. Each list is a RecyclerView with its own adapter, scroll
 * offset and saved data list, and is filled page by page from an activity-scoped OrderViewModel.
 * onCreate registers the LiveData observers and asks for page 1 of the tab given in the navigation
 * arguments; onViewCreated then builds the tabs, adapters and listeners, and each list emission
 * appends one page. Scrolling to the end asks for nextPage, while a tab change or a swipe refresh
 * clears the lists and starts again at page 1. When the view is destroyed and rebuilt,
 * onDestroyView saves the adapters' data and onViewStateRestored restores it along with the scroll
 * position.
 */
package edu.dalvotix.oa.plus.ticket.order;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.OrderFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.model.OrderDto;
import edu.dalvotix.oa.plus.ticket.model.OrderListDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;

import java.util.List;

/**
 * Acts as its own tab listener, but only after onViewCreated adds it, so tab selections made while
 * building or restoring the view do not clear and reload the lists.
 */
public class OrderFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

	private static final String TAG = "OrderFragment";

	/**
	 * Set in onCreateView. The observers registered in onCreate use it, which works because
	 * LiveData dispatches only once this fragment is at least started, after the view exists.
	 */
	private OrderFragBinding binding;
	/**
	 * Taken from the activity's ViewModelProvider, so its LiveData values outlive this fragment's
	 * view and even this fragment; onDestroy and clearData reset them so stale pages are not
	 * handed to a later instance.
	 */
	private OrderViewModel viewModel;
	/**
	 * One adapter per tab, all built in initAdapter; the list observers append pages to them and
	 * onTabSelected and swipe refresh empty them.
	 */
	private OrderAdapter orderTotalAdapter;
	private OrderAdapter orderPayingAdapter;
	private OrderAdapter orderCompleteAdapter;
	private OrderAdapter orderFailAdapter;
	/**
	 * The tab argument of viewModel.getOrderList and the values onTabSelected compares tab.getPosition()
	 * against. As final ints with constant initialisers, they can serve as case labels.
	 */
	private final int TAB_TOTAL = 0;
	private final int TAB_PAYING = 1;
	private final int TAB_COMPLETE = 2;
	private final int TAB_FAIL = 3;
	/**
	 * Comes from the navigation arguments in onCreate and is then changed only by onTabSelected.
	 * The data status observer and onViewStateRestored use it to decide which of the four lists is
	 * visible.
	 */
	private int currentTabIndex = 0;
	/**
	 * Running sums of each list's vertical scroll in pixels. Scrolling down 300 and then up 100
	 * leaves 200, which onViewStateRestored passes as -200 to scrollToPositionWithOffset on item
	 * 0, giving back the same position. Tab changes and refreshes set them to 0.
	 */
	private int totalOffset = 0;
	private int payingOffset = 0;
	private int completeOffset = 0;
	private int failOffset = 0;
	/**
	 * Filled by saveRecyclerviewData when the view is torn down, and handed back to the rebuilt
	 * adapters in onViewStateRestored; the fields live on because the fragment instance outlives
	 * its view.
	 */
	private List<OrderDto> currentTotalListData = Lists.newArrayList();
	private List<OrderDto> currentPayingListData = Lists.newArrayList();
	private List<OrderDto> currentCompleteListData = Lists.newArrayList();
	private List<OrderDto> currentFailListData = Lists.newArrayList();

	/**
	 * Builds the view shown when the list of the given tab is empty.
	 * @param type tab type
	 * @return emptyView
	 */
	private View getEmptyView(int type) {
		// A fresh view is inflated on each call, so every adapter gets its own empty view; one
		// View cannot have two parents.
		View emptyView = View.inflate(mContext, ResourceIds.layout.common_empty_view, null);
		String message = "";
		switch (type) {
			case TAB_TOTAL:
				message = getResources().getString(ResourceIds.string.order_empty);
				break;
			case TAB_PAYING:
				message = getResources().getString(ResourceIds.string.order_paying_empty);
				break;
			case TAB_COMPLETE:
				message = getResources().getString(ResourceIds.string.order_complete_empty);
				break;
			case TAB_FAIL:
				message = getResources().getString(ResourceIds.string.order_fail_empty);
				break;
		}
		final TextView messageView = emptyView.findViewById(ResourceIds.id.message);
		messageView.setText(message);
		View action = emptyView.findViewById(ResourceIds.id.action);
		// Leaves the order screen for the browse destination. The cast requires the host activity
		// to be MainActivity, or it throws ClassCastException.
		action.setOnClickListener(v -> {
			viewModel.reset();
			MainActivity model = ((MainActivity) getActivity());
			model.setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
		});
		return emptyView;
	}

	private View getFooter() {
		return View.inflate(mContext, ResourceIds.layout.paging_footer, null);
	}

	private void initAdapter() {
		// Created with null data, which BaseQuickAdapter treats as an empty list; the same setup
		// is repeated below for the paying, complete and fail lists.
		orderTotalAdapter = new OrderAdapter(null);

		orderTotalAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
		orderTotalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// With no page loaded yet there is no nextPage to ask for, so the list is hidden
				// and no request is sent.
				if (viewModel.getOrderTotalListLiveData().getValue() == null) {
					binding.totalList.setVisibility(View.INVISIBLE);
					return;
				}
				viewModel.getOrderList(TAB_TOTAL, viewModel.getOrderTotalListLiveData().getValue().nextPage);
			}
		}, binding.totalList);

		orderTotalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The destination check stops a second quick tap, or a tap after leaving this
				// screen, from running the action from the wrong destination, where NavController
				// would throw because the action is not found.
				if (OrderFragment.this.isAdded()
						&& getNavController().getCurrentDestination().getId() == ResourceIds.id.orderFragment) {
					OrderDto order = (OrderDto) adapter.getData().get(position);
					OrderDetailFragmentArgs orderDetailFragArgs = new OrderDetailFragmentArgs.Builder((order.orderId)).build();
					getNavController().navigate(ResourceIds.id.action_orderFragment_to_orderDetailFragment, orderDetailFragArgs.toBundle());
				}
			}
		});

		// Also sets the footer here so it shows from the start; when the last page arrives the
		// list observer replaces it with setFooterView.
		orderTotalAdapter.addFooterView(getFooter());

		binding.totalList.setLayoutManager(new LinearLayoutManager(mContext));
		// Every list is spaced by 10 dp converted to pixels for this device.
		final int topBottomSpace = OpenArtsUtil.getInstance().dpToPx(mContext, 10);
		binding.totalList.addItemDecoration(new OAPlusItemDecoration(0, 0,
			topBottomSpace, 0));
		binding.totalList.setAdapter(orderTotalAdapter);

		orderPayingAdapter = new OrderAdapter(null);

		orderPayingAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
		orderPayingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				if (viewModel.getOrderPayingListLiveData().getValue() == null) {
					binding.payingList.setVisibility(View.INVISIBLE);
					return;
				}
				viewModel.getOrderList(TAB_PAYING, viewModel.getOrderPayingListLiveData().getValue().nextPage);
			}
		}, binding.payingList);

		orderPayingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (OrderFragment.this.isAdded()
						&& getNavController().getCurrentDestination().getId() == ResourceIds.id.orderFragment) {
					OrderDto order = (OrderDto) adapter.getData().get(position);
					OrderDetailFragmentArgs orderDetailFragArgs = new OrderDetailFragmentArgs.Builder((order.orderId)).build();
					getNavController().navigate(ResourceIds.id.action_orderFragment_to_orderDetailFragment, orderDetailFragArgs.toBundle());
				}
			}
		});

		orderPayingAdapter.addFooterView(getFooter());

		binding.payingList.setLayoutManager(new LinearLayoutManager(mContext));
		final int payingTopBottomSpace = OpenArtsUtil.getInstance().dpToPx(mContext, 10);
		binding.payingList.addItemDecoration(new OAPlusItemDecoration(0, 0,
			payingTopBottomSpace, 0));
		binding.payingList.setAdapter(orderPayingAdapter);

		orderCompleteAdapter = new OrderAdapter(null);

		orderCompleteAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
		orderCompleteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				if (viewModel.getOrderCompleteListLiveData().getValue() == null) {
					binding.completeList.setVisibility(View.INVISIBLE);
					return;
				}
				viewModel.getOrderList(TAB_COMPLETE, viewModel.getOrderCompleteListLiveData().getValue().nextPage);
			}
		}, binding.completeList);

		orderCompleteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (OrderFragment.this.isAdded()
						&& getNavController().getCurrentDestination().getId() == ResourceIds.id.orderFragment) {
					OrderDto order = (OrderDto) adapter.getData().get(position);
					OrderDetailFragmentArgs orderDetailFragArgs = new OrderDetailFragmentArgs.Builder((order.orderId)).build();
					getNavController().navigate(ResourceIds.id.action_orderFragment_to_orderDetailFragment, orderDetailFragArgs.toBundle());
				}
			}
		});

		orderCompleteAdapter.addFooterView(getFooter());

		binding.completeList.setLayoutManager(new LinearLayoutManager(mContext));
		final int completeTopBottomSpace = OpenArtsUtil.getInstance().dpToPx(mContext, 10);
		binding.completeList.addItemDecoration(new OAPlusItemDecoration(0, 0,
			completeTopBottomSpace, 0));
		binding.completeList.setAdapter(orderCompleteAdapter);

		orderFailAdapter = new OrderAdapter(null);

		orderFailAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
		orderFailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				if (viewModel.getOrderFailListLiveData().getValue() == null) {
					binding.failList.setVisibility(View.INVISIBLE);
					return;
				}
				viewModel.getOrderList(TAB_FAIL, viewModel.getOrderFailListLiveData().getValue().nextPage);
			}
		}, binding.failList);

		orderFailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (OrderFragment.this.isAdded()
						&& getNavController().getCurrentDestination().getId() == ResourceIds.id.orderFragment) {
					OrderDto order = (OrderDto) adapter.getData().get(position);
					OrderDetailFragmentArgs orderDetailFragArgs = new OrderDetailFragmentArgs.Builder((order.orderId)).build();
					getNavController().navigate(ResourceIds.id.action_orderFragment_to_orderDetailFragment, orderDetailFragArgs.toBundle());
				}
			}
		});

		orderFailAdapter.addFooterView(getFooter());

		binding.failList.setLayoutManager(new LinearLayoutManager(mContext));
		final int failTopBottomSpace = OpenArtsUtil.getInstance().dpToPx(mContext, 10);
		binding.failList.addItemDecoration(new OAPlusItemDecoration(0, 0,
			failTopBottomSpace, 0));
		binding.failList.setAdapter(orderFailAdapter);
	}

	private void saveRecyclerviewData() {
		// Must run before viewModel.reset in onDestroyView, while the old adapters still hold
		// their rows.
		currentTotalListData = ((OrderAdapter) binding.totalList.getAdapter()).getData();
		currentPayingListData = ((OrderAdapter) binding.payingList.getAdapter()).getData();
		currentCompleteListData = ((OrderAdapter) binding.completeList.getAdapter()).getData();
		currentFailListData = ((OrderAdapter) binding.failList.getAdapter()).getData();
	}

	/**
	 * Empties all four list LiveData values in the shared model; onCreate calls it before
	 * registering observers, so the observers do not replay pages left from an earlier visit.
	 */
	public void clearData() {
		viewModel.resetOrderTotalList();
		viewModel.resetOrderPayingList();
		viewModel.resetOrderCompleteList();
		viewModel.resetOrderFailList();
	}

	@Override
	protected NavBarState getNavBarState() {
		return NavBarState.HIDE;
	}

	@Override
	protected void initTalkBack() {
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tab index arrives through the navigation arguments; a value of -1 is mapped to the
		// first tab when the tabs are built in onViewCreated.
		currentTabIndex = OrderFragmentArgs.fromBundle(getArguments()).getTabIndex();
		viewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);

		if(currentTabIndex == TAB_PAYING) {
			clearData();
		}

		viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
			@Override
			public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
				// Any mask from a previous status is cleared first, so only PROCESSING ends with
				// the mask showing.
				dismissBusyMask();
				switch (dataStatus) {
					case DATA_STATUS_PROCESSING:
						showBusyMask();
						break;
					case DATA_STATUS_MAINTAINING:
						showMaintainDialog();
						break;
					case DATA_STATUS_GET_ORDER_LIST_SUCCESS:
					case DATA_STATUS_GET_ORDER_LIST_FAIL:
						// Both success and failure end a pull-to-refresh and show only the current
						// tab's list, since onTabSelected and refresh leave all four hidden.
						binding.swipeRefreshLayout.setRefreshing(false);
						switch (currentTabIndex) {
							case TAB_TOTAL:
								binding.totalList.setVisibility(View.VISIBLE);
								binding.payingList.setVisibility(View.GONE);
								binding.completeList.setVisibility(View.GONE);
								binding.failList.setVisibility(View.GONE);
								break;
							case TAB_PAYING:
								binding.totalList.setVisibility(View.GONE);
								binding.payingList.setVisibility(View.VISIBLE);
								binding.completeList.setVisibility(View.GONE);
								binding.failList.setVisibility(View.GONE);
								break;
							case TAB_COMPLETE:
								binding.totalList.setVisibility(View.GONE);
								binding.payingList.setVisibility(View.GONE);
								binding.completeList.setVisibility(View.VISIBLE);
								binding.failList.setVisibility(View.GONE);
								break;
							case TAB_FAIL:
								binding.totalList.setVisibility(View.GONE);
								binding.payingList.setVisibility(View.GONE);
								binding.completeList.setVisibility(View.GONE);
								binding.failList.setVisibility(View.VISIBLE);
								break;
						}
						break;
					case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
						// Resets the status to a value that matches no case here before the dialog
						// is shown.
						viewModel.resetDataStatus();
						showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
							getResources().getString(ResourceIds.string.common_server_side_error_message));
						break;
				}
			}
		});

		viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
			@Override
			public void onChanged(BaseViewModel.ErrorData errorData) {
				dismissBusyMask();
				// A missing error object, message DTO or code is ignored, and such an error is
				// also not cleared.
				if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
					return;
				}
				switch (errorData.getErrorMessageDto().code) {
					// Unauthorized shows nothing here; onResume's cached sign-in is what routes to
					// the auth screen.
					case ServerErrorCode.Unauthorized:
						break;
					case ServerErrorCode.NO_INTERNET_ERROR:
						// Skipped while a confirm dialog is already showing, so repeated offline
						// errors do not stack dialogs.
						if(!isConfirmDialogShowing()) {
							showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
								getResources().getString(ResourceIds.string.common_command_fail_message));
						}
						break;
					case ServerErrorCode.ProfileNotCompleteAuthError:
						Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
						if(safeToNavigation(ResourceIds.id.orderFragment)) {
							// The member sign-up screen is opened with three empty strings as its
							// arguments.
							MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("","","").build();
							getNavController().navigate(ResourceIds.id.action_orderFragment_to_memberAttributeSignUpFragment, args.toBundle());
						}
						break;
					default:
						showDefaultErrorMessage();
						break;
				}
				// Every code that reaches the switch is cleared afterwards, so the same error is
				// not shown twice when the observer is attached again.
				viewModel.clearErrorMessage();
			}
		});

		viewModel.getOrderTotalListLiveData().observe(this, new Observer<OrderListDto>() {
			@Override
			public void onChanged(OrderListDto orderListDto) {
				// A reset list comes through as null, which means there is nothing to append.
				if (orderListDto == null) {
					return;
				}
				// The empty view is attached only after the first page arrives, so the empty
				// message does not show while the first request is still loading.
				if (orderTotalAdapter.getEmptyView() == null) {
					orderTotalAdapter.setEmptyView(getEmptyView(TAB_TOTAL));
				}
				// Each emission is one page and is appended. Page 1 after a clear starts a new
				// list, and later pages extend it.
				orderTotalAdapter.addData(orderListDto.orderList);
				// loadMoreComplete turns load-more back on, so reaching the end calls the listener
				// for nextPage; loadMoreEnd stops it, and the paging footer marks the end of the
				// list.
				if (orderListDto.hasNextPage()) {
					orderTotalAdapter.loadMoreComplete();
				} else {
					orderTotalAdapter.loadMoreEnd();
					orderTotalAdapter.setFooterView(getFooter());
				}
			}
		});

		viewModel.getOrderPayingListLiveData().observe(this, new Observer<OrderListDto>() {
			@Override
			public void onChanged(OrderListDto orderListDto) {
				if (orderListDto == null) {
					return;
				}
				if (orderPayingAdapter.getEmptyView() == null) {
					orderPayingAdapter.setEmptyView(getEmptyView(TAB_PAYING));
				}
				orderPayingAdapter.addData(orderListDto.orderList);
				if (orderListDto.hasNextPage()) {
					orderPayingAdapter.loadMoreComplete();
				} else {
					orderPayingAdapter.loadMoreEnd();
					orderPayingAdapter.setFooterView(getFooter());
				}
			}
		});

		viewModel.getOrderCompleteListLiveData().observe(this, new Observer<OrderListDto>() {
			@Override
			public void onChanged(OrderListDto orderListDto) {
				if (orderListDto == null) {
					return;
				}
				if (orderCompleteAdapter.getEmptyView() == null) {
					orderCompleteAdapter.setEmptyView(getEmptyView(TAB_COMPLETE));
				}
				orderCompleteAdapter.addData(orderListDto.orderList);
				if (orderListDto.hasNextPage()) {
					orderCompleteAdapter.loadMoreComplete();
				} else {
					orderCompleteAdapter.loadMoreEnd();
					orderCompleteAdapter.setFooterView(getFooter());
				}
			}
		});

		viewModel.getOrderFailListLiveData().observe(this, new Observer<OrderListDto>() {
			@Override
			public void onChanged(OrderListDto orderListDto) {
				if (orderListDto == null) {
					return;
				}
				if (orderFailAdapter.getEmptyView() == null) {
					orderFailAdapter.setEmptyView(getEmptyView(TAB_FAIL));
				}
				orderFailAdapter.addData(orderListDto.orderList);
				if (orderListDto.hasNextPage()) {
					orderFailAdapter.loadMoreComplete();
				} else {
					orderFailAdapter.loadMoreEnd();
					orderFailAdapter.setFooterView(getFooter());
				}
			}
		});

		// Toggles the hasPaying view and ignores a null value, which is what a reset gives.
		viewModel.getHasOrderWaitForPayLiveData().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean hasOrderWaitForPay) {
				if (hasOrderWaitForPay == null) {
					return;
				}
				binding.hasPaying.setVisibility(hasOrderWaitForPay ? View.VISIBLE : View.GONE);
			}
		});

		// Only the starting tab is fetched here. The other tabs load when they are selected or on
		// a swipe refresh.
		switch (currentTabIndex) {
			case TAB_TOTAL:
				viewModel.getOrderList(TAB_TOTAL, 1);
				break;
			case TAB_PAYING:
				viewModel.getOrderList(TAB_PAYING, 1);
				break;
			case TAB_COMPLETE:
				viewModel.getOrderList(TAB_COMPLETE, 1);
				break;
			case TAB_FAIL:
				viewModel.getOrderList(TAB_FAIL, 1);
				break;
		}

		viewModel.hasOrderWaitForPay();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The binding must exist before onViewCreated, which builds the tabs and calls initAdapter
		// through it.
		binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.order_frag, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The lists and the pay flag live in the activity-scoped model, so they are reset here;
		// otherwise a later OrderFragment would replay old pages into its observers, which append
		// them.
		viewModel.resetOrderTotalList();
		viewModel.resetOrderPayingList();
		viewModel.resetOrderCompleteList();
		viewModel.resetOrderFailList();
		viewModel.resetHasOrderWaitForPay();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Saves the rows before viewModel.reset, so that a rebuilt view can show them again in
		// onViewStateRestored.
		saveRecyclerviewData();
		viewModel.reset();
	}

	@Override
	public void onResume() {
		super.onResume();
		// On each resume, tries a sign-in from cached credentials. Only a failure is handled: the
		// user is sent to the auth screen with ORDER as both source arguments, and then only if
		// this screen is still the current destination.
		CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
			@Override
			public void signInSuccess(String idToken) {
			}

			@Override
			public void signOutSuccess() {

			}

			@Override
			public void signInFail(Exception ex) {
				if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.orderFragment) {
					dismissBusyMask();
					AuthFragmentArgs args = new AuthFragmentArgs.Builder(
						CoreSharedHelper.ORDER,
						CoreSharedHelper.ORDER,
						null).build();
					getNavController().navigate(ResourceIds.id.action_orderFragment_to_authFragment, args.toBundle());
				}
			}

			@Override
			public void signOutFail(Exception ex) {

			}

			@Override
			public void needChangePassword(ChallengeContinuation continuation) {

			}
		});
		cognitoServiceUtil.signInByCache(mContext);
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// A tab change starts every list over: offsets reset, adapters emptied and lists hidden
		// until the data status observer shows the current one.
		totalOffset = payingOffset = completeOffset = failOffset = 0;

		orderTotalAdapter.setNewData(Lists.newArrayList());
		orderPayingAdapter.setNewData(Lists.newArrayList());
		orderCompleteAdapter.setNewData(Lists.newArrayList());
		orderFailAdapter.setNewData(Lists.newArrayList());

		binding.totalList.setVisibility(View.GONE);
		binding.payingList.setVisibility(View.GONE);
		binding.completeList.setVisibility(View.GONE);
		binding.failList.setVisibility(View.GONE);

		viewModel.hasOrderWaitForPay();
		// Tab positions follow the order in which onViewCreated adds the tabs, which matches the
		// TAB constants.
		switch (tab.getPosition()) {
			case TAB_TOTAL:
				viewModel.getOrderList(TAB_TOTAL, 1);
				currentTabIndex = TAB_TOTAL;
				break;
			case TAB_PAYING:
				viewModel.getOrderList(TAB_PAYING, 1);
				currentTabIndex = TAB_PAYING;
				break;
			case TAB_COMPLETE:
				viewModel.getOrderList(TAB_COMPLETE, 1);
				currentTabIndex = TAB_COMPLETE;
				break;
			case TAB_FAIL:
				viewModel.getOrderList(TAB_FAIL, 1);
				currentTabIndex = TAB_FAIL;
				break;
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TabLayout.Tab tabTotal = binding.tabLayout.newTab();
		tabTotal.setContentDescription(getResources().getString(ResourceIds.string.order_tab_total));
		tabTotal.setText(getResources().getString(ResourceIds.string.order_tab_total));
		TabLayout.Tab tabPaying = binding.tabLayout.newTab();
		tabPaying.setContentDescription(getResources().getString(ResourceIds.string.order_tab_paying));
		tabPaying.setText(getResources().getString(ResourceIds.string.order_tab_paying));
		TabLayout.Tab tabComplete = binding.tabLayout.newTab();
		tabComplete.setContentDescription(getResources().getString(ResourceIds.string.order_tab_complete));
		tabComplete.setText(getResources().getString(ResourceIds.string.order_tab_complete));
		// Selects tabComplete before it is added; the tab to show is chosen later from
		// currentTabIndex.
		tabComplete.select();
		TabLayout.Tab tabFail = binding.tabLayout.newTab();
		tabFail.setContentDescription(getResources().getString(ResourceIds.string.order_tab_fail));
		tabFail.setText(getResources().getString(ResourceIds.string.order_tab_fail));

		binding.tabLayout.addTab(tabTotal);
		binding.tabLayout.addTab(tabPaying);
		binding.tabLayout.addTab(tabComplete);
		binding.tabLayout.addTab(tabFail);

		// 0 is TabLayout.MODE_SCROLLABLE.
		binding.tabLayout.setTabMode(0);
		// Chosen before this fragment is added as the tab listener, so this selection does not
		// trigger onTabSelected, which would clear the lists and repeat onCreate's request.
		binding.tabLayout.getTabAt(currentTabIndex != -1 ? currentTabIndex : 0).select();
		binding.tabLayout.addOnTabSelectedListener(this);

		// Must come after the tabs and before the refresh and scroll listeners, since those use
		// the lists and adapters it sets up.
		initAdapter();

		binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Unlike a tab change, a refresh requests page 1 for all four tabs, so every list
				// is filled again and not just the visible one.
				totalOffset = payingOffset = completeOffset = failOffset = 0;
				binding.totalList.setVisibility(View.INVISIBLE);
				binding.payingList.setVisibility(View.INVISIBLE);
				binding.completeList.setVisibility(View.INVISIBLE);
				binding.failList.setVisibility(View.INVISIBLE);
				orderTotalAdapter.setNewData(Lists.newArrayList());
				orderPayingAdapter.setNewData(Lists.newArrayList());
				orderCompleteAdapter.setNewData(Lists.newArrayList());
				orderFailAdapter.setNewData(Lists.newArrayList());
				viewModel.getOrderList(TAB_TOTAL, 1);
				viewModel.getOrderList(TAB_PAYING, 1);
				viewModel.getOrderList(TAB_COMPLETE, 1);
				viewModel.getOrderList(TAB_FAIL, 1);
			}
		});

		binding.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (OrderFragment.this.isAdded()) {
					getNavController().popBackStack();
				}
			}
		});

		// Each scroll listener adds dy to its offset; upward scrolls give negative dy, so the sum
		// follows the current position.
		binding.totalList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				totalOffset += dy;
			}
		});

		binding.payingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				payingOffset += dy;
			}
		});

		binding.completeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				completeOffset += dy;
			}
		});

		binding.failList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				failOffset += dy;
			}
		});

		binding.search.setOnClickListener(v -> {
			if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.orderFragment) {
				getNavController().navigate(ResourceIds.id.action_orderFragment_to_orderSearchFragment);
			}
		});

		// Selects the paying tab again with the listener detached, so onTabSelected does not fire
		// and clear the lists that onCreate just cleared and requested.
		if(currentTabIndex == TAB_PAYING) {
			binding.tabLayout.removeOnTabSelectedListener(this);
			binding.tabLayout.getTabAt(currentTabIndex).select();
			binding.tabLayout.addOnTabSelectedListener(this);
		}
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		// Runs after onViewCreated each time the view is built, so it sets list visibility from
		// currentTabIndex when no data status arrives.
		switch (currentTabIndex) {
			case TAB_TOTAL:
				binding.totalList.setVisibility(View.VISIBLE);
				binding.payingList.setVisibility(View.GONE);
				binding.completeList.setVisibility(View.GONE);
				binding.failList.setVisibility(View.GONE);
				break;
			case TAB_PAYING:
				binding.totalList.setVisibility(View.GONE);
				binding.payingList.setVisibility(View.VISIBLE);
				binding.completeList.setVisibility(View.GONE);
				binding.failList.setVisibility(View.GONE);
				break;
			case TAB_COMPLETE:
				binding.totalList.setVisibility(View.GONE);
				binding.payingList.setVisibility(View.GONE);
				binding.completeList.setVisibility(View.VISIBLE);
				binding.failList.setVisibility(View.GONE);
				break;
			case TAB_FAIL:
				binding.totalList.setVisibility(View.GONE);
				binding.payingList.setVisibility(View.GONE);
				binding.completeList.setVisibility(View.GONE);
				binding.failList.setVisibility(View.VISIBLE);
				break;
		}

		// The listener is detached so that selecting the remembered tab does not clear the
		// restored lists.
		binding.tabLayout.removeOnTabSelectedListener(this);
		binding.tabLayout.getTabAt(currentTabIndex).select();
		binding.tabLayout.addOnTabSelectedListener(this);

		// Only a list whose LiveData holds a page is restored. It gets back its saved rows, a new
		// empty view, and a load-more state taken from that last page, and then its scroll is set
		// from the saved offset.
		if (viewModel.getOrderTotalListLiveData().getValue() != null) {
			((OrderAdapter) binding.totalList.getAdapter()).setNewData(currentTotalListData);
			((OrderAdapter) binding.totalList.getAdapter()).setEmptyView(getEmptyView(TAB_TOTAL));

			if (viewModel.getOrderTotalListLiveData().getValue().hasNextPage()) {
				((OrderAdapter) binding.totalList.getAdapter()).loadMoreComplete();
			} else {
				orderTotalAdapter.loadMoreEnd();
			}

			((LinearLayoutManager)binding.totalList.getLayoutManager()).scrollToPositionWithOffset(0, -totalOffset);
		}

		if (viewModel.getOrderPayingListLiveData().getValue() != null) {
			((OrderAdapter) binding.payingList.getAdapter()).setNewData(currentPayingListData);
			((OrderAdapter) binding.payingList.getAdapter()).setEmptyView(getEmptyView(TAB_PAYING));
			if (viewModel.getOrderPayingListLiveData().getValue().hasNextPage()) {
				((OrderAdapter) binding.payingList.getAdapter()).loadMoreComplete();
			} else {
				orderPayingAdapter.loadMoreEnd();
			}

			((LinearLayoutManager)binding.payingList.getLayoutManager()).scrollToPositionWithOffset(0, -payingOffset);
		}

		if (viewModel.getOrderCompleteListLiveData().getValue() != null) {
			((OrderAdapter) binding.completeList.getAdapter()).setNewData(currentCompleteListData);
			((OrderAdapter) binding.completeList.getAdapter()).setEmptyView(getEmptyView(TAB_COMPLETE));

			if (viewModel.getOrderCompleteListLiveData().getValue().hasNextPage()) {
				((OrderAdapter) binding.completeList.getAdapter()).loadMoreComplete();
			} else {
				orderCompleteAdapter.loadMoreEnd();
			}

			((LinearLayoutManager)binding.completeList.getLayoutManager()).scrollToPositionWithOffset(0, -completeOffset);
		}

		if (viewModel.getOrderFailListLiveData().getValue() != null) {
			((OrderAdapter) binding.failList.getAdapter()).setNewData(currentFailListData);
			((OrderAdapter) binding.failList.getAdapter()).setEmptyView(getEmptyView(TAB_FAIL));

			if (viewModel.getOrderFailListLiveData().getValue().hasNextPage()) {
				((OrderAdapter) binding.failList.getAdapter()).loadMoreComplete();
			} else {
				orderFailAdapter.loadMoreEnd();
			}

			((LinearLayoutManager)binding.failList.getLayoutManager()).scrollToPositionWithOffset(0, -failOffset);
		}

		// Shows hasPaying from the stored flag, as the observer would, when the flag is not null.
		if (viewModel.getHasOrderWaitForPayLiveData().getValue() != null) {
			binding.hasPaying.setVisibility((viewModel.getHasOrderWaitForPayLiveData().getValue() != null && viewModel.getHasOrderWaitForPayLiveData().getValue()) ? View.VISIBLE : View.GONE);
		}
	}
}
