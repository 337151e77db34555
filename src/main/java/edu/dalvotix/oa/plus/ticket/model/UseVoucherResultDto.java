package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

/**
 * Same fields as VerifyVoucherResultDto, plus usedTime, which is typed as Date, not String.
 */
public class UseVoucherResultDto implements Serializable {
    @c_2("subNumber")
    public String subNumber;
    @c_2("inspectionCode")
    public String inspectionCode;
    @c_2("programName")
    public String programName;
    @c_2("sectionName")
    public String sectionName;
    @c_2("usedTime")
    public Date usedTime;
    @c_2("orderId")
    public String orderId;
}
