/*
 * Holds one agreement entry from JSON: a string list under the hyphenated key list-item, a text
 * string and a nullable checkbox flag.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AgreementDetailItemDto implements Serializable {

    @SerializedName("list-item")
    public List<String> listItem;

    @SerializedName("text")
    public String text;

    @SerializedName("checkbox")
    public Boolean checkbox;

}
