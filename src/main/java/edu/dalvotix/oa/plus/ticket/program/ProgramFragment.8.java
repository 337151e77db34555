package edu.dalvotix.oa.plus.ticket.program;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.instacart.library.truetime.d_2;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

/**
 * Shows the current venue's events as one tab per month over a seven-column day grid, and fills
 * the empty-section view with the sale state.
 */
public class ProgramFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {

    private ProgramViewModel viewModel;
    // 是否預覽一般節目；true代表預覽, false代表節目
    private boolean isPreview;

    private EventCalendarAdapter eventCalendarAdapter;

    private ProgramFragBinding binding;

    private int currentCalenderTabIndex;

    /**
     * Kept across month rebuilds, so going back to a month re-highlights this day and shows its
     * event list again.
     */
    private Calendar currentSelectCalendar;

    /**
     * Rebuilds the adapter on each call. The grid is seven weekday headers (type 0), leading
     * blanks (type 1), then days as type 2 (has events) or type 3 (none). Does nothing when
     * targetCalendar is null.
     */
    private void setEventCalendar(final Calendar targetCalendar) {
        if (targetCalendar == null) {
            return;
        }
        eventCalendarAdapter = new EventCalendarAdapter(Lists.g(), new EventCalendarAdapter.EventCalendarAdapterListener() {
            @Override
            public void onDaySelected(int day) {
                for (MultipleCalendarItem singleMultipleCalendarItem : eventCalendarAdapter.getData()) {
                    // The type check runs first so parseInt is never applied to header or blank
                    // text, which would throw. Type 3 days are always cleared, so only event days
                    // can stay selected.
                    if (singleMultipleCalendarItem.getItemType() == 2 && Integer.parseInt(singleMultipleCalendarItem.text) == day) {
                        singleMultipleCalendarItem.isSelected = true;
                    } else {
                        singleMultipleCalendarItem.isSelected = false;
                    }
                }
                eventCalendarAdapter.notifyDataSetChanged();
                Calendar selectCalendar = Calendar.getInstance();
                // Year and month come from the captured targetCalendar, so the tapped day always
                // lands in the month this adapter was built for. The time of day stays at the
                // current time.
                selectCalendar.set(targetCalendar.get(Calendar.YEAR), targetCalendar.get(Calendar.MONTH), day);
                currentSelectCalendar = selectCalendar;
                callSetCalendarEventList(selectCalendar);
            }
        });
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "日"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "一"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "二"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "三"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "四"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "五"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "六"));
        DateTime monthFirstDayDateTime = new DateTime(targetCalendar);

        // blank cells before the first day of the month
        for (int i = 0; i < monthFirstDayDateTime.B0(DateTimeFieldType.e()) % 7; i++) {
            eventCalendarAdapter.addData(new MultipleCalendarItem(1, ""));
        }
        for (int i = 1; i <= targetCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            Calendar tempCalendar = Calendar.getInstance();
            tempCalendar.set(targetCalendar.get(Calendar.YEAR), targetCalendar.get(Calendar.MONTH), i);
            MultipleCalendarItem singleMultipleCalendarItem;
            // A day is type 2 only when the view model returns at least one valid event for that
            // exact date.
            if (viewModel.getEventListByDate(tempCalendar, viewModel.getCurrentEventVenue().getValidEvents(isPreview)).isEmpty()) {
                // 沒有節目
                singleMultipleCalendarItem = new MultipleCalendarItem(3, String.valueOf(i));
            } else {
                // 有節目
                singleMultipleCalendarItem = new MultipleCalendarItem(2, String.valueOf(i));
                // Restores a selection made earlier and re-shows its list and flags, since the tab
                // handler hid them before this rebuild.
                if (currentSelectCalendar != null && OpenArtsUtil.getInstance().isDateSame(tempCalendar, currentSelectCalendar)) {
                    singleMultipleCalendarItem.isSelected = true;
                    binding.selectEvent.setVisibility(View.VISIBLE);
                    binding.electronicProvided.setVisibility(viewModel.getCurrentEventVenue().isElectronicProvided() ? View.VISIBLE : View.GONE);
                    binding.calendarEventList.setVisibility(View.VISIBLE);
                    setCalendarEventList(currentSelectCalendar);
                }
            }

            eventCalendarAdapter.addData(singleMultipleCalendarItem);
        }
        // Acts only when tabs exist and an entry is found at the saved index.
        if (binding.calendarTabLayout.getTabCount() > 0 && binding.calendarTabLayout.A(currentCalenderTabIndex) != null) {
            binding.calendarTabLayout.A(currentCalenderTabIndex).n();
        }
        // Span 7 matches the seven header cells, so each grid row is one week.
        binding.eventCalendar.setLayoutManager(new GridLayoutManager(mContext, 7));
        // Repeated rebuilds would otherwise stack spacing. Only one decoration is kept, at index
        // 0.
        if (binding.eventCalendar.getItemDecorationCount() != 0) {
            binding.eventCalendar.removeItemDecorationAt(0);
        }

        binding.eventCalendar.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5)
        ));
        binding.eventCalendar.setAdapter(eventCalendarAdapter);
    }

    private void setMonthTag(EventVenueDto currentEventVenue) {
        if (currentEventVenue == null) return;

        binding.calendarTabLayout.G();
        viewModel.getCalendarMonthTags(currentEventVenue, isPreview);
        for (String singleTag : viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview)) {
            TabLayout.g_2 singleTabLayoutTab = binding.calendarTabLayout.D();
            singleTabLayoutTab.r(singleTag);
            binding.calendarTabLayout.i(singleTabLayoutTab);
        }
        binding.calendarTabLayout.h(new TabLayout.d_2() {
            @Override
            public void onTabSelected(TabLayout.g_2 tab) {
                currentCalenderTabIndex = tab.h();
                // The selection views are hidden first. The rebuild shows them again only if the
                // saved date is in the new month.
                binding.selectEvent.setVisibility(View.GONE);
                binding.electronicProvided.setVisibility(View.GONE);
                binding.calendarEventList.setVisibility(View.GONE);
                setEventCalendar(viewModel.getCalendar(tab.k().toString()));
            }

            @Override
            public void onTabUnselected(TabLayout.g_2 tab) {
            }

            @Override
            public void onTabReselected(TabLayout.g_2 tab) {
            }
        });

    }

    /**
     * Returns a null view unchanged. Any exception stops the remaining updates, but the view is
     * still returned.
     */
    private View setSectionEmptyView(View view) {
        if(view==null)
        return view;
        try {
            View presaleSoldOutTitle = view.findViewById(ResourceIds.id.presaleSoldOutTitle);
            View reloadState = view.findViewById(ResourceIds.id.reloadState);
            TextView presaleSoldOutMessage = (TextView) view.findViewById(ResourceIds.id.presaleSoldOutMessage);

            DateTime currentDateTime = new DateTime(d_2.i());
            boolean isSaleStart = OpenArtsUtil.getInstance().isStart(currentDateTime.j(), viewModel.getCurrentEvent(isPreview).firstPricePlanOnlineStartTime);
            boolean isSaleOver = OpenArtsUtil.getInstance().isExpired(currentDateTime.j(), viewModel.getCurrentEvent(isPreview).lastPricePlanOnlineEndTime);
            boolean isDuringperiod = isSaleStart && !isSaleOver;
            // Branches are checked in order and the first match wins. Before onSaleStartDateTime,
            // the presale message is shown.
            if (!isSaleStart && !OpenArtsUtil.getInstance().isStart(currentDateTime.j(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTime)) {
                presaleSoldOutTitle.setVisibility(View.VISIBLE);
                presaleSoldOutMessage.setText(String.format(getResources().getString(ResourceIds.string.seat_presale_message), OpenArtsUtil.getInstance().getDateExpression(viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(), true, true, true)));
            } else if (!isSaleStart && OpenArtsUtil.getInstance().isStart(currentDateTime.j(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTime) && !OpenArtsUtil.getInstance().isExpired(currentDateTime.j(), viewModel.getCurrentEvent(isPreview).onSaleEndDateTime)) {
                presaleSoldOutTitle.setVisibility(View.VISIBLE);
                presaleSoldOutMessage.setText(String.format(getResources().getString(ResourceIds.string.seat_presale_message), OpenArtsUtil.getInstance().getDateExpression(viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(), true, true, true)));
            } else if (!isSaleStart && OpenArtsUtil.getInstance().isExpired(currentDateTime.j(), viewModel.getCurrentEvent(isPreview).onSaleEndDateTime)) {
                presaleSoldOutTitle.setVisibility(View.GONE);
                presaleSoldOutMessage.setText(getResources().getString(ResourceIds.string.sale_state_sale_over));
            } else if ((!isPreview && !isDuringperiod) || OpenArtsUtil.getInstance().isStart(currentDateTime.j(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTime)) {
                if ((isPreview || isDuringperiod) && OpenArtsUtil.getInstance().isExpired(currentDateTime.j(), viewModel.getCurrentEvent(isPreview).onSaleEndDateTime)) {
                    presaleSoldOutTitle.setVisibility(View.GONE);
                    presaleSoldOutMessage.setText(getResources().getString(ResourceIds.string.sale_state_sale_over));
                } else if (isSaleOver) {
                    presaleSoldOutTitle.setVisibility(View.GONE);
                    presaleSoldOutMessage.setText(getResources().getString(ResourceIds.string.sale_state_sale_over));
                }
            } else if (viewModel.getCurrentEvent(isPreview).hideSeatsBeforeOnSale) {
                presaleSoldOutTitle.setVisibility(View.VISIBLE);
                presaleSoldOutMessage.setText(String.format(getResources().getString(ResourceIds.string.seat_presale_message), OpenArtsUtil.getInstance().getDateExpression(viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(), true, true, true)));
            }
            // Attached whichever branch ran, but skipped if an exception was thrown above.
            reloadState.setOnClickListener(
                    v -> this.handleReloadStateClick(v));
        } catch (Exception e) {
        }
        return view;
    }

}
