package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.io.Serializable;

/**
 * Error payload with a numeric code, a debug string and a message.
 */
public class ErrorMessageDto implements Serializable {
    @JsonField("code")
    public Integer code;
    @JsonField("debug")
    public String debug;
    @JsonField("message")
    public String message;
}
