/*
 * Pairs two codes, firstCode and secondCode, set through the constructor and mapped by Gson to
 * JSON keys of the same names.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddBindDataDto implements Serializable {

    @SerializedName("firstCode")
    public String firstCode;

    @SerializedName("secondCode")
    public String secondCode;

    public AddBindDataDto(String firstCode, String secondCode) {
        this.firstCode = firstCode;
        this.secondCode = secondCode;
    }
}
