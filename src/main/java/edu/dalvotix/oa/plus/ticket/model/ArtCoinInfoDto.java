package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Same shape as ArtCoinDto: one boxed useAmount set by the constructor.
 */
public class ArtCoinInfoDto implements Serializable {

    @c_2("useAmount")
    public Integer useAmount;

    public ArtCoinInfoDto(Integer useAmount) {
        this.useAmount = useAmount;
    }
}
