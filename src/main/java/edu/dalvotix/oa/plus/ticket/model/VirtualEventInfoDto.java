/*
 * Describes a virtual event with a type code, a notice, a Vimeo id, a video URL and description,
 * and a nowTime date, on top of the fields from BaseTimeDto.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class VirtualEventInfoDto extends BaseTimeDto {
    /**
     * These are four codes for the type field. Gson copies any integer from JSON into type, so it
     * may hold a value outside 0 to 3 or be null.
     */
    public static final int VIRTUAL_TYPE_NO_VIDEO = 0;
    public static final int VIRTUAL_TYPE_VIDEO = 1;
    public static final int VIRTUAL_TYPE_LIVE = 2;
    public static final int VIRTUAL_TYPE_WRONG = 3;
    @SerializedName("type")
    public Integer type;
    @SerializedName("notice")
    public String notice;
    @SerializedName("vimeoId")
    public String vimeoId;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("videoDescription")
    public String videoDescription;
    @SerializedName("nowTime")
    public Date nowTime;
}
