/*
 * Holds the sticky and notification switches of a flagship subscription, set through the
 * constructor and serialized under those two keys.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlagshipSubscribeStateDto implements Serializable {
    @SerializedName(value = "isSticky")
    public Boolean isSticky;

    @SerializedName(value = "isNotification")
    public Boolean isNotification;

    /**
     * Either argument may be null; Gson leaves null fields out of its output by default.
     */
    public FlagshipSubscribeStateDto(Boolean isSticky, Boolean isNotification) {
        this.isSticky = isSticky;
        this.isNotification = isNotification;
    }
}
