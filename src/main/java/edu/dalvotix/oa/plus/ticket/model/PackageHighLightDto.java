/*
 * Gson model whose four fields each take a list of strings from the JSON key named in their
 * annotation.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PackageHighLightDto implements Serializable {
    @SerializedName("description")
    public List<String> description;
    @SerializedName("tags")
    public List<String> tags;
    /**
     * Gson matches this whole key, dot included, against a top-level key. It does not look inside
     * a nested programs object.
     */
    @SerializedName("programs.programTitle")
    public List<String> programTitle;
    @SerializedName("title")
    public List<String> title;
}
