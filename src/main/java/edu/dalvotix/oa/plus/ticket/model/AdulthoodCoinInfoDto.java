package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Holds a new record and an old record side by side.
 */
public class AdulthoodCoinInfoDto implements Serializable {

    @c_2("newData")
    public InfoNewDto newData;

    @c_2("oldData")
    public InfoOldDto oldData;

}
