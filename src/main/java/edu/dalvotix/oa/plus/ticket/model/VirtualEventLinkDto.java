/*
 * Holds a single URL string that Gson reads from the JSON key "url".
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VirtualEventLinkDto implements Serializable {
    @SerializedName("url")
    public String url;
}
