package edu.dalvotix.oa.plus.ticket.program;

import text.StringUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.AutoSelectFragBinding;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.VenueDto;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

public class AutoSelectFragment extends BaseCartFragment {
  private AutoSelectFragBinding binding;
  private ProgramViewModel viewModel;
  private BindingViewModel bindingViewModel;
  private MemberViewModel memberViewModel;
  private EventCalendarAdapter eventCalendarAdapter;
  private View eventConfigDialogView;
  private View planConfigDialogView;
  /**
   * -1 means no plan is chosen.
   */
  private int bindingPlanIndex = -1;
  private int verifyCouponPlanIndex = -1;
  /**
   * The outer key is the group and the inner key is the plan. TreeMap keeps the summary's
   * iteration in key order.
   */
  private TreeMap<String, TreeMap<String, SelectedPlan>> selectedPlans = new TreeMap<>();
  private NumberFormat numberFormat = new DecimalFormat("#,###");
  private boolean isPreview = false;
  private String agentIdAfterSignIn = null;
  private int currentCalenderTabIndex = 0;
  private Calendar currentSelectCalendar = null;
  private boolean disabilityAuthAfterSignIn = false;

  @Override
  @Nullable
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.auto_select_frag, container, false);
    initData();
    initViewModel();
    initEventConfigDialog();
    initPlanConfigDialog();
    initPolicyDialog();
    initAddCartFailDialog();
    initAction();
    return binding.getRoot();
  }

  @Override
  protected void handleRequestTimeout() {
    showConfirmDialog(
        getResources().getString(R.string.common_server_side_error_title),
        getResources().getString(R.string.common_server_side_error_message));
  }

  @Override
  protected void initViewByPreloadData() {
    super.initViewByPreloadData();
    // With no current event nothing is drawn and the preview status bar is left as it is.
    if (this.viewModel.getCurrentEvent(this.isPreview) == null) {
      return;
    }
    setUIData(
        this.viewModel.getCurrentProgram(),
        this.viewModel.getCurrentVenue(),
        this.viewModel.getCurrentEvent(this.isPreview));

    OpenArtsUtil.getInstance()
        .enablePreviewStatusBar(getActivity(), this.isPreview);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // This clears the selection state held in the view models, so the next time the screen opens
    // it starts empty.
    this.viewModel.resetCouponData();
    this.viewModel.resetMember();
    this.viewModel.resetSection();
    this.viewModel.resetTicketTypeIndex();
    this.viewModel.resetAllPlan(this.isPreview);
    this.viewModel.resetPolicyUrl();
    this.bindingViewModel.reset();
    this.memberViewModel.reset();
  }

  private void setMonthTag(EventVenueDto eventVenueDto) {
    if (eventVenueDto == null) {
      return;
    }
    TabLayout tabLayout = this.eventConfigDialogView.findViewById(R.id.calendarTabLayout);
    tabLayout.G();
    this.viewModel.getCalendarMonthTags(eventVenueDto, this.isPreview);
    for (String str : this.viewModel.getCalendarMonthTags(eventVenueDto, this.isPreview)) {
      TabLayout.g_2 tab = tabLayout.D();
      tab.r(str);
      tabLayout.i(tab);
    }
    tabLayout.h(
        new TabLayout.d_2() {
          @Override
          public void onTabSelected(TabLayout.g_2 tab) {
            AutoSelectFragment.setCurrentCalenderTabIndex(AutoSelectFragment.this, tab.h());
            // Switching month hides the event choice and the event list until a day in the new
            // month is tapped.
            AutoSelectFragment.this.eventConfigDialogView
                .findViewById(R.id.selectEvent)
                .setVisibility(8);
            AutoSelectFragment.this.eventConfigDialogView
                .findViewById(R.id.calendarEventList)
                .setVisibility(8);
            // The tab's text is the key used to look up that month's calendar.
            AutoSelectFragment.setEventCalendarForMonth(
                AutoSelectFragment.this,
                AutoSelectFragment.this.viewModel.getCalendar(tab.k().toString()),
                AutoSelectFragment.getTempEventList(AutoSelectFragment.this));
          }

          @Override
          public void onTabUnselected(TabLayout.g_2 tab) {}

          @Override
          public void onTabReselected(TabLayout.g_2 tab) {}
        });
  }

  private void setEventCalendar(Calendar calendar, List<EventDto> events) {
    if (calendar == null) {
      return;
    }
    // A new adapter is built for each month. Its click handler keeps this month's calendar and
    // event list.
    this.eventCalendarAdapter =
        new EventCalendarAdapter(
            Lists.g(),
            dayOfMonth -> {
              // Only one day is selected at a time: the tapped day is marked and every other cell
              // is cleared.
              for (MultipleCalendarItem day : this.eventCalendarAdapter.getData()) {
                // The type check runs before parseInt. Header cells and blank cells hold labels or
                // "", which parseInt would reject.
                if (day.getItemType() == 2
                    && Integer.parseInt(day.text) == dayOfMonth) {
                  day.isSelected = true;
                } else {
                  day.isSelected = false;
                }
              }
              this.eventCalendarAdapter.notifyDataSetChanged();
              Calendar todayCalendar = Calendar.getInstance();
              // Only year, month and day are set, so the hour and minute stay those of the moment
              // of the tap. Selected dates must therefore be compared by date alone, as isDateSame
              // does.
              todayCalendar.set(calendar.get(1), calendar.get(2), dayOfMonth);
              AutoSelectFragment.setCurrentSelectCalendar(AutoSelectFragment.this, todayCalendar);
              AutoSelectFragment.showEventsOnDay(AutoSelectFragment.this, todayCalendar, events);
            });
    // Seven header cells come first, starting on Sunday. They must match the seven-column grid set
    // below, or every week row shifts.
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "日"));
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "一"));
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "二"));
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "三"));
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "四"));
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "五"));
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "六"));
    DateTime dateTime = new DateTime(calendar);
    // Blank cells before the first day of the month
    for (int i = 0; i < dateTime.B0(DateTimeFieldType.e()) % 7; i++) {
      this.eventCalendarAdapter.addData(new MultipleCalendarItem(1, ""));
    }
    // Field 5 is Calendar.DAY_OF_MONTH, so this counts up to the real length of the month, for
    // example 29 in a leap February.
    for (int day = 1; day <= calendar.getActualMaximum(5); day++) {
      MultipleCalendarItem calendarItem;
      Calendar todayCalendar = Calendar.getInstance();
      todayCalendar.set(calendar.get(1), calendar.get(2), day);
      // Days with no events become type 3 cells. Only type 2 cells, which have events, can match a
      // tap.
      if (this.viewModel.getEventListByDate(todayCalendar, events).isEmpty()) {
        calendarItem = new MultipleCalendarItem(3, String.valueOf(day));
      } else {
        calendarItem = new MultipleCalendarItem(2, String.valueOf(day));
        // When the dialog is rebuilt for a month that holds the previously chosen day, that day is
        // marked again and its event list is shown again.
        if (this.currentSelectCalendar != null
            && OpenArtsUtil.getInstance().isDateSame(todayCalendar, this.currentSelectCalendar)) {
          calendarItem.isSelected = true;
          this.eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(View.VISIBLE);
          this.eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(View.VISIBLE);
          setCalendarEventList(this.currentSelectCalendar, events);
        }
      }
      this.eventCalendarAdapter.addData(calendarItem);
    }
    ((TabLayout) this.eventConfigDialogView.findViewById(R.id.calendarTabLayout))
        .A(this.currentCalenderTabIndex)
        .n();
    ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar))
        .setLayoutManager(new GridLayoutManager(this.mContext, 7));
    // This runs on every month switch. The earlier spacing decoration is removed first so that the
    // spacing does not add up.
    if (((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar))
            .getItemDecorationCount()
        != 0) {
      ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar))
          .removeItemDecorationAt(0);
    }
    ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar))
        .addItemDecoration(
            new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(this.mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(this.mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(this.mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(this.mContext, 5)));
    ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar))
        .setAdapter(this.eventCalendarAdapter);
  }

  private void setupFloatPreviewButton() {
    this.binding.viewMapLayout.setOnClickListener(
        v -> {
          AutoSelectFragment.this.onFloatPreviewClick(v);
        });
    binding.swipeRefreshLayout.getViewTreeObserver()
        .addOnScrollChangedListener(
            () -> {
              AutoSelectFragment.this.onFloatPreviewScroll();
            });
    binding.getRoot().getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // The listener removes itself so that the check runs only once, after the first layout
            // pass.
            AutoSelectFragment.this.binding.getRoot().getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
            AutoSelectFragment.refreshFloatButtonVisibility(AutoSelectFragment.this);
          }
        });
  }

  private void setUIData(ProgramDto currentProgram, VenueDto currentVenue, EventDto currentEvent) {
    if (currentEvent == null) {
      return;
    }
    if (this.viewModel.getCurrentEvent(this.isPreview).isMultipleParentSeatingChart) {
      // Grouped sections are re-sorted with compareSectionNames before they reach the adapter.
      Map sortTreeMap = new TreeMap<>(AutoSelectFragment::compareSectionNames);
      sortTreeMap.putAll(this.viewModel.getCurrentEvent(this.isPreview).groupSections);
      initSectionListAdapter(this.binding.sectionList, sortTreeMap);
    } else {
      initSectionAdapter(
          this.binding.sectionList,
          this.viewModel.getCurrentEvent(this.isPreview).getDefaultValidSections(this.isPreview));
    }
    if (!StringUtils.isEmpty(currentEvent.sectionReferenceUrl)) {
      // The memory cache is skipped, so each load takes the image afresh. The same map goes into
      // the inline view and into the float button.
      GlideApp.with(this.mContext)
          .load(currentEvent.sectionReferenceUrl)
          .skipMemoryCache(true)
          .diskCacheStrategy(o.a_2.b)
          .into(this.binding.seatMap);
      this.binding.seatMapLayout.setVisibility(0);
      GlideApp.with(this.mContext)
          .load(currentEvent.sectionReferenceUrl)
          .skipMemoryCache(true)
          .diskCacheStrategy(o.a_2.b)
          .into(this.binding.viewMapImage);
      updateFloatButtonVisibility();
    } else {
      this.binding.seatMapLayout.setVisibility(8);
      this.binding.viewMapLayout.setVisibility(8);
    }
    this.binding.programName.setText(currentProgram.name);
    // The mode switch is offered only for seating type 2.
    this.binding.switchMode.setVisibility(currentEvent.seatingType == 2 ? 0 : 8);
    this.binding.venue.setText(currentVenue.name);
    this.binding.eventTime.setText(
        OpenArtsUtil.getInstance()
            .getDurationExpressionWithWeekDay(
                currentEvent.startDateTime.getTime(),
                currentEvent.endDateTime.getTime(),
                true,
                null));
    checkIsSaleStarted();
  }

  private void setUIMode(ProgramViewModel.AutoSelectMode mode) {
    this.binding.switchMode.setOnClickListener(getSwitchModeClickListener(mode));
    switch (mode) {
      case SINGLE_AUTO_SELECT:
        this.binding.switchModeText.setText(getResources().getString(R.string.auto_select_go_manaual));
        this.binding.notice.setText(getResources().getString(R.string.auto_select_notice));
        this.binding.previewNotice.setText(getResources().getString(R.string.auto_select_notice));
        break;
      case MULTI_AUTO_SELECT:
        this.binding.switchModeText.setText(getResources().getString(R.string.auto_select_go_manaual));
        this.binding.notice.setText(
            getResources().getString(R.string.multi_seat_map_preview_image_notice));
        this.binding.previewNotice.setText(
            getResources().getString(R.string.multi_seat_map_preview_image_notice));
        break;
      case MULTI_SEAT:
        this.binding.switchModeText.setText(getResources().getString(R.string.seat_go_auto));
        this.binding.notice.setText(
            getResources().getString(R.string.multi_seat_map_preview_image_notice));
        this.binding.previewNotice.setText(
            getResources().getString(R.string.multi_seat_map_preview_image_notice));
        break;
      default:
        break;
    }
  }

  /**
   * These static accessors let the callback classes read and write this fragment's private state.
   */
  static int getVerifyCouponPlanIndex(AutoSelectFragment fragment) {
    return fragment.verifyCouponPlanIndex;
  }

  static ProgramViewModel getViewModel(AutoSelectFragment fragment) {
    return fragment.viewModel;
  }

  // Shows the floating map button only while the seat map is scrolled out of view
  private void updateFloatButtonVisibility() {
    if (this.binding.seatMapLayout.getVisibility() != View.VISIBLE) {
      this.binding.viewMapLayout.setVisibility(View.GONE);
      return;
    }
    int[] seatMapLocation = new int[2];
    this.binding.seatMapLayout.getLocationOnScreen(seatMapLocation);
    int seatMapTop = seatMapLocation[1];
    int seatMapBottom = this.binding.seatMapLayout.getHeight() + seatMapTop;
    int[] scrollLocation = new int[2];
    this.binding.swipeRefreshLayout.getLocationOnScreen(scrollLocation);
    int scrollTop = scrollLocation[1];
    int scrollBottom = this.binding.swipeRefreshLayout.getHeight() + scrollTop;
    // This counts as in view if any part of the seat map overlaps the scroll area. For example,
    // with the scroll area at 200–1000 and the map at 900–1300 on screen, the map is in view and
    // the float button is hidden.
    boolean seatMapInView = seatMapBottom > scrollTop && seatMapTop < scrollBottom;
    // Visibility changes only when the state flips. The image is therefore reloaded only when the
    // button turns visible, not on every scroll event.
    if (this.binding.viewMapLayout.getVisibility() == View.VISIBLE && seatMapInView) {
      this.binding.viewMapLayout.setVisibility(View.GONE);
    } else if (this.binding.viewMapLayout.getVisibility() != View.VISIBLE && !seatMapInView) {
      this.binding.viewMapLayout.setVisibility(View.VISIBLE);
      if (this.viewModel.getCurrentEvent(this.isPreview) != null
          && !StringUtils.isEmpty(this.viewModel.getCurrentEvent(this.isPreview).sectionReferenceUrl)) {
        GlideApp.with(this.mContext)
            .load(this.viewModel.getCurrentEvent(this.isPreview).sectionReferenceUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(o.a_2.b)
            .into(this.binding.viewMapImage);
      }
    }
  }

  private void updateSummary() {
    View selectInfoLayout = this.planConfigDialogView.findViewById(R.id.selectInfoLayout);
    // The summary is shown whenever any group key exists, even if that group holds no plans.
    selectInfoLayout.setVisibility(this.selectedPlans.size() > 0 ? View.VISIBLE : View.GONE);
    int ticketCount = 0;
    int totalPrice = 0;
    for (String groupKey : this.selectedPlans.keySet()) {
      for (String planKey : this.selectedPlans.get(groupKey).keySet()) {
        SelectedPlan selectedPlan = this.selectedPlans.get(groupKey).get(planKey);
        ticketCount += selectedPlan.quantity;
        // The price is cut to an int before it is multiplied. For example, 2 × 1500 + 1 × 800
        // gives 3800, which shows as "$3,800".
        totalPrice += selectedPlan.quantity * selectedPlan.planDto.price.intValue();
      }
    }
    ((TextView) this.planConfigDialogView.findViewById(R.id.ticketCountValue))
        .setText(Integer.toString(ticketCount));
    ((TextView) this.planConfigDialogView.findViewById(R.id.priceValue))
        .setText("$" + this.numberFormat.format(totalPrice));
  }

  static void setAgentIdAfterSignIn(AutoSelectFragment fragment, String agentIdAfterSignIn) {
    fragment.agentIdAfterSignIn = agentIdAfterSignIn;
  }

  static void setBindingPlanIndex(AutoSelectFragment fragment, int bindingPlanIndex) {
    fragment.bindingPlanIndex = bindingPlanIndex;
  }

  static void setCurrentCalenderTabIndex(AutoSelectFragment fragment, int currentCalenderTabIndex) {
    fragment.currentCalenderTabIndex = currentCalenderTabIndex;
  }

  static void setCurrentSelectCalendar(AutoSelectFragment fragment, Calendar currentSelectCalendar) {
    fragment.currentSelectCalendar = currentSelectCalendar;
  }

  static void setDisabilityAuthAfterSignIn(
      AutoSelectFragment fragment, boolean disabilityAuthAfterSignIn) {
    fragment.disabilityAuthAfterSignIn = disabilityAuthAfterSignIn;
  }

  @Override
  protected BaseFragment.NavBarState getNavBarState() {
    return BaseFragment.NavBarState.NONE;
  }

  @Override
  protected void initTalkBack() {}

  @Override
  public void handleBackPressed() {
    super.handleBackPressed();
    this.viewModel.resetEventIndex();
    this.viewModel.resetSection();
    this.viewModel.resetTicketTypeIndex();
    // The nav controller is used only while the fragment is attached. The program screen stays on
    // the stack because the pop is not inclusive.
    if (isAdded()) {
      this.getNavController().popBackStack(R.id.programFragment, false);
    }
  }
}
