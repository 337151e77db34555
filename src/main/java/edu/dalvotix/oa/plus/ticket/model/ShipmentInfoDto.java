package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

/**
 * Shipment details; all three values are plain strings from JSON.
 */
public class ShipmentInfoDto implements Serializable {
    @JsonKey("name")
    public String name;
    @JsonKey("number")
    public String number;
    @JsonKey("url")
    public String url;
}
