package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

/**
 * Tag record: display text here, identifier inherited from BaseIdDto.
 */
public class TagInfoDto extends BaseIdDto {

    @JsonKey("text")
    public String text;
}
