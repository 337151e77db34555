/*
 * Serializable organizer contact block from JSON: name, phone number and URL, all kept as strings.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrganizerInfoDto implements Serializable {
    @SerializedName("name") public String name;
    @SerializedName("phone") public String phone;
    @SerializedName("url") public String url;
}
