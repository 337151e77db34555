/*
 * One tab's state from JSON: its type code and whether it has new entries.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class MessageTabStateListDto extends BaseIdDto {

    @SerializedName("type")
    public Integer type;

    @SerializedName("isHasNew")
    public Boolean isHasNew;
}
