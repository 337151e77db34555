/*
 * Serializable base that gives each subclass one string id, which Gson maps from the key id.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseIdDto implements Serializable {
    @SerializedName(value = "id")
    public String id;
}
