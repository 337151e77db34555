/*
 * Base for DTOs that carry an id together with a start and an end time, which Gson maps from the
 * keys id, startDateTime and endDateTime.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class BaseDto implements Serializable {
    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "startDateTime")
    public Date startDateTime;
    @SerializedName(value = "endDateTime")
    public Date endDateTime;
}
