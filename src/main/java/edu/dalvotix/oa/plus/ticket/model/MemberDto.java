/*
 * Member record decoded from JSON, adding a disabled flag and an agent ID to BaseDto's fields.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class MemberDto extends BaseDto {

    @SerializedName("isDisabled")
    public Boolean isDisabled;

    @SerializedName("agentId")
    public String agentId;

}
