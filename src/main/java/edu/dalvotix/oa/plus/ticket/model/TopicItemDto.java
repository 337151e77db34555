package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.util.List;

public class TopicItemDto extends BaseDto {
    @JsonKey("type")
    public Integer type;
    @JsonKey("name")
    public String name;
    @JsonKey("displayCategory")
    public String displayCategory;
    @JsonKey("imageUrl")
    public String imageUrl;
    @JsonKey("imageDescription")
    public String imageDescription;
    @JsonKey("url")
    public String url;
    @JsonKey("departmentId")
    public Integer departmentId;
    @JsonKey("filmRating")
    public String filmRating;
    /**
     * Price bounds are boxed and can be null, so unbox only after checking. cities also has no
     * default and may be null.
     */
    @JsonKey("minPrice")
    public Integer minPrice;
    @JsonKey("maxPrice")
    public Integer maxPrice;
    @JsonKey("cities")
    public List<String> cities;
    @JsonKey("ageRestriction")
    public String ageRestriction;
}
