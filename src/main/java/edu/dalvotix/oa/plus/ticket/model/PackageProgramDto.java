/*
 * Gson model for a program offered in ticket packages. It holds ticket-count limits, timing, hint
 * text and two event lists, plus two checks that read the events list.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class PackageProgramDto extends BaseIdDto {
    @SerializedName("departmentId")
    public Integer departmentId;
    @SerializedName("ticketPackageEnable")
    public Boolean ticketPackageEnable;
    @SerializedName("isAboveTicketLowerLimit")
    public Boolean isAboveTicketLowerLimit;
    @SerializedName("fulfilledTicketCount")
    public Integer fulfilledTicketCount;
    @SerializedName("needTicketCountUpper")
    public Integer needTicketCountUpper;
    @SerializedName("needTicketCountLower")
    public Integer needTicketCountLower;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("startTime")
    public Date startTime;
    @SerializedName("endTime")
    public Date endTime;
    @SerializedName("name")
    public String name;
    @SerializedName("events")
    public List<ProgramEventDto> events;
    @SerializedName("selectEvents")
    public List<PackageSelectEventDto> selectEvents;
    /**
     * This field has no annotation, so Gson reads and writes it under its own name, type.
     */
    public Integer type;

    @SerializedName("programHintColor")
    public String programHintColor;
    @SerializedName("programHintWording")
    public String programHintWording;

    /**
     * Returns false when events is null or empty. Otherwise it returns true only if every event
     * has isPaused set, and it stops at the first event that does not. Example: two paused events
     * give true; one paused and one unpaused give false.
     */
    public boolean isAllEventPause() {
        if (events == null || events.isEmpty()) {
            return false;
        }
        for (ProgramEventDto event : events) {
            if (!event.isPaused) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when the events list is present and holds no entries; isPaused plays no part here.
     */
    public boolean isAllEventSoldOut() {
        return events.isEmpty();
    }

}
