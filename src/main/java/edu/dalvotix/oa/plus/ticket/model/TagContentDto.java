package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

public class TagContentDto implements Serializable {
    @JsonKey("programTag")
    public TagInfoDto programTag;

    /**
     * Programs belonging to the tag above, wrapped in PagingDto.
     */
    @JsonKey("programs")
    public PagingDto<ProgramBriefDto> programs;
}
