package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class ProfileDto implements Serializable {
    @c_2("name")
    public String name;
    @c_2("gender")
    public Integer gender;
    @c_2("email")
    public String email;
    @c_2("birthday")
    public String birthday;
    @c_2("phoneNumber")
    public String phoneNumber;
    @c_2("countryCode")
    public String countryCode;
    @c_2("isDeleteFunctionEnabled")
    public Boolean isDeleteFunctionEnabled;
    @c_2("isNotification")
    public Boolean isNotification;

    /**
     * phoneNumber is explicitly null. countryCode and isDeleteFunctionEnabled are left unset, so
     * they are null too.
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
