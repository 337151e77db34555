package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

/**
 * Holds one transfer link read from the link key.
 */
public class TransferLinkDto implements Serializable {
    @JsonKey("link")
    public String link;
}
