/*
 * A named list of brief topic items; textColor is local state that starts as an empty string
 * rather than null.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicListDto extends BaseIdDto {
    public static final int TYPE_MAIN = 0;
    public static final int TYPE_ART_FESTIVAL = 1;

    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("contents")
    public List<TopicItemBriefDto> contents;

    //UI 文字顏色
    public String textColor = "";
}
