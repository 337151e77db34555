package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class VerifyAuthBodyDto implements Serializable {
    /**
     * Both values are stored as given, with no format check.
     */
    public VerifyAuthBodyDto(String idNumber, String validDate){
        this.idNumber = idNumber;
        this.validDate = validDate;
    }

    @c_2("idNumber")
    public String idNumber;
    @c_2("validDate")
    public String validDate;
}
