/*
 * One program's part of a refund order, decoded by Gson, carrying event and venue display data
 * along with the list of tickets under it.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RefundOrderProgramDto implements Serializable {
    @SerializedName("departmentId")
    public Integer departmentId;

    @SerializedName("eventDescription")
    public String eventDescription;

    @SerializedName("eventId")
    public String eventId;

    /**
     * Parsed by the date format of the Gson instance that decodes this object; a value it cannot
     * parse makes decoding fail.
     */
    @SerializedName("eventStartTime")
    public Date eventStartTime;

    @SerializedName("eventStatus")
    public Integer eventStatus;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("programId")
    public String programId;

    @SerializedName("programName")
    public String programName;

    @SerializedName("tickets")
    public List<OrderRefundTicketDto> tickets;

    @SerializedName("venueName")
    public String venueName;
}
