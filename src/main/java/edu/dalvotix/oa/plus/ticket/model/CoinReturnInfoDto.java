/*
 * A page of CoinReturnDto entries plus orderId and subNum. Those two lack SerializedName, so Gson
 * maps them under their own field names.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CoinReturnInfoDto implements Serializable {
    public String orderId;
    public String subNum;
    @SerializedName("data")
    public List<CoinReturnDto> data;

    @SerializedName("nextPage")
    public Integer nextPage;
}
