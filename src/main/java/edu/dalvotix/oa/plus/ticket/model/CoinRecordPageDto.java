/*
 * One page of coin records with a nullable nextPage, in the same shape as CoinMissionListDto.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CoinRecordPageDto implements Serializable {
    @SerializedName("data")
    public List<CoinRecordDto> data;

    @SerializedName("nextPage")
    public Integer nextPage;
}
