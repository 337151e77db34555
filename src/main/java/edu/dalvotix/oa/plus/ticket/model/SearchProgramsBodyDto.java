/*
 * Request body asking for programs by a list of ids, with a language and a page offset; the
 * constructor stores the caller's list reference.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchProgramsBodyDto implements Serializable {
    @SerializedName("ids")
    public List<String> ids;

    @SerializedName("language")
    public String language;

    @SerializedName("offset")
    public Integer offset;

    public SearchProgramsBodyDto(List<String> ids, String language, Integer offset) {
        this.ids = ids;
        this.language = language;
        this.offset = offset;
    }
}
