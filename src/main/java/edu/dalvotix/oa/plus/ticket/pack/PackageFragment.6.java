package edu.dalvotix.oa.plus.ticket.pack;

import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.program.EventCalendarAdapter;
import edu.dalvotix.oa.plus.ticket.program.MultipleCalendarItem;
import edu.dalvotix.oa.plus.ticket.program.PlanAdapter;
import edu.dalvotix.oa.plus.ticket.program.SectionAdapter;
import edu.dalvotix.oa.plus.ticket.program.SelectedPlan;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

public class PackageFragment extends BaseCartFragment {
    /**
     * Groups thousands with no decimal places, so a total of 12345 is shown as "12,345".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    @Override
    protected void initTalkBack() {

    }

    private PackageViewModel viewModel;
    private boolean showSuccessView = false;
    private boolean isPreview = false;
    private PlanAdapter planAdapter;
    private SectionAdapter sectionAdapter;
    private PhaseAdapter phaseAdapter;
    private EventCalendarAdapter eventCalendarAdapter;
    private Calendar currentSelectCalendar = null;
    private PackageSelectEventDto currentProgramSelectEvent = null;
    private List<EventDto> tempEventList = Lists.g();
    private RecyclerView.ItemDecoration adapterDecoration;
    private TreeMap<String, SelectedPlan> selectedPlans = new TreeMap<>();
    private BottomSheetDialog ticketConfigDialog;
    private View ticketConfigDialogView;
    private View eventConfigDialogView;
    private int disabilityAuthInfoPlanIndex = -1;
    private int disabilityAuthPlanIndex = -1;
    private int currentCalenderTabIndex = 0;
    private boolean disabilityAuthAfterSignIn = false;


    @Override
    public NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    /**
     * Rebuilds the month grid in a fixed order: seven weekday header cells (type 0), then
     * placeCount blank cells (type 1), then one cell per day. A day cell is type 2 if it has
     * events and type 3 if not. A null calendar returns early and leaves the previous adapter in
     * place.
     */
    private void setEventCalendar(Calendar calendar, List<EventDto> events) {
        if (calendar == null) {
            return;
        }
        eventCalendarAdapter = new EventCalendarAdapter(Lists.g(), new EventCalendarAdapter.EventCalendarAdapterListener() {
            @Override
            public void onDaySelected(int day) {
                List<MultipleCalendarItem> dataList = PackageFragment.getEventCalendarAdapter(PackageFragment.this).getData();
                // The item-type check must stay first. It short-circuits before parseInt, so
                // header text and the empty text of blank cells are never parsed; parsing the
                // empty text would throw NumberFormatException.
                for (MultipleCalendarItem item : dataList) {
                    // only days that have events (type 2) can be selected
                    if (item.getItemType() == 2 && Integer.parseInt(item.text) == day) {
                        item.isSelected = true;
                    } else {
                        // Every other cell is cleared, so at most one day is selected at a time.
                        item.isSelected = false;
                    }
                }
                PackageFragment.getEventCalendarAdapter(PackageFragment.this).notifyDataSetChanged();
                // Only year, month and day are set here, so the hour and minute fields keep the
                // current time of day.
                Calendar c = Calendar.getInstance();
                c.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day);
                PackageFragment.setCurrentSelectCalendar(PackageFragment.this, c);
                PackageFragment.invokeSetCalendarEventList(PackageFragment.this, c, events);
            }
        });
        // weekday header cells
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "日"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "一"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "二"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "三"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "四"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "五"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "六"));
        org.joda.time.DateTime dateTime = new org.joda.time.DateTime(calendar);
        // The remainder keeps placeCount in 0..6. At most six blanks come before day 1, so day 1
        // lands in a column under the seven header cells.
        int placeCount = dateTime.B0(DateTimeFieldType.e()) % 7;
        // blank cells before the first day of the month
        for (int i = 0; i < placeCount; i++) {
            eventCalendarAdapter.addData(new MultipleCalendarItem(1, ""));
        }
        // getActualMaximum gives the length of this particular month, for example 29 for February
        // in a leap year and 31 for March.
        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DATE); i++) {
            Calendar calendarTemp = Calendar.getInstance();
            calendarTemp.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i);
            MultipleCalendarItem dayText;
            if (viewModel.getEventListByDate(calendarTemp, events, currentProgramSelectEvent).isEmpty()) {
                // day without events
                dayText = new MultipleCalendarItem(3, String.valueOf(i));
            } else {
                // day with events
                dayText = new MultipleCalendarItem(2, String.valueOf(i));
                // While the grid is rebuilt, the remembered day is marked selected again and its
                // event list is shown again. Switching months and coming back therefore restores
                // the earlier choice. This needs eventConfigDialogView to be inflated already.
                if (currentSelectCalendar != null && OpenArtsUtil.getInstance().isDateSame(calendarTemp, currentSelectCalendar)) {
                    dayText.isSelected = true;
                    eventConfigDialogView.findViewById(ResourceIds.id.selectEvent).setVisibility(View.VISIBLE);
                    eventConfigDialogView.findViewById(ResourceIds.id.calendarEventList).setVisibility(View.VISIBLE);
                    setCalendarEventList(currentSelectCalendar, events);
                }
            }
            eventCalendarAdapter.addData(dayText);
        }
        TabLayout tabLayout = (TabLayout) eventConfigDialogView.findViewById(ResourceIds.id.calendarTabLayout);
        TabLayout.Tab t = tabLayout.A(currentCalenderTabIndex);
        t.n();
        RecyclerView recyclerView = (RecyclerView) eventConfigDialogView.findViewById(ResourceIds.id.eventCalendar);
        // A span of 7 matches the seven header cells, so each grid row is one week.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        // The old decoration is removed first, so repeated rebuilds don't stack extra spacing.
        // Only index 0 is removed, which assumes at most one decoration is ever attached.
        if (recyclerView.getItemDecorationCount() != 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));
        recyclerView.setAdapter(eventCalendarAdapter);
    }

    private void setMonthTag(EventVenueDto data) {
        if (data == null) {
            return;
        }

        TabLayout tabLayout = (TabLayout) eventConfigDialogView.findViewById(ResourceIds.id.calendarTabLayout);

        tabLayout.G();
        viewModel.getCalendarMonthTags(data, isPreview);
        for (String t : viewModel.getCalendarMonthTags(data, isPreview)) {
            TabLayout.Tab tab = tabLayout.D();
            tab.r(t);
            tabLayout.i(tab);
        }
        tabLayout.h(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The index is saved so that the next setEventCalendar call reselects this tab.
                // The event list stays hidden until a day in the new month is picked.
                PackageFragment.setCurrentCalenderTabIndex(PackageFragment.this, tab.h());
                PackageFragment.getEventConfigDialogView(PackageFragment.this).findViewById(ResourceIds.id.selectEvent).setVisibility(View.GONE);
                PackageFragment.getEventConfigDialogView(PackageFragment.this).findViewById(ResourceIds.id.calendarEventList).setVisibility(View.GONE);
                PackageFragment fragment = PackageFragment.this;
                PackageFragment.invokeSetEventCalendar(fragment, PackageFragment.getViewModel(fragment).getCalendar(tab.k().toString()),
                        PackageFragment.getTempEventList(PackageFragment.this));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The static setters take the fragment as an argument; the anonymous listeners call them with
     * PackageFragment.this.
     */
    static void setCurrentSelectCalendar(PackageFragment fragment, Calendar currentSelectCalendar) {
        fragment.currentSelectCalendar = currentSelectCalendar;
    }

    static void setDisabilityAuthAfterSignIn(PackageFragment fragment, boolean disabilityAuthAfterSignIn) {
        fragment.disabilityAuthAfterSignIn = disabilityAuthAfterSignIn;
    }

    /**
     * A null plan list is treated as empty and hides the plan area. Otherwise the verification and
     * selection state of every plan is reset before the items are built, so a choice made under
     * another section doesn't carry over. Note that this changes the passed DTOs in place.
     */
    private void updateConfigDialogPlanList(String sectionId, List<PricingPlanDto> plans, int maxSelectCount) {
        if (plans == null) {
            plans = Lists.g();
        }

        if (plans.isEmpty()) {
            ticketConfigDialogView.findViewById(ResourceIds.id.planListLayout).setVisibility(View.GONE);
        } else {
            ticketConfigDialog.g().s0(BottomSheetBehavior.STATE_EXPANDED);
            for (PricingPlanDto plan : plans) {
                plan.showVerifyUI = false;
                plan.verifyHint1 = null;
                plan.verifyHint2 = null;
                plan.selected = false;

            }
            ticketConfigDialogView.findViewById(ResourceIds.id.planListLayout).setVisibility(View.VISIBLE);
            RecyclerView planListView = (RecyclerView) ticketConfigDialogView.findViewById(ResourceIds.id.planList);
            resetPlanAdapter(viewModel.plansToMultiplePlanItems(sectionId, plans, maxSelectCount));
            planAdapter.notifyDataSetChanged();
            if (planListView.getItemDecorationCount() != 0) {
                planListView.removeItemDecorationAt(0);
            }
            planListView.addItemDecoration(adapterDecoration);
            // scroll past the section list once the plan list has been laid out
            y3.a_2.d().f(600L, TimeUnit.MILLISECONDS).p(new D3.a_2() {
                @Override
                public void run() throws Exception {
                    NestedScrollView scrollView = (NestedScrollView) PackageFragment.getTicketConfigDialogView(PackageFragment.this).findViewById(ResourceIds.id.scrollView);
                    // Scrolling by the section list's measured height moves the plan list to the
                    // top of the sheet.
                    scrollView.smoothScrollTo(0, ((RecyclerView) PackageFragment.getTicketConfigDialogView(PackageFragment.this).findViewById(ResourceIds.id.sectionList)).getMeasuredHeight());
                }
            });
        }
    }

    /**
     * A null list is treated as empty. A section is marked selected when its id equals the current
     * section's id, and every section id must be non-null for equals. With no current section, the
     * selected flags are left as they were.
     */
    private void updateConfigDialogSectionList(List<SectionDto> sections) {
        if (sections == null) {
            sections = Lists.g();
        }
        if (viewModel.getCurrentSection() != null) {
            for (int i = 0; i < sections.size(); i++) {
                sections.get(i).selected = sections.get(i).id.equals(viewModel.getCurrentSection().id);
            }
        }
        RecyclerView sectionListView = (RecyclerView) ticketConfigDialogView.findViewById(ResourceIds.id.sectionList);
        sectionAdapter.setNewData(sections);
        sectionAdapter.notifyDataSetChanged();
        if (sectionListView.getItemDecorationCount() != 0) {
            sectionListView.removeItemDecorationAt(0);
        }
        sectionListView.addItemDecoration(adapterDecoration);
    }

    private void updateSummary() {
        // The summary is shown only when at least one plan is selected.
        ticketConfigDialogView.findViewById(ResourceIds.id.selectInfoLayout).setVisibility(selectedPlans.size() > 0 ? View.VISIBLE : View.GONE);
        int qty = 0;
        int price = 0;
        // Example: quantity 2 at 500 and quantity 1 at 1200 give qty 3 and price 2200, shown as
        // "$2,200". Each price goes through intValue, so any fraction is dropped. The totals are
        // int.
        for (String key : selectedPlans.keySet()) {
            qty += selectedPlans.get(key).quantity;
            price += selectedPlans.get(key).quantity * selectedPlans.get(key).planDto.price.intValue();
        }
        ((TextView) ticketConfigDialogView.findViewById(ResourceIds.id.ticketCountValue)).setText(Integer.toString(qty));
        ((TextView) ticketConfigDialogView.findViewById(ResourceIds.id.priceValue)).setText("$" + numberFormat.format(price));
    }

    private void updateTicketConfigDialogType(View view, Integer departmentId) {
        new StringBuilder().append("updateTicketConfigDialogType: departmentId = ").append(departmentId);
        if (view == null) {
            return;
        }
        // Switching on an Integer unboxes it, so a null departmentId throws NullPointerException
        // once view is non-null. Values 0 and 2 get the ticket wording and 1 and 3 get the product
        // wording. Any other value leaves the texts unchanged.
        switch (departmentId) {
            case 0:
            case 2:
                ((TextView) view.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.ticket_config_dialog_title));
                ((TextView) view.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.ticket_config_dialog_select_section_title));
                ((TextView) view.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.program_total_ticket_count));
                break;
            case 1:
                ((TextView) view.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.product_config_dialog_title));
                ((TextView) view.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.product_config_dialog_select_type_title));
                ((TextView) view.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.product_total_count));
                break;
            case 3:
                ((TextView) view.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.product_config_dialog_title));
                ((TextView) view.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.product_config_dialog_select_type_title));
                ((TextView) view.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.product_total_count));
                break;
        }
    }

    static void setDisabilityAuthInfoPlanIndex(PackageFragment fragment, int disabilityAuthInfoPlanIndex) {
        fragment.disabilityAuthInfoPlanIndex = disabilityAuthInfoPlanIndex;
    }

    static void setDisabilityAuthPlanIndex(PackageFragment fragment, int disabilityAuthPlanIndex) {
        fragment.disabilityAuthPlanIndex = disabilityAuthPlanIndex;
    }

    static void setPhaseAdapter(PackageFragment fragment, PhaseAdapter phaseAdapter) {
        fragment.phaseAdapter = phaseAdapter;
    }

    static void setShowSuccessView(PackageFragment fragment, boolean showSuccessView) {
        fragment.showSuccessView = showSuccessView;
    }

    static void setTempEventList(PackageFragment fragment, List tempEventList) {
        fragment.tempEventList = tempEventList;
    }

    @Override
    protected void handleRequestTimeout() {
        // A request timeout is reported with the same dialog as a server-side error.
        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
    }
}
