/*
 * Holds a captcha image string and the question text that goes with it, as read from JSON.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecaptchaQuestionDto implements Serializable {

    @SerializedName("img")
    public String img;

    @SerializedName("captchaQuestion")
    public String captchaQuestion;

}
