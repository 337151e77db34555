/*
 * Bundles a name, gender code, email, birthday string and notification flag into fields that Gson
 * maps to JSON keys of the same names. Every field is a boxed type, so any of them can be null.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateProfileDto implements Serializable {
    public UpdateProfileDto(String name, Integer gender, String email, String birthday, Boolean isNotification){
        this.name = name;
        this.gender = gender;
        this.email = email;
        this.birthday = birthday;
        this.isNotification = isNotification;
    }

    @SerializedName("name")
    public String name;
    @SerializedName("gender")
    public Integer gender;
    @SerializedName("email")
    public String email;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("isNotification")
    public Boolean isNotification;
}
