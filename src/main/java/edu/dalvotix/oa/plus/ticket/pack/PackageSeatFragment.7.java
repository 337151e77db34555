package edu.dalvotix.oa.plus.ticket.pack;

import K0.k_2;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageSeatFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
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
import edu.dalvotix.oa.plus.ticket.seat.SeatMapInterface;
import edu.dalvotix.oa.plus.ticket.seat.SeatPlanAdapter;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

/**
 * Package seat selection screen: month calendar and event pick, seat map, pricing plan choice per
 * seat, and the running count and total of chosen seats.
 */
public class PackageSeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {

    private PackageViewModel viewModel;
    private PackageSeatFragBinding binding;
    private AlertDialog seatMapLoadingDialog;
    private View eventConfigDialogView, planConfigDialogView;
    private com.google.android.material.bottomsheet.a_2 planConfigDialog;
    private MainViewModel mainViewModel;
    private BindingViewModel bindingViewModel;
    private MemberViewModel memberViewModel;
    private PackageConfirmSeletSeatAdapter confirmSelectSeatAdapter;
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    private EventCalendarAdapter eventCalendarAdapter;
    private boolean isPreview = false;
    private PricingPlanDto lastPlan = null;
    private List<SeatingItemDto> seatingList = Lists.g();
    private List<String> notShowNoticeSection = Lists.g();
    private int bindingPlanIndex = -1;
    /**
     * Index of the month tab to reselect when the calendar is rebuilt; 0 is the first tab.
     */
    private int currentCalenderTabIndex = 0;
    /**
     * Null means no day has been picked yet; setEventCalendar then restores nothing.
     */
    private Calendar currentSelectCalendar = null;

    /**
     * Builds one month grid: seven weekday header cells (type 0), blank leading cells (type 1),
     * then one cell per day, type 2 when the day has events and type 3 otherwise. A null date
     * leaves the calendar untouched.
     */
    private void setEventCalendar(Calendar dateTime, List<EventDto> tempEventList) {
        if (dateTime == null) {
            return;
        }
        eventCalendarAdapter = new EventCalendarAdapter(Lists.g(), new EventCalendarAdapter.EventCalendarAdapterListener() {
            @Override
            public void onDaySelected(int day) {
                for (MultipleCalendarItem item : PackageSeatFragment.getEventCalendarAdapter(PackageSeatFragment.this).getData()) {
                    // The type check runs first, so header and blank cells never reach parseInt,
                    // whose text would throw NumberFormatException. Days without events are always
                    // deselected.
                    if (item.getItemType() == 2 && Integer.parseInt(item.text) == day) {
                        item.isSelected = true;
                    } else {
                        item.isSelected = false;
                    }
                }
                PackageSeatFragment.getEventCalendarAdapter(PackageSeatFragment.this).notifyDataSetChanged();
                Calendar dateTime1 = Calendar.getInstance();
                // Year and month come from the displayed month, so the picked day stays inside it;
                // time of day is left at the current time.
                dateTime1.set(dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), day);
                PackageSeatFragment.setCurrentSelectCalendar(PackageSeatFragment.this, dateTime1);
                PackageSeatFragment.showCalendarEventList(PackageSeatFragment.this, dateTime1, tempEventList);
            }
        });

        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "日"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "一"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "二"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "三"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "四"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "五"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "六"));

        V4.a_2 dateTime1 = new DateTime(dateTime);

        // Empty cells before the first day of the month
        for (int i = 0; i < dateTime1.B0(DateTimeFieldType.e()) % 7; i++) {
            eventCalendarAdapter.addData(new MultipleCalendarItem(1, ""));
        }

        // getActualMaximum gives 28 to 31, so February of a leap year gets 29 cells.
        for (int i = 1; i <= dateTime.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            Calendar dateTime2 = Calendar.getInstance();
            dateTime2.set(dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), i);
            List<EventDto> tempList = viewModel.getEventListByDate(dateTime2, tempEventList, null);
            MultipleCalendarItem item;
            if (tempList.isEmpty()) {
                item = new MultipleCalendarItem(3, String.valueOf(i));
            } else {
                item = new MultipleCalendarItem(2, String.valueOf(i));
                // A previously picked day is restored, with its event list shown again, only when
                // it falls in this month and has events.
                if (currentSelectCalendar != null && OpenArtsUtil.getInstance().isDateSame(dateTime2, currentSelectCalendar)) {
                    item.isSelected = true;
                    eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(View.VISIBLE);
                    eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(View.VISIBLE);
                    setCalendarEventList(currentSelectCalendar, tempEventList);
                }
            }
            eventCalendarAdapter.addData(item);
        }

        TabLayout tabLayout = eventConfigDialogView.findViewById(R.id.calendarTabLayout);
        // currentCalenderTabIndex must be a valid index into the tabs built by setMonthTag, since
        // getTabAt returns null otherwise.
        TabLayout.Tab tab = tabLayout.getTabAt(currentCalenderTabIndex);
        tab.n();

        ((RecyclerView) eventConfigDialogView.findViewById(R.id.eventCalendar)).setLayoutManager(new GridLayoutManager(mContext, 7));
        // The calendar is rebuilt on every month switch; dropping the old decoration first keeps
        // the 5dp spacing from adding up. Only index 0 is removed, so at most one decoration is
        // expected.
        if (((RecyclerView) eventConfigDialogView.findViewById(R.id.eventCalendar)).getItemDecorationCount() != 0) {
            ((RecyclerView) eventConfigDialogView.findViewById(R.id.eventCalendar)).removeItemDecorationAt(0);
        }
        ((RecyclerView) eventConfigDialogView.findViewById(R.id.eventCalendar)).addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5)));
        ((RecyclerView) eventConfigDialogView.findViewById(R.id.eventCalendar)).setAdapter(eventCalendarAdapter);
    }

    private void setMonthTag(EventVenueDto eventVenueDto) {
        if (eventVenueDto == null) {
            return;
        }
        TabLayout tabLayout = eventConfigDialogView.findViewById(R.id.calendarTabLayout);
        tabLayout.G();
        viewModel.getCalendarMonthTags(eventVenueDto, isPreview);
        for (String tagName : viewModel.getCalendarMonthTags(eventVenueDto, isPreview)) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.r(tagName);
            tabLayout.i(tab);
        }

        tabLayout.h(new TabLayout.d_2() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is handed back to getCalendar, so the labels from
                // getCalendarMonthTags double as the month key. Switching month hides the event
                // list until a day is picked again.
                PackageSeatFragment.setCurrentCalenderTabIndex(PackageSeatFragment.this, tab.h());
                PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.selectEvent).setVisibility(View.GONE);
                PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.calendarEventList).setVisibility(View.GONE);
                PackageSeatFragment fragment = PackageSeatFragment.this;
                PackageSeatFragment.showEventCalendar(fragment, PackageSeatFragment.getViewModel(fragment).getCalendar(tab.k().toString()),
                        PackageSeatFragment.getTempEventList(PackageSeatFragment.this));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }


    /**
     * Two modes. With dismiss set, only the plan of a seat already in seatingList changes, and the
     * method returns before any selected flag or the plan list refresh below. Without it, the
     * current seat is added or repriced on the deferred block.
     */
    private void setPlanSelected(int position, boolean dismiss) {

        SeatPlanAdapter adapter = (SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(R.id.planList)).getAdapter();

        for (int i = 0; i < adapter.getData().size(); i++) {
            PricingPlanDto pricingPlanDto = ((MultiplePlanItem) adapter.getData().get(i)).pricingPlanDto;

            if (position == i) {

                if (dismiss) {
                    planConfigDialog.dismiss();

                    for (SeatingItemDto seatingItemDto : seatingList) {
                        if (!seatingItemDto.equals(viewModel.getCurrentSeatDto())) {
                            continue;
                        }
                        if (!seatingItemDto.sectionId.equals(viewModel.getCurrentSection().id)) {
                            for (SectionDto sectionDto : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                                if (!sectionDto.id.equals(seatingItemDto.sectionId)) {
                                    continue;
                                }

                                // Position is reused as an index into that other section's
                                // pricePlans, so that section must have at least position + 1
                                // plans or get throws IndexOutOfBoundsException. Only the id
                                // changes here; pricingPlanDto, the plan label and lastPlan stay
                                // as they were.
                                seatingItemDto.pricingPlanId = sectionDto.pricePlans.get(position).id;
                                break;
                            }

                        } else {
                            viewModel.setCurrentTicketTypeIndex(position);
                            seatingItemDto.pricingPlanId = viewModel.getCurrentPlan(isPreview).id;
                            seatingItemDto.pricingPlanDto = viewModel.getCurrentPlan(isPreview);
                            if (viewModel.getCurrentPlan(isPreview).keepVerify != null) {
                                lastPlan = null;
                            } else {
                                lastPlan = viewModel.getCurrentPlan(isPreview);
                            }
                            binding.plan.setText(viewModel.getCurrentPlan(isPreview).name);
                        }

                        confirmSelectSeatAdapter.setNewData(seatingList);
                        confirmSelectSeatAdapter.notifyDataSetChanged();
                        // Only the first seat in seatingList that matches the current seat is
                        // updated.
                        break;
                    }

                    updateSummarize();

                    return;
                }

                planConfigDialog.dismiss();

                binding.plan.setText(pricingPlanDto.name);
                y3.a_2.d().m(A3.a_2.a()).p(new D3.a_2() {
                    @Override
                    public void run() throws Exception {
                        // An already added seat only gets its plan id replaced, on every entry
                        // isSameSeat matches; otherwise one new entry is appended and the count
                        // label refreshed.
                        if (PackageSeatFragment.getViewModel(PackageSeatFragment.this).isSeatAdded(PackageSeatFragment.getSeatingList(PackageSeatFragment.this),
                                PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto())) {
                            for (SeatingItemDto sid : (List<SeatingItemDto>) PackageSeatFragment.getSeatingList(PackageSeatFragment.this)) {
                                if (PackageSeatFragment.getViewModel(PackageSeatFragment.this).isSameSeat(sid,
                                        PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto())) {
                                    sid.pricingPlanId = PackageSeatFragment.getViewModel(PackageSeatFragment.this)
                                            .getCurrentPlan(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).id;
                                }
                            }
                        } else {
                            PackageSeatFragment.getSeatingList(PackageSeatFragment.this).add(new SeatingItemDto(
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSection().color,
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSection().id,
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentPlan(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).id,
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto().floorId,
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto().rowId,
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto().number,
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentPlan(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).price.intValue(),
                                    PackageSeatFragment.getCurrentPreviewId(PackageSeatFragment.this)));
                            PackageSeatFragment.getConfirmSelectSeatAdapter(PackageSeatFragment.this).setNewData(PackageSeatFragment.getSeatingList(PackageSeatFragment.this));
                            PackageSeatFragment.getBinding(PackageSeatFragment.this).confirmSelectCountValue
                                    .setText(String.valueOf(PackageSeatFragment.getSeatingList(PackageSeatFragment.this).size()));
                        }
                        // Seats are keyed as floor-row-number, e.g. floor 2, row B, seat 14 gives
                        // "2-B-14"; setSeatSelected builds the same key.
                        PackageSeatFragment.this.selectSeat(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto().floorId + "-"
                                + PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto().rowId + "-"
                                + PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto().number);
                        // lastPlan is kept only for plans whose keepVerify is null.
                        if (PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentPlan(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).keepVerify != null) {
                            PackageSeatFragment.setLastPlan(PackageSeatFragment.this, null);
                        } else {
                            PackageSeatFragment fragment = PackageSeatFragment.this;
                            PackageSeatFragment.setLastPlan(fragment,
                                    PackageSeatFragment.getViewModel(fragment).getCurrentPlan(PackageSeatFragment.isInPreview(PackageSeatFragment.this)));
                        }
                        PackageSeatFragment.getConfirmSelectSeatAdapter(PackageSeatFragment.this).setNewData(PackageSeatFragment.getSeatingList(PackageSeatFragment.this));
                        PackageSeatFragment.getConfirmSelectSeatAdapter(PackageSeatFragment.this).notifyDataSetChanged();
                        PackageSeatFragment.refreshSummarize(PackageSeatFragment.this);
                    }
                });
                // The deferred block above reads getCurrentPlan, which follows the ticket type
                // index set here.
                viewModel.setCurrentTicketTypeIndex(position);
                pricingPlanDto.selected = true;
            } else {
                pricingPlanDto.selected = false;
            }
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void bindingMembershipByMember(int index, String memberName, String gender, String phoneNo) {
        bindingPlanIndex = index;
        bindingViewModel.addMemberBindingByMember(memberName, new AddBindDataDto(gender, phoneNo));
    }

    @Override
    public void bindingMembershipByAgent(int index, String buyerName, String memberName, String gender) {
        bindingPlanIndex = index;
        bindingViewModel.addMemberBindingByAgent(buyerName, new AddBindDataDto(memberName, gender));
    }

    /**
     * On a multiple parent seating chart every seat is marked; otherwise only seats whose section
     * is among the default valid sections are, and the rest are skipped.
     */
    private void setSeatSelected(List<SeatingItemDto> seatList) {
        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
            for (SeatingItemDto seat : seatList) {
                selectSeat(seat.floorId + "-" + seat.rowId + "-" + seat.number);
            }
        } else {
            List<String> sectionIdList = Lists.g();
            for (SectionDto sectionDto : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                sectionIdList.add(sectionDto.id);
            }
            for (SeatingItemDto seat : seatList) {
                if (sectionIdList.contains(seat.sectionId)) {
                    selectSeat(seat.floorId + "-" + seat.rowId + "-" + seat.number);
                }
            }
        }


    }

    /**
     * Matching uses indexOf, so position -1 clears every option, which unSelectAllSection relies
     * on.
     */
    private void setSectionSelected(int position, List<View> sectionOptionList) {

        for (View sectionOption : sectionOptionList) {
            if (sectionOptionList.indexOf(sectionOption) == position) {
                sectionOption.findViewById(R.id.background).setSelected(true);
            } else {
                sectionOption.findViewById(R.id.background).setSelected(false);
            }
        }

    }


    /**
     * The dialog is built once and reused. It cannot be cancelled by the user, and the transparent
     * window lets only the inflated layout show. show is skipped when it is already up.
     */
    private void showSeatMapLoadingDialog() {
        if (seatMapLoadingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setView(LayoutInflater.from(mContext).inflate(R.layout.dialog_seat_map_loading, null));
            builder.setCancelable(false);
            seatMapLoadingDialog = builder.create();
            seatMapLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
        if (!seatMapLoadingDialog.isShowing()) {
            seatMapLoadingDialog.show();
        }
    }

    // Static accessors used by the anonymous listeners
    static boolean isInPreview(PackageSeatFragment fragment) {
        return fragment.isPreview;
    }

    static PricingPlanDto getLastPlan(PackageSeatFragment fragment) {
        return fragment.lastPlan;
    }

    static MainViewModel getMainViewModel(PackageSeatFragment fragment) {
        return fragment.mainViewModel;
    }

    static MemberViewModel getMemberViewModel(PackageSeatFragment fragment) {
        return fragment.memberViewModel;
    }

    static List getNotShowNoticeSection(PackageSeatFragment fragment) {
        return fragment.notShowNoticeSection;
    }

    static NumberFormat getNumberFormat(PackageSeatFragment fragment) {
        return fragment.numberFormat;
    }

    static com.google.android.material.bottomsheet.a_2 getPlanConfigDialog(PackageSeatFragment fragment) {
        return fragment.planConfigDialog;
    }


    @Override
    protected void handleRequestTimeout() {
        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
    }


    private void unSelectAllSection() {
        setSectionSelected(-1, getSectionOptions());
        showAllSection();
    }


    /**
     * Recomputes count and total from seatingList on each call. Prices come from groupSections on
     * a multiple parent chart and from the default valid sections otherwise, so each seat's
     * section and plan must be found there.
     */
    private void updateSummarize() {
        int totalPrice = 0;
        for (SeatingItemDto seat : seatingList) {
            if (!k_2.a(seat.pricingPlanId)) {
                totalPrice += viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart
                        ?
                        viewModel.findPlanById(
                                viewModel.findSectionById(viewModel.getCurrentEvent(isPreview).groupSections, seat.sectionId), seat.pricingPlanId, isPreview).price
                        :
                        viewModel.findPlanById(
                                viewModel.findSectionById(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview), seat.sectionId), seat.pricingPlanId, isPreview).price;
            }
        }
        binding.seatCount.setText(Integer.toString(seatingList.size()));
        // With the "#,###" pattern a total of 12500 shows as "$12,500".
        binding.totalPrice.setText("$" + numberFormat.format(totalPrice));
        // INVISIBLE keeps the info row's space while no seat is chosen, and the notice takes its
        // place.
        binding.selectInfoLayout.setVisibility(seatingList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.unSelectableNotice.setVisibility(seatingList.isEmpty() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void handleBackPressed() {
        // State is reset before navigating. The pop target depends on the chart type, and
        // inclusive false leaves that destination on top.
        reset();
        if (isAdded()) {
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                getNavController().popBackStack(R.id.packageAutoSelectFragment, false);
            } else {
                getNavController().popBackStack(R.id.packageFragment, false);
            }
        }
    }

    @Override
    public void hideKeyboard(View view) {
        OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), view);
    }

}
