/*
 * Organizer highlight names from JSON, held as a list of names and a list of English names.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrgHighLightDto implements Serializable {
    @SerializedName("name") public List<String> name;
    @SerializedName("englishName") public List<String> englishName;
}
