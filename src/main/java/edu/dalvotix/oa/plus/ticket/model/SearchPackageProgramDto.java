package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class SearchPackageProgramDto implements Serializable {
    @c_2("programId")
    public String programId;

    /**
     * Status is a String here, not an Integer like the other status fields.
     */
    @c_2("programStatus")
    public String programStatus;

    @c_2("programTitle")
    public String programTitle;
}
