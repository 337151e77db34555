/*
 * Wraps a single isNotification flag; the constructor stores whatever Boolean it is given, null
 * included.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagSubscribeStateDto implements Serializable {
    @SerializedName("isNotification")
    public Boolean isNotification;

    public TagSubscribeStateDto(Boolean state) {
        isNotification = state;
    }
}
