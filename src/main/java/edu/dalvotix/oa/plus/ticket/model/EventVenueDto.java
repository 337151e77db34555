/*
 * Groups the events held at one venue with the venue's ticketing notes, event notes and accepted
 * ticket pickup types. isElectronicProvided checks the pickup types for electronic tickets, and
 * getValidEvents filters the events by each event's own online window.
 */
package edu.dalvotix.oa.plus.ticket.model;


import com.google.common.collect.Lists;

import com.google.gson.annotations.SerializedName;

import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

// 場地
public class EventVenueDto extends BaseDto {
    @SerializedName(value = "events")
    public List<EventDto> events;

    @SerializedName(value = "venue")
    public VenueDto venue;

    @SerializedName(value = "ticketingInfoNotice")
    public String ticketingInfoNotice;

    @SerializedName(value = "ticketingInfoContent")
    public String ticketingInfoContent;

    @SerializedName(value = "eventNoteNotice")
    public String eventNoteNotice;

    @SerializedName(value = "eventNoteContent")
    public String eventNoteContent;

    /**
     * Read from the JSON key issuingIds; holds codes compared against the PICKUP_TYPE_ values
     * below.
     */
    @SerializedName(value = "issuingIds")
    public List<Integer> pickupTypes;

    /**
     * Instance constants, not static, so they are read through an instance; code 1 is the value
     * isElectronicProvided looks for.
     */
    public final int PICKUP_TYPE_ELECTRONIC = 1; // 電子票
    public final int PICKUP_TYPE_DISTRIBUTION = 2; // 現場領票
    public final int PICKUP_TYPE_MAIL = 3; // 郵寄
    public final int PICKUP_TYPE_DELIVERY = 4; // 宅配

    /**
     * False when pickupTypes is absent. Otherwise contains boxes 1 to an Integer and matches any
     * entry equal to 1.
     */
    public boolean isElectronicProvided() {
        if (pickupTypes == null) {
            return false;
        } else {
            return pickupTypes.contains(PICKUP_TYPE_ELECTRONIC);
        }
    }

    /**
     * With isDisable true, returns the stored events list itself, unfiltered. Otherwise returns a
     * new list holding only events whose online window includes the current time. A null events
     * list gives an empty list.
     */
    public List<EventDto> getValidEvents(boolean isDisable) {
        List<EventDto> events = Lists.newArrayList();
        if (this.events == null) {
            return events;
        }

        if (isDisable) {
            return this.events;
        } else {
            DateTime curDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));

            for (EventDto eventDto : this.events) {
                // 活動在線時間已到且尚未結束
                if (OpenArtsUtil.getInstance().isStart(curDateTime.toDate(), eventDto.onlineStartTime)
                        && !OpenArtsUtil.getInstance().isExpired(curDateTime.toDate(), eventDto.onlineEndTime)) {
                    events.add(eventDto);
                }
            }
        }

        return events;
    }
}
