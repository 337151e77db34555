/*
 * Groups OrganizerDto entries under one type label; unlike the other DTOs here, type is a String,
 * not an Integer code.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrganizersDto implements Serializable {

    @SerializedName("type")
    public String type;

    @SerializedName("info")
    public List<OrganizerDto> info;
}
