/*
 * Carries one link string under the JSON key link.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransferLinkDto implements Serializable {
    @SerializedName("link")
    public String link;
}
