/*
 * Pairs a tag's text with its isNotification flag, which is null if absent.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class SubscribedTagDto extends BaseIdDto {
    @SerializedName("text")
    public String text;
    @SerializedName("isNotification")
    public Boolean isNotification;
}
