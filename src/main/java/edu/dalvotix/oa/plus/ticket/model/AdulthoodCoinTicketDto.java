/*
 * Gson model of one ticket line. Its text fields are area, eventHall, name, orgName, seqNo,
 * specification and type, and it has two nullable integer amounts.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdulthoodCoinTicketDto implements Serializable {

    @SerializedName("area")
    public String area;

    @SerializedName("eventHall")
    public String eventHall;

    /**
     * Kept as a String, so a JSON boolean or number here arrives as its text.
     */
    @SerializedName("haveToDiscount")
    public String haveToDiscount;

    @SerializedName("minDiscountAmount")
    public Integer minDiscountAmount;

    @SerializedName("name")
    public String name;

    @SerializedName("orgName")
    public String orgName;

    @SerializedName("productAmount")
    public Integer productAmount;

    @SerializedName("seqNo")
    public String seqNo;

    @SerializedName("specification")
    public String specification;

    @SerializedName("type")
    public String type;

}
