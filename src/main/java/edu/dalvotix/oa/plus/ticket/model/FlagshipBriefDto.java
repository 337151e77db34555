package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

/**
 * Short flagship form: names, logo and page link only.
 */
public class FlagshipBriefDto extends BaseIdDto {
    @JsonName(value = "name")
    public String name;

    @JsonName(value = "enName")
    public String enName;

    @JsonName(value = "logoUrl")
    public String logoUrl;

    @JsonName(value = "pageUrl")
    public String pageUrl;
}
