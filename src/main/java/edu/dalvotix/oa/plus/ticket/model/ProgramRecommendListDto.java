/*
 * Holds a list of recommended ProgramBriefDto entries together with the modelId string sent with
 * them.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProgramRecommendListDto implements Serializable {

    @SerializedName("modelId")
    public String modelId;

    @SerializedName("programs")
    public List<ProgramBriefDto> programs;

}
