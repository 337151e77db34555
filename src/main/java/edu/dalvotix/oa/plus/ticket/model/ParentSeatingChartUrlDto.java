package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Holds two seating-chart URLs, one JSON and one SVG.
 */
public class ParentSeatingChartUrlDto implements Serializable {
    @c_2("seatJsonUrl")
    public String seatJsonUrl;
    @c_2("seatSvgUrl")
    public  String seatSvgUrl;
}
