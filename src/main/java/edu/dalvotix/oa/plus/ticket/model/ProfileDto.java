/*
 * Gson model of a user profile: name, gender, email, birthday, phone number and country code, plus
 * delete and notification flags.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileDto implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("gender")
    public Integer gender;
    @SerializedName("email")
    public String email;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("countryCode")
    public String countryCode;
    @SerializedName("isDeleteFunctionEnabled")
    public Boolean isDeleteFunctionEnabled;
    @SerializedName("isNotification")
    public Boolean isNotification;

    /**
     * Sets phoneNumber to null and leaves countryCode and isDeleteFunctionEnabled unset. An object
     * built here therefore carries no phone number, country code or delete flag.
     */
    public ProfileDto(String name, Integer gender, String email, String birthday, Boolean isNotification) {
        this.name = name;
        this.gender = gender;
        this.email = email;
        this.birthday = birthday;
        this.phoneNumber = null;
        this.isNotification = isNotification;
    }
}
