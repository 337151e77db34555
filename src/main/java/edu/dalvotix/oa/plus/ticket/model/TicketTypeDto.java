package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

public class TicketTypeDto implements Serializable {
    /**
     * Type codes 0 to 2; the same names in TicketContentDto share 0 and 1, but mail exists only
     * here.
     */
    public final static int TYPE_ELECTORNIC = 0;
    public final static int TYPE_PAPER = 1;
    public final static int TYPE_MAIL = 2;

    @JsonKey("name")
    public String name;
    @JsonKey("value")
    public Integer value;
    @JsonKey("detail")
    public String detail;
    @JsonKey("note")
    public String note;
    @JsonKey("reason")
    public String reason;
    @JsonKey("enabled")
    public Boolean enabled;
    @JsonKey("highlight")
    public Boolean highlight;
}
