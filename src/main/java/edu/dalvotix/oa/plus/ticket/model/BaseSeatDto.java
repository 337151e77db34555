/*
 * Identifies a seat by floor, row and number, all kept as strings, which Gson maps under the same
 * names.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseSeatDto implements Serializable {
    @SerializedName(value = "floorId")
    public String floorId;
    @SerializedName(value = "rowId")
    public String rowId;
    @SerializedName(value = "number")
    public String number;
    /**
     * Stores the three parts as given and checks none of them, so a null part stays null.
     */
    public BaseSeatDto(String floorId, String rowId, String number) {
        this.floorId = floorId;
        this.rowId = rowId;
        this.number = number;
    }
}
