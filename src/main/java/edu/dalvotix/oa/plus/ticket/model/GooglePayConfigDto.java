package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

import java.io.Serializable;

// #Google Pay Configuration
public class GooglePayConfigDto implements Serializable {
    /**
     * Protocol version and public key for Google Pay, kept as strings.
     */
    @JsonName(value = "protocolVersion")
    public String protocolVersion;

    @JsonName(value = "publicKey")
    public String publicKey;
}
