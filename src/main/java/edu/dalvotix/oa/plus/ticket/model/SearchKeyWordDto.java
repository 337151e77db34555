/*
 * A keyword entry pairing a name with an integer value.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchKeyWordDto implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public Integer value;
}
