/*
 * A name and value pair with a hidden flag read from JSON; the local selected flag starts as
 * Boolean.FALSE rather than null.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubtypeDto implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;
    @SerializedName("hidden")
    public Boolean hidden;

    public Boolean selected = Boolean.FALSE;
}
