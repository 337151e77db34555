/*
 * A bulletin summary with push title, category and time, plus its id from BaseIdDto and two
 * read-state codes.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BulletinBriefDto extends BaseIdDto {
    @SerializedName(value = "pushTitle")
    public String pushTitle;
    @SerializedName(value = "categoryName")
    public String categoryName;
    @SerializedName(value = "time")
    public Date time;

    /**
     * Read-state values, 0 for unread and 1 for read; no field of this class stores them.
     */
    public final static int STATUS_TYPE_UNREAD = 0;
    public final static int STATUS_TYPE_READ = 1;
}
