package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

/**
 * Single token string read from the token key.
 */
public class TokenDto implements Serializable {
    @JsonKey("token")
    public String token;

}
