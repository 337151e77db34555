package edu.dalvotix.oa.plus.ticket.model;

import e2.JsonName;

/**
 * text is the value matched by getProgramTagByValue and listed by getTags in ProgramDto.
 */
public class ProgramTagDto extends BaseIdDto {

    @JsonName("text")
    public String text;
}
