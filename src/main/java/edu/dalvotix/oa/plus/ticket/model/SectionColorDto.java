/*
 * Wraps a list of section areas under the JSON key areas; the constructor stores the caller's list
 * as is, without copying it.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SectionColorDto implements Serializable {
    @SerializedName("areas")
    public List<SectionAreaDto> areas;

    public SectionColorDto(List<SectionAreaDto> areas) {
        this.areas = areas;
    }
}
