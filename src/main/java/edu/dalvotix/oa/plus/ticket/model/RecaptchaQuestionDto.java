package edu.dalvotix.oa.plus.ticket.model;

import e2.JsonName;

import java.io.Serializable;

/**
 * Captcha challenge data. img is held as a plain string.
 */
public class RecaptchaQuestionDto implements Serializable {

    @JsonName("img")
    public String img;

    @JsonName("captchaQuestion")
    public String captchaQuestion;

}
