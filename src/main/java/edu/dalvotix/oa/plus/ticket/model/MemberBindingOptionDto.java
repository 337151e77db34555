package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

// 列出可供綁定身份別
public class MemberBindingOptionDto extends BaseIdDto {
    /**
     * A binding option with a display name and logo.
     */
    @JsonName(value = "name")
    public String name;

    @JsonName(value = "logoUrl")
    public String logoUrl;
}
