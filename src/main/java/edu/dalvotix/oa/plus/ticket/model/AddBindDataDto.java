package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class AddBindDataDto implements Serializable {

    @c_2("firstCode")
    public String firstCode;

    @c_2("secondCode")
    public String secondCode;

    /**
     * Stores both codes as given, with no null or empty checks.
     */
    public AddBindDataDto(String firstCode, String secondCode) {
        this.firstCode = firstCode;
        this.secondCode = secondCode;
    }
}
