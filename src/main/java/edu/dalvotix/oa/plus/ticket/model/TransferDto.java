package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;
import java.util.Date;

public class TransferDto implements Serializable {
    @JsonKey("consumerName")
    public String consumerName;

    /**
     * Boxed Date with no default, so it may be null.
     */
    @JsonKey("acceptedTime")
    public Date acceptedTime;
}
