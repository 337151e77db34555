package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

public class SubscribedTagDto extends BaseIdDto {
    @JsonKey("text")
    public String text;
    /**
     * No default is set, so this can be null rather than false.
     */
    @JsonKey("isNotification")
    public Boolean isNotification;
}
