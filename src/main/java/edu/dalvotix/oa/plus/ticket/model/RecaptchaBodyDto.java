package edu.dalvotix.oa.plus.ticket.model;

import e2.JsonName;

import java.io.Serializable;

public class RecaptchaBodyDto implements Serializable {

    @JsonName("token")
    public String token;

    /**
     * Every body built here sends tokenType 2 unless the field is changed afterwards.
     */
    @JsonName("tokenType")
    public Integer tokenType = 2;

    public RecaptchaBodyDto(String token) {
        this.token = token;
    }

}
