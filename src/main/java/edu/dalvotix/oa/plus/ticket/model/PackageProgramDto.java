package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.Date;
import java.util.List;

public class PackageProgramDto extends BaseIdDto {
    @c_2("departmentId")
    public Integer departmentId;
    @c_2("ticketPackageEnable")
    public Boolean ticketPackageEnable;
    @c_2("isAboveTicketLowerLimit")
    public Boolean isAboveTicketLowerLimit;
    @c_2("fulfilledTicketCount")
    public Integer fulfilledTicketCount;
    @c_2("needTicketCountUpper")
    public Integer needTicketCountUpper;
    @c_2("needTicketCountLower")
    public Integer needTicketCountLower;
    @c_2("imageUrl")
    public String imageUrl;
    @c_2("startTime")
    public Date startTime;
    @c_2("endTime")
    public Date endTime;
    @c_2("name")
    public String name;
    @c_2("events")
    public List<ProgramEventDto> events;
    @c_2("selectEvents")
    public List<PackageSelectEventDto> selectEvents;
    /**
     * Unlike the fields around it, this field carries no key annotation.
     */
    public Integer type;

    @c_2("programHintColor")
    public String programHintColor;
    @c_2("programHintWording")
    public String programHintWording;

    /**
     * False for a null or empty event list, so "no events" never counts as all paused. Otherwise
     * true only if every event is paused.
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
     * True only when the list is empty. A null events list is not handled here, so events must be
     * set first.
     */
    public boolean isAllEventSoldOut() {
        return events.isEmpty();
    }

}
