/*
 * Carries a nullable useAmount integer, set by the constructor and mapped by Gson under useAmount.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArtCoinDto implements Serializable {

    @SerializedName("useAmount")
    public Integer useAmount;

    public ArtCoinDto(Integer useAmount) {
        this.useAmount = useAmount;
    }
}
