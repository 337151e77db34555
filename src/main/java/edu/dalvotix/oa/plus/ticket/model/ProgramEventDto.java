/*
 * Carries one event of a program as read from JSON by Gson: its times, venue, pause state, ticket
 * counts, and the hint colours and wordings for its sale status.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ProgramEventDto extends BaseIdDto {
    @SerializedName("isPresentSeatings")
    public Boolean isPresentSeatings;
    @SerializedName("startTime")
    public Date startTime;
    @SerializedName("endTime")
    public Date endTime;
    @SerializedName("description")
    public String description;
    @SerializedName("venueName")
    public String venueName;
    @SerializedName("isPaused")
    public Boolean isPaused;
    @SerializedName("needTicketCountUpper")
    public Integer needTicketCountUpper;
    @SerializedName("needTicketCountLower")
    public Integer needTicketCountLower;
    public Integer type;
    @SerializedName("programHintColor")
    public String programHintColor;
    @SerializedName("eventHintColor")
    public String eventHintColor;
    // Program On Sale Status Text
    @SerializedName("programHintWording")
    public String programHintWording;
    @SerializedName("remainingQuantity")
    public Integer remainingQuantity;
    // Event on sales status: Ticket on the selling, bidding session ...
    @SerializedName("eventHintWording")
    public String eventHintWording;
    /**
     * Taken from the JSON as is; nothing here compares fulfilledTicketCount with
     * needTicketCountLower.
     */
    @SerializedName("isAboveTicketLowerLimit")
    public Boolean isAboveTicketLowerLimit;
    @SerializedName("fulfilledTicketCount")
    public Integer fulfilledTicketCount;
    @SerializedName("ticketPackageEnable")
    public Boolean ticketPackageEnable;
    public Integer departmentId;

}
