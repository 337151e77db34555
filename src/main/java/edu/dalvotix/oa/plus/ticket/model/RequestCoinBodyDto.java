/*
 * Request body wrapping one code string, which Gson writes under the JSON key code.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 申請文化金body
 */
public class RequestCoinBodyDto implements Serializable {
    @SerializedName("code")
    public String code;

    public RequestCoinBodyDto(String code) {
        this.code = code;
    }
}
