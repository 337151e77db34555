/*
 * Serializable holder for a single status code read from the JSON status key.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MissionStateDto implements Serializable {

    @SerializedName("status")
    public Integer status;
}
