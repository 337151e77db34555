package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class OrganizerInfoDto implements Serializable {
    /**
     * All three values are kept as plain strings. The phone number is not parsed.
     */
    @c_2("name") public String name;
    @c_2("phone") public String phone;
    @c_2("url") public String url;
}
