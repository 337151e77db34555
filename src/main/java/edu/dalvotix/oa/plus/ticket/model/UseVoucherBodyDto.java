/*
 * Pairs a ticket id and an inspection code with an inspection type, each mapped by Gson to a JSON
 * key of the same name.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UseVoucherBodyDto implements Serializable {

    /**
     * These are the two values meant for inspectType, but the constructor accepts any Integer
     * without checking it against them.
     */
    public static final int INSPECTION_TYPE_QR_CODE = 0;
    public static final int INSPECTION_TYPE_MANUAL = 1;

    public UseVoucherBodyDto(String ticketId, Integer inspectType, String inspectionCode){
        this.ticketId = ticketId;
        this.inspectType = inspectType;
        this.inspectionCode = inspectionCode;
    }

    @SerializedName("ticketId")
    public String ticketId;
    @SerializedName("inspectType")
    public Integer inspectType;
    @SerializedName("inspectionCode")
    public String inspectionCode;
}
