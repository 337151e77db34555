/*
 * Bundles one tag's info with a paged list of brief program entries, read from the nested JSON
 * objects programTag and programs.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagContentDto implements Serializable {
    @SerializedName("programTag")
    public TagInfoDto programTag;

    @SerializedName("programs")
    public PagingDto<ProgramBriefDto> programs;
}
