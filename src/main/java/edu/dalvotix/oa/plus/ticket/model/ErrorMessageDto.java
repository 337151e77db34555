/*
 * Holds an error response read from JSON: a numeric code, a debug string and a message.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorMessageDto implements Serializable {
    @SerializedName("code")
    public Integer code;
    @SerializedName("debug")
    public String debug;
    @SerializedName("message")
    public String message;
}
