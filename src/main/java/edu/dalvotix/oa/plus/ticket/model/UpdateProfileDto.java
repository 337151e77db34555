package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class UpdateProfileDto implements Serializable {
    /**
     * All five values are boxed types stored as given. Gender and birthday get no range or format
     * check here.
     */
    public UpdateProfileDto(String name, Integer gender, String email, String birthday, Boolean isNotification){
        this.name = name;
        this.gender = gender;
        this.email = email;
        this.birthday = birthday;
        this.isNotification = isNotification;
    }

    @c_2("name")
    public String name;
    @c_2("gender")
    public Integer gender;
    @c_2("email")
    public String email;
    @c_2("birthday")
    public String birthday;
    @c_2("isNotification")
    public Boolean isNotification;
}
