/*
 * Holds a start and end date pair that Gson fills from startDateTime and endDateTime. Unlike
 * BaseDto, it carries no id.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class BaseTimeDto implements Serializable {
    @SerializedName(value = "startDateTime")
    public Date startDateTime;
    @SerializedName(value = "endDateTime")
    public Date endDateTime;
}
