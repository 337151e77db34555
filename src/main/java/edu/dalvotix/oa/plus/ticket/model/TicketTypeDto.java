/*
 * Describes one ticket type option with its display texts, an Integer value and two flags. The
 * three constants are the codes 0 to 2, and enabled and highlight stay null when the JSON leaves
 * them out.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketTypeDto implements Serializable {
    public final static int TYPE_ELECTORNIC = 0;
    public final static int TYPE_PAPER = 1;
    public final static int TYPE_MAIL = 2;

    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public Integer value;
    @SerializedName("detail")
    public String detail;
    @SerializedName("note")
    public String note;
    @SerializedName("reason")
    public String reason;
    @SerializedName("enabled")
    public Boolean enabled;
    @SerializedName("highlight")
    public Boolean highlight;
}
