/*
 * Gson model holding two URL strings for a seating chart, one under seatJsonUrl and one under
 * seatSvgUrl.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParentSeatingChartUrlDto implements Serializable {
    @SerializedName("seatJsonUrl")
    public String seatJsonUrl;
    @SerializedName("seatSvgUrl")
    public  String seatSvgUrl;
}
