/*
 * Per-item removal outcome: the inherited id with a nullable success flag and error code.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class RemoveTicketDto extends BaseIdDto {
    @SerializedName("errorCode")
    public String errorCode;

    @SerializedName("isSuccess")
    public Boolean isSuccess;
}
