/*
 * Request body carrying a captcha token; the constructor sets only the token.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecaptchaBodyDto implements Serializable {

    @SerializedName("token")
    public String token;

    /**
     * Every instance starts with tokenType 2 and the constructor leaves it so; callers may still
     * overwrite the public field.
     */
    @SerializedName("tokenType")
    public Integer tokenType = 2;

    public RecaptchaBodyDto(String token) {
        this.token = token;
    }

}
