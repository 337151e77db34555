package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

import java.io.Serializable;

public class FlagshipSubscribeStateDto implements Serializable {
    @JsonName(value = "isSticky")
    public Boolean isSticky;

    @JsonName(value = "isNotification")
    public Boolean isNotification;

    /**
     * Boxed flags, so either one may be passed as null.
     */
    public FlagshipSubscribeStateDto(Boolean isSticky, Boolean isNotification) {
        this.isSticky = isSticky;
        this.isNotification = isNotification;
    }
}
