/*
 * Holds an id and a type string set through the constructor, which Gson writes under the keys "id"
 * and "type".
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectBodyDto implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;

    public CollectBodyDto(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
