package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class VerifyVoucherBodyDto implements Serializable {
    /**
     * Same ticket and code pair as UseVoucherBodyDto, without an inspection type.
     */
    public VerifyVoucherBodyDto(String ticketId, String inspectionCode){
        this.ticketId = ticketId;
        this.inspectionCode = inspectionCode;
    }

    @c_2("ticketId")
    public String ticketId;
    @c_2("inspectionCode")
    public String inspectionCode;
}
