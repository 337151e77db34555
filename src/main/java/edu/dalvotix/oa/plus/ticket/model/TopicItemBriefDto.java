package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

public class TopicItemBriefDto extends BaseIdDto {
    /**
     * Type codes 0 to 3; the type field is a boxed Integer and can be null.
     */
    public final static int program = 0;
    public final static int article = 1;
    public final static int pack = 2;
    public final static int link = 3;

    @JsonKey("type")
    public Integer type;
    @JsonKey("name")
    public String name;
    @JsonKey("displayCategory")
    public String displayCategory;
    @JsonKey("imageUrl")
    public String imageUrl;
    @JsonKey("url")
    public String url;
    @JsonKey("departmentId")
    public Integer departmentId;
}
