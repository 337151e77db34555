/*
 * Pairs a country's name with its code; both are read from or written to JSON by Gson and are set
 * together by the constructor.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryDto implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public String code;

    public CountryDto(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
