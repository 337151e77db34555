/*
 * One page of coin missions. nextPage is a nullable Integer taken from the response.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CoinMissionListDto implements Serializable {
    @SerializedName("data")
    public List<CoinMissionDto> data;

    @SerializedName("nextPage")
    public Integer nextPage;
}
