package edu.dalvotix.oa.plus.ticket.model;

import e2.JsonName;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended programs together with the modelId string sent alongside them.
 */
public class ProgramRecommendListDto implements Serializable {

    @JsonName("modelId")
    public String modelId;

    @JsonName("programs")
    public List<ProgramBriefDto> programs;

}
