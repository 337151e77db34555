/*
 * Pairs a ticket id with an inspection code, both mapped by Gson to JSON keys of the same names,
 * as UseVoucherBodyDto does without an inspection type.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyVoucherBodyDto implements Serializable {
    public VerifyVoucherBodyDto(String ticketId, String inspectionCode){
        this.ticketId = ticketId;
        this.inspectionCode = inspectionCode;
    }

    @SerializedName("ticketId")
    public String ticketId;
    @SerializedName("inspectionCode")
    public String inspectionCode;
}
