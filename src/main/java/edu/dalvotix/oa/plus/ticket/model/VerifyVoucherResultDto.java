/*
 * Has the same fields as UseVoucherResultDto except usedTime, so Gson ignores a usedTime key in
 * the JSON it parses into this class.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyVoucherResultDto implements Serializable {
    @SerializedName("subNumber")
    public String subNumber;
    @SerializedName("inspectionCode")
    public String inspectionCode;
    @SerializedName("programName")
    public String programName;
    @SerializedName("sectionName")
    public String sectionName;
    @SerializedName("orderId")
    public String orderId;
}
