package edu.dalvotix.oa.plus.ticket.seat;

import K0.k_2;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.SeatFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.program.EventCalendarAdapter;
import edu.dalvotix.oa.plus.ticket.program.MultipleCalendarItem;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

public class SeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    private SeatFragBinding binding;
    private BindingViewModel bindingViewModel;
    private ConfirmSelectSeatAdapter confirmSelectSeatAdapter;
    private EventCalendarAdapter eventCalendarAdapter;
    private BottomSheetDialog eventConfigDialog;
    private View eventConfigDialogView;
    private Trace fetchSvgTrace;
    private Trace getSeatStateInfoTrace;
    private BottomSheetDialog guideDialog;
    private ProgramViewModel viewModel;
    /**
     * Used for every displayed price, e.g. 12345 prints as "12,345".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    private boolean isPreview = false;
    private PricingPlanDto lastPlan = null;
    private List<SeatingItemDto> seatingList = Lists.g();
    private AlertDialog seatMapLoadingDialog;
    /**
     * -1 means no binding is in progress.
     */
    private int bindingPlanIndex = -1;
    private BottomSheetDialog planConfigDialog;
    private View planConfigDialogView;
    /**
     * -1 means no plan.
     */
    private int disabilityAuthPlanIndex = -1;
    /**
     * Restored on each calendar rebuild, so reopening the dialog lands on the last month tab
     * viewed.
     */
    private int currentCalenderTabIndex = 0;
    /**
     * Null until a day is tapped. Once set, rebuilding the calendar re-selects that day if it
     * falls in the shown month.
     */
    private Calendar currentSelectCalendar = null;

    
    private void setEventCalendar(final Calendar calendar, final List<EventDto> events) {
        if (calendar != null) {
            this.eventCalendarAdapter = new EventCalendarAdapter(Lists.g(), new EventCalendarAdapter.EventCalendarAdapterListener() {
                @Override
                public void onDaySelected(int day) {
                    for (MultipleCalendarItem item : SeatFragment.this.eventCalendarAdapter.getData()) {
                        // The type check must stay first: weekday labels and blank cells have
                        // non-numeric text, and parseInt would throw on them. Only type 2 cells
                        // (days with events) can end up selected.
                        if (item.getItemType() == 2 && Integer.parseInt(item.text) == day) {
                            item.isSelected = true;
                        } else {
                            item.isSelected = false;
                        }
                    }
                    SeatFragment.this.eventCalendarAdapter.notifyDataSetChanged();
                    Calendar selectedDate = Calendar.getInstance();
                    // Only year, month and day come from the tapped cell. Time-of-day fields keep
                    // the current time, so later matching must compare by date only, as isDateSame
                    // does.
                    selectedDate.set(calendar.get(1), calendar.get(2), day);
                    SeatFragment.this.currentSelectCalendar = selectedDate;
                    SeatFragment.this.setCalendarEventList(selectedDate, events);
                }
            });
            // Labels start on Sunday, matching the seven-column grid set below.
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "日"));
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "一"));
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "二"));
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "三"));
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "四"));
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "五"));
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "六"));
            V4.a_2 dt = new DateTime(calendar);
            // Blank cells before the first day of the month
            for (int i = 0; i < dt.B0(DateTimeFieldType.e()) % 7; i++) {
                this.eventCalendarAdapter.addData(new MultipleCalendarItem(1, ""));
            }
            // Runs to the month's real length, e.g. 29 for a leap-year February.
            for (int day = 1; day <= calendar.getActualMaximum(5); day++) {
                Calendar date = Calendar.getInstance();
                date.set(calendar.get(1), calendar.get(2), day);
                if (this.viewModel.getEventListByDate(date, events).isEmpty()) {
                    this.eventCalendarAdapter.addData(new MultipleCalendarItem(3, String.valueOf(day)));
                } else {
                    MultipleCalendarItem multipleCalendarItem = new MultipleCalendarItem(2, String.valueOf(day));
                    // When the remembered day is in this month, its event list is shown again
                    // without a new tap.
                    if (this.currentSelectCalendar != null && OpenArtsUtil.getInstance().isDateSame(date, this.currentSelectCalendar)) {
                        multipleCalendarItem.isSelected = true;
                        this.eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(View.VISIBLE);
                        this.eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(View.VISIBLE);
                        setCalendarEventList(this.currentSelectCalendar, events);
                    }
                    this.eventCalendarAdapter.addData(multipleCalendarItem);
                }
            }
            ((TabLayout) this.eventConfigDialogView.findViewById(R.id.calendarTabLayout)).A(this.currentCalenderTabIndex).n();
            ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar)).setLayoutManager(new GridLayoutManager(this.mContext, 7));
            // setEventCalendar runs again on every month tab change. The old spacing decoration is
            // removed first, so offsets do not add up on each run.
            if (((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar)).getItemDecorationCount() != 0) {
                ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar)).removeItemDecorationAt(0);
            }
            ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar)).addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(this.mContext, 5), OpenArtsUtil.getInstance().dpToPx(this.mContext, 5), OpenArtsUtil.getInstance().dpToPx(this.mContext, 5), OpenArtsUtil.getInstance().dpToPx(this.mContext, 5)));
            ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar)).setAdapter(this.eventCalendarAdapter);
        }
    }

    private void setMonthTag(EventVenueDto venue) {
        if (venue != null) {
            final TabLayout calendarTabLayout = (TabLayout) this.eventConfigDialogView.findViewById(R.id.calendarTabLayout);
            calendarTabLayout.G();
            this.viewModel.getCalendarMonthTags(venue, this.isPreview);
            for (String tag : this.viewModel.getCalendarMonthTags(venue, this.isPreview)) {
                TabLayout.g_2 newTab = calendarTabLayout.D();
                newTab.r(tag);
                calendarTabLayout.i(newTab);
            }
            calendarTabLayout.h(new TabLayout.d_2() {
                @Override
                public void onTabReselected(TabLayout.g_2 tab) {
                }

                @Override
                public void onTabSelected(TabLayout.g_2 tab) {
                    // The index is stored so the next rebuild re-selects this tab. The event list
                    // stays hidden until a day in the new month is tapped.
                    SeatFragment.this.currentCalenderTabIndex = tab.h();
                    SeatFragment.this.eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(View.GONE);
                    SeatFragment.this.eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(View.GONE);
                    SeatFragment.this.setEventCalendar(SeatFragment.this.viewModel.getCalendar(tab.k().toString()), SeatFragment.this.tempEventList);
                }

                @Override
                public void onTabUnselected(TabLayout.g_2 tab) {
                }
            });
        }
    }

    /**
     * Marks only the row at selectIndex as selected and clears the rest. If isChecked, the plan is
     * applied to a seat already in seatingList and the method returns early.
     */
    private void setPlanSelected(int selectIndex, boolean isChecked) {
        SeatPlanAdapter adapter = (SeatPlanAdapter) ((RecyclerView) this.planConfigDialogView.findViewById(R.id.planList)).getAdapter();
        final int i = selectIndex;
        int i2 = 0;
        while (i2 < adapter.getData().size()) {
            final PricingPlanDto currentPlan = ((MultiplePlanItem) adapter.getData().get(i2)).pricingPlanDto;
            if (i == i2) {
                if (isChecked) {
                    this.planConfigDialog.dismiss();
                    Iterator<SeatingItemDto> it = this.seatingList.iterator();
                    SeatingItemDto seatingItemDto = null;
                    while (it.hasNext()) {
                        SeatingItemDto item = it.next();
                        // This match uses equals. The unchecked path below uses isSameSeat
                        // instead.
                        if (item.equals(this.viewModel.getCurrentSeatDto())) {
                            seatingItemDto = item;
                            break;
                        }
                    }
                    if (seatingItemDto != null) {
                        if (this.viewModel.getCurrentSection() != null && seatingItemDto.sectionId.equals(this.viewModel.getCurrentSection().id)) {
                            // The ticket type index is set before getCurrentPlan is read, so the
                            // lines below pick up the newly chosen plan rather than the previous
                            // one.
                            this.viewModel.setCurrentTicketTypeIndex(i);
                            seatingItemDto.pricingPlanId = this.viewModel.getCurrentPlan(this.isPreview).id;
                            seatingItemDto.pricingPlanDto = this.viewModel.getCurrentPlan(this.isPreview);
                            this.binding.plan.setText(this.viewModel.getCurrentPlan(this.isPreview).name + " $" + this.numberFormat.format(this.viewModel.getCurrentPlan(this.isPreview).price));
                            // A plan with keepVerify set is never kept as lastPlan. Any other plan
                            // is kept.
                            if (this.viewModel.getCurrentPlan(this.isPreview).keepVerify != null) {
                                this.lastPlan = null;
                            } else {
                                this.lastPlan = this.viewModel.getCurrentPlan(this.isPreview);
                            }
                        } else {
                            Iterator<SectionDto> it2 = this.viewModel.getCurrentEvent(this.isPreview).getDefaultValidSections(this.isPreview).iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    SectionDto next = it2.next();
                                    if (next.id.equals(seatingItemDto.sectionId)) {
                                        // For a seat outside the current section, the plan at the
                                        // same list position in that seat's own section is used.
                                        // Index i must exist in that section's valid plans, or get
                                        // throws.
                                        seatingItemDto.pricingPlanId = ((PricingPlanDto) next.getValidPlans(this.isPreview).get(i)).id;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        this.confirmSelectSeatAdapter.setNewData(this.seatingList);
                        this.confirmSelectSeatAdapter.notifyDataSetChanged();
                    }
                    updateSummarize();
                    return;
                }
                this.planConfigDialog.dismiss();
                this.binding.plan.setText(currentPlan.name + " $" + this.numberFormat.format(currentPlan.price));
                // The action below reads getCurrentPlan, so it depends on the ticket type index
                // set further down having taken effect by the time it runs.
                y3.a_2.d().m(A3.a_2.a()).p(new D3.a_2() {
                    @Override
                    public void run() throws Exception {
                        if (SeatFragment.this.viewModel.isSeatAdded(SeatFragment.this.seatingList, SeatFragment.this.viewModel.getCurrentSeatDto())) {
                            for (SeatingItemDto seat : SeatFragment.this.seatingList) {
                                if (SeatFragment.this.viewModel.isSameSeat(seat, SeatFragment.this.viewModel.getCurrentSeatDto())) {
                                    seat.pricingPlanId = SeatFragment.this.viewModel.getCurrentPlan(SeatFragment.this.isPreview).id;
                                    seat.pricingPlanDto = SeatFragment.this.viewModel.getCurrentPlan(SeatFragment.this.isPreview);
                                }
                            }
                        } else {
                            // The price is stored as an int, so any fraction of the plan price is
                            // dropped.
                            SeatFragment.this.seatingList.add(new SeatingItemDto(SeatFragment.this.viewModel.getCurrentSection().color, SeatFragment.this.viewModel.getCurrentSection().id, SeatFragment.this.viewModel.getCurrentSeatDto().floorId, SeatFragment.this.viewModel.getCurrentSeatDto().rowId, SeatFragment.this.viewModel.getCurrentSeatDto().number, SeatFragment.this.viewModel.getCurrentPlan(SeatFragment.this.isPreview).price.intValue(), SeatFragment.this.currentPreviewId, SeatFragment.this.viewModel.getCurrentPlan(SeatFragment.this.isPreview)));
                            SeatFragment.this.confirmSelectSeatAdapter.setNewData(SeatFragment.this.seatingList);
                            SeatFragment.this.binding.confirmSelectCountValue.setText(String.valueOf(SeatFragment.this.seatingList.size()));
                        }
                        // Seats are addressed on the map as "floorId-rowId-number", the same key
                        // built in setSeatSelected.
                        SeatFragment.this.selectSeat(SeatFragment.this.viewModel.getCurrentSeatDto().floorId + "-" + SeatFragment.this.viewModel.getCurrentSeatDto().rowId + "-" + SeatFragment.this.viewModel.getCurrentSeatDto().number);
                        if (SeatFragment.this.viewModel.getCurrentPlan(SeatFragment.this.isPreview).keepVerify != null) {
                            SeatFragment.this.lastPlan = null;
                        } else {
                            SeatFragment.this.lastPlan = SeatFragment.this.viewModel.getCurrentPlan(SeatFragment.this.isPreview);
                        }
                        SeatFragment.this.confirmSelectSeatAdapter.setNewData(SeatFragment.this.seatingList);
                        SeatFragment.this.confirmSelectSeatAdapter.notifyDataSetChanged();
                        SeatFragment.this.updateSummarize();
                    }
                });
                this.viewModel.setCurrentTicketTypeIndex(i);
                currentPlan.selected = true;
            } else {
                currentPlan.selected = false;
            }
            i2 = i2 + 1;
        }
        adapter.notifyDataSetChanged();
    }

    
    /**
     * On a multiple-parent chart every seat is highlighted. Otherwise only seats whose section is
     * among the default valid sections are highlighted, and the others are skipped.
     */
    private void setSeatSelected(List<SeatingItemDto> newSeatList) {
        if (this.viewModel.getCurrentEvent(this.isPreview).isMultipleParentSeatingChart) {
            for (SeatingItemDto seat : newSeatList) {
                selectSeat(seat.floorId + "-" + seat.rowId + "-" + seat.number);
            }
            return;
        }
        List<String> sectionIds = Lists.g();
        for (SectionDto section : this.viewModel.getCurrentEvent(this.isPreview).getDefaultValidSections(this.isPreview)) {
            sectionIds.add(section.id);
        }
        for (SeatingItemDto seat2 : newSeatList) {
            if (sectionIds.contains(seat2.sectionId)) {
                selectSeat(seat2.floorId + "-" + seat2.rowId + "-" + seat2.number);
            }
        }
    }

    /**
     * An index matching no view, such as -1, clears every section.
     */
    private void setSectionSelected(int selectIndex, List<View> sectionList) {
        for (View section : sectionList) {
            if (sectionList.indexOf(section) == selectIndex) {
                section.findViewById(R.id.background).setSelected(true);
            } else {
                section.findViewById(R.id.background).setSelected(false);
            }
        }
    }

    /**
     * The dialog is built once and reused. It cannot be cancelled, so the user cannot dismiss it
     * while the map loads. The transparent window background leaves only the inflated layout
     * visible.
     */
    private void showSeatMapLoadingDialog() {
        if (this.seatMapLoadingDialog == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.mContext);
            alertDialogBuilder.setView(LayoutInflater.from(this.mContext).inflate(R.layout.dialog_seat_map_loading, null));
            alertDialogBuilder.setCancelable(false);
            this.seatMapLoadingDialog = alertDialogBuilder.create();
            this.seatMapLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // The check keeps a second show call from acting on a dialog that is already visible.
        if (!this.seatMapLoadingDialog.isShowing()) {
            this.seatMapLoadingDialog.show();
        }
    }

    private void unSelectAllSection() {
        setSectionSelected(-1, getSectionOptions());
        showAllSection();
    }

    private void updateSummarize() {
        int totalPrice = 0;
        for (SeatingItemDto item : this.seatingList) {
            // Seats for which k_2.a holds on the plan id add nothing to the total, but they still
            // count in seatCount below.
            if (!k_2.a(item.pricingPlanId)) {
                if (this.viewModel.getCurrentEvent(this.isPreview).isMultipleParentSeatingChart) {
                    // The price comes from the plan looked up by id in the seat's section, not
                    // from the price stored on the seat. For example, plans of 1200 and 800 show
                    // "$2,000".
                    totalPrice += this.viewModel.findPlanById(this.viewModel.findSectionById(this.viewModel.getCurrentEvent(this.isPreview).groupSections, item.sectionId), item.pricingPlanId, this.isPreview).price;
                } else {
                    totalPrice += this.viewModel.findPlanById(this.viewModel.findSectionById(this.viewModel.getCurrentEvent(this.isPreview).getDefaultValidSections(this.isPreview), item.sectionId), item.pricingPlanId, this.isPreview).price;
                }
            }
        }
        this.binding.seatCount.setText(Integer.toString(this.seatingList.size()));
        this.binding.totalPrice.setText("$" + this.numberFormat.format(totalPrice));
        // With no seats, the info row becomes INVISIBLE, so it keeps its space, and the notice is
        // shown. Otherwise the notice is GONE.
        this.binding.selectInfoLayout.setVisibility(this.seatingList.isEmpty() ? 4 : 0);
        this.binding.unSelectableNotice.setVisibility(this.seatingList.isEmpty() ? 0 : 8);
    }

    @Override
    public void bindingMembershipByAgent(int planIndex, String membershipId, String id, String email) {
        // Records which plan row started the binding, since the request itself carries no plan
        // index.
        this.bindingPlanIndex = planIndex;
        this.bindingViewModel.addMemberBindingByAgent(membershipId, new AddBindDataDto(id, email));
    }

    @Override
    public void bindingMembershipByMember(int planIndex, String phoneNum, String url, String deviceId) {
        // Records which plan row started the binding, since the request itself carries no plan
        // index.
        this.bindingPlanIndex = planIndex;
        this.bindingViewModel.addMemberBindingByMember(phoneNum, new AddBindDataDto(url, deviceId));
    }

    @Override
    public void handleBackPressed() {
        // State is reset even when the fragment is no longer attached.
        reset();
        // getResources and the nav controller need an attached fragment. Without this guard, a
        // back press after detach would throw.
        if (isAdded()) {
            if (this.viewModel.getCurrentProgram() == null || this.viewModel.getCurrentProgram() == null || this.viewModel.getCurrentEvent(this.isPreview).isMultipleParentSeatingChart == null) {
                showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SeatFragment.this.closeConfirmDialog();
                        SeatFragment.this.viewModel.reset();
                        ((MainActivity) SeatFragment.this.getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                    }
                });
            } else if (this.viewModel.getCurrentEvent(this.isPreview).isMultipleParentSeatingChart) {
                // Passing false pops back to that destination but keeps it on the stack.
                getNavController().popBackStack(R.id.autoSelectFragment, false);
            } else {
                getNavController().popBackStack(R.id.programFragment, false);
            }
        }
    }

    @Override
    public BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.HIDE;
    }

    @Override
    protected void handleRequestTimeout() {
        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
    }

    @Override
    public void hideKeyboard(View view) {
        OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), view);
    }
}
