/*
 * Holds an organizer's name, logo and website URLs and telephone number, mapped by Gson from JSON
 * fields of the same names.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrganizerDto implements Serializable {
    @SerializedName("name") public String name;
    @SerializedName("logoUrl") public String logoUrl;
    @SerializedName("websiteUrl") public String websiteUrl;
    @SerializedName("telephoneNumber") public String telephoneNumber;
}
