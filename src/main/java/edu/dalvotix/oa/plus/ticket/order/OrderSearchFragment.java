/*
 * Shows a searchable, paged list of orders filtered by a date range, using an OrderViewModel
 * shared at activity scope. Each search is sent as a time-only or a keyword-plus-time request,
 * with the range in epoch seconds and a page number that starts at 1. Results come back through
 * LiveData observers, which append each page to the adapter and update the count text. The range
 * comes from three preset tags or a custom range on a calendar picker; the confirm button turns
 * the chosen option into currentTimeRange and restarts the search from page 1. Before the view is
 * destroyed, the adapter data is copied into a field and the scroll offset is kept, so
 * onViewStateRestored can rebuild the list.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.savvi.rangedatepicker.CalendarPickerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.OrderSearchFragBinding;
import edu.dalvotix.oa.plus.ticket.model.OrderDto;
import edu.dalvotix.oa.plus.ticket.model.OrderListDto;
import edu.dalvotix.oa.plus.ticket.model.TimeRangeDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import android.text.TextUtils;

public class OrderSearchFragment extends BaseFragment {

  private static final String TAG = "OrderSearchFragment";

  private OrderViewModel viewModel;
  private OrderSearchFragBinding binding;
  /**
   * First and last day of the last confirmed custom range, fed back into the picker when it is
   * built again; confirm sets it to null for the preset tags.
   */
  private Collection<Date> selectedDates;
  /**
   * Search range in epoch milliseconds; every request divides from and to by 1000 to send seconds.
   */
  private TimeRangeDto currentTimeRange = null;
  /**
   * Running total of vertical scroll in pixels, summed from each onScrolled dy; reset to 0
   * whenever the list is cleared for a new search.
   */
  private int offset = 0;
  /**
   * Copy of the adapter's data taken in onDestroyView, shown again in onViewStateRestored.
   */
  private List<OrderDto> currentListData = Lists.newArrayList();

  private OrderAdapter orderAdapter;
  private String strFilterCategory;
  private String strFilterLocation;
  /**
   * Text shown on the date toggle, such as a preset label or a custom-range expression.
   */
  private String duration;
  /**
   * Tag views in the same order as the first three DateRangeFilter constants, so a filter's
   * ordinal indexes its tag.
   */
  private List<TagGroup.TagView> dateOptions;

  private enum DateRangeFilter {
    ONE_YEAR,
    NINETY_DAYS,
    THIRTY_DAYS,
    DATE_PIKER
  }
  /**
   * Label ids whose index matches the ordinals of ONE_YEAR, NINETY_DAYS and THIRTY_DAYS;
   * DATE_PIKER has ordinal 3 and no entry, so only the three presets may index this array.
   */
  private DateRangeFilter currentDateRange = DateRangeFilter.ONE_YEAR;
  private final int[] dateRangeOptions = new int[]{
      ResourceIds.string.order_search_date_picker_range_one_year,
      ResourceIds.string.order_search_date_picker_range_90_days,
      ResourceIds.string.order_search_date_picker_range_30_days,
  };

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.order_search_frag, container, false);

    return binding.getRoot();
  }

  /**
   * get a `no search result` empty view
   * @return the view
   */
  private View getEmptyView() {
    return View.inflate(mContext, ResourceIds.layout.search_order_empty_view, null);
  }

  /**
   * get a header view
   * @return the view
   */
  private View getHeader() {
    return View.inflate(mContext, ResourceIds.layout.order_search_list_header, null);
  }

  /**
   * get a footer view
   * @return the view
   */
  private View getFooter() {
    // Inflates a new footer on each call, so a restored list can remove all footers and add a
    // fresh one.
    return View.inflate(mContext, ResourceIds.layout.paging_footer, null);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Shared ViewModel
    viewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
    
    // observer to monitor server side activity
    viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
      @Override
      public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {

        // Clears any busy mask first, so each new status replaces the previous one; only
        // PROCESSING puts the mask back.
        dismissBusyMask();

        switch (dataStatus) {
          case DATA_STATUS_PROCESSING:
            showBusyMask();
            break;

          case DATA_STATUS_MAINTAINING:
            showMaintainDialog();
            break;
            
          case DATA_STATUS_SEARCH_HOT_KEYWORD_SUCCESS:
          case DATA_STATUS_SEARCH_HOT_KEYWORD_FAIL:
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            break;

          case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
            // Resets the status before the dialog opens, so the error is not shown again while the
            // LiveData still holds it.
            viewModel.resetDataStatus();
            showConfirmDialog(
                getResources().getString(ResourceIds.string.common_server_side_error_title),
                getResources().getString(ResourceIds.string.common_server_side_error_message)
            );
            break;
        }
      }
    });

    // observer to monitor search result
    viewModel.getOrderSearchListLiveData().observe(this, new Observer<OrderListDto>() {
      @Override
      public void onChanged(OrderListDto li) {
        if (li == null) {
          return;
        }
        // Appends rather than replaces, because each emission is one page; callers clear the
        // adapter before asking for page 1.
        orderAdapter.addData(li.orderList);

        // The empty view is set once, on the first result, so it does not show before any search
        // has returned.
        if (orderAdapter.getEmptyView() == null) {
          orderAdapter.setEmptyView(getEmptyView());
        }
        // A zero count writes to the empty view's count text, because the header is not shown when
        // there is no data; otherwise the header's count is taken from the LiveData's current
        // value.
        if (li.count == 0) {
          ((TextView) orderAdapter.getEmptyView().getRootView().findViewById(ResourceIds.id.searchCount)).setText
              (String.format(getResources().getString(ResourceIds.string.search_count), 0));
        }else {
          ((TextView) orderAdapter.getHeaderLayout().getRootView().findViewById(ResourceIds.id.searchCount)).setText
              (String.format(getResources().getString(ResourceIds.string.search_count), viewModel.getOrderSearchListLiveData().getValue().count));
        }

        // loadMoreComplete lets the adapter fire onLoadMoreRequested again at the end of the list;
        // loadMoreEnd stops paging and shows the end state.
        if (li.hasNextPage()){
          orderAdapter.loadMoreComplete();
        }else {
          orderAdapter.loadMoreEnd();
        }
        binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
      }
    });

    // Default range is one year: the end is today at 23:59 in the Asia/Shanghai zone, and the
    // start is 364 days earlier at 00:00:00. That makes 365 calendar days, today included.
    DateTime dateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"))
        .withHourOfDay(23)
        .withMinuteOfHour(59);
    DateTime cal = dateTime
        .minusDays(364)
        .withHourOfDay(0)
        .withMinuteOfHour(0)
        .withSecondOfMinute(0);

    currentTimeRange = cal != null ?
        new TimeRangeDto(cal.toDate().getTime(), dateTime.toDate().getTime()) : null;
    currentDateRange = DateRangeFilter.ONE_YEAR;
    duration = getString(dateRangeOptions[currentDateRange.ordinal()]);
    // Asks for page 1 as soon as the fragment is created, before any view exists; the list
    // observer fills the adapter later.
    viewModel.getOrderListWithTime(currentTimeRange.from / 1000, currentTimeRange.to / 1000, 1);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the shared search result, so the next OrderSearchFragment does not start from this
    // one's data.
    viewModel.resetSearchList();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Must run before any tag tap or confirm click; its handlers use orderAdapter, which
    // initAdapter sets up later in this method, but they only read it when clicked.
    initDatePikerDialog();
    binding.closeButton.setOnClickListener(v -> {
      if (isAdded())
        getNavController().popBackStack();
    });
    // Shows either the picker panel or the list, never both: the list is hidden exactly when the
    // picker is visible.
    binding.date.setOnClickListener(v -> {
      binding.datePickerLayout.setVisibility(binding.datePickerLayout.getVisibility() == View.VISIBLE ?
          View.GONE : View.VISIBLE);
      binding.swipeRefreshLayout.setVisibility(binding.datePickerLayout.getVisibility() == View.VISIBLE ?
          View.GONE : View.VISIBLE);
    });

    // set up recyclerview listener, recyclerview onScroll
    binding.orderList.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        offset += dy;
      }
    });

    // pull to refresh reloads the first page of the current search
    binding.swipeRefreshLayout.setOnRefreshListener(() -> {
      // The spinner stops at once; progress is shown by the busy mask that the status observer
      // drives instead.
      binding.swipeRefreshLayout.setRefreshing(false);

      offset = 0;
      //whether user typed in searchInput or not
      orderAdapter.setNewData(Lists.newArrayList());
      // An empty search box means a time-only search; any text sends a keyword search over the
      // same range.
      if(TextUtils.isEmpty(binding.searchInput.getText().toString())){
        viewModel.getOrderListWithTime(currentTimeRange.from / 1000, currentTimeRange.to / 1000, 1);
      }else {
        viewModel.getOrderListWithKeyword(binding.searchInput.getText().toString(), currentTimeRange.from / 1000, currentTimeRange.to / 1000,1);
      }
    });

    // monitor get keyboard input action
    binding.searchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear button is visible only while the box has text, including after the clear
        // button itself empties it.
        binding.clearSearch.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
      }
    });

    // monitor the keyboard Enter entered
    binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only the Done action with non-empty text searches; returning true consumes the action,
        // and returning false leaves other actions to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(v.getText().toString())) {
          // when enter was pressed, will cause keyword search
          viewModel.getOrderListWithKeyword(v.getText().toString(), currentTimeRange.from / 1000, currentTimeRange.to / 1000, 1);
          // The list stays hidden until the result observer makes it visible again.
          binding.swipeRefreshLayout.setVisibility(View.GONE); // hide the list while searching
          offset = 0;
          orderAdapter.setNewData(Lists.newArrayList()); // clear recyclerview content
          binding.datePickerLayout.setVisibility(View.GONE);
          return true;
        }
        return false;
      }
    });

    // monitor clear button
    binding.clearSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Emptying the text does not start a new search; the current results stay until the next
        // refresh, confirm or Done.
        binding.searchInput.setText("");
        OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());

      }
    });

    initAdapter();

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // save current recyclerview list
    saveRecyclerviewData();
    viewModel.reset();
  }

  @Override
  protected BaseFragment.NavBarState getNavBarState() {
    return BaseFragment.NavBarState.NONE;
  }

  @Override
  protected void initTalkBack() {
  }  

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    // With no search result in the ViewModel there is nothing to restore, and the header count
    // would have no value to show.
    if (viewModel.getOrderSearchListLiveData().getValue() == null) {
      return;
    }
    ((TextView) orderAdapter.getHeaderLayout().getRootView().findViewById(ResourceIds.id.searchCount)).setText
        (String.format(getResources().getString(ResourceIds.string.search_count), viewModel.getOrderSearchListLiveData().getValue().count));

    // show save data to user
    ((OrderAdapter) binding.orderList.getAdapter()).setNewData(currentListData);
    // Uses the paging state of the last page received to choose between load-more-complete and
    // load-end.
    if (viewModel.getOrderSearchListLiveData().getValue().hasNextPage()) {
      // show orderAdapter._load_complete_view, notify data changed
      ((OrderAdapter) binding.orderList.getAdapter()).loadMoreComplete();
    } else {
      // show orderAdapter._load_end_view, notify data changed
      orderAdapter.loadMoreEnd();
      // add list footer after restore
      orderAdapter.removeAllFooterView();
      orderAdapter.addFooterView(getFooter());
    }

    // scroll to the position before it was closed
    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.orderList.getLayoutManager();
    // Scrolls from the top by the saved pixel total; for example, an offset of 1200 becomes -1200
    // from position 0, the same spot as before.
    layoutManager.scrollToPositionWithOffset(0, -offset);
    binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
  }

  private void initAdapter() {
    // Starts with no data; the observers and onViewStateRestored fill it.
    orderAdapter = new OrderAdapter(null);
    orderAdapter.setLoadMoreView(new OpenArtsLoadMoreView());

    // pagination
    orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // trigger load more callback to load next page data
        if(TextUtils.isEmpty(binding.searchInput.getText().toString())){
          // Asks for the page after the last one received, taken from the shared LiveData's
          // nextPage, with the same keyword-or-time choice as a refresh.
          viewModel.getOrderListWithTime(currentTimeRange.from / 1000, currentTimeRange.to / 1000, viewModel.getOrderSearchListLiveData().getValue().nextPage);
        }else {
          viewModel.getOrderListWithKeyword(binding.searchInput.getText().toString(), currentTimeRange.from / 1000, currentTimeRange.to / 1000, viewModel.getOrderSearchListLiveData().getValue().nextPage);
        }
      }
    }, binding.orderList);
    orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps unless the fragment is attached and the navigation graph is still on this
        // fragment, so a second tap during a transition does not navigate again.
        if (!(isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.orderSearchFragment)) {
          return;
        }

        // Looks up the tapped item in the adapter's data list by the position it is given, then
        // sends its orderId to the detail screen.
        OrderDetailFragmentArgs args = new OrderDetailFragmentArgs.Builder(((OrderDto) adapter.getData().get(position)).orderId)
            .build();
        getNavController().navigate(
            ResourceIds.id.action_orderSearchFragment_to_orderDetailFragment,
            args.toBundle()
        );
      }
    });
    // One header holds the result-count text that the observers and the restore step write to.
    orderAdapter.addHeaderView(getHeader());
    orderAdapter.addFooterView(getFooter());

    binding.orderList.setLayoutManager(new LinearLayoutManager(mContext));
    // Adds a 10dp gap, converted to pixels, as the third of the decoration's four values; the
    // other three are 0.
    binding.orderList.addItemDecoration(
        new OAPlusItemDecoration(0,0, OpenArtsUtil.getInstance().dpToPx(mContext, 10),0));
    binding.orderList.setAdapter(orderAdapter);

  }

  private void initDatePikerDialog(){
    // Sets up the picker in range mode, from a fixed start date in the code to one day after today
    // in the Asia/Shanghai zone, with month headers as yyyy/MM and weekday names from resources.
    CalendarPickerView.FluentInitializer initializer = binding.datePicker
        .init(
            new DateTime(DateTimeZone.forID("Asia/Shanghai")).withDate(2020,1,1).toDate()
            , new DateTime(DateTimeZone.forID("Asia/Shanghai")).plusDays(1).toDate()
            , new SimpleDateFormat("yyyy/MM", Locale.getDefault()))
        .inMode(CalendarPickerView.SelectionMode.RANGE)
        .setShortWeekdays(getResources().getStringArray(ResourceIds.array.calendar_short_weekdays));
    // Restores the last confirmed custom range, if there is one, when the view is built again.
    if(selectedDates != null)
      initializer.withSelectedDates(selectedDates);
    binding.datePicker.scrollToDate(new DateTime(DateTimeZone.forID("Asia/Shanghai")).toDate());

    // Sets the toggle label from currentTimeRange and currentDateRange before the tags exist; the
    // rest of the setup depends on dateOptions, which is filled further down.
    updateFilterDate();

    TagGroup dateRangeOptionLayout = binding.dateRangeOptionLayout;
    // Consumes every touch on the tag container's own area so it does not reach the views behind;
    // taps on the tags are handled by the tag click listener.
    dateRangeOptionLayout.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // This NO-OP touch listener consumes touches so they don't go through the view.
        return true;
      }
    });
    dateRangeOptionLayout.setOnTagClickListener(new TagGroup.OnTagClickListener() {
      @Override
      public void onTagClick(TagGroup.TagView tagView) {
        // Picking a preset drops any custom picker selection and the picker's custom mode flag.
        binding.datePicker.clearSelectedDates();
        binding.datePicker.setSelected(false);
        for (int i = 0; i < dateOptions.size(); i++) {
          // Matches tags by label text, so only the tapped tag stays selected.
          dateOptions.get(i)
              .setSelected(tagView.getText().toString().equals(dateOptions.get(i).getText().toString()));
        }
        // Applies the preset at once, using the confirm logic; no separate confirm tap is needed.
        binding.confirmButton.performClick();
      }
    });

    List<String> dateRangeOptions = Lists.newArrayList();
    for (int i = 0; i < this.dateRangeOptions.length; i++) {
      dateRangeOptions.add(getString(this.dateRangeOptions[i]));
    }
    dateRangeOptionLayout.setTags(dateRangeOptions);
    dateOptions = Lists.newArrayList();
    // HACK: I believe getChildAt return the exact same order as dateRangeOptions in tagGroup
    // Getting list of all child TagView, so that we can do toggle outside TagGroup
    for (int i = 0; i < this.dateRangeOptions.length; i++) {
      // Assumes child i of the TagGroup is the tag made from label i, so it can be tagged with
      // DateRangeFilter.values()[i].
      TagGroup.TagView childAt = (TagGroup.TagView) dateRangeOptionLayout.getChildAt(i);
      childAt.setTag(DateRangeFilter.values()[i]);
      dateOptions.add(childAt);
    }
    // Marks the option in use when the picker is built; for DATE_PIKER this sets the picker's
    // selected flag instead of a tag.
    setDateRangeSelected(currentDateRange);

    binding.datePicker.setOnDateSelectedListener(
        new CalendarPickerView.OnDateSelectedListener() {

          @Override
          public void onDateSelected(Date selectedDate) {
            // Any tap on the calendar switches to custom mode and clears the preset tags.
            setDateRangeSelected(DateRangeFilter.DATE_PIKER);
            // only dates within one year of the first selected date stay selectable
            binding.datePicker.setDateSelectableFilter(new CalendarPickerView.DateSelectableFilter() {
              @Override
              public boolean isDateSelectable(Date date) {
                DateTime before = new DateTime(selectedDate).minusYears(1);
                DateTime after = new DateTime(selectedDate).plusYears(1);

                DateTime selectDate = new DateTime(date);

                return !selectDate.isBefore(before) && !selectDate.isAfter(after);
              }
            });
          }

          @Override
          public void onDateUnselected(Date date) {

          }
        }
    );

    binding.datePicker.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
      @Override
      public void onInvalidDateSelected(Date date) {

        // Closes any dialog already open, so only one error dialog shows at a time.
        if(dialog != null)
          dialog.dismiss();

        View view = View.inflate(mContext, ResourceIds.layout.opentix_dialog, null);
        TextView title = view.findViewById(ResourceIds.id.title);
        TextView message = view.findViewById(ResourceIds.id.message);
        view.findViewById(ResourceIds.id.confirmButton).setOnClickListener(v -> dialog.dismiss());

        dialog = new MaterialDialog.Builder(mContext)
                .customView(view, false)
                .build();
        dialog.show();
        // The texts are set after show() on views held from the inflated layout, so they still
        // reach the dialog that is showing.
        title.setText(getResources().getString(ResourceIds.string.common_error_dialog_title));
        message.setText(getResources().getString(ResourceIds.string.order_search_date_exceed_one_year));
      }
    });

    binding.confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Cleared first so that only a confirmed custom range is kept for the next picker build;
        // the presets leave it null.
        selectedDates = null;

        // Tags are checked in enum order, and the picker's selected flag marks custom mode; if
        // nothing is selected, the method returns without searching.
        if (dateOptions.get(DateRangeFilter.ONE_YEAR.ordinal()).isSelected()) {
          final DateTime dateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"))
              .withHourOfDay(23)
              .withMinuteOfHour(59);
          DateTime cal = dateTime
              .minusDays(364)
              .withHourOfDay(0)
              .withMinuteOfHour(0)
              .withSecondOfMinute(0);

          currentTimeRange = cal != null ?
              new TimeRangeDto(cal.toDate().getTime(), dateTime.toDate().getTime()) : null;
          currentDateRange = DateRangeFilter.ONE_YEAR;
          duration = getString(OrderSearchFragment.this.dateRangeOptions[currentDateRange.ordinal()]);
        } else if (dateOptions.get(DateRangeFilter.NINETY_DAYS.ordinal()).isSelected()) {
          // 90-day preset: the end is today at 23:59:00 and the start is 89 days earlier at 00:00,
          // so both end days count toward the 90.
          final DateTime dateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"))
              .withHourOfDay(23)
              .withMinuteOfHour(59)
              .withSecondOfMinute(0);
          DateTime cal = dateTime
              .minusDays(89)
              .withHourOfDay(0)
              .withMinuteOfHour(0);

          currentTimeRange = cal != null ?
              new TimeRangeDto(cal.toDate().getTime(), dateTime.toDate().getTime()) : null;
          currentDateRange = DateRangeFilter.NINETY_DAYS;
          duration = getString(OrderSearchFragment.this.dateRangeOptions[currentDateRange.ordinal()]);
        } else if (dateOptions.get(DateRangeFilter.THIRTY_DAYS.ordinal()).isSelected()) {
          // 30-day preset: the end is today at 23:59:00 and the start is 29 days earlier at 00:00,
          // giving 30 calendar days.
          final DateTime dateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"))
              .withHourOfDay(23)
              .withMinuteOfHour(59)
              .withSecondOfMinute(0);
          DateTime cal = dateTime
              .minusDays(29)
              .withHourOfDay(0)
              .withMinuteOfHour(0);

          currentTimeRange = cal != null ?
              new TimeRangeDto(cal.toDate().getTime(), dateTime.toDate().getTime()) : null;
          currentDateRange = DateRangeFilter.THIRTY_DAYS;
          duration = getString(OrderSearchFragment.this.dateRangeOptions[currentDateRange.ordinal()]);
        } else if (binding.datePicker.isSelected()) {
        // The picker's list of selected dates runs from the first to the last day of the range;
        // the end moves to 23:59:59 so that the whole last day is covered.
        DateTime start = new DateTime(binding.datePicker.getSelectedDates().get(0), DateTimeZone.forID("Asia/Shanghai"));
        DateTime end = new DateTime(
            binding.datePicker.getSelectedDates().get(binding.datePicker.getSelectedDates().size() - 1),
            DateTimeZone.forID("Asia/Shanghai"))
            .withHourOfDay(23)
            .withMinuteOfHour(59)
            .withSecondOfMinute(59);
        // Keeps only the first and last day; in range mode the picker can rebuild the days between
        // them when the selection is restored.
        selectedDates = Lists.newArrayList();
        selectedDates.add(binding.datePicker.getSelectedDates().get(0));
        selectedDates.add(binding.datePicker.getSelectedDates().get(binding.datePicker.getSelectedDates().size() - 1));
        currentTimeRange = end != null ?
            new TimeRangeDto(start.toDate().getTime(), end.toDate().getTime()) : null;
        currentDateRange = DateRangeFilter.DATE_PIKER;
        duration = OpenArtsUtil.getInstance()
            .getDurationExpression(currentTimeRange.from / 1000, currentTimeRange.to / 1000);
      } else {
          return;
        }
        // The label is worked out again here, so the custom-range value of duration above may be
        // replaced by the single-date or multiple-date text.
        updateFilterDate();

        binding.date.setChecked(false);
        binding.datePickerLayout.setVisibility(View.GONE);

        // A new range starts over: the scroll offset and the old rows are cleared, and page 1 is
        // requested.
        offset = 0;
        orderAdapter.setNewData(Lists.newArrayList());
        if(TextUtils.isEmpty(binding.searchInput.getText().toString())) {
          viewModel.getOrderListWithTime(currentTimeRange.from / 1000, currentTimeRange.to / 1000, 1);
        }else {
          viewModel.getOrderListWithKeyword(binding.searchInput.getText().toString(), currentTimeRange.from / 1000, currentTimeRange.to / 1000, 1);
        }

      }
    });
    // The toggle starts in its selected state, since a range is always in use at this point.
    binding.date.setSelected(true);
  }

  private void setDateRangeSelected(DateRangeFilter filter) {
    switch (filter) {
      case ONE_YEAR:
      case NINETY_DAYS:
      case THIRTY_DAYS:
        // Presets clear the picker's dates and all tag states before marking the chosen tag both
        // selected and checked.
        binding.datePicker.clearSelectedDates();
        resetDatePickerView();
        dateOptions.get(filter.ordinal()).setSelected(true);
        dateOptions.get(filter.ordinal()).setChecked(true);
        break;
      case DATE_PIKER:
        // Custom mode keeps the dates on the picker and only clears the tags; the picker's
        // selected flag is what confirm reads as custom mode.
        resetDatePickerView();
        binding.datePicker.setSelected(true);
        break;
    }
  }

  private void resetDatePickerView() {
    binding.datePicker.setSelected(false);
    for (int j = 0; j < dateOptions.size(); j++) {
      dateOptions.get(j).setSelected(false);
      dateOptions.get(j).setChecked(false);
    }
  }

  private void saveRecyclerviewData(){
    // Keeps a reference to the adapter's own data list; the adapter is not used again after the
    // view is destroyed.
    currentListData = ((OrderAdapter)binding.orderList.getAdapter()).getData();
  }

  private void updateFilterDate() {
    // The toggle looks selected only while a range exists.
    binding.date.setSelected(Objects.nonNull(currentTimeRange));
    if (currentTimeRange == null) {
      duration = getString(ResourceIds.string.search_date);
    }
    // Presets always set their label; DATE_PIKER changes duration only when from and to differ,
    // and otherwise keeps its earlier value.
    switch (currentDateRange) {
      case ONE_YEAR:
        duration =  mContext.getResources().getString(ResourceIds.string.order_search_date_picker_range_one_year);
        break;
      case NINETY_DAYS:
        duration = mContext.getResources().getString(ResourceIds.string.order_search_date_picker_range_90_days);
        break;
      case THIRTY_DAYS:
        duration = mContext.getResources().getString(ResourceIds.string.order_search_date_picker_range_30_days);
        break;
      case DATE_PIKER:
         if (currentTimeRange != null &&
             currentTimeRange.from != null &&
             currentTimeRange.to != null &&
             !currentTimeRange.from.equals(currentTimeRange.to)) {
              Calendar fromCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
              fromCal.setTimeInMillis(currentTimeRange.from);
              Calendar toCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
              toCal.setTimeInMillis(currentTimeRange.to);
              // If both ends fall on the same calendar day in the Asia/Shanghai zone, that day's
              // date is shown; a range over several days shows the generic multiple-dates text.
              duration = OpenArtsUtil.getInstance().isDateSame(fromCal, toCal) ?
                  OpenArtsUtil.getInstance().getDateExpression(currentTimeRange.from / 1000, currentTimeRange.from / 1000, false, false, true) :
                  getString(ResourceIds.string.search_multiple_date);
         }
        break;
    }
    // The same text is set for the off state, the on state and the current state, so checking or
    // unchecking the toggle never changes its label.
    binding.date.setTextOff(duration);
    binding.date.setTextOn(duration);
    binding.date.setText(duration);
  }

}
