/*
 * Holds shipment details as three strings, name, number and url, each bound to the JSON key of the
 * same name.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShipmentInfoDto implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("number")
    public String number;
    @SerializedName("url")
    public String url;
}
