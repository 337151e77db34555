/*
 * One event's time window: start and end, a separate online start and end, and an integer status,
 * all nullable and decoded by Gson.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class SearchEventTimesDto implements Serializable {
    @SerializedName("end")
    public Date end;

    @SerializedName("onlineEnd")
    public Date onlineEnd;

    @SerializedName("onlineStart")
    public Date onlineStart;

    @SerializedName("start")
    public Date start;

    @SerializedName("status")
    public Integer status;
}
