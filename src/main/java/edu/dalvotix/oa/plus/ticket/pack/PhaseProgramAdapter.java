/*
 * Binds one package program per row: its image, name, a date or duration line, a nested list of
 * fulfilled events and a select button. Each binding creates its own PackageSelectedAdapter. That
 * adapter is filled with events whose fulfilledTicketCount is above zero, and it gets an empty
 * view unless every event is sold out. The program's type, its ticketPackageEnable flag and its
 * sold-out or paused state then decide which of the nested list, its divider and the button are
 * shown. Button clicks report the program id to the listener given at construction.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.PackageProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramEventDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PhaseProgramAdapter extends BaseQuickAdapter<PackageProgramDto, BaseViewHolder> {
    /**
     * Called with the id of the program whose select button was clicked.
     */
    public interface PhaseProgramAdapterListener {
        void selectProgram(String programId);
    }
    private PhaseProgramAdapterListener listener;

    public PhaseProgramAdapter(@Nullable List<PackageProgramDto> data, PhaseProgramAdapterListener listener) {
        super(ResourceIds.layout.package_program_item, data);

        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PackageProgramDto item) {
        GlideApp.with(mContext).load(item.imageUrl).into((ImageView)helper.getView(ResourceIds.id.programImage));
        helper.setText(ResourceIds.id.programName, item.name);

        // The switch unboxes departmentId, so it must be non-null. Department 1 hides the duration
        // line, 0, 2 and 3 compute it, and any other value leaves it unchanged.
        switch (item.departmentId) {
            case 1:
                helper.setGone(ResourceIds.id.programDuration, false);
                break;
            case 2:
            case 0:
            case 3:
                if (item.startTime != null && item.endTime != null) {
                    // Both times are scaled by 1000 and placed in the Asia/Shanghai zone only to
                    // test whether start and end fall on the same calendar day; the text calls
                    // below use the unscaled values.
                    DateTime startDateTime = new DateTime(item.startTime.getTime() * 1000, DateTimeZone.forID("Asia/Shanghai"));
                    DateTime endDateTime = new DateTime(item.endTime.getTime() * 1000, DateTimeZone.forID("Asia/Shanghai"));
                    if (OpenArtsUtil.getInstance().isDateSame(startDateTime.toCalendar(Locale.CHINESE), endDateTime.toCalendar(Locale.CHINESE))) {
                        // When start and end share a day but events is null, the duration text is
                        // not set.
                        if (item.events != null) {
                            if (item.events.size() == 0) {
                                // With no events, the program's start time alone is shown as a
                                // single moment.
                                helper.setText(ResourceIds.id.programDuration, OpenArtsUtil.getInstance().getDateExpression(item.startTime.getTime(), item.startTime.getTime(), true, true, true));
                            }
                            else if (item.events.size() == 1) {
                                // A single event shows its own start-to-end span with the weekday.
                                helper.setText(ResourceIds.id.programDuration, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.events.get(0).startTime.getTime(), item.events.get(0).endTime.getTime(), true, null));
                            }
                            else {
                                // distinct start times of the events
                                List<Long> startTimeList = Lists.newArrayList();
                                // Keeps first-seen order: events at 19:30, 19:30, 14:00 and 20:00
                                // give [19:30, 14:00, 20:00].
                                for (ProgramEventDto event : item.events) {
                                    if (!startTimeList.contains(event.startTime.getTime())) {
                                        startTimeList.add(event.startTime.getTime());
                                    }
                                }

                                // One distinct start collapses to a zero-length span, and two are
                                // shown as a pair. More than two show the pair of the first two
                                // followed by an ellipsis, so the example above gives 19:30 and
                                // 14:00 plus "...".
                                if (startTimeList.size() == 1) {
                                    helper.setText(ResourceIds.id.programDuration, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(startTimeList.get(0), startTimeList.get(0), true, null));
                                }
                                else if (startTimeList.size() == 2) {
                                    helper.setText(ResourceIds.id.programDuration, OpenArtsUtil.getInstance().getDurationExpressionSameDateWithTwoEvents(startTimeList.get(0), startTimeList.get(1)));
                                }
                                else if (startTimeList.size() > 2) {
                                    helper.setText(ResourceIds.id.programDuration, OpenArtsUtil.getInstance().getDurationExpressionSameDateWithTwoEvents(startTimeList.get(0), startTimeList.get(1)) + "...");
                                }
                            }
                        }
                    }
                    else {
                        // When start and end fall on different days, the whole program span is
                        // shown.
                        helper.setText(ResourceIds.id.programDuration, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startTime.getTime(), item.endTime.getTime(), true, null));
                    }
                }
                else {
                    helper.setGone(ResourceIds.id.programDuration, false);
                }
                break;
        }
        // A fresh nested adapter is made for each binding, and it stays empty when events is null
        // or empty.
        BaseQuickAdapter programEventAdapter = new PackageSelectedAdapter(Lists.newArrayList());
        if (item.events != null) {
            if (!item.events.isEmpty()) {
                List<ProgramEventDto> data = Lists.newArrayList();
                for (ProgramEventDto programEventDto : item.events) {
                    // A null fulfilledTicketCount counts as zero, so that event is skipped.
                    if (programEventDto.fulfilledTicketCount != null && programEventDto.fulfilledTicketCount > 0) {
                        data.add(programEventDto);
                    }
                }

                // Programs of type 0 show only the first fulfilled event, so three fulfilled
                // events leave just the first in the list.
                if (item.type == 0 && data.size() > 1) {
                    programEventAdapter.setNewData(Lists.newArrayList(new ProgramEventDto[]{data.get(0)}));
                }
                else {
                    programEventAdapter.setNewData(data);
                }
            }
        }
        // A fully sold-out program gets no empty view. An enabled one gets a view showing
        // programHintWording with 張數 replaced by 數量, and a disabled one gets a fixed layout.
        if (!item.isAllEventSoldOut()) {
            View programEventEmptyView = null;
            if (item.ticketPackageEnable) {
                programEventEmptyView = View.inflate(mContext, ResourceIds.layout.package_seleted_empty_view, null);
                ((TextView) programEventEmptyView.findViewById(ResourceIds.id.quantity)).setText(item.programHintWording.replace("張數", "數量"));
            } else {
                programEventEmptyView = View.inflate(mContext, ResourceIds.layout.package_program_disable_view, null);
            }

            programEventAdapter.setEmptyView(programEventEmptyView);
        }

        ((RecyclerView)helper.getView(ResourceIds.id.selectEventList)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView)helper.getView(ResourceIds.id.selectEventList)).setAdapter(programEventAdapter);

        // The event section is shown exactly when events is non-null.
        helper.setGone(ResourceIds.id.selectEventSection, item.events != null);
        helper.getView(ResourceIds.id.selectProgram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectProgram(item.id);
            }
        });

        // Null or other types keep the list and divider visibility from the layout and earlier
        // steps.
        if (item.type != null) {
            switch (item.type) {
                case 1:
                    // Type 1 hides the event list when the package is enabled but has no fulfilled
                    // events, or when every event is sold out. The divider then follows the list's
                    // visibility.
                    helper.setGone(ResourceIds.id.selectEventList, (item.ticketPackageEnable && (item.ticketPackageEnable && programEventAdapter.getData().size() <= 0)) || item.isAllEventSoldOut() == true ? false :true);
                    helper.setGone(ResourceIds.id.divider2, helper.getView(ResourceIds.id.selectEventList).getVisibility() == View.VISIBLE);
                    break;
                case 2:
                    // Type 2 changes nothing unless the package is enabled; when it is, the list
                    // shows only with data and the divider is hidden.
                    if (item.ticketPackageEnable) {
                        helper.setGone(ResourceIds.id.selectEventList, programEventAdapter.getData().isEmpty() ? false : true);
                        helper.setGone(ResourceIds.id.divider2, false);
                    }
                    break;
            }
        }

        // Sold out takes priority over paused. A sold-out button stays enabled, while a paused one
        // is disabled and grey.
        if (item.isAllEventSoldOut()) {
            helper.setText(ResourceIds.id.selectProgram, mContext.getResources().getString(ResourceIds.string.program_sale_state_sold_out));
            helper.setTextColor(ResourceIds.id.selectProgram, mContext.getResources().getColor(ResourceIds.color.sale_state_sold_out, null));
            helper.setGone(ResourceIds.id.divider2, false);
            helper.getView(ResourceIds.id.selectProgram).setEnabled(true);
            helper.getView(ResourceIds.id.selectProgram).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_holo_active_15_background, null));
        } else if(item.isAllEventPause()) {
            helper.setText(ResourceIds.id.selectProgram, mContext.getResources().getString(ResourceIds.string.event_status_pause));
            helper.getView(ResourceIds.id.selectProgram).setEnabled(false);
            helper.setTextColor(ResourceIds.id.selectProgram, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
            helper.getView(ResourceIds.id.selectProgram).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.gray_round_15_background, null));
        } else {
            // In the normal state, the button's enabled and selected flags both follow
            // ticketPackageEnable, and its text and colour are not set here.
            helper.getView(ResourceIds.id.selectProgram).setEnabled(item.ticketPackageEnable);
            helper.getView(ResourceIds.id.selectProgram).setSelected(item.ticketPackageEnable);
        }
    }
}
