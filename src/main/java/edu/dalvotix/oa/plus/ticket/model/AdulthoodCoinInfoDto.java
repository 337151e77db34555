/*
 * Groups an InfoNewDto and an InfoOldDto, read from the JSON keys newData and oldData.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdulthoodCoinInfoDto implements Serializable {

    @SerializedName("newData")
    public InfoNewDto newData;

    @SerializedName("oldData")
    public InfoOldDto oldData;

}
