/*
 * Holds the fields Gson fills from a JSON object with keys of the same names: sub number,
 * inspection code, program and section names, order id and used time.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class UseVoucherResultDto implements Serializable {
    @SerializedName("subNumber")
    public String subNumber;
    @SerializedName("inspectionCode")
    public String inspectionCode;
    @SerializedName("programName")
    public String programName;
    @SerializedName("sectionName")
    public String sectionName;
    /**
     * Gson parses this Date from its JSON text, so the formats it accepts depend on how the Gson
     * instance is configured.
     */
    @SerializedName("usedTime")
    public Date usedTime;
    @SerializedName("orderId")
    public String orderId;
}
