/*
 * Three lists of String ids read by Gson: program ids, merchandise program category program ids
 * and article ids. Each list may be null.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CollectionDto implements Serializable {
    @SerializedName("programIds")
    public List<String> programIds;
    @SerializedName("merchandiseProgramCategoryProgramIds")
    public List<String> merchandiseProgramCategoryProgramIds;
    @SerializedName("articleIds")
    public List<String> articleIds;
}
