package edu.dalvotix.oa.plus.ticket.model;

import e2.JsonName;

import java.util.Date;

/**
 * One event of a program. Boxed flags and counts stay null when the server omits them, so check
 * them before unboxing.
 */
public class ProgramEventDto extends BaseIdDto {
    @JsonName("isPresentSeatings")
    public Boolean isPresentSeatings;
    @JsonName("startTime")
    public Date startTime;
    @JsonName("endTime")
    public Date endTime;
    @JsonName("description")
    public String description;
    @JsonName("venueName")
    public String venueName;
    @JsonName("isPaused")
    public Boolean isPaused;
    /**
     * The upper and lower ticket counts arrive as separate boxed values. Nothing here keeps the
     * lower one at or below the upper one.
     */
    @JsonName("needTicketCountUpper")
    public Integer needTicketCountUpper;
    @JsonName("needTicketCountLower")
    public Integer needTicketCountLower;
    public Integer type;
    @JsonName("programHintColor")
    public String programHintColor;
    @JsonName("eventHintColor")
    public String eventHintColor;
    // Program On Sale Status Text
    @JsonName("programHintWording")
    public String programHintWording;
    @JsonName("remainingQuantity")
    public Integer remainingQuantity;
    // Event on sales status: Ticket on the selling, bidding session ...
    @JsonName("eventHintWording")
    public String eventHintWording;
    @JsonName("isAboveTicketLowerLimit")
    public Boolean isAboveTicketLowerLimit;
    @JsonName("fulfilledTicketCount")
    public Integer fulfilledTicketCount;
    @JsonName("ticketPackageEnable")
    public Boolean ticketPackageEnable;
    public Integer departmentId;

}
