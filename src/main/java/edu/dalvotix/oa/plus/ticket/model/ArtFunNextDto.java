/*
 * Holds a marketCd and caseSeq, with orderInfo as a list of ArtFunOrderInfoDto entries rather than
 * a single order.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArtFunNextDto implements Serializable {

    @SerializedName("marketCd")
    public String marketCd;

    @SerializedName("caseSeq")
    public String caseSeq;

    @SerializedName("orderInfo")
    public List<ArtFunOrderInfoDto> orderInfo;

}
