/*
 * Pairs an ID number with a valid-date string, both kept as plain strings and mapped by Gson to
 * JSON keys of the same names.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyAuthBodyDto implements Serializable {
    public VerifyAuthBodyDto(String idNumber, String validDate){
        this.idNumber = idNumber;
        this.validDate = validDate;
    }

    @SerializedName("idNumber")
    public String idNumber;
    @SerializedName("validDate")
    public String validDate;
}
