/*
 * Carries the Google Pay protocolVersion and publicKey strings received as JSON; both stay null if
 * their keys are absent.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// #Google Pay Configuration
public class GooglePayConfigDto implements Serializable {
    @SerializedName(value = "protocolVersion")
    public String protocolVersion;

    @SerializedName(value = "publicKey")
    public String publicKey;
}
