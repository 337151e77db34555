/*
 * Serializable tab state decoded from JSON: a tab type code plus a flag for whether new entries
 * exist.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageTabStatusDto implements Serializable {

    /**
     * Type codes 0 to 2, one for each of the three tabs.
     */
    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_NOTIFICATION = 1;
    public static final int TYPE_BULLETIN = 2;

    @SerializedName("type")
    public Integer type;

    @SerializedName("isHasNew")
    public Boolean isHasNew;
}
