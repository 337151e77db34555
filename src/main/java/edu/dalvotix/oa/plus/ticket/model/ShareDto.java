package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

/**
 * Holds only the share link read from the link key.
 */
public class ShareDto implements Serializable {

    @JsonKey("link")
    public String link;
}
