package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

public class SubscribedFlagshipDto extends BaseIdDto {
    @JsonKey("name")
    public String name;
    @JsonKey("enName")
    public String enName;
    @JsonKey("logoUrl")
    public String logoUrl;
    /**
     * Boxed Booleans with no default, so they can be null; unbox with care.
     */
    @JsonKey("isNotification")
    public Boolean isNotification;
    @JsonKey("isSticky")
    public Boolean isSticky;
    @JsonKey("pageId")
    public String pageId;
}
