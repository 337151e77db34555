/*
 * Carries a single link string read from the JSON key link.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareDto implements Serializable {

    @SerializedName("link")
    public String link;
}
