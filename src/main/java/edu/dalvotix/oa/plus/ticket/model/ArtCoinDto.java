package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Same shape as ArtCoinInfoDto: one boxed useAmount set by the constructor.
 */
public class ArtCoinDto implements Serializable {

    @c_2("useAmount")
    public Integer useAmount;

    public ArtCoinDto(Integer useAmount) {
        this.useAmount = useAmount;
    }
}
