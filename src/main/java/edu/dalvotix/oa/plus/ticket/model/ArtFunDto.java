/*
 * Holds a marketCd code, a callbackUrl and one nested ArtFunOrderDto under orderInfo, all mapped
 * by Gson.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArtFunDto implements Serializable {

    @SerializedName("marketCd")
    public String marketCd;

    @SerializedName("callbackUrl")
    public String callbackUrl;

    @SerializedName("orderInfo")
    public ArtFunOrderDto orderInfo;
}
