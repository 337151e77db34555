/*
 * Describes a subscribed entry with its names, logo and page id, plus two Boolean flags,
 * isNotification and isSticky, which stay null when the JSON omits them.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class SubscribedFlagshipDto extends BaseIdDto {
    @SerializedName("name")
    public String name;
    @SerializedName("enName")
    public String enName;
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("isNotification")
    public Boolean isNotification;
    @SerializedName("isSticky")
    public Boolean isSticky;
    @SerializedName("pageId")
    public String pageId;
}
